/*
 * Gson response holding a property's payment plans together with unit price schedules; either list
 * stays null when its key is missing from the JSON.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanModel
import com.evlenia.android.features.booking.counterbooking.models.UnitPriceSchedules
import java.io.Serializable
import java.util.ArrayList

class PropertyPaymentPlansResponseModel: Serializable {

    @SerializedName("payment_plans")
    @Expose
    var paymentPlans: ArrayList<PaymentPlanModel>? = null
    @SerializedName("unit_price_schedules")
    @Expose
    var unitPriceSchedules: ArrayList<UnitPriceSchedules>? = null
}
