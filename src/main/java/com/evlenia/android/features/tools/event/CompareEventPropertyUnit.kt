/*
 * Holds a nullable property unit model paired with an integer type.
 */
package com.evlenia.android.features.tools.event

import com.evlenia.android.features.portfolio.models.PropertyUnitModel

class CompareEventPropertyUnit(var propertyUnitModel: PropertyUnitModel?, var type: Int) {
}
