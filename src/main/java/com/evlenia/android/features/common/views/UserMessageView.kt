/*
 * Lets a screen show a loading, retry, error or success message to the user, with optional
 * auto-hide, and hide it.
 */
package com.evlenia.android.features.common.views

import android.view.View

interface UserMessageView {

    fun showUserMessageLoading(message: CharSequence)

    fun showUserMessageRetry(message: CharSequence, listener: View.OnClickListener)

    fun showUserMessageError(message: CharSequence, autoHide: Boolean)

    fun showUserMessageSuccess(message: CharSequence, autoHide: Boolean)

    fun hideUserMessage()
}
