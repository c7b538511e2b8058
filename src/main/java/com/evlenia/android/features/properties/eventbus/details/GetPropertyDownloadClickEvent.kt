/*
 * Event object carrying only a nullable Property, which the sender assigns after construction.
 */
package com.evlenia.android.features.properties.eventbus.details

import com.evlenia.android.features.properties.models.Property

class GetPropertyDownloadClickEvent {
    var mProperty: Property? = null
}
