/*
 * Gson fills the company by key. id stays 0 when absent while the text fields stay null, and
 * Serializable lets the company travel in an Intent or Bundle.
 */
package com.evlenia.android.features.agents.agentbuyer.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The company of a corporate buyer.
 */
class BKBuyerCompanyModel : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("reg_no")
    @Expose
    var regNo: String? = null

    /** Country of origin (ISO numeric code); null or 0 when not given. */
    @SerializedName("nationality")
    @Expose
    var nationality: Int? = null
}
