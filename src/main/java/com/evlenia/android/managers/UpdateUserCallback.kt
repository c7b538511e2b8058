/*
 * Retrofit callback for a user update. It stores the returned user in LoginManager before it
 * passes the whole data object, not just the user, to onSuccess.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.MeModel
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the updated user in LoginManager and reports it to onSuccess; an error answer (after the
 * logout check) or a failed call goes to onFail.
 */
internal class UpdateUserCallback(private val callback: IApiCallback) : Callback<BasicResponseModel<MeModel>> {

    override fun onResponse(call: Call<BasicResponseModel<MeModel>>, response: Response<BasicResponseModel<MeModel>>) {
        val data = response.body()?.data
        // A 2xx reply without data counts as a failure and reaches onFail with the HTTP status
        // message.
        if (response.isSuccessful && data != null) {
            // Data with a null user still counts as success, and the stored userModel is left as
            // it was.
            data.user?.let { LoginManager.getInstance()!!.userModel = it }
            callback.onSuccess(data)
        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            callback.onFail(response.message())
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<MeModel>>, t: Throwable) {
        LogUtil.e("updateUser Error", t.message)
        callback.onFail(t.message)
    }
}
