/*
 * Base event type that holds a booking, which subclasses pass through the constructor.
 */
package com.evlenia.android.features.booking.auth2fa.eventbus

import com.evlenia.android.features.booking.base.manager.Booking

open class BookingSessionEvent(booking: Booking) {
    /**
     * Mutable, so a subscriber can replace the booking on an event it receives.
     */
    var booking: Booking = booking
}
