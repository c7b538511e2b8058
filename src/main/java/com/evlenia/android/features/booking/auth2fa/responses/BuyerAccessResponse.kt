/*
 * Gson response that bundles lists of EOIs, units, brokers and agencies with a buyer access flag.
 * A list whose key is absent stays null rather than empty, so callers must null-check each list
 * before iterating it.
 */
package com.evlenia.android.features.booking.auth2fa.responses

import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.portfolio.models.PropertyUnitModel

import java.util.ArrayList

class BuyerAccessResponse {
    @SerializedName("eois")
    var eois: ArrayList<EOIModel>? = null

    @SerializedName("units")
    var units: ArrayList<PropertyUnitModel>? = null

    @SerializedName("brokers")
    var brokers: ArrayList<AgentModel>? = null

    @SerializedName("agencies")
    var agencies: ArrayList<AgencyModel>? = null

    /**
     * Defaults to false when the JSON omits buyer_access_status.
     */
    @SerializedName("buyer_access_status")
    var isBuyerAccessStatus: Boolean = false
}
