/*
 * Shows a yes/no question as two radio buttons in one RadioGroup and reports the chosen label. The
 * holder listens to its own group from construction. setTitle stores the question, shows or hides
 * the title and enables the buttons, and it must run before any check change, because the handler
 * passes that lateinit question on. setChecked, clearChecked and setOnCheckedChanged let the
 * adapter restore state and attach a listener; each group change updates checked and forwards its
 * uppercased form.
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

class PropertyQuestionAnswerSwitchYesNoView(itemView: View) : RecyclerView.ViewHolder(itemView), RadioGroup.OnCheckedChangeListener {

    private var callback: OnCheckedChangeListener? = null

    private var tvTitle: AnyTextView? = null

    private var radioYesNo: RadioGroup? = null
    private var yesButton: RadioButton? = null
    private var noButton: RadioButton? = null

    private lateinit var propertyQuestion: PropertyQuestion

    /**
     * Label of the checked button as shown, or empty when neither is checked; whichChecked returns
     * it without uppercasing.
     */
    private var checked: String = ""

    fun setChecked(checked: Boolean) {
        // true checks the yes button and false checks the no button; the group then unchecks the
        // other one and onCheckedChanged runs.
        if (checked) yesButton!!.isChecked = checked else noButton!!.isChecked = !checked
    }

    fun whichChecked(): String {
        return checked
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: PropertyQuestionAnswerSwitchYesNoView,
                             checked: String,
                             propertyQuestion: PropertyQuestion)
    }

    init {
        bindViews()
    }

    private fun bindViews() {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        radioYesNo = itemView.findViewById(R.id.radioYesNo)
        yesButton = itemView.findViewById(R.id.yesRadioBtn)
        noButton = itemView.findViewById(R.id.noRadioBtn)
        radioYesNo!!.setOnCheckedChangeListener(this)
    }

    fun setTitle(propertyQuestion: PropertyQuestion, isEnabled: Boolean) {
        this.propertyQuestion = propertyQuestion
        // A question with no text hides the title row instead of showing empty text.
        if (propertyQuestion.questionText != null) {
            tvTitle?.visibility = View.VISIBLE
            tvTitle?.text = HtmlCompat.fromHtml(propertyQuestion.questionText!!, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
            if (propertyQuestion.isRequired == 1) tvTitle?.appendRedAsterisk() else tvTitle?.removeRedAsterisk()
        } else tvTitle?.visibility = View.GONE

        yesButton?.isEnabled = isEnabled
        noButton?.isEnabled = isEnabled
    }

    fun clearChecked() {
        // Clearing also fires onCheckedChanged, so the listener receives an empty string.
        radioYesNo?.clearCheck()
    }

    fun setOnCheckedChanged(listener: OnCheckedChangeListener?) {
        this.callback = listener
    }


    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The answer comes from the buttons' state and labels, not from checkedId.
        checked = if (yesButton?.isChecked == true) yesButton?.text.toString()
        else if (noButton?.isChecked == true) noButton?.text.toString()
        else ""

        // Uppercased with Locale.ROOT so the result does not depend on the device language; "Yes"
        // becomes "YES".
        callback?.onCheckedChanged(this, checked.uppercase(Locale.ROOT), propertyQuestion)
    }

}
