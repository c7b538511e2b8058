/*
 * Sets out a base view that receives one property units stats model, which may be null.
 */
package com.evlenia.android.features.tools.interfaces

import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel

interface IPropertyUnitStats : BaseView {
    fun setData(model: PropertyUnitsStatsModel?)
}
