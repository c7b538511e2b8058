/*
 * Loads a property's visitor appointments page by page into a listing view and sends status
 * changes or deletions for single appointments. `init` registers a load-more listener and fetches
 * page 0. Each fetch builds query parameters from the property, the selected status and the search
 * text, then hands the parsed data to the view. The stored total count decides whether scrolling
 * requests more pages. The filter setters only change state, so callers call `reset` and then
 * `getVisitorData` to restart from the first page.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.presenters

import android.view.View

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.enums.VisitorAppointmentActionEnum
import com.evlenia.android.features.agents.teamIC.visitorAppointments.enums.VisitorAppointmentStatusEnum
import com.evlenia.android.features.agents.teamIC.visitorAppointments.interfaces.IVisitorAppointmentsListingView
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentsResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Util

import retrofit2.Response

class VisitorAppointmentsListingPresenter(
    private val mRetrofitManager: RetrofitManager,
    private var selectedStatus: VisitorAppointmentStatusEnum,
    private val property: Property
) : AbstractPresenter<IVisitorAppointmentsListingView>() {
    /**
     * Zero-based page index sent with `limit` as the page size.
     */
    private var pageNumber = 0
    private var limit = 10
    private var totalCount: Int? = null
    private var searchText: String? = null

    override fun init() {
        if (!isValidView) return

        view?.setLoadMoreListener(object : LoadMoreRecyclerView.LoadMoreListener {
            override fun loadMore() {
                // With a known total, only request another page while more items remain
                if (totalCount != null) {
                    // Example with a total of 25 and a limit of 10: page 0 gives 25 > 10, so page
                    // 1 loads; then 25 > 20, so page 2 loads; then 25 > 30 is false and paging
                    // stops.
                    if ((totalCount ?: 0) > limit * (pageNumber + 1)) {
                        pageNumber++
                        getVisitorData()
                    }
                } else {
                    // Until a response supplies a total, every load-more event advances the page
                    // with no upper bound.
                    pageNumber++
                    getVisitorData()
                }
            }
        })
        getVisitorData()
    }

    fun getVisitorData() {
        // Only the first page shows the full-screen loading message, so loading later pages leaves
        // the list visible.
        if (isValidView && pageNumber == 0) {
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        }

        val params = HashMap<String, String>()
        params["property_id"] = property.id.toString()
        params["response_type"] = "1"
        params["send_total_count"] = "1"
        params["include"] = "buyers,brokers,users"

        // ALL sends no status filter. SCHEDULED also sends today as `start_date`, EXPIRED sends
        // today as `end_date`, and other statuses send only their numeric value.
        if (selectedStatus != VisitorAppointmentStatusEnum.ALL) {
            if (selectedStatus == VisitorAppointmentStatusEnum.SCHEDULED) {
                params["start_date"] = Util.getCurDateStr()
            } else {
                if (selectedStatus == VisitorAppointmentStatusEnum.EXPIRED)
                    params["end_date"] = Util.getCurDateStr()
            }
            params["status"] = selectedStatus.intVal.toString()
        }

        if (!searchText.isNullOrEmpty()) {
            params["search_text"] = searchText!!
        }

        mRetrofitManager.getVisitorAppointments(
            pageNumber,
            limit,
            params,
            object : ICallback<VisitorAppointmentsResponseModel?> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<VisitorAppointmentsResponseModel?>>?
                ) {
                    // Responses that arrive after the view or activity is gone are dropped.
                    if (!isValidView || !isValidActivity) return

                    if (response?.isSuccessful == true) {
                        // Each successful page overwrites the total, and a body without one sets
                        // it to null, which makes `loadMore` page without a limit again.
                        totalCount = response.body()?.data?.totalCount
                        view?.hideUserMessage()
                        view?.setData(response.body()?.data)
                    } else {
                        view?.hideProgressDialog()
                        // Retry refetches the current `pageNumber`, which `loadMore` has already
                        // advanced, so the failed page is requested again.
                        view?.showUserMessageRetry(
                            error?.toString() ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry),
                            View.OnClickListener { getVisitorData() })
                    }
                }
            }
        )
    }

    fun updateSelectedStatus(newStatus: VisitorAppointmentStatusEnum) {
        this.selectedStatus = newStatus
    }

    fun updateSearchText(newText: String?) {
        this.searchText = newText
    }

    /**
     * Filters are kept and nothing is fetched here, so `getVisitorData` must follow.
     */
    fun reset() {
        totalCount = null
        pageNumber = 0
    }

    fun updateStatus(action: VisitorAppointmentActionEnum, model: VisitorAppointmentModel, callback: ICallback<JsonObject>) {
        // DELETE sends only the appointment id. Other actions send `property_id`, plus a status
        // for CANCEL or MARK_AS_SUCCESS. The caller's callback gets the result, and the list is
        // not refreshed here.
        if (action == VisitorAppointmentActionEnum.DELETE) {
            mRetrofitManager.deleteVisitorAppointmentsStatus(model.id, callback)
        } else {
            val params = HashMap<String, String>()
            params["property_id"] = property.id.toString()

            if (action == VisitorAppointmentActionEnum.CANCEL || action == VisitorAppointmentActionEnum.MARK_AS_SUCCESS) {
                params["status"] = action.status.toString()
            }
            mRetrofitManager.updateVisitorAppointmentsStatus(model.id, params, callback)
        }
    }

    /**
     * Replaces the total that `loadMore` compares against, and null removes the paging limit.
     */
    fun updateTotalCount(totalCount: Int?) {
        this.totalCount = totalCount
    }
}
