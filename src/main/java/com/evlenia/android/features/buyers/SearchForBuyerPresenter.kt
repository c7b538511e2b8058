/*
 * Presenter that runs buyer and EOI searches for a booking search view and loads a booking
 * overview. Each public call first checks that a view is attached, shows the progress bar and
 * calls a RetrofitManager method. The two searches pass anonymous ICallback objects that hide the
 * progress bar and then push either an error state or a BKBuyerData to the view. The overview call
 * passes the presenter itself, so its results come back through onSuccess and onError. The view
 * can detach while a request runs, so the callbacks check it again before using it.
 */
package com.evlenia.android.features.buyers

import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.booking.searchbuyer.interfaces.IBookingSearchBuyerView
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ExtensionMethods
import retrofit2.Response

/**
 * Implementing CallbackOnResponse lets getBookingOverviewFromApi hand this presenter to the
 * manager as its callback.
 */
class SearchForBuyerPresenter(private val mRetrofitManager: RetrofitManager) : AbstractPresenter<IBookingSearchBuyerView>(), CallbackOnResponse<BKBuyersListModel> {
    override fun init() {
        // The result is discarded, so init sets up no state.
        isValidView()
    }

    /*
    * Search buyers with the passed filter field and filter value and populate data in the Booking SearchBuyer screen
    * */
    fun getSearchResults(filterFiled: String?, filterValue: String?, propertyLaunchId: Int) {
        // Without a view, no request is made and no progress bar is shown.
        if (!isValidView()) {
            return
        }

        view!!.showOrHideProgressBar(true)

        // Callers must pass a non-null filterFiled and filterValue; if either is null, the !!
        // throws after the progress bar has already been shown.
        mRetrofitManager.getBuyerSearchResults(filterFiled!!, filterValue!!, propertyLaunchId, object : ICallback<BKBuyerData> {
            override fun onComplete(error: com.evlenia.android.features.common.models.error.Error?, response: Response<BasicResponseModel<BKBuyerData>>?) {
                // If the view is gone when the response arrives, the result is dropped and nothing
                // is updated.
                if (isValidView()) {
                    view!!.showOrHideProgressBar(false)
                    if (error != null) {
                        // error data
                        view!!.setErrorData()
                    } else {
                        // Set the models in list
                        if (view != null) {
                            // A missing body or data passes null to setData.
                            view!!.setData(response?.body()?.data)
                        }
                    }
                }
            }
        })
    }

    /*
    * Call the getEOIByEOINo api with eoi number, propertyId & propertLaunchId
    * and populate data on Booking SearchEOI screen
    * */
    fun getSearchEOIResults(eoiNo: String, propertyId: Int?, propertyLaunchId: Int) {
        if (!isValidView()) return
        view!!.showOrHideProgressBar(true)

        // propertyId may be null and is passed through unchanged.
        mRetrofitManager.getEOIByEOINo(
            eoiNo,
            propertyId,
            propertyLaunchId,
            object : ICallback<EOIListResponseModel> {
                override fun onComplete(
                    error: com.evlenia.android.features.common.models.error.Error?,
                    response: Response<BasicResponseModel<EOIListResponseModel>>?
                ) {
                    if (isValidView()) {
                        view!!.showOrHideProgressBar(false)
                        if (error != null) {
                            // error data
                            view!!.setErrorData()
                        } else if (view != null) {
                            // Build the buyer data from the response
                            val bkBuyerData = BKBuyerData()

                            // If the body, data or agentEoi is null, eois is set to null;
                            // otherwise the list is converted into an ArrayList.
                            val agentEoi =
                                response?.body()?.data?.agentEoi?.let { ExtensionMethods.convertToArrayList(it) }
                            bkBuyerData.eois = agentEoi

                            // An empty buyers list leaves the buyer null; only the first buyer is
                            // kept and any others are dropped.
                            val bkBuyer = response?.body()?.data?.buyers?.firstOrNull()
                            bkBuyerData.buyer = bkBuyer

                            // brokers, agencies and units are passed across as received, and each
                            // one is null when the body or data is missing.
                            val brokers = response?.body()?.data?.brokers
                            bkBuyerData.brokers = brokers

                            val agencies = response?.body()?.data?.agencies
                            bkBuyerData.agencies = agencies

                            val units = response?.body()?.data?.units
                            bkBuyerData.units = units

                            // Both searches hand the view a BKBuyerData, so setData sees the same
                            // type for buyer and EOI results.
                            view!!.setData(bkBuyerData)
                        }
                    }
                }
            },
        )
    }

    fun getBookingOverviewFromApi(mBuyerIds: String) {
        if (!isValidView()) {
            return
        }

        // An empty id string skips the request entirely, and the progress bar is never shown.
        if (mBuyerIds.isNotEmpty()) {
            if (isValidView()) {
                view!!.showOrHideProgressBar(true)
            }
            // The outcome returns through onSuccess or onError below, because this presenter is
            // the callback.
            mRetrofitManager.getBookingOverviewFromApi(mBuyerIds, this)
        }
    }

    override fun onSuccess(data: BKBuyersListModel?) {
        // Any earlier user message is hidden before the data is shown, and the progress bar stops
        // only after setData.
        if (isValidView() && view != null) {
            view!!.hideUserMessage()
            view!!.setData(data)
            view!!.showOrHideProgressBar(false)
        }
    }

    override fun onError(error: String) {
        // The error text from the manager is shown in a popup after any user message is cleared.
        if (view != null) {
            view!!.hideUserMessage()
            view!!.showErrorPopUp(error)
            view!!.showOrHideProgressBar(false)
        }
    }
}
