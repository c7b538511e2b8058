/*
 * Fetches the developer's user invites and hands them to the view. init requests them only when
 * the view is valid, and the GetDeveloperUserInvitesEvent reaches onDeveloperUserInvites. That
 * handler shows a retry prompt on error and otherwise passes invitesData, possibly null, to
 * setData.
 */
package com.evlenia.android.features.dms.developersettings.presenter

import com.evlenia.android.R
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.dms.developersettings.interfaces.IDeveloperInvitesView
import com.evlenia.android.features.dms.developersettings.model.GetDeveloperUserInvitesEvent
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe

class DeveloperInvitesPresenter(private val mRetrofitManager: RetrofitManager) : AbstractPresenter<IDeveloperInvitesView>() {

    override fun init() {
        if (!isValidView){
            return
        }
        getUserInvites()
    }

    private fun getUserInvites(){
        mRetrofitManager.developerUserInvites
    }

    @Subscribe
    fun onDeveloperUserInvites(event: GetDeveloperUserInvitesEvent){
        if (!isValidView){
            return
        }
        // Retry calls getUserInvites again, so the next event comes back through this same
        // handler.
        if(event.error){
            view?.showUserMessageRetry(event.errorMessage
                ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry))
            { getUserInvites() }
        }else{
            // Unlike the account presenters, no hideUserMessage call comes before setData.
            val dataList = event.invitesData
            if (view != null){
                view?.setData(dataList)
            }
        }
    }
}
