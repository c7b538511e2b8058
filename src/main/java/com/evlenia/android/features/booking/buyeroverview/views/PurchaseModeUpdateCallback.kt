/*
 * Booking update callback that does nothing on success and shows a toast on failure.
 */
package com.evlenia.android.features.booking.buyeroverview.views

import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.Util

/**
 * Result of saving the purchase mode picked on the buyers overview. The mode is already on the
 * EOI when the save starts, so success needs nothing more; a failure is shown to the user.
 */
class PurchaseModeUpdateCallback : Booking.BookingDataUpdateInterface {
    override fun onSuccess() {
    }

    override fun onFail(error: Error?) {
        // A null error still shows a toast, with empty text.
        Util.showToast(error?.toString() ?: "")
    }
}
