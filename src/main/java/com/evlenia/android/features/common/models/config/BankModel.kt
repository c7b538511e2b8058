/*
 * Gson maps each constructor property by its SerializedName. Because every parameter has a
 * default, the class also gets a no-argument constructor. toString gives what list widgets show.
 */
package com.evlenia.android.features.common.models.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A bank a payment can be drawn on. The name is what the bank spinner shows and what a payment
 * stores as its bank name.
 */
class BankModel(
    @SerializedName("id")
    @Expose
    var id: Int = 0,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("code")
    @Expose
    var code: String? = null,

    /** The country (ISO numeric code) of the bank; null for every country. */
    @SerializedName("country")
    @Expose
    var country: Int? = null
) : Serializable {

    /**
     * A null name gives "" instead of the text "null", so the row stays blank.
     */
    override fun toString(): String {
        return name ?: ""
    }
}
