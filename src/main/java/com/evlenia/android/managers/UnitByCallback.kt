/*
 * Delivers a unit-detail response to an ICallback through onComplete(error, response). A body with
 * non-null data passes the whole Retrofit Response with a null error. Any other response,
 * including HTTP errors, first checks the error body for a logout case and then passes two nulls.
 * A transport failure wraps the throwable with Error.error and prints its stack trace.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitDetailResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UnitByCallback(private val callback: ICallback<PropertyUnitDetailResponseModel>) : Callback<BasicResponseModel<PropertyUnitDetailResponseModel>> {
    override fun onResponse(call: Call<BasicResponseModel<PropertyUnitDetailResponseModel>>, response: Response<BasicResponseModel<PropertyUnitDetailResponseModel>>) {
        if (response.body() != null && response.body()!!.data != null) {
            callback.onComplete(null, response)

        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            callback.onComplete(null, null)
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<PropertyUnitDetailResponseModel>>, t: Throwable) {
        callback.onComplete(Error.error(t), null)
        t.printStackTrace()
    }
}
