/*
 * Listens to the push-registration request only to log it. Any response, whatever its HTTP status,
 * logs "Success", and only a transport failure logs "Fail". No result reaches a caller.
 */
package com.evlenia.android.managers

import android.util.Log
import com.evlenia.android.api.responses.BasicResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterPushNotificationCallback : Callback<BasicResponseModel<Any>> {
    override fun onFailure(call: Call<BasicResponseModel<Any>>, t: Throwable) {
        Log.i("registerPush", "Fail")
    }
    override fun onResponse(call: Call<BasicResponseModel<Any>>, response: Response<BasicResponseModel<Any>>) {
        Log.i("registerPush", "Success")
    }
}
