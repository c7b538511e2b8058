/*
 * Carries unit statistics for a property or an error message. Only the constructor that is used
 * sets its field, and error tells which one to read.
 */
package com.evlenia.android.features.properties.eventbus

import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel

class GetPropertyUnitStatsEvent {
    @JvmField
    var mUnitsStatsModel: PropertyUnitsStatsModel? = null
    var error: Boolean
    var errorMessage: String? = null

    constructor(statsModel: PropertyUnitsStatsModel?) {
        mUnitsStatsModel = statsModel
        error = false
    }

    constructor(errorMessage: String?) {
        error = true
        this.errorMessage = errorMessage
    }


}
