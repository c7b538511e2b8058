/*
 * Loads the booking's broker overview in two chained requests: first the project brokers for the
 * booked property's project, then the agent records for the EOI's broker ids. The first result is
 * kept in a field so the second callback can pass both to the view at once. Each step shows a
 * loading message and the progress dialog, and on failure offers a retry that repeats only that
 * step.
 */
package com.evlenia.android.features.booking.agentselection.presenter

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.BKAgent
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.booking.agentselection.interfaces.IBookingBrokerOverviewView
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.properties.models.ProjectBrokersResponseModel
import com.evlenia.android.managers.RetrofitManager

import java.util.HashMap

import retrofit2.Response

class BookingBrokerOverViewPresenter(private val mRetrofitManager: RetrofitManager, private val mBooking: Booking?) : AbstractPresenter<IBookingBrokerOverviewView>() {

    /**
     * Written by the first request and read when the second succeeds; it stays null if the
     * response had no body or brokers.
     */
    private var projectBrokersData: HashMap<String, BKAgent>? = null

    /**
     * Starts the chain only when a view is attached; calling it again restarts from the project
     * brokers request.
     */
    override fun init() {
        if (!isValidView) return
        fetchProjectBrokersData()
    }

    private fun fetchProjectBrokersData() {
        if (!isValidView) return
        view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        view!!.showProgressDialog(true)
        CounterBookingManager.getProjectBrokers(mBooking?.property?.projectId, object : ICallback<ProjectBrokersResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<ProjectBrokersResponseModel>>?) {
                if (!isValidView) return
                // A null error, or one without an exception, counts as success, so the agent
                // request starts even when the body is empty.
                if (error?.mException == null) {
                    projectBrokersData = response?.body()?.data?.brokers
                    fetchAgentsData()
                    return
                }
                view?.run {
                    hideUserMessage()
                    showUserMessageRetry(error.toString() ?: activity!!.getString(R.string.an_error_occurred_please_retry)) {
                        fetchProjectBrokersData()
                    }
                    showErrorPopUp(error.toString())
                    showProgressDialog(false)
                }
            }
        })
    }

    private fun fetchAgentsData() {
        if (!isValidView) return
        view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        view!!.showProgressDialog(true)
        // The booking must carry an EOI here, because the !! throws otherwise; only its broker ids
        // are sent.
        mRetrofitManager.getAgentUserData(mBooking?.eoi!!.brokersIdsOnly, object : CallbackOnResponse<EOIListResponseModel> {
            override fun onSuccess(data: EOIListResponseModel?) {
                if (!isValidView) return
                view?.run {
                    hideUserMessage()
                    setData(data?.brokers, projectBrokersData)
                    showProgressDialog(false)
                }
            }

            override fun onError(error: String) {
                view?.run {
                    hideUserMessage()
                    showUserMessageRetry(error) {
                        fetchAgentsData()
                    }
                    showErrorPopUp(error)
                    showProgressDialog(false)
                }
            }
        })
    }
}
