/*
 * Turns the response to a recorded buyer enquiry into IApiCallback calls. When the call succeeds
 * with a body, the body's data goes to onSuccess, and that data may itself be null. For any other
 * response, Util first checks the error body for a logout case, then onFail(null) is reported.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.EnquiryResponseModel
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RecordBuyerEnquiryCallback(private val callback: IApiCallback?) : Callback<BasicResponseModel<EnquiryResponseModel>> {

    override fun onResponse(call: Call<BasicResponseModel<EnquiryResponseModel>>, response: Response<BasicResponseModel<EnquiryResponseModel>>) {
        // Both checks are needed because a 2xx status can still come with an empty body.
        if (response.isSuccessful && response.body() != null) {
            val data = response.body()!!.data
            callback!!.onSuccess(data)
            return

        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            callback!!.onFail(null)

        }
    }

    override fun onFailure(call: Call<BasicResponseModel<EnquiryResponseModel>>, t: Throwable) {
        LogUtil.i("Failed: recordBuyerEnquiry", t.message)
        callback!!.onFail(t.message)
    }
}
