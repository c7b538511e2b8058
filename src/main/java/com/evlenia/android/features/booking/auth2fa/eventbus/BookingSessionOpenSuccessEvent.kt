/*
 * Booking session event with no extra data; a null booking throws at construction.
 */
package com.evlenia.android.features.booking.auth2fa.eventbus

import com.evlenia.android.features.booking.base.manager.Booking

class BookingSessionOpenSuccessEvent(booking: Booking?) : BookingSessionEvent(booking!!)
