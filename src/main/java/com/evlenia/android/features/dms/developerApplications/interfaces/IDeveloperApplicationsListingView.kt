/*
 * Contract for a paged applications listing screen: the presenter installs or disables load-more
 * paging, pushes sale and property data, and reports whether an EOI deletion succeeded.
 */
package com.evlenia.android.features.dms.developerApplications.interfaces

import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.models.Property

interface IDeveloperApplicationsListingView : BaseView {

    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)

    fun disableLoadMore()

    fun setData(bkSalesDataModel: BKSalesDataModel?)

    fun deleteEOIResponse(isSuccessful: Boolean)

    fun setPropertiesData(properties: List<Property>?)

}
