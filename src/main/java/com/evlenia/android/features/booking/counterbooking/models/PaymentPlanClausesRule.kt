/*
 * Holds one rule from a clause's rules list, parsed by Gson; paymentPlanClauseId links it back to
 * its parent clause's id. Setters are private, so values come only from deserialization and stay
 * null for absent keys.
 */
package com.evlenia.android.features.booking.counterbooking.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PaymentPlanClausesRule : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int? = null
        private set

    @SerializedName("payment_plan_clause_id")
    @Expose
    var paymentPlanClauseId: Int? = null
        private set

    @SerializedName("start_from")
    @Expose
    var startFrom: Int? = null
        private set

    @SerializedName("billing_days")
    @Expose
    var billingDays: Int? = null
        private set

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
        private set

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
        private set
}
