/*
 * Shows one single-choice question as a dropdown spinner in a RecyclerView row and reports the
 * chosen text back. setData stores the question and sets the HTML title and the required marker.
 * It then installs an adapter over the JSON-decoded choices, with this holder as the selection
 * listener, restores a saved answer and stores the outside listener. Selections reach
 * onItemSelected, which passes the text of each newly chosen position and the stored question to
 * that listener.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.PropertyQuestion
import com.evlenia.android.util.ExtensionMethods.appendRedAsterisk
import com.evlenia.android.util.ExtensionMethods.removeRedAsterisk
import com.wg.helperlibrary.views.AnyTextView

class PropertyQuestionAnswerSpinnerView(itemView: View) : RecyclerView.ViewHolder(itemView),
        AdapterView.OnItemSelectedListener {

    private var tvTitle: AnyTextView? = null
    private var singleSelectionSp: Spinner? = null

    /**
     * Last reported position; starting at -1 means the first selection, position 0 included, is
     * always reported.
     */
    private var spinnerPosition = -1

    private var listener: OnItemSelectedListener? = null

    /**
     * Assigned at the start of setData; onItemSelected reads it, so selection events expect
     * setData to have run first.
     */
    private lateinit var question: PropertyQuestion

    init {
        bindViews()
    }

    private fun bindViews() {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        singleSelectionSp = itemView.findViewById<Spinner>(R.id.singleSelectionSp)
    }


    fun setData(question: PropertyQuestion,
                answer: String?,
                onItemSelectedListener: OnItemSelectedListener?,
                isEnabled: Boolean) {
        this.question = question

        tvTitle?.text = HtmlCompat.fromHtml(question.questionText!!, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
        if (question.isRequired == 1) tvTitle?.appendRedAsterisk() else tvTitle?.removeRedAsterisk()

        if (question.choices != null && question.choices?.isNotEmpty()!!) {
            val choicesArray = Gson().fromJson(question.choices, Array<String>::class.java)
            val adapter = ArrayAdapter(itemView.context, android.R.layout.simple_spinner_dropdown_item, choicesArray.toList())
            singleSelectionSp!!.adapter = adapter
            singleSelectionSp!!.onItemSelectedListener = this

            // With a null answer the spinner keeps its default selection; when choices are null or
            // empty, no adapter is set at all.
            if (answer != null) {
                setSelectedItem(choicesArray.toList(), answer)
            }
        }

        singleSelectionSp?.isEnabled = isEnabled
        listener = onItemSelectedListener
    }

    /**
     * Every matching index calls setSelection, so with duplicate choices the last match wins; an
     * answer that is not in the list leaves the selection unchanged.
     */
    private fun setSelectedItem(choicesArray: List<String>, answer: String) {
        choicesArray.forEachIndexed { index, element ->
            if (element == answer)
                singleSelectionSp?.setSelection(index)
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Spinner can report the same position again; comparing with spinnerPosition passes a
        // position on only once in a row, so 2 then 2 reports once, while 2 then 0 reports twice.
        if (spinnerPosition != position) {
            spinnerPosition = position
            // The text comes from the row view, which is a TextView in the
            // simple_spinner_dropdown_item layout the adapter uses.
            listener?.onItemSelected((view as TextView).text.toString(), question)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    interface OnItemSelectedListener {
        fun onItemSelected(text: String, question: PropertyQuestion)
    }

}
