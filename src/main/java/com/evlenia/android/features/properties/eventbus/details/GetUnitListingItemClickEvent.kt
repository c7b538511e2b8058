/*
 * Event that names one unit by unitId, which defaults to 0, within a nullable Property.
 */
package com.evlenia.android.features.properties.eventbus.details

import com.evlenia.android.features.properties.models.Property

class GetUnitListingItemClickEvent {
    var unitId = 0
    var mProperty: Property? = null
}
