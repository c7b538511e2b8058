/*
 * Binds one payment instrument row by toggling its remove link and passing everything else to the
 * embedded BookingPaymentDetailsView.
 */
package com.evlenia.android.features.booking.buyerdocuments.views

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBuyerPaymentCallBack

class BuyerPaymentViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {

    interface BuyerPaymentCallback {
        fun remove(instrument: BKInstrument?)
    }

    private val tvRemove: TextView = mView.findViewById(R.id.tvRemove)
    private val bookingPaymentDetailsView: BookingPaymentDetailsView = mView.findViewById(R.id.customPaymentCell)

    /**
     * booking defaults to the current booking from BookingManager when the caller omits it.
     */
    fun onBind(
        payment: BKInstrument,
        position: Int,
        index: Int,
        listener: BuyerPaymentCallback,
        paymentCallBack: BookingBuyerPaymentCallBack?,
        booking: Booking? = BookingManager.shared()?.current(),
        innerIndex: Int = 0
    ) {
        // Only instruments flagged isShowRemove get a remove link, and its listener is set only in
        // that case.
        if (payment.isShowRemove) {
            tvRemove.visibility = View.VISIBLE
            tvRemove.setOnClickListener { listener.remove(payment) }
        } else {
            tvRemove.visibility = View.GONE
        }
        // Both paymentCallBack and booking must be non-null here; the non-null assertions throw a
        // NullPointerException otherwise.
        bookingPaymentDetailsView.setBindViews(payment, position, index, innerIndex, paymentCallBack!!, booking!!)
    }
}
