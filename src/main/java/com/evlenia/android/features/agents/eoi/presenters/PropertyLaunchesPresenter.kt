/*
 * Loads the property launches for a list screen. init shows a loading message and asks the
 * retrofit manager for launches, and the result comes back as a GetPropertyLaunchesEvent on an
 * Otto subscriber. On error the handler offers a retry that repeats the request. On success it
 * hides the message and passes the response to the view.
 */
package com.evlenia.android.features.agents.eoi.presenters

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.iterfaces.IPropertyLaunchesView
import com.evlenia.android.features.agents.eoi.models.GetPropertyLaunchesEvent
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe

/**
 * Property launches Presenter
 */
class PropertyLaunchesPresenter(private val mRetrofitManager: RetrofitManager) : AbstractPresenter<IPropertyLaunchesView>() {

    override fun init() {
        if (!isValidView) return
        getPropertyLaunches()
    }

    private fun getPropertyLaunches() {
        if (isValidView) {
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        }

        // Returns nothing; the outcome is posted as GetPropertyLaunchesEvent.
        mRetrofitManager.getPropertyLaunches()
    }

    @Subscribe
    fun onPropertyLaunchesEvent(event: GetPropertyLaunchesEvent) {
        if (isValidView) {
            if (event.error) {
                // The retry action calls getPropertyLaunches, which shows the loading message
                // again and sends a new request.
                view!!.showUserMessageRetry(event.errorMessage ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)) { getPropertyLaunches() }
            } else {
                if (view != null) {
                    view!!.hideUserMessage()
                    view!!.setData(event.responseModel)
                }
            }
        }
    }

}
