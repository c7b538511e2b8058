/*
 * Wraps a postal-code search response: a match count, a page number, a page count and the list of
 * address results.
 */
package com.evlenia.android.features.booking.buyerperticulars.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PostalCodeAddressResponseModel : Serializable {

    @SerializedName("found")
    @Expose
    var found: Int = 0
        private set

    @SerializedName("pageNum")
    @Expose
    var pageNum: Int = 0
        private set

    /**
     * This is null when the JSON has no results key, and it can also be an empty list, so callers
     * check both.
     */
    @SerializedName("results")
    @Expose
    var results: ArrayList<PostalCodeAddressModel>? = null
        private set

    @SerializedName("totalNumPages")
    @Expose
    var totalNumPages: Int = 0
        private set
}
