/*
 * Shows sales menu entries in a RecyclerView, one row each with a title, an optional bracketed
 * subtitle, an icon and a pending-count badge. onCreateViewHolder inflates the same row layout for
 * every item, and onBindViewHolder hands the model at that position to the holder. A row tap
 * passes the model and the holder's current adapter position to the click listener. updateData
 * replaces the whole list and redraws every row.
 */
package com.evlenia.android.features.agents.teamIC.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.agents.teamIC.models.SaleMenuModel
import java.lang.ref.WeakReference

class SalesMenuAdapter constructor(
    var data: List<SaleMenuModel>,
    onSalesMenuClickListener: SalesMenuClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only a weak reference is kept, so once nothing else holds the listener, get() returns null
     * and row taps do nothing.
     */
    private val onSalesMenuClickListener: WeakReference<SalesMenuClickListener> = WeakReference(onSalesMenuClickListener)

    fun updateData(data: List<SaleMenuModel>) {
        this.data = data
        // Rebinds every row without per-item change animations; the new list is used as passed in.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.sales_menu_row_item, viewGroup, false)
        return SalesMenuViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SalesMenuViewHolder.
        val viewHolderLocal = (viewHolder as SalesMenuViewHolder)
        viewHolderLocal.onBind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class SalesMenuViewHolder(mView: View) :
        RecyclerView.ViewHolder(mView) {

        private val ivPicture: ImageView = mView.findViewById(R.id.ivPicture)
        private val tvTitle: TextView = mView.findViewById(R.id.tvTitle)
        private val tvSubTitle: TextView = mView.findViewById(R.id.tvSubTitle)
        private val tvPending: TextView = mView.findViewById(R.id.tvPending)

        fun onBind(model: SaleMenuModel, index: Int) {
            tvTitle.text = model.name
            // A subtitle of "3 units" shows as "(3 units)"; a null subtitle gives "()", which the
            // check below hides.
            val subTitle = "(${model.subTitle ?: ""})"
            tvSubTitle.text = subTitle

            // Hidden without a subtitle, but keeps its space in the layout
            if (!model.subTitle.isNullOrEmpty()) {
                tvSubTitle.visibility = View.VISIBLE
            } else {
                tvSubTitle.visibility = View.INVISIBLE
            }

            ivPicture.setImageResource(model.picResource)

            // A count of 0 or less removes the badge from the layout (GONE), unlike the subtitle,
            // which keeps its space.
            if (model.pendingCount > 0) {
                tvPending.visibility = View.VISIBLE
            } else {
                tvPending.visibility = View.GONE
            }

            tvPending.text = model.pendingCount.toString()

            // bindingAdapterPosition is read at tap time, so it reflects later moves, and it is
            // RecyclerView.NO_POSITION (-1) if the item has since been removed.
            itemView.setOnClickListener {
                this@SalesMenuAdapter.onSalesMenuClickListener.get()?.onSalesMenuClick(
                    model,
                    bindingAdapterPosition
                )
            }
        }
    }

    interface SalesMenuClickListener {
        fun onSalesMenuClick(saleMenuModel: SaleMenuModel, index: Int)
    }
}
