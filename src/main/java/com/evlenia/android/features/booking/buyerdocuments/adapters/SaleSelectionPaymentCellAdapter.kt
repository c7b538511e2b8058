/*
 * Lists the instruments of one SaleSelectionPaymentModel with BuyerPaymentViewHolder, and serves
 * as the holder's BuyerPaymentCallback for removals. The outer BookingBuyerPaymentCallBack is held
 * weakly, so once it is gone, get() yields null and saved instruments are neither passed on nor
 * deleted. remove drops unsaved instruments from the list locally and hands saved ones to
 * onDeleteInstrument, then redraws every row.
 */
package com.evlenia.android.features.booking.buyerdocuments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBuyerPaymentCallBack
import com.evlenia.android.features.booking.buyerdocuments.views.BuyerPaymentViewHolder
import com.evlenia.android.models.SaleSelectionPaymentModel

import java.lang.ref.WeakReference

class SaleSelectionPaymentCellAdapter(private var saleSelectionPaymentModel: SaleSelectionPaymentModel,
                                      callback: BookingBuyerPaymentCallBack?,val rowPosition: Int
                                      ,val mainIndex:Int) : RecyclerView.Adapter<BuyerPaymentViewHolder>(),BuyerPaymentViewHolder.BuyerPaymentCallback {

    /**
     * Held weakly so the adapter does not keep the callback's owner alive.
     */
    private val weakReferenceCallBack = WeakReference<BookingBuyerPaymentCallBack>(callback)

    fun update(saleSelectionPaymentModel: SaleSelectionPaymentModel){
        this.saleSelectionPaymentModel = saleSelectionPaymentModel
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BuyerPaymentViewHolder {
        return BuyerPaymentViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_booking_buyer_payment, viewGroup, false))
    }

    /**
     * Each bound row is marked removable.
     */
    override fun onBindViewHolder(holder: BuyerPaymentViewHolder, position: Int) {

        // Sets the flag on the model object itself, so it stays set in the shared instrument list.
        saleSelectionPaymentModel.instruments[position].isShowRemove = true
        holder.onBind(saleSelectionPaymentModel.instruments[position],rowPosition,mainIndex,this@SaleSelectionPaymentCellAdapter,
            weakReferenceCallBack.get(),innerIndex = position)
    }

    override fun getItemCount(): Int {
        return saleSelectionPaymentModel.instruments.size
    }


    override fun remove(instrument: BKInstrument?) {

        // A null or zero id means the instrument is unsaved: id 0 is removed here, while id 42
        // goes to the callback and stays in the list until update supplies a new model.
        if (instrument?.id==null|| instrument.id==0){
            (saleSelectionPaymentModel.instruments as MutableCollection<BKInstrument?>).remove(instrument)
        }else {
            // buyer instument delete
            weakReferenceCallBack.get()?.onDeleteInstrument(instrument)
        }

        // Runs on both paths, so rows are redrawn even when only the callback was told.
        notifyDataSetChanged()
    }

    /**
     * Each position gets a distinct view type, although every type inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
