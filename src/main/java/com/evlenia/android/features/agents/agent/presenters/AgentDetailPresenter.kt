/*
 * Drives the agent detail screen for the agent with id mAgentId. init reads that agent from
 * AgentsRepository and hands it, possibly null, to the view. The Otto handler for
 * GetAgentDetailEvent then either shows a retry message or hides the message and shows the event's
 * agent. Retry reruns the same repository load.
 */
package com.evlenia.android.features.agents.agent.presenters

import com.evlenia.android.R
import com.evlenia.android.features.agents.agent.eventbus.GetAgentDetailEvent
import com.evlenia.android.features.agents.agent.interfaces.IAgentsDetailView
import com.evlenia.android.features.agents.agent.repositories.AgentsRepository
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.LogUtil
import com.squareup.otto.Subscribe

class AgentDetailPresenter(private val mAgentRepository: AgentsRepository,
                           private val mRetrofitManager: RetrofitManager, private val mAgentId: Int) : AbstractPresenter<IAgentsDetailView>() {

	override fun init() {
		getAgentDetailFromApi()
	}

	/**
	 * Shows the loading message and loads the agent detail from the local repository.
	 */
	fun getAgentDetailFromApi(): Unit? {
		// The loading message is shown only while the view is valid, because it needs the activity
		// for the string.
		if (isValidView()) {
			view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
		}
		// The repository takes a Long id, so the Int id is widened. The result may be null, which
		// setData accepts.
		val agentModel = mAgentRepository.getAgentModel(mAgentId.toLong())
		LogUtil.i("AgentModel", agentModel.toString())
		view!!.setData(agentModel)
		return Unit
	}

	@Subscribe
	fun onGetAgentDetailEvent(event: GetAgentDetailEvent) {
		if (isValidView()) {
			// A null agent counts as a failure even when the event reports no error.
			if (event.error || event.agentModel == null) {
				// Falls back to a generic message when the event gives none. Tapping retry reloads
				// from the repository.
				view!!.showUserMessageRetry(event.errorMessage ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)) { v -> getAgentDetailFromApi() }
				return
			}
			val agent = event.agentModel
			if (view !== null) {
				view!!.hideUserMessage()
				view!!.setData(agent)
			}
		}
	}
}
