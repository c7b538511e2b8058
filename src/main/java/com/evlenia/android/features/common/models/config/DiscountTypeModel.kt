/*
 * Gson fills id, name and code. toString gives the name, or "" when it is null, for list displays.
 */
package com.evlenia.android.features.common.models.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A property discount type; code names it in a discount's combination options.
 */
class DiscountTypeModel : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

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
