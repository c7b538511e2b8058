/*
 * Callbacks that the selection row holders use to report user input; BookingSelectionsAdapter
 * gives the same instance to every holder on bind. Each callback carries the
 * PropertySelectionModel it concerns. Overloads are told apart by the view passed: the two
 * onCheckedChanged by switch holder type, and the two onCheckChange by CheckBox versus
 * RadioButton, where only the checkbox reports a checked state.
 */
package com.evlenia.android.features.booking.selections.interfaces

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import com.evlenia.android.features.booking.selections.views.SelectionsSwitchYesNoNAView
import com.evlenia.android.features.booking.selections.views.SelectionsSwitchYesNoView
import com.evlenia.android.features.properties.models.PropertySelectionModel

interface ISelectionsQuestionsListener {
	fun onCheckedChanged(view: SelectionsSwitchYesNoView, checked: String, selection: PropertySelectionModel)
	fun onCheckedChanged(view: SelectionsSwitchYesNoNAView, checked: String, selection: PropertySelectionModel)
	fun onItemSelected(text: String, selection: PropertySelectionModel)
	fun onSkipSelectionCheckChange(view: View, selection: PropertySelectionModel, isChecked: Boolean)
	fun onCheckChange(view: CheckBox, text: String, selection: PropertySelectionModel, isChecked: Boolean)
	fun onCheckChange(view: RadioButton, text: String, selection: PropertySelectionModel)
	fun onTextChange(text: String, selection: PropertySelectionModel)
	fun onShowPdfClick(view: View, selection: PropertySelectionModel)
}
