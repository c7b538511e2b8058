/*
 * Binds a three-answer radio question and reports each change. setTitle has to run first, because
 * it stores the question that onCheckedChanged needs before it reports anything. setChecked and
 * clearChecked then change the group, and every change goes through onCheckedChanged, which
 * records the checked label and passes it upper-cased to the listener. whichChecked returns the
 * last recorded label in the same form.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.PropertyQuestion
import com.evlenia.android.util.ExtensionMethods.appendRedAsterisk
import com.evlenia.android.util.ExtensionMethods.removeRedAsterisk
import com.wg.helperlibrary.views.AnyTextView
import java.util.Locale

/**
 * Row holder for a question answered Yes, No or N/A with three radio buttons in one group. The
 * answer is the checked button's label in upper case (e.g. "YES"), and a stored answer checks the
 * button whose label matches it, ignoring case.
 */
class PropertyQuestionSwitchYesNoNAView(itemView: View) : RecyclerView.ViewHolder(itemView), RadioGroup.OnCheckedChangeListener {

    /**
     * With no listener set, changes are still recorded for whichChecked.
     */
    private var callback: OnCheckedChangeListener? = null

    private val tvTitle: AnyTextView? = itemView.findViewById(R.id.tvTitle)
    private val radioYesNo: RadioGroup? = itemView.findViewById(R.id.radioYesNo)
    private val yesButton: RadioButton? = itemView.findViewById(R.id.yesRadioBtn)
    private val noButton: RadioButton? = itemView.findViewById(R.id.noRadioBtn)
    private val naButton: RadioButton? = itemView.findViewById(R.id.naRadioBtn)

    private var propertyQuestion: PropertyQuestion? = null

    /**
     * Holds the checked button's label as displayed, or empty when none is checked. Only
     * onCheckedChanged updates it.
     */
    private var checked: String = ""

    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: PropertyQuestionSwitchYesNoNAView?, checked: String, propertyQuestion: PropertyQuestion)
    }

    init {
        // The layout is shared with the two-answer row, so the N/A button is shown here.
        naButton?.visibility = View.VISIBLE
        radioYesNo?.setOnCheckedChangeListener(this)
    }

    fun setTitle(propertyQuestion: PropertyQuestion, isEnabled: Boolean) {
        this.propertyQuestion = propertyQuestion
        if (propertyQuestion.questionText != null) {
            tvTitle?.visibility = View.VISIBLE
            // The question text is parsed as HTML and trimmed, so tags render and whitespace
            // around the markup is dropped.
            tvTitle?.text = HtmlCompat.fromHtml(propertyQuestion.questionText!!, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
            // The asterisk is removed as well as added, because a recycled holder may still carry
            // it from an earlier question.
            if (propertyQuestion.isRequired == 1) tvTitle?.appendRedAsterisk() else tvTitle?.removeRedAsterisk()
        } else tvTitle?.visibility = View.GONE

        // Disabling the buttons blocks the user only; setChecked can still change the answer.
        yesButton?.isEnabled = isEnabled
        noButton?.isEnabled = isEnabled
        naButton?.isEnabled = isEnabled
    }

    fun setChecked(answer: String) {
        // Matches by label, so the answer "yes" checks a button labelled "Yes", and an unknown or
        // empty answer clears the group. Whenever the checked state actually changes, the group
        // listener fires, so the callback also sees changes made in code.
        val button = listOf(yesButton, noButton, naButton).firstOrNull { it?.text?.toString().equals(answer, ignoreCase = true) }
        if (button != null) button.isChecked = true else radioYesNo?.clearCheck()
    }

    fun clearChecked() {
        radioYesNo?.clearCheck()
    }

    fun whichChecked(): String {
        // Locale.ROOT keeps the upper-casing the same whatever the device language, so a Turkish
        // locale gives no dotted capital I.
        return checked.uppercase(Locale.ROOT)
    }

    fun setOnCheckedChanged(listener: OnCheckedChangeListener?) {
        this.callback = listener
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The buttons are read instead of checkedId, so a cleared group (checkedId -1) yields an
        // empty string.
        checked = listOf(yesButton, noButton, naButton).firstOrNull { it?.isChecked == true }?.text?.toString() ?: ""
        // Before setTitle there is no question, so the change is recorded but not reported.
        val question = propertyQuestion ?: return
        callback?.onCheckedChanged(this, checked.uppercase(Locale.ROOT), question)
    }
}
