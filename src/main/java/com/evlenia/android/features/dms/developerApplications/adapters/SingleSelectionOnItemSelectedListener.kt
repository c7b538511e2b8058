/*
 * Handles a choice in a single-selection spinner. Items that are not data set models are ignored.
 * Otherwise the holder checks its Others inputs again, and then either the Others text or the
 * picked data set is reported to the adapter's listener.
 */
package com.evlenia.android.features.dms.developerApplications.adapters

import android.view.View
import android.widget.AdapterView

import com.evlenia.android.models.PropertyCommissionDataModel
import com.evlenia.android.models.PropertyCommissionDataSetModel

/**
 * The entry chosen in a single-selection field becomes its answer. Choosing "Others" shows the
 * free key and value inputs instead, and their current text becomes the answer.
 */
class SingleSelectionOnItemSelectedListener(
    private val holder: AddCommissionsAndIncentivesDataFieldsAdapter.SingleSelectionItemViewHolder,
    private val adapter: AddCommissionsAndIncentivesDataFieldsAdapter,
    private val propertyCommissionDataModel: PropertyCommissionDataModel
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selected = parent?.getItemAtPosition(position) as? PropertyCommissionDataSetModel ?: return
        // Visibility is checked again on every choice, before the answer is reported.
        holder.checkOthersVisibility()
        // "other" is the id of the Others entry. Its answer is whatever the key and value inputs
        // already hold, which is the bare markers if nothing has been typed.
        if (selected.id == "other") {
            adapter.iDataSetUpdateListener.onOtherTextChange(
                propertyCommissionDataModel,
                otherDataSet(holder.binding.etOtherKey.text?.toString(), holder.binding.etOtherValue.text?.toString())
            )
        } else {
            adapter.iDataSetUpdateListener.onDataSetAdded(propertyCommissionDataModel, selected)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
