/*
 * Retrofit callback for the language list. Data from a 2xx answer is stored in ApplicationState
 * before iApiCallback hears of it, so a listener that reads the state on success finds it filled.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.LanguageListResponseModel
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the downloaded language data in ApplicationState and reports the outcome through
 * iApiCallback; each path calls exactly one of onSuccess or onFail.
 */
class LanguageDataCallback(private val iApiCallback: IApiCallback) : Callback<BasicResponseModel<LanguageListResponseModel>> {

    override fun onResponse(call: Call<BasicResponseModel<LanguageListResponseModel>>, response: Response<BasicResponseModel<LanguageListResponseModel>>) {
        val data = response.body()?.data
        // A 2xx reply whose body or data is null counts as a failure and reaches onFail with the
        // HTTP status message.
        if (response.isSuccessful && data != null) {
            ApplicationState.getInstance().languageListResponseModel = data
            iApiCallback.onSuccess(data)
        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            iApiCallback.onFail(response.message())
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<LanguageListResponseModel>>, t: Throwable) {
        // The throwable's message may be null and is passed on as it is.
        iApiCallback.onFail(t.message)
        LogUtil.e("getLanguageData Error", t.message)
    }
}
