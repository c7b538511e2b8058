/*
 * Loads one property launch's list of either sales or successful EOIs, a page at a time, and
 * passes it to an IAgentSalesView. It also loads property details and updates an EOI's external
 * number. Sales results come back through this class's own onComplete callback, while EOI and
 * property-detail results arrive as Otto events in the @Subscribe methods. Both lists share
 * pageNumber and totalCount: each response sets totalCount, and the load-more listener compares it
 * with the pages already requested before fetching the next one.
 */
package com.evlenia.android.features.agents.eoi.presenters

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.iterfaces.IAgentSalesView
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.eoi.models.GetEoiEvent
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailEvent
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe
import retrofit2.Response

/**
 * isSale decides which list every initial fetch, load-more and retry requests, and it stays
 * mutable so updateSaleOrEOI can switch lists on the same instance.
 */
class AgentSalesPresenter(private val mRetrofitManager: RetrofitManager, private val propertyLaunchId: Int, val property: Property, private var isSale: Boolean) : AbstractPresenter<IAgentSalesView>(),
        ICallback<BKSalesDataModel> {
    /**
     * Page size; the offset and the load-more check are both multiples of it.
     */
    private val limit = 20
    private val sendTotalCount = 1
    private var pageNumber: Int = 0
    /**
     * Row count the server last reported for the current list; while it is 0 the load-more check
     * never passes.
     */
    private var totalCount = 0
    private var searchText: String? = null

    override fun init() {
        if (!isValidView())
            return

        view?.setLoadMoreListener(object : LoadMoreRecyclerView.LoadMoreListener {
            override fun loadMore() {

                // Fetches the next page only while rows remain past the pages already requested:
                // with totalCount 45, page 0 moves to page 1 (45 > 20), page 1 moves to page 2 (45
                // > 40), and page 2 stops (45 is not > 60).
                if (totalCount > limit * (pageNumber + 1)) {
                    pageNumber++
                    if (isSale) {
                        getSales()
                    } else {
                        getEOIs()
                    }
                }
            }
        })

        if (isSale) {
            getSales()
        } else {
            getEOIs()
        }
    }

    private fun getEOIs() {
        if (isValidView()) {
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        }

        // No callback is passed here; this presenter handles the result in onEOIEvent. The last
        // argument names the related records to include with each EOI.
        mRetrofitManager.getEOIs(getOffset(), limit, sendTotalCount, property.id, propertyLaunchId,
                getEOIStatus(), searchText, null,
                "brokers,buyers,sale_status,units,question_answers,users,eoi_discounts,eoi_units,history")
    }

    private fun getSales() {
        if (isValidView()) {
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        }
        // Passing this as the callback routes the result to onComplete below.
        mRetrofitManager.getSales(getOffset(), limit, sendTotalCount, propertyLaunchId, property.id, null, this, null, searchText)
    }

    fun getPropertyDetailFromApi() {
        if (!isValidView() || !isValidActivity()) {
            return
        }

        view!!.showUserMessageLoading(activity!!.getString(R.string.loading))

        // The result is handled in onGetPropertyDetailEvent, which clears the loading message.
        mRetrofitManager.getPropertyDetail(property.id.toString(), HashMap(), null)
    }

    private fun getOffset(): Int {
        // Converts the page index into a row offset, so page 2 gives 40.
        return limit * pageNumber
    }

    private fun getEOIStatus(): String {
        // Prefixing an empty string turns the status value into the String the EOI request
        // expects.
        return "" + EOIStatus.SUCCESSFUL.status
    }

    @Subscribe
    fun onEOIEvent(event: GetEoiEvent) {
        if (isValidView()) {
            if (event.error) {
                view!!.showUserMessageRetry(if (event.errorMessage != null) event.errorMessage!! else EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)) {
                    getEOIs()
                }
            } else {
                if (view != null) {

                    // totalCount is updated before any early return so that load-more paging
                    // matches this response.
                    totalCount = if (event.respondModel != null) event.respondModel!!.totalCount else 0

                    // If there are no brokers, the data is shown at once and no agent lookup is
                    // made.
                    if (event.respondModel?.brokers == null) {
                        view!!.setData(property.name, event.respondModel)
                        view!!.hideUserMessage()
                        return
                    }
                    val agentIds = ArrayList<Int>()
                    for (broker in event.respondModel!!.brokers!!) {
                        agentIds.add(broker.userId)
                    }
                    // Fetches agent user data for the brokers' user ids and swaps it into the
                    // model's brokers. If the lookup fails, the model is shown with its original
                    // brokers.
                    mRetrofitManager.getAgentUserData(agentIds, object : CallbackOnResponse<EOIListResponseModel> {
                        override fun onSuccess(data: EOIListResponseModel?) {
                            if (!isValidView()) return
                            event.respondModel!!.brokers = data!!.brokers
                            view!!.setData(property.name, event.respondModel)
                        }

                        override fun onError(error: String) {
                            if (!isValidView()) return
                            view!!.setData(property.name, event.respondModel)
                        }
                    })
                    // Runs as soon as the agent request is issued, before either callback has set
                    // the data.
                    view!!.hideUserMessage()
                }
            }
        }
    }

    @Subscribe
    fun onGetPropertyDetailEvent(event: GetPropertyDetailEvent) {
        if (!isValidView() || !isValidActivity()) {
            return
        }

        if (event.error) {
            view!!.hideUserMessage()
            view!!.showUserMessageRetry(if (event.errorMessage != null) event.errorMessage!! else EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)) { getPropertyDetailFromApi() }
            return
        }

        if (view != null) {
            view!!.setPropertyData(event.mProperty!!)
        }
    }

    fun updateEOIAlias(eoiId: Int, extNo: String) {
        mRetrofitManager.updateEOIExternalNo(eoiId, extNo, object : ICallback<EOIResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                if (!isValidView() || !isValidActivity()) {
                    return
                }

                if (response != null && response.isSuccessful) {
                    // On success the whole list is reloaded from the first page rather
                    // than patched in place; the view drops the rows it holds first.
                    view?.deleteEOIResponse(true)
                    return
                }
                view?.deleteEOIResponse(false)

            }

        })
    }

    override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKSalesDataModel>>?) {
        if (isValidView()) {
            if (error != null) {
                view!!.showUserMessageRetry(if (error.toString() != null) error.toString() else EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)) {
                    // The retry repeats the request with the same pageNumber and searchText.
                    getSales()
                }
            } else {
                if (view != null) {

                    // A missing body or data resets totalCount to 0, which stops further load-more
                    // requests.
                    totalCount = response?.body()?.data?.totalCount ?: 0
                    view?.setData(response?.body()?.data)
                    view?.hideUserMessage()
                }
            }
        }
    }

    fun updateSaleOrEOI(isSale: Boolean) {
        // Only the flag changes; no fetch is made and paging is not reset.
        this.isSale = isSale
    }

    fun reset() {
        // Makes the next fetch start again at offset 0.
        pageNumber = 0
        totalCount = 0
    }

    fun searchText(withSearch: String?) {
        // Applies only to requests made after this call; it does not fetch on its own.
        this.searchText = withSearch
    }

}
