/*
 * Carries a unit search result as an event; the list may be null even on success, while the String
 * constructor sets error and the message.
 */
package com.evlenia.android.features.common.eventbus

import com.evlenia.android.features.portfolio.models.PropertyUnitModel

class GetSearchUnitsResultEvent {

    var units: List<PropertyUnitModel>? = null
    var error: Boolean = false
    var errorMessage: String? = null

    constructor(units: List<PropertyUnitModel>?) {
        this.units = units
    }

    constructor(errorMessage: String?) {
        this.error = true
        this.errorMessage = errorMessage
    }


}
