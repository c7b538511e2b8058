/*
 * Lists EOI documents by name and passes each tap to a listener together with the row's position.
 * The listener is held weakly, so taps do nothing once it has been garbage collected.
 */
package com.evlenia.android.features.agents.teamIC.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.BKDocument

import java.lang.ref.WeakReference

class EOIBuyerDocumentReviewAdapter(
    var data: List<BKDocument>,
    eoiDocumentReviewClickListener: EOIDocumentReviewClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A weak reference keeps the adapter from holding its listener alive; once the listener is
     * collected, get() returns null.
     */
    private val onEOIDocumentReviewClickListener =
        WeakReference(eoiDocumentReviewClickListener)

    fun updateData(data: List<BKDocument>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.eoi_buyer_document_review_row_item, viewGroup, false)
        return BuyerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BuyerViewHolder).onBind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class BuyerViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        private val tvTitle: TextView = mView.findViewById(R.id.tvTitle)

        fun onBind(model: BKDocument, index: Int) {

            tvTitle.text = model.name

            // The click handler is set again on every bind, replacing the one from the view's
            // previous item. It reads bindingAdapterPosition at click time instead of the
            // bind-time index, so the position reported matches the list as it is when tapped.
            itemView.setOnClickListener {
                onEOIDocumentReviewClickListener.get()
                    ?.onDocumentClick(model, bindingAdapterPosition)
            }

        }
    }

    /**
     * Implemented by whatever screen handles document taps. The index it receives is the row's
     * adapter position at the moment of the click.
     */
    interface EOIDocumentReviewClickListener {
        fun onDocumentClick(bkDocument: BKDocument, index: Int)
    }

}
