/*
 * Turns an IApiCallback result into an IResponseCallback boolean: onSuccess sends true, onFail
 * sends false, and the response object is discarded.
 */
package com.evlenia.android.managers.navigation

import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.IResponseCallback

class SignInDialogApiCallback(val iApiCallback: IResponseCallback?): IApiCallback {
    override fun onSuccess(response: Any?) {
        iApiCallback?.onResponse(true)
    }

    override fun onFail(response: Any?) {
        iApiCallback?.onResponse(false)
    }
}
