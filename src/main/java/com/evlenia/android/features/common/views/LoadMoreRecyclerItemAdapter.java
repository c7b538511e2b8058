/*
 * Adds one abstract bind step to RecyclerView.Adapter, with the holder typed as VH rather than as
 * the base ViewHolder the adapter itself declares.
 */
package com.evlenia.android.features.common.views;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The item-binding member of LoadMoreRecyclerAdapter. It is declared in Java so that the adapters
 * built on it may take the view holder as nullable or not, as they do.
 */
public abstract class LoadMoreRecyclerItemAdapter<VH> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract void onBindViewHolderItem(VH viewHolder, int position);
}
