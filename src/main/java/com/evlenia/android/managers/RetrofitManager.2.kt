package com.evlenia.android.managers

import android.text.TextUtils
import com.google.gson.JsonObject
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.services.IWebservices
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.common.eventbus.GetMeResponseEvent
import com.evlenia.android.features.common.models.MeModel
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.portfolio.eventbus.ClearHistoryListEvent
import com.evlenia.android.features.portfolio.eventbus.GetInvestmentEvent
import com.evlenia.android.features.portfolio.eventbus.GetPropertiesListEvent
import com.evlenia.android.features.portfolio.models.BuyerModel
import com.evlenia.android.features.properties.eventbus.GetPropertiesEvent
import com.evlenia.android.features.search.models.SearchModel
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitManager private constructor() {

    /**
     * Every request method uses !! on this service, so a call made while it is null throws.
     */
    private var mApiService: IWebservices? = null

    val ssBus: SSBus = SSBus.getInstance()

    @Suppress("unused")
    fun getFavouriteProperties(callback: ICallback<JsonObject>?) {
        LogUtil.i("RetrofitManager", "getFavouriteProperties")
        // Without saved credentials the callback still completes with nulls, so a waiting caller
        // is released even though no request is made.
        if (!LoginManager.isLoginCredentialAvailable()) {
            callback?.onComplete(null, null)
            return
        }
        mApiService!!
            .getFavoriteProperties(LoginManager.getInstance()?.getAuthModel()?.apiToken ?: "")
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    mRetrofitResponseParser.onParseFavouriteProperties(response)
                    // The callback completes with nulls on both paths, so callers learn that the
                    // request finished, not what it returned.
                    callback?.onComplete(null, null)
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    ssBus.post(GetPropertiesListEvent(t.message))
                    LogUtil.e("getFavouriteProperties Error", t.message)
                    callback?.onComplete(null, null)
                }
            })
    }

    @Suppress("unused")
    fun getFavouriteUnits(callback: ICallback<JsonObject>?) {
        LogUtil.i("RetrofitManager", "getFavouriteUnits")
        if (!LoginManager.isLoginCredentialAvailable()) {
            callback?.onComplete(null, null)
            return
        }
        mApiService!!
            .getFavouriteUnits(LoginManager.getInstance()?.getAuthModel()?.apiToken ?: "")
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    val model = mRetrofitResponseParser.onParseFavouriteUnitsResponse(response)
                    val investments = model?.investmentModel?.investments
                    // The stored favourite units are only replaced when the parse yields
                    // investments, so a failed or empty parse keeps the previous list.
                    if (investments != null) {
                        ApplicationState.getInstance().setFavouriteUnitModels(investments.propertiesUnit)
                    }
                    callback?.onComplete(null, null)
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    ssBus.post(GetPropertiesEvent(t.message))
                    LogUtil.e("getFavouriteUnits Error", t.message)
                    callback?.onComplete(null, null)
                }
            })
    }

    fun clearHistory(tableId: String?, columnId: String?, field: String?) {
        LogUtil.i("RetrofitManager", "clearHistory")
        // Unlike the favourites calls, this returns quietly with nothing posted when logged out.
        if (!LoginManager.isLoginCredentialAvailable()) return
        mApiService!!
            .clearHistory(LoginManager.getInstance()?.getAuthModel()?.apiToken ?: "", tableId!!)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // Unsuccessful HTTP responses are ignored, and only transport failures post a
                    // ClearHistoryListEvent.
                    if (response.isSuccessful) mRetrofitResponseParser.onParseClearHistory(response, field)
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    ssBus.post(ClearHistoryListEvent(t.message, field!!))
                    LogUtil.e("clearHistory Error", t.message)
                }
            })
    }

    /**
     * Always returns Unit, including when logged out; the request itself finishes later.
     */
    fun getMyInvestmentProjects(): Unit? {
        LogUtil.i("RetrofitManager", "getMyInvestmentProjects")
        if (!LoginManager.isLoginCredentialAvailable()) return Unit
        mApiService!!
            .getMyInvestmentProjects(LoginManager.getInstance()?.getAuthModel()?.apiToken ?: "")
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    mRetrofitResponseParser.onParseMyInvestmentsResponse(response)
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    ssBus.post(GetInvestmentEvent(t.message))
                    LogUtil.e("getMyInvestmentProjects Error", t.message)
                }
            })
        return Unit
    }

    fun getMe(iApiCallback: IApiCallback?) {
        // Fails at once when neither saved password credentials nor a saved social login exist, so
        // no request is made without something to authenticate with.
        if (!LoginManager.isLoginCredentialAvailable() && !LoginManager.isSocialLoginCredentialAvailable()) {
            iApiCallback?.onFail(null)
            return
        }
        // An existing auth model is used first, then a saved social id, and only then a fresh
        // login with the saved username and password.
        if (LoginManager.isAuthNotNull())
            getMe(LoginManager.getInstance()?.getAuthModel()?.apiToken ?: "", iApiCallback)
        else if (!TextUtils.isEmpty(LoginManager.getSavedSocialId()))
            signUpBySocial(
                LoginManager.getSavedSocialPlatform(),
                LoginManager.getSavedSocialId(),
                LoginManager.getSocialToken(),
                iApiCallback
            )
        else
            getAuth(
                LoginManager.getSavedUsername(),
                LoginManager.getSavedPassword(),
                object : IApiCallback {
                    // After getAuth succeeds the auth model has been replaced, so the token is
                    // read again here rather than before the call.
                    override fun onSuccess(obj: Any?) {
                        getMe(LoginManager.getInstance()?.getAuthModel()?.apiToken ?: "", iApiCallback)
                    }

                    override fun onFail(obj: Any?) {
                        iApiCallback?.onFail(obj)
                    }
                })
    }

    /**
     * The apiToken argument is not sent; only the include parameter goes with the request.
     */
    fun getMe(apiToken: String, iApiCallback: IApiCallback?) {
        val params = HashMap<String, String>()

        params["include"] = "broker,agency,roles,permissions"
        mApiService!!.getMe(params).enqueue(object : Callback<BasicResponseModel<MeModel>> {

            override fun onResponse(
                call: Call<BasicResponseModel<MeModel>>,
                response: Response<BasicResponseModel<MeModel>>) {
                if (response.isSuccessful) {
                    val user = response.body()?.data?.user
                    // A successful status with no user in the body is treated as a logout case;
                    // neither the bus nor the callback hears about it, so a waiting caller gets no
                    // reply.
                    if (user == null) {
                        Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                        return
                    }
                    // Both are non-null here because the user null check above read through body
                    // and data and returned early if either was null.
                    val data = response.body()!!.data!!
                    // The session timer and user, agency and permissions are all stored before the
                    // event and callback fire, so listeners already see the new session state.
                    LoginManager.startUserSessionTimer()
                    LoginManager.getInstance()!!.setUserModel(data.user)
                    LoginManager.getInstance()!!.setAgency(data.agency)
                    LoginManager.getInstance()!!.setPermissions(data.permissions)
                    // The developer profile request is only started once permissions are stored,
                    // since isDeveloper may depend on them.
                    if (LoginManager.isDeveloper()) {
                        getDeveloperProfile()
                    }
                    ssBus.post(GetMeResponseEvent(data.user))
                    iApiCallback?.onSuccess(data)
                } else {
                    Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                    // An empty HTTP reason phrase falls back to a fixed message, so the event and
                    // callback always carry text.
                    val message = if (!TextUtils.isEmpty(response.message())) response.message()
                    else "Unexpected error!"
                    ssBus.post(GetMeResponseEvent(message))
                    iApiCallback?.onFail(GetMeResponseEvent(message))
                }
            }

            override fun onFailure(call: Call<BasicResponseModel<MeModel>>, t: Throwable) {
                ssBus.post(GetMeResponseEvent(t.message))
                // Any transport failure is both posted on the bus and passed to the callback,
                // wrapped as a GetMeResponseEvent.
                LogUtil.e("getAllAgents Error", t.message)
                iApiCallback?.onFail(GetMeResponseEvent(t.message))
            }
        })
    }

    fun getApplicationConfig(iApiCallback: IApiCallback) {
        val call = mApiService!!.getApplicationConfig()
        call.enqueue(ApplicationConfigCallback(iApiCallback))
    }

    fun getLanguageMd5(iCallback: ICallback<String>) {
        val call = mApiService!!.getLanguageMd5()
        call.enqueue(defaultCallback("getLanguageMd5", iCallback))
    }

    fun getLanguageData(iApiCallback: IApiCallback) {
        val call = mApiService!!.getLanguageData()
        call.enqueue(LanguageDataCallback(iApiCallback))
    }

    /**
     * iApiCallback is not used; the result goes to SearchResultCallback along with the search
     * type.
     */
    fun getSearchResult(searchModel: SearchModel, iApiCallback: IApiCallback?) {
        val searchType = searchModel.searchType
        mApiService!!
            .getSearch(searchModel.queryMap)
            .enqueue(SearchResultCallback(searchType, this))
    }

    fun trackPropertyVisit(propertyId: String) {
        mApiService!!.trackProjectHistory(propertyId).enqueue(TrackPropertyVisitCallback(propertyId))
    }

    fun trackUnitVisit(unitId: Int) {
        mApiService!!.trackUnitHistory(unitId).enqueue(TrackUnitVisitCallback(unitId))
    }

    fun updatePassword(
        currentPassword: String?,
        newPassword: String?,
        confirmNewPassword: String?,
        callback: IApiCallback) {
        // With no auth model the token falls back to an empty string and the request is still
        // sent; all three password fields must be non-null.
        val apiToken = LoginManager.getInstance()?.getAuthModel()?.apiToken ?: ""
        mApiService!!.updatePassword(apiToken, currentPassword!!, newPassword!!, confirmNewPassword!!)
            .enqueue(UpdatePasswordCallback(callback))
    }

    fun updateUser(userModel: UserModel, callback: IApiCallback) {
        mApiService!!.updateUser(userModel.queryMap).enqueue(UpdateUserCallback(callback))
    }

    fun addBuyer(queryMap: MutableMap<String, String>, callback: ICallback<BKBuyerData>) {
        val apiToken = LoginManager.getInstance()?.getAuthModel()?.apiToken ?: ""
        // This writes api_token into the caller's map, so the caller's map changes too.
        queryMap["api_token"] = apiToken
        mApiService!!.addBuyer(queryMap).enqueue(defaultCallback("addBuyer", callback))
    }

    fun updateBuyer(buyerId: Int, queryMap: MutableMap<String, String>, callback: ICallback<BKBuyerData>) {
        val apiToken = LoginManager.getInstance()?.getAuthModel()?.apiToken ?: ""
        queryMap["api_token"] = apiToken
        mApiService!!.updateBKBuyer(buyerId, queryMap).enqueue(defaultCallback("updateBuyer", callback))
    }

    /**
     * No api_token is added here, unlike the other buyer updates.
     */
    fun updateBuyerContactDetail(buyerId: Int, queryMap: Map<String, String>, callback: ICallback<BKBuyerData>) {
        mApiService!!.updateBKBuyerContactDetail(buyerId, queryMap)
            .enqueue(defaultCallback("updateBKBuyerContactDetail", callback))
    }

    fun updateBuyer(buyerModel: BuyerModel, callback: IApiCallback) {
        val queryMap: MutableMap<String, String> = buyerModel.getQueryMap()
        // getQueryMap may return a map shared with buyerModel, so adding the token could also
        // change the model's own data.
        queryMap["api_token"] = LoginManager.getInstance()?.getAuthModel()?.apiToken ?: ""
        mApiService!!.updateBuyer(buyerModel.getId(), queryMap).enqueue(UpdateBuyerCallback(callback))
    }

    companion object {
        private var instance: RetrofitManager? = null
    }
}
