/*
 * Contract the playlist presenter drives: it hands parsed pages to setData, installs or disables
 * the load-more callback, and shows loading text through the redeclared BaseView method.
 */
package com.evlenia.android.features.youtubeplaylist.interfaces

import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.youtubeplaylist.models.YouTubeParentModel

interface IYoutubeVideoView : BaseView {

    fun setData(data: YouTubeParentModel?)

    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?)

    fun disableLoadMore()

    override fun showUserMessageLoading(message: CharSequence)

}
