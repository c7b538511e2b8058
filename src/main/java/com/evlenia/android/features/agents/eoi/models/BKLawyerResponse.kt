/*
 * Serializable wrapper holding one lawyer.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BKLawyerResponse : Serializable {
    /**
     * Only a response using this exact key spelling fills the field.
     */
    @SerializedName("laywer")
    @Expose
    var laywer: BKLawyerModel? = null
}
