package com.evlenia.android.managers

import com.google.gson.JsonObject
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.api.services.IWebservices
import com.evlenia.android.features.agents.agentSearch.AgentsListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentResponseData
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentsResponseModel
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.BrokersResponseModel
import com.evlenia.android.features.properties.models.FloorPlanResponseModel
import com.evlenia.android.features.properties.models.PropertyResponseModel
import com.evlenia.android.features.settings.models.AppEnvironmentResponseModel
import com.evlenia.android.models.PropertyPaymentPlansResponseModel
import com.evlenia.android.models.PropertyStacks
import com.evlenia.android.models.ReleaseControlDataResponseModel
import com.evlenia.android.models.UnitPriceScheduleResponseModel
import com.evlenia.android.models.UserFavouriteProperties
import com.wg.helperlibrary.interfaces.IApiCallback
import java.security.SecureRandom
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call

class RetrofitManager private constructor() {

    /**
     * Retrofit service API to handle all services
     */
    private var mApiService: IWebservices? = null

    companion object {

        private var instance: RetrofitManager? = null

        /**
         * create instance of the Retrofit Service
         */
        fun getInstance(): RetrofitManager {
            if (instance == null) {
                instance = RetrofitManager()
            }
            return instance!!
        }

        /**
         * Creates an OkHttpClient builder that trusts every certificate and host name
         */
        val unsafeOkHttpClient: OkHttpClient.Builder
            get() {
                try {
                    // Create a trust manager that does not validate certificate chains
                    val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {

                        override fun checkClientTrusted(
                            chain: Array<java.security.cert.X509Certificate>,
                            authType: String
                        ) {
                        }

                        override fun checkServerTrusted(
                            chain: Array<java.security.cert.X509Certificate>,
                            authType: String
                        ) {
                        }

                        override fun getAcceptedIssuers(): Array<java.security.cert.X509Certificate> {
                            return arrayOf()
                        }
                    })

                    // Install the all-trusting trust manager
                    val sslContext = SSLContext.getInstance("SSL")
                    sslContext.init(null, trustAllCerts, SecureRandom())

                    // Create an ssl socket factory with our all-trusting manager
                    val sslSocketFactory = sslContext.socketFactory

                    val builder = OkHttpClient.Builder()
                        .connectTimeout(295, TimeUnit.SECONDS)
                        .writeTimeout(295, TimeUnit.SECONDS)
                        .readTimeout(295, TimeUnit.SECONDS)

                    builder.sslSocketFactory(sslSocketFactory,
                        trustAllCerts[0] as X509TrustManager
                    )
                    builder.hostnameVerifier { hostname, session -> true }

                    return builder
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }

            }
    }

    //<editor-fold desc="Public">


    /**
     * User favourite properties
     *
     * @param callback, the callback function to send back result to UI
     */
    fun getUserFavouriteProperties(callback: ICallback<UserFavouriteProperties>): Call<BasicResponseModel<UserFavouriteProperties>> {
        val call: Call<BasicResponseModel<UserFavouriteProperties>> =
            mApiService?.getUserFavouriteProperties(LoginManager.getInstance()?.authModel?.apiToken ?: "")!!
        call.enqueue(getUserFavouritePropertiesCallback(callback))
        return call
    }


    /**
     * Gets the complete list of property units
     *
     * @param callback, the callback function to send back result to UI
     */
    fun getCompletePropertyUnits(
        propertyId: Int,
        callback: CallbackOnResponse<List<PropertyUnitModel>>
    ): Call<BasicResponseModel<PropertyUnitListingResponseModel>> {
        val pramas = hashMapOf<String, String>()
        pramas["offset"] = "0"
        pramas["limit"] = "1000"

        val call = mApiService?.getPropertyUnits(propertyId, pramas)!!
        call.enqueue(getCompletePropertyUnitsCallback(callback, this))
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
        callback: CallbackOnResponse<FloorPlanResponseModel>
    ): Call<BasicResponseModel<FloorPlanResponseModel>> {
        val params = hashMapOf<String, String>()
        val call = mApiService?.getFloorPlans(propertyId, params)!!
        call.enqueue(getFloorPlansCallback(callback))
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
        callback: CallbackOnResponse<PropertyStacks>
    ): Call<BasicResponseModel<PropertyStacks>> {
        val call = mApiService?.getPropertyStacks(propertyId, queryMap)!!
        call.enqueue(getPropertyStacksCallback(callback))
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
        callback: CallbackOnResponse<PropertyPaymentPlansResponseModel>
    ): Call<BasicResponseModel<PropertyPaymentPlansResponseModel>> {
        queryMap["all"] = "true"
        queryMap["include"] = "payment_plan_clauses"
        val call = mApiService?.getPropertyPaymentPlans(propertyId, queryMap)!!
        call.enqueue(getPropertyPaymentPlansCallback(callback))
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
        callback: CallbackOnResponse<PropertyPaymentPlansResponseModel>
    ): Call<BasicResponseModel<PropertyPaymentPlansResponseModel>> {
        queryMap["include"] = "payment_plan_clauses, unit_price_schedules"

        val call = mApiService?.getDeveloperPropertyPaymentPlans(propertyId, queryMap)!!
        call.enqueue(getDeveloperPropertyPaymentPlansCallback(callback))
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
        callback: CallbackOnResponse<UnitPriceScheduleResponseModel>
    ): Call<BasicResponseModel<UnitPriceScheduleResponseModel>> {
        val token = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        queryMap["api_token"] = token
        val call = mApiService?.getPropertyUnitPriceSchedules(propertyId, queryMap)!!
        call.enqueue(getPropertyUnitPriceScheduleCallback(callback))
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
        callback: CallbackOnResponse<ReleaseControlDataResponseModel>
    ): Call<BasicResponseModel<ReleaseControlDataResponseModel>> {
        val call = mApiService?.getPropertyReleaseControlData(propertyId, queryMap)!!
        call.enqueue(getPropertyReleaseControlDataCallback(callback))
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
        iCallback: ICallback<EOIResponseModel>? = null,
        isOnlyLogoutAlert: Boolean = false,
        eoiIncludes: String? = null
        ): Call<BasicResponseModel<EOIResponseModel>> {

        val params = HashMap<String, String>()
        val token = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        params["api_token"] = token
        params["eoiId"] = eoiId.toString()
        params["include"] = eoiIncludes ?: ("property_launch,property,brokers,buyers,instruments,families,documents,sale_status,units" +
                ",lawyers,question_answers,users,promotion_codes,promotion_code,eoi_discounts,eoi_units,beneficiaries," +
                "beneficiaries.primary_address, occupiers,payment_plans,history,non_buyer_payees,aml_scans,witnesses,aml_scan_other_entities")

        val call = mApiService?.getEOI(eoiId, params)!!
        call.enqueue(getEOIDataCallback(iCallback, this, isOnlyLogoutAlert))
        return call
    }


    /**
     * Fetches the user and agency data of the given agents
     *
     * @param callback, the callback function to send back result to UI
     */
    fun getAgentUserData(
        agentId: List<Int>,
        callback: CallbackOnResponse<EOIListResponseModel>
    ): Call<BasicResponseModel<EOIListResponseModel>> {

        val params = HashMap<String, String>()

        var agent = StringBuilder()
        for (e in agentId) {
            agent.append(e).append(",")
        }
        if (agent.isNotEmpty()) {
            agent.deleteCharAt(agent.length - 1)
        }

        params["include"] = "user,agency"

        val call = mApiService?.getAgentsUserModel(agent.toString(), params)!!
        call.enqueue(getAgentUserDataCallback(callback))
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
        callback: CallbackOnResponse<AgentsListResponseModel>,
        propertyId: Int? = null,
        agencyId: Int? = null
    ): Call<BasicResponseModel<AgentsListResponseModel>> {


        val params = HashMap<String, String>()

        params["criteria"] = criteria ?: ""

        params["include"] = "user,agency"

        if ((propertyId != null && propertyId != 0))
            params["property_id"] = "$propertyId"
        if (agencyId != null) {
            params["agency_id"] = "$agencyId"
        }

        val call: Call<BasicResponseModel<AgentsListResponseModel>> =
            mApiService?.getBrokerSearchResult(params)!!
        call.enqueue(getAgentSearchCallback(callback))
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
        callback: ICallback<BrokersResponseModel>
    ): Call<BasicResponseModel<BrokersResponseModel>> {
        val call = mApiService?.brokerDetails(brokerID)!!
        call.enqueue(getBrokerDetailsCallback(callback))

        return call
    }

    fun getBrokerProperties(callback: ICallback<PropertyResponseModel>): Call<BasicResponseModel<PropertyResponseModel>> {
        val call = mApiService?.brokerPropertiesDetail(LoginManager.getInstance()?.authModel?.apiToken ?: "")!!
        call.enqueue(getBrokerPropertiesCallback(callback))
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

                                   callback: ICallback<AppEnvironmentResponseModel>)
    : Call<BasicResponseModel<AppEnvironmentResponseModel>> {
        val call = mApiService?.appEnvironmentSwitchVerify(username,password)!!
        call.enqueue(appEnvironmentSwitchVerifyCallback(callback))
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

        val call = mApiService?.downloadFileWithDynamicUrlSync(url)!!
        call.enqueue(downloadFileWithDynamicUrlSyncCallback(callback,filePath,url))

        return call
    }
    fun getRequestWithDynamicUrl(url: String, headerParams: Map<String,String>,queryMap: Map<String,String>,callback: IApiCallback): Call<ResponseBody>? {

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
        callback: ICallback<VisitorAppointmentsResponseModel>
    ) {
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
        callback: ICallback<VisitorAppointmentResponseData>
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
    fun updateVisitorAppointment(visitorAppointmentId: Int?,params: HashMap<String, String>, callback: ICallback<VisitorAppointmentResponseData>) {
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
    fun updateVisitorAppointmentsStatus(visitorAppointmentId: Int?,params: HashMap<String, String>, callback: ICallback<JsonObject>) {
        mApiService!!.updateVisitorAppointmentsStatus(visitorAppointmentId,params).enqueue(defaultCallback("updateVisitorAppointmentsStatus", callback))
    }


    /**
     * To Cancelled or Deleted Visitor Appointment Status
     *
     * @param visitorAppointmentId, the visitor appointment id
     * @param callback, the callback function to send back result to UI
     * */
    fun deleteVisitorAppointmentsStatus(visitorAppointmentId: Int?,callback: ICallback<JsonObject>) {
        mApiService!!.deleteVisitorAppointmentsStatus(visitorAppointmentId).enqueue(defaultCallback("deleteVisitorAppointmentsStatus",callback))
    }


    /**
     * To Delete the Account for Specific user
     * @param callback, the callback object
     * */
    fun deleteBuyerAccount(callback: ICallback<JsonObject>) {
        mApiService!!.deleteBuyerAccount().enqueue(defaultCallback("deleteBuyerAccount",callback))
    }

    //</editor-fold>

}
