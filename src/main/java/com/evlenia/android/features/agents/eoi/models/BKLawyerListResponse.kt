/*
 * Serializable wrapper for the lawyers array; the list stays null when the key is missing.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BKLawyerListResponse : Serializable {

    @SerializedName("lawyers")
    @Expose
    var lawyers: List<BKLawyerModel>? = null
}
