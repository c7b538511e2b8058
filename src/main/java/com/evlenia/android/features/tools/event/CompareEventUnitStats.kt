/*
 * Holds a unit stats model paired with an integer type value.
 */
package com.evlenia.android.features.tools.event

import com.evlenia.android.features.properties.models.details.UnitStatsModel

class CompareEventUnitStats(var unitStatsModel: UnitStatsModel, var type: Int) {
}
