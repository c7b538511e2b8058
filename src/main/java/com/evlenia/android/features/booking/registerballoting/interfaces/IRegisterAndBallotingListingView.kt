/*
 * Lists what the register-and-balloting listing screen must provide to its presenter: showing the
 * EOI list and property, wiring load-more paging, and reporting the outcome of queue-number and
 * delete-style updates.
 */
package com.evlenia.android.features.booking.registerballoting.interfaces

import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.models.Property

interface IRegisterAndBallotingListingView: BaseView {
    fun setData(projectName: String?, eoiResponseModel: EOIListResponseModel?)
    fun setPropertyData(property: Property)

    fun updateQueueResponse(isShowSuccess: Boolean, string: String)

    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener)

    fun disableLoadMore()

    fun deleteEOIResponse(isSuccessful: Boolean)

}
