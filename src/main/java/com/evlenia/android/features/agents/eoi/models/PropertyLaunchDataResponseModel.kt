/*
 * Gson fills this response with lists of properties and property launches, and a list that is
 * absent from the JSON stays null.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.properties.models.Property
import java.io.Serializable

class PropertyLaunchDataResponseModel : Serializable {
    @Expose
    @SerializedName("properties")
    var properties: List<Property>? = null

    @Expose
    @SerializedName("property_launches")
    var propertyLaunches: List<PropertyLaunchModel>? = null

}
