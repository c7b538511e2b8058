/*
 * Carries the result of a folio request on the event bus: the buyers response on success, or error
 * set with a message.
 */
package com.evlenia.android.features.portfolio.eventbus

import com.evlenia.android.api.responses.BuyersResponseModel

class GetMyFolioEvent {

    var error: Boolean = false
    var responseModel: BuyersResponseModel? = null
    var errorMessage: String? = null

    constructor(response: BuyersResponseModel?) {
        this.responseModel = response
    }

    constructor(errorMessage: String?) {
        this.error = true
        this.errorMessage = errorMessage
    }

}
