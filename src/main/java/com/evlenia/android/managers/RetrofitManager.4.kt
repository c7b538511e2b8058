package com.evlenia.android.managers

import com.google.gson.JsonObject
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.services.IWebservices
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.agents.teamIC.models.UnitSaleStatusModel
import com.evlenia.android.features.common.models.MeModel
import com.evlenia.android.features.dms.developer_leads.eventbus.GetDeveloperLeadsEvent
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.signin.enums.SocialPlatformType
import com.evlenia.android.models.DeepLinkBuyerDataModel
import com.evlenia.android.models.DeepLinkSelectionsModel
import com.evlenia.android.models.DeepLinkSignedDocumentDataModel
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Part of RetrofitManager that holds the web-service calls for sales, deep links,
// sign-up, password handling and developer leads. Members declared in other parts of
// the class and used here:
// private fun <T> defaultCallback(description: String, callback: ICallback<T>, isOnlyLogoutAlert: Boolean): Callback<BasicResponseModel<T>>
class RetrofitManager {
    var mRetrofitResponseParser: RetrofitResponseParser = RetrofitResponseParser()
    private var mApiService: IWebservices? = null
    private val ssBus = SSBus.getInstance()

    fun getSaleBuyersUnit(
        saleBuyerKey: String?,
        callback: ICallback<DeepLinkBuyerDataModel>
    ) {
        mApiService!!.getSaleBuyersUnit(saleBuyerKey).enqueue(defaultCallback("getSaleBuyersUnit", callback))
    }

    fun getDLSaleBuyersData(
        saleToken: String?,
        saleId: Int?,
        queryMap: MutableMap<String, String>,
        callback: ICallback<DeepLinkSignedDocumentDataModel>,
        isOnlyLogoutAlert: Boolean = true
    ) {
        mApiService!!.getDLSaleBuyersData(saleToken, saleId, queryMap)
            .enqueue(defaultCallback("getDLSaleBuyersData", callback, isOnlyLogoutAlert))
    }

    fun getDLSelectionsData(
        saleToken: String?,
        queryMap: MutableMap<String, String>,
        callback: ICallback<DeepLinkSelectionsModel>,
        isOnlyLogoutAlert: Boolean = true
    ) {
        mApiService!!.getDLSelectionsData(saleToken, queryMap)
            .enqueue(defaultCallback("getDLSelectionsData", callback, isOnlyLogoutAlert))
    }

    fun postDLSelections(saleToken: String, params: HashMap<String, Any>, callback: ICallback<JsonObject>) {
        // A missing LoginManager instance or authModel still sends the request, with an empty
        // api_token.
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        // The caller's map is changed in place, so api_token and device_uuid overwrite any values
        // already under those keys.
        params["api_token"] = apiToken
        params["device_uuid"] = LoginManager.getDeviceId()
        mApiService!!.postDLSelectionsData(saleToken, params)
            .enqueue(defaultCallback("postDLSelections", callback))
    }

    fun getPropertyUnitSaleStatus(
        params: HashMap<String, String>,
        callback: ICallback<UnitSaleStatusModel>
    ) {
        mApiService!!.getPropertyUnitSaleStatus(params)
            .enqueue(defaultCallback("getPropertyUnitSaleStatus", callback))
    }

    fun abortReservedUnits(unitId: Int?, params: HashMap<String, String>, callback: ICallback<JsonObject>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        params["api_token"] = apiToken
        params["device_uuid"] = LoginManager.getDeviceId()
        mApiService!!.abortReservedUnits(unitId, params)
            .enqueue(defaultCallback("abortReservedUnits", callback))
    }

    fun postJsonUpdateData(propertyId: Int, params: JsonObject, callback: ICallback<JsonObject>) {
        // propertyId goes both into the JSON body and as a separate argument to the service call.
        params.addProperty("propertyId", propertyId)
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        params.addProperty("api_token", apiToken)
        params.addProperty("device_uuid", LoginManager.getDeviceId())
        mApiService!!.postJsonUpdateData(propertyId, params).enqueue(defaultCallback("postJsonUpdateData", callback))
    }

    fun getSecureLinkForDoc(type: Int, id: Int, callback: ICallback<BKSecureDocumentModel>, isOnlyLogoutAlert: Boolean = false) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.getDocumentSecureUrl(apiToken, type, id)
            .enqueue(defaultCallback("getSecureLinkForDoc", callback, isOnlyLogoutAlert))
    }

    fun getSecureLinkForKeyHandoverDoc(keyHandoverAppointmentId: Int?,params: HashMap<String, String>, callback: ICallback<BKSecureDocumentModel>, isOnlyLogoutAlert: Boolean = false) {
        mApiService!!.getSecureLinkForKeyHandoverDoc(keyHandoverAppointmentId, params)
            .enqueue(defaultCallback("getSecureLinkForKeyHandoverDoc", callback, isOnlyLogoutAlert))
    }

    fun forgetPassword(email: String?, callback: IApiCallback) {
        // A null email throws here before any request is made, and the callback is never called.
        mApiService!!.forgetPassword(email!!).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    callback.onSuccess(mRetrofitResponseParser.getMessage(response))
                } else {
                    val errorString = response.errorBody()?.string()
                    Util.checkAndShowLogoutAlert(errorString)
                    callback.onFail(mRetrofitResponseParser.getErrorMessage(errorString))
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                LogUtil.i("Failed: resetPassword", t.message)
                callback.onFail(t.message)
            }
        })
    }

    fun resetPassword(forgetPasswordToken: String?, newPassword: String?, callback: ICallback<JsonObject>) {
        val params: MutableMap<String, String> = HashMap()
        // A null token or password is sent as an empty string instead of being left out.
        params["forget_password_token"] = forgetPasswordToken ?: ""
        params["user_password"] = newPassword ?: ""
        // The confirmation field always equals the new password, so the two can never differ.
        params["user_password_confirmation"] = newPassword ?: ""
        mApiService!!.resetPassword(params).enqueue(defaultCallback("resetPassword", callback))
    }

    fun resendActivationEmail(callback: ICallback<JsonObject>) {
        mApiService!!.resendActivationEmail(LoginManager.getSavedUsername()).enqueue(defaultCallback("resendActivationEmail", callback))
    }

    fun signUp(queryMap: Map<String, String>, callback: IApiCallback) {
        mApiService!!.signUp(queryMap).enqueue(object : Callback<BasicResponseModel<MeModel>> {
            override fun onResponse(
                call: Call<BasicResponseModel<MeModel>>,
                response: Response<BasicResponseModel<MeModel>>
            ) {
                // Normal sign-up and agent sign-up share the same handling, which saves the
                // session on success.
                registerResponse(response, callback)
            }

            override fun onFailure(call: Call<BasicResponseModel<MeModel>>, t: Throwable) {
                // The log tag says resetPassword even though this is the sign-up call.
                LogUtil.i("Failed: resetPassword", t.message)
                callback.onFail(t.message)
            }
        })
    }

    fun registerAgent(queryMap: MutableMap<String, String>, iCallback: ICallback<MeModel>) {
        // Uses the same service endpoint as signUpAgent, but the result is delivered through the
        // shared default callback instead of being saved as a session.
        mApiService!!.signUpAgent(queryMap).enqueue(defaultCallback("registerAgent", iCallback))
    }

    fun signUpAgent(queryMap: Map<String, String>, callback: IApiCallback) {
        mApiService!!.signUpAgent(queryMap).enqueue(object : Callback<BasicResponseModel<MeModel>> {
            override fun onResponse(
                call: Call<BasicResponseModel<MeModel>>,
                response: Response<BasicResponseModel<MeModel>>
            ) {
                registerResponse(response, callback)
            }

            override fun onFailure(call: Call<BasicResponseModel<MeModel>>, t: Throwable) {
                LogUtil.i("Failed: resetPassword", t.message)
                callback.onFail(t.message)
            }
        })
    }

    private fun registerResponse(
        response: Response<BasicResponseModel<MeModel>>,
        callback: IApiCallback
    ) {
        if (response.isSuccessful && response.body()?.data?.user != null) {
            // Reached only when the body and its data and user are all non-null, so the three !!
            // cannot throw here; a successful response without a user goes to the failure branch.
            val loginModel = response.body()!!.data!!.user!!
            // The saved password is the fixed literal "12345", not anything the user typed, so
            // code reading the saved credentials back gets that literal after a sign-up.
            LoginManager.getInstance()!!.saveLoginCredentials(
                loginModel.email,
                "12345"
            )
            LoginManager.getInstance()!!.authModel = loginModel
            // The session timer starts after authModel is set and before userModel and agency are
            // filled in.
            LoginManager.startUserSessionTimer()
            LoginManager.getInstance()!!.userModel = loginModel
            LoginManager.getInstance()!!.agency = response.body()?.data?.agency

            callback.onSuccess("")
        } else {
            // A failed response has no parsed body, so the error text is read from errorBody();
            // string() consumes that body and can return it only once.
            val errorString = response.errorBody()?.string()
            Util.checkAndShowLogoutAlert(errorString)
            callback.onFail(mRetrofitResponseParser.getErrorMessage(errorString))
        }
    }

    private fun signUpBySocial(
        socialType: Int,
        socialId: String?,
        socialToken: String?,
        iApiCallback: IApiCallback?
    ) {
        // socialId must be non-null; a null throws before the request starts.
        mApiService!!.signUpBySocial(socialType, socialId!!, socialToken).enqueue(
            SignUpBySocialCallback(socialId, socialType, iApiCallback, this)
        )
    }

    fun signUpByFacebook(
        fbid: String?,
        fbToken: String,
        callback: IApiCallback?
    ) {
        // The service receives the platform as its integer code, not as the enum.
        signUpBySocial(SocialPlatformType.FACEBOOK.intVal, fbid, fbToken, callback)
    }

    fun recordBuyerEnquiry(queryMap: HashMap<String, String>, callback: IApiCallback?) {
        // Without saved login or social credentials no request is sent and the callback fails with
        // a null message.
        if (LoginManager.isLoginCredentialAvailable() || LoginManager.isSocialLoginCredentialAvailable()) {
            mApiService!!.recordBuyerEnquiry(queryMap)
                .enqueue(RecordBuyerEnquiryCallback(callback))
        } else callback?.onFail(null)
    }

    fun updateRecordSharedLink(
        property: Property,
        unit: PropertyUnitModel?,
        couponCode: String?,
        platform: String?,
        url: String?,
        agentId: Int,
        callback: IApiCallback?
    ) {
        val params = HashMap<String, String>()
        params["property_id"] = property.id.toString()
        // unit_id is sent only when a unit is given.
        unit?.let {
            params["unit_id"] = unit.id.toString()
        }
        // share code, platform and URL must be non-null; any null throws before the request is
        // built.
        params["share_code"] = couponCode!!
        params["social_media"] = platform!!
        params["url"] = url!!
        // The device id is sent under both device_token and device_uuid.
        params["device_token"] = LoginManager.getDeviceId()
        params["device_uuid"] = LoginManager.getDeviceId()
        // -1 means there is no agent, so the agent field is left out.
        if (agentId != -1) {
            params["agent"] = agentId.toString()
        }

        // api_token is added only when an authModel exists; a null token inside it is sent as an
        // empty string.
        if (LoginManager.getInstance()!!.authModel != null) {
            val apiToken = LoginManager.getInstance()!!.authModel!!.apiToken
            params["api_token"] = apiToken ?: ""
        }

        mApiService!!.shareCreate(params).enqueue(UpdateRecordSharedLinkCallback(callback))
    }

    fun getDeveloperLeads(pageNumber: Int, limit: Int) {
        // Posts the event and returns without a request only when neither kind of saved credential
        // exists and there is no authModel; any one of the three lets the call go ahead.
        if (!LoginManager.isLoginCredentialAvailable() && !LoginManager.isSocialLoginCredentialAvailable() && LoginManager.getInstance()!!.authModel == null) {
            ssBus.post(GetDeveloperLeadsEvent("Please Logged in first"))
            return
        }
        LogUtil.i("RetrofitManager", "getDeveloperLeads")
        // Pages are zero-based: page 0 is flagged as first, and the offset is limit times page, so
        // page 2 with limit 20 asks for rows from offset 40.
        val isFirstPage = pageNumber == 0
        val offset = limit * pageNumber
        mApiService!!.getDeveloperLeads(
            LoginManager.getInstance()?.authModel?.apiToken ?: "", offset, limit, isFirstPage
        )
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    // Success and HTTP errors both go to the parser, which produces the result;
                    // only a transport failure posts the event directly.
                    mRetrofitResponseParser.onParseDeveloperLeadsResponse(response)
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    ssBus.post(GetDeveloperLeadsEvent(t.message))
                    LogUtil.e("getDeveloperLeads Error", t.message)
                }
            })
    }

}
