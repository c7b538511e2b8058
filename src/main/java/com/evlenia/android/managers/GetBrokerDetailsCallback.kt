/*
 * Checks the broker details response and reports through onComplete(error, response): the raw
 * response is passed only when its data holds a non-empty broker list. Empty or missing data
 * reports nulls after the logout-alert check, and transport failures pass an Error built from the
 * throwable.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.properties.models.BrokersResponseModel
import com.evlenia.android.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetBrokerDetailsCallback(private val callback: ICallback<BrokersResponseModel>): Callback<BasicResponseModel<BrokersResponseModel>> {

    override fun onResponse(call: Call<BasicResponseModel<BrokersResponseModel>>, response: Response<BasicResponseModel<BrokersResponseModel>>) {
        // With no body or no data, onComplete is called with null error and null response.
        if (response.body() != null && response.body()!!.data != null) {
            val brokerModelList = response.body()!!.data!!.brokerModelList!!
            if (brokerModelList.isNotEmpty()) {
                // The whole Response is handed on, so the brokers stay inside its body.
                callback.onComplete(null, response)
            } else {
                Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                // An empty list is reported the same way as a missing body.
                callback.onComplete(null, null)
            }
        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            callback.onComplete(null, null)
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<BrokersResponseModel>>, t: Throwable) {
        callback.onComplete(Error.error(t), null)
        t.printStackTrace()
    }
}
