/*
 * Delivers the booking overview to a CallbackOnResponse: when a body is present the buyers are
 * numbered and the data goes to onSuccess, otherwise the logout-alert check runs and a fixed error
 * message is reported. Transport failures are converted through Error.error.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetBookingOverviewCallback(private val callback: CallbackOnResponse<in BKBuyersListModel>) : Callback<BasicResponseModel<BKBuyersListModel>> {

    override fun onResponse(call: Call<BasicResponseModel<BKBuyersListModel>>, response: Response<BasicResponseModel<BKBuyersListModel>>) {
        // Only a null body counts as failure; the HTTP status is not checked, and data may still
        // be null when passed to onSuccess.
        if (response.body() != null) {
            // order is the 1-based list position: buyers [a, b, c] get 1, 2, 3.
            response.body()?.data?.buyers?.forEachIndexed { index, buyer ->
                buyer.order = index + 1
            }

            callback.onSuccess(response.body()!!.data)
        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            callback.onError("Unable to retrieve data from server. Please try again.")
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<BKBuyersListModel>>, t: Throwable) {
        LogUtil.i("Failed:", "getBuyersOverview", t)
        val error = Error.error(t)
        callback.onError(error.toString())
    }
}
