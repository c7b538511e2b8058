/*
 * Mutable event that pairs a property with its unit stats and a category number, all assigned
 * after construction.
 */
package com.evlenia.android.features.properties.eventbus.details

import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel

class GetPropertyDetailUnitClickEvent {

    var mProperty: Property? = null

    var mPropertyStateModel: PropertyUnitsStatsModel? = null

    /**
     * Stays 8 unless the sender assigns another category.
     */
    var mCategoryTypeInt: Int = 8
}
