/*
 * Gson model that groups units under a named stack. The unit list stays null when the JSON has no
 * units key, so readers must check it before use.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import java.io.Serializable

/**
 * One block or tower of a property, with the units in it.
 */
class PropertyStackItem : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("units")
    @Expose
    var units: MutableList<PropertyUnitModel>? = null
}
