/*
 * Shows a buyer's property questions as a vertical list, keeps their answers, and reports them as
 * validation errors or a JSON string. setViews loads answers from a saved booking and from
 * preAnswers, filters and sorts the property's questions for this buyer, then calls updateViews.
 * updateViews decides which questions are visible and builds or refreshes the OtherDetailsAdapter.
 * Each answer view reports back through one of the listener overrides, which writes to the
 * questionAnswer map and, when the question has child questions, reruns updateViews so children
 * appear or hide. setViews must run first, because validateFields and getQuestionAnswerJson both
 * start from the visible list it builds.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.agents.eoi.models.PropertyQuestion
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyerperticulars.adapters.OtherDetailsAdapter
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.util.Constants
import com.evlenia.android.util.ExtensionMethods
import org.json.JSONObject

/**
 * Implements a change listener for each kind of answer view, and every override stores the new
 * answer and may refresh which questions are visible.
 */
class OtherDetailsView : LinearLayout, PropertyQuestionSwitchYesNoNAView.OnCheckedChangeListener,
    PropertyQuestionAnswerRadioView.OnCheckChangeListener, PropertyQuestionAnswerSpinnerView.OnItemSelectedListener,
    PropertyQuestionAnswerCheckBoxView.OnCheckChangeListener, PropertyQuestionAnswerTextView.OnTextChangeListener,
    PropertyQuestionAnswerSwitchYesNoView.OnCheckedChangeListener, PropertyQuestionAnswerDateTextView.OnDateSelectListener {

    /**
     * Holds what inflate returns, and since the layout is attached to this view as root, that is
     * this view itself.
     */
    private var mView: View? = null
    private var rvOtherDetails: RecyclerView? = null
    private var otherDetailsAdapter: OtherDetailsAdapter? = null
    /**
     * The property's questions that pass filterQuestions, sorted by order, or null until setViews
     * runs or when the property has none. Parent and child lookups in getQuestionAnswerJson and
     * checkChildQuestionsAndUpdateViews also go through this list.
     */
    private var propertyQuestions: ArrayList<PropertyQuestion>? = null
    /**
     * Answers keyed by the question id as a string, where a null or empty value counts as
     * unanswered. Checkbox answers are kept as a JSON array string such as ["A","B"]. This same
     * map is passed to the adapter when the adapter is created.
     */
    private val questionAnswer: HashMap<String, String?> = HashMap()
    /**
     * Checked choices of checkbox questions, keyed by the integer id and kept in step with the
     * JSON text in questionAnswer. When a list is not empty, it is what parent-child matching
     * uses.
     */
    private val multipleQuestionAnswer: HashMap<Int, MutableList<String>> = HashMap()
    /**
     * The visible subset of propertyQuestions, rebuilt in place by updateViews, and the starting
     * point for validation and JSON output.
     */
    private val questionstoDisplay: ArrayList<PropertyQuestion> = ArrayList()
    /**
     * Stored so that an adapter created later starts in the current mode.
     */
    private var isReadOnly = false

    /**
     * Every constructor inflates the layout and binds the list, so the view is ready whether it is
     * built from code or from XML.
     */
    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        initLayout(context)
    }


    /**
     * Returns an empty map when every visible required question has a non-empty answer. Otherwise
     * it returns a single "error" entry for the first failing question in display order: the
     * localized prompt, a newline, then the question text with HTML stripped and trimmed. Hidden
     * child questions are never checked, even when they are required.
     */
    fun validateFields(): HashMap<String, String> {
        val errorFields = HashMap<String, String>()
        for (question in questionstoDisplay) {
            val answer = questionAnswer[question.id.toString()]
            if ((answer == null || answer.isEmpty()) && question.isRequired == 1) {
                val error = resources.getString(R.string.please_answer_the_question)
                val errorTitle = HtmlCompat.fromHtml(question.questionText ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
                errorFields["error"] = "$error\n$errorTitle"
                break
            }
        }
        return errorFields
    }

    /**
     * Builds a JSON object mapping question id to answer text, where every visible question
     * appears and gets "" when unanswered. Answers left over for questions that are not shown are
     * handled in the second pass below.
     */
    fun getQuestionAnswerJson(): String {
        val questionAnswerJson = HashMap<String, String>()
        // Works on a copy so that removing the visible ids leaves questionAnswer unchanged, and
        // the keys that remain afterwards belong to questions not on display.
        val tempQuestionAnswer = HashMap<String, String?>(questionAnswer)
        questionstoDisplay.forEach { question ->
            questionAnswerJson[question.id.toString()] = tempQuestionAnswer[question.id.toString()] ?: ""
            tempQuestionAnswer.remove(question.id.toString())
        }
        // A leftover id is dropped when its question is not in propertyQuestions, and a top-level
        // one keeps its answer. A child is written only when its parent has a non-empty answer,
        // using the same matching rule as updateViews: it gets its own answer when the rule holds,
        // otherwise "". Ids whose parent is unanswered, or whose comparison is not null, empty,
        // "==" or "!=", are left out.
        tempQuestionAnswer.keys.forEach { questionId ->
            val question = (propertyQuestions ?: arrayListOf()).find { it.id.toString() == questionId }
            if (question != null) {
                if (question.parentQuestionId == 0) {
                    questionAnswerJson[questionId] = tempQuestionAnswer[questionId] ?: ""
                } else {
                    if (question.parentQuestionAnswerComparison == null || question.parentQuestionAnswerComparison == "" || question.parentQuestionAnswerComparison == "==") {
                        if (!TextUtils.isEmpty(questionAnswer[question.parentQuestionId.toString()])) {
                            // When the parent has checked values, the match succeeds if any
                            // checked value equals any of parentQuestionAnswers ignoring case. For
                            // example, checked ["Rent","Own"] matches ["own"].
                            if (multipleQuestionAnswer[question.parentQuestionId]?.isNotEmpty() == true) {
                                val answer = multipleQuestionAnswer[question.parentQuestionId]?.find { question.parentQuestionAnswers.any { me -> me.equals(it, true) } }
                                if (answer != null) {
                                    questionAnswerJson[question.id.toString()] = tempQuestionAnswer[question.id.toString()] ?: ""
                                } else {
                                    questionAnswerJson[question.id.toString()] = ""
                                }
                            } else {
                                // For a single-answer parent, the match succeeds when its answer
                                // equals one of parentQuestionAnswers ignoring case. For example,
                                // "YES" matches ["yes"].
                                val answer = question.parentQuestionAnswers.find { questionAnswer[question.parentQuestionId.toString()].equals(it, true) }
                                if (answer != null) {
                                    questionAnswerJson[question.id.toString()] = tempQuestionAnswer[question.id.toString()] ?: ""
                                } else {
                                    questionAnswerJson[question.id.toString()] = ""
                                }
                            }
                        }
                    } else if (question.parentQuestionAnswerComparison == "!=") {
                        if (!TextUtils.isEmpty(questionAnswer[question.parentQuestionId.toString()])) {
                            if (multipleQuestionAnswer[question.parentQuestionId]?.isNotEmpty() == true) {
                                val answer = multipleQuestionAnswer[question.parentQuestionId]?.find { question.parentQuestionAnswers.any { me -> me.equals(it, true) } }
                                if (answer == null) {
                                    questionAnswerJson[question.id.toString()] = tempQuestionAnswer[question.id.toString()] ?: ""
                                } else {
                                    questionAnswerJson[question.id.toString()] = ""
                                }
                            } else {
                                val answer = question.parentQuestionAnswers.find { questionAnswer[question.parentQuestionId.toString()].equals(it, true) }
                                if (answer == null) {
                                    questionAnswerJson[question.id.toString()] = tempQuestionAnswer[question.id.toString()] ?: ""
                                } else {
                                    questionAnswerJson[question.id.toString()] = ""
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every value was defaulted to "" above, so the JSON never holds null, and an unanswered
        // question shows up as "".
        return JSONObject(questionAnswerJson).toString()
    }

    /**
     * Inflates the layout into this view, then binds the list. If inflation fails, the error is
     * only logged and bindViews still runs; with no list found, the later adapter calls do
     * nothing.
     */
    private fun initLayout(context: Context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            mView = layoutInflater.inflate(R.layout.view_booking_buyer_other_details, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
        bindViews()
    }

    private fun bindViews() {
        // inflate attached the layout to this view, so the list is found here, and it gets a
        // vertical manager with one question per row.
        rvOtherDetails = findViewById(R.id.rvOtherDetails)
        rvOtherDetails?.layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
    }

    /**
     * Loads answers, filters the questions, then builds the visible list. Saved booking answers
     * are applied first and preAnswers second, so a preAnswer for the same id replaces the saved
     * one. The id selects which buyer's saved answers apply, and with a null id none are taken.
     * Calling this again adds to the existing answers rather than clearing them.
     */
    fun setViews(property: Property?, id: Int?, entityType: Int, group: ArrayList<Int?>? = null, phaseType: Int? = null, preAnswers: HashMap<String, String>? = null, currentBuyerOrder: Int? = null, identityType: String? = null, booking: Booking? = null) {
        booking?.eoi?.questionAnswer?.forEachIndexed { index, it ->
            if (id != null && it.buyerId == id) {
                val answerJson = it.propertyQuestionId.toString()
                val answerJsonText = it.answerText
                // A saved answer for this buyer with a null answerText is stored as unanswered.
                questionAnswer[answerJson] = answerJsonText
                val question = property?.propertyQuestions?.find { question -> question.id == it.propertyQuestionId }
                // Checkbox answers also fill multipleQuestionAnswer. A JSON answer is parsed as an
                // array of strings, and its text is kept as is. A plain value is accepted only
                // when it is one of the question's JSON choices; it is then wrapped as a one-item
                // list and questionAnswer is rewritten as JSON, so "Own" becomes ["Own"]. A plain
                // value that is not among the choices stays as raw text with no checked list.
                if (question != null && question.type == PropertyQuestion.QuestionType.Checkbox.intVal) {
                    if (it.answerText != null && it.answerText!!.isNotEmpty()) {
                        if (it.answerText != null && ExtensionMethods.isJSONValid(it.answerText!!)) {
                            multipleQuestionAnswer[question.id!!] = Gson().fromJson(it.answerText, Array<String>::class.java).toMutableList()
                        } else {
                            if (!question.choices.isNullOrEmpty() && question.choices!!.isNotEmpty() && ExtensionMethods.isJSONValid(question.choices!!)) {
                                val questionChoices = Gson().fromJson(question.choices, Array<String>::class.java).toList()
                                if (questionChoices.contains(it.answerText!!)) {
                                    multipleQuestionAnswer[question.id!!] = mutableListOf<String>().apply { add(it.answerText!!) }
                                    questionAnswer[question.id.toString()] = Gson().toJson(multipleQuestionAnswer[question.id!!])
                                }
                            }
                        }
                    }
                }
            }
        }

        preAnswers?.keys?.forEach { questionId ->
            questionAnswer[questionId] = preAnswers[questionId]
            val question = property?.propertyQuestions?.find { question -> question.id.toString() == questionId }
            // Same handling as for saved answers, except that a plain non-JSON value is wrapped
            // into a one-item list without being checked against the choices.
            if (question != null && question.type == PropertyQuestion.QuestionType.Checkbox.intVal) {
                if (preAnswers[questionId] != null && preAnswers[questionId]!!.isNotEmpty()) {
                    if (preAnswers[questionId] != null && ExtensionMethods.isJSONValid(preAnswers[questionId]!!)) {
                        multipleQuestionAnswer[question.id!!] = Gson().fromJson(preAnswers[questionId], Array<String>::class.java).toMutableList()
                    } else {
                        multipleQuestionAnswer[question.id!!] = mutableListOf<String>().apply { add(preAnswers[questionId]!!) }
                        questionAnswer[question.id.toString()] = Gson().toJson(multipleQuestionAnswer[question.id!!])
                    }
                }
            }
        }

        // Filtering must come after loading because it deletes the answers of questions removed
        // for the buyer's identity type. updateViews then needs both the filtered list and the
        // answers.
        filterQuestions(property, entityType, group, phaseType, currentBuyerOrder, identityType)
        updateViews()
    }

    /**
     * Keeps questions that are active and of the given entity type. They must also be in the given
     * groups (any group when the list is null) and in the current phase or phase-agnostic (null or
     * 0). First-buyer-only questions are kept only for buyer order 1. It then removes
     * identity-tagged questions that do not fit and sorts by order.
     */
    private fun filterQuestions(property: Property?, entityType: Int, group: ArrayList<Int?>? = null, phaseType: Int? = null, currentBuyerOrder: Int? = null, identityType: String? = null) {
        propertyQuestions = property?.propertyQuestions?.filter {
            it.isActive == 1
                    && it.entityType == entityType
                    && (group == null || group.contains(it.group))
                    && (it.phaseType == null || it.phaseType == 0 || it.phaseType == phaseType)
                    && (it.isFirstBuyerOnly() == false || (currentBuyerOrder != null && currentBuyerOrder == 1))
        }?.let { ExtensionMethods.convertToArrayList(it) }
        // Markers 140, 150 and 160 tag questions meant for Singaporean, PR and foreigner buyers
        val questionsToRemove: List<PropertyQuestion>
        // A question is removed when it carries another identity's marker and not the buyer's own.
        // For a PR buyer, a question tagged Singaporean and foreigner is removed, while one tagged
        // Singaporean and PR stays. With no identity type or an unknown one, every question that
        // has any identity marker is removed.
        when {
            identityType == BKBuyerIndividualModel.IdentityType.SINGAPOREAN.`val` -> {
                questionsToRemove =
                    propertyQuestions?.filter { (it.markers.contains(Constants.QUESTION_MARKER_IDENTITY_TYPE_SINGAPOREAN_PR) || it.markers.contains(Constants.QUESTION_MARKER_IDENTITY_TYPE_FOREIGNER)) && (!it.markers.contains(Constants.QUESTION_MARKER_IDENTITY_TYPE_SINGAPOREAN)) }
                        ?: listOf()
            }
            identityType == BKBuyerIndividualModel.IdentityType.SINGAPOREAN_PR.`val` -> {
                questionsToRemove = propertyQuestions?.filter { (it.markers.contains(Constants.QUESTION_MARKER_IDENTITY_TYPE_SINGAPOREAN) || it.markers.contains(Constants.QUESTION_MARKER_IDENTITY_TYPE_FOREIGNER)) && (!it.markers.contains(Constants.QUESTION_MARKER_IDENTITY_TYPE_SINGAPOREAN_PR)) }
                    ?: listOf()
            }
            identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER.`val` -> {
                questionsToRemove = propertyQuestions?.filter { (it.markers.contains(Constants.QUESTION_MARKER_IDENTITY_TYPE_SINGAPOREAN) || it.markers.contains(Constants.QUESTION_MARKER_IDENTITY_TYPE_SINGAPOREAN_PR)) && (!it.markers.contains(Constants.QUESTION_MARKER_IDENTITY_TYPE_FOREIGNER)) }
                    ?: listOf()
            }
            else -> {
                questionsToRemove =
                    propertyQuestions?.filter { it.markers.contains(Constants.QUESTION_MARKER_IDENTITY_TYPE_SINGAPOREAN) || it.markers.contains(Constants.QUESTION_MARKER_IDENTITY_TYPE_SINGAPOREAN_PR) || it.markers.contains(Constants.QUESTION_MARKER_IDENTITY_TYPE_FOREIGNER) }
                        ?: listOf()
            }
        }
        // Removal also drops the stored answer text so it cannot reach the JSON, but any checked
        // list in multipleQuestionAnswer stays.
        questionsToRemove.forEach { question ->
            propertyQuestions?.removeAll { it.id == question.id }
            questionAnswer.remove(question.id.toString())
        }
        // Questions without an order go last, and because sortedBy is stable, equal orders keep
        // their filtered sequence.
        propertyQuestions = propertyQuestions?.sortedBy { it.order ?: Int.MAX_VALUE }?.let { ExtensionMethods.convertToArrayList(it) }
    }

    private fun isGroupAllow(propertyQuestion: PropertyQuestion?, group: Int?): Boolean {
        if (group != null && group == Constants.QUESTION_GROUP_SIGNATORY) {
            return (propertyQuestion != null && propertyQuestion.group != null && propertyQuestion.group == group)
        }
        return (propertyQuestion?.group == null || propertyQuestion?.group == group)
    }

    /**
     * Rebuilds the visible list in propertyQuestions order, and top-level questions
     * (parentQuestionId 0) always show. A child shows only when its parent's answer is non-empty
     * and the comparison rule holds. For null, "" or "==", some parent answer must match
     * parentQuestionAnswers ignoring case; for "!=", none may match. Other comparison values keep
     * the child hidden, and only the direct parent's answer is checked, not whether the parent
     * itself is shown.
     */
    private fun updateViews() {
        questionstoDisplay.clear()
        propertyQuestions?.forEach { question ->
            if (question.parentQuestionId == 0) {
                questionstoDisplay.add(question)
            } else {
                if (question.parentQuestionAnswerComparison == null || question.parentQuestionAnswerComparison == "" || question.parentQuestionAnswerComparison == "==") {
                    if (!TextUtils.isEmpty(questionAnswer[question.parentQuestionId.toString()])) {
                        // A checkbox parent is matched through its checked list. Once that list
                        // empties, questionAnswer is null as well, so the child stays hidden.
                        if (multipleQuestionAnswer[question.parentQuestionId]?.isNotEmpty() == true) {
                            val answer = multipleQuestionAnswer[question.parentQuestionId]?.find { question.parentQuestionAnswers.any { me -> me.equals(it, true) } }
                            if (answer != null) {
                                questionstoDisplay.add(question)
                            }
                        } else {
                            val answer = question.parentQuestionAnswers.find { questionAnswer[question.parentQuestionId.toString()].equals(it, true) }
                            if (answer != null) {
                                questionstoDisplay.add(question)
                            }
                        }
                    }
                } else if (question.parentQuestionAnswerComparison == "!=") {
                    if (!TextUtils.isEmpty(questionAnswer[question.parentQuestionId.toString()])) {
                        if (multipleQuestionAnswer[question.parentQuestionId]?.isNotEmpty() == true) {
                            val answer = multipleQuestionAnswer[question.parentQuestionId]?.find { question.parentQuestionAnswers.any { me -> me.equals(it, true) } }
                            if (answer == null) {
                                questionstoDisplay.add(question)
                            }
                        } else {
                            val answer = question.parentQuestionAnswers.find { questionAnswer[question.parentQuestionId.toString()].equals(it, true) }
                            if (answer == null) {
                                questionstoDisplay.add(question)
                            }
                        }
                    }
                }

            }
        }
        // The adapter is created once with this list and the answer map, and is later refreshed
        // through updateData. When nothing is visible, neither call happens.
        if (questionstoDisplay.size > 0) {
            if (otherDetailsAdapter == null) {
                otherDetailsAdapter = OtherDetailsAdapter(questionstoDisplay, this, questionAnswer, isReadOnly)
                rvOtherDetails?.adapter = otherDetailsAdapter
            } else {
                otherDetailsAdapter?.updateData(questionstoDisplay, isReadOnly)
            }
        }
    }

    /**
     * Stores the flag for an adapter created later and passes it on to the current adapter.
     */
    fun updateReadOnly(isReadOnly: Boolean) {
        this.isReadOnly = isReadOnly
        otherDetailsAdapter?.updateReadOnly(isReadOnly)
    }

    /**
     * Single-value answers (this callback and the radio, spinner, text, yes/no switch and date
     * callbacks) replace the stored string. Visibility is then refreshed only if this question has
     * children.
     */
    override fun onCheckedChanged(view: PropertyQuestionSwitchYesNoNAView?, checked: String, propertyQuestion: PropertyQuestion) {
        questionAnswer[propertyQuestion.id.toString()] = checked
        checkChildQuestionsAndUpdateViews(propertyQuestion.id)
    }

    override fun onCheckChange(view: RadioButton, text: String, question: PropertyQuestion) {
        questionAnswer[question.id.toString()] = text
        checkChildQuestionsAndUpdateViews(question.id)
    }

    override fun onItemSelected(text: String, question: PropertyQuestion) {
        questionAnswer[question.id.toString()] = text
        checkChildQuestionsAndUpdateViews(question.id)
    }

    /**
     * Checkbox toggles take the list-based path, so the stored answer stays a JSON array of all
     * checked values.
     */
    override fun onCheckChange(view: CheckBox, text: String, question: PropertyQuestion, isChecked: Boolean) {
        checkAndUpdateMultipleAnswerData(text, question, isChecked)
    }

    /**
     * On check, it creates the list when missing and appends the value once, rewriting the JSON
     * text only when something was added. On uncheck, it removes every equal entry and rewrites
     * the JSON, or sets the answer to null once none remain, so validateFields counts the question
     * as unanswered. For example, unchecking "A" from ["A","B"] gives ["B"], and then unchecking
     * "B" gives null. An uncheck with no list changes nothing, and visibility is refreshed in
     * every case.
     */
    private fun checkAndUpdateMultipleAnswerData(key: String, propertyQuestion: PropertyQuestion, isChecked: Boolean) {
        if (isChecked) {
            if (multipleQuestionAnswer.containsKey(propertyQuestion.id)) {
            } else {
                multipleQuestionAnswer[propertyQuestion.id!!] = mutableListOf()
            }
            multipleQuestionAnswer[propertyQuestion.id]?.apply {
                if (key !in this) {
                    add(key)
                    questionAnswer[propertyQuestion.id.toString()] = Gson().toJson(multipleQuestionAnswer[propertyQuestion.id])
                }
            }
        } else {
            multipleQuestionAnswer[propertyQuestion.id]?.apply {
                removeAll {
                    it == key
                }
                if (multipleQuestionAnswer[propertyQuestion.id]?.size!! > 0)
                    questionAnswer[propertyQuestion.id.toString()] = Gson().toJson(multipleQuestionAnswer[propertyQuestion.id])
                else
                    questionAnswer[propertyQuestion.id.toString()] = null
            }

        }
        checkChildQuestionsAndUpdateViews(propertyQuestion.id)
    }

    override fun onTextChange(text: String, question: PropertyQuestion) {
        questionAnswer[question.id.toString()] = text
        checkChildQuestionsAndUpdateViews(question.id)
    }

    /**
     * Skips the full rebuild when no question in propertyQuestions names this one as parent.
     * Answering a question without children therefore neither rebuilds the visible list nor calls
     * the adapter.
     */
    private fun checkChildQuestionsAndUpdateViews(parentQuestionId: Int) {
        val childQuestion = propertyQuestions?.filter { it.parentQuestionId == parentQuestionId }
        if (childQuestion?.isNotEmpty() == true) {
            updateViews()
        }
    }

    override fun onCheckedChanged(view: PropertyQuestionAnswerSwitchYesNoView, checked: String, propertyQuestion: PropertyQuestion) {
        questionAnswer[propertyQuestion.id.toString()] = checked
        checkChildQuestionsAndUpdateViews(propertyQuestion.id)
    }

    override fun onDateSelected(text: String, question: PropertyQuestion) {
        questionAnswer[question.id.toString()] = text
        checkChildQuestionsAndUpdateViews(question.id)
    }
}
