/*
 * Holds one payment-plan clause parsed by Gson from JSON, with its nested rules as a list. Private
 * setters mean outside code only reads what Gson fills in by reflection, and a key absent from the
 * JSON leaves its property null.
 */
package com.evlenia.android.features.booking.counterbooking.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class PaymentPlanClausesModel : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int? = null
        private set

    @SerializedName("payment_plan_id")
    @Expose
    var paymentPlanId: Int? = null
        private set

    @SerializedName("code")
    @Expose
    var code: String? = null
        private set

    @SerializedName("name")
    @Expose
    var name: String? = null
        private set

    @SerializedName("description")
    @Expose
    var description: String? = null
        private set

    @SerializedName("payment_type")
    @Expose
    var paymentType: Int? = null
        private set

    @SerializedName("amount_type")
    @Expose
    var amountType: Int? = null
        private set

    /**
     * amountPercentage is an Int, so a JSON value with a fractional part fails to parse into it.
     */
    @SerializedName("amount_percentage")
    @Expose
    var amountPercentage: Int? = null
        private set

    @SerializedName("commission_due_indicator")
    @Expose
    var commissionDueIndicator: Int? = null
        private set

    @SerializedName("observe_public_holidays")
    @Expose
    var observePublicHolidays: Int? = null
        private set

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
        private set

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
        private set

    @SerializedName("rules")
    @Expose
    var rules: ArrayList<PaymentPlanClausesRule>? = null
        private set

    /**
     * order, working_days, interest_rate and grace_period stay strings, so any arithmetic on them
     * needs parsing first.
     */
    @SerializedName("order")
    @Expose
    var order: String? = null
        private set

    @SerializedName("working_days")
    @Expose
    var workingDays: String? = null
        private set

    @SerializedName("interest_rate")
    @Expose
    var interestRate: String? = null
        private set

    @SerializedName("grace_period")
    @Expose
    var gracePeriod: String? = null
        private set
}
