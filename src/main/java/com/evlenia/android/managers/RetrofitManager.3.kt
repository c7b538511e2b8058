package com.evlenia.android.managers

import com.google.gson.JsonObject
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.api.services.IWebservices
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.agents.eoi.models.BKSaleSessionData
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.base.models.BKSaleBuyerResponseModel
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.common.models.MeModel
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailsUnitListingEvent
import com.evlenia.android.models.DeepLinkSelectionsModel
import com.evlenia.android.models.SaleSelectionPaymentDataModel
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitManager {
    val ssBus = SSBus.getInstance()

    private var mApiService: IWebservices? = null

    /**
     * Mutates the caller's queryMap in place, overwriting any offset, limit or send_total_count
     * already in it. Results are reported through ssBus events, not a callback.
     */
    fun getPropertyUnits(propertyId: Int, queryMap: MutableMap<String, String>, pageNumber: Int) {
        // A negative page number requests all units in one page
        if (pageNumber < 0) {
            queryMap["offset"] = "0"
            // The limit is Int.MAX_VALUE as text, so a single page returns every unit.
            queryMap["limit"] = "2147483647"
        } else {
            // Pages are 20 units wide and zero-based, so page 2 asks for offset 40, limit 20.
            queryMap["offset"] = (pageNumber * 20).toString()
            queryMap["limit"] = "20"
        }
        // Asks the server for the total count, which is passed on as data.count so listeners can
        // tell how many pages remain.
        queryMap["send_total_count"] = "true"
        mApiService!!.getPropertyUnits(propertyId, queryMap).enqueue(object : Callback<BasicResponseModel<PropertyUnitListingResponseModel>> {

            override fun onResponse(
                call: Call<BasicResponseModel<PropertyUnitListingResponseModel>>,
                response: Response<BasicResponseModel<PropertyUnitListingResponseModel>>
            ) {
                if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {
                    val data = response.body()!!.data!!
                    // Units are re-sorted by id on the client, so listeners see ascending ids
                    // whatever order the server returns. A null unit list stays null in the event.
                    val units = data.propertyUnits?.sortedBy { it.id }
                    ssBus.post(GetPropertyDetailsUnitListingEvent(units?.toMutableList(), data.count))
                    return
                }
                // This runs for an unsuccessful response and also for a successful one with an
                // empty body or null data. In both cases the error event is posted after the
                // logout check.
                Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                ssBus.post(GetPropertyDetailsUnitListingEvent("Property Units Response Data is null"))
            }

            override fun onFailure(call: Call<BasicResponseModel<PropertyUnitListingResponseModel>>, t: Throwable) {
                ssBus.post(GetPropertyDetailsUnitListingEvent(t.message))
                LogUtil.e("getPropertyUnits Error", t.message)
                t.printStackTrace()
            }
        })
    }

    /**
     * Same paging rules as the bus-based overload, but the result goes to callback through
     * defaultCallback, with "unitsList" as the description.
     */
    fun getPropertyUnits(propertyId: Int, queryMap: MutableMap<String, String>, pageNumber: Int, callback: ICallback<PropertyUnitListingResponseModel>) {
        // A negative page number requests all units in one page
        if (pageNumber < 0) {
            queryMap["offset"] = "0"
            queryMap["limit"] = "2147483647"
        } else {
            queryMap["offset"] = (pageNumber * 20).toString()
            queryMap["limit"] = "20"
        }
        queryMap["send_total_count"] = "true"
        mApiService!!.getPropertyUnits(propertyId, queryMap).enqueue(defaultCallback("unitsList", callback))
    }

    fun getPropertySingleUnit(
        propertyId: Int,
        unitId: String,
        queryMap: Map<String, String>?,
        callbackOnResponse: CallbackOnResponse<PropertyUnitModel>? = null
    ) {
        // A null queryMap is sent as an empty map.
        val map = queryMap ?: HashMap()
        mApiService!!.getPropertyUnitDetail(propertyId, unitId, map).enqueue(object : Callback<BasicResponseModel<PropertyUnitModel>> {

            override fun onResponse(call: Call<BasicResponseModel<PropertyUnitModel>>, response: Response<BasicResponseModel<PropertyUnitModel>>) {
                // A successful response with no body or no data also reports null, so null means
                // either failure or no data.
                if (response.isSuccessful) {
                    callbackOnResponse?.onResponse(response.body()?.data)
                } else {
                    Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                    callbackOnResponse?.onResponse(null)
                }
            }

            override fun onFailure(call: Call<BasicResponseModel<PropertyUnitModel>>, t: Throwable) {
                LogUtil.e("getPropertySingleUnit Error", t.message)
                callbackOnResponse?.onResponse(null)
            }
        })
    }

    fun addPropertyToFavourite(propertyId: Int, callback: IApiCallback) {
        // Without a logged-in token, an empty string is sent and the server decides how to answer.
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.addPropertyToFavourite(apiToken, propertyId).enqueue(object : Callback<JsonObject> {

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    callback.onSuccess(response.body())
                } else {
                    callback.onFailure(response.errorBody()?.string())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.onFailure(t.message)
            }
        })
    }

    fun removePropertyFromFavourite(propertyId: Int, callback: IApiCallback) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.removePropertyFromFavourite(apiToken, propertyId).enqueue(object : Callback<JsonObject> {

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    // Removal reports the property id rather than the response body, so the caller
                    // knows which item to drop.
                    callback.onSuccess(propertyId)
                } else {
                    callback.onFailure(response.errorBody()?.string())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.onFailure(t.message)
            }
        })
    }

    fun addPropertyUnitToFavourite(unitId: Int, callback: IApiCallback) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.addPropertyUnitToFavourite(apiToken, unitId).enqueue(object : Callback<JsonObject> {

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    callback.onSuccess(response.body())
                } else {
                    callback.onFailure(response.errorBody()?.string())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.onFailure(t.message)
            }
        })
    }

    fun removePropertyUnitFromFavourite(unitId: Int, callback: IApiCallback) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.removePropertyUnitFromFavourite(apiToken, unitId).enqueue(object : Callback<JsonObject> {

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    // Reports the unit id, as in removePropertyFromFavourite.
                    callback.onSuccess(unitId)
                } else {
                    callback.onFailure(response.errorBody()?.string())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.onFailure(t.message)
            }
        })
    }

    /**
     * Adapts a Retrofit callback to ICallback. A successful response with no data becomes onError
     * with "<description> Response Data is null". An error body reporting a 401 logs the user out
     * and skips the callback. Any other error goes to onError unless isOnlyLogoutAlert is set, in
     * which case the caller hears nothing.
     */
    private fun <T> defaultCallback(description: String, callback: ICallback<T>, isOnlyLogoutAlert: Boolean = false): Callback<BasicResponseModel<T>> {
        return object : Callback<BasicResponseModel<T>> {

            override fun onResponse(call: Call<BasicResponseModel<T>>, response: Response<BasicResponseModel<T>>) {
                when {
                    response.isSuccessful -> {
                        response.body()?.data?.let {
                            callback.onSuccess(it)
                        } ?: run {
                            callback.onError(BasicResponseModel(message = "$description Response Data is null"))
                        }
                    }
                    else -> {
                        // When the error body is null, no branch runs, so the caller receives
                        // neither onSuccess nor onError for this response.
                        response.errorBody()?.string()?.let {
                            if (Util.isStatusCode401(it)) {
                                Util.logoutUser()
                            } else {
                                if (!isOnlyLogoutAlert) {
                                    callback.onError(Util.getApiErrorMessage(it))
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Transport failures always reach callback.onFailure, even with isOnlyLogoutAlert set;
             * that flag only silences HTTP error bodies.
             */
            override fun onFailure(call: Call<BasicResponseModel<T>>, t: Throwable) {
                LogUtil.e("$description Error", t.message)
                callback.onFailure(t)
            }
        }
    }



    fun requestCurrentUser2fa(callback: ICallback<JsonObject>) {
        mApiService!!.requestCurrentUser2fa().enqueue(defaultCallback("requestCurrentUser2fa", callback))
    }

    fun requestBuyerAccess(buyerId: Int, method: String?, callback: ICallback<BKBuyerData>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        // method must not be null; a null here throws before any request is made.
        mApiService!!.requestBuyerAccess(
            apiToken,
            buyerId,
            method!!,
            LoginManager.getDeviceId()
        ).enqueue(defaultCallback("requestBuyerAccess", callback))
    }

    fun verifyBuyer2fa(code: String, callback: ICallback<JsonObject>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.verifyBuyer2fa(
            code,
            apiToken,
            LoginManager.getDeviceId()
        ).enqueue(defaultCallback("verifyBuyer2fa", callback))
    }

    fun verifyCurrentUser2fa(code: String?, type: Int, callback: ICallback<JsonObject>) {
        val email = LoginManager.getInstance()?.userModel?.email ?: ""
        // code must not be null. The email comes from the current user model and is empty when no
        // user is loaded.
        mApiService!!.verifyCurrentUser2fa(code!!, type, email).enqueue(defaultCallback("verifyCurrentUser2fa", callback))
    }

    fun verifySignIn2fa(code: String, type: Int, callback: ICallback<MeModel>) {
        // Uses the saved username instead of the current user model, because at sign-in no user
        // model exists yet.
        val email = LoginManager.getSavedUsername()
        mApiService!!.verifySignIn2fa(code, type, email).enqueue(defaultCallback("verifyCurrentUser2fa", callback))
    }

    fun verifySaleSession2fa(code: String?, type: Int, unitId: Int, eoiId: Int, callback: ICallback<OpenSaleSessionResponse>, isOnlyLogoutAlert: Boolean) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        val email = LoginManager.getInstance()?.userModel?.email ?: ""
        // code must not be null. isOnlyLogoutAlert is passed through so callers can suppress the
        // HTTP error callback while still getting logged out on a 401.
        mApiService!!.verifySale2fa(apiToken, email, code!!, type, unitId, eoiId).enqueue(defaultCallback("verifySaleSession2fa", callback, isOnlyLogoutAlert))
    }

    fun openSaleSession(params: HashMap<String, String>, callback: ICallback<OpenSaleSessionResponse>, isOnlyLogoutAlert: Boolean) {
        mApiService!!.openSaleSession(params).enqueue(defaultCallback("openSaleSession", callback, isOnlyLogoutAlert))
    }

    /**
     * Sends no token or device id, unlike the close and refresh calls.
     */
    fun pingSaleSession(unitId: Int, callback: ICallback<JsonObject>, isOnlyLogoutAlert: Boolean = false) {
        mApiService!!.bookingSessionPing(
            unitId
        ).enqueue(defaultCallback("bookingSessionPing", callback, isOnlyLogoutAlert))
    }

    fun closeSaleSession(unitId: Int, callback: ICallback<JsonObject>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.bookingSessionClose(
            apiToken,
            unitId,
            LoginManager.getDeviceId()
        ).enqueue(defaultCallback("closeSaleSession", callback))
    }

    fun refreshSaleSession(unitId: Int, callback: ICallback<BKSaleSessionData>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.bookingSessionRefresh(
            apiToken,
            unitId,
            LoginManager.getDeviceId()
        ).enqueue(defaultCallback("refreshSaleSession", callback))
    }

    fun resetSaleSession(unitId: Int, eoiId: Int, callback: ICallback<JsonObject>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.bookingSessionReset(
            apiToken,
            unitId,
            eoiId
        ).enqueue(defaultCallback("resetSaleSession", callback))
    }

    fun refreshSaleModel(saleId: Int, callback: ICallback<OpenSaleSessionResponse>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        mApiService!!.refreshSale(
            saleId,
            apiToken
        ).enqueue(defaultCallback("refreshSaleModel", callback))
    }

    fun getSaleSelections(saleId: Int?, params: HashMap<String, String>, callback: ICallback<DeepLinkSelectionsModel>) {
        mApiService!!.getSaleSelections(
            saleId,
            params
        ).enqueue(defaultCallback("getSaleSelections", callback))
    }

    fun postSaleSelections(saleId: Int, params: HashMap<String, Any>, callback: ICallback<DeepLinkSelectionsModel>) {
        val apiToken = LoginManager.getInstance()?.authModel?.apiToken ?: ""
        // Adds the token and device id to the caller's params map, so they stay in that map after
        // the call.
        params["api_token"] = apiToken
        params["device_uuid"] = LoginManager.getDeviceId()
        mApiService!!.postSaleSelections(
            saleId,
            params
        ).enqueue(defaultCallback("postSaleSelections", callback))
    }

    fun deleteSaleSelections(saleId: Int, callback: ICallback<JsonObject>) {
        mApiService!!.deleteSaleSelections(
            saleId
        ).enqueue(defaultCallback("deleteSaleSelections", callback))
    }

    fun sendSelectionsEmail(saleId: Int?, callback: ICallback<JsonObject>) {
        mApiService!!.sendSelectionsEmail(
            saleId
        ).enqueue(defaultCallback("sendSelectionsEmail", callback))
    }

    fun getSelectionPaymentData(
        saleId: Int?,
        params: HashMap<String, String>,
        callback: ICallback<SaleSelectionPaymentDataModel>,
        isOnlyLogoutAlert: Boolean = false
    ) {
        // Overwrites any include value the caller set, and changes the passed map.
        params["include"] = "instruments"
        mApiService!!.getSelectionPaymentData(
            saleId,
            params
        ).enqueue(defaultCallback("getSelectionPaymentData", callback, isOnlyLogoutAlert))
    }

    fun updateSaleBuyerContact(saleId: Int?, saleBuyerId: Int?, params: HashMap<String, String>, callback: ICallback<BKSaleBuyerResponseModel>) {
        mApiService!!.updateSaleBuyerContact(
            saleId,
            saleBuyerId,
            params
        ).enqueue(defaultCallback("updateSaleBuyerContact", callback))
    }

}
