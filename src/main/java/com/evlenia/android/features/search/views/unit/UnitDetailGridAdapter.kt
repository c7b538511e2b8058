/*
 * Feeds a list of strings to a RecyclerView through LoadMoreRecyclerAdapter, inflating one text
 * layout per row and binding each string with a bullet before every line. All rows share view type
 * 0. updateList swaps the backing list and then redraws every row.
 */
package com.evlenia.android.features.search.views.unit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter

/**
 * Shows each string as one bulleted text row. The list is replaced whole through updateList,
 * never edited item by item.
 */
class UnitDetailGridAdapter(private var stringList: List<String>) :
    LoadMoreRecyclerAdapter<UnitDetailGridAdapter.ListViewHolder>() {

    override fun getData(): MutableList<*> {
        return stringList as MutableList<*>
    }

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view: View =
            inflater.inflate(R.layout.layout_unit_detail_text_view, viewGroup, false)
        return ListViewHolder(view)
    }

    /**
     * The holder is dereferenced with !!, so the base adapter must pass a non-null holder for item
     * positions.
     */
    override fun onBindViewHolderItem(viewHolder: ListViewHolder?, position: Int) {
        val typeModel = stringList.get(position)
        viewHolder!!.onBind(viewHolder.itemView.context, typeModel)
    }

    override fun getItemViewTypeId(position: Int): Int {
        return 0
    }

    inner class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var ctx: Context? = null
        private val tvInfo: TextView

        init {
            tvInfo =
                view.findViewById(R.id.tvInfo)
        }

        /**
         * Embedded newlines also get a bullet, so one string can show as several bulleted lines;
         * for example "a\nb" becomes "• a\n• b".
         */
        fun onBind(context: Context?, data: String) {
            ctx = context
            // Prefix every line with a bullet
            tvInfo.text = "\u2022 " + data.replace("\n", "\n\u2022 ")

        }
    }

    /**
     * notifyDataSetChanged rebinds every row, since no per-item difference is computed.
     */
    fun updateList(list: List<String>) {
        this.stringList = list
        notifyDataSetChanged()
    }
}
