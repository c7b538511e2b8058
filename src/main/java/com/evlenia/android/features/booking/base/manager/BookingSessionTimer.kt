/*
 * Counts down in one-second ticks and pings the booking session through the shared BookingManager
 * whenever the seconds left are a whole multiple of sixty, e.g. 120000 ms gives 120 s, and 120 %
 * 60 is 0. It is skipped when shared() returns null, and finishing does nothing.
 */
package com.evlenia.android.features.booking.base.manager

import android.os.CountDownTimer

class BookingSessionTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Keep the booking session alive once every full minute
        if ((millisUntilFinished / 1000) % 60 == 0L) {
            val bkManager = BookingManager.shared()
            bkManager?.pingBookingSession(null)
        }
    }

    override fun onFinish() {

    }

}
