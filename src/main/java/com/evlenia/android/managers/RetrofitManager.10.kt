package com.evlenia.android.managers

import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.services.IWebservices
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.agents.agentbuyer.models.GetAgentBuyerVerificationEvent
import com.evlenia.android.features.agents.eoi.models.BKDocumentResponse
import com.evlenia.android.features.agents.eoi.models.BKInstrumentResponse
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryListResponseModel
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiarySingleResponseModel
import com.evlenia.android.features.booking.buyingintrust.models.OtherAMLCFTEntityResponseModel
import com.evlenia.android.features.booking.saledocuments.models.BKSaleDocumentsData
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.models.SaleSelectionPaymentDataModel
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone
import kotlin.text.Charsets
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitManager {
    companion object {
        private var instance: RetrofitManager? = null
    }

    private val ssBus: SSBus
    private var mApiService: IWebservices? = null

    fun sendVerificationRequest(buyersId: Int) {
        val evleniaPreference = LoginManager.instance?.authModel
        val auth = evleniaPreference?.apiToken ?: ""
        mApiService!!.sendVerificationRequest(buyersId, auth, "email_contact").enqueue(object : Callback<BasicResponseModel<JsonObject>> {
            override fun onResponse(call: Call<BasicResponseModel<JsonObject>>, response: Response<BasicResponseModel<JsonObject>>) {
                if (response.body() != null) {
                    // A non-null body is posted whatever the HTTP status, with isSuccessful as the
                    // flag, so a 4xx/5xx that still parsed into a body is reported as a failure
                    // carrying the server message; a null message here throws inside the callback.
                    ssBus.post(GetAgentBuyerVerificationEvent(response.body()!!.message!!, response.isSuccessful))
                } else if (response.errorBody() != null) {
                    try {
                        // The error body is read and decoded by hand because Retrofit does not
                        // convert it; bytes() consumes the stream, so it can be read only once.
                        val errorBook = Gson().fromJson(response.errorBody()!!.bytes().toString(Charsets.UTF_8), BasicResponseModel::class.java)
                        // Gives the shared logout check a chance to react to an error that signals
                        // an expired session before the failure is posted.
                        Util.checkAndShowLogoutAlert(null, errorBook)
                        ssBus.post(GetAgentBuyerVerificationEvent(errorBook.message!!, false))
                    } catch (e: IOException) {
                        ssBus.post(GetAgentBuyerVerificationEvent("Unexpected Error", false))
                    }
                } else {
                    ssBus.post(GetAgentBuyerVerificationEvent("Unexpected Error", false))
                }
            }

            override fun onFailure(call: Call<BasicResponseModel<JsonObject>>, t: Throwable) {
                LogUtil.i("Failed:", "sendVerificationRequest", t)
                // Transport failures (no network, timeout, bad conversion) arrive here rather than
                // in onResponse, and are posted as an unsuccessful verification event.
                val error = Error.error(t)
                ssBus.post(GetAgentBuyerVerificationEvent(error.toString(), false))
            }
        })
    }

    fun registerPushNotification(pushId: String?) {
        try {
            val params = HashMap<String, String>()
            // Push registration is also allowed before login; the api_token key is then left out
            // entirely rather than sent empty.
            if (LoginManager.isLoginCredentialAvailable()) {
                val evleniaPreference = LoginManager.instance?.authModel
                val auth = evleniaPreference?.apiToken ?: ""
                params["api_token"] = auth
            }
            // A null pushId throws here and is swallowed by the catch below, so no request is sent
            // and the caller is not told.
            params["device_token"] = pushId!!
            params["id"] = LoginManager.deviceId
            // rawOffset is milliseconds from UTC with daylight saving ignored, e.g. UTC+10 gives
            // "36000000".
            params["timezone"] = TimeZone.getDefault().rawOffset.toString()
            // Combines the numeric SDK level and the release name through a formatted string
            // resource, e.g. 33 and "13".
            params["os_type"] = EvleniaApplication.getsInstance().resources.getString(R.string.push_registration_format, Build.VERSION.SDK_INT, Build.VERSION.RELEASE)
            mApiService!!.registerPushNotification(params).enqueue(RegisterPushNotificationCallback())
        } catch (ignored: NullPointerException) {
        }
    }

    fun deleteBuyerDocumentImage(buyerId: Int, buyerDocumentId: Int, callback: ICallback<JsonObject?>) {
        val evleniaPreference = LoginManager.instance?.authModel
        val auth = evleniaPreference?.apiToken ?: ""
        mApiService!!.deleteBuyerDocumentImage(buyerId, buyerDocumentId, auth).enqueue(defaultCallback("deleteEoiDocumentImage", callback))
    }

    fun addEoiDocument(eoiId: Int, queryMap: MutableMap<String, String>, callback: ICallback<BKDocumentResponse?>) {
        val evleniaPreference = LoginManager.instance?.authModel
        val auth = evleniaPreference?.apiToken ?: ""
        // The caller's map is changed in place; the token added here stays in it after the call.
        queryMap["api_token"] = auth
        mApiService!!.addEoiDocument(eoiId, queryMap).enqueue(defaultCallback("addEoiDocument", callback))
    }

    fun updateEoiDocument(eoiId: Int, eoiDocumentId: Int, queryMap: MutableMap<String, String>, callback: ICallback<BKDocumentResponse?>) {
        val evleniaPreference = LoginManager.instance?.authModel
        val auth = evleniaPreference?.apiToken ?: ""
        queryMap["api_token"] = auth
        mApiService!!.updateEoiDocument(eoiId, eoiDocumentId, queryMap).enqueue(defaultCallback("updateEoiDocument", callback))
    }

    fun deleteEoiDocumentImage(eoiId: Int, eoiDocumentId: Int, callback: ICallback<JsonObject?>) {
        val evleniaPreference = LoginManager.instance?.authModel
        val auth = evleniaPreference?.apiToken ?: ""
        mApiService!!.deleteEoiDocumentImage(eoiId, eoiDocumentId, auth).enqueue(defaultCallback("deleteEoiDocumentImage", callback))
    }

    fun updateInstrument(eoiId: Int, instrumentId: Int, queryMap: MutableMap<String, String>, callback: ICallback<BKInstrumentResponse?>) {
        // Unlike the EOI document calls, the instrument, beneficiary and AML/CFT calls add no
        // api_token, so the caller's map must already carry whatever the endpoint requires.
        mApiService!!.updateInstrument(eoiId, instrumentId, queryMap).enqueue(defaultCallback("updateInstrument", callback))
    }

    fun addInstrument(eoiId: Int, queryMap: MutableMap<String, String>, callback: ICallback<BKInstrumentResponse?>) {
        mApiService!!.addInstrument(eoiId, queryMap).enqueue(defaultCallback("addInstrument", callback))
    }

    fun deleteInstrument(eoiId: Int, instrumentId: Int, callback: ICallback<JsonObject?>) {
        mApiService!!.deleteInstrument(eoiId, instrumentId).enqueue(defaultCallback("deleteInstrument", callback))
    }

    fun addSaleSelectionPaymentInstrument(saleId: Int?, saleSelectionId: Int?, saleSelectionPaymentId: Int?, queryMap: MutableMap<String, String>, callback: ICallback<SaleSelectionPaymentDataModel?>) {
        mApiService!!.addSaleSelectionPaymentInstrument(saleId, saleSelectionId, saleSelectionPaymentId, queryMap).enqueue(defaultCallback("addSaleSelectionPaymentInstrument", callback))
    }

    fun updateSaleSelectionPaymentInstrument(saleId: Int?, saleSelectionId: Int?, saleSelectionPaymentId: Int?, docId: Int?, queryMap: MutableMap<String, String>, callback: ICallback<SaleSelectionPaymentDataModel?>) {
        mApiService!!.updateSaleSelectionPaymentInstrument(saleId, saleSelectionId, saleSelectionPaymentId, docId, queryMap).enqueue(defaultCallback("updateSaleSelectionPaymentInstrument", callback))
    }

    fun deleteSaleSelectionPaymentInstrument(saleId: Int?, saleSelectionId: Int?, saleSelectionPaymentId: Int?, docId: Int?, queryMap: MutableMap<String, String>, callback: ICallback<JsonObject?>) {
        mApiService!!.deleteSaleSelectionPaymentInstrument(saleId, saleSelectionId, saleSelectionPaymentId, docId, queryMap).enqueue(defaultCallback("deleteSaleSelectionPaymentInstrument", callback))
    }

    fun addFamilyMember(eoiId: Int, hashMap: HashMap<String, String>, callback: ICallback<JsonObject?>) {
        // Without a login the token is sent as an empty string rather than omitted.
        val auth = LoginManager.instance?.authModel?.apiToken ?: ""
        hashMap["api_token"] = auth
        mApiService!!.addFamilyMember(eoiId, hashMap).enqueue(defaultCallback("addFamilyMember", callback))
    }

    fun deleteFamilyMember(eoiId: Int, familyId: Int, hashMap: HashMap<String, String>, callback: ICallback<JsonObject?>) {
        mApiService!!.deleteFamilyMember(eoiId, familyId, hashMap).enqueue(defaultCallback("deleteFamilyMember", callback))
    }

    fun getBeneficiariesData(eoiId: Int, hashMap: HashMap<String, String>, callback: ICallback<BeneficiaryListResponseModel?>) {
        // Overwrites any include value the caller put in the map, so addresses are always
        // requested with the list.
        hashMap["include"] = "primary_address"
        mApiService!!.getBeneficiariesData(eoiId, hashMap).enqueue(defaultCallback("getBeneficiariesData", callback))
    }

    fun deleteBeneficiary(eoiId: Int, beneficiaryId: Int, hashMap: HashMap<String, String>, callback: ICallback<JsonObject?>) {
        mApiService!!.deleteBeneficiary(eoiId, beneficiaryId, hashMap).enqueue(defaultCallback("deleteBeneficiary", callback))
    }

    fun addBeneficiary(eoiId: Int, queryMap: MutableMap<String, String>, callback: ICallback<BeneficiarySingleResponseModel?>) {
        mApiService!!.addBeneficiary(eoiId, queryMap).enqueue(defaultCallback("addBeneficiary", callback))
    }

    fun updateBeneficiary(eoiId: Int, beneficiaryId: Int, queryMap: MutableMap<String, String>, callback: ICallback<BeneficiarySingleResponseModel?>) {
        mApiService!!.updateBeneficiary(eoiId, beneficiaryId, queryMap).enqueue(defaultCallback("updateBeneficiary", callback))
    }

    fun deleteOtherAMLCFTEntity(otherAMLCFTEntityId: Int, hashMap: HashMap<String, String>, callback: ICallback<JsonObject?>) {
        mApiService!!.deleteOtherAMLCFTEntity(otherAMLCFTEntityId, hashMap).enqueue(defaultCallback("deleteOtherAMLCFTEntity", callback))
    }

    fun addOtherAMLCFTEntity(queryMap: MutableMap<String, String>, callback: ICallback<OtherAMLCFTEntityResponseModel?>) {
        mApiService!!.addOtherAMLCFTEntity(queryMap).enqueue(defaultCallback("addOtherAMLCFTEntity", callback))
    }

    fun updateOtherAMLCFTEntity(otherAMLCFTEntityId: Int, queryMap: MutableMap<String, String>, callback: ICallback<OtherAMLCFTEntityResponseModel?>) {
        mApiService!!.updateOtherAMLCFTEntity(otherAMLCFTEntityId, queryMap).enqueue(defaultCallback("updateOtherAMLCFTEntity", callback))
    }

    fun signeeDocument(documentId: Int?, signeeEmail: String, signeeToken: String, signatureBase64: String, callback: ICallback<HashMap<String?, Any?>?>) {
        val evleniaPreference = LoginManager.instance?.authModel
        val auth = evleniaPreference?.apiToken ?: ""
        val uuid: String = LoginManager.deviceId
        val params: MutableMap<String, String> = HashMap()
        params["api_token"] = auth
        params["device_uuid"] = uuid
        params["signee_email"] = signeeEmail
        params["signee_token"] = signeeToken
        // Wraps the raw base64 in a PNG data URI, so signatureBase64 must hold only the encoded
        // bytes without its own prefix.
        params["signature_file"] = "data:image/png;base64,$signatureBase64"
        mApiService!!.signDocument2(documentId, params).enqueue(defaultCallback("signeeDocument", callback))
    }

    fun getSalesDocument(saleId: Int?, documentSaleIds: ArrayList<Int>, callback: ICallback<BKSaleDocumentsData?>) {
        // Comma-separated list of the requested sale document ids
        var idsDocument = ""
        // Builds the list without a trailing comma, e.g. [4, 9, 12] gives "4,9,12".
        for (index in documentSaleIds.indices) {
            idsDocument += (if (index == 0) "" else ",") + documentSaleIds[index]
        }
        val params: MutableMap<String, String> = HashMap()
        // An empty id list omits the filter instead of sending an empty value, so the request is
        // for the sale's documents with no id filter.
        if (documentSaleIds.size > 0) {
            params["sale_document_id"] = idsDocument
        }
        params["include"] = "documents"
        mApiService!!.saleDocuments(saleId, params).enqueue(defaultCallback("getSalesDocument", callback))
    }

    /**
     * Runs after property initialisers, so ssBus is set before any request can post to it;
     * mApiService is never assigned here and must be set before any call or the !! throws.
     */
    init {
        ssBus = SSBus.getInstance()
    }
}
