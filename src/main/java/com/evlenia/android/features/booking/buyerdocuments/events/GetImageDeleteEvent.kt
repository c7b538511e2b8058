/*
 * Reports an image delete result: the Boolean constructor sets only success, while the String
 * constructor flags error and keeps its message.
 */
package com.evlenia.android.features.booking.buyerdocuments.events

class GetImageDeleteEvent {

    constructor(success: Boolean) {
        this.success = success
    }

    constructor(errorMessage: String?) {
        this.error = true
        this.errorMessage = errorMessage
    }

    @JvmField
    var success = false
    var error = false
    @JvmField
    var errorMessage: String? = null
}
