/*
 * Gson response from opening a sale session, holding the opened sale and its unit price schedule
 * together with the 2FA details. Any field whose key is absent stays null.
 */
package com.evlenia.android.features.booking.auth2fa.responses

import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.booking.auth2fa.models.SaleUnitPriceSchedule
import com.evlenia.android.features.booking.base.models.BKSaleModel

class OpenSaleSessionResponse {
    // prefix for opened 2FA session
    @SerializedName("prefix_2fa")
    var prefix2fa: String? = null

    // where the authentication was sent to
    @SerializedName("sent_to")
    var sentTo: String? = null

    @SerializedName("sale")
    var sale: BKSaleModel? = null

    @SerializedName("unit_price_schedule")
    var unit_price_schedule: SaleUnitPriceSchedule? = null
}
