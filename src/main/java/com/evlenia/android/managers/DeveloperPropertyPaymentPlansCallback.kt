/*
 * Passes payment-plan data from a Retrofit call to a CallbackOnResponse, calling onSuccess when
 * there is data and onError for any other outcome. Only the presence of data is checked, not the
 * HTTP status, so a response with data counts as success whatever its code.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.models.PropertyPaymentPlansResponseModel
import com.evlenia.android.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeveloperPropertyPaymentPlansCallback internal constructor(private val callback: CallbackOnResponse<in PropertyPaymentPlansResponseModel>) : Callback<BasicResponseModel<PropertyPaymentPlansResponseModel>> {

    override fun onResponse(
        call: Call<BasicResponseModel<PropertyPaymentPlansResponseModel>>,
        response: Response<BasicResponseModel<PropertyPaymentPlansResponseModel>>
    ) {
        if (response.body()?.data != null) {
            callback.onSuccess(response.body()!!.data!!)
        } else {
            // Before onError runs, any error body text goes to the logout check, and onError then
            // gets the HTTP status message.
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            callback.onError(response.message())
        }
    }

    override fun onFailure(
        call: Call<BasicResponseModel<PropertyPaymentPlansResponseModel>>,
        t: Throwable
    ) {
        // A throwable without a message is reported with the generic error text.
        callback.onError(Error.error(t).toString())

    }
}
