/*
 * Declares the callbacks a counter-booking listing screen implements, on top of BaseView, to
 * receive property data, paged list results, a nullable load-more listener, and success flags for
 * delete and transfer actions.
 */
package com.evlenia.android.features.booking.counterbooking.interfaces

import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.models.Property

interface CounterBookingListingView : BaseView {
    fun setPropertyData(property: Property)
    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)
    fun setData(projectName: String?, eoiResponseModel: EOIListResponseModel?)
    fun disableLoadMore()
    fun deleteEOIResponse(isSuccessful: Boolean)
    fun transferEOIResponse(isSuccessful: Boolean, status: String?)
}
