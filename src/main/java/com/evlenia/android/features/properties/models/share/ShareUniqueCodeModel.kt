/*
 * Gson-serializable holder for a share code read from or written to the JSON field share_code.
 */
package com.evlenia.android.features.properties.models.share

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ShareUniqueCodeModel : Serializable {
    @SerializedName("share_code")
    var shareCode: String? = null
}
