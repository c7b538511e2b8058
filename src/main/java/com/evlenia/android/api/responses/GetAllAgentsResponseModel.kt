/*
 * Holds the agents list and a count; of the two fields, only agents carries the Expose and
 * SerializedName annotations.
 */
package com.evlenia.android.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agent.models.AgentModel

class GetAllAgentsResponseModel {
    @Expose
    @SerializedName("agents")
    var agents: List<AgentModel>? = null
    var count: Int? = null
}
