/*
 * Wraps the list found under the sale_non_buyer_payees key, with each payee parsed as a buyer
 * model; the list is null when the key is absent.
 */
package com.evlenia.android.features.booking.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel

import java.io.Serializable

class DevSaleNonBuyerPayeeResponseModel : Serializable {

    @Expose
    @SerializedName("sale_non_buyer_payees")
    var saleNonBuyerPayeeData: ArrayList<BKBuyerModel>? = null

}
