/*
 * Two no-argument callbacks, one signalling success and one signalling failure.
 */
package com.wg.helperlibrary.interfaces

interface IDialogCallBacks {
    fun onSuccess()

    fun onFail()
}
