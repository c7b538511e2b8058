/*
 * Builds the property once, in the constructor, from the given JSON object; with no object,
 * property stays null until set.
 */
package com.evlenia.android.api.responses

import com.google.gson.JsonObject
import com.evlenia.android.features.properties.models.Property

/**
 * The property of a detail answer, parsed the same way as the properties of a listing.
 */
class GetPropertyDetailResponseData(jsonObject: JsonObject? = null) {
    var property: Property? = null

    init {
        if (jsonObject != null) {
            property = Property.parseToProperty(jsonObject)
        }
    }
}
