/*
 * Wraps the payment_plan JSON object so Gson can parse a response whose plan sits under that key.
 */
package com.evlenia.android.features.booking.counterbooking.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PaymentPlanDataResponseModel : Serializable {
    @SerializedName("payment_plan")
    @Expose
    var paymentPlan: PaymentPlanModel? = null
}
