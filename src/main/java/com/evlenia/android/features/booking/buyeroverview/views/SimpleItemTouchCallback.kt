/*
 * ItemTouchHelper callback for reordering the buyers overview list by dragging vertically. Each
 * onMove step moves the item in the adapter's data and view and marks that a move happened.
 * ItemTouchHelper calls clearView when the drag ends, and only then is the new order saved, once,
 * through the fragment. A drag that never crosses another row sends nothing.
 */
package com.evlenia.android.features.booking.buyeroverview.views

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Reorders the buyers of the overview by dragging a row's handle up or down (the rows start the
 * drag themselves; there is no long press and no swipe). When a moved row is dropped, the new
 * order is saved through the fragment.
 */
class SimpleItemTouchCallback(private val fragment: BookingBuyersOverviewFragment) : ItemTouchHelper.Callback() {

    private var isMoved = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val adapter = recyclerView.adapter as? BookingOverviewAdapter ?: return false
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // A row that is being removed or isn't laid out yet has no position, and refusing the move
        // keeps the adapter data and the views in step.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        adapter.moveItem(from, to)
        adapter.notifyItemMoved(from, to)
        // One drop can follow many onMove calls; dragging from 0 to 3, for example, moves 0→1, 1→2
        // and 2→3. The flag makes the save happen once per drop.
        isMoved = true
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (isMoved) {
            // Reset before saving so the next drag starts unmarked.
            isMoved = false
            fragment.updateBuyersData()
        }
    }
}
