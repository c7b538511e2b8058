package com.evlenia.android.managers

import android.text.TextUtils
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.ContactDetailModel
import com.evlenia.android.api.responses.DeveloperUserAccountsResponseModel
import com.evlenia.android.api.services.IWebservices
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.agentbuyer.models.GetAgentBuyersEvent
import com.evlenia.android.features.agents.eoi.models.GetPropertyLaunchesEvent
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel
import com.evlenia.android.features.common.models.MeModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.dms.developerDashboard.models.DeveloperUnitSalesDataResponseModel
import com.evlenia.android.features.dms.developersettings.eventbus.GetDeveloperUserAccountsEvent
import com.evlenia.android.features.properties.eventbus.Get360FloorPlanResponseEvent
import com.evlenia.android.features.properties.eventbus.GetUnitFiltersEvent
import com.evlenia.android.features.properties.eventbus.details.GetPropertyDetailContactResponseEvent
import com.evlenia.android.features.properties.models.FloorPlanResponseModel
import com.evlenia.android.features.properties.models.PropertyResponseModel
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps the Retrofit service calls. Results reach callers in one of two ways: through an ICallback
 * passed in, or as an event posted on SSBus that screens subscribe to.
 */
class RetrofitManager {

    /**
     * Nothing in this class assigns this field. Most methods dereference it with !!, so any call
     * made while it is still null throws NullPointerException before a request is enqueued.
     */
    private var mApiService: IWebservices? = null

    val ssBus: SSBus = SSBus.getInstance()

    /**
     * Uses defaultCallback with the method name as a tag. Results go to the given callback, not to
     * the bus.
     */
    fun getBrokerProfile(callback: ICallback<MeModel>) = mApiService!!.getBrokerProfile().enqueue(defaultCallback("getBrokerProfile",callback))

    fun updateBrokerProfile(queryMap: HashMap<String, String>, callback: ICallback<MeModel>) = mApiService!!.updateBrokerProfile(queryMap).enqueue(defaultCallback("updateBrokerProfile",callback))

    fun sendInvite(displayName: String?, roleName: String?, email: String?, iApiCallback: IApiCallback?) {
        LogUtil.i("RetrofitManager", "sendInvite")
        // The !! on email, roleName and displayName throws before enqueueing if any of them is
        // null. A missing token falls back to an empty string instead.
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
    fun getDeveloperUsersAccounts(): Unit? {
        mApiService!!.getDeveloperUserAccounts(HashMap())
            .enqueue(object : Callback<BasicResponseModel<DeveloperUserAccountsResponseModel?>> {
                override fun onResponse(
                    call: Call<BasicResponseModel<DeveloperUserAccountsResponseModel?>>, response: Response<BasicResponseModel<DeveloperUserAccountsResponseModel?>>
                ) {
                    // Error.error(response) returning null is treated as success. That branch then
                    // unwraps body() with !!, so a successful response with no body throws inside
                    // the callback.
                    var error = Error.error(response)
                    if (error == null) {
                        // The cast fails if data is null, so the no-error branch depends on the
                        // server always filling data.
                        ssBus.post(GetDeveloperUserAccountsEvent(response.body()!!.data as DeveloperUserAccountsResponseModel))
                    } else {
                        // The error body is read as a string here and is not read again
                        // afterwards. The event carries error.toString() instead.
                        Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                        ssBus.post(GetDeveloperUserAccountsEvent(error.toString()))
                    }
                }

                override fun onFailure(call: Call<BasicResponseModel<DeveloperUserAccountsResponseModel?>>, t: Throwable) {
                    LogUtil.i("Failed:", "getDeveloperUsersAccounts", t)
                    val error = Error.error(t)
                    ssBus.post(GetDeveloperUserAccountsEvent(error.toString()))
                }
            })
        return Unit
    }

    /**
     * Unlike the bus-based overload above, this uses a safe call on the service. When the service
     * is null, nothing is enqueued and the callback is never invoked.
     */
    fun getDeveloperUserAccounts(params: HashMap<String, String>, iCallback: ICallback<DeveloperUserAccountsResponseModel>) {
        val listCall = mApiService?.getDeveloperUserAccounts(params)
        listCall?.enqueue(DeveloperUserAccountsCallback(iCallback))
    }

    fun getFloorPlans(propertyId: Int, includeAssets: String?, unitStatus: String?) {
        val map = HashMap<String, String>()
        // Blank or null filters are left out of the query entirely rather than sent as empty
        // values.
        if (!TextUtils.isEmpty(includeAssets)) {
            map["include_assets"] = includeAssets!!
        }
        if (!TextUtils.isEmpty(unitStatus)) {
            map["unit_status"] = unitStatus!!
        }
        mApiService!!.getFloorPlans(propertyId, map)
            .enqueue(object : Callback<BasicResponseModel<FloorPlanResponseModel?>> {
                override fun onResponse(
                    call: Call<BasicResponseModel<FloorPlanResponseModel?>>,
                    response: Response<BasicResponseModel<FloorPlanResponseModel?>>
                ) {
                    val error = Error.error(response)
                    if (error == null) {
                        // Subscribers receive floor plans as a GetUnitFiltersEvent rather than a
                        // floor-plan-specific event.
                        ssBus.post(GetUnitFiltersEvent(response.body()!!.data as FloorPlanResponseModel))
                    } else {
                        Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                        ssBus.post(GetUnitFiltersEvent(error.toString()))
                    }
                }

                override fun onFailure(
                    call: Call<BasicResponseModel<FloorPlanResponseModel?>>,
                    t: Throwable
                ) {
                    LogUtil.i("Failed:", "getFloorPlans", t)
                    val error = Error.error(t)
                    ssBus.post(GetUnitFiltersEvent(error.toString()))
                }
            })
    }

    fun get360FloorPlans(propertyId: String?) {
        // Throws before any request if propertyId is null.
        mApiService!!.get360FloorPlans(propertyId!!)
            .enqueue(object : Callback<BasicResponseModel<FloorPlanResponseModel?>?> {
                override fun onResponse(
                    call: Call<BasicResponseModel<FloorPlanResponseModel?>?>,
                    response: Response<BasicResponseModel<FloorPlanResponseModel?>?>
                ) {
                    val error = Error.error(response)
                    if (error == null) {
                        // Unlike the other handlers, data is passed through uncast, so the event
                        // may receive null on a success with empty data.
                        ssBus.post(
                            Get360FloorPlanResponseEvent(response.body()!!.data)
                        )
                    } else {
                        Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                        ssBus.post(Get360FloorPlanResponseEvent(error.toString()))
                    }
                }

                override fun onFailure(
                    call: Call<BasicResponseModel<FloorPlanResponseModel?>?>,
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
        // The token also goes as a query parameter. When no login is present it is sent as an
        // empty string rather than omitted.
        queryParams.put("api_token", LoginManager.getInstance()?.authModel?.apiToken ?: "")
        if (unitId != null) {
            // Added only when a unit is given, which narrows the contact details to that unit.
            queryParams.put("unitId", unitId.toString())
        }

        mApiService!!.getPropertyContactDetails(propertyId, queryParams)
            .enqueue(object : Callback<BasicResponseModel<ContactDetailModel?>?> {
                override fun onResponse(
                    call: Call<BasicResponseModel<ContactDetailModel?>?>,
                    response: Response<BasicResponseModel<ContactDetailModel?>?>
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
                    call: Call<BasicResponseModel<ContactDetailModel?>?>,
                    t: Throwable
                ) {
                    LogUtil.i("Failed:", "getPropertyContactDetails", t)
                    val error = Error.error(t)
                    ssBus.post(GetPropertyDetailContactResponseEvent(error.toString()))
                }
            })
        // Always returns true once the call is queued. The value says nothing about whether the
        // request succeeds.
        return true
    }

    fun getAgentBuyers(): Unit? {
        // The comma-separated string lists the related records to request alongside each buyer.
        mApiService!!.getAgentBuyers("individual,company,email_contact,phone1_contact").enqueue(object :
            Callback<BasicResponseModel<BKBuyersListModel?>?> {

            override fun onResponse(
                call: Call<BasicResponseModel<BKBuyersListModel?>?>,
                response: Response<BasicResponseModel<BKBuyersListModel?>?>
            ) {
                // This handler checks success and non-null data directly instead of using
                // Error.error. Every other outcome, including a 2xx response with null data, posts
                // the same fixed "Unexpected Error" message.
                if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {
                    ssBus.post(GetAgentBuyersEvent(response.body()!!.data as BKBuyersListModel))
                } else {
                    // On a successful response with empty data, errorBody() is null, so null is
                    // passed to the logout check.
                    Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                    ssBus.post(GetAgentBuyersEvent("Unexpected Error"))
                }
            }

            override fun onFailure(
                call: Call<BasicResponseModel<BKBuyersListModel?>?>,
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
        // Launches are requested with their units included.
        mApiService!!.getPropertyLaunches("units").enqueue(object : Callback<BasicResponseModel<com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel?>?> {
            override fun onResponse(
                call: Call<BasicResponseModel<com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel?>?>,
                response: Response<BasicResponseModel<com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel?>?>
            ) {
                // The same checks as getAgentBuyers apply here. Server error details are dropped
                // in favour of a fixed message.
                if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {
                    ssBus.post(GetPropertyLaunchesEvent(response.body()!!.data as com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel))
                } else {
                    Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                    ssBus.post(GetPropertyLaunchesEvent("Unexpected Error"))
                }
            }

            override fun onFailure(
                call: Call<BasicResponseModel<com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel?>?>,
                t: Throwable
            ) {
                LogUtil.i("Failed:", "getPropertyLaunches", t)
                val error = Error.error(t)
                ssBus.post(GetPropertyLaunchesEvent(error.toString()))
            }
        })
        return Unit
    }

    fun propertyLaunchById(
        launchId: String, iCallback: ICallback<PropertyLaunchDataResponseModel>
    ) = mApiService!!.getPropertyLaunchById(launchId).enqueue(defaultCallback("propertyLaunchById",iCallback))

    fun getPropertyLaunchHeapData(
        propertyId: Int?, callback: ICallback<PropertyLaunchDataResponseModel>
    ) = mApiService!!.getPropertyLaunchHeapData(propertyId).enqueue(defaultCallback("getPropertyLaunchHeapData",callback))

    fun updateBrokerAgency(propertyId: Int?, params: HashMap<String, String>, callback: ICallback<MeModel>) {
        mApiService!!.updateBrokerAgency(propertyId, params).enqueue(defaultCallback("updateBrokerAgency",callback))
    }

    fun getDeveloperPropertyList(callback: ICallback<PropertyResponseModel>) {
        mApiService!!.getDeveloperPropertyList().enqueue(defaultCallback("getDeveloperPropertyList",callback))
    }

    fun getDeveloperProperties(params: HashMap<String, String>, callback: ICallback<PropertyResponseModel>) {
        // This mutates the caller's map. The include key is overwritten on every call, and the map
        // keeps the key after the call returns.
        params.put("include", "property_discounts,property_questions")
        mApiService!!.getDeveloperProperties(params).enqueue(defaultCallback("getDeveloperProperties",callback))
    }

    fun getDeveloperUnitSalesData(propertyId: Int?, callback: ICallback<DeveloperUnitSalesDataResponseModel>) {
        val params = HashMap<String, String>()
        // A null propertyId is sent as an empty property_id rather than leaving the key out.
        params["property_id"] = propertyId?.toString() ?: ""
        mApiService!!.getDeveloperUnitSalesData(params).enqueue(defaultCallback("getDeveloperUnitSalesData",callback))
    }
}
