/*
 * Carries a property search result as an event: a list on success, or an error flag and message on
 * failure; the empty constructor sets neither.
 */
package com.evlenia.android.features.common.eventbus

import com.evlenia.android.features.properties.models.Property

class GetSearchPropertyResultEvent {

    var properties: List<Property>? = null
    var error: Boolean = false
    var errorMessage: String? = null

    constructor()

    constructor(properties: List<Property>) {
        this.properties = properties
    }

    constructor(errorMessage: String?) {
        this.error = true
        this.errorMessage = errorMessage
    }


}
