/*
 * Base Retrofit callback that turns every outcome into one of two abstract calls. Subclasses then
 * handle only a successful response or a single Throwable carrying a readable message.
 */
package com.evlenia.android.managers

import com.evlenia.android.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a successful answer to onParseSuccessResponse; an error answer (after the logout check on
 * its body) and a failed call go to onParseFailureResponse.
 */
abstract class DefaultApiCallback<T> : Callback<T> {

    abstract fun onParseSuccessResponse(call: Call<T>, response: Response<T>)

    abstract fun onParseFailureResponse(call: Call<T>, t: Throwable)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            onParseSuccessResponse(call, response)
        } else {
            // An error body stream can be read only once, so it is kept as a string for both the
            // logout check and the message parse.
            val errorString = response.errorBody()?.string()
            Util.checkAndShowLogoutAlert(errorString)
            // A body that isn't JSON (an HTML error page) leaves the HTTP status message.
            val message = runCatching { RetrofitResponseParser().getErrorMessage(errorString) }.getOrNull()
            // A parse that throws, returns null or returns "" falls back to the status text. For
            // example, a 404 reply with an HTML body gives Exception("Not Found").
            onParseFailureResponse(call, Exception(if (message.isNullOrEmpty()) response.message() else message))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onParseFailureResponse(call, t)
    }
}
