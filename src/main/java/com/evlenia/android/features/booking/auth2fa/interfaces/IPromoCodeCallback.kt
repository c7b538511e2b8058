/*
 * Callback that reports that applying a promo code has finished, with the booking and a non-null
 * error.
 */
package com.evlenia.android.features.booking.auth2fa.interfaces

import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.models.error.Error

interface IPromoCodeCallback {
    fun onCompleteApplyPromoCode(booking: Booking, error: Error)
}
