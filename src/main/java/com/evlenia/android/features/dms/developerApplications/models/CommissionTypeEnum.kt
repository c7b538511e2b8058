/*
 * Commission categories, each pairing a numeric code with display text; Gson maps each constant by
 * its annotated string code.
 */
package com.evlenia.android.features.dms.developerApplications.models

import com.google.gson.annotations.SerializedName

enum class CommissionTypeEnum(val value: Int, val text: String) {

    /**
     * Gson matches the annotated name, so the JSON value "10" becomes APPOINTED_AGENCY; keep it
     * equal to the value argument by hand.
     */
    @SerializedName(value = "10")
    APPOINTED_AGENCY(value = 10, text = "Appointed Agency Commission"),

    @SerializedName(value = "20")
    NON_APPOINTED_AGENCY(value = 20, text = "Non-Appointed Agency Commission"),

    @SerializedName(value = "30")
    STAFF_REFERRAL(value = 30, text = "Staff Referral Commission"),

    @SerializedName(value = "40")
    THIRD_PARTY_REFERRAL(value = 40, text = "Third Party Referral Commission"),

    @SerializedName(value = "50")
    SALE_CONSULTANTS(value = 50, text = "Sale Consultants Commission"),

    @SerializedName(value = "60")
    TELE_SALE(value = 60, text = "Tele Sale Commission"),

    @SerializedName(value = "70")
    MARKETING_SERVICE_FEE(value = 70, text = "Marketing Service Fee"),

    @SerializedName(value = "80")
    POOL(value = 80, text = "Pool Commission")

    ;

    /**
     * Returns the label, so STAFF_REFERRAL prints as "Staff Referral Commission" wherever it is
     * converted to a string.
     */
    override fun toString(): String {
        return text
    }

}
