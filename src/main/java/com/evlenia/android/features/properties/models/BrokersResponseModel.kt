/*
 * Gson wrapper that reads the top-level brokers array; brokerModelList stays null if that key is
 * missing.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BrokersResponseModel {

    @SerializedName("brokers")
    @Expose
    var brokerModelList: List<BrokerModel>? = null
}
