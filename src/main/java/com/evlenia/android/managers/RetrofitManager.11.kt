package com.evlenia.android.managers

import com.google.gson.JsonObject
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitDetailResponseModel
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.api.services.IWebservices
import com.evlenia.android.features.agents.teamIC.projectTeam.models.ProjectTeamResponseModel
import com.evlenia.android.features.booking.base.models.SalePaymentResponseModel
import com.evlenia.android.features.booking.buyerdocuments.models.BuyerDocumentResponseModel
import com.evlenia.android.features.booking.saledocuments.models.BKSaleDocumentsData
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverDocumentsResponseModel
import com.evlenia.android.features.properties.models.ProjectBrokersResponseModel
import retrofit2.Call

class RetrofitManager {

    /**
     * Every other request method dereferences this with !!, so calling them while it is null
     * throws a NullPointerException.
     */
    private var mApiService: IWebservices? = null

    // region Inventory
      fun getPropertyUnitListingBy(propertyId: Int, callback: ICallback<PropertyUnitListingResponseModel>): Call<BasicResponseModel<PropertyUnitListingResponseModel>> {
          // The listing is always requested with send_total_count=true; callers cannot pass extra
          // query parameters here.
          val queryMap = HashMap<String, String>()
          queryMap["send_total_count"] = "true"
          val propertyUnits = mApiService!!.getPropertyUnits(propertyId, queryMap)
          // Enqueued before returning, so the returned Call is already running; callers can cancel
          // it but must not execute or enqueue it again.
          propertyUnits.enqueue(PropertyUnitListingCallback(callback))
          return propertyUnits
      }

    fun getUnitBy(propertyId: Int, unitId: String, params: Map<String, String>, callback: ICallback<PropertyUnitDetailResponseModel>): Call<BasicResponseModel<PropertyUnitDetailResponseModel>> {
        // params is passed through unchanged as the query map.
        val propertyUnitDetail = mApiService!!.getPropertyUnitDetail(propertyId, unitId, params)
        propertyUnitDetail.enqueue(UnitDetailCallback(callback))
        return propertyUnitDetail
    }

    // region Sale
    fun getSalesDocumentPub(saleId: Int?, documentSaleIds: ArrayList<Int>, callback: ICallback<BKSaleDocumentsData>) {
        // A missing login or token falls back to an empty string, so the request is still made and
        // the server receives an empty api_token.
        val authToken = LoginManager.instance?.authModel?.apiToken ?: ""
        var docIds = ""
        // Builds a comma-separated id list with no spaces, e.g. [3, 7, 9] gives "3,7,9"; an empty
        // list leaves docIds as "" and the request is still sent.
        for (i in documentSaleIds.indices) {
            docIds += (if (i != 0) "," else "")
            docIds += "${documentSaleIds[i]}"
        }
        mApiService!!.saleDocuments2(saleId, docIds, authToken, "1").enqueue(defaultCallback("getSalesDocumentPub", callback))
    }

    fun updateSalesDocument(saleId: Int?, saleDocumentId: Int?, queryMap: HashMap<String, String>, callback: ICallback<BKSaleDocumentsData>) {
        mApiService!!.updateSaleDocument(saleId, saleDocumentId, queryMap).enqueue(defaultCallback("updateSalesDocument", callback))
    }

    fun deleteSaleDocument(saleId: Int?, saleDocumentIds: String?, callback: ICallback<JsonObject>) {
        mApiService!!.deleteSaleDocument(saleId, saleDocumentIds).enqueue(defaultCallback("deleteSaleDocument", callback))
    }

    fun uploadManualSingingSaleDocument(saleId: Int?, saleDocumentIds: String?, callback: ICallback<JsonObject>) {
        mApiService!!.uploadManualSingingSaleDocument(saleId, saleDocumentIds).enqueue(defaultCallback("uploadManualSingingSaleDocument", callback))
    }

    fun addSaleDocument(saleId: Int?, queryMap: HashMap<String, String>, callback: ICallback<BKSaleDocumentsData>) {
        mApiService!!.addSaleDocument(saleId, queryMap).enqueue(defaultCallback("addSaleDocument", callback))
    }

    fun sendDocumentSigningEmail(saleId: Int?, mode: String, callback: ICallback<JsonObject>) {
        val authToken = LoginManager.instance?.authModel?.apiToken ?: ""
        mApiService!!.sendDocumentSigningEmail(saleId, authToken, mode).enqueue(defaultCallback("sendDocumentSigningEmail", callback))
    }

    fun updateSaleStatus(saleId: Int?, queryMap: Map<String, String>, iCallback: ICallback<JsonObject>) {
        mApiService!!.updateSaleStatus(saleId, queryMap).enqueue(defaultCallback("updateSaleStatus", iCallback))
    }

    fun addSalePaymentInstrument(saleId: Int?, paymentId: Int?, queryMap: Map<String, String>, iCallback: ICallback<SalePaymentResponseModel>) {
        mApiService!!.addSalePaymentInstrument(saleId, paymentId, queryMap).enqueue(defaultCallback("addSalePaymentInstrument", iCallback))
    }

    fun updateSalePaymentInstrument(saleId: Int?, paymentId: Int?, instrumentId: Int?, queryMap: Map<String, String>, iCallback: ICallback<SalePaymentResponseModel>) {
        mApiService!!.updateSalePaymentInstrument(saleId, paymentId, instrumentId, queryMap).enqueue(defaultCallback("updateSalePaymentInstrument", iCallback))
    }

    fun deleteSalePaymentInstrument(saleId: Int?, paymentId: Int?, instrumentId: Int?, iCallback: ICallback<JsonObject>) {
        mApiService!!.deleteSalePaymentInstrument(saleId, paymentId, instrumentId).enqueue(defaultCallback("deleteSalePaymentInstrument", iCallback))
    }

    fun updateDevSalePaymentInstrument(saleId: Int?, paymentId: Int?, instrumentId: Int?, queryMap: Map<String, String>, iCallback: ICallback<SalePaymentResponseModel>) {
        mApiService!!.updateDevSalePaymentInstrument(saleId, paymentId, instrumentId, queryMap).enqueue(defaultCallback("updateDevSalePaymentInstrument", iCallback))
    }

    fun returnSale(saleId: Int?, queryMap: Map<String, String>, iCallback: ICallback<JsonObject>) {
        mApiService!!.returnSale(saleId, queryMap).enqueue(defaultCallback("returnSale", iCallback))
    }

    fun updateBrokersInSale(saleId: Int?, queryMap: HashMap<String, Any>, iCallback: ICallback<JsonObject>) {
        val authToken = LoginManager.instance?.authModel?.apiToken ?: ""
        // Writes into the caller's map, so the token and device id stay in it after the call and
        // overwrite any api_token or device_uuid keys the caller had put there.
        queryMap["api_token"] = authToken
        queryMap["device_uuid"] = LoginManager.getDeviceId()
        mApiService!!.updateBrokersInSale(saleId, queryMap).enqueue(defaultCallback("updateBrokersInSale", iCallback))
    }

    fun updateBrokersInSaleForDeveloper(saleId: Int?, queryMap: HashMap<String, Any>, iCallback: ICallback<JsonObject>) {
        val authToken = LoginManager.instance?.authModel?.apiToken ?: ""
        // Same as updateBrokersInSale: the caller's map gains api_token and device_uuid, and any
        // earlier values under those keys are replaced.
        queryMap["api_token"] = authToken
        queryMap["device_uuid"] = LoginManager.getDeviceId()
        mApiService!!.updateBrokersInSaleForDeveloper(saleId, queryMap).enqueue(defaultCallback("updateBrokersInSaleForDeveloper", iCallback))
    }

    fun withdrawSale(saleId: Int?, iCallback: ICallback<JsonObject>) {
        // Sent with an empty map, so the request carries no extra parameters.
        mApiService!!.withdrawSale(saleId,HashMap()).enqueue(defaultCallback("withdrawSale", iCallback))
    }
    // endregion

    // region Buyer Documents
    fun createBuyerDocument(
        buyerId: Int,
        name: String?,
        type: Int,
        format: Int,
        documentKind: Int,
        fileUri: String?,
        callback: ICallback<BuyerDocumentResponseModel>
    ) {
        val authToken = LoginManager.instance?.authModel?.apiToken ?: ""
        // name and fileUri are declared nullable but are force-unwrapped here, so passing null
        // throws a NullPointerException before any request is made.
        mApiService!!.createBuyerDocument(buyerId, authToken, name!!, type, format, documentKind, fileUri!!)
            .enqueue(defaultCallback("createBuyerDocument", callback))
    }

    fun updateBuyerDocument(
        buyerId: Int,
        buyerDocumentId: Int,
        name: String?,
        type: Int,
        format: Int,
        documentKind: Int,
        fileUri: String?,
        callback: ICallback<BuyerDocumentResponseModel>
    ) {
        val authToken = LoginManager.instance?.authModel?.apiToken ?: ""
        // As in createBuyerDocument, a null name or fileUri throws before the request is enqueued.
        mApiService!!.updateBuyerDocument(buyerId, buyerDocumentId, authToken, name!!, type, format, documentKind, fileUri!!)
            .enqueue(defaultCallback("updateBuyerDocument", callback))
    }
    // endregion

    // region Company buyer
    fun linkOfficerToCompanyBuyer(companyBuyerId: Int, individualBuyerId: Int, designation: String, callback: ICallback<JsonObject>, isOnlyLogoutAlert: Boolean = true) {
        // Unlike the other methods this uses a safe call, so with no service set nothing is sent
        // and the callback is never invoked instead of throwing.
        val call = mApiService?.linkOfficerToCompanyBuyer(companyBuyerId, individualBuyerId, designation)
        call?.enqueue(defaultCallback("linkOfficerToCompanyBuyer", callback, isOnlyLogoutAlert))
    }
    // endregion

    // region Broker Brain
    fun getBrokerProjectTeam(projectId: Int, callback: ICallback<ProjectTeamResponseModel>) {
        mApiService!!.getBrokerProjectTeam(projectId).enqueue(defaultCallback("getBrokerProjectTeam", callback))
    }

    fun removeBrokerFromProjectTeam(projectId: Int, brokerId: Int, callback: ICallback<JsonObject>) {
        mApiService!!.removeBrokerFromProjectTeam(projectId, brokerId).enqueue(defaultCallback("removeBrokerFromProjectTeam", callback))
    }

    fun addBrokerToProjectTeam(projectId: Int, brokerUserId: Int, brokerType: Int, callback: ICallback<JsonObject>) {
        mApiService!!.addBrokerToProjectTeam(projectId, brokerUserId, brokerType).enqueue(defaultCallback("addBrokerToProjectTeam", callback))
    }

    fun addBrokerToCoreTeam(agencyId: Int?, propertyId: Int?, brokerUserId: Int, brokerType: Int, callback: ICallback<JsonObject>) {
        mApiService!!.addBrokerToCoreTeam(agencyId, propertyId, brokerUserId, brokerType).enqueue(defaultCallback("addBrokerToCoreTeam", callback))
    }
    // endregion

    // region Broker
    fun getProjectBrokers(projectId: Int?, callback: ICallback<ProjectBrokersResponseModel>) {
        mApiService!!.getProjectBrokers(projectId).enqueue(defaultCallback("getProjectBrokers", callback))
    }
    // endregion

    // region Key Handover
    fun getKeyHandOverDocument(keyHandoverAppointmentId: Int?, propertyId: Int?, documentIds: ArrayList<Int>, documentGeneratedDate: String?, documentRegenrationIds: ArrayList<Int>, callback: ICallback<KeyHandOverDocumentsResponseModel>) {
        val params = HashMap<String, String>()
        // Each optional key is added only when it has content, so empty lists and null or empty
        // dates are left out of the request.
        if (documentIds.size > 0) {
            // joinToString() uses ", " as separator, so [3, 7] is sent as "3, 7" with a space,
            // unlike the list built by hand in getSalesDocumentPub.
            params["document_ids"] = documentIds.joinToString()
        }
        if (!documentGeneratedDate.isNullOrEmpty()) {
            params["document_regeneration_date"] = documentGeneratedDate
        }
        if (documentRegenrationIds.isNotEmpty()) {
            params["document_regeneration_ids"] = documentRegenrationIds.joinToString()
        }
        // A null propertyId is sent as "0" rather than left out, so property_id is always present
        // in the request.
        params["property_id"] = (propertyId ?: 0).toString()
        // The value keeps its space after the comma and is passed as written.
        params["include"] = "document, buyers"
        mApiService!!.keyHandOverDocuments(keyHandoverAppointmentId, params).enqueue(defaultCallback("getKeyHandOverDocument", callback))
    }

    fun updateKeyHandOverStatus(keyHandoverAppointmentId: Int?, propertyId: Int?, collectionDate: String?, status: Int, callback: ICallback<JsonObject>) {
        val params = HashMap<String, String>()
        // An empty or null collection date is left out rather than sent blank.
        if (!collectionDate.isNullOrEmpty()) {
            params["collection_date"] = collectionDate
        }
        params["property_id"] = (propertyId ?: 0).toString()
        params["status"] = "$status"
        mApiService!!.updateKeyHandOverStatus(keyHandoverAppointmentId, params).enqueue(defaultCallback("updateKeyHandOverStatus", callback))
    }

    fun deleteKeyHandOverAppointment(keyHandoverAppointmentId: Int?, callback: ICallback<JsonObject>) {
        mApiService!!.deleteKeyHandOverAppointment(keyHandoverAppointmentId).enqueue(defaultCallback("deleteKeyHandOverAppointment", callback))
    }
    // endregion

    // region showcase
    fun getShowcaseUrl(email: String, projectName: String, type: String, callback: ICallback<String>) {
        // All three values are required and are always sent, even when empty.
        val params = HashMap<String, String>()
        params["email"] = email
        params["project"] = projectName
        params["type"] = type
        mApiService!!.getShowcaseUrl(params).enqueue(defaultCallback("getShowcaseUrl", callback))
    }
    // endregion
}
