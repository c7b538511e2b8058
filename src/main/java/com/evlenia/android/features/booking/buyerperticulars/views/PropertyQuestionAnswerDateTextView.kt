/*
 * Binds a date question in a RecyclerView row as a title and a date text that opens a picker when
 * enabled. setData stores the question and listener, shows the saved answer converted from
 * dd/MM/yyyy to MMM dd, yyyy, and sets up the picker. A picked date comes back through returnDate,
 * which shows it in display form and reports it to the listener in dd/MM/yyyy.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import android.view.View

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.PropertyQuestion
import com.evlenia.android.util.ExtensionMethods.appendRedAsterisk
import com.evlenia.android.util.ExtensionMethods.removeRedAsterisk
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyTextView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PropertyQuestionAnswerDateTextView(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private var tvTitle: AnyTextView? = null
    private var tvDate: AnyTextView? = null
    private var question: PropertyQuestion? = null
    private var onDateSelectListener: OnDateSelectListener? = null

    interface OnDateSelectListener {
        fun onDateSelected(
            text: String,
            question: PropertyQuestion
        )
    }

    /**
     * The picked date is formatted twice: once as MMM dd, yyyy for the text on screen, and once as
     * dd/MM/yyyy for the listener. Nothing is reported if no question has been bound yet.
     */
    private val returnDate = { date: Date ->
        val sdfDisplay = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        tvDate?.text = sdfDisplay.format(date)

        question?.let { question ->
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            onDateSelectListener?.onDateSelected(sdf.format(date), question = question)
        }

        Unit
    }

    init {
        bindViews()
    }

    private fun bindViews() {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        tvDate = itemView.findViewById(R.id.tvDate)
    }

    fun setData(
        question: PropertyQuestion,
        answer: String?,
        onDateSelectListener: OnDateSelectListener,
        isEnabled: Boolean
    ) {
        // These are stored on the holder because returnDate is created once per holder and must
        // report the question and listener of the current binding.
        this.question = question
        this.onDateSelectListener = onDateSelectListener

        tvTitle?.text = HtmlCompat.fromHtml(question.questionText!!, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()

        if (question.isRequired == 1) {
            tvTitle?.appendRedAsterisk()
        } else {
            tvTitle?.removeRedAsterisk()
        }

        // A null or empty answer is shown as it is, which clears any date left over from a
        // recycled row.
        if (!answer.isNullOrEmpty()) {
            tvDate?.text = Util.getDate(answer, "dd/MM/yyyy", "MMM dd, yyyy", false)
        } else {
            tvDate?.text = answer
        }

        if (isEnabled) {
            // The picker calls back into returnDate, which uses the question and listener stored
            // above.
            Util.setDatePickerOnTouch(tvDate, itemView.context, returnDate)
        } else {
            // An empty click listener stands in for the picker when disabled; an earlier touch
            // handler from a recycled enabled row is removed here.
            tvDate?.setOnTouchListener(null)
            tvDate?.setOnClickListener {  }
        }
    }
}
