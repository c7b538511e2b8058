/*
 * Gson response body that carries the unit price schedules alongside a list of users. Each list is
 * null when its key is absent from the JSON.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.booking.counterbooking.models.UnitPriceSchedules
import com.evlenia.android.features.common.models.UserModel
import java.io.Serializable

class UnitPriceScheduleResponseModel : Serializable {
    @SerializedName("unit_price_schedules")
    @Expose
    var unitPriceSchedules: ArrayList<UnitPriceSchedules>? = null

    @SerializedName("users")
    @Expose
    var users: ArrayList<UserModel>? = null
}
