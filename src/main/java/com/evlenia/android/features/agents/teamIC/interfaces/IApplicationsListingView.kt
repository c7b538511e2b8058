/*
 * View contract for a paged applications list: the presenter pushes sales data, which may be null,
 * delete results and property details, and controls paging by setting a load-more listener or
 * disabling it.
 */
package com.evlenia.android.features.agents.teamIC.interfaces

import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.models.Property

interface IApplicationsListingView : BaseView {
    fun setData(bkSalesDataModel: BKSalesDataModel?)
    fun deleteEOIResponse(isSuccessful: Boolean)
    fun setPropertyData(property: Property)
    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)
    fun disableLoadMore()
}
