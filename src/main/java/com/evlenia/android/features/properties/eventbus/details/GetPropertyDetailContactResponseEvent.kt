/*
 * Carries the outcome of a contact-details request: the model constructor leaves error false,
 * while the message constructor sets error true and leaves detailModel null.
 */
package com.evlenia.android.features.properties.eventbus.details

import com.evlenia.android.api.responses.ContactDetailModel

class GetPropertyDetailContactResponseEvent {
    var detailModel: ContactDetailModel? = null
    var error: Boolean = false
    var errorMessage: String? = null

    constructor(detailModel: ContactDetailModel?) {
        this.detailModel = detailModel
    }

    /**
     * A null message still marks the event as failed, so receivers should check error and not
     * errorMessage.
     */
    constructor(errorMessage: String?) {
        this.error = true
        this.errorMessage = errorMessage
    }
}
