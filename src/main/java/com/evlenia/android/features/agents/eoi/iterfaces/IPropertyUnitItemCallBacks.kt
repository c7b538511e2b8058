/*
 * Callbacks for adding, removing and selecting items in a unit list.
 */
package com.evlenia.android.features.agents.eoi.iterfaces

interface IPropertyUnitItemCallBacks {

    fun onAddView()

    fun onRemoveView(itemId: Int)

    fun onItemSelected(unitId: Int)
}
