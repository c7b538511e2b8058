/*
 * Retrofit callback for recording a shared link. Because callback is nullable, every report is
 * skipped when the caller passes none, but the logout check on an error body still runs.
 */
package com.evlenia.android.managers

import com.google.gson.JsonObject
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the recorded share link: its data to onSuccess; an error answer (after the logout check)
 * or a failed call to onFail. The callback is optional.
 */
internal class UpdateRecordSharedLinkCallback(private val callback: IApiCallback?) : Callback<BasicResponseModel<JsonObject>> {

    override fun onResponse(call: Call<BasicResponseModel<JsonObject>>, response: Response<BasicResponseModel<JsonObject>>) {
        if (response.isSuccessful) {
            // A 2xx reply with no body reaches onSuccess with null data.
            callback?.onSuccess(response.body()?.data)
        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            // Unlike the buyer and password callbacks, the error body is not parsed for a message;
            // only the HTTP status text is reported.
            callback?.onFail(response.message())
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<JsonObject>>, t: Throwable) {
        LogUtil.e("updateRecordSharedLink Error", t.message)
        callback?.onFail(t.message)
    }
}
