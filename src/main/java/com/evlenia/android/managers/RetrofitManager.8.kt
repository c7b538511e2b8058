package com.evlenia.android.managers

import android.text.TextUtils
import com.google.gson.JsonObject
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.services.IWebservices
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.teamIC.models.EOICountResponseModel
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverAppointmentListResponseModel

/**
 * Builds query maps for the EOI, sales and key-handover endpoints and enqueues each call
 * asynchronously, so results arrive only through the supplied callback.
 */
class RetrofitManager {

    /**
     * Nothing shown assigns this field; the methods that dereference it with !! throw if it is
     * still null, while the key-handover and discount-code methods silently skip the request
     * instead.
     */
    private var mApiService: IWebservices? = null

    fun getSales(offset: Int, limit: Int, totalCount: Int, propertyLaunchId: Int, propertyId: Int, status: String?, iCallback: ICallback<BKSalesDataModel>, orderBy: String? = null, searchText: String? = null) {
        val map = HashMap<String, String>()
        map["offset"] = offset.toString()
        map["limit"] = limit.toString()
        map["send_total_count"] = totalCount.toString()
        map["include"] = "eois, properties, units, brokers, agencies, sale_buyers, question_answers, documents,documents.document_signees, payments, history, lawyers, sale_discounts, sale_gst_detail, sale_selections, payment_plans, unit_price_schedule, beneficiaries, beneficiaries.primary_address, occupiers, sale_otp_representative,non_buyer_payees,aml_scans_modified,witnesses,aml_scan_other_entities"

        if (propertyId > 0)
            map["property_id"] = propertyId.toString()

        if (propertyLaunchId > 0)
            map["property_launch_id"] = propertyLaunchId.toString()

        if (status != null && !TextUtils.isEmpty(status)) {
            map["status"] = status
        }
        if (!orderBy.isNullOrEmpty()) {
            map["order"] = orderBy
        } else {
            map["order"] = "{\"updated_at\": \"desc\"}"
        }

        // Short search terms containing a dash are treated as unit numbers
        if (!searchText.isNullOrEmpty()) {
            // A dash alone is not enough: "12-05" (5 chars) is sent as unit_no, while "EOI-2024"
            // (8 chars) falls through to eoi_no.
            if (searchText.contains("-") && searchText.length < 7) {
                map["unit_no"] = searchText
            } else {
                map["eoi_no"] = searchText
            }
        }
        val call = mApiService!!.getSales(map)
        call.enqueue(SalesCallback(iCallback))
    }

    fun getEOIs(offset: Int, limit: Int, totalCount: Int, propertyId: Int, propertyLaunchId: Int, status: String?, searchText: String? = null, orderBy: String? = null, eoiIncludes: String? = null, callback: ICallback<EOIListResponseModel>? = null) {
        val map = HashMap<String, String>()
        map["offset"] = offset.toString()
        map["limit"] = limit.toString()
        map["send_total_count"] = totalCount.toString()
        // A caller-supplied include list replaces the default entirely rather than adding to it.
        map["include"] = eoiIncludes
                ?: "property_launch,property,brokers,buyers,instruments,families,documents,sale_status,units,lawyers,question_answers,users,promotion_codes,promotion_code,eoi_discounts,eoi_units,beneficiaries,beneficiaries.primary_address, occupiers,payment_plans,history,non_buyer_payees,aml_scans,witnesses,aml_scan_other_entities"

        if (propertyId > 0)
            map["property_id"] = propertyId.toString()

        if (propertyLaunchId > 0)
            map["property_launch_id"] = propertyLaunchId.toString()

        if (status != null && !TextUtils.isEmpty(status)) {
            map["status"] = status
        }

        // A term mentioning "timer" filters by household type; short dashed terms are unit numbers
        if (!searchText.isNullOrEmpty()) {
            // Checked before the unit-number rule and ignoring case, so "Timer-1" becomes
            // household_type even though it is short and dashed.
            if (searchText.contains("timer", true)) {
                map["household_type"] = searchText
            } else if (searchText.contains("-") && searchText.length < 7) {
                map["unit_no"] = searchText
            } else {
                map["eoi_no"] = searchText
            }
        }

        // Unlike getSales, no default order is applied here; a null orderBy leaves ordering to the
        // server, while an empty string is still sent as the order value.
        if (orderBy != null) {
            map["order"] = orderBy
        }

        val call = mApiService!!.getEOIs(map)
        call.enqueue(EOIListCallback(callback, this))
    }

    fun getEOIByEOINo(eoiNo: String, propertyId: Int?, propertyLaunchId: Int, callback: ICallback<EOIListResponseModel>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        val hashMap = HashMap<String, String>()
        // propertyId is nullable and converted with toString, so a null id is sent as the literal
        // text "null" rather than omitted.
        hashMap["property_id"] = propertyId.toString()
        hashMap["eoi_no"] = eoiNo
        hashMap["api_token"] = apiToken
        hashMap["include"] = "property_launch,property,brokers,buyers,instruments,families,documents,sale_status,units,lawyers,question_answers,users,promotion_codes,promotion_code,eoi_discounts,eoi_units,beneficiaries,beneficiaries.primary_address, occupiers,payment_plans,history,non_buyer_payees,aml_scans,witnesses,aml_scan_other_entities"

        if (propertyLaunchId > 0)
            hashMap["property_launch_id"] = propertyLaunchId.toString()

        val call = mApiService!!.getEOIs(hashMap)
        call.enqueue(EOIByNoCallback(callback))
    }

    fun createEOI(params: HashMap<String, String>, callback: ICallback<EOIResponseModel>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        // Writes into the caller's map, so the token and include keys stay in params after this
        // returns and overwrite any values the caller set.
        params["api_token"] = apiToken
        params["include"] = "property_launch,property,brokers,buyers,instruments,families,documents,sale_status,units,lawyers,question_answers,users,promotion_codes,promotion_code,eoi_discounts,eoi_units,beneficiaries,beneficiaries.primary_address, occupiers,payment_plans,history,non_buyer_payees,aml_scans,witnesses,aml_scan_other_entities"

        val call = mApiService!!.createEOI(params)
        call.enqueue(defaultCallback("createEOI", callback))
    }

    fun updateEOI(eoiId: Int, queryMap: MutableMap<String, String>, callback: ICallback<EOIResponseModel>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        // Mutates the caller's map; reusing it for another request carries the token along.
        queryMap["api_token"] = apiToken

        val call = mApiService!!.updateEOI(eoiId, queryMap)
        call.enqueue(defaultCallback("updateEOI", callback))
    }

    fun updateEOIUnits(eoiId: Int, queryMap: MutableMap<String, String>, callback: ICallback<EOIResponseModel>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        queryMap["api_token"] = apiToken
        queryMap["include"] = "property_launch,property,brokers,buyers,instruments,families,documents,sale_status,units,lawyers,question_answers,users,promotion_codes,promotion_code,eoi_discounts,eoi_units,beneficiaries,beneficiaries.primary_address, occupiers,payment_plans,history,non_buyer_payees,aml_scans,witnesses,aml_scan_other_entities"

        val call = mApiService!!.updateEOIUnits(eoiId, queryMap)
        call.enqueue(defaultCallback("updateEOIUnits", callback))
    }

    /**
     * Unlike the other update methods, no api_token is added here, so the caller's map is sent as
     * given.
     */
    fun updateEOIMarketingScheme(eoiId: Int, queryMap: MutableMap<String, String>, callback: ICallback<EOIResponseModel>) {

        val call = mApiService!!.updateEOIMarketingScheme(eoiId, queryMap)
        call.enqueue(defaultCallback("updateEOIMarketingScheme", callback))
    }

    fun EOICount(propertyId: Int, propertyLaunchId: Int, queryMap: MutableMap<String, String>, callback: ICallback<EOICountResponseModel>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        queryMap["api_token"] = apiToken
        // Both ids are always sent, including zero or negative values, unlike the list methods
        // that omit non-positive ids.
        queryMap["property_id"] = propertyId.toString()
        queryMap["property_launch_id"] = propertyLaunchId.toString()

        val call = mApiService!!.EOICount(queryMap)
        call.enqueue(defaultCallback("EOICount", callback))
    }

    /**
     * No api_token is added; only the two ids are written into the caller's map.
     */
    fun verifyAllEOI(propertyId: Int, propertyLaunchId: Int, queryMap: MutableMap<String, String>, callback: ICallback<JsonObject>) {
        queryMap["property_id"] = propertyId.toString()
        queryMap["property_launch_id"] = propertyLaunchId.toString()

        val call = mApiService!!.verifyAllEOI(queryMap)
        call.enqueue(defaultCallback("verifyAllEOI", callback))
    }

    fun unAssignUnitsFromEOI(eoiId: Int?, remarks: String, queryMap: HashMap<String, String>, callback: ICallback<JsonObject>) {
        // The id goes both in the path argument and in the query map; a null eoiId becomes the
        // text "null" in the map.
        queryMap["eoiId"] = eoiId.toString()
        queryMap["remarks"] = remarks

        val call = mApiService!!.unAssignUnitsFromEOI(eoiId, queryMap)
        call.enqueue(defaultCallback("unAssignUnitsFromEOI", callback))

    }

    fun deleteEOI(eoiId: Int, queryMap: MutableMap<String, String>, callback: ICallback<EOIResponseModel>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        queryMap["api_token"] = apiToken

        val call = mApiService!!.deleteEOI(eoiId, queryMap)
        call.enqueue(defaultCallback("deleteEOI", callback))

    }

    /**
     * Routes through the same endpoint as updateEOIStatus with a fresh map holding only the token
     * and status.
     */
    fun withdrawEOI(eoiId: String, status: Int, callback: ICallback<EOIResponseModel>) {
        val hashMap = HashMap<String, String>()
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        hashMap["api_token"] = apiToken
        hashMap["status"] = status.toString()

        val call = mApiService!!.updateEOIStatus(eoiId, hashMap)
        call.enqueue(defaultCallback("withdrawEOI", callback))
    }

    fun updateEOIStatus(eoiId: String, queryMap: MutableMap<String, String>, callback: ICallback<EOIResponseModel>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        queryMap["api_token"] = apiToken

        val call = mApiService!!.updateEOIStatus(eoiId, queryMap)
        call.enqueue(defaultCallback("updateEOIStatus", callback))
    }

    fun updateEOIQueueNo(eoiId: String, queueNo: String?, callback: ICallback<EOIResponseModel>) {
        val hashMap = HashMap<String, String>()
        // A null queueNo sends an empty map rather than clearing the value explicitly.
        if (queueNo != null) {
            hashMap["queue_no"] = queueNo
        }

        val call = mApiService!!.updateEOIQueueNo(eoiId, hashMap)
        call.enqueue(defaultCallback("updateEOIQueueNo", callback))
    }

    fun getDeveloperKeyHandoverList(offset: Int, limit: Int, propertyId: Int, startDate: String?, endDate: String?, searchText: String?, status: String?, iCallback: ICallback<KeyHandOverAppointmentListResponseModel>) {
        val map = HashMap<String, String>()
        map["offset"] = offset.toString()
        map["limit"] = limit.toString()
        map["property_id"] = propertyId.toString()
        // Blank optional filters are omitted so the server applies no constraint for them.
        if (!startDate.isNullOrEmpty())
            map["start_date"] = startDate
        if (!endDate.isNullOrEmpty())
            map["end_date"] = endDate
        if (!searchText.isNullOrEmpty())
            map["search_text"] = searchText
        if (!status.isNullOrEmpty())
            map["status"] = status

        // The total count is always requested here, unlike the other list methods where the caller
        // chooses.
        map["send_total_count"] = "1"
        map["response_type"] = "1"
        map["include"] = "buyers, units, collection_property_document_count"

        // Safe-call means a missing service drops the request without invoking the callback at
        // all.
        val call = mApiService?.getDeveloperKeyHandoverList(map)
        call?.enqueue(defaultCallback("getDeveloperKeyHandoverList", iCallback))
    }

    fun deleteDeveloperPropertyDiscountCode(propertyId: Int, discountId: Int, propertyDiscountCodeId: Int, iCallback: ICallback<JsonObject>) {
        val call = mApiService?.deleteDeveloperPropertyDiscountCode(propertyId, discountId, propertyDiscountCodeId)
        call?.enqueue(defaultCallback("deleteDeveloperPropertyDiscountCode", iCallback))
    }

    /**
     * params is the caller's map and receives every key set below; the include default equals the
     * list used by getSales.
     */
    fun getDeveloperSales(offset: Int, limit: Int, totalCount: Int, propertyLaunchId: Int, propertyId: Int, status: String?, params: HashMap<String, String>, iCallback: ICallback<BKSalesDataModel>, orderBy: String? = null, searchText: String? = null, otpNo: String? = null, price: String? = null, agency: String? = null, broker: String? = null, buyer: String? = null, responseMd5: String? = null, include: String = "eois, properties, units, brokers, agencies, sale_buyers, question_answers, documents,documents.document_signees, payments, history, lawyers, sale_discounts, sale_gst_detail, sale_selections, payment_plans, unit_price_schedule, beneficiaries, beneficiaries.primary_address, occupiers, sale_otp_representative,non_buyer_payees,aml_scans_modified,witnesses,aml_scan_other_entities") {
        params["offset"] = offset.toString()
        params["limit"] = limit.toString()
        params["send_total_count"] = totalCount.toString()
        params["include"] = include

        if (propertyId > 0) {
            params["property_id"] = propertyId.toString()
        }
        if (propertyLaunchId > 0) {
            params["property_launch_id"] = propertyLaunchId.toString()
        }
        if (status != null && !TextUtils.isEmpty(status)) {
            params["status"] = status
        }

        // The default order for developer sales is by OTP date ascending, whereas getSales
        // defaults to newest update first.
        if (!orderBy.isNullOrEmpty()) {
            params["order"] = orderBy
        } else {
            params["order"] = "{\"otp_date\":\"asc\"}"
        }

        if (!searchText.isNullOrEmpty()) {
            if (searchText.contains("-") && searchText.length < 7) {
                params["unit_no"] = searchText
            } else {
                params["eoi_no"] = searchText
            }
        }
        // These filters are checked only for null, so an empty string is still sent as a filter
        // value.
        if (otpNo != null) {
            params["otp_no"] = otpNo
        }

        if (price != null) {
            params["price"] = price
        }

        if (agency != null) {
            params["agency"] = agency
        }

        if (broker != null) {
            params["broker"] = broker
        }

        if (buyer != null) {
            params["buyer"] = buyer
        }

        // Passed straight through when present; this method does not compare or compute it.
        if (responseMd5 != null) {
            params["response_md5"] = responseMd5
        }

        val call = mApiService!!.getDeveloperSales(params)
        call.enqueue(defaultCallback("getDeveloperSales", iCallback))
    }
}
