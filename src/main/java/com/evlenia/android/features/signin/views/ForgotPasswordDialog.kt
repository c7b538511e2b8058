/*
 * Full-screen dialog that sends a password-reset request for a typed email. onCreate wires the
 * title bar close button and the submit button. The submit button checks the email with
 * ExtensionMethods.isValidEmail and either calls forgetPassword or shows an error alert. The
 * shared mIApiCallback turns the reply into an alert through showAlert. Success shows the server's
 * string or a default message and closes the dialog, while failure leaves it open for another try.
 */
package com.evlenia.android.features.signin.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.views.AnyButton

class ForgotPasswordDialog(
    private val mContext: Context
) : Dialog(mContext, R.style.full_screen_dialog) {
    private var etEmail: EditText? = null

    private var btnForgotPassword: AnyButton? = null
    private var toolbar: TitleBar? = null
    /**
     * Only String payloads are used as message text; any other type counts as no message.
     */
    private val mIApiCallback: IApiCallback = object : IApiCallback {
        override fun onSuccess(data: Any?) {
            var msg: String? = null
            if (data is String) {
                msg = data
            }
            if (msg == null) {
                msg = context.getString(R.string.forgot_password_message)
            }
            showAlert(msg)
            dismiss()
        }

        override fun onFail(message: Any?) {
            var msg: String? = null
            if (message is String) {
                msg = message
            }
            showAlert(msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_forgot_password)
        // Touches outside the dialog are ignored, so it closes through the close button or after a
        // successful reset.
        setCanceledOnTouchOutside(false)
        btnForgotPassword = findViewById(R.id.btnForgotPassword)
        etEmail = findViewById<View>(R.id.etEmail) as EditText
        toolbar = findViewById(R.id.toolbar)
        toolbar?.showMiddleLogo(R.drawable.company_logo)
        toolbar?.showRightButton({ dismiss() }, R.drawable.cross_button, -1)
        btnForgotPassword?.setOnClickListener(View.OnClickListener {
            if (ExtensionMethods.isValidEmail(java.lang.String.valueOf(
                    etEmail?.text
                ))
            ) {
                forgetPassword(etEmail!!.text.toString())
            } else {
                Util.showAlertMessage(
                    context, context.getString(R.string.error), context.getString(
                        R.string.please_enter_valid_email_address
                    )
                )
            }
        })
    }

    /**
     * A null message falls back to the could_not_update_password text, so a failure without a
     * String still shows an alert.
     */
    private fun showAlert(msg: String?) {
        if (msg == null) {
            Util.showAlertMessage(
                context, null, mContext.resources.getString(R.string.could_not_update_password)
            )
        } else Util.showAlertMessage(context, null, msg)
    }

    private fun forgetPassword(email: String) {
        RetrofitManager.getInstance()!!.forgetPassword(email, mIApiCallback)
    }
}
