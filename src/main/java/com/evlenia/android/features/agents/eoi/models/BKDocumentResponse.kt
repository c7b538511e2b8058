/*
 * Response wrapper whose eoi_document key Gson maps to one document, or null.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BKDocumentResponse {

    @SerializedName("eoi_document")
    @Expose
    var document: BKDocument? = null
}
