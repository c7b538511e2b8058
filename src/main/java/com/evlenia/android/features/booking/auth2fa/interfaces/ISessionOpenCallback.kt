/*
 * Callback for opening a session: success carries the booking and whether two-factor
 * authentication is required, and failure carries an error.
 */
package com.evlenia.android.features.booking.auth2fa.interfaces

import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.models.error.Error

interface ISessionOpenCallback {
    fun onSuccess(booking: Booking, auth2faRequired: Boolean)
    fun onFail(booking: Booking, error: Error)
}
