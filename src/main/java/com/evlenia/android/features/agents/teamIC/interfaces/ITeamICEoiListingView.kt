/*
 * View contract for a paged EOI listing: the presenter delivers the list with its project name,
 * outcomes of delete, transfer and verify-all actions, a status count response and property
 * details, and controls paging through a load-more listener or by disabling it.
 */
package com.evlenia.android.features.agents.teamIC.interfaces

import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.teamIC.models.EOICountResponseModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.models.Property

interface ITeamICEoiListingView: BaseView {
    fun setData(projectName: String?, eoiResponseModel: EOIListResponseModel?)
    fun deleteEOIResponse(isSuccessful: Boolean)
    /**
     * Unlike the delete and verify results, a transfer result also carries a message to show.
     */
    fun transferEOIResponse(isSuccessful: Boolean, message: String)
    fun verifyAllEOIResponse(isSuccessful: Boolean)
    /**
     * The response may be null, and so may its status map.
     */
    fun EOICountResponse(eoiCountResponseModel: EOICountResponseModel?)
    fun setPropertyData(property: Property)
    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)
    fun disableLoadMore()
}
