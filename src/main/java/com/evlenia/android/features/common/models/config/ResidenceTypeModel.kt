/*
 * Gson maps id, name and country. ConfigModel offers only the entries whose country is null or
 * matches the buyer's country.
 */
package com.evlenia.android.features.common.models.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A residence type of a buyer address (30 is landed).
 */
class ResidenceTypeModel : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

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
