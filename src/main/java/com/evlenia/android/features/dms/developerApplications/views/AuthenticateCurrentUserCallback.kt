/*
 * Bridges the booking authentication dialog to a follow-up action. The caller supplies a lambda,
 * and only a successful authentication invokes it, with no arguments.
 */
package com.evlenia.android.features.dms.developerApplications.views

import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.common.models.error.Error

class AuthenticateCurrentUserCallback(
    private val nextOperation: () -> Unit
) : BookingAuthCallback {

    /**
     * The sale session response, which may be null, is not passed on, so the lambda must get any
     * data it needs from its own captured state.
     */
    override fun authSuccess(saleData: OpenSaleSessionResponse?) {
        nextOperation()
    }

    override fun authFailed(error: Error?) {

    }

    override fun authResend(
        authMethod: String,
        bookingAuthDialog: BookingAuthDialog
    ) {

    }
}
