/*
 * Gson maps a buyer search response into this class, with each field bound to the JSON key in its
 * annotation. Keys missing from the JSON leave the defaults, which are null for objects and lists
 * and false for the access flag.
 */
package com.evlenia.android.features.booking.searchbuyer.models

import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.portfolio.models.PropertyUnitModel

class BKBuyerData {

    @SerializedName("buyer_access_status")
    var isBuyerAccessAvailable: Boolean = false

    @SerializedName("buyer")
    var buyer: BKBuyerModel? = null

    /**
     * The adapter shows one row per entry after the buyer row. When this is null, only the buyer
     * row is shown.
     */
    @SerializedName("eois")
    var eois: ArrayList<EOIModel>? = null

    @SerializedName("units")
    var units: ArrayList<PropertyUnitModel>? = null

    @SerializedName("prefix_2fa")
    var prefix2fa: String? = null

    @SerializedName("sent_to")
    var sentTo: String? = null

    @SerializedName("agencies")
    var agencies: ArrayList<AgencyModel>? = null

    @SerializedName("brokers")
    var brokers: ArrayList<AgentModel>? = null
}
