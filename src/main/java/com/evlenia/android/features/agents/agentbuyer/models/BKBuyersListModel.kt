/*
 * Gson model mapping the "buyers" JSON key to a buyer list.
 */
package com.evlenia.android.features.agents.agentbuyer.models

import com.google.gson.annotations.SerializedName

class BKBuyersListModel {
    @SerializedName("buyers")
    var buyers: List<BKBuyerModel>? = null
}
