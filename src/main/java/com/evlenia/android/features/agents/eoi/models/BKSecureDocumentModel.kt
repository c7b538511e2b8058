/*
 * url is the link to load; model and id only identify what it belongs to. All three stay null when
 * the answer omits them.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A short-lived signed URL of a stored document (`sec/assets/presigned-url`). model and id echo
 * the request, so answers can be keyed by model followed by id.
 */
class BKSecureDocumentModel : Serializable {

    @SerializedName("model")
    @Expose
    var model: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("url")
    @Expose
    var url: String? = null
}
