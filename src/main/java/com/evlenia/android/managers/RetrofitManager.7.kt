package com.evlenia.android.managers

import com.google.gson.JsonObject
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.api.services.IWebservices
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.models.DevSaleNonBuyerPayeeResponseModel
import com.evlenia.android.features.booking.base.models.DevSaleOccupierResponseModel
import com.evlenia.android.features.booking.base.models.DevSaleWitnessesResponseModel
import com.evlenia.android.features.dms.developerApplications.models.GenerateOTPResponseModel
import com.evlenia.android.features.dms.developerApplications.models.SaleCommissionsResponseDataModel
import com.evlenia.android.features.dms.developerApplications.models.SaleEmailDetailsResponseDataModel
import com.evlenia.android.features.dms.developerDashboard.models.DeveloperPropertyGDVResponseModel
import com.evlenia.android.features.dms.developerLiveStackView.models.DevSaleGroupByStatusUnitsDataModel
import com.evlenia.android.features.dms.developerLiveStackView.models.DevSaleStatisticsDataModel
import com.evlenia.android.models.DeveloperPropertyDiscountListResponseModel
import com.evlenia.android.models.DeveloperPropertyDiscountResponseModel
import com.evlenia.android.models.PropertyCommissionsResponseDataModel
import com.evlenia.android.models.UnitPriceScheduleResponseModel
import java.util.HashMap
import java.util.TimeZone

/**
 * The constructor is private, so instances can only be created from inside this class.
 */
class RetrofitManager private constructor() {
    /**
     * Stays null until assigned. Methods using !! throw a NullPointerException while it is null.
     * Methods using ?. quietly skip the request, and their callback is never invoked.
     */
    private var mApiService: IWebservices? = null

    // --------------------------------------- FOR PROPERTICS APIs -------------------------

    fun getDeveloperPropertyGDV(propertyId: Int?, gstInclusive: Boolean, callback: ICallback<DeveloperPropertyGDVResponseModel>) {
        // The string passed to defaultCallback names the request, and the response is routed to
        // the caller's callback.
        mApiService!!.getDeveloperPropertyGDV(propertyId, gstInclusive).enqueue(defaultCallback("getDeveloperPropertyGDV", callback))
    }

    fun getDeveloperPropertyStatistics(propertyId: Int?, gstInclusive: Boolean, callback: ICallback<DevSaleStatisticsDataModel>) {
        mApiService!!.getDeveloperPropertyStatistics(propertyId, gstInclusive).enqueue(defaultCallback("getDeveloperPropertyStatistics", callback))
    }

    fun getDeveloperPropertySalesGroupByStatusUnits(propertyId: Int?, name: String?, callback: ICallback<DevSaleGroupByStatusUnitsDataModel>) {
        mApiService!!.getDeveloperPropertySalesGroupByStatusUnits(propertyId, name).enqueue(defaultCallback("getDeveloperPropertySalesGroupByStatusUnits", callback))
    }

    /**
     * The params map goes out as it is. Nothing is added to it or removed from it here.
     */
    fun getDeveloperPropertyUnits(propertyId: Int?, params: HashMap<String, String>, callback: ICallback<PropertyUnitListingResponseModel>) {
        mApiService!!.getDeveloperPropertyUnits(propertyId, params).enqueue(defaultCallback("getDeveloperPropertyUnits", callback))
    }

    /**
     * The map allows null values. How null entries are sent is decided by the IWebservices
     * declaration.
     */
    fun getDeveloperPropertyUnitPriceSchedules(propertyId: Int?, params: HashMap<String, String?>, callback: ICallback<UnitPriceScheduleResponseModel>) {
        mApiService!!.getDeveloperPropertyUnitPriceSchedules(propertyId, params).enqueue(defaultCallback("getDeveloperPropertyUnitPriceSchedules", callback))
    }

    // --------------------------------------- FOR Commissions APIs -------------------------

    fun getDeveloperPropertyCommissions(propertyId: Int?, queryMap: HashMap<String, String?>, callback: ICallback<PropertyCommissionsResponseDataModel>) {
        // queryMap is handed on as it is, and null values are allowed.
        mApiService!!.getDeveloperPropertyCommissions(propertyId, queryMap).enqueue(defaultCallback("getDeveloperPropertyCommissions", callback))
    }

    fun getDeveloperSaleCommissions(saleId: Int?, queryMap: HashMap<String, String?>, callback: ICallback<SaleCommissionsResponseDataModel>) {
        mApiService!!.getDeveloperSaleCommissions(saleId, queryMap).enqueue(defaultCallback("getDeveloperSaleCommissions", callback))
    }


    /**
     * This saves a new commission on the sale. The result comes back as raw JSON.
     */
    fun saveDeveloperSaleCommission(saleId: Int?, queryMap: HashMap<String, String?>, callback: ICallback<JsonObject>) {
        mApiService!!.saveDeveloperSaleCommission(saleId, queryMap).enqueue(defaultCallback("saveDeveloperSaleCommission", callback))
    }

    /**
     * Both saleId and commissionId name the record that gets changed.
     */
    fun updateDeveloperSaleCommission(saleId: Int?, commissionId: Int?, queryMap: HashMap<String, String?>, callback: ICallback<JsonObject>) {
        mApiService!!.updateDeveloperSaleCommission(saleId, commissionId, queryMap).enqueue(defaultCallback("updateDeveloperSaleCommission", callback))
    }
    /**
     * The map is passed along with the delete as it is.
     */
    fun deleteDeveloperSaleCommission(saleId: Int?, commissionId: Int?, queryMap: HashMap<String, String?>, callback: ICallback<JsonObject>) {
        mApiService!!.deleteDeveloperSaleCommission(saleId, commissionId, queryMap).enqueue(defaultCallback("deleteDeveloperSaleCommission", callback))
    }
    // ============================= Update sale status =============================
    fun returnDevSale(saleId: Int?, queryMap: Map<String, String?>, iCallback: ICallback<JsonObject>) {
        // This takes a read-only Map rather than a HashMap, so callers can pass mapOf(...).
        mApiService!!.returnDevSale(saleId, queryMap).enqueue(defaultCallback("returnDevSale", iCallback))
    }

    // --------------------------------------- Developer Sale OTP APIs -------------------------

    // =============================Update Sale Status=============================
    fun updateDevSaleStatus(saleId: Int?, queryMap: Map<String, String?>, iCallback: ICallback<JsonObject>) {
        // This takes a read-only Map, the same as returnDevSale.
        mApiService!!.updateDevSaleStatus(saleId, queryMap).enqueue(defaultCallback("updateDevSaleStatus", iCallback))
    }

    fun generateOTP(saleId: Int?, sendEmail: Boolean, otpDate: String?, documentId : Int?, regenerate: Boolean, callback: ICallback<GenerateOTPResponseModel>) {
        val postMap = HashMap<String, String>()
        // Boolean.toString() gives "true" or "false", which is the form the form map carries.
        postMap["send_email"] = sendEmail.toString()
        // The otp_date key is left out when the value is null or empty, so the server sees no date
        // at all rather than a blank one.
        if (otpDate != null && otpDate.isNotEmpty()) postMap["otp_date"] = otpDate
        // A document ID of 0 is treated like null, and the key is not sent.
        if (documentId != null && documentId != 0) postMap["document"] = documentId.toString()
        postMap["regenerate"] = regenerate.toString()
        // This sends the device's default zone ID, such as "Europe/London", so the server reads
        // otp_date in the user's local zone. It is the only request here that adds a timezone.
        postMap["timezone"] = TimeZone.getDefault().id

        mApiService!!.generateOTP(saleId, postMap).enqueue(defaultCallback("generateOTP", callback))
    }

    fun generateSPA(saleId: Int?, sendEmail: Boolean, otpDate: String?, documentId : Int?, developerUserIds : ArrayList<Int>, regenerate: Boolean, callback: ICallback<GenerateOTPResponseModel>) {
        val postMap = HashMap<String, String>()
        postMap["send_email"] = sendEmail.toString()
        // Same rules as in generateOTP: a null or empty date and a null or zero document are not
        // sent.
        if (otpDate != null && otpDate.isNotEmpty()) postMap["otp_date"] = otpDate
        if (documentId != null && documentId != 0) postMap["document"] = documentId.toString()
        // IDs are joined without spaces, so [3, 7, 12] becomes "3,7,12". An empty list leaves the
        // key out entirely.
        if (developerUserIds.isNotEmpty()) postMap["developer_user_id"] = developerUserIds.joinToString(",") // Comma separated user IDs
        postMap["regenerate"] = regenerate.toString()

        mApiService!!.generateSPA(saleId, postMap).enqueue(defaultCallback("generateSPA", callback))
    }

    /**
     * There is no body or query, only the sale ID.
     */
    fun reGenerateAML(saleId: Int?, callback: ICallback<JsonObject>) {
        mApiService!!.reGenerateAML(saleId).enqueue(defaultCallback("reGenerateAML", callback))
    }

    /**
     * The response is parsed as a BKSaleAsset rather than raw JSON.
     */
    fun reGenerateBuyerParticulars(saleId: Int?, callback: ICallback<BKSaleAsset>) {
        mApiService!!.reGenerateBuyerParticulars(saleId).enqueue(defaultCallback("reGenerateBuyerParticulars", callback))
    }



    // =============================Update Sale Fields=============================
    fun updateSaleFields(saleId: Int?, params: HashMap<String, String>, callback: ICallback<BKSalesDataModel>) {
        // params is forwarded unchanged. The updated sale comes back as BKSalesDataModel.
        mApiService!!.updateSaleFields(saleId, params).enqueue(defaultCallback("updateSaleFields", callback))
    }

    // =============================Update Sale Price=============================
    fun updateSalePrice(saleId: Int?, params: HashMap<String, String>, callback: ICallback<BKSalesDataModel>) {
        // This follows the same pattern as updateSaleFields, but uses the price endpoint.
        mApiService!!.updateSalePrice(saleId, params).enqueue(defaultCallback("updateSalePrice", callback))
    }

    // =============================Get Sale Email Details=============================
    fun getSaleEmailDetails(saleId: Int?, callback: ICallback<SaleEmailDetailsResponseDataModel>) {
        mApiService!!.getSaleEmailDetails(saleId).enqueue(defaultCallback("getSaleEmailDetails", callback))
    }
    /**
     * The map allows null values and is forwarded unchanged.
     */
    fun sendSaleEmailDetails(saleId: Int?, params: HashMap<String, String?>, callback: ICallback<JsonObject>) {
        mApiService!!.sendSaleEmailDetails(saleId, params).enqueue(defaultCallback("sendSaleEmailDetails", callback))
    }

    fun acquireLock(saleId: Int?, lockType: Int?, callback: ICallback<JsonObject>, isOnlyLogoutAlert: Boolean = true) {
        // isOnlyLogoutAlert is passed straight to defaultCallback. It defaults to true when the
        // caller omits it.
        mApiService!!.acquireLock(saleId, lockType).enqueue(defaultCallback("acquireLock", callback, isOnlyLogoutAlert))
    }

    fun pingLock(saleId: Int?, lockType: Int?, callback: ICallback<JsonObject>, isOnlyLogoutAlert: Boolean = true) {
        // This uses the same saleId/lockType pair and flag handling as acquireLock.
        mApiService!!.pingLock(saleId, lockType).enqueue(defaultCallback("pingLock", callback, isOnlyLogoutAlert))
    }



   // --------------------------------------- FOR Owner APIs -------------------------
    fun getDeveloperSalesOccupiers(saleId: Int?, iCallback: ICallback<DevSaleOccupierResponseModel>) {
        // The request goes out with an empty query map, so no related records are asked for.
        val queryMap = HashMap<String,String>()
        mApiService?.getDeveloperSalesOccupiers(saleId=saleId, queryMap=queryMap)?.enqueue(defaultCallback("getDeveloperSalesOccupiers",iCallback))
    }


    fun getDeveloperSaleNonBuyerPayees(saleId: Int?, iCallback: ICallback<DevSaleNonBuyerPayeeResponseModel>) {
        val queryMap = HashMap<String, String>()
        // This list names the related records the server should embed with each payee. It is
        // joined with commas and has no spaces.
        queryMap["include"] = "individual,company,primary_address,mailing_address,email_contact,phone1_contact,phone2_contact,documents"
        mApiService?.getDeveloperSaleNonBuyerPayees(saleId, queryMap)?.enqueue(defaultCallback("getDeveloperSaleNonBuyerPayees", iCallback))
    }

    fun getDeveloperSaleWitnesses(saleId: Int?, iCallback: ICallback<DevSaleWitnessesResponseModel>) {
        val queryMap = HashMap<String, String>()
        // This uses the same include list as the non-buyer payees request, so both responses carry
        // the same related records.
        queryMap["include"] = "individual,company,primary_address,mailing_address,email_contact,phone1_contact,phone2_contact,documents"
        mApiService?.getDeveloperSaleWitnesses(saleId, queryMap)?.enqueue(defaultCallback("getDeveloperSaleWitnesses", iCallback))
    }

    /******Discount*****/

    fun getDeveloperPropertyDiscounts(propertyId: Int, params: HashMap<String, String>, iCallback: ICallback<DeveloperPropertyDiscountListResponseModel>) {
        // This writes into the caller's map, replacing any include or send_total_count the caller
        // set. A map reused across calls keeps these entries.
        params["include"] = "property_discount_codes, users"
        // This asks the server to return the total row count along with the current page.
        params["send_total_count"] = "true"
        mApiService?.getDeveloperPropertyDiscounts(propertyId, params)?.enqueue(defaultCallback("getDeveloperPropertyDiscounts", iCallback))
    }

    fun postDeveloperPropertyDiscount(propertyId: Int, params: HashMap<String, String>, iCallback: ICallback<DeveloperPropertyDiscountResponseModel>){
        // This overwrites any include value in the caller's map, and the change remains visible to
        // the caller afterwards.
        params["include"] = "property_discount_codes"
        mApiService?.postDeveloperPropertyDiscount(propertyId, params)?.enqueue(defaultCallback("postDeveloperPropertyDiscounts", iCallback))
    }

    fun updateDeveloperPropertyDiscount(propertyId: Int, discountId: Int, params: HashMap<String, String>, iCallback: ICallback<DeveloperPropertyDiscountResponseModel>) {

            // If no login token is available, the api_token key is still sent, just with no value.
            val userAuthid = LoginManager.getInstance()?.authModel?.apiToken ?: ""
            // These entries are written into the caller's map, so after the call the caller's
            // HashMap still holds the token and device ID.
            params["api_token"] = userAuthid
            params["device_uuid"] = LoginManager.getDeviceId()
            params["include"] = "property_discount_codes"
        mApiService?.updateDeveloperPropertyDiscount(propertyId, discountId, params)?.enqueue(defaultCallback("updateDeveloperPropertyDiscounts", iCallback))
    }

    fun deleteDeveloperPropertyDiscount(propertyId: Int, discountId: Int, iCallback: ICallback<JsonObject>) {
        // There are no parameters beyond the two IDs. The result comes back as raw JSON.
        mApiService?.deleteDeveloperPropertyDiscount(propertyId, discountId)?.enqueue(defaultCallback("deleteDeveloperPropertyDiscount", iCallback))
    }

    fun generateDeveloperPropertyDiscountCodes(propertyId: Int, discountId: Int, params: HashMap<String, String>, iCallback: ICallback<DeveloperPropertyDiscountResponseModel>) {
        // This writes into the caller's map the same way as postDeveloperPropertyDiscount does.
        params["include"] = "property_discount_codes"
        mApiService?.generateDeveloperPropertyDiscountCodes(propertyId, discountId, params)?.enqueue(defaultCallback("generateDeveloperPropertyDiscountCodes", iCallback))
    }

}
