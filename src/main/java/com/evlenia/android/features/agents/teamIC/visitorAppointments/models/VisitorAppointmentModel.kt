/*
 * Gson-mapped, serializable visitor appointment whose raw fields come straight from JSON keys.
 * Computed properties turn the start_date and end_date strings into local display strings, Date
 * objects and a status enum. Each computed value is rebuilt on every read, so the ones tied to the
 * current time (statusEnum and the Date fallbacks) can differ between reads.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.R
import com.evlenia.android.features.agents.teamIC.visitorAppointments.enums.VisitorAppointmentStatusEnum
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.util.ExtensionMethods.getLocalDate
import com.evlenia.android.util.ExtensionMethods.getLocalDateObject
import com.evlenia.android.util.Util

import java.io.Serializable
import java.util.Date

class VisitorAppointmentModel : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int? = null
    @SerializedName("status")
    @Expose
    var status: Int? = null

    /**
     * Passes the raw status, or 0 when it is null, to enumByValue, together with whether the local
     * start lies before now. The result can therefore depend on when it is read.
     */
    val statusEnum: VisitorAppointmentStatusEnum
        get() {
            // a missing start date counts as already passed
            val expired = startDate?.getLocalDateObject()?.before(Date()) ?: true
            return VisitorAppointmentStatusEnum.enumByValue(status ?: 0, expired)
        }

    @SerializedName("property_id")
    @Expose
    var propertyId: Int? = null
    @SerializedName("created_by")
    @Expose
    var createdBy: Int? = null
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
    @SerializedName("table_no")
    @Expose
    var tableNo: String? = null
    @SerializedName("buyer_ids")
    @Expose
    var buyerIds: ArrayList<Int>? = null
    @SerializedName("broker_user_ids")
    @Expose
    var brokerUserIds: ArrayList<Int>? = null
    @SerializedName("start_date")
    @Expose
    var startDate: String? = null
    @SerializedName("end_date")
    @Expose
    var endDate: String? = null
    /**
     * Local start date and time as yyyy-MM-dd HH:mm:ss. It is an empty string when startDate is
     * null or getLocalDate returns null.
     */
    public val startDateTime: String
        get() {
        return startDate?.getLocalDate(format = "yyyy-MM-dd HH:mm:ss")?.let {
            return it
        } ?: run {
            return@run ""
        }
    }

    /**
     * Unlike dateOnly, this goes through Util.getDate(..., false) instead of getLocalDate. A null
     * or empty startDate yields an empty string.
     */
    public val UTCDateOnly: String
        get() {
        startDate?.let {
            if(it.isNotEmpty()){
                return Util.getDate(it,"yyyy-MM-dd",false)
            }
        }
        return ""
    }

    /**
     * Local date part only. It is empty when startDate is null or getLocalDate returns null.
     */
    public val dateOnly: String
        get() {
        return startDate?.getLocalDate(format = "yyyy-MM-dd")?.let {
            return it
        } ?: run {
            return@run ""
        }

    }
    /**
     * This and endDateObj fall back to the current time when their string is null or empty, so a
     * missing date reads as now instead of failing.
     */
    public val startDateObj: Date
        get() {
            return startDate?.takeIf { it.isNotEmpty() }?.let { Util.getDate(it, false) } ?: Date()
        }
    public val endDateObj: Date
        get() {
            return endDate?.takeIf { it.isNotEmpty() }?.let { Util.getDate(it, false) } ?: Date()
        }
    /**
     * Joins the long local start, the localized R.string.to text and the local end time with
     * single spaces. A missing part becomes empty but its spaces stay, so with no start date the
     * result begins with a space, as in " to 05:30 PM".
     */
    val dateAndTimeString: String
        get() {
            val date: String = startDate?.let {
                it.getLocalDate(format = "EEEE, MMMM d, yyyy '-' hh:mm a")
            } ?: ""
            val end: String = endDate?.let {
                it.getLocalDate(format = "hh:mm a")
            } ?: ""
            return (date + " " + EvleniaApplication.getsInstance().getString(R.string.to) + " " + end)
        }

}
