/*
 * Shows recently viewed properties as list rows, one per element of propertyList, on top of
 * LoadMoreRecyclerAdapter. The base adapter calls onCreateViewHolderItem and onBindViewHolderItem.
 * Each row is inflated, then filled by the view holder's onBind with image, name, location,
 * region, unit counts, price and tenure. A row click passes the bound Property to the click
 * listener, which the adapter holds only weakly. updatePropertyList swaps the list and redraws
 * every row.
 */
package com.evlenia.android.features.menu.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IClickListeners

import java.lang.ref.WeakReference

class RecentMenuListAdapter : LoadMoreRecyclerAdapter<RecentMenuListAdapter.RecentPropertyInMenuViewHolder>
{
    private var propertyList: List<Property>
    /**
     * Held weakly so the adapter does not keep the listener alive; once it has been collected, row
     * clicks do nothing.
     */
    private val mIClickListerWR: WeakReference<IClickListeners>

    constructor(propertyList: List<Property>, iClickListeners : IClickListeners?)
    {
        this.propertyList = propertyList
        mIClickListerWR = WeakReference(iClickListeners)
    }

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_recent_properties_list_item, viewGroup, false)
        return RecentPropertyInMenuViewHolder(view)
    }

    override fun onBindViewHolderItem(viewHolder: RecentPropertyInMenuViewHolder?, position: Int)
    {
        // position indexes propertyList directly, so it must lie within the current list.
        val property = propertyList[position]
        val context = viewHolder!!.itemView.context
        viewHolder.onBind(context, property)

        // Each bind replaces the click listener on the recycled row, so a click reports the
        // property bound last, not an earlier one. The second argument is always 0, not the row
        // position.
        viewHolder.itemView.setOnClickListener { view ->
            if (mIClickListerWR.get() != null)
                mIClickListerWR.get()?.onItemClicked(view, 0, property)
        }
    }

    override fun getData(): MutableList<*>?
    {
        // Hands back a new mutable copy, so a caller that edits the result does not change
        // propertyList.
        return propertyList.toMutableList()
    }

    fun updatePropertyList(list: List<Property>)
    {
        // Keeps the given list itself, not a copy, then rebinds every row, since no finer change
        // events are sent.
        this.propertyList = list
        notifyDataSetChanged()
    }

    override fun getItemViewTypeId(position: Int): Int
    {
        // Every row uses the same single view type.
        return 0
    }

    inner class RecentPropertyInMenuViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        private var ctx : Context? = null
        private var mProperty : Property? = null
        var ivProperty : ImageView = view.findViewById(R.id.ivProperty)
        var tvPropertyName : TextView = view.findViewById(R.id.tvPropertyName)
        var tvLocation : TextView = view.findViewById(R.id.tvLocation)
        var tvDistrict : TextView = view.findViewById(R.id.tvDistrict)
        var tvUnitBalance : TextView = view.findViewById(R.id.tvUnitBalances)
        var tvAverage : TextView = view.findViewById(R.id.tvAverage)
        var tvTenure : TextView = view.findViewById(R.id.tvTenure)

        fun onBind(context: Context, propertyData: Property)
        {
            this.ctx = context
            this.mProperty = propertyData
            val res = context.resources
            // With no assets, or no asset of type 2, the image stays cleared, so a recycled
            // row shows no picture rather than the previous property's.
            ivProperty.setImageDrawable(null)
            if (propertyData.propertyAssets != null && propertyData.propertyAssets!!.size > 0)
            {
                // Only assets of type 2 are used, and only the first of them is loaded into the
                // image.
                val assetList = propertyData.getPropertyAssetsByTypes(2)
                if(assetList.size > 0)
                    ImageLoader.loadFromAmazonBucketImage(context, assetList[0].fileUri, ivProperty, false)
            }
            tvPropertyName.text = propertyData.name
            // The label string and the location are joined as they are, with no separator added
            // here.
            tvLocation.text = res.getString(R.string.location_text) + propertyData.location
            tvDistrict.text = propertyData.region
            // The format string gets the unsold count first, then the sold count.
            tvUnitBalance.text = String.format(context.resources.getString(R.string.unit_balance_text), propertyData.unsoldUnits, propertyData.soldUnits)
            tvAverage.text = String.format(context.resources.getString(R.string.average_price_text), Util.formatPrice(propertyData.psf, true, propertyData))
            tvTenure.text = String.format(context.resources.getString(R.string.tenure_text), propertyData.tenure)
        }
    }

}
