package com.evlenia.android.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object ProgressDialogUtil {
    private var progressDialog: CustomProgressDialog? = null

    @JvmOverloads
    fun show(context: Context?, progressText: String? = "") {
        // The work is posted to the main looper so callers on any thread can show the dialog.
        // Because it runs later, isShowing may still be false right after show returns.
        Handler(Looper.getMainLooper()).post {
            // While a dialog is already showing, only its text is updated. The new context is
            // ignored and no second dialog is created.
            if (isShowing()) {
                progressDialog?.setProgressText(progressText)
            } else {
                context?.let { ctx ->
                    progressDialog = CustomProgressDialog(ctx, progressText).apply {
                        (ctx as? Activity)?.let { setOwnerActivity(it) }
                        show()
                    }
                }
            }
        }
    }

    fun hide() {
        // hide runs at once and again on the main looper like show, so it also runs after any show
        // posted before it.
        dismissIfShowing()
        Handler(Looper.getMainLooper()).post { dismissIfShowing() }
    }

    private fun dismissIfShowing() {
        if (isShowing()) {
            try {
                progressDialog?.dismiss()
            } catch (_: Exception) {
                // Suppress any exception during dismiss
            }
        }
    }

    fun isShowing(): Boolean = progressDialog?.isShowing == true && progressDialog?.ownerActivity?.isDestroyed != true
}
