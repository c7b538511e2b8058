/*
 * Retrofit callback for a social sign-up. On success it stores the credentials and user in
 * LoginManager, starts the session timer, posts a GetAuthEvent on the RetrofitManager bus, and
 * only then tells the optional iApiCallback. Every failure path instead posts a GetAuthEvent that
 * carries a message, and hands onFail an event rather than a string.
 */
package com.evlenia.android.managers

import android.text.TextUtils
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.eventbus.GetAuthEvent
import com.evlenia.android.features.common.models.MeModel
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles a sign-in through a social platform the way GetAuthCallback handles a login: a returned
 * user keeps the social credentials and the auth model, starts the session timer and is posted as a
 * GetAuthEvent; anything else posts the error.
 */
class SignUpBySocialCallback(private val socialId: String, private val socialType: Int, private val iApiCallback: IApiCallback?, private val retrofitManager: RetrofitManager) : Callback<BasicResponseModel<MeModel>> {

    override fun onResponse(call: Call<BasicResponseModel<MeModel>>, response: Response<BasicResponseModel<MeModel>>) {
        val authModel = response.body()?.data?.user
        if (response.isSuccessful && authModel != null) {
            // The credentials and authModel are set and the timer is started before the event is
            // posted, so bus listeners already see the logged-in state.
            LoginManager.getInstance()!!.saveSocialLoginCredentials(authModel.email, socialId, socialType)
            LoginManager.getInstance()!!.authModel = authModel
            LoginManager.startUserSessionTimer()
            retrofitManager.ssBus.post(GetAuthEvent(authModel))
            iApiCallback?.onSuccess(authModel)
        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            // An empty HTTP status message is replaced by a fixed text, so the posted event always
            // carries some message.
            val message = if (TextUtils.isEmpty(response.message())) "Unexpected error!" else response.message()
            retrofitManager.ssBus.post(GetAuthEvent(message))
            iApiCallback?.onFail(GetAuthEvent(message))
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<MeModel>>, t: Throwable) {
        // A network or conversion failure posts the throwable's message, which may be null.
        retrofitManager.ssBus.post(GetAuthEvent(t.message))
        LogUtil.e("signUpBySocial Error", t.message)
        iApiCallback?.onFail(GetAuthEvent(t.message))
    }
}
