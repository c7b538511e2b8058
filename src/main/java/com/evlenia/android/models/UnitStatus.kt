/*
 * Lists the integer status codes for a unit and maps each code to a display label from the
 * application's string resources. Unlike PropertyUnitStatus, it has no specific-allocation code
 * and uses different labels.
 */
package com.evlenia.android.models

import androidx.annotation.IntDef
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication

@Retention(AnnotationRetention.SOURCE)
@IntDef(value= [UnitStatus.DRAFT, UnitStatus.LISTED, UnitStatus.RESERVED,UnitStatus.BOOKED, UnitStatus.SOLD, UnitStatus.ABORTED,UnitStatus.VIP])
annotation class UnitStatus {
    companion object {
        const val DRAFT = 10
        const val LISTED = 20
        const val RESERVED = 30
        const val BOOKED = 40
        const val SOLD = 50
        const val VIP = 60
        const val ABORTED = 70

        /**
         * Takes a nullable Int, so a null status, like any unknown code, returns the n_a string.
         * VIP (60) shares the reserved label with RESERVED (30).
         */
        fun getString(unitStatus: Int?): String {
            return when (unitStatus) {
                DRAFT -> EvleniaApplication.getsInstance().getString(R.string.draft)
                LISTED -> EvleniaApplication.getsInstance().getString(R.string.listed)
                RESERVED -> EvleniaApplication.getsInstance().getString(R.string.reserved)
                BOOKED -> EvleniaApplication.getsInstance().getString(R.string.booked)
                SOLD -> EvleniaApplication.getsInstance().getString(R.string.sold)
                VIP -> EvleniaApplication.getsInstance().getString(R.string.reserved)
                ABORTED -> EvleniaApplication.getsInstance().getString(R.string.aborted)
                else -> EvleniaApplication.getsInstance().getString(R.string.n_a)
            }
        }
    }
}
