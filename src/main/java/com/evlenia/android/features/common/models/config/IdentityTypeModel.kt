/*
 * Gson maps each identity-type entry. ConfigModel filters the entries by country and matches id
 * against a buyer's identity-type code.
 */
package com.evlenia.android.features.common.models.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An identity type offered for a country. id is the code of a
 * BKBuyerIndividualModel.IdentityType (its `val`), e.g. "FOREIGNER"; name is the country's label.
 */
class IdentityTypeModel : Serializable {

    /**
     * A String code, not a number, so lookups compare it with == and a null id never matches a
     * non-null code.
     */
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    /** The country (ISO numeric code) the entry belongs to; null for every country. */
    @SerializedName("country")
    @Expose
    var country: Int? = null

    override fun toString(): String {
        return name ?: ""
    }
}
