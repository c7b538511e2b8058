/*
 * Contract for a screen showing agent search results: a list (which may be null), an error state,
 * progress visibility, and an error pop-up.
 */
package com.evlenia.android.features.agents.agentSearch

import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.common.views.BaseView

interface ISearchAgentView : BaseView {
    fun setData(brokers: List<AgentModel>?)
    fun setErrorData()
    fun showOrHideProgressBar(show: Boolean)
    fun showErrorPopUp(error: String?)
}
