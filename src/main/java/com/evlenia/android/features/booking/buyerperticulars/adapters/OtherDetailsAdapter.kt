/*
 * Fills a RecyclerView with one row per property question. Each question's type picks the row
 * layout and holder class, and the row is filled with the saved answer looked up by the question
 * id as a string. Every holder gets otherDetailsView and an enabled flag, which is the inverse of
 * the read-only setting. updateData and updateReadOnly change the list or the read-only state.
 * They refresh only when the adapter is attached and the RecyclerView is not in the middle of a
 * layout. setPropertyQuestions swaps the list without any refresh.
 */
package com.evlenia.android.features.booking.buyerperticulars.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.PropertyQuestion
import com.evlenia.android.features.booking.buyerperticulars.views.OtherDetailsView
import com.evlenia.android.features.booking.buyerperticulars.views.PropertyQuestionAnswerCheckBoxView
import com.evlenia.android.features.booking.buyerperticulars.views.PropertyQuestionAnswerDateTextView
import com.evlenia.android.features.booking.buyerperticulars.views.PropertyQuestionAnswerRadioView
import com.evlenia.android.features.booking.buyerperticulars.views.PropertyQuestionAnswerSpinnerView
import com.evlenia.android.features.booking.buyerperticulars.views.PropertyQuestionAnswerSwitchYesNoView
import com.evlenia.android.features.booking.buyerperticulars.views.PropertyQuestionAnswerTextView
import com.evlenia.android.features.booking.buyerperticulars.views.PropertyQuestionSwitchYesNoNAView

import java.util.Locale

/**
 * The answers map is read again on every bind, so entries changed elsewhere appear the next time
 * that row binds; a missing key binds as null.
 */
class OtherDetailsAdapter(
    private var propertyQuestions: List<PropertyQuestion>,
    val otherDetailsView: OtherDetailsView,
    val questionAnswer: HashMap<String, String?>,
    isReadOnly: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var recyclerView: RecyclerView? = null
    /**
     * True means holders are bound as editable.
     */
    private var isEnabled = !isReadOnly

    /**
     * viewType is the question's raw type from getItemViewType. Text and Number share one layout
     * and holder. YesNoNA and any unmatched type share view_switch_yes_no. YesNoNA gets the
     * three-state holder, and every other value, including an unknown one, gets the two-state
     * yes/no holder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == PropertyQuestion.QuestionType.Checkbox.intVal) {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_property_q_a_checkbox, viewGroup, false)
            PropertyQuestionAnswerCheckBoxView(v)
        } else if (viewType == PropertyQuestion.QuestionType.RadioSingleSelection.intVal) {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_property_q_a_radio, viewGroup, false)
            PropertyQuestionAnswerRadioView(v)
        } else if (viewType == PropertyQuestion.QuestionType.Spinner.intVal) {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_property_q_a_spinner, viewGroup, false)
            PropertyQuestionAnswerSpinnerView(v)
        } else if (viewType == PropertyQuestion.QuestionType.Text.intVal) {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_property_q_a_text, viewGroup, false)
            PropertyQuestionAnswerTextView(v)
        } else if (viewType == PropertyQuestion.QuestionType.Number.intVal) {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_property_q_a_text, viewGroup, false)
            PropertyQuestionAnswerTextView(v)
        } else if (viewType == PropertyQuestion.QuestionType.Date.intVal) {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_property_q_a_date, viewGroup, false)
            PropertyQuestionAnswerDateTextView(v)
        } else if (viewType == PropertyQuestion.QuestionType.YesNoNA.intVal) {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_switch_yes_no, viewGroup, false)
            PropertyQuestionSwitchYesNoNAView(v)
        } else {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_switch_yes_no, viewGroup, false)
            PropertyQuestionAnswerSwitchYesNoView(v)
        }
    }

    override fun getItemCount(): Int = propertyQuestions.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val q = propertyQuestions[position]
        if (viewHolder is PropertyQuestionAnswerCheckBoxView) {
            viewHolder.setData(q, questionAnswer[q.id.toString()], otherDetailsView, isEnabled)
        } else if (viewHolder is PropertyQuestionAnswerRadioView) {
            viewHolder.setData(q, questionAnswer[q.id.toString()], otherDetailsView, isEnabled)
        } else if (viewHolder is PropertyQuestionAnswerSpinnerView) {
            viewHolder.setData(q, questionAnswer[q.id.toString()], otherDetailsView, isEnabled)
        } else if (viewHolder is PropertyQuestionAnswerTextView) {
            viewHolder.setData(q, questionAnswer[q.id.toString()], otherDetailsView, isEnabled)
        } else if (viewHolder is PropertyQuestionAnswerDateTextView) {
            viewHolder.setData(q, questionAnswer[q.id.toString()], otherDetailsView, isEnabled)
        } else if (viewHolder is PropertyQuestionSwitchYesNoNAView) {
            viewHolder.setTitle(q, isEnabled)
            viewHolder.setOnCheckedChanged(otherDetailsView)
            // Any non-null answer, even an empty string, goes to setChecked; only a null or
            // missing answer clears the selection.
            if (questionAnswer[q.id.toString()] != null) {
                viewHolder.setChecked(questionAnswer[q.id.toString()]!!)
            } else {
                viewHolder.clearChecked()
            }
        } else if (viewHolder is PropertyQuestionAnswerSwitchYesNoView) {
            viewHolder.setTitle(q, isEnabled)
            viewHolder.setOnCheckedChanged(otherDetailsView)
            // A null or empty answer clears the switch. Otherwise the answer is compared to "YES"
            // ignoring case, so "yes" gives true and "No" or "maybe" gives false.
            if (!TextUtils.isEmpty(questionAnswer[q.id.toString()])) {
                viewHolder.setChecked(questionAnswer[q.id.toString()]?.uppercase(Locale.ROOT) == "YES")
            } else {
                viewHolder.clearChecked()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return this.propertyQuestions[position].type
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so the update methods can check isComputingLayout before notifying.
        this.recyclerView = recyclerView
    }

    fun getPropertyQuestions(): List<PropertyQuestion> {
        return propertyQuestions
    }

    /**
     * No notify is issued here; the caller must refresh the list.
     */
    fun setPropertyQuestions(propertyQuestions: List<PropertyQuestion>) {
        this.propertyQuestions = propertyQuestions
    }

    /**
     * Notifying while the RecyclerView is computing a layout would throw. In that case, or before
     * attachment, the new list and flag are only stored and take effect on later binds.
     */
    fun updateData(questionstoDisplay: ArrayList<PropertyQuestion>, isReadOnly: Boolean) {
        propertyQuestions = questionstoDisplay
        isEnabled = !isReadOnly
        recyclerView?.let { if(!it.isComputingLayout) notifyDataSetChanged() }
    }

    fun updateReadOnly(isReadOnly: Boolean) {
        isEnabled = !isReadOnly
        recyclerView?.let { if(!it.isComputingLayout) notifyDataSetChanged() }
    }
}
