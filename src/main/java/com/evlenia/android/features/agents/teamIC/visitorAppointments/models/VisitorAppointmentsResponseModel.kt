/*
 * Holds one page of visitor appointments, along with the brokers, users and buyers they refer to,
 * as parsed by Gson. Later pages are merged into an existing instance through appendData.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.common.models.UserModel
import java.io.Serializable

class VisitorAppointmentsResponseModel : Serializable {
    @Expose
    @SerializedName("visitor_appointments")
    var visitorAppointments: ArrayList<VisitorAppointmentModel>? = null

    @Expose
    @SerializedName("brokers")
    var brokers: ArrayList<AgentModel>? = null

    @Expose
    @SerializedName("users")
    var users: ArrayList<UserModel>? = null

    @Expose
    @SerializedName("buyers")
    var buyers: ArrayList<BKBuyerModel>? = null

    @Expose
    @SerializedName("total_count")
    var totalCount: Int? = null

    /**
     * Each list is appended to in place; if this one is null, it is replaced by the incoming list
     * itself rather than a copy, so later appends also change data's list. totalCount always takes
     * the incoming value, even when it is null.
     */
    fun appendData(data: VisitorAppointmentsResponseModel) {
        if (visitorAppointments == null) {
            visitorAppointments = data.visitorAppointments
        } else {
            visitorAppointments?.addAll(data.visitorAppointments ?: arrayListOf())
        }

        if (brokers == null) {
            brokers = data.brokers
        } else {
            brokers?.addAll(data.brokers ?: arrayListOf())
        }

        if (users == null) {
            users = data.users
        } else {
            users?.addAll(data.users ?: arrayListOf())
        }

        if (buyers == null) {
            buyers = data.buyers
        } else {
            buyers?.addAll(data.buyers ?: arrayListOf())
        }

        totalCount = data.totalCount
    }
}
