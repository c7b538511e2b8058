/*
 * Listener for payment instrument cells that reports a selection at three indices, a delete
 * request, or an amount change at two indices.
 */
package com.evlenia.android.features.booking.buyerdocuments.interfaces

import com.evlenia.android.features.agents.eoi.models.BKInstrument

interface BookingBuyerPaymentCallBack {
    fun callback(instrument: BKInstrument?, position: Int, index: Int, innerIndex: Int)
    fun onDeleteInstrument(instrument: BKInstrument?)
    fun onAmountChanged(instrument: BKInstrument?, position: Int, index: Int)
}
