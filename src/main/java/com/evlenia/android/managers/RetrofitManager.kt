/*
 * Builds one shared Retrofit client for the app's webservice API and gives each endpoint a method
 * that fills in its parameters, enqueues the call and routes the outcome. Constructing the
 * singleton runs initializeSsApiService, which builds the OkHttp client with fixed timeouts and a
 * device-info interceptor and creates the IWebservices proxy that every later method reaches
 * through mApiService. A result travels one of three ways: to an ICallback, IApiCallback or
 * CallbackOnResponse that the caller passed in, to RetrofitResponseParser for parsing and posting,
 * or as an event posted directly on the shared SSBus. Many callback-based methods share the
 * adapters defaultCallback, callbackOnResponse and responseCallback, which decide what counts as
 * success, when an error body logs the user out and what error text the caller sees. Many methods
 * read the API token and the device id from LoginManager at call time, and several write them into
 * the map the caller passed, changing that map in place.
 */
package com.evlenia.android.managers

import android.os.Build
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.interfaces.exact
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
import com.evlenia.android.util.ApiConstants
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.Constants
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
import android.text.TextUtils
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.common.eventbus.GetMeResponseEvent
import com.evlenia.android.features.common.models.MeModel
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.portfolio.eventbus.ClearHistoryListEvent
import com.evlenia.android.features.portfolio.models.BuyerModel
import com.evlenia.android.features.search.models.SearchModel
import com.evlenia.android.util.Util
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.features.agents.eoi.models.BKSaleSessionData
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.base.models.BKSaleBuyerResponseModel
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailsUnitListingEvent
import com.evlenia.android.features.properties.eventbus.details.GetPropertyUnitDetailsResponseEvent
import com.evlenia.android.models.DeepLinkSelectionsModel
import com.evlenia.android.models.SaleSelectionPaymentDataModel
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.agents.teamIC.models.UnitSaleStatusModel
import com.evlenia.android.features.dms.developer_leads.eventbus.GetDeveloperLeadsEvent
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.signin.enums.SocialPlatformType
import com.evlenia.android.models.DeepLinkBuyerDataModel
import com.evlenia.android.models.DeepLinkSignedDocumentDataModel
import java.util.HashMap
import com.evlenia.android.api.responses.DeveloperProfileResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.dms.developersettings.model.DeveloperUserInviteData
import com.evlenia.android.features.dms.developersettings.model.GetDeveloperProfile
import com.evlenia.android.features.dms.developersettings.model.GetDeveloperUserInvitesEvent
import com.evlenia.android.features.notification.model.GetNotificationEvent
import com.evlenia.android.features.notification.model.NotificationsResponseModel
import java.util.ArrayList
import com.evlenia.android.api.responses.ContactDetailModel
import com.evlenia.android.api.responses.DeveloperUserAccountsResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.agentbuyer.models.GetAgentBuyersEvent
import com.evlenia.android.features.agents.eoi.models.GetPropertyLaunchesEvent
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel
import com.evlenia.android.features.dms.developerDashboard.models.DeveloperUnitSalesDataResponseModel
import com.evlenia.android.features.dms.developersettings.eventbus.GetDeveloperUserAccountsEvent
import com.evlenia.android.features.properties.eventbus.Get360FloorPlanResponseEvent
import com.evlenia.android.features.properties.eventbus.GetUnitFiltersEvent
import com.evlenia.android.features.properties.eventbus.details.GetPropertyDetailContactResponseEvent
import com.evlenia.android.features.properties.models.FloorPlanResponseModel
import com.evlenia.android.features.properties.models.PropertyResponseModel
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
import java.util.TimeZone
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.teamIC.models.EOICountResponseModel
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverAppointmentListResponseModel
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.models.BKLawyerListResponse
import com.evlenia.android.features.agents.eoi.models.BKLawyerResponse
import com.evlenia.android.features.agents.eoi.models.BKQuestionAnswerData
import com.evlenia.android.features.agents.eoi.models.BKSaleOTPRepresentativeResponseModel
import com.evlenia.android.features.agents.eoi.models.BuyerAccessResponseModel
import com.evlenia.android.features.agents.eoi.models.EOISearchForFamilyResponseModel
import com.evlenia.android.features.agents.eoi.models.GetEOIActionEvent
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanDataResponseModel
import com.evlenia.android.features.dms.developerApplications.models.DeveloperSettingsResponseModel
import org.json.JSONObject
import com.google.gson.Gson
import com.evlenia.android.features.agents.agentbuyer.models.GetAgentBuyerVerificationEvent
import com.evlenia.android.features.agents.eoi.models.BKDocumentResponse
import com.evlenia.android.features.agents.eoi.models.BKInstrumentResponse
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryListResponseModel
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiarySingleResponseModel
import com.evlenia.android.features.booking.buyingintrust.models.OtherAMLCFTEntityResponseModel
import com.evlenia.android.features.booking.saledocuments.models.BKSaleDocumentsData
import java.io.IOException
import java.io.File
import kotlin.text.Charsets
import com.evlenia.android.api.responses.PropertyUnitDetailResponseModel
import com.evlenia.android.features.agents.teamIC.projectTeam.models.ProjectTeamResponseModel
import com.evlenia.android.features.booking.base.models.SalePaymentResponseModel
import com.evlenia.android.features.booking.buyerdocuments.models.BuyerDocumentResponseModel
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverDocumentsResponseModel
import com.evlenia.android.features.properties.models.ProjectBrokersResponseModel
import com.evlenia.android.features.agents.agentSearch.AgentsListResponseModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentResponseData
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentsResponseModel
import com.evlenia.android.features.properties.models.BrokersResponseModel
import com.evlenia.android.features.settings.models.AppEnvironmentResponseModel
import com.evlenia.android.models.PropertyPaymentPlansResponseModel
import com.evlenia.android.models.PropertyStacks
import com.evlenia.android.models.ReleaseControlDataResponseModel
import com.evlenia.android.models.UserFavouriteProperties
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.HttpsURLConnection
import okhttp3.ResponseBody

// Sends webservice requests and hands the results to the event bus or to the
// caller's callback.
/**
 * Wraps the Retrofit service calls. Results reach callers in one of two ways: through an ICallback
 * passed in, or as an event posted on SSBus that screens subscribe to.
 *
 * The constructor is private, so instances can only be created from inside this class.
 */
class RetrofitManager private constructor() {

    /**
     * Holds the single shared manager and the OkHttp builder factory. Both are reached through the
     * class name, so screens never call the private constructor themselves.
     */
    companion object {

        /**
         * Inside this function, reading instance goes through the custom getter below, and that
         * getter creates the object on its first read. Both routes therefore return the one object
         * kept in the getter's backing field.
         */
        fun getInstance(): RetrofitManager? {
            if (instance == null) {
                instance = RetrofitManager()
            }
            return instance
        }

        // Callers also read it as RetrofitManager.instance; either way the first read creates it.
        @get:JvmName("instance")
        var instance: RetrofitManager? = null
            get() {
                // The first read creates the manager, whose init block builds the HTTP client and
                // the service proxy. Later reads return the stored object, so the app builds only
                // one client.
                if (field == null) field = RetrofitManager()
                return field
            }
            /**
             * With a private setter, code outside the companion can only read the property. Only
             * this companion can store a manager in it.
             */
            private set

        /**
         * Creates an OkHttpClient builder that checks certificates and host names against the
         * platform defaults
         */
        val unsafeOkHttpClient: OkHttpClient.Builder
            get() {
                // Any failure while building the TLS setup is rethrown below as a
                // RuntimeException, so the caller gets an unchecked exception and never a
                // half-built builder. This includes a platform with no X509TrustManager, where
                // first() throws.
                try {
                    // Create a trust manager that validates certificate chains against the system
                    // trust store
                    val defaultTrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                        .apply { init(null as java.security.KeyStore?) }
                        .trustManagers.filterIsInstance<X509TrustManager>().first()
                    // The wrapper forwards each of its three methods to the platform's default
                    // X509TrustManager. Certificate chains therefore pass or fail exactly as the
                    // default manager decides.
                    val trustManagers = arrayOf<TrustManager>(object : X509TrustManager {

                        override fun checkClientTrusted(
                            chain: Array<java.security.cert.X509Certificate>,
                            authType: String
                        ) {
                            defaultTrustManager.checkClientTrusted(chain, authType)
                        }

                        override fun checkServerTrusted(
                            chain: Array<java.security.cert.X509Certificate>,
                            authType: String
                        ) {
                            // When the server's chain is not trusted, the default manager throws a
                            // CertificateException, and that aborts the TLS handshake before any
                            // request data is sent.
                            defaultTrustManager.checkServerTrusted(chain, authType)
                        }

                        override fun getAcceptedIssuers(): Array<java.security.cert.X509Certificate> {
                            return defaultTrustManager.acceptedIssuers
                        }
                    })

                    // Install the trust manager
                    val sslContext = SSLContext.getInstance("SSL")
                    // Passing null key managers gives the context no client certificate to
                    // present. The SecureRandom supplies the randomness the handshake needs.
                    sslContext.init(null, trustManagers, SecureRandom())

                    // Create an ssl socket factory with our trust manager
                    val sslSocketFactory = sslContext.socketFactory

                    // Each read of this property builds a new builder. It uses the same connect,
                    // write and read timeouts as the client built in initializeSsApiService, all
                    // taken from Constants and read as seconds.
                    val builder = OkHttpClient.Builder()
                        .connectTimeout(Constants.HTTP_CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)
                        .writeTimeout(Constants.HTTP_WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
                        .readTimeout(Constants.HTTP_READ_TIMEOUT.toLong(), TimeUnit.SECONDS)

                    // OkHttp needs the trust manager together with the socket factory it came
                    // from. Passing the same wrapper keeps both paths on the delegated checks.
                    builder.sslSocketFactory(sslSocketFactory,
                        trustManagers[0] as X509TrustManager
                    )
                    // Host names are checked by the platform's default HttpsURLConnection
                    // verifier, which matches the requested host against the names in the server
                    // certificate.
                    builder.hostnameVerifier { hostname, session -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session) }

                    return builder
                } catch (e: Exception) {
                    // Wrapping the checked exception lets the property getter declare no
                    // exceptions. Callers still see the original cause.
                    throw RuntimeException(e)
                }

            }
    }

    /**
     * This is the shared event bus. Results that have no caller callback are posted here for the
     * screens that subscribe to them.
     */
    val ssBus: SSBus = SSBus.getInstance()

    /**
     * Assigned once, in initializeSsApiService, while the constructor runs.
     */
    private lateinit var ssApiRetrofit: Retrofit

    /**
     * Built with the device-info interceptor. The Retrofit instance above sends every request
     * through this client.
     */
    private lateinit var ssApiOkHttpClient: OkHttpClient

    /**
     * The type is nullable, but the value is assigned during construction. That is why the methods
     * below dereference it with !! or ?. and make no other check.
     */
    private var mApiService: IWebservices? = null

    /**
     * This field is public and mutable. Each response handler reads it only when its response
     * arrives, so replacing it redirects parsing for calls already in flight as well as for later
     * ones.
     */
    var mRetrofitResponseParser = RetrofitResponseParser()

    init {
        // Runs inside the constructor, so mApiService is ready before getInstance or instance
        // hands the object to any caller.
        initializeSsApiService()
    }

    private fun initializeSsApiService() {
        // The device name from DeviceUtils becomes the device= part of the header.
        val deviceManufacturer = DeviceUtils.getDeviceName()
        // This joins the SDK level and the release name with a space, for example "33 13" on an
        // Android 13 device.
        val deviceOS = Build.VERSION.SDK_INT.toString() + " " + Build.VERSION.RELEASE
        // The app name is read from application resources. The application instance must therefore
        // exist when the singleton is first created.
        val appName =
            EvleniaApplication.getsInstance().resources.getString(R.string.app_name)
        // The app version and app id parts of the header come from these fixed strings, not from
        // the installed package's own metadata.
        val appVersion =  "2.5.5"
        val packageName =  "com.evlenia.android.consumer"
        // The result has the form device=<name>;os=ANDROID;os_version=<sdk
        // release>;app_name=<name>;app_version=<version>;app_id=<id>. Fields are separated by
        // semicolons and there is no trailing separator.
        val deviceInfoHeader =
            ("device=" + deviceManufacturer + ";" + "os=" + "ANDROID" + ";" + "os_version=" + deviceOS
                    + ";" + "app_name=" + appName + ";" + "app_version=" + appVersion + ";"
                    + "app_id=" + packageName)

        // Connect, write and read timeouts each come from Constants and are applied as seconds.
        val client = OkHttpClient.Builder()
            .connectTimeout(Constants.HTTP_CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(Constants.HTTP_WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(Constants.HTTP_READ_TIMEOUT.toLong(), TimeUnit.SECONDS)

        // No HTTP response cache is installed, so every call goes to the network and nothing is
        // served from disk.
        client.cache(null)
        // The interceptor gets the device-info string once, here. OkHttp then runs it on every
        // request made through this client.
        client.addInterceptor(AddCookiesInterceptor(deviceInfoHeader))
        ssApiOkHttpClient = client.build()
        // The base URL is read once, when the singleton is built, so relative paths in
        // IWebservices resolve against the value AppEnvironment held at that moment. Gson turns
        // JSON bodies into the declared response types.
        ssApiRetrofit = Retrofit.Builder()
            .baseUrl(AppEnvironment.SS_API_URL)
            .client(ssApiOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // Retrofit generates the IWebservices implementation. Every public method below enqueues
        // its calls on this proxy.
        mApiService = ssApiRetrofit.create(IWebservices::class.java)
    }

    /**
     * method to get all projects
     */
    fun getAllProjects(pageNumber: Int, callback: ICallback<in JsonObject>?) {
        LogUtil.i("RetrofitManager", "getAllProjects")
        // Page 0 is the first page. The parser receives this flag with the response so it can tell
        // a fresh list from a further page.
        val isFirstPage = pageNumber == 0
        // The offset counts items, not pages. If PROPERTIES_PER_PAGE were 10, page 3 would ask for
        // offset 30 and limit 10.
        mApiService!!.getAllProjects(pageNumber * ApiConstants.PROPERTIES_PER_PAGE, ApiConstants.PROPERTIES_PER_PAGE, true).enqueue(object :
            Callback<BasicResponseModel<JsonObject>> {
            // On Android, Retrofit calls onResponse on the main thread for every HTTP answer,
            // error statuses included. The parser therefore also receives 4xx and 5xx responses.
            override fun onResponse(call: Call<BasicResponseModel<JsonObject>>, response: Response<BasicResponseModel<JsonObject>>) {
                mRetrofitResponseParser.onParsePropertiesResponse(isFirstPage, response)
                // The callback always gets a null error here along with the raw response. On a
                // transport failure it gets null for both, so a null response is the only sign of
                // failure.
                callback?.exact()?.onComplete(null, response)
            }

            override fun onFailure(call: Call<BasicResponseModel<JsonObject>>, t: Throwable) {
                // A GetPropertiesEvent built from the throwable's message tells bus subscribers
                // that the load failed.
                ssBus.post(GetPropertiesEvent(t.message))
                LogUtil.e("PropertyApiService Error", t.message)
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
        // Unlike getAllProjects, the flag is sent as the string "true" and isFirstPage is sent to
        // the server as well. The result reaches screens only through the parser, because this
        // method takes no callback.
        mApiService!!.getLatestProjects(pageNumber * ApiConstants.PROPERTIES_PER_PAGE, ApiConstants.PROPERTIES_PER_PAGE, "true", isFirstPage).enqueue(object : Callback<BasicResponseModel<JsonObject>> {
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
        // Paging, parsing and failure handling match getLatestProjects; only the endpoint differs.
        mApiService!!.getFeaturedProjects(pageNumber * ApiConstants.PROPERTIES_PER_PAGE, ApiConstants.PROPERTIES_PER_PAGE, "true", isFirstPage).enqueue(object : Callback<BasicResponseModel<JsonObject>> {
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
        // This include list replaces any include entry the caller already put in objectMap. The
        // caller's map is changed in place and keeps the value afterwards.
        if (isIncludeData) {
            objectMap["include"] = "property_launches,property_questions,property_discounts,settings,property_accounts"
        }
        // If propertyId is null, !! throws here, before any request is made.
        mApiService!!.getPropertyDetail(propertyId!!, objectMap).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // The parser decides how iApiCallback hears of the result. On a transport failure
                // only a bus event is posted, and iApiCallback is never called.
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
        // The token is added only when an auth model holding a token exists. Otherwise the share
        // is tracked without one.
        loginManager?.getAuthModel()?.let { authModel ->
            authModel.apiToken?.let { apiToken ->
                objectMap["api_token"] = apiToken
            }
        }
        mApiService!!.trackShareLinkBack(propertyId!!, objectMap).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                LogUtil.i("TrackShareLinkBackCallback", "success")
                // onSuccess runs for any HTTP answer, error statuses included, because Retrofit
                // sends those to onResponse too.
                iApiCallback?.onSuccess(response)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // onFail receives null, not the throwable. The failure's message goes only to the
                // log.
                iApiCallback?.onFail(null)
                LogUtil.e("TrackShareLinkBackCallback", t.message)
            }
        })
    }

    /**
     * method to get availability data of property
     */
    fun getPropertyUnitStats(propertyId: String?, callback: CallbackOnResponse<in PropertyUnitsStatsModel>? = null) {
        LogUtil.i("RetrofitManager", "getPropertyUnitStats")
        mApiService!!.getPropertyUnitStats(propertyId!!).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // The parser receives the callback, so 2xx and HTTP-error answers follow its
                // handling. Only transport failures are routed below.
                mRetrofitResponseParser.onParsePropertyUnitStatsResponse(response, callback)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // With a callback, the failure goes only to onError, using a resource string when
                // the throwable has no message. Without a callback it goes only to the bus.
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
    fun getAgencies(pageNumber: Int, includeLimit: Boolean = true, callback: ICallback<in GetAgenciesResponseData>? = null) {
        LogUtil.i("RetrofitManager", "getAgencies")
        val isFirstPage = pageNumber == 0
        val params = HashMap<String, String>()

        // When includeLimit is false, the request carries no paging parameters at all.
        if (includeLimit) {
            // The page size is fixed at 20: page 2 gives offset 40 and limit 20.
            params["offset"] = (pageNumber * 20).toString()
            params["limit"] = "20"
        }

        mApiService!!.getAgencies(params).enqueue(object : DefaultApiCallback<BasicResponseModel<GetAgenciesResponseData>>() {
            override fun onParseSuccessResponse(call: Call<BasicResponseModel<GetAgenciesResponseData>>, response: Response<BasicResponseModel<GetAgenciesResponseData>>) {
                // This is read before the branch and may be null when the body or its data is
                // missing. The parser receives it as it is.
                val agenciesResponseData = response.body()?.data
                // A supplied callback receives the response directly, and the shared parser is
                // skipped. Without a callback, the parser handles the result.
                if (callback != null) {
                    callback.exact().onComplete(null, response)
                } else {
                    mRetrofitResponseParser.onParseAgenciesResponse(agenciesResponseData)
                }
            }

            override fun onParseFailureResponse(call: Call<BasicResponseModel<GetAgenciesResponseData>>, t: Throwable) {
                if (callback != null) {
                    // Error.error(t) wraps the throwable for the callback. Without a callback the
                    // failure is only logged and no bus event is posted.
                    callback.onComplete(Error.error(t), null)
                } else {
                    LogUtil.e("GetAgenciesCallback", t.message)
                }
            }
        })
    }

    fun getAgenciesBySearch(criteria: String, callback: ICallback<in GetAgenciesResponseData>) {
        val params = HashMap<String, String>()
        // The search text goes under the criteria key. With defaultCallback, a reply without data
        // reaches the callback as an error.
        params["criteria"] = criteria
        mApiService!!.getAgenciesBySearch(params).enqueue(defaultCallback("getAgenciesBySearch", callback))
    }

    fun getDeveloperAppointedAgencies(propertyId: Int?, callback: ICallback<in DeveloperAppointedAgenciesResponseModel>) {
        mApiService!!.getDeveloperAppointedAgencies(propertyId).enqueue(defaultCallback("getDeveloperAppointedAgencies", callback))
    }

    /**
     * method to get all agents
     */
    fun getAllAgents(agencyId: String?, pageNumber: Int) {
        LogUtil.i("RetrofitManager", "getAllAgents")
        val isFirstPage = pageNumber == 0
        // The offset and page size follow the same scheme of 20 per page, and the isFirstPage flag
        // is sent to the server as well as to GetAllAgentsCallback.
        mApiService!!.getAllAgents(agencyId!!, pageNumber * 20, 20, isFirstPage).enqueue(GetAllAgentsCallback(isFirstPage, this))
    }

    /**
     * method to get buyers
     */
    fun getBuyers(): Unit? {
        LogUtil.i("RetrofitManager", "getBuyers")
        // Without saved login credentials it returns at once: no request is sent and no event is
        // posted.
        if (!LoginManager.isLoginCredentialAvailable()) return Unit
        // The token starts empty and is replaced only when the auth model holds one, so the
        // request can go out with an empty token.
        var apiToken = ""
        val loginManager = LoginManager.getInstance()
        loginManager?.getAuthModel()?.let { authModel ->
            authModel.apiToken?.let {
                apiToken = it
            }
        }
        mApiService!!.getBuyers(apiToken).enqueue(object : Callback<BasicResponseModel<BuyersResponseModel>> {
            override fun onResponse(call: Call<BasicResponseModel<BuyersResponseModel>>, response: Response<BasicResponseModel<BuyersResponseModel>>) {
                // For an HTTP error the body is null, so the event carries null data rather than
                // an error message.
                ssBus.post(GetMyFolioEvent(response.body()?.data))
            }

            override fun onFailure(call: Call<BasicResponseModel<BuyersResponseModel>>, t: Throwable) {
                // The failure uses the same event type with the message instead of data.
                // Subscribers tell the outcomes apart by what the event holds.
                ssBus.post(GetMyFolioEvent(t.message))
                LogUtil.e("getBuyers Error", t.message)
            }
        })
        return Unit
    }

    /**
     * Credentials go in headers; GetAuthCallback keeps them for the outcomes that need them and
     * posts a GetAuthEvent for every outcome, network failures included.
     */
    fun getAuth(username: String?, password: String?, iApiCallback: IApiCallback?) {
        // Both credentials must be non-null, or !! throws before any request. GetAuthCallback also
        // receives them along with this manager.
        mApiService!!.getAuth(username!!, password!!).enqueue(GetAuthCallback(username, password, this, iApiCallback))
    }

    fun userSessionPing(callback: ICallback<in JsonObject>) {
        val loginManager = LoginManager.getInstance()
        // A missing token becomes an empty string, and the ping is still sent.
        val apiToken = loginManager?.getAuthModel()?.apiToken ?: ""
        mApiService!!.userSessionPing(apiToken).enqueue(defaultCallback("userSessionPing", callback))
    }

    fun getHistoryProperties(): Unit? {
        LogUtil.i("RetrofitManager", "getHistoryProperties")
        // Like getBuyers, it returns without a request or an event when no login credentials are
        // saved.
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
                // Parsing, and any handling of HTTP error statuses, happens in the parser. Only
                // transport failures are posted from here.
                mRetrofitResponseParser.onParseHistoryProperties(response)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // Failures are posted as GetPropertiesListEvent, the same event type
                // getFavouriteProperties uses for its failures.
                ssBus.post(GetPropertiesListEvent(t.message))
                LogUtil.e("HistoryApiService Error", t.message)
            }
        })
        return Unit
    }

    fun getHistoryUnits(): Unit? {
        LogUtil.i("RetrofitManager", "getHistoryUnits")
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
                // The shared history-and-favourite parser handles this response. A failure posts
                // GetInvestmentEvent, as getMyInvestmentProjects does.
                mRetrofitResponseParser.onParseHistoryAndFavouriteResponse(response)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                ssBus.post(GetInvestmentEvent(t.message))
                LogUtil.e("getHistoryUnits Error", t.message)
            }
        })
        return Unit
    }

    @Suppress("unused")
    fun getFavouriteProperties(callback: ICallback<in JsonObject>?) {
        LogUtil.i("RetrofitManager", "getFavouriteProperties")
        // Even when not logged in, the callback is completed with a null error and a null
        // response, so the caller is not left waiting.
        if (!LoginManager.isLoginCredentialAvailable()) {
            callback?.onComplete(null, null)
            return
        }
        mApiService!!
            .getFavoriteProperties(LoginManager.getInstance()?.getAuthModel()?.apiToken ?: "")
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // Screens get the parsed favourites through the parser's own path. The
                    // callback only marks completion and receives nulls on success, on failure and
                    // when not logged in.
                    mRetrofitResponseParser.onParseFavouriteProperties(response)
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
    fun getFavouriteUnits(callback: ICallback<in JsonObject>?) {
        LogUtil.i("RetrofitManager", "getFavouriteUnits")
        if (!LoginManager.isLoginCredentialAvailable()) {
            callback?.onComplete(null, null)
            return
        }
        mApiService!!
            .getFavouriteUnits(LoginManager.getInstance()?.getAuthModel()?.apiToken ?: "")
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // The parser handles the response and also returns the model. The unit list is
                    // then cached in ApplicationState.
                    val model = mRetrofitResponseParser.onParseFavouriteUnitsResponse(response)
                    val investments = model?.investmentModel?.investments
                    // If investments is present but its propertiesUnit is null, the cached list
                    // becomes null. If investments is absent, the cached list is left as it was.
                    if (investments != null) {
                        ApplicationState.getInstance().favouriteUnitModels = investments.propertiesUnit?.toMutableList()
                    }
                    callback?.onComplete(null, null)
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // This failure posts GetPropertiesEvent, while getFavouriteProperties posts
                    // GetPropertiesListEvent.
                    ssBus.post(GetPropertiesEvent(t.message))
                    LogUtil.e("getFavouriteUnits Error", t.message)
                    callback?.onComplete(null, null)
                }
            })
    }

    fun clearHistory(tableId: String?, columnId: String?, field: String?) {
        LogUtil.i("RetrofitManager", "clearHistory")
        // Returns silently when no credentials are saved. If tableId is null, !! throws before the
        // request.
        if (!LoginManager.isLoginCredentialAvailable()) return
        mApiService!!
            .clearHistory(LoginManager.getInstance()?.getAuthModel()?.apiToken ?: "", tableId!!)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // Only 2xx answers reach the parser. An HTTP error produces no event and no
                    // log entry.
                    if (response.isSuccessful) mRetrofitResponseParser.onParseClearHistory(response, field)
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    ssBus.post(ClearHistoryListEvent(t.message, field!!))
                    LogUtil.e("clearHistory Error", t.message)
                }
            })
    }

    fun getMyInvestmentProjects(): Unit? {
        LogUtil.i("RetrofitManager", "getMyInvestmentProjects")
        // Returns without a request when no credentials are saved. The parser handles every HTTP
        // answer, and only transport failures post GetInvestmentEvent.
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
        // Either saved password credentials or saved social credentials are needed. With neither,
        // iApiCallback fails with null and nothing is sent.
        if (!LoginManager.isLoginCredentialAvailable() && !LoginManager.isSocialLoginCredentialAvailable()) {
            iApiCallback?.onFail(null)
            return
        }
        // The sign-in paths are tried in order. An existing auth model fetches the profile at
        // once; a saved social id signs in through the social endpoint; otherwise the saved
        // username and password sign in first, and the profile is fetched only after that
        // succeeds.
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
                    override fun onSuccess(obj: Any?) {
                        // Runs after getAuth succeeds and reads the token again at that point. If
                        // none is stored, the profile request still goes out with an empty token.
                        getMe(LoginManager.getInstance()?.getAuthModel()?.apiToken ?: "", iApiCallback)
                    }

                    override fun onFail(obj: Any?) {
                        // A failed sign-in is passed straight to the original caller, and no
                        // profile request is made.
                        iApiCallback?.onFail(obj)
                    }
                })
    }

    fun getMe(apiToken: String, iApiCallback: IApiCallback?) {
        val params = HashMap<String, String>()

        // Asks the server to embed broker, agency, roles and permissions in the same response, so
        // one call fills all of LoginManager's user data.
        params["include"] = "broker,agency,roles,permissions"
        mApiService!!.getMe(params).enqueue(object : Callback<BasicResponseModel<MeModel>> {

            override fun onResponse(
                call: Call<BasicResponseModel<MeModel>>,
                response: Response<BasicResponseModel<MeModel>>) {
                if (response.isSuccessful) {
                    val user = response.body()?.data?.user
                    // A 2xx answer without a user is passed to the logout check and then dropped.
                    // Neither the bus nor iApiCallback hears of it.
                    if (user == null) {
                        Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                        return
                    }
                    val data = response.body()!!.data!!
                    // The session timer starts, and the user, agency and permissions are stored,
                    // before the developer check, the bus event and the callback. Any subscriber
                    // or callback that reads LoginManager finds the new values.
                    LoginManager.startUserSessionTimer()
                    LoginManager.getInstance()!!.setUserModel(data.user)
                    LoginManager.getInstance()!!.setAgency(data.agency)
                    LoginManager.getInstance()!!.setPermissions(data.permissions)
                    if (LoginManager.isDeveloper()) {
                        // Reading developerProfile sends its request as a side effect. Its result
                        // arrives later as a GetDeveloperProfile event, after this response has
                        // been handled.
                        developerProfile
                    }
                    ssBus.post(GetMeResponseEvent(data.user))
                    iApiCallback?.onSuccess(data)
                } else {
                    Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                    // If the HTTP reason phrase is empty, as it is under HTTP/2, the fixed text is
                    // used instead.
                    val message = if (!TextUtils.isEmpty(response.message())) response.message()
                    else "Unexpected error!"
                    ssBus.post(GetMeResponseEvent(message))
                    // The same message goes to the bus and to onFail, each wrapped in a
                    // GetMeResponseEvent.
                    iApiCallback?.onFail(GetMeResponseEvent(message))
                }
            }

            override fun onFailure(call: Call<BasicResponseModel<MeModel>>, t: Throwable) {
                // A transport failure is reported the same two ways as an HTTP error, but without
                // the logout check, because there is no error body.
                ssBus.post(GetMeResponseEvent(t.message))
                LogUtil.e("getAllAgents Error", t.message)
                iApiCallback?.onFail(GetMeResponseEvent(t.message))
            }
        })
    }

    fun getApplicationConfig(iApiCallback: IApiCallback) {
        val call = mApiService!!.getApplicationConfig()
        // GetApplicationConfigCallback handles the answer and decides how iApiCallback is
        // notified.
        call.enqueue(GetApplicationConfigCallback(iApiCallback))
    }

    fun getLanguageMd5(iCallback: ICallback<in String>) {
        val call = mApiService!!.getLanguageMd5()
        // The value arrives as a String in the response data. If the data is missing, the callback
        // receives defaultCallback's null-data error.
        call.enqueue(defaultCallback("getLanguageMd5", iCallback))
    }

    fun getLanguageData(iApiCallback: IApiCallback) {
        val call = mApiService!!.getLanguageData()
        // LanguageDataCallback handles the response and notifies iApiCallback.
        call.enqueue(LanguageDataCallback(iApiCallback))
    }

    fun getSearchResult(searchModel: SearchModel, iApiCallback: IApiCallback?) {
        // The search type is captured here and handed to SearchResultCallback together with this
        // manager.
        val searchType = searchModel.searchType
        mApiService!!
            .getSearch(searchModel.queryMap)
            .enqueue(SearchResultCallback(searchType, this))
    }

    fun trackPropertyVisit(propertyId: String) {
        // TrackPropertyVisitCallback receives the property id along with the call's outcome.
        mApiService!!.trackProjectHistory(propertyId).enqueue(TrackPropertyVisitCallback(propertyId))
    }

    fun trackUnitVisit(unitId: Int) {
        // TrackUnitVisitCallback receives the unit id along with the call's outcome.
        mApiService!!.trackUnitHistory(unitId).enqueue(TrackUnitVisitCallback(unitId))
    }

    fun updatePassword(
        currentPassword: String?,
        newPassword: String?,
        confirmNewPassword: String?,
        callback: IApiCallback) {
        // An empty token is used when signed out. All three password fields must be non-null, or
        // !! throws before the request.
        val apiToken = LoginManager.getInstance()?.getAuthModel()?.apiToken ?: ""
        mApiService!!.updatePassword(apiToken, currentPassword!!, newPassword!!, confirmNewPassword!!)
            .enqueue(UpdatePasswordCallback(callback))
    }

    fun updateUser(userModel: UserModel, callback: IApiCallback) {
        // UserModel builds its own query map, and this method adds nothing to it.
        mApiService!!.updateUser(userModel.getQueryMap()).enqueue(UpdateUserCallback(callback))
    }

    fun addBuyer(queryMap: MutableMap<String, String>, callback: ICallback<in BKBuyerData>) {
        val apiToken = LoginManager.getInstance()?.getAuthModel()?.apiToken ?: ""
        // Writes the token into the caller's map, replacing any api_token entry already there. The
        // caller's map keeps the token afterwards.
        queryMap["api_token"] = apiToken
        mApiService!!.addBuyer(queryMap).enqueue(defaultCallback("addBuyer", callback))
    }

    fun updateBuyer(buyerId: Int, queryMap: MutableMap<String, String>, callback: ICallback<in BKBuyerData>) {
        val apiToken = LoginManager.getInstance()?.getAuthModel()?.apiToken ?: ""
        queryMap["api_token"] = apiToken
        // Same token handling as addBuyer. The buyer id goes in the path.
        mApiService!!.updateBKBuyer(buyerId, queryMap).enqueue(defaultCallback("updateBuyer", callback))
    }

    fun updateBuyerContactDetail(buyerId: Int, queryMap: Map<String, String>, callback: ICallback<in BKBuyerData>) {
        // No token is added here, unlike the two updateBuyer overloads.
        mApiService!!.updateBKBuyerContactDetail(buyerId, queryMap)
            .enqueue(defaultCallback("updateBKBuyerContactDetail", callback))
    }

    fun updateBuyer(buyerModel: BuyerModel, callback: IApiCallback) {
        val queryMap: MutableMap<String, String> = buyerModel.getQueryMap()
        // The current token overwrites any api_token already in the model's query map.
        queryMap["api_token"] = LoginManager.getInstance()?.getAuthModel()?.apiToken ?: ""
        mApiService!!.updateBuyer(buyerModel.getId(), queryMap).enqueue(UpdateBuyerCallback(callback))
    }

    fun getPropertyUnits(propertyId: Int, queryMap: MutableMap<String, String>, pageNumber: Int) {
        // A negative page number requests all units in one page
        if (pageNumber < 0) {
            // 2147483647 is Int.MAX_VALUE, so with offset 0 the limit covers every unit in one
            // response.
            queryMap["offset"] = "0"
            queryMap["limit"] = "2147483647"
        } else {
            // Twenty units per page: page 2 gives offset 40 and limit 20.
            queryMap["offset"] = (pageNumber * 20).toString()
            queryMap["limit"] = "20"
        }
        // Asks for the total count, which the success path passes into the event along with the
        // units.
        queryMap["send_total_count"] = "true"
        mApiService!!.getPropertyUnits(propertyId, queryMap).enqueue(object : Callback<BasicResponseModel<PropertyUnitListingResponseModel>> {

            override fun onResponse(
                call: Call<BasicResponseModel<PropertyUnitListingResponseModel>>,
                response: Response<BasicResponseModel<PropertyUnitListingResponseModel>>
            ) {
                // All three conditions must hold. An HTTP error, an empty body or missing data all
                // fall through to the logout check and the same error event.
                if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {
                    val data = response.body()!!.data!!
                    // Units are sorted by id in ascending order before posting, whatever order the
                    // server used. A null unit list stays null.
                    val units = data.propertyUnits?.sortedBy { it.id }
                    ssBus.post(GetPropertyDetailsUnitListingEvent(units?.toMutableList(), data.count))
                    return
                }
                Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                // The event carries this fixed text even when the cause was an HTTP error status.
                ssBus.post(GetPropertyDetailsUnitListingEvent("Property Units Response Data is null"))
            }

            override fun onFailure(call: Call<BasicResponseModel<PropertyUnitListingResponseModel>>, t: Throwable) {
                ssBus.post(GetPropertyDetailsUnitListingEvent(t.message))
                LogUtil.e("getPropertyUnits Error", t.message)
                t.printStackTrace()
            }
        })
    }

    fun getPropertyUnits(propertyId: Int, queryMap: MutableMap<String, String>, pageNumber: Int, callback: ICallback<in PropertyUnitListingResponseModel>) {
        // A negative page number requests all units in one page
        if (pageNumber < 0) {
            queryMap["offset"] = "0"
            queryMap["limit"] = "2147483647"
        } else {
            queryMap["offset"] = (pageNumber * 20).toString()
            queryMap["limit"] = "20"
        }
        queryMap["send_total_count"] = "true"
        // Same paging rules as the bus overload. With defaultCallback, missing data is reported as
        // "unitsList Response Data is null".
        mApiService!!.getPropertyUnits(propertyId, queryMap).enqueue(defaultCallback("unitsList", callback))
    }

    fun getPropertySingleUnit(
        propertyId: Int,
        unitId: String,
        queryMap: Map<String, String>?,
        callbackOnResponse: CallbackOnResponse<in PropertyUnitModel>? = null
    ) {
        // A null query map is replaced by an empty one, so the service always receives a map.
        val map = queryMap ?: HashMap()
        mApiService!!.getPropertyUnitDetail(propertyId, unitId, map).enqueue(object : Callback<BasicResponseModel<PropertyUnitDetailResponseModel>> {

            // The result goes to callbackOnResponse when one is given, otherwise to the bus as a
            // GetPropertyUnitDetailsResponseEvent.
            override fun onResponse(call: Call<BasicResponseModel<PropertyUnitDetailResponseModel>>, response: Response<BasicResponseModel<PropertyUnitDetailResponseModel>>) {
                // A successful response with no body or no data reports a null unit.
                if (response.isSuccessful) {
                    val unit = response.body()?.data?.propertyUnit
                    // When the response has no unit, callbackOnResponse.onSuccess receives null,
                    // or the event carries null.
                    if (callbackOnResponse != null) callbackOnResponse.onSuccess(unit)
                    else ssBus.post(GetPropertyUnitDetailsResponseEvent(unit))
                } else {
                    Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                    if (callbackOnResponse != null) callbackOnResponse.onError(response.message())
                    else ssBus.post(GetPropertyUnitDetailsResponseEvent(response.message()))
                }
            }

            override fun onFailure(call: Call<BasicResponseModel<PropertyUnitDetailResponseModel>>, t: Throwable) {
                LogUtil.e("getPropertySingleUnit Error", t.message)
                if (callbackOnResponse != null) callbackOnResponse.onError(t.message)
                else ssBus.post(GetPropertyUnitDetailsResponseEvent(t.message))
            }
        })
    }

    fun addPropertyToFavourite(propertyId: Int, callback: IApiCallback) {
        // The token is empty when signed out, and the request is still sent.
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.addPropertyToFavourite(apiToken, propertyId).enqueue(object : Callback<JsonObject> {

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    // onSuccess receives the parsed JSON body, which may be null.
                    callback.onSuccess(response.body())
                } else {
                    // The raw error body text, which may be null, goes to onFail. No logout check
                    // runs in the four favourite methods.
                    callback.onFail(response.errorBody()?.string())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.onFail(t.message)
            }
        })
    }

    fun removePropertyFromFavourite(propertyId: Int, callback: IApiCallback) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.removePropertyFromFavourite(apiToken, propertyId).enqueue(object : Callback<JsonObject> {

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    // Removal passes propertyId to onSuccess instead of the response body.
                    callback.onSuccess(propertyId)
                } else {
                    callback.onFail(response.errorBody()?.string())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.onFail(t.message)
            }
        })
    }

    fun addPropertyUnitToFavourite(unitId: Int, callback: IApiCallback) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.addPropertyUnitToFavourite(apiToken, unitId).enqueue(object : Callback<JsonObject> {

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    // As with properties, adding a unit returns the JSON body to onSuccess.
                    callback.onSuccess(response.body())
                } else {
                    callback.onFail(response.errorBody()?.string())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.onFail(t.message)
            }
        })
    }

    fun removePropertyUnitFromFavourite(unitId: Int, callback: IApiCallback) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.removePropertyUnitFromFavourite(apiToken, unitId).enqueue(object : Callback<JsonObject> {

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    // Removing a unit passes unitId to onSuccess instead of the body.
                    callback.onSuccess(unitId)
                } else {
                    callback.onFail(response.errorBody()?.string())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.onFail(t.message)
            }
        })
    }

    /**
     * Adapts a Retrofit callback to ICallback. A successful response with data reaches onComplete
     * with no error; one with no data comes with the error "<description> Response Data is null".
     * An error body reporting a 401 logs the user out and skips the callback. Any other error
     * reaches onComplete with its message, its body kept in mErrorBody for the caller to read;
     * isOnlyLogoutAlert callers read it too (the logout is the only alert shown here either way).
     */
    private fun <T> defaultCallback(description: String, callback: ICallback<in T>, isOnlyLogoutAlert: Boolean = false): Callback<BasicResponseModel<T>> {
        // Shadows the parameter with callback.exact(), and both closures below use that value.
        val callback = callback.exact()
        return object : Callback<BasicResponseModel<T>> {

            override fun onResponse(call: Call<BasicResponseModel<T>>, response: Response<BasicResponseModel<T>>) {
                when {
                    response.isSuccessful -> {
                        // When data is present, the error argument is null and the whole response
                        // is passed, so the caller reads the data from response.body().
                        response.body()?.data?.let {
                            callback.onComplete(null, response)
                        } ?: run {
                            // For example, description getSales with a 200 answer that has no data
                            // gives the error "getSales Response Data is null" with code 200.
                            callback.onComplete(Error.error("$description Response Data is null", response.code()), response)
                        }
                    }
                    else -> {
                        // When the error body is null, no branch runs, so the caller receives
                        // no onComplete for this response.
                        response.errorBody()?.string()?.let {
                            // The 401 test runs on the error body text. When it matches, the user
                            // is logged out and the callback is not called at all.
                            if (Util.isStatusCode401(it)) {
                                Util.logoutUser()
                            } else {
                                // Util turns the body into the message for the user. The raw body
                                // is kept on the error for callers that need more than the
                                // message.
                                callback.onComplete(Error.error(Util.getApiErrorMessage(it), response.code()).apply { mErrorBody = it }, response)
                            }
                        }
                    }
                }
            }

            /** Transport failures reach the callback as an error without a response. */
            override fun onFailure(call: Call<BasicResponseModel<T>>, t: Throwable) {
                // The description tags the log entry, so failures of different endpoints can be
                // told apart.
                LogUtil.e("$description Error", t.message)
                callback.onComplete(Error.error(t), null)
            }
        }
    }

    /**
     * Adapts a Retrofit callback to CallbackOnResponse: the data of a response that has it goes to
     * onSuccess; anything else, after the logout check, goes to onError.
     */
    private fun <T> callbackOnResponse(description: String, callback: CallbackOnResponse<in T>): Callback<BasicResponseModel<T>> {
        return object : Callback<BasicResponseModel<T>> {
            override fun onResponse(call: Call<BasicResponseModel<T>>, response: Response<BasicResponseModel<T>>) {
                // Success is judged only by data being present. A 2xx answer with no data goes to
                // onError, just like an HTTP error.
                val data = response.body()?.data
                if (data != null) {
                    callback.onSuccess(data)
                } else {
                    Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                    // onError receives the HTTP reason phrase, for example "Not Found" for a 404,
                    // not the error body.
                    callback.onError(response.message())
                }
            }

            override fun onFailure(call: Call<BasicResponseModel<T>>, t: Throwable) {
                LogUtil.e("$description Error", t.message)
                // The failure is passed as the string form of the Error built from the throwable.
                callback.onError(Error.error(t).toString())
            }
        }
    }

    /**
     * Hands every response to the callback as it is, for the caller to read; a failed call comes as
     * an error without a response.
     */
    private fun <T> responseCallback(callback: ICallback<in T>): Callback<BasicResponseModel<T>> {
        return object : Callback<BasicResponseModel<T>> {
            override fun onResponse(call: Call<BasicResponseModel<T>>, response: Response<BasicResponseModel<T>>) {
                // There is no status check, no data check and no logout check. A 401 or 500 answer
                // also arrives here with a null error, so callers must inspect the response.
                callback.exact().onComplete(null, response)
            }

            override fun onFailure(call: Call<BasicResponseModel<T>>, t: Throwable) {
                callback.onComplete(Error.error(t), null)
            }
        }
    }

    /**
     * Saves the downloaded body at filePath and reports filePath to onSuccess; an error answer or
     * a failed call or write goes to onFail.
     */
    private fun downloadFileWithDynamicUrlSyncCallback(callback: IApiCallback, filePath: String, url: String): Callback<ResponseBody> {
        return object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = response.body()
                // An error status and a 2xx answer with no body both go to onFail with the reason
                // phrase, after the logout check.
                if (!response.isSuccessful || body == null) {
                    Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                    callback.onFail(response.message())
                    return
                }
                try {
                    // use closes both the body stream and the file stream even when the copy
                    // throws. An existing file at filePath is overwritten.
                    body.byteStream().use { input -> File(filePath).outputStream().use { input.copyTo(it) } }
                    callback.onSuccess(filePath)
                } catch (e: IOException) {
                    LogUtil.e("downloadFileWithDynamicUrlSync Error", "$url: ${e.message}")
                    callback.onFail(e.message)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                LogUtil.e("downloadFileWithDynamicUrlSync Error", "$url: ${t.message}")
                callback.onFail(t.message)
            }
        }
    }

    /**
     * A successful answer goes to onSuccess as the Response itself, whose body the caller reads;
     * anything else goes to onFail.
     */
    private fun getRequestWithDynamicUrlCallback(callback: IApiCallback): Callback<ResponseBody> {
        return object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // The caller receives the whole Response and must read its body.
                    callback.onSuccess(response)
                } else {
                    // The error body text is used when present; otherwise the reason phrase is
                    // used.
                    callback.onFail(response.errorBody()?.string() ?: response.message())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback.onFail(t.message)
            }
        }
    }

    fun requestCurrentUser2fa(callback: ICallback<in JsonObject>) {
        mApiService!!.requestCurrentUser2fa().enqueue(defaultCallback("requestCurrentUser2fa", callback))
    }

    fun requestBuyerAccess(buyerId: Int, method: String?, callback: ICallback<in BKBuyerData>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        // The token, buyer id, chosen method and device id are all sent. If method is null, !!
        // throws before the request.
        mApiService!!.requestBuyerAccess(
            apiToken,
            buyerId,
            method!!,
            LoginManager.getDeviceId()
        ).enqueue(defaultCallback("requestBuyerAccess", callback))
    }

    fun verifyBuyer2fa(code: String, callback: ICallback<in JsonObject>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.verifyBuyer2fa(
            code,
            apiToken,
            LoginManager.getDeviceId()
        ).enqueue(defaultCallback("verifyBuyer2fa", callback))
    }

    fun verifyCurrentUser2fa(code: String?, type: Int, callback: ICallback<in JsonObject>) {
        val email = LoginManager.getInstance()?.userModel?.email ?: ""
        // The email comes from the signed-in user model and is empty when none is stored. If code
        // is null, !! throws.
        mApiService!!.verifyCurrentUser2fa(code!!, type, email).enqueue(defaultCallback("verifyCurrentUser2fa", callback))
    }

    fun verifySignIn2fa(code: String, type: Int, callback: ICallback<in MeModel>) {
        val email = LoginManager.getSavedUsername()
        // Here the email is the saved username, not the user model. Error texts use the
        // description verifyCurrentUser2fa.
        mApiService!!.verifySignIn2fa(code, type, email).enqueue(defaultCallback("verifyCurrentUser2fa", callback))
    }

    fun verifySaleSession2fa(code: String?, type: Int, unitId: Int, eoiId: Int, callback: ICallback<in OpenSaleSessionResponse>, isOnlyLogoutAlert: Boolean) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        val email = LoginManager.getInstance()?.userModel?.email ?: ""
        // code must not be null.
        mApiService!!.verifySale2fa(apiToken, email, code!!, type, unitId, eoiId).enqueue(defaultCallback("verifySaleSession2fa", callback, isOnlyLogoutAlert))
    }

    fun openSaleSession(params: HashMap<String, String>, callback: ICallback<in OpenSaleSessionResponse>, isOnlyLogoutAlert: Boolean) {
        // params goes to the service unchanged; no token or device id is added here.
        mApiService!!.openSaleSession(params).enqueue(defaultCallback("openSaleSession", callback, isOnlyLogoutAlert))
    }

    fun pingSaleSession(unitId: Int, callback: ICallback<in JsonObject>, isOnlyLogoutAlert: Boolean = false) {
        // The ping identifies the session only by unit id.
        mApiService!!.bookingSessionPing(
            unitId
        ).enqueue(defaultCallback("bookingSessionPing", callback, isOnlyLogoutAlert))
    }

    fun closeSaleSession(unitId: Int, callback: ICallback<in JsonObject>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        // Closing and refreshing both identify the session by token, unit id and device id.
        mApiService!!.bookingSessionClose(
            apiToken,
            unitId,
            LoginManager.getDeviceId()
        ).enqueue(defaultCallback("closeSaleSession", callback))
    }

    fun refreshSaleSession(unitId: Int, callback: ICallback<in BKSaleSessionData>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.bookingSessionRefresh(
            apiToken,
            unitId,
            LoginManager.getDeviceId()
        ).enqueue(defaultCallback("refreshSaleSession", callback))
    }

    fun resetSaleSession(unitId: Int, eoiId: Int, callback: ICallback<in JsonObject>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        // Reset identifies the session by unit and EOI id rather than by device id.
        mApiService!!.bookingSessionReset(
            apiToken,
            unitId,
            eoiId
        ).enqueue(defaultCallback("resetSaleSession", callback))
    }

    fun refreshSaleModel(saleId: Int, callback: ICallback<in OpenSaleSessionResponse>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.refreshSale(
            saleId,
            apiToken
        ).enqueue(defaultCallback("refreshSaleModel", callback))
    }

    fun getSaleSelections(saleId: Int?, params: HashMap<String, String>, callback: ICallback<in DeepLinkSelectionsModel>) {
        mApiService!!.getSaleSelections(
            saleId,
            params
        ).enqueue(defaultCallback("getSaleSelections", callback))
    }

    fun postSaleSelections(saleId: Int, params: HashMap<String, Any>, callback: ICallback<in DeepLinkSelectionsModel>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        // These two entries overwrite keys of the same name in the caller's map, and the map keeps
        // them afterwards.
        params["api_token"] = apiToken
        params["device_uuid"] = LoginManager.getDeviceId()
        mApiService!!.postSaleSelections(
            saleId,
            params
        ).enqueue(defaultCallback("postSaleSelections", callback))
    }

    fun deleteSaleSelections(saleId: Int, callback: ICallback<in JsonObject>) {
        mApiService!!.deleteSaleSelections(
            saleId
        ).enqueue(defaultCallback("deleteSaleSelections", callback))
    }

    fun sendSelectionsEmail(saleId: Int?, callback: ICallback<in JsonObject>) {
        mApiService!!.sendSelectionsEmail(
            saleId
        ).enqueue(defaultCallback("sendSelectionsEmail", callback))
    }

    fun getSelectionPaymentData(
        saleId: Int?,
        params: HashMap<String, String>,
        callback: ICallback<in SaleSelectionPaymentDataModel>,
        isOnlyLogoutAlert: Boolean = false
    ) {
        // Overwrites any include the caller set, so instruments are always embedded.
        params["include"] = "instruments"
        mApiService!!.getSelectionPaymentData(
            saleId,
            params
        ).enqueue(defaultCallback("getSelectionPaymentData", callback, isOnlyLogoutAlert))
    }

    fun updateSaleBuyerContact(saleId: Int?, saleBuyerId: Int?, params: HashMap<String, String>, callback: ICallback<in BKSaleBuyerResponseModel>) {
        mApiService!!.updateSaleBuyerContact(
            saleId,
            saleBuyerId,
            params
        ).enqueue(defaultCallback("updateSaleBuyerContact", callback))
    }

    // Web-service calls for sales, deep links, sign-up, password handling and developer leads.

    fun getSaleBuyersUnit(
        saleBuyerKey: String?,
        callback: ICallback<in DeepLinkBuyerDataModel>
    ) {
        mApiService!!.getSaleBuyersUnit(saleBuyerKey).enqueue(defaultCallback("getSaleBuyersUnit", callback))
    }

    fun getDLSaleBuyersData(
        saleToken: String?,
        saleId: Int?,
        queryMap: MutableMap<String, String>,
        callback: ICallback<in DeepLinkSignedDocumentDataModel>,
        isOnlyLogoutAlert: Boolean = true
    ) {
        // isOnlyLogoutAlert defaults to true for these two deep-link reads.
        mApiService!!.getDLSaleBuyersData(saleToken, saleId, queryMap)
            .enqueue(defaultCallback("getDLSaleBuyersData", callback, isOnlyLogoutAlert))
    }

    fun getDLSelectionsData(
        saleToken: String?,
        queryMap: MutableMap<String, String>,
        callback: ICallback<in DeepLinkSelectionsModel>,
        isOnlyLogoutAlert: Boolean = true
    ) {
        mApiService!!.getDLSelectionsData(saleToken, queryMap)
            .enqueue(defaultCallback("getDLSelectionsData", callback, isOnlyLogoutAlert))
    }

    fun postDLSelections(saleToken: String, params: HashMap<String, Any>, callback: ICallback<in JsonObject>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        params["api_token"] = apiToken
        // As in postSaleSelections, the token and device id go into the caller's map before the
        // request.
        params["device_uuid"] = LoginManager.getDeviceId()
        mApiService!!.postDLSelectionsData(saleToken, params)
            .enqueue(defaultCallback("postDLSelections", callback))
    }

    fun getPropertyUnitSaleStatus(
        params: HashMap<String, String>,
        callback: ICallback<in UnitSaleStatusModel>
    ) {
        mApiService!!.getPropertyUnitSaleStatus(params)
            .enqueue(defaultCallback("getPropertyUnitSaleStatus", callback))
    }

    fun abortReservedUnits(unitId: Int?, params: HashMap<String, String>, callback: ICallback<in JsonObject>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        params["api_token"] = apiToken
        // Token and device id overwrite entries of the same name in the caller's map.
        params["device_uuid"] = LoginManager.getDeviceId()
        mApiService!!.abortReservedUnits(unitId, params)
            .enqueue(defaultCallback("abortReservedUnits", callback))
    }

    fun postJsonUpdateData(propertyId: Int, params: JsonObject, callback: ICallback<in JsonObject>) {
        // All three properties are written into the caller's JsonObject, replacing any members
        // with the same names. The property id is also sent in the path.
        params.addProperty("propertyId", propertyId)
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        params.addProperty("api_token", apiToken)
        params.addProperty("device_uuid", LoginManager.getDeviceId())
        mApiService!!.postJsonUpdateData(propertyId, params).enqueue(defaultCallback("postJsonUpdateData", callback))
    }

    fun getSecureLinkForDoc(type: Int, id: Int, callback: ICallback<in BKSecureDocumentModel>, isOnlyLogoutAlert: Boolean = false) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        // The token, document type and id go to the service. The result carries the
        // secure-document model.
        mApiService!!.getDocumentSecureUrl(apiToken, type, id)
            .enqueue(defaultCallback("getSecureLinkForDoc", callback, isOnlyLogoutAlert))
    }

    fun getSecureLinkForKeyHandoverDoc(keyHandoverAppointmentId: Int?,params: HashMap<String, String>, callback: ICallback<in BKSecureDocumentModel>, isOnlyLogoutAlert: Boolean = false) {
        // Unlike getSecureLinkForDoc, no token is added; params goes through as given.
        mApiService!!.getSecureLinkForKeyHandoverDoc(keyHandoverAppointmentId, params)
            .enqueue(defaultCallback("getSecureLinkForKeyHandoverDoc", callback, isOnlyLogoutAlert))
    }

    fun forgetPassword(email: String?, callback: IApiCallback) {
        mApiService!!.forgetPassword(email!!).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    // On success, the parser pulls a message out of the body for onSuccess.
                    callback.onSuccess(mRetrofitResponseParser.getMessage(response))
                } else {
                    // The error body is read once into a string and reused, because an OkHttp body
                    // can be read only once.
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

    fun resetPassword(forgetPasswordToken: String?, newPassword: String?, callback: ICallback<in JsonObject>) {
        val params: MutableMap<String, String> = HashMap()
        // A null token or password becomes an empty string instead of throwing. The confirmation
        // repeats the new password, so the two values always match.
        params["forget_password_token"] = forgetPasswordToken ?: ""
        params["user_password"] = newPassword ?: ""
        params["user_password_confirmation"] = newPassword ?: ""
        mApiService!!.resetPassword(params).enqueue(defaultCallback("resetPassword", callback))
    }

    fun resendActivationEmail(callback: ICallback<in JsonObject>) {
        // The account is identified by the saved username.
        mApiService!!.resendActivationEmail(LoginManager.getSavedUsername()).enqueue(defaultCallback("resendActivationEmail", callback))
    }

    fun signUp(queryMap: Map<String, String>, callback: IApiCallback) {
        mApiService!!.signUp(queryMap).enqueue(object : Callback<BasicResponseModel<MeModel>> {
            override fun onResponse(
                call: Call<BasicResponseModel<MeModel>>,
                response: Response<BasicResponseModel<MeModel>>
            ) {
                // Shares registerResponse with signUpAgent, so both store the new session the same
                // way.
                registerResponse(response, callback)
            }

            override fun onFailure(call: Call<BasicResponseModel<MeModel>>, t: Throwable) {
                LogUtil.i("Failed: resetPassword", t.message)
                callback.onFail(t.message)
            }
        })
    }

    fun registerAgent(queryMap: MutableMap<String, String>, iCallback: ICallback<in MeModel>) {
        // Uses the same endpoint as signUpAgent, but the result goes through defaultCallback and
        // nothing is saved to LoginManager.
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
        // Success needs both a 2xx status and a user in the data. A 2xx answer without a user is
        // handled as a failure.
        if (response.isSuccessful && response.body()?.data?.user != null) {
            val loginModel = response.body()!!.data!!.user!!
            LoginManager.getInstance()!!.saveLoginCredentials(
                loginModel.email,
                "12345"
            )
            // The same user object is stored as both auth model and user model, so later token
            // reads through authModel find this user's token.
            LoginManager.getInstance()!!.authModel = loginModel
            LoginManager.startUserSessionTimer()
            LoginManager.getInstance()!!.userModel = loginModel
            // The agency comes from the same response and may be null.
            LoginManager.getInstance()!!.agency = response.body()?.data?.agency

            callback.onSuccess("")
        } else {
            // For a 2xx answer without a user the error body is null, so the logout check and the
            // parser both receive null.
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
        // If socialId is null, !! throws. SignUpBySocialCallback receives the id, the platform,
        // the caller's callback and this manager.
        mApiService!!.signUpBySocial(socialType, socialId!!, socialToken).enqueue(
            SignUpBySocialCallback(socialId, socialType, iApiCallback, this)
        )
    }

    fun signUpByFacebook(
        fbid: String?,
        fbToken: String,
        callback: IApiCallback?
    ) {
        // Facebook sign-up is the social path, using the platform's integer code.
        signUpBySocial(SocialPlatformType.FACEBOOK.intVal, fbid, fbToken, callback)
    }

    fun recordBuyerEnquiry(queryMap: HashMap<String, String>, callback: IApiCallback?) {
        // Either kind of saved credential allows the request. With neither, the callback fails
        // with null.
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
        // Share code, platform and url must be non-null, or !! throws before the request.
        params["share_code"] = couponCode!!
        params["social_media"] = platform!!
        params["url"] = url!!
        // The device id is sent under two keys, device_token and device_uuid.
        params["device_token"] = LoginManager.getDeviceId()
        params["device_uuid"] = LoginManager.getDeviceId()
        // An agent id of -1 means none, so the agent key is left out.
        if (agentId != -1) {
            params["agent"] = agentId.toString()
        }

        // The token is added only when an auth model exists, as an empty string if it has no
        // token.
        if (LoginManager.getInstance()!!.authModel != null) {
            val apiToken = LoginManager.getInstance()!!.authModel!!.apiToken
            params["api_token"] = apiToken ?: ""
        }

        mApiService!!.shareCreate(params).enqueue(UpdateRecordSharedLinkCallback(callback))
    }

    fun getDeveloperLeads(pageNumber: Int, limit: Int) {
        // The request is refused only when all three are missing: no saved login, no saved social
        // login and no auth model.
        if (!LoginManager.isLoginCredentialAvailable() && !LoginManager.isSocialLoginCredentialAvailable() && LoginManager.getInstance()!!.authModel == null) {
            ssBus.post(GetDeveloperLeadsEvent("Please Logged in first"))
            return
        }
        LogUtil.i("RetrofitManager", "getDeveloperLeads")
        val isFirstPage = pageNumber == 0
        // Paging uses the caller's limit: page 2 with limit 15 gives offset 30.
        val offset = limit * pageNumber
        mApiService!!.getDeveloperLeads(
            LoginManager.getInstance()?.authModel?.apiToken ?: "", offset, limit, isFirstPage
        )
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    // HTTP error answers also reach the parser, which posts the outcome.
                    mRetrofitResponseParser.onParseDeveloperLeadsResponse(response)
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    ssBus.post(GetDeveloperLeadsEvent(t.message))
                    LogUtil.e("getDeveloperLeads Error", t.message)
                }
            })
    }

	/**
	 * Fetches a page of transferred developer leads; results go to [callback] if given,
	 * otherwise to the event bus.
	 */
	fun getDeveloperTransferredLeads(pageNumber: Int, limit: Int, callback: IApiCallback? = null) {
		if (!LoginManager.isLoginCredentialAvailable() && !LoginManager.isSocialLoginCredentialAvailable() && LoginManager.getInstance()!!.authModel == null) {
			if(callback != null) {
				// With a callback, the guard failure goes to onFail as an Error with code 0.
				// Without one, a bus event with the same text is posted.
				callback.onFail(Error.error(EvleniaApplication.getsInstance().getString(R.string.please_logged_in_first), 0))
			} else {
				ssBus.post(GetDeveloperLeadsEvent(EvleniaApplication.getsInstance().getString(R.string.please_logged_in_first)))
			}
			return
		}

		LogUtil.i("RetrofitManager", "getAgentLeads")
		val includeFields = pageNumber == 0
		// The order parameter is a JSON text asking for the most recent updated_at first.
		// includeFields is true only for page 0.
		val call = mApiService!!.getDeveloperTransferredLeads(pageNumber * limit, limit, "{\"updated_at\": \"desc\"}", includeFields)
		call.enqueue(object : Callback<JsonObject> {
			override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
				// The parser receives the callback and chooses between it and the bus.
				mRetrofitResponseParser.onParseDeveloperLeadsResponse(response, callback)
			}

			override fun onFailure(call: Call<JsonObject>, t: Throwable) {
				if(callback != null) {
					// Here the callback receives an Error object, not a plain message.
					callback.onFail(Error.error(t))
				} else {
					ssBus.post(GetDeveloperLeadsEvent(t.message))
				}
				LogUtil.e("getAgentLeads Error", t.message)
			}
		})
	}

	fun deleteDeveloperLead(leadId: Long, callback: ICallback<in JsonObject>) {
		val call = mApiService!!.deleteDeveloperLead(leadId)
		call.enqueue(defaultCallback("deleteDeveloperLead", callback))
	}

	/**
	 * Fetches a page of broker leads and posts the result to the event bus.
	 */
	@Suppress("unused")
	fun getAgentLeads(pageNumber: Int, limit: Int) {
		// Same login guard as getDeveloperLeads, with the refusal posted as a
		// GetDeveloperLeadsEvent.
		if (!LoginManager.isLoginCredentialAvailable() && !LoginManager.isSocialLoginCredentialAvailable() && LoginManager.getInstance()!!.authModel == null) {
			ssBus.post(GetDeveloperLeadsEvent("Please Logged in first"))
			return
		}

		LogUtil.i("RetrofitManager", "getAgentLeads")
		val includeFields = pageNumber == 0
		// No order parameter is sent here, unlike the transferred-leads requests.
		val call = mApiService!!.getBrokerLeads(pageNumber * limit, limit, includeFields)
		call.enqueue(object : Callback<JsonObject> {
			override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
				// Broker leads use the developer leads parser, so they reach screens as
				// GetDeveloperLeadsEvent.
				mRetrofitResponseParser.onParseDeveloperLeadsResponse(response)
			}

			override fun onFailure(call: Call<JsonObject>, t: Throwable) {
				ssBus.post(GetDeveloperLeadsEvent(t.message))
				LogUtil.e("getAgentLeads Error", t.message)
			}
		})
	}

	fun getAgentTransferredLeads(pageNumber: Int, limit: Int, callback: IApiCallback? = null) {
		if (!LoginManager.isLoginCredentialAvailable() && !LoginManager.isSocialLoginCredentialAvailable() && LoginManager.getInstance()!!.authModel == null) {
			if(callback != null) {
				callback.onFail(Error.error(EvleniaApplication.getsInstance().getString(R.string.please_logged_in_first), 0))
			} else {
				ssBus.post(GetDeveloperLeadsEvent(EvleniaApplication.getsInstance().getString(R.string.please_logged_in_first)))
			}
			return
		}

		LogUtil.i("RetrofitManager", "getAgentLeads")
		val includeFields = pageNumber == 0
		// Same paging and ordering as getDeveloperTransferredLeads, against the broker endpoint.
		val call = mApiService!!.getBrokerTransferredLeads(pageNumber * limit, limit, "{\"updated_at\": \"desc\"}", includeFields)
		call.enqueue(object : Callback<JsonObject> {
			override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
				mRetrofitResponseParser.onParseDeveloperLeadsResponse(response, callback)
			}

			override fun onFailure(call: Call<JsonObject>, t: Throwable) {
				if(callback != null) {
					callback.onFail(Error.error(t))
				} else {
					ssBus.post(GetDeveloperLeadsEvent(t.message))
				}
				LogUtil.e("getAgentLeads Error", t.message)
			}
		})
	}

	@Suppress("MemberVisibilityCanBePrivate")
	fun deleteBrokerLead(leadId: Long, callback: ICallback<in JsonObject>) {
		val call = mApiService!!.deleteBrokerLead(leadId)
		call.enqueue(defaultCallback("deleteBrokerLead", callback))
	}

	/**
	 * Fetches a page of notifications; a group or type of -1 means no filter.
	 */
	fun getAgentNotification(pageNumber: Int, group: Int, type: Int) {
		val queryMap = HashMap<String, String>()
		// Fixed 20 per page: page 3 gives offset 60.
		queryMap["offset"] = (pageNumber * 20).toString()
		queryMap["limit"] = "20"
		if (group != -1) queryMap["group"] = group.toString()
		if (type != -1) queryMap["type"] = type.toString()

		LogUtil.i("RetrofitManager", "getAgentNotification")
		val call = mApiService!!.getAgentNotifications(queryMap)
		call.enqueue(object : Callback<BasicResponseModel<NotificationsResponseModel>> {
			override fun onResponse(call: Call<BasicResponseModel<NotificationsResponseModel>>, response: Response<BasicResponseModel<NotificationsResponseModel>>) {
				if (response.isSuccessful) {
					val responseData = response.body()!!.data
					// On success, the data, which may be null, is posted as it is.
					ssBus.post(GetNotificationEvent(responseData))
				} else {
					val responseData = response.errorBody()
					// The error body goes to the logout check, and the reason phrase goes into the
					// event.
					Util.checkAndShowLogoutAlert(responseData?.string())
					ssBus.post(GetNotificationEvent(response.message()))
				}
			}

			override fun onFailure(call: Call<BasicResponseModel<NotificationsResponseModel>>, t: Throwable) {
				ssBus.post(GetNotificationEvent(t.message))
				LogUtil.e("getAgentNotification Error", t.message)
			}
		})
	}

	fun markDeveloperLeadsRead(ids: ArrayList<String>?, iApiCallback: IApiCallback?) {
		// Util turns the list into one comma-separated string before the request.
		markDeveloperLeadsRead(Util.convertListToCommaSeparatedString(ids), iApiCallback)
	}

	fun markDeveloperLeadsRead(ids: String?, iApiCallback: IApiCallback?) {
		// When this guard trips, only a bus event goes out; iApiCallback is not called.
		if (!LoginManager.isLoginCredentialAvailable() && !LoginManager.isSocialLoginCredentialAvailable() && LoginManager.getInstance()!!.authModel == null) {
			ssBus.post(GetDeveloperLeadsEvent("Please Logged in first"))
			return
		}

		LogUtil.i("RetrofitManager", "markDeveloperLeadsRead")
		// If ids is null, !! throws. The token is empty when signed out.
		val call = mApiService!!.markDeveloperLeadsRead(LoginManager.getInstance()?.authModel?.apiToken
				?: "", ids!!)
		call.enqueue(object : Callback<JsonObject> {
			override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
				if (response.isSuccessful) {
					iApiCallback?.onSuccess(mRetrofitResponseParser.getMessage(response))
				} else {
					val responseData = response.errorBody()?.string()
					Util.checkAndShowLogoutAlert(responseData)
					iApiCallback?.onFail(mRetrofitResponseParser.getErrorMessage(responseData))
				}
			}

			override fun onFailure(call: Call<JsonObject>, t: Throwable) {
				iApiCallback?.onFail(t.message)
				LogUtil.e("getAgentLeads Error", t.message)
			}
		})
	}

	fun transferDeveloperLead(leadId: Long, params: HashMap<String, String>, iCallback: ICallback<in String>) {
		val call = mApiService!!.transferDeveloperLead(leadId, params)
		call.enqueue(defaultCallback("transferDeveloperLead", iCallback))
	}

	fun markBrokerLeadsRead(ids: String?, iApiCallback: IApiCallback?) {
		if (!LoginManager.isLoginCredentialAvailable() && !LoginManager.isSocialLoginCredentialAvailable() && LoginManager.getInstance()!!.authModel == null) {
			ssBus.post(GetDeveloperLeadsEvent("Please Logged in first"))
			return
		}

		LogUtil.i("RetrofitManager", "markBrokerLeadsRead")
		val call = mApiService!!.markBrokerLeadsRead(LoginManager.getInstance()?.authModel?.apiToken
				?: "", ids!!)
		call.enqueue(object : Callback<JsonObject> {
			override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
				if (response.isSuccessful) {
					iApiCallback?.onSuccess(mRetrofitResponseParser.getMessage(response))
				} else {
					// Unlike markDeveloperLeadsRead, the error body goes straight to the parser
					// with no logout check.
					iApiCallback?.onFail(mRetrofitResponseParser.getErrorMessage(response.errorBody()?.string()))
				}
			}

			override fun onFailure(call: Call<JsonObject>, t: Throwable) {
				iApiCallback?.onFail(t.message)
				LogUtil.e("getAgentLeads Error", t.message)
			}
		})
	}

	fun transferBrokerLead(leadId: Long, params: HashMap<String, String>, iCallback: ICallback<in String>) {
		val call = mApiService!!.transferBrokerLead(leadId, params)
		call.enqueue(defaultCallback("transferBrokerLead", iCallback))
	}

	fun markAsReadNotification(ids: String?, callback: IApiCallback) {
		LogUtil.i("RetrofitManager", "markAsReadNotification")
		// If ids is null, !! throws. The token is empty when signed out.
		val call = mApiService!!.markNotificationAsRead(LoginManager.getInstance()?.authModel?.apiToken
				?: "", ids!!, "1")
		call.enqueue(object : Callback<JsonObject> {
			override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
				if (response.isSuccessful) {
					callback.onSuccess(mRetrofitResponseParser.getMessage(response))
				} else {
					val responseData = response.errorBody()?.string()
					Util.checkAndShowLogoutAlert(responseData)
					callback.onFail(mRetrofitResponseParser.getErrorMessage(responseData))
				}
			}

			override fun onFailure(call: Call<JsonObject>, t: Throwable) {
				LogUtil.i("Failed: markAsReadNotification", t.message)
				callback.onFail(t.message)
			}
		})
	}

	/**
	 * Reading this property sends the request. The Unit it returns carries nothing, and the result
	 * arrives later on the bus.
	 */
	val developerProfile: Unit
		get() {
			val call = mApiService!!.getDeveloperProfile(LoginManager.getInstance()?.authModel?.apiToken
					?: "")
			call.enqueue(object : Callback<BasicResponseModel<DeveloperProfileResponseModel>> {
				override fun onResponse(call: Call<BasicResponseModel<DeveloperProfileResponseModel>>, response: Response<BasicResponseModel<DeveloperProfileResponseModel>>) {
					val loginManager: LoginManager?
					if (response.isSuccessful && response.body()?.data != null) {
						loginManager = LoginManager.getInstance()
						loginManager?.developer = response.body()?.data?.developer
						ssBus.post(GetDeveloperProfile(response.body()!!.data!!))
					} else {
						val responseData = response.errorBody()
						// When there is no error body, the logout check receives null.
						Util.checkAndShowLogoutAlert(responseData?.string() ?: null)
						ssBus.post(GetDeveloperProfile(response.message()))
					}
				}

				override fun onFailure(call: Call<BasicResponseModel<DeveloperProfileResponseModel>>, t: Throwable) {
					LogUtil.i("Failed: getDeveloperProfile", t.message)
					ssBus.post(GetDeveloperProfile(t.message))
				}
			})
		}

	val developerUserInvites: Unit
		get() {
			// The request uses offset 0 and limit 0.
			val call = mApiService!!.getUserInvites(LoginManager.getInstance()?.authModel?.apiToken
					?: "", 0, 0);
			call.enqueue(object : Callback<BasicResponseModel<DeveloperUserInviteData>> {
				override fun onResponse(call: Call<BasicResponseModel<DeveloperUserInviteData>>, response: Response<BasicResponseModel<DeveloperUserInviteData>>) {
					if (response.isSuccessful) {
						// On success, the data, which may be null, is posted as it is.
						ssBus.post(GetDeveloperUserInvitesEvent(response.body()!!.data))
					} else {
						val responseData = response.errorBody()
						Util.checkAndShowLogoutAlert(responseData?.string())
						ssBus.post(GetDeveloperUserInvitesEvent(response.message()))
					}
				}

				override fun onFailure(call: Call<BasicResponseModel<DeveloperUserInviteData>>, t: Throwable) {
					LogUtil.i("Failed: getDeveloperProfile", t.message)
					ssBus.post(GetDeveloperUserInvitesEvent(t.message))
				}
			})
		}

    /**
     * Expression body: the function returns as soon as the call is enqueued, like the block-bodied
     * methods.
     */
    fun getBrokerProfile(callback: ICallback<in MeModel>) = mApiService!!.getBrokerProfile().enqueue(defaultCallback("getBrokerProfile",callback))

    fun updateBrokerProfile(queryMap: HashMap<String, String>, callback: ICallback<in MeModel>) = mApiService!!.updateBrokerProfile(queryMap).enqueue(defaultCallback("updateBrokerProfile",callback))

    fun sendInvite(displayName: String?, roleName: String?, email: String?, iApiCallback: IApiCallback?) {
        LogUtil.i("RetrofitManager", "sendInvite")
        // The three strings must be non-null, or !! throws. They are passed in the order email,
        // role, display name.
        mApiService!!.sendInvite(
            LoginManager.getInstance()?.authModel?.apiToken ?: "",
            email!!,
            roleName!!,
            displayName!!
        ).enqueue(SendInviteCallback(iApiCallback))
    }

    /**
     * Always returns Unit. The result arrives later as a GetDeveloperUserAccountsEvent, carrying
     * either the model or an error string.
     */
    // Read as a property: each read sends the request.
    val developerUsersAccounts: Unit?
        get() {
        // An empty map is sent, so the request carries no filters.
        mApiService!!.getDeveloperUserAccounts(HashMap())
            .enqueue(object : Callback<BasicResponseModel<DeveloperUserAccountsResponseModel>> {
                override fun onResponse(
                    call: Call<BasicResponseModel<DeveloperUserAccountsResponseModel>>, response: Response<BasicResponseModel<DeveloperUserAccountsResponseModel>>
                ) {
                    // Error.error(response) returning null is taken as success, and the data is
                    // then cast to the accounts model.
                    var error = Error.error(response)
                    if (error == null) {
                        ssBus.post(GetDeveloperUserAccountsEvent(response.body()!!.data as DeveloperUserAccountsResponseModel))
                    } else {
                        Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                        ssBus.post(GetDeveloperUserAccountsEvent(error.toString()))
                    }
                }

                override fun onFailure(call: Call<BasicResponseModel<DeveloperUserAccountsResponseModel>>, t: Throwable) {
                    LogUtil.i("Failed:", "getDeveloperUsersAccounts", t)
                    val error = Error.error(t)
                    ssBus.post(GetDeveloperUserAccountsEvent(error.toString()))
                }
            })
        return Unit
    }

    fun getDeveloperUserAccounts(params: HashMap<String, String>, iCallback: ICallback<in DeveloperUserAccountsResponseModel>) {
        val listCall = mApiService?.getDeveloperUserAccounts(params)
        // The ?. chain skips the request if the service is null. The callback is adapted with
        // exact().
        listCall?.enqueue(DeveloperUserAccountsCallback(iCallback.exact()))
    }

    fun getFloorPlans(propertyId: Int, includeAssets: String?, unitStatus: String?) {
        val map = HashMap<String, String>()
        // A null or empty include_assets or unit_status is left out of the map.
        if (!TextUtils.isEmpty(includeAssets)) {
            map["include_assets"] = includeAssets!!
        }
        if (!TextUtils.isEmpty(unitStatus)) {
            map["unit_status"] = unitStatus!!
        }
        mApiService!!.getFloorPlans(propertyId, map)
            .enqueue(object : Callback<BasicResponseModel<FloorPlanResponseModel>> {
                override fun onResponse(
                    call: Call<BasicResponseModel<FloorPlanResponseModel>>,
                    response: Response<BasicResponseModel<FloorPlanResponseModel>>
                ) {
                    val error = Error.error(response)
                    // Success is judged by Error.error(response) returning null, as in
                    // developerUsersAccounts.
                    if (error == null) {
                        ssBus.post(GetUnitFiltersEvent(response.body()!!.data as FloorPlanResponseModel))
                    } else {
                        Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                        ssBus.post(GetUnitFiltersEvent(error.toString()))
                    }
                }

                override fun onFailure(
                    call: Call<BasicResponseModel<FloorPlanResponseModel>>,
                    t: Throwable
                ) {
                    LogUtil.i("Failed:", "getFloorPlans", t)
                    val error = Error.error(t)
                    ssBus.post(GetUnitFiltersEvent(error.toString()))
                }
            })
    }

    fun get360FloorPlans(propertyId: String?) {
        // If propertyId is null, !! throws before the request.
        mApiService!!.get360FloorPlans(propertyId!!)
            .enqueue(object : Callback<BasicResponseModel<FloorPlanResponseModel>> {
                override fun onResponse(
                    call: Call<BasicResponseModel<FloorPlanResponseModel>>,
                    response: Response<BasicResponseModel<FloorPlanResponseModel>>
                ) {
                    val error = Error.error(response)
                    if (error == null) {
                        ssBus.post(
                            Get360FloorPlanResponseEvent(response.body()!!.data)
                        )
                    } else {
                        Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                        ssBus.post(Get360FloorPlanResponseEvent(error.toString()))
                    }
                }

                override fun onFailure(
                    call: Call<BasicResponseModel<FloorPlanResponseModel>>,
                    t: Throwable
                ) {
                    LogUtil.i("Failed:", "get360FloorPlans", t)
                    val error = Error.error(t)
                    ssBus.post(Get360FloorPlanResponseEvent(error.toString()))
                }
            })
    }

    fun getPropertyContactDetails(propertyId: Int, unitId: Int?): Boolean {
        val queryParams = java.util.HashMap<String, String>()
        // The token is sent even when empty; unitId is added only when given.
        queryParams.put("api_token", LoginManager.getInstance()?.authModel?.apiToken ?: "")
        if (unitId != null) {
            queryParams.put("unitId", unitId.toString())
        }

        mApiService!!.getPropertyContactDetails(propertyId, queryParams)
            .enqueue(object : Callback<BasicResponseModel<ContactDetailModel>> {
                override fun onResponse(
                    call: Call<BasicResponseModel<ContactDetailModel>>,
                    response: Response<BasicResponseModel<ContactDetailModel>>
                ) {
                    var error = Error.error(response)
                    if (error == null) {
                        ssBus.post(
                            GetPropertyDetailContactResponseEvent(response.body()!!.data)
                        )
                    } else {
                        Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                        ssBus.post(GetPropertyDetailContactResponseEvent(error.toString()))
                    }
                }

                override fun onFailure(
                    call: Call<BasicResponseModel<ContactDetailModel>>,
                    t: Throwable
                ) {
                    LogUtil.i("Failed:", "getPropertyContactDetails", t)
                    val error = Error.error(t)
                    ssBus.post(GetPropertyDetailContactResponseEvent(error.toString()))
                }
            })
        // Returns true at once, before any answer arrives. The result comes later as
        // GetPropertyDetailContactResponseEvent.
        return true
    }

    // Read as a property: each read sends the request.
    val agentBuyers: Unit?
        get() {
        // Asks for each buyer's individual, company, email and first phone records. Each read of
        // agentBuyers sends a new request.
        mApiService!!.getAgentBuyers("individual,company,email_contact,phone1_contact").enqueue(object :
            Callback<BasicResponseModel<BKBuyersListModel>> {

            override fun onResponse(
                call: Call<BasicResponseModel<BKBuyersListModel>>,
                response: Response<BasicResponseModel<BKBuyersListModel>>
            ) {
                if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {
                    ssBus.post(GetAgentBuyersEvent(response.body()!!.data as BKBuyersListModel))
                } else {
                    Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                    // Any answer other than a 2xx with data posts this fixed text, whatever the
                    // server said.
                    ssBus.post(GetAgentBuyersEvent("Unexpected Error"))
                }
            }

            override fun onFailure(
                call: Call<BasicResponseModel<BKBuyersListModel>>,
                t: Throwable
            ) {
                LogUtil.i("Failed:", "getAgentBuyers", t)
                val error = Error.error(t)
                ssBus.post(GetAgentBuyersEvent(error.toString()))
            }

        })
        return Unit
    }

    fun getPropertyLaunches(): Unit? {
        // Asks for the units of each launch to be embedded.
        mApiService!!.getPropertyLaunches("units").enqueue(object : Callback<BasicResponseModel<com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel>> {
            override fun onResponse(
                call: Call<BasicResponseModel<com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel>>,
                response: Response<BasicResponseModel<com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel>>
            ) {
                if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {
                    ssBus.post(GetPropertyLaunchesEvent(response.body()!!.data as com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel))
                } else {
                    Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                    ssBus.post(GetPropertyLaunchesEvent("Unexpected Error"))
                }
            }

            override fun onFailure(
                call: Call<BasicResponseModel<com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel>>,
                t: Throwable
            ) {
                LogUtil.i("Failed:", "getPropertyLaunches", t)
                val error = Error.error(t)
                ssBus.post(GetPropertyLaunchesEvent(error.toString()))
            }
        })
        return Unit
    }

    /**
     * Expression bodies: both functions return once the call is enqueued.
     */
    fun propertyLaunchById(
        launchId: String, iCallback: ICallback<in PropertyLaunchDataResponseModel>
    ) = mApiService!!.getPropertyLaunchById(launchId).enqueue(defaultCallback("propertyLaunchById",iCallback))

    fun getPropertyLaunchHeapData(
        propertyId: Int?, callback: ICallback<in PropertyLaunchDataResponseModel>
    ) = mApiService!!.getPropertyLaunchHeapData(propertyId).enqueue(defaultCallback("getPropertyLaunchHeapData",callback))

    fun updateBrokerAgency(propertyId: Int?, params: HashMap<String, String>, callback: ICallback<in MeModel>) {
        mApiService!!.updateBrokerAgency(propertyId, params).enqueue(defaultCallback("updateBrokerAgency",callback))
    }

    fun getDeveloperPropertyList(callback: ICallback<in PropertyResponseModel>) {
        mApiService!!.getDeveloperPropertyList().enqueue(defaultCallback("getDeveloperPropertyList",callback))
    }

    fun getDeveloperProperties(params: HashMap<String, String>, callback: ICallback<in PropertyResponseModel>) {
        // put overwrites any include the caller set, and the caller's map keeps the new value.
        params.put("include", "property_discounts,property_questions")
        mApiService!!.getDeveloperProperties(params).enqueue(defaultCallback("getDeveloperProperties",callback))
    }

    fun getDeveloperUnitSalesData(propertyId: Int?, callback: ICallback<in DeveloperUnitSalesDataResponseModel>) {
        val params = HashMap<String, String>()
        // A null id is sent as an empty property_id.
        params["property_id"] = propertyId?.toString() ?: ""
        mApiService!!.getDeveloperUnitSalesData(params).enqueue(defaultCallback("getDeveloperUnitSalesData",callback))
    }

    // --------------------------------------- FOR PROPERTICS APIs -------------------------

    fun getDeveloperPropertyGDV(propertyId: Int?, gstInclusive: Boolean, callback: ICallback<in DeveloperPropertyGDVResponseModel>) {
        mApiService!!.getDeveloperPropertyGDV(propertyId, gstInclusive).enqueue(defaultCallback("getDeveloperPropertyGDV", callback))
    }

    fun getDeveloperPropertyStatistics(propertyId: Int?, gstInclusive: Boolean, callback: ICallback<in DevSaleStatisticsDataModel>) {
        mApiService!!.getDeveloperPropertyStatistics(propertyId, gstInclusive).enqueue(defaultCallback("getDeveloperPropertyStatistics", callback))
    }

    fun getDeveloperPropertySalesGroupByStatusUnits(propertyId: Int?, name: String?, callback: ICallback<in DevSaleGroupByStatusUnitsDataModel>) {
        mApiService!!.getDeveloperPropertySalesGroupByStatusUnits(propertyId, name).enqueue(defaultCallback("getDeveloperPropertySalesGroupByStatusUnits", callback))
    }

    fun getDeveloperPropertyUnits(propertyId: Int?, params: HashMap<String, String>, callback: ICallback<in PropertyUnitListingResponseModel>) {
        mApiService!!.getDeveloperPropertyUnits(propertyId, params).enqueue(defaultCallback("getDeveloperPropertyUnits", callback))
    }

    fun getDeveloperPropertyUnitPriceSchedules(propertyId: Int?, params: HashMap<String, String?>, callback: ICallback<in UnitPriceScheduleResponseModel>) {
        mApiService!!.getDeveloperPropertyUnitPriceSchedules(propertyId, params).enqueue(defaultCallback("getDeveloperPropertyUnitPriceSchedules", callback))
    }

    // --------------------------------------- FOR Commissions APIs -------------------------

    fun getDeveloperPropertyCommissions(propertyId: Int?, queryMap: HashMap<String, String?>, callback: ICallback<in PropertyCommissionsResponseDataModel>) {
        mApiService!!.getDeveloperPropertyCommissions(propertyId, queryMap).enqueue(defaultCallback("getDeveloperPropertyCommissions", callback))
    }

    fun getDeveloperSaleCommissions(saleId: Int?, queryMap: HashMap<String, String?>, callback: ICallback<in SaleCommissionsResponseDataModel>) {
        mApiService!!.getDeveloperSaleCommissions(saleId, queryMap).enqueue(defaultCallback("getDeveloperSaleCommissions", callback))
    }

    fun saveDeveloperSaleCommission(saleId: Int?, queryMap: HashMap<String, String?>, callback: ICallback<in JsonObject>) {
        mApiService!!.saveDeveloperSaleCommission(saleId, queryMap).enqueue(defaultCallback("saveDeveloperSaleCommission", callback))
    }

    fun updateDeveloperSaleCommission(saleId: Int?, commissionId: Int?, queryMap: HashMap<String, String?>, callback: ICallback<in JsonObject>) {
        mApiService!!.updateDeveloperSaleCommission(saleId, commissionId, queryMap).enqueue(defaultCallback("updateDeveloperSaleCommission", callback))
    }

    fun deleteDeveloperSaleCommission(saleId: Int?, commissionId: Int?, queryMap: HashMap<String, String?>, callback: ICallback<in JsonObject>) {
        mApiService!!.deleteDeveloperSaleCommission(saleId, commissionId, queryMap).enqueue(defaultCallback("deleteDeveloperSaleCommission", callback))
    }

    // ============================= Update sale status =============================
    fun returnDevSale(saleId: Int?, queryMap: Map<String, String?>, iCallback: ICallback<in JsonObject>) {
        mApiService!!.returnDevSale(saleId, queryMap).enqueue(defaultCallback("returnDevSale", iCallback))
    }

    // --------------------------------------- Developer Sale OTP APIs -------------------------

    // =============================Update Sale Status=============================
    fun updateDevSaleStatus(saleId: Int?, queryMap: Map<String, String?>, iCallback: ICallback<in JsonObject>) {
        mApiService!!.updateDevSaleStatus(saleId, queryMap).enqueue(defaultCallback("updateDevSaleStatus", iCallback))
    }

    fun generateOTP(saleId: Int?, sendEmail: Boolean, otpDate: String?, documentId : Int?, regenerate: Boolean, callback: ICallback<in GenerateOTPResponseModel>) {
        val postMap = HashMap<String, String>()
        // The booleans are sent as the text "true" or "false".
        postMap["send_email"] = sendEmail.toString()
        // An empty or null date is left out, and so is a document id of null or 0.
        if (otpDate != null && otpDate.isNotEmpty()) postMap["otp_date"] = otpDate
        if (documentId != null && documentId != 0) postMap["document"] = documentId.toString()
        postMap["regenerate"] = regenerate.toString()
        // The time zone is sent as its id string, while registerPushNotification sends an offset.
        postMap["timezone"] = TimeZone.getDefault().id

        mApiService!!.generateOTP(saleId, postMap).enqueue(defaultCallback("generateOTP", callback))
    }

    fun generateSPA(saleId: Int?, sendEmail: Boolean, otpDate: String?, documentId : Int?, developerUserIds : ArrayList<Int>, regenerate: Boolean, callback: ICallback<in GenerateOTPResponseModel>) {
        val postMap = HashMap<String, String>()
        postMap["send_email"] = sendEmail.toString()
        if (otpDate != null && otpDate.isNotEmpty()) postMap["otp_date"] = otpDate
        if (documentId != null && documentId != 0) postMap["document"] = documentId.toString()
        // Ids are joined with commas and no spaces: [3, 8] gives "3,8". An empty list leaves the
        // key out.
        if (developerUserIds.isNotEmpty()) postMap["developer_user_id"] = developerUserIds.joinToString(",") // Comma separated user IDs
        postMap["regenerate"] = regenerate.toString()

        mApiService!!.generateSPA(saleId, postMap).enqueue(defaultCallback("generateSPA", callback))
    }

    fun reGenerateAML(saleId: Int?, callback: ICallback<in JsonObject>) {
        mApiService!!.reGenerateAML(saleId).enqueue(defaultCallback("reGenerateAML", callback))
    }

    fun reGenerateBuyerParticulars(saleId: Int?, callback: ICallback<in BKSaleAsset>) {
        mApiService!!.reGenerateBuyerParticulars(saleId).enqueue(defaultCallback("reGenerateBuyerParticulars", callback))
    }

    // =============================Update Sale Fields=============================
    fun updateSaleFields(saleId: Int?, params: HashMap<String, String>, callback: ICallback<in BKSalesDataModel>) {
        mApiService!!.updateSaleFields(saleId, params).enqueue(defaultCallback("updateSaleFields", callback))
    }

    // =============================Update Sale Price=============================
    fun updateSalePrice(saleId: Int?, params: HashMap<String, String>, callback: ICallback<in BKSalesDataModel>) {
        mApiService!!.updateSalePrice(saleId, params).enqueue(defaultCallback("updateSalePrice", callback))
    }

    // =============================Get Sale Email Details=============================
    fun getSaleEmailDetails(saleId: Int?, callback: ICallback<in SaleEmailDetailsResponseDataModel>) {
        mApiService!!.getSaleEmailDetails(saleId).enqueue(defaultCallback("getSaleEmailDetails", callback))
    }

    fun sendSaleEmailDetails(saleId: Int?, params: HashMap<String, String?>, callback: ICallback<in JsonObject>) {
        mApiService!!.sendSaleEmailDetails(saleId, params).enqueue(defaultCallback("sendSaleEmailDetails", callback))
    }

    fun acquireLock(saleId: Int?, lockType: Int?, callback: ICallback<in JsonObject>, isOnlyLogoutAlert: Boolean = true) {
        mApiService!!.acquireLock(saleId, lockType).enqueue(defaultCallback("acquireLock", callback, isOnlyLogoutAlert))
    }

    fun pingLock(saleId: Int?, lockType: Int?, callback: ICallback<in JsonObject>, isOnlyLogoutAlert: Boolean = true) {
        mApiService!!.pingLock(saleId, lockType).enqueue(defaultCallback("pingLock", callback, isOnlyLogoutAlert))
    }

   // --------------------------------------- FOR Owner APIs -------------------------
    fun getDeveloperSalesOccupiers(saleId: Int?, iCallback: ICallback<in DevSaleOccupierResponseModel>) {
        val queryMap = HashMap<String,String>()
        // An empty query map is sent. The ?. chain skips the call only if the service is null.
        mApiService?.getDeveloperSalesOccupiers(saleId=saleId, queryMap=queryMap)?.enqueue(defaultCallback("getDeveloperSalesOccupiers",iCallback))
    }

    fun getDeveloperSaleNonBuyerPayees(saleId: Int?, iCallback: ICallback<in DevSaleNonBuyerPayeeResponseModel>) {
        val queryMap = HashMap<String, String>()
        queryMap["include"] = "individual,company,primary_address,mailing_address,email_contact,phone1_contact,phone2_contact,documents"
        mApiService?.getDeveloperSaleNonBuyerPayees(saleId, queryMap)?.enqueue(defaultCallback("getDeveloperSaleNonBuyerPayees", iCallback))
    }

    fun getDeveloperSaleWitnesses(saleId: Int?, iCallback: ICallback<in DevSaleWitnessesResponseModel>) {
        val queryMap = HashMap<String, String>()
        queryMap["include"] = "individual,company,primary_address,mailing_address,email_contact,phone1_contact,phone2_contact,documents"
        mApiService?.getDeveloperSaleWitnesses(saleId, queryMap)?.enqueue(defaultCallback("getDeveloperSaleWitnesses", iCallback))
    }

    /******Discount*****/

    fun getDeveloperPropertyDiscounts(propertyId: Int, params: HashMap<String, String>, iCallback: ICallback<in DeveloperPropertyDiscountListResponseModel>) {
        // Overwrites include and asks for the total count in the caller's map.
        params["include"] = "property_discount_codes, users"
        params["send_total_count"] = "true"
        mApiService?.getDeveloperPropertyDiscounts(propertyId, params)?.enqueue(defaultCallback("getDeveloperPropertyDiscounts", iCallback))
    }

    fun postDeveloperPropertyDiscount(propertyId: Int, params: HashMap<String, String>, iCallback: ICallback<in DeveloperPropertyDiscountResponseModel>){
        params["include"] = "property_discount_codes"
        mApiService?.postDeveloperPropertyDiscount(propertyId, params)?.enqueue(defaultCallback("postDeveloperPropertyDiscounts", iCallback))
    }

    fun updateDeveloperPropertyDiscount(propertyId: Int, discountId: Int, params: HashMap<String, String>, iCallback: ICallback<in DeveloperPropertyDiscountResponseModel>) {

            // Token and device id are added only for this update, not for post or generate.
            val userAuthid = LoginManager.getInstance()?.authModel?.apiToken ?: ""
            params["api_token"] = userAuthid
            params["device_uuid"] = LoginManager.getDeviceId()
            params["include"] = "property_discount_codes"
        mApiService?.updateDeveloperPropertyDiscount(propertyId, discountId, params)?.enqueue(defaultCallback("updateDeveloperPropertyDiscounts", iCallback))
    }

    fun deleteDeveloperPropertyDiscount(propertyId: Int, discountId: Int, iCallback: ICallback<in JsonObject>) {
        mApiService?.deleteDeveloperPropertyDiscount(propertyId, discountId)?.enqueue(defaultCallback("deleteDeveloperPropertyDiscount", iCallback))
    }

    fun generateDeveloperPropertyDiscountCodes(propertyId: Int, discountId: Int, params: HashMap<String, String>, iCallback: ICallback<in DeveloperPropertyDiscountResponseModel>) {
        params["include"] = "property_discount_codes"
        mApiService?.generateDeveloperPropertyDiscountCodes(propertyId, discountId, params)?.enqueue(defaultCallback("generateDeveloperPropertyDiscountCodes", iCallback))
    }


    fun getSales(offset: Int, limit: Int, totalCount: Int, propertyLaunchId: Int, propertyId: Int, status: String?, iCallback: ICallback<in BKSalesDataModel>, orderBy: String? = null, searchText: String? = null) {
        val map = HashMap<String, String>()
        map["offset"] = offset.toString()
        map["limit"] = limit.toString()
        // The count flag is sent as the integer's text, for example "1".
        map["send_total_count"] = totalCount.toString()
        map["include"] = "eois, properties, units, brokers, agencies, sale_buyers, question_answers, documents,documents.document_signees, payments, history, lawyers, sale_discounts, sale_gst_detail, sale_selections, payment_plans, unit_price_schedule, beneficiaries, beneficiaries.primary_address, occupiers, sale_otp_representative,non_buyer_payees,aml_scans_modified,witnesses,aml_scan_other_entities"

        // Ids of 0 or less mean no filter, so the key is left out.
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
            // Without an order, the most recent updated_at comes first.
            map["order"] = "{\"updated_at\": \"desc\"}"
        }

        // Short search terms containing a dash are treated as unit numbers
        if (!searchText.isNullOrEmpty()) {
            // For example, "A-12" (a dash and 4 characters) is sent as unit_no, while "12345", or
            // a dashed term of 7 characters or more, is sent as eoi_no.
            if (searchText.contains("-") && searchText.length < 7) {
                map["unit_no"] = searchText
            } else {
                map["eoi_no"] = searchText
            }
        }
        val call = mApiService!!.getSales(map)
        call.enqueue(defaultCallback("getSales", iCallback))
    }

    fun getEOIs(offset: Int, limit: Int, totalCount: Int, propertyId: Int, propertyLaunchId: Int, status: String?, searchText: String? = null, orderBy: String? = null, eoiIncludes: String? = null, callback: ICallback<in EOIListResponseModel>? = null) {
        val map = HashMap<String, String>()
        map["offset"] = offset.toString()
        map["limit"] = limit.toString()
        map["send_total_count"] = totalCount.toString()
        // When given, the caller's eoiIncludes replaces the whole default include list.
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
            // The timer test ignores case and runs first, so a dashed term containing it, such as
            // "first-timer", is sent as household_type.
            if (searchText.contains("timer", true)) {
                map["household_type"] = searchText
            } else if (searchText.contains("-") && searchText.length < 7) {
                map["unit_no"] = searchText
            } else {
                map["eoi_no"] = searchText
            }
        }

        // There is no default here: without orderBy, no order key is sent.
        if (orderBy != null) {
            map["order"] = orderBy
        }

        val call = mApiService!!.getEOIs(map)
        // The callback may be null. EOIsCallback receives it together with this manager.
        call.enqueue(EOIsCallback(callback?.exact(), this))
    }

    fun getEOIByEOINo(eoiNo: String, propertyId: Int?, propertyLaunchId: Int, callback: ICallback<in EOIListResponseModel>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        val hashMap = HashMap<String, String>()
        hashMap["property_id"] = propertyId.toString()
        hashMap["eoi_no"] = eoiNo
        hashMap["api_token"] = apiToken
        hashMap["include"] = "property_launch,property,brokers,buyers,instruments,families,documents,sale_status,units,lawyers,question_answers,users,promotion_codes,promotion_code,eoi_discounts,eoi_units,beneficiaries,beneficiaries.primary_address, occupiers,payment_plans,history,non_buyer_payees,aml_scans,witnesses,aml_scan_other_entities"

        if (propertyLaunchId > 0)
            hashMap["property_launch_id"] = propertyLaunchId.toString()

        val call = mApiService!!.getEOIs(hashMap)
        call.enqueue(EOIByEOINoCallback(callback.exact()))
    }

    fun createEOI(params: HashMap<String, String>, callback: ICallback<in EOIResponseModel>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        params["api_token"] = apiToken
        // Token and the full include list are written into the caller's map.
        params["include"] = "property_launch,property,brokers,buyers,instruments,families,documents,sale_status,units,lawyers,question_answers,users,promotion_codes,promotion_code,eoi_discounts,eoi_units,beneficiaries,beneficiaries.primary_address, occupiers,payment_plans,history,non_buyer_payees,aml_scans,witnesses,aml_scan_other_entities"

        val call = mApiService!!.createEOI(params)
        call.enqueue(defaultCallback("createEOI", callback))
    }

    fun updateEOI(eoiId: Int, queryMap: MutableMap<String, String>, callback: ICallback<in EOIResponseModel>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        // Only the token is added to the caller's map, with no include list.
        queryMap["api_token"] = apiToken

        val call = mApiService!!.updateEOI(eoiId, queryMap)
        call.enqueue(defaultCallback("updateEOI", callback))
    }

    fun updateEOIUnits(eoiId: Int, queryMap: MutableMap<String, String>, callback: ICallback<in EOIResponseModel>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        queryMap["api_token"] = apiToken
        queryMap["include"] = "property_launch,property,brokers,buyers,instruments,families,documents,sale_status,units,lawyers,question_answers,users,promotion_codes,promotion_code,eoi_discounts,eoi_units,beneficiaries,beneficiaries.primary_address, occupiers,payment_plans,history,non_buyer_payees,aml_scans,witnesses,aml_scan_other_entities"

        val call = mApiService!!.updateEOIUnits(eoiId, queryMap)
        call.enqueue(defaultCallback("updateEOIUnits", callback))
    }

    fun updateEOIMarketingScheme(eoiId: Int, queryMap: MutableMap<String, String>, callback: ICallback<in EOIResponseModel>) {

        val call = mApiService!!.updateEOIMarketingScheme(eoiId, queryMap)
        call.enqueue(defaultCallback("updateEOIMarketingScheme", callback))
    }

    fun EOICount(propertyId: Int, propertyLaunchId: Int, queryMap: MutableMap<String, String>, callback: ICallback<in EOICountResponseModel>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        queryMap["api_token"] = apiToken
        // Both ids are sent even when they are 0, unlike getEOIs, which drops ids of 0 or less.
        queryMap["property_id"] = propertyId.toString()
        queryMap["property_launch_id"] = propertyLaunchId.toString()

        val call = mApiService!!.EOICount(queryMap)
        call.enqueue(defaultCallback("EOICount", callback))
    }

    fun verifyAllEOI(propertyId: Int, propertyLaunchId: Int, queryMap: MutableMap<String, String>, callback: ICallback<in JsonObject>) {
        queryMap["property_id"] = propertyId.toString()
        queryMap["property_launch_id"] = propertyLaunchId.toString()

        val call = mApiService!!.verifyAllEOI(queryMap)
        call.enqueue(defaultCallback("verifyAllEOI", callback))
    }

    fun unAssignUnitsFromEOI(eoiId: Int?, remarks: String, queryMap: HashMap<String, String>, callback: ICallback<in JsonObject>) {
        queryMap["eoiId"] = eoiId.toString()
        queryMap["remarks"] = remarks

        val call = mApiService!!.unAssignUnitsFromEOI(eoiId, queryMap)
        call.enqueue(defaultCallback("unAssignUnitsFromEOI", callback))

    }

    fun deleteEOI(eoiId: Int, queryMap: MutableMap<String, String>, callback: ICallback<in EOIResponseModel>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        queryMap["api_token"] = apiToken

        val call = mApiService!!.deleteEOI(eoiId, queryMap)
        call.enqueue(defaultCallback("deleteEOI", callback))

    }

    fun withdrawEOI(eoiId: String, status: Int, callback: ICallback<in EOIResponseModel>) {
        val hashMap = HashMap<String, String>()
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        hashMap["api_token"] = apiToken
        hashMap["status"] = status.toString()

        // Withdrawal is a status update on the same endpoint as updateEOIStatus, with the given
        // status code.
        val call = mApiService!!.updateEOIStatus(eoiId, hashMap)
        call.enqueue(defaultCallback("withdrawEOI", callback))
    }

    fun updateEOIStatus(eoiId: String, queryMap: MutableMap<String, String>, callback: ICallback<in EOIResponseModel>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        queryMap["api_token"] = apiToken

        val call = mApiService!!.updateEOIStatus(eoiId, queryMap)
        call.enqueue(defaultCallback("updateEOIStatus", callback))
    }

    fun updateEOIQueueNo(eoiId: String, queueNo: String?, callback: ICallback<in EOIResponseModel>) {
        val hashMap = HashMap<String, String>()
        // A null queue number sends an empty map.
        if (queueNo != null) {
            hashMap["queue_no"] = queueNo
        }

        val call = mApiService!!.updateEOIQueueNo(eoiId, hashMap)
        call.enqueue(defaultCallback("updateEOIQueueNo", callback))
    }

    fun getDeveloperKeyHandoverList(offset: Int, limit: Int, propertyId: Int, startDate: String?, endDate: String?, searchText: String?, status: String?, iCallback: ICallback<in KeyHandOverAppointmentListResponseModel>) {
        val map = HashMap<String, String>()
        map["offset"] = offset.toString()
        map["limit"] = limit.toString()
        map["property_id"] = propertyId.toString()
        if (!startDate.isNullOrEmpty())
            map["start_date"] = startDate
        if (!endDate.isNullOrEmpty())
            map["end_date"] = endDate
        if (!searchText.isNullOrEmpty())
            map["search_text"] = searchText
        if (!status.isNullOrEmpty())
            map["status"] = status

        // Total count and response type are both requested with the fixed value "1".
        map["send_total_count"] = "1"
        map["response_type"] = "1"
        map["include"] = "buyers, units, collection_property_document_count"

        val call = mApiService?.getDeveloperKeyHandoverList(map)
        call?.enqueue(defaultCallback("getDeveloperKeyHandoverList", iCallback))
    }

    fun deleteDeveloperPropertyDiscountCode(propertyId: Int, discountId: Int, propertyDiscountCodeId: Int, iCallback: ICallback<in JsonObject>) {
        val call = mApiService?.deleteDeveloperPropertyDiscountCode(propertyId, discountId, propertyDiscountCodeId)
        call?.enqueue(defaultCallback("deleteDeveloperPropertyDiscountCode", iCallback))
    }

    fun getDeveloperSales(offset: Int, limit: Int, totalCount: Int, propertyLaunchId: Int, propertyId: Int, status: String?, params: HashMap<String, String>, iCallback: ICallback<in BKSalesDataModel>, orderBy: String? = null, searchText: String? = null, otpNo: String? = null, price: String? = null, agency: String? = null, broker: String? = null, buyer: String? = null, responseMd5: String? = null, include: String = "eois, properties, units, brokers, agencies, sale_buyers, question_answers, documents,documents.document_signees, payments, history, lawyers, sale_discounts, sale_gst_detail, sale_selections, payment_plans, unit_price_schedule, beneficiaries, beneficiaries.primary_address, occupiers, sale_otp_representative,non_buyer_payees,aml_scans_modified,witnesses,aml_scan_other_entities") {
        // All keys are written into the caller's map, overwriting entries with the same names.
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

        if (!orderBy.isNullOrEmpty()) {
            params["order"] = orderBy
        } else {
            // The default order is otp_date ascending, unlike getSales, which defaults to the most
            // recent updated_at.
            params["order"] = "{\"otp_date\":\"asc\"}"
        }

        if (!searchText.isNullOrEmpty()) {
            if (searchText.contains("-") && searchText.length < 7) {
                params["unit_no"] = searchText
            } else {
                params["eoi_no"] = searchText
            }
        }
        // Each of these filters is added whenever it is non-null, even if empty, unlike
        // searchText, which is skipped when empty.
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

        if (responseMd5 != null) {
            params["response_md5"] = responseMd5
        }

        val call = mApiService!!.getDeveloperSales(params)
        call.enqueue(defaultCallback("getDeveloperSales", iCallback))
    }

    fun updateEOIExternalNo(eoiId: Int, extNo: String, callback: ICallback<in EOIResponseModel>) {
        // orEmpty turns a missing token into an empty string.
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        val map: MutableMap<String, String> = HashMap()
        map["api_token"] = apiToken
        map["ext_no"] = extNo
        mApiService!!.updateEOIExternalNo(eoiId, map).enqueue(defaultCallback("updateEOIExternalNo", callback))
    }

    fun printAndSendEmailEOI(eoiId: Int, callback: ICallback<in EOIResponseModel>) {
        mApiService!!.printAndEmailEOI(eoiId).enqueue(defaultCallback("printAndEmailEOI", callback))
    }

    fun searchEOIForFamily(params: Map<String, String>, callback: ICallback<in EOISearchForFamilyResponseModel>) {
        mApiService!!.searchEOIForFamily(params).enqueue(defaultCallback("searchEOIForFamily", callback))
    }

    fun updatePaymentPlan(propertyId: Int, paymentPlanId: Int, queryMap: Map<String, String>, callback: ICallback<in PaymentPlanDataResponseModel>) {
        mApiService!!.updatePaymentPlan(propertyId, paymentPlanId, queryMap).enqueue(defaultCallback("updatePaymentPlan", callback))
    }

    fun updateDeveloperPaymentPlan(paymentPlanId: Int, queryMap: Map<String, String>, callback: ICallback<in PaymentPlanDataResponseModel>) {
        mApiService!!.updateDeveloperPaymentPlan(paymentPlanId, queryMap).enqueue(defaultCallback("updateDeveloperPaymentPlan", callback))
    }

    fun addDeveloperPaymentPlanToProperty(propertyId: Int, queryMap: Map<String, String>, callback: ICallback<in JsonObject>) {
        mApiService!!.addDeveloperPaymentPlanToProperty(propertyId, queryMap).enqueue(defaultCallback("addDeveloperPaymentPlanToProperty", callback))
    }

    fun getDeveloperSettings(queryMap: Map<String, String>, callback: ICallback<in DeveloperSettingsResponseModel>) {
        mApiService!!.getDeveloperSettings(queryMap).enqueue(defaultCallback("getDeveloperSettings", callback))
    }

    fun getDeveloperSettingsByName(queryMap: Map<String, String>, callback: ICallback<in DeveloperSettingsResponseModel>) {
        mApiService!!.getDeveloperSettingsByName(queryMap).enqueue(defaultCallback("getDeveloperSettingsByName", callback))
    }

    fun postDeveloperReleaseControlData(propertyId: Int, unitId: Int, queryMap: Map<String, String>, callback: ICallback<in JsonObject>) {
        mApiService!!.postDeveloperReleaseControlData(propertyId, unitId, queryMap).enqueue(defaultCallback("postDeveloperReleaseControlData", callback))
    }

    fun applyEOIDiscount(eoiId: Int, propertyDiscountId: Int, queryMap: Map<String, String>, callback: ICallback<in JSONObject>) {
        mApiService!!.applyEOIDiscount(eoiId, propertyDiscountId, queryMap).enqueue(defaultCallback("applyEOIDiscount", callback))
    }

    fun deleteEOIDiscount(eoiId: Int, propertyDiscountId: Int, queryMap: Map<String, String>, callback: ICallback<in JSONObject>) {
        mApiService!!.deleteEOIDiscount(eoiId, propertyDiscountId, queryMap).enqueue(defaultCallback("deleteEOIDiscount", callback))
    }

    fun transferEOI(eoid: Int, agentId: Int) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        mApiService!!.transferEOI(eoid, apiToken, agentId).enqueue(object : Callback<BasicResponseModel<String>> {
            override fun onResponse(call: Call<BasicResponseModel<String>>, response: Response<BasicResponseModel<String>>) {
                // Whether a body exists decides the branch. The event carries the server's message
                // and the isSuccessful flag.
                if (response.body() != null) {
                    ssBus.post(GetEOIActionEvent(response.body()!!.message!!, response.isSuccessful, EOIActionState.TRANSFER))
                } else {
                    Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                    ssBus.post(GetEOIActionEvent("Unexpected Error", false, EOIActionState.TRANSFER))
                }
            }

            override fun onFailure(call: Call<BasicResponseModel<String>>, t: Throwable) {}
        })
    }

    fun checkBuyerAccess(buyerId: Int, iCallback: ICallback<in BuyerAccessResponseModel>? = null) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        mApiService!!.checkBuyerAccess(buyerId, apiToken).enqueue(object : Callback<BasicResponseModel<BuyerAccessResponseModel>> {
            override fun onResponse(call: Call<BasicResponseModel<BuyerAccessResponseModel>>, response: Response<BasicResponseModel<BuyerAccessResponseModel>>) {
                if (response.isSuccessful && response.body() != null) {
                    // A 2xx answer with a body reaches the callback with a null error.
                    iCallback?.exact()?.onComplete(null, response)
                } else {
                    // A missing error body becomes an empty string, so the error always carries
                    // text.
                    val errorString = response.errorBody()?.string().orEmpty()
                    Util.checkAndShowLogoutAlert(errorString)
                    // The error text is "Unexpected Error " followed by the error body, and no
                    // response is attached.
                    iCallback?.onComplete(Error.error("Unexpected Error $errorString", response.code()), null)
                }
            }

            override fun onFailure(call: Call<BasicResponseModel<BuyerAccessResponseModel>>, t: Throwable) {
                iCallback?.onComplete(Error.error(t), null)
            }
        })
    }

    fun updateEoiQuestionsAnswers(eoiId: Int, buyerId: Int, questionAnswerJson: String?, callback: ICallback<in BKQuestionAnswerData>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        // If questionAnswerJson is null, !! throws. The JSON text is sent as given.
        mApiService!!.updateEOIQuestionAnswers(eoiId, buyerId, apiToken, questionAnswerJson!!).enqueue(defaultCallback("updateEoiQuestionsAnswers", callback))
    }

    fun updateEOIQuestionAnswersForDeveloper(eoiId: Int, questionAnswerJson: String?, callback: ICallback<in BKQuestionAnswerData>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        mApiService!!.updateEOIQuestionAnswersForDeveloper(eoiId, apiToken, questionAnswerJson!!).enqueue(defaultCallback("updateEOIQuestionAnswersForDeveloper", callback))
    }

    fun updateEOIQuestionAnswersForBroker(eoiId: Int, questionAnswerJson: String?, callback: ICallback<in BKQuestionAnswerData>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        mApiService!!.updateEOIQuestionAnswersForBroker(eoiId, apiToken, questionAnswerJson!!).enqueue(defaultCallback("updateEOIQuestionAnswersForBroker", callback))
    }

    fun updateSaleQuestionAnswers(saleId: Int?, entityType: String?, questionAnswerJson: String?, callback: ICallback<in JsonObject>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        // A null entityType is sent as empty, and questionAnswerJson may be null here.
        mApiService!!.updateSaleQuestionAnswers(saleId, apiToken, entityType.orEmpty(), questionAnswerJson).enqueue(defaultCallback("updateSaleQuestionAnswers", callback))
    }

    fun postSaleQuestionAnswerSingle(saleId: Int?, propertyQuestionId: Int?, questionAnswerJson: String?, callback: ICallback<in JsonObject>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        mApiService!!.postSaleQuestionAnswerSingle(saleId, apiToken, propertyQuestionId, questionAnswerJson).enqueue(defaultCallback("postSaleQuestionAnswerSingle", callback))
    }

    fun getBuyerLawyers(buyerId: Int, callback: ICallback<in BKLawyerListResponse>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        mApiService!!.getBuyerLawyers(buyerId, apiToken).enqueue(defaultCallback("getBuyerLawyers", callback))
    }

    fun updateBuyerLawyer(buyerId: Int, queryMap: Map<String, String>, callback: ICallback<in BKLawyerResponse>) {
        // A missing, non-numeric or zero id means a new lawyer. For example, id "12" updates
        // lawyer 12, while "abc" or "0" adds one.
        val lawyerId = queryMap["id"]?.toIntOrNull()

        if (lawyerId == null || lawyerId == 0) {
            mApiService!!.addBuyerLawyer(buyerId, queryMap).enqueue(defaultCallback("updateBuyerLawyer", callback))
        } else {
            mApiService!!.updateBuyerLawyer(buyerId, lawyerId, queryMap).enqueue(defaultCallback("updateBuyerLawyer", callback))
        }
    }

    fun deleteBuyerLawyer(buyerId: Int, lawyerId: Int, queryMap: Map<String, String>, callback: ICallback<in JsonObject>) {
        mApiService!!.deleteBuyerLawyer(buyerId, lawyerId, queryMap).enqueue(defaultCallback("updateBuyerLawyer", callback))
    }

    fun updateAuthorisedRepresentative(saleId: Int?, queryMap: HashMap<String, String>, callback: ICallback<in BKSaleOTPRepresentativeResponseModel>) {
        // Same add-or-update choice as updateBuyerLawyer, based on the id entry in queryMap.
        val saleOTPAuthorisedRepresentativeId = queryMap["id"]?.toIntOrNull()
        if (saleOTPAuthorisedRepresentativeId == null || saleOTPAuthorisedRepresentativeId == 0) {
            mApiService!!.postSaleOTPAuthorisedRepresentative(saleId,queryMap).enqueue(defaultCallback("updateAuthorisedRepresentative", callback))
        } else {
            mApiService!!.updateSaleOTPAuthorisedRepresentative(saleId, saleOTPAuthorisedRepresentativeId, queryMap).enqueue(defaultCallback("updateAuthorisedRepresentative", callback))
        }
    }

    fun deleteSaleOTPAuthorisedRepresentative(saleId: Int?, saleOTPRepresentativeId: Int?, callback: ICallback<in JsonObject>) {
        mApiService!!.deleteSaleOTPAuthorisedRepresentative(saleId, saleOTPRepresentativeId).enqueue(defaultCallback("deleteSaleOTPAuthorisedRepresentative", callback))
    }

    fun getBuyerSearchResults(filterField: String, filterValue: String, propertyLaunchId: Int, callback: ICallback<in BKBuyerData>? = null) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        val map: MutableMap<String, String> = HashMap()
        map["api_token"] = apiToken
        map["filter_field"] = filterField
        // Spaces are removed from the value: "9123 4567" becomes "91234567".
        map["filter_value"] = filterValue.replace(" ", "")
        map["include"] = "brokers,agencies,units"
        if (propertyLaunchId > 0) {
            map["property_launch_id"] = propertyLaunchId.toString()
        }
        // Without a callback the result goes to the bus as a GetBuyerSearchEvent.
        mApiService!!.getBuyerSearchResults(map).enqueue(BuyerSearchResultsCallback(callback?.exact(), this))
    }

    fun getBookingOverviewFromApi(buyerIds: String?, callback: CallbackOnResponse<in BKBuyersListModel>): Call<BasicResponseModel<BKBuyersListModel>> {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken.orEmpty()
        val map: MutableMap<String, String> = HashMap()
        map["api_token"] = apiToken
        map["include"] = "individual,company,primary_address,mailing_address,email_contact,phone1_contact,phone2_contact,documents"
        // If buyerIds is null, !! throws. The Call is returned so the caller can cancel it.
        val call = mApiService!!.getBookingOverview(buyerIds!!, map)
        // GetBookingOverviewCallback numbers the buyers (order 1, 2, …) before they reach the callback.
        call.enqueue(GetBookingOverviewCallback(callback))
        return call
    }

    fun sendVerificationRequest(buyersId: Int) {
        val authModel = LoginManager.instance?.authModel
        val auth = authModel?.apiToken ?: ""
        mApiService!!.sendVerificationRequest(buyersId, auth, "email_contact").enqueue(object : Callback<BasicResponseModel<JsonObject>> {
            override fun onResponse(call: Call<BasicResponseModel<JsonObject>>, response: Response<BasicResponseModel<JsonObject>>) {
                if (response.body() != null) {
                    ssBus.post(GetAgentBuyerVerificationEvent(response.body()!!.message!!, response.isSuccessful))
                } else if (response.errorBody() != null) {
                    try {
                        // The error body is read as UTF-8 and parsed with Gson. A parse failure or
                        // a missing message ends in the catch, which posts the fixed text.
                        val errorModel = Gson().fromJson(response.errorBody()!!.bytes().toString(Charsets.UTF_8), BasicResponseModel::class.java)
                        // The parsed model, not the body text, goes to the logout check.
                        Util.checkAndShowLogoutAlert(null, errorModel)
                        ssBus.post(GetAgentBuyerVerificationEvent(errorModel.message!!, false))
                    } catch (e: Exception) {
                        ssBus.post(GetAgentBuyerVerificationEvent("Unexpected Error", false))
                    }
                } else {
                    ssBus.post(GetAgentBuyerVerificationEvent("Unexpected Error", false))
                }
            }

            override fun onFailure(call: Call<BasicResponseModel<JsonObject>>, t: Throwable) {
                LogUtil.i("Failed:", "sendVerificationRequest", t)
                val error = Error.error(t)
                ssBus.post(GetAgentBuyerVerificationEvent(error.toString(), false))
            }
        })
    }

    fun registerPushNotification(pushId: String?) {
        try {
            val params = HashMap<String, String>()
            // The token is added only when saved login credentials exist.
            if (LoginManager.isLoginCredentialAvailable()) {
                val authModel = LoginManager.instance?.authModel
                val auth = authModel?.apiToken ?: ""
                params["api_token"] = auth
            }
            // A null pushId throws here, and the catch below drops the exception, so nothing is
            // sent.
            params["device_token"] = pushId!!
            params["id"] = LoginManager.getDeviceId()
            // rawOffset is the zone's standard offset in milliseconds, for example "28800000" for
            // UTC+8. It ignores daylight saving.
            params["timezone"] = TimeZone.getDefault().rawOffset.toString()
            // The OS text is built from a string resource, filled with the SDK level and the
            // release.
            params["os_type"] = EvleniaApplication.getsInstance().resources.getString(R.string.push_registration_format, Build.VERSION.SDK_INT, Build.VERSION.RELEASE)
            mApiService!!.registerPushNotification(params).enqueue(RegisterPushNotificationCallback())
        } catch (ignored: NullPointerException) {
        }
    }

    fun deleteBuyerDocumentImage(buyerId: Int, buyerDocumentId: Int, callback: ICallback<in JsonObject>) {
        val authModel = LoginManager.instance?.authModel
        val auth = authModel?.apiToken ?: ""
        mApiService!!.deleteBuyerDocumentImage(buyerId, buyerDocumentId, auth).enqueue(defaultCallback("deleteEoiDocumentImage", callback))
    }

    fun addEoiDocument(eoiId: Int, queryMap: MutableMap<String, String>, callback: ICallback<in BKDocumentResponse>) {
        val authModel = LoginManager.instance?.authModel
        val auth = authModel?.apiToken ?: ""
        // The token overwrites any api_token in the caller's map.
        queryMap["api_token"] = auth
        mApiService!!.addEoiDocument(eoiId, queryMap).enqueue(defaultCallback("addEoiDocument", callback))
    }

    fun updateEoiDocument(eoiId: Int, eoiDocumentId: Int, queryMap: MutableMap<String, String>, callback: ICallback<in BKDocumentResponse>) {
        val authModel = LoginManager.instance?.authModel
        val auth = authModel?.apiToken ?: ""
        queryMap["api_token"] = auth
        mApiService!!.updateEoiDocument(eoiId, eoiDocumentId, queryMap).enqueue(defaultCallback("updateEoiDocument", callback))
    }

    fun deleteEoiDocumentImage(eoiId: Int, eoiDocumentId: Int, callback: ICallback<in JsonObject>) {
        val authModel = LoginManager.instance?.authModel
        val auth = authModel?.apiToken ?: ""
        mApiService!!.deleteEoiDocumentImage(eoiId, eoiDocumentId, auth).enqueue(defaultCallback("deleteEoiDocumentImage", callback))
    }

    fun updateInstrument(eoiId: Int, instrumentId: Int, queryMap: MutableMap<String, String>, callback: ICallback<in BKInstrumentResponse>) {
        mApiService!!.updateInstrument(eoiId, instrumentId, queryMap).enqueue(defaultCallback("updateInstrument", callback))
    }

    fun addInstrument(eoiId: Int, queryMap: MutableMap<String, String>, callback: ICallback<in BKInstrumentResponse>) {
        mApiService!!.addInstrument(eoiId, queryMap).enqueue(defaultCallback("addInstrument", callback))
    }

    fun deleteInstrument(eoiId: Int, instrumentId: Int, callback: ICallback<in JsonObject>) {
        mApiService!!.deleteInstrument(eoiId, instrumentId).enqueue(defaultCallback("deleteInstrument", callback))
    }

    fun addSaleSelectionPaymentInstrument(saleId: Int?, saleSelectionId: Int?, saleSelectionPaymentId: Int?, queryMap: MutableMap<String, String>, callback: ICallback<in SaleSelectionPaymentDataModel>) {
        mApiService!!.addSaleSelectionPaymentInstrument(saleId, saleSelectionId, saleSelectionPaymentId, queryMap).enqueue(defaultCallback("addSaleSelectionPaymentInstrument", callback))
    }

    fun updateSaleSelectionPaymentInstrument(saleId: Int?, saleSelectionId: Int?, saleSelectionPaymentId: Int?, docId: Int?, queryMap: MutableMap<String, String>, callback: ICallback<in SaleSelectionPaymentDataModel>) {
        mApiService!!.updateSaleSelectionPaymentInstrument(saleId, saleSelectionId, saleSelectionPaymentId, docId, queryMap).enqueue(defaultCallback("updateSaleSelectionPaymentInstrument", callback))
    }

    fun deleteSaleSelectionPaymentInstrument(saleId: Int?, saleSelectionId: Int?, saleSelectionPaymentId: Int?, docId: Int?, queryMap: MutableMap<String, String>, callback: ICallback<in JsonObject>) {
        mApiService!!.deleteSaleSelectionPaymentInstrument(saleId, saleSelectionId, saleSelectionPaymentId, docId, queryMap).enqueue(defaultCallback("deleteSaleSelectionPaymentInstrument", callback))
    }

    fun addFamilyMember(eoiId: Int, hashMap: HashMap<String, String>, callback: ICallback<in JsonObject>) {
        val auth = LoginManager.instance?.authModel?.apiToken ?: ""
        // The token is written into the caller's map before the request.
        hashMap["api_token"] = auth
        mApiService!!.addFamilyMember(eoiId, hashMap).enqueue(defaultCallback("addFamilyMember", callback))
    }

    fun deleteFamilyMember(eoiId: Int, familyId: Int, hashMap: HashMap<String, String>, callback: ICallback<in JsonObject>) {
        mApiService!!.deleteFamilyMember(eoiId, familyId, hashMap).enqueue(defaultCallback("deleteFamilyMember", callback))
    }

    fun getBeneficiariesData(eoiId: Int, hashMap: HashMap<String, String>, callback: ICallback<in BeneficiaryListResponseModel>) {
        // Overwrites include so each beneficiary comes with its primary address.
        hashMap["include"] = "primary_address"
        mApiService!!.getBeneficiariesData(eoiId, hashMap).enqueue(defaultCallback("getBeneficiariesData", callback))
    }

    fun deleteBeneficiary(eoiId: Int, beneficiaryId: Int, hashMap: HashMap<String, String>, callback: ICallback<in JsonObject>) {
        mApiService!!.deleteBeneficiary(eoiId, beneficiaryId, hashMap).enqueue(defaultCallback("deleteBeneficiary", callback))
    }

    fun addBeneficiary(eoiId: Int, queryMap: MutableMap<String, String>, callback: ICallback<in BeneficiarySingleResponseModel>) {
        mApiService!!.addBeneficiary(eoiId, queryMap).enqueue(defaultCallback("addBeneficiary", callback))
    }

    fun updateBeneficiary(eoiId: Int, beneficiaryId: Int, queryMap: MutableMap<String, String>, callback: ICallback<in BeneficiarySingleResponseModel>) {
        mApiService!!.updateBeneficiary(eoiId, beneficiaryId, queryMap).enqueue(defaultCallback("updateBeneficiary", callback))
    }

    fun deleteOtherAMLCFTEntity(otherAMLCFTEntityId: Int, hashMap: HashMap<String, String>, callback: ICallback<in JsonObject>) {
        mApiService!!.deleteOtherAMLCFTEntity(otherAMLCFTEntityId, hashMap).enqueue(defaultCallback("deleteOtherAMLCFTEntity", callback))
    }

    fun addOtherAMLCFTEntity(queryMap: MutableMap<String, String>, callback: ICallback<in OtherAMLCFTEntityResponseModel>) {
        mApiService!!.addOtherAMLCFTEntity(queryMap).enqueue(defaultCallback("addOtherAMLCFTEntity", callback))
    }

    fun updateOtherAMLCFTEntity(otherAMLCFTEntityId: Int, queryMap: MutableMap<String, String>, callback: ICallback<in OtherAMLCFTEntityResponseModel>) {
        mApiService!!.updateOtherAMLCFTEntity(otherAMLCFTEntityId, queryMap).enqueue(defaultCallback("updateOtherAMLCFTEntity", callback))
    }

    fun signeeDocument(documentId: Int?, signeeEmail: String, signeeToken: String, signatureBase64: String, callback: ICallback<in HashMap<String?, Any?>>) {
        val authModel = LoginManager.instance?.authModel
        val auth = authModel?.apiToken ?: ""
        val uuid: String = LoginManager.getDeviceId()
        val params: MutableMap<String, String> = HashMap()
        params["api_token"] = auth
        params["device_uuid"] = uuid
        params["signee_email"] = signeeEmail
        params["signee_token"] = signeeToken
        // The signature is sent as a PNG data URI. The prefix is added here, so signatureBase64
        // must be bare Base64.
        params["signature_file"] = "data:image/png;base64,$signatureBase64"
        mApiService!!.signDocument2(documentId, params).enqueue(defaultCallback("signeeDocument", callback))
    }

    fun getSalesDocument(saleId: Int?, documentSaleIds: ArrayList<Int>, callback: ICallback<in BKSaleDocumentsData>) {
        // Comma-separated list of the requested sale document ids
        var idsDocument = ""
        // For ids [5, 9] the loop gives "5,9".
        for (index in documentSaleIds.indices) {
            idsDocument += (if (index == 0) "" else ",") + documentSaleIds[index]
        }
        val params: MutableMap<String, String> = HashMap()
        // An empty list leaves sale_document_id out.
        if (documentSaleIds.size > 0) {
            params["sale_document_id"] = idsDocument
        }
        params["include"] = "documents"
        mApiService!!.saleDocuments(saleId, params).enqueue(defaultCallback("getSalesDocument", callback))
    }

    // region Inventory
      fun getPropertyUnitListingBy(propertyId: Int, callback: ICallback<in PropertyUnitListingResponseModel>): Call<BasicResponseModel<PropertyUnitListingResponseModel>> {
          // No offset or limit is sent; only the total count is requested.
          val queryMap = HashMap<String, String>()
          queryMap["send_total_count"] = "true"
          val call = mApiService!!.getPropertyUnits(propertyId, queryMap)
          call.enqueue(defaultCallback("getPropertyUnitListingBy", callback))
          // The Call is returned so the caller can cancel it.
          return call
      }

    fun getUnitBy(propertyId: Int, unitId: String, params: Map<String, String>, callback: ICallback<in PropertyUnitDetailResponseModel>): Call<BasicResponseModel<PropertyUnitDetailResponseModel>> {
        val call = mApiService!!.getPropertyUnitDetail(propertyId, unitId, params)
        // UnitByCallback receives the adapted callback, and the Call is returned for cancelling.
        call.enqueue(UnitByCallback(callback.exact()))
        return call
    }

    // region Sale
    fun getSalesDocumentPub(saleId: Int?, documentSaleIds: ArrayList<Int>, callback: ICallback<in BKSaleDocumentsData>) {
        val authToken = LoginManager.instance?.authModel?.apiToken ?: ""
        var docIds = ""
        // Builds the same comma-joined ids as getSalesDocument and passes them as a separate
        // argument, along with the token and "1".
        for (i in documentSaleIds.indices) {
            docIds += (if (i != 0) "," else "")
            docIds += "${documentSaleIds[i]}"
        }
        mApiService!!.saleDocuments2(saleId, docIds, authToken, "1").enqueue(defaultCallback("getSalesDocumentPub", callback))
    }

    fun updateSalesDocument(saleId: Int?, saleDocumentId: Int?, queryMap: HashMap<String, String>, callback: ICallback<in BKSaleDocumentsData>) {
        mApiService!!.updateSaleDocument(saleId, saleDocumentId, queryMap).enqueue(defaultCallback("updateSalesDocument", callback))
    }

    fun deleteSaleDocument(saleId: Int?, saleDocumentIds: String?, callback: ICallback<in JsonObject>) {
        mApiService!!.deleteSaleDocument(saleId, saleDocumentIds).enqueue(defaultCallback("deleteSaleDocument", callback))
    }

    fun uploadManualSingingSaleDocument(saleId: Int?, saleDocumentIds: String?, callback: ICallback<in JsonObject>) {
        mApiService!!.uploadManualSingingSaleDocument(saleId, saleDocumentIds).enqueue(defaultCallback("uploadManualSingingSaleDocument", callback))
    }

    fun addSaleDocument(saleId: Int?, queryMap: HashMap<String, String>, callback: ICallback<in BKSaleDocumentsData>) {
        mApiService!!.addSaleDocument(saleId, queryMap).enqueue(defaultCallback("addSaleDocument", callback))
    }

    fun sendDocumentSigningEmail(saleId: Int?, mode: String, callback: ICallback<in JsonObject>) {
        val authToken = LoginManager.instance?.authModel?.apiToken ?: ""
        mApiService!!.sendDocumentSigningEmail(saleId, authToken, mode).enqueue(defaultCallback("sendDocumentSigningEmail", callback))
    }

    fun updateSaleStatus(saleId: Int?, queryMap: Map<String, String>, iCallback: ICallback<in JsonObject>) {
        mApiService!!.updateSaleStatus(saleId, queryMap).enqueue(defaultCallback("updateSaleStatus", iCallback))
    }

    fun addSalePaymentInstrument(saleId: Int?, paymentId: Int?, queryMap: Map<String, String>, iCallback: ICallback<in SalePaymentResponseModel>) {
        mApiService!!.addSalePaymentInstrument(saleId, paymentId, queryMap).enqueue(defaultCallback("addSalePaymentInstrument", iCallback))
    }

    fun updateSalePaymentInstrument(saleId: Int?, paymentId: Int?, instrumentId: Int?, queryMap: Map<String, String>, iCallback: ICallback<in SalePaymentResponseModel>) {
        mApiService!!.updateSalePaymentInstrument(saleId, paymentId, instrumentId, queryMap).enqueue(defaultCallback("updateSalePaymentInstrument", iCallback))
    }

    fun deleteSalePaymentInstrument(saleId: Int?, paymentId: Int?, instrumentId: Int?, iCallback: ICallback<in JsonObject>) {
        mApiService!!.deleteSalePaymentInstrument(saleId, paymentId, instrumentId).enqueue(defaultCallback("deleteSalePaymentInstrument", iCallback))
    }

    fun updateDevSalePaymentInstrument(saleId: Int?, paymentId: Int?, instrumentId: Int?, queryMap: Map<String, String>, iCallback: ICallback<in SalePaymentResponseModel>) {
        mApiService!!.updateDevSalePaymentInstrument(saleId, paymentId, instrumentId, queryMap).enqueue(defaultCallback("updateDevSalePaymentInstrument", iCallback))
    }

    fun returnSale(saleId: Int?, queryMap: Map<String, String>, iCallback: ICallback<in JsonObject>) {
        mApiService!!.returnSale(saleId, queryMap).enqueue(defaultCallback("returnSale", iCallback))
    }

    fun updateBrokersInSale(saleId: Int?, queryMap: HashMap<String, Any>, iCallback: ICallback<in JsonObject>) {
        val authToken = LoginManager.instance?.authModel?.apiToken ?: ""
        queryMap["api_token"] = authToken
        queryMap["device_uuid"] = LoginManager.getDeviceId()
        // Token and device id overwrite entries in the caller's map.
        mApiService!!.updateBrokersInSale(saleId, queryMap).enqueue(defaultCallback("updateBrokersInSale", iCallback))
    }

    fun updateBrokersInSaleForDeveloper(saleId: Int?, queryMap: HashMap<String, Any>, iCallback: ICallback<in JsonObject>) {
        val authToken = LoginManager.instance?.authModel?.apiToken ?: ""
        queryMap["api_token"] = authToken
        queryMap["device_uuid"] = LoginManager.getDeviceId()
        mApiService!!.updateBrokersInSaleForDeveloper(saleId, queryMap).enqueue(defaultCallback("updateBrokersInSaleForDeveloper", iCallback))
    }

    fun withdrawSale(saleId: Int?, iCallback: ICallback<in JsonObject>) {
        // An empty map is sent.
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
        callback: ICallback<in BuyerDocumentResponseModel>
    ) {
        val authToken = LoginManager.instance?.authModel?.apiToken ?: ""
        // name and fileUri must be non-null, or !! throws before the request.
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
        callback: ICallback<in BuyerDocumentResponseModel>
    ) {
        val authToken = LoginManager.instance?.authModel?.apiToken ?: ""
        mApiService!!.updateBuyerDocument(buyerId, buyerDocumentId, authToken, name!!, type, format, documentKind, fileUri!!)
            .enqueue(defaultCallback("updateBuyerDocument", callback))
    }

    // endregion

    // region Company buyer
    fun linkOfficerToCompanyBuyer(companyBuyerId: Int, individualBuyerId: Int, designation: String, callback: ICallback<in JsonObject>, isOnlyLogoutAlert: Boolean = true) {
        val call = mApiService?.linkOfficerToCompanyBuyer(companyBuyerId, individualBuyerId, designation)
        // isOnlyLogoutAlert defaults to true here. The ?. chain skips the call if the service is
        // null.
        call?.enqueue(defaultCallback("linkOfficerToCompanyBuyer", callback, isOnlyLogoutAlert))
    }

    // endregion

    // region Broker Brain
    fun getBrokerProjectTeam(projectId: Int, callback: ICallback<in ProjectTeamResponseModel>) {
        mApiService!!.getBrokerProjectTeam(projectId).enqueue(defaultCallback("getBrokerProjectTeam", callback))
    }

    fun removeBrokerFromProjectTeam(projectId: Int, brokerId: Int, callback: ICallback<in JsonObject>) {
        mApiService!!.removeBrokerFromProjectTeam(projectId, brokerId).enqueue(defaultCallback("removeBrokerFromProjectTeam", callback))
    }

    fun addBrokerToProjectTeam(projectId: Int, brokerUserId: Int, brokerType: Int, callback: ICallback<in JsonObject>) {
        mApiService!!.addBrokerToProjectTeam(projectId, brokerUserId, brokerType).enqueue(defaultCallback("addBrokerToProjectTeam", callback))
    }

    fun addBrokerToCoreTeam(agencyId: Int?, propertyId: Int?, brokerUserId: Int, brokerType: Int, callback: ICallback<in JsonObject>) {
        mApiService!!.addBrokerToCoreTeam(agencyId, propertyId, brokerUserId, brokerType).enqueue(defaultCallback("addBrokerToCoreTeam", callback))
    }

    // endregion

    // region Broker
    fun getProjectBrokers(projectId: Int?, callback: ICallback<in ProjectBrokersResponseModel>) {
        mApiService!!.getProjectBrokers(projectId).enqueue(defaultCallback("getProjectBrokers", callback))
    }

    // endregion

    // region Key Handover
    fun getKeyHandOverDocument(keyHandoverAppointmentId: Int?, propertyId: Int?, documentIds: ArrayList<Int>, documentGeneratedDate: String?, documentRegenrationIds: ArrayList<Int>, callback: ICallback<in KeyHandOverDocumentsResponseModel>) {
        val params = HashMap<String, String>()
        if (documentIds.size > 0) {
            // joinToString with no arguments separates items with ", ": [1, 2] gives "1, 2" with a
            // space, unlike generateSPA.
            params["document_ids"] = documentIds.joinToString()
        }
        if (!documentGeneratedDate.isNullOrEmpty()) {
            params["document_regeneration_date"] = documentGeneratedDate
        }
        if (documentRegenrationIds.isNotEmpty()) {
            params["document_regeneration_ids"] = documentRegenrationIds.joinToString()
        }
        // A null property id is sent as "0".
        params["property_id"] = (propertyId ?: 0).toString()
        params["include"] = "document, buyers"
        mApiService!!.keyHandOverDocuments(keyHandoverAppointmentId, params).enqueue(defaultCallback("getKeyHandOverDocument", callback))
    }

    fun updateKeyHandOverStatus(keyHandoverAppointmentId: Int?, propertyId: Int?, collectionDate: String?, status: Int, callback: ICallback<in JsonObject>) {
        val params = HashMap<String, String>()
        if (!collectionDate.isNullOrEmpty()) {
            params["collection_date"] = collectionDate
        }
        params["property_id"] = (propertyId ?: 0).toString()
        params["status"] = "$status"
        mApiService!!.updateKeyHandOverStatus(keyHandoverAppointmentId, params).enqueue(defaultCallback("updateKeyHandOverStatus", callback))
    }

    fun deleteKeyHandOverAppointment(keyHandoverAppointmentId: Int?, callback: ICallback<in JsonObject>) {
        mApiService!!.deleteKeyHandOverAppointment(keyHandoverAppointmentId).enqueue(defaultCallback("deleteKeyHandOverAppointment", callback))
    }

    // endregion

    // region showcase
    fun getShowcaseUrl(email: String, projectName: String, type: String, callback: ICallback<in String>) {
        val params = HashMap<String, String>()
        params["email"] = email
        params["project"] = projectName
        params["type"] = type
        // The three values are sent as given, and the URL comes back as a String in the data.
        mApiService!!.getShowcaseUrl(params).enqueue(defaultCallback("getShowcaseUrl", callback))
    }

    // endregion

    //<editor-fold desc="Public">


    /**
     * User favourite properties
     *
     * @param callback, the callback function to send back result to UI
     */
    fun getUserFavouriteProperties(callback: ICallback<in UserFavouriteProperties>): Call<BasicResponseModel<UserFavouriteProperties>> {
        // mApiService?. followed by !! still throws when the service is null.
        val call: Call<BasicResponseModel<UserFavouriteProperties>> =
            mApiService?.getUserFavouriteProperties(LoginManager.getInstance()?.authModel?.apiToken ?: "")!!
        call.enqueue(UserFavouritePropertiesCallback(callback.exact()))
        return call
    }

    /**
     * Gets the complete list of property units
     *
     * @param callback, the callback function to send back result to UI
     */
    fun getCompletePropertyUnits(
        propertyId: Int,
        callback: CallbackOnResponse<in List<PropertyUnitModel>>
    ): Call<BasicResponseModel<PropertyUnitListingResponseModel>> {
        val pramas = hashMapOf<String, String>()
        pramas["offset"] = "0"
        // Asks for at most 1000 units from offset 0, so units after the first 1000 are not
        // requested.
        pramas["limit"] = "1000"

        val call = mApiService?.getPropertyUnits(propertyId, pramas)!!
        call.enqueue(CompletePropertyUnitsCallback(callback, this))
        return call
    }

    /**
     * Property Floor plan list
     *
     * @param propertyId, the property id
     * @param callback, the callback function to send back result to UI
     */
    fun getFloorPlans(
        propertyId: Int,
        callback: CallbackOnResponse<in FloorPlanResponseModel>
    ): Call<BasicResponseModel<FloorPlanResponseModel>> {
        val params = hashMapOf<String, String>()
        // An empty map sends no filters, unlike the bus-based getFloorPlans overload.
        val call = mApiService?.getFloorPlans(propertyId, params)!!
        call.enqueue(FloorPlansCallback(callback))
        return call
    }

    /**
     * Get Stock details
     *
     * @param propertyId
     * @param callback, the callback function to send back result to UI
     */
    fun getPropertyStacks(
        propertyId: Int,
        queryMap: HashMap<String, String>,
        callback: CallbackOnResponse<in PropertyStacks>
    ): Call<BasicResponseModel<PropertyStacks>> {
        val call = mApiService?.getPropertyStacks(propertyId, queryMap)!!
        call.enqueue(callbackOnResponse("getPropertyStacks", callback))
        return call
    }

    /**
     * Calling API and fetching property payment plans
     *
     * @param propertyId, the property id
     * @param queryMap, the property parameters
     * @param callback, the callback function to send back result to UI
     */
    fun getPropertyPaymentPlans(
        propertyId: Int,
        queryMap: HashMap<String, String>,
        callback: CallbackOnResponse<in PropertyPaymentPlansResponseModel>
    ): Call<BasicResponseModel<PropertyPaymentPlansResponseModel>> {
        // all and include overwrite entries with the same names in the caller's map.
        queryMap["all"] = "true"
        queryMap["include"] = "payment_plan_clauses"
        val call = mApiService?.getPropertyPaymentPlans(propertyId, queryMap)!!
        // Uses the same DeveloperPropertyPaymentPlansCallback as the developer overload below.
        call.enqueue(DeveloperPropertyPaymentPlansCallback(callback))
        return call
    }

    /**
     * Fetch the Developer property payment plans details
     *
     * @param propertyId, the property id
     * @param queryMap, the property parameters
     * @param callback, the callback function to send back result to UI
     */
    fun getDeveloperPropertyPaymentPlans(
        propertyId: Int,
        queryMap: HashMap<String, String>,
        callback: CallbackOnResponse<in PropertyPaymentPlansResponseModel>
    ): Call<BasicResponseModel<PropertyPaymentPlansResponseModel>> {
        // Embeds unit price schedules as well as clauses.
        queryMap["include"] = "payment_plan_clauses, unit_price_schedules"

        val call = mApiService?.getDeveloperPropertyPaymentPlans(propertyId, queryMap)!!
        call.enqueue(DeveloperPropertyPaymentPlansCallback(callback))
        return call
    }

    /**
     * Fetch the unit price schedules
     *
     * @param propertyId, the property id
     * @param queryMap, the property parameters
     * @param callback, the callback function to send back result to UI
     */
    fun getPropertyUnitPriceSchedule(
        propertyId: Int,
        queryMap: HashMap<String, String>,
        callback: CallbackOnResponse<in UnitPriceScheduleResponseModel>
    ): Call<BasicResponseModel<UnitPriceScheduleResponseModel>> {
        val token = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        // The token is written into the caller's map.
        queryMap["api_token"] = token
        val call = mApiService?.getPropertyUnitPriceSchedules(propertyId, queryMap)!!
        call.enqueue(callbackOnResponse("getPropertyUnitPriceSchedule", callback))
        return call
    }

    /**
     * API call to load Property Release Control DAta
     *
     * @param propertyId, property id
     * @param callback, the callback function to send back result to UI
     */
    fun getPropertyReleaseControlData(
        propertyId: Int,
        queryMap: HashMap<String, String>,
        callback: CallbackOnResponse<in ReleaseControlDataResponseModel>
    ): Call<BasicResponseModel<ReleaseControlDataResponseModel>> {
        val call = mApiService?.getPropertyReleaseControlData(propertyId, queryMap)!!
        call.enqueue(callbackOnResponse("getPropertyReleaseControlData", callback))
        return call
    }

    /**
     * Get EOI data from API
     *
     * @param eoiId, the EOI id.
     * @param iCallback, the callback function to send back result to UI
     */
    fun getEOIData(
        eoiId: Int,
        iCallback: ICallback<in EOIResponseModel>? = null,
        isOnlyLogoutAlert: Boolean = false,
        eoiIncludes: String? = null
        ): Call<BasicResponseModel<EOIResponseModel>> {

        val params = HashMap<String, String>()
        val token = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        params["api_token"] = token
        // The EOI id is sent both in the path and as the eoiId parameter.
        params["eoiId"] = eoiId.toString()
        params["include"] = eoiIncludes ?: ("property_launch,property,brokers,buyers,instruments,families,documents,sale_status,units" +
                ",lawyers,question_answers,users,promotion_codes,promotion_code,eoi_discounts,eoi_units,beneficiaries," +
                "beneficiaries.primary_address, occupiers,payment_plans,history,non_buyer_payees,aml_scans,witnesses,aml_scan_other_entities")

        val call = mApiService?.getEOI(eoiId, params)!!
        // EOIDataCallback receives the nullable callback, this manager and the logout flag.
        call.enqueue(EOIDataCallback(iCallback?.exact(), this, isOnlyLogoutAlert))
        return call
    }

    /**
     * Fetches the user and agency data of the given agents
     *
     * @param callback, the callback function to send back result to UI
     */
    fun getAgentUserData(
        agentId: List<Int>,
        callback: CallbackOnResponse<in EOIListResponseModel>
    ): Call<BasicResponseModel<EOIListResponseModel>> {

        val params = HashMap<String, String>()

        // For agents [4, 7] this builds "4,7," and then drops the trailing comma to give "4,7". An
        // empty list builds nothing.
        var agent = StringBuilder()
        for (e in agentId) {
            agent.append(e).append(",")
        }
        if (agent.isNotEmpty()) {
            agent.deleteCharAt(agent.length - 1)
        }

        params["include"] = "user,agency"

        val call = mApiService?.getAgentsUserModel(agent.toString(), params)!!
        call.enqueue(callbackOnResponse("getAgentUserData", callback))
        return call
    }

    /**
     * api implementation for agent search feature.
     *
     * @param criteria for search.
     * @param callback for response.
     * */
    fun getAgentSearch(
        criteria: String?,
        callback: CallbackOnResponse<in AgentsListResponseModel>,
        propertyId: Int? = null,
        agencyId: Int? = null
    ): Call<BasicResponseModel<AgentsListResponseModel>> {


        val params = HashMap<String, String>()

        // A null criteria is sent as empty.
        params["criteria"] = criteria ?: ""

        params["include"] = "user,agency"

        // A property id of 0 is left out, while any non-null agency id, including 0, is sent.
        if ((propertyId != null && propertyId != 0))
            params["property_id"] = "$propertyId"
        if (agencyId != null) {
            params["agency_id"] = "$agencyId"
        }

        val call: Call<BasicResponseModel<AgentsListResponseModel>> =
            mApiService?.getBrokerSearchResult(params)!!
        call.enqueue(callbackOnResponse("getAgentSearch", callback))
        return call
    }

    /**
     * Gets the details of an agent.
     *
     * @param brokerID, the agents id
     * @param callback, the callback function to send back result to UI
     */
    fun getBrokerDetails(
        brokerID: Int,
        callback: ICallback<in BrokersResponseModel>
    ): Call<BasicResponseModel<BrokersResponseModel>> {
        val call = mApiService?.brokerDetails(brokerID)!!
        // GetBrokerDetailsCallback handles the result, and the Call is returned for cancelling.
        call.enqueue(GetBrokerDetailsCallback(callback.exact()))

        return call
    }

    fun getBrokerProperties(callback: ICallback<in PropertyResponseModel>): Call<BasicResponseModel<PropertyResponseModel>> {
        val call = mApiService?.brokerPropertiesDetail(LoginManager.getInstance()?.authModel?.apiToken ?: "")!!
        call.enqueue(GetBrokerPropertiesCallback(callback.exact()))
        return call
    }

    /**
     * API implementation for compare the password to verify user.
     *
     * @param callback, the callback function to send back result to UI.
     * @param password, user entered password.
     * @param username, current user name
     * */
    fun appEnvironmentSwitchVerify(username: String,
                                   password: String,

                                   callback: ICallback<in AppEnvironmentResponseModel>)
    : Call<BasicResponseModel<AppEnvironmentResponseModel>> {
        val call = mApiService?.appEnvironmentSwitchVerify(username,password)!!
        // Uses responseCallback, so the caller gets every answer unfiltered, must check the status
        // itself, and no logout check runs.
        call.enqueue(responseCallback(callback))
        return call
    }

    /**
     * downloadFileWithDynamicUrlSync.
     *
     * @param url the download url.
     * @param filePath the local path for saving the downloaded file.
     * @param callback the callback function to send the result back to UI.
     */
    fun downloadFileWithDynamicUrlSync(url: String, filePath: String,callback: IApiCallback): Call<ResponseBody> {

        // The call is enqueued, so this method returns before the file is written. The result
        // comes through callback.
        val call = mApiService?.downloadFileWithDynamicUrlSync(url)!!
        call.enqueue(downloadFileWithDynamicUrlSyncCallback(callback,filePath,url))

        return call
    }

    fun getRequestWithDynamicUrl(url: String, headerParams: Map<String,String>,queryMap: Map<String,String>,callback: IApiCallback): Call<ResponseBody>? {

        // When the service is null, this returns null and sends nothing.
        val call = mApiService?.getRequestWithDynamicUrl(url,headerParams,queryMap)
        call?.enqueue(getRequestWithDynamicUrlCallback(callback))
        return call
    }

    /**
     * Calling API to get list of Property Appointments
     *
     * @param pageNumber, the page number
     * @param limit, the limit
     * @param params, the params map
     * @param callback, the callback function to send back result to UI
     */
    fun getVisitorAppointments(
        pageNumber: Int, limit: Int, params: HashMap<String, String>,
        callback: ICallback<in VisitorAppointmentsResponseModel>
    ) {
        // Page 2 with limit 10 gives offset 20. Both values are written into the caller's map.
        params["offset"] = (pageNumber * limit).toString()
        params["limit"] = limit.toString()
        mApiService!!.getVisitorAppointments(params).enqueue(defaultCallback("getVisitorAppointments", callback))
    }

    /**
     * To Create a visitor Appointment
     *
     * @param params the request params.
     * @param callback, the callback function to send back result to UI
     */
    fun postVisitorAppointment(
        params: HashMap<String, String>,
        callback: ICallback<in VisitorAppointmentResponseData>
    ) {
        mApiService!!.postVisitorAppointment( params)
            .enqueue(defaultCallback("postVisitorAppointments", callback))
    }

    /**
     * To get the updated Visitor Appointment
     *
     * @param visitorAppointmentId, the visitor appointment id
     * @param params, the parameters
     * @param callback, the callback function to send back result to UI
     * */
    fun updateVisitorAppointment(visitorAppointmentId: Int?,params: HashMap<String, String>, callback: ICallback<in VisitorAppointmentResponseData>) {
        mApiService!!.updateVisitorAppointment(visitorAppointmentId,params)
            .enqueue(defaultCallback("updateVisitorAppointments", callback))
    }

    /**
     * To Update the visitor Appointment Status
     *
     * @param visitorAppointmentId, the visitor appointment id
     * @param params, the parameters
     * @param callback, the callback function to send back result to UI
     * */
    fun updateVisitorAppointmentsStatus(visitorAppointmentId: Int?,params: HashMap<String, String>, callback: ICallback<in JsonObject>) {
        mApiService!!.updateVisitorAppointmentsStatus(visitorAppointmentId,params).enqueue(defaultCallback("updateVisitorAppointmentsStatus", callback))
    }

    /**
     * To Cancelled or Deleted Visitor Appointment Status
     *
     * @param visitorAppointmentId, the visitor appointment id
     * @param callback, the callback function to send back result to UI
     * */
    fun deleteVisitorAppointmentsStatus(visitorAppointmentId: Int?,callback: ICallback<in JsonObject>) {
        mApiService!!.deleteVisitorAppointmentsStatus(visitorAppointmentId).enqueue(defaultCallback("deleteVisitorAppointmentsStatus",callback))
    }

    /**
     * To Delete the Account for Specific user
     * @param callback, the callback object
     * */
    fun deleteBuyerAccount(callback: ICallback<in JsonObject>) {
        mApiService!!.deleteBuyerAccount().enqueue(defaultCallback("deleteBuyerAccount",callback))
    }

    //</editor-fold>
}
