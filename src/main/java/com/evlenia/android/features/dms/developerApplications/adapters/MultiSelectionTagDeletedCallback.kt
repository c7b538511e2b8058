/*
 * Connects a tag field's delete callback to the data-fields adapter. When the removed tag is a
 * data set, it goes to the adapter's iDataSetUpdateListener together with its field model, and the
 * holder then checks its Others inputs again.
 */
package com.evlenia.android.features.dms.developerApplications.adapters

import com.evlenia.android.models.PropertyCommissionDataModel
import com.evlenia.android.models.PropertyCommissionDataSetModel
import com.wg.helperlibrary.views.editTagView.EditTag

/**
 * A tag removed from a multi-selection field is reported as a removed data set, and the "Others"
 * inputs follow whether an "Others" tag is still there.
 */
class MultiSelectionTagDeletedCallback(
    private val adapter: AddCommissionsAndIncentivesDataFieldsAdapter,
    private val propertyCommissionDataModel: PropertyCommissionDataModel,
    private val holder: AddCommissionsAndIncentivesDataFieldsAdapter.MultiSelectionItemViewHolder
) : EditTag.TagDeletedCallback {

    override fun onTagDelete(tagValue: Any?) {
        if (tagValue is PropertyCommissionDataSetModel) {
            adapter.iDataSetUpdateListener.onDataSetRemoved(propertyCommissionDataModel, tagValue)
        }
        // Runs for every deleted tag, data set or not, so the Others inputs are checked again
        // after each deletion.
        holder.checkOthersVisibility()
    }
}
