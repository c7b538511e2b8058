/*
 * Fetches the floor plans of one property and hands them to an IUnitFilterView as a list headed by
 * an "All" entry. getDataFromApi starts the request through RetrofitManager. The result comes back
 * as a GetUnitFiltersEvent to the @Subscribe handler, whose retry action calls getDataFromApi
 * again.
 */
package com.evlenia.android.features.properties.presenters

import com.evlenia.android.R
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.eventbus.GetUnitFiltersEvent
import com.evlenia.android.features.properties.interfaces.IUnitFilterView
import com.evlenia.android.features.properties.models.FloorPlan
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe

class UnitFilterPresenter(private val mRetrofitManager: RetrofitManager, private val mPropertyId: Int) : AbstractPresenter<IUnitFilterView>() {

    override fun init() {
        if (!isValidView()) return
        getDataFromApi()
    }

    fun getDataFromApi() {
        if (isValidView()) {
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        }
        // Sits outside the view check, so only the loading message depends on an attached view.
        mRetrofitManager.getFloorPlans(mPropertyId, null, null)
    }

    @Subscribe
    fun onGetHistoryOrFavouriteProperties(event: GetUnitFiltersEvent) {
        if (isValidView()) {
            if (event.error) {
                view!!.showUserMessageRetry(if (event.errorMessage == null)
                        EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry) else event.errorMessage!!)
                {
                    getDataFromApi()
                }
                return
            }
            val modelList = ArrayList<FloorPlan>()
            // An extra entry with id 0 always comes first; for example, two plans from the API
            // give a three-item list.
            modelList.add(FloorPlan().apply { name = "All"; id = 0 })
            // A successful event must carry both the response model and its floor plan list, since
            // both are dereferenced with !!.
            modelList.addAll(event.floorPlanResponseModel!!.floorPlansModels!!)
            // Load-more is switched off on every successful response, before the data is set.
            this.view?.disableLoadMore()
            if (view != null) {
                view!!.hideUserMessage()
                view!!.setData(modelList)
            }
        }
    }
}
