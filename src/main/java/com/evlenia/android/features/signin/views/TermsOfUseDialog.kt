/*
 * Shows a full-screen dialog with the terms-of-use page, loaded from the environment's base URL.
 * Accepting opens the sign-up dialog for registration types 1 and 2 only, then closes. The cross
 * button closes the dialog without going on to sign-up.
 */
package com.evlenia.android.features.signin.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.webview.EvleNiaWebView
import com.evlenia.android.util.AppEnvironment

class TermsOfUseDialog(context: Context, private val registrationType: Int) :
    Dialog(context, R.style.AppTheme_NoActionBar), IRegistration {

    private var btnAccept: Button? = null
    private var ivCross: ImageView? = null
    private var wTermsOfUsage: EvleNiaWebView? = null
    private val application: EvleniaApplication = context.applicationContext as EvleniaApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_terms_of_use_screen)
        // Touches outside do not close the dialog, so it can only be left by accepting or by the
        // cross.
        setCanceledOnTouchOutside(false)

        btnAccept = findViewById(R.id.btnAccept)
        ivCross = findViewById(R.id.ivCross)
        wTermsOfUsage = findViewById(R.id.wTermsOfUsage)

        btnAccept!!.setOnClickListener {
            // Any other registrationType value just dismisses, with no further dialog.
            if (registrationType == 1 || registrationType == 2) {
                SignUpDialog(it.context, registrationType).show()
            }
            dismiss()
        }

        ivCross!!.setOnClickListener { dismiss() }

        // The page path is appended directly to AppEnvironment.SS_URL, so that base must end with
        // a slash.
        val urlString = AppEnvironment.SS_URL + "misc/app_tnc.htm"
        wTermsOfUsage!!.loadUrl(urlString, true)
    }

    override fun provideAnalyticData(application: EvleniaApplication, loginAnalytics: String) {
        // The event name is forwarded with null extra data.
        application.analyticsLog(loginAnalytics, null)
    }
}
