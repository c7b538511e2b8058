/*
 * Contract the agencies presenter drives: it pushes agency lists, installs a paging callback, and
 * turns paging off once every agency is loaded.
 */
package com.evlenia.android.features.agents.agency.interfaces

import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView

interface IAgenciesView : BaseView {

    fun setData(agencies:List<AgencyModel>)

    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener)

    fun disableLoadMore()
}
