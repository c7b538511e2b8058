/*
 * Declares the screen contract for a paged list of sales records. The screen takes or drops a
 * load-more listener and receives list data, either as a project name with an EOI response or as a
 * sales data model. It also reports whether a delete succeeded.
 */
package com.evlenia.android.features.agents.eoi.iterfaces

import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.models.Property

interface IAgentSalesView : BaseView {

    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)

    fun disableLoadMore()

    fun setData(projectName: String?, eoiResponseModel: EOIListResponseModel?)

    fun setData(bkSalesDataModel: BKSalesDataModel?)

    fun setPropertyData(property: Property)

    fun deleteEOIResponse(isSuccessful: Boolean)
}
