/*
 * Shows the sale selection payments in a RecyclerView, one row per SaleSelectionPaymentModel, each
 * drawn by SaleSelectionPaymentsViewHolder. Each holder receives the booking's property, the row
 * position (passed twice), the shared payment callback, the non-buyer payee list and
 * booking.isEoi. updateSelectionPayments swaps both lists together and redraws every row, so
 * payees and payments should always be passed as a pair.
 */
package com.evlenia.android.features.booking.buyerdocuments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBuyerPaymentCallBack
import com.evlenia.android.features.booking.buyerdocuments.views.SaleSelectionPaymentsViewHolder
import com.evlenia.android.models.SaleSelectionPaymentModel

import java.util.ArrayList

class BookingBuyerSelectionPaymentAdapter(private var mNonBuyerPayees: ArrayList<BKBuyerModel>,
                                          private var saleSelectionPayments: ArrayList<SaleSelectionPaymentModel>,
                                          private val saleSelectionPaymentCallBack: BookingBuyerPaymentCallBack,
                                          val booking: Booking)  : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The only view type. getItemViewType returns it for every position, so the when in
     * onCreateViewHolder always matches and the non-null assertion on the holder holds.
     */
    private val SALE_SELECTION_PAYMENT_CELL = 6

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var holder: RecyclerView.ViewHolder? = null
        when(viewType) {

            SALE_SELECTION_PAYMENT_CELL -> {
                holder = SaleSelectionPaymentsViewHolder(LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.layout_booking_sale_selection_payment,viewGroup,false))
            }
        }
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (getItemViewType(position) == SALE_SELECTION_PAYMENT_CELL){
            // The adapter position indexes the payment list directly, because getItemCount is that
            // list's size.
            val model = saleSelectionPayments[position]
            (holder as SaleSelectionPaymentsViewHolder).onBind(model,booking.
                property,position,position,saleSelectionPaymentCallBack,mNonBuyerPayees,booking.isEoi

            )
        }

    }

    override fun getItemViewType(position: Int): Int {
        return SALE_SELECTION_PAYMENT_CELL
    }

    /**
     * One row per payment, and the EOI action state gives the same count in both branches.
     */
    override fun getItemCount(): Int {
        if (booking.eoiActionState == EOIActionState.TEAMIC_APPLICATION_REVIEW){
            return saleSelectionPayments.size
        }
       return saleSelectionPayments.size
    }

    /**
     * Keeps the passed lists rather than copies of them, and notifyDataSetChanged rebinds every
     * visible row.
     */
    fun updateSelectionPayments(mNonBuyerPayees:ArrayList<BKBuyerModel>,saleSelectionPayments:ArrayList<SaleSelectionPaymentModel>){
        this.mNonBuyerPayees = mNonBuyerPayees
        this.saleSelectionPayments = saleSelectionPayments
        notifyDataSetChanged()
    }
}
