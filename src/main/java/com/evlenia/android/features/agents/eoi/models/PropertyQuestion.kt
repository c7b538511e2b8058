/*
 * Holds one property question as both a Realm-persisted object and a Gson-mapped JSON model, with
 * each field's JSON key given by its SerializedName. Two raw string fields, the parent question
 * answer and the marker list, are parsed on first read into lists kept in fields marked Ignore, so
 * Realm does not store them. Later reads return those lists. Read-only properties expose the
 * parsed lists and the first-buyer flag with property syntax.
 */
package com.evlenia.android.features.agents.eoi.models

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.ExtensionMethods.convertToArrayList
import com.evlenia.android.util.ExtensionMethods.isJSONValid
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class PropertyQuestion : RealmObject(), Serializable {
    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("question_text")
    var questionText: String? = null
        get() {
            // Prefer the localized text for this question, falling back to the stored value
            return ApplicationState.instance.getLocalizedText("property_questions." + this.id + ".question_text", field)
        }

    @Expose
    @SerializedName("group")
    var group: Int? = null

    @Expose
    @SerializedName("type")
    var type: Int = 0

    @Expose
    @SerializedName("phase_type")
    var phaseType: Int? = null

    @Expose
    @SerializedName("order")
    var order: Int? = null

    @Expose
    @SerializedName("property_id")
    var propertyId: Int = 0

    @Expose
    @SerializedName("entity_type")
    var entityType: Int = 0

    @Expose
    @SerializedName("choices")
    var choices: String? = null

    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("is_active")
    var isActive: Int = 0

    @Expose
    @SerializedName("is_required")
    var isRequired: Int = 0

    @Expose
    @SerializedName("is_first_buyer_only")
    private var firstBuyerOnly: Int? = null

    @Expose
    @SerializedName("parent_question_id")
    var parentQuestionId: Int = 0

    @Expose
    @SerializedName("parent_question_answer_comparison")
    var parentQuestionAnswerComparison: String? = null

    @Expose
    @SerializedName("parent_question_answer")
    private var parentQuestionAnswerString: String? = null

    // Callers read these as properties too; they keep JVM names of their own.
    @get:JvmName("parentQuestionAnswersValue") val parentQuestionAnswers: List<String> get() = getParentQuestionAnswers()
    /**
     * Each getter needs its own JVM name because the default one (getParentQuestionAnswers,
     * getMarkers, isFirstBuyerOnly) would have the same JVM signature as the function of that name
     * in this class.
     */
    @get:JvmName("markersValue") val markers: List<Int> get() = getMarkers()
    @get:JvmName("isFirstBuyerOnlyValue") val isFirstBuyerOnly: Boolean get() = isFirstBuyerOnly()

    // The answer is either a JSON array of strings or a single plain value; the result is cached
    fun getParentQuestionAnswers(): List<String> {
        try {
            if (parentQuestionAnswerList != null) {
                return parentQuestionAnswerList!!
            }

            // The list is assigned before any parsing, so a blank answer string caches an empty
            // list and later calls return it without parsing again.
            parentQuestionAnswerList = ArrayList()

            if (!TextUtils.isEmpty(parentQuestionAnswerString)) {

                if (parentQuestionAnswerString!=null && parentQuestionAnswerString!!.isJSONValid()) {
                    // A stored value like ["Yes","No"] is read by Gson as a two-element string
                    // array, which replaces the cached list.
                    val propertyQuestionArray = Gson().fromJson(parentQuestionAnswerString ?: "", Array<String>::class.java)
                    parentQuestionAnswerList = propertyQuestionArray.convertToArrayList()
                }
                else {
                    // A value that is not JSON, such as Yes, becomes a one-element list.
                    parentQuestionAnswerList!!.add(parentQuestionAnswerString ?: "")
                }
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            // A parse failure gives the caller a fresh empty list instead of an exception.
            return ArrayList()
        }

        return parentQuestionAnswerList!!
    }

    /**
     * Marked Ignore so Realm persists only the raw answer string while this list serves as a
     * per-instance cache.
     */
    @Ignore
    private var parentQuestionAnswerList: ArrayList<String>? = null

    @Ignore
    private var markerList: ArrayList<Int>? = null

    // Parses the comma-separated marker ids; the result is cached
    fun getMarkers(): List<Int> {
        try {
            if (markerList != null) {
                return markerList!!
            }

            markerList = ArrayList()

            if (!TextUtils.isEmpty(markerString)) {

                markerString?.let {
                    // For example "3,,7" splits into "3", "" and "7"; the empty piece is skipped,
                    // giving [3, 7]. Any piece that is not a plain integer makes toInt throw,
                    // which lands in the catch.
                    val stringArray = it.split(",")
                    stringArray.forEach {
                        if (it.isNotEmpty()) {
                            markerList!!.add(it.toInt())
                        }
                    }
                    return markerList!!
                }

                return ArrayList()
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            return ArrayList()
        }

        return markerList!!
    }

    @Expose
    @SerializedName("marker")
    private var markerString: String? = null

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null

    /**
     * Gson maps numeric JSON strings such as "10" to these constants through SerializedName, and
     * intVal holds the same number as an Int.
     */
    enum class QuestionType(val intVal: Int) {
        @Expose
        @SerializedName("10")
        YesNo(10),
        @Expose
        @SerializedName("20")
        YesNoNA(20),
        @Expose
        @SerializedName("40")
        Text(40),
        @Expose
        @SerializedName("50")
        Number(50),
        @Expose
        @SerializedName("60")
        Spinner(60),
        @Expose
        @SerializedName("70")
        Checkbox(70),
        @Expose
        @SerializedName("80")
        RadioSingleSelection(80),
        @Expose
        @SerializedName("90")
        Date(90)
    }

    /**
     * Only a stored value of exactly 1 counts as true; null, 0 or any other number gives false.
     */
    fun isFirstBuyerOnly():Boolean {
        return if (firstBuyerOnly != null) {
            val valueInt = firstBuyerOnly!!
            if (valueInt == 1) {
                true
            }
            else false
        }
        else false
    }
}
