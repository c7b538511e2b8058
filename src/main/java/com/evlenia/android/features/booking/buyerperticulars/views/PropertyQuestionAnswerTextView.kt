/*
 * Shows a free-text question as a title plus an edit field and reports every edit together with
 * its question. setData detaches the shared TextWatcher, stores the listener and the question,
 * restores the saved answer, picks the input type, then reattaches the watcher. The watcher reads
 * the stored listener and question only when it fires, so after each bind, edits are reported
 * against the latest question.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.PropertyQuestion
import com.evlenia.android.util.ExtensionMethods.appendRedAsterisk
import com.evlenia.android.util.ExtensionMethods.removeRedAsterisk
import com.wg.helperlibrary.views.AnyEditTextView
import com.wg.helperlibrary.views.AnyTextView

class PropertyQuestionAnswerTextView(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var tvTitle: AnyTextView? = null
    private var etText: AnyEditTextView? = null
    /**
     * Input type from the layout, captured once so that non-number questions get it back after a
     * recycled holder was switched to phone input.
     */
    private var textInputType: Int = 0

    private var question: PropertyQuestion? = null

    private var onTextChangeListener: OnTextChangeListener? = null

    interface OnTextChangeListener {
        fun onTextChange(text: String, question: PropertyQuestion)
    }

    init {
        bindViews()
    }

    private fun bindViews() {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        etText = itemView.findViewById<AnyEditTextView?>(R.id.etText)
        textInputType = etText?.inputType ?: 0
    }

    fun setData(question: PropertyQuestion,
                answer: String?,
                onTextChangeListener: OnTextChangeListener,
                isEnabled: Boolean) {
        tvTitle?.text = HtmlCompat.fromHtml(question.questionText!!, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
        if (question.isRequired == 1) tvTitle?.appendRedAsterisk() else tvTitle?.removeRedAsterisk()
        // Detached before setText so that restoring the saved answer is not reported as a user
        // edit.
        etText?.removeTextChangedListener(myTextChangeListener)

        this.onTextChangeListener = onTextChangeListener
        this.question = question
        etText?.setText(answer)
        // Puts the cursor after the restored text; a null answer places it at 0.
        etText?.setSelection(answer?.length ?: 0)

        // 3 is the phone input type
        if (question.type == PropertyQuestion.QuestionType.Number.intVal) etText?.inputType = 3 else etText?.inputType = textInputType
        etText?.addTextChangedListener(myTextChangeListener)
        etText?.isEnabled = isEnabled
    }

    private val myTextChangeListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Nothing is reported until setData has stored a question.
            if (question != null) onTextChangeListener?.onTextChange(s.toString(), question!!)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

}
