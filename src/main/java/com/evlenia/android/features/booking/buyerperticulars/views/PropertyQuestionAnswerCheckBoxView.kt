/*
 * Binds one multiple-choice question in a RecyclerView row as a title and a column of checkboxes.
 * setData rebuilds the checkboxes from the question's JSON array of choices and checks those found
 * in the saved answer. It then stores the listener, which each box's change handler looks up when
 * it fires rather than when it is created.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.PropertyQuestion
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ExtensionMethods.appendRedAsterisk
import com.evlenia.android.util.ExtensionMethods.removeRedAsterisk
import com.wg.helperlibrary.views.AnyTextView

class PropertyQuestionAnswerCheckBoxView(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var tvTitle: AnyTextView? = null
    private var llCheckBoxes: LinearLayout? = null
    private var listener: OnCheckChangeListener? = null

    interface OnCheckChangeListener{
        fun onCheckChange(
            view: CheckBox,
            text: String,
            question: PropertyQuestion,
            isChecked: Boolean
        )
    }

    init {
        bindViews()
    }

    private fun bindViews() {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        llCheckBoxes = itemView.findViewById(R.id.llCheckBoxes)
    }

    fun setData(
        question: PropertyQuestion,
        answer: String?,
        onCheckChangeListener: OnCheckChangeListener?,
        isEnabled: Boolean
    ) {
        // questionText must be non-null. Its HTML is rendered and the surrounding whitespace is
        // trimmed.
        tvTitle?.text = HtmlCompat.fromHtml(question.questionText!!, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()

        // An isRequired value of 1 marks the question as required. Any other value clears an
        // asterisk that a recycled row may still carry.
        if (question.isRequired == 1) {
            tvTitle?.appendRedAsterisk()
        } else {
            tvTitle?.removeRedAsterisk()
        }

        // Boxes from an earlier binding of this recycled row are cleared before the new ones are
        // added.
        llCheckBoxes?.removeAllViews()

        if (!question.choices.isNullOrEmpty()) {
            // choices is a JSON array of strings, so ["Yes","No"] gives two boxes in that order.
            val choices: Array<String> = Gson().fromJson(question.choices, Array<String>::class.java)

            choices.forEachIndexed { index, choice ->
                llCheckBoxes?.addView(createCheckBox(index, choice, question, answer, isEnabled))
            }
        }

        listener = onCheckChangeListener
    }

    private fun createCheckBox(index: Int, text: String, question: PropertyQuestion, answer: String?, isEnabled: Boolean): View {
        val checkBox = CheckBox(itemView.context)
        checkBox.text = text
        checkBox.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
        // The handler reports the box's own text as the choice, along with the question captured
        // when the box was created.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.onCheckChange(
                view = buttonView as CheckBox,
                question = question,
                text = buttonView.text.toString(),
                isChecked = isChecked
            )
        }

        if (!answer.isNullOrEmpty()) {
            // A JSON answer is read as its list of checked choices, any other answer as one whole
            // choice, so answer ["Option 10"] checks "Option 10" and not "Option 1".
            if (if (ExtensionMethods.isJSONValid(answer)) Gson().fromJson(answer, Array<String>::class.java).contains(text) else answer == text) {
                checkBox.isChecked = true
            }
        }

        // A disabled box still shows its checked state but cannot be toggled.
        checkBox.isEnabled = isEnabled

        return checkBox
    }
}
