/*
 * Keeps a single, lazily created BookingManager that holds the one booking in progress. The
 * booking is either an EOI or a sale, and it lives in a companion field read through current().
 * Each initiate method first releases the previous booking (abort, or saveDraft for a sale), then
 * builds a new BookingEOI or BookingSale, sets its action state and navigates through the
 * route-to-destination map. The session methods take eoiId and saleUnitId from the current booking
 * to open, ping, refresh or close the sale session. The other methods send sale, lawyer, document
 * and deep-link requests to RetrofitManager, and companion helpers work out the discounts shown
 * and the selling price of a unit.
 */
package com.evlenia.android.features.booking.base.manager

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.agents.eoi.models.BKLawyerListResponse
import com.evlenia.android.features.agents.eoi.models.BKLawyerResponse
import com.evlenia.android.features.agents.eoi.models.BKSaleOTPRepresentativeResponseModel
import com.evlenia.android.features.agents.eoi.models.BKSaleSessionData
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.saledocuments.models.BKSaleDocumentsData
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.models.DeepLinkSelectionsModel
import com.evlenia.android.models.DeepLinkSignedDocumentDataModel
import com.evlenia.android.models.EOIDiscountsModel
import com.evlenia.android.models.PropertyDiscountsModel
import com.evlenia.android.util.ProgressDialogUtil
import kotlin.math.roundToInt
import retrofit2.Response

/**
 * The constructor is private, so the only way to get an instance is shared().
 */
class BookingManager private constructor() {

    /**
     * Fills the map that navigateToRoute reads from, keyed by Booking.Route. A route with no entry
     * here makes navigateToRoute do nothing.
     */
    init {
        stepDestinationHashMap.put(Booking.Route.TERMS, "BOOKING_TERMS")
        stepDestinationHashMap.put(Booking.Route.SEARCH_BUYER, "BOOKING_SEARCH_BUYER")
        stepDestinationHashMap.put(Booking.Route.UNIT_SELECTION, "BOOKING_UNIT_SELECTION")
        stepDestinationHashMap.put(Booking.Route.BUYER_OVERVIEW, "BOOKING_BUYERS_OVERVIEW")
        stepDestinationHashMap.put(Booking.Route.BUYER_PARTICULARS, "BOOKING_BUYER_PARTICULARS")
        stepDestinationHashMap.put(Booking.Route.BENEFICIARY_PARTICULARS, "BOOKING_BENEFICIARY_PARTICULARS")
        stepDestinationHashMap.put(Booking.Route.SELECTIONS, "BOOKING_SELECTIONS")
        stepDestinationHashMap.put(Booking.Route.BUYER_DOCUMENTS, "BOOKING_BUYER_DOCUMENTS")
        stepDestinationHashMap.put(Booking.Route.PAYMENTS, "BOOKING_BUYER_DOCUMENTS")
        stepDestinationHashMap.put(Booking.Route.SALE_DOCUMENTS, "BOOKING_SALE_DOCUMENTS")
        stepDestinationHashMap.put(Booking.Route.AGENTS, "BOOKING_AGENTS")
        stepDestinationHashMap.put(Booking.Route.SUMMARY, "BOOKING_SUMMARY")
        stepDestinationHashMap.put(Booking.Route.CONFIRMATION, "BOOKING_CONFIRMATION")
    }

    //Booking Flow
    fun initiateEOI(
        property: Property?,
        launch: PropertyLaunchModel?,
        activity: AppCompatActivity?
    ) {
        // Zeroes the remaining session time of the previous booking and, if it was a sale, closes
        // its server session before the booking is replaced.
        abort()
        mCurrentBooking = BookingEOI(property, launch)
        // A freshly created EOI always starts in EDIT, unlike the overload taking an existing
        // EOIModel, which defaults to VIEW.
        current()?.eoiActionState = EOIActionState.EDIT

        // The dialog is shown before the request and hidden in the callback whatever the outcome,
        // so an error leaves the user on the current screen.
        ProgressDialogUtil.show(activity)
        (mCurrentBooking as BookingEOI).createEOI(
            null,
            object : ICallback<EOIResponseModel> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                    ProgressDialogUtil.hide()

                    // Unit selection opens only after the server has created the EOI; an error
                    // response or an empty body leads to no navigation and no message from here.
                    if (response != null && response.isSuccessful && response.body() != null) {
                        navigateToRoute(Booking.Route.UNIT_SELECTION, activity)
                    }
                }
            })
    }

    /**
     * Sets up the same editable EOI as initiateEOI, but sends no create request and goes straight
     * to buyer search.
     */
    fun initiateSearch(
        property: Property?,
        launch: PropertyLaunchModel?,
        activity: AppCompatActivity?
    ) {
        abort()
        mCurrentBooking = BookingEOI(property, launch)
        current()?.eoiActionState = EOIActionState.EDIT

        navigateToRoute(Booking.Route.SEARCH_BUYER, activity)
    }

    fun initiateEOI(
        eoi: EOIModel?,
        property: Property?,
        launch: PropertyLaunchModel?,
        activity: AppCompatActivity?,
        eoiActionState: EOIActionState = EOIActionState.VIEW
    ) {
        abort()
        // Wraps an existing EOI; the caller picks the action state, VIEW if none is given.
        mCurrentBooking = BookingEOI(eoi, property, launch)
        current()?.eoiActionState = eoiActionState

        navigateToRoute(Booking.Route.SUMMARY, activity)
    }


    fun initiateEOIToAddAgent(
        eoi: EOIModel?,
        property: Property?,
        launch: PropertyLaunchModel?,
        activity: AppCompatActivity?
    ) {
        abort()
        mCurrentBooking = BookingEOI(eoi, property, launch)
        // Marks the booking as being in the add-agent flow before the agents step opens.
        current()?.setAddAgentFlow(true)
        navigateToRoute(Booking.Route.AGENTS, activity)
    }

    fun initiateEOIPrint(
        eoi: EOIModel?,
        property: Property?,
        launch: PropertyLaunchModel?,
        activity: AppCompatActivity?
    ) {
        // Only installs the booking as current. There is no navigation, so the caller shows the
        // printable content itself.
        abort()
        mCurrentBooking = BookingEOI(eoi, property, launch)
    }

    fun initiateSale(
        eoi: EOIModel,
        saleUnitId: Int,
        property: Property?,
        propertyLaunchModel: PropertyLaunchModel?,
        activity: AppCompatActivity?,
        isAddCurrentUserInEOI: Boolean = false
    ) {
        // Uses saveDraft rather than abort, so the previous booking's timer is stopped but no
        // close request is sent for its sale session.
        saveDraft()
        // A new sale starts without session data; initiateViewSale is the path that can pass an
        // OpenSaleSessionResponse in.
        mCurrentBooking = BookingSale(null, eoi, saleUnitId, property, propertyLaunchModel)
        current()?.eoiActionState = EOIActionState.EDIT

        navigateToRoute(Booking.Route.TERMS, activity)
    }

    fun initiateViewSale(
        eoi: EOIModel?,
        saleUnitId: Int,
        property: Property?,
        propertyLaunchModel: PropertyLaunchModel?,
        activity: AppCompatActivity?,
        eoiActionState: EOIActionState = EOIActionState.VIEW,
        shouldNavigate: Boolean = true,
        saleData: OpenSaleSessionResponse? = null,
        saleStatus: SaleStatus? = null
    ) {
        // The previous booking is released the same way whether or not navigation follows.
        abort()
        mCurrentBooking = BookingSale(saleData, eoi, saleUnitId, property, propertyLaunchModel)
        current()?.eoiActionState = eoiActionState
        current()?.saleStatus = saleStatus

        // With shouldNavigate false the sale becomes current but the screen stays put, so the
        // caller can go on using current().
        if (shouldNavigate) {
            navigateToRoute(Booking.Route.SUMMARY, activity)
        }
    }

    //Navigation
    fun navigateToRoute(route: Booking.Route?, activity: AppCompatActivity?) {
        // A null activity, a null route or a route missing from stepDestinationHashMap all return
        // without any effect or error.
        if (activity != null && route != null) {
            stepDestinationHashMap[route]?.let { stepDestinationKey ->
                val destination = Destination(stepDestinationKey, HashMap<String, Any>())
                // The !! throws if NavigationManager.getInstance() returns null.
                NavigationManager.getInstance()!!.navigateTo(destination, activity)
            }
        }
    }

    fun current(): Booking? {
        // Reads the companion field while holding mMutex.
        synchronized(mMutex) {
            return mCurrentBooking
        }
    }

    fun abort() {
        // Zeroing the remaining time happens before the sale check, so an EOI booking gets it too.
        current()?.sessionRemainingTimeInMillis = 0
        if (current()?.isSale() == true) {
            // closeBookingSession also cancels the booking's timer.
            closeBookingSession()
        }
    }

    fun saveDraft() {
        // Unlike abort, this only stops the local countdown and leaves the server session open.
        current()?.sessionRemainingTimeInMillis = 0
        if (current()?.timer != null) {
            current()?.timer?.cancel()
            current()?.timer = null
        }
    }

    /**
     * authMethod defaults to "phone". With no booking, an eoiId of 0 or a null saleUnitId,
     * authFailed is called with error code 0 and no dialog is shown.
     */
    fun startBookingSession(context: Context, authCallback: BookingAuthCallback, authMethod: String = "phone") {
        if (current() == null || current()?.eoiId == 0 || current()?.saleUnitId == null) {
            authCallback.authFailed(Error.error(context.getString(R.string.incomplete_parameters), 0))
            return
        }
        // The !! calls cannot throw here, since the guard above has already rejected a null
        // booking and a null saleUnitId.
        val dialog = BookingAuthDialog(
            context,
            current()?.eoiId!!,
            current()?.saleUnitId!!,
            authMethod,
            authCallback
        )
        dialog.show()
    }

    /**
     * This guard also rejects a saleUnitId of 0, which startBookingSession and
     * refreshBookingSession let through.
     */
    fun pingBookingSession(authCallback: BookingAuthCallback?) {
        if (current() == null || current()?.eoiId == 0 || current()?.saleUnitId == null
            || current()?.saleUnitId == 0
        ) {
            authCallback?.authFailed(
                Error.error(
                    EvleniaApplication.getsInstance().getString(R.string.incomplete_parameters),
                    0
                )
            )
            return
        }

        // The response is ignored, so authCallback is only called for missing parameters and never
        // for the outcome of the ping.
        RetrofitManager.getInstance()?.pingSaleSession(current()?.saleUnitId!!,
            object : ICallback<JsonObject> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                }
            }, true)
    }

    /**
     * On missing parameters the caller's callback gets an error and a null response.
     */
    fun refreshBookingSession(iCallback: ICallback<BKSaleSessionData>) {
        if (current() == null || current()?.eoiId == 0 || current()?.saleUnitId == null) {
            iCallback.onComplete(
                Error.error(EvleniaApplication.getsInstance().getString(R.string.incomplete_parameters), 0),
                null
            )
            return
        }

        // The caller's callback goes straight to the request, so the session data comes back to it
        // unchanged.
        RetrofitManager.getInstance()?.refreshSaleSession(current()?.saleUnitId!!, iCallback)
    }

    fun closeBookingSession() {
        // Does nothing when there is no booking or it has no saleUnitId, which includes leaving
        // any timer running.
        if (current()?.saleUnitId != null) {
            // Fire-and-forget: the callback is empty, so a failed close does not stop the timer
            // cleanup below.
            RetrofitManager.getInstance()?.closeSaleSession(current()?.saleUnitId!!, object : ICallback<JsonObject> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                }
            })

            if (current()?.timer != null) {
                current()?.timer?.cancel()
                current()?.timer = null
            }
        }
    }

    /**
     * mode defaults to "sms" and is passed as is; the response is relayed to the caller unchanged.
     */
    fun sendDocumentSigningEmail(iCallback: ICallback<JsonObject>, mode: String = "sms", saleId: Int) {
        RetrofitManager.getInstance()?.sendDocumentSigningEmail(saleId, mode, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                iCallback.onComplete(error, response)
            }
        })
    }

    fun updateSaleStatus(saleId: Int?, status: Int, remarks: String?, iCallback: ICallback<JsonObject>) {
        // The status is sent as a string, e.g. 3 becomes "3", and remarks is left out of the map
        // when null.
        val map = HashMap<String, String>()
        map["status"] = status.toString()
        if (remarks != null) {
            map["remarks"] = remarks
        }

        RetrofitManager.getInstance()?.updateSaleStatus(saleId, map, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                iCallback.onComplete(error, response)
            }
        })
    }

    fun returnSale(saleId: Int?, remarks: String?, iCallback: ICallback<JsonObject>) {
        // With null remarks the request carries an empty map.
        val map = HashMap<String, String>()
        if (remarks != null) {
            map["remarks"] = remarks
        }

        RetrofitManager.getInstance()?.returnSale(saleId, map, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                iCallback.onComplete(error, response)
            }
        })
    }

    fun withdrawSale(saleId: Int?, iCallback: ICallback<JsonObject>) {
        RetrofitManager.getInstance()?.withdrawSale(saleId, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                iCallback.onComplete(error, response)
            }
        })
    }

    fun getBuyerLawyers(buyerId: Int, callback: ICallback<BKLawyerListResponse>) {
        RetrofitManager.getInstance()?.getBuyerLawyers(buyerId, callback)
    }

    fun deleteBuyerLawyer(buyerId: Int, lawyerId: Int, callback: ICallback<JsonObject>) {
        // Sends an empty parameter map along with the two ids.
        RetrofitManager.getInstance()?.deleteBuyerLawyer(buyerId, lawyerId, HashMap<String, String>(), callback)
    }

    fun updateBuyerLawyer(buyerId: Int, params: Map<String, String>, callback: ICallback<BKLawyerResponse>) {
        RetrofitManager.getInstance()?.updateBuyerLawyer(buyerId, params, callback)
    }

    fun updateAuthorisedRepresentative(
        saleId: Int?,
        params: HashMap<String, String>,
        callback: ICallback<BKSaleOTPRepresentativeResponseModel>
    ) {
        // The params map is sent as built by the caller; no keys are added here.
        RetrofitManager.getInstance()?.updateAuthorisedRepresentative(saleId, params, callback)
    }

    fun deleteAuthorisedRepresentative(
        saleId: Int,
        saleOTPRepresentativeId: Int?,
        callback: ICallback<JsonObject>
    ) {
        RetrofitManager.getInstance()?.deleteSaleOTPAuthorisedRepresentative(saleId, saleOTPRepresentativeId, callback)
    }

    fun updateSaleDocument(saleId: Int?, document: BKSaleAsset, iCallback: ICallback<BKSaleDocumentsData?>) {
        // The update fields come from the asset itself; its id is passed separately to identify
        // which document to update.
        val map = document.queryMapForUpdateSaleDocument()

        RetrofitManager.getInstance()
            ?.updateSalesDocument(saleId, document.id, map, object : ICallback<BKSaleDocumentsData?> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKSaleDocumentsData?>>?) {
                    iCallback.onComplete(error, response)
                }
            })
    }

    fun deleteSaleDocument(saleId: Int?, documentIds: String?, iCallback: ICallback<JsonObject>) {
        // documentIds is passed through as a single string.
        RetrofitManager.getInstance()?.deleteSaleDocument(saleId, documentIds, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                iCallback.onComplete(error, response)
            }
        })
    }

    fun uploadManualSingingSaleDocument(saleId: Int?, documentIds: String?, iCallback: ICallback<JsonObject>) {
        RetrofitManager.getInstance()?.uploadManualSingingSaleDocument(saleId, documentIds, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                iCallback.onComplete(error, response)
            }
        })
    }

    fun addSaleDocument(saleId: Int?, document: BKSaleAsset, iCallback: ICallback<BKSaleDocumentsData?>) {
        // Uses the same map builder as updateSaleDocument but sends no document id, because the
        // server is adding a new record.
        val map = document.queryMapForUpdateSaleDocument()

        RetrofitManager.getInstance()?.addSaleDocument(saleId, map, object : ICallback<BKSaleDocumentsData?> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKSaleDocumentsData?>>?) {
                iCallback.onComplete(error, response)
            }
        })
    }

    fun getSaleSelections(saleId: Int?, iCallback: ICallback<DeepLinkSelectionsModel>) {
        val queryParams = HashMap<String, String>()
        // Asks the server to include the selections in the sale response.
        queryParams["include"] = "selections"

        RetrofitManager.getInstance()?.getSaleSelections(saleId, queryParams, object : ICallback<DeepLinkSelectionsModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<DeepLinkSelectionsModel>>?) {
                iCallback.onComplete(error, response)
            }
        })
    }

    fun sendSelectionsEmail(saleId: Int?, iCallback: ICallback<JsonObject>) {
        RetrofitManager.getInstance()?.sendSelectionsEmail(saleId, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                iCallback.onComplete(error, response)
            }
        })
    }

    fun getDLSaleBuyerData(saleToken: String?, saleId: Int?, selectionType: Int, authMethod: String, iCallback: ICallback<DeepLinkSignedDocumentDataModel?>) {

        val queryParams = HashMap<String, String>()
        queryParams["include"] = "documents,saleBuyer,sale"

        // -1 means no filter. For example, selectionType 3 with authMethod "email" sends include,
        // document_kinds=3 and 2fa_method=email.
        if(selectionType != -1){
            queryParams["document_kinds"] = selectionType.toString()
        }

        // Only "email" is sent. Any other method, such as "phone", adds no 2fa_method parameter.
        if(authMethod == "email"){
            queryParams["2fa_method"] = authMethod
        }

        RetrofitManager.getInstance()?.getDLSaleBuyersData(saleToken, saleId, queryParams, object : ICallback<DeepLinkSignedDocumentDataModel?> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<DeepLinkSignedDocumentDataModel?>>?) {
                iCallback.onComplete(error, response)
            }
        })
    }

    fun getDLSelectionsData(saleToken: String?, authMethod: String, iCallback: ICallback<DeepLinkSelectionsModel?>) {
        val queryParams = HashMap<String, String>()

        // Same rule as getDLSaleBuyerData: 2fa_method is added only for "email".
        if(authMethod == "email"){
            queryParams["2fa_method"] = authMethod
        }

        // The deep-link token is the only identifier here; no sale id is sent.
        queryParams["include"] = "selections,sale_buyers,sale"

        RetrofitManager.getInstance()?.getDLSelectionsData(saleToken, queryParams, object : ICallback<DeepLinkSelectionsModel?> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<DeepLinkSelectionsModel?>>?) {
                iCallback.onComplete(error, response)
            }
        })
    }

    companion object {
        private const val TAG = "BookingManager"

        /**
         * Created on first call to shared() with a check inside a class-level lock, so concurrent
         * first calls get the same instance.
         */
        private var instance: BookingManager? = null

        @JvmStatic
        fun shared(): BookingManager? {
            if (instance == null) {
                synchronized(BookingManager::class.java) {
                    if (instance == null) {
                        instance = BookingManager()
                    }
                }
            }
            return instance
        }

        /**
         * Held in the companion, so the booking is shared by every caller of shared() and replaced
         * whole by each initiate method.
         */
        private var mCurrentBooking: Booking? = null
        private val mMutex = Any()

        private val mBus = SSBus.getInstance()

        /**
         * Public and mutable, and filled by the instance init block, so the map stays empty until
         * shared() has been called once.
         */
        var stepDestinationHashMap = java.util.HashMap<Booking.Route, String>()

        fun showAppliedDiscountsOnUnit(
            unitId: Int,
            discountsAppliedToUnit: List<EOIDiscountsModel>,
            propertyDiscounts: List<PropertyDiscountsModel>
        ) : ArrayList<PropertyDiscountsModel> {
            // Discount ids are kept in the order they appear in discountsAppliedToUnit, duplicates
            // included, for entries whose unitId matches.
            val discountsIDsAppliedOnUnit = ArrayList<Int>()

            for (unitDiscount in discountsAppliedToUnit) {
                if (unitDiscount.unitId == unitId) {
                    discountsIDsAppliedOnUnit.add(unitDiscount.propertyDiscountId)
                }
            }

            val discountsToShow: ArrayList<PropertyDiscountsModel> = ArrayList<PropertyDiscountsModel>()
            for (propertyDiscountID in discountsIDsAppliedOnUnit) {
                // An id with no matching property discount is skipped rather than failing.
                val propertyDiscount = propertyDiscounts.find { it.id == propertyDiscountID }
                propertyDiscount?.let { discountsToShow.add(it) }
            }

            if (discountsToShow.size > 1) {
                // Sorts by the discount's order field first.
                discountsToShow.sortBy { it.order }
            }

            if (discountsToShow.size > 1) {
                // sortBy is stable, so this second sort puts deductible types (false) before
                // non-deductible ones (true) and keeps the order from the first sort within each
                // group. Example: A(order 2, type 20), B(order 1, type 5), C(order 3, type 1)
                // becomes B, A, C, then B, C, A.
                discountsToShow.sortBy { isNonDeductibleDiscountType(it.type) }
            }

            return discountsToShow
        }

        fun calculateSellingPrice(
            unitId: Int,
            propertyUnitPrice: Double,
            discountsAppliedToUnit: List<EOIDiscountsModel>,
            propertyDiscounts: List<PropertyDiscountsModel>
        ): Double {
            // Starts from the list price and subtracts the amount of each matching, deductible
            // discount; an entry whose property discount cannot be found subtracts nothing.
            var sellingPrice: Double = propertyUnitPrice
            for (unitDiscount in discountsAppliedToUnit) {
                if (unitDiscount.unitId == unitId) {
                    val propertyDiscount: PropertyDiscountsModel? =
                        propertyDiscounts.find { it.id == unitDiscount.propertyDiscountId }

                    propertyDiscount?.let {
                        if (!isNonDeductibleDiscountType(it.type)) {
                            // A null discountedAmount counts as 0.0.
                            sellingPrice -= unitDiscount.discountedAmount ?: 0.0
                        }
                    }
                }
            }
            // Rounds to the nearest whole number with ties going up, e.g. 100000 − 2500.4 =
            // 97499.6 becomes 97500.0. roundToInt throws on NaN and clamps values beyond the Int
            // range.
            sellingPrice = sellingPrice.roundToInt().toDouble()
            return sellingPrice
        }

        // Discount types that are not subtracted from the selling price
        fun isNonDeductibleDiscountType(discountType: Int): Boolean {
            // Codes 20 to 24 inclusive count as non-deductible; this check drives both the skip in
            // calculateSellingPrice and the ordering in showAppliedDiscountsOnUnit.
            return discountType == 20 ||
                    discountType == 21 ||
                    discountType == 22 ||
                    discountType == 23 ||
                    discountType == 24
        }
    }
}
