package com.wg.helperlibrary.utils

import android.content.Context
import android.widget.Toast

object UiUtils {
    /** A null context or an empty message shows nothing. */
    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
