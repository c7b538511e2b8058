/*
 * Holds the visitor-appointment settings that Gson fills from JSON and turns them into a calendar
 * of bookable days and time slots. getAppointmentDays walks forward from today for
 * maxAppointmentDays days. For each day it asks isBlackOutDay about whole-day blackouts and asks
 * getSlotTimes for that day's slots. getSlotTimes splits each configured time range into
 * slotPeriod-minute slots and marks each slot with isBlackOutTime and an expiry check.
 * getNoOfSlots counts capacity from the same ranges times numberOfTables, and every result is
 * rebuilt from the fields on each call.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.util.Util
import java.io.Serializable
import java.util.Calendar

class VisitorAppointmentSettingsModel : Serializable {

    @Expose
    @SerializedName("blackout_days")
    var blackoutDays: ArrayList<AppointmentBlackoutDayModel>? = null

    @Expose
    @SerializedName("slot_times")
    var slotTimes: ArrayList<AppointmentTimeSlotModel>? = null

    @Expose
    @SerializedName("max_appointment_days")
    var maxAppointmentDays: Int? = null

    @Expose
    @SerializedName("number_of_tables")
    var numberOfTables: Int? = null

    @Expose
    @SerializedName("number_of_persons_per_table")
    var numberOfPersonsPerTable: Int? = null

    @Expose
    @SerializedName("slot_period")
    var slotPeriod: Int? = null

    @Expose
    @SerializedName("availability_settings")
    var availabilitySettings: AvailabilitySettingsModel? = null

    /**
     * Only blackout entries with no startTime count as whole-day blackouts; an entry with a
     * startTime on the same date leaves the day open and is handled per slot by isBlackOutTime.
     * Dates are compared as "yyyy-MM-dd" strings, so utcDate must use that format.
     */
    fun isBlackOutDay(utcDate: String): Boolean {
        if (!blackoutDays.isNullOrEmpty()) {
            blackoutDays?.let {
                for (item in it) {
                    val dateUTC =
                        Util.getDate(item.date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", false)
                    if (dateUTC == utcDate) {
                        if (item.startTime.isNullOrEmpty())
                            return true
                    }

                }
            }
        }
        return false
    }

    /**
     * Both arguments are "yyyy-MM-dd HH:mm:ss" strings. Every blackout entry whose date matches
     * either the start date or the end date is checked, and the result is true if any of them
     * covers the slot.
     */
    fun isBlackOutTime(
        startDateStr: String,
        endDateStr: String,
        isIncludeRawOffset: Boolean = false
    ): Boolean {
        if (!blackoutDays.isNullOrEmpty()) {
            val startDate = Util.getDate(
                startDateStr,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd",
                isIncludeRawOffset
            )
            val endDate =
                Util.getDate(endDateStr, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", isIncludeRawOffset)
            blackoutDays?.let {
                for (item in it) {
                    val dateUTC = Util.getDate(
                        item.date,
                        "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd",
                        isIncludeRawOffset
                    )
                    // An entry on neither date is skipped, and a matching entry with no startTime
                    // blocks every slot touching that date.
                    if (dateUTC == startDate || dateUTC == endDate) {
                        if (item.startTime.isNullOrEmpty())
                            return true

                        val blackoutStartDate =
                            Util.getDate("$dateUTC ${item.startTime}:00", isIncludeRawOffset)
                        val startDateObj = Util.getDate(startDateStr, isIncludeRawOffset)
                        val endDateObj = Util.getDate(endDateStr, isIncludeRawOffset)
                        if (item.endTime.isNullOrEmpty()) {
                            // With a start but no end, the blackout is open-ended: a slot is
                            // blocked only if it starts strictly after the blackout start, so a
                            // slot starting exactly at it stays open.
                            if (startDateObj.after(blackoutStartDate)) return true
                        } else {
                            val blackoutEndDate =
                                Util.getDate("$dateUTC ${item.endTime}:00", isIncludeRawOffset)
                            // Both bounds are inclusive: for a 13:00–15:00 blackout, a 13:00–13:30
                            // slot is blocked, while 14:45–15:15 is not because it ends after
                            // 15:00.
                            if ((startDateObj.time == blackoutStartDate.time || startDateObj.after(
                                    blackoutStartDate
                                )) && (endDateObj.before(
                                    blackoutEndDate
                                ) || endDateObj.time == blackoutEndDate.time)) return true
                        }
                    }

                }
            }
        }
        return false
    }

    fun getNoOfSlots(utcDate: String): Int {
        var totalSlots = 0
        slotTimes?.let {
            for (model in it) {
                val startTimeObj =
                    Util.getDate("$utcDate ${model.startTime}:00", true)
                val endTimeObj =
                    Util.getDate("$utcDate ${model.endTime}:00", true)
                val diffInMinutes =
                    Util.calculateDifferenceBetweenTimeInMinutes(startTimeObj, endTimeObj)
                // A missing slotPeriod divides by 1, and any remainder is dropped: a 09:00–10:40
                // range with a 30-minute period gives 100 / 30 = 3 slots.
                val slots = (diffInMinutes / (slotPeriod ?: 1)).toInt()
                totalSlots += slots
            }
        }

        // Each slot is counted once per table, so 3 slots and 4 tables give 12; a null
        // numberOfTables yields 0.
        return totalSlots * (numberOfTables ?: 0)
    }

    fun getAppointmentDays(): ArrayList<AppointmentDaysModel> {
        val appointmentDays = ArrayList<AppointmentDaysModel>()
        // A null maxAppointmentDays returns an empty list.
        maxAppointmentDays?.let { maxAppointmentDays ->
            // Start Date
            val startDate = Calendar.getInstance()
            // Only the hour is reset; minutes and seconds keep their current values from
            // Calendar.getInstance().
            startDate[Calendar.HOUR_OF_DAY] = 0

            // End Date
            val endDate = Calendar.getInstance()
            endDate[Calendar.HOUR_OF_DAY] = 1
            // endDate lies one day past the last iteration, so the before check passes for every
            // day in the loop.
            endDate.add(Calendar.DATE, maxAppointmentDays + 1)

            // With maxAppointmentDays = 3, the days produced are today, tomorrow and the day
            // after.
            for (i in 0 until maxAppointmentDays) {
                if (startDate.before(endDate)) {
                    val model = AppointmentDaysModel()
                    model.localDateStr =
                        Util.getDate(startDate, "EEEE, MMMM dd, yyyy", true)
                    model.utcDateStr = Util.getDate(startDate, "yyyy-MM-dd", false)
                    // Calendar.getTime returns a new Date, so later add calls on startDate do not
                    // change this stored value.
                    model.utcDateObj = startDate.time

                    model.isBlackoutDay = isBlackOutDay(model.utcDateStr)
                    model.slots = getSlotTimes(model.utcDateStr)

                    appointmentDays.add(model)
                }
                startDate.add(Calendar.DATE, 1)
                startDate[Calendar.HOUR_OF_DAY] = 0
            }
        }

        return appointmentDays
    }

    /**
     * Each configured range is split into consecutive slots of slotPeriod minutes, keeping two
     * Calendars in step: one built with the true flag for the local display strings, one with
     * false for the UTC strings and dates.
     */
    fun getSlotTimes(utcDate: String): ArrayList<AppointmentTimesModel> {
        val slotTimes = ArrayList<AppointmentTimesModel>()
        if (!this.slotTimes.isNullOrEmpty()) {
            this.slotTimes?.let { slotTimeSlots ->
                for (model in slotTimeSlots) {
                    val startTimeObj =
                        Util.getDate("$utcDate ${model.startTime}:00", false)
                    val localStartTimeObj =
                        Util.getDate("$utcDate ${model.startTime}:00", true)
                    val endTimeObj =
                        Util.getDate("$utcDate ${model.endTime}:00", false)
                    val localEndTimeObj =
                        Util.getDate("$utcDate ${model.endTime}:00", true)
                    val diffInMinutes =
                        Util.calculateDifferenceBetweenTimeInMinutes(localStartTimeObj, localEndTimeObj)
                    // The count comes from the difference between the local times; a range shorter
                    // than one period gives zero slots.
                    val slots = diffInMinutes / (slotPeriod ?: 1)

                    val startTime = Calendar.getInstance()
                    startTime.time = localStartTimeObj
                    val utcStartTime = Calendar.getInstance()
                    utcStartTime.time = startTimeObj

                    val endTime = Calendar.getInstance()
                    endTime.time = localEndTimeObj

                    for (i in 0..<slots) {
                        if (startTime.before(endTime)) {
                            val time = AppointmentTimesModel()

                            time.utcDate = utcDate
                            time.utcStartTimeStr = Util.getDate(utcStartTime, "HH:mm:ss", false)
                            time.localStartTimeStr = Util.getDate(startTime, "hh:mm a", false)
                            time.utcStartDateObj = utcStartTime.time

                            // Both calendars advance by the same period, so each slot's end
                            // becomes the next slot's start: 09:00 with period 30 gives
                            // 09:00–09:30, then 09:30–10:00.
                            startTime.add(Calendar.MINUTE, slotPeriod ?: 0)
                            utcStartTime.add(Calendar.MINUTE, slotPeriod ?: 0)

                            time.utcEndTimeStr = Util.getDate(utcStartTime, "HH:mm:ss", false)
                            time.localEndTimeStr = Util.getDate(startTime, "hh:mm a", false)
                            time.utcEndDateObj = utcStartTime.time

                            // Blackout checking uses the UTC strings built on utcDate, with the
                            // default false flag.
                            time.isBlackoutTime =
                                isBlackOutTime("$utcDate ${time.utcStartTimeStr}", "$utcDate ${time.utcEndTimeStr}")

                            time.isExpiredTime =
                                Util.isPreFromCurrentTime("$utcDate ${time.utcStartTimeStr}")

                            slotTimes.add(time)
                        }
                    }
                }
            }
        }
        return slotTimes
    }
}
