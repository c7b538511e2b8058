package com.evlenia.android.managers

import android.os.Build
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.BuyersResponseModel
import com.evlenia.android.api.responses.GetAgenciesResponseData
import com.evlenia.android.api.services.IWebservices
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.dms.developer_leads.models.DeveloperAppointedAgenciesResponseModel
import com.evlenia.android.features.portfolio.eventbus.GetInvestmentEvent
import com.evlenia.android.features.portfolio.eventbus.GetMyFolioEvent
import com.evlenia.android.features.portfolio.eventbus.GetPropertiesListEvent
import com.evlenia.android.features.properties.eventbus.GetPropertiesEvent
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailEvent
import com.evlenia.android.features.properties.eventbus.GetPropertyUnitStatsEvent
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.LogUtil
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.utils.DeviceUtils
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager private  constructor() {

    companion object {

        /**
         * Lazily creates the single shared instance on first use. The check and the assignment are
         * not synchronized, so this should be called from one thread.
         */
        fun getInstance(): RetrofitManager? {
            if (instance == null) {
                instance = RetrofitManager()
            }
            return instance
        }

        private var instance: RetrofitManager? = null

    }

    private val ssBus = SSBus.getInstance()

    private lateinit var ssApiRetrofit: Retrofit
    private lateinit var ssApiOkHttpClient: OkHttpClient

    private var mApiService: IWebservices? = null
    var mRetrofitResponseParser = RetrofitResponseParser()


    init {
        initializeSsApiService()
    }

    private fun initializeSsApiService() {
        val deviceManufacturer = DeviceUtils.getDeviceName()
        // Combines the numeric API level and the release name, for example "33 13" for API level
        // 33 on release 13.
        val deviceOS = Build.VERSION.SDK_INT.toString() + " " + Build.VERSION.RELEASE
        val appName =
            EvleniaApplication.getsInstance().resources.getString(R.string.app_name)
        val appVersion =  "2.5.5"
        val packageName =  "com.evlenia.android.consumer"
        // The device description is built once, when the singleton is created, and the same header
        // text is sent with every request made through this client.
        val request =
            ("device=" + deviceManufacturer + ";" + "os=" + "ANDROID" + ";" + "os_version=" + deviceOS
                    + ";" + "app_name=" + appName + ";" + "app_version=" + appVersion + ";"
                    + "app_id=" + packageName)

        val client = OkHttpClient.Builder()
            .connectTimeout(295, TimeUnit.SECONDS)
            .writeTimeout(295, TimeUnit.SECONDS)
            .readTimeout(295, TimeUnit.SECONDS)

        // Passing null leaves the client without an HTTP response cache, so every call goes to the
        // server.
        client.cache(null)
        client.addInterceptor(AddCookiesInterceptor(request))
        ssApiOkHttpClient = client.build()
        ssApiRetrofit = Retrofit.Builder()
            .baseUrl(AppEnvironment.SS_API_URL)
            .client(ssApiOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // Every API method below uses mApiService!!; this line is the only place it gets a value,
        // and init calls it from construction, so it is set before any public method can run.
        mApiService = ssApiRetrofit.create(IWebservices::class.java)
    }

    /**
     * method to get all projects
     */
    fun getAllProjects(pageNumber: Int, callback: ICallback<JsonObject>?) {
        LogUtil.i("RetrofitManager", "getAllProjects")
        val isFirstPage = pageNumber == 0
        // Page size is fixed at 20, so the offset is pageNumber * 20: page 0 starts at 0, page 3
        // at 60. A page number of 0 marks the first page, which the parser uses to decide whether
        // to start a fresh list.
        mApiService!!.getAllProjects(pageNumber * 20, 20, true).enqueue(object :
            Callback<BasicResponseModel<JsonObject>> {
            override fun onResponse(call: Call<BasicResponseModel<JsonObject>>, response: Response<BasicResponseModel<JsonObject>>) {
                // The parser runs before the callback, so any events it posts are already on the
                // bus when the caller is told the request has finished.
                mRetrofitResponseParser.onParsePropertiesResponse(isFirstPage, response)
                callback?.onComplete(null, response)
            }

            override fun onFailure(call: Call<BasicResponseModel<JsonObject>>, t: Throwable) {
                ssBus.post(GetPropertiesEvent(t.message))
                LogUtil.e("PropertyApiService Error", t.message)
                // On failure the callback is still invoked with both arguments null, so callers
                // must treat a null response as an error rather than wait for another call.
                callback?.onComplete(null, null)
            }
        })
    }

    /**
     * method to get latest projects
     */
    fun getLatestProjects(pageNumber: Int) {
        LogUtil.i("RetrofitManager", "getLatestProjects")
        val isFirstPage = pageNumber == 0
        mApiService!!.getLatestProjects(pageNumber * 20, 20, "true", isFirstPage).enqueue(object : Callback<BasicResponseModel<JsonObject>> {
            override fun onResponse(call: Call<BasicResponseModel<JsonObject>>, response: Response<BasicResponseModel<JsonObject>>) {
                mRetrofitResponseParser.onParsePropertiesResponse(isFirstPage, response)
            }

            override fun onFailure(call: Call<BasicResponseModel<JsonObject>>, t: Throwable) {
                ssBus.post(GetPropertiesEvent(t.message))
                LogUtil.e("PropertyApiService Error", t.message)
            }
        })
    }

    /**
     * method to get featured projects
     */
    fun getFeaturedProjects(pageNumber: Int) {
        LogUtil.i("RetrofitManager", "getFeaturedProjects")
        val isFirstPage = pageNumber == 0
        mApiService!!.getFeaturedProjects(pageNumber * 20, 20, "true", isFirstPage).enqueue(object : Callback<BasicResponseModel<JsonObject>> {
            override fun onResponse(call: Call<BasicResponseModel<JsonObject>>, response: Response<BasicResponseModel<JsonObject>>) {
                mRetrofitResponseParser.onParsePropertiesResponse(isFirstPage, response)
            }

            override fun onFailure(call: Call<BasicResponseModel<JsonObject>>, t: Throwable) {
                ssBus.post(GetPropertiesEvent(t.message))
                LogUtil.e("PropertyApiService Error", t.message)
            }
        })
    }

    /**
     * method to get property detail
     */
    fun getPropertyDetail(propertyId: String?, objectMap: MutableMap<String, String>, iApiCallback: IApiCallback?, isIncludeData: Boolean = true) {
        LogUtil.i("RetrofitManager", "getPropertyDetail")
        if (isIncludeData) {
            // Overwrites any "include" entry already present in the caller's map. Because the map
            // is changed in place, the caller sees the added key after this method returns.
            objectMap["include"] = "property_launches,property_questions,property_discounts,settings,property_accounts"
        }
        mApiService!!.getPropertyDetail(propertyId!!, objectMap).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                mRetrofitResponseParser.onParsePropertyDetailResponse(response, iApiCallback)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                ssBus.post(GetPropertyDetailEvent(t.message))
                LogUtil.e("getPropertyDetail Error", t.message)
            }
        })
    }

    /**
     * method to track a shared property link, sending the api token when logged in
     */
    fun trackShareLinkBack(propertyId: String?, objectMap: MutableMap<String, String>, iApiCallback: IApiCallback?) {
        LogUtil.i("RetrofitManager", "getPropertyDetail")
        val loginManager = LoginManager.getInstance()
        // The api_token entry is added only when there is a logged-in auth model with a non-null
        // token. Otherwise the request goes out without it, and the caller's map is modified in
        // place.
        loginManager?.getAuthModel()?.let { authModel ->
            authModel.apiToken?.let { apiToken ->
                objectMap["api_token"] = apiToken
            }
        }
        mApiService!!.trackShareLinkBack(propertyId!!, objectMap).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                LogUtil.i("TrackShareLinkBackCallback", "success")
                iApiCallback?.onComplete(response, null)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                iApiCallback?.onComplete(null, null)
                LogUtil.e("TrackShareLinkBackCallback", t.message)
            }
        })
    }

    /**
     * method to get availability data of property
     */
    fun getPropertyUnitStats(propertyId: String?, callback: CallbackOnResponse<PropertyUnitsStatsModel>? = null) {
        LogUtil.i("RetrofitManager", "getPropertyUnitStats")
        mApiService!!.getPropertyUnitStats(propertyId!!).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                mRetrofitResponseParser.onParsePropertyUnitStatsResponse(response, callback)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // A supplied callback takes the error instead of the bus, so exactly one of the
                // two is notified. When the throwable has no message, a generic localized error
                // text is used.
                if (callback != null) {
                    callback.onError(
                        t.message
                            ?: EvleniaApplication.getsInstance().getString(R.string.some_error_msg)
                    )
                } else {
                    ssBus.post(GetPropertyUnitStatsEvent(t.message))
                }
                LogUtil.e("getPropertyUnitStats Error", t.message)
            }
        })
    }

    /**
     * method to get all agencies
     */
    fun getAgencies(pageNumber: Int, includeLimit: Boolean = true, callback: ICallback<GetAgenciesResponseData>? = null) {
        LogUtil.i("RetrofitManager", "getAgencies")
        val isFirstPage = pageNumber == 0
        val params = HashMap<String, String>()

        // When includeLimit is false, no offset or limit is sent, and the paging is left to the
        // server's default.
        if (includeLimit) {
            params["offset"] = (pageNumber * 20).toString()
            params["limit"] = "20"
        }

        mApiService!!.getAgencies(params).enqueue(object : DefaultApiCallback<BasicResponseModel<GetAgenciesResponseData>>() {
            override fun onParseSuccessResponse(call: Call<BasicResponseModel<GetAgenciesResponseData>>, response: Response<BasicResponseModel<GetAgenciesResponseData>>) {
                val agenciesResponseData = response.body()?.data
                // A supplied callback receives the data directly, and the shared parser is
                // skipped. Without a callback, the parser handles the result.
                if (callback != null) {
                    callback.onComplete(agenciesResponseData, null)
                } else {
                    mRetrofitResponseParser.onParseAgenciesResponse(agenciesResponseData)
                }
            }

            override fun onParseFailureResponse(call: Call<BasicResponseModel<GetAgenciesResponseData>>, t: Throwable) {
                if (callback != null) {
                    callback.onComplete(null, t.message)
                } else {
                    LogUtil.e("GetAgenciesCallback", t.message)
                }
            }
        })
    }

    fun getAgenciesBySearch(criteria: String, callback: ICallback<GetAgenciesResponseData>) {
        val params = HashMap<String, String>()
        params["criteria"] = criteria
        mApiService!!.getAgenciesBySearch(params).enqueue(defaultCallback("getAgenciesBySearch", callback))
    }

    fun getDeveloperAppointedAgencies(propertyId: Int?, callback: ICallback<DeveloperAppointedAgenciesResponseModel>) {
        mApiService!!.getDeveloperAppointedAgencies(propertyId).enqueue(defaultCallback("getDeveloperAppointedAgencies", callback))
    }

    /**
     * method to get all agents
     */
    fun getAllAgents(agencyId: String?, pageNumber: Int) {
        LogUtil.i("RetrofitManager", "getAllAgents")
        val isFirstPage = pageNumber == 0
        // The offset and page size follow the same scheme of 20 per page, and the isFirstPage flag
        // is sent to the server as well as to the parser.
        mApiService!!.getAllAgents(agencyId!!, pageNumber * 20, 20, isFirstPage).enqueue(object : DefaultApiCallback<JsonObject>() {
            override fun onParseSuccessResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                mRetrofitResponseParser.onParseAgentsResponse(isFirstPage, response)
            }

            override fun onParseFailureResponse(call: Call<JsonObject>, t: Throwable) {
                LogUtil.e("GetAllAgentsCallback", t.message)
            }
        })
    }

    /**
     * method to get buyers
     */
    fun getBuyers(): Unit? {
        LogUtil.i("RetrofitManager", "getBuyers")
        // The early return skips the request when no login credentials are stored. In that case
        // nothing is posted to the bus, so listeners waiting for GetMyFolioEvent get no event.
        if (!LoginManager.isLoginCredentialAvailable()) return Unit
        // Stays an empty string when the auth model or its token is null, and the request is still
        // sent with that empty token.
        var apiToken = ""
        val loginManager = LoginManager.getInstance()
        loginManager?.getAuthModel()?.let { authModel ->
            authModel.apiToken?.let {
                apiToken = it
            }
        }
        mApiService!!.getBuyers(apiToken).enqueue(object : Callback<BasicResponseModel<BuyersResponseModel>> {
            override fun onResponse(call: Call<BasicResponseModel<BuyersResponseModel>>, response: Response<BasicResponseModel<BuyersResponseModel>>) {
                // The data may be null, for example on an HTTP error whose body fails to parse,
                // and it is posted as it is.
                ssBus.post(GetMyFolioEvent(response.body()?.data))
            }

            override fun onFailure(call: Call<BasicResponseModel<BuyersResponseModel>>, t: Throwable) {
                ssBus.post(GetMyFolioEvent(t.message))
                LogUtil.e("getBuyers Error", t.message)
            }
        })
        return Unit
    }

    fun getAuth(username: String?, password: String?, iApiCallback: IApiCallback?) {
        mApiService!!.getAuth(username!!, password!!).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // The parser may return null, and in that case no event is posted; the callback is
                // still told about the response.
                mRetrofitResponseParser.onParseGetAuthResponse(response, username, password, true)?.let {
                    ssBus.post(it)
                }
                iApiCallback?.onComplete(response, null)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                LogUtil.e("GetAuth Error", t.message)
                // Builds a synthetic error response, so that bus listeners for GetAuthEvent handle
                // network failures through the same model as server errors.
                val responseModel = BasicResponseModel<GetAuthResponseModel>()
                responseModel.error = BasicResponseModel.ErrorModel()
                responseModel.error?.message = t.message
                ssBus.post(GetAuthEvent(responseModel))
                iApiCallback?.onComplete(null, responseModel.error?.message)
            }
        })
    }

    fun userSessionPing(callback: ICallback<JsonObject>) {
        val loginManager = LoginManager.getInstance()
        // With no session, an empty token is sent rather than skipping the ping.
        val apiToken = loginManager?.getAuthModel()?.apiToken ?: ""
        mApiService!!.userSessionPing(apiToken).enqueue(defaultCallback("userSessionPing", callback))
    }

    fun getHistoryProperties(): Unit? {
        LogUtil.i("RetrofitManager", "getHistoryProperties")
        // Same guard as getBuyers: without stored credentials, no request is made and no event is
        // posted.
        if (!LoginManager.isLoginCredentialAvailable()) {
            return Unit
        }
        var apiToken = ""
        val loginManager = LoginManager.getInstance()
        loginManager?.getAuthModel()?.let { authModel ->
            authModel.apiToken?.let {
                apiToken = it
            }
        }
        mApiService!!.getHistoryProperties(apiToken).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                mRetrofitResponseParser.onParseHistoryProperties(response)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                ssBus.post(GetPropertiesListEvent(t.message))
                LogUtil.e("HistoryApiService Error", t.message)
            }
        })
        return Unit
    }

    fun getHistoryUnits(): Unit? {
        LogUtil.i("RetrofitManager", "getHistoryUnits")
        // Same guard as getBuyers: without stored credentials, no request is made and no event is
        // posted.
        if (!LoginManager.isLoginCredentialAvailable()) {
            return Unit
        }
        var apiToken = ""
        val loginManager = LoginManager.getInstance()
        loginManager?.getAuthModel()?.let { authModel ->
            authModel.apiToken?.let {
                apiToken = it
            }
        }
        mApiService!!.getHistoryUnits(apiToken).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                mRetrofitResponseParser.onParseHistoryAndFavouriteResponse(response)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                ssBus.post(GetInvestmentEvent(t.message))
                LogUtil.e("getHistoryUnits Error", t.message)
            }
        })
        return Unit
    }

}
