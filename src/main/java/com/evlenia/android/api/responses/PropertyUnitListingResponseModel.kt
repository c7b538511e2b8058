/*
 * Carries a page of property units, their stacks and a count, each mapped by Gson and null when
 * absent. Java serialization of this object succeeds only if the list element types are
 * serializable too.
 */
package com.evlenia.android.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.models.PropertyStackItem
import java.io.Serializable

class PropertyUnitListingResponseModel: Serializable {

    @Expose
    @SerializedName("count")
    var count: Int? = null

    @Expose
    @SerializedName("property_units")
    var propertyUnits: List<PropertyUnitModel>? = null

    @Expose
    @SerializedName("stacks")
    var stacks: List<PropertyStackItem>? = null
}
