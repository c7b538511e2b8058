/*
 * Passes each text change of a tag field to the holder's pop-up, with the field model, true and
 * the current text, so the list is rebuilt on each keystroke.
 */
package com.evlenia.android.features.dms.developerApplications.adapters

import com.evlenia.android.models.PropertyCommissionDataModel
import com.wg.helperlibrary.views.editTagView.EditTag

/**
 * Text typed into a multi-selection field filters its pop-up list of choices.
 */
class MultiSelectionTextChangeListener(
    private val holder: AddCommissionsAndIncentivesDataFieldsAdapter.MultiSelectionItemViewHolder,
    private val propertyCommissionDataModel: PropertyCommissionDataModel
) : EditTag.OnTextChangeListener {

    override fun onTextChange(text: String) {
        holder.showPopUpView(propertyCommissionDataModel, true, text)
    }
}
