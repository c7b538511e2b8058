/*
 * Carries the floor plan response used for unit filters. The model constructor marks success, and
 * the message constructor sets error and leaves the model null.
 */
package com.evlenia.android.features.properties.eventbus

import com.evlenia.android.features.properties.models.FloorPlanResponseModel

class GetUnitFiltersEvent {


    var floorPlanResponseModel: FloorPlanResponseModel? = null
    var error: Boolean
    var errorMessage: String? = null

    constructor(floorPlanResponseModel: FloorPlanResponseModel?) {
        this.floorPlanResponseModel = floorPlanResponseModel
        error = false
    }

    constructor(errorMessage: String?) {
        error = true
        this.errorMessage = errorMessage
    }
}
