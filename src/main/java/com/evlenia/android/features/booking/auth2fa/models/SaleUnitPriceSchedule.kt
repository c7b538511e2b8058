/*
 * Gson model of a unit's price and name. Every field stays null when its key is absent.
 */
package com.evlenia.android.features.booking.auth2fa.models

import com.google.gson.annotations.SerializedName

class SaleUnitPriceSchedule {
    @SerializedName("unit_id")
    var unit_id: Int? = null

    @SerializedName("price")
    var price: Double? = null

    @SerializedName("name")
    var name: String? = null
}
