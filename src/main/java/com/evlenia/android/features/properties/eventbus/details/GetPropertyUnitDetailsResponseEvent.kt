/*
 * Carries the outcome of a unit-details request: one constructor stores the model with error
 * false, and the other sets error true and leaves the model null.
 */
package com.evlenia.android.features.properties.eventbus.details

import com.evlenia.android.features.portfolio.models.PropertyUnitModel

class GetPropertyUnitDetailsResponseEvent {
    @JvmField
    var propertyUnitModel: PropertyUnitModel? = null
    var error: Boolean = false
    var errorMessage: String? = null

    constructor(propertyUnitModel: PropertyUnitModel?) {
        this.propertyUnitModel = propertyUnitModel
    }

    constructor(errorMessage: String?) {
        this.error = true
        this.errorMessage = errorMessage
    }
}
