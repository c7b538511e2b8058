/*
 * A Gson model with two optional time strings read from snake_case keys. It is Serializable so it
 * can be passed in a Bundle.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A daily window ("HH:mm", UTC) that is cut into appointment slots of the slot period.
 */
class AppointmentTimeSlotModel : Serializable {
    @SerializedName("start_time")
    @Expose
    var startTime: String? = null
    @SerializedName("end_time")
    @Expose
    var endTime: String? = null
}
