package com.evlenia.android.features.agents.agent.interfaces

import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.common.views.BaseView

/**
 * Detail screen contract; the presenter calls setData with the agent it loads.
 */
interface IAgentsDetailView : BaseView {
	/**
	 * set the agent to an view.
	 *
	 * @param data the agent to set
	 */
	fun setData(data: AgentModel?)
}
