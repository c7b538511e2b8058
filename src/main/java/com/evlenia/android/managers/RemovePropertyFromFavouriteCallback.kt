/*
 * Reports the result of removing a property from favourites. A successful HTTP status returns the
 * propertyId given at construction instead of anything from the body, so the caller can tell which
 * removal finished. Otherwise the error body is checked for a logout case and the whole Response
 * goes to onFail.
 */
package com.evlenia.android.managers

import com.google.gson.JsonObject
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RemovePropertyFromFavouriteCallback(private val callback: IApiCallback, private val propertyId: Int) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            callback.onSuccess(propertyId)

        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            callback.onFail(response)
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        LogUtil.i("Failed: addPropertyToFavourite", t.message)
        callback.onFail(t.message)
    }
}
