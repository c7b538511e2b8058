/*
 * Event object holding a nullable Property, which stays null until a sender assigns it.
 */
package com.evlenia.android.features.properties.eventbus.details

import com.evlenia.android.features.properties.models.Property

class GetPropertyCallClickEvent {
    var mProperty: Property? = null
}
