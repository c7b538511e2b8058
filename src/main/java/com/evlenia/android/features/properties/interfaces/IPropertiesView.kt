/*
 * View contract for a pageable list of Property items, built on BaseView.
 */
package com.evlenia.android.features.properties.interfaces

import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.models.Property

interface IPropertiesView : BaseView {
    fun setData(dataList: List<Property>)

    fun disableLoadMore()

    /**
     * The listener is nullable here, so callers may pass null.
     */
    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)
}
