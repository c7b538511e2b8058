/*
 * Binds one Yes/No/N/A question to a list row and reports the chosen answer. The constructor looks
 * up the radio views and registers this holder as the group's listener. setTitle fills the row
 * from a PropertySelectionModel and wires the skip checkbox. A radio change, whether from a tap or
 * from setChecked, goes through onCheckedChanged. That method stores the label of the chosen
 * button and passes it to the listener, so setOnCheckedChanged must be called first for anything
 * to be reported.
 */
package com.evlenia.android.features.booking.selections.views

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.text.HtmlCompat

import com.evlenia.android.R
import com.evlenia.android.features.booking.selections.interfaces.ISelectionsQuestionsListener
import com.evlenia.android.features.properties.models.PropertySelectionModel
import com.evlenia.android.util.ExtensionMethods

class SelectionsSwitchYesNoNAView(itemView: View) : SelectionDefaultViewHolder(itemView), RadioGroup.OnCheckedChangeListener {

    private var radioYesNo: RadioGroup? = null
    private var yesButton: RadioButton? = null
    private var noButton: RadioButton? = null
    private var naRadioBtn: RadioButton? = null
    /**
     * Holds the text label of the chosen button, not its id, and stays empty until the group first
     * reports a choice.
     */
    private var checked = ""

    init {
        bindViews()
    }

    private fun bindViews() {
        radioYesNo  = itemView.findViewById(R.id.radioYesNo)
        yesButton   = itemView.findViewById(R.id.yesRadioBtn)
        noButton    = itemView.findViewById(R.id.noRadioBtn)
        naRadioBtn  = itemView.findViewById(R.id.naRadioBtn)
        // The N/A button is shown explicitly because this holder offers a third answer.
        naRadioBtn?.visibility = View.VISIBLE
        // The `!!` makes construction fail fast if the inflated layout has no radioYesNo group.
        radioYesNo!!.setOnCheckedChangeListener(this)
    }

    override fun showPDFClicked() {
        listener?.onShowPdfClick(ivShowPdf!!, selection)
    }

    /**
     * Matches ans against the button labels in order Yes, No, N/A. Checking a button makes the
     * group call onCheckedChanged, which updates checked and notifies the listener. If no label
     * matches, the current state is left unchanged.
     */
    fun setChecked(ans: String) {
        if (yesButton?.text.toString() == ans) {
            yesButton!!.isChecked = true
        }
        else if (noButton?.text.toString() == ans) {
            noButton!!.isChecked = true
        }
        else if (naRadioBtn?.text.toString() == ans) {
            naRadioBtn!!.isChecked = true
        }
    }

    fun setTitle(
        selection: PropertySelectionModel,
        position: Int,
        isSkipSelection: Boolean,
        isEnable: Boolean = true,
        isSelectionRequiredDuringBooking: Boolean = false
    ) {
        this.selection = selection
        if (selection.selection_text != null) {
            // Legacy HTML mode turns markup into spans. The result is trimmed so the whitespace
            // that paragraph tags leave behind does not push the text away from the prefix.
            val spanned: Spanned = HtmlCompat.fromHtml(selection.selection_text!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val spannedTrimmed = spanned.trim()
            // The heading number is position plus one, so the row at position 0 shows number 1.
            // Required questions (is_required == 1) get a red asterisk in front.
            if (selection.is_required != null && selection.is_required == 1) {
                val spb = SpannableStringBuilder(ExtensionMethods.getTextWithRedAsteriskAtStart(""))
                spb.append(itemView.context.getString(R.string.selection) + " " + (position + 1) + ": ")
                spb.append(spannedTrimmed)
                tvTitle?.text = spb
            } else {
                val spb = SpannableStringBuilder()
                spb.append(itemView.context.getString(R.string.selection) + " " + (position + 1) + ": ")
                spb.append(spannedTrimmed)
                tvTitle?.text = spb
            }
            tvTitle?.visibility = View.VISIBLE
        } else {
            tvTitle?.visibility = View.GONE
        }

        yesButton?.isEnabled = isEnable
        noButton?.isEnabled = isEnable
        naRadioBtn?.isEnabled = isEnable
        radioYesNo?.isEnabled = isEnable
        ivShowPdf?.isEnabled = isEnable

        if (selection.file_uri.isNullOrEmpty()) {
            ivShowPdf?.visibility = View.GONE
        } else {
            ivShowPdf?.visibility = View.VISIBLE
        }

        cbSkipSelection?.isEnabled = isEnable

        // This listener is attached before isChecked is set below, so binding a row whose skip
        // state differs from the checkbox state fires it and reports the skip to the listener. The
        // radio controls are reset to the isEnable value captured from this call, not to the skip
        // state.
        cbSkipSelection?.setOnCheckedChangeListener { compoundButton, isSelectionRemoved ->
            listener?.onSkipSelectionCheckChange(compoundButton as CheckBox, selection, isSelectionRemoved)
            llMainLayout?.setEnabled(!isSelectionRemoved)
            yesButton?.setEnabled(isEnable)
            noButton?.setEnabled(isEnable)
            naRadioBtn?.setEnabled(isEnable)
            radioYesNo?.setEnabled(isEnable)
        }

        cbSkipSelection?.isChecked = isSkipSelection
        if (isSelectionRequiredDuringBooking){
            // INVISIBLE rather than GONE hides the checkbox but keeps its space, so row layouts
            // stay aligned.
            cbSkipSelection?.visibility = View.INVISIBLE
        }else{
            cbSkipSelection?.visibility = View.VISIBLE
        }
    }

    fun whichChecked(): String {
        return checked
    }

    fun setOnCheckedChanged(listener: ISelectionsQuestionsListener?) {
        this.listener = listener
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // A cleared group reports an id that matches no branch, so checked keeps its previous
        // label and the listener is still called.
        when (checkedId) {
            R.id.yesRadioBtn -> {
                checked = yesButton?.text.toString()
            }
            R.id.noRadioBtn -> {
                checked = noButton?.text.toString()
            }
            R.id.naRadioBtn -> {
                checked = naRadioBtn?.text.toString()
            }
        }

        listener?.onCheckedChanged(this, checked, selection)
    }
}
