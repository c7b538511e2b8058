/*
 * Passes floor-plan data from a Retrofit call to a CallbackOnResponse, calling onSuccess when the
 * body holds data and onError with a string otherwise. The HTTP status is not checked, only the
 * presence of data.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.properties.models.FloorPlanResponseModel
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FloorPlansCallback internal constructor(private val callback: CallbackOnResponse<in FloorPlanResponseModel>) : Callback<BasicResponseModel<FloorPlanResponseModel>> {

    override fun onResponse(
        call: Call<BasicResponseModel<FloorPlanResponseModel>>,
        response: Response<BasicResponseModel<FloorPlanResponseModel>>
    ) {
        if (response.body()?.data != null) {
            callback.onSuccess(response.body()?.data!!)
        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            // After the logout check, the caller gets the HTTP status message, for example the
            // reason phrase of a 404.
            callback.onError(response.message())
        }
    }

    override fun onFailure(
        call: Call<BasicResponseModel<FloorPlanResponseModel>>,
        t: Throwable
    ) {
        LogUtil.i("Failed:", "getFloorPlans", t)
        val error = Error.error(t)
        // Network failures are logged first, then reported as the string form of the error built
        // from the throwable.
        callback.onError(error.toString())
    }


}
