/*
 * Contract the notification presenter drives: it hands the view a fresh list, can switch off
 * load-more paging, and registers the paging listener.
 */
package com.evlenia.android.features.notification.interfaces

import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.notification.model.NotificationModel

interface INotificationView: BaseView {
    fun setData(dataList: MutableList<NotificationModel>)
    fun disableLoadMore()
    fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener)
}
