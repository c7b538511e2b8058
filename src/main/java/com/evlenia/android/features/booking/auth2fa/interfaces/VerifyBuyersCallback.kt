/*
 * Callback for buyer verification: success without data, or failure with an optional error.
 */
package com.evlenia.android.features.booking.auth2fa.interfaces

import com.evlenia.android.features.common.models.error.Error

interface VerifyBuyersCallback {
    fun buyersVerified()
    fun buyerVerificationFailed(error: Error?)
}
