/*
 * Renders one single-choice selection question as a RecyclerView row. setData writes the numbered
 * title, rebuilds a CustomSelectionsRadioGroup with one inflated row per choice, and connects the
 * PDF icon, the skip checkbox and check changes to the shared listener. A priced choice row shows
 * its actual amount, GST and total, and a checked priced choice writes its total cost into the
 * inherited tvTotal. setData must run before a PDF click, because showPDFClicked reads the
 * selection that setData stores.
 */
package com.evlenia.android.features.booking.selections.views

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.evlenia.android.R
import com.evlenia.android.features.booking.selections.interfaces.ISelectionsQuestionsListener
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.PropertySelectionModel
import com.evlenia.android.features.properties.models.PropertySelectionsChoiceModel
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.Util

class SelectionsRadioView(itemView: View) :
    SelectionDefaultViewHolder(itemView) {
    private var radioGroup: CustomSelectionsRadioGroup? = null

    /**
     * This runs after the base init, so tvTitle is looked up a second time here, and radioGroup is
     * the only new view.
     */
    init {
        bindViews()
    }


    private fun bindViews() {
        setTvTitle(itemView.findViewById(R.id.tvTitle))
        radioGroup = itemView.findViewById(R.id.radioGroup)
    }

    /**
     * This is reached only through the click listener that the base attached to a found ivShowPdf.
     * getSelection throws if setData has not run yet.
     */
    override fun showPDFClicked() {
        getListener()?.onShowPdfClick(getIvShowPdf()!!, getSelection())
    }

    /**
     * setData rebinds a recycled holder with new data. position is zero-based, so position 3 shows
     * "Selection 4: ". gst is passed on unchanged to the price helpers of each choice.
     */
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
        setSelection(selection)
        setListener(onCheckChangeListener)

        // selection_text may contain HTML. A null value becomes an empty description, and trim
        // removes the whitespace around the parsed text.
        val description: Spanned =
            HtmlCompat.fromHtml(
                selection.selection_text ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        val finalDescription = description.trim()

        // An is_required value of exactly 1 puts a red asterisk before the title. Any other value
        // gives the plain title.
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

        // The previous listener is detached before the group is cleared and rebuilt, so check
        // states set during the rebuild reach no listener.
        radioGroup?.setOnCheckedChangeListener(null)
        radioGroup?.removeAllViews()

        // Choices are added in list order. An empty list leaves the group with no buttons.
        if (selection.choices.isNotEmpty()) {
            for (i in selection.choices.indices) {
                radioGroup?.addCustomView(
                    createRadioButton(
                        selection.choices[i],
                        selection,
                        answer,
                        gst,
                        isEnable,
                        propertyData
                    )
                )
            }
        }

        // The listener is attached only after the rebuild, so it hears later checks. It forwards
        // the view found by checkedId, the text the group reports, and the selection captured from
        // this call.
        radioGroup?.setOnCheckedChangeListener(object :

            CustomSelectionsRadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(
                group: CustomSelectionsRadioGroup,
                checkedId: Int,
                text: String
            ) {
                getListener()?.onCheckChange(
                    group.findViewById(checkedId),
                    text,
                    selection
                )
            }
        })


        // The icon is visible only when file_uri is non-empty. isEnable false keeps it visible but
        // disables its click.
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

        // INVISIBLE hides the checkbox but keeps its space in the row, unlike GONE.
        if (isSelectionRequiredDuringBooking == true) {
            getCbSkipSelection()?.visibility = View.INVISIBLE
        } else {
            getCbSkipSelection()?.visibility = View.VISIBLE
        }

    }

    /**
     * Inflates one choice row using llMainLayout only for its layout params and does not attach
     * it. setData adds the returned view to the radio group.
     */
    private fun createRadioButton(
        choice: PropertySelectionsChoiceModel, selection: PropertySelectionModel,
        answer: String?,
        gstValue: Int,
        isEnable: Boolean,
        propertyData: Property?
    ): View {
        val radioButtonLayout = LayoutInflater.from(itemView.context).inflate(
            R.layout.view_radio_button_with_textviews_for_selection, getLlMainLayout(), false
        )
        val priceLayout: LinearLayoutCompat =
            radioButtonLayout.findViewById(R.id.priceLayout)
        val button: RadioButton = radioButtonLayout.findViewById(R.id.rb_general)
        val tvActualAmount: TextView = radioButtonLayout.findViewById(R.id.tvActualAmount)
        val tvGST: TextView = radioButtonLayout.findViewById(R.id.tvGST)
        val tvTotalAmount: TextView = radioButtonLayout.findViewById(R.id.tvTotalAmount)

        button.text = choice.name
        button.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))

        // A saved answer overrides the default choice. A choice counts as answered when its name
        // equals the answer, so a name inside another name does not match. A null name never
        // matches a non-empty answer.
        if (answer == null || answer.isEmpty()) {
            button.isChecked = choice.isDefaultChoice
        } else if (answer == choice.name) {
            button.isChecked = true
        } else {
            button.isChecked = choice.isDefaultChoice
        }
        button.isEnabled = isEnable


        // Prices are shown only when isPriceFound is true. All three amounts come from the
        // choice's own helpers with the same gstValue and are formatted with the property's data.
        if (choice.isPriceFound) {
            priceLayout.visibility = View.VISIBLE
            val strActualAmount = SpannableStringBuilder()
            strActualAmount.append(
                ExtensionMethods.boldTextSpan(
                    itemView.context.getString(R.string.actual_amount) + ": "
                )
            )
            strActualAmount.append(Util.formatPrice(choice.getActualAmount(gstValue), true, propertyData))
            tvActualAmount.text = strActualAmount

            val str = SpannableStringBuilder()
            str.append(
                ExtensionMethods.boldTextSpan(
                    itemView.context.getString(R.string.gst) + ": "
                )
            )
            str.append(Util.formatPrice(choice.gstValue(gstValue), true, propertyData))
            tvGST.text = str

            val str2 = SpannableStringBuilder()
            str2.append(
                ExtensionMethods.boldTextSpan(
                    itemView.context.getString(R.string.total_amount) + ": "
                )
            )
            str2.append(Util.formatPrice(choice.getTotalAmount(gstValue), true, propertyData))
            tvTotalAmount.text = str2

            // Choices are built in order, so the total shows the last checked priced choice. The
            // first priced choice clears it when unchecked.
            if (button.isChecked) {
                calculateTotalCost(choice, gstValue, propertyData)
            } else if (selection.choices.firstOrNull { it.isPriceFound } === choice) {
                getTvTotal()?.text = ""
            }
        } else {
            priceLayout.visibility = View.GONE
        }

        return radioButtonLayout
    }

    /**
     * The displayed total is the single given choice's getTotalAmount(gst), because totalCost
     * starts at 0 and adds only that one amount. For a non-priced choice the total is cleared.
     */
    private fun calculateTotalCost(choice: PropertySelectionsChoiceModel, gst: Int, propertyData: Property?) {
        var totalCost = 0f
        if (choice.isPriceFound) {
            totalCost += choice.getTotalAmount(gst)
            val str2 = SpannableStringBuilder()
            str2.append(ExtensionMethods.boldTextSpan("${itemView.context.getString(R.string.total_cost_colon)} "))
            str2.append(Util.formatPrice(totalCost, true, propertyData))
            getTvTotal()?.text = str2
        } else {
            getTvTotal()?.text = ""
        }
    }
}
