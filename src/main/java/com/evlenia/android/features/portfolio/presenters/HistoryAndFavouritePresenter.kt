/*
 * Loads and clears the history or favourite lists for one view. init calls getDataFromApi, which
 * uses the list type given at construction to start a properties request and a units request on
 * RetrofitManager. The results come back as Otto events to the subscriber methods. Four flags
 * shared by those handlers record which responses and history clears have arrived, so the loading
 * message is hidden, and the list cleared, only once both halves are in. Failures show a retry
 * message that reruns a request.
 */
package com.evlenia.android.features.portfolio.presenters

import android.view.View

import com.evlenia.android.R
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.portfolio.PortfolioListType
import com.evlenia.android.features.portfolio.eventbus.ClearHistoryListEvent
import com.evlenia.android.features.portfolio.eventbus.GetInvestmentEvent
import com.evlenia.android.features.portfolio.eventbus.GetPropertiesListEvent
import com.evlenia.android.features.portfolio.interfaces.IHistoryAndFavouriteView
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.squareup.otto.Subscribe
import com.wg.helperlibrary.interfaces.IClickListeners

/**
 * Class that will cater only to History and Favourite tab in portfolio.
 * */
class HistoryAndFavouritePresenter(private val mRetrofitManager: RetrofitManager,
                                   private val mPortfolioListType: PortfolioListType) : AbstractPresenter<IHistoryAndFavouriteView>(), IClickListeners {

    /**
     * Each load flag is set by its own handler. Together they decide when the loading message may
     * be hidden.
     */
    private var isGetPropertyDataLoaded = false
    private var isGetUnitsDataLoaded = false
    /**
     * Each clear flag is set per field by the clear handler, and the list is cleared only when
     * both are true.
     */
    private var isPropertiesHistoryCleared = false
    private var isUnitsHistoryCleared = false

    /**
     * Does nothing without a valid view, so no request starts before one is attached.
     */
    override fun init() {

        if (!isValidView) {
            return
        }

        getDataFromApi()

    }

    fun getDataFromApi() {

        if (isValidView) {
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        }

        // Each branch starts two independent requests, and their results arrive as separate events
        // in either order.
        when (mPortfolioListType) {
            PortfolioListType.HISTORY -> {
                mRetrofitManager.getHistoryProperties()
                mRetrofitManager.getHistoryUnits()
            }
            PortfolioListType.FAVOURITE -> {
                mRetrofitManager.getFavouriteProperties(null)
                mRetrofitManager.getFavouriteUnits(null)
            }
        }

    }

    /**
     * Issues one clear request per field. onClearHistoryPropertiesAndUnitsResponse waits for both
     * responses before clearing the list.
     */
    fun clearHistory() {
        clearHistoryData(ClearHistoryListEvent.ClearHistoryField.PROPERTIES.`val`)
        clearHistoryData(ClearHistoryListEvent.ClearHistoryField.UNITS.`val`)
    }

    private fun clearHistoryData(field: String) {
        mRetrofitManager.clearHistory(field, "", field)
    }

    override fun onItemClicked(view: View?, id: Int, `object`: Any?) {
        Util.showToast("History/Favourite OnClick unit id -> ${`object`}")
    }

    /**
     * Otto calls this for each posted GetPropertiesListEvent while the presenter is registered on
     * the bus.
     */
    @Subscribe
    fun onGetHistoryOrFavouriteProperties(event: GetPropertiesListEvent) {

        // Set before the view check, so a response that arrives without a valid view still counts
        // toward the pair.
        isGetPropertyDataLoaded = true

        if (isValidView) {
            // The retry action calls getDataFromApi, which requests both properties and units
            // again, not only the failed half.
            if (event.error) {
                view!!.showUserMessageRetry(event.errorMessage
                        ?: EvleniaApplication.sInstance.getString(R.string.an_error_occurred_please_retry)) {
                    getDataFromApi()
                }
                return
            }
            val properties = event.propertyList
            view?.disableLoadMore()

            if (view != null) {
                // Suppose properties arrive first: isGetUnitsDataLoaded is still false, so the
                // loading message stays. The units handler later finds both flags true and hides
                // it.
                if (isGetPropertyDataLoaded && isGetUnitsDataLoaded) {
                    view!!.hideUserMessage()
                }
                view!!.setPropertiesData(properties)
            }
        }

    }

    /**
     * Receives every GetInvestmentEvent posted on the bus, the same event type that
     * InvestmentPresenter subscribes to.
     */
    @Subscribe
    fun onGetHistoryOrFavouriteUnits(event: GetInvestmentEvent) {

        isGetUnitsDataLoaded = true

        if (isValidView) {
            if (event.error) {
                view!!.showUserMessageRetry(event.errorMessage
                        ?: EvleniaApplication.sInstance.getString(R.string.an_error_occurred_please_retry)) {
                    getDataFromApi()
                }
                return
            }
            // Relies on a success event carrying a non-null model, since the error case has
            // already returned above.
            val investmentList = event.investmentModel!!.investments
            view?.disableLoadMore()

            if (view != null) {
                if (isGetPropertyDataLoaded && isGetUnitsDataLoaded) {
                    view!!.hideUserMessage()
                }
                view!!.setUnitsData(investmentList)
            }
        }

    }

    /**
     * Each clear response marks its field as done. When both properties and units are marked, the
     * progress dialog is hidden and the view's list is cleared.
     */
    @Subscribe
    fun onClearHistoryPropertiesAndUnitsResponse(event: ClearHistoryListEvent) {

        // The retry re-sends only the failed field through clearHistoryData. The field flag below
        // is still set whether or not the event was an error.
        if (event.error) {
            view?.showUserMessageRetry(event.errorMessage
                    ?: EvleniaApplication.sInstance.getString(R.string.an_error_occurred_please_retry)) {
                clearHistoryData(event.field)
            }
        }

        if (event.field == ClearHistoryListEvent.ClearHistoryField.PROPERTIES.`val`) {
            isPropertiesHistoryCleared = true
        }
        if (event.field == ClearHistoryListEvent.ClearHistoryField.UNITS.`val`) {
            isUnitsHistoryCleared = true
        }

        // Suppose the units response comes first: isUnitsHistoryCleared is true but the properties
        // flag is false, so nothing happens. The properties response then completes the pair.
        if (isUnitsHistoryCleared && isPropertiesHistoryCleared) {
            ProgressDialogUtil.hide()
            view?.clearList()
        }

    }

}
