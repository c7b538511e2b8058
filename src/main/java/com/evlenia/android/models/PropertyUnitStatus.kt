/*
 * Lists the integer status codes for a single property unit and turns each code into a display
 * label read from the application's string resources. The IntDef names all eight codes, so lint
 * can check the values passed where PropertyUnitStatus is required.
 */
package com.evlenia.android.models

import androidx.annotation.IntDef
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication

@Retention(AnnotationRetention.SOURCE)
@IntDef(value= [PropertyUnitStatus.DRAFT, PropertyUnitStatus.LISTED, PropertyUnitStatus.RESERVED, PropertyUnitStatus.BOOKED, PropertyUnitStatus.SOLD, PropertyUnitStatus.VIP,PropertyUnitStatus.SPECIFIC_ALLOCATION, PropertyUnitStatus.ABORTED])
annotation class PropertyUnitStatus {
    companion object {
        const val DRAFT = 10
        const val LISTED = 20
        const val RESERVED = 30
        const val BOOKED = 40
        const val SOLD = 50
        const val VIP = 60
        const val ABORTED = 70
        const val SPECIFIC_ALLOCATION = 80

        /**
         * Draft, VIP and specific-allocation units all get the same unavailable label; for
         * example, 60 and 80 both yield stackview_unit_unavaliable. Any code outside the eight,
         * including 0, falls to the else branch.
         */
        fun getString(propertyUnitStatus :  Int): String  {
            return when (propertyUnitStatus) {
                DRAFT -> EvleniaApplication.getsInstance().getString(R.string.stackview_unit_unavaliable )
                LISTED -> EvleniaApplication.getsInstance().getString(R.string.stackview_unit_avaliable )
                RESERVED -> EvleniaApplication.getsInstance().getString(R.string.stackview_unit_reserved )
                BOOKED -> EvleniaApplication.getsInstance().getString(R.string.stackview_unit_booked)
                SOLD -> EvleniaApplication.getsInstance().getString(R.string.stackview_unit_sold)
                VIP -> EvleniaApplication.getsInstance().getString(R.string.stackview_unit_unavaliable )
                SPECIFIC_ALLOCATION -> EvleniaApplication.getsInstance().getString(R.string.stackview_unit_unavaliable )
                ABORTED -> "\n%s"
                else -> "\n%s"
            }
        }
    }

}
