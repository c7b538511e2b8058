/*
 * Callback pair: onSuccess gets a request code and a nullable untyped result, onError a nullable
 * Error.
 */
package com.evlenia.android.features.booking.base.manager

import com.evlenia.android.features.common.models.error.Error

interface BookingAuthManager {
    fun onSuccess(requestCode: Int, result: Any?)
    fun onError(error: Error?)
}
