/*
 * A Gson model of one blackout entry. All three fields are optional strings read from snake_case
 * keys, and the class is Serializable so it can travel in a Bundle or Intent.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A day, or a time span of a day ("HH:mm", UTC), closed to visitor appointments. Without a start
 * time the whole day is closed; without an end time it is closed from the start on.
 */
class AppointmentBlackoutDayModel : Serializable {
    @SerializedName("date")
    @Expose
    var date: String? = null
    @SerializedName("start_time")
    @Expose
    var startTime: String? = null
    @SerializedName("end_time")
    @Expose
    var endTime: String? = null
}
