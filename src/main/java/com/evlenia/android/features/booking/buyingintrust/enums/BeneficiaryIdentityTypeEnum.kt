/*
 * Maps three beneficiary identity types to the integer codes Gson uses on the wire and to
 * localized labels, and resolves codes or labels back to constants. Labels are read once, when the
 * enum class initializes, so the application instance must already exist by then.
 */
package com.evlenia.android.features.booking.buyingintrust.enums

import com.google.gson.annotations.SerializedName
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication

enum class BeneficiaryIdentityTypeEnum(val intVal:Int, val text:String) {
    @SerializedName("10")
    NRIC(10, EvleniaApplication.getsInstance().getString(R.string.nric)),
    @SerializedName("20")

    PASSPORT(20, EvleniaApplication.getsInstance().getString(R.string.passport)),
    @SerializedName("30")

    BIRTH_CERTIFICATE(30, EvleniaApplication.getsInstance().getString(R.string.birth_certificate)),
    ;

    /**
     * Shows the localized label, which is the same string that enumByText matches against.
     */
    override fun toString(): String {
        return this.text
    }

    companion object {
        fun enumById(value: Int): BeneficiaryIdentityTypeEnum {
            return when (value) {
                NRIC.intVal -> {
                    NRIC
                }
                PASSPORT.intVal -> {
                    PASSPORT
                }
                BIRTH_CERTIFICATE.intVal -> {
                    BIRTH_CERTIFICATE
                }
                else -> {
                    NRIC
                }
            }
        }

        fun enumByText(value: String): BeneficiaryIdentityTypeEnum {
            return when (value) {
                NRIC.text -> {
                    NRIC
                }
                PASSPORT.text -> {
                    PASSPORT
                }
                BIRTH_CERTIFICATE.text -> {
                    BIRTH_CERTIFICATE
                }
                else -> {
                    NRIC
                }
            }
        }
    }
}
