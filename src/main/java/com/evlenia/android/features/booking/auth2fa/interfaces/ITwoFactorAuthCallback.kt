/*
 * Single completion callback that receives the booking and a non-null error value.
 */
package com.evlenia.android.features.booking.auth2fa.interfaces

import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.models.error.Error

interface ITwoFactorAuthCallback {
    fun onCompleteTwoFactorAuth(booking: Booking, error: Error)
}
