/*
 * Starts a buyer search through RetrofitManager and receives the result as a GetBuyerSearchEvent
 * on the Otto @Subscribe method, so the presenter must be registered on the bus to see it. The
 * progress bar is shown before the request and hidden when the event arrives. The presenter then
 * calls setErrorData or passes the result to setData.
 */
package com.evlenia.android.features.booking.searchbuyer.presenters

import com.evlenia.android.features.booking.searchbuyer.events.GetBuyerSearchEvent
import com.evlenia.android.features.booking.searchbuyer.interfaces.IBookingSearchBuyerView
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe

class BookingSearchBuyerPresenter(private val mRetrofitManager: RetrofitManager) : AbstractPresenter<IBookingSearchBuyerView>() {

    override fun init() {
        isValidView
    }

    fun getSearchResults(filterFiled : String?, filterValue : String?, propertyLaunchId: Int) {
        if (!isValidView) {
            return
        }
        view!!.showOrHideProgressBar(true)
        // Both filter arguments must be non-null here, otherwise !! throws after the progress bar
        // is already showing.
        mRetrofitManager.getBuyerSearchResults(filterFiled!!, filterValue!!, propertyLaunchId)
    }

    @Subscribe
    fun onSearchBuyerAndEoi(event : GetBuyerSearchEvent) {
        // If the view is gone, the result is dropped and the progress bar is left as it was.
        if (!isValidView) {
            return
        }
        view!!.showOrHideProgressBar(false)
        if (event.error) {
            view!!.setErrorData()
        } else {
            if (view != null) view!!.setData(event.bkBuyerData)
        }
    }
}
