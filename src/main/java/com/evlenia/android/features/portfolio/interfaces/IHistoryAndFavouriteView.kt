/*
 * View contract driven by HistoryAndFavouritePresenter. Properties and units arrive through
 * separate setters as their responses come in, and clearList runs once both history clears have
 * completed.
 */
package com.evlenia.android.features.portfolio.interfaces

import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.portfolio.models.MyInvestment
import com.evlenia.android.features.properties.models.Property

interface IHistoryAndFavouriteView : BaseView {

    fun setPropertiesData(data: List<Property>?)

    fun setUnitsData(data: MyInvestment?)

    fun disableLoadMore()

    fun clearList()

    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener)

}
