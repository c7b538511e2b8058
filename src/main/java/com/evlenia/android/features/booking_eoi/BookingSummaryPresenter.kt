/*
 * Loads, in a fixed order, everything a booking summary screen needs, then hands it to the view in
 * one call. The order is property stacks, EOI data, buyer profiles, agents, property units, unit
 * stats and, for some sales, sale selections. Each step's completion method starts the next fetch.
 * Some results come back through Retrofit callbacks and others as Otto bus events to the
 * @Subscribe methods. Stacks, units and stats are cached in fields, so a retry skips steps that
 * already succeeded, while EOI, buyers and agents are fetched again each time.
 */
package com.evlenia.android.features.booking_eoi

import android.util.Log

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.interfaces.VerifyBuyersCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.booking.base.eventbus.GetEoiDataEvent
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingEOI
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.manager.BookingSale
import com.evlenia.android.features.common.models.config.UnitCategoriesToTypeModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailsUnitListingEvent
import com.evlenia.android.features.properties.eventbus.GetPropertyUnitStatsEvent
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe

/**
 * Acts as its own CallbackOnResponse for the property stacks request, which is why onSuccess and
 * onError at the bottom belong to the first step of the chain.
 */
class BookingSummaryPresenter(private val mRetrofitManager: RetrofitManager,
                              private val mBooking: Booking):
    AbstractPresenter<IBookingSummaryView>(), VerifyBuyersCallback, BookingAuthCallback,
    CallbackOnResponse<com.evlenia.android.models.PropertyStacks> {

    private val mProperty: Property?
    private var mUnits: List<PropertyUnitModel>? = null
    private var mAgencies: List<AgencyModel>? = null
    private var brokers: List<AgentModel>? = null

    /**
     * Reset together with currentBuyerToVerify in authFailed.
     */
    private var buyerIdsToVerify: ArrayList<Int>? = null
    private var currentBuyerToVerify: Int = 0
    private var mPropertyUnitStats: PropertyUnitsStatsModel? = null
    private var mPropertyBlockData: com.evlenia.android.models.PropertyStacks? = null
    /**
     * Mirrors the nested shape of mBooking.selectedUnitIds, with each id replaced by its unit
     * model or null; it is rebuilt in onAllDataFetchComplete.
     */
    private var selectedUnits: MutableList<MutableList<PropertyUnitModel?>>
    private val TAG = "BookingSummaryPresenter"

    init {
        mProperty = mBooking.property
        selectedUnits = ArrayList()
    }

    /**
     * The progress dialog shown here is cleared by onAllDataFetchComplete, or by a failed buyer
     * fetch.
     */
    override fun init() {
        if (!isValidView)
            return

        view!!.showProgressDialog(true)
        fetchPropertyStacks()
    }

    private fun fetchPropertyStacks() {
        if (mPropertyBlockData != null)
            onCompleteStacksFetch()
        else {
            if (isValidView)
                view!!.showUserMessageLoading(activity!!.getString(R.string.loading))

            mRetrofitManager.getPropertyStacks(mBooking.propertyId!!, HashMap(), this)
        }
    }

    private fun fetchEOIData() {
        if (isValidView)
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))

        mRetrofitManager.getEOIData(mBooking.eoiId)
    }

    private fun fetchBuyersData() {
        if (isValidView)
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))

        // With no buyer, payee or witness ids there is nothing to request, so the chain moves
        // straight on to agents.
        if (mBooking.commaSeparatedBuyerAndNonBuyerPayeesAndWitnessIds.isEmpty())
            onCompleteBuyersFetch()
        else
            mRetrofitManager.getBookingOverviewFromApi(mBooking.commaSeparatedBuyerAndNonBuyerPayeesAndWitnessIds,
                object : CallbackOnResponse<BKBuyersListModel> {
                    override fun onSuccess(data: BKBuyersListModel?) {
                        if (!isValidView || view == null) return

                        view!!.hideUserMessage()
                        // Null data or a null buyers list leaves completeBuyerProfiles null rather
                        // than empty.
                        mBooking.completeBuyerProfiles = data?.buyers?.toMutableList()
                        onCompleteBuyersFetch()
                    }

                    override fun onError(error: String) {
                        if (!isValidView) return

                        view!!.showProgressDialog(false)
                        view!!.showUserMessageRetry(error) { fetchBuyersData() }
                    }
                })
    }

    private fun fetchAgentsData() {
        if (isValidView)
            view!!.showUserMessageLoading(activity!!.getString(R.string.loading))

        // Needs mBooking.eoi to be set, which the EOI step does before this runs.
        mRetrofitManager.getAgentUserData(mBooking.eoi!!.brokersIdsOnly,
        object : CallbackOnResponse<EOIListResponseModel> {
            override fun onSuccess(data: EOIListResponseModel?) {
                brokers = data!!.brokers
                val agencies = ArrayList<AgencyModel>()
                // Builds one agency per broker in broker order, so mAgencies lines up with brokers
                // by index. Two brokers from the same agency give that agency twice.
                brokers?.forEach {
                    agencies.add(it.agency!!)
                }
                mAgencies = agencies

                // Brokers and agencies are stored even when the view is gone, but the chain only
                // continues while a view exists.
                if (view == null) return
                view!!.hideUserMessage()

                onCompleteAgentsFetch()
            }

            override fun onError(error: String) {
                view?.showUserMessageRetry(error) { fetchAgentsData() }
            }
        })
    }

    private fun fetchPropertyUnits() {
        if (mUnits != null)
            onCompleteUnitsFetch()
        else {
            if (isValidView)
                view!!.showUserMessageLoading(activity!!.getString(R.string.loading))

            val queryParams: HashMap<String, String> = java.util.HashMap()
            // Only EOI bookings narrow the units request to their property launch; other bookings
            // send no query parameters.
            if (mBooking is BookingEOI) {
                queryParams.put("property_launch_id", mBooking.getPropertyLaunchId().toString())
            }
            mRetrofitManager.getPropertyUnits(mBooking.propertyId!!, queryParams, -1)
        }
    }

    @Subscribe
    fun onGetPropertyDetailsUnitListingEvent(event: GetPropertyDetailsUnitListingEvent) {
        if (!isValidView)
            return

        // A null errorMessage falls back to the generic retry text. Retrying calls
        // fetchPropertyUnits again, which requests again because mUnits is still null.
        if (event.error) {
            view!!.showUserMessageRetry(event.errorMessage ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry))
            { fetchPropertyUnits() }
            return
        }

        mUnits = event.propertyUnitModels
        onCompleteUnitsFetch()
    }

    private fun onCompleteStacksFetch() {
        if (view != null)
            view!!.hideUserMessage()

        fetchEOIData()
    }

    private fun onCompleteEOIFetch() {
        if (view != null)
            view!!.hideUserMessage()

        fetchBuyersData() // fetch agents data in callback
    }

    private fun onCompleteBuyersFetch() {
        if (view != null)
            view!!.hideUserMessage()

        fetchAgentsData()
    }

    private fun onCompleteAgentsFetch() {
        if (view != null)
            view!!.hideUserMessage()

        fetchPropertyUnits()
    }

    private fun onCompleteUnitsFetch() {
        if (view != null)
            view!!.hideUserMessage()

        fetchPropertyStats()
    }

    private fun fetchPropertyStats() {
        if (mPropertyUnitStats != null)
            onCompletePropertyUnitStatsFetch()
        else {
            if (isValidView)
                view!!.showUserMessageLoading(activity!!.getString(R.string.loading))

            mRetrofitManager.getPropertyUnitStats(propertyId = mBooking.propertyId.toString())
        }
    }

    @Subscribe
    fun onGetPropertyUnitStatsEvent(event: GetPropertyUnitStatsEvent) {
        if (!isValidView)
            return

        if (event.error) {
            view!!.showUserMessageRetry(event.errorMessage ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry))
            { fetchPropertyStats() }
            return
        } else {
            mPropertyUnitStats = event.mUnitsStatsModel
            onCompletePropertyUnitStatsFetch()
        }
        // Runs after the success branch. The chain may already have moved on and shown a
        // newer message, which this then hides.
        view!!.hideUserMessage()
    }

    @Subscribe
    fun onGetEoiDataEvent(event: GetEoiDataEvent) {
        if (!isValidView)
            return

        if (event.error) {
            // If the request fails but the booking already holds an EOI, the chain goes on with
            // that one. Only when there is none does it offer a retry and report a verification
            // failure with a null error.
            if (mBooking.eoi != null) {
                onCompleteEOIFetch()
            } else {
                view!!.showUserMessageRetry(event.errorMessage ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry))
                { fetchEOIData() }
                view?.buyerVerificationFailed(null)
                return
            }
        } else {
            // updateEoi is called through a smart cast to each subtype, so other Booking kinds
            // keep their current EOI. populateBeneficiaryDocuments then runs for every successful
            // fetch.
            if (mBooking is BookingEOI)
                mBooking.updateEoi(event.meoiResponseModel?.eoi)
            else if (mBooking is BookingSale)
                mBooking.updateEoi(event.meoiResponseModel?.eoi)
            mBooking.populateBeneficiaryDocuments()
            onCompleteEOIFetch()
        }
        view!!.hideUserMessage()
    }

    private fun onCompletePropertyUnitStatsFetch() {
        if (view != null)
            view!!.hideUserMessage()

        checkSelections()
    }

    /**
     * Final step of the chain, reached from checkSelections either directly or after the sale
     * selection requests finish.
     */
    fun onAllDataFetchComplete() {
        if (!isValidView) return

        // Each id is resolved through getUnitById, so unknown or non-positive ids become null and
        // inner lists keep their length and positions. For example, ids [[5, 0]] with a unit 5
        // loaded give [[unit5, null]].
        selectedUnits = ArrayList(mBooking.selectedUnitIds.size)
        for (s in mBooking.selectedUnitIds) {
            val units = ArrayList<PropertyUnitModel?>()
            for (u in s)
                units.add(getUnitById(u))

            selectedUnits.add(units)
        }

        // Gives the fetched stacks to the booking so later steps can use them without fetching
        // again.
        mBooking.mPropertyBlockData = mPropertyBlockData

        view!!.setData(mUnits, mPropertyUnitStats, selectedUnits, mAgencies, brokers)
        view!!.showProgressDialog(false)
    }

    /**
     * Decides whether sale selections must be loaded before finishing. Every path ends in
     * onAllDataFetchComplete.
     */
    fun checkSelections() {
        // For example, a sale whose property offers project selection that has not expired, and
        // which has no selection payments yet, gets its selections fetched. If payments already
        // exist, it finishes at once.
        val shouldCheckSaleSelections = (mBooking.isSale)
            && mBooking.property?.isProjectSelectionAvailable == true
            && mBooking.property?.isProjectSelectionExpired() != true
            && mBooking.saleSelectionPayments.isEmpty()

        if (shouldCheckSaleSelections && mBooking.sale?.sale?.id != null) {
            BookingManager.shared()?.getSaleSelections(
                saleId = mBooking.sale?.sale?.id
            ) { err, response ->
                var selections = response?.body()?.data?.selections
                // Both saleSelection and selections must be present. Otherwise the response, or an
                // error, is ignored and the chain finishes.
                if (response?.body()?.data?.saleSelection != null && selections != null) {
                    val selections = response.body()?.data?.selections ?: ArrayList()
                    mBooking.selections = selections
                    mBooking.saleSelections = response.body()?.data?.saleSelection ?: ArrayList()
                    // The result and any error from the payment data request are not checked; the
                    // chain always finishes afterwards.
                    mBooking.getSelectionPaymentData(
                        mBooking.sale?.sale?.id ?: 0
                    ) { err, response ->
                        onAllDataFetchComplete()
                    }
                } else {
                    onAllDataFetchComplete()
                }
            }
        } else
            onAllDataFetchComplete()
    }

    /**
     * Linear scan returning the first unit with a matching id. It returns null before units load
     * or for ids of zero or below.
     */
    private fun getUnitById(unitId: Int): PropertyUnitModel? {
        if (mUnits == null || unitId <= 0) return null

        mUnits?.forEach {
            if (it.id == unitId)
                return it
        }
        return null
    }

    /**
     * Looks up the category mapping in the loaded stats by its category field, with the same null
     * rules as getUnitById.
     */
    fun getUnitCategoryById(categoryId: Int): UnitCategoriesToTypeModel? {
        if (mPropertyUnitStats?.unitCategoriesToTypes == null || categoryId <= 0) return null

        mPropertyUnitStats!!.unitCategoriesToTypes.forEach {
            if (it.category == categoryId)
                return it
        }
        return null
    }

    /**
     * Clears any verification in progress before passing the failure to the view.
     */
    override fun authFailed(error: Error?) {
        buyerIdsToVerify = null
        currentBuyerToVerify = 0

        buyerVerificationFailed(error)
    }

    override fun authSuccess(saleData: OpenSaleSessionResponse?) {
    }

    override fun authResend(authMethod: String, bookingAuthDialog: BookingAuthDialog) {
    }

    /**
     * Once buyers are verified, the view is asked to fill itself in again.
     */
    override fun buyersVerified() {
        Log.d(TAG, "buyers verified")
        view?.populateData()
    }


    override fun buyerVerificationFailed(error: Error?) {
        view?.buyerVerificationFailed(error)
    }

    /**
     * Caching the stacks here means a retry later in the chain starts from onCompleteStacksFetch
     * without another request.
     */
    override fun onSuccess(data: com.evlenia.android.models.PropertyStacks?) {
        mPropertyBlockData = data
        onCompleteStacksFetch()
    }

    /**
     * Retrying runs the stacks step again, which requests again only while nothing has been
     * cached.
     */
    override fun onError(error: String) {
        view?.showUserMessageRetry(error) { fetchPropertyStacks() }
    }
}
