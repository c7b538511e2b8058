/*
 * Gson response holder mapping string keys to BKAgent objects under "brokers". The map stays null
 * when that key is absent.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.eoi.models.BKAgent

import java.util.HashMap

class ProjectBrokersResponseModel {

    @Expose
    @SerializedName("brokers")
    var brokers: HashMap<String, BKAgent>? = null

}
