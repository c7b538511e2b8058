/*
 * Gson model whose eoi_statuses JSON object is read into a string-to-string map, left null when
 * absent.
 */
package com.evlenia.android.features.agents.teamIC.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EOICountResponseModel : Serializable {
    @SerializedName("eoi_statuses")
    @Expose
    var eoiStatuses: Map<String, String>? = null
}
