/*
 * Shows a dialog with an update message and one button; pressing the button calls the optional
 * listener, then opens the app's store listing through a market link, falling back to the web
 * store page if that launch throws. The cancelable flag controls back-key and outside-touch
 * dismissal, and also whether the button closes the dialog afterwards.
 */
package com.evlenia.android.features.appupdate

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.evlenia.android.R
import com.wg.helperlibrary.interfaces.IGeneralClickListener
import com.wg.helperlibrary.views.AnyButton
import com.wg.helperlibrary.views.AnyTextView

class AppUpdateDialog(mContext: Context, val cancelable: Boolean, val message: String?, val iGeneralClickListener: IGeneralClickListener?) : Dialog(mContext) {

    private var btnUpdate: AnyButton? = null
    private var tvMessage: AnyTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_app_update_dialog)
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
        btnUpdate = findViewById(R.id.btnUpdate)
        tvMessage = findViewById(R.id.tvMessage)
        tvMessage?.text = message
        btnUpdate?.setOnClickListener {
            // The listener runs before either link is tried, so it is called even when neither
            // store page can be opened.
            iGeneralClickListener?.onGeneralClick(it)
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
            } catch (e: Exception) {
                // No store app to handle the market link, open the web store page instead
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
                } catch (e2: Exception) {}
            }
            // A non-cancelable dialog stays on screen after the button, since nothing else in this
            // class dismisses it.
            if (cancelable) dismiss()
        }
    }
}
