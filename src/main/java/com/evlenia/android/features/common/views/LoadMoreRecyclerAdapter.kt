/*
 * Backs a RecyclerView list whose rows come from a subclass's getData, optionally followed by one
 * extra loading row at the end. isLoadingMore decides whether that row exists: getItemCount adds
 * one for it, and getItemViewType reports any position at or past the data size as
 * VIEW_TYPE_LOADING_MORE. onCreateViewHolder turns that type into a LoadingViewHolder, which
 * onBindViewHolder leaves unbound. addLoadMore shows the row, while addData appends a page and
 * then hides it through removeLoadMore.
 */
package com.evlenia.android.features.common.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R

abstract class LoadMoreRecyclerAdapter<VH> : LoadMoreRecyclerItemAdapter<VH>() {

    var isLoadingMore = false
        private set

    abstract fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder?
    abstract fun getItemViewTypeId(position: Int): Int
    abstract fun getData() : List<*>?

    fun addData(data: List<*>) {
        if (data.isEmpty()) {
            return
        }
        var positionStart: Int = getData()!!.size
        @Suppress("UNCHECKED_CAST")
        val items = getData() as MutableList<Any?>
        items.addAll(data)
        val itemCount = data.size
        if (isLoadingMore) {
            positionStart -= 1
        }
        notifyItemRangeInserted(positionStart, itemCount)
        // Clears the loading flag and redraws the whole list, so no loading row stays after a page
        // is added.
        removeLoadMore()
    }

    override fun getItemCount(): Int {
        // Null data counts as no rows; with 20 items and the loading row shown this gives 21.
        return getData()?.size?.let {
            if (isLoadingMore)
                it + 1
            else
                it
        } ?: 0
    }

    fun addLoadMore() {
        isLoadingMore = true
        val position: Int = getData()!!.size
        // The new loading row sits at index data size, right after the last item.
        notifyItemInserted(position)
    }

    fun removeLoadMore() {
        isLoadingMore = false
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewtype: Int): RecyclerView.ViewHolder {
        if (viewtype == VIEW_TYPE_LOADING_MORE) {
            return LoadingViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.view_loading_recycler_view,
                    viewGroup,
                    false
                )
            )
        }
        return onCreateViewHolderItem(viewGroup, viewtype)!!
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder !is LoadingViewHolder) {
            @Suppress("UNCHECKED_CAST")
            onBindViewHolderItem(viewHolder as VH, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A subclass type of 999 would be taken for the loading row, so getItemViewTypeId must
        // avoid that value.
        return if (position >= getData()!!.size) VIEW_TYPE_LOADING_MORE else getItemViewTypeId(position)
    }

    class LoadingViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    companion object {
        const val VIEW_TYPE_LOADING_MORE = 999
    }
}
