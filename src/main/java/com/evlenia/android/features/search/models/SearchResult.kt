/*
 * Holds the two lists Gson reads from the "properties" and "units" keys; a list stays null when
 * its key is missing.
 */
package com.evlenia.android.features.search.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property

class SearchResult {
    @Expose
    @SerializedName("properties")
    var properties: ArrayList<Property> ?= null

    @Expose
    @SerializedName("units")
    var units: ArrayList<PropertyUnitModel> ?= null
}
