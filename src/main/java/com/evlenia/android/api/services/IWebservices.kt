/*
 * Declares the app's HTTP API as a Retrofit service. A Retrofit instance turns each annotated
 * method into a request built from its verb, relative path and parameters, and returns an
 * unexecuted Call that the caller runs with execute() or enqueue(). The endpoints cover config and
 * language data, the public property catalogue, sign-in and 2FA, buyers, agents and agencies,
 * EOIs, and sales with their documents, payments and selections. They also cover developer
 * administration, public pub/ links keyed by a sale token, and requests to arbitrary URLs. Most
 * responses are parsed into BasicResponseModel wrapping a typed payload; the rest come back as a
 * bare Gson JsonObject or as an unconverted ResponseBody. The interface holds no state, and each
 * returned Call can run only once, so a retry needs clone() or a fresh method call.
 */
package com.evlenia.android.api.services

import com.google.gson.JsonObject
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.BuyersResponseModel
import com.evlenia.android.api.responses.ContactDetailModel
import com.evlenia.android.api.responses.DeveloperProfileResponseModel
import com.evlenia.android.api.responses.DeveloperUserAccountsResponseModel
import com.evlenia.android.api.responses.EnquiryResponseModel
import com.evlenia.android.api.responses.GetAgenciesResponseData
import com.evlenia.android.api.responses.GetAllAgentsResponseModel
import com.evlenia.android.api.responses.GetPropertyDocumentsModel
import com.evlenia.android.api.responses.PropertyUnitDetailResponseModel
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.features.agents.agentSearch.AgentsListResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.eoi.models.BKDocumentResponse
import com.evlenia.android.features.agents.eoi.models.BKInstrumentResponse
import com.evlenia.android.features.agents.eoi.models.BKLawyerListResponse
import com.evlenia.android.features.agents.eoi.models.BKLawyerResponse
import com.evlenia.android.features.agents.eoi.models.BKQuestionAnswerData
import com.evlenia.android.features.agents.eoi.models.BKSaleOTPRepresentativeResponseModel
import com.evlenia.android.features.agents.eoi.models.BKSaleSessionData
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.agents.eoi.models.BuyerAccessResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.eoi.models.EOISearchForFamilyResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel
import com.evlenia.android.features.agents.teamIC.models.EOICountResponseModel
import com.evlenia.android.features.agents.teamIC.models.UnitSaleStatusModel
import com.evlenia.android.features.agents.teamIC.projectTeam.models.ProjectTeamResponseModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentResponseData
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentsResponseModel
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.models.BKSaleBuyerResponseModel
import com.evlenia.android.features.booking.base.models.DevSaleNonBuyerPayeeResponseModel
import com.evlenia.android.features.booking.base.models.DevSaleOccupierResponseModel
import com.evlenia.android.features.booking.base.models.DevSaleWitnessesResponseModel
import com.evlenia.android.features.booking.base.models.SalePaymentResponseModel
import com.evlenia.android.features.booking.buyerdocuments.models.BuyerDocumentResponseModel
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryListResponseModel
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiarySingleResponseModel
import com.evlenia.android.features.booking.buyingintrust.models.OtherAMLCFTEntityResponseModel
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanDataResponseModel
import com.evlenia.android.features.booking.saledocuments.models.BKSaleDocumentsData
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.common.models.LanguageListResponseModel
import com.evlenia.android.features.common.models.MeModel
import com.evlenia.android.features.common.models.config.ConfigModel
import com.evlenia.android.features.dms.developerApplications.models.DeveloperSettingsResponseModel
import com.evlenia.android.features.dms.developerApplications.models.GenerateOTPResponseModel
import com.evlenia.android.features.dms.developerApplications.models.SaleCommissionsResponseDataModel
import com.evlenia.android.features.dms.developerApplications.models.SaleEmailDetailsResponseDataModel
import com.evlenia.android.features.dms.developerDashboard.models.DeveloperPropertyGDVResponseModel
import com.evlenia.android.features.dms.developerDashboard.models.DeveloperUnitSalesDataResponseModel
import com.evlenia.android.features.dms.developerLiveStackView.models.DevSaleGroupByStatusUnitsDataModel
import com.evlenia.android.features.dms.developerLiveStackView.models.DevSaleStatisticsDataModel
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverAppointmentListResponseModel
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverDocumentsResponseModel
import com.evlenia.android.features.dms.developer_leads.models.DeveloperAppointedAgenciesResponseModel
import com.evlenia.android.features.dms.developersettings.model.DeveloperUserInviteData
import com.evlenia.android.features.notification.model.NotificationsResponseModel
import com.evlenia.android.features.properties.models.BrokersResponseModel
import com.evlenia.android.features.properties.models.FloorPlanResponseModel
import com.evlenia.android.features.properties.models.ProjectBrokersResponseModel
import com.evlenia.android.features.properties.models.PropertyResponseModel
import com.evlenia.android.features.settings.models.AppEnvironmentResponseModel
import com.evlenia.android.models.DeepLinkBuyerDataModel
import com.evlenia.android.models.DeepLinkSelectionsModel
import com.evlenia.android.models.DeepLinkSignedDocumentDataModel
import com.evlenia.android.models.DeveloperPropertyDiscountListResponseModel
import com.evlenia.android.models.DeveloperPropertyDiscountResponseModel
import com.evlenia.android.models.PropertyCommissionsResponseDataModel
import com.evlenia.android.models.PropertyPaymentPlansResponseModel
import com.evlenia.android.models.PropertyStacks
import com.evlenia.android.models.ReleaseControlDataResponseModel
import com.evlenia.android.models.SaleSelectionPaymentDataModel
import com.evlenia.android.models.UnitPriceScheduleResponseModel
import com.evlenia.android.models.UserFavouriteProperties

import java.util.HashMap

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * No path here starts with a slash, so each one is resolved under the base URL's own path instead
 * of replacing it; with a base ending in /api/, "config" becomes /api/config. Trailing slashes are
 * sent exactly as written, so "sec/buyers" and "sec/buyers/" are requested as different URLs.
 * Unless validation is switched to eager, Retrofit checks each method's annotations on its first
 * invocation through the proxy, so a malformed declaration fails at its first call rather than at
 * startup.
 */
interface IWebservices {

    @GET("config")
    fun getApplicationConfig(): Call<BasicResponseModel<ConfigModel>>

    /**
     * Fetches only a String payload, a much smaller response than the full
     * LanguageListResponseModel that getLanguageData returns.
     */
    @GET("language-md5")
    fun getLanguageMd5(): Call<BasicResponseModel<String>>

    @GET("language")
    fun getLanguageData(): Call<BasicResponseModel<LanguageListResponseModel>>

    @GET("app-environment-switch-verify")
    fun appEnvironmentSwitchVerify(
        @Header("username") username: String?,
        @Header("password") password: String?
    ): Call<BasicResponseModel<AppEnvironmentResponseModel>>

    @GET("properties")
    fun getAllProjects(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("send_total_count") sendTotalCount: Boolean?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * The featured value is a String sent verbatim, so the caller chooses its exact text. With a
     * null isFeatured the request carries the same parameters as getAllProjects.
     */
    @GET("properties")
    fun getFeaturedProjects(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("featured") isFeatured: String?,
        @Query("send_total_count") sendTotalCount: Boolean?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * Same shape as getFeaturedProjects, with latest in place of featured. Each of the three
     * catalogue methods can send only its own flag, so no single call here combines featured and
     * latest.
     */
    @GET("properties")
    fun getLatestProjects(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("latest") isLatest: String?,
        @Query("send_total_count") sendTotalCount: Boolean?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * Retrofit URL-encodes path values, so a "/" inside propertyId becomes %2F and stays within
     * one segment. A null propertyId throws IllegalArgumentException when the request is built.
     * The query map must be non-null and hold no null values, or Retrofit throws as well. The
     * result is a bare JsonObject rather than BasicResponseModel, so callers read its fields by
     * name.
     */
    @GET("properties/{propertyId}")
    fun getPropertyDetail(
        @Path("propertyId") propertyId: String?,
        @QueryMap objectMap: MutableMap<String, String>?
    ): Call<JsonObject>

    /**
     * A POST with no body parameter; the property id in the path is the only input. For a
     * body-less POST, Retrofit still sends an empty request body.
     */
    @POST("track/view/properties/{propertyId}")
    fun trackProjectHistory(
        @Path("propertyId") propertyId: String?
    ): Call<JsonObject>

    @GET("properties/{propertyId}/units-stats")
    fun getPropertyUnitStats(
        @Path("propertyId") propertyId: String?
    ): Call<JsonObject>

    @POST("enquiry/create")
    fun recordBuyerEnquiry(
        @QueryMap objectMap: Map<String, String?>?
    ): Call<BasicResponseModel<EnquiryResponseModel>>

    /**
     * Each map entry becomes one query parameter in the map's iteration order; a map holding one
     * entry with value "park" yields search?key=park for that key. The result is a bare
     * JsonObject.
     */
    @GET("search")
    fun getSearch(
        @QueryMap options: Map<String, String?>?
    ): Call<JsonObject>

    /**
     * getMe, getAuth, getBrokerProfile, updateUser, signUp, signUpAgent, signUpBySocial,
     * verifySignIn2fa and updateBrokerAgency all parse their payload as MeModel.
     */
    @GET("sec/me")
    fun getMe(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<MeModel>>

    /**
     * model and id are non-null Ints, so both are always sent, while a null apiToken is dropped
     * from the URL. getSecureLinkForKeyHandoverDoc parses its payload into the same
     * BKSecureDocumentModel.
     */
    @GET("sec/assets/presigned-url")
    fun getDocumentSecureUrl(
        @Query("api_token") apiToken: String?,
        @Query("model") model: Int,
        @Query("id") id: Int

    ): Call<BasicResponseModel<BKSecureDocumentModel>>

    /**
     * name is a free-text path segment and is URL-encoded before it is placed after the property
     * id. The trailing comma after it is Kotlin syntax only and adds no parameter.
     */
    @GET("sec/developer/properties/{propertyId}/sales-group-by-status-units/{name}")
    fun getDeveloperPropertySalesGroupByStatusUnits(
        @Path("propertyId") propertyId: Int?,
        @Path("name") name: String?,
    ): Call<BasicResponseModel<DevSaleGroupByStatusUnitsDataModel>>

    /**
     * gstInclusive is a non-null Boolean, so the flag is always present as "true" or "false".
     * propertyId is nullable in Kotlin, but a null value throws when the request is built.
     */
    @GET("sec/developer/properties/{propertyId}/launch-stats")
    fun getDeveloperPropertyStatistics(
        @Path("propertyId") propertyId: Int?,
        @Query("gst_inclusive") gstInclusive: Boolean,

        ): Call<BasicResponseModel<DevSaleStatisticsDataModel>>

    /**
     * Takes the same two inputs as getDeveloperPropertyStatistics and sends them the same way, but
     * asks a different path and parses its payload as DeveloperPropertyGDVResponseModel.
     */
    @GET("sec/developer/properties/{propertyId}/gdv/calculate")
    fun getDeveloperPropertyGDV(
        @Path("propertyId") propertyId: Int?,
        @Query("gst_inclusive") gstInclusive: Boolean,

        ): Call<BasicResponseModel<DeveloperPropertyGDVResponseModel>>

    /**
     * Sign-in is a GET that carries email and password as headers. A null value drops its header
     * instead of sending an empty one.
     */
    @GET("auth")
    fun getAuth(
        @Header("email") email: String?,
        @Header("password") password: String?
    ): Call<BasicResponseModel<MeModel>>

    /**
     * The trailing slash is part of the requested path. updateBrokerProfile uses the same path
     * with PUT.
     */
    @GET("sec/broker/profile/")
    fun getBrokerProfile(): Call<BasicResponseModel<MeModel>>

    /**
     * A PUT with no body: every changed field travels in the query map, and Retrofit sends an
     * empty body.
     */
    @PUT("sec/me")
    fun updateUser(
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<MeModel>>

    @DELETE("sec/me/delete")
    fun deleteBuyerAccount(): Call<BasicResponseModel<JsonObject>>

    /**
     * signUpAgent and signUp differ only in their path; both send the registration fields as query
     * parameters and parse a MeModel.
     */
    @POST("register-broker")
    fun signUpAgent(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<MeModel>>

    @POST("register")
    fun signUp(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<MeModel>>

    /**
     * socialType is a non-null Int and is always sent; socialId and socialToken are dropped when
     * null.
     */
    @POST("register-by-social")
    fun signUpBySocial(
        @Query("social_type") socialType: Int,
        @Query("social_id") socialId: String?,
        @Query("access_token") socialToken: String?
    ): Call<BasicResponseModel<MeModel>>

    @POST("send-activation-email")
    fun resendActivationEmail(
        @Query("email") email: String?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * All four values, including the passwords, go into the URL query of the PUT. The result is a
     * bare JsonObject, not the wrapped model used by most account calls.
     */
    @PUT("sec/me/password")
    fun updatePassword(
        @Query("api_token") api_token: String?,
        @Query("user_current_password") current_password: String?,
        @Query("user_password") new_password: String?,
        @Query("user_password_confirmation") new_password_confirm: String?
    ): Call<JsonObject>

    /**
     * Kotlin callers that omit include send the default comma-separated list; passing null
     * explicitly drops the parameter. The default comes from Kotlin's generated helper, so Java
     * callers must pass a value themselves.
     */
    @GET("sec/broker/properties")
    fun brokerPropertiesDetail(
        @Query("api_token") api_token: String?,
        @Query("include") include: String? = "property_questions,property_assets"
    ): Call<BasicResponseModel<PropertyResponseModel>>

    @GET("sec/developer/properties")
    fun getDeveloperProperties(
        @QueryMap map: Map<String, String?>?
    ): Call<BasicResponseModel<PropertyResponseModel>>

    /**
     * getUserFavouriteProperties parses its payload into UserFavouriteProperties, while
     * getFavoriteProperties asks a different path and returns a bare JsonObject.
     */
    @GET("sec/get-favourites")
    fun getUserFavouriteProperties(
        @Query("api_token") api_token: String?
    ): Call<BasicResponseModel<UserFavouriteProperties>>

    @GET("sec/get-favourite-property")
    fun getFavoriteProperties(
        @Query("api_token") api_token: String?
    ): Call<JsonObject>

    @GET("sec/get-property-track-views")
    fun getHistoryProperties(
        @Query("api_token") api_token: String?
    ): Call<JsonObject>

    @GET("sec/investments")
    fun getMyInvestmentProjects(
        @Query("api_token") api_token: String?
    ): Call<JsonObject>

    /**
     * unitId is a non-null Int, unlike the nullable String propertyId in trackProjectHistory, so
     * the path value is always present.
     */
    @POST("track/view/units/{unitId}")
    fun trackUnitHistory(
        @Path("unitId") unitId: Int
    ): Call<JsonObject>

    /**
     * verifySignIn2fa, verifySale2fa and verifyCurrentUser2fa all POST to "2fa". Each sends its
     * own set of query parameters and parses the response into its own type: MeModel here,
     * OpenSaleSessionResponse for verifySale2fa, and a bare JsonObject for verifyCurrentUser2fa.
     */
    @POST("2fa")
    fun verifySignIn2fa(
        @Query("twofa_code") twofa_code: String?,
        @Query("twofa_type") twofa_type: Int?,
        @Query("email") email: String?
    ): Call<BasicResponseModel<MeModel>>

    @POST("forget-password")
    fun forgetPassword(
        @Query("user_email") email: String?
    ): Call<JsonObject>

    /**
     * A PUT with its fields in the query map; the payload is parsed as a bare JsonObject inside
     * the wrapper.
     */
    @PUT("reset-password")
    fun resetPassword(
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>


    /**
     * brokerDetails and getAgentsUserModel request the same brokers/{brokerId} path. This one
     * takes an Int and no query, while getAgentsUserModel takes a String id plus a query map and
     * parses the payload as EOIListResponseModel.
     */
    @GET("brokers/{brokerId}")
    fun brokerDetails(
        @Path("brokerId") brokerId: Int
    ): Call<BasicResponseModel<BrokersResponseModel>>

    @GET("brokers/project-brokers/{projectId}")
    fun getProjectBrokers(
        @Path("projectId") projectId: Int?
    ): Call<BasicResponseModel<ProjectBrokersResponseModel>>

    /**
     * Assigns a broker through assign-by-property using agency_id and property_id, while
     * addBrokerToProjectTeam posts to assign with project_id and no agency. Any null argument is
     * left out of the query.
     */
    @POST("sec/agencies/brokers/assign-by-property")
    fun addBrokerToCoreTeam(
        @Query("agency_id") agency_id: Int?,
        @Query("property_id") property_id: Int?,
        @Query("broker_user_id") broker_user_id: Int?,
        @Query("project_broker_type") project_broker_type: Int?,
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * The trailing slash is sent as written; project_id is dropped when null.
     */
    @GET("sec/broker/project-team/")
    fun getBrokerProjectTeam(
        @Query("project_id") projectId: Int?
    ): Call<BasicResponseModel<ProjectTeamResponseModel>>

    @POST("sec/buyers")
    fun addBuyer(
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<BKBuyerData>>

    /**
     * apiToken is a non-null String here, so the token is always present, unlike the nullable
     * api_token parameters elsewhere.
     */
    @GET("sec/buyers/{buyerId}/check-access")
    fun checkBuyerAccess(
        @Path("buyerId") buyerId: Int,
        @Query("api_token") apiToken: String
    ): Call<BasicResponseModel<BuyerAccessResponseModel>>

    @GET("sec/buyers/search")
    fun getBuyerSearchResults(
        @QueryMap queryMap: Map<String, String?>?,
    ): Call<BasicResponseModel<BKBuyerData>>

    /**
     * The Kotlin parameter auth is sent under the query name "method". Retrofit binds each value
     * by its annotation, not by the Kotlin name.
     */
    @POST("sec/buyers/access-requests")
    fun requestBuyerAccess(
        @Query("api_token") apiToken: String,
        @Query("buyer_id") buyerId: Int?,
        @Query("method") auth: String?,
        @Query("device_token") deviceToken: String?,
    ): Call<BasicResponseModel<BKBuyerData>>

    /**
     * The {buyerIds} placeholder takes a String, so one segment can hold more than one id. Any "/"
     * in it is percent-encoded rather than starting a new segment.
     */
    @GET("sec/buyers/{buyerIds}")
    fun getBookingOverview(
        @Path("buyerIds") buyerId: String?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<BKBuyersListModel>>

    /**
     * The code goes into the path instead of the query, and the path sits outside the sec/ prefix
     * used by most authenticated calls.
     */
    @GET("verify2/{code}")
    fun verifyBuyer2fa(
        @Path("code") code: String?,
        @Query("api_token") api_token: String?,
        @Query("device_token") device_token: String?,
    ): Call<BasicResponseModel<JsonObject>>

    @POST("sec/delete-history")
    fun clearHistory(
        @Query("api_token") api_token: String?,
        @Query("table_id") table_id: String?
    ): Call<JsonObject>

    @GET("notifications")
    fun getAgentNotifications(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<NotificationsResponseModel>>

    /**
     * notification_ids is a single String, so several ids must be joined by the caller before the
     * call.
     */
    @POST("notifications/mark-as-read")
    fun markNotificationAsRead(
        @Query("api_token") api_token: String?,
        @Query("notification_ids") ids: String?,
        @Query("status") status: String?
    ): Call<JsonObject>

    /**
     * The payload is typed as Any, so callers receive an untyped value and must check its shape
     * themselves.
     */
    @POST("pushnotifications/register")
    fun registerPushNotification(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<Any>>

    /**
     * propertyId is a non-null Int, so this public path is always complete.
     * postDeveloperReleaseControlData writes release control for one unit under the sec/developer
     * prefix.
     */
    @GET("properties/{propertyId}/release-control-data")
    fun getPropertyReleaseControlData(
        @Path("propertyId") propertyId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<ReleaseControlDataResponseModel>>

    /**
     * Both path ids are non-null Ints. The release-control fields go in the query of the POST.
     */
    @POST("sec/developer/properties/{propertyId}/units/{unitId}/release-control")
    fun postDeveloperReleaseControlData(
        @Path("propertyId") propertyId: Int,
        @Path("unitId") unitId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    @GET("brokers/search")
    fun getBrokerSearchResult(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<AgentsListResponseModel>>

    /**
     * The trailing slash separates this list request from sec/eois/{eoiId}. createEOI posts to the
     * same slashed path.
     */
    @GET("sec/eois/")
    fun getEOIs(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<EOIListResponseModel>>

    @GET("sec/eois/{eoiId}")
    fun getEOI(
        @Path("eoiId") eoiId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<EOIResponseModel>>

    /**
     * The discount calls pair up as follows: list and create share this path, update uses PUT on
     * the discount's own path, and delete and code deletion are GETs on paths ending in /delete.
     */
    @GET("sec/developer/properties/{propertyId}/discounts")
    fun getDeveloperPropertyDiscounts(
        @Path("propertyId") propertyId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<DeveloperPropertyDiscountListResponseModel>>

    /**
     * Creating a discount sends its fields in the query string, while
     * updateDeveloperPropertyDiscount sends them in a body.
     */
    @POST("sec/developer/properties/{propertyId}/discounts")
    fun postDeveloperPropertyDiscount(
        @Path("propertyId") propertyId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<DeveloperPropertyDiscountResponseModel>>

    @PUT("sec/developer/properties/{propertyId}/discounts/{discountId}")
    fun updateDeveloperPropertyDiscount(
        @Path("propertyId") propertyId: Int,
        @Path("discountId") discountId: Int,
        @Body queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<DeveloperPropertyDiscountResponseModel>>

    @GET("sec/developer/properties/{propertyId}/discounts/{discountId}/delete")
    fun deleteDeveloperPropertyDiscount(
        @Path("propertyId") propertyId: Int,
        @Path("discountId") discountId: Int): Call<BasicResponseModel<JsonObject>>

    /**
     * The generation options go in the query, and the payload is parsed as the updated
     * DeveloperPropertyDiscountResponseModel.
     */
    @POST("sec/developer/properties/{propertyId}/discounts/{discountId}/codes/generate")
    fun generateDeveloperPropertyDiscountCodes(
        @Path("propertyId") propertyId: Int,
        @Path("discountId") discountId: Int,
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<DeveloperPropertyDiscountResponseModel>>

    /**
     * All three path ids are non-null Ints. Removal is a GET to a path ending in /delete, not an
     * HTTP DELETE.
     */
    @GET("sec/developer/properties/{propertyId}/discounts/{discountId}/codes/{propertyDiscountCodeId}/delete")
    fun deleteDeveloperPropertyDiscountCode(
        @Path("propertyId") propertyId: Int,
        @Path("discountId") discountId: Int,
        @Path("propertyDiscountCodeId") propertyDiscountCodeId: Int,
    ): Call<BasicResponseModel<JsonObject>>

    @GET("sec/developer/properties/list")
    fun getDeveloperPropertyList(): Call<BasicResponseModel<PropertyResponseModel>>

    @GET("sec/get-unit-track-views")
    fun getHistoryUnits(
        @Query("api_token") api_token: String?
    ): Call<JsonObject>

    @GET("sec/get-favourite-unit")
    fun getFavouriteUnits(
        @Query("api_token") api_token: String?
    ): Call<JsonObject>

    /**
     * Adding and removing a favourite unit share their query parameters; only the verb and path
     * differ, POST to add and DELETE to remove. A null unit_id is omitted from the query.
     */
    @POST("sec/add-favourite-unit")
    fun addPropertyUnitToFavourite(
        @Query("api_token") api_token: String?,
        @Query("unit_id") unit_id: Int?
    ): Call<JsonObject>

    @DELETE("sec/delete-favourite-unit")
    fun removePropertyUnitFromFavourite(
        @Query("api_token") api_token: String?,
        @Query("unit_id") unit_id: Int?
    ): Call<JsonObject>

    /**
     * Works like the unit favourite pair, keyed by property_id instead of unit_id.
     */
    @POST("sec/add-favourite-property")
    fun addPropertyToFavourite(
        @Query("api_token") api_token: String?,
        @Query("property_id") property_id: Int?
    ): Call<JsonObject>

    @DELETE("sec/delete-favourite-property")
    fun removePropertyFromFavourite(
        @Query("api_token") api_token: String?,
        @Query("property_id") property_id: Int?
    ): Call<JsonObject>

    @GET("brokers/{brokerId}")
    fun getAgentsUserModel(
        @Path("brokerId") brokerId: String?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<EOIListResponseModel>>

    /**
     * agency_id is a String, unlike the Int ids used for agencies elsewhere, and any null paging
     * value is omitted.
     */
    @GET("agencies/agents")
    fun getAllAgents(
        @Query("agency_id") agency_id: String?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("send_total_count") sendTotalCount: Boolean?
    ): Call<BasicResponseModel<GetAllAgentsResponseModel>>

    /**
     * Lead endpoints take no api_token parameter and return a bare JsonObject. Lead ids are Long,
     * unlike the Int ids used elsewhere.
     */
    @GET("sec/broker/leads")
    fun getBrokerLeads(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("send_total_count") sendTotalCount: Boolean?
    ): Call<JsonObject>

    /**
     * Adds an order parameter to the broker lead paging values; its text is sent verbatim.
     */
    @GET("sec/broker/leads/transferred")
    fun getBrokerTransferredLeads(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("order") order: String?,
        @Query("send_total_count") sendTotalCount: Boolean?
    ): Call<JsonObject>

    /**
     * The ids are sent under the query name "data" as a single String, so the caller joins them
     * first.
     */
    @POST("sec/broker/leads/mark-as-read")
    fun markBrokerLeadsRead(
        @Query("api_token") api_token: String?,
        @Query("data") ids: String?
    ): Call<JsonObject>

    /**
     * leadId is a non-null Long, so the path is always complete.
     */
    @POST("sec/broker/leads/{leadId}/delete-lead")
    fun deleteBrokerLead(
        @Path("leadId") leadId: Long,
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * The transfer target goes in the query map, and the payload is parsed as a String instead of
     * a model.
     */
    @POST("sec/broker/leads/{leadId}/transfer")
    fun transferBrokerLead(
        @Path("leadId") leadId: Long,
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<String>>

    /**
     * Removal is a GET, and both nullable path ids must be non-null when the call is made, or
     * building the request throws.
     */
    @GET("sec/agencies/brokers/remove/{projectId}/{brokerId}")
    fun removeBrokerFromProjectTeam(
        @Path("projectId") projectId: Int?,
        @Path("brokerId") brokerId: Int?,
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * Links an individual buyer, sent in the query, to the company buyer in the path. designation
     * is dropped when null.
     */
    @POST("sec/buyers/{companyBuyerId}/officers")
    fun linkOfficerToCompanyBuyer(
        @Path("companyBuyerId") companyBuyerId: Int,
        @Query("individual_buyer_id") individualBuyerId: Int,
        @Query("designation") designation: String?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * updateBuyer and updateBKBuyer both PUT to sec/buyers/{id}; this one returns a bare
     * JsonObject, and updateBKBuyer parses a BKBuyerData payload.
     */
    @PUT("sec/buyers/{userBuyerId}")
    fun updateBuyer(
        @Path("userBuyerId") userBuyerId: Int,
        @QueryMap params: Map<String, String?>?
    ): Call<JsonObject>

    @POST("sec/agencies/brokers/assign")
    fun addBrokerToProjectTeam(
        @Query("project_id") project_id: Int?,
        @Query("broker_user_id") broker_user_id: Int?,
        @Query("project_broker_type") project_broker_type: Int?,
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * getAgencies and getAgenciesBySearch take the same map and parse the same
     * GetAgenciesResponseData, differing only in their path.
     */
    @GET("agencies")
    fun getAgencies(
        @QueryMap map: Map<String, String?>?
    ): Call<BasicResponseModel<GetAgenciesResponseData>>

    /**
     * The result is parsed as MeModel, the same type as the user profile calls.
     */
    @POST("sec/properties/{propertyId}/update-broker-agency")
    fun updateBrokerAgency(
        @Path("propertyId") propertyId: Int?,
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<MeModel>>

    @GET("agencies/search")
    fun getAgenciesBySearch(
        @QueryMap map: Map<String, String?>?
    ): Call<BasicResponseModel<GetAgenciesResponseData>>

    @PUT("sec/broker/profile/")
    fun updateBrokerProfile(
        @QueryMap map: Map<String, String?>?
    ): Call<BasicResponseModel<MeModel>>

    /**
     * property_id is dropped when null, which leaves the request without any property filter.
     */
    @GET("sec/developer/agencies")
    fun getDeveloperAppointedAgencies(
        @Query("property_id") property_id: Int?
    ): Call<BasicResponseModel<DeveloperAppointedAgenciesResponseModel>>

    /**
     * The public payment-plan path; getDeveloperPropertyPaymentPlans asks the sec/developer path
     * and parses the same PropertyPaymentPlansResponseModel.
     */
    @GET("properties/{propertyId}/payment-plans")
    fun getPropertyPaymentPlans(
        @Path("propertyId") propertyId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<PropertyPaymentPlansResponseModel>>

    /**
     * getSales and getDeveloperSales parse the same BKSalesDataModel from different paths, and
     * both keep their trailing slash.
     */
    @GET("sec/sales/")
    fun getSales(
        @QueryMap queryMap: Map<String, String?>?,
    ): Call<BasicResponseModel<BKSalesDataModel>>

    @GET("sec/developer/sales/")
    fun getDeveloperSales(
        @QueryMap queryMap: Map<String, String?>?,
    ): Call<BasicResponseModel<BKSalesDataModel>>

    @GET("sec/developer/properties/{propertyId}/units")
    fun getDeveloperPropertyUnits(
        @Path("propertyId") propertyId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<PropertyUnitListingResponseModel>>

    /**
     * returnSale and returnDevSale take the same inputs and differ only in the sec/ versus
     * sec/developer/ prefix.
     */
    @PUT("sec/sales/{saleId}/return")
    fun returnSale(
        @Path("saleId") saleId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    @PUT("sec/developer/sales/{saleId}/return")
    fun returnDevSale(
        @Path("saleId") saleId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * Assigning units returns the updated EOIResponseModel. Unassigning returns a bare JsonObject
     * and takes a nullable eoiId, which must still be non-null when the call is made.
     */
    @PUT("sec/eois/{eoiId}/assign-units")
    fun updateEOIUnits(
        @Path("eoiId") eoiId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<EOIResponseModel>>

    @PUT("sec/eois/{eoiId}/unassign-units")
    fun unAssignUnitsFromEOI(
        @Path("eoiId") eoiId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    @PUT("sec/eois/{eoiId}")
    fun updateEOI(
        @Path("eoiId") eoiId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<EOIResponseModel>>

    @POST("sec/eois/")
    fun createEOI(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<EOIResponseModel>>

    @PUT("sec/eois/{eoiId}/marketing-scheme")
    fun updateEOIMarketingScheme(
        @Path("eoiId") eoiId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<EOIResponseModel>>

    /**
     * A GET that triggers the print-and-email step; the only input is the EOI id.
     */
    @GET("sec/eois/{eoiId}/print-and-email")
    fun printAndEmailEOI(
        @Path("eoiId") eoiId: Int
    ): Call<BasicResponseModel<EOIResponseModel>>

    /**
     * The receiving broker's id is a non-null Int and is always sent. The payload is a String.
     */
    @PUT("sec/eois/{eoiId}/transfer")
    fun transferEOI(
        @Path("eoiId") eoiId: Int,
        @Query("api_token") api_token: String?,
        @Query("broker_user_id") broker_user_id: Int
    ): Call<BasicResponseModel<String>>

    /**
     * The sale commission calls work on one collection: GET lists, POST saves, PUT updates a
     * single commission, and a GET on a path ending in /delete removes one. Every saleId and
     * commissionId must be non-null at call time.
     */
    @GET("sec/developer/sales/{saleId}/commissions")
    fun getDeveloperSaleCommissions(
        @Path("saleId") saleId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<SaleCommissionsResponseDataModel>>

    @POST("sec/developer/sales/{saleId}/commissions")
    fun saveDeveloperSaleCommission(
        @Path("saleId") saleId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    @PUT("sec/developer/sales/{saleId}/commissions/{commissionId}")
    fun updateDeveloperSaleCommission(
        @Path("saleId") saleId: Int?,
        @Path("commissionId") commissionId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    @GET("sec/developer/sales/{saleId}/commissions/{commissionId}/delete")
    fun deleteDeveloperSaleCommission(
        @Path("saleId") saleId: Int?,
        @Path("commissionId") commissionId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    @GET("sec/developer/properties/{propertyId}/commissions")
    fun getDeveloperPropertyCommissions(
        @Path("propertyId") propertyId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<PropertyCommissionsResponseDataModel>>

    /**
     * A PUT to the sale's init path. Its payload has the same OpenSaleSessionResponse type as
     * openSaleSession and verifySale2fa.
     */
    @PUT("sec/sales/{saleId}/init")
    fun refreshSale(
        @Path("saleId") saleId: Int?,
        @Query("api_token") api_token: String?
    ): Call<BasicResponseModel<OpenSaleSessionResponse>>

    /**
     * Opens the session from the query map alone, with no path id.
     */
    @POST("sec/sales/session/open")
    fun openSaleSession(
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<OpenSaleSessionResponse>>

    /**
     * Both path ids must be non-null at call time; the contact fields go in the query.
     */
    @PUT("sec/sales/{saleId}/buyers/{saleBuyerId}/update-contact")
    fun updateSaleBuyerContact(
        @Path("saleId") saleId: Int?,
        @Path("saleBuyerId") saleBuyerId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<BKSaleBuyerResponseModel>>

    /**
     * getBuyers sends only api_token to sec/buyers. getAgentBuyers sends an include list to
     * sec/buyers/ with its trailing slash and parses BKBuyersListModel.
     */
    @GET("sec/buyers")
    fun getBuyers(
        @Query("api_token") api_token: String?
    ): Call<BasicResponseModel<BuyersResponseModel>>

    @GET("sec/properties/{propertyId}/documents")
    fun getPropertyDocumentsList(
        @Path("propertyId") propertyId: Int?,
        @Query("api_token") api_token: String?
    ): Call<BasicResponseModel<GetPropertyDocumentsModel>>

    @GET("sec/buyers/")
    fun getAgentBuyers(
        @Query("include") include: String?
    ): Call<BasicResponseModel<BKBuyersListModel>>

    /**
     * A GET that triggers the signing emails. mode is sent verbatim and dropped when null.
     */
    @GET("sec/sales/{saleId}/documents/send-signing-emails")
    fun sendDocumentSigningEmail(
        @Path("saleId") saleId: Int?,
        @Query("api_token") api_token: String?,
        @Query("mode") mode: String?
    ): Call<BasicResponseModel<JsonObject>>

    @POST("share/create")
    fun shareCreate(
        @QueryMap objectMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * Takes a String property id and no query, while getFloorPlans takes an Int id plus a query
     * map; both parse FloorPlanResponseModel.
     */
    @GET("properties/{property_id}/floorplans-with-360-assets")
    fun get360FloorPlans(
        @Path("property_id") property_id: String?
    ): Call<BasicResponseModel<FloorPlanResponseModel>>

    @GET("properties/{propertyId}/floorplans")
    fun getFloorPlans(
        @Path("propertyId") propertyId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<FloorPlanResponseModel>>

    @GET("properties/{property_id}/contact-details")
    fun getPropertyContactDetails(
        @Path("property_id") property_id: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<ContactDetailModel>>

    /**
     * propertyId is a String here and is URL-encoded into the path. The result is a bare
     * JsonObject.
     */
    @GET("properties/{propertyId}/track-share-link-back")
    fun trackShareLinkBack(
        @Path("propertyId") propertyId: String?,
        @QueryMap objectMap: Map<String, String?>?
    ): Call<JsonObject>


    @GET("sec/developer/users")
    fun getDeveloperUserAccounts(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<DeveloperUserAccountsResponseModel>>

    /**
     * Paging values are dropped when null, so a null limit leaves the page size to the server.
     */
    @GET("sec/invites")
    fun getUserInvites(
        @Query("api_token") api_token: String?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Call<BasicResponseModel<DeveloperUserInviteData>>

    /**
     * The invite fields go in the query of the POST, and the response is a bare JsonObject.
     */
    @POST("sec/invites")
    fun sendInvite(
        @Query("api_token") api_token: String?,
        @Query("email") email: String?,
        @Query("role_name") role_name: String?,
        @Query("display_name") display_name: String?,
    ): Call<JsonObject>

    @GET("properties/{propertyId}/stacks")
    fun getPropertyStacks(
        @Path("propertyId") propertyId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<PropertyStacks>>

    @GET("properties/{propertyId}/units")
    fun getPropertyUnits(
        @Path("propertyId") propertyId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<PropertyUnitListingResponseModel>>

    /**
     * unitId is a String path value while propertyId is an Int. Both are required when the request
     * is built.
     */
    @GET("properties/{propertyId}/units/{unitId}")
    fun getPropertyUnitDetail(
        @Path("propertyId") propertyId: Int,
        @Path("unitId") unitId: String?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<PropertyUnitDetailResponseModel>>

    @GET("sec/developer/profile")
    fun getDeveloperProfile(@Query("api_token") api_token: String?)
            : Call<BasicResponseModel<DeveloperProfileResponseModel>>

    /**
     * The witnesses, occupiers and non-buyer payees calls share one shape: a required sale id, a
     * query map, and a payload type of their own.
     */
    @GET("sec/developer/sales/{saleId}/witnesses")
    fun getDeveloperSaleWitnesses(
        @Path("saleId") saleId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<DevSaleWitnessesResponseModel>>

    @GET("sec/developer/sales/{saleId}/occupiers")
    fun getDeveloperSalesOccupiers(
        @Path("saleId") saleId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<DevSaleOccupierResponseModel>>

    @GET("sec/developer/sales/{saleId}/non-buyer-payees")
    fun getDeveloperSaleNonBuyerPayees(
        @Path("saleId") saleId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<DevSaleNonBuyerPayeeResponseModel>>

    /**
     * A PUT whose changed fields ride in the query. The payload is parsed as BKSalesDataModel.
     */
    @PUT("sec/developer/sales/{saleId}/update-sale-fields")
    fun updateSaleFields(
        @Path("saleId") saleId: Int?,
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<BKSalesDataModel>>

    /**
     * All four path ids, from sale down to instrument, must be non-null at call time, or building
     * the URL throws.
     */
    @PUT("sec/sales/{saleId}/selections/{saleSelectionId}/payments/{saleSelectionPaymentId}/instruments/{instrumentId}")
    fun updateSaleSelectionPaymentInstrument(
        @Path("saleId") saleId: Int?,
        @Path("saleSelectionId") saleSelectionId: Int?,
        @Path("saleSelectionPaymentId") saleSelectionPaymentId: Int?,
        @Path("instrumentId") instrumentId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<SaleSelectionPaymentDataModel>>

    @GET("sec/sales/{saleId}/selections/payments")
    fun getSelectionPaymentData(
        @Path("saleId") saleId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<SaleSelectionPaymentDataModel>>

    @POST("sec/sales/{saleId}/selections")
    fun postSaleSelections(
        @Path("saleId") saleId: Int?,
        @Body body: Map<String, @JvmSuppressWildcards Any?>?
    ): Call<BasicResponseModel<DeepLinkSelectionsModel>>

    /**
     * Addresses the sale by a String token under pub/ instead of a numeric id. The body has the
     * same shape as in postSaleSelections, but the result is a bare JsonObject.
     */
    @POST("pub/sale-buyers/{saleToken}/selections")
    fun postDLSelectionsData(
        @Path("saleToken") saleToken: String?,
        @Body body: Map<String, @JvmSuppressWildcards Any?>?
    ): Call<BasicResponseModel<JsonObject>>

    @GET("sec/sales/{saleId}/selections/send-selections-email")
    fun sendSelectionsEmail(
        @Path("saleId") saleId: Int?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * With encoded = true, Retrofit sends the field values as given, so the caller must
     * percent-encode them. A raw question_answers value of a&b=c would arrive as
     * question_answers=a plus a separate field b=c. Retrofit drops a null field.
     */
    @FormUrlEncoded
    @POST("sec/eois/{eoiId}/questions-answers/buyers/{buyerId}")
    fun updateEOIQuestionAnswers(
        @Path("eoiId") eoiId: Int,
        @Path("buyerId") buyerId: Int,
        @Field(value = "api_token", encoded = true) apiToken: String?,
        @Field(value = "question_answers", encoded = true) questionAnswers: String?
    ): Call<BasicResponseModel<BKQuestionAnswerData>>

    /**
     * Same form fields and encoding rule as updateEOIQuestionAnswers, but with no buyer id in the
     * path.
     */
    @FormUrlEncoded
    @POST("sec/eois/{eoiId}/questions-answers/developer")
    fun updateEOIQuestionAnswersForDeveloper(
        @Path("eoiId") eoiId: Int,
        @Field(value = "api_token", encoded = true) apiToken: String?,
        @Field(value = "question_answers", encoded = true) questionAnswers: String?
    ): Call<BasicResponseModel<BKQuestionAnswerData>>

    /**
     * The broker variant of the same form post; only the last path segment differs from the
     * developer one.
     */
    @FormUrlEncoded
    @POST("sec/eois/{eoiId}/questions-answers/broker")
    fun updateEOIQuestionAnswersForBroker(
        @Path("eoiId") eoiId: Int,
        @Field(value = "api_token", encoded = true) apiToken: String?,
        @Field(value = "question_answers", encoded = true) questionAnswers: String?
    ): Call<BasicResponseModel<BKQuestionAnswerData>>

    @GET("sec/eois/search")
    fun searchEOIForFamily(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<EOISearchForFamilyResponseModel>>

    @POST("sec/eois/{eoiId}/families")
    fun addFamilyMember(
        @Path("eoiId") eoiId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * Removing a family member uses HTTP DELETE, while removing a beneficiary uses a GET on a path
     * ending in /delete.
     */
    @DELETE("sec/eois/{eoiId}/families/{familyId}")
    fun deleteFamilyMember(
        @Path("eoiId") eoiId: Int,
        @Path("familyId") familyId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    @POST("sec/eois/{eoiId}/beneficiaries")
    fun addBeneficiary(
        @Path("eoiId") eoiId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<BeneficiarySingleResponseModel>>

    @PUT("sec/eois/{eoiId}/beneficiaries/{beneficiaryId}")
    fun updateBeneficiary(
        @Path("eoiId") eoiId: Int,
        @Path("beneficiaryId") beneficiaryId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<BeneficiarySingleResponseModel>>

    /**
     * The Kotlin parameter familyId fills the {beneficiaryId} placeholder. Retrofit binds path
     * values by the annotation's name, not the Kotlin name.
     */
    @GET("sec/eois/{eoiId}/beneficiaries/{beneficiaryId}/delete")
    fun deleteBeneficiary(
        @Path("eoiId") eoiId: Int,
        @Path("beneficiaryId") familyId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    @GET("sec/eois/{eoiId}/beneficiaries")
    fun getBeneficiariesData(
        @Path("eoiId") eoiId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<BeneficiaryListResponseModel>>

    @POST("sec/aml-scan-other-entities")
    fun addOtherAMLCFTEntity(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<OtherAMLCFTEntityResponseModel>>

    /**
     * The Kotlin name otherAMLCFTEntityId fills {entityId}; removal is a GET on a path ending in
     * /remove.
     */
    @GET("sec/aml-scan-other-entities/{entityId}/remove")
    fun deleteOtherAMLCFTEntity(
        @Path("entityId") otherAMLCFTEntityId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    @PUT("sec/aml-scan-other-entities/{entityId}")
    fun updateOtherAMLCFTEntity(
        @Path("entityId") otherAMLCFTEntityId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<OtherAMLCFTEntityResponseModel>>

    @PUT("sec/eois/{eoiId}/external-no")
    fun updateEOIExternalNo(
        @Path("eoiId") eoiId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<EOIResponseModel>>

    /**
     * eoiId is a nullable String here, unlike the Int used by most EOI calls. A null value still
     * throws when the path is built.
     */
    @PUT("sec/eois/{eoiId}/status")
    fun updateEOIStatus(
        @Path("eoiId") eoiId: String?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<EOIResponseModel>>

    @PUT("sec/eois/{eoiId}/queue")
    fun updateEOIQueueNo(
        @Path("eoiId") eoiId: String?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<EOIResponseModel>>

    /**
     * Payment instruments exist at two levels. This group works on a sale payment, under sec/sales
     * or sec/developer/sales. The later group works on a sale selection payment and nests the
     * selection ids in its path.
     */
    @POST("sec/sales/{saleId}/payments/{paymentId}/instruments")
    fun addSalePaymentInstrument(
        @Path("saleId") saleId: Int?,
        @Path("paymentId") paymentId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<SalePaymentResponseModel>>

    @PUT("sec/sales/{saleId}/payments/{paymentId}/instruments/{instrumentId}")
    fun updateSalePaymentInstrument(
        @Path("saleId") saleId: Int?,
        @Path("paymentId") paymentId: Int?,
        @Path("instrumentId") instrumentId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<SalePaymentResponseModel>>

    @PUT("sec/developer/sales/{saleId}/payments/{paymentId}/instruments/{instrumentId}")
    fun updateDevSalePaymentInstrument(
        @Path("saleId") saleId: Int?,
        @Path("paymentId") paymentId: Int?,
        @Path("instrumentId") instrumentId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<SalePaymentResponseModel>>

    /**
     * Deletion is a GET with no query parameters; all three ids must be non-null.
     */
    @GET("sec/sales/{saleId}/payments/{paymentId}/instruments/{instrumentId}/delete")
    fun deleteSalePaymentInstrument(
        @Path("saleId") saleId: Int?,
        @Path("paymentId") paymentId: Int?,
        @Path("instrumentId") instrumentId: Int?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * The Kotlin name salePaymentId fills the {saleSelectionPaymentId} placeholder.
     */
    @POST("sec/sales/{saleId}/selections/{saleSelectionId}/payments/{saleSelectionPaymentId}/instruments")
    fun addSaleSelectionPaymentInstrument(
        @Path("saleId") saleId: Int?,
        @Path("saleSelectionId") saleSelectionId: Int?,
        @Path("saleSelectionPaymentId") salePaymentId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<SaleSelectionPaymentDataModel>>

    /**
     * A DELETE that also carries a query map. All four path ids must be non-null.
     */
    @DELETE("sec/sales/{saleId}/selections/{saleSelectionId}/payments/{saleSelectionPaymentId}/instruments/{instrumentId}")
    fun deleteSaleSelectionPaymentInstrument(
        @Path("saleId") saleId: Int?,
        @Path("saleSelectionId") saleSelectionId: Int?,
        @Path("saleSelectionPaymentId") salePaymentId: Int?,
        @Path("instrumentId") instrumentId: Int?,
        @QueryMap queryMap: Map<String, String?>?): Call<BasicResponseModel<JsonObject>>

    /**
     * A public pub/ path that still sends api_token as a query parameter. documentId is a String
     * and is URL-encoded into the path.
     */
    @GET("pub/sales/{saleId}/documents/{documentId}/open")
    fun saleDocuments2(
        @Path("saleId") saleId: Int?,
        @Path("documentId") documentId: String?,
        @Query("api_token") api_token: String?,
        @Query("response_type") response_type: String?
    ): Call<BasicResponseModel<BKSaleDocumentsData>>

    /**
     * saleBuyerKey is a String path value, so any "/" in it is percent-encoded rather than
     * splitting the path.
     */
    @GET("pub/sale-buyers/{saleBuyerKey}/unit")
    fun getSaleBuyersUnit(
        @Path("saleBuyerKey") saleBuyerKey: String?,
    ): Call<BasicResponseModel<DeepLinkBuyerDataModel>>

    /**
     * The path carries both the String sale token and the Int sale id; neither may be null.
     */
    @GET("pub/sale-buyers/{saleToken}/{saleId}/documents")
    fun getDLSaleBuyersData(
        @Path("saleToken") saleToken: String?,
        @Path("saleId") saleId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<DeepLinkSignedDocumentDataModel>>

    @GET("pub/sale-buyers/{saleToken}/selections")
    fun getDLSelectionsData(
        @Path("saleToken") saleToken: String?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<DeepLinkSelectionsModel>>

    //abort units
    @POST("sec/developer/units/{unitId}/unit-abort")
    fun abortReservedUnits(
        @Path("unitId") unitId: Int?,
        @Body params: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * The payload is a String, and the inputs are the query map alone.
     */
    @GET("sec/developer/devid/get-showcase-url")
    fun getShowcaseUrl(
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<String>>

    /**
     * generateSPA and generateOTP take the same inputs and parse the same
     * GenerateOTPResponseModel, differing only in the last path segment.
     */
    @POST("sec/developer/sales/{saleId}/generate-spa")
    fun generateSPA(
        @Path("saleId") saleId: Int?,
        @QueryMap map: Map<String, String?>?
    ): Call<BasicResponseModel<GenerateOTPResponseModel>>

    @POST("sec/developer/sales/{saleId}/generate-otp")
    fun generateOTP(
        @Path("saleId") saleId: Int?,
        @QueryMap map: Map<String, String?>?
    ): Call<BasicResponseModel<GenerateOTPResponseModel>>

    /**
     * A GET that triggers sending the sale emails. getSaleEmailDetails reads their details from a
     * separate path.
     */
    @GET("sec/developer/sales/{saleId}/send-emails")
    fun sendSaleEmailDetails(
        @Path("saleId") saleId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    @GET("sec/developer/sales/{saleId}/get-sale-emails-details")
    fun getSaleEmailDetails(
        @Path("saleId") saleId: Int?,
    ): Call<BasicResponseModel<SaleEmailDetailsResponseDataModel>>

    /**
     * The OTP representative calls share one path family: DELETE removes, PUT updates, POST adds.
     */
    @DELETE("sec/sales/{saleId}/sale-otp-representatives/{saleOtpRepresentativeId}")
    fun deleteSaleOTPAuthorisedRepresentative(
        @Path("saleId") saleId: Int?,
        @Path("saleOtpRepresentativeId") saleOtpRepresentativeId: Int?,
    ): Call<BasicResponseModel<JsonObject>>

    @PUT("sec/sales/{saleId}/sale-otp-representatives/{saleOtpRepresentativeId}")
    fun updateSaleOTPAuthorisedRepresentative(
        @Path("saleId") saleId: Int?,
        @Path("saleOtpRepresentativeId") saleOtpRepresentativeId: Int?,
        @QueryMap body: Map<out String?, String?>?
    ): Call<BasicResponseModel<BKSaleOTPRepresentativeResponseModel>>

    @POST("sec/sales/{saleId}/sale-otp-representatives")
    fun postSaleOTPAuthorisedRepresentative(
        @Path("saleId") saleId: Int?,
        @QueryMap body: Map<out String?, String?>?
    ): Call<BasicResponseModel<BKSaleOTPRepresentativeResponseModel>>

    /**
     * saleDocuments and saleDocuments2 parse the same BKSaleDocumentsData. This one uses the sec/
     * path with a query map, while saleDocuments2 opens one document through pub/.
     */
    @GET("sec/sales/{saleId}/documents")
    fun saleDocuments(
        @Path("saleId") saleId: Int?,
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<BKSaleDocumentsData>>

    @PUT("sec/sales/{saleId}/documents/{saleDocumentId}")
    fun updateSaleDocument(
        @Path("saleId") saleId: Int?,
        @Path("saleDocumentId") saleDocumentId: Int?,
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<BKSaleDocumentsData>>

    /**
     * {saleDocumentIds} takes one String, so several document ids can share one path segment.
     */
    @POST("sec/sales/{saleId}/documents/{saleDocumentIds}/manual-sign")
    fun uploadManualSingingSaleDocument(
        @Path("saleId") saleId: Int?,
        @Path("saleDocumentIds") saleDocumentId: String?
    ): Call<BasicResponseModel<JsonObject>>

    @POST("sec/sales/{saleId}/documents")
    fun addSaleDocument(
        @Path("saleId") saleId: Int?,
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<BKSaleDocumentsData>>

    /**
     * Like the manual-sign call, this takes the ids as a single String segment and removes them
     * with an HTTP DELETE.
     */
    @DELETE("sec/sales/{saleId}/documents/{saleDocumentIds}")
    fun deleteSaleDocument(
        @Path("saleId") saleId: Int?,
        @Path("saleDocumentIds") saleDocumentId: String?
    ): Call<BasicResponseModel<JsonObject>>

    //Booking 2FA
    @POST("sec/sales/session/ping")
    fun bookingSessionPing(
        @Query("unit_id") unit_id: Int?,
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * The session reset, refresh and close calls, like the ping above them, address the session by
     * unit_id. Reset adds eoi_id, refresh adds code, and close adds device_token; only refresh
     * parses a BKSaleSessionData payload.
     */
    @POST("sec/sales/session/reset")
    fun bookingSessionReset(
        @Query("api_token") api_token: String?,
        @Query("unit_id") unit_id: Int?, @Query("eoi_id") eoi_id: Int?,
    ): Call<BasicResponseModel<JsonObject>>

    @POST("sec/sales/session/refresh")
    fun bookingSessionRefresh(
        @Query("api_token") api_token: String?,
        @Query("unit_id") unit_id: Int?, @Query("code") code: String?,
    ): Call<BasicResponseModel<BKSaleSessionData>>

    @POST("sec/sales/session/close")
    fun bookingSessionClose(
        @Query("api_token") api_token: String?,
        @Query("unit_id") unit_id: Int?, @Query("device_token") device_token: String?,
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * Sends the 2FA code together with unit_id and eoi_id, so the response can be parsed as
     * OpenSaleSessionResponse rather than a user model.
     */
    @POST("2fa")
    fun verifySale2fa(
        @Query("api_token") api_token: String?,
        @Query("email") email: String?, @Query("twofa_code") twofa_code: String?,
        @Query("twofa_type") twofa_type: Int?, @Query("unit_id") unit_id: Int?,
        @Query("eoi_id") eoi_id: Int?,
    ): Call<BasicResponseModel<OpenSaleSessionResponse>>

    /**
     * A GET whose only input is the optional token; the payload is a bare JsonObject.
     */
    @GET("sec/ping")
    fun userSessionPing(
        @Query("api_token") api_token: String?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * A GET to sec/2fa with no parameters, unlike the three POSTs to the public "2fa" path.
     */
    @GET("sec/2fa")
    fun requestCurrentUser2fa(
    ): Call<BasicResponseModel<JsonObject>>

    @POST("2fa")
    fun verifyCurrentUser2fa(
        @Query("twofa_code") twofa_code: String?,
        @Query("twofa_type") twofa_type: Int?,
        @Query("email") email: String?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * updateDevSaleStatus and updateSaleStatus take the same inputs and differ only in the
     * sec/developer/ versus sec/ prefix.
     */
    @PUT("sec/developer/sales/{saleId}/status")
    fun updateDevSaleStatus(
        @Path("saleId") saleId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * The developer path takes a nullable propertyId, while the public
     * getPropertyUnitPriceSchedules takes a non-null Int. Both parse
     * UnitPriceScheduleResponseModel.
     */
    @GET("sec/developer/properties/{propertyId}/unit-price-schedules")
    fun getDeveloperPropertyUnitPriceSchedules(
        @Path("propertyId") propertyId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<UnitPriceScheduleResponseModel>>

    @GET("properties/{propertyId}/unit-price-schedules")
    fun getPropertyUnitPriceSchedules(
        @Path("propertyId") propertyId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<UnitPriceScheduleResponseModel>>

    /**
     * Applying and removing an EOI discount share one path; the verb is POST to /apply and DELETE
     * on the discount itself.
     */
    @POST("sec/eois/{eoiId}/discounts/{propertyDiscountId}/apply")
    fun applyEOIDiscount(
        @Path("eoiId") eoiId: Int,
        @Path("propertyDiscountId") propertyDiscountId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JSONObject>>

    @DELETE("sec/eois/{eoiId}/discounts/{propertyDiscountId}")
    fun deleteEOIDiscount(
        @Path("eoiId") eoiId: Int,
        @Path("propertyDiscountId") propertyDiscountId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JSONObject>>

    /**
     * All three form fields use encoded = true, so each value must already be percent-encoded by
     * the caller.
     */
    @FormUrlEncoded
    @POST("sec/sales/{saleId}/questions-answers/save-multiple")
    fun updateSaleQuestionAnswers(
        @Path("saleId") saleId: Int?,
        @Field(value = "api_token", encoded = true) apiToken: String?,
        @Field(value = "entity_type", encoded = true) entityType: String?,
        @Field(value = "question_answers", encoded = true) questionAnswers: String?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * Only api_token is sent pre-encoded. Retrofit encodes property_question_id and answer_text,
     * so answer text with spaces or & arrives as typed.
     */
    @FormUrlEncoded
    @POST("sec/sales/{saleId}/questions-answers")
    fun postSaleQuestionAnswerSingle(
        @Path("saleId") saleId: Int?,
        @Field(value = "api_token", encoded = true) apiToken: String?,
        @Field(value = "property_question_id") propertyQuestionId: Int?,
        @Field(value = "answer_text") answerText: String?
    ): Call<BasicResponseModel<JsonObject>>

    @Headers("Content-type: application/json", "Accept: */*")
    @POST("sec/developer/units/{propertyId}/json-update")
    fun postJsonUpdateData(
        @Path("propertyId") propertyId: Int?,
        @Body jsonData: JsonObject?
    ): Call<BasicResponseModel<JsonObject>>

    @GET("sec/developer/properties/{propertyId}/payment-plans")
    fun getDeveloperPropertyPaymentPlans(
        @Path("propertyId") propertyId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<PropertyPaymentPlansResponseModel>>

    /**
     * The new plan's fields go in the query of the POST, and the payload is a bare JsonObject.
     */
    @POST("sec/developer/properties/{propertyId}/payment-plans")
    fun addDeveloperPaymentPlanToProperty(
        @Path("propertyId") propertyId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * updateDeveloperPaymentPlan needs only the plan id, while updatePaymentPlan also needs the
     * property id. Both parse PaymentPlanDataResponseModel.
     */
    @PUT("sec/developer/payment-plans/{paymentPlanId}/customize")
    fun updateDeveloperPaymentPlan(
        @Path("paymentPlanId") paymentPlanId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<PaymentPlanDataResponseModel>>

    @PUT("sec/properties/{propertyId}/payment-plans/{paymentPlanId}/customize")
    fun updatePaymentPlan(
        @Path("propertyId") propertyId: Int,
        @Path("paymentPlanId") paymentPlanId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<PaymentPlanDataResponseModel>>

    @POST("sec/developer/sales/{saleId}/brokers")
    fun updateBrokersInSaleForDeveloper(
        @Path("saleId") saleId: Int?,
        @Body queryMap: Map<String, @JvmSuppressWildcards Any?>?
    ): Call<BasicResponseModel<JsonObject>>

    @POST("sec/sales/{saleId}/brokers")
    fun updateBrokersInSale(
        @Path("saleId") saleId: Int?,
        @Body queryMap: Map<String, @JvmSuppressWildcards Any?>?
    ): Call<BasicResponseModel<JsonObject>>

    @PUT("sec/sales/{saleId}/status")
    fun updateSaleStatus(
        @Path("saleId") saleId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * HTTP DELETE with a query map; the payload is parsed as EOIResponseModel.
     */
    @DELETE("sec/eois/{eoiId}")
    fun deleteEOI(
        @Path("eoiId") eoiId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<EOIResponseModel>>

    /**
     * Every document attribute, including file_uri, goes in the query. type, format and
     * document_kind are non-null Ints, so they are always sent.
     */
    @POST("sec/buyers/{buyerId}/documents")
    fun createBuyerDocument(
        @Path("buyerId") buyerId: Int,
        @Query("api_token") api_token: String?,
        @Query("name") name: String?,
        @Query("type") type: Int,
        @Query("format") format: Int,
        @Query("document_kind") document_kind: Int,
        @Query("file_uri") fileUri: String?
    ): Call<BasicResponseModel<BuyerDocumentResponseModel>>

    /**
     * Takes the same query fields as createBuyerDocument, plus the document id in the path, and
     * uses PUT.
     */
    @PUT("sec/buyers/{buyerId}/documents/{buyerDocumentId}")
    fun updateBuyerDocument(
        @Path("buyerId") buyerId: Int,
        @Path("buyerDocumentId") buyerDocumentId: Int,
        @Query("api_token") api_token: String?,
        @Query("name") name: String?,
        @Query("type") type: Int,
        @Query("format") format: Int,
        @Query("document_kind") document_kind: Int,
        @Query("file_uri") fileUri: String?
    ): Call<BasicResponseModel<BuyerDocumentResponseModel>>

    /**
     * Instruments are updated with PUT, removed with DELETE, and added with POST to the collection
     * path. Update and add parse BKInstrumentResponse.
     */
    @PUT("sec/eois/{eoiId}/instruments/{instrumentId}")
    fun updateInstrument(
        @Path("eoiId") eoiId: Int,
        @Path("instrumentId") instrumentId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<BKInstrumentResponse>>

    @DELETE("sec/eois/{eoiId}/instruments/{instrumentId}")
    fun deleteInstrument(
        @Path("eoiId") eoiId: Int,
        @Path("instrumentId") instrumentId: Int,
    ): Call<BasicResponseModel<JsonObject>>

    @POST("sec/eois/{eoiId}/instruments")
    fun addInstrument(
        @Path("eoiId") eoiId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<BKInstrumentResponse>>

    /**
     * The Kotlin name eoiDoumentId fills the {eoiDocumentId} placeholder, bound by the annotation.
     */
    @PUT("sec/eois/{eoiId}/documents/{eoiDocumentId}")
    fun updateEoiDocument(
        @Path("eoiId") eoiId: Int,
        @Path("eoiDocumentId") eoiDoumentId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<BKDocumentResponse>>

    @DELETE("sec/eois/{eoiId}/documents/{eoiDocumentId}")
    fun deleteEoiDocumentImage(
        @Path("eoiId") eoiId: Int,
        @Path("eoiDocumentId") eoiDoumentId: Int,
        @Query("api_token") api_token: String?
    ): Call<BasicResponseModel<JsonObject>>

    @POST("sec/eois/{eoiId}/documents")
    fun addEoiDocument(
        @Path("eoiId") eoiId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<BKDocumentResponse>>

    /**
     * A PUT with no path id; which EOIs it covers depends only on the query map.
     */
    @PUT("sec/eois/mark-verified")
    fun verifyAllEOI(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * The lawyer calls share the sec/buyers/{buyerId}/lawyers family: GET lists, POST adds, PUT
     * updates, DELETE removes.
     */
    @GET("sec/buyers/{buyerId}/lawyers")
    fun getBuyerLawyers(
        @Path("buyerId") buyerId: Int,
        @Query("api_token") api_token: String?
    ): Call<BasicResponseModel<BKLawyerListResponse>>

    @POST("sec/buyers/{buyerId}/lawyers")
    fun addBuyerLawyer(
        @Path("buyerId") buyerId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<BKLawyerResponse>>

    @PUT("sec/buyers/{buyerId}/lawyers/{lawyerId}")
    fun updateBuyerLawyer(
        @Path("buyerId") buyerId: Int,
        @Path("lawyerId") lawyerId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<BKLawyerResponse>>

    @DELETE("sec/buyers/{buyerId}/lawyers/{lawyerId}")
    fun deleteBuyerLawyer(
        @Path("buyerId") buyerId: Int,
        @Path("lawyerId") lawyerId: Int,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * field names the contact field to verify and is sent verbatim.
     */
    @POST("sec/buyers/{buyerId}/request-contact-verification")
    fun sendVerificationRequest(
        @Path("buyerId") buyerId: Int,
        @Query("api_token") api_token: String?,
        @Query("field") field: String?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * The withdrawal details go in the query of the PUT.
     */
    @PUT("sec/sales/{saleId}/withdraw-sale")
    fun withdrawSale(
        @Path("saleId") saleId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    @DELETE("sec/buyers/{buyerId}/documents/{buyerDocumentId}")
    fun deleteBuyerDocumentImage(
        @Path("buyerId") buyerId: Int,
        @Path("buyerDocumentId") buyerDocumentId: Int,
        @Query("api_token") api_token: String?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * The method name starts with capitals, but Retrofit calls it like any other method.
     */
    @GET("sec/eois/count")
    fun EOICount(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<EOICountResponseModel>>

    /**
     * Same path as updateBuyer, but the payload is parsed as BKBuyerData instead of a bare
     * JsonObject.
     */
    @PUT("sec/buyers/{buyerId}")
    fun updateBKBuyer(
        @Path("buyerId") buyerId: Int,
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<BKBuyerData>>

    /**
     * Targets the update-contact subpath with the same inputs and result type as updateBKBuyer.
     */
    @PUT("sec/buyers/{buyerId}/update-contact")
    fun updateBKBuyerContactDetail(
        @Path("buyerId") buyerId: Int,
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<BKBuyerData>>

    /**
     * Unlike getBrokerLeads, this developer variant also sends api_token. Null paging values are
     * omitted.
     */
    @GET("sec/developer/leads")
    fun getDeveloperLeads(
        @Query("api_token") api_token: String?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("send_total_count") sendTotalCount: Boolean?
    ): Call<JsonObject>

    /**
     * Takes the same parameters as getBrokerTransferredLeads, under the sec/developer prefix.
     */
    @GET("sec/developer/leads/transferred")
    fun getDeveloperTransferredLeads(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("order") order: String?,
        @Query("send_total_count") sendTotalCount: Boolean?
    ): Call<JsonObject>

    @POST("sec/developer/leads/mark-as-read")
    fun markDeveloperLeadsRead(
        @Query("api_token") api_token: String?,
        @Query("data") ids: String?
    ): Call<JsonObject>

    /**
     * The developer lead transfer and delete calls take Long ids and return the same payload types
     * as their broker counterparts.
     */
    @POST("sec/developer/leads/{leadId}/transfer")
    fun transferDeveloperLead(
        @Path("leadId") leadId: Long,
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<String>>

    @POST("sec/developer/leads/{leadId}/delete-lead")
    fun deleteDeveloperLead(
        @Path("leadId") leadId: Long,
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * Reading and deleting selections share one path; the DELETE takes no query.
     */
    @GET("sec/sales/{saleId}/selections")
    fun getSaleSelections(
        @Path("saleId") saleId: Int?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<DeepLinkSelectionsModel>>

    @DELETE("sec/sales/{saleId}/selections")
    fun deleteSaleSelections(
        @Path("saleId") saleId: Int?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * All three launch calls parse PropertyLaunchDataResponseModel. They differ in path and in
     * whether they take an include list, a property id or a launch id.
     */
    @GET("sec/broker/property-launches/")
    fun getPropertyLaunches(
        @Query("include") include: String?
    ): Call<BasicResponseModel<PropertyLaunchDataResponseModel>>

    @GET("sec/developer/properties/{propertyId}/launches")
    fun getPropertyLaunchHeapData(
        @Path("propertyId") property_id: Int?
    ): Call<BasicResponseModel<PropertyLaunchDataResponseModel>>

    /**
     * launchArgument is a String and is URL-encoded into the {launchId} segment.
     */
    @GET("sec/broker/property-launches/{launchId}")
    fun getPropertyLaunchById(
        @Path("launchId") launchArgument: String?
    ): Call<BasicResponseModel<PropertyLaunchDataResponseModel>>

    @POST("sec/sales/documents/{docmentId}/sign")
    fun signDocument2(
        @Path("docmentId") docmentId: Int?,
        @Body qaAnswer: Map<String, String>?
    ): Call<BasicResponseModel<HashMap<String?, Any?>>>

    @GET("sec/visitor-appointments")
    fun getVisitorAppointments(
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<VisitorAppointmentsResponseModel>>

    /**
     * The Kotlin name eoiId fills the {id} placeholder of a visitor appointment.
     */
    @PUT("sec/visitor-appointments/{id}/update-status")
    fun updateVisitorAppointmentsStatus(
        @Path("id") eoiId: Int?,
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * Removal is a GET on a path ending in /delete.
     */
    @GET("sec/visitor-appointments/{id}/delete")
    fun deleteVisitorAppointmentsStatus(
        @Path("id") eoiId: Int?
    ): Call<BasicResponseModel<JsonObject>>

    @POST("sec/visitor-appointments")
    fun postVisitorAppointment(
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<VisitorAppointmentResponseData>>

    /**
     * Creating and updating a visitor appointment both parse VisitorAppointmentResponseData;
     * update adds the appointment id in the path and uses PUT.
     */
    @PUT("sec/visitor-appointments/{visitorAppointmentId}")
    fun updateVisitorAppointment(
        @Path("visitorAppointmentId") visitorAppointmentId: Int?,
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<VisitorAppointmentResponseData>>

    @GET("sec/sales/unit-sale-status")
    fun getPropertyUnitSaleStatus(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<UnitSaleStatusModel>>

    @GET("sec/developer/key-handover/appointments")
    fun getDeveloperKeyHandoverList(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<KeyHandOverAppointmentListResponseModel>>

    /**
     * Status changes go through PUT on update-status, with the new values in the query.
     */
    @PUT("sec/developer/key-handover/appointments/{keyHandoverAppointmentId}/update-status")
    fun updateKeyHandOverStatus(
        @Path("keyHandoverAppointmentId") keyHandoverAppointmentId: Int?,
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<JsonObject>>

    @GET("sec/developer/key-handover/appointments/{keyHandoverAppointmentId}/documents")
    fun keyHandOverDocuments(
        @Path("keyHandoverAppointmentId") keyHandoverAppointmentId: Int?,
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<KeyHandOverDocumentsResponseModel>>

    @GET
    fun getRequestWithDynamicUrl(
        @Url url: String?,
        @HeaderMap headerParams: Map<String, String?>?,
        @QueryMap queryMap: Map<String, String?>?
    ): Call<ResponseBody>

    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Call<ResponseBody>?

    @GET("sec/developer/key-handover/appointments/{keyHandoverAppointmentId}/presigned-url")
    fun getSecureLinkForKeyHandoverDoc(
        @Path("keyHandoverAppointmentId") keyHandoverAppointmentId: Int?,
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<BKSecureDocumentModel>>

    /**
     * Deletion is a GET on a path ending in /delete, with the appointment id as the only input.
     */
    @GET("sec/developer/key-handover/appointments/{keyHandoverAppointmentId}/delete")
    fun deleteKeyHandOverAppointment(
        @Path("keyHandoverAppointmentId") keyHandoverAppointmentId: Int?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * The two settings calls parse the same DeveloperSettingsResponseModel; the by-name variant
     * asks a different path.
     */
    @GET("sec/developer/settings")
    fun getDeveloperSettings(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<DeveloperSettingsResponseModel>>

    @GET("sec/developer/settings/by-name")
    fun getDeveloperSettingsByName(
        @QueryMap queryMap: Map<String, String?>?
    ): Call<BasicResponseModel<DeveloperSettingsResponseModel>>

    /**
     * The camel-case segment updateSalePrice is sent exactly as written. The payload is parsed as
     * BKSalesDataModel.
     */
    @PUT("sec/developer/sales/{saleId}/updateSalePrice")
    fun updateSalePrice(
        @Path("saleId") saleId: Int?,
        @QueryMap params: Map<String, String?>?
    ): Call<BasicResponseModel<BKSalesDataModel>>

    @GET("sec/developer/statistics/dashboard2")
    fun getDeveloperUnitSalesData(
        @QueryMap map: Map<String, String?>?,
    ): Call<BasicResponseModel<DeveloperUnitSalesDataResponseModel>>

    /**
     * acquireLock and pingLock take the same sale id and Int lockType and differ only in the last
     * path segment. Both are GETs.
     */
    @GET("sec/developer/sales/{saleId}/locks/{lockType}/acquire")
    fun acquireLock(
        @Path("saleId") saleId: Int?,
        @Path("lockType") lockType: Int?
    ): Call<BasicResponseModel<JsonObject>>

    @GET("sec/developer/sales/{saleId}/locks/{lockType}/ping")
    fun pingLock(
        @Path("saleId") saleId: Int?,
        @Path("lockType") lockType: Int?
    ): Call<BasicResponseModel<JsonObject>>

    /**
     * A POST with no body or query; Retrofit sends an empty body, and the payload is parsed as
     * BKSaleAsset.
     */
    @POST("sec/developer/sales/{saleId}/re-generate-bpf")
    fun reGenerateBuyerParticulars(
        @Path("saleId") saleId: Int?
    ): Call<BasicResponseModel<BKSaleAsset>>

    /**
     * Takes the same input as reGenerateBuyerParticulars, but the payload is a bare JsonObject.
     */
    @POST("sec/developer/sales/{saleId}/re-generate-aml")
    fun reGenerateAML(
        @Path("saleId") saleId: Int?
    ): Call<BasicResponseModel<JsonObject>>
}
