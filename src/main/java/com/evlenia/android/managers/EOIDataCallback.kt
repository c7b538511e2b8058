/*
 * Receives EOI data from a Retrofit call and sends it either to an ICallback or, when none is
 * given, as a GetEoiDataEvent on the manager's ssBus. Any response with a body counts as success;
 * the status code and data field are not checked here. isOnlyLogoutAlert is only used as an option
 * for the logout check on the error path.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.booking.base.eventbus.GetEoiDataEvent
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EOIDataCallback constructor(
    private val iCallback: ICallback<EOIResponseModel>?,
    private val manager: RetrofitManager,
    private val isOnlyLogoutAlert: Boolean
) : Callback<BasicResponseModel<EOIResponseModel>> {

    override fun onResponse(call: Call<BasicResponseModel<EOIResponseModel>>, response: Response<BasicResponseModel<EOIResponseModel>>) {
        if (response.body() != null) {
            if (iCallback != null) {
                iCallback.onComplete(null, response)
            } else {
                manager.ssBus.post(GetEoiDataEvent(response.body()!!.data))
            }
        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string(), isOnlyLogoutAlert = isOnlyLogoutAlert)
            if (iCallback != null) {
                // The error pairs fixed text with the HTTP status code. For example, a 500 with no
                // body gives that text with 500.
                iCallback.onComplete(Error.error("Error Fetching EOI Data", response.code()), null)
            } else {
                manager.ssBus.post(GetEoiDataEvent("Error Fetching EOI Data"))
            }
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<EOIResponseModel>>, t: Throwable) {
        if (iCallback != null) {
            // Bus listeners get the same fixed text for network failures as for empty bodies, so
            // they cannot tell the two apart.
            iCallback.onComplete(Error.error(t), null)
        } else {
            manager.ssBus.post(GetEoiDataEvent("Error Fetching EOI Data"))
        }
    }

}
