/*
 * Binds one typed-answer selection row. setData fills the title, input type, stored answer and
 * skip checkbox, then reconnects the shared text watcher and listener, so only user edits reach
 * onTextChange. The skip checkbox and the enable flag together decide whether the field accepts
 * input, and toggling skip is also passed to the listener.
 */
package com.evlenia.android.features.booking.selections.views

import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText

import androidx.core.text.HtmlCompat

import com.evlenia.android.R
import com.evlenia.android.features.booking.selections.interfaces.ISelectionsQuestionsListener
import com.evlenia.android.features.properties.models.PropertySelectionModel
import com.evlenia.android.util.ExtensionMethods

/**
 * Row for a selection answered by typing: free text, or digits for a Number selection. Every edit
 * is reported to the listener as the selection's answer.
 */
class SelectionsTextView(itemView: View) : SelectionDefaultViewHolder(itemView) {
    private val etText: EditText? = itemView.findViewById(R.id.etText)

    /**
     * Created once per holder and reused across binds; setData removes it before setText and adds
     * it back afterwards, so it is never attached twice.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is reported as an empty answer.
            getListener()?.onTextChange(s?.toString() ?: "", getSelection())
        }
    }

    override fun showPDFClicked() {
        getListener()?.onShowPdfClick(getIvShowPdf()!!, getSelection())
    }

    fun setData(
        selection: PropertySelectionModel,
        answer: String?,
        isSkipSelection: Boolean,
        onTextChangeListener: ISelectionsQuestionsListener?,
        position: Int,
        isEnable: Boolean = true,
        isSelectionRequiredDuringBooking: Boolean = false
    ) {
        setSelection(selection)
        // Detached while the stored answer is filled in, so binding reports no edit.
        setListener(null)
        etText?.removeTextChangedListener(textWatcher)

        val description = HtmlCompat.fromHtml(selection.selection_text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
        // A required selection gets the red asterisk prefix. The label then counts from 1, so
        // position 0 shows the selection label followed by " 1: " and the description.
        val title = if (selection.is_required == 1) SpannableStringBuilder(ExtensionMethods.getTextWithRedAsteriskAtStart("")) else SpannableStringBuilder()
        title.append(itemView.context.getString(R.string.selection) + " ${position + 1}: ")
        title.append(description)
        getTvTitle()?.text = title
        getTvTotal()?.visibility = View.GONE

        // Number selections accept digits with a decimal point; every other type gets plain text
        // input.
        etText?.inputType = if (selection.type == PropertySelectionModel.PropertySelectionType.Number)
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        else
            InputType.TYPE_CLASS_TEXT
        etText?.setText(answer ?: "")
        etText?.isEnabled = isEnable && !isSkipSelection

        setListener(onTextChangeListener)
        etText?.addTextChangedListener(textWatcher)

        getIvShowPdf()?.isEnabled = isEnable
        getIvShowPdf()?.visibility = if (!selection.file_uri.isNullOrEmpty()) View.VISIBLE else View.GONE

        getCbSkipSelection()?.isEnabled = isEnable
        // This listener is installed before isChecked is set below, so a bind that changes the
        // checked state calls onSkipSelectionCheckChange and updates the enabled states.
        getCbSkipSelection()?.setOnCheckedChangeListener { checkBox, isChecked ->
            getListener()?.onSkipSelectionCheckChange(checkBox as CheckBox, selection, isChecked)
            getLlMainLayout()?.isEnabled = !isChecked
            etText?.isEnabled = isEnable && !isChecked
        }
        getCbSkipSelection()?.isChecked = isSkipSelection
        // INVISIBLE rather than GONE keeps the checkbox's space in the row when skipping is not
        // offered.
        getCbSkipSelection()?.visibility = if (isSelectionRequiredDuringBooking) View.INVISIBLE else View.VISIBLE
    }
}
