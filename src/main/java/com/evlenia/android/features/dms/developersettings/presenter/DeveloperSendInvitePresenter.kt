/*
 * Requests the developer's user invites when initialized with a valid view and shows them through
 * setData. On error it offers a retry that repeats the request. Otto delivers each
 * GetDeveloperUserInvitesEvent to every registered handler of that type, so this handler and
 * DeveloperInvitesPresenter's both run if both presenters are registered.
 */
package com.evlenia.android.features.dms.developersettings.presenter

import com.evlenia.android.R
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.dms.developersettings.interfaces.IDeveloperInvitesView
import com.evlenia.android.features.dms.developersettings.model.GetDeveloperUserInvitesEvent
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe

class DeveloperSendInvitePresenter(private val mRetrofitManager: RetrofitManager) : AbstractPresenter<IDeveloperInvitesView>() {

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
        // Falls back to the generic retry string when the event has no message.
        if(event.error){
            view?.showUserMessageRetry(event.errorMessage
                ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry))
            { getUserInvites() }
        }else{
            val dataList = event.invitesData
            if (view != null){
                view?.setData(dataList)
            }
        }

    }
}
