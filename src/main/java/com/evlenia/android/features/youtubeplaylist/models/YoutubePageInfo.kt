/*
 * Holds the response's paging totals filled in by Gson; both fields are private with no accessors,
 * and resultsPerPage is kept as a String.
 */
package com.evlenia.android.features.youtubeplaylist.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class YoutubePageInfo : Serializable {
    @SerializedName(value = "totalResults")
    private var totalResults: Int = 0

    @SerializedName(value = "resultsPerPage")
    private var resultsPerPage: String? = null
}
