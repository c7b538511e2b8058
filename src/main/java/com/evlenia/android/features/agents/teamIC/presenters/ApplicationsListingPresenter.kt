/*
 * Loads a property's sales in six statuses into an applications list view and sends edits back to
 * the server. init calls getSales, which asks the retrofit manager for the sales and passes this
 * presenter as the callback. The answer goes to onComplete, which either fills the view or shows a
 * retry that repeats the same request. Property details take another path: the request passes no
 * callback, and the result is handled by the Otto @Subscribe method for GetPropertyDetailEvent. A
 * successful EOI alias update calls init again to reload the list.
 */
package com.evlenia.android.features.agents.teamIC.presenters

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.teamIC.interfaces.IApplicationsListingView
import com.evlenia.android.features.booking.base.models.BKSaleBuyerModel
import com.evlenia.android.features.booking.base.models.BKSaleBuyerResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailEvent
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe

import java.util.HashMap

import retrofit2.Response

class ApplicationsListingPresenter(private val mRetrofitManager: RetrofitManager, private
val propertyLaunchId: Int, private val property: Property) : AbstractPresenter<IApplicationsListingView>(), ICallback<BKSalesDataModel> {

    /**
     * Nothing in this class assigns limit or offset, so every sales request sends 0 and 0, and
     * sendTotalCount is always sent as 1.
     */
    private var limit = 0
    private var offset = 0
    private val sendTotalCount = 1

    override fun init() {
        if (!isValidView){
            return
        }
        getSales()
    }

    private fun getSales() {
        if (isValidView) {
            // The loading message is shown only when a view is attached, but the request below is
            // sent in either case; onComplete drops the result if the view is gone by then.
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        }
        // Sales are sorted by OTP date, ascending
        mRetrofitManager.getSales(offset, limit, sendTotalCount, 0,
            property.id, getSaleStatus(), this,"{\"otp_date\":\"asc\"}")
    }

    /**
     * A null callback is passed, so the result reaches this presenter only through
     * onGetPropertyDetailEvent, and only if the presenter is registered on the bus.
     */
    fun getPropertyDetailFromApi() {
        if (isValidView && isValidActivity) {
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
            mRetrofitManager.getPropertyDetail(property.id.toString(), HashMap<String, String>(),
                null)
        }
    }

    @Subscribe
    fun onGetPropertyDetailEvent(event: GetPropertyDetailEvent) {
        // Events that arrive after the view or activity has gone are ignored, so no dialog is
        // shown on a dead screen.
        if (!isValidView || !isValidActivity) {
            return
        }
        if (event.error) {
            view!!.showUserMessageRetry(event.errorMessage
                ?: EvleniaApplication.sInstance.getString(R.string.an_error_occurred_please_retry)
            ) {
                getPropertyDetailFromApi()
            }
            return
        }
        view!!.hideUserMessage()
        // On a success event, mProperty must be non-null; the !! throws otherwise.
        view?.setPropertyData(event.mProperty!!)
    }

    private fun getSaleStatus(): String {
        // Joins the six status codes with commas and no trailing comma, giving for example
        // "p,s,v,o,a,r" when each status has a one-character code.
        return SaleStatus.PENDING.status.toString() + "," + SaleStatus.SUBMITTED.status + "," + SaleStatus.VERIFIED.status + "," + SaleStatus.OTP.status + "," + SaleStatus.ABORTED.status + "," + SaleStatus.REJECTED.status
    }

    override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKSalesDataModel>>?) {
        if (!isValidView) {
            return
        }
        when {
            // An error wins over the response: the body is not read at all, and the retry calls
            // getSales again with the same offset and limit.
            error != null -> {
                view?.hideUserMessage()
                if (view != null) {
                    view?.showUserMessageRetry(error.toString()
                        ?: EvleniaApplication.sInstance.getString(R.string.an_error_occurred_please_retry)) {
                        getSales()
                    }
                }
            }
            view != null -> {
                view?.hideUserMessage()
                // With no error, setData may get null if the response, its body or its data is
                // null.
                view?.setData(response?.body()?.data)
            }
        }
    }

        /**
         * On success the whole list is reloaded through init. On failure or a null response the
         * view gets deleteEOIResponse(false). If the view or activity is no longer valid when the
         * callback runs, nothing happens.
         */
        fun updateEOIAlias(eoiId: Int, extNo: String) {
            mRetrofitManager.updateEOIExternalNo(eoiId, extNo,
                object : ICallback<EOIResponseModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<EOIResponseModel>>?
                    ) {
                        if (isValidView && isValidActivity) {
                            if (response != null && response.isSuccessful) {
                                init()
                            } else {
                                if (view != null) {
                                    view?.deleteEOIResponse(false)
                                }
                            }
                        }
                    }
                })
        }

        fun updateSaleBuyerContact(
            buyerModel: BKSaleBuyerModel,
            email: String,
            phone: String,
            phone2: String?,
            iCallback: ICallback<BKSaleBuyerResponseModel>
        ) {
            val map = java.util.HashMap<String, String>()
            map["email_contact_value"] = email.uppercase()
            map["phone1_contact_value"] = phone
            // The second phone is added only when it is neither null nor empty, so a blank second
            // number leaves the key out rather than sending an empty value.
            if (!phone2.isNullOrEmpty()) {
                map["phone2_contact_value"] = phone2
            }

            // The caller's iCallback receives the result directly; this presenter does not refresh
            // its view after a contact update.
            mRetrofitManager.updateSaleBuyerContact(buyerModel.sale_id,
                buyerModel.id, map, iCallback)
        }

}
