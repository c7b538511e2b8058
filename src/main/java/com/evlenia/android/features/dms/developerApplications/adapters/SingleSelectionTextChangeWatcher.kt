/*
 * Watches the Others inputs of a single-selection row and reports their text only while the
 * spinner's current item is the entry whose id is "other"; any other edit is ignored. The shared
 * otherDataSet helper, also used by the multi-selection watcher and the item listener, builds the
 * data set that is reported.
 */
package com.evlenia.android.features.dms.developerApplications.adapters

import android.text.Editable
import android.text.TextWatcher

import com.evlenia.android.models.PropertyCommissionDataModel
import com.evlenia.android.models.PropertyCommissionDataSetModel

/**
 * While "Others" is the chosen entry of a single-selection field, text typed into its key or value
 * is reported as the field's free "other" answer.
 */
class SingleSelectionTextChangeWatcher(
    private val adapter: AddCommissionsAndIncentivesDataFieldsAdapter,
    private val propertyCommissionDataModel: PropertyCommissionDataModel,
    private val holder: AddCommissionsAndIncentivesDataFieldsAdapter.SingleSelectionItemViewHolder
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val selected = holder.binding.spDataField.selectedItem as? PropertyCommissionDataSetModel ?: return
        // Text left in the inputs after switching to another entry is not reported.
        if (selected.id != "other") return
        adapter.iDataSetUpdateListener.onOtherTextChange(
            propertyCommissionDataModel,
            otherDataSet(holder.binding.etOtherKey.text?.toString(), holder.binding.etOtherValue.text?.toString())
        )
    }
}

/**
 * The free "other" entry of a commission data field: what was typed as its key and value, with the
 * "_OKey" and "_OValue" markers that tell it from the field's own choices. Empty text gives the
 * bare markers, which the listener treats as no answer.
 */
internal fun otherDataSet(key: String?, value: String?): PropertyCommissionDataSetModel =
    PropertyCommissionDataSetModel().apply {
        // Null text counts as empty. Example: key Parking and value 2 give id Parking_OKey and
        // name 2_OValue; a null key gives id _OKey.
        id = (key ?: "") + "_OKey"
        name = (value ?: "") + "_OValue"
    }
