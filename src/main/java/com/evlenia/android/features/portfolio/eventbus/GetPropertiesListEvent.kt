/*
 * Bus event for a property list request. The success constructor takes a non-null list, and the
 * error one sets error and leaves propertyList null.
 */
package com.evlenia.android.features.portfolio.eventbus

import com.evlenia.android.features.properties.models.Property

class GetPropertiesListEvent {

    var error: Boolean = false
    var errorMessage: String? = null

    var propertyList: List<Property>? = null

    constructor(properties: List<Property>) {
        this.propertyList = properties
    }

    constructor(errorMessage: String?) {
        this.error = true
        this.errorMessage = errorMessage
    }

}
