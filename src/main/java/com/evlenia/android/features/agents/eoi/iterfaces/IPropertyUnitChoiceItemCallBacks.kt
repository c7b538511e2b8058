/*
 * Callbacks from a list of units that each hold choices; every call names the unit by index.
 */
package com.evlenia.android.features.agents.eoi.iterfaces

import com.evlenia.android.features.portfolio.models.PropertyUnitModel

interface IPropertyUnitChoiceItemCallBacks {

    fun onChoiceAddView(unitIndex: Int)

    fun onChoiceRemoveView(unitIndex: Int, itemIndex: Int)

    /**
     * The unit may be null when a choice has no unit.
     */
    fun onChoiceItemSelected(unitIndex: Int, choiceIndex: Int, unit: PropertyUnitModel?)

}
