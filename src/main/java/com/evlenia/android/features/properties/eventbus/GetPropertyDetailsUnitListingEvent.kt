/*
 * Reports one page of unit listings. On success it holds the units and the total count; on error
 * only the message is set and both of those stay null.
 */
package com.evlenia.android.features.properties.eventbus

import com.evlenia.android.features.portfolio.models.PropertyUnitModel

class GetPropertyDetailsUnitListingEvent {
    @JvmField
    var totalCount: Int? = null
    @JvmField
    var propertyUnitModels: List<PropertyUnitModel>? = null
    @JvmField
    var error: Boolean
    var errorMessage: String? = null

    /**
     * success
     */
    constructor(propertyUnitModels: List<PropertyUnitModel>?, totalCount: Int?) {
        error = false
        this.totalCount = totalCount
        this.propertyUnitModels = propertyUnitModels
    }

    /**
     * error
     */
    constructor(errorMessage: String?) {
        error = true
        this.errorMessage = errorMessage
    }
}
