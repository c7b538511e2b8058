/*
 * Loads the buyer list for an IMyFolioView. init sends a request through RetrofitManager and shows
 * a loading message if the view is valid. The result arrives as a GetMyFolioEvent in an Otto
 * @Subscribe handler, which runs only while this presenter is registered on the bus. On error the
 * view gets a retry message whose click sends the request again; on success the message is hidden
 * and the buyers list is handed to the view.
 */
package com.evlenia.android.features.portfolio.presenters

import android.view.View

import com.evlenia.android.R
import com.evlenia.android.api.responses.BuyersResponseModel
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.portfolio.eventbus.GetMyFolioEvent
import com.evlenia.android.features.portfolio.interfaces.IMyFolioView
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe

class MyFolioPresenter(private val mRetrofitManager: RetrofitManager) : AbstractPresenter<IMyFolioView>() {

    override fun init() {
        if (!isValidView) {
            return
        }

        getMyFolioInformationFromApi()
    }

    fun getMyFolioInformationFromApi(): Unit? {
        if (isValidView) {
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        }
        // The request is sent even when the view is invalid, so only the loading message is
        // skipped; the result is handled in onGetMyFolioInformation, not here.
        mRetrofitManager.getBuyers()
        return Unit
    }

    @Subscribe
    fun onGetMyFolioInformation(event: GetMyFolioEvent) {
        if (!isValidView) {
            return
        }
        if (event.error) {
            // A null errorMessage falls back to the generic retry text, and each retry click shows
            // the loading message again before re-requesting.
            view!!.showUserMessageRetry(event.errorMessage
                    ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry), View.OnClickListener {
                getMyFolioInformationFromApi()
            })
        } else {
            val buyersResponseModel: BuyersResponseModel? = event.responseModel
            // If responseModel is null, list is null and setData receives null.
            val list = buyersResponseModel?.buyers
            if (view != null) {
                view!!.hideUserMessage()
                view!!.setData(list)
            }
        }
    }
}
