/*
 * Gson model bundling a list of sales and a list of brokers; each field stays null when its JSON
 * key is missing.
 */
package com.evlenia.android.features.agents.teamIC.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.eoi.models.BKAgent
import com.evlenia.android.features.booking.base.models.BKSaleModel
import java.io.Serializable
import java.util.ArrayList

class SaleDetailModel : Serializable {
    @SerializedName("sales")
    @Expose
    var sales: ArrayList<BKSaleModel>? = null

    @SerializedName("brokers")
    @Expose
    var brokers: ArrayList<BKAgent>? = null
}
