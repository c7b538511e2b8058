/*
 * Shows each floor plan's name as one row of a load-more list and reports a tapped row to a
 * listener, passing that row's FloorPlan. The fragment that owns the list creates the adapter
 * once, swaps in new lists through update, and receives taps through the listener it passed in.
 */
package com.evlenia.android.features.properties.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.features.properties.models.FloorPlan
import com.wg.helperlibrary.interfaces.IClickListeners
import com.wg.helperlibrary.views.AnyTextView
import java.lang.ref.WeakReference

class UnitFilterAdapter(private var floorPlans:
                        List<FloorPlan>,
                        listener: IClickListeners?):
    LoadMoreRecyclerAdapter<UnitFilterAdapter.ViewHolder>() {

    /**
     * The listener is held weakly, so the adapter does not keep it alive; once it has been
     * collected, get() returns null and taps do nothing.
     */
    private val clickListener: WeakReference<IClickListeners> = WeakReference(listener)

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_floor_plan, viewGroup, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolderItem(viewHolder: ViewHolder?, position: Int) {
        val data = floorPlans[position]
        // Each bind also installs a fresh click handler, so a recycled row always reports the item
        // it currently shows.
        viewHolder!!.onBind(data)

        viewHolder.itemView.setOnClickListener {
            // The view argument is null and the type is 0, so receivers have to read the third
            // argument to know which floor plan was tapped.
            clickListener.get()?.onItemClicked(null, 0, data)
        }
    }

    override fun getItemViewTypeId(position: Int): Int = 0

    override fun getData(): MutableList<*>? = floorPlans as MutableList<*>

    /**
     * The whole list is replaced and every row is redrawn; no item-level diffing is done.
     */
    fun update(list: List<FloorPlan>) {
        floorPlans = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvFloorPlan: AnyTextView = itemView.findViewById(R.id.tvFloorPlan)
        private var mView: View? = null

        fun onBind(data: FloorPlan) {
            tvFloorPlan.text = data.name
        }
    }
}
