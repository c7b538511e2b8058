/*
 * Wraps a failure from one of four sources: a thrown exception, an unsuccessful Retrofit response,
 * a message with a code, or a bare code. Every constructor is private, so instances come only from
 * the companion factories. toString picks the text to show: the explicit message first, then the
 * exception's message, and otherwise a generic string resource read from the application instance.
 */
package com.evlenia.android.features.common.models.error

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication

import retrofit2.Response

@Suppress("unused")
class Error {

    var mException: Throwable? = null
    var mResponse: Response<*>? = null
    private var mCode: Int? = null
    private var mErrorMessage: String? = null

    var mErrorBody: String? = null

    private constructor()

    private constructor(t: Throwable?, r: Response<*>?) {
        mException = t
        mResponse = r
    }

    private constructor(message: String, code: Int) {
        mErrorMessage = message
        mCode = code
    }

    private constructor(code: Int) {
        mCode = code
    }

    override fun toString(): String {
        var string = mErrorMessage
        if (mErrorMessage == null) {
            if (mException != null && mException!!.message != null) {
                string = mException!!.message
            } else {
                // This needs EvleniaApplication.sInstance to be set before any error without a
                // message or exception is printed.
                string = EvleniaApplication.sInstance.resources.getString(R.string.some_error_msg)
            }
        }
        // Never null here, because each branch above assigns a non-null value.
        return string!!
    }

    companion object {

        const val UNKNOWN_ERROR_CODE = -1

        fun error(t: Throwable): Error {
            return Error(t, null)
        }

        @JvmStatic
        fun error(r: Response<*>): Error? {
            return if (!r.isSuccessful) {
                Error(null, r)
            } else {
                null
            }
        }

        fun error(string: String, code: Int): Error {
            return Error(string, code)
        }

        fun unKnownError(): Error {
            return Error(UNKNOWN_ERROR_CODE)
        }
    }

}
