/*
 * Shows each property's name in a load-more list and reports a tap on a row to a click listener,
 * along with that row's property. The listener is held through a weak reference, so taps are
 * ignored once it has been collected. updatePropertyList swaps in a whole new list and redraws
 * every row.
 */
package com.evlenia.android.features.tools.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.features.properties.models.Property
import com.wg.helperlibrary.interfaces.IClickListeners
import java.lang.ref.WeakReference

class CompareListAllPropertiesAdapter(private var propertyList: List<Property>,iClickListeners: IClickListeners?) :
    LoadMoreRecyclerAdapter<CompareListAllPropertiesAdapter.PropertyListViewHolder>() {

    private val mIClickListerWR: WeakReference<IClickListeners?> = WeakReference(iClickListeners)

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_compare_property_list_item, viewGroup, false)
        return PropertyListViewHolder(view)
    }

    override fun onBindViewHolderItem(viewHolder: PropertyListViewHolder?, position: Int) {
        val data=propertyList[position]

        viewHolder!!.onBind(data)


        viewHolder.itemView.setOnClickListener { v: View? ->
            val iClickLister = mIClickListerWR.get()
            // The first two arguments are fixed as null and 0; only the third, the property bound
            // to this row, varies between rows.
            iClickLister?.onItemClicked(null,0,data)
        }

    }


    override fun getData(): List<Property> {
        // Returns a new mutable copy, so callers that change it do not alter the list the adapter
        // displays.
        return propertyList.toMutableList()
    }

    fun updatePropertyList(list: List<Property>) {
        propertyList=list
        notifyDataSetChanged()
    }

    override fun getItemViewTypeId(position: Int): Int {
        // Each position gets its own view type id, equal to the position itself.
        return position
    }

    inner class PropertyListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val propertyName: TextView =
            itemView.findViewById(R.id.tvPropertyName)

        fun onBind(data: Property) {
            propertyName.text=data.name
        }

    }
}
