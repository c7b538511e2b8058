/*
 * Turns a Gson JsonArray into Property objects one element at a time; a null array gives an empty
 * list.
 */
package com.evlenia.android.api.responses

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.evlenia.android.features.properties.models.Property

class GetPropertiesResponseData(jsonArray: JsonArray?) {
    val properties: ArrayList<Property> = arrayListOf()
    var count: Int? = null

    init {
        if (jsonArray != null) {
            for (i in 0 until jsonArray!!.size()) {
                // Each element is cast to JsonObject, so an element of any other JSON type throws
                // ClassCastException.
                properties.add(Property.parseToProperty(jsonArray[i] as JsonObject))
            }
        }
    }

}
