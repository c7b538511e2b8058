/*
 * Gson-mapped, serializable pair of availability switches. Each one stays false when its key is
 * absent from the JSON.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AvailabilitySettingsModel : Serializable {
    @SerializedName("appointed_agencies")
    @Expose
    var appointedAgencies: Boolean = false
    @SerializedName("developer_staff")
    @Expose
    var developerStaff: Boolean = false
}
