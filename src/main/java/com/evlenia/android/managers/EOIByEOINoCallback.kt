/*
 * Delivers the result of an EOI lookup by EOI number to an ICallback, with one onComplete call for
 * each outcome. Success needs a 2xx status, a body and non-null data. In that case the error slot
 * is null and the full response is passed.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EOIByEOINoCallback constructor(
    private val callback: ICallback<EOIListResponseModel>
) : Callback<BasicResponseModel<EOIListResponseModel>> {

    override fun onResponse(
        call: Call<BasicResponseModel<EOIListResponseModel>>,
        response: Response<BasicResponseModel<EOIListResponseModel>>
    ) {
        if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {
            callback.onComplete(null, response)
        } else {
            // Every other response goes through the logout check first, then reaches the caller
            // with a null response and an error built from it.
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            callback.onComplete(Error.error(response), null)
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<EOIListResponseModel>>, t: Throwable) {
        LogUtil.i("Failed:", "getPropertyLaunches", t)
        val error = Error.error(t)
        callback.onComplete(error, null)
    }

}
