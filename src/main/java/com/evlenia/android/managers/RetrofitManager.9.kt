package com.evlenia.android.managers

import com.google.gson.JsonObject
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.services.IWebservices
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.models.BKLawyerListResponse
import com.evlenia.android.features.agents.eoi.models.BKLawyerResponse
import com.evlenia.android.features.agents.eoi.models.BKQuestionAnswerData
import com.evlenia.android.features.agents.eoi.models.BKSaleOTPRepresentativeResponseModel
import com.evlenia.android.features.agents.eoi.models.BuyerAccessResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.eoi.models.EOISearchForFamilyResponseModel
import com.evlenia.android.features.agents.eoi.models.GetEOIActionEvent
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanDataResponseModel
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.dms.developerApplications.models.DeveloperSettingsResponseModel
import com.evlenia.android.util.Util
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitManager private constructor() {
    /**
     * Every request dereferences this with a double-bang, so it must be set before any method is
     * called or a NullPointerException is thrown.
     */
    private var mApiService: IWebservices? = null
    private val ssBus = SSBus.getInstance()

    fun updateEOIExternalNo(eoiId: Int, extNo: String, callback: ICallback<EOIResponseModel>) {
        // A missing login or token sends an empty api_token rather than skipping the request.
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        val map: MutableMap<String, String> = HashMap()
        map["api_token"] = apiToken
        map["ext_no"] = extNo
        mApiService!!.updateEOIExternalNo(eoiId, map).enqueue(defaultCallback("updateEOIExternalNo", callback))
    }


    fun printAndSendEmailEOI(eoiId: Int, callback: ICallback<EOIResponseModel>) {
        mApiService!!.printAndEmailEOI(eoiId).enqueue(defaultCallback("printAndEmailEOI", callback))
    }

    fun searchEOIForFamily(params: Map<String, String>, callback: ICallback<EOISearchForFamilyResponseModel>) {
        mApiService!!.searchEOIForFamily(params).enqueue(defaultCallback("searchEOIForFamily", callback))
    }

    fun updatePaymentPlan(propertyId: Int, paymentPlanId: Int, queryMap: Map<String, String>, callback: ICallback<PaymentPlanDataResponseModel>) {
        mApiService!!.updatePaymentPlan(propertyId, paymentPlanId, queryMap).enqueue(defaultCallback("updatePaymentPlan", callback))
    }

    fun updateDeveloperPaymentPlan(paymentPlanId: Int, queryMap: Map<String, String>, callback: ICallback<PaymentPlanDataResponseModel>) {
        mApiService!!.updateDeveloperPaymentPlan(paymentPlanId, queryMap).enqueue(defaultCallback("updateDeveloperPaymentPlan", callback))
    }

    fun addDeveloperPaymentPlanToProperty(propertyId: Int, queryMap: Map<String, String>, callback: ICallback<JsonObject>) {
        mApiService!!.addDeveloperPaymentPlanToProperty(propertyId, queryMap).enqueue(defaultCallback("addDeveloperPaymentPlanToProperty", callback))
    }

    fun getDeveloperSettings(queryMap: Map<String, String>, callback: ICallback<DeveloperSettingsResponseModel>) {
        mApiService!!.getDeveloperSettings(queryMap).enqueue(defaultCallback("getDeveloperSettings", callback))
    }

    fun getDeveloperSettingsByName(queryMap: Map<String, String>, callback: ICallback<DeveloperSettingsResponseModel>) {
        mApiService!!.getDeveloperSettingsByName(queryMap).enqueue(defaultCallback("getDeveloperSettingsByName", callback))
    }

    fun postDeveloperReleaseControlData(propertyId: Int, unitId: Int, queryMap: Map<String, String>, callback: ICallback<JsonObject>) {
        mApiService!!.postDeveloperReleaseControlData(propertyId, unitId, queryMap).enqueue(defaultCallback("postDeveloperReleaseControlData", callback))
    }

    fun applyEOIDiscount(eoiId: Int, propertyDiscountId: Int, queryMap: Map<String, String>, callback: ICallback<JSONObject>) {
        mApiService!!.applyEOIDiscount(eoiId, propertyDiscountId, queryMap).enqueue(defaultCallback("applyEOIDiscount", callback))
    }

    fun deleteEOIDiscount(eoiId: Int, propertyDiscountId: Int, queryMap: Map<String, String>, callback: ICallback<JSONObject>) {
        mApiService!!.deleteEOIDiscount(eoiId, propertyDiscountId, queryMap).enqueue(defaultCallback("deleteEOIDiscount", callback))
    }

    fun transferEOI(eoid: Int, agentId: Int) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        mApiService!!.transferEOI(eoid, apiToken, agentId).enqueue(object : Callback<BasicResponseModel<String?>?> {
            override fun onResponse(call: Call<BasicResponseModel<String?>?>, response: Response<BasicResponseModel<String?>?>) {
                // Success and failure are both posted on the bus with response.isSuccessful, so a
                // non-2xx response with a parsed body still reaches listeners. A null message in
                // that body makes the double-bang throw.
                if (response.body() != null) {
                    ssBus.post(GetEOIActionEvent(response.body()!!.message!!, response.isSuccessful, EOIActionState.TRANSFER))
                } else {
                    Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                    ssBus.post(GetEOIActionEvent("Unexpected Error", false, EOIActionState.TRANSFER))
                }
            }

            // A network failure posts no event, so TRANSFER listeners receive nothing in that
            // case.
            override fun onFailure(call: Call<BasicResponseModel<String?>?>, t: Throwable) {}
        })
    }

    /**
     * The callback is optional; without one the request still runs and only the logout check has
     * any effect.
     */
    fun checkBuyerAccess(buyerId: Int, iCallback: ICallback<BuyerAccessResponseModel?>? = null) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        mApiService!!.checkBuyerAccess(buyerId, apiToken).enqueue(object : Callback<BasicResponseModel<BuyerAccessResponseModel?>?> {
            override fun onResponse(call: Call<BasicResponseModel<BuyerAccessResponseModel?>?>, response: Response<BasicResponseModel<BuyerAccessResponseModel?>?>) {
                // Success needs both a 2xx status and a non-null body; the inner data may still be
                // null and is passed as is.
                if (response.isSuccessful && response.body() != null) {
                    iCallback?.onSuccess(response.body()!!.data, response.message())
                } else {
                    // A missing error body becomes an empty string, so onFailed always receives
                    // non-null error text.
                    val errorString = response.errorBody()?.string().orEmpty()
                    Util.checkAndShowLogoutAlert(errorString)
                    iCallback?.onFailed("Unexpected Error", errorString)
                }
            }

            override fun onFailure(call: Call<BasicResponseModel<BuyerAccessResponseModel?>?>, t: Throwable) {
                iCallback?.onFailed(t.localizedMessage, t.localizedMessage)
            }
        })
    }

    fun updateEoiQuestionsAnswers(eoiId: Int, buyerId: Int, questionAnswerJson: String?, callback: ICallback<BKQuestionAnswerData>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        // questionAnswerJson is forced non-null, so passing null throws before the request is
        // enqueued.
        mApiService!!.updateEOIQuestionAnswers(eoiId, buyerId, apiToken, questionAnswerJson!!).enqueue(defaultCallback("updateEoiQuestionsAnswers", callback))
    }

    fun updateEOIQuestionAnswersForDeveloper(eoiId: Int, questionAnswerJson: String?, callback: ICallback<BKQuestionAnswerData>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        mApiService!!.updateEOIQuestionAnswersForDeveloper(eoiId, apiToken, questionAnswerJson!!).enqueue(defaultCallback("updateEOIQuestionAnswersForDeveloper", callback))
    }

    fun updateEOIQuestionAnswersForBroker(eoiId: Int, questionAnswerJson: String?, callback: ICallback<BKQuestionAnswerData>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        mApiService!!.updateEOIQuestionAnswersForBroker(eoiId, apiToken, questionAnswerJson!!).enqueue(defaultCallback("updateEOIQuestionAnswersForBroker", callback))
    }

    fun updateSaleQuestionAnswers(saleId: Int?, entityType: String?, questionAnswerJson: String?, callback: ICallback<JsonObject>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        // A null entityType is sent as an empty string, while saleId and the JSON are passed
        // through as given.
        mApiService!!.updateSaleQuestionAnswers(saleId, apiToken, entityType.orEmpty(), questionAnswerJson).enqueue(defaultCallback("updateSaleQuestionAnswers", callback))
    }

    fun postSaleQuestionAnswerSingle(saleId: Int?, propertyQuestionId: Int?, questionAnswerJson: String?, callback: ICallback<JsonObject>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        mApiService!!.postSaleQuestionAnswerSingle(saleId, apiToken, propertyQuestionId, questionAnswerJson).enqueue(defaultCallback("postSaleQuestionAnswerSingle", callback))
    }

    fun getBuyerLawyers(buyerId: Int, callback: ICallback<BKLawyerListResponse>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        mApiService!!.getBuyerLawyers(buyerId, apiToken).enqueue(defaultCallback("getBuyerLawyers", callback))
    }

    fun updateBuyerLawyer(buyerId: Int, queryMap: Map<String, String>, callback: ICallback<BKLawyerResponse>) {
        // A missing, non-numeric or zero "id" means a new lawyer and goes to addBuyerLawyer; any
        // other value updates that lawyer. For example "id" = "12" updates lawyer 12, while "id" =
        // "abc" adds a new one.
        val lawyerId = queryMap["id"]?.toIntOrNull()

        if (lawyerId == null || lawyerId == 0) {
            mApiService!!.addBuyerLawyer(buyerId, queryMap).enqueue(defaultCallback("updateBuyerLawyer", callback))
        } else {
            mApiService!!.updateBuyerLawyer(buyerId, lawyerId, queryMap).enqueue(defaultCallback("updateBuyerLawyer", callback))
        }
    }

    fun deleteBuyerLawyer(buyerId: Int, lawyerId: Int, queryMap: Map<String, String>, callback: ICallback<JsonObject>) {
        // The log tag passed here is "updateBuyerLawyer" even though this call deletes a lawyer.
        mApiService!!.deleteBuyerLawyer(buyerId, lawyerId, queryMap).enqueue(defaultCallback("updateBuyerLawyer", callback))
    }

    fun updateAuthorisedRepresentative(saleId: Int?, queryMap: HashMap<String, String>, callback: ICallback<BKSaleOTPRepresentativeResponseModel>) {
        val saleOTPAuthorisedRepresentativeId = queryMap["id"]?.toIntOrNull()
        // Same rule as for lawyers: a null, non-numeric or zero "id" posts a new representative,
        // any other value updates the existing one.
        if (saleOTPAuthorisedRepresentativeId == null || saleOTPAuthorisedRepresentativeId == 0) {
            mApiService!!.postSaleOTPAuthorisedRepresentative(saleId,queryMap).enqueue(defaultCallback("updateAuthorisedRepresentative", callback))
        } else {
            mApiService!!.updateSaleOTPAuthorisedRepresentative(saleId, saleOTPAuthorisedRepresentativeId, queryMap).enqueue(defaultCallback("updateAuthorisedRepresentative", callback))
        }
    }

    fun deleteSaleOTPAuthorisedRepresentative(saleId: Int?, saleOTPRepresentativeId: Int?, callback: ICallback<JsonObject>) {
        mApiService!!.deleteSaleOTPAuthorisedRepresentative(saleId, saleOTPRepresentativeId).enqueue(defaultCallback("deleteSaleOTPAuthorisedRepresentative", callback))
    }

    fun getBuyerSearchResults(filterField: String, filterValue: String, propertyLaunchId: Int, callback: ICallback<BKBuyerData?>? = null) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        val map: MutableMap<String, String> = HashMap()
        map["api_token"] = apiToken
        map["filter_field"] = filterField
        // Spaces are stripped from the search value before sending, so "9123 4567" is searched as
        // "91234567".
        map["filter_value"] = filterValue.replace(" ", "")
        map["include"] = "brokers,agencies,units"
        // The launch filter is sent only for a positive id; zero or a negative id searches without
        // it.
        if (propertyLaunchId > 0) {
            map["property_launch_id"] = propertyLaunchId.toString()
        }
        mApiService!!.getBuyerSearchResults(map).enqueue(object : Callback<Map<String, BKBuyerData?>?> {
            override fun onResponse(call: Call<Map<String, BKBuyerData?>?>, response: Response<Map<String, BKBuyerData?>?>) {
                if (response.isSuccessful) {
                    // The body is a map and only its "data" entry is passed on; a successful
                    // response with an empty body makes the double-bang throw here.
                    callback?.onSuccess(response.body()!!["data"], response.message())
                } else {
                    var responseString = ""
                    try {
                        // The error body is read once inside try so a read failure leaves the text
                        // empty. A null body becomes the string "null" through toString.
                        responseString = response.errorBody()?.string().toString()
                    } catch (ignored: Exception) {
                    }
                    // The HTTP status message and the raw error body are joined, giving for
                    // example "Not Found, {...}".
                    val errorMessage = "${response.message()}, $responseString"
                    Util.checkAndShowLogoutAlert(responseString)
                    callback?.onFailed(errorMessage, responseString)
                }
            }

            override fun onFailure(call: Call<Map<String, BKBuyerData?>?>, t: Throwable) {
                callback?.onFailed(t.localizedMessage, t.localizedMessage)
            }
        })
    }

    fun getBookingOverviewFromApi(buyerIds: String?, callback: CallbackOnResponse<BKBuyersListModel>): Call<BasicResponseModel<BKBuyersListModel>> {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        val map: MutableMap<String, String> = HashMap()
        map["api_token"] = apiToken
        map["include"] = "individual,company,primary_address,mailing_address,email_contact,phone1_contact,phone2_contact,documents"
        val response = mApiService!!.getBookingOverview(buyerIds!!, map)
        response.enqueue(object : Callback<BasicResponseModel<BKBuyersListModel>> {
            override fun onResponse(call: Call<BasicResponseModel<BKBuyersListModel>>, response: Response<BasicResponseModel<BKBuyersListModel>>) {
                try {
                    // A non-null body with a 401 status is still treated as a failure, so a
                    // rejected token always reaches the logout check instead of onSuccess.
                    if (response.body() != null && response.code() != 401) {
                        callback.onSuccess(response.body()!!.data)
                    } else {
                        // Reading the error body can throw; it falls back to null so the logout
                        // check and onFailed still run.
                        val errorString = try { response.errorBody()?.string() } catch (ex: Exception) { null }
                        Util.checkAndShowLogoutAlert(errorString)
                        callback.onFailed("Unexpected Error $errorString")
                    }
                } catch (e: Exception) {
                    callback.onFailed(e.localizedMessage)
                }
            }

            override fun onFailure(call: Call<BasicResponseModel<BKBuyersListModel>>, t: Throwable) {
                callback.onFailed(t.localizedMessage)
            }
        })
        // The enqueued Call is returned so the caller can cancel it; it is already running, so it
        // must not be enqueued or executed again.
        return response
    }
}
