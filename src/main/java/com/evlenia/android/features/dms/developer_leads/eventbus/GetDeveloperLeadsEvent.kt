/*
 * Each constructor fills one outcome: the model constructor leaves error false, and the message
 * constructor sets error true, so readers check error before using mResponseModel.
 */
package com.evlenia.android.features.dms.developer_leads.eventbus

import com.evlenia.android.api.responses.DeveloperLeadsResponseModel

/**
 * Result of a developer or agent leads fetch; on error mResponseModel stays null.
 */
class GetDeveloperLeadsEvent {

    var mResponseModel: DeveloperLeadsResponseModel? = null
    var error: Boolean = false
    var errorMessage: String? = null

    constructor(responseModel: DeveloperLeadsResponseModel?) {
        mResponseModel = responseModel
    }

    constructor(errorMessage: String?) {
        error = true
        this.errorMessage = errorMessage
    }
}
