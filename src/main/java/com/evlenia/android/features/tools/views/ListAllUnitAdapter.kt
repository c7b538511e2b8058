/*
 * Recycler adapter that shows each property unit's display number in a row and reports row taps to
 * a listener it holds only weakly. Rows are created and bound through the LoadMoreRecyclerAdapter
 * hooks. updatePropertyList swaps in the whole list and redraws every row.
 */
package com.evlenia.android.features.tools.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.wg.helperlibrary.interfaces.IClickListeners

import java.lang.ref.WeakReference

class ListAllUnitAdapter(
    private var propertyUnitModelList: List<PropertyUnitModel>,
    iClickListeners: IClickListeners?
) : LoadMoreRecyclerAdapter<ListAllUnitAdapter.ViewHolder?>() {
    /**
     * A WeakReference keeps the adapter from holding the listener alive, and once the listener is
     * collected, taps do nothing.
     */
    private val mIClickListerWR: WeakReference<IClickListeners?> = WeakReference(iClickListeners)

    override fun onCreateViewHolderItem(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_compare_property_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolderItem(holder: ViewHolder?, position: Int) {
        val data = propertyUnitModelList[position]
        holder!!.onBind(data)
        holder.itemView.setOnClickListener {
            val iClickListeners = mIClickListerWR.get()
            // Only the unit is passed: the view is null and the position is always 0, so listeners
            // must rely on the data argument.
            iClickListeners?.onItemClicked(null, 0, data)
        }
    }

    override fun getItemViewTypeId(position: Int): Int {
        // Each position gets its own view type id, equal to the position itself.
        return position
    }

    override fun getData(): List<*>? {
        return propertyUnitModelList as MutableList<*>
    }

    fun updatePropertyList(list: List<PropertyUnitModel>) {
        this.propertyUnitModelList = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView

        init {
            name = itemView.findViewById(R.id.tvPropertyName)
        }

        fun onBind(data: PropertyUnitModel) {
            name.text = data.unitNoToDisplay()
        }
    }
}
