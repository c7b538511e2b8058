/*
 * View contract for InvestmentPresenter, which calls disableLoadMore and then setData with the
 * investments from each successful response.
 */
package com.evlenia.android.features.portfolio.interfaces

import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.portfolio.models.MyInvestment

interface IInvestmentView : BaseView {

    fun setData(data: MyInvestment?)

    fun disableLoadMore()

    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)

}
