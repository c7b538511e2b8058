/*
 * Holds one page of an eoi listing response with the buyers, units, brokers, agencies, payment
 * plans and users it refers to, plus the server's total count. appendData folds a later page into
 * this one list by list. totalCount reads the count and gives 0 when the value is missing.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanModel
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.portfolio.models.PropertyUnitModel

import java.io.Serializable

class EOIListResponseModel : Serializable {
    @SerializedName("buyers")
    @Expose
    var buyers: ArrayList<BKBuyerModel>? = null

    @SerializedName("units")
    @Expose
    var units: ArrayList<PropertyUnitModel>? = null

    /**
     * Filled from the eois key.
     */
    @SerializedName("eois")
    @Expose
    var agentEoi: ArrayList<EOIModel>? = null

    @SerializedName("brokers")
    @Expose
    var brokers: ArrayList<AgentModel>? = null

    @SerializedName("agencies")
    @Expose
    var agencies: ArrayList<AgencyModel>? = null

    @SerializedName("payment_plans")
    @Expose
    var paymentPlans: ArrayList<PaymentPlanModel>? = null

    @SerializedName("total_count")
    @Expose
    var total_count: Int? = null

    @SerializedName("users")
    @Expose
    var users: ArrayList<UserModel>? = null

    /**
     * Non-null view of total_count that gives 0 when the key was missing or null.
     */
    val totalCount: Int
        get() {
            return total_count ?: 0
        }

    /**
     * A null list here takes the incoming list object itself, which is then shared by both models.
     * Otherwise the items are appended with no de-duplication, and a null incoming list adds
     * nothing. total_count is not updated and keeps its current value.
     */
    fun appendData(data: EOIListResponseModel) {
        if (this.agentEoi == null) {
            this.agentEoi = data.agentEoi
        } else {
            this.agentEoi?.addAll(data.agentEoi ?: ArrayList())
        }

        if (this.brokers == null) {
            this.brokers = data.brokers
        } else {
            this.brokers?.addAll(data.brokers ?: ArrayList())
        }

        if (this.agencies == null) {
            this.agencies = data.agencies
        } else {
            this.agencies?.addAll(data.agencies ?: ArrayList())
        }

        if (this.buyers == null) {
            this.buyers = data.buyers
        } else {
            this.buyers?.addAll(data.buyers ?: ArrayList())
        }

        if (this.units == null) {
            this.units = data.units
        } else {
            this.units?.addAll(data.units ?: ArrayList())
        }

        if (this.users == null) {
            this.users = data.users
        } else {
            this.users?.addAll(data.users ?: ArrayList())
        }

        if (this.paymentPlans == null) {
            this.paymentPlans = data.paymentPlans
        } else {
            this.paymentPlans?.addAll(data.paymentPlans ?: ArrayList())
        }
    }

}
