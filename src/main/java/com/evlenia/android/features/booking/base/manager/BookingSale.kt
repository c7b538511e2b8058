package com.evlenia.android.features.booking.base.manager

import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.AssetDocumentKind
import retrofit2.Response

class BookingSale(
    private var _sale: OpenSaleSessionResponse?,
    private var _eoi: EOIModel?,
    _saleUnitId: Int?,
    _property: Property?,
    _propertyLaunchModel: PropertyLaunchModel?,
): Booking(
    _property,
    _propertyLaunchModel
) {

    private val mSaleUnitId: Int? = _saleUnitId
    var saleData: OpenSaleSessionResponse?
        get() = _sale
        set(_new) { _sale = _new }
    public override var eoi: EOIModel?
        get() = _eoi
        set(_new) { _eoi = _new }

    /**
     * 0 is returned when there is no EOI or no id, so callers cannot tell that case apart from an
     * id of 0.
     */
    public override fun getEoiId(): Int = _eoi?.id ?: 0

    public override fun getSaleUnitId(): Int = mSaleUnitId ?: 0

    public override fun getSale(): OpenSaleSessionResponse? = saleData

    /**
     * There is a list of unit-id groups with one group of one id when a unit is set, e.g. [[42]],
     * and an empty list when none is set.
     */
    public override fun getSelectedUnitIds(): ArrayList<ArrayList<Int>> =
        when (mSaleUnitId != null) { true -> { arrayListOf(arrayListOf(mSaleUnitId!!)) }
        false -> { arrayListOf() } }

    public override fun updateEoi(newEoi: EOIModel?) {
        _eoi = newEoi

        val hasCorporateBuyer = _eoi?.buyers?.any { buyer -> buyer.isCorporateBuyer == true } == true
        // Buyers are sorted by their stored order first, so every later step that keeps list order
        // keeps this order, e.g. orders 3,1,2 become 1,2,3 before grouping.
        if (_eoi?.buyers?.size ?: 0 > 1) _eoi?.buyers?.sortBy { buyer -> buyer.order }
        when (hasCorporateBuyer) { true -> {
            val sortedItemIds = ArrayList<Int>()
            val originalBuyers = ArrayList<BKBuyerModel>()
            val corporateBuyers: List<BKBuyerModel>?

            // Add all buyers to a new list
            originalBuyers.addAll(_eoi?.buyers ?: arrayListOf())

            // Now clear the buyers list
            _eoi?.buyers?.clear()

            // At this step we have:
            // 1. A list consisting of all buyers
            // 2. An empty buyers list
            // STEP 1 - Add only the corporate buyers to our main buyers list
            corporateBuyers = originalBuyers.filter { obj -> obj.isCorporateBuyer == true }
            corporateBuyers.run {
                // Corporate buyers are numbered 1, 2, ... and each one's sub-buyers are numbered
                // from 1 again, right after their company. A sub-buyer whose company is not
                // corporate is not grouped here and is left for STEP 3.
                forEachIndexed { corporateCompanyIndex, corporateCompanyModel ->
                    corporateCompanyModel.buyerOrderForDisplayOnly = corporateCompanyIndex + 1
                    _eoi?.buyers?.add(corporateCompanyModel)
                    sortedItemIds.add(corporateCompanyModel.id)

                    // Now add the sub-buyers that belong to this corporate buyer
                    originalBuyers
                        .filter { obj -> obj.buyerCompanyId == corporateCompanyModel.id }
                        .forEachIndexed { subBuyerIndex, subBuyerModel ->
                            subBuyerModel.buyerOrderForDisplayOnly = subBuyerIndex + 1
                            sortedItemIds.add(subBuyerModel.id)
                    }.run { _eoi?.buyers?.addAll(originalBuyers
                        .filter { obj -> obj.buyerCompanyId == corporateCompanyModel.id }
                    ) }
                }
            }

            // At this step we have:
            // 1. A list consisting of some remaining buyers (non-corporate ones who don't belong to any corporate)
            // 2. A buyers list consisting of only corporate & sub-buyers (with the order assigned)
            // STEP 2 - Remove the corporate & sub-buyers from the original buyers list
            originalBuyers.removeAll { obj -> sortedItemIds.contains(obj.id) }

            // At this step we have:
            // 1. A list consisting of remaining buyers (non-corporate ones who don't belong to any corporate)
            // 2. A buyers list consisting of only corporate & sub-buyers (with the order assigned)
            // STEP 3 - Add the remaining non-corporate buyers after the corporate buyers & sub-buyers
            val firstCorporateBuyer = _eoi?.buyers?.firstOrNull { obj -> obj.isCorporateBuyer == true }
            // Leftover buyers are numbered again from 1 and linked to the first corporate buyer
            // for display. If no corporate buyer exists, firstCorporateBuyer is null, but this
            // branch only runs when at least one does.
            originalBuyers.forEachIndexed { nonCorporateIndex, nonCorporateBuyer ->
                nonCorporateBuyer.buyerOrderForDisplayOnly = nonCorporateIndex + 1

                // Let's assign the first corporate buyer company to this one (for display only)
                nonCorporateBuyer.buyerCompanyId = firstCorporateBuyer?.id
            }.run { _eoi?.buyers?.addAll(originalBuyers) }

            // At this step we have:
            // 1. An empty list
            // 2. A buyers list consisting of corporate >> sub==buyers >> normal buyers list
            //    Note: each buyer in this list has the order specified as in original list order
        }
        // With no corporate buyer, company links are cleared so no buyer is shown under a company.
        false -> { // Remove any assigned buyer company
            _eoi?.buyers?.forEach { buyer -> buyer.buyerCompanyId = null }
        } }

        val hasCorporatePayee = _eoi?.nonBuyerPayees?.any { payee -> payee.isCorporateBuyer == true } == true
        if (_eoi?.nonBuyerPayees?.size ?: 0 > 1) _eoi?.nonBuyerPayees?.sortBy { payee -> payee.order }
        when (hasCorporatePayee) { true -> {
            val sortedItemIds = ArrayList<Int>()
            val originalPayees = ArrayList<BKBuyerModel>()

            // Add all payees to a new list
            originalPayees.addAll(_eoi?.nonBuyerPayees ?: arrayListOf())

            // Now clear the payees list
            _eoi?.nonBuyerPayees?.clear()

            // At this step we have:
            // 1. A list consisting all payees
            // 2. An empty payees list
            // STEP 1 - Add only corporate payees to our main payees list in right order
            var displayOnlyIndex = 0
            // A payee with no buyerCompanyId starts a group, whether or not it is corporate. Only
            // a corporate payee pulls in its sub-payees, and these are placed right after it in
            // their sorted order.
            originalPayees.forEach { corporatePayee ->
                if (corporatePayee.buyerCompanyId == null) {
                    displayOnlyIndex += 1
                    corporatePayee.buyerOrderForDisplayOnly = displayOnlyIndex
                    _eoi?.nonBuyerPayees?.add(corporatePayee)
                    sortedItemIds.add(corporatePayee.id)

                    // Let's also add the sub-buyers that belong to this corporate buyer
                    if (corporatePayee.isCorporateBuyer == true) originalPayees.filter { subPayee ->
                        subPayee.buyerCompanyId == corporatePayee.id
                    }.run {
                        // This shadows the outer counter, so sub-payees are numbered 1, 2, ...
                        // inside each company while top-level payees keep counting across groups.
                        // For example, company A gets 1, its sub-payees get 1 and 2, and the next
                        // top-level payee gets 2.
                        var displayOnlyIndex = 0
                        forEach { subPayee ->
                            displayOnlyIndex += 1
                            subPayee.buyerOrderForDisplayOnly = displayOnlyIndex
                            sortedItemIds.add(subPayee.id)
                        }
                        _eoi?.nonBuyerPayees?.addAll(this)
                    }
                }
            }

            // At this step we have:
            // 1. A list consisting of remaining payees (who belong to other payee companies)
            // 2. A payees list consisting of only corporate & sub-payees (with the order assigned)
            // STEP 2 - Remove the sub-payees from the original payees list
            originalPayees.removeAll { obj -> sortedItemIds.contains(obj.id) }

            // At this step we have:
            // 1. A list consisting of remaining buyers (non-corporate ones who don't belong to any corporate)
            // 2. A buyers list consisting of only corporate & sub-buyers (with the order assigned)
            // STEP 3 - Add the remaining non-corporate payees after the corporate payees & sub-payees
            originalPayees.forEach { remainingPayee ->
                displayOnlyIndex += 1
                remainingPayee.buyerOrderForDisplayOnly =
                    displayOnlyIndex
                // Let's remove the assigned company (for display only)
                remainingPayee.buyerCompanyId = null
            }

            // At this step we have:
            // 1. An empty list
            // 2. A buyers list consisting of corporate >> sub==buyers >> normal buyers list
            //    Note: each buyer in this list has the order specified as in original list order
            _eoi?.nonBuyerPayees?.addAll(originalPayees)
        }
        // With no corporate payee, the sorted payee list and its company links are kept as they
        // are.
        false -> { } }

        // Re-number each list using its current order
        _eoi?.buyers?.forEachIndexed { buyerIndex, buyer ->
            buyer.order = buyerIndex + 1
            // Zero means STEP 1 to 3 gave no display order, so the position in the list is used
            // instead. Occupiers always take their position as the display order.
            if (buyer.buyerOrderForDisplayOnly == 0) buyer.buyerOrderForDisplayOnly = buyer.order
        }
        _eoi?.nonBuyerPayees?.forEachIndexed { payeeIndex, payee ->
            payee.order = payeeIndex + 1
            if (payee.buyerOrderForDisplayOnly == 0) payee.buyerOrderForDisplayOnly = payee.order
        }
        _eoi?.occupiers?.forEachIndexed { occupierIndex, occupier ->
            occupier.order = occupierIndex + 1
            occupier.buyerOrderForDisplayOnly = occupierIndex + 1
        }

        // This runs only after all three lists are re-numbered, so the profiles are read with
        // their final order values.
        completeBuyerProfiles = buyersAndNonBuyerPayeesAndWitnesses

        // Update the EOI instruments and documents from the sale for application review
        if (eoiActionState == EOIActionState.TEAMIC_APPLICATION_REVIEW) {
            // Load from saleAssetsDocuments + Difference is that these docs will be from a list
            // which has the beneficiaryId assigned (just like we do for buyer assets also) but for
            // this purpose, we need assets not assigned to any beneficiary (i.e. null specifically)
            _sale?.sale?.payments?.firstOrNull()?.instruments?.takeIf { it.isNotEmpty() }
            // Now convert these instruments to avoid any mutation accidental mistakes
            ?.map { instrument -> instrument.deepCopy().apply { isSaleAssetInstrument = true } }
            // Now assign them to EOI
            ?.run { _eoi?.instruments = ArrayList(this) }

            // The filtered documents are copied into new BKDocument objects, so later edits to the
            // EOI documents do not reach the sale asset list. With no sale or no
            // saleAssetsDocuments, the EOI documents become an empty list, not null.
            _eoi?.documents = // Now assign them to EOI
            _sale?.sale?.saleAssetsDocuments
            // Filter for personal documents that are also not assigned to any beneficiary
            ?.filter { obj -> obj.documentKind == AssetDocumentKind.OTHER && obj.type == BKSaleAsset.Type.PERSONAL &&
                obj.beneficiaryId == null }
            ?.run { map { saleAssetsDocument -> BKDocument().apply {
                id = saleAssetsDocument.id ?: 0
                name = saleAssetsDocument.name
                type = saleAssetsDocument.type?.value ?: 0
                documentKind = saleAssetsDocument.documentKind
                file_uri = saleAssetsDocument.fileUri
                format = saleAssetsDocument.format ?: 0

                // Let's also assign it back so it appears in respective sections like here
                nonBuyerPayeeId = saleAssetsDocument.nonBuyerPayeeId ?: 0

                // Sale Asset Document
                isSaleAssetDocument = true
            } }.run { ArrayList(this) } } ?: ArrayList<BKDocument>()
        }
    }

    public override fun updateSaleData(newSale: OpenSaleSessionResponse?) {
        saleData = newSale
    }

    public override fun isEoi(): Boolean = false

    public override fun isSale(): Boolean = true

    /**
     * Each step maps to the next screen. BUYER_OVERVIEW skips SELECTIONS when the property has no
     * project selection, and SALE_DOCUMENTS skips BUYER_DOCUMENTS when that step is disabled.
     * CONFIRMATION and routes not listed here have no next route.
     */
    public override fun nextRoute(current: Route?): Route? = when (current) { Route.TERMS ->
        Route.UNIT_SELECTION
    Route.UNIT_SELECTION ->
        Route.BUYER_OVERVIEW
    Route.BUYER_OVERVIEW ->
        when (property?.isProjectSelectionAvailable == true) { false ->
            Route.SALE_DOCUMENTS
        true -> { Route.SELECTIONS } }
    Route.SELECTIONS ->
        Route.SALE_DOCUMENTS
    Route.SALE_DOCUMENTS ->
        when (property?.isUploadBuyerDocsAndPaymentsStepDisabled(false) == true) { false ->
            Route.BUYER_DOCUMENTS
        true -> { Route.AGENTS } }
    Route.BUYER_DOCUMENTS ->
        Route.AGENTS
    Route.AGENTS ->
        Route.SUMMARY
    Route.SUMMARY ->
        Route.CONFIRMATION
    Route.SEARCH_BUYER ->
        Route.UNIT_SELECTION
    else -> null }

    /**
     * A missing sale id is sent as 0. The stored sale is replaced only when the response succeeded
     * and has a body, but the callback is called in every case with the raw error and response.
     */
    public fun refreshSaleModel(callback: ICallback<OpenSaleSessionResponse>) {
        val saleId = saleData?.sale?.id ?: 0
        RetrofitManager.instance?.refreshSaleModel(saleId, object:
            ICallback<OpenSaleSessionResponse> { override fun onComplete(error: Error?, response:
                Response<BasicResponseModel<OpenSaleSessionResponse>>?) {
            when (response != null && response.isSuccessful == true &&
                response.body() != null) { true -> {
                saleData = response.body()?.data
            } false -> { } }
            callback.onComplete(error, response)
        } })
    }

    /**
     * Maps a buyer id to the matching sale_buyers entry id. The result is null for a null buyer id
     * or for a buyer with no entry.
     */
    public fun getSaleBuyerId(buyerId: Int?): Int? = buyerId?.run {
        saleData?.sale?.sale_buyers?.firstOrNull { obj -> obj.buyer_id == this }?.id
    }

    /**
     * Only PROPERTY assets linked through the sale-buyer id are returned. An unknown buyer gives
     * an empty list.
     */
    public fun getSaleDocumentAssetsForBuyer(buyerId: Int?): ArrayList<BKSaleAsset> {
        val assetForPrimaryContact = ArrayList<BKSaleAsset>()

            getSaleBuyerId(buyerId)?.run {
                saleData?.sale?.saleAssetsDocuments?.filter { obj -> obj.type == BKSaleAsset.Type.PROPERTY &&
                        obj.saleBuyerId == this }?.run { assetForPrimaryContact.addAll(this) } }

            return assetForPrimaryContact
    }

    /**
     * Here the id is matched directly against nonBuyerPayeeId, with no lookup through sale_buyers.
     */
    public fun getSaleDocumentAssetsForNonBuyerPayee(buyerId: Int?): ArrayList<BKSaleAsset> {
            val assetForPrimaryContact = ArrayList<BKSaleAsset>()

            buyerId?.run {
                saleData?.sale?.saleAssetsDocuments?.filter { obj ->
                    obj.type == BKSaleAsset.Type.PROPERTY && obj.nonBuyerPayeeId == this
                }?.run { assetForPrimaryContact.addAll(this) } }

            return assetForPrimaryContact
    }

    public fun getSaleDocumentAssetsForWitness(buyerId: Int?): ArrayList<BKSaleAsset> {
            val assetForPrimaryContact = ArrayList<BKSaleAsset>()

            buyerId?.run {
                saleData?.sale?.saleAssetsDocuments?.filter { obj ->
                    obj.type == BKSaleAsset.Type.PROPERTY && obj.witnessId == this
                }?.run { assetForPrimaryContact.addAll(this) } }

            return assetForPrimaryContact
    }

    /**
     * Returns the PROPERTY assets of document kind 73, which are not tied to any person.
     */
    public fun getSaleDocumentAssetsForCurrentUser(): ArrayList<BKSaleAsset> {
            val assetForPrimaryContact = ArrayList<BKSaleAsset>()

            saleData?.sale?.saleAssetsDocuments?.filter { obj ->
                obj.type == BKSaleAsset.Type.PROPERTY && obj.documentKind ==
                        73
            }?.run { assetForPrimaryContact.addAll(this) }

            return assetForPrimaryContact
    }

    public fun updateSaleDocumentAsset(saleDocumentAsset: BKSaleAsset?) {
            saleDocumentAsset?.run {
                // This throws when there is no sale or no asset list. An asset whose id is not in
                // the list is ignored and is not added.
                val assets = saleData?.sale?.saleAssetsDocuments!!
                val foundIndex = assets.indexOfFirst { obj -> obj.id == id }
                if (foundIndex >= 0) assets[foundIndex] = this
            }
    }

    public fun getSaleDocumentAsset(documentId: Int?): BKSaleAsset? {
        return when (documentId == null) { true -> null false -> {
            // This throws when there is no sale or no asset list, even though a missing match
            // returns null.
            val primaryAsset = saleData?.sale?.saleAssetsDocuments!!.firstOrNull { obj ->
                obj.id == documentId
            }
            primaryAsset
        } }
    }
}
