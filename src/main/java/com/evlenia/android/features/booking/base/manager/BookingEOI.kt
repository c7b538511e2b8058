/*
 * Holds the expression-of-interest state of a booking and gives the booking flow its EOI answers:
 * EOI identifiers, a fixed route sequence and no sale data. updateEoi is the central step. It
 * stores a new EOIModel and regroups its buyers and non-buyer payees so each corporate entry is
 * followed by its directors. It then renumbers order and display order and refreshes the complete
 * buyer profiles. createEOI posts a new EOI for the current launch and logged-in user, passes the
 * server's EOI through updateEoi, and then hands the response to the caller's callback.
 */
package com.evlenia.android.features.booking.base.manager

import android.util.Log
import com.google.gson.Gson
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import retrofit2.Response

class BookingEOI : Booking {
    override var eoi: EOIModel? = null
    /**
     * Kept alongside the value passed to the superclass so getPropertyLaunchId and createEOI can
     * read the launch id; it is null when the booking was built without a launch.
     */
    private var mLaunch: PropertyLaunchModel? = null

    constructor(property: Property?, launch: PropertyLaunchModel?) : super(property, launch) {
        this.mLaunch = launch
    }

    constructor(eoi: EOIModel?, property: Property?, launch: PropertyLaunchModel?) : super(
        property,
        launch
    ) {
        this.mLaunch = launch
        this.eoi = eoi
    }

    /**
     * Replaces the EOI and normalises its lists in place: each buyer and payee ends with order
     * equal to its list position plus one, while buyerOrderForDisplayOnly numbers entries within
     * their own group.
     */
    override fun updateEoi(newEoi: EOIModel?) {
        this.eoi = newEoi
        var isCorporateFound = false
        val corporate = this.eoi?.buyers?.firstOrNull {
            it.isCorporateBuyer
        }
        if (corporate != null) {
            isCorporateFound = true
        }
        // Sorting first makes the regrouping below keep the stored order among corporates, among
        // each company's directors and among the remaining buyers.
        if ((this.eoi?.buyers?.size ?: 0) > 1) {
            this.eoi?.buyers?.sortBy { it.order }
        }
        // Example: Corp A (id 10), director X (buyerCompanyId 10) and person P become A, X, P with
        // display orders 1, 1, 1, P's buyerCompanyId set to 10, and final orders 1, 2, 3.
        if (isCorporateFound) {
            val corpIds = ArrayList<Int>()
            val existingBuyers = ArrayList<BKBuyerModel>()
            // The copy is taken before clear so the same objects can be re-added in the new order.
            existingBuyers.addAll(this.eoi?.buyers ?: ArrayList())
            this.eoi?.buyers?.clear()

            // Add Company and its Directors
            existingBuyers.filter {
                it.isCorporateBuyer
            }.forEachIndexed { corpCompIdx, corpComp ->

                corpComp.buyerOrderForDisplayOnly = corpCompIdx + 1
                this.eoi?.buyers?.add(corpComp)
                corpIds.add(corpComp.id) // Add Company Id

                // Add Corporate's Directors
                existingBuyers.filter {
                    it.buyerCompanyId == corpComp.id
                }.forEachIndexed { dirIdx, director ->
                    director.buyerOrderForDisplayOnly = dirIdx + 1
                    corpIds.add(director.id)
                }
                this.eoi?.buyers?.addAll(existingBuyers.filter {
                    it.buyerCompanyId == corpComp.id
                })
            }
            // What is left is every buyer that is neither a corporate nor a director of one.
            existingBuyers.removeAll {
                corpIds.contains(it.id)
            }

            // Remaining buyers are attached to the first corporate buyer
            val dummyCorporateBuyer =
                this.eoi?.buyers?.firstOrNull {
                    it.isCorporateBuyer
                }

            existingBuyers.forEachIndexed { dummyIdx, dummy ->
                dummy.buyerOrderForDisplayOnly = dummyIdx + 1
                dummy.buyerCompanyId = dummyCorporateBuyer?.id
            }

            this.eoi?.buyers?.addAll(existingBuyers)
        } else {
            // Without a corporate buyer no company link is kept, so every buyerCompanyId is
            // cleared.
            this.eoi?.buyers?.forEach {
                it.buyerCompanyId = null
            }
        }

        var isCorporatePayeeFound = false
        val corporatePayee = this.eoi?.nonBuyerPayees?.firstOrNull {
            it.isCorporateBuyer
        }
        if (corporatePayee != null) {
            isCorporatePayeeFound = true
        }
        if ((this.eoi?.nonBuyerPayees?.size ?: 0) > 1) {
            this.eoi?.nonBuyerPayees?.sortBy { it.order }
        }
        if (isCorporatePayeeFound) {
            val corpIds = ArrayList<Int>()
            val existingBuyers = ArrayList<BKBuyerModel>()
            existingBuyers.addAll(this.eoi?.nonBuyerPayees ?: ArrayList())
            this.eoi?.nonBuyerPayees?.clear()

            var orderIterator = 0
            // Only top-level payees (no buyerCompanyId) advance orderIterator; directors of a
            // corporate payee are numbered from 1 within that payee and placed right after it.
            existingBuyers.forEach { payeeOrTrust ->
                if (payeeOrTrust.buyerCompanyId == null) {
                    orderIterator++
                    payeeOrTrust.buyerOrderForDisplayOnly = orderIterator
                    this.eoi?.nonBuyerPayees?.add(payeeOrTrust)
                    corpIds.add(payeeOrTrust.id)

                    // Adding any Directors who have included under Payee as Payee also
                    if (payeeOrTrust.isCorporateBuyer) {
                        existingBuyers.filter {
                            it.buyerCompanyId == payeeOrTrust.id
                        }.forEachIndexed { directorIdx, director ->
                            director.buyerOrderForDisplayOnly = directorIdx + 1
                            corpIds.add(director.id)
                        }
                        this.eoi?.nonBuyerPayees?.addAll(existingBuyers.filter {
                            it.buyerCompanyId == payeeOrTrust.id
                        })
                    }
                }
            }
            // Left over are payees whose buyerCompanyId matches no corporate top-level payee; they
            // are detached and numbered after the top-level ones, so two top-level payees and one
            // such payee get display orders 1, 2, 3.
            existingBuyers.removeAll {
                corpIds.contains(it.id)
            }
            existingBuyers.forEach { payeeOrTrust ->
                orderIterator++
                payeeOrTrust.buyerOrderForDisplayOnly = orderIterator
                payeeOrTrust.buyerCompanyId = null
            }

            this.eoi?.nonBuyerPayees?.addAll(existingBuyers)
        }
        // Any display order still 0 falls back to the list position.
        this.eoi?.buyers?.forEachIndexed { index, buyer ->
            buyer.order = index + 1
            if (buyer.buyerOrderForDisplayOnly == 0) {
                buyer.buyerOrderForDisplayOnly =
                    buyer.order
            }
        }
        this.eoi?.nonBuyerPayees?.forEachIndexed { index, payees ->
            payees.order = index + 1
            if (payees.buyerOrderForDisplayOnly == 0) {
                payees.buyerOrderForDisplayOnly =
                    payees.order
            }
        }
        // Occupiers are only renumbered, never regrouped.
        this.eoi?.occupiers?.forEachIndexed { index, occupier -> occupier.order = index + 1 }
        // Runs last so the profiles are built from the regrouped and renumbered lists.
        this.setCompleteBuyerProfiles(this.getBuyersAndNonBuyerPayeesAndWitnesses())
    }

    override fun getEoiId(): Int {
        // 0 stands for no EOI.
        return eoi?.id ?: 0
    }

    override fun getSaleUnitId(): Int {
        // Uses the first EOI unit only; returns 0 when there is no EOI or no unit.
        return eoi?.eoiUnits?.firstOrNull()?.let { it.unitId!! } ?: 0
    }

    override fun getSelectedUnitIds(): ArrayList<ArrayList<Int>> {
        return this.eoi?.unitIds ?: ArrayList()
    }

    /**
     * An EOI booking carries no sale, so sale updates are ignored and getSale returns null.
     */
    override fun updateSaleData(newSale: OpenSaleSessionResponse?) {
    }

    override fun getSale(): OpenSaleSessionResponse? {
        return null
    }

    override fun isEoi(): Boolean {
        return true
    }

    override fun isSale(): Boolean {
        return false
    }

    /**
     * EOI order is TERMS, SEARCH_BUYER, UNIT_SELECTION, BUYER_OVERVIEW, then BUYER_DOCUMENTS
     * unless the property disables the documents and payments step, then AGENTS, SUMMARY,
     * CONFIRMATION. PAYMENTS also leads to AGENTS; CONFIRMATION, null or any other route yields
     * null.
     */
    override fun nextRoute(current: Route?): Route? {
        val next: Route?
        when (current) {

            Route.TERMS -> {
                next = Route.SEARCH_BUYER
            }
            Route.SEARCH_BUYER -> {
                next = Route.UNIT_SELECTION
            }
            Route.UNIT_SELECTION -> {
                next = Route.BUYER_OVERVIEW
            }
            Route.BUYER_OVERVIEW -> {
                next = if (this.property?.isUploadBuyerDocsAndPaymentsStepDisabled(true) == true) {
                    Route.AGENTS
                } else {
                    Route.BUYER_DOCUMENTS
                }
            }
            Route.BUYER_DOCUMENTS -> {
                next = Route.AGENTS
            }

            Route.PAYMENTS -> {
                next = Route.AGENTS
            }

            Route.AGENTS -> {
                next = Route.SUMMARY
            }

            Route.SUMMARY -> {
                next = Route.CONFIRMATION
            }
            else -> {
                next = null
            }
        }
        return next

    }


    fun getPropertyLaunchId(): Int {
        // Requires a launch; the !! assertion throws when the booking was created without one.
        return mLaunch!!.id
    }


    /**
     * Does nothing, and never calls callback, when there is no launch or no logged-in user.
     */
    fun createEOI(buyer_ids: String?, callback: ICallback<EOIResponseModel>) {
        val loginManager = LoginManager.instance!!
        val user = loginManager.userModel
        if (mLaunch != null && user != null) {

            var brokersArray: ArrayList<ArrayList<Int>>
            var brokerId: String = ""
            try {
                brokersArray = ArrayList<ArrayList<Int>>()
                val brokerInfo = ArrayList<Int>()

                // Add Broker Id
                brokerInfo.add(user.id)

                // Fixed broker type value
                brokerInfo.add(1)
                brokersArray.add(brokerInfo)
                // brokers is sent as a nested JSON array holding one pair of user id and 1, so
                // user 42 gives [[42,1]].
                brokerId = Gson().toJson(brokersArray)

            } catch (e: Exception) {
                Log.d("createEOI", "borker ID excep", e)
                return
            }
            val properties = HashMap<String, String>()
            properties["property_launch_id"] = mLaunch?.id?.toString() ?: ""
            properties["brokers"] = brokerId
            // buyer_ids is sent only when given.
            buyer_ids?.let { properties["buyer_ids"] = it }
            RetrofitManager.instance?.createEOI(
                properties,
                object : ICallback<EOIResponseModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<EOIResponseModel>>?
                    ) {

                        if (response != null) {
                            if (response.isSuccessful) {
                                if (response.body() != null) {
                                    // The local EOI is refreshed before the caller is notified, so
                                    // the callback sees the updated state.
                                    response.body()!!.data!!.eoi?.let {
                                        updateEoi(it)
                                    }
                                }
                            }
                        }
                        // Called for every response, including errors and unsuccessful ones.
                        callback.onComplete(error, response)
                    }
                })


        }
    }

}
