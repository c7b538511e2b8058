/*
 * Loads the user's investment projects into an IInvestmentView. If the view is valid, init calls
 * getInvestmentsFromApi, which shows a loading message and asks RetrofitManager for the projects.
 * The result returns as a GetInvestmentEvent to the Otto subscriber, which either offers a retry
 * or hides the message and passes the investments to the view.
 */
package com.evlenia.android.features.portfolio.presenters

import android.view.View

import com.evlenia.android.R
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.portfolio.eventbus.GetInvestmentEvent
import com.evlenia.android.features.portfolio.interfaces.IInvestmentView
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Util
import com.squareup.otto.Subscribe
import com.wg.helperlibrary.interfaces.IClickListeners

class InvestmentPresenter(private val mRetrofitManager: RetrofitManager) : AbstractPresenter<IInvestmentView>(), IClickListeners {

    override fun init() {

        if (!isValidView) {
            return
        }

        getInvestmentsFromApi()

    }

    fun getInvestmentsFromApi() {

        if (isValidView) {
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        }

        mRetrofitManager.getMyInvestmentProjects()

    }

    override fun onItemClicked(view: View?, id: Int, `object`: Any?) {
        Util.showToast("Investment OnClick unit id -> ${`object`}")
    }

    /**
     * There is only one request, so the first successful event hides the message. Any
     * GetInvestmentEvent on the bus reaches this handler.
     */
    @Subscribe
    fun onGetInvestmentEvent(event: GetInvestmentEvent) {
        if (isValidView) {
            if (event.error) {
                view!!.showUserMessageRetry(event.errorMessage
                        ?: EvleniaApplication.sInstance.getString(R.string.an_error_occurred_please_retry)) {
                    getInvestmentsFromApi()
                }
                return
            }
            // The error case has returned above, so a success event is expected to carry a model.
            val investmentList = event.investmentModel!!.investments

            view?.disableLoadMore()

            if (view != null) {
                view!!.hideUserMessage()
                view!!.setData(investmentList)
            }
        }
    }

}
