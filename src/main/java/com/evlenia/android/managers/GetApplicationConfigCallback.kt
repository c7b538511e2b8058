/*
 * Receives the application configuration: a successful body with data is stored in the
 * ApplicationState singleton before the caller's IApiCallback gets onSuccess(null), and every
 * other outcome reports onFail with a message.
 */
package com.evlenia.android.managers

import com.evlenia.android.R
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.config.ConfigModel
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetApplicationConfigCallback(private val iApiCallback: IApiCallback) : Callback<BasicResponseModel<ConfigModel>> {

    override fun onResponse(call: Call<BasicResponseModel<ConfigModel>>, response: Response<BasicResponseModel<ConfigModel>>) {
        if (response.isSuccessful) {
            if (response.body() != null && response.body()!!.data != null) {
                // The model is stored before onSuccess fires because onSuccess carries null, so
                // ApplicationState is where this callback leaves the new config.
                ApplicationState.getInstance().configModel = response.body()!!.data
                iApiCallback.onSuccess(null)
            } else {
                Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                // A successful status without data is reported with a string resource, unlike the
                // fixed text used for an unsuccessful status.
                iApiCallback.onFail(EvleniaApplication.getsInstance().getString(R.string.config_error_msg))
            }
        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            iApiCallback.onFail("Response is not Successful!")
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<ConfigModel>>, t: Throwable) {
        iApiCallback.onFail(t.message)
        LogUtil.e("getApplicationConfig Error", t.message)
    }
}
