/*
 * Declares what the project team listing screen must support: receiving the project name with the
 * loaded team, load-more control, and the Boolean outcome of a broker removal.
 */
package com.evlenia.android.features.agents.teamIC.projectTeam.interfaces

import com.evlenia.android.features.agents.teamIC.projectTeam.models.ProjectTeamResponseModel
import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView

interface IProjectTeamManagementListingView : BaseView {
    fun setData(projectName: String?, projectTeamResponseModel: ProjectTeamResponseModel?)
    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)
    fun disableLoadMore()
    fun deleteEOIResponse(isSuccessful: Boolean)
}
