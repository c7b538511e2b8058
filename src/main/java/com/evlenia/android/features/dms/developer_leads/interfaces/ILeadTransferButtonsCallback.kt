/*
 * Declares a single callback that reports which AgentModel the user chose to add.
 */
package com.evlenia.android.features.dms.developer_leads.interfaces

import com.evlenia.android.features.agents.agent.models.AgentModel

interface ILeadTransferButtonsCallback {
    fun onAddAgentClick(agent : AgentModel)
}
