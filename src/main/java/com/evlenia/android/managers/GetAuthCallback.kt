/*
 * Turns a login response into a GetAuthEvent posted on the retrofit manager's bus, and reports the
 * same outcome to the optional IApiCallback. A returned user is a full login: credentials are
 * saved, the user is set on LoginManager and the session timer starts. Sub-codes in the body, or
 * sub_code parsed from an error body, select the two-factor, pending-activation and
 * expired-password cases, which report onSuccess with a flagged event. Any other response reports
 * a failure event, after the logout-alert check except for HTML error pages.
 */
package com.evlenia.android.managers

import android.text.TextUtils
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.eventbus.GetAuthEvent
import com.evlenia.android.features.common.models.MeModel
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * username and password are used only to be saved on full login, two-factor and pending
 * activation; the expired-password branches never save them.
 */
class GetAuthCallback(private val username: String, private val password: String, private val retrofitManager: RetrofitManager, private val iApiCallback: IApiCallback?) : Callback<BasicResponseModel<MeModel>> {

    override fun onResponse(call: Call<BasicResponseModel<MeModel>>, response: Response<BasicResponseModel<MeModel>>) {
        if (response.isSuccessful) {
            val authModel = response.body()?.data?.user
            if (authModel != null) {
                LoginManager.getInstance()!!.saveLoginCredentials(username, password)
                LoginManager.getInstance()!!.authModel = authModel
                LoginManager.startUserSessionTimer()
                retrofitManager.ssBus.post(GetAuthEvent(authModel))
                iApiCallback?.onSuccess(authModel)

            } else if (response.body() != null && ((response.body()!!.subCode != null && response.body()!!.subCode == 1) || (response.body()!!.subCode != null && response.body()!!.subCode == 2)) && response.body()!!.data!!.prefix2fa != null) {
                // Reached when the body has sub-code 1 or 2 and data holds a 2fa prefix; the
                // prefix is put on the event for the second step.
                LoginManager.getInstance()!!.saveLoginCredentials(username, password)
                val event = GetAuthEvent()
                event.is2faRequired = true
                event.prefix_2fa = response.body()?.data?.prefix2fa
                retrofitManager.ssBus.post(event)
                iApiCallback?.onSuccess(event)

            } else if (response.body() != null && response.body()!!.subCode != null && response.body()!!.subCode == 401010 && response.body()!!.message != null) {
                // Sub-code 401010 with a message marks an account awaiting activation; the
                // server's message becomes the event text.
                LoginManager.getInstance()!!.saveLoginCredentials(username, password)
                val event = GetAuthEvent()
                event.isPendingActivation = true
                event.pendingActivationMsg = response.body()?.message
                retrofitManager.ssBus.post(event)
                iApiCallback?.onSuccess(event)

            } else if (response.body() != null && response.body()!!.subCode != null && response.body()!!.subCode == 401015) {
                // For sub-code 401015 the forget-password token travels in the prefix_2fa field,
                // so receivers find it there when isPasswordExpired is set.
                val event = GetAuthEvent()
                event.isPasswordExpired = true
                event.prefix_2fa = response.body()?.data?.forgetPasswordToken
                retrofitManager.ssBus.post(event)
                iApiCallback?.onSuccess(event)
            } else {
                Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                // The same failure text, response.message() or a fixed fallback when it is empty,
                // goes both to the bus and to onFail.
                retrofitManager.ssBus.post(GetAuthEvent(if (TextUtils.isEmpty(response.message())) "Unexpected error!" else response.message()))
                iApiCallback?.onFail(GetAuthEvent(if (TextUtils.isEmpty(response.message())) "Unexpected error!" else response.message()))
            }
        } else {
            // The error body can be read only once, so it is kept in errorMessage and reused for
            // parsing and the logout check.
            val errorMessage = response.errorBody()?.string() ?: ""
            // An HTML error page is not parsed; it ends in the generic failure without the
            // logout-alert check.
            if (errorMessage.startsWith("<html>")) {
                retrofitManager.ssBus.post(GetAuthEvent(if (TextUtils.isEmpty(response.message())) "Unexpected error!" else response.message()))
                iApiCallback?.onFail(GetAuthEvent(if (TextUtils.isEmpty(response.message())) "Unexpected error!" else response.message()))
            } else {
                // A non-HTML body that is not valid JSON, including an empty one, is read as an
                // empty object and so ends in the generic failure.
                val jsonObject = try { JSONObject(errorMessage) } catch (e: JSONException) { JSONObject() }
                // sub_code is compared as a string, and optString converts a JSON number 401010 to
                // "401010", so both forms match.
                if (jsonObject.optString("sub_code", "") == "401010") {
                    LoginManager.getInstance()!!.saveLoginCredentials(username, password)
                    val event = GetAuthEvent()
                    event.isPendingActivation = true
                    event.pendingActivationMsg = jsonObject.optString("message", "")
                    retrofitManager.ssBus.post(event)
                    iApiCallback?.onSuccess(event)

                } else if (jsonObject.optString("sub_code", "") == "401015") {
                    val event = GetAuthEvent()
                    event.isPasswordExpired = true
                    val dataObj = jsonObject.optJSONObject("data")
                    // With no data object the token is null rather than empty.
                    event.prefix_2fa = dataObj?.optString("forget_password_token", "")
                    retrofitManager.ssBus.post(event)
                    iApiCallback?.onSuccess(event)
                } else {
                    Util.checkAndShowLogoutAlert(errorMessage)
                    retrofitManager.ssBus.post(GetAuthEvent(if (TextUtils.isEmpty(response.message())) "Unexpected error!" else response.message()))
                    iApiCallback?.onFail(GetAuthEvent(if (TextUtils.isEmpty(response.message())) "Unexpected error!" else response.message()))
                }
            }
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<MeModel>>, t: Throwable) {
        retrofitManager.ssBus.post(GetAuthEvent(t.message))
        LogUtil.e("getAllAgents Error", t.message)
        iApiCallback?.onFail(GetAuthEvent(t.message))
    }
}
