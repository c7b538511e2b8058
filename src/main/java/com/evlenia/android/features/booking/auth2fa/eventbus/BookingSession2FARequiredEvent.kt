/*
 * Booking session event whose nullable booking argument is forced non-null, so a null booking
 * throws at construction.
 */
package com.evlenia.android.features.booking.auth2fa.eventbus

import com.evlenia.android.features.booking.base.manager.Booking

class BookingSession2FARequiredEvent(booking: Booking?) : BookingSessionEvent(booking!!)
