/*
 * agentModel is a val assigned in both constructors. Only the message constructor sets error, so a
 * null model passed to the first one still reads as success.
 */
package com.evlenia.android.features.agents.agent.eventbus

import com.evlenia.android.features.agents.agent.models.AgentModel

/**
 * Result of an agent detail load; on error agentModel stays null.
 */
class GetAgentDetailEvent {

    val agentModel: AgentModel?
    var error: Boolean = false
    var errorMessage: String? = null

    constructor(agentModel: AgentModel?) {
        this.agentModel = agentModel
    }

    constructor(errorMessage: String?) {
        agentModel = null
        error = true
        this.errorMessage = errorMessage
    }
}
