/*
 * Serializable wrapper for the eoi_question_answers array, mapped by Gson to a mutable list that
 * stays null when absent.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BKQuestionAnswerData : Serializable {

    @SerializedName("eoi_question_answers")
    @Expose
    var questionAnswer: ArrayList<BKQuestionAnswerModel>? = null
}
