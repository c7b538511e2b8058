/*
 * Lists EOI statuses, each with a numeric code and a label. Gson binds JSON codes through
 * @SerializedName, and eoiStatusByStatusId maps a raw integer with a DRAFT fallback.
 */
package com.evlenia.android.features.agents.eoi.enums

import com.google.gson.annotations.SerializedName
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import java.io.Serializable
import java.util.Objects

enum class EOIStatus(val status: Int, val statusValue: String) : Serializable {

    /**
     * This label is read from string resources once, when the enum is first initialised, so it
     * keeps the locale of that moment; the other labels are fixed literals.
     */
    @SerializedName(value = "-1")
    SELECT_STATUS(
            status = -1,
            statusValue = Objects.requireNonNull<String?>(
                    EvleniaApplication.getsInstance().resources.getString(R.string.select_status)
                    , "getString(...) must not be null"
            )!!
    ),

    @SerializedName(value = "10")
    DRAFT(10, "Draft"),

    @SerializedName(value = "11")
    TRANSFERRED(11, "Transferred"),

    @SerializedName(value = "20")
    SUBMITTED(20, "Submitted"),

    @SerializedName(value = "30")
    VERIFIED(30, "Verified"),

    @SerializedName(value = "40")
    WITHDRAWN(40, "Withdrawn"),

    @SerializedName(value = "50")
    REJECTED(50, "Rejected"),

    @SerializedName(value = "60")
    REGISTERED(60, "Registered"),

    @SerializedName(value = "70")
    SUCCESSFUL(70, "Successful"),

    @SerializedName(value = "80")
    UNSUCCESSFUL(80, "Unsuccessful"),

    @SerializedName(value = "90")
    COMPLETED(90, "Completed");


    /**
     * Templates and any toString call get the label, such as "Draft"; name still gives "DRAFT".
     */
    override fun toString(): String {
        return statusValue
    }

    companion object {

        /**
         * Null and any unlisted code, e.g. 15, fall back to DRAFT, not SELECT_STATUS; -1 maps to
         * SELECT_STATUS. A new constant needs its own branch here.
         */
        fun eoiStatusByStatusId(status: Int?): EOIStatus {
            return when (status) {
                SELECT_STATUS.status -> SELECT_STATUS
                DRAFT.status -> DRAFT
                TRANSFERRED.status -> TRANSFERRED
                SUBMITTED.status -> SUBMITTED
                VERIFIED.status -> VERIFIED
                WITHDRAWN.status -> WITHDRAWN
                REJECTED.status -> REJECTED
                REGISTERED.status -> REGISTERED
                SUCCESSFUL.status -> SUCCESSFUL
                UNSUCCESSFUL.status -> UNSUCCESSFUL
                COMPLETED.status -> COMPLETED
                else -> DRAFT
            }
        }
    }
}
