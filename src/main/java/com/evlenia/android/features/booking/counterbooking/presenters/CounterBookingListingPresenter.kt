/*
 * Loads a paged list of EOIs for one property and launch, and runs single-EOI actions on that
 * list. init registers a load-more listener and requests the first page. eOIs sends the request
 * with no callback, and pages come back through the Otto subscriber onEOIEvent, which also fills
 * in broker user data before calling setData. pageNumber, totalCount and searchText are shared
 * state across these calls: reset clears them and searchText sets the filter, and both take effect
 * only on the next eOIs call. Unassign, delete, reject and alias updates report through
 * deleteEOIResponse, while a transfer is reported through GetEOIActionEvent.
 */
package com.evlenia.android.features.booking.counterbooking.presenters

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
import com.evlenia.android.features.booking.counterbooking.interfaces.CounterBookingListingView
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailEvent
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ProgressDialogUtil
import com.squareup.otto.Subscribe
import retrofit2.Response

class CounterBookingListingPresenter(
    private val mRetrofitManager: RetrofitManager,
    private val propertyLaunchId: Int,
    val property: Property,
    var selectedStatus: String) : AbstractPresenter<CounterBookingListingView>() {

    /**
     * pageNumber is zero-based. totalCount comes from the latest response and decides whether
     * another page exists.
     */
    private var pageNumber = 0
    private var totalCount = 0
    private val limit = 20
    private val sendTotalCount = 1
    private var searchText: String? = null

    /**
     * Computed each time it is read. For example, pageNumber 2 with limit 20 gives offset 40.
     */
    private val offset get() = this.limit * this.pageNumber

    override fun init() {
        if (isValidView().not()) return
        view?.setLoadMoreListener(object : LoadMoreRecyclerView.LoadMoreListener{
            override fun loadMore() {
                // With totalCount 45: 45 > 20 loads page 1 (offset 20), 45 > 40 loads page 2
                // (offset 40), and then 45 > 60 fails, so loading stops.
                if (totalCount > limit * (pageNumber + 1)) {
                    // The page number is incremented before the request, so offset points at the
                    // next page.
                    pageNumber++
                    eOIs(selectedStatus)
                }
            }
        })
        eOIs(selectedStatus)
    }

    /**
     * The default joins three statuses, but init, load-more and retry all pass selectedStatus
     * instead.
     */
    fun eOIs(status: String = getEOIStatus()) {
        if (isValidView()) {
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        }
        // The request is sent even when the view is invalid; only the loading message depends on
        // the view. The current searchText is included on every page.
        mRetrofitManager.getEOIs(
            offset,
            limit,
            sendTotalCount,
            property.id,
            propertyLaunchId,
            status,
            searchText,
            null,
            "brokers,buyers,units,question_answers,users,eoi_discounts,eoi_units",
            null
        )
    }

    fun getPropertyDetailFromApi() {
        if (isValidView() && isValidActivity()) {
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
            val params = HashMap<String, String>()
            // Sends an empty parameter map and no callback. The result comes back through
            // onGetPropertyDetailEvent.
            mRetrofitManager.getPropertyDetail(property.id.toString(), params, null)
        }
    }

    fun getEOIStatus() : String{
        // Builds a comma-joined list of three EOI status values.
        return EOIStatus.VERIFIED.status.toString() + "," +
                EOIStatus.REGISTERED.status + "," +
                EOIStatus.SUCCESSFUL.status
    }

    @Subscribe
    fun onEOIEvent(event: GetEoiEvent){
        if (isValidView()) {

            if (event.error) {
                // The retry action re-requests the current page with selectedStatus.
                view!!.showUserMessageRetry(
                    event.errorMessage ?: EvleniaApplication.getsInstance().getString(
                        R.string.an_error_occurred_please_retry
                    )
                ) { eOIs(selectedStatus) }
            } else {
                if (view != null) {
                    view!!.hideUserMessage()
                    // A missing model or count sets totalCount to 0, which stops load-more.
                    totalCount = event.respondModel?.totalCount ?: 0

                    // Without brokers the list is shown at once. Otherwise the broker user ids are
                    // collected and agent data is fetched first.
                    if (event.respondModel?.brokers == null){
                        view!!.setData(property.name, event.respondModel)
                    }else {

                        val brokerUserId = ArrayList<Int>()
                        event.respondModel!!.brokers!!.forEach { it ->
                            brokerUserId.add(it.userId)
                        }

                        // Fill in the broker user data before showing the list
                        mRetrofitManager.getAgentUserData(brokerUserId, object :
                            CallbackOnResponse<EOIListResponseModel> {
                            override fun onSuccess(data: EOIListResponseModel?) {
                                // The response replaces the brokers list. On error the list still
                                // shows with the original brokers, so a failure never hides the
                                // page. `view?.` is used because the reply can arrive after the
                                // view is gone.
                                if (data != null) event.respondModel!!.brokers = data.brokers
                                view?.setData(property.name, event.respondModel)
                            }

                            override fun onError(error: String) {
                                view?.setData(property.name, event.respondModel)
                            }
                        })
                    }

                }
            }
        }

    }

    @Subscribe
    fun onGetPropertyDetailEvent(event: GetPropertyDetailEvent) {
        if (isValidView() && isValidActivity()) {
            if (event.error) {
                view!!.hideUserMessage()
                // The progress dialog is hidden as well as the view's message.
                ProgressDialogUtil.hide()
                view!!.showUserMessageRetry(
                    event.errorMessage ?: EvleniaApplication.getsInstance().getString(
                        R.string.an_error_occurred_please_retry
                    )
                ) { getPropertyDetailFromApi() }
            } else {
                // A successful event must carry a property, because `!!` throws otherwise.
                view?.setPropertyData(
                    event.mProperty!!
                )
            }
        }
    }

    fun unAssignUnitsFromEOI(eoiId: Int?, remarks: String) {
        // Only a non-null, successful response counts as success, and the error argument is
        // ignored.
        mRetrofitManager.unAssignUnitsFromEOI(eoiId, remarks, HashMap(), object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                if (isValidView() && isValidActivity()) {
                    if (response != null && response.isSuccessful) {
                        view?.deleteEOIResponse(true)
                    } else {
                        view?.deleteEOIResponse(false)
                    }
                }
            }
        })
    }

    fun deleteEoi(eoiModel: EOIModel) {
        mRetrofitManager.deleteEOI(eoiModel.id , HashMap(),object : ICallback<EOIResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                if (isValidView() && isValidActivity()) {
                    if (response != null && response.isSuccessful) {
                        view?.deleteEOIResponse(true)
                    } else {
                        view?.deleteEOIResponse(false)
                    }
                }
            }
        })
    }

    fun rejectEoi(eoiModel: EOIModel) {
        // Rejection is sent as a withdraw request with the REJECTED status.
        mRetrofitManager.withdrawEOI(eoiModel.id.toString(), EOIStatus.REJECTED.status,
            object : ICallback<EOIResponseModel> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                    if (isValidView() && isValidActivity()) {
                        if (response != null && response.isSuccessful) {
                            view?.deleteEOIResponse(true)
                        } else {
                            view?.deleteEOIResponse(false)
                        }
                    }
                }
            })
    }

    fun updateEOIAlias(eoiModel: EOIModel, extNo: String) {
        mRetrofitManager.updateEOIExternalNo(eoiModel.id , extNo , object  : ICallback<EOIResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                if (isValidView() && isValidActivity()) {
                    if (response != null && response.isSuccessful) {
                        // An alias update is also reported through deleteEOIResponse.
                        view?.deleteEOIResponse(true)
                    } else {
                        view?.deleteEOIResponse(false)
                    }
                }
            }
        })
    }

    fun transferEOI(eoiModel: EOIModel, agentModel: AgentModel) {
        // No callback is passed here. The outcome arrives as a GetEOIActionEvent with the TRANSFER
        // state.
        mRetrofitManager.transferEOI(eoiModel.id, agentModel.userId)
    }

    /**
     * Does not fetch anything. The caller must call eOIs afterwards, which then starts again at
     * offset 0.
     */
    fun reset() {
        pageNumber = 0
        totalCount = 0
        searchText = null
    }

    @Subscribe
    fun onEOIActionEvent(event: GetEOIActionEvent){
        // Only transfer results are handled; every other action state is ignored.
        when(event.actionState){
            EOIActionState.TRANSFER ->{
                if (isValidView() && isValidActivity()) {
                    view?.transferEOIResponse(event.isSuccess, event.errorMessage)
                }
            }
            else ->{}
        }
    }

    fun searchText(withSearch: String?) {
        // Only stores the text. Pairing it with reset makes the next eOIs start the filtered list
        // at offset 0.
        searchText = withSearch
    }
}
