/*
 * Gson response body for an agent search: the JSON "agents" array maps to brokers, which stays
 * null if the key is missing.
 */
package com.evlenia.android.features.agents.agentSearch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agent.models.AgentModel

import java.io.Serializable

class AgentsListResponseModel : Serializable {
    @Expose
    @SerializedName("agents")
    var brokers: List<AgentModel>? = null
}
