/*
 * Drives a paged, filterable list of developer sale applications, and also loads the developer's
 * properties and triggers AML regeneration. init shows a loading message and fetches properties.
 * getSalesData stores the search text and status filter, registers a load-more listener and
 * requests one page through RetrofitManager, with this presenter as the callback. onComplete
 * records the server's total count, which the load-more listener checks before moving pageNumber
 * forward. reset, searchBy and selectedStatus change the shared filter state that the next
 * getSalesData call reads.
 */
package com.evlenia.android.features.dms.developerApplications.presenters

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.dms.developerApplications.interfaces.IDeveloperApplicationsListingView
import com.evlenia.android.features.properties.models.PropertyResponseModel
import com.evlenia.android.managers.RetrofitManager
import retrofit2.Response

class DeveloperApplicationsListingPresenter(mRetrofitManager: RetrofitManager,
                                            var propertyId: Int = 0) : AbstractPresenter<IDeveloperApplicationsListingView>(), ICallback<BKSalesDataModel> {

    private val mRetrofitManager: RetrofitManager
    private val limit = 10
    private val sendTotalCount = 1
    private var pageNumber = 0
    private var totalCount = 0
    private var searchText: String? = null
    private var searchBy: String? = null
    /**
     * Holds a comma-separated list of status codes sent as the status filter. It starts as every
     * status from getSaleStatus.
     */
    private var selectedStatus: String

    /**
     * Derived from the current page, so with limit 10, pageNumber 2 gives offset 20.
     */
    private val offset: Int
        private get() = limit * pageNumber

    override fun init() {
        if (!isValidView()) return
        if (isValidView()) view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        getDeveloperProperties()
    }


    /**
     * The defaults reuse the stored search text and status, so the paging call getSalesData()
     * keeps the active filters. pageNumber is never reset here, so a new search needs reset first
     * or it starts at the current page's offset.
     */
    fun getSalesData(withText: String? = searchText,withStatus: String = selectedStatus) {
        searchText(withText)
        selectedStatus = withStatus


        if (isValidView()) view!!.showUserMessageLoading(activity!!.getString(R.string.loading))

        view?.setLoadMoreListener(object : LoadMoreRecyclerView.LoadMoreListener {
            override fun loadMore() {
                // Only loads the next page if more rows remain. With totalCount 25 and pageNumber
                // 1, 25 > 20 holds, so page 2 (offset 20) loads. At pageNumber 2, 25 > 30 fails
                // and paging stops.
                if (totalCount > (limit * (pageNumber + 1))) {
                    pageNumber++
                    getSalesData()
                }
            }
        })

        // An entry is added only when both searchBy and searchText are non-empty; searchText is
        // still passed separately either way.
        val filterMap = HashMap<String, String>()
        if (searchBy!=null&&searchBy!!.isNotEmpty()){
            if (searchText!=null&&searchText!!.isNotEmpty())
                filterMap[searchBy!!] = searchText!!
        }
        mRetrofitManager.getDeveloperSales(offset, limit, sendTotalCount, 0, propertyId, selectedStatus, filterMap, this, searchText = searchText)
    }



    /**
     * Joins the four status codes with commas; this string is the "all statuses" filter.
     */
    private fun getSaleStatus(): String {
        return SaleStatus.VERIFIED.status.toString() + "," +
                SaleStatus.REJECTED.status.toString() + "," +
                SaleStatus.OTP.status.toString() + "," +
                SaleStatus.APPROVED.status.toString()
    }




    /**
     * The view hears only success or failure through deleteEOIResponse; the error argument is
     * ignored and only the response's HTTP success decides.
     */
    fun regenerateAML(saleId: Int?) {
        mRetrofitManager.reGenerateAML(saleId, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>?>?) {
                if (!isValidView() || !isValidActivity()) return
                if (response != null && response.isSuccessful) {
                    view?.deleteEOIResponse(isSuccessful = true)
                } else {
                    view?.deleteEOIResponse(isSuccessful = false)
                }
            }
        })
    }

    fun getDeveloperProperties() {
        mRetrofitManager.getDeveloperProperties(HashMap(), object : ICallback<PropertyResponseModel?> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<PropertyResponseModel?>?>?) {
                if (!isValidView() || !isValidActivity()) return
                if (error?.mException != null) {
                    // This call precedes showing the retry message, so the retry message stays.
                    view?.hideUserMessage()
                    view!!.showUserMessageRetry(error.toString() ?: activity!!.getString(R.string.an_error_occurred_please_retry)) { v -> getDeveloperProperties() }
                } else {
                    view?.hideUserMessage()
                    view?.setPropertiesData(response?.body()?.data?.properties)
                }
            }
        })
    }

    /**
     * Handles every sales page response. On error, the retry action requests the current page
     * again with the stored filters. A missing body sets totalCount to 0, which stops further
     * load-more requests.
     */
    override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKSalesDataModel?>?>?) {
        if (!isValidView()) return
        if (error != null) {
            view?.hideUserMessage()
            view!!.showUserMessageRetry(error.toString() ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)) { v -> getSalesData() }
            return
        }
        totalCount = response?.body()?.data?.totalCount ?: 0
        if (view != null) {
            view?.hideUserMessage()
            view?.setData(response?.body()?.data)
        }
    }

    fun reset() {
        pageNumber = 0
        totalCount = 0
        searchText = null
        searchBy = null
        selectedStatus = getSaleStatus()
    }

    fun searchText(withSearch: String?) {
        this.searchText = withSearch
    }

    fun searchBy(searchBy: String?) {
        this.searchBy = searchBy
    }

    /**
     * When isAll is false, choosing APPROVED also includes the OTP status, so approved and OTP
     * sales are listed together.
     */
    fun selectedStatus(status: Int, isAll:Boolean){
        selectedStatus = if (isAll){
            getSaleStatus()
        }else{
            if (SaleStatus.getSaleStatusById(status)==SaleStatus.APPROVED)
                status.toString() + "," + SaleStatus.OTP.status.toString()
            else
                status.toString()
        }

    }

    /**
     * Runs the required assignment for selectedStatus, which has no initializer, so every call
     * sees a status filter.
     */
    init {
        this.mRetrofitManager = mRetrofitManager
        selectedStatus = getSaleStatus()
    }
}
