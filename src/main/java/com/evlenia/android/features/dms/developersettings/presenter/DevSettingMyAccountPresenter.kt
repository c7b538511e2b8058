/*
 * Loads the developer's own profile when the presenter initializes and shows it on the view. init
 * calls getMyAccountDetailsFromApi, and the outcome arrives later as a GetDeveloperProfile event
 * in onGetAgentDetailEvent. That handler either shows a retry prompt or hides the message and
 * passes the model to setData.
 */
package com.evlenia.android.features.dms.developersettings.presenter

import com.evlenia.android.R
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.dms.developersettings.interfaces.IDevSettingMyAccountPresenterView
import com.evlenia.android.features.dms.developersettings.model.GetDeveloperProfile
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe

class DevSettingMyAccountPresenter(private val mRetrofitManager: RetrofitManager) :
    AbstractPresenter<IDevSettingMyAccountPresenterView>() {

    override fun init() {
        getMyAccountDetailsFromApi()
    }

    private fun getMyAccountDetailsFromApi(){
        // The property's value is not used; this presenter receives the profile only through
        // onGetAgentDetailEvent.
        mRetrofitManager.developerProfile
    }

    @Subscribe
    fun onGetAgentDetailEvent(event: GetDeveloperProfile) {
        if (isValidView){
            // A missing developer counts as failure as well; the message falls back to the generic
            // retry string, and retry repeats the same request.
            if (event.error || event.developerModel == null) {
                view?.showUserMessageRetry(event.errorMessage
                    ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry))
                { getMyAccountDetailsFromApi() }
                return
            }
            val agent = event.developerModel
            if (view != null) {
                view?.hideUserMessage()
                view?.setData(agent)
            }

        }
    }
}
