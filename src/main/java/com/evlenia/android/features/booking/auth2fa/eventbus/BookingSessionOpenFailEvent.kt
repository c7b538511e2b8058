/*
 * Booking session event that also carries an error. The booking is forced non-null, so passing
 * null throws before the error is stored.
 */
package com.evlenia.android.features.booking.auth2fa.eventbus

import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.models.error.Error

class BookingSessionOpenFailEvent(booking: Booking?, error: Error) : BookingSessionEvent(booking!!) {
    val error: Error = error
}
