/*
 * Pages through two lists of leads, the regular list and the transferred list, using agent or
 * developer endpoints on RetrofitManager depending on isAgent. init installs a load-more listener
 * that advances whichever page counter matches selectedSegment, then requests the first regular
 * page. Regular results arrive through the Otto subscriber and transferred results through
 * transferredLeadsResponse. Each success stores a total count that then bounds further paging, and
 * each failure offers a retry of the same page. updateSegment and reset only change state and
 * start no request.
 */
package com.evlenia.android.features.dms.developer_leads.presenter

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.DeveloperLeadsResponseModel
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.dms.developer_leads.eventbus.GetDeveloperLeadsEvent
import com.evlenia.android.features.dms.developer_leads.interfaces.ILeadsView
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe
import com.wg.helperlibrary.interfaces.IApiCallback

class LeadsPresenter(private val retrofitManager: RetrofitManager, private var isAgent : Boolean, private var selectedSegment : Int) : AbstractPresenter<ILeadsView>() {

    private var pageNumber = 0
    /**
     * Null means no regular response has been seen yet, so loadMore requests the next page without
     * any bound check.
     */
    private var totalCount : Int? = null

    private var transferredPageNumber = 0
    private var totalTransferredCount : Int? = null

    /**
     * Page size for every request and the unit of the paging bound: with limit 10, page n covers
     * rows 10n to 10n+9.
     */
    private var limit = 10

    override fun init() {
        // Without a valid view, neither the listener nor the first request is set up.
        if (!isValidView()) return

        view?.apply {
            setLoadMoreListener(object : LoadMoreRecyclerView.LoadMoreListener {
                override fun loadMore() {

                    // Segment 3 pages the transferred list, and every other segment pages the
                    // regular list.
                    if (selectedSegment == 3){//transferred leads
                        if (totalTransferredCount == null) {
                            transferredPageNumber++
                            getTransferredLeadsFromServer()
                        } else if ((totalTransferredCount ?: 0) > (limit * (transferredPageNumber + 1))) {
                            transferredPageNumber++
                            getTransferredLeadsFromServer()
                        }
                    }else{
                        if (totalCount == null) {
                            pageNumber++
                            getLeadsFromServer()
                        } else if ((totalCount ?: 0) > (limit * (pageNumber + 1))) {
                            pageNumber++
                            getLeadsFromServer()
                        }
                    }

                }
            })
        }

        // Only the regular list is fetched at start; the transferred list is first fetched by
        // loadMore in segment 3 or by an outside call.
        getLeadsFromServer()
    }

    fun getLeadsFromServer() {
        // The loading message appears only for the first page, so later pages load without
        // covering the list.
        if (isValidView() && pageNumber == 0) view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        if(isAgent){
            retrofitManager.getAgentLeads(pageNumber, limit)
        }else{
            retrofitManager.getDeveloperLeads(pageNumber, limit)
        }
    }

    /**
     * Passes transferredLeadsResponse as the callback and, unlike the first regular page, shows no
     * loading message.
     */
    fun getTransferredLeadsFromServer(){
        if(isAgent){
            retrofitManager.getAgentTransferredLeads(transferredPageNumber, limit, transferredLeadsResponse)
        }else{
            retrofitManager.getDeveloperTransferredLeads(transferredPageNumber, limit, transferredLeadsResponse)
        }

    }


    @Subscribe
    fun onGetDeveloperLeadsEvent(event: GetDeveloperLeadsEvent) {
        if (isValidView()) {

            if (event.error) {
                // the post-decrement result is overwritten, so the failed page is kept for the retry
                pageNumber = if (pageNumber > 0) pageNumber-- else 0
                // The retry action re-requests the regular list with the kept page number.
                view!!.showUserMessageRetry(event.errorMessage?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)) { getLeadsFromServer() }
            } else {

                event.mResponseModel?.apply {
                    // The paging bound is new leads plus read leads; for example, 7 new and 18
                    // read give 25. A null model leaves the previous total in place.
                    totalCount = this.newLeadsCount + this.readLeadsCount
                }

                view?.apply {
                    hideUserMessage()
                    setData(event.mResponseModel)
                }
            }
        }
    }

    /**
     * Only changes which counter loadMore advances; no request is made.
     */
    fun updateSegment(segment: Int){
        selectedSegment = segment
    }
    
    /**
     * Returns both lists to page 0 with unknown totals, so the next loadMore on either list
     * fetches without a bound check.
     */
    fun reset(){
        pageNumber = 0
        transferredPageNumber = 0
        totalCount = null
        totalTransferredCount = null
    }

    /**
     * Chooses the broker or developer delete based on isAgent. The outcome goes only to the
     * caller's callback, and no paging state changes here.
     */
    fun deleteLead(leadId : Long, callback : ICallback<JsonObject>){
        if(isAgent){
            retrofitManager.deleteBrokerLead(leadId, callback)
        }else{
            retrofitManager.deleteDeveloperLead(leadId, callback)
        }
    }


    private val transferredLeadsResponse = object : IApiCallback {
        override fun onSuccess(obj: Any?) {

            // Responses of any other type are ignored, leaving the transferred total and the view
            // untouched.
            if(obj is DeveloperLeadsResponseModel){
                totalTransferredCount = obj.transferredLeadsCount

                view?.apply {
                    hideUserMessage()
                    setTransferredData(obj)
                }
            }

        }

        override fun onFail(obj: Any?) {
            // the post-decrement result is overwritten, so the failed page is kept for the retry
            transferredPageNumber = if(transferredPageNumber > 0 ) transferredPageNumber-- else 0
            if (isValidView()) view!!.showUserMessageRetry(obj?.toString()?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)) { getTransferredLeadsFromServer() }
        }
    }

}
