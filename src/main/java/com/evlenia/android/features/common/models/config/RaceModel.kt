/*
 * Gson maps only the name, so ConfigModel matches races by name, ignoring case.
 */
package com.evlenia.android.features.common.models.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A race of the config; buyers store the race by its name.
 */
class RaceModel : Serializable {

    @SerializedName("name")
    @Expose
    var name: String? = null

    override fun toString(): String {
        return name ?: ""
    }
}
