/*
 * Callback with no arguments that reports only whether opening succeeded or failed.
 */
package com.evlenia.android.features.booking.auth2fa.interfaces

interface BookingSessionOpenCallback {
    fun onSuccess()
    fun onFail()
}
