/*
 * Event that carries either EOI response data or an error message; the constructor used decides
 * which.
 */
package com.evlenia.android.features.booking.base.eventbus

import com.evlenia.android.features.agents.eoi.models.EOIResponseModel

class GetEoiDataEvent {
    /**
     * Exposed as a plain public field to Java callers.
     */
    @JvmField
    var meoiResponseModel: EOIResponseModel? = null
    var error: Boolean = false
    var errorMessage: String? = null

    constructor(eoiResponseModel: EOIResponseModel?) {
        meoiResponseModel = eoiResponseModel
    }

    /**
     * Error form: sets error to true even when the message is null. A bare null argument matches
     * both constructors, so callers must give it a type.
     */
    constructor(errorMessage: String?) {
        error = true
        this.errorMessage = errorMessage
    }
}
