/*
 * Gson reads only phone1 from the answer and leaves it null when absent; it ignores any other
 * keys.
 */
package com.evlenia.android.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The contact of a property's sales team, shown on the property and unit pages.
 */
class ContactDetailModel {
    @SerializedName("phone1")
    @Expose
    var phone1: String? = null
}
