/*
 * Holds the buyers list that Gson reads from a JSON reply; it stays null when the buyers key is
 * absent.
 */
package com.evlenia.android.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.portfolio.models.BuyerModel

class BuyersResponseModel {

    @Expose
    @SerializedName("buyers")
    var buyers:List<BuyerModel>?=null

}
