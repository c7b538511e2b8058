/*
 * Binds one Yes/No question to a list row and reports the chosen answer as the label of the
 * checked button. The constructor binds the two radio buttons and registers this holder on their
 * group. setTitle then fills the title, enabled state, PDF icon and skip checkbox from a
 * PropertySelectionModel. Checking a button, by tap or through setChecked, runs onCheckedChanged.
 * That updates checked and notifies the listener set through setOnCheckedChanged.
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

class SelectionsSwitchYesNoView(itemView: View) : SelectionDefaultViewHolder(itemView), RadioGroup.OnCheckedChangeListener {

    private var radioYesNo: RadioGroup? = null
    private var yesButton: RadioButton? = null
    private var noButton: RadioButton? = null
    /**
     * Stores the chosen button's text, and is empty until the group first reports a change.
     */
    private var checked = ""

    init {
        bindViews()
    }

    private fun bindViews() {
        radioYesNo  = itemView.findViewById(R.id.radioYesNo)
        yesButton   = itemView.findViewById(R.id.yesRadioBtn)
        noButton    = itemView.findViewById(R.id.noRadioBtn)

        radioYesNo!!.setOnCheckedChangeListener(this)
    }

    override fun showPDFClicked() {
        listener?.onShowPdfClick(ivShowPdf!!, selection)
    }

    /**
     * true checks Yes, and false checks No, because !false is true. Either way the group fires
     * onCheckedChanged, which refreshes checked and notifies the listener.
     */
    fun setChecked(checked: Boolean) {
        if (checked){
            yesButton!!.isChecked = checked
        }else{
            noButton!!.isChecked = !checked
        }
    }

    fun whichChecked(): String {
        return checked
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
            tvTitle?.visibility = View.VISIBLE
            val spanned: Spanned = HtmlCompat.fromHtml(selection.selection_text!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val spannedTrimmed = spanned.trim()
            // For position 2 the heading number is 3. Only an is_required value of 1 adds the
            // leading red asterisk.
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
        } else {
            tvTitle?.visibility = View.GONE
        }

        yesButton?.isEnabled = isEnable
        noButton?.isEnabled = isEnable
        radioYesNo?.isEnabled = isEnable
        ivShowPdf?.isEnabled = isEnable

        // A null or empty file_uri hides the PDF icon, so showPDFClicked is reachable only when a
        // file is set.
        if (selection.file_uri.isNullOrEmpty()) {
            ivShowPdf?.visibility = View.GONE
        } else {
            ivShowPdf?.visibility = View.VISIBLE
        }

        cbSkipSelection?.isEnabled = isEnable

        // Attached before isChecked is assigned, so binding can fire this listener immediately
        // when the skip state changes.
        cbSkipSelection?.setOnCheckedChangeListener { compoundButton, isSelectionRemoved ->
            listener?.onSkipSelectionCheckChange(compoundButton as CheckBox, selection, isSelectionRemoved)
            // Only the container follows the skip state. The radio controls go back to this call's
            // isEnable value.
            llMainLayout?.setEnabled(!isSelectionRemoved)
            yesButton?.setEnabled(isEnable)
            noButton?.setEnabled(isEnable)
            radioYesNo?.setEnabled(isEnable)
        }

        cbSkipSelection?.isChecked = isSkipSelection


        if (isSelectionRequiredDuringBooking){
            cbSkipSelection?.visibility = View.INVISIBLE
        }else{
            cbSkipSelection?.visibility = View.VISIBLE
        }
    }

    fun setOnCheckedChanged(listener: ISelectionsQuestionsListener?) {
        this.listener = listener
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // An unmatched id, such as the one reported after clearing the group, leaves checked at
        // its previous label before the listener is called.
        when (checkedId) {
            R.id.yesRadioBtn -> {
                checked = yesButton?.text.toString()
            }
            R.id.noRadioBtn -> {
                checked = noButton?.text.toString()
            }
        }

        listener?.onCheckedChanged(this, checked, selection)
    }
}
