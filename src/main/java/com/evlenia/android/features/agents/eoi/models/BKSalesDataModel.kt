/*
 * Holds one page of a sales response: sales and eois with the plans, properties, units, brokers,
 * agencies and users they refer to, plus a count and a hash. appendData merges later pages into
 * this one, populateSaleModelWithPaymentPlanModel links sales to plans by id, and deepCopy gives a
 * detached snapshot. Linking only sees the plans present at the time of the call, so it has to run
 * again after merging pages.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanModel
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property

import java.io.Serializable

class BKSalesDataModel : Serializable {
    @SerializedName("payment_plans")
    @Expose
    var paymentPlans: ArrayList<PaymentPlanModel>? = null

    @SerializedName("sales")
    @Expose
    var sales: ArrayList<BKSaleModel>? = null

    @SerializedName("eois")
    @Expose
    var eois: ArrayList<EOIModel>? = null

    @SerializedName("properties")
    @Expose
    var properties: ArrayList<Property>? = null

    @SerializedName("units")
    @Expose
    var units: ArrayList<PropertyUnitModel>? = null

    @SerializedName("brokers")
    @Expose
    var brokers: ArrayList<AgentModel>? = null

    @SerializedName("agencies")
    @Expose
    var agencies: ArrayList<AgencyModel>? = null

    @SerializedName("users")
    @Expose
    var users: ArrayList<UserModel>? = null

    @SerializedName("total_count")
    @Expose
    var totalCount: Int? = null

    @SerializedName("response_md5")
    @Expose
    var response_md5: String? = null

    /**
     * Sales that already have a plan are skipped, and each other sale gets the first plan whose id
     * equals its paymentPlanId. For example, plans with ids 3 and 7 give a sale with paymentPlanId
     * 7 the plan 7. When no plan matches, the sale's plan stays null.
     */
    fun populateSaleModelWithPaymentPlanModel() {
        this.sales?.forEach { sm ->
            if (sm.paymentPlan == null) {
                sm.paymentPlan = this.paymentPlans?.firstOrNull { it.id == sm.paymentPlanId }
            }
        }
    }

    /**
     * A null list here adopts the incoming list object itself, so later appends are seen by both
     * models. Otherwise the items are appended with no de-duplication, and a null incoming list
     * adds nothing.
     */
    fun appendData(data: BKSalesDataModel) {
        if (this.sales == null) {
            this.sales = data.sales
        } else {
            this.sales?.addAll(data.sales ?: ArrayList())
        }

        if (this.eois == null) {
            this.eois = data.eois
        } else {
            this.eois?.addAll(data.eois ?: ArrayList())
        }

        if (this.properties == null) {
            this.properties = data.properties
        } else {
            this.properties?.addAll(data.properties ?: ArrayList())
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

        if (this.paymentPlans == null) {
            this.paymentPlans = data.paymentPlans
        } else {
            this.paymentPlans?.addAll(data.paymentPlans ?: ArrayList())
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
        // Unlike the lists, the count and the hash are replaced by the incoming page's values,
        // even when those values are null.
        this.totalCount = data.totalCount
        this.response_md5 = data.response_md5

    }

    /**
     * Round-trips the model through JSON with plain Gson, so the copy is built from new objects
     * and shares no lists with this model.
     */
    fun deepCopy(): BKSalesDataModel {
        val json = Gson().toJson(this)
        return Gson().fromJson(json, BKSalesDataModel::class.java)
    }
}
