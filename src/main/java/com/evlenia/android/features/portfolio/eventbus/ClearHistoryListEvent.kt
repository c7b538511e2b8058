/*
 * Reports the outcome of clearing one history field on the event bus. field holds a
 * ClearHistoryField value such as "properties", so the handler knows which half finished; the
 * error constructor leaves success false.
 */
package com.evlenia.android.features.portfolio.eventbus

class ClearHistoryListEvent {

    enum class ClearHistoryField(val `val`: String) {
        PROPERTIES("properties"),
        UNITS("units")
    }

    var success: Boolean = false
    var error: Boolean = false
    var succesMessage: String? = null
    var errorMessage: String? = null
    var field: String

    constructor(success: Boolean, succesMessage: String?, field: String) {
        this.success = success
        this.succesMessage = succesMessage
        this.field = field
    }

    constructor(errorMessage: String?, field: String) {
        this.error = true
        this.errorMessage = errorMessage
        this.field = field
    }

}
