/*
 * Gson model of an id and name pair that a user picks from a list.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One selectable entry of a commission option group; lists and spinners show its name.
 */
class PropertyCommissionDataSetModel : Serializable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * A null name shows as an empty string rather than the text "null".
     */
    override fun toString(): String = name ?: ""
}
