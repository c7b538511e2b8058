/*
 * Routes the result of an EOI list request to an ICallback when one is given, otherwise as a
 * GetEoiEvent on the manager's ssBus. Success needs a 2xx status, a body and non-null data, and
 * only then does the list reach either receiver.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.GetEoiEvent
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EOIsCallback constructor(
    private val callback: ICallback<EOIListResponseModel>?,
    private val manager: RetrofitManager
) : Callback<BasicResponseModel<EOIListResponseModel>> {

    override fun onResponse(
        call: Call<BasicResponseModel<EOIListResponseModel>>,
        response: Response<BasicResponseModel<EOIListResponseModel>>
    ) {
        if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {
            if (callback != null) {
                callback.onComplete(null, response)
            } else {
                manager.ssBus.post(GetEoiEvent(response.body()!!.data))
            }
        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            if (callback != null) {
                callback.onComplete(Error.error(response), null)
            } else {
                // Bus listeners get no message for a bad response. The cast types the null as
                // String?, which fixes which GetEoiEvent constructor this call resolves to.
                manager.ssBus.post(GetEoiEvent(null as String?))
            }
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<EOIListResponseModel>>, t: Throwable) {
        LogUtil.i("Failed:", "getPropertyLaunches", t)
        val error = Error.error(t)
        if (callback != null) {
            callback.onComplete(error, null)
        } else {
            // For network failures the bus gets the error's string form instead, unlike the null
            // sent for a bad response.
            manager.ssBus.post(GetEoiEvent(error.toString()))

        }
    }

}
