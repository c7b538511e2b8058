/*
 * Drives the screen that lists EOIs for one property launch. init asks the retrofit manager for
 * the list, and the result comes back later as a GetEoiEvent on an Otto subscriber, not as a
 * return value. That handler looks up the brokers' user details by user id before giving the list
 * to the view. Property detail and transfer results also arrive as bus events. Delete, withdraw
 * and alias changes use direct callbacks, and a successful withdraw or alias change calls init
 * again to reload the list.
 */
package com.evlenia.android.features.agents.eoi.presenters

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.iterfaces.IEoiListingView
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.eoi.models.GetEOIActionEvent
import com.evlenia.android.features.agents.eoi.models.GetEoiEvent
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailEvent
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe
import retrofit2.Response

/**
 * EOI Listing Presenter
 */
class EoiListingPresenter(private val mRetrofitManager: RetrofitManager, private val propertyLaunchId: Int, val property: Property) : AbstractPresenter<IEoiListingView>() {

    /**
     * Offset stays at 0 and the limit is 10000, so the whole list comes in one request; nothing
     * here changes either value.
     */
    private var offset = 0
    private val limit = 10000
    private var sendTotalCount = 0

    override fun init() {
        // With no valid view, init does nothing and sends no request.
        if (!isValidView) return
        getEOIs()
    }

   private fun getEOIs() {
        if (isValidView) {
            // Only the loading message depends on the view; the request below is sent either way,
            // including when it is used as the retry action.
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        }
       // Filters by this property, this launch and the status list from eOIStatus, and passes a
       // comma-separated list of related names. The result is posted as a GetEoiEvent.
       mRetrofitManager.getEOIs(
           offset,
           limit,
           sendTotalCount,
           property.id,
           propertyLaunchId,
           eOIStatus,
           null,
           null,
           "brokers,buyers,units,users,eoi_units",
           null
       )

    }

    /**
     * Needs both a valid view and a valid activity, or no request is made. The result arrives as
     * GetPropertyDetailEvent with an empty params map sent.
     */
    fun getPropertyDetailFromApi() {
        if (isValidView && isValidActivity) {
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))

            val params: MutableMap<String, String> = HashMap()
            mRetrofitManager.getPropertyDetail(property.id.toString(), params, null, false)
        }
    }

    /**
     * Rebuilt on each read as the six statuses joined by commas, with no trailing comma, for
     * example "a,b,c,d,e,f" in enum order.
     */
    private val eOIStatus: String
        get() {
            val sb = StringBuilder()
            val seperator = ","
            sb.append(EOIStatus.DRAFT.status)
            sb.append(seperator)
            sb.append(EOIStatus.SUBMITTED.status)
            sb.append(seperator)
            sb.append(EOIStatus.VERIFIED.status)
            sb.append(seperator)
            sb.append(EOIStatus.WITHDRAWN.status)
            sb.append(seperator)
            sb.append(EOIStatus.REJECTED.status)
            sb.append(seperator)
            sb.append(EOIStatus.REGISTERED.status)
            return sb.toString()
        }

    @Subscribe
    fun onEOIEvent(event: GetEoiEvent) {
        if (isValidView) {
            // On error the retry action calls getEOIs, so the whole list is requested again.
            if (event.error) {
                view!!.showUserMessageRetry(event.errorMessage
                        ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)) { getEOIs() }
            } else {
                if (view != null) {
                    view!!.hideUserMessage()
                    val ids = ArrayList<Int>()
                    // With no response model or no broker list, the list is shown as it is and no
                    // broker lookup is made.
                    if (event.respondModel == null || event.respondModel.brokers == null) {
                        view!!.setData(property.name, event.respondModel)
                        return
                    }
                    // Collects one user id per broker and keeps duplicates.
                    for (broker in event.respondModel!!.brokers!!) {
                        ids.add(broker.userId)
                    }
                    // Fetch the brokers' user details before showing the list
                    mRetrofitManager.getAgentUserData(ids, object : CallbackOnResponse<EOIListResponseModel?> {
                        override fun onSuccess(data: EOIListResponseModel?) {
                            if (!isValidView) return
                            // Replaces the broker list with the returned brokers. On error the
                            // original brokers are still shown, so the list appears either way.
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
    }

    @Subscribe
    fun onGetPropertyDetailEvent(event: GetPropertyDetailEvent) {
        if (isValidView && isValidActivity) {
            // The loading message is hidden before the retry prompt, and the retry asks for the
            // detail again.
            if (event.error) {
                view!!.hideUserMessage()
                view!!.showUserMessageRetry(event.errorMessage
                        ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)) { getPropertyDetailFromApi() }
            } else {

                // Success assumes mProperty is present; a null value throws here.
                view?.setPropertyData(event.mProperty!!)
            }
        }
    }

    /**
     * Reports only whether an HTTP response came back successful. A null response counts as
     * failure.
     */
    fun deleteEoi(eoiModel: EOIModel) {
        mRetrofitManager.deleteEOI(eoiModel.id, HashMap(), object : ICallback<EOIResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                if (isValidView && isValidActivity) {
                    if (response != null && response.isSuccessful) {
                        view?.deleteEOIResponse(true)
                    } else {
                        view?.deleteEOIResponse(false)
                    }
                }
            }
        })
    }

    fun withdrawEoi(eoiModel: EOIModel) {
        // Sets the EOI's status to WITHDRAWN. Success reloads the list through init, and failure
        // is reported through deleteEOIResponse(false).
        mRetrofitManager.withdrawEOI(eoiModel.id.toString(), EOIStatus.WITHDRAWN.status, object : ICallback<EOIResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                if (isValidView && isValidActivity) {
                    if (response != null && response.isSuccessful) {
                        this@EoiListingPresenter.init()
                    } else {
                        view?.deleteEOIResponse(false)
                    }
                }
            }
        })
    }

    /**
     * Follows the same pattern as withdraw: success reloads through init, and failure goes through
     * deleteEOIResponse(false).
     */
    fun updateEOIAlias(eoiModel: EOIModel, extNo: String) {
        mRetrofitManager.updateEOIExternalNo(eoiModel.id, extNo, object : ICallback<EOIResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                if (isValidView && isValidActivity) {
                    if (response != null && response.isSuccessful) {
                        this@EoiListingPresenter.init()
                    } else {
                        view?.deleteEOIResponse(false)
                    }
                }
            }
        })
    }

    fun transferEOI(eoiModel: EOIModel, agentModel: AgentModel) {
        // No callback is given; the outcome comes back as a GetEOIActionEvent with the TRANSFER
        // state.
        mRetrofitManager.transferEOI(eoiModel.id, agentModel.userId)
    }

    @Subscribe
    fun onEOIActionEvent(event: GetEOIActionEvent) {
        // Only TRANSFER is handled here, and every other action state is ignored.
        when (event.actionState) {
            EOIActionState.TRANSFER -> {
                if (isValidView && isValidActivity) {
                    view?.transferEOIResponse(event.isSuccess, event.errorMessage)
                }
            }
             else -> {}
        }
    }


}
