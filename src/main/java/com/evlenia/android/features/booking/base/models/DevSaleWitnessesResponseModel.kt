/*
 * Wraps the list found under the sale_witnesses key, with each witness parsed as a buyer model;
 * the list stays null when the key is absent.
 */
package com.evlenia.android.features.booking.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel

import java.io.Serializable

class DevSaleWitnessesResponseModel : Serializable {

    @Expose
    @SerializedName("sale_witnesses")
    var sale_witnesses: ArrayList<BKBuyerModel>? = null

}
