/*
 * Passes the response to a sent invite to an optional IApiCallback. Both outcomes pass the HTTP
 * status message, so success and error differ only in which method is called. A transport failure
 * passes the throwable's message and is logged even when there is no callback.
 */
package com.evlenia.android.managers

import com.google.gson.JsonObject
import com.evlenia.android.util.LogUtil
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SendInviteCallback(private val iApiCallback: IApiCallback?) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // Nothing is reported when no callback was supplied.
        if (iApiCallback != null && response.isSuccessful) {
            iApiCallback.onSuccess(response.message())
        } else if (iApiCallback != null) {
            iApiCallback.onFail(response.message())
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        if (iApiCallback != null) {
            iApiCallback.onFail(t.message)

        }
        LogUtil.e("sendInvite Error", t.message)
    }
}
