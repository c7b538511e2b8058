/*
 * Sets out what a property unit screen must support on top of the base view: it can accept or
 * disable a load-more listener for paging, take a whole list of units, or take a single unit.
 */
package com.evlenia.android.features.tools.interfaces

import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.portfolio.models.PropertyUnitModel

interface IPropertyUnit: BaseView {
    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)
    fun disableLoadMore()
    fun setData(dataList: List<PropertyUnitModel>?)
    fun setSinglePropertyUnit(propertyUnit: PropertyUnitModel?)
}
