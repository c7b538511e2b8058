/*
 * One calendar day of appointment slots, holding UTC and local date strings, a blackout flag and
 * its time slots. The available count and the booked count are worked out on every read, not
 * stored.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.models

import com.evlenia.android.features.agents.teamIC.visitorAppointments.VisitorAppointmentsManager
import java.util.Date

class AppointmentDaysModel {
    var utcDateObj: Date? = null
    var isBlackoutDay: Boolean = false
    var utcDateStr: String = ""
    var localDateStr: String = ""
    var slots = arrayListOf<AppointmentTimesModel>()
    val availableSlotCount: Int
        get() {
            return slots.filter {
                it.isAvailable
            }.size
        }

    /**
     * Asks the shared manager, keyed by utcDateStr. Gives 0 when there is no shared manager.
     */
    fun alreadyBookedSlots(): Int {
        VisitorAppointmentsManager.shared()?.let {
            return it.alreadyBookSlotsCount(utcDateStr)
        }
        return 0
    }
}
