/*
 * Shows one single-choice question as a row of radio buttons in a RecyclerView list, and rebuilds
 * those buttons from the question's JSON choice list on every bind. setData sets the HTML title
 * and the required marker, clears and rebuilds the buttons, checks the button whose text equals
 * the saved answer, then stores the listener. Each button's handler reads the listener field only
 * when it fires, so it reports the selected text and the question to whichever listener the latest
 * setData stored.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.PropertyQuestion
import com.evlenia.android.util.ExtensionMethods.appendRedAsterisk
import com.evlenia.android.util.ExtensionMethods.removeRedAsterisk
import com.wg.helperlibrary.views.AnyTextView

class PropertyQuestionAnswerRadioView(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var tvTitle: AnyTextView? = null
    private var radioGroup: RadioGroup? = null

    private var listener: OnCheckChangeListener? = null

    init {
        bindViews()
    }

    private fun bindViews() {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        radioGroup = itemView.findViewById<RadioGroup?>(R.id.radioGroup)
    }


    fun setData(question: PropertyQuestion,
                answer: String?,
                onCheckChangeListener: OnCheckChangeListener?,
                isEnabled: Boolean) {
        tvTitle?.text = HtmlCompat.fromHtml(question.questionText!!, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
        if (question.isRequired == 1) tvTitle?.appendRedAsterisk() else tvTitle?.removeRedAsterisk()

        // Holders are recycled, so the buttons of the previously bound question are dropped before
        // new ones are added.
        radioGroup?.removeAllViews()
        if (question.choices != null && question.choices?.isNotEmpty()!!) {
            // choices holds a JSON string array, so ["Own","Rent"] becomes two buttons with
            // indices 0 and 1.
            val choicesArray = Gson().fromJson(question.choices, Array<String>::class.java)
            choicesArray.forEachIndexed { index, element ->
                radioGroup?.addView(createRadioButton(index, element, question, answer, isEnabled))
            }
        }

        this.listener = onCheckChangeListener
    }

    private fun createRadioButton(index: Int,
                                  text: String,
                                  question: PropertyQuestion,
                                  answer: String?,
                                  isEnabled: Boolean): View {
        val radioButton = RadioButton(itemView.context)
        // Adding 100 gives each button a distinct id within the group, which RadioGroup needs in
        // order to uncheck the others; index 2 gets id 102.
        radioButton.id = index + 100
        radioButton.text = text
        radioButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
        // Only the newly checked button reports; the button being unchecked fires with isChecked
        // false and is ignored.
        radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                listener?.onCheckChange(buttonView as RadioButton, buttonView.text.toString(), question)
            }
        }

        // The match is exact and case-sensitive, so a saved "own" does not check a button labelled
        // "Own"; a null answer checks nothing.
        if (text == answer) radioButton.isChecked = true
        radioButton.isEnabled = isEnabled

        return radioButton
    }

    interface OnCheckChangeListener {
        fun onCheckChange(view: RadioButton, text: String, question: PropertyQuestion)
    }

}
