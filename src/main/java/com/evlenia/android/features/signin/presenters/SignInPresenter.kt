/*
 * Runs email and Facebook sign-in. A start method saves the caller's context and callback, shows a
 * progress dialog and asks RetrofitManager to begin. The flow then continues in two Otto
 * @Subscribe handlers, which Otto calls only while this presenter is registered on a bus. An auth
 * event either leads to a getMe request or ends the flow, and a me event ends it. Every step
 * shares mContext and mIApiCallback, and each start call replaces them, so a newer call takes over
 * the callback for events still pending.
 */
package com.evlenia.android.features.signin.presenters

import android.content.Context
import com.google.gson.JsonObject
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agent.interfaces.IAgentsDetailView
import com.evlenia.android.features.common.eventbus.GetAuthEvent
import com.evlenia.android.features.common.eventbus.GetMeResponseEvent
import com.evlenia.android.features.common.models.error.Error as CustomError
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.UserFavouriteProperties
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.squareup.otto.Subscribe
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Response

class SignInPresenter(private val mRetrofitManager: RetrofitManager) :
    AbstractPresenter<IAgentsDetailView>() {

    private var mEmail: String? = null
    private var mPassword: String? = null
    private var mContext: Context? = null
    private var mIApiCallback: IApiCallback? = null

    override fun init() {

    }

    /**
     * The event handlers hide the progress dialog shown here, not this callback, which only
     * records logged-in analytics as true or false.
     */
    fun getAuthFromApi(context: Context?, email: String?, password: String?, iApiCallback: IApiCallback?) {
        mEmail = email
        mPassword = password
        mContext = context
        mIApiCallback = iApiCallback
        ProgressDialogUtil.show(context)
        mRetrofitManager.getAuth(mEmail, mPassword, object : IApiCallback {
            override fun onSuccess(data: Any?) {
                // Fails if mContext was null or its application is not EvleniaApplication.
                val application: EvleniaApplication = mContext!!.applicationContext as EvleniaApplication
                application.analyticsIsUserLoggedIn(true)
            }

            override fun onFail(message: Any?) {
                val application: EvleniaApplication = mContext!!.applicationContext as EvleniaApplication
                application.analyticsIsUserLoggedIn(false)
            }
        })
    }

    /**
     * accessToken must be non-null or !! throws. The stored mIApiCallback is called only from the
     * event handlers below.
     */
    fun signUpViaFacebook(context: Context?, fbid: String?, accessToken: String?, iApiCallback: IApiCallback?) {
        mContext = context
        mIApiCallback = iApiCallback
        ProgressDialogUtil.show(context)
        mRetrofitManager.signUpByFacebook(fbid, accessToken!!, null)
    }

    @Subscribe
    fun onGetAuthEvent(event: GetAuthEvent) {
        // Goes on only after a clean sign-in: no error, a user model, and no 2FA, pending
        // activation or expired password. Any other case ends the flow here with onFail and the
        // event.
        if (!event.error && event.mUserModel != null && !event.is2faRequired && !event.isPendingActivation && !event.isPasswordExpired) {
            // A null apiToken is sent as an empty string.
            mRetrofitManager.getMe(event.mUserModel!!.apiToken ?: "", null)
        } else {
            ProgressDialogUtil.hide()
            if (event.errorMessage != null) Util.showToast(event.errorMessage)
            mIApiCallback?.onFail(event)
        }
    }

    @Subscribe
    fun onGetMeEvent(getMeResponseEvent: GetMeResponseEvent) {
        // Hidden first, so the dialog closes on both outcomes.
        ProgressDialogUtil.hide()
        if (!getMeResponseEvent.error && getMeResponseEvent.mUserModel != null) {
            // With no stored callback, a successful me event only hides the dialog.
            if (mIApiCallback != null) {
                // Favourites are requested here; the responses are not used by this presenter.
                RetrofitManager.getInstance()?.getFavouriteProperties(object : ICallback<JsonObject?> {
                    override fun onComplete(error: CustomError?, response: Response<BasicResponseModel<JsonObject?>?>?) {}
                })
                RetrofitManager.getInstance()?.getFavouriteUnits(object : ICallback<JsonObject?> {
                    override fun onComplete(error: CustomError?, response: Response<BasicResponseModel<JsonObject?>?>?) {}
                })
                // onSuccess below runs at once and does not wait for any of these favourites
                // requests.
                if (LoginManager.isLoginCredentialAvailable()) {
                    RetrofitManager.getInstance()?.getUserFavouriteProperties(object : ICallback<UserFavouriteProperties?> {
                        override fun onComplete(error: CustomError?, response: Response<BasicResponseModel<UserFavouriteProperties?>?>?) {
                        }
                    })
                }
                mIApiCallback?.onSuccess(getMeResponseEvent)
            }
        } else {
            Util.showToast(getMeResponseEvent.errorMessage)
            mIApiCallback?.onFail(getMeResponseEvent)
        }
    }

}
