/*
 * Carries the result of a 360 floor plan request. The model constructor sets error to false, while
 * the message constructor sets error to true and leaves the model null, so readers should check
 * error first.
 */
package com.evlenia.android.features.properties.eventbus

import com.evlenia.android.features.properties.models.FloorPlanResponseModel

class Get360FloorPlanResponseEvent {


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
