/*
 * Declares what a listing screen must accept. It takes a load-more listener that can be set or
 * disabled, list data with an optional project name, and property data. It also receives delete
 * and transfer outcomes, and a transfer also carries a message.
 */
package com.evlenia.android.features.agents.eoi.iterfaces

import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.models.Property

interface IEoiListingView : BaseView {
    fun deleteEOIResponse(isSuccessful: Boolean)

    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)

    fun disableLoadMore()

    fun setData(projectName: String?, eoiResponseModel: EOIListResponseModel?)

    fun setPropertyData(property: Property)

    fun transferEOIResponse(isSuccessful: Boolean, message: String)
}
