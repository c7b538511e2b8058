/*
 * Shows short toasts and quietly ignores calls that have nothing to display; the message can be
 * any object and is shown through its toString().
 */
package com.wg.helperlibrary.utils

import android.content.Context
import android.widget.Toast

object UiUtils {
    /** A null context or an empty message shows nothing. */
    @JvmStatic
    fun showToast(context: Context?, message: Any?) {
        val text = message?.toString()
        if (context == null || text.isNullOrEmpty()) return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
