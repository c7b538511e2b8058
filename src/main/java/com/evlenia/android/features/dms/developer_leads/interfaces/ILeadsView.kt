/*
 * View contract for a paged leads screen. The caller pushes regular and transferred lead
 * responses, either of which may be null, and controls paging through the load-more listener.
 */
package com.evlenia.android.features.dms.developer_leads.interfaces

import com.evlenia.android.api.responses.DeveloperLeadsResponseModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView

interface ILeadsView: BaseView {
    fun setData(leadsResponseModel: DeveloperLeadsResponseModel?)
    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)
    fun setTransferredData(transferredLeadResponseModel: DeveloperLeadsResponseModel?)
    /**
     * Separate from setLoadMoreListener, so paging can be stopped without replacing the listener.
     */
    fun disableLoadMore()
}
