/*
 * Declares what the agent-buyers screen must support: showing a buyer list, stopping load-more
 * paging, taking a load-more listener and reporting verification-email results.
 */
package com.evlenia.android.features.agents.agentbuyer.interfaces

import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView

interface IAgentBuyersView : BaseView {
    fun setData(buyers: List<BKBuyerModel>?)
    fun disableLoadMore()
    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)
    fun verificationEmailStatus(isSuccess: Boolean, message: String?)
}
