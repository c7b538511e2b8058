/*
 * Runs the email and password sign-in dialog and passes its inputs to
 * SignInPresenter.getAuthFromApi. On success it posts UpdateLeftMenuEvent, closes and loads agent
 * properties. It then registers the Firebase messaging token with the server and notifies the
 * caller. On failure, flags on a GetAuthEvent pick a follow-up: the two-factor dialog, a
 * pending-activation prompt that can resend the activation email, or an expired-password dialog
 * whose callback fills in the new password and retries. The forgot-password and register links
 * open their own dialogs and dismiss this one.
 */
package com.evlenia.android.features.signin.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.eventbus.GetAuthEvent
import com.evlenia.android.features.common.eventbus.UpdateLeftMenuEvent
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.signin.presenters.SignInPresenter
import com.evlenia.android.managers.ILoginManager
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.PreferencesManager
import com.evlenia.android.managers.PushNotificationManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods.isValidEmail
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.utils.ConnectivityUtils
import retrofit2.Response

class SignInDialog : Dialog, ILoginManager {

    private val mContext: Context
    /**
     * Gets onSuccess(null) after a completed login and onFail(null) for failures the GetAuthEvent
     * checks don't handle. It is null with the one-argument constructor.
     */
    private var mIApiCallback: IApiCallback? = null

    private var mSignInPresenter: SignInPresenter? = null

    private var ivCross: ImageView? = null
    private var etEmail: EditText? = null
    private var etPassword: EditText? = null
    private var btnSignin: Button? = null
    private var ivFbButton: ImageView? = null
    private var tvForgotPassword: TextView? = null
    private var tvRegister: TextView? = null
    private val application: EvleniaApplication

    constructor(context: Context) : super(context) {
        mContext = context
        this.application = context.applicationContext as EvleniaApplication
    }

    constructor(context: Context, iApiCallback: IApiCallback?) : super(context) {
        mContext = context
        mIApiCallback = iApiCallback
        this.application = context.applicationContext as EvleniaApplication
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.layout_signin_screen)
        setCanceledOnTouchOutside(false)

        // Built on each onCreate. The non-null assertion throws if RetrofitManager.getInstance()
        // returns null.
        mSignInPresenter = SignInPresenter(RetrofitManager.getInstance()!!)
        mSignInPresenter?.attachView(null)

        ivCross = findViewById(R.id.ivCross)
        etEmail = findViewById(R.id.etEmail)
        etPassword = findViewById(R.id.etPassword)
        btnSignin = findViewById(R.id.btnSignin)
        ivFbButton = findViewById(R.id.ivFbButton)
        tvForgotPassword = findViewById(R.id.tvForgotPassword)
        tvRegister = findViewById(R.id.tvRegister)

        // This close path clears PushNotificationManager data, whereas the two-factor dialog's
        // close button clears shared preferences.
        ivCross!!.setOnClickListener {
            PushNotificationManager.clearData()
            dismiss()
        }

        tvForgotPassword!!.setOnClickListener {
            ForgotPasswordDialog(it.context).show()
            dismiss()
        }

        tvRegister!!.setOnClickListener {
            RegistrationTypeSelection(context).show()
            dismiss()
        }


        btnSignin!!.setOnClickListener {
            // The analytics event is logged before validation, so it is recorded even when
            // performLogin rejects the input.
            provideAnalyticData(application, "HM_PG_LOGIN_USER")
            performLogin()
        }
        ivFbButton!!.setOnClickListener {
            performFbLogin()
        }
        // Login fires on the IME Go action or on Enter key-down only, which avoids a second call
        // on key-up. Returning false leaves the event unconsumed.
        etPassword?.setOnEditorActionListener { view, action, keyEvent ->
            if (action == EditorInfo.IME_ACTION_GO || keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                performLogin()
            }
            false
        }

    }

    /**
     * Checks run in a fixed order: empty email, email format, empty password, network. The first
     * failure shows its alert and stops. Only the empty-email case moves focus.
     */
    private fun performLogin() {
        if (TextUtils.isEmpty(etEmail?.text)) {
            etEmail?.requestFocus()
            Util.showAlertMessage(
                context, context.getString(R.string.error),
                context.getString(R.string.please_provide_all_required_information)
            )
            return
        }
        if (!etEmail?.text.toString().isValidEmail()) {
            Util.showAlertMessage(
                context, context.getString(R.string.error),
                context.getString(R.string.please_enter_valid_email_address)
            )
            return
        }
        if (TextUtils.isEmpty(etPassword?.text)) {
            Util.showAlertMessage(
                context, context.getString(R.string.error),
                context.getString(R.string.please_provide_all_required_information)
            )
            return
        }
        if (!ConnectivityUtils.isNetworkAvailable(context)) {
            Util.showAlertMessage(
                context, context.getString(R.string.no_internet_title),
                context.getString(R.string.no_internet_msg)
            )
            return
        }
        // The non-null assertion relies on onCreate having created the presenter before any click
        // or editor action can reach here.
        mSignInPresenter!!.getAuthFromApi(
            mContext,
            etEmail?.text.toString(), etPassword?.text.toString(),
            object : IApiCallback {
                // Dismisses before starting agent-property loading and push registration. The
                // caller is notified last, with a null payload.
                override fun onSuccess(obj: Any?) {
                    SSBus.getInstance().post(UpdateLeftMenuEvent())
                    dismiss()
                    LoginManager.getAgentProperties(null)
                    registerPushNotification()
                    mIApiCallback?.onSuccess(null)
                }

                override fun onFail(obj: Any?) {
                    // Flags are tested in order: 2FA, then pending activation, then expired
                    // password, so an event with several flags takes the first match. In these
                    // three branches this dialog stays open underneath.
                    if (obj is GetAuthEvent && obj.is2faRequired) {
                        SignIn2faVerificationDialog(
                            context,
                            obj.prefix_2fa, signIn2faVerificationCallback
                        ).show()
                    } else if (obj is GetAuthEvent && obj.isPendingActivation) {
                        // The positive button resends the activation email. The negative button
                        // only clears shared preferences and leaves this dialog open.
                        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context,
                            context.getString(R.string.error),
                            obj.pendingActivationMsg,
                            { dialog, i -> resendActivationEmail() },
                            { dialog, i -> PreferencesManager.clearSharedPreference() },
                            R.string.text_resend_email, R.string.cancel)

                    } else if (obj is GetAuthEvent && obj.isPasswordExpired) {
                        // The event's prefix_2fa value is handed to the expired-password dialog
                        // along with the retry callback below.
                        UpdateLoginExpiredPasswordDialog(
                            context,
                            obj.prefix_2fa, updateLoginExpiredPasswordCallback
                        ).show()
                    } else
                        mIApiCallback?.onFail(null)
                }

            })
    }

    /**
     * The progress dialog is hidden on every outcome. The dialog is dismissed only for a
     * successful HTTP response, and a failure shows no message.
     */
    private fun resendActivationEmail() {
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.resendActivationEmail(object : ICallback<JsonObject>{
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<JsonObject>?>?
            ) {
                ProgressDialogUtil.hide()
                if (response?.isSuccessful == true) {
                    PreferencesManager.clearSharedPreference()
                    dismiss()
                }
            }

        })
    }

    private fun performFbLogin() {

    }

    /**
     * Forwards the event name to the application's analyticsLog with a null second argument.
     */
    override fun provideAnalyticData(application: EvleniaApplication, loginAnalytics: String) {
        application.analyticsLog(loginAnalytics, null)
    }

    /**
     * Token retrieval is asynchronous. A failed task is only logged. A non-null token is first
     * kept in LoginManager.fireBaseToken, then sent to the server.
     */
    private fun registerPushNotification() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.i(
                        "registerPushNotificatio",
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                    return@OnCompleteListener
                }
                val token = task.result
                if (token != null) {
                    LoginManager.fireBaseToken = token
                    RetrofitManager.getInstance()!!.registerPushNotification(token)
                }
            })
    }

    /**
     * Both methods have empty bodies. After two-factor success, the rest of the app learns of the
     * login from the GetAuthEvent and LoginManager update made by SignIn2faVerificationDialog.
     */
    val signIn2faVerificationCallback: IApiCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {

        }

        override fun onFail(obj: Any?) {

        }
    }

    /**
     * A String result is taken as the new password. It is put in the password field and
     * performLogin runs again with the full validation chain. Other results are ignored.
     */
    val updateLoginExpiredPasswordCallback: IApiCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            if(obj is String){
                etPassword?.setText(obj)
                performLogin()
            }
        }

        override fun onFail(obj: Any?) {

        }
    }
}
