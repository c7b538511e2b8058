/*
 * Keeps the state of one visitor appointment being booked or edited in a single shared instance,
 * and turns that state into request parameters. Screens set a property with
 * initiateVisitorAppointment, then set the chosen day and time-slot models, add or remove brokers
 * and buyers, and mark slot keys as selected. The companion's createAppointment and
 * updateAppointment read that state through shared() and send it with RetrofitManager.
 * setVisitorAppointmentModel switches to edit mode: it loads an existing appointment and rebuilds
 * the broker and buyer lists from the loaded response. reset clears all state, while reStart keeps
 * the property, the slot map and the loaded response.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments

import androidx.appcompat.app.AppCompatActivity
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.enums.VisitorAppointmentStatusEnum
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.AppointmentDaysModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.AppointmentTimesModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentResponseData
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentsResponseModel
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager

/**
 * The private constructor means that shared() is the only way to get an instance, so every screen
 * works on the same selections.
 */
class VisitorAppointmentsManager private constructor() {
    companion object{
        private const val TAG = "VisitorAppointmentsManager"
        private var instance: VisitorAppointmentsManager? = null
        @JvmStatic
        fun shared(): VisitorAppointmentsManager? {
            // The first check skips the lock once the instance exists. The second check, inside
            // the lock, stops two threads that both saw null from each building an instance.
            if (instance == null) {
                synchronized(VisitorAppointmentsManager::class.java) {
                    if (instance == null) {
                        instance = VisitorAppointmentsManager()
                    }
                }
            }
            return instance
        }

        /**
         * Builds the form fields from the shared selections and posts them. start_date and
         * end_date join the slot's UTC date and its UTC start or end time with a single space.
         * When nothing is selected, table_no is empty.
         */
        fun createAppointment(iCallback: ICallback<VisitorAppointmentResponseData>) {
            val params: HashMap<String, String> = HashMap()
            val selectedTimeSlotModel = shared()?.selectedTimeModel
            val tableNo = if (selectedTimeSlotModel == null) {  "" } else { "${selectedTimeSlotModel.selectedSlot}" }
            params.put("table_no", tableNo)
            params.put("start_date", selectedTimeSlotModel?.utcDate + " " + selectedTimeSlotModel?.utcStartTimeStr)
            params.put("end_date", selectedTimeSlotModel?.utcDate + " " + selectedTimeSlotModel?.utcEndTimeStr)
            params.put("property_id", "${shared()?.getSelectedProperty()?.getId() ?: ""}")
            params.put("broker_user_ids", "${shared()?.getFormattedBrokerIds() ?: ""}")
            params.put("buyer_ids", "${shared()?.getFormattedBuyerIds() ?: ""}")
            // The status is always SCHEDULED, in both this call and updateAppointment.
            params.put("status", "${VisitorAppointmentStatusEnum.SCHEDULED.intVal}")
            RetrofitManager.getInstance()?.postVisitorAppointment(params, iCallback)
        }

        fun updateAppointment(iCallback: ICallback<VisitorAppointmentResponseData>) {
            val params: HashMap<String, String> = HashMap()
            val selectedTimeSlotModel = shared()?.selectedTimeModel
            val tableNo = if (selectedTimeSlotModel == null) {  "" } else { "${selectedTimeSlotModel.selectedSlot}" }
            params.put("table_no", tableNo)
            params.put("start_date", selectedTimeSlotModel?.utcDate + " " + selectedTimeSlotModel?.utcStartTimeStr)
            params.put("end_date", selectedTimeSlotModel?.utcDate + " " + selectedTimeSlotModel?.utcEndTimeStr)
            params.put("property_id", "${shared()?.getSelectedProperty()?.getId() ?: ""}")
            params.put("broker_user_ids", "${shared()?.getFormattedBrokerIds() ?: ""}")
            params.put("buyer_ids", "${shared()?.getFormattedBuyerIds() ?: ""}")
            params.put("status", "${VisitorAppointmentStatusEnum.SCHEDULED.intVal}")
            // Sends the same fields as createAppointment, but against the id of the appointment
            // loaded through setVisitorAppointmentModel.
            RetrofitManager.getInstance()?.updateVisitorAppointment(shared()?.visitorAppointmentModel?.id, params, iCallback)
        }
    }

    /**
     * Set only by initiateVisitorAppointment and cleared by reset. The team-lead check, the
     * appointment days, the slot times and the per-table limit are all read from it.
     */
    private var property: Property? = null
    private var selectedDayModel: AppointmentDaysModel? = null
    private var selectedTimeModel: AppointmentTimesModel? = null
    var visitorAppointmentsResponseModel: VisitorAppointmentsResponseModel? = null
    private var visitorAppointmentModel: VisitorAppointmentModel? = null
    /**
     * The JVM name keeps this property's getter from clashing with getBuyers().
     */
    @get:JvmName("buyersValue") @set:JvmName("buyersValue") var buyers: ArrayList<BKBuyerModel> = ArrayList()
    private var brokerProfiles: ArrayList<AgentModel> = ArrayList()
    /**
     * Holds a selected flag for each slot key. A key that was never set reads as false in
     * isSelectedSlot.
     */
    private var selectedSlots: HashMap<String, Boolean> = HashMap()

    fun getBuyers(): ArrayList<BKBuyerModel> { return buyers }

    fun getBrokers(): ArrayList<AgentModel> { return brokerProfiles }

    fun getSelectedSlots(): HashMap<String, Boolean> { return selectedSlots }

    fun updateBrokers(brokers: ArrayList<AgentModel>?) {
        brokerProfiles = brokers ?: ArrayList()
    }

    /**
     * Ignores null and skips a broker whose userId is already in the list, so each userId appears
     * at most once.
     */
    fun addBroker(broker: AgentModel?) {
        broker?.let { model ->
            var modelObj: AgentModel? = brokerProfiles.find { it.userId == model.userId }
            if (modelObj == null) {
                brokerProfiles.add(model)
            }
        }
    }

    /**
     * Removes every entry with the same userId, not just the first one.
     */
    fun removeBroker(broker: AgentModel) {
        broker?.let { model ->
            brokerProfiles.removeAll { it.userId == model.userId }
        }
    }

    fun isTeamLead(): Boolean {
        return property?.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type
    }

    fun addBuyer(buyer: BKBuyerModel) {
        var buyerObj: BKBuyerModel? = buyers.find { it.id == buyer.id}
        if(buyerObj == null) {
            buyers.add(buyer)
        }
    }

    fun removeBuyer(buyer: BKBuyerModel) {
        buyers.removeAll { it.id == buyer.id }
    }

    /**
     * Returns a new empty Property when none is set, so callers never receive null.
     */
    fun getSelectedProperty(): Property { return property ?: Property() }

    fun getAppointmentDays(): ArrayList<AppointmentDaysModel> {
        return property?.visitorAppointmentSettingsModel?.getAppointmentDays() ?: ArrayList()
    }

    fun getAppointmentTimeSlots(utcDate: String): ArrayList<AppointmentTimesModel> {
        return property?.visitorAppointmentSettingsModel?.getSlotTimes(utcDate) ?: ArrayList()
    }

    fun isSelectedSlot(key: String): Boolean {
        return selectedSlots[key] ?: false
    }

    fun updateSelectedSlot(key: String, value: Boolean) {
        selectedSlots[key] = value
    }

    /**
     * Joins the buyer ids with commas and no spaces. For example, ids 4 and 9 give "4,9", and an
     * empty list gives an empty string.
     */
    fun getFormattedBuyerIds(): String {
        var buyerIds = StringBuilder()
        for (item in buyers) {
            if (buyerIds.isEmpty())
                buyerIds.append(item.id.toString())
            else
                buyerIds.append(",${item.id}")
        }
        return buyerIds.toString()
    }

    /**
     * Uses the same comma format as getFormattedBuyerIds, but joins each broker's userId.
     */
    fun getFormattedBrokerIds(): String {
        var brokerIds = StringBuilder()
        for (item in brokerProfiles) {
            if (brokerIds.isEmpty())
                brokerIds.append(item.userId)
            else
                brokerIds.append(",${item.userId}")
        }
        return brokerIds.toString()
    }

    /**
     * Counts only SCHEDULED appointments whose UTC date equals utcDate. Returns 0 when no response
     * has been loaded.
     */
    fun alreadyBookSlotsCount(utcDate: String): Int {
        val visitorAppointments = visitorAppointmentsResponseModel?.visitorAppointments ?: return 0
        var slotCount = 0
        for (item in visitorAppointments) {
            if (item.statusEnum == VisitorAppointmentStatusEnum.SCHEDULED && item.UTCDateOnly == utcDate)
                slotCount += 1
        }
        return slotCount
    }

    fun getDateTimeString(): String {
        // Produces the local day, a dash, then the start and end times joined by the app's
        // localized "to" string.
        return "${selectedDayModel?.localDateStr} - ${selectedTimeModel?.localStartTimeStr} ${
            EvleniaApplication.getsInstance().getString(
            R.string.to)} ${selectedTimeModel?.localEndTimeStr}"
    }

    fun isEditSlot(key: String): Boolean {
        // The key that matches is the appointment's startDate followed directly by its tableNo,
        // with no separator. Slot keys must be built the same way for the slot being edited to be
        // recognised.
        return (visitorAppointmentModel?.startDate + visitorAppointmentModel?.tableNo) == key
    }

    //MARK: Helper Methods
    fun initiateVisitorAppointment(
        property: Property?,
        mainActivity: AppCompatActivity,
    ) {
        // reset runs first, so nothing from an earlier property carries over before the new one is
        // stored.
        reset()
        brokerProfiles = ArrayList()
        this.property = property
    }

    /**
     * Clears the property and the loaded response as well. After this call, getSelectedProperty
     * returns an empty Property until initiateVisitorAppointment runs again.
     */
    fun reset() {
        buyers = ArrayList()
        brokerProfiles = ArrayList()
        property = null
        selectedSlots = HashMap()

        selectedDayModel = null
        selectedTimeModel = null
        visitorAppointmentsResponseModel = null
        visitorAppointmentModel = null
    }

    /**
     * Clears the people and the day and time choices, but keeps the property, selectedSlots and
     * visitorAppointmentsResponseModel. This lets another appointment of the same property be
     * loaded.
     */
    fun reStart() {
        buyers = ArrayList()
        brokerProfiles = ArrayList()
        selectedDayModel = null
        selectedTimeModel = null
        visitorAppointmentModel = null
    }

    fun getSelectedSlot(): String {
        // Returns the time model's selectedSlot as text, or an empty string when no slot is
        // chosen.
        return selectedTimeModel?.let { it.selectedSlot.toString() } ?: ""
    }

    fun setSelectedTimeSlotModel(timeModel: AppointmentTimesModel) {
        selectedTimeModel = timeModel
    }

    fun setSelectedDayModel(daysModel: AppointmentDaysModel) {
        selectedDayModel = daysModel
    }

    fun getSelectedLocalDate(): String? {
        return selectedDayModel?.localDateStr
    }

    fun setVisitorAppointmentModel(visitorAppointmentModel: VisitorAppointmentModel, visitorAppointmentsResponseModel: VisitorAppointmentsResponseModel?) {
        // reStart empties the lists first, so the rebuilt brokers and buyers are not mixed with
        // earlier selections.
        reStart()
        this.visitorAppointmentModel = visitorAppointmentModel

        val brokerProfileIds = visitorAppointmentModel?.brokerUserIds
        brokerProfileIds?.let { brokerIDs ->
            for (id in brokerIDs) {
                // A broker id with no matching user in the response is skipped silently. Brokers
                // are added in the order of the appointment's id list.
                val userProfileObj = visitorAppointmentsResponseModel?.users?.find { it.id == id }
                userProfileObj?.let {
                    // Wraps the user so the entry matches by userId in addBroker and removeBroker,
                    // like the brokers added elsewhere.
                    val agentModel = AgentModel()
                    agentModel.user = it
                    agentModel.userId = it.id
                    brokerProfiles.add(agentModel)
                }
            }
        }

        val buyerProfileIds = visitorAppointmentModel?.buyerIds
        buyerProfileIds?.let { buyerIDs ->
            for (id in buyerIDs) {
                // Buyers are taken from the response as they are. An id with no matching buyer is
                // dropped.
                val buyerModel = visitorAppointmentsResponseModel?.buyers?.find { it.id == id }
                buyerModel?.let { buyers.add(buyerModel) }
            }
        }
    }

    fun getSelectedUTCDate(): String? {
        return selectedDayModel?.utcDateStr
    }

    fun isSelectedDay(utcDateStr: String): Boolean {
        // Compares against the loaded appointment's UTC date, so this is false in create mode when
        // no appointment is loaded.
        return visitorAppointmentModel?.UTCDateOnly == utcDateStr
    }

    fun isEditCase(): Boolean {
        return visitorAppointmentModel != null
    }

    fun isMoreAgentBuyerAllowed(): Boolean {
        // Brokers and buyers share the per-table limit. For example, 2 brokers and 1 buyer with a
        // limit of 4 gives 3 < 4, so true. With no settings the limit is 0, so the result is
        // always false.
        return (brokerProfiles.size + buyers.size) < (property?.visitorAppointmentSettingsModel?.numberOfPersonsPerTable ?: 0)
    }

    // Callers read these both as properties and through the functions above; the properties keep
    // JVM names of their own so the two forms don't clash.
    @get:JvmName("brokersValue") val brokers: ArrayList<AgentModel> get() = getBrokers()
    @get:JvmName("selectedPropertyValue") val selectedProperty: Property get() = getSelectedProperty()
    @get:JvmName("appointmentDaysValue") val appointmentDays: ArrayList<AppointmentDaysModel> get() = getAppointmentDays()
    @get:JvmName("dateTimeStringValue") val dateTimeString: String get() = getDateTimeString()
    @get:JvmName("selectedSlotValue") val selectedSlot: String get() = getSelectedSlot()
    @get:JvmName("selectedLocalDateValue") val selectedLocalDate: String? get() = getSelectedLocalDate()
    @get:JvmName("selectedUTCDateValue") val selectedUTCDate: String? get() = getSelectedUTCDate()
    @get:JvmName("isEditCaseValue") val isEditCase: Boolean get() = isEditCase()
    @get:JvmName("isMoreAgentBuyerAllowedValue") val isMoreAgentBuyerAllowed: Boolean get() = isMoreAgentBuyerAllowed()
}
