/*
 * Loads the expressions of interest for one property launch and feeds them to a team list view,
 * with actions to count, verify, delete, withdraw, relabel and transfer them. The list and
 * property-detail requests pass no callback; their results come back over the Otto bus to the
 * `@Subscribe` methods. The other requests use `ICallback`s, and a successful withdraw or alias
 * update reloads the list through `init`. Each result handler checks the view (and, in most cases,
 * the activity) is still valid before touching it.
 */
package com.evlenia.android.features.agents.teamIC.presenters

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.eoi.models.GetEOIActionEvent
import com.evlenia.android.features.agents.eoi.models.GetEoiEvent
import com.evlenia.android.features.agents.teamIC.interfaces.ITeamICEoiListingView
import com.evlenia.android.features.agents.teamIC.models.EOICountResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailEvent
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe
import retrofit2.Response

/**
 * `property.id` and `propertyLaunchId` scope every request this presenter makes.
 */
class TeamICEoiListingPresenter(
    private val mRetrofitManager: RetrofitManager,
    private val propertyLaunchId: Int,
    val property: Property
) : AbstractPresenter<ITeamICEoiListingView>() {
    /**
     * Stays 0 because nothing here changes it. With `limit` at 10000, the list is fetched as one
     * large first page.
     */
    private var offset = 0
    private val limit = 10000
    /**
     * Passed through to `getEOIs` as given and never changed here.
     */
    private val sendTotalCount = 0

    override fun init() {
        // `init` is also the reload path after a withdraw or alias update, so with no valid view
        // nothing is fetched.
        if (!isValidView)
            return
        getEOIs()
    }

    private fun getEOIs() {
        if (isValidView) {
            // The loading message stays up until `onEOIEvent` hides it on either outcome.
            view!!.showUserMessageLoading(
                activity!!.getString(R.string.loading)
            )
        }

        // Names the related records the server should include with each EOI. The dotted entry asks
        // for an address nested under beneficiaries.
        val fields =
            "property_launch,property,brokers,buyers,instruments,families,documents,sale_status,units,lawyers,question_answers,users,promotion_codes,promotion_code,eoi_discounts,eoi_units,beneficiaries,beneficiaries.primary_address, occupiers,payment_plans,history,non_buyer_payees,aml_scans,witnesses,aml_scan_other_entities,duplicate_eois"
        // No callback is passed. `onEOIEvent` is the subscriber that handles the `GetEoiEvent` for
        // this request.
        mRetrofitManager.getEOIs(
            offset,
            limit,
            sendTotalCount,
            property.id!!,
            propertyLaunchId!!,
            eOIStatus,
            null,
            null,
            fields
        )
    }

    /**
     * Sends an empty parameter map. The reply is handled in `onGetPropertyDetailEvent`, whose
     * retry calls this method again.
     */
    fun getPropertyDetailFromApi() {
        if (isValidView && isValidActivity) {
            view!!.showUserMessageLoading(
                activity!!.getString(R.string.loading)
            )
            val mParams = HashMap<String, String>()
            mRetrofitManager.getPropertyDetail(property.id.toString(), mParams, null)
        }
    }

    /**
     * Builds a comma-joined list of the five statuses. Starting from "" and appending
     * `DRAFT.status` first gives "d,s,v,w,r" (one value per status), with no leading comma. The
     * result is never null despite the nullable type.
     */
    private val eOIStatus: String?
        get() {
            var eoiStatus: String? = ""
            eoiStatus = eoiStatus?.plus(EOIStatus.DRAFT.status).toString() + "," +
                    EOIStatus.SUBMITTED.status + "," +
                    EOIStatus.VERIFIED.status + "," +
                    EOIStatus.WITHDRAWN.status + "," +
                    EOIStatus.REJECTED.status
            return eoiStatus
        }

    @Subscribe
    fun onEOIEvent(event: GetEoiEvent) {
        if (isValidView) {

            // The retry action calls `getEOIs` again, which shows the loading message anew.
            if (event.error) {
                view!!.hideUserMessage()
                view!!.showUserMessageRetry(
                    event.errorMessage
                        ?: EvleniaApplication.getsInstance()
                            .getString(R.string.an_error_occurred_please_retry)
                ) { getEOIs() }
            } else if (view != null) {
                view!!.hideUserMessage()
                // The safe call also covers a null `respondModel`; in that case `setData` receives
                // null and no broker lookup happens.
                if (event.respondModel?.brokers == null) {

                    view!!.setData(property.name, event.respondModel)
                } else {

                    // Collects one `userId` per broker in list order. Duplicates are kept.
                    val agentIds = ArrayList<Int>()
                    for (agentUser in event.respondModel!!.brokers!!)
                        agentIds.add(agentUser.userId)

                    // Replace the listed brokers with their full user data before showing the list
                    mRetrofitManager.getAgentUserData(
                        agentIds,
                        object : CallbackOnResponse<EOIListResponseModel> {
                            // Overwrites the brokers on the event's own model with the fetched
                            // ones before showing it. `data!!` throws if the call succeeds with no
                            // body.
                            override fun onSuccess(data: EOIListResponseModel?) {
                                if (!isValidView) return
                                event.respondModel!!.brokers = data!!.brokers
                                view!!.setData(property.name, event.respondModel)
                            }

                            // A failed lookup still shows the list, with the brokers as first
                            // received and no error message.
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
            // On failure the retry re-requests the property detail. On success the view gets the
            // property as-is.
            if (event.error) {
                view!!.hideUserMessage()
                view!!.showUserMessageRetry(
                    event.errorMessage
                        ?: EvleniaApplication.getsInstance()
                            .getString(R.string.an_error_occurred_please_retry)
                ) {
                    getPropertyDetailFromApi()
                }
            } else {

                // `mProperty!!` throws if a successful event carries no property.
                view?.setPropertyData(event.mProperty!!)
            }
        }
    }

    /**
     * Asks for EOI counts for this property and launch. A failed call offers a retry that calls
     * this method again.
     */
    fun EOICount() {
        mRetrofitManager.EOICount(
            property.id,
            propertyLaunchId,
            HashMap(),
            object : ICallback<EOICountResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<EOICountResponseModel>>?
                ) {
                    if (isValidView && isValidActivity) {
                        // A missing response and a non-2xx status are both treated as failure. The
                        // `Error`'s `toString` is shown when present, otherwise a generic message.
                        if (response == null || !response.isSuccessful) {
                            view!!.hideUserMessage()
                            view!!.showUserMessageRetry(
                                error?.toString() ?: activity!!
                                    .getString(R.string.an_error_occurred_please_retry)
                            ) { EOICount() }
                        } else {
                            val eoiCountModel = response.body()
                            // The body or its `data` may be null, and the view receives that null.
                            view?.EOICountResponse(eoiCountModel?.data)
                        }
                    }
                }
            })
    }

    /**
     * Only ever reports `true`. A failure shows a retry message instead of calling
     * `verifyAllEOIResponse`.
     */
    fun verifyAllEOI() {
        mRetrofitManager.verifyAllEOI(
            property.id,
            propertyLaunchId,
            HashMap(),
            object : ICallback<JsonObject> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<JsonObject>>?
                ) {
                    if (isValidView && isValidActivity) {
                        if (response == null || !response.isSuccessful) {
                            view!!.hideUserMessage()
                            view!!.showUserMessageRetry(
                                error?.toString() ?: activity!!
                                    .getString(R.string.an_error_occurred_please_retry)
                            ) { verifyAllEOI() }
                        } else {

                            view?.verifyAllEOIResponse(true)
                        }
                    }
                }
            })
    }

    /**
     * Reports the outcome as a boolean with no retry or message.
     */
    fun deleteEoi(eoiModel: EOIModel) {
        mRetrofitManager.deleteEOI(
            eoiModel.id,
            HashMap(),
            object : ICallback<EOIResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<EOIResponseModel>>?
                ) {
                    if (isValidView && isValidActivity) {
                        if (response == null || !response.isSuccessful) {
                            // Any failure, including a null response, maps to `false`.
                            view?.deleteEOIResponse(false)
                        } else {

                            view?.deleteEOIResponse(true)
                        }
                    }
                }
            })
    }

    /**
     * Sends `WITHDRAWN` as the new status for the given EOI.
     */
    fun withdrawEoi(eoiModel: EOIModel) {
        mRetrofitManager.withdrawEOI(
            eoiModel.id.toString(),
            EOIStatus.WITHDRAWN.status,
            object : ICallback<EOIResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<EOIResponseModel>>?
                ) {
                    if (isValidView && isValidActivity) {
                        if (response == null || !response.isSuccessful) {
                            // A failed withdraw is reported through the delete callback with
                            // `false`.
                            view?.deleteEOIResponse(false)
                        } else {
                            // On success the whole list is fetched again rather than updated in
                            // place.
                            init()
                        }
                    }
                }
            })
    }

    /**
     * Sets `extNo` on the given EOI. It follows the same failure reporting and reload as
     * `withdrawEoi`.
     */
    fun updateEOIAlias(eoiModel: EOIModel, extNo: String) {
        mRetrofitManager.updateEOIExternalNo(
            eoiModel.id,
            extNo,
            object : ICallback<EOIResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<EOIResponseModel>>?
                ) {
                    if (isValidView && isValidActivity) {
                        if (response == null || !response.isSuccessful) {
                            view?.deleteEOIResponse(false)
                        } else {
                            init()
                        }
                    }
                }
            })
    }

    /**
     * No callback is passed. The outcome reaches the view through `onEOIActionEvent` with the
     * `TRANSFER` state.
     */
    fun transferEOI(eoiModel: EOIModel, agentModel: AgentModel) {
        mRetrofitManager.transferEOI(eoiModel.id, agentModel.userId)
    }

    @Subscribe
    fun onEOIActionEvent(event: GetEOIActionEvent) {
        // Only transfer results are forwarded, with the success flag and any error message. Other
        // action states are ignored here.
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
