/*
 * Loads everything the booking unit selection screen needs through a fixed chain of fetches, then
 * hands it to the view in one setData call. init starts the chain: property stacks, then EOI, then
 * unit listing, then unit stats. Stacks return through this presenter's onSuccess or onError, the
 * EOI through an inline callback, and units and stats as Otto events picked up by the @Subscribe
 * handlers; each completion handler starts the next fetch. Stacks, units and stats are cached in
 * fields, so a retry skips any step that already succeeded. fetchEOIData(true) instead reloads
 * only the sale unit with its selections and swaps it into the cached list.
 */
package com.evlenia.android.features.booking.unitselection.presenters

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitDetailResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.interfaces.VerifyBuyersCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingEOI
import com.evlenia.android.features.booking.unitselection.interfaces.IBookingUnitSelectionView
import com.evlenia.android.features.common.models.config.UnitCategoriesToTypeModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailsUnitListingEvent
import com.evlenia.android.features.properties.eventbus.GetPropertyUnitStatsEvent
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.PropertyStacks
import com.squareup.otto.Subscribe

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Response

class BookingUnitSelectionPresenter(
    private val mRetrofitManager: RetrofitManager,
    private val mBooking: Booking
) : AbstractPresenter<IBookingUnitSelectionView>(), VerifyBuyersCallback,
    BookingAuthCallback, CallbackOnResponse<PropertyStacks> {
    private val TAG = "UnitSelectionPresenter"

    private val mProperty = mBooking.getProperty()
    /**
     * One inner list per id group from mBooking.getSelectedUnitIds(), in the same order; an entry
     * is null when its id matches no loaded unit.
     */
    private var selectedUnits = mutableListOf<MutableList<PropertyUnitModel?>>()
    /**
     * Only cleared here, in authFailed, together with currentBuyerToVerify.
     */
    private var buyerIdsToVerify: ArrayList<Int>? = null
    private var currentBuyerToVerify = 0
    /**
     * Cache for the stacks step; once non-null, fetchPropertyStacks skips the request and moves
     * straight to the EOI fetch.
     */
    private var mPropertyBlockData: PropertyStacks? = null
    /**
     * Cache for the unit listing; fetchUnitDetail replaces single entries in place, keeping their
     * positions.
     */
    private var mUnits: MutableList<PropertyUnitModel>? = null
    /**
     * Cache for the stats step; also the source that getUnitCategoryById searches.
     */
    private var mPropertyUnitStats: PropertyUnitsStatsModel? = null

    override fun init() {
        if (!isValidView()) return

        // The dialog stays up through the whole chain and is closed in onAllDataFetchComplete, in
        // fetchUnitDetail, or when the stacks request fails.
        view!!.showProgressDialog(true)
        fetchPropertyStacks()
    }

    private fun checkAndVerifyBuyers() {
        if (!isValidView()) return
        view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
    }

    private fun fetchPropertyStacks() {
        if (mPropertyBlockData != null) {
            onCompleteStacksFetch()
            return
        }

        if (isValidView()) view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        val propertyId = mBooking.getPropertyId()
        // The result comes back to onSuccess or onError on this presenter.
        mRetrofitManager.getPropertyStacks(propertyId!!, HashMap(), this)
    }

    /**
     * With isOnlyEOI false the chain continues to the unit listing; with true it reloads only the
     * sale unit through fetchUnitDetail.
     */
    fun fetchEOIData(isOnlyEOI: Boolean = false) {
        if (isValidView()) view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        mRetrofitManager.getEOIData(mBooking.getEoiId(), object : ICallback<EOIResponseModel> {
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<EOIResponseModel>?>?
            ) {
                if (!isValidView()) return

                if (error != null) {
                    // The retry calls fetchEOIData() with its default false, so a retry started
                    // from the isOnlyEOI path continues the full chain.
                    view!!.showUserMessageRetry(
                        error.toString() ?: activity!!.getString(R.string.an_error_occurred_please_retry),
                        { fetchEOIData() })
                    return
                } else {
                    mBooking.updateEoi(response?.body()?.data?.eoi)
                    if (isOnlyEOI) fetchUnitDetail()
                    else onCompleteEOIFetch()
                }

                view!!.hideUserMessage()
            }

        })
    }

    fun fetchUnitDetail(){
        if (isValidView()) view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        view?.showProgressDialog(true)
        val data = HashMap<String, String>()
        // Asks the API to embed the unit's selections in the response.
        data.put("include", "selections")
        mRetrofitManager.getUnitBy(mBooking.getPropertyId()!!, mBooking.getSaleUnitId().toString(), data, object:ICallback<PropertyUnitDetailResponseModel>{
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<PropertyUnitDetailResponseModel>?>?
            ) {
                if (error != null) {
                    view?.showProgressDialog(false)
                    view?.showUserMessageRetry(error.toString(), { fetchUnitDetail() })
                    return
                }
                // A missing body or missing selections leaves an empty list rather than null.
                mBooking.selections = response?.body()?.data?.selections ?: arrayListOf()

                mBooking.selections.apply {
                    // Selections are kept in ascending order of their order field.
                    if (size > 1) sortBy { it.order }
                }
                val unit = response?.body()?.data?.propertyUnit
                val index = getUnitIndex(unit)

                // Swapping at the same index keeps the list order; a unit not already in mUnits is
                // not added.
                if (index != -1 && unit != null) {
                    mUnits?.removeAt(index)
                    mUnits?.add(index, unit)
                }

                // Rebuilt so the selected entries point at the refreshed unit objects rather than
                // the replaced ones.
                selectedUnits = ArrayList()
                mBooking.getSelectedUnitIds().forEach { ids->
                    val units  = ArrayList<PropertyUnitModel?>()
                    ids.forEach{
                        units.add(getUnitById(it))
                    }
                    selectedUnits.add(units)
                }


                view!!.setData(mUnits, mPropertyUnitStats, selectedUnits)
                view!!.showProgressDialog(false)
            }

        })
    }

    /**
     * Linear search by id; returns -1 when unitData is null, mUnits is null or no id matches.
     */
    private fun getUnitIndex(unitData: PropertyUnitModel?):Int{
        mUnits?.forEachIndexed { index,model->
            if(unitData != null && model.id == unitData.id) return index
        }
        return -1
    }

    private fun fetchPropertyUnits() {
        if (mUnits != null) {
            onCompleteUnitsFetch()
            return
        }

        if (isValidView()) view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        val mQueryParams = HashMap<String, String>()

        // The launch id filter is added only for a BookingEOI booking.
        if(mBooking is BookingEOI) mQueryParams["property_launch_id"] = mBooking.getPropertyLaunchId().toString()

        if (mBooking.isEoi()) mQueryParams["unit_status"] = "20"
        // The listing comes back as an Otto event handled by onGetPropertyDetailsUnitListingEvent.
        mRetrofitManager.getPropertyUnits(mBooking.getPropertyId()!!, mQueryParams, -1)
    }

    @Subscribe
    fun onGetPropertyDetailsUnitListingEvent(event: GetPropertyDetailsUnitListingEvent) {
        if (!isValidView()) return

        if (event.error) {
            view!!.showUserMessageRetry(event.errorMessage
                ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)
            ) {
                // mUnits is still null after a failure, so the retry sends the request again.
                fetchPropertyUnits()
            }
            return
        }

        // A null listing leaves mUnits null, so getUnitById returns null for every id.
        mUnits = event.propertyUnitModels?.toMutableList()
        onCompleteUnitsFetch()
    }

    private fun onCompleteStacksFetch() {
        if (view != null) view!!.hideUserMessage()
        fetchEOIData()
    }

    private fun onCompleteEOIFetch() {
        if (view != null) view!!.hideUserMessage()
        fetchPropertyUnits()
    }

    private fun onCompleteUnitsFetch() {
        if (view != null) view!!.hideUserMessage()
        fetchPropertyStats()
    }

    private fun fetchPropertyStats() {
        if (mPropertyUnitStats != null) {
            onCompletePropertyUnitStatsFetch()
            return
        }

        if (isValidView()) view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
        // The stats come back as an Otto event handled by onGetPropertyUnitStatsEvent.
        mRetrofitManager.getPropertyUnitStats(mBooking.getPropertyId().toString())
    }

    @Subscribe
    fun onGetPropertyUnitStatsEvent(event: GetPropertyUnitStatsEvent) {
        if (!isValidView()) return
        if (event.error) {
            view!!.showUserMessageRetry(
                event.errorMessage
                    ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry),
                { fetchPropertyStats() })
            return
        } else {
            mPropertyUnitStats = event.mUnitsStatsModel
            onCompletePropertyUnitStatsFetch()
        }
        // This runs on the success branch only. It comes after the chain has finished, so any
        // loading message shown during the chain is cleared.
        view!!.hideUserMessage()
    }

    private fun onCompletePropertyUnitStatsFetch() {
        if (view != null) view!!.hideUserMessage()
        onAllDataFetchComplete()
    }

    private fun onAllDataFetchComplete() {
        if (!isValidView()) return

        // Capacity is the number of id groups, or 0 when there are none.
        selectedUnits = ArrayList(mBooking.getSelectedUnitIds()?.size ?: 0)

        mBooking.getSelectedUnitIds()?.forEach { ids->
          val units =  ArrayList<PropertyUnitModel?>()
            ids.forEach{
                units.add(getUnitById(it))
            }
            selectedUnits.add(units)
        }
        // Passes the cached stacks on to the booking.
        mBooking.setMPropertyBlockData(mPropertyBlockData)
        view!!.setData(mUnits, mPropertyUnitStats, selectedUnits)
        view!!.showProgressDialog(false)
    }

    fun getUnitById(unitId: Int): PropertyUnitModel? {
        // Ids of zero or below return null without a search; for groups [[3, 0]] with unit 3
        // loaded, selectedUnits becomes [[unit 3, null]].
        if (mUnits != null && unitId > 0) {
            for (unit in mUnits!!) {
                if (unit.id == unitId) return unit
            }
        }
        return null
    }


    fun getUnitCategoryById(categoryId: Int): UnitCategoriesToTypeModel? {
        if (mPropertyUnitStats?.unitCategoriesToTypes != null && categoryId > 0) {
            for (category in mPropertyUnitStats!!.unitCategoriesToTypes) {
                // The category field is converted with toInt before comparing, so a categoryId of
                // 5 matches a category whose value converts to 5.
                if (category.category.toInt() == categoryId) return category
            }
        }
        return null
    }

    /**
     * Resets verification progress before reporting the failure, so a later verification begins
     * with no buyer list and index 0.
     */
    override fun authFailed(error: Error?) {
        buyerIdsToVerify = null
        currentBuyerToVerify = 0
        buyerVerificationFailed(error)
    }

    /**
     * Resend and success need no handling in this presenter.
     */
    override fun authResend(authMethod: String, bookingAuthDialog: BookingAuthDialog) {}
    override fun authSuccess(saleData: OpenSaleSessionResponse?) {}
    override fun buyersVerified() {
        view?.buyersVerified()
    }

    override fun buyerVerificationFailed(error: Error?) {
        view?.buyerVerificationFailed(error)
    }

    override fun onSuccess(data: PropertyStacks?) {
        mPropertyBlockData = data
        onCompleteStacksFetch()
    }

    override fun onError(error: String) {
        // Retry restarts at the stacks step; the view's progress dialog is closed so the retry
        // message can be used.
        view!!.showUserMessageRetry(error) { fetchPropertyStacks() }
        view!!.showProgressDialog(false)
    }
}
