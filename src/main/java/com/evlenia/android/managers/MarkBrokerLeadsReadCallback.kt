/*
 * Relays the outcome of a Retrofit call to an optional IApiCallback. A successful HTTP status
 * passes the response's status message, not its body, to onSuccess. A transport failure passes the
 * throwable's message to onFail and is logged.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.util.LogUtil
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class MarkBrokerLeadsReadCallback(private val callback: IApiCallback?) : Callback<BasicResponseModel<String>> {
    override fun onResponse(call: Call<BasicResponseModel<String>>, response: Response<BasicResponseModel<String>>) {
        if (response.isSuccessful) {
            callback?.onSuccess(response.message())
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<String>>, t: Throwable) {
        callback?.onFail(t.message)
        LogUtil.e("markBrokerLeadsRead Error", t.message)
    }
}
