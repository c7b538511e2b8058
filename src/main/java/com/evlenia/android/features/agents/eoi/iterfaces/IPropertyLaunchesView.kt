/*
 * Declares the view side of a paged property-launch list. It takes a load-more listener, can
 * disable further loading, and receives each response model, which may be null.
 */
package com.evlenia.android.features.agents.eoi.iterfaces

import com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView

interface IPropertyLaunchesView : BaseView {

    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)

    fun disableLoadMore()

    fun setData(propertyLaunchDataResponseModel: PropertyLaunchDataResponseModel?)

}
