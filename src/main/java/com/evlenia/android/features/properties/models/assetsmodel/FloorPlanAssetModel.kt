/*
 * Gson model of a floor-plan asset that adds to BaseAssetModel's fields the id of the plan it
 * belongs to.
 */
package com.evlenia.android.features.properties.models.assetsmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An asset (image, PDF) of a floor plan.
 */
class FloorPlanAssetModel : BaseAssetModel() {

    /**
     * Stays 0 when the JSON has no floor_plan_id.
     */
    @SerializedName("floor_plan_id")
    @Expose
    var floorPlanId: Int = 0
}
