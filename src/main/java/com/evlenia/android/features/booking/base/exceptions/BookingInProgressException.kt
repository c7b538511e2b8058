/*
 * Adds an SSException subtype with no members, which callers can catch on its own.
 */
package com.evlenia.android.features.booking.base.exceptions

import com.evlenia.android.features.common.exceptions.SSException

class BookingInProgressException : SSException()
