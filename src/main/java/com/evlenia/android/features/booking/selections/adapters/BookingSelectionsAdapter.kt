/*
 * Shows the booking selection questions in a RecyclerView, one row per PropertySelectionModel,
 * with the row's view holder chosen from the selection's type. getItemViewType turns that type
 * into its intVal, and onCreateViewHolder maps the intVal back to a layout and a holder.
 * onBindViewHolder then fills the holder from the selection, plus the answer and skip flag stored
 * for its id. The two maps are shared with the caller by reference and are only read here. Every
 * holder gets the same listener to report changes, and updateData swaps in new content.
 */
package com.evlenia.android.features.booking.selections.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.booking.selections.interfaces.ISelectionsQuestionsListener
import com.evlenia.android.features.booking.selections.views.SelectionCheckBoxView
import com.evlenia.android.features.booking.selections.views.SelectionsRadioView
import com.evlenia.android.features.booking.selections.views.SelectionsSpinnerView
import com.evlenia.android.features.booking.selections.views.SelectionsSwitchYesNoNAView
import com.evlenia.android.features.booking.selections.views.SelectionsSwitchYesNoView
import com.evlenia.android.features.booking.selections.views.SelectionsTextView
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.PropertySelectionModel
import com.evlenia.android.managers.ApplicationState

/**
 * questionAnswer and skipSelection are keyed by the selection id turned into a string, so id 42 is
 * looked up as "42". When isSelectionExpired is true, input is disabled on every row.
 */
class BookingSelectionsAdapter(
	var selections: List<PropertySelectionModel>,
	private val iselectionListener: ISelectionsQuestionsListener,
	private val questionAnswer : HashMap<String, String?>,
	private val skipSelection: HashMap<String, Boolean>,
	var property: Property?,
	val isSelectionExpired: Boolean,
	val isSelectionRequiredDuringBooking: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Set on attach so updateData can tell whether a layout pass is running; it stays null until
	 * the adapter is attached.
	 */
	private var recyclerView: RecyclerView? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// viewType is the intVal returned by getItemViewType; any value not matched below falls
		// through to the plain yes/no switch holder.
		if (viewType == PropertySelectionModel.PropertySelectionType.Checkbox.intVal) {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.view_selections_q_a_checkbox, parent, false)
			return SelectionCheckBoxView(view)
		}
		else if (viewType == PropertySelectionModel.PropertySelectionType.RadioSingleSelection.intVal) {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.view_selections_q_a_radio, parent, false)
			return SelectionsRadioView(view)
		}
		else if (viewType == PropertySelectionModel.PropertySelectionType.Spinner.intVal) {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.view_selections_q_a_spinner, parent, false)
			return SelectionsSpinnerView(view)
		}
		else if (viewType == PropertySelectionModel.PropertySelectionType.Text.intVal) {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.view_selections_q_a_text, parent, false)
			return SelectionsTextView(view)
		}
		else if (viewType == PropertySelectionModel.PropertySelectionType.Number.intVal) {
			// Number rows reuse the text layout and SelectionsTextView, so text and number
			// questions create and bind the same way here.
			val view = LayoutInflater.from(parent.context).inflate(R.layout.view_selections_q_a_text, parent, false)
			return SelectionsTextView(view)
		}
		else if (viewType == PropertySelectionModel.PropertySelectionType.YesNoNA.intVal) {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.view_selections_switch_yes_no, parent, false)
			return SelectionsSwitchYesNoNAView(view)
		}
		else {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.view_selections_switch_yes_no, parent, false)
			return SelectionsSwitchYesNoView(view)
		}
	}

	override fun getItemCount(): Int {
		return selections.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val selection = selections[position]

		if (holder is SelectionCheckBoxView) {
			// Copied to a local because a mutable property cannot be smart-cast to non-null.
			val property = this.property
			// A missing answer key gives null, and a missing skip key counts as not skipped,
			// because null == true is false. The GST value comes from the property, or from the
			// app-wide default when no property is set.
			holder.setData(
				selection,
                questionAnswer[(selection.id).toString()],
                skipSelection[(selection.id).toString()] == true,
                iselectionListener,
				position,
				if (property != null) property.gstValue else ApplicationState.instance.gstDefaultValue,
				this.property,
				isEnable = !isSelectionExpired,
				isSelectionRequiredDuringBooking = isSelectionRequiredDuringBooking,
			)
		}
		else if (holder is SelectionsRadioView) {
			val property = this.property
			holder.setData(
				selection,
                questionAnswer[(selection.id).toString()],
                skipSelection[(selection.id).toString()] == true,
                iselectionListener,
				position,
				if (property != null) property.gstValue else ApplicationState.instance.gstDefaultValue,
				this.property,
				isEnable = !isSelectionExpired,
				isSelectionRequiredDuringBooking = isSelectionRequiredDuringBooking,
			)
		}
		else if (holder is SelectionsSpinnerView) {
			// Spinner and text holders get no GST value or property, only the answer, skip flag,
			// listener and position.
			holder.setData(
				selection,
                questionAnswer[(selection.id).toString()],
                skipSelection[(selection.id).toString()] == true,
				iselectionListener,
				position,
				isEnable = !isSelectionExpired,
				isSelectionRequiredDuringBooking = isSelectionRequiredDuringBooking,
			)
		}
		else if (holder is SelectionsTextView) {
			holder.setData(
                selection,
                questionAnswer[(selection.id).toString()],
                skipSelection[(selection.id).toString()] == true,
				iselectionListener,
				position,
				isEnable = !isSelectionExpired,
				isSelectionRequiredDuringBooking = isSelectionRequiredDuringBooking,
			)
		}
		else if (holder is SelectionsSwitchYesNoNAView) {
			// Switch holders get the selection and skip flag through setTitle but no stored
			// answer; the listener is set again on every bind.
			holder.setTitle(
				selection,
				position,
                skipSelection[(selection.id).toString()] == true,
				isEnable = !isSelectionExpired,
				isSelectionRequiredDuringBooking = isSelectionRequiredDuringBooking,
			)
			holder.setOnCheckedChanged(iselectionListener)
		}
		else if (holder is SelectionsSwitchYesNoView) {
			holder.setTitle(
				selection,
				position,
                skipSelection[(selection.id).toString()] == true,
				isEnable = !isSelectionExpired,
				isSelectionRequiredDuringBooking = isSelectionRequiredDuringBooking,
			)
			holder.setOnCheckedChanged(iselectionListener)

            // Only the yes/no switch restores a saved answer. It is checked when the answer equals
            // the localized yes string and unchecked for any other text; with no answer stored, it
            // is left as it is.
            questionAnswer[(selection.id).toString()]?.let {
                holder.setChecked(it == holder.itemView.resources.getString(R.string.yes))
            }
		}
	}

	override fun getItemViewType(position: Int): Int {
		val selection = selections[position]
		// A selection with a null type throws NullPointerException here, before any holder is
		// created.
		return selection.type!!.intVal
	}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		this.recyclerView = recyclerView
	}

	/**
	 * Replaces the list and property. It notifies only when the adapter is attached. During a
	 * layout pass the whole update is posted, because notifying mid-layout throws in RecyclerView.
	 */
	fun updateData(selectionsToDisplay : ArrayList<PropertySelectionModel>, property: Property?){
		// The posted call runs this method again after the pass, so it re-checks the layout state
		// then. Before attachment, the list and property are replaced without a notify, and the
		// first layout reads them directly.
		val attached = recyclerView
		if (attached != null && attached.isComputingLayout) {
			attached.post { updateData(selectionsToDisplay, property) }
			return
		}
		this.selections = selectionsToDisplay
		this.property = property
		recyclerView?.let {
			if (!it.isComputingLayout) {
				notifyDataSetChanged()
			}
		}
	}

}
