/*
 * View contract for a pageable list of PropertyUnitModel items. Unlike IPropertiesView, it takes a
 * non-null load-more listener and adds clearData and a unit-opening call.
 */
package com.evlenia.android.features.properties.interfaces

import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.eventbus.details.GetUnitListingItemClickEvent

interface IPropertyUnitListingView : BaseView {
    fun setData(dataList: List<PropertyUnitModel>)

    fun disableLoadMore()

    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener)

    fun clearData()

    /**
     * Takes the click event itself, so its unitId and property reach the view together.
     */
    fun openUnitDetailPage(event: GetUnitListingItemClickEvent)
}
