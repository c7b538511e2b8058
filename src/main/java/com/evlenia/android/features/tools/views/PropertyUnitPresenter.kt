/*
 * Loads the units of one property, filtered by unit type, page by page. init gives the view an
 * empty list, registers a load-more callback that advances pageNumber, and requests page 0. The
 * request is sent by reading a property getter, and results come back as Otto events. The listing
 * handler counts the units received against the reported total and passes each page's list to the
 * view. A single unit's details are fetched and delivered on their own.
 */
package com.evlenia.android.features.tools.views

import com.evlenia.android.R
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailsUnitListingEvent
import com.evlenia.android.features.properties.eventbus.details.GetPropertyUnitDetailsResponseEvent
import com.evlenia.android.features.tools.interfaces.IPropertyUnit
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe

class PropertyUnitPresenter(
    private val mRetrofitManager: RetrofitManager,
    private val propertyId: Int,
    private val unitType: String,
) : AbstractPresenter<IPropertyUnit>() {
    private var pageNumber = 0
    private var totalCount: Int? = null
    private var loadedCount = 0

    override fun init() {
        if (!isValidView) {
            return
        }
        view!!.setData(ArrayList<PropertyUnitModel>())
        view!!.setLoadMoreListener(object : LoadMoreRecyclerView.LoadMoreListener {
            // The counter goes up before the request, so each load-more asks for the next page.
            override fun loadMore() {
                pageNumber++
                mPropertyUnitsForListingFromApi
            }
        })
        mPropertyUnitsForListingFromApi
    }

    /**
     * Reading this property sends the request and yields no value. The loading message shows only
     * for page 0, so later pages load without it.
     */
    private val mPropertyUnitsForListingFromApi: Unit
        private get() {
            if (isValidView && pageNumber == 0) {
                view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
            }
            val query: MutableMap<String, String> = HashMap()
            query["unit_type"] = unitType
            mRetrofitManager.getPropertyUnits(propertyId, query, pageNumber)
        }

    fun getSinglePropertyUnit(propertyId: Int, unitId: Int) {
        // Uses the shared query map held by ApplicationState.
        val query = ApplicationState.getInstance().hashMapForUnitDetail
        mRetrofitManager.getPropertySingleUnit(propertyId, unitId.toString() +"", query)
    }

    @Subscribe
    fun onGetSinglePropertyUnit(event: GetPropertyUnitDetailsResponseEvent) {
        view!!.setSinglePropertyUnit(event.propertyUnitModel)
    }

    @Subscribe
    fun onGetPropertyDetailsUnitListingEvent(event: GetPropertyDetailsUnitListingEvent) {
        if (!isValidView) {
            return
        }
        if (event.error) {
            var pageNo = pageNumber
            if (pageNo > 0) pageNumber = pageNo - 1
            else pageNo = 0
            pageNumber = pageNo
            // The message falls back to a generic one when the event has none. Retry reads the
            // request property again, which asks for the current pageNumber.
            view!!.showUserMessageRetry(
                event.errorMessage ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)
            ) { mPropertyUnitsForListingFromApi }
            return
        }
        val mList = event.propertyUnitModels
        // A response without a total keeps the last known total.
        totalCount = event.totalCount ?: totalCount
        // Counts units across all pages, and a null list adds 0. For example, with a total of 25
        // and pages of 10, the count goes 10, 20, 25, and only the third response disables load
        // more.
        loadedCount += mList?.size ?: 0
        totalCount?.let {
            // Load more stops once the total is no larger than the number of units loaded so far.
            if (it <= loadedCount) {
                view?.disableLoadMore()
            }
        }
        view?.apply {
            hideUserMessage()
            setData(mList)
        }
    }
}
