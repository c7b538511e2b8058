/*
 * View contract for a pageable list of FloorPlan items; its load-more listener is non-null, as in
 * IPropertyUnitListingView.
 */
package com.evlenia.android.features.properties.interfaces

import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.models.FloorPlan

interface IUnitFilterView : BaseView {
    fun setData(dataList: List<FloorPlan>)

    fun disableLoadMore()

    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener)
}
