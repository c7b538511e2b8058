/*
 * Holds the in-memory state of one booking for a property and launch, either an EOI or a sale, and
 * sends edits of it back to the server. Buyers, non-buyer payees, witnesses and brokers live in
 * two layers. One layer is the EOI's own lists. The other is the "complete" profile lists loaded
 * for editing, which readers prefer whenever they are set. Each mutator renumbers orders after it
 * changes a list, and corporate buyers are followed by their nested buyers. The update methods
 * turn ids and orders into JSON strings and all go through one private updateEOI call, whose
 * response replaces the EOI through updateEoi before the BookingDataUpdateInterface callback
 * fires.
 */
package com.evlenia.android.features.booking.base.manager

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.util.Log
import android.view.View
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.agents.eoi.models.BKAgent
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.BKFamiliesModel
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.BKQuestionAnswerData
import com.evlenia.android.features.agents.eoi.models.BKQuestionAnswerModel
import com.evlenia.android.features.agents.eoi.models.BKSaleSessionData
import com.evlenia.android.features.agents.eoi.models.BkOccupierModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.booking.auth2fa.models.PromoCodeModel
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.features.booking.otheramlcftentries.models.OtherAMLCFTEntityModel
import com.evlenia.android.features.booking.selections.models.SaleSelectionModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.PropertySelectionModel
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.PropertyStacks
import com.evlenia.android.models.SaleSelectionPaymentDataModel
import com.evlenia.android.models.SaleSelectionPaymentModel
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.utils.HelperUtil
import com.wg.helperlibrary.views.IOSAlertDialog
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * Abstract booking state bound to a property and a launch model, both of which may be null. Every
 * feature flag below reads the property and falls back to false, so a null property turns off
 * non-buyer payees, witnesses, trusts and similar features. The EOI, the sale and the EOI-or-sale
 * checks come through getEoi, getSale, isEoi and isSale, and nearly every method here reads the
 * EOI again on each call instead of caching it.
 */
abstract class Booking(
    @get:JvmName("property") val property: Property?,
    @get:JvmName("launchModel") val launchModel: PropertyLaunchModel?,
) : BookingInterface {
    companion object {
        private const val TAG = "Booking"
    }

    /**
     * Counts down while the timer from startTimer runs, and is set to 0 when that timer finishes.
     * Before startTimer is called it stays at 0 unless a caller sets it.
     */
    @get:JvmName("sessionRemainingTimeInMillis") @set:JvmName("sessionRemainingTimeInMillis") var sessionRemainingTimeInMillis: Long = 0
    private val status: Status = Status.NEW
    private val mode: Mode = Mode.EDIT
    @get:JvmName("units") @set:JvmName("units") var units: List<PropertyUnitModel>? = null
    private var selectedUnits: MutableList<MutableList<PropertyUnitModel>>? = null
    /**
     * Stays null until setCompleteBrokerProfiles or updateBrokerProfile runs. While it is null,
     * getBrokers returns a new empty list and the broker lookups find nothing.
     */
    private var completeBrokersProfiles: MutableList<AgentModel>? = null
    /**
     * Edited buyer list. Once it is non-null, even if empty, getBuyers and the combined getters
     * use it instead of the EOI's buyers.
     */
    @get:JvmName("completeBuyerProfiles") @set:JvmName("completeBuyerProfiles") var completeBuyerProfiles: MutableList<BKBuyerModel>? = null
    /**
     * Edited non-buyer payee list. The combined getters use it only when it is non-empty, but
     * getNonBuyerPayees returns it whenever it is non-null.
     */
    private var completeNonBuyerPayeeProfiles: ArrayList<BKBuyerModel> ? = null
    /**
     * Edited witness list. It is used in place of the EOI witnesses whenever it is non-null and
     * witnesses are allowed for the property.
     */
    private var completeWitnessProfiles:  ArrayList<BKBuyerModel> ? = null
    /**
     * Groups of tentatively chosen units. Each inner list holds one group, and a slot stays null
     * until a unit is picked for it.
     */
    @get:JvmName("mTempSelectedUnits") @set:JvmName("mTempSelectedUnits") var mTempSelectedUnits: MutableList<MutableList<PropertyUnitModel?>>? = ArrayList()
    @get:JvmName("buyerNotPresent") @set:JvmName("buyerNotPresent") var buyerNotPresent: Boolean = false

    fun getLaunchModel(): PropertyLaunchModel? {
        return launchModel
    }

    fun getProperty(): Property? {
        return property
    }

    // Callers read these both as properties and through the get/is functions below; the
    // properties keep JVM names of their own so the two forms don't clash.
    @JvmName("eoiModel") fun getEoi(): EOIModel? = eoi
    @get:JvmName("sale") val sale: OpenSaleSessionResponse? get() = getSale()
    @get:JvmName("eoiId") val eoiId: Int get() = getEoiId()
    @get:JvmName("saleUnitId") val saleUnitId: Int get() = getSaleUnitId()
    @get:JvmName("isEoiValue") val isEoi: Boolean get() = isEoi()
    @get:JvmName("isSaleValue") val isSale: Boolean get() = isSale()
    @get:JvmName("selectedUnitIds") val selectedUnitIds: ArrayList<ArrayList<Int>> get() = getSelectedUnitIds()
    @get:JvmName("buyers") val buyers: MutableList<BKBuyerModel>? get() = getBuyers()
    @get:JvmName("nonBuyerPayees") val nonBuyerPayees: ArrayList<BKBuyerModel>? get() = getNonBuyerPayees()
    @get:JvmName("nonBuyerPayeesForPaymentSp") val nonBuyerPayeesForPaymentSp: ArrayList<BKBuyerModel>? get() = getNonBuyerPayeesForPaymentSp()
    @get:JvmName("buyersAndNonBuyerPayees") val buyersAndNonBuyerPayees: ArrayList<BKBuyerModel> get() = getBuyersAndNonBuyerPayees()
    /**
     * An alias for buyerNotPresent, so reading or writing either one reads or writes the same
     * stored flag.
     */
    @get:JvmName("isBuyerNotPresentValue") @set:JvmName("isBuyerNotPresentValue") var isBuyerNotPresent: Boolean
        get() = buyerNotPresent
        set(value) { buyerNotPresent = value }
    @get:JvmName("buyersAndNonBuyerPayeesAndWitnesses") val buyersAndNonBuyerPayeesAndWitnesses: ArrayList<BKBuyerModel> get() = getBuyersAndNonBuyerPayeesAndWitnesses()
    @get:JvmName("witnesses") val witnesses: ArrayList<BKBuyerModel>? get() = getWitnesses()
    @get:JvmName("occupiers") val occupiers: ArrayList<BkOccupierModel>? get() = getOccupiers()
    @get:JvmName("brokers") val brokers: MutableList<AgentModel>? get() = getBrokers()
    @get:JvmName("beneficiaries") val beneficiaries: ArrayList<BeneficiaryModel> get() = getBeneficiaries()
    @get:JvmName("otherAMLCFTEntities") val otherAMLCFTEntities: ArrayList<OtherAMLCFTEntityModel> get() = getOtherAMLCFTEntities()
    @get:JvmName("existingBuyers") val existingBuyers: List<BKBuyerModel>? get() = getExistingBuyers()
    @get:JvmName("existingNonBuyerPayees") val existingNonBuyerPayees: ArrayList<BKBuyerModel>? get() = getExistingNonBuyerPayees()
    @get:JvmName("existingWitnesses") val existingWitnesses: ArrayList<BKBuyerModel>? get() = getExistingWitnesses()
    @get:JvmName("propertyId") val propertyId: Int? get() = getPropertyId()
    @get:JvmName("propertyName") val propertyName: String? get() = getPropertyName()
    @get:JvmName("eoiStatus") val eoiStatus: EOIStatus? get() = getEoiStatus()
    @get:JvmName("officialAddressBuyerId") val officialAddressBuyerId: Int? get() = getOfficialAddressBuyerId()
    @get:JvmName("commaSeparatedBuyerAndNonBuyerPayeesAndWitnessIds") val commaSeparatedBuyerAndNonBuyerPayeesAndWitnessIds: String get() = getCommaSeparatedBuyerAndNonBuyerPayeesAndWitnessIds()
    @get:JvmName("commaSeperatedTemoUnitIds") val commaSeperatedTemoUnitIds: String get() = getCommaSeperatedTemoUnitIds()
    @get:JvmName("shouldResumeBooking") val shouldResumeBooking: Boolean get() = getShouldResumeBooking()
    @get:JvmName("submitedDate") val submitedDate: String get() = getSubmitedDate()
    @get:JvmName("bookingNumber") val bookingNumber: String? get() = getBookingNumber()
    @get:JvmName("eoiType") val eoiType: Int get() = getEOIType()
    @get:JvmName("isECPropertyValue") val isECProperty: Boolean get() = isECProperty()
    @get:JvmName("isCorporateBuyerSaleValue") val isCorporateBuyerSale: Boolean get() = isCorporateBuyerSale()
    @get:JvmName("isCorporateNonBuyerSaleValue") val isCorporateNonBuyerSale: Boolean get() = isCorporateNonBuyerSale()
    @get:JvmName("isBuyingInTrustAllowValue") val isBuyingInTrustAllow: Boolean get() = isBuyingInTrustAllow()
    @get:JvmName("isNonBuyerPayeeAllowValue") val isNonBuyerPayeeAllow: Boolean get() = isNonBuyerPayeeAllow()
    @get:JvmName("isWitnessAllowValue") val isWitnessAllow: Boolean get() = isWitnessAllow()
    @get:JvmName("isOtherAMLCFTEntityModelAllowValue") val isOtherAMLCFTEntityModelAllow: Boolean get() = isOtherAMLCFTEntityModelAllow()
    @get:JvmName("isCorporatePurchaseMultipleSignatoriesAllowValue") val isCorporatePurchaseMultipleSignatoriesAllow: Boolean get() = isCorporatePurchaseMultipleSignatoriesAllow()

    // Set once the EOI details were edited from the booking summary.
    var isEOIUpdate = false

    private var isAddAgentFlow = false

    fun isAddAgentFlow(): Boolean {
        return isAddAgentFlow
    }

    fun setAddAgentFlow(isAddAgentFlow: Boolean) {
        this.isAddAgentFlow = isAddAgentFlow
    }

    /**
     * A plain flag kept for callers. Nothing in this class reads it.
     */
    @get:JvmName("resolveConflict") @set:JvmName("resolveConflict") var resolveConflict = false

    fun getResolveConflict(): Boolean {
        return resolveConflict
    }

    fun setResolveConflict(resolveConflict: Boolean) {
        this.resolveConflict = resolveConflict
    }

    fun getUnits(): List<PropertyUnitModel>? {
        return units
    }

    fun setUnits(units: List<PropertyUnitModel>?) {
        this.units = units
    }

    /**
     * Created once by startTimer and never replaced here, so a later startTimer call with a new
     * duration has no effect while this is non-null.
     */
    var timer: CountDownTimer? = null

    fun getBuyerNotPresent(): Boolean {
        return buyerNotPresent
    }

    fun setBuyerNotPresent(buyerNotPresent: Boolean) {
        this.buyerNotPresent = buyerNotPresent
    }

    fun getSelections(): ArrayList<PropertySelectionModel> {
        return selections
    }

    fun setSelections(selections: ArrayList<PropertySelectionModel>) {
        this.selections = selections
    }

    fun getSaleSelections(): ArrayList<SaleSelectionModel> {
        return saleSelections
    }

    fun setSaleSelections(saleSelections: ArrayList<SaleSelectionModel>) {
        this.saleSelections = saleSelections
    }

    fun getSaleSelectionPayments(): ArrayList<SaleSelectionPaymentModel> {
        return saleSelectionPayments
    }

    fun setSaleSelectionPayments(saleSelectionPayments: ArrayList<SaleSelectionPaymentModel>) {
        this.saleSelectionPayments = saleSelectionPayments
    }

    /**
     * Property selections. getSelectionPaymentData matches them by id against saleSelections to
     * fill in the payment entries.
     */
    @get:JvmName("selections") @set:JvmName("selections") var selections: ArrayList<PropertySelectionModel> = ArrayList()

    @get:JvmName("saleSelections") @set:JvmName("saleSelections") var saleSelections: ArrayList<SaleSelectionModel> = ArrayList()

    @get:JvmName("saleSelectionPayments") @set:JvmName("saleSelectionPayments") var saleSelectionPayments: ArrayList<SaleSelectionPaymentModel> = ArrayList()

    /**
     * Starts in VIEW and is changed only through the setter by callers.
     */
    @get:JvmName("eoiActionState") @set:JvmName("eoiActionState") var eoiActionState: EOIActionState = EOIActionState.VIEW

    fun getEoiActionState():EOIActionState {
        return this.eoiActionState
    }

    fun setEoiActionState(eoiActionState: EOIActionState) {
        this.eoiActionState=eoiActionState
    }

    @get:JvmName("saleStatus") @set:JvmName("saleStatus") var saleStatus:SaleStatus? = null

    fun getSaleStatus():SaleStatus? {
        return saleStatus
    }

    fun setSaleStatus(saleStatus: SaleStatus?) {
        this.saleStatus=saleStatus
    }

    fun getSessionRemainingTimeInMillis():Long {
        return this.sessionRemainingTimeInMillis
    }

    fun setSessionRemainingTimeInMillis(sessionRemainingTimeInMillis:Long) {
        this.sessionRemainingTimeInMillis=sessionRemainingTimeInMillis
    }

    fun getMTempSelectedUnits(): MutableList<MutableList<PropertyUnitModel?>>? {
        return mTempSelectedUnits
    }

    fun setMTempSelectedUnits(mTempSelectedUnits: MutableList<MutableList<PropertyUnitModel?>>?) {
        this.mTempSelectedUnits = mTempSelectedUnits
    }

    @get:JvmName("isResumeBooking") @set:JvmName("isResumeBooking") var isResumeBooking:Boolean= false

    fun setResumeBooking(isResumeBooking: Boolean) {
        this.isResumeBooking = isResumeBooking
    }

    // Resume only when a sale document has already been signed by the buyer.
    fun getShouldResumeBooking(): Boolean {
        // Both conditions must hold: the resume flag is set, and the sale reports a buyer-signed
        // document. A missing sale gives null, which is not true, so the result is false.
        return isResumeBooking && getSale()?.sale?.isAnySaleDocumentSignedByBuyer() == true
    }

    /**
     * Builds the JSON for the non-empty unit groups in mTempSelectedUnits. For example [[u5,
     * null], [null], [u7, u8]] gives "[[5],[7,8]]". The method needs mTempSelectedUnits to be
     * non-null, because it is dereferenced with !!.
     */
    fun getCommaSeperatedTemoUnitIds(): String {
        val listTemp: MutableList<List<Int>> = ArrayList()

        for (i in mTempSelectedUnits!!.indices) {
            val units: MutableList<PropertyUnitModel> = ArrayList()
            val unitIds: MutableList<Int> = ArrayList()
            for (j in mTempSelectedUnits!![i].indices) {
                // A slot holds null while no unit is chosen for it.
                if (mTempSelectedUnits!![i][j] != null) {
                    units.add(mTempSelectedUnits!![i][j]!!)
                    unitIds.add(mTempSelectedUnits!![i][j]!!.id)
                }
            }
            // Groups whose slots are all null are dropped, so the output has no empty inner
            // arrays.
            if (unitIds.size > 0) listTemp.add(unitIds)
        }

        // Returns an empty string, not "[]", when no unit is chosen, so callers can test the
        // result with isEmpty.
        if (listTemp.isNotEmpty() && listTemp[0].isNotEmpty()) {
            return Gson().toJson(listTemp)
        } else {
            return ""
        }

    }

    /**
     * Serialises the EOI units as [{"unit_id":…, "payment_plan_id":…, "status":…}]. It returns
     * "[]" when there is no EOI or no units, and updateEOI relies on that exact text to leave out
     * the eoi_units parameter.
     */
    fun getEoiUnitsJsonObjectString(): String {
        val eoiArray = JSONArray()
        getEoi()?.eoiUnits?.forEach {
            val jsonObject = JSONObject()
            jsonObject.put("unit_id", it.unitId)

            if (it.paymentPlanId != null) {
                jsonObject.put("payment_plan_id", it.paymentPlanId!!)
            }
            // A unit with no status is sent with status 10.
            jsonObject.put("status", it.status?.toInt() ?:10)

            eoiArray.put(jsonObject)
        }
        return eoiArray.toString()
    }

    /*
     * Other Properties.
     */
    private var promoCode: PromoCodeModel? = null

    /* Property Block Data */
    @get:JvmName("mPropertyBlockData") @set:JvmName("mPropertyBlockData") var mPropertyBlockData: PropertyStacks? = null


    /**
     * The result channel for every server update below. onFail may receive a null error when the
     * request failed without one.
     */
    interface BookingDataUpdateInterface {
        fun onSuccess()

        fun onFail(error: Error?)
    }

    fun abort() {
    }

    fun getPromoCode(): PromoCodeModel? {
        return promoCode
    }

    fun getMPropertyBlockData(): PropertyStacks? {
        return mPropertyBlockData
    }

    fun setMPropertyBlockData(mPropertyBlockData: PropertyStacks?) {
        this.mPropertyBlockData = mPropertyBlockData
    }

    fun getStatus(): Status {
        return status
    }

    fun getPropertyName(): String? {
        return property?.name
    }

    fun getPropertyId(): Int? {
        return property?.getId()
    }

    fun getEoiStatus(): EOIStatus? {
        return getEoi()?.eoiStatus
    }

    /**
     * Returns the edited buyers when they are loaded. Otherwise it returns a new mutable copy of
     * the EOI buyers, so changing the returned list then leaves the EOI untouched, although the
     * buyer objects are shared. With no EOI it returns an empty list, and with an EOI that has no
     * buyers it returns null.
     */
    fun getBuyers(): MutableList<BKBuyerModel>? {
        if (completeBuyerProfiles != null) {
            return completeBuyerProfiles
        }
        if (getEoi() == null) {
            return ArrayList()
        }
        return getEoi()?.buyers?.toMutableList()
    }

    /**
     * Returns an empty list whenever the property does not allow non-buyer payees, even if the EOI
     * holds some. Otherwise it prefers the edited list over the EOI's list. The EOI branch can
     * still return null.
     */
    fun getNonBuyerPayees(): ArrayList<BKBuyerModel>? {
        if(!isNonBuyerPayeeAllow()){
            return ArrayList()
        }

        if (completeNonBuyerPayeeProfiles != null) {
            return completeNonBuyerPayeeProfiles
        }
        if (getEoi() != null) {
            return getEoi()?.nonBuyerPayees
        }
        return ArrayList()
    }

    // without companies
    fun getNonBuyerPayeesForPaymentSp(): ArrayList<BKBuyerModel>? {
        if(!isNonBuyerPayeeAllow()){
            return ArrayList()
        }

        // Keeps only the entries whose buyerCompanyId is null, that is, the entries not attached
        // to a company. For example, payees with ids 3, 4 and 5, where 4 has buyerCompanyId 3,
        // give [3, 5].
        if (completeNonBuyerPayeeProfiles != null) {
            val filteredNonPayee:List<BKBuyerModel> = completeNonBuyerPayeeProfiles!!.filter{ it.buyerCompanyId == null}
            return ExtensionMethods.convertToArrayList(filteredNonPayee) ?: ArrayList()
        }
        val nonBuyerPayees: ArrayList<BKBuyerModel>? = getEoi()?.nonBuyerPayees
        if (nonBuyerPayees != null) {
            val filteredNonPayee:List<BKBuyerModel> = nonBuyerPayees.filter{ it.buyerCompanyId == null}
            return ExtensionMethods.convertToArrayList(filteredNonPayee) ?: ArrayList()
        }
        return ArrayList()
    }

    /**
     * Builds a new list of the buyers followed by the non-buyer payees. Buyers come from the
     * edited list whenever it is set, even if it is empty, and otherwise from the EOI.
     */
    fun getBuyersAndNonBuyerPayees(): ArrayList<BKBuyerModel> {

        val eoiBuyers: ArrayList<BKBuyerModel> = java.util.ArrayList()

        if (completeBuyerProfiles != null) {
            eoiBuyers.addAll(completeBuyerProfiles!!)
        } else {
            if (!(getEoi()?.buyers.isNullOrEmpty())) {
                getEoi()?.buyers?.let { eoiBuyers.addAll(it) }
            }
        }

        if(isNonBuyerPayeeAllow()) {
            // Unlike the buyers above, an empty edited non-buyer list falls back to the EOI's
            // payees.
            if (completeNonBuyerPayeeProfiles != null && completeNonBuyerPayeeProfiles!!.isNotEmpty()) {
                eoiBuyers.addAll(completeNonBuyerPayeeProfiles!!)
            } else {
                if (!(getEoi()?.nonBuyerPayees
                        .isNullOrEmpty() )) {
                    getEoi()?.nonBuyerPayees?.let { eoiBuyers.addAll(it) }
                }
            }
        }

        return eoiBuyers
    }
    /**
     * Same assembly as getBuyersAndNonBuyerPayees with the witnesses appended last. The order is
     * buyers, then non-buyer payees, then witnesses.
     */
    fun getBuyersAndNonBuyerPayeesAndWitnesses(): ArrayList<BKBuyerModel> {

        val eoiBuyers: ArrayList<BKBuyerModel> = java.util.ArrayList()

        if (completeBuyerProfiles != null) {
            eoiBuyers.addAll(completeBuyerProfiles!!)
        } else {
            if (!(getEoi()?.buyers.isNullOrEmpty())) {
                getEoi()?.buyers?.let { eoiBuyers.addAll(it) }
            }
        }

        if(isNonBuyerPayeeAllow()) {
            if (completeNonBuyerPayeeProfiles != null && completeNonBuyerPayeeProfiles!!.isNotEmpty()) {
                eoiBuyers.addAll(completeNonBuyerPayeeProfiles!!)
            } else {
                if (!(getEoi()?.nonBuyerPayees
                        .isNullOrEmpty() )) {
                    getEoi()?.nonBuyerPayees?.let { eoiBuyers.addAll(it) }
                }
            }
        }

        // An edited witness list is used even when empty. Only a null list falls back to the EOI.
        if(isWitnessAllow()) {
            if (completeWitnessProfiles != null) {
                eoiBuyers.addAll(completeWitnessProfiles!!)
            } else {
                if (!(getEoi()?.witnesses
                        .isNullOrEmpty() )) {
                    getEoi()?.witnesses?.let { eoiBuyers.addAll(it) }
                }
            }
        }

        return eoiBuyers
    }

    /**
     * Always reads the EOI. Occupiers have no edited layer, so updateOccupierProfile writes
     * straight into the EOI list.
     */
    fun getOccupiers(): ArrayList<BkOccupierModel>? {
        return getEoi()?.occupiers?: java.util.ArrayList()
    }

    /**
     * Empty when witnesses are not allowed. Otherwise it returns the edited list if set, else the
     * EOI list, else a new empty list.
     */
    fun getWitnesses(): ArrayList<BKBuyerModel>? {
        if(!isWitnessAllow()){
            return ArrayList()
        }
        if (completeWitnessProfiles != null) {
            return completeWitnessProfiles
        }
        val witnesses: ArrayList<BKBuyerModel>? = getEoi()?.witnesses
        if (witnesses != null) {
            return witnesses
        }
        return ArrayList()
    }

    /**
     * Filters to BuyerType.INDIVIDUAL and returns a new list. When the EOI has no buyer list it
     * returns null, and when there is no EOI it returns an empty list.
     */
    fun getIndividualBuyersOnly(): List<BKBuyerModel>? {
        if (completeBuyerProfiles != null) {
            return completeBuyerProfiles?.filter {
                it.type == BKBuyerModel.BuyerType.INDIVIDUAL
            }?.toMutableList()
        }
        if (getEoi() == null) {
            return ArrayList()
        }
        return getEoi()?.buyers?.filter {
            it.type == BKBuyerModel.BuyerType.INDIVIDUAL
        }?.toMutableList()

    }

    /**
     * Never returns null. Without loaded broker profiles it returns a new empty list, so changing
     * that list has no effect on the booking.
     */
    fun getBrokers(): MutableList<AgentModel>? {

        if (completeBrokersProfiles != null) {
            return completeBrokersProfiles
        }

        return ArrayList()
    }


    /**
     * Pairs each broker as [userId, brokerRoleId]. For example, broker 4 with role 2 and broker 9
     * with role 1 give [[4,2],[9,1]].
     */
    fun getBrokersIdsFromCompleteBuyerProfile(): ArrayList<ArrayList<Int>> {

        if (getBrokers() != null) {
            val brokersList = getBrokers()!!
            val brokersIds: ArrayList<ArrayList<Int>> = ArrayList()

            for (broker in brokersList) {
                val brokerIds: ArrayList<Int> = ArrayList()
                brokerIds.add(broker.userId)
                brokerIds.add(broker.brokerRoleId)
                brokersIds.add(brokerIds)
            }
            return brokersIds
        }

        return if (getEoi()?.brokers != null) {
            getEoi()?.getBrokersIds() ?: java.util.ArrayList()
        } else {
            java.util.ArrayList()
        }
    }


    /**
     * Moves one buyer within the edited list if it is set, else within the EOI list, then
     * renumbers. For example, [A,B,C] with from 0 and to 2 removes A to get [B,C] and inserts it
     * at 2 to get [B,C,A]. Indices outside the list throw.
     */
    fun moveBuyer(from: Int, to: Int) {
        val buyers: MutableList<BKBuyerModel> = completeBuyerProfiles ?: getEoi()?.buyers ?: getBuyers()!!
        val buyer: BKBuyerModel = buyers[from]
        buyers.removeAt(from)
        if (to < from) {
            buyers.add(to, buyer)

        } else {
            buyers.add(to, buyer)
        }
        // After the move, both the edited list and the EOI list get 1-based orders that match
        // their positions.
        reOrderBuyers()
    }

    /**
     * Renumbers the edited buyers and the EOI buyers independently, each from 1. Two lists with
     * different contents can therefore give the same order to different people.
     */
    fun reOrderBuyers() {
        completeBuyerProfiles?.let {
            for(index  in it.indices){
                it[index].order = index+1
            }
        }

        getEoi()?.buyers?.let { buyers ->
            for(index  in buyers.indices){
                buyers[index].order = index+1
            }
        }

    }

    /**
     * Renumbers the edited non-buyer payees if that list exists. Otherwise it renumbers the EOI's
     * payees.
     */
    fun reOrderNonBuyerPayees(){

         // The let block returns Unit, which is not null, so the run branch only executes when the
         // edited list itself is null.
         completeNonBuyerPayeeProfiles?.let {
            for(index  in it.indices){
                it[index].order = index+1
            }
        }?: kotlin.run{
            //For no edit case
            getEoi()?.nonBuyerPayees?.let { nonBuyerPayees ->
                for(index  in nonBuyerPayees.indices){
                    nonBuyerPayees[index].order = index+1
                }
            }
        }
    }

    /**
     * Same pattern as reOrderNonBuyerPayees, applied to witnesses.
     */
    fun reOrderWitnesses(){

        completeWitnessProfiles?.let {
            for(index  in it.indices){
                it[index].order = index+1
            }
        }?: kotlin.run{
            //For no edit case
            getEoi()?.witnesses?.let { witnesses ->
                for(index  in witnesses.indices){
                    witnesses[index].order = index+1
                }
            }
        }
    }

    /**
     * Does nothing unless the edited buyer list is loaded and holds the id. The EOI list is not
     * changed. After a removal the corporate grouping and the orders are rebuilt.
     */
    fun removeBuyerProfile(buyerId: Int) {
        if (completeBuyerProfiles != null) {
            val profile = completeBuyerProfiles?.firstOrNull { it.id == buyerId }
            profile?.let {
                completeBuyerProfiles?.remove(it)
                checkAndSetCorporateBuyerProfileOrder()
            }
        }
    }

    /**
     * Removes the payee from the edited list only, then regroups it so the display indexes and
     * orders have no gaps.
     */
    fun removeNonBuyerPayeeProfile(buyerId: Int) {
        if (completeNonBuyerPayeeProfiles != null) {
            val profile = completeNonBuyerPayeeProfiles?.firstOrNull { it.id == buyerId }
            profile?.let {
                completeNonBuyerPayeeProfiles?.remove(it)
                checkAndSetCorporateNonBuyerProfileOrder()
            }
        }
    }

    /**
     * Removes from the edited witness list only, then renumbers the remaining witnesses from 1.
     */
    fun removeWitnessProfile(buyerId: Int) {
        if (completeWitnessProfiles != null) {
            val profile = completeWitnessProfiles?.firstOrNull { it.id == buyerId }
            profile?.let {
                completeWitnessProfiles?.remove(it)
                reOrderWitnesses()
            }
        }
    }

    /**
     * Every family entry with a matching id is removed from the EOI. deleteFamilyMember calls this
     * only after the server accepts the deletion.
     */
    fun removeBuyerFamily(familiesModel: BKFamiliesModel) {
        if (getEoi()?.families != null) {
            getEoi()?.families?.removeAll {
                it.id == familiesModel.id
            }
        }
    }

    fun removeBeneficiary(beneficiaryModel: BeneficiaryModel) {
        getEoi()?.beneficiaries?.removeAll {
            it.id == beneficiaryModel.id
        }
    }

    fun removeOtherAMLCFTEntity(otherAMLCFTEntityModel: OtherAMLCFTEntityModel) {
        getEoi()?.otherAMLCFTEntities?.removeAll {
            it.id == otherAMLCFTEntityModel.id
        }
    }

    /**
     * Brokers are matched by userId, not by another id. There is no renumbering because broker
     * order comes from the role id.
     */
    fun removeBrokerProfile(brokerId: Int) {
        if (completeBrokersProfiles != null) {
            val profile = completeBrokersProfiles?.firstOrNull { it.userId == brokerId }
            profile?.let {
                completeBrokersProfiles?.remove(it)
            }
        }
    }


    /**
     * Ids come from the EOI buyers only, not from the edited list, so they reflect what the server
     * last returned.
     */
    fun getExistingBuyerIds(): ArrayList<Int> {
        val existingBuyerIds: ArrayList<Int> = java.util.ArrayList()
        getEoi()?.buyers?.forEach {
            existingBuyerIds.add(it.id)
        }
        return existingBuyerIds
    }


    /**
     * Builds EOI buyer ids followed by non-buyer payee ids, and adds the payees only when the
     * property allows them.
     */
    fun getExistingBuyerAndNonBuyerPayeesIds(): ArrayList<Int> {
        val existingBuyersAndNonBuyerPayeeIds: ArrayList<Int> = java.util.ArrayList()
        getEoi()?.buyers?.forEach {
            existingBuyersAndNonBuyerPayeeIds.add(it.id)
        }

        if(isNonBuyerPayeeAllow()) {
            getEoi()?.nonBuyerPayees?.forEach {
                existingBuyersAndNonBuyerPayeeIds.add(it.id)
            }
        }

        return existingBuyersAndNonBuyerPayeeIds
    }
    /**
     * Adds the witness ids to the list from the previous method when witnesses are allowed.
     * getCommaSeparatedBuyerAndNonBuyerPayeesAndWitnessIds turns the result into a string.
     */
    fun getExistingBuyerAndNonBuyerPayeesAndWitnessIds(): ArrayList<Int> {
        val existingBuyersAndNonBuyerPayeeIds: ArrayList<Int> = java.util.ArrayList()
        getEoi()?.buyers?.forEach {
            existingBuyersAndNonBuyerPayeeIds.add(it.id)
        }

        if(isNonBuyerPayeeAllow()) {
            getEoi()?.nonBuyerPayees?.forEach {
                existingBuyersAndNonBuyerPayeeIds.add(it.id)
            }
        }

        if(isWitnessAllow()) {
            getEoi()?.witnesses?.forEach {
                existingBuyersAndNonBuyerPayeeIds.add(it.id)
            }
        }

        return existingBuyersAndNonBuyerPayeeIds
    }

    /**
     * Rebuilds all three edited lists from one mixed list of fetched profiles. Each profile is
     * sorted into buyers, non-buyer payees or witnesses by finding its id in the matching EOI
     * list. Profiles found in none of the three are dropped. The lists are cleared in place, so
     * anyone holding a previous reference sees the new contents.
     */
    fun setCompleteBuyerProfiles(buyers: List<BKBuyerModel>?) {
        if (completeBuyerProfiles == null) {
            completeBuyerProfiles = mutableListOf()
        } else {
            completeBuyerProfiles!!.clear()
        }

        if (completeNonBuyerPayeeProfiles == null) {
            completeNonBuyerPayeeProfiles = ArrayList()
        } else {
            completeNonBuyerPayeeProfiles!!.clear()
        }

        if (completeWitnessProfiles == null) {
            completeWitnessProfiles = ArrayList()
        } else {
            completeWitnessProfiles!!.clear()
        }

        // The order of the checks decides the role: an id that appears both as a buyer and as a
        // payee becomes a buyer. The EOI's order and buyerCompanyId are copied onto the fetched
        // profile.
        buyers?.forEachIndexed { _, buyer ->
            val eoiBuyerProfile = getEoi()?.buyers?.firstOrNull {
                it.id == buyer.id
            }
            val eoiNonBuyerPayeeProfile = getEoi()?.nonBuyerPayees?.firstOrNull {
                it.id == buyer.id
            }
            val eoiWitnessProfile = getEoi()?.witnesses?.firstOrNull {
                it.id == buyer.id
            }

            if (eoiBuyerProfile != null) {
                buyer.order = eoiBuyerProfile.order
                buyer.buyerCompanyId = eoiBuyerProfile.buyerCompanyId
                completeBuyerProfiles?.add(buyer)
            } else  if (eoiNonBuyerPayeeProfile != null) {
                buyer.order = eoiNonBuyerPayeeProfile.order
                buyer.buyerCompanyId = eoiNonBuyerPayeeProfile.buyerCompanyId
                completeNonBuyerPayeeProfiles?.add(buyer)
            }else if(eoiWitnessProfile != null){
                buyer.order = eoiWitnessProfile.order
                buyer.buyerCompanyId = eoiWitnessProfile.buyerCompanyId
                completeWitnessProfiles?.add(buyer)
            }
        }



        // Payees and witnesses are renumbered 1..n in the order they arrived, so their later
        // sortBy keeps that order and drops the EOI's order. Buyers keep the EOI order.
        completeNonBuyerPayeeProfiles?.let { nonBuyerPayees ->
            nonBuyerPayees.forEachIndexed { index, nonBuyerPayee ->
                nonBuyerPayee.order = index+1
                nonBuyerPayee.buyerOrderForDisplayOnly = index+1
            }
        }

        completeWitnessProfiles?.let { witnesses ->
            witnesses.forEachIndexed { index, witness ->
                witness.order = index+1
                witness.buyerOrderForDisplayOnly = index+1
            }
        }

        // Buyers are sorted by the order copied from the EOI. For example, arrival orders 3, 1, 2
        // become positions 1, 2, 3 before the corporate grouping runs.
        completeBuyerProfiles?.let {
            if(it.size > 1){
                it.sortBy { buyer -> buyer.order }
            }

        }

        checkAndSetCorporateBuyerProfileOrder()

        completeNonBuyerPayeeProfiles?.let {
            if(it.size >1){
                it.sortBy { nonBuyerPayee -> nonBuyerPayee.order }
            }
        }
        checkAndSetCorporateNonBuyerProfileOrder()

        completeWitnessProfiles?.let {
            if(it.size >1){
                it.sortBy { witness -> witness.order }
            }
        }
    }

    /**
     * Rebuilds the edited buyer list so each corporate buyer is followed by the buyers whose
     * buyerCompanyId is its id, with the unattached buyers last. Then it renumbers. For example,
     * C1(10), I1(company 10), I2, C2(20) and I3(company 20) become C1, I1, C2, I3, I2 with display
     * indexes 1, 1, 2, 1, 1 and orders 1 to 5.
     */
    private fun checkAndSetCorporateBuyerProfileOrder() {

        if (isCorporateBuyerSale()) {
            completeBuyerProfiles?.let { buyers ->
                if(buyers.size > 1) {
                    buyers.sortBy { it.order }
                }
            }

            //Processing the data
            val idsList = mutableListOf<Int>()
            // A copy is taken before the edited list is cleared, because the grouping refills the
            // same list object.
            val tempBuyers: ArrayList<BKBuyerModel> = ArrayList(completeBuyerProfiles ?: ArrayList())
            completeBuyerProfiles?.let {
                it.clear()
            }
            // Corporate buyers are numbered among themselves, and each nested buyer is numbered
            // within its own company starting from 1.
            tempBuyers.filter { it.isCorporateBuyer }.forEachIndexed { corporateBuyerIndex, buyer ->
                buyer.buyerOrderForDisplayOnly = corporateBuyerIndex + 1
                completeBuyerProfiles?.add(buyer)
                idsList.add(buyer.id)
                tempBuyers.filter {
                    it.buyerCompanyId == buyer.id
                }.forEachIndexed { index, nestedBuyer ->
                    nestedBuyer.buyerOrderForDisplayOnly = index + 1
                    idsList.add(nestedBuyer.id)
                    completeBuyerProfiles?.add(nestedBuyer)
                }

            }
            // Whatever was not placed under a company is appended after them, with its own display
            // count starting from 1.
            tempBuyers.removeAll { idsList.contains(it.id) }
            tempBuyers.forEachIndexed { individualBuyerIndex, buyer ->
                buyer.buyerOrderForDisplayOnly = individualBuyerIndex + 1
            }
            completeBuyerProfiles?.addAll(tempBuyers)
            reOrderBuyers()
        }else{
            completeBuyerProfiles?.let { buyers ->
                buyers.forEachIndexed { index, buyer ->
                    buyer.buyerOrderForDisplayOnly = index + 1
                }
            }
            reOrderBuyers()
        }
    }

    /**
     * Groups the non-buyer payees differently from the buyers. Top-level payees, meaning those
     * with buyerCompanyId null, keep their sorted order and share one running display index, and
     * each corporate payee is followed by its nested payees. Orphans, whose company is absent, are
     * appended with the running index continued and are detached.
     */
    private fun checkAndSetCorporateNonBuyerProfileOrder() {

        if (isCorporateNonBuyerSale()) {

            completeNonBuyerPayeeProfiles?.let { nonBuyerPayees ->
                if(nonBuyerPayees.size > 1) {
                    nonBuyerPayees.sortBy { it.order }
                }
            }

            //Processing the data
            val idsList = mutableListOf<Int>()
            val tempBuyers: ArrayList<BKBuyerModel> = ArrayList(completeNonBuyerPayeeProfiles ?: ArrayList())
            completeNonBuyerPayeeProfiles?.let {
                it.clear()
            }
            // Shared counter across top-level entries and orphans. For example, P1, Corp2,
            // N(company Corp2) and an orphan O give display indexes 1, 2, 1 and 3.
            var corporateBuyerIndex = 0
            tempBuyers.forEachIndexed { _, buyer ->
                if(buyer.buyerCompanyId == null){
                    corporateBuyerIndex += 1
                    buyer.buyerOrderForDisplayOnly = corporateBuyerIndex
                    completeNonBuyerPayeeProfiles?.add(buyer)
                    idsList.add(buyer.id)
                    if(buyer.isCorporateBuyer){
                        tempBuyers.filter {
                            it.buyerCompanyId == buyer.id
                        }.forEachIndexed { index, nestedBuyer ->
                            nestedBuyer.buyerOrderForDisplayOnly = index + 1
                            idsList.add(nestedBuyer.id)
                            completeNonBuyerPayeeProfiles?.add(nestedBuyer)
                        }
                    }
                }
            }
            // Orphans have buyerCompanyId cleared, so the next regroup treats them as top-level
            // payees.
            tempBuyers.removeAll { idsList.contains(it.id) }
            tempBuyers.forEachIndexed { _, buyer ->
                corporateBuyerIndex += 1
                buyer.buyerOrderForDisplayOnly = corporateBuyerIndex
                buyer.buyerCompanyId = null
            }
            completeNonBuyerPayeeProfiles?.addAll(tempBuyers)
            reOrderNonBuyerPayees()
        }else{
            completeNonBuyerPayeeProfiles?.let { buyers ->
                buyers.forEachIndexed { index, buyer ->
                    buyer.buyerOrderForDisplayOnly = index + 1
                }
            }
            reOrderNonBuyerPayees()
        }
    }

    /**
     * Writes straight into the EOI. The assignment is skipped when there is no EOI.
     */
    fun setBeneficiaries(beneficiaries: ArrayList<BeneficiaryModel>?){
        getEoi()?.beneficiaries = beneficiaries
    }

    /**
     * Empty whenever the property does not allow buying in trust, even if the EOI holds
     * beneficiaries.
     */
    fun getBeneficiaries(): ArrayList<BeneficiaryModel> {
        if(isBuyingInTrustAllow()) {
            return getEoi()?.beneficiaries ?: ArrayList()
        }else{
            return ArrayList()
        }
    }


    fun getOtherAMLCFTEntities(): ArrayList<OtherAMLCFTEntityModel> {
        if(isOtherAMLCFTEntityModelAllow()) {
            return getEoi()?.otherAMLCFTEntities ?: ArrayList()
        }else{
            return ArrayList()
        }
    }

    /**
     * Stores the given list itself, not a copy. Each broker takes its role from the EOI broker
     * with the same user id, and then the list is sorted by role id in ascending order.
     */
    fun setCompleteBrokerProfiles(brokers: MutableList<AgentModel>?) {
        completeBrokersProfiles = brokers

        brokers?.forEachIndexed { index, broker ->
            val eoiBrokerProfile = getEoi()?.brokers?.firstOrNull {
                it.brokerUserId == broker.userId
            }
            if (eoiBrokerProfile != null) {
                broker.brokerRoleId = eoiBrokerProfile.brokerRole
            }
        }

        // The sort is stable, so brokers with the same role keep the order they were given in.
        completeBrokersProfiles?.let {
            if(it.size > 1){
                it.sortBy { broker -> broker.brokerRoleId }
            }

        }
    }

    /**
     * Replaces the buyer with the same id, or else adds it at the end, and then regroups. A
     * replacement that arrives with order 0 inherits the order of the entry it replaces.
     */
    fun updateBuyerProfile(buyer: BKBuyerModel) {
        if (completeBuyerProfiles == null) {
            completeBuyerProfiles = mutableListOf()
        }
        for (index in  completeBuyerProfiles!!.indices) {
            //For corporate buyer profile update
            if(buyer.id == completeBuyerProfiles!![index].id) {
                // Order 0 is taken to mean unset, so the position the buyer held before is kept.
                if(buyer.order == 0 ){
                    buyer.order = completeBuyerProfiles!![index].order
                }
                completeBuyerProfiles!![index] = buyer
                checkAndSetCorporateBuyerProfileOrder()
                return
            }
        }

        //New buyer profile added
        if (!isCorporateBuyerSale() && buyer.isCorporateBuyer) {
            // The first corporate buyer added to a sale without one takes over every existing
            // buyer as its nested member. The check runs before the add, so it reflects the state
            // before this buyer.
            completeBuyerProfiles?.forEach {
                it.buyerCompanyId = buyer.id
            }
        }

        // A new buyer's order is one past the current count. For example, it is 3 when two buyers
        // exist. checkAndSetCorporateBuyerProfileOrder then renumbers anyway.
        buyer.order = completeBuyerProfiles!!.size + 1

        completeBuyerProfiles!!.add(buyer)

        checkAndSetCorporateBuyerProfileOrder()
    }

    /**
     * Same replace-or-append rule as updateBuyerProfile. A new corporate payee does not take over
     * the existing payees.
     */
    fun updateNonBuyerPayeeProfile(buyer: BKBuyerModel) {
        if (completeNonBuyerPayeeProfiles == null) {
            completeNonBuyerPayeeProfiles = ArrayList()
        }
        for (index in completeNonBuyerPayeeProfiles!!.indices) {
            //For corporate non buyer profile update
            if (buyer.id == completeNonBuyerPayeeProfiles!![index].id) {
                if(buyer.order == 0 ){
                    buyer.order = completeNonBuyerPayeeProfiles!![index].order
                }
                completeNonBuyerPayeeProfiles!![index] = buyer
                checkAndSetCorporateNonBuyerProfileOrder()
                return
            }
        }

        //New non buyer profile added
        buyer.order = completeNonBuyerPayeeProfiles!!.size + 1

        completeNonBuyerPayeeProfiles!!.add(buyer)

        checkAndSetCorporateNonBuyerProfileOrder()
    }


    /**
     * Only replaces an occupier already in the EOI list with the same id. When none matches,
     * nothing changes. The buyer takes over the order of the occupier it replaces.
     */
    fun updateOccupierProfile(buyer: BKBuyerModel) {
        var buyerOccupierIndex:Int? = -1
        getEoi()?.occupiers?.forEachIndexed { index, the ->
            if(the.id == buyer.id) {
                buyer.order = the.order
                buyerOccupierIndex = index
            }
        }
        // The buyer is converted to BkOccupierModel through a Gson round trip, so only fields
        // whose JSON names match in both models carry over.
        val json = Gson().toJson(buyer)
        val occupier: BkOccupierModel = Gson().fromJson(json, BkOccupierModel::class.java)

        // The occupier is removed and inserted again at the same index, so its position in the
        // list stays the same.
        if(buyerOccupierIndex != -1) {
            getEoi()?.occupiers?.removeAt(buyerOccupierIndex!!)
            getEoi()?.occupiers?.add(buyerOccupierIndex!!, occupier)
            return
        }
    }

    /**
     * Replace-or-append like the other profile updates, but nothing is regrouped or renumbered
     * afterwards.
     */
    fun updateWitnessProfile(buyer: BKBuyerModel) {
        if (completeWitnessProfiles == null) {
            completeWitnessProfiles = ArrayList()
        }
        for (index in completeWitnessProfiles!!.indices) {
            //Existing witness profile update
            if (buyer.id == completeWitnessProfiles!![index].id) {
                if(buyer.order == 0 ){
                    buyer.order = completeWitnessProfiles!![index].order
                }
                completeWitnessProfiles!![index] = buyer
                return
            }
        }

        //New witness profile added
        buyer.order = completeWitnessProfiles!!.size + 1

        completeWitnessProfiles!!.add(buyer)
    }

    /**
     * Creates the EOI beneficiary list when it is missing, then replaces the entry with the same
     * id in place or appends the new one. Without an EOI every step is skipped.
     */
    fun updateBeneficiaryProfile(beneficiaryModel: BeneficiaryModel){
        if(getEoi()?.beneficiaries == null){
            getEoi()?.beneficiaries = arrayListOf(beneficiaryModel)
        }else{
            var existingBeneficiaryIndex :Int? =null

            getEoi()?.beneficiaries?.let { beneficiaries ->
                for(index in beneficiaries.indices){
                    if(beneficiaries[index].id == beneficiaryModel.id){
                        existingBeneficiaryIndex = index
                        break
                    }
                }
            }

            // The index stays null when no id matches. The -1 check never sees -1, because the
            // index is only ever assigned a real position.
            if(existingBeneficiaryIndex != null && existingBeneficiaryIndex != -1){
                //Update Beneficiary
                getEoi()?.beneficiaries?.removeAt(existingBeneficiaryIndex!!)
                getEoi()?.beneficiaries?.add(existingBeneficiaryIndex!!,beneficiaryModel)
            }else{
                //Add Beneficiary
                getEoi()?.beneficiaries?.add(beneficiaryModel)
            }
        }
    }

    /**
     * Same replace-or-append logic as updateBeneficiaryProfile, applied to the EOI's other AML/CFT
     * entities.
     */
    fun updateOtherAMLCFTEntityProfile(otherAMLCFTEntityModel: OtherAMLCFTEntityModel){
        if(getEoi()?.otherAMLCFTEntities == null){
            getEoi()?.otherAMLCFTEntities = arrayListOf(otherAMLCFTEntityModel)
        }else{
            var existingOtherAMLCFTEntityIndex :Int? =null

            getEoi()?.otherAMLCFTEntities?.let { otherAMLCFTEntities ->
                for(index in otherAMLCFTEntities.indices){
                    if(otherAMLCFTEntities[index].id == otherAMLCFTEntityModel.id){
                        existingOtherAMLCFTEntityIndex = index
                        break
                    }
                }
            }

            if(existingOtherAMLCFTEntityIndex != null && existingOtherAMLCFTEntityIndex != -1){
                //Update entity
                getEoi()?.otherAMLCFTEntities?.removeAt(existingOtherAMLCFTEntityIndex!!)
                getEoi()?.otherAMLCFTEntities?.add(existingOtherAMLCFTEntityIndex!!,otherAMLCFTEntityModel)
            }else{
                //Add entity
                getEoi()?.otherAMLCFTEntities?.add(otherAMLCFTEntityModel)
            }
        }
    }

    /**
     * Matches on userId. A replacement whose brokerRoleId is 0 keeps the previous role. New
     * brokers are appended and not sorted.
     */
    fun updateBrokerProfile(broker: AgentModel) {
        if (completeBrokersProfiles == null) {
            completeBrokersProfiles = mutableListOf()
        }
        for (index in completeBrokersProfiles!!.indices) {
            if (broker.userId == completeBrokersProfiles!![index].userId) {
                if(broker.brokerRoleId == 0 ){
                    broker.brokerRoleId = completeBrokersProfiles!![index].brokerRoleId
                }
                completeBrokersProfiles!![index] = broker
                return
            }
        }
        completeBrokersProfiles!!.add(broker)
    }

    fun updateInstrument(instrument: BKInstrument?) {
        if (instrument == null) {
            return
        }
        for (i in getEoi()!!.instruments.indices) {
            if (instrument.id == getEoi()!!.instruments[i].id) {
                getEoi()!!.instruments[i] = instrument
                return
            } else if (isEoi()) {
                getEoi()!!.instruments[i] = instrument
                return
            }
        }
        getEoi()!!.instruments.add(instrument)
    }

    /**
     * Replaces all answers of one buyer. Their old answers are removed first and then the new ones
     * are added, and the answers of other buyers stay. A null list leaves that buyer with no
     * answers.
     */
    fun updateEOIQuestions(mBuyerId: Int, eoiQuestions: List<BKQuestionAnswerModel>?) {
        getEoi()?.questionAnswer?.removeAll {
            it.buyerId == mBuyerId
        }
        if (getEoi()?.questionAnswer == null) {
            getEoi()?.questionAnswer = ArrayList<BKQuestionAnswerModel>()
        }
        getEoi()?.questionAnswer?.addAll(eoiQuestions ?: ArrayList())
        //Add all the new questions.
    }

    /**
     * Returns the entity's toString text followed by " - ", looking first among buyers, then
     * non-buyer payees, then witnesses. It returns an empty string when none is found or the text
     * is blank.
     */
    fun getEntityName(buyerId: Int): String {
        val buyer = getBuyer(buyerId)
        if (buyer != null && buyer.toString().trim().length > 0) {
            return buyer.toString() + " - "
        }

        val nonBuyerPayee = getNonBuyerPayee(buyerId)
        if (nonBuyerPayee != null && nonBuyerPayee.toString().trim().length > 0) {
            return nonBuyerPayee.toString() + " - "
        }

        val witness = getWitness(buyerId)
        if (witness != null && witness.toString().trim().length > 0) {
            return witness.toString() + " - "
        }
        return ""
    }

    /**
     * Looks in the edited buyers first and falls back to the EOI buyers when the id is not there.
     */
    fun getBuyer(buyerId: Int): BKBuyerModel? {
        var bkBuyerModel: BKBuyerModel? = null
        if (completeBuyerProfiles != null && completeBuyerProfiles!!.size > 0) {
            bkBuyerModel = completeBuyerProfiles?.firstOrNull { it.id == buyerId }
        }
        if (bkBuyerModel == null && getEoi() != null && getEoi()!!.buyers != null) {
            for (index in getEoi()!!.buyers!!.indices) {
                if (getEoi()!!.buyers!![index].id == buyerId) {
                    bkBuyerModel = getEoi()!!.buyers!![index]
                    break
                }
            }
        }
        return bkBuyerModel
    }

    fun getNonBuyerPayee(buyerId: Int): BKBuyerModel? {
        var bkBuyerModel: BKBuyerModel? = null
        if (completeNonBuyerPayeeProfiles != null && completeNonBuyerPayeeProfiles!!.size > 0) {
            bkBuyerModel = completeNonBuyerPayeeProfiles?.firstOrNull { it.id == buyerId }
        }
        if (bkBuyerModel == null && getEoi() != null && getEoi()!!.nonBuyerPayees != null) {
            for (index in getEoi()!!.nonBuyerPayees!!.indices) {
                if (getEoi()!!.nonBuyerPayees!![index].id == buyerId) {
                    bkBuyerModel = getEoi()!!.nonBuyerPayees!![index]
                    break
                }
            }
        }
        return bkBuyerModel
    }

    /**
     * BkOccupierModel can be returned as a BKBuyerModel. isOccupier relies on that subtype
     * relation for its type check.
     */
    fun getOccupier(id: Int): BKBuyerModel? {
        return getOccupiers()?.firstOrNull { it.id == id }
    }

    fun getWitness(id: Int): BKBuyerModel? {
        return getWitnesses()?.firstOrNull { it.id == id }
    }

    /**
     * Returns null for a null id, because the predicate rejects every entry.
     */
    fun getBeneficiary(beneficiaryId: Int?): BeneficiaryModel? {
        var beneficiaryModel: BeneficiaryModel? = null
        if (getEoi() != null && getEoi()!!.beneficiaries != null) {
            beneficiaryModel = getEoi()?.beneficiaries?.firstOrNull { beneficiaryId != null &&  it.id == beneficiaryId }

        }
        return beneficiaryModel
    }

    fun getOtherAMLCFTEntityModel(otherAMLCFTEntityId: Int?): OtherAMLCFTEntityModel? {
        var otherAMLCFTEntityModel: OtherAMLCFTEntityModel? = null
        if (getEoi() != null && getEoi()!!.otherAMLCFTEntities != null) {
            otherAMLCFTEntityModel = getEoi()?.otherAMLCFTEntities?.firstOrNull { otherAMLCFTEntityId != null &&  it.id == otherAMLCFTEntityId }

        }
        return otherAMLCFTEntityModel
    }

    /**
     * Only the loaded broker profiles are searched, so this is null before
     * setCompleteBrokerProfiles runs.
     */
    fun getBrokerProfile(brokerId: Int): AgentModel? {
        var agentModel: AgentModel? = null
        completeBrokersProfiles?.let {
            if (it.size > 0) {
                for (index in it.indices) {
                    if (it[index].userId == brokerId) {
                        agentModel = it[index]
                        break
                    }
                }
            }
        }
        return agentModel
    }

    fun canShowAddressSection(ppFormRequiredFieldsModel: PPFormRequiredFieldsModel?): Boolean {
        return Util.canShowAddressSection(
            ppFormRequiredFieldsModel
        )
    }

    /**
     * Returns a new list sorted by id rather than by order, which gives an order that does not
     * depend on how the buyers were arranged.
     */
    fun getExistingBuyers(): List<BKBuyerModel>? {
        if (getEoi()?.buyers != null) {
            return getEoi()?.buyers?.sortedBy { it.id }
        }
        return ArrayList()
    }

    /**
     * Sorted by id like getExistingBuyers, and empty when payees are not allowed.
     */
    fun getExistingNonBuyerPayees(): ArrayList<BKBuyerModel>? {
        return if(getEoi()?.nonBuyerPayees != null && isNonBuyerPayeeAllow()){
            getEoi()?.nonBuyerPayees?.let { nonBuyerPayees ->
                ExtensionMethods.convertToArrayList(nonBuyerPayees.sortedBy { it.id })
            }
        }else{
            ArrayList()
        }
    }

    fun getExistingWitnesses(): ArrayList<BKBuyerModel>? {
        return if(getEoi()?.witnesses != null && isWitnessAllow()){
            getEoi()?.witnesses?.let { witnesses ->
                ExtensionMethods.convertToArrayList(witnesses.sortedBy { it.id })
            }
        }else{
            ArrayList()
        }
    }

    /**
     * The buyer ids go to HelperUtil for joining, and the result reflects the EOI buyers, not the
     * edited ones.
     */
    fun getCommaSeparatedBuyerIds(): String {
        return HelperUtil.getCommaSeperatedIds(getExistingBuyerIds())
    }

    fun getCommaSeparatedBuyerAndNonBuyerPayeesIds(): String {
        return HelperUtil.getCommaSeperatedIds(getExistingBuyerAndNonBuyerPayeesIds())
    }
    fun getCommaSeparatedBuyerAndNonBuyerPayeesAndWitnessIds(): String {
        return HelperUtil.getCommaSeperatedIds(getExistingBuyerAndNonBuyerPayeesAndWitnessIds())
    }

    /**
     * Produces [[id, order], …] from the EOI buyers. For example, buyers 12 and 15 with orders 1
     * and 2 give "[[12,1],[15,2]]". It returns "" when the EOI has no buyer list, and updateEOI
     * sends that as "[]".
     */
    fun getCommaSeperatedBuyerIdsOrderArray(): String {

        //EOI CASE
        if (getEoi()?.buyers != null) {
            val listTemp:ArrayList<List<Int>> = ArrayList()
            for (buyer in getEoi()!!.buyers!!) {
                val ids:ArrayList<Int> = ArrayList()
                ids.add(buyer.id)
                ids.add(buyer.order)
                listTemp.add(ids)
            }
            return Gson().toJson(listTemp)
        }
        return ""
    }
    fun getCommaSeparatedNonBuyerPayeeIdsOrderArray(): String {

        //EOI CASE
        if (getEoi()?.nonBuyerPayees != null && isNonBuyerPayeeAllow()) {
            val listTemp:ArrayList<List<Int>> = ArrayList()
            for (buyer in getEoi()!!.nonBuyerPayees!!) {
                val ids:ArrayList<Int> = ArrayList()
                ids.add(buyer.id)
                ids.add(buyer.order)
                listTemp.add(ids)
            }
            return Gson().toJson(listTemp)
        }
        return ""
    }
    fun getCommaSeparatedWitnessesIdsOrderArray(): String {

        //EOI CASE
        if (getEoi()?.witnesses != null && isWitnessAllow()) {
            val listTemp:ArrayList<List<Int>> = ArrayList()
            for (witness in getEoi()!!.witnesses!!) {
                val ids:ArrayList<Int> = ArrayList()
                ids.add(witness.id)
                ids.add(witness.order)
                listTemp.add(ids)
            }
            return Gson().toJson(listTemp)
        }
        return ""
    }


    /**
     * Serialises the EOI's unit id groups, or "[]" when there is no EOI. It returns null only when
     * serialising throws.
     */
    fun getCommaSeperatedUnitIds(): String? {
        try {
            return Gson().toJson(getUnitIds())
        } catch (e: Exception) {
            Log.d("units", "getCommaSeperatedUnitIds", e)
        }
        return null
    }

    /**
     * Returns null when there is no EOI or no broker id list, so updateEOI then leaves out the
     * brokers parameter.
     */
    fun getCommaSeperatedBrokerIds(): String? {
        if (getEoi()?.getBrokersIds() != null) {
            try {
                return Gson().toJson(getEoi()!!.getBrokersIds())
            } catch (e: Exception) {
                Log.d("units", "getCommaSeperatedBrokerIds", e)
            }
        }
        return null
    }
    /**
     * Joins the broker ids without roles. It returns null when there is no EOI.
     */
    fun getCommaSeparatedBrokerIdsOnly(): String? {
        if (getEoi() != null) {
            return HelperUtil.getCommaSeperatedIds(getEoi()!!.getBrokersIdsOnly())
        }
        return null
    }


    private fun getUnitIds(): ArrayList<ArrayList<Int>>? {
        return getEoi()?.getUnitIds() ?: java.util.ArrayList()
    }


    fun getOfficialAddressBuyerId(): Int? {
        return getEoi()?.officialAddressBuyerId
    }

    fun setOfficialAddressBuyerId(id: Int) {
        getEoi()?.officialAddressBuyerId = id
    }

    /**
     * Sends new unit groups to the server for an EOI. For a sale it reports success at once
     * without a request. A null unitIds argument fails with an unknown error.
     */
    fun updateUnits(
        units: List<List<PropertyUnitModel?>>?,
        unitIds: List<List<Int>>?,
        callback: BookingDataUpdateInterface
    ) {

        if (unitIds != null) {

            // A sale returns before updateEOI, so the local EOI units stay as they were.
            if(isSale()) {
                //No need to update units on the sale.
                callback.onSuccess()
            } else {

                try {
                    updateEOI(
                        Gson().toJson(unitIds),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        callback
                    )
                    return
                } catch (e: Exception) {
                    Log.d("units", "updateUnits", e)
                }
                callback.onFail(Error.unKnownError())
            }
        } else {
            callback.onFail(Error.unKnownError())
        }
    }

    /**
     * Sends the given buyers as [id, order] pairs. Every other field is rebuilt from the current
     * EOI inside updateEOI.
     */
    fun updateBuyers(
        buyers: List<BKBuyerModel>?,
        authorizationCode: String?,
        callback: BookingDataUpdateInterface
    ) {
        if (buyers != null) {
            //Processing buyer ids with order for update call.
            val _buyersIds: ArrayList<List<Int>> = ArrayList()
            val tempBuyersOrder:ArrayList<Int> = ArrayList()
            for (buyer in buyers) {
                val order:ArrayList<Int> = ArrayList()
                order.add(buyer.id)

                // A repeated order is replaced with one more than the last order recorded, and the
                // buyer object itself is changed too. For example, orders 1, 1, 2 are sent as 1,
                // 2, 3.
                if(tempBuyersOrder.contains(buyer.order)){
                    buyer.order = tempBuyersOrder[tempBuyersOrder.size-1]+1
                }
                order.add(buyer.order)

                _buyersIds.add(order)
                tempBuyersOrder.add(buyer.order)
            }

            updateEOI(
                null,
                Gson().toJson(_buyersIds),
                null,
                null,
                null,
                authorizationCode,
                null,
                null,
                callback
            )
        } else {
            callback.onFail(Error.unKnownError())
        }
    }

    /**
     * Sends [id, order] pairs for the payees as given, with no handling of repeated orders.
     */
    fun updateNonBuyerPayees(
        buyers: List<BKBuyerModel>?,
        authorizationCode: String?,
        callback: BookingDataUpdateInterface
    ) {
        if (buyers != null) {
            val _buyersIds: ArrayList<List<Int>> = ArrayList()
            for (buyer in buyers) {
                val order:ArrayList<Int> = ArrayList()
                order.add(buyer.id)
                order.add(buyer.order)
                _buyersIds.add(order)
            }
            updateEOI(
                null,
                null,
                null,
                null,
                null,
                authorizationCode,
                Gson().toJson(_buyersIds),
                null,
                callback
            )
        } else {
            callback.onFail(Error.unKnownError())
        }
    }

    /**
     * Sends the witnesses as [id, order] pairs in the slot that updateEOI reserves for witnesses.
     */
    fun updateWitnesses(
        buyers: List<BKBuyerModel>?,
        authorizationCode: String?,
        callback: BookingDataUpdateInterface
    ) {
        if (buyers != null) {
            val _buyersIds: ArrayList<List<Int>> = ArrayList()
            for (buyer in buyers) {
                val order:ArrayList<Int> = ArrayList()
                order.add(buyer.id)
                order.add(buyer.order)
                _buyersIds.add(order)
            }
            updateEOI(
                null,
                null,
                null,
                null,
                null,
                authorizationCode,
                null,
                Gson().toJson(_buyersIds),
                callback
            )
        } else {
            callback.onFail(Error.unKnownError())
        }
    }

    /**
     * Sends no explicit data, so the request only carries what updateEOI reads from the EOI,
     * including purchaseMode. Callers set purchaseMode on the EOI before calling this.
     */
    fun updatePurchaseMode(callback: BookingDataUpdateInterface){

        if (getEoi() != null) {
            updateEOI(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                callback
            )
        } else {
            callback.onFail(Error.unKnownError())
        }
    }

    private fun getBuyersIdsAsList(buyers: List<BKBuyerModel>): List<Int> {
        val buyersIds: MutableList<Int> = ArrayList()
        for (buyer in buyers) {
            buyersIds.add(buyer.id)
        }
        return buyersIds
    }

    /**
     * Sends the given broker [userId, role] pairs. A null brokerIds fails at once.
     */
    fun updateBrokers(
        brokers: List<BKAgent>?,
        brokerIds: List<List<Int>>?,
        callback: BookingDataUpdateInterface
    ) {
        if (brokerIds != null) {
            try {
                updateEOI(
                    null,
                    null,
                    Gson().toJson(brokerIds),
                    null,
                    null,
                    null,
                    null,
                    null,
                    callback
                )
                return
            } catch (e: Exception) {
                Log.d("units", "updateUnits", e)
            }
            callback.onFail(Error.unKnownError())
        } else {
            callback.onFail(Error.unKnownError())
        }
    }

    /**
     * Sends only the status and remarks. A null status or null remarks is left out, and the other
     * fields are filled from the EOI.
     */
    fun updateEoiStatusAndRemarks(
        status: Int?,
        remarks: String?,
        callback: BookingDataUpdateInterface
    ) {
        updateEOI(
            null,
            null,
            null,
            remarks,
            status,
            null,
            null,
            null,
            callback
        )
    }

    /**
     * Every server update goes through here. Each null argument is replaced by the value built
     * from the current EOI, so one field can be changed while the rest are sent again as they
     * stand. On a valid response the returned EOI replaces the local one before onSuccess. Without
     * an EOI it fails at once.
     */
    private fun updateEOI(
        unitsData: String?,
        buyersData: String?,
        brokersData: String?,
        remarks: String?,
        status: Int?,
        authorizationCode: String?,
        nonBuyerPayeesData: String?,
        witnessesData: String?,
        callback: BookingDataUpdateInterface
    ) {
        if (getEoi() != null) {
            val params = HashMap<String, String>()
            params["property_launch_id"] = getEoi()!!.propertyLaunchId.toString()

            // The include list decides which related records the response carries, and updateEoi
            // then replaces the EOI with that response.
            params["include"] = "property_launch,property,brokers,buyers,instruments,families,documents,sale_status,units,lawyers,question_answers,users,promotion_codes,promotion_code,eoi_discounts,eoi_units,beneficiaries,beneficiaries.primary_address, occupiers,payment_plans,history,non_buyer_payees,aml_scans,witnesses,aml_scan_other_entities"

            val unitIds = unitsData ?: getCommaSeperatedUnitIds()
            if (unitIds != null) {
                params["units"] = unitIds
            }
            // The eoi_units parameter is added only when there is at least one EOI unit.
            if (getEoiUnitsJsonObjectString() != "[]") {
                params["eoi_units"] = getEoiUnitsJsonObjectString()
            }
            // An empty buyer string is turned into "[]", so the request always has a buyer_ids
            // parameter.
            val buyer_ids = buyersData ?: getCommaSeperatedBuyerIdsOrderArray()
            if (buyer_ids.length > 0) {
                params["buyer_ids"] = buyer_ids
            } else {
                params["buyer_ids"] = "[]"
            }

            val nonBuyerPayees = nonBuyerPayeesData ?: getCommaSeparatedNonBuyerPayeeIdsOrderArray()
            if (nonBuyerPayees.length > 0) {
                params["non_buyer_payees"] = nonBuyerPayees
            } else {
                params["non_buyer_payees"] = "[]"
            }

            val witnesses = witnessesData ?: getCommaSeparatedWitnessesIdsOrderArray()
            if (witnesses.length > 0) {
                params["witnesses"] = witnesses
            } else {
                params["witnesses"] = "[]"
            }

            // Unlike the buyer, payee and witness lists, brokers and units are left out entirely
            // when no value can be built.
            val brokerIds = brokersData ?: getCommaSeperatedBrokerIds()
            if (brokerIds != null) {
                params["brokers"] = brokerIds
            }
            if (status != null) {
                params["status"] = status.toString()
            }
            if (remarks != null) {
                params["remarks"] = remarks
            }
            if (authorizationCode != null) {
                params["authorisation_code"] = authorizationCode
            }

            // An id of 0 means no official address buyer is set, so the parameter is not sent.
            if (getEoi()!!.officialAddressBuyerId != 0) {
                params["official_address_buyer_id"] =
                    getEoi()!!.officialAddressBuyerId.toString()
            }

            if (getEoi()!!.purchaseMode != 0) {
                params["purchase_mode"] =
                    (getEoi()!!.purchaseMode).toString()
            }
            if(getEoi()!!.extNo != null){
                params["ext_no"] =getEoi()!!.extNo.toString()
            }
            if(getEoi()!!.race!= null){
                params["race"] = getEoi()!!.race.toString()
            }
            if(getEoi()!!.householdType!= null){
                params["household_type"] = getEoi()!!.householdType.toString()
            }
            if(getEoi()!!.declaredHouseholdType!= null){
                params["declared_household_type"] = getEoi()!!.declaredHouseholdType.toString()
            }
            if(getEoi()!!.marketingScheme!= null){
                params["marketing_scheme"] = getEoi()!!.marketingScheme.toString()
            }
            RetrofitManager.getInstance()!!.updateEOI(
                (getEoi()!!.id), params, object : ICallback<EOIResponseModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<EOIResponseModel>>?
                    ) {
                        // All three checks must pass: the HTTP call succeeded, a body exists, and
                        // the body holds data. Otherwise onFail receives whatever error came back,
                        // which can be null.
                        val isValidBase = (response != null) && response.isSuccessful
                        val isValidObject = isValidBase && response?.body() != null
                        val isValidData = isValidObject && response?.body()?.getData() != null
                        val data = if (isValidData) response?.body()?.getData() else null

                        // Valid data without an EOI still counts as success, and the local EOI is
                        // left unchanged.
                        if (isValidData) {
                            if (data?.eoi != null) {
                                updateEoi(data.eoi!!)
                            }
                            callback.onSuccess()
                        }

                        else {
                            callback.onFail(error)
                        }
                    }
                })
        } else {
            callback.onFail(Error.unKnownError())
        }

    }

    /**
     * Deletes the family member on the server and removes it from the EOI only after the call
     * succeeds, so a failure leaves the local list as it was.
     */
    fun deleteFamilyMember(familiesModel: BKFamiliesModel, callback: BookingDataUpdateInterface) {
        if (getEoi() != null) {
            RetrofitManager.getInstance()!!.deleteFamilyMember(
                (getEoi()!!.id), familiesModel.id, HashMap(), object :
                    ICallback<JsonObject> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<JsonObject>>?
                    ) {
                        val isValidBase = (response != null) && response.isSuccessful
                        if (isValidBase) {
                            removeBuyerFamily(familiesModel)
                            callback.onSuccess()
                        } else {
                            callback.onFail(error)
                        }
                    }
                })
        } else {
            callback.onFail(Error.unKnownError())
        }
    }

    /**
     * Same flow as deleteFamilyMember: remote deletion first, then the local removal on success.
     */
    fun deleteBeneficiary(beneficiaryModel: BeneficiaryModel, callback: BookingDataUpdateInterface) {
        if (getEoi() != null) {
            RetrofitManager.getInstance()!!.deleteBeneficiary(
                (getEoi()!!.id), beneficiaryModel.id, HashMap(), object :
                    ICallback<JsonObject> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<JsonObject>>?
                    ) {
                        val isValidBase = (response != null) && response.isSuccessful
                        if (isValidBase) {
                            removeBeneficiary(beneficiaryModel)
                            callback.onSuccess()
                        } else {
                            callback.onFail(error)
                        }
                    }
                })
        } else {
            callback.onFail(Error.unKnownError())
        }
    }

    /**
     * This request takes only the entity id and not the EOI id. The EOI check only guards the
     * local removal path.
     */
    fun deleteOtherAMLCFTEntity(otherAMLCFTEntityModel: OtherAMLCFTEntityModel, callback: BookingDataUpdateInterface) {
        if (getEoi() != null) {
            RetrofitManager.getInstance()!!.deleteOtherAMLCFTEntity(
                otherAMLCFTEntityModel.id, HashMap(), object :
                    ICallback<JsonObject> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<JsonObject>>?
                    ) {
                        val isValidBase = (response != null) && response.isSuccessful
                        if (isValidBase) {
                            removeOtherAMLCFTEntity(otherAMLCFTEntityModel)
                            callback.onSuccess()
                        } else {
                            callback.onFail(error)
                        }
                    }
                })
        } else {
            callback.onFail(Error.unKnownError())
        }
    }

    /**
     * Returns the EOI answers whose buyerId matches, in list order. It returns an empty list when
     * there is no EOI or no answers.
     */
    fun getQuestionAnswers(buyerId: Int): List<BKQuestionAnswerModel?> {

        val list: MutableList<BKQuestionAnswerModel?> = mutableListOf()
        if (getEoi() != null) {
            if (getEoi()!!.questionAnswer != null && getEoi()!!.questionAnswer!!.isNotEmpty()) {
                for (questionAnswer in getEoi()!!.questionAnswer!!) {
                    if (questionAnswer.buyerId == buyerId) {
                        list.add(questionAnswer)
                    }
                }
            }
        }
        return list
    }

    /**
     * Merges returned answers into the EOI, with an entry matching when both id and buyerId are
     * equal. When the EOI has no answers yet, the returned list becomes the EOI list itself.
     */
    fun updateQuestionAnswers(data: BKQuestionAnswerData?) {

        if (getEoi() != null && data != null && data.questionAnswer != null) {
            val list = getEoi()!!.questionAnswer
            val tempData = data.questionAnswer
            if (list != null && list.size > 0) {
                for (modelTemp in tempData!!) {
                    var isAdded = false
                    for (index in list.indices) {
                        val model = list[index]
                        // Every entry that matches is overwritten, so duplicates inside the list
                        // are all replaced.
                        if(modelTemp.id == model.id && modelTemp.buyerId == model.buyerId) {
                            list[index] = modelTemp
                            isAdded = true
                        }
                    }
                    if(!isAdded){
                        list.add(modelTemp);
                    }
                }
                getEoi()!!.questionAnswer = list
            } else {
                // Empty or missing local answers are replaced by the returned list itself rather
                // than a copy.
                getEoi()!!.questionAnswer = tempData
            }
        }
    }

    /**
     * Loads the payment entries for a sale, stores them, and fills each one from its sale
     * selection and property selection. The caller's callback always runs, and it gets the raw
     * error and response even on failure.
     */
    fun getSelectionPaymentData(
        saleId: Int,
        callback: ICallback<SaleSelectionPaymentDataModel>
    ) {
        val params = HashMap<String, String>()
        RetrofitManager.getInstance()?.getSelectionPaymentData(saleId, params, object :
            ICallback<SaleSelectionPaymentDataModel> {
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<SaleSelectionPaymentDataModel>>?
            ) {
                if (response!=null && response.isSuccessful && response.body() != null) {

                    // Without payment data the stored list becomes empty, so entries from a
                    // previous load are discarded.
                    setSaleSelectionPayments(if (response?.body()?.getData() != null && response?.body()?.getData()?.saleSelectionPayments != null) response?.body()?.getData()?.saleSelectionPayments!! else ArrayList())

                    //Mapping sale selectios with property selections.
                    saleSelectionPayments.forEach {  saleSelectionpayment ->

                        val saleSelection = getSaleSelections().firstOrNull { it.id == saleSelectionpayment.saleSelectionId }
                        // A payment is filled only when its sale selection has answer text and the
                        // matching property selection exists. Otherwise its choices, code and
                        // title are left untouched.
                        saleSelection?.let { saleSelection_ ->
                            val unitSelection = getSelections().firstOrNull { it.id == saleSelection_.selectionId }
                            //Adding the choices
                            if(!saleSelection_.selection_answer_text.isNullOrEmpty() && unitSelection !=null) {
                                // Keeps the choices whose name appears among the selection's
                                // answers. For example, answers ["Oak"] against choices Oak and
                                // Pine keep only Oak.
                                saleSelectionpayment.choices = ExtensionMethods.convertToArrayList(
                                    unitSelection.choices?.filter {
                                        saleSelection_.getSelectionAnswers().contains(it.name)
                                    }
                                )
                                //Setting the code
                                saleSelectionpayment.code = unitSelection.code ?: ""
                                //Setting the title
                                val spanned: Spanned = HtmlCompat.fromHtml(
                                    unitSelection.selection_text ?: "",
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                                // The HTML selection text is turned into plain, trimmed text,
                                // because the title is shown without markup.
                                saleSelectionpayment.selectionText = spanned.toString().trim()
                            }
                        }
                    }

                }
                // Runs after the stored data has been updated, so the callback can read
                // getSaleSelectionPayments directly.
                callback.onComplete(error, response)
            }
        }, true)
    }


    /**
     * Null when there is no property.
     */
    fun minAgeToPurchase(): Int? {
        return property?.getMinAgeToPurchase()
    }

    fun isECProperty(): Boolean {
        return property?.isECProperty ?: false
    }

    /**
     * A type check, not a lookup. A buyer only counts as an occupier when the object is a
     * BkOccupierModel.
     */
    fun isOccupier(model: BKBuyerModel): Boolean {
        return model is BkOccupierModel
    }

    /**
     * Checked against getNonBuyerPayees, so the result is always false when the property does not
     * allow payees.
     */
    fun isNonBuyerPayee(model: BKBuyerModel): Boolean {
        return getNonBuyerPayees()?.firstOrNull { it.id == model.id } != null
    }

    fun isWitness(model: BKBuyerModel): Boolean {
        return getWitnesses()?.firstOrNull { it.id == model.id } != null
    }


    /**
     * This flag and the flags that follow read the property and give false when it is null.
     */
    fun isBuyingInTrustAllow(): Boolean {
        return property?.isBuyingInTrustAllow ?: false
    }

    fun isNonBuyerPayeeAllow(): Boolean {
        return property?.isNonBuyerPayeeAllow ?: false
    }

    fun isWitnessAllow(): Boolean {
        return property?.isWitnessAllow ?: false
    }

    fun isOtherAMLCFTEntityModelAllow(): Boolean {
        return property?.isOtherAMLCFTEntityModelAllow ?: false
    }

    fun isCorporatePurchaseMultipleSignatoriesAllow(): Boolean {
        return property?.isCorporatePurchaseMultipleSignatoriesAllow ?: false
    }

    /**
     * False when there is no launch model.
     */
    fun isEOIAvailable(): Boolean {
        return (launchModel != null) && launchModel!!.eoiAvailable()
    }

    /**
     * Requires an EOI with at least one unit group, one buyer id and one broker. It also requires
     * a launch that shows the EOI button, a property that is not EC, and a status of DRAFT,
     * WITHDRAWN or REJECTED.
     */
    fun canSubmitEOI(): Boolean {

        if (getEoi() == null) {
            return false
        }

        // A null unit list passes this check. Only an empty one blocks submission, and the buyer
        // id check below works the same way.
        if (getEoi()?.getUnitIds() != null && getEoi()?.getUnitIds()?.size == 0) {
            return false
        }

        if (getEoi()?.existingBuyersIds != null && getEoi()?.existingBuyersIds?.size == 0) {
            return false
        }

        if (getEoi()?.brokers == null || getEoi()?.brokers?.size == 0) {
            return false
        }

        // An EC property blocks submission no matter what the launch reports.
        if(!(launchModel?.shouldShowEOIButton() == true) || property?.isECProperty == true){
            return false
        }

        return getEoi()?.eoiStatus == EOIStatus.DRAFT || getEoi()
            ?.eoiStatus == EOIStatus.WITHDRAWN || getEoi()?.eoiStatus == EOIStatus.REJECTED
    }

    fun canEditEOI(): Boolean {

        // For a team-lead property and a sale, editing is allowed only when the sale id is 0 or
        // there is no sale id. Every other booking can be edited only when it is an EOI.
        if (!isEoi() && property != null && property?.getProjectBrokerType() == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type) {
            //If there is a sale and it is new, the IC can edit the booking.
            return if (getSale()?.sale?.id != null && getSale()?.sale?.id == 0) {
                true
            } else {
                getSale()?.sale?.id == null
            }
        }
        return isEoi()
    }


    /**
     * Compares the day text that Util.getDate gives for the EOI's createdAt and for now, both with
     * the pattern "dd-MM-yyyy". A missing or empty createdAt gives false.
     */
    fun isEOICreatedToday(): Boolean {
        val createdDate = getEoi()?.createdAt
        if (createdDate == null || createdDate.isEmpty()) {
            return false
        }
        return Util.getDate(
            getEoi()?.createdAt!!,
            "dd-MM-yyyy"
        )
            .equals(
                Util.getDate(
                    Date().time,
                    "dd-MM-yyyy"
                ), ignoreCase = true
            )
    }


    /**
     * True only when every buyer has at least one verified contact, that is phone1, phone2 or
     * email with verified equal to 1. An empty or missing buyer list gives false.
     */
    fun allBuyersVerified(): Boolean {

        if (getBuyers().isNullOrEmpty()) {
            return false
        }

        for (buyer in getBuyers()!!) {
            if (buyer.phone1ContactInfo != null && buyer.phone1ContactInfo
                    ?.verified == 1
            ) {
                continue
            } else if (buyer.phone2ContactInfo != null && buyer.phone2ContactInfo
                    ?.verified == 1
            ) {
                continue
            } else if (buyer.emailContact != null && buyer.emailContact
                    ?.verified == 1
            ) {
                continue
            } else {
                return false
            }
        }
        return true
    }

    fun getSubmitedDate(): String {

        return getEoi()?.getSubmittedDate() ?: ""
    }

    fun getBookingNumber(): String? {
        return getEoi()?.eoiNo
    }

    /**
     * Returns a string resource id, not text. More than one unit group or at least one family
     * gives bulk_purchase. For example, one group and no families gives single_purchase.
     */
    fun getEOIType(): Int {
        var unitsCount = 0
        if (getEoi()?.getUnitIds() != null) {
            unitsCount = getEoi()!!.getUnitIds()!!.size
        }
        var familyCount = 0
        if (getEoi()?.families != null) {
            familyCount = getEoi()!!.families!!.size
        }
        return if (unitsCount > 1 || familyCount >= 1) {
            R.string.bulk_purchase
        } else {
            R.string.single_purchase
        }
    }

    /**
     * Ticks every 1000 ms and writes the remaining time into sessionRemainingTimeInMillis. The
     * timer is built only on the first call, and later calls are ignored.
     */
    fun startTimer(timeInMillis: Long) {
        if (timer == null) {
            timer = object : CountDownTimer(timeInMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    sessionRemainingTimeInMillis = millisUntilFinished
                }

                override fun onFinish() {
                    sessionRemainingTimeInMillis = 0
                }
            }
            timer!!.start()
        }
    }

    /**
     * The status field is fixed at NEW and getStatus always reports it.
     */
    enum class Status {
        NEW,
        REQUIRED_2FA,
        IN_PROGRESS,
        COMPLETED,
        FAILED,
    }

    /**
     * The booking's mode field holds EDIT and nothing here changes it.
     */
    enum class Mode {
        EDIT,
        VIEW_ONLY,
        RESTRICTED_RESUBMITION,
    }

    /**
     * The steps of the booking flow. Only some of them have titles: BUYER_PARTICULARS,
     * BENEFICIARY_PARTICULARS, DOCUMENT_SIGNING, CONFIRMATION, TERMS and SEARCH_BUYER return null
     * from both title methods.
     */
    enum class Route {
        UNIT_SELECTION,
        BUYER_OVERVIEW,
        BUYER_PARTICULARS,
        BENEFICIARY_PARTICULARS,
        BUYER_DOCUMENTS,
        SALE_DOCUMENTS,
        DOCUMENT_SIGNING,
        AGENTS,
        SUMMARY,
        CONFIRMATION,
        TERMS,
        SEARCH_BUYER,
        PAYMENTS,
        SELECTIONS,
        ;

        /**
         * Needs a non-null context for every titled route, because it is dereferenced with !!.
         * AGENTS picks its string by whether the booking is an EOI.
         */
        fun shortTitle(context: Context?, isEoi:Boolean): String? {
            return when (this) {
                UNIT_SELECTION -> context!!.getString(R.string.booking_unit_selection_short_title)
                BUYER_OVERVIEW -> context!!.getString(R.string.booking_buyer_overview_short_title)
                SELECTIONS -> context!!.getString(R.string.booking_selections_short_title)
                PAYMENTS -> context!!.getString(R.string.booking_payments_short_title)
                BUYER_DOCUMENTS -> context!!.getString(R.string.booking_buyer_documents_short_title)
                // SALE_DOCUMENTS takes the document-signing strings in both shortTitle and title.
                SALE_DOCUMENTS -> context!!.getString(R.string.booking_document_signing_short_title)
                AGENTS -> if(isEoi) context!!.getString(R.string.booking_agent_selction_short_title) else context!!.getString(
                    R.string.booking_agent_selction_short_title_for_sale)
                SUMMARY -> context!!.getString(R.string.booking_summary_short_title)
                else -> {null}
            }
        }

        /**
         * Same route mapping as shortTitle with the full-length strings.
         */
        fun title(context: Context?, isEoi:Boolean): String? {
            return when (this) {
                UNIT_SELECTION -> context!!.getString(R.string.booking_unit_selection_title)
                BUYER_OVERVIEW -> context!!.getString(R.string.booking_buyer_overview_title)
                SELECTIONS -> context!!.getString(R.string.booking_selections_title)
                PAYMENTS -> context!!.getString(R.string.booking_payments_title)
                BUYER_DOCUMENTS -> context!!.getString(R.string.booking_buyer_documents_title)
                SALE_DOCUMENTS -> context!!.getString(R.string.booking_document_signing_title)
                AGENTS -> if(isEoi) context!!.getString(R.string.booking_agent_selction_title) else context!!.getString(
                    R.string.booking_agent_selction_title_for_sale)
                SUMMARY -> context!!.getString(R.string.booking_summary_title)
                else -> {null}
            }
        }

    }

    /**
     * Volatile, so the check outside the posted block reads the latest dialog written on the main
     * thread.
     */
    @Volatile
    private var refreshSessionDialog: IOSAlertDialog? = null

    /**
     * Shows at most one session-refresh dialog at a time. Abort reports an incomplete_parameters
     * error to iCallback. Refresh shows progress and calls BookingManager's refreshBookingSession
     * with the same callback. A null context does nothing.
     */
    @Synchronized
    fun showRefreshSessionAlert(context: Context?, iCallback: ICallback<BKSaleSessionData>) {
        if(context != null){
            // Returns early when a dialog is already visible, which avoids posting more work.
            if(refreshSessionDialog != null && refreshSessionDialog!!.isShowing){
                return
            }
            Handler(Looper.getMainLooper()).post {
                // Checked again on the main thread, because several posts can be queued before the
                // first dialog shows.
                if (refreshSessionDialog?.isShowing == true) {
                    return@post
                }
                refreshSessionDialog = IOSAlertDialog(context)
                refreshSessionDialog!!.setSubtitle(context.getString(R.string.your_session_has_expired_refresh))
                refreshSessionDialog!!.setCancelable(false)
                refreshSessionDialog!!.setNegativeLabel(
                    context.getResources().getString(R.string.booking_abort_bg)
                )

                // Both buttons dismiss the dialog. The dialog cannot be cancelled, so a button
                // press is the only way it closes.
                refreshSessionDialog!!.setNegativeListener(View.OnClickListener { view ->
                    iCallback.onComplete(
                        Error.error(context.getString(R.string.incomplete_parameters), 0),
                        null
                    )
                    refreshSessionDialog?.dismiss()
                })
                refreshSessionDialog!!.setPositiveLabel(context.getString(R.string.refresh))
                refreshSessionDialog!!.setPositiveListener(View.OnClickListener { view ->
                    ProgressDialogUtil.show(context)
                    BookingManager.shared()?.refreshBookingSession(iCallback)
                    refreshSessionDialog?.dismiss()
                })
                refreshSessionDialog!!.setBoldPositiveLabel(true)
                refreshSessionDialog!!.setBoldNegativeLabel(false)
                refreshSessionDialog!!.show()
            }
        }
    }
    /**
     * Same team-lead check that canEditEOI uses.
     */
    fun isTeamIC(): Boolean {
        return property?.getProjectBrokerType() == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type
    }

    /**
     * Moves each beneficiary's uploaded documents out of the EOI documents and into its
     * tempDocuments. At the end, documents of kind 32 are removed from the EOI list.
     */
    fun populateBeneficiaryDocuments() {

        getEoi()?.beneficiaries?.forEach { beneficiary ->
            // Document kind 32 is excluded from the beneficiary documents.
            val documents: List<BKDocument>? =
                getEoi()?.documents?.filter {
                    it.beneficiaryId == beneficiary.id &&
                            it.documentKind != 32
                }
            //Replacing the temp documents when uploaded documents exist.
            if (
                (beneficiary.tempDocuments?.isNotEmpty() == true)
            ) {
                // Existing temp documents are thrown away only when uploaded ones exist, so the
                // uploaded set replaces them rather than adding to them.
                if (documents?.isNotEmpty() == true) {
                    beneficiary.tempDocuments = ArrayList<BKDocument>()
                }
            }
            // A null tempDocuments list stays null and the documents are not attached, yet they
            // are still removed from the EOI below.
            documents?.forEach { beneficiary.tempDocuments?.add(it) }
            //Removing the beneficiary documents from the eoi documents.
            getEoi()?.documents?.removeAll { it.beneficiaryId == beneficiary.id }
        }

        // Kind 32 documents not tied to any beneficiary are also removed from the EOI list.
        getEoi()?.documents?.removeAll { it.documentKind == 32 }
    }

    /**
     * True when either the EOI buyers or the current buyers, edited or EOI, include a corporate
     * buyer.
     */
    fun isCorporateBuyerSale(): Boolean {
        val buyerFromEoi = getEoi()?.buyers?.firstOrNull {
            it.isCorporateBuyer
        }
        val buyer = getBuyers()?.firstOrNull {
            it.isCorporateBuyer
        }
        if(buyerFromEoi == null && buyer == null){
            return false
        }
        return true
    }

    /**
     * Same rule for non-buyer payees. getNonBuyerPayees is empty when payees are not allowed, but
     * the EOI list is still checked.
     */
    fun isCorporateNonBuyerSale(): Boolean {
        val nonBuyerPayeeFromEoi = getEoi()?.nonBuyerPayees?.firstOrNull {
            it.isCorporateBuyer
        }
        val nonBuyerPayee = getNonBuyerPayees()?.firstOrNull {
            it.isCorporateBuyer
        }
        if(nonBuyerPayeeFromEoi == null && nonBuyerPayee == null){
            return false
        }
        return true
    }


    /**
     * Removes every corporate buyer from the edited buyers and the EOI buyers, detaches the
     * remaining buyers and numbers them again from 1.
     */
    fun removeCompanyBuyer() {
        // When no edited list is loaded, getBuyers returns a copy, so this removal changes nothing
        // and the next line does the work on the EOI list.
        getBuyers()?.removeAll { it.isCorporateBuyer }

        getEoi()?.buyers?.removeAll { it.isCorporateBuyer }

        // The remaining buyer objects are shared, so clearing the company link here reaches them
        // in whichever list holds them.
        getBuyers()?.forEachIndexed { index, buyer ->
            buyer.buyerCompanyId = null
            buyer.buyerOrderForDisplayOnly = index + 1
        }
        reOrderBuyers()
    }
}
