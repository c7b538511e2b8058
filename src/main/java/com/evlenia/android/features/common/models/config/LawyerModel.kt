/*
 * Gson maps name and code. There is no id, and toString returns the name, or "", so list widgets
 * can show the firm.
 */
package com.evlenia.android.features.common.models.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A law firm of the config, offered in the buyer's lawyer details.
 */
class LawyerModel : Serializable {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("code")
    @Expose
    var code: String? = null

    override fun toString(): String {
        return name ?: ""
    }
}
