package com.evlenia.android.features.booking_eoi

import com.evlenia.android.features.booking.base.manager.Booking

/**
 * additional defaults to -1, and the edit control is shown unless isEditedRoute is set to false.
 */
data class BookingSummaryHeaderModel(
    val title: Int,
    val route: Booking.Route,
    val additional: Int = -1,
    val isEditedRoute: Boolean = true
)
