/*
 * View contract for the visitor appointments listing, on top of BaseView. A response is handed
 * over through setData, paging is wired through a nullable load-more listener, and two calls stop
 * paging and dismiss the progress dialog.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.interfaces

import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentsResponseModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView

interface IVisitorAppointmentsListingView : BaseView {

    fun setData(data: VisitorAppointmentsResponseModel?)

    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)
    fun hideProgressDialog()
    fun disableLoadMore()


}
