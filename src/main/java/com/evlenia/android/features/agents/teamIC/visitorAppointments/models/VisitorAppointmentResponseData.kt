/*
 * Gson-mapped, serializable wrapper that unwraps the visitor_appointment JSON object into a
 * VisitorAppointmentModel. The field stays null when that key is missing.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class VisitorAppointmentResponseData : Serializable {

    @SerializedName("visitor_appointment")
    @Expose
    var visitorAppointment: VisitorAppointmentModel? = null

}
