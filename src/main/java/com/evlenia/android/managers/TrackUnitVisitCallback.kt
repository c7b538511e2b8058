/*
 * Logging-only Retrofit callback keyed by an Int unit id. Every reply logs its status code, even
 * an error code. A failed call logs the throwable's message, and no caller is ever notified.
 */
package com.evlenia.android.managers

import com.google.gson.JsonObject
import com.evlenia.android.util.LogUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Records a visit to a unit in the user's history on the server; only the outcome is logged.
 */
internal class TrackUnitVisitCallback(private val unitId: Int) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        LogUtil.i("trackUnitVisit", "$unitId: ${response.code()}")
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        LogUtil.e("trackUnitVisit Error", "$unitId: ${t.message}")
    }
}
