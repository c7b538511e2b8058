/*
 * Watches the Others key and value inputs of a multi-selection row. After an edit to either one,
 * both current texts are read from the holder's binding, and otherDataSet packs them into one data
 * set for the adapter's listener.
 */
package com.evlenia.android.features.dms.developerApplications.adapters

import android.text.Editable
import android.text.TextWatcher

import com.evlenia.android.models.PropertyCommissionDataModel

/**
 * Text typed into a multi-selection field's "Others" key or value is reported as the field's free
 * "other" entry, marked with the "_OKey" and "_OValue" suffixes.
 */
class MultiSelectionTextChangeWatcher(
    private val adapter: AddCommissionsAndIncentivesDataFieldsAdapter,
    private val propertyCommissionDataModel: PropertyCommissionDataModel,
    private val holder: AddCommissionsAndIncentivesDataFieldsAdapter.MultiSelectionItemViewHolder
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Both inputs are read on every change, so an edit to the key also sends the unchanged
        // value. Example: key Pool and value 5 give id Pool_OKey and name 5_OValue.
        adapter.iDataSetUpdateListener.onOtherTextChange(
            propertyCommissionDataModel,
            otherDataSet(holder.binding.etOtherKey.text?.toString(), holder.binding.etOtherValue.text?.toString())
        )
    }
}
