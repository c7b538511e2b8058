package com.evlenia.android.features.agents.agent.interfaces

import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView

/**
 * Grid screen contract for a paged agent list.
 */
interface IAgentsGridView : BaseView {
	/**
	 * set agents to an grid view.
	 *
	 * @param dataList list of agents to set
	 */
	fun setData(dataList: List<AgentModel>?)

	/**
	 * disable loading more agents for users when no items remain.
	 */
	fun disableLoadMore()

	/**
	 * set load more listener to view.
	 * @param loadMoreListener listener called when more agents should be loaded
	 */
	fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)

}
