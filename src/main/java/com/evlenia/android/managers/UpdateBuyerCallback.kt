/*
 * Retrofit callback for the buyer update. It forwards the raw JsonObject body on any 2xx status,
 * even when that body is null.
 */
package com.evlenia.android.managers

import com.google.gson.JsonObject
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the buyer update: the body of a 2xx reply to onSuccess, the server's error message (after
 * the logout check) or the failure's message to onFail.
 */
internal class UpdateBuyerCallback(private val callback: IApiCallback) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            callback.onSuccess(response.body())
        } else {
            // Kept in a string because the error body stream can be consumed only once.
            val errorString = response.errorBody()?.string()
            Util.checkAndShowLogoutAlert(errorString)
            // If parsing throws or returns null, the HTTP status message is sent instead. An empty
            // parsed message is passed on unchanged, since only null triggers the fallback.
            callback.onFail(runCatching { RetrofitResponseParser().getErrorMessage(errorString) }.getOrNull() ?: response.message())
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        LogUtil.e("updateBuyer Error", t.message)
        callback.onFail(t.message)
    }
}
