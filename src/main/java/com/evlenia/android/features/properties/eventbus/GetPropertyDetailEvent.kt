/*
 * Carries a property detail result or an error message. Exactly one of mProperty and errorMessage
 * is set, and error tells which.
 */
package com.evlenia.android.features.properties.eventbus

import com.evlenia.android.features.properties.models.Property

class GetPropertyDetailEvent {
    var mProperty: Property? = null
    var error: Boolean
    /**
     * Java callers read this as a public field, while the other members go through getters.
     */
    @JvmField
    var errorMessage: String? = null

    constructor(property: Property?) {
        this.mProperty = property
        error = false
    }

    constructor(errorMessage: String?) {
        error = true
        this.errorMessage = errorMessage
    }


}
