/*
 * Shows one selection question as a list of checkbox rows, and keeps a running total price for the
 * checked choices. setData sets the title, rebuilds one inflated row per choice through
 * createCheckBox, restores checked states and wires the listeners. Each checkbox toggle reports to
 * the shared listener, then reruns calculateTotalCost. calculateTotalCost walks the rows again and
 * matches each checked box back to its choice by label text. The skip checkbox disables the main
 * layout, and the fields not declared here (title, PDF button, skip box, total text, listener,
 * selection) come from SelectionDefaultViewHolder.
 */
package com.evlenia.android.features.booking.selections.views

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import com.google.gson.Gson
import com.evlenia.android.R
import com.evlenia.android.features.booking.selections.interfaces.ISelectionsQuestionsListener
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.PropertySelectionModel
import com.evlenia.android.features.properties.models.PropertySelectionsChoiceModel
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.Util

class SelectionCheckBoxView(itemView: View) : SelectionDefaultViewHolder(itemView) {

    /**
     * Holds one inflated row per choice. setData empties it and refills it on every call, so it
     * only ever shows rows for the current selection.
     */
    private var llCheckBoxes: LinearLayout? = null

    init {
        bindViews()
    }

    private fun bindViews() {
        // Assigns the title view held by the parent class, because setData writes the question
        // heading into it.
        tvTitle = itemView.findViewById(R.id.tvTitle)
        llCheckBoxes = itemView.findViewById(R.id.llCheckBoxes)
    }

    override fun showPDFClicked() {
        // The non-null assertion throws if the parent never bound ivShowPdf.
        listener?.onShowPdfClick(ivShowPdf!!, selection)
    }

    fun setData(
        selection: PropertySelectionModel,
        answer: String?,
        isSkipSelection: Boolean,
        onCheckChangeListener: ISelectionsQuestionsListener?,
        position: Int,
        gst: Int,
        propertyData: Property?,
        isEnable: Boolean = true,
        isSelectionRequiredDuringBooking: Boolean = false
    ) {
        this.selection = selection
        val selection_text = selection.selection_text
        // A null selection_text shows as an empty title. The HTML is trimmed so leading or trailing
        // blank lines do not pad the title.
        var selection_html_formatted: CharSequence = HtmlCompat.fromHtml(selection_text ?: "", 0)
        selection_html_formatted = selection_html_formatted.trim()
        // Required questions get a red asterisk before the heading. For position 2 the heading
        // reads the selection string, then " 3: ", then the trimmed HTML text.
        if (selection.is_required == 1) {

            val text = SpannableStringBuilder(ExtensionMethods.getTextWithRedAsteriskAtStart(""))
            //Append 'selection #' in spannable string builder
            text.append(
                itemView.context.getString(R.string.selection) + " " + (position + 1) + ": "
            )
            //append selection text in spannable string builder
            text.append(selection_html_formatted)
            tvTitle?.text = text
        } else {

            val text = SpannableStringBuilder()
            //Append 'selection #' in spannable string builder
            text.append(
                itemView.context.getString(R.string.selection) + " " + (position + 1) + ": "
            )
            //append selection text in spannable string builder
            text.append(selection_html_formatted)
            tvTitle?.text = text
        }
        //Clear Layout
        llCheckBoxes?.removeAllViews()
        // With no choices, no rows are added and the total is not recalculated, so the total view
        // keeps whatever text it had before.
        if (selection.choices.isNotEmpty()) {
            //Add a CheckBox view for each choice
            selection.choices.forEachIndexed { counter, choice ->
                llCheckBoxes?.addView(
                    createCheckBox(
                        counter,
                        choice,
                        selection,
                        answer,
                        gst,
                        isEnable,
                        propertyData
                    )
                )
            }

            // Runs once all rows are attached. Checks restored inside createCheckBox already ran
            // calculateTotalCost, but at that point only the earlier rows were in llCheckBoxes.
            calculateTotalCost(selection, gst, propertyData)
        }

        //Add listeners
        listener = onCheckChangeListener

        //Show IvPDf button
        ivShowPdf?.isEnabled = isEnable
        // The PDF button is shown only when a non-empty file_uri exists.
        if (!selection.file_uri.isNullOrEmpty()) {
            ivShowPdf?.visibility = View.VISIBLE
        } else {
            ivShowPdf?.visibility = View.GONE
        }

        /*
         *  Skip Selection Check Box
         */
        cbSkipSelection?.isEnabled = isEnable
        // The lambda is attached before isChecked is restored on the next line. If restoring the
        // skip state changes the box, it calls onSkipSelectionCheckChange and toggles
        // llMainLayout.
        cbSkipSelection?.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            listener?.onSkipSelectionCheckChange(compoundButton as CheckBox, selection, isChecked)
            llMainLayout?.isEnabled = !isChecked
        }

        cbSkipSelection?.isChecked = isSkipSelection

        if (isSelectionRequiredDuringBooking) {
            // INVISIBLE hides the skip box but keeps its space, so the row layout does not shift.
            cbSkipSelection?.visibility = View.INVISIBLE
        } else {
            cbSkipSelection?.visibility = View.VISIBLE
        }
    }

    /**
     * Creates the CheckBox view for a choice of the selection.
     */
    private fun createCheckBox(
        counter: Int,
        choice: PropertySelectionsChoiceModel,
        selection: PropertySelectionModel,
        answer: String?,
        gstValue: Int,
        isEnable: Boolean,
        propertyData: Property?
    ): View {

        //Inflate view for the check box inside llCheckBoxes
        val checkBoxLayout: View = LayoutInflater.from(itemView.context).inflate(
                R.layout.view_checkbox_with_textviews_for_selection, llMainLayout, false
            )

        val llPriceMain =
            checkBoxLayout.findViewById<LinearLayoutCompat>(R.id.priceLayout)
        val cbGeneral = checkBoxLayout.findViewById<AppCompatCheckBox>(R.id.cb_general)
        val tvActual = checkBoxLayout.findViewById<TextView>(R.id.tvActualAmount)
        val tvGst = checkBoxLayout.findViewById<TextView>(R.id.tvGST)
        val tvTotal = checkBoxLayout.findViewById<TextView>(R.id.tvTotalAmount)

        // The label must equal the choice name, because calculateTotalCost finds the choice by
        // comparing this text.
        cbGeneral.text = choice.name
        // changes textview color
        cbGeneral.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))

        // CheckBox Listener
        cbGeneral.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            listener?.onCheckChange(
                buttonView as CheckBox,
                buttonView.text.toString(),
                selection,
                isChecked
            )
            calculateTotalCost(selection, gstValue, propertyData)
        }

        //Set Check button if already selected as default
        if (answer != null && answer.isNotEmpty() && (if (ExtensionMethods.isJSONValid(answer)) Gson().fromJson(answer, Array<String>::class.java).contains(choice.name) else answer == choice.name)) {
            // A JSON answer is read as a string array and matched by membership, so ["Oak","Pine"]
            // checks both the Oak and Pine rows. Any other answer must equal the name exactly. The
            // change listener above fires for this restore.
            cbGeneral.isChecked = true
        } else if (answer.isNullOrEmpty() && choice.isDefaultChoice) {
            // A default choice is pre-checked only when no answer has been stored.
            cbGeneral.isChecked = true
        }
        // Disabling comes after the restore, so a locked question still shows its stored or
        // default checks.
        cbGeneral.isEnabled = isEnable

        // The actual, GST and total lines all come from the choice's own amount methods with the
        // same gstValue, formatted through the property's price settings.
        if (choice.isPriceFound) {
            llPriceMain.visibility = View.VISIBLE
            var text =
                SpannableStringBuilder(ExtensionMethods.boldTextSpan(itemView.context.getString(R.string.actual_amount) + ": "))
            text.append(Util.formatPrice(choice.getActualAmount(gstValue), true, propertyData))
            tvActual.text = text

            text = SpannableStringBuilder(ExtensionMethods.boldTextSpan(itemView.context.getString(R.string.gst) + ": "))
            text.append(Util.formatPrice(choice.gstValue(gstValue), true, propertyData))
            tvGst.text = text

            text = SpannableStringBuilder(ExtensionMethods.boldTextSpan(itemView.context.getString(R.string.total_amount) + ": "))
            text.append(Util.formatPrice(choice.getTotalAmount(gstValue), true, propertyData))
            tvTotal.text = text
        } else {
            llPriceMain.visibility = View.GONE
        }

        return checkBoxLayout
    }

    /**
     * Adds price of checked Chck Box and shows current total cost of selection on Ui.
     * @param selection PropertySelectionModel
     * @param gstValue Int
     * @param propertyData Property?
     */
    private fun calculateTotalCost(
        selection: PropertySelectionModel,
        gstValue: Int,
        propertyData: Property?
    ) {
        var totalCost: Float = 0f
        var updateVisible: Boolean = false
        // Only checkboxes that are direct children of a LinearLayout row are examined. A box
        // nested deeper would not count toward the total.
        llCheckBoxes?.children?.forEach {
            if (it is LinearLayout && it.childCount > 0) {
                it.children.forEach { view ->
                    if (view is AppCompatCheckBox && view.isChecked) {
                        // find returns the first choice with a matching name, so choices that
                        // share a name all contribute the first one's price.
                        val choice = selection.choices.find { view.text == it.name }
                        if (choice != null && choice.isPriceFound) {
                            updateVisible = true
                            // For example, two checked priced choices with totals 100 and 50 give
                            // 150. Checked choices without a price are skipped.
                            totalCost += choice.getTotalAmount(gstValue)
                        }
                    }
                }
            }
        }
        // updateVisible is true only if at least one checked choice has a price. Otherwise the
        // total text is cleared instead of showing zero.
        if (updateVisible) {
            val totalCostText = SpannableStringBuilder()
            totalCostText.append(ExtensionMethods.boldTextSpan(itemView.context.getString(R.string.total_cost_colon)))
            totalCostText.append(" ")
            totalCostText.append(Util.formatPrice(totalCost, true, propertyData))
            tvTotal?.text = totalCostText
        } else {
            tvTotal?.text = ""
        }
    }

}
