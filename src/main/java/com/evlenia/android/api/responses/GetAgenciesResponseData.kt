/*
 * Gson fills agencies and count by key, and either stays null when the answer leaves it out, so a
 * page can arrive without a total.
 */
package com.evlenia.android.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agency.models.AgencyModel

/**
 * One page of agencies and, when asked for, their total count.
 */
class GetAgenciesResponseData {
    @SerializedName("agencies")
    @Expose
    var agencies: List<AgencyModel>? = null

    @SerializedName("count")
    @Expose
    var count: Int? = null
}
