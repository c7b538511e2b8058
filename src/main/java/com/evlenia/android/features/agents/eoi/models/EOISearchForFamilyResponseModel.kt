/*
 * Carries a family search result for an EOI: the matching buyers, read from the singular buyer key
 * as IdNameModel entries, and the EOI id.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.common.models.config.IdNameModel

import java.io.Serializable

class EOISearchForFamilyResponseModel : Serializable {
    @Expose
    @SerializedName("buyer")
    var buyers: ArrayList<IdNameModel>? = null

    @Expose
    @SerializedName("eoi_id")
    var eoiId: Int? = null
}
