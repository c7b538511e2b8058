/*
 * Loads the buyers, non-buyer payees and witnesses of a booking for an EOI document review screen,
 * and fetches property details on demand. init sends the booking's comma-separated ids to the
 * retrofit manager with this presenter as the CallbackOnResponse, so onSuccess or onError closes
 * the progress dialog that the request opened. Property details arrive through the Otto
 * subscriber, which either passes the property to the view or shows a retry that repeats the
 * request.
 */
package com.evlenia.android.features.agents.teamIC.presenters

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.teamIC.interfaces.IEOIDocumentReviewView
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailEvent
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe

import java.util.HashMap

class EOIDocumentReviewPresenter(private val mRetrofitManager: RetrofitManager, private val propertyLaunchId: Int, private val property: Property, val booking: Booking?) : AbstractPresenter<IEOIDocumentReviewView>(), CallbackOnResponse<BKBuyersListModel?> {

    override fun init() {
        if (!isValidView){
            return
        }
        getBookingOverviewFromApi()
    }

    private fun getBookingOverviewFromApi() {
        if (isValidView) {
          view!!.showProgressDialog(true)

        }
        // If booking is null, a null id list is passed on. The request is sent even when no view
        // is attached.
        mRetrofitManager.getBookingOverviewFromApi(booking?.commaSeparatedBuyerAndNonBuyerPayeesAndWitnessIds, this)
    }

    fun getPropertyDetailFromApi() {
        if (isValidView && isValidActivity) {
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
            mRetrofitManager.getPropertyDetail(property.id.toString(), HashMap<String, String>(),
                null)
        }
    }

    @Subscribe
    fun onGetPropertyDetailEvent(event: GetPropertyDetailEvent) {
        if (!isValidView || !isValidActivity) {
            return
        }
        // The loading message is cleared before the retry prompt is shown, so the two do not
        // stack.
        if (event.error) {
            view!!.hideUserMessage()
            view!!.showUserMessageRetry(event.errorMessage
                ?: EvleniaApplication.sInstance.getString(R.string.an_error_occurred_please_retry)
            ) {
                getPropertyDetailFromApi()
            }
            return
        }
        // A success event with no property throws at the !!.
        view?.setPropertyData(event.mProperty!!)
    }

    override fun onSuccess(data: BKBuyersListModel?) {
        // Data is passed on only while the view is valid, and the progress dialog is closed after
        // the view has the data.
        if (isValidView && view != null) {
            view?.hideUserMessage()
            view?.setData(data)
            view!!.showProgressDialog(false)
        }
    }

    override fun onError(error: String){
        // Unlike onSuccess, this checks only that the view is non-null, not isValidView, before
        // showing the error popup and closing the dialog.
        if (view != null) {
            view?.hideUserMessage()
            view?.showErrorPopUp(error)
            view!!.showProgressDialog(false)
        }
    }

}
