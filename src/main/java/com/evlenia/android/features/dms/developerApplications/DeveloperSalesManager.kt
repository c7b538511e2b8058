/*
 * Holds the state of one developer sale under review and wraps the network calls made while
 * reviewing it. A caller starts a session with initiateDeveloperSaleView or
 * initiateDeveloperSaleReView. Each of these resets the shared singleton, stores the property,
 * unit, sale, brokers and EOI, and derives the buyer list, document lists and missing-document
 * flags from the sale before navigating to a screen. Screens then reach that state through
 * shared(), query roles and country lists by person id, and call the fetch methods; those methods
 * cache commissions and selection payments on success before passing the raw response on. Lock,
 * email, settings, status, commission and field updates are forwarded to RetrofitManager, and if
 * RetrofitManager.getInstance() returns null no request is made and the callback never runs.
 */
package com.evlenia.android.features.dms.developerApplications

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat

import com.google.gson.JsonObject
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.agents.eoi.models.BkOccupierModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.booking.base.models.BKSaleOccupierModel
import com.evlenia.android.features.booking.base.models.SaleDiscountsModel
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanModel
import com.evlenia.android.features.booking.selections.models.SaleSelectionModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.dms.developerApplications.models.DeveloperSettingsResponseModel
import com.evlenia.android.features.dms.developerApplications.models.SaleCommissionModel
import com.evlenia.android.features.dms.developerApplications.models.SaleCommissionsResponseDataModel
import com.evlenia.android.features.dms.developerApplications.models.SaleEmailDetailsResponseDataModel
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.PropertySelectionModel
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.models.AssetDocumentKind
import com.evlenia.android.models.PropertyCommissionModel
import com.evlenia.android.models.PropertyCommissionsResponseDataModel
import com.evlenia.android.models.PropertyDiscountsModel
import com.evlenia.android.models.SaleSelectionPaymentDataModel
import com.evlenia.android.models.SaleSelectionPaymentModel
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.Util

import kotlin.jvm.JvmStatic
import retrofit2.Response

/**
 * The constructor is private, so the only instance comes from shared(), and all sale state below
 * lives on that one object across screens.
 */
class DeveloperSalesManager private constructor() {

    companion object {

        private const val TAG = "DeveloperSalesManager"

        /**
         * Forwarded unchanged; the lock type code is passed through without being interpreted
         * here.
         */
        fun acquireLock(saleId: Int?, lockType: Int, iCallback: ICallback<JsonObject>) {
            RetrofitManager.getInstance()?.acquireLock(saleId, lockType, iCallback)
        }

        fun pingLock(saleId: Int?, lockType: Int, iCallback: ICallback<JsonObject>) {
            RetrofitManager.getInstance()?.pingLock(saleId, lockType, iCallback)
        }

        fun getSaleEmailDetails(saleId: Int?, iCallback: ICallback<SaleEmailDetailsResponseDataModel>) {
            RetrofitManager.getInstance()?.getSaleEmailDetails(saleId, iCallback)
        }

        fun sendSaleEmailDetails(saleId: Int?, params: HashMap<String, String?>, iCallback: ICallback<JsonObject>) {
            RetrofitManager.getInstance()?.sendSaleEmailDetails(saleId, params, iCallback)
        }

        fun getDeveloperSettings(params: HashMap<String, String>, iCallback: ICallback<DeveloperSettingsResponseModel>) {
            RetrofitManager.getInstance()?.getDeveloperSettings(params, iCallback)
        }

        fun getDeveloperSettingsByName(params: HashMap<String, String>, iCallback: ICallback<DeveloperSettingsResponseModel>) {
            RetrofitManager.getInstance()?.getDeveloperSettingsByName(params, iCallback)
        }

        /**
         * Maps each sale discount to the property discount whose id equals its propertyDiscountId
         * and drops sale discounts with no match; a property discount referenced by two sale
         * discounts appears twice.
         */
        fun showAppliedDiscountsOnUnit(saleDiscounts: List<SaleDiscountsModel>, propertyDiscounts: List<PropertyDiscountsModel>): List<PropertyDiscountsModel> {
            val appliedDiscounts = ArrayList<PropertyDiscountsModel>()
            for (saleDiscount in saleDiscounts) {
                val propertyDiscount = propertyDiscounts.firstOrNull { it.id == saleDiscount.propertyDiscountId }
                if (propertyDiscount != null)
                    appliedDiscounts.add(propertyDiscount)
            }

            // sortBy is stable, so sorting by id and then by type gives type order with ids
            // ascending inside each type; e.g. (id 1, type 2), (id 2, type 1), (id 3, type 2) ends
            // as 2, 1, 3.
            appliedDiscounts.sortBy { it.id }
            appliedDiscounts.sortBy { it.type }
            return appliedDiscounts
        }

        // Whether the discount type is one of the non-deductible types
        fun isNonDeductibleDiscountType(discountType: Int): Boolean {
            return discountType == 20 ||
                    discountType == 21 ||
                    discountType == 22 ||
                    discountType == 23 ||
                    discountType == 24
        }


        private var instance: DeveloperSalesManager? = null
        @JvmStatic
        fun shared(): DeveloperSalesManager? {
            // The unlocked check skips the class lock once the instance exists; the second check
            // inside the lock stops two threads that both saw null from each creating an instance.
            if (instance == null) {
                synchronized(DeveloperSalesManager::class.java) {
                    if (instance == null) {
                        instance = DeveloperSalesManager()
                    }
                }
            }
            return instance
        }
    }

    var property: Property? = null
    var unit: PropertyUnitModel? = null
    /**
     * The sale model is the source for most role lookups below; the *Data lists hold fuller
     * profiles and fall back to this model when empty.
     */
    var saleModel: BKSaleModel? = null
    var eoiModel: EOIModel? = null
    /**
     * Replaced wholesale by the initiate methods and reset(); brokers returns this same list
     * object, not a copy.
     */
    private var brokerProfiles: ArrayList<AgentModel> = ArrayList<AgentModel>()

    /**
     * reset() does not clear this, so settings stay in place for the next sale until reassigned;
     * isFATFCountry and isCBIRBICountry treat null as empty country lists.
     */
    var developerSettings: DeveloperSettingsResponseModel? = null

    /**
     * Cleared to an empty map at each session start; getSelectedPaymentPlans returns this live
     * map, so edits made by callers show up here.
     */
    private var selectedPaymentPlan: HashMap<Int?, Int?> = HashMap<Int?, Int?>()
    private var paymentPlans: ArrayList<PaymentPlanModel> = ArrayList<PaymentPlanModel>()

    /**
     * Both flags are only ever set to true, by prepareSaleObject; reset() is what clears them.
     */
    var buyerDocumentMissing = false
    var paymentDocumentMissing = false
    /**
     * Filled by prepareSaleObject in display order, with each top-level profile followed by its
     * directors when it is corporate.
     */
    var buyers: ArrayList<BKBuyerModel> = ArrayList<BKBuyerModel>()


    /**
     * Filled by setCompleteBuyerProfiles; while null or empty, getEntityName, isFATFCountry and
     * isCBIRBICountry fall back to the sale model's nonBuyerPayees.
     */
    var saleNonBuyerPayeesData: ArrayList<BKBuyerModel>? = null
    /**
     * Same fallback rule as saleNonBuyerPayeesData, against the sale model's witnesses.
     */
    var saleWitnessesData: ArrayList<BKBuyerModel>? = null
    var saleOccupiersData: ArrayList<BKSaleOccupierModel>? = null

    /**
     * selections and saleSelections must be loaded before getSelectionPaymentData's response
     * arrives, because that callback joins payments to them by id.
     */
    var selections: ArrayList<PropertySelectionModel> = ArrayList()
    var saleSelections: ArrayList<SaleSelectionModel> = ArrayList()
    var saleSelectionPayments: ArrayList<SaleSelectionPaymentModel> = ArrayList()

    /**
     * Caches filled by getDeveloperPropertyCommissions and getDeveloperSaleCommissions; reset()
     * leaves both untouched.
     */
    var propertyCommissions: ArrayList<PropertyCommissionModel> = ArrayList<PropertyCommissionModel>()
    var saleCommissions: ArrayList<SaleCommissionModel> = ArrayList<SaleCommissionModel>()

    /**
     * Property-level and system-generated assets from prepareSaleObject, deduplicated by
     * documentId afterwards.
     */
    var other_documents: ArrayList<BKSaleAsset> = ArrayList<BKSaleAsset>()
    /**
     * Personal assets of kind OTHER, converted to BKDocument by prepareSaleObject.
     */
    var supporting_documents: ArrayList<BKDocument> = ArrayList<BKDocument>()

    val brokers: ArrayList<AgentModel>
        get() = this.brokerProfiles

    fun updateSelectedPaymentPlans(paymentPlans: HashMap<Int?, Int?>) {
        this.selectedPaymentPlan = paymentPlans
    }
    fun getSelectedPaymentPlans(): HashMap<Int?, Int?> {
        return this.selectedPaymentPlan
    }

    fun updatePaymentPlans(paymentPlans: ArrayList<PaymentPlanModel>) {
        this.paymentPlans = paymentPlans
    }
    fun getPaymentPlans(): ArrayList<PaymentPlanModel> {
        return this.paymentPlans
    }

    /**
     * Returns a fresh empty Property when none is set; that object is not stored, so changes made
     * to it are lost.
     */
    fun selectedPropertyForBooking(): Property {
        return this.property ?: Property()
    }

    /**
     * These permission flags all read from the current property and are false while no property is
     * set.
     */
    val isBuyingInTrustAllow: Boolean
        get() {
            return property?.isBuyingInTrustAllow ?: false
        }

    val isNonBuyerPayeeAllow: Boolean
        get() {
            return property?.isNonBuyerPayeeAllow ?: false
        }

    val isWitnessAllow: Boolean
        get() {
            return property?.isWitnessAllow ?: false
        }

    val isOtherAMLCFTEntityModelAllow: Boolean
        get() {
            return property?.isOtherAMLCFTEntityModelAllow ?: false
        }

    val isECProperty: Boolean
        get() {
            return property?.isECProperty ?: false
        }

    /**
     * Decided purely by runtime type, without looking at the sale.
     */
    fun isOccupier(model: BKBuyerModel): Boolean {
        return model is BkOccupierModel
    }

    /**
     * Matches by id against the sale model's own payee list, not saleNonBuyerPayeesData; false
     * when no sale is loaded.
     */
    fun isNonBuyerPayee(model: BKBuyerModel): Boolean {
        val nonBuyerPayee = saleModel?.nonBuyerPayees?.firstOrNull { it.id == model.id }
        return nonBuyerPayee != null
    }

    /**
     * Same rule as isNonBuyerPayee, against the sale model's witnesses.
     */
    fun isWitness(model: BKBuyerModel): Boolean {
        val witness = saleModel?.witnesses?.firstOrNull { it.id == model.id }
        return witness != null
    }

    fun canShowAddressSection(ppFormRequiredFieldsModel: PPFormRequiredFieldsModel?): Boolean {
        return Util.canShowAddressSection(ppFormRequiredFieldsModel)
    }

    /**
     * True when any loaded buyer profile is corporate; prepareSaleObject uses this to choose which
     * upload switches govern missing buyer documents.
     */
    val isCorporateBuyerSale: Boolean
        get() {
            val corporateBuyer = buyers.firstOrNull { it.isCorporateBuyer }
            return corporateBuyer != null
        }

    /**
     * Builds a "text - " prefix from the profile's string form, trying buyers, then non-buyer
     * payees, then witnesses, and returns the first non-blank one; an id found nowhere, or only
     * with blank text, gives an empty string.
     */
    fun getEntityName(buyerId: Int): String {
        val buyer = buyers.firstOrNull { it.id == buyerId }
        if (buyer != null && "$buyer".trim().isNotEmpty()) {
            return "$buyer - "
        }

        // Prefers profiles from setCompleteBuyerProfiles and uses the sale model only while that
        // list is null or empty.
        val nonBuyerPayeesData = if (saleNonBuyerPayeesData.isNullOrEmpty()) {
            saleModel?.nonBuyerPayees?.firstOrNull { it.id == buyerId }
        } else {
            saleNonBuyerPayeesData?.firstOrNull { it.id == buyerId }
        }
        if (nonBuyerPayeesData != null && "$nonBuyerPayeesData".trim().isNotEmpty()) {
            return "$nonBuyerPayeesData - "
        }

        val witnessesData = if (saleWitnessesData.isNullOrEmpty()) {
            saleModel?.witnesses?.firstOrNull { it.id == buyerId }
        } else {
            saleWitnessesData?.firstOrNull { it.id == buyerId }
        }
        if (witnessesData != null && "$witnessesData".trim().isNotEmpty()) {
            return "$witnessesData - "
        }
        return ""
    }

    /**
     * True when the person with this id, in any role, has a country of origin or nationality on
     * the developer's FATF list; roles are tried as buyer, non-buyer payee, witness, then
     * beneficiary, and the first hit returns.
     */
    fun isFATFCountry(buyerId: Int): Boolean {
        // Without developer settings the list is empty, so every id returns false.
        val countries = developerSettings?.getFATFBlackListCountries() ?: ArrayList()
        val buyer = buyers.firstOrNull { it.id == buyerId }
        if (buyer != null) {
            if (countries.contains(buyer.bkBuyerIndividualModel?.countryOfOrigin)) {
                return true
            } else if (countries.contains(buyer.bkBuyerIndividualModel?.nationality)) {
                return true
            }
        }

        val nonBuyerPayeesData = if (saleNonBuyerPayeesData.isNullOrEmpty()) {
            saleModel?.nonBuyerPayees?.firstOrNull { it.id == buyerId }
        } else {
            saleNonBuyerPayeesData?.firstOrNull { it.id == buyerId }
        }
        if (nonBuyerPayeesData != null) {
            if (countries.contains(nonBuyerPayeesData.bkBuyerIndividualModel?.countryOfOrigin)) {
                return true
            } else if (countries.contains(nonBuyerPayeesData.bkBuyerIndividualModel?.nationality)) {
                return true
            }
        }

        val witnessesData = if (saleWitnessesData.isNullOrEmpty()) {
            saleModel?.witnesses?.firstOrNull { it.id == buyerId }
        } else {
            saleWitnessesData?.firstOrNull { it.id == buyerId }
        }
        if (witnessesData != null) {
            if (countries.contains(witnessesData.bkBuyerIndividualModel?.countryOfOrigin)) {
                return true
            } else if (countries.contains(witnessesData.bkBuyerIndividualModel?.nationality)) {
                return true
            }
        }

        // Beneficiaries are matched on nationality only.
        val beneficiaryData = saleModel?.beneficiaries?.firstOrNull { it.id == buyerId }
        if (beneficiaryData != null) {
            if (countries.contains(beneficiaryData.nationality)) {
                return true
            }
        }
        return false
    }

    /**
     * Same role order and fallback rules as isFATFCountry, but matched against getCBIRBICountries
     * from developer settings.
     */
    fun isCBIRBICountry(buyerId: Int): Boolean {
        val countries = developerSettings?.getCBIRBICountries() ?: ArrayList()
        val buyer = buyers.firstOrNull { it.id == buyerId }
        if (buyer != null) {
            if (countries.contains(buyer.bkBuyerIndividualModel?.countryOfOrigin)) {
                return true
            } else if (countries.contains(buyer.bkBuyerIndividualModel?.nationality)) {
                return true
            }
        }

        val nonBuyerPayeesData = if (saleNonBuyerPayeesData.isNullOrEmpty()) {
            saleModel?.nonBuyerPayees?.firstOrNull { it.id == buyerId }
        } else {
            saleNonBuyerPayeesData?.firstOrNull { it.id == buyerId }
        }
        if (nonBuyerPayeesData != null) {
            if (countries.contains(nonBuyerPayeesData.bkBuyerIndividualModel?.countryOfOrigin)) {
                return true
            } else if (countries.contains(nonBuyerPayeesData.bkBuyerIndividualModel?.nationality)) {
                return true
            }
        }

        val witnessesData = if (saleWitnessesData.isNullOrEmpty()) {
            saleModel?.witnesses?.firstOrNull { it.id == buyerId }
        } else {
            saleWitnessesData?.firstOrNull { it.id == buyerId }
        }
        if (witnessesData != null) {
            if (countries.contains(witnessesData.bkBuyerIndividualModel?.countryOfOrigin)) {
                return true
            } else if (countries.contains(witnessesData.bkBuyerIndividualModel?.nationality)) {
                return true
            }
        }

        val beneficiaryData = saleModel?.beneficiaries?.firstOrNull { it.id == buyerId }
        if (beneficiaryData != null) {
            if (countries.contains(beneficiaryData.nationality)) {
                return true
            }
        }
        return false
    }

    /**
     * No buyer ids are added here, only non-buyer payees and witnesses from the sale model, each
     * group only when the property allows that role; an id present in both groups appears twice.
     */
    val existingBuyerAndNonBuyerPayeesAndWitnessIds: ArrayList<Int>
        get() {
            val ids: ArrayList<Int> = ArrayList()
            if (isNonBuyerPayeeAllow) {
                saleModel?.nonBuyerPayees?.forEach { ids.add(it.id) }
            }
            if (isWitnessAllow) {
                saleModel?.witnesses?.forEach { ids.add(it.id) }
            }
            return ids
        }

    /**
     * Matches each profile against the sale model to decide its role: a profile whose id is a
     * payee goes only to the payee list, and one matching neither list is dropped. Each kept
     * profile takes its order from the matching sale model entry.
     */
    fun setCompleteBuyerProfiles(buyers: List<BKBuyerModel>?) {

        // The lists are cleared in place rather than replaced, so a screen holding a reference
        // sees the new contents.
        if (saleNonBuyerPayeesData == null) {
            saleNonBuyerPayeesData = ArrayList<BKBuyerModel>()
        } else {
            saleNonBuyerPayeesData?.clear()
        }

        if (saleWitnessesData == null) {
            saleWitnessesData = ArrayList<BKBuyerModel>()
        } else {
            saleWitnessesData?.clear()
        }


        buyers?.forEach {
            val nonBuyerData = saleModel?.nonBuyerPayees?.find { non -> non.id == it.id }
            val witnessData = saleModel?.witnesses?.find { witness -> witness.id == it.id }
            if (nonBuyerData != null) {
                it.order = nonBuyerData.order
                saleNonBuyerPayeesData?.add(it)
            } else if (witnessData != null) {
                it.order = witnessData.order
                saleWitnessesData?.add(it)
            }
        }
        // renumber witness orders sequentially
        saleWitnessesData?.forEachIndexed {index, witness ->
            witness.order = index + 1
        }
        // Runs after the split because it reorders and renumbers saleNonBuyerPayeesData in place.
        checkAndSetCorporateNonBuyerProfileOrder()

        // checkAndSetCorporateNonBuyerProfileOrder has just set order to list position plus one,
        // so this sort keeps the payee list as that method left it.
        saleNonBuyerPayeesData?.sortBy { it.order }
        saleWitnessesData?.sortBy { it.order }
    }


    /**
     * When the sale model has a corporate payee, rebuilds the payee list so that each top-level
     * entry is followed by its directors; otherwise the order is kept. Either way, order ends as
     * list position plus one.
     */
    fun checkAndSetCorporateNonBuyerProfileOrder() {
        // Get The corporate Non Buyer data and set display order values
        val isCorporateBuyer = isCorporateNonBuyerSale
        if (isCorporateBuyer) {
            // Sorting by the incoming order first makes the top-level display numbers follow it.
            saleNonBuyerPayeesData?.sortBy { it.order }

            var displayOrder = 0

            val ids: ArrayList<Int?> = ArrayList<Int?>()
            val newBuyers = ArrayList<BKBuyerModel>()
            newBuyers.addAll(saleNonBuyerPayeesData ?: ArrayList<BKBuyerModel>())

            saleNonBuyerPayeesData?.clear()
            // Example: [A corporate id 1, B company 1, C id 3, D company 9] becomes A (display 1),
            // B (director 1), C (display 2), then D (display 3, company cleared).
            newBuyers.forEachIndexed { index, model ->
                if (model.buyerCompanyId == null) {
                    displayOrder += 1
                    model.buyerOrderForDisplayOnly = displayOrder

                    saleNonBuyerPayeesData?.add(model)
                    ids.add(model.id)

                    if (model.isCorporateBuyer) {
                        // Directors are taken from the whole snapshot, so a director listed before
                        // its company is still grouped under it.
                        val directors = ArrayList<BKBuyerModel>()
                        newBuyers.forEach {
                            if (it.buyerCompanyId == model.id) {
                                directors.add(it)
                            }
                        }
                        directors.forEachIndexed { index, director ->
                            director.buyerOrderForDisplayOnly = index + 1
                            ids.add(director.id)
                        }
                        saleNonBuyerPayeesData?.addAll(directors)
                    }
                }
            }

            // What remains are profiles with a company id whose company is not a corporate
            // top-level entry here; they are appended as top-level entries with their company link
            // cleared.
            newBuyers.removeAll { ids.contains(it.id) }

            newBuyers.forEach {
                displayOrder += 1
                it.buyerOrderForDisplayOnly = displayOrder
                it.buyerCompanyId = null
            }
            saleNonBuyerPayeesData?.addAll(newBuyers)
        } else {
            // Without a corporate payee, display numbers are simply positions 1..n.
            saleNonBuyerPayeesData?.forEachIndexed { index, model ->
                model.buyerOrderForDisplayOnly = index + 1
            }
        }
        saleNonBuyerPayeesData?.forEachIndexed { index, value ->
            value.order = index + 1
        }
    }

    /**
     * Reads the sale model, not saleNonBuyerPayeesData, so a corporate profile present only in the
     * latter does not trigger grouping.
     */
    val isCorporateNonBuyerSale: Boolean
        get() {
            val nonCorporateNonBuyer = saleModel?.nonBuyerPayees?.find { it.isCorporateBuyer }
            return nonCorporateNonBuyer != null
        }

    /**
     * The arguments are read from the fields before the overload calls reset(), so the session
     * restarts with the same inputs.
     */
    fun initiateDeveloperSaleView(mainActivity: AppCompatActivity) {
        initiateDeveloperSaleView(
            property,
            unit,
            saleModel,
            brokerProfiles,
            eoiModel,
            mainActivity
        )
    }

    /**
     * reset() must come first because prepareSaleObject appends to buyers and the document lists
     * and only ever raises the missing flags; running it over stale state would duplicate buyers
     * and keep old flags.
     */
    fun initiateDeveloperSaleView(
        property: Property?,
        unit: PropertyUnitModel?,
        saleModel: BKSaleModel?,
        brokers: ArrayList<AgentModel>,
        eoiModel: EOIModel?,
        mainActivity: AppCompatActivity
    ) {
        reset()
        this.unit = unit
        this.property = property
        this.saleModel = saleModel
        this.brokerProfiles = brokers
        this.eoiModel = eoiModel

        // Runs after the fields are assigned because it reads saleModel and property.
        this.prepareSaleObject()
        val paymentPlan: HashMap<Int?, Int?> = HashMap<Int?, Int?>()

        this.selectedPaymentPlan = paymentPlan
        val destination = Destination(
            "DEV_SALE_SUMMARY", HashMap<String?, Int?>(),
            1005
        )
        NavigationManager.getInstance()!!.navigateTo(destination, mainActivity)
    }

    /**
     * Same setup as initiateDeveloperSaleView; only the destination differs, opening the document
     * review screen.
     */
    fun initiateDeveloperSaleReView(
        property: Property?,
        unit: PropertyUnitModel?,
        saleModel: BKSaleModel?,
        brokers: ArrayList<AgentModel>,
        eoiModel: EOIModel?,
        mainActivity: AppCompatActivity
    ) {
        reset()
        this.unit = unit
        this.property = property
        this.saleModel = saleModel
        this.brokerProfiles = brokers
        this.eoiModel = eoiModel

        this.prepareSaleObject()
        val paymentPlan: HashMap<Int?, Int?> = HashMap<Int?, Int?>()

        this.selectedPaymentPlan = paymentPlan
        val destination = Destination(
            "DEV_SALE_DOCUMENT_REVIEW", HashMap<String?, Int?>(),
            1005
        )
        NavigationManager.getInstance()!!.navigateTo(destination, mainActivity)
    }

    /**
     * On a successful response with a body, replaces saleSelectionPayments and enriches each
     * payment from saleSelections and selections. The caller's callback then runs with the
     * original error and response, so on failure the cache is left as it was.
     */
    fun getSelectionPaymentData(
        saleId: Int?,
        callback: ICallback<SaleSelectionPaymentDataModel>
    ) {
        val params = HashMap<String, String>()
        RetrofitManager.getInstance()?.getSelectionPaymentData(saleId, params,
            object: ICallback<SaleSelectionPaymentDataModel> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<SaleSelectionPaymentDataModel>>?) {

                    if(response != null && response.isSuccessful) {
                        if(response!!.body() != null) {

                            // A missing data block empties the cache rather than keeping older
                            // payments.
                            saleSelectionPayments = response.body()?.data?.saleSelectionPayments ?: ArrayList<SaleSelectionPaymentModel>()

                            saleSelectionPayments.forEach{ saleSelectionPayment ->
                                val saleSelection = saleSelections.find { selection -> selection.id == saleSelectionPayment.saleSelectionId }
                                saleSelection?.let {saleSelection ->
                                    val selection = selections.find{selection -> selection.id == saleSelection.selectionId }

                                    // Only payments whose sale selection has non-empty answer text
                                    // and a matching property selection get choices, code and
                                    // text; the others keep whatever the server sent.
                                    if((saleSelection?.selection_answer_text != null && saleSelection?.selection_answer_text?.length!! > 0)
                                        && selection != null) {
                                        // join with property-selection choices

                                        saleSelectionPayment.choices =
                                            ExtensionMethods.convertToArrayList(
                                                selection.choices.filter { choiceModel ->
                                                    saleSelection.selectionAnswers.contains(choiceModel.name)
                                                })

                                        saleSelectionPayment.code = selection?.code ?: ""

                                        // The selection text is parsed as HTML and flattened to
                                        // trimmed plain text, so tags and surrounding whitespace
                                        // are dropped.
                                        val selectionHtml =
                                            selection?.selection_text ?: ""
                                        val selectionSpanned =
                                            HtmlCompat.fromHtml(
                                                selectionHtml,
                                                HtmlCompat.FROM_HTML_MODE_LEGACY
                                            )
                                        saleSelectionPayment.selectionText =
                                            selectionSpanned.trim().toString()
                                    }
                                }
                            }

                        }
                    }
                    callback.onComplete(error, response)
                }
            }, true)
    }


    /**
     * Caches the property's commissions on success, or an empty list when the data block is
     * absent; the callback always runs afterwards with the untouched response.
     */
    fun getDeveloperPropertyCommissions(
        propertyId: Int?,
        callback: ICallback<PropertyCommissionsResponseDataModel>
    ) {
        var params = HashMap<String, String?>()
        RetrofitManager.getInstance()?.getDeveloperPropertyCommissions(propertyId, params,
            object: ICallback<PropertyCommissionsResponseDataModel> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<PropertyCommissionsResponseDataModel>>?) {

                    if(response != null && response.isSuccessful) {
                        if(response!!.body() != null) {

                            propertyCommissions = response.body()?.data?.property_commissions ?: ArrayList<PropertyCommissionModel>()
                        }
                    }
                    callback.onComplete(error, response)
                }
            })
    }

    /**
     * Same caching pattern as getDeveloperPropertyCommissions, filling saleCommissions for the
     * given sale.
     */
    fun getDeveloperSaleCommissions(
        saleId: Int?,
        callback: ICallback<SaleCommissionsResponseDataModel>
    ) {
        var params = HashMap<String, String?>()
        RetrofitManager.getInstance()?.getDeveloperSaleCommissions(saleId, params,
            object: ICallback<SaleCommissionsResponseDataModel> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<SaleCommissionsResponseDataModel>>?) {

                    if(response != null && response.isSuccessful) {
                        if(response!!.body() != null) {

                            saleCommissions = response.body()?.data?.saleCommissions ?: ArrayList<SaleCommissionModel>()
                        }
                    }
                    callback.onComplete(error, response)
                }
            })
    }

    /**
     * Forwarded without touching saleCommissions; call getDeveloperSaleCommissions again to see
     * the change locally.
     */
    fun saveDeveloperSaleCommission(
        saleId: Int?,
        params: HashMap<String, String?>,
        callback: ICallback<JsonObject>
    ) {
        RetrofitManager.getInstance()?.saveDeveloperSaleCommission(saleId, params, callback)
    }

    fun updateDeveloperSaleCommission(
        saleId: Int?,
        commissionId: Int?,
        params: HashMap<String, String?>,
        callback: ICallback<JsonObject>
    ) {
        RetrofitManager.getInstance()?.updateDeveloperSaleCommission(saleId, commissionId, params, callback)
    }

    /**
     * The callback may accept any supertype of JsonObject; the request params are always empty.
     */
    fun deleteDeveloperSaleCommission(
        saleId: Int?,
        commissionId: Int?,
        callback: ICallback<in JsonObject>
    ) {
        RetrofitManager.getInstance()?.deleteDeveloperSaleCommission(saleId, commissionId, HashMap<String, String?>(), callback)
    }



    /**
     * Defaults are read from the current sale model at call time, so callers pass only the fields
     * they change. Every non-null value is sent as a string, and null values are left out. The
     * request targets saleModel's id, so a sale must be loaded.
     */
    fun updateSaleFields(purchase_mode: Int? = saleModel?.purchase_mode,
                          order_no: String? = saleModel?.order_no,
                          staff_id: String? = saleModel?.staff_id,
                          tele_sales_no: String? = saleModel?.tele_sales_no,
                          referral_type: Int? = saleModel?.referral_type,
                          referral_name: String? = saleModel?.referral_name,
                          referral_code: String? = saleModel?.referral_code,
                          is_management_sale: Int? = saleModel?.is_management_sale,
                          remarks_for_lawyer: String? = saleModel?.remarks_for_lawyer,
                          requested_spa_issue_date: String? = saleModel?.spa_date,
                          pp_form_remarks: String? = saleModel?.pp_form_remarks,
                          sale_type: Int? = saleModel?.saleType,
                          iCallback: ICallback<BKSalesDataModel>) {
        val params = HashMap<String, String>()

        if (purchase_mode != null) params["purchase_mode"] =  purchase_mode.toString()
        if (referral_type != null) params["referral_type"] =  referral_type.toString()
        if (referral_name != null) params["referral_name"] =  referral_name
        if (referral_code != null) params["referral_code"] =  referral_code
        if (order_no != null) params["order_no"] =  order_no
        if (staff_id != null) params["staff_id"] =  staff_id
        if (tele_sales_no != null) params["tele_sales_no"] =  tele_sales_no
        if (is_management_sale != null) params["is_management_sale"] =  is_management_sale.toString()
        if (remarks_for_lawyer != null) params["remarks_for_lawyer"] =  remarks_for_lawyer
        // Unlike acceptSale, this date is sent exactly as given or as stored in spa_date, without
        // reordering.
        if (requested_spa_issue_date != null) params["requested_spa_issue_date"] =  requested_spa_issue_date
        if (pp_form_remarks != null) params["pp_form_remarks"] =  pp_form_remarks
        if (sale_type != null) params["sale_type"] =  sale_type.toString()

        RetrofitManager.getInstance()?.updateSaleFields(saleModel?.id, params, iCallback)
    }

    /**
     * Derives buyers, per-buyer documents, supporting, beneficiary and other documents, and the
     * two missing flags from the loaded sale. It appends to these lists and only sets the flags to
     * true, so it expects fresh state from reset().
     */
    private fun prepareSaleObject() {
        // Get corporate buyer data and display order values
        var displayOrder = 0
        saleModel?.sale_buyers?.forEach {
            val buyerProfile = it.data
            // Profiles that carry a company id are added only as directors of a corporate
            // top-level profile, so a director of a non-corporate profile is left out of buyers.
            if (buyerProfile != null && buyerProfile.buyerCompanyId == null) {
                displayOrder += 1
                // Documents start empty here and are filled by the asset pass below.
                buyerProfile?.documents = ArrayList<BuyerDocument>()
                buyerProfile?.buyerOrderForDisplayOnly = displayOrder
                buyerProfile?.let { buyprofile -> buyers.add(buyprofile) }
                if (buyerProfile?.isCorporateBuyer == true) {
                    val directors = saleModel?.sale_buyers?.filter {
                        it.data?.buyerCompanyId == buyerProfile.id
                    }
                    directors?.forEachIndexed { index, model ->
                        model.data?.documents = ArrayList<BuyerDocument>()
                        // Directors are numbered from 1 within their company, separately from the
                        // top-level count.
                        model.data?.buyerOrderForDisplayOnly = index + 1
                        model.data?.let { buyprofile -> buyers.add(buyprofile) }
                    }
                }
            }
        }

        // document kind 9999 marks supporting documents
        saleModel?.saleAssetsDocuments?.forEach { assetDocument ->
            var purchasers = saleModel?.sale_buyers?.find { it.id == assetDocument.saleBuyerId }
            // Branches are tried in order and the first match wins. A personal non-OTHER file
            // linked to a known sale buyer goes to that buyer; personal OTHER goes to
            // supporting_documents; anything with a beneficiary id goes to that beneficiary;
            // property non-OTHER and system-generated assets go to other_documents; everything
            // else is dropped. A personal asset without a buyer link or file can still land in the
            // beneficiary branch.
            if (purchasers != null && assetDocument.fileUri != null && assetDocument.type == BKSaleAsset.Type.PERSONAL &&
                    assetDocument.documentKind != AssetDocumentKind.OTHER) {
                val document = BuyerDocument()
                document.id = assetDocument.id
                document.name = assetDocument.name
                document.type = assetDocument.assetType ?: 0
                document.documentKind = assetDocument.documentKind
                document.fileUri = assetDocument.fileUri
                document.format = assetDocument.format ?: 0
                document.userBuyerId = purchasers.buyer_id

                // The sale-buyer record links by buyer_id to a profile in buyers; if none matches,
                // the document is discarded.
                val buyer = buyers?.find { it.id == purchasers.buyer_id }
                buyer?.documents?.add(document)
            } else if (assetDocument.type == BKSaleAsset.Type.PERSONAL &&
                assetDocument.documentKind == AssetDocumentKind.OTHER) {
                val document = BKDocument()
                document.id = assetDocument.id ?: 0
                document.nonBuyerPayeeId = assetDocument.nonBuyerPayeeId
                document.documentKind = assetDocument.documentKind
                document.name = assetDocument.name
                document.format = assetDocument.format ?: 0
                document.beneficiaryId = assetDocument.beneficiaryId ?: 0
                document.file_uri = assetDocument.fileUri
                document.type = assetDocument.type?.value ?: 0
                supporting_documents?.add(document)
            } else if (assetDocument.beneficiaryId != null) {
                val beneficiary = saleModel?.beneficiaries?.find { it.id == assetDocument.beneficiaryId }

                val document = BKDocument()
                document.id = assetDocument.id ?: 0
                document.name = assetDocument.name
                document.type = assetDocument.assetType ?: 0
                document.documentKind = assetDocument.documentKind
                document.file_uri = assetDocument.fileUri
                document.beneficiaryId = assetDocument.beneficiaryId ?: 0
                document.format = assetDocument.format ?: 0

                // Skips a document whose id the beneficiary already holds, so preparing the same
                // sale again does not duplicate beneficiary documents.
                val iterator = beneficiary?.tempDocuments?.find { it.id == document.id }
                if (iterator == null) {
                    beneficiary?.tempDocuments?.add(document)
                }
            } else if (assetDocument.type == BKSaleAsset.Type.PROPERTY &&
                assetDocument.documentKind != AssetDocumentKind.OTHER) {
                other_documents?.add(assetDocument)
            } else if (assetDocument.type == BKSaleAsset.Type.SYSTEM_GENERATED) {
                other_documents?.add(assetDocument)
            }
        }

        // Deduplication runs after every asset has been sorted into other_documents.
        filterDuplicateDocuments()

        // A buyer counts as missing a document when any required kind has no matching document.
        // For a sale with any corporate buyer the flag is raised unless both company and signatory
        // uploads are disabled; otherwise it is raised unless buyer uploads are disabled. A null
        // property counts as not disabled.
        buyers?.forEach { buyer ->
            val buyerRequiredDocuments = buyer.requiredDocuments
            buyerRequiredDocuments?.forEach { requiredDocument ->
                val buyerDocument = buyer.documents?.find { it.documentKind == requiredDocument.assetDocumentKind }
                if (buyerDocument == null) {
                    if(isCorporateBuyerSale) {

                        if(property?.isUploadCompanyBuyerDocumentsDisabled(false) != true) {
                            buyerDocumentMissing = true
                            // return@forEach leaves only the current required-document step; the
                            // loops go on and the flag stays true.
                            return@forEach
                        }

                        if(property?.isUploadSignatoryBuyerDocumentsDisabled(false) != true) {
                            buyerDocumentMissing = true
                            return@forEach
                        }

                    } else {

                        if(property?.isUploadBuyerDocumentsDisabled(false) != true) {
                            buyerDocumentMissing = true
                            return@forEach
                        }

                    }
                }
            }
        }

        // Null payments and null instrument lists are skipped; a cheque instrument without a file
        // marks payment documents missing unless adding payments is disabled on the property.
        val instruments = saleModel?.payments?.mapNotNull { it?.instruments }
        instruments?.forEach { instruments ->
            val chequeDocument = instruments.find {  it.type == BKInstrument.InstrumentType.CHEQUE.id && it.file_uri == null }
            if(chequeDocument != null) {
                // property-level guard to suppress payment-related missing documents
                if(property?.isAddPaymentDisabled(false) != true) {
                    paymentDocumentMissing = true
                }
            }
        }
    }


    /**
     * Keeps every asset without a documentId and the first asset for each documentId; e.g. ids [7,
     * null, 7, 8] keep [7, null, 8].
     */
    private fun filterDuplicateDocuments() {
        val items = ArrayList<BKSaleAsset>()
        other_documents.forEach { asset ->
            if(asset.documentId == null) {
                items.add(asset)
            } else {

                val filtered = items.find { it.documentId == asset.documentId }
                if (filtered == null) {
                    items.add(asset)
                }
            }
        }
        // Replaces the list reference, so anything still holding the old list keeps the unfiltered
        // contents.
        other_documents = items
    }

    /**
     * Clears all per-sale state except developerSettings, saleOccupiersData, propertyCommissions
     * and saleCommissions, which carry into the next session until reassigned.
     */
    fun reset() {
        unit = null
        selectedPaymentPlan = HashMap<Int?, Int?>()
        paymentPlans = ArrayList<PaymentPlanModel>()
        brokerProfiles = ArrayList<AgentModel>()
        property = null
        saleModel = null
        eoiModel = null
        buyerDocumentMissing = false
        paymentDocumentMissing = false
        buyers = ArrayList<BKBuyerModel>()
        saleNonBuyerPayeesData = ArrayList<BKBuyerModel>()
        saleWitnessesData = ArrayList<BKBuyerModel>()
        selections = ArrayList<PropertySelectionModel>()
        saleSelections = ArrayList<SaleSelectionModel>()
        saleSelectionPayments = ArrayList<SaleSelectionPaymentModel>()
        other_documents = ArrayList<BKSaleAsset>()
        supporting_documents = ArrayList<BKDocument>()
    }

    /**
     * status is always sent and remarks only when non-null; the wrapper callback forwards error
     * and response unchanged.
     */
    fun returnDevSale(saleId: Int?, remarks: String?, status: Int, iCallback: ICallback<JsonObject>) {
        val params = HashMap<String, String?>()
        if (remarks != null) params["remarks"] = remarks
        params["status"] = status.toString()
        RetrofitManager.getInstance()?.returnDevSale(
            saleId,
            params,
            object : ICallback<JsonObject> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                    iCallback.onComplete(error, response)
                }
            }
        )
    }

    /**
     * Same parameters as returnDevSale, but sent through callDevSaleStatusAPI, the same endpoint
     * acceptSale uses.
     */
    fun updateDevSaleStatus(saleId: Int?, status: Int, remarks: String?, iCallback: ICallback<JsonObject>) {
        val params = HashMap<String, String?>()

        params["status"] = status.toString()
        if (remarks != null) params["remarks"] = remarks
        callDevSaleStatusAPI(saleId, params, iCallback)
    }

    /**
     * Shared sender for status changes; a null iCallback is allowed and simply drops the result.
     */
    private fun callDevSaleStatusAPI(saleId: Int?, params: HashMap<String, String?>, iCallback: ICallback<JsonObject>?) {
        RetrofitManager.getInstance()?.updateDevSaleStatus(saleId, params,
            object : ICallback<JsonObject> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                    iCallback?.onComplete(error, response)
                }
            })
    }

    /**
     * Sends the status with remarks, a reordered SPA date, and agency and broker commission
     * fields. The commission fields are copied from the cached saleModel, not from anything
     * fetched for saleId.
     */
    fun acceptSale(saleId: Int?,
                    status: Int,
                    remarks: String?,
                    pp_form_remarks: String?,
                    spa_date: String?,
                    remarks_for_lawyer: String?,
                    iCallback: ICallback<JsonObject>) {
        val params = HashMap<String, String?>()
        params["status"] = status.toString()
        if (remarks != null) params["remarks"] = remarks
        if (pp_form_remarks != null) params["pp_form_remarks"] = pp_form_remarks
        if (remarks_for_lawyer != null) params["remarks_for_lawyer"] = remarks_for_lawyer

        // A slash-separated date is reversed into dash form, e.g. 1/2/3 becomes 3-2-1; with fewer
        // than three parts no date is sent, and parts after the third are ignored.
        var dateString = spa_date
        if (dateString != null && dateString.length > 0) {
            val split = dateString.split("/")
            if (split.size >= 3) {
                dateString = "${split[2]}-${split[1]}-${split[0]}"
                params["requested_spa_issue_date"] = dateString
            }
        }

        // Each commission field is sent only when the loaded sale has it; with no sale loaded,
        // none are sent.
        if(saleModel?.agency_commission_value != null)
            params["agency_commission_value"] = saleModel?.agency_commission_value.toString()
        if(saleModel?.agency_commission_type != null)
            params["agency_commission_type"] = saleModel?.agency_commission_type.toString()
        if(saleModel?.agencyCommissionGSTInclusive != null)
            params["agency_commission_gst_inclusive"] = saleModel?.agencyCommissionGSTInclusive.toString()

        if(saleModel?.brokerIncentivesValue != null)
            params["broker_incentives_value"] = saleModel?.brokerIncentivesValue.toString()
        if(saleModel?.brokerIncentivesType != null)
            params["broker_incentives_type"] = saleModel?.brokerIncentivesType.toString()
        if(saleModel?.brokerIncentivesGSTInclusive != null)
            params["broker_incentives_gst_inclusive"] = saleModel?.brokerIncentivesGSTInclusive.toString()

        callDevSaleStatusAPI(saleId, params, iCallback)
    }
}
