/*
 * Re-runs the buyer-details row's bind with the buyer and booking captured at construction once
 * the API call succeeds.
 */
package com.evlenia.android.features.booking_eoi

import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.wg.helperlibrary.interfaces.IApiCallback

class BuyerContactDetailCallback(private val holder : BookingSummaryAdapter.BuyerDetailsViewHolder, private val buyerData : BKBuyerModel, private val booking :  Booking)
    : IApiCallback {
    override fun onSuccess(result: Any?) {
        holder.onBind(buyerData, booking)
    }

    /**
     * Failure does nothing, so the row keeps its current content.
     */
    override fun onFail(result: Any?) {
    }

}
