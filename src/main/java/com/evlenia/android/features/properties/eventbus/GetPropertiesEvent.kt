/*
 * Reports a properties request. The count constructor leaves error false, while the message
 * constructor sets error and leaves totalCount null.
 */
package com.evlenia.android.features.properties.eventbus

class GetPropertiesEvent {
    var totalCount: Int? = null
    var error = false
    var errorMessage: String? = null

    /**
     * for success
     */
    constructor(totalCount: Int?) {
        this.totalCount = totalCount
    }

    /**
     * for error
     */
    constructor(errorMessage: String?) {
        error = true
        this.errorMessage = errorMessage
    }
}
