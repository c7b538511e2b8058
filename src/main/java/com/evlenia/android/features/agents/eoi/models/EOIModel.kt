/*
 * Holds an expression-of-interest record that Gson binds from server JSON, covering buyers,
 * brokers, units, documents, payment plans, AML scans and status. Some fields arrive as raw text
 * and are decoded only when read: unit selections are JSON arrays of integer arrays, and
 * timestamps are reformatted for display. Helper getters flatten the nested broker and buyer lists
 * into id lists and check whether the logged-in user is among the brokers. deepCopy returns a
 * detached copy by serializing the whole object to JSON and parsing it back.
 */
package com.evlenia.android.features.agents.eoi.models

import android.util.Log

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanModel
import com.evlenia.android.features.booking.otheramlcftentries.models.OtherAMLCFTEntityModel
import com.evlenia.android.features.dms.developerLiveStackView.models.BKSaleHistoryModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.models.DuplicateEOIModel
import com.evlenia.android.models.EOIDiscountsModel
import com.evlenia.android.util.Util

import java.io.Serializable

/**
 * Every property has an initializer, so Kotlin gives the class a no-argument constructor, and Gson
 * leaves defaults of 0, false or null for any key missing from the JSON.
 */
class EOIModel : Serializable {

    @Expose
    @SerializedName("id")
    var id: Int = 0

    /**
     * Gson reads this from either application_date or creation_date, but always writes it back as
     * application_date.
     */
    @Expose
    @SerializedName("application_date", alternate = ["creation_date"])
    var application_date: String? = null

    @Expose
    @SerializedName("eoi_discounts")
    var eoiDiscounts: List<EOIDiscountsModel>? = null

    @Expose
    @SerializedName("duplicate_eois")
    var duplicateEois: List<DuplicateEOIModel>? = null

    @Expose
    @SerializedName("queue_no")
    var queueNo: Int? = null

    @Expose
    @SerializedName("barcode_image")
    var barcodeImage: String? = null

    @Expose
    @SerializedName("purchase_mode")
    var purchaseMode: Int = 0

    @Expose
    @SerializedName("lawyers")
    var lawyers: List<BKLawyerModel>? = null

    @Expose
    @SerializedName("agency_id")
    var agencyId: Int? = null

    @Expose
    @SerializedName("occupiers")
    var occupiers: ArrayList<BkOccupierModel>? = null

    @Expose
    @SerializedName("household_type")
    var householdType: Int? = null

    @Expose
    @SerializedName("declared_household_type")
    var declaredHouseholdType: Int? = null

    @Expose
    @SerializedName("documents")
    var documents: ArrayList<BKDocument>? = null

    @Expose
    @SerializedName("question_answers")
    var questionAnswer: ArrayList<BKQuestionAnswerModel>? = null

    @Expose
    @SerializedName("buyers")
    var buyers: ArrayList<BKBuyerModel>? = null

    @Expose
    @SerializedName("buyers_verified")
    var buyersVerified: Boolean = false

    @Expose
    @SerializedName("non_buyer_payees")
    var nonBuyerPayees: ArrayList<BKBuyerModel>? = null


    @Expose
    @SerializedName("beneficiaries")
    var beneficiaries: ArrayList<BeneficiaryModel>? = null

    @Expose
    @SerializedName("brokers")
    var brokers: ArrayList<BKAgent>? = null

    @Expose
    @SerializedName("witnesses")
    var witnesses: ArrayList<BKBuyerModel>? = null

    @Expose
    @SerializedName("families")
    var families: ArrayList<BKFamiliesModel>? = null

    @Expose
    @SerializedName("eoi_units")
    var eoiUnits: ArrayList<EOIUnitModel>? = null

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null

    @Expose
    @SerializedName("status")
    var eoiStatus: EOIStatus? = null

    @Expose
    @SerializedName("property_id")
    var propertyId: Int = 0

    @Expose
    @SerializedName("property_launch_id")
    var propertyLaunchId: Int = 0

    @Expose
    @SerializedName("property_launch")
    var propertyLaunch: PropertyLaunchModel? = null

    @Expose
    @SerializedName("ext_no")
    var extNo: String? = null

    @Expose
    @SerializedName("eoi_no")
    var eoiNo: String? = null


    @Expose
    @SerializedName("history")
    var history: ArrayList<BKSaleHistoryModel>? = null

    @Expose
    @SerializedName("remarks")
    var remarks: String? = null

    @Expose
    @SerializedName("running_cheque")
    var runningCheque: Boolean = false

    @Expose
    @SerializedName("property")
    var property: Property? = null

    @Expose
    @SerializedName("race")
    var race: String? = null

    /**
     * Stores a JSON array of integer arrays as text, decoded by getUnitIds; selectedUnits below is
     * decoded the same way by getSelectedUnitIds.
     */
    @Expose
    @SerializedName("units")
    var units: String? = null

    @Expose
    @SerializedName("selected_units")
    var selectedUnits: String? = null

    @Expose
    @SerializedName("payment_plans")
    var paymentPlans: ArrayList<PaymentPlanModel>? = null

    @Expose
    @SerializedName("marketing_scheme")
    var marketingScheme: Int? = null

    @Expose
    @SerializedName("eligibility_scheme")
    var eligibilityScheme: Int? = null

    @Expose
    @SerializedName("latest_aml_scans_created_date")
    var latestAmlScansCreatedDate: String? = null

    @Expose
    @SerializedName("aml_scans")
    var amlScans: ArrayList<AMLScanModel>? = null

    @Expose
    @SerializedName("aml_scan_other_entities")
    var otherAMLCFTEntities: ArrayList<OtherAMLCFTEntityModel>? = null

    @Expose
    @SerializedName("sale_statuses")
    var saleStatuses:ArrayList<SaleStatusInEOIModel>? = null

    /**
     * Gson binds the instruments key here, so the field is null when that key is absent or null;
     * other code goes through instruments instead.
     */
    @Expose
    @SerializedName("instruments")
    private var instrumentsArray: ArrayList<BKInstrument>? = null

    var instruments: ArrayList<BKInstrument>
        get() {
            // Storing the new list, rather than returning a throwaway one, means items callers add
            // to the returned list stay in the model and are serialized with it.
            if (instrumentsArray == null) {
                instrumentsArray = ArrayList()
            }
            return instrumentsArray ?: ArrayList<BKInstrument>().also { instrumentsArray = it }
        }
        set(bkInstruments) {
            this.instrumentsArray = bkInstruments
        }

    @Expose
    @SerializedName("official_address_buyer_id")
    var officialAddressBuyerId: Int = 0

    @Expose
    @SerializedName("type")
    var type: Int = 0

    @Expose
    @SerializedName("calculated_agency_id")
    var calculatedAgencyId: Int? = null


    /**
     * A null status counts as not viewable, and so does every status other than these two.
     */
    val isAvailableToView: Boolean
        get() = eoiStatus == EOIStatus.SUBMITTED || eoiStatus == EOIStatus.VERIFIED

    /**
     * Returns the buyers' ids in list order, or an empty list when buyers is null; each read
     * builds a fresh list.
     */
    val existingBuyersIds: ArrayList<Int>
        get() {
            val idsList = ArrayList<Int>()

            // Agrega los IDs de otros compradores
            buyers?.let { buyersList ->
                for (buyer in buyersList) {
                    idsList.add(buyer.id)
                }
            }
            return idsList
        }

    // Callers read these both as properties and as functions; the properties keep JVM names of
    // their own so the two forms don't clash.
    @get:JvmName("unitIdsValue") val unitIds: ArrayList<ArrayList<Int>> get() = getUnitIds()
    @get:JvmName("brokersIdsOnlyValue") val brokersIdsOnly: ArrayList<Int> get() = getBrokersIdsOnly()
    @get:JvmName("applicationDateValue") val applicationDate: String? get() = getApplicationDate()
    @get:JvmName("isUserCurrentBrokerValue") val isUserCurrentBroker: Boolean get() = isUserCurrentBroker()

    /**
     * Parses selectedUnits into a list of integer lists, so text such as [[12,3],[14,5]] gives two
     * inner lists.
     */
    fun getSelectedUnitIds(): ArrayList<ArrayList<Int>> {
        val json = this.selectedUnits
        return try {
            val gson = Gson()
            val turnsType = object : TypeToken<ArrayList<ArrayList<Int>>>() {}.type
            // A null string makes fromJson return null, which the elvis turns into an empty list;
            // malformed text throws instead and is caught below.
            val result = gson.fromJson<ArrayList<ArrayList<Int>>>(json, turnsType)
            result ?: ArrayList()
        } catch (e: Exception) {
            Log.d("EOIModel", "selected units pars excep", e)
            ArrayList()
        }
    }

    fun getUnitIds(): ArrayList<ArrayList<Int>> {
        val json = this.units
        return try {
            val gson = Gson()
            val turnsType = object : TypeToken<ArrayList<ArrayList<Int>>>() {}.type
            val result = gson.fromJson<ArrayList<ArrayList<Int>>>(json, turnsType)
            result ?: ArrayList()
        } catch (e: Exception) {
            Log.d("EOIModel", "selected units pars excep", e)
            ArrayList()
        }
    }

    /**
     * Produces one [brokerUserId, brokerRole] pair per broker, so user 7 with role 2 gives [7, 2];
     * null brokers gives an empty list.
     */
    fun getBrokersIds(): ArrayList<ArrayList<Int>> {
        brokers?:return ArrayList()
        brokers?.let {
            val ids = ArrayList<ArrayList<Int>>()
            for (broker in it) {
                ids.add(arrayListOf( broker.brokerUserId, broker.brokerRole))
            }
            return ids
        }
        return ArrayList()
    }

    /**
     * Like getBrokersIds but keeps only the user ids, so brokers 7 and 9 give [7, 9].
     */
    fun getBrokersIdsOnly(): ArrayList<Int> {
        brokers?:return ArrayList()
        brokers?.let {
            val ids = ArrayList<Int>()
            for (broker in it) {
                ids.add(broker.brokerUserId)
            }
            return  ids
        }
        return  ArrayList()
    }

    /**
     * Reformats updatedAt from yyyy-MM-dd HH:mm:ss to MMM dd, yyyy; returns null when updatedAt is
     * null.
     */
    fun getSubmittedDate(): String? {
      return updatedAt?.let {
          return Util.getDate(it,"yyyy-MM-dd HH:mm:ss","MMM dd, yyyy")
      }
    }

    fun getApplicationDate(): String? {
       // Once application_date is set, its formatted result is returned even if formatting yields
       // null, and createdAt is then never consulted.
       application_date?.let {
           return Util.getDate(it,"yyyy-MM-dd HH:mm:ss","MMM dd, yyyy")
       }
        return createdAt?.let { Util.getDate(it,"yyyy-MM-dd HH:mm:ss","MMM dd, yyyy") }
    }

    /**
     * The copy shares no references with the original, but any field Gson can't serialize or
     * rebuild won't survive the round trip.
     */
    fun deepCopy(): EOIModel {
        val json = Gson().toJson(this)
        return Gson().fromJson(json,EOIModel::class.java)
    }

    /**
     * Returns the unitId of the first EOI unit, or null when eoiUnits is null or empty.
     */
    fun getUnitIdFromEOIUnit(): Int? {
        eoiUnits?:return null
        return if (eoiUnits?.isNotEmpty() == true) {
             eoiUnits!![0].unitId
        } else {
            null
        }
    }

    /**
     * True when any broker's brokerUserId matches the id of the user held by LoginManager.
     */
    fun isUserCurrentBroker(): Boolean {
        this.brokers?.let {
            for (broker in it) {
                // With no logged-in user this check is skipped for every broker, so the method
                // returns false.
                LoginManager.getInstance()?.userModel?.let {
                    if (broker.brokerUserId == it.id) {
                        return true
                    }
                }

            }
        }
        return false
    }

}
