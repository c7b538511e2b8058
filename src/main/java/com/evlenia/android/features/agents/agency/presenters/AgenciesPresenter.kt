/*
 * Drives the agencies list screen: init shows agencies already stored in AgencyRepository,
 * registers a load-more callback that advances pageNumber, and requests page 0 through
 * RetrofitManager. Results arrive asynchronously as a GetAgenciesEvent on an Otto subscriber, so
 * the presenter has to be registered on the bus for onGetAgenciesEvent to run. On success the view
 * is refreshed from the repository, and load-more is switched off once the stored list reaches the
 * server's total count. On error a retry message re-requests the page.
 */
package com.evlenia.android.features.agents.agency.presenters

import com.evlenia.android.R
import com.evlenia.android.eventbus.GetAgenciesEvent
import com.evlenia.android.features.agents.agency.interfaces.IAgenciesView
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.repositories.AgencyRepository
import com.squareup.otto.Subscribe
import com.wg.helperlibrary.interfaces.IClickListeners
import java.lang.ref.WeakReference

class AgenciesPresenter(private val mAgencyRepository: AgencyRepository,
                        private val mRetrofitManager: RetrofitManager,
                        iClickListeners: IClickListeners) : AbstractPresenter<IAgenciesView>() {

    private var pageNumber: Int = 0
    private var totalCount: Int? = null

    private val mOnClickListenerWR: WeakReference<IClickListeners> = WeakReference<IClickListeners>(iClickListeners)


    override fun init() {
        if (!isValidView) return

        view!!.setData(mAgencyRepository.getAgencies())
        view!!.setLoadMoreListener(object : LoadMoreRecyclerView.LoadMoreListener {
            override fun loadMore() {
                pageNumber++
                getAgenciesFromApi()
            }
        })

        this.getAgenciesFromApi()
    }

    fun getAgenciesFromApi() {
        // Only the first page shows a blocking loading message; later pages load behind the
        // existing list.
        if (isValidView && pageNumber == 0) view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        mRetrofitManager.getAgencies(pageNumber)
    }

    @Subscribe
    fun onGetAgenciesEvent(event: GetAgenciesEvent) {
        if (isValidView) {
            if (event.error) {
                pageNumber = if (pageNumber > 0) pageNumber-- else 0

                view!!.showUserMessageRetry(
                        event.errorMessage
                        ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)
                ) {
                    // Retry re-requests whatever page pageNumber currently holds.
                    getAgenciesFromApi()
                }

                return
            }

            // An event without a count keeps the last known total.
            if (null != event.totalCount) {
                totalCount = event.totalCount
            }// Sets count for the call


            val list: List<AgencyModel>?

            list = mAgencyRepository.getAgencies()

            // For example, totalCount 45 with 45 stored agencies disables paging, while 40 stored
            // keeps it on.
            if (null != totalCount && totalCount!! <= list.size) {
                if (null != view) view!!.disableLoadMore()
            }

            if (null != view) {
                view!!.hideUserMessage()
                view!!.setData(list)
            }
        }
    }
}
