/*
 * Shows one row per UnitStatsModel with its unit type name, and reports a tapped row's model to a
 * listener. Before each bind, the model's name is filled in from the PropertyUnitsStatsModel by
 * its type, so the list and that model are replaced together through updatePropertyList. The click
 * listener is held only through a weak reference.
 */
package com.evlenia.android.features.tools.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.features.properties.models.details.UnitStatsModel
import com.wg.helperlibrary.interfaces.IClickListeners

import java.lang.ref.WeakReference

class ListAllUnitTypesAdapter(
    private var unitsStatsModels: List<UnitStatsModel>?,
    private var propertyUnitsStatsModel: PropertyUnitsStatsModel, iClickListeners: IClickListeners?,
) : LoadMoreRecyclerAdapter<ListAllUnitTypesAdapter.ViewHolder>() {

    /**
     * Held weakly so the adapter does not keep the listener alive; once the listener is collected,
     * row clicks do nothing.
     */
    private val mIClickListerWR: WeakReference<IClickListeners?>

    init {
        mIClickListerWR = WeakReference(iClickListeners)
    }

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_compare_property_list_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolderItem(viewHolder: ViewHolder, position: Int) {
        val model = unitsStatsModels!![position]
        // Overwrites the model's name on every bind with the label the stats model returns for its
        // type as a string, so the shown text follows the current propertyUnitsStatsModel.
        model.name = propertyUnitsStatsModel.getUnitType(model.type.toString() + "")
        viewHolder.onBind(model)
        // The listener receives a null view, id 0 and the row's model as the object, and casts
        // that object back to UnitStatsModel.
        viewHolder.itemView.setOnClickListener { v: View? -> mIClickListerWR.get()?.onItemClicked(null, 0, model) }
    }
    override fun getData(): List<*> {
        return unitsStatsModels as MutableList<*>
    }

    /**
     * Replaces the list and the stats model together and redraws every row, because each row's
     * name depends on both.
     */
    fun updatePropertyList(list: List<UnitStatsModel>?, model: PropertyUnitsStatsModel) {
        unitsStatsModels = list
        propertyUnitsStatsModel = model
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = itemView.findViewById(R.id.tvPropertyName)
        fun onBind(data: UnitStatsModel) {
            name.text = data.name + ""
        }

    }

    override fun getItemViewTypeId(position: Int): Int {
        return position
    }
}
