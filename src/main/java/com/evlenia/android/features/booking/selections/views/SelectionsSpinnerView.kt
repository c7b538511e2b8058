/*
 * Renders one selection question as a dropdown row. setData writes the numbered title, fills the
 * Spinner with the selection's choices, restores a saved answer, and connects the PDF icon and the
 * skip checkbox. The holder is itself the Spinner's item-selected listener. It forwards each
 * picked item's displayed text, together with the current selection, to the shared listener.
 */
package com.evlenia.android.features.booking.selections.views

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.evlenia.android.R
import com.evlenia.android.features.booking.selections.interfaces.ISelectionsQuestionsListener
import com.evlenia.android.features.properties.models.PropertySelectionModel
import com.evlenia.android.features.properties.models.PropertySelectionsChoiceModel
import com.evlenia.android.util.ExtensionMethods

class SelectionsSpinnerView(itemView: View) :
    SelectionDefaultViewHolder(itemView), AdapterView.OnItemSelectedListener {
    private var singleSelectionSp: Spinner? = null

    /**
     * This runs after the base init has bound the shared views, so singleSelectionSp is the only
     * new view.
     */
    init {
        bindViews()
    }


    private fun bindViews() {
        setTvTitle(itemView.findViewById(R.id.tvTitle))
        singleSelectionSp = itemView.findViewById(R.id.singleSelectionSp)
    }

    override fun showPDFClicked() {
        getListener()?.onShowPdfClick(getIvShowPdf()!!, getSelection())
    }

    /**
     * position is zero-based, so position 0 shows "Selection 1: ". When the choices list is empty,
     * the adapter is not replaced, so a recycled Spinner keeps the adapter it had before.
     */
    fun setData(
        selection: PropertySelectionModel,
        answer: String?,
        isSkipSelection: Boolean,
        onItemSelectedListener: ISelectionsQuestionsListener?,
        position: Int,
        isEnable: Boolean = true,
        isSelectionRequiredDuringBooking: Boolean = false
    ) {
        setSelection(selection)

        val description: Spanned =
            HtmlCompat.fromHtml(
                selection.selection_text ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        val finalDescription = description.trim()

        if (selection.is_required == 1) {
            val str = SpannableStringBuilder(ExtensionMethods.getTextWithRedAsteriskAtStart(""))
            str.append(itemView.context.getString(R.string.selection) + " ${position + 1}: ")
            str.append(finalDescription)
            getTvTitle()?.text = str
        } else {
            val str = SpannableStringBuilder()
            str.append(itemView.context.getString(R.string.selection) + " ${position + 1}: ")
            str.append(finalDescription)
            getTvTitle()?.text = str
        }

        if (selection.choices.isNotEmpty()) {
            // The ArrayAdapter displays each choice through its toString. With no restored answer,
            // the Spinner stays on its default first item.
            singleSelectionSp!!.adapter = ArrayAdapter(
                itemView.context,
                android.R.layout.simple_spinner_dropdown_item,
                selection.choices
            )
            singleSelectionSp!!.onItemSelectedListener = this
            // When the answer is null, the default item stays selected. An answer that matches no
            // choice name also changes nothing.
            answer?.let {
                setSelectedItem(selection.choices, it)
            }
        }

        singleSelectionSp?.isEnabled = isEnable
        setListener(onItemSelectedListener)

        getIvShowPdf()?.isEnabled = isEnable
        if (!selection.file_uri.isNullOrEmpty()) {
            getIvShowPdf()?.visibility = View.VISIBLE
        } else {
            getIvShowPdf()?.visibility = View.GONE
        }

        getCbSkipSelection()?.isEnabled = isEnable
        // The listener is set before isChecked, so restoring isSkipSelection notifies the listener
        // and toggles llMainLayout. If the box already holds that value, no callback fires.
        getCbSkipSelection()?.setOnCheckedChangeListener { checkBox, isChecked ->
            getListener()?.onSkipSelectionCheckChange(checkBox as CheckBox, selection, isChecked)
            getLlMainLayout()?.isEnabled = !isChecked
        }


        getCbSkipSelection()?.isChecked = isSkipSelection

        if(isSelectionRequiredDuringBooking == true) {
            getCbSkipSelection()?.visibility = View.INVISIBLE
        } else {
            getCbSkipSelection()?.visibility = View.VISIBLE
        }


    }

    /**
     * Compares each choice name with the answer by equality. When several names match, the last
     * match wins, because each match calls setSelection again.
     */
    private fun setSelectedItem(choicesArray: List<PropertySelectionsChoiceModel>, answer: String) {
        choicesArray.forEachIndexed { index, item ->
            if (item.name == answer) {
                singleSelectionSp?.let {
                    it.setSelection(index)
                }
            }
        }
    }

    /**
     * Sends the text of the picked row's TextView, inflated from simple_spinner_dropdown_item,
     * together with the selection stored by setData.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        getListener()?.onItemSelected((view as TextView).text.toString(), getSelection())
    }

    /**
     * Nothing is reported when the Spinner is left with no selected item.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }


}
