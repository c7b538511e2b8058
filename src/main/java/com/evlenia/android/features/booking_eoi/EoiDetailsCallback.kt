/*
 * Re-runs the EOI row's bind with the property, EOI and booking captured at construction once the
 * API call succeeds, refreshing that row.
 */
package com.evlenia.android.features.booking_eoi

import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.properties.models.Property
import com.wg.helperlibrary.interfaces.IApiCallback

class EoiDetailsCallback(
    private val holder: BookingSummaryAdapter.EOIViewHolder,
    private val property: Property,
    private val eoiData: EOIModel,
    private val booking: Booking,
) : IApiCallback {
    override fun onSuccess(result: Any?) {
        holder.onBind(property, eoiData, booking)
    }

    /**
     * Failure is ignored, so the row keeps whatever it showed before.
     */
    override fun onFail(result: Any?) {
    }

}
