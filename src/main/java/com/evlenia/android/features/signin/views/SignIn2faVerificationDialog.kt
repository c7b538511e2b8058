/*
 * Shows a dialog that collects a two-factor sign-in code and sends it to the server through
 * RetrofitManager.verifySignIn2fa. The code sent is the typed value, with the prefix shown in
 * tvCodePrefix put in front of it unless that prefix is the "----" placeholder. When the response
 * carries a user, the user is stored in LoginManager. The caller's IApiCallback is then told, a
 * GetAuthEvent is posted on SSBus and the dialog closes. Closing through the toolbar's cross
 * button clears PreferencesManager's shared preferences first.
 */
package com.evlenia.android.features.signin.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.DialogLogin2faVerificationBinding
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.eventbus.GetAuthEvent
import com.evlenia.android.features.common.models.MeModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.PreferencesManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Response

class SignIn2faVerificationDialog : Dialog {

    private val mContext: Context
    private var mIApiCallback: IApiCallback? = null
    /**
     * Stays null when the one-argument constructor is used, in which case the layout's own prefix
     * text is kept.
     */
    private var mPrefix2fa: String? = null

    private lateinit var binding: DialogLogin2faVerificationBinding

    private val application: EvleniaApplication

    constructor(context: Context) : super(context) {
        mContext = context
        application = context.applicationContext as EvleniaApplication
    }

    constructor(context: Context, prefix2fa: String?, iApiCallback: IApiCallback?) : super(context) {
        mContext = context
        mIApiCallback = iApiCallback
        mPrefix2fa = prefix2fa
        application = context.applicationContext as EvleniaApplication
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = DialogLogin2faVerificationBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        //setting toolbar
        binding.toolbar.showMiddleLogo(R.drawable.company_logo)
        // Abandoning two-factor entry here clears the stored shared preferences before dismissing,
        // not just the dialog.
        binding.toolbar.showRightButton({
            PreferencesManager.clearSharedPreference()
            dismiss()
        }, R.drawable.cross_button, -1)

        // A null prefix leaves the prefix view's existing text in place rather than blanking it.
        binding.tvCodePrefix.text = mPrefix2fa ?: binding.tvCodePrefix.text
        binding.btnProceed.setOnClickListener { perform2faVerification() }

    }

    /**
     * The "----" placeholder means no prefix, so the code goes out as typed. Any other prefix is
     * joined on directly, e.g. prefix "AB-" and input "123456" send "AB-123456".
     */
    private fun get2FACode(code: String) = if (binding.tvCodePrefix.text == "----")
        code else
        binding.tvCodePrefix.text.toString() + code

    private fun perform2faVerification() {
        // Trimming first means input made only of spaces counts as empty and is rejected before
        // any request is made.
        val value = binding.otpTextField.text?.toString()?.trim()
        if (TextUtils.isEmpty(value)) {
            binding.otpTextField.requestFocus()
            Util.showAlertMessage(
                context, context.getString(R.string.error),
                context.getString(R.string.please_provide_all_required_information)
            )
            return
        }
        // The progress dialog is hidden once the request completes, on both the error and success
        // paths.
        ProgressDialogUtil.show(context)
        val code = binding.otpTextField.text?.toString()?.trim() ?: ""
        RetrofitManager.getInstance()?.verifySignIn2fa(get2FACode(code), 2, object : ICallback<MeModel> {
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<MeModel>?>?
            ) {
                // Only an error carrying an exception takes this branch. An Error whose mException
                // is null falls through to the user check below.
                if (error?.mException != null) {
                    ProgressDialogUtil.hide()
                    Util.showAlertMessage(
                        context, context.getString(R.string.error),
                        error.toString()
                    )
                }
                else
                {
                    // When there is no user in the body, the progress indicator is hidden and an
                    // error message is shown.
                    if (response?.body()?.data?.user != null) {
                        // The user is stored in LoginManager before the callback and the bus event
                        // fire, so both run with authModel already set.
                        LoginManager.getInstance()?.authModel = response?.body()?.data?.user
                        mIApiCallback?.onSuccess(response?.body()?.data?.user)
                        SSBus.getInstance().post(GetAuthEvent(response?.body()?.data?.user))
                        ProgressDialogUtil.hide()
                        dismiss()
                    } else {
                        // Reached on a successful call with no user in the body, or an Error
                        // without an exception. The error's own text is used when there is one,
                        // otherwise the generic error string.
                        ProgressDialogUtil.hide()
                        Util.showAlertMessage(
                            context, context.getString(R.string.error),
                            error?.toString() ?: context.getString(R.string.error)
                        )
                    }

                }
            }
        })
    }
}
