/*
 * Holds one country of the config as Gson reads it, together with its regions and its post-code
 * rules. isValidPostCodeLength applies those rules, and toString gives the name for list widgets.
 */
package com.evlenia.android.features.common.models.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A country of the config. countryCode is the ISO 3166-1 numeric code (702 Singapore) that buyer
 * addresses, nationalities and the server country refer to; iso31662 is the two-letter code the
 * phone country pickers take.
 */
class CountryModel : Serializable {

    @SerializedName("country_code")
    @Expose
    var countryCode: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("iso_3166_2")
    @Expose
    var iso31662: String? = null

    @SerializedName("currency_symbol")
    @Expose
    var currencySymbol: String? = null

    /**
     * False when the config omits the key.
     */
    @SerializedName("is_post_code_required")
    @Expose
    var isPostCodeRequired: Boolean = false

    /**
     * Defaults to an empty list, which isValidPostCodeLength treats as no length limit.
     */
    @SerializedName("post_code_lengths")
    @Expose
    var postCodeLengths: List<Int> = ArrayList()

    @SerializedName("regions")
    @Expose
    var regions: List<CodeNameModel>? = null

    /** Any length is valid when the country lists none. */
    fun isValidPostCodeLength(length: Int?): Boolean {
        // For example, lengths [6] accept 6 and reject 5 or null, while an empty list accepts any
        // length, even null.
        return postCodeLengths.isEmpty() || (length != null && postCodeLengths.contains(length))
    }

    override fun toString(): String {
        return name ?: ""
    }
}
