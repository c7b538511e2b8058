/*
 * One time slot within a day, with UTC and local start and end strings. A slot is available only
 * when neither the blackout flag nor the expired flag is set. Selection and edit checks are
 * answered by the shared manager.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.models

import com.evlenia.android.features.agents.teamIC.visitorAppointments.VisitorAppointmentsManager
import com.evlenia.android.util.Util
import java.util.Date

class AppointmentTimesModel {
    var isBlackoutTime: Boolean = false
    var isExpiredTime: Boolean = false
    val isAvailable: Boolean get() = !isBlackoutTime && !isExpiredTime
    var utcStartDateObj: Date? = null
    var utcEndDateObj: Date? = null
    var utcDate: String = ""
    var utcStartTimeStr: String = ""
    var utcEndTimeStr: String = ""
    var localStartTimeStr: String = ""
    var localEndTimeStr: String = ""
    var selectedSlot: Int = -1
    /**
     * Builds the manager key by formatting the start time as yyyy-MM-dd HH:mm:ss and appending
     * slotNo. For example, a start ending 09:00:00 with slotNo 2 gives a key ending 09:00:002.
     * With no start date the current time is used, and with no shared manager the answer is false.
     */
    fun isSlotSelected(slotNo: Int): Boolean {
        VisitorAppointmentsManager.shared()?.let {
            return it.isSelectedSlot(Util.getDate(utcStartDateObj?.time
                ?: Date().time, "yyyy-MM-dd HH:mm:ss", true) + slotNo)
        }
        return false
    }
    /**
     * Same key shape as isSlotSelected, but built with false instead of true as the last argument
     * to Util.getDate.
     */
    fun isEditSlot(slotNo: Int):Boolean{
        VisitorAppointmentsManager.shared()?.let {
            return it.isEditSlot(Util.getDate(utcStartDateObj?.time
                ?: Date().time, "yyyy-MM-dd HH:mm:ss", false) + slotNo)
        }
        return false
    }
}
