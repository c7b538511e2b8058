/*
 * Runs a buyer search screen. getSearchResults asks RetrofitManager for buyers that match a filter
 * field and value within one property launch, and getBookingOverviewFromApi asks for overview data
 * for a string of buyer ids. Both calls show the progress bar and pass the presenter itself as the
 * callback. Because the presenter implements both callback interfaces, the reply comes back either
 * through onSuccess/onError (a buyers list) or through onComplete (buyer data). Each of these
 * callbacks hides the progress bar and passes the data or the error to the view.
 */
package com.evlenia.android.features.booking.counterbooking.presenters

import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.booking.searchbuyer.interfaces.IBookingSearchBuyerView
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.managers.RetrofitManager
import retrofit2.Response

class CBSearchBuyerPresenter(
    private val mRetrofitManager: RetrofitManager
) : AbstractPresenter<IBookingSearchBuyerView>(),
    CallbackOnResponse<BKBuyersListModel>,
    ICallback<BKBuyerData> {


    override fun init() {
        if (isValidView().not()) return
    }

    fun getSearchResults(
        filterFiled: String?,
        filterValue: String?,
        propertyLaunchId: Int
    ) {
        if (isValidView().not()) return
        view!!.showOrHideProgressBar(true)
        // Both filter arguments must be non-null. The `!!` throws before any request is sent, and
        // the progress bar has already been shown by then.
        mRetrofitManager.getBuyerSearchResults(
            filterFiled!!,
            filterValue!!,
            propertyLaunchId,
            this
        )
    }

    fun getBookingOverviewFromApi(mBuyerIds: String) {
        if (isValidView().not()) return
        // An empty id string sends no request and does not show the progress bar.
        if (mBuyerIds.isNotEmpty()) {
            if (isValidView()) {
                view!!.showOrHideProgressBar(true)
            }
            mRetrofitManager.getBookingOverviewFromApi(mBuyerIds, this)
        }
    }

    override fun onSuccess(data: BKBuyersListModel?) {
        // If the view is no longer valid, the results are dropped and the progress bar is left as
        // it was.
        if (isValidView() && view != null) {
            view!!.hideUserMessage()
            view!!.setData(data)
            view!!.showOrHideProgressBar(false)
        }
    }

    override fun onError(error: String) {
        // Unlike onSuccess, this checks only that the view is non-null, so the error popup shows
        // whenever a view is attached.
        if (view != null) {
            view!!.hideUserMessage()
            view!!.showErrorPopUp(error)
            view!!.showOrHideProgressBar(false)
        }
    }

    override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKBuyerData>>?) {
        if (isValidView()) {
            view!!.showOrHideProgressBar(false)
            // A non-null error takes precedence over any response. On success the data passed on
            // may be null when the response or its body is missing.
            if (error != null) {
                view!!.setErrorData()
            } else {
                if (view != null) {
                    view!!.setData(response?.body()?.getData())
                }
            }
        }
    }
}
