/*
 * Wraps the info, debug and error levels of android.util.Log and forwards a call only when
 * BuildUtil.isDebug() is true and both tag and message are non-null; otherwise the call does
 * nothing. The overloads that take a Throwable pass it through to Log unchanged, even when it is
 * null.
 */
package com.evlenia.android.util

import android.util.Log

@Suppress("unused")
object LogUtil {
    fun i(tag: String?, message: String?) {
        // A null tag or message drops the entry silently instead of reaching Log.
        if (BuildUtil.isDebug() && tag != null && message != null) {
            Log.i(tag, message)
        }
    }

    fun i(tag: String?, message: String?, t: Throwable?) {
        if (BuildUtil.isDebug() && tag != null && message != null) {
            Log.i(tag, message, t)
        }
    }

    fun d(tag: String?, message: String?) {
        if (BuildUtil.isDebug() && tag != null && message != null) {
            Log.d(tag, message)
        }
    }

    fun d(tag: String?, message: String?, t: Throwable?) {
        if (BuildUtil.isDebug() && tag != null && message != null) {
            Log.d(tag, message, t)
        }
    }

    fun e(tag: String?, message: String?) {
        if (BuildUtil.isDebug() && tag != null && message != null) {
            Log.e(tag, message)
        }
    }

    fun e(tag: String?, message: String?, t: Throwable?) {
        if (BuildUtil.isDebug() && tag != null && message != null) {
            Log.e(tag, message, t)
        }
    }
}
