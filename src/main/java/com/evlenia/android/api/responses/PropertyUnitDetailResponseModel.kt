/*
 * Pairs one property unit from the unit key with the selections list from the selections key;
 * either stays null when its key is missing.
 */
package com.evlenia.android.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.PropertySelectionModel

class PropertyUnitDetailResponseModel {

    @Expose
    @SerializedName("unit")
    var propertyUnit: PropertyUnitModel? = null

    @Expose
    @SerializedName("selections")
    var selections: ArrayList<PropertySelectionModel>? = null
}
