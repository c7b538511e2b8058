/*
 * Requests agent notifications through RetrofitManager and takes the outcome as a
 * GetNotificationEvent delivered by Otto. On init it shows a loading message while the page number
 * is zero and starts the default request. The handler either shows a retry prompt that reissues
 * the default request, or hides the message and gives the list to the view. Both paths act only
 * while isValidView holds.
 */
package com.evlenia.android.features.notification.presenter

import android.view.View

import com.evlenia.android.R
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.notification.interfaces.INotificationView
import com.evlenia.android.features.notification.model.GetNotificationEvent
import com.evlenia.android.features.notification.model.NotificationsResponseModel
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe

class NotificationPresenter(private val mRetrofitManager: RetrofitManager) : AbstractPresenter<INotificationView>() {

    /**
     * Only the value zero makes getNotificationFromServer show the loading message.
     */
    private var pageNumber = 0
    /**
     * Passed as both group and type in the default request; getAgentNotificationByGroup swaps in
     * only the group.
     */
    private val CONST_GROUP = -1
    private val CONST_TYPE = -1

    override fun init() {
        if (!isValidView) {
            return
        }
        getNotificationFromServer()
    }

    private fun getNotificationFromServer() {
        if (isValidView) {
            if (pageNumber == 0) {
                this.view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
            }
        }
        // The request runs even when the view is invalid, and nothing is returned here; the result
        // is expected to arrive later as a GetNotificationEvent.
        mRetrofitManager.getAgentNotification(0, CONST_GROUP, CONST_TYPE)
    }

    /**
     * Same request as the default load but with the given group, and no loading message is shown.
     */
    fun getAgentNotificationByGroup(group: Int) {
        mRetrofitManager.getAgentNotification(0, group, CONST_TYPE)
    }

    /**
     * Otto routes by parameter type, so this receives every posted GetNotificationEvent.
     */
    @Subscribe
    fun onGetNotificationEvent(event: GetNotificationEvent) {
        if (isValidView) {
            if (event.error) {
                pageNumber = if (pageNumber > 0) pageNumber-- else 0
                view!!.showUserMessageRetry(
                    event.errorMessage ?: EvleniaApplication.getsInstance()
                        .getString(R.string.an_error_occurred_please_retry),
                    View.OnClickListener {
                        // Retry always repeats the default-group request, even after a
                        // group-filtered one.
                        getNotificationFromServer()
                    }
                )
            } else {
                val notificationResponseModel: NotificationsResponseModel? = event.notifications
                // A success event is assumed to carry both a response and its list; if either is
                // null, a NullPointerException is thrown.
                val notifications = notificationResponseModel!!.notifications

                if (view != null) {
                    view!!.hideUserMessage()
                    // The list is copied into a new mutable list, because setData takes a
                    // MutableList.
                    view!!.setData(notifications!!.toMutableList())
                }
            }
        }
    }
}
