/*
 * Describes one payment plan as parsed by Gson, including its list of clauses. Most setters are
 * private, but name and payment_plan_clauses are publicly writable, so code may rename a plan or
 * replace its clauses after parsing.
 */
package com.evlenia.android.features.booking.counterbooking.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class PaymentPlanModel : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int? = null
        private set

    @SerializedName("code")
    @Expose
    var code: String? = null
        private set

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("developer_id")
    @Expose
    var developerId: Int? = null
        private set

    @SerializedName("type")
    @Expose
    var type: Int? = null
        private set

    @SerializedName("is_default")
    @Expose
    var isDefault: Int? = null
        private set

    @SerializedName("is_active")
    @Expose
    var isActive: Int? = null
        private set

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
        private set

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
        private set


    /**
     * These three default to 0 rather than null, so a missing key reads as 0.
     */
    @SerializedName("property_id")
    @Expose
    var propertyId = 0
        private set

    @SerializedName("unit_price_schedule_id")
    @Expose
    var unitPriceScheduleId = 0
        private set

    @SerializedName("is_customize")
    @Expose
    var isCustomize = 0
        private set

    @SerializedName("payment_plan_clauses")
    @Expose
    var payment_plan_clauses: ArrayList<PaymentPlanClausesModel>? = null


    /**
     * A null name or code becomes an empty string, so a plan with only code "A1" prints " - A1".
     */
    override fun toString(): String {
        return (name ?: "") + " - " + (code ?: "")
    }
}
