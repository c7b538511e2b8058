/*
 * Holds only ids, each 0 when its key is absent: its own, the company buyer's and the individual
 * buyer's.
 */
package com.evlenia.android.features.agents.agentbuyer.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Links a corporate buyer to the individual buyer who acts for the company.
 */
class BKCompanyOfficerModel : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("company_buyer_id")
    @Expose
    var companyBuyerId: Int = 0

    @SerializedName("individual_buyer_id")
    @Expose
    var individualBuyerId: Int = 0
}
