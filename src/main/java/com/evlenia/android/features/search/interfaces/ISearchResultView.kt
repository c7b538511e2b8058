/*
 * Extends BaseView to accept data of any type or null, take a nullable load-more listener, and
 * disable load-more.
 */
package com.evlenia.android.features.search.interfaces

import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView

interface ISearchResultView : BaseView {
    fun setData(data: Any?)
    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)
    fun disableLoadMore()
}
