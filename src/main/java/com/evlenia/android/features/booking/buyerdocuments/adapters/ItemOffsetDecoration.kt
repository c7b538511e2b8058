/*
 * Gives every item of a RecyclerView the same pixel inset on all four sides, taken either as a raw
 * pixel value or from a dimension resource.
 */
package com.evlenia.android.features.booking.buyerdocuments.adapters

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a list or grid evenly: every item gets the same offset on all four sides,
 * taken from a dimension resource.
 */
class ItemOffsetDecoration(private val itemOffset: Int) : RecyclerView.ItemDecoration() {

    constructor(context: Context, @DimenRes itemOffsetId: Int) :
            this(context.resources.getDimensionPixelSize(itemOffsetId))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // This replaces whatever super set. Two neighbouring items end up 2 × itemOffset apart,
        // while the list edges get a single itemOffset; for example, 8px gives 16px between items.
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset)
    }
}
