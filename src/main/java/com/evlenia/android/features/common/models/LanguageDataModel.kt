/*
 * Holds one key-value pair of localized text, which Gson fills from the "key" and "value" fields.
 */
package com.evlenia.android.features.common.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One localized text of the language list: the text key and the translated value.
 */
class LanguageDataModel : Serializable {
    @SerializedName("key")
    var key: String? = null
    @SerializedName("value")
    var value: String? = null
}
