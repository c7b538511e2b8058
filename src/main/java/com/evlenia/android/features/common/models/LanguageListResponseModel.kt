/*
 * Gson-mapped, Serializable holder for an md5 string and a mutable list of language entries, both
 * null when missing from the JSON.
 */
package com.evlenia.android.features.common.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LanguageListResponseModel: Serializable {
    @SerializedName("md5")
    var md5: String? = null
    @SerializedName("language")
    var language: MutableList<LanguageDataModel>? = null
}
