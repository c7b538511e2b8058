/*
 * Callback for an authentication dialog with three outcomes: failure with an optional error,
 * success with optional sale session data, and a resend request that carries the chosen method and
 * the dialog.
 */
package com.evlenia.android.features.booking.auth2fa.interfaces

import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.common.models.error.Error

interface BookingAuthCallback {
    fun authFailed(error: Error?)
    fun authSuccess(saleData: OpenSaleSessionResponse?)
    fun authResend(authMethod: String, dialog: BookingAuthDialog)
}
