/*
 * Extends RecyclerView to ask for more data when the user scrolls to the end. enableAutoLoadMore
 * attaches a LoadMoreOnScrollListener. When it sees the end, it sets loadingMore and calls the
 * LoadMoreListener; for a LoadMoreRecyclerAdapter with addLoadMoreView true, it also adds the
 * adapter's loading row and stretches that row across a grid. The caller must call
 * onLoadingMoreFinish once the data arrives, which clears loadingMore, resets grid spans to one
 * and removes the loading row.
 */
package com.evlenia.android.features.common.views

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreRecyclerView : RecyclerView {

    /**
     * Read with !!, so setting null makes onLoadingMoreFinish and the scroll handler throw when
     * the adapter is a LoadMoreRecyclerAdapter.
     */
    var addLoadMoreView: Boolean? = true

    /** The call form of the addLoadMoreView setter that most screens use. */
    @JvmName("setAddLoadMoreViewFlag")
    fun setAddLoadMoreView(addLoadMoreView: Boolean?) { this.addLoadMoreView = addLoadMoreView }
    /**
     * True while a load is pending; it blocks further loadMore calls from scrolling.
     */
    private var loadingMore = false
    private var loadMoreOnScrollListener: LoadMoreOnScrollListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun enableAutoLoadMore(loadMoreListener: LoadMoreListener) {
        disableAutoLoadMore()
        loadMoreOnScrollListener =
            LoadMoreOnScrollListener(loadMoreListener)
        addOnScrollListener(loadMoreOnScrollListener!!)
        // Left true after enabling, so scrolling asks for nothing until onLoadingMoreFinish runs.
        loadingMore = true
    }

    fun disableAutoLoadMore() {
        if (loadMoreOnScrollListener != null) {
            removeOnScrollListener(loadMoreOnScrollListener!!)
        }
        onLoadingMoreFinish()
    }

    fun onLoadingMoreFinish() {
        loadingMore = false
        if (adapter is LoadMoreRecyclerAdapter<*> && addLoadMoreView!!) {
            // Replaces the full-width lookup set for the loading row with one that gives every
            // position a single span.
            if (layoutManager is GridLayoutManager) {
                (layoutManager as GridLayoutManager).spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return 1
                        }
                    }
            }
            (adapter as LoadMoreRecyclerAdapter<*>).removeLoadMore()
        }
    }

    interface LoadMoreListener {
        fun loadMore()
    }

    inner class LoadMoreOnScrollListener(private val mLoadMoreListener: LoadMoreListener?) :
        OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = layoutManager
            val adapter = adapter
            if (!loadingMore && layoutManager != null && adapter != null) {
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                var firstVisibleItems = 0
                if (layoutManager is LinearLayoutManager) {
                    firstVisibleItems = layoutManager.findFirstVisibleItemPosition()
                }
                // End check: with 5 children shown from position 15 of 20 items, 5 + 15 >= 20
                // fires. A manager that is not a LinearLayoutManager keeps the first position at
                // 0, so it fires only when its children cover every item.
                if (visibleItemCount + firstVisibleItems >= totalItemCount) {
                    if (mLoadMoreListener != null) {
                        // Set before the callback so later scroll events do not request the same
                        // page again.
                        loadingMore = true
                        mLoadMoreListener.loadMore()
                        // The listener may have swapped adapter or layout manager, so query them again
                        val currentAdapter = this@LoadMoreRecyclerView.adapter
                        if (currentAdapter is LoadMoreRecyclerAdapter<*> && addLoadMoreView!!) {
                            currentAdapter.addLoadMore()
                            val manager = this@LoadMoreRecyclerView.layoutManager
                            if (manager is GridLayoutManager) {
                                    manager.spanSizeLookup =
                                        object : GridLayoutManager.SpanSizeLookup() {
                                            override fun getSpanSize(position: Int): Int {
                                                val count =
                                                    (this@LoadMoreRecyclerView.layoutManager as GridLayoutManager).spanCount
                                                val adapter = this@LoadMoreRecyclerView.adapter
                                                // Only the last position, the loading row, spans the
                                                // full width: with spanCount 3 and 13 items,
                                                // position 12 gets 3.
                                                return if (position == adapter!!.itemCount - 1) count else 1
                                            }
                                        }
                            }
                        }
                    }
                }
            }
        }
    }
}
