/*
 * Collects a new password and its confirmation, checks them in order, and sends the new password
 * with the stored forgotPasswordToken to RetrofitManager.resetPassword. A progress dialog stays
 * visible from the request until the callback. On a successful response, the caller's IApiCallback
 * receives the trimmed new password and the dialog closes. The cross button in the toolbar clears
 * shared preferences before closing, and touches outside the dialog are ignored.
 */
package com.evlenia.android.features.signin.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Window

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.DialogUpdateLoginExpiredPasswordBinding
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.managers.PreferencesManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback

import retrofit2.Response

class UpdateLoginExpiredPasswordDialog : Dialog {
    private var mContext: Context
    private var application: EvleniaApplication

    private var mIApiCallback: IApiCallback? = null
    private var forgotPasswordToken: String? = null

    private lateinit var binding: DialogUpdateLoginExpiredPasswordBinding

    /**
     * This constructor leaves the token and the callback null, so a request passes a null token
     * and success is reported to nobody.
     */
    constructor(context: Context) : super(context, R.style.Dialog_90) {
        mContext = context
        application = context.applicationContext as EvleniaApplication
    }

    constructor(context: Context, forgotPasswordToken: String?, iApiCallback: IApiCallback?) : super(
        context,
        R.style.Dialog_90
    ) {
        mContext = context
        mIApiCallback = iApiCallback
        this.forgotPasswordToken = forgotPasswordToken
        application = context.applicationContext as EvleniaApplication
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // A transparent window background lets only the layout's own shape show at the Dialog_90
        // size.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding = DialogUpdateLoginExpiredPasswordBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        binding.toolbar.showMiddleLogo(R.drawable.company_logo)
        binding.toolbar.showRightButton({
            // Every stored preference is wiped before the dialog closes, not just data tied to
            // this dialog.
            PreferencesManager.clearSharedPreference()
            dismiss()
        }, R.drawable.cross_button, -1)

        binding.btnUpdate.setOnClickListener {
            callUpdatePasswordAPI()
        }

    }

    /**
     * The checks run in order, and the first failure sets an error on its field and stops. For
     * example, new "abc12" with confirm "abc12" passes both emptiness checks but fails the length
     * check, because 5 < 6.
     */
    private fun callUpdatePasswordAPI() {
        if (TextUtils.isEmpty(binding.etNewPassword.text?.toString()?.trim())) {
            binding.etNewPassword.let {
                binding.etNewPassword.requestFocus()
                binding.etNewPassword.error =
                    context.getString(R.string.please_provide_all_required_information)
            }
            return
        }
        if (TextUtils.isEmpty(binding.etConfirmPassword.text?.toString()?.trim())) {
            binding.etConfirmPassword.requestFocus()
            binding.etConfirmPassword.error =
                context.getString(R.string.please_provide_all_required_information)
            return
        }
        // Length is measured after trimming, so "  abc  " counts as 3 characters.
        if ((binding.etNewPassword.text?.toString()?.trim()?.length ?: 0) < 6) {
            binding.etNewPassword.requestFocus()
            binding.etNewPassword.error =
                context.getString(R.string.new_password_must_be_atleast_6_characters_long)
            return
        }
        // Values are compared after trimming, so "secret1" and "secret1 " count as a match.
        if (binding.etNewPassword.text?.toString()?.trim() != binding.etConfirmPassword.text?.toString()?.trim()) {
            binding.etNewPassword.requestFocus()
            binding.etNewPassword.error =
                context.getString(R.string.your_new_password_and_confirm_password_do_not_match)
            return
        }
        ProgressDialogUtil.show(context)
        val newPassword = binding.etNewPassword.text?.toString()?.trim()

        RetrofitManager.getInstance()?.resetPassword(
            forgotPasswordToken,
            newPassword,
            object : ICallback<JsonObject> {
                override fun onComplete(
                    error: com.evlenia.android.features.common.models.error.Error?,
                    response: Response<BasicResponseModel<JsonObject>>?
                ) {
                    // The progress dialog is hidden before any other handling, so it never stays
                    // up after a callback.
                    ProgressDialogUtil.hide()
                    // Only errors carrying an exception raise an alert. A failed response with no
                    // exception leaves the dialog open with no message.
                    if (error?.mException != null) {
                        Util.showAlertMessage(
                            context,
                            context.getString(R.string.error),
                            error.toString()
                        )
                        return
                    }
                    if (response?.isSuccessful == true) {
                        // The value sent on success is the trimmed password that was also sent to
                        // the server.
                        mIApiCallback?.onSuccess(newPassword)
                        dismiss()
                    }
                }
            })
    }
}
