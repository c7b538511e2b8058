/*
 * Receives the Retrofit result of a buyer search and routes it one of two ways: to the ICallback
 * when one was given, otherwise as a GetBuyerSearchEvent posted on the manager's ssBus. Success
 * needs a 2xx status, a body and non-null data, and anything else is treated as an error.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.booking.searchbuyer.events.GetBuyerSearchEvent
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * callback may be null, and that choice alone decides in every branch whether results go to it or
 * to the bus.
 */
internal class BuyerSearchResultsCallback constructor(
    private val callback: ICallback<BKBuyerData>?,
    private val manager: RetrofitManager
) : Callback<BasicResponseModel<BKBuyerData>> {

    override fun onResponse(
        call: Call<BasicResponseModel<BKBuyerData>>,
        response: Response<BasicResponseModel<BKBuyerData>>
    ) {
        // A 200 response whose body has data = null fails this test and is handled as an error.
        if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {
            if (callback != null) {
                callback.onComplete(null, response)
            } else {
                manager.ssBus.post(GetBuyerSearchEvent(response.body()!!.data))
            }
        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            if (callback != null) {
                callback.onComplete(Error.error(response), null)
            } else {
                // Bus listeners get fixed text here, with no details from the response.
                manager.ssBus.post(GetBuyerSearchEvent("Unexpected Error"))
            }
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<BKBuyerData>>, t: Throwable) {
        LogUtil.i("Failed:", "getBuyerSearchResults", t)
        val error = Error.error(t)
        if (callback != null) {
            callback.onComplete(error, null)
        } else {
            manager.ssBus.post(GetBuyerSearchEvent(error.toString()))
        }
    }

}
