/*
 * responseModel is a var, so it can be set after construction, and only the message constructor
 * sets error. A bare null argument matches both constructors and is ambiguous.
 */
package com.evlenia.android.features.agents.eoi.models

/**
 * Result of the property launches fetch; on error responseModel stays null.
 */
class GetPropertyLaunchesEvent {

    var responseModel: PropertyLaunchDataResponseModel? = null
    var error: Boolean = false
    var errorMessage: String? = null

    constructor(responseModel: PropertyLaunchDataResponseModel?) {
        this.responseModel = responseModel
    }

    constructor(errorMessage: String?) {
        error = true
        this.errorMessage = errorMessage
    }
}
