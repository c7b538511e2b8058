/*
 * Event carrying either a total count of agencies or, through the String constructor, an error
 * flag and message.
 */
package com.evlenia.android.eventbus

class GetAgenciesEvent {

    var totalCount: Int? = null
    var error: Boolean = false
    var errorMessage = ""

    constructor(totalCount: Int?) {
        this.totalCount = totalCount
    }

    constructor(errorMessage: String) {
        error = true
        this.errorMessage = errorMessage
    }
}
