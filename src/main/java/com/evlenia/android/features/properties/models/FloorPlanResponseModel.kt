/*
 * Gson wrapper whose floorplans array becomes floorPlansModels, which stays null when the response
 * lacks that key.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FloorPlanResponseModel {
    @SerializedName("floorplans")
    @Expose
    var floorPlansModels: List<FloorPlan>? = null
}
