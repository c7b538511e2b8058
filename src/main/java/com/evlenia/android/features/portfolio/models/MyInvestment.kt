/*
 * Groups a user's investment data: properties keyed by the id field and a list of sale units. The
 * map can only be replaced through setPropertyMap.
 */
package com.evlenia.android.features.portfolio.models

import com.evlenia.android.features.properties.models.Property

class MyInvestment {

    /**
     * Map is made in the order of <"id", Property>
     */
    var propertiesMap: Map<String, Property>? = null
        private set

    var propertiesUnit: List<SaleUnitModel>? = null

    fun setPropertyMap(properties: Map<String, Property>?) {
        propertiesMap = properties
    }

    companion object {
        const val FIELD_ID = "id"
    }

}
