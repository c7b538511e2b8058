/*
 * Drives a paged grid of the agents of agency mAgencyId. init installs a load-more listener and
 * requests the first page through RetrofitManager. Results do not come back from that call but as
 * a GetAllAgentsEvent on the Otto bus. The handler then shows every agent held in AgentsRepository
 * and turns off load-more once the reported total is reached. Item clicks open the agent detail
 * destination.
 */
package com.evlenia.android.features.agents.agent.presenters

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.evlenia.android.R
import com.evlenia.android.features.agents.agent.eventbus.GetAllAgentsEvent
import com.evlenia.android.features.agents.agent.interfaces.IAgentsGridView
import com.evlenia.android.features.agents.agent.repositories.AgentsRepository
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.squareup.otto.Subscribe
import com.wg.helperlibrary.interfaces.IClickListeners

import java.util.HashMap

class AllAgentsGridPresenter(private val mAgentsRepository: AgentsRepository,
                             private val mRetrofitManager: RetrofitManager, private val mAgencyId: String) : AbstractPresenter<IAgentsGridView>(), IClickListeners {

	/**
	 * Zero-based index of the page last requested; 0 means the first page.
	 */
	private  var pageNumber: Int = 0
	/**
	 * Null until an event reports a total, then kept across later events.
	 */
	private var totalCount: Int? = null

	override fun init() {
		if (!isValidView()) {
			return
		}
		view!!.setLoadMoreListener(object : LoadMoreRecyclerView.LoadMoreListener {
			override fun loadMore() {
				// Incremented before the request so that the call fetches the next page.
				pageNumber++
				getAllAgentsFromApi()
			}
		})
		getAllAgentsFromApi()
	}

	/**
	 * Get all agents list
	 */
	fun getAllAgentsFromApi(): Unit? {
		if (isValidView()) {
			// The loading overlay is shown only for the first page, so appending pages does not
			// cover the list.
			if (pageNumber == 0) {
				view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
			}
		}
		mRetrofitManager.getAllAgents(mAgencyId, pageNumber)
		return Unit
	}

	@Subscribe
	fun onGetAllAgentsEvent(event: GetAllAgentsEvent) {
		if (isValidView()) {
			if (event.error) {
				pageNumber = if (pageNumber > 0) pageNumber-- else 0
				// Retry repeats the request for the current pageNumber.
				view!!.showUserMessageRetry(event.errorMessage ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)) { v -> getAllAgentsFromApi() }
				return
			}
			// Keeps the last known total when an event omits it.
			if (event.totalCount !== null) {
				totalCount = event.totalCount
			}
			// Reads the whole stored list, not just the page that just arrived.
			val agentList = mAgentsRepository.getAgents()
			if (totalCount !== null) {
				// For example, with totalCount 25, holding 20 agents keeps load-more on, and
				// holding 25 turns it off.
				if (totalCount!! <= agentList.size) {
					if (view !== null) {
						view!!.disableLoadMore()
					}
				}
			}
			if (view !== null) {
				view!!.hideUserMessage()
				view!!.setData(agentList)
			}
		}
	}

	override fun onItemClicked(v: View?, id: Int, extraData: Any?) {
		val map = HashMap<String, Any>()
		// Expects extraData to be an Int, and passes it under the key extra_asset_id_string.
		map["extra_asset_id_string"] = extraData as Int
		val destination = Destination("AGENT_DETAIL_PAGE", map)
		NavigationManager.getInstance()!!.navigateTo(destination, activity as AppCompatActivity)
	}
}
