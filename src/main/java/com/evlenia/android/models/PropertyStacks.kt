/*
 * Gson wrapper holding the list under the property_stacks key, which stays null if that key is
 * absent.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PropertyStacks : Serializable {
    @SerializedName("property_stacks")
    @Expose
    var propertyStacks: List<PropertyStackItem>? = null
}
