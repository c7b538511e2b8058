/*
 * Loads the registered and verified EOIs of one property launch and passes them to the listing
 * view, and also updates an EOI's external number or queue number. init starts the load, and
 * onEOIEvent handles the GetEoiEvent it receives from the Otto bus. When the event carries
 * brokers, onEOIEvent first replaces them with full agent user data and only then calls setData.
 * Each result path checks isValidView first, and both update calls reload the list through init on
 * success.
 */
package com.evlenia.android.features.booking.registerballoting.presenters

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.eoi.models.GetEoiEvent
import com.evlenia.android.features.booking.registerballoting.interfaces.IRegisterAndBallotingListingView
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe

import retrofit2.Response

class RegisterAndBallotingListingPresenter(private val mRetrofitManager: RetrofitManager, private val propertyLaunchId: Int, val property: Property) : AbstractPresenter<IRegisterAndBallotingListingView>() {
    /**
     * Offset 0 with a limit of 10000 asks for the whole list in one page; no code in this class
     * changes offset.
     */
    private val limit = 10000
    private var offset = 0
    private val sendTotalCount = 0

    override fun init() {
        if (!isValidView) return
        getEOIs()
    }

    private fun getEOIs() {
        if (isValidView) {
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        }
        mRetrofitManager.getEOIs(offset, limit, sendTotalCount, property.id, propertyLaunchId, getEOIStatus(),
                null, null,
                "brokers,buyers,units,users,eoi_units", null)
    }

    private fun getEOIStatus(): String {
        // Joins the two status values with a comma and no spaces, and the result is sent as one
        // status argument.
        return EOIStatus.REGISTERED.status.toString() + "," + EOIStatus.VERIFIED.status
    }

    @Subscribe
    fun onEOIEvent(event: GetEoiEvent) {
        if (!isValidView) return
        if (event.error) {
            // The retry action calls getEOIs again; the message is the event's own, or a generic
            // one when that is null.
            view!!.showUserMessageRetry(event.errorMessage?:EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry))
            {
                getEOIs()
            }
        } else if (view != null) {
            view!!.hideUserMessage()
            if (event.respondModel?.brokers == null) {
                view!!.setData(property.name, event.respondModel)
            } else {

                // Collects each broker's userId, and a null userId throws here; an empty broker
                // list still sends the lookup, with an empty list.
                val list = ArrayList<Int>()

                for (agentModel in event.respondModel!!.brokers!!) {

                    list.add(agentModel.userId!!)
                }

                // Replace the brokers with the full agent user data before showing the list
                mRetrofitManager.getAgentUserData(list, object : CallbackOnResponse<EOIListResponseModel> {
                    override fun onSuccess(data: EOIListResponseModel?) {
                        if (!isValidView) return

                        // On success the event's brokers are overwritten in place; on error the
                        // list is shown with the brokers it arrived with.
                        event.respondModel!!.brokers = data!!.brokers
                        view!!.setData(property.name, event.respondModel)
                    }

                    override fun onError(error: String) {
                        if (!isValidView) return
                        view!!.setData(property.name, event.respondModel)
                    }
                })
            }
        }
    }

    fun updateEOIAlias(eoiModel: EOIModel, extNo: String) {

        mRetrofitManager.updateEOIExternalNo(eoiModel.id, extNo, object : ICallback<EOIResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {

                if (isValidView && isValidActivity)  {

                    // On success init reloads the whole list rather than patching one row; a
                    // failure is reported through deleteEOIResponse(false).
                    if (response != null && response.isSuccessful) {
                        init()
                    } else {
                        view?.deleteEOIResponse(false)
                    }
                }
            }
        })
    }

    fun updateEOIQueueNumber(eoiId: String, queueNo: String?) {

        mRetrofitManager.updateEOIQueueNo(eoiId, queueNo, object : ICallback<EOIResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {

                if (isValidView && isValidActivity)  {

                    if (response != null && response.isSuccessful) {
                        init()
                        // Called after init has started the reload, this tells the view the queue
                        // update succeeded and passes an empty message.
                        this@RegisterAndBallotingListingPresenter.view?.updateQueueResponse(true, "")
                    } else {
                        view?.deleteEOIResponse(false)
                    }
                }
            }
        })
    }
}
