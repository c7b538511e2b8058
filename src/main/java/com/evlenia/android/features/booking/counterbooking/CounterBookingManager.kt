/*
 * Holds the shared, mutable state of one counter-booking session in a lazily created single
 * instance, and wraps the backend requests that the booking screens use. Each initiate method
 * first calls reset(), then stores the property, launch, EOI id and, for broker updates, the EOI
 * model, brokers and buyers, and then navigates to a unit, agent or discount selection screen.
 * Those screens fill in the buyer, company, units, payment plans and brokers through the update
 * methods. The formatted getters turn that state into the bracketed id strings or JSON arrays that
 * the request builders send. updateEOI also reads the instance's EOI model, so the matching
 * initiate call must run before it.
 */
package com.evlenia.android.features.booking.counterbooking

import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.BKAgent
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanDataResponseModel
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanModel
import com.evlenia.android.features.booking.counterbooking.models.UnitPriceSchedules
import com.evlenia.android.features.common.models.MeModel
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.features.properties.models.ProjectBrokersResponseModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.models.PropertyPaymentPlansResponseModel
import com.evlenia.android.models.PropertyStackItem
import com.evlenia.android.models.PropertyStacks
import com.evlenia.android.models.ReleaseControlDataResponseModel
import com.evlenia.android.models.UnitPriceScheduleResponseModel

import kotlin.jvm.JvmStatic

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Singleton data holder for the entire booking flow.
 */
class CounterBookingManager private constructor() {

    /**
     * The request wrappers live in the companion, so they run without an instance; updateEOI still
     * reaches into the shared instance for the fields of the selected EOI.
     */
    companion object {
        private const val TAG = "CounterBookingManager"
        /**
         * Stays null until the first call to shared() and is never cleared afterwards; reset()
         * empties the fields of the instance but keeps the object itself.
         */
        private var instance: CounterBookingManager? = null

        @JvmStatic
        fun shared(): CounterBookingManager {
            // The first check runs without the lock so repeat calls stay cheap; the second check
            // inside the lock stops a thread that waited from replacing an instance another thread
            // has just created.
            return instance ?: synchronized(CounterBookingManager::class.java) {
                instance ?: CounterBookingManager().also { instance = it }
            }
        }

        /** Fetches property unit statistics. */
        fun getPropertyStatesData(propertyId: String, callback: CallbackOnResponse<in PropertyUnitsStatsModel>? = null) {
            // If RetrofitManager.instance is null, the safe call skips the request, so no request
            // is sent and the callback is never invoked; every wrapper below works this way.
            RetrofitManager.instance?.getPropertyUnitStats(propertyId, callback)
        }

        /** Fetches stacking plan with units and stack assets. */
        fun getStackData(
            propertyId: Int,
            includeUnits: Boolean = true,
            includeAssets: Boolean = false,
            includeUnitAssets: Boolean = true,
            responseMd5: String? = null,
            callback: CallbackOnResponse<in PropertyStacks>
        ) {
            // Every flag is sent as the text "true" or "false"; return_stack and return_property
            // are always "true", whatever the caller passes.
            val params = hashMapOf<String, String>().apply {
                put("property_id", propertyId.toString())
                put("include_units", includeUnits.toString())
                put("include_stack_assets", includeAssets.toString())
                put("include_unit_assets", includeUnitAssets.toString())
                put("return_stack", "true")
                put("return_property", "true")
                // response_md5 is added only when the caller has one; with null the key is left
                // out altogether, not sent empty.
                responseMd5?.let { put("response_md5", it) }
            }
            RetrofitManager.instance?.getPropertyStacks(propertyId, params, callback)
        }

        /** Fetches available payment plans for a property. */
        fun getPaymentPlansData(propertyId: Int, callback: CallbackOnResponse<in PropertyPaymentPlansResponseModel>) {
            RetrofitManager.instance?.getPropertyPaymentPlans(propertyId, hashMapOf(), callback)
        }

        /** Fetches price schedules for units. */
        fun getPricePlansData(propertyId: Int, callback: CallbackOnResponse<in UnitPriceScheduleResponseModel>) {
            RetrofitManager.instance?.getPropertyUnitPriceSchedule(propertyId, hashMapOf(), callback)
        }

        /** Fetches release control data for a property. */
        fun getReleaseControlData(propertyId: Int, callback: CallbackOnResponse<in ReleaseControlDataResponseModel>) {
            RetrofitManager.instance?.getPropertyReleaseControlData(propertyId, hashMapOf(), callback)
        }

        /** Creates an EOI from the booking flow. */
        fun createEOI(
            propertyLaunchId: Int, brokers: String, buyer_ids: String?, units: String?,
            selected_units: String? = null, status: EOIStatus?, iCallback: ICallback<in EOIResponseModel>
        ) {
            // The optional fields are left out of the map when null, so the request carries only
            // property_launch_id and brokers in that case.
            val params = hashMapOf<String, String>().apply {
                put("property_launch_id", propertyLaunchId.toString())
                put("brokers", brokers)
                buyer_ids?.let { put("buyer_ids", it) }
                units?.let { put("units", it) }
                // The status is sent as the string form of the enum's status value.
                status?.let { put("status", it.status.toString()) }
                selected_units?.let { put("selected_units", it) }
            }
            RetrofitManager.instance?.createEOI(params, iCallback)
        }

        /** Updates an existing EOI. */
        fun updateEOI(
            propertyLaunchId: Int, eoi_id: Int, brokers: String, selected_units: String? = null,
            units: String? = null, buyer_ids: String? = null, status: EOIStatus? = null,
            markSuccessful: Boolean? = false, remarks: String = "", iCallback: ICallback<in EOIResponseModel>
        ) {
            // Unlike createEOI, this builder also reads the shared instance: buyer order, payees,
            // witnesses and the EOI model's extra fields all come from the
            // selectedEOIModelForBrokerUpdate set by an initiate call, and after reset() they fall
            // back to empty arrays or are left out.
            val params = hashMapOf<String, String>().apply {
                put("property_launch_id", propertyLaunchId.toString())
                put("brokers", brokers)
                // The caller's buyer_ids win unless they are null or empty; then the buyers of the
                // stored EOI model are used, for example buyers 4 (order 1) and 6 (order 2) give
                // "[[4,1],[6,2]]".
                val resolvedBuyerIds = buyer_ids.takeIf { !it.isNullOrEmpty() }
                    ?: shared().getCommaSeperatedBuyerIdsOrderArray()
                // With no caller value and no stored buyers the fallback returns "", so an empty
                // array "[]" is sent instead of an empty string.
                put("buyer_ids", resolvedBuyerIds.ifEmpty { "[]" })
                units?.let { put("units", it) }
                status?.let { put("status", it.status.toString()) }
                selected_units?.let { put("eoi_units", it) }
                // mark_successful is left out when the flag is false, which is the default.
                if (markSuccessful != false) put("mark_successful", markSuccessful.toString())
                if (!TextUtils.isEmpty(remarks)) { put("remarks", remarks) }

                // The getter returns "" when the EOI has no payee list or the property does not
                // allow non-buyer payees; the key is then sent as "[]". Witnesses below follow the
                // same rule.
                val nonBuyerPayees = shared().getCommaSeparatedNonBuyerPayeeIdsOrderArray()
                if (nonBuyerPayees.isNotEmpty()) put("non_buyer_payees", nonBuyerPayees)
                else put("non_buyer_payees", "[]")

                val witnesses = shared().getCommaSeparatedWitnessesIdsOrderArray()
                if (witnesses.isNotEmpty()) put("witnesses", witnesses)
                else put("witnesses", "[]")

                // The id is sent only when the model has one and it is not 0, so 0 counts the same
                // as not set; purchase_mode below works the same way.
                shared().selectedEOIModelForBrokerUpdate?.officialAddressBuyerId?.let {
                    if (shared().selectedEOIModelForBrokerUpdate?.officialAddressBuyerId != 0) {
                        put("official_address_buyer_id", it.toString())
                    }
                }

                shared().selectedEOIModelForBrokerUpdate?.purchaseMode?.let {
                    if (shared().selectedEOIModelForBrokerUpdate?.purchaseMode != 0) {
                        put("purchase_mode", it.toString())
                    }
                }

                // These fields are sent whenever the model holds a non-null value, and 0 is sent
                // as it is.
                shared().selectedEOIModelForBrokerUpdate?.extNo?.let { put("ext_no", it.toString()) }
                shared().selectedEOIModelForBrokerUpdate?.race?.let { put("race", it.toString()) }
                shared().selectedEOIModelForBrokerUpdate?.householdType?.let { put("household_type", it.toString()) }
                shared().selectedEOIModelForBrokerUpdate?.declaredHouseholdType?.let { put("declared_household_type", it.toString()) }
                shared().selectedEOIModelForBrokerUpdate?.marketingScheme?.let { put("marketing_scheme", it.toString()) }
            }
            RetrofitManager.instance?.updateEOI(eoi_id, params, iCallback)
        }

        /** Updates selected units for an EOI. */
        fun updateSelectedUnits(
            eoi_id: Int, selected_units: String? = null, remarks: String,
            iCallback: ICallback<in EOIResponseModel>, markSuccessful: Int? = null
        ) {
            // Only the keys that have values are sent; note that the units go under eoi_units
            // here, as in updateEOI, and not under selected_units.
            val params = hashMapOf<String, String>().apply {
                selected_units?.let { put("eoi_units", it) }
                if (!TextUtils.isEmpty(remarks)) { put("remarks", remarks) }
                markSuccessful?.let { put("mark_successful", it.toString()) }
            }
            RetrofitManager.instance?.updateEOIUnits(eoi_id, params, iCallback)
        }

        /** Updates EOI status. */
        fun updateEOIStatus(
            eoiId: String, propertyId: Int?, status: Int, remarks: String? = null,
            resolveConflict: Boolean = false, iCallback: ICallback<in EOIResponseModel>
        ) {
            // The EOI id is both a path argument of the call and the eoiId field of the body.
            val params = hashMapOf<String, String>().apply {
                put("eoiId", eoiId)
                // A null property id is sent as an empty string rather than left out.
                put("property_id", propertyId?.toString() ?: "")
                put("status", status.toString())
                remarks?.let { put("remarks", it) }
                // The conflict flag is always present, as "1" when true and "0" when false.
                put("conflict_resolve_status", if (resolveConflict) "1" else "0")
            }
            RetrofitManager.instance?.updateEOIStatus(eoiId, params, iCallback)
        }

        /** Updates brokers in a sale. */
        fun updateBrokersInSale(saleId: Int, brokers: ArrayList<ArrayList<Int>>, iCallback: ICallback<in JsonObject>) {
            // The body is Any-typed because the value is a nested list of integer pairs, as built
            // by formattedBrokerIdsInArrayForm.
            val params = hashMapOf<String, Any>().apply { put("brokers", brokers) }
            RetrofitManager.instance?.updateBrokersInSale(saleId, params, iCallback)
        }

        /** Updates brokers in sale for developer. */
        fun updateBrokersInSaleForDeveloper(saleId: Int, brokers: ArrayList<ArrayList<Int>>, iCallback: ICallback<in JsonObject>) {
            // Same pairs as updateBrokersInSale, but under the key "body" and sent through the
            // developer call.
            val params = hashMapOf<String, Any>().apply { put("body", brokers) }
            RetrofitManager.instance?.updateBrokersInSaleForDeveloper(saleId, params, iCallback)
        }

        /** Applies a discount on a unit. */
        fun applyDiscounts(eoiId: Int, unitId: Int, propertyDiscountId: Int, promotionCode: String?, staffId: String?, callback: ICallback<in JSONObject>) {
            val params = hashMapOf<String, String>().apply {
                put("unit_id", unitId.toString())
                // Empty codes are dropped just like null ones, so an empty string never reaches
                // the request.
                promotionCode?.takeIf { it.isNotEmpty() }?.let { put("code", it) }
                // The staff id travels in the remarks field of the request.
                staffId?.takeIf { it.isNotEmpty() }?.let { put("remarks", it) }
                put("response_type", "1")
            }
            RetrofitManager.instance?.applyEOIDiscount(eoiId, propertyDiscountId, params, callback)
        }

        /** Updates the payment plan for a property. */
        fun updatePaymentPlan(
            propertyId: Int, paymentPlanId: Int, paymentPlanClauses: String,
            paymentPlanClausesRules: String, callback: ICallback<in PaymentPlanDataResponseModel>
        ) {
            val params = hashMapOf<String, String>().apply {
                put("payment_plan_clauses", paymentPlanClauses)
                put("payment_plan_clauses_rules", paymentPlanClausesRules)
            }
            RetrofitManager.instance?.updatePaymentPlan(propertyId, paymentPlanId, params, callback)
        }

        /** Updates a developer payment plan. */
        fun updateDeveloperPaymentPlan(
            paymentPlanId: Int, paymentPlanClauses: String,
            paymentPlanClausesRules: String, callback: ICallback<in PaymentPlanDataResponseModel>
        ) {
            val params = hashMapOf<String, String>().apply {
                put("payment_plan_clauses", paymentPlanClauses)
                put("payment_plan_clauses_rules", paymentPlanClausesRules)
            }
            RetrofitManager.instance?.updateDeveloperPaymentPlan(paymentPlanId, params, callback)
        }

        /** Adds a developer payment plan to a property. */
        fun addDeveloperPaymentPlanToProperty(propertyId: Int, paymentPlanId: Int?, callback: ICallback<in JsonObject>) {
            val params = hashMapOf<String, String>().apply {
                // A null plan id is sent as an empty string, and the plan is always added as not
                // the default.
                put("payment_plan_id", paymentPlanId?.toString() ?: "")
                put("is_default", "false")
            }
            RetrofitManager.instance?.addDeveloperPaymentPlanToProperty(propertyId, params, callback)
        }

        /** Removes a discount from a unit. */
        fun removeDiscount(eoiId: Int, unitId: Int, propertyDiscountId: Int, callback: ICallback<in JSONObject>) {
            val params = hashMapOf<String, String>().apply {
                put("unit_id", unitId.toString())
            }
            RetrofitManager.instance?.deleteEOIDiscount(eoiId, propertyDiscountId, params, callback)
        }

        /** Updates broker agency for a property. */
        fun updateBrokerAgency(propertyId: Int?, agencyId: Int?, brokerId: Int?, callback: ICallback<in MeModel>) {
            val params = hashMapOf<String, String>().apply {
                // Null agency or broker ids are sent as empty strings, so both keys are always
                // present.
                put("agency_id", agencyId?.toString() ?: "")
                put("broker_id", brokerId?.toString() ?: "")
            }
            RetrofitManager.instance?.updateBrokerAgency(propertyId, params, callback)
        }

        /** Fetches project brokers. */
        fun getProjectBrokers(projectId: Int?, callback: ICallback<in ProjectBrokersResponseModel>) {
            RetrofitManager.instance?.getProjectBrokers(projectId, callback)
        }

        /** Adds a broker to the property core team. */
        fun addBrokerToCoreTeam(agencyId: Int?, propertyId: Int?, brokerUserId: Int, brokerType: Int, callback: ICallback<in JsonObject>) {
            RetrofitManager.instance?.addBrokerToCoreTeam(agencyId, propertyId, brokerUserId, brokerType, callback)
        }
    }

    // --- Booking flow state ---
    private var buyerFound: Boolean = false
    /**
     * Set by updateCurrentBuyer or initiateCounterBooking; together with company it feeds
     * formattedBuyerIds.
     */
    private var buyer: BKBuyerModel? = null
    private var company: BKBuyerModel? = null
    /**
     * Every writer shown here stores a non-null list, so the getter's null fallback is only a
     * guard.
     */
    private var units: ArrayList<PropertyUnitModel>? = ArrayList()
    /**
     * Maps a unit id to the chosen payment plan id; formattedSelectedUnitIds looks each selected
     * unit up here.
     */
    private var selectedPaymentPlan: HashMap<Int, Int> = HashMap()
    var paymentPlans: ArrayList<PaymentPlanModel> = ArrayList()
        private set
    var unitPriceSchedules: ArrayList<UnitPriceSchedules> = ArrayList()
        private set
    private var brokerProfiles: ArrayList<BKAgent>? = ArrayList()
    private var stackModel: List<PropertyStackItem> = ArrayList()
    var remarks: String = ""
        private set

    /**
     * The EOI being edited; it is null for a new counter booking and set by the update initiate
     * methods.
     */
    private var selectedEOIID: Int? = null
    /**
     * Public and writable, so screens and the companion's updateEOI read its buyers, payees,
     * witnesses and extra fields from here.
     */
    var selectedEOIModelForBrokerUpdate: EOIModel? = null
    private var propertyLaunch: PropertyLaunchModel? = null
    private var property: Property? = null
    private var buyersForEOI: ArrayList<BKBuyerModel>? = null

    /** Updates the remarks field. */
    fun updateRemarks(remarks: String) { this.remarks = remarks }

    /** Updates the current buyer. */
    fun updateCurrentBuyer(buyer: BKBuyerModel?) {
        // A null argument becomes an empty model, so after this call the buyer is never null until
        // the next reset().
        this.buyer = buyer ?: BKBuyerModel()
    }

    /** Updates the current company. */
    fun updateCurrentCompany(company: BKBuyerModel?) {
        // As with the buyer, null is replaced by an empty model, so formattedBuyerIds will still
        // emit an entry for the company.
        this.company = company ?: BKBuyerModel()
    }

    /** Updates the list of brokers. */
    fun updateBrokers(brokers: ArrayList<BKAgent>?) {
        // Stores the caller's list itself, so later changes the caller makes to it show up in
        // formattedBrokerIds.
        this.brokerProfiles = brokers ?: ArrayList()
    }

    /** Removes a broker profile. */
    fun removeBroker(broker: AgentModel) {
        // Removes every profile with that user id, duplicates included; nothing happens when the
        // list is null, which the broker initiate methods can leave it as.
        brokerProfiles?.removeAll { it.brokerUserId == broker.userId }
    }

    /** Updates selected units. */
    fun updateUnits(units: ArrayList<PropertyUnitModel>?) {
        this.units = units ?: ArrayList()
    }

    /** Updates the selected payment plan per unit id. */
    fun updateSelectedPaymentPlans(paymentPlans: HashMap<Int, Int>) {
        // The map is stored by reference and handed back as the same object by
        // getSelectedPaymentPlans.
        this.selectedPaymentPlan = paymentPlans
    }

    /** Updates the available payment plans. */
    fun updatePaymentPlans(paymentPlans: ArrayList<PaymentPlanModel>) {
        this.paymentPlans = paymentPlans
    }

    /** Updates the unit price schedules. */
    fun updateUnitPriceSchedules(unitPriceSchedules: ArrayList<UnitPriceSchedules>) {
        this.unitPriceSchedules = unitPriceSchedules
    }

    /** Returns the selected payment plan per unit id. */
    fun getSelectedPaymentPlans(): HashMap<Int, Int> = selectedPaymentPlan

    /** Updates the selected EOI id. */
    fun updateEOIID(eoiID: Int?) {
        this.selectedEOIID = eoiID
    }

    /** Updates whether a buyer was found. */
    fun updateBuyerFound(buyerFound: Boolean) {
        this.buyerFound = buyerFound
    }

    /** Returns whether a buyer was found. */
    fun isBuyerFound(): Boolean = buyerFound

    /** Checks if the project broker type of the property is team lead. */
    fun isTeamLead(): Boolean = property?.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.getType()

    /** Returns the current buyer. */
    fun getBuyer(): BKBuyerModel? = buyer

    /** Returns the buyers of the EOI. */
    fun getBuyerForEOI(): ArrayList<BKBuyerModel>? = buyersForEOI

    /** Returns the broker profiles. */
    val brokers: ArrayList<BKAgent>? get() = brokerProfiles

    /** Returns the current company. */
    val companyInfo: BKBuyerModel? get() = company

    /** Returns the currently selected property. */
    fun selectedPropertyForBooking(): Property = property ?: Property()

    /** Returns the currently selected property launch. */
    fun selectedPropertyLaunchForBooking(): PropertyLaunchModel = propertyLaunch ?: PropertyLaunchModel()

    /** Checks if a unit is available in the launch. */
    fun isUnitAvailableInLaunch(unitId: Int): Boolean = propertyLaunch?.isUnitAvailableInLaunch(unitId) ?: false

    /** Checks if the launch is post-launch available. */
    fun isPostLaunch(): Boolean = propertyLaunch?.isPostLaunchAvailable ?: false

    /** Returns the selected EOI id. */
    fun getEOIID(): Int? = selectedEOIID

    /** Returns the list of selected units. */
    fun getSelectedUnits(): ArrayList<PropertyUnitModel> = units ?: ArrayList()

    /** Returns formatted buyer IDs string. */
    val formattedBuyerIds: String get() {
        // Rank follows insertion order: company first, then buyer. With company 7 and buyer 12 the
        // result is "[[7,1],[12,2]]"; with only buyer 12 it is "[[12,1]]"; with neither it is
        // "[]".
        val buyerIds = StringBuilder()
        var rank = 1
        company?.let {
            buyerIds.append("[${it.id},$rank]")
            rank++
        }
        buyer?.let {
            // The comma goes in only when the company entry came first, so no leading comma
            // appears.
            buyerIds.append(if (buyerIds.isEmpty()) "[${it.id},$rank]" else ",[${it.id},$rank]")
        }
        return "[$buyerIds]"
    }

    /** Returns formatted broker IDs string. */
    val formattedBrokerIds: String get() {
        // Profiles whose user id or role is 0 are skipped. For (5,2), (0,3), (9,1) the result is
        // "[[5,2],[9,1]]".
        val filtered = brokerProfiles?.filter { it.brokerUserId != 0 && it.brokerRole != 0 }
        val brokers = StringBuilder()
        // filtered is null exactly when brokerProfiles is null, so both checks give the same
        // result; a null list yields "[]".
        if (brokerProfiles != null && filtered != null) {
            for (broker in filtered) {
                brokers.append(if (brokers.isEmpty()) "[${broker.brokerUserId},${broker.brokerRole}]" else ",[${broker.brokerUserId},${broker.brokerRole}]")
            }
        }
        return "[$brokers]"
    }

    /** Returns formatted broker IDs in array form. */
    val formattedBrokerIdsInArrayForm: ArrayList<ArrayList<Int>> get() {
        // Same filter as formattedBrokerIds, but the pairs are returned as lists for the Any-typed
        // sale requests.
        val filtered = brokerProfiles?.filter { it.brokerUserId != 0 && it.brokerRole != 0 }
        val result = ArrayList<ArrayList<Int>>()
        if (brokerProfiles != null && filtered != null) {
            for (broker in filtered) {
                result.add(arrayListOf(broker.brokerUserId, broker.brokerRole))
            }
        }
        return result
    }

    /** Returns formatted unit IDs string. */
    val formattedUnitIds: String get() {
        // Each unit is wrapped in its own brackets: units 3 and 8 give "[[3],[8]]", and no units
        // give "[]".
        val unitIds = StringBuilder()
        units?.let { unitList ->
            for (unit in unitList) {
                unitIds.append(if (unitIds.isEmpty()) "[${unit.id}]" else ",[${unit.id}]")
            }
        }
        return "[$unitIds]"
    }

    /** Returns formatted selected unit IDs as JSON string. */
    val formattedSelectedUnitIds: String get() {
        // For unit 3 with plan 21 and unit 8 without a plan this yields two objects, the first
        // with unit_id 3, payment_plan_id 21 and status 10, the second without payment_plan_id.
        val jsonArray = JSONArray()
        units?.let { unitList ->
            for (unit in unitList) {
                val unitJson = HashMap<String, Any>().apply {
                    put("unit_id", unit.id)
                    // A unit with no entry in selectedPaymentPlan gets no payment_plan_id key at
                    // all.
                    selectedPaymentPlan[unit.id]?.let {
                        put("payment_plan_id", it)
                    }
                    // Every selected unit is sent with the fixed status 10.
                    put("status", 10)
                }
                jsonArray.put(JSONObject(unitJson))
            }
        }
        return jsonArray.toString()
    }

    /** Returns EOI units as JSON string. */
    @Throws(JSONException::class)
    fun getEoiUnitsJsonObjectString(): String {
        // Builds the same shape as formattedSelectedUnitIds, but from the stored EOI's units
        // instead of the current selection; with no EOI model or no units it returns "[]".
        val jsonArray = JSONArray()
        selectedEOIModelForBrokerUpdate?.eoiUnits?.forEach { model ->
            JSONObject().apply {
                put("unit_id", model.unitId)
                model.paymentPlanId?.let {
                    put("payment_plan_id", it)
                }
                // A unit with no status falls back to 10, the value formattedSelectedUnitIds
                // always writes.
                put("status", model.status ?: 10)
            }.let { jsonArray.put(it) }
        }
        return jsonArray.toString()
    }

    /** Returns comma-separated buyer IDs with order. */
    fun getCommaSeperatedBuyerIdsOrderArray(): String {
        // Gson turns each id and order pair into a nested array. An EOI with an empty buyer list
        // gives "[]", while no model or a null list gives "".
        selectedEOIModelForBrokerUpdate?.buyers?.let { buyerList ->
            val buyerIdsOrder = ArrayList<ArrayList<Int>>()
            for (buyer in buyerList) {
                buyerIdsOrder.add(arrayListOf(buyer.id, buyer.order))
            }
            return Gson().toJson(buyerIdsOrder)
        }
        // The empty string is the signal that updateEOI checks before it falls back to the
        // caller's value or to "[]".
        return ""
    }

    /** Returns comma-separated non-buyer payee IDs with order. */
    fun getCommaSeparatedNonBuyerPayeeIdsOrderArray(): String {
        // Returns "" when either the EOI's payee list is missing or the property does not allow
        // payees; the !! below is reached only after the null check.
        if (selectedEOIModelForBrokerUpdate?.nonBuyerPayees == null || !isNonBuyerPayeeAllow()) return ""
        val nonBuyerPayeeIdsOrder = ArrayList<ArrayList<Int>>()
        for (buyer in selectedEOIModelForBrokerUpdate!!.nonBuyerPayees!!) {
            nonBuyerPayeeIdsOrder.add(arrayListOf(buyer.id, buyer.order))
        }
        return Gson().toJson(nonBuyerPayeeIdsOrder)
    }

    /** Returns comma-separated witness IDs with order. */
    fun getCommaSeparatedWitnessesIdsOrderArray(): String {
        // Same gate as the payee getter, using the property's witness flag.
        if (selectedEOIModelForBrokerUpdate?.witnesses == null || !isWitnessAllow()) return ""
        val witnessesIdsOrder = ArrayList<ArrayList<Int>>()
        for (buyer in selectedEOIModelForBrokerUpdate!!.witnesses!!) {
            witnessesIdsOrder.add(arrayListOf(buyer.id, buyer.order))
        }
        return Gson().toJson(witnessesIdsOrder)
    }

    /** Checks if buying in trust is allowed for the property. */
    fun isBuyingInTrustAllow(): Boolean = property?.isBuyingInTrustAllow ?: false

    /** Checks if non-buyer payee is allowed for the property. */
    fun isNonBuyerPayeeAllow(): Boolean = property?.isNonBuyerPayeeAllow ?: false

    /** Checks if witness is allowed for the property. */
    fun isWitnessAllow(): Boolean = property?.isWitnessAllow ?: false

    /** Initiates counter booking flow for a buyer with a property and launch. */
    fun initiateCounterBooking(buyer: BKBuyerModel?, property: Property?, propertyLaunch: PropertyLaunchModel?, mainActivity: AppCompatActivity) {
        // reset() clears the whole session first, so values from an earlier flow never leak in; a
        // null buyer leaves buyer null and buyerFound false.
        reset()
        if (buyer == null) {
            this.buyerFound = false
        } else {
            this.buyerFound = true
            this.buyer = buyer
        }
        this.units = ArrayList()
        this.selectedPaymentPlan = HashMap()
        this.brokerProfiles = ArrayList()
        this.property = property
        this.propertyLaunch = propertyLaunch
        // Company starts empty; updateCurrentCompany may fill it later, and formattedBuyerIds then
        // gives it rank 1.
        this.company = null
        val extraData = HashMap<String, Any>().apply {
            put("extra_asset_id_string", false)
        }
        // All initiate methods pass the same numeric argument to Destination; only the screen name
        // and the extra data differ.
        val destination = Destination("CB_UNIT_SELECTON", extraData, 1005)
        NavigationManager.getInstance()!!.navigateTo(destination, mainActivity)
    }

    /** Initiates unit update flow for an existing EOI. */
    fun initiateUpdateUnitForBooking(property: Property?, propertyLaunch: PropertyLaunchModel?, eoiID: Int?, mainActivity: AppCompatActivity) {
        // The EOI id is kept so the unit screen edits that EOI; this flow passes true for
        // extra_asset_id_string, while a new booking passes false.
        reset()
        this.property = property
        this.propertyLaunch = propertyLaunch
        this.selectedEOIID = eoiID

        val extraData = HashMap<String, Any>().apply {
            put("extra_asset_id_string", true)
        }
        val destination = Destination("CB_UNIT_SELECTON", extraData, 1005)
        NavigationManager.getInstance()!!.navigateTo(destination, mainActivity)
    }

    /** Initiates broker update flow for developer. */
    fun initiateUpdateBrokerForDeveloper(
        property: Property?, propertyLaunch: PropertyLaunchModel?, eoiID: Int?,
        eoiModelForBrokerUpdate: EOIModel?, brokers: ArrayList<BKAgent>?,
        saleId: Int, mainActivity: AppCompatActivity
    ) {
        // The EOI model and brokers stored here are what updateEOI and the formatted broker
        // getters read later; EXTRA_ASSET3 is set only in this developer flow.
        reset()
        this.property = property
        this.propertyLaunch = propertyLaunch
        this.selectedEOIID = eoiID
        this.selectedEOIModelForBrokerUpdate = eoiModelForBrokerUpdate
        this.brokerProfiles = brokers

        // saleId goes under EXTRA_ASSET2 so the agent screen can call
        // updateBrokersInSaleForDeveloper with it.
        val extraData = HashMap<String, Any>().apply {
            put("extra_asset_id_string", true)
            put("EXTRA_ASSET", false)
            put("EXTRA_ASSET2", saleId)
            put("EXTRA_ASSET3", true)
        }
        val destination = Destination("CB_AGENT_SELECTON", extraData, 1005)
        NavigationManager.getInstance()!!.navigateTo(destination, mainActivity)
    }

    /** Initiates broker update flow for booking. */
    fun initiateUpdateBrokerForBooking(
        property: Property?, propertyLaunch: PropertyLaunchModel?, eoiID: Int?,
        eoiModelForBrokerUpdate: EOIModel?, brokers: ArrayList<BKAgent>?,
        saleId: Int, mainActivity: AppCompatActivity
    ) {
        reset()
        this.property = property
        this.propertyLaunch = propertyLaunch
        this.selectedEOIID = eoiID
        this.selectedEOIModelForBrokerUpdate = eoiModelForBrokerUpdate
        this.brokerProfiles = brokers

        val extraData = HashMap<String, Any>().apply {
            put("extra_asset_id_string", true)
            put("EXTRA_ASSET", false)
            put("EXTRA_ASSET2", saleId)
        }
        val destination = Destination("CB_AGENT_SELECTON", extraData, 1005)
        NavigationManager.getInstance()!!.navigateTo(destination, mainActivity)
    }

    /** Initiates broker update flow for EOI with buyers. */
    fun initiateUpdateBrokerForEOI(
        property: Property?, propertyLaunch: PropertyLaunchModel?, eoiID: Int?,
        eoiModelForBrokerUpdate: EOIModel?, brokers: ArrayList<BKAgent>?,
        buyers: ArrayList<BKBuyerModel>?, mainActivity: AppCompatActivity
    ) {
        // Besides the brokers, this flow keeps the EOI's buyers for getBuyerForEOI and sets
        // EXTRA_ASSET to true, where the sale flows set it to false.
        reset()
        this.property = property
        this.propertyLaunch = propertyLaunch
        this.selectedEOIID = eoiID
        this.selectedEOIModelForBrokerUpdate = eoiModelForBrokerUpdate
        this.brokerProfiles = brokers
        this.buyersForEOI = buyers

        val extraData = HashMap<String, Any>().apply {
            put("extra_asset_id_string", true)
            put("EXTRA_ASSET", true)
        }
        val destination = Destination("CB_AGENT_SELECTON", extraData, 1005)
        NavigationManager.getInstance()!!.navigateTo(destination, mainActivity)
    }

    /** Initiates add discount flow for a unit. */
    fun initiateAddDiscountForUnit(property: Property?, propertyLaunch: PropertyLaunchModel?, eoiID: Int?, mainActivity: AppCompatActivity) {
        // Only the property, launch and EOI id are kept before the discount screen opens;
        // applyDiscounts and removeDiscount take the EOI and unit ids as arguments.
        reset()
        this.property = property
        this.propertyLaunch = propertyLaunch
        this.selectedEOIID = eoiID
        val extraData = HashMap<String, Any>().apply {
            put("extra_asset_id_string", true)
            put("EXTRA_ASSET", true)
        }
        val destination = Destination("CB_DISCOUNT_SELECTON", extraData, 1005)
        NavigationManager.getInstance()!!.navigateTo(destination, mainActivity)
    }

    /** Resets all booking flow state. */
    fun reset() {
        // Lists and maps are replaced with new empty ones rather than cleared, so any list a
        // caller still holds keeps its old contents.
        buyerFound = false
        buyer = null
        company = null
        units = ArrayList()
        selectedPaymentPlan = HashMap()
        paymentPlans = ArrayList()
        unitPriceSchedules = ArrayList()
        brokerProfiles = ArrayList()
        stackModel = ArrayList()
        selectedEOIID = null
        selectedEOIModelForBrokerUpdate = null
        propertyLaunch = null
        property = null
        buyersForEOI = null
        remarks = ""
    }

    /** Updates the stack model data. */
    fun updateStackData(stackModel: List<PropertyStackItem>?) {
        // A null argument keeps the previous stack data in place instead of clearing it.
        if (stackModel != null) {
            this.stackModel = stackModel
        }
    }

    /** Returns the stack model data. */
    val stackData: List<PropertyStackItem> get() = stackModel
}
