/*
 * Dialog that collects an email and a password, checks that neither is blank, and passes both to a
 * click listener. Only the second constructor stores a listener; with the first, a valid
 * submission has no effect. The views are bound in onCreate, and performLogin runs only from the
 * sign-in button, so those views are set by then. As an ILoginManager, it logs a named analytics
 * event through the application it is given.
 */
package com.evlenia.android.features.settings.views.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.managers.ILoginManager
import com.wg.helperlibrary.interfaces.IGeneralClickListener

class EnvironmentSignInDialog : Dialog, ILoginManager {
    /**
     * Both constructors cast the application context and throw ClassCastException if it is not an
     * EvleniaApplication.
     */
    private lateinit var application: EvleniaApplication
    private lateinit var mContext: Context
    private var ivCross: ImageView? = null
    private var etEmail: EditText? = null
    private var etPassword: EditText? = null
    private var btnSignin: Button? = null
    private var iGeneralClickListener: IGeneralClickListener? = null

    constructor(context: Context) : super(context) {
        mContext = context
        application = context.applicationContext as EvleniaApplication
    }

    constructor(context: Context, iGeneralClickListener: IGeneralClickListener) : super(context) {
        mContext = context
        this.iGeneralClickListener = iGeneralClickListener
        application = context.applicationContext as EvleniaApplication
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_environment_signin_dialog)
        ivCross = findViewById(R.id.ivCross)
        etEmail = findViewById(R.id.etEmail)
        etPassword = findViewById(R.id.etPassword)
        btnSignin = findViewById(R.id.btnSignin)

        // Closing the dialog does not call the listener.
        ivCross!!.setOnClickListener { dismiss() }
        btnSignin!!.setOnClickListener { performLogin() }
    }

    private fun performLogin() {
        // Input is trimmed, so a field with only whitespace counts as empty.
        val email = etEmail!!.text.toString().trim()
        val password = etPassword!!.text.toString().trim()
        // The email is checked first, so only one field error is shown per attempt.
        if (email.isEmpty()) {
            etEmail!!.error = mContext.getString(R.string.please_enter, mContext.getString(R.string.username))
            etEmail!!.requestFocus()
            return
        }
        if (password.isEmpty()) {
            etPassword!!.error = mContext.getString(R.string.please_enter, mContext.getString(R.string.password))
            etPassword!!.requestFocus()
            return
        }
        // The array holds the email and then the password; this method does not dismiss the
        // dialog.
        iGeneralClickListener?.onGeneralClick(arrayOf(email, password));
    }

    override fun provideAnalyticData(application: EvleniaApplication, loginAnalytics: String) {
        // Logs through the parameter, not the application field.
        application.analyticsLog(loginAnalytics, null)
    }
}
