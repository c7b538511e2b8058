/*
 * Callback contract an adapter uses to report that the delete button was tapped on an agent row or
 * a buyer row.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.interfaces

import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel

interface IVASSelectAgentAdapterCallbacks {
    fun onDeleteAgentButtonClick(agent: AgentModel)

    fun onDeleteBuyerButtonClick(buyer: BKBuyerModel)

}
