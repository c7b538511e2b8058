/*
 * Gson maps id and name; ConfigModel finds a mode by id, and toString gives the name, or "", for
 * lists.
 */
package com.evlenia.android.features.common.models.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A purchase mode of a sale or EOI.
 */
class PurchaseModeModel : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null

    override fun toString(): String {
        return name ?: ""
    }
}
