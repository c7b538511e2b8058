/*
 * Wraps the "properties" list of a response; it stays null when the key is absent.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PropertyResponseModel {
    @SerializedName("properties")
    @Expose
     var properties: List<Property>? = null
}
