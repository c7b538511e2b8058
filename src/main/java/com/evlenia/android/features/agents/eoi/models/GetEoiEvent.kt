/*
 * Listeners read error to tell the outcomes apart, because the model constructor also accepts
 * null. A bare null argument is ambiguous between the two constructors.
 */
package com.evlenia.android.features.agents.eoi.models

/**
 * Result of an EOI list fetch posted on the bus; on error respondModel stays null.
 */
class GetEoiEvent {

    val respondModel: EOIListResponseModel?
    var error: Boolean = false
    var errorMessage: String? = null

    constructor(respondModel: EOIListResponseModel?) {
        this.respondModel = respondModel
    }

    constructor(errorMessage: String?) {
        respondModel = null
        error = true
        this.errorMessage = errorMessage
    }
}
