/*
 * Feeds unit-type statistics cards into a LoadMoreRecyclerAdapter, one card per UnitStatsModel in
 * the current list. Rows are inflated from layout_unit_types_item and filled by the inner holder,
 * which shows the category name, an available/total count and the price and Psf ranges. Clicking a
 * card posts a GetPropertyDetailUnitClickEvent on SSBus carrying the property, the shared stats
 * model and the unit type. updateUnitStatsList swaps the backing list and redraws every row.
 */
package com.evlenia.android.features.properties.adapters.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.features.properties.eventbus.details.GetPropertyDetailUnitClickEvent
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.features.properties.models.details.UnitStatsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util

/**
 * Property detail bottom view unit stats cards adpater
 */
class PropertyDetailUnitTypeAdapter(private val mProperty: Property?, private val mProprtyStatsModel: PropertyUnitsStatsModel,
                                    private var mPropertyUnitsStatsModels: List<UnitStatsModel>) : LoadMoreRecyclerAdapter<PropertyDetailUnitTypeAdapter.SingleUtilStatsViewHolder>() {



    /**
     * Method will be called to create a view
     */
    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val convertView = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_unit_types_item, viewGroup, false)
        return SingleUtilStatsViewHolder(convertView)
    }

    /**
     * This method will be called to bind the view with values
     */
    override fun onBindViewHolderItem(viewHolder: SingleUtilStatsViewHolder?, position: Int) {
        // The position indexes straight into the current list, so a position outside it throws
        // IndexOutOfBoundsException.
        val propertyUnitsStatsModel = mPropertyUnitsStatsModels[position]
        viewHolder!!.onBind(mProperty, mProprtyStatsModel, propertyUnitsStatsModel)
    }

    /**
     * Return's the data of the adapter
     */
    override fun getData(): List<*>? = mPropertyUnitsStatsModels.toMutableList()


    /**
     * All rows share view type 0, so every row uses the same holder layout.
     */
    override fun getItemViewTypeId(position: Int): Int {
        return 0
    }


    /**
     * Dynamically we'll be updating the stats of the property, so the adpater should update the corresponding views
     */
    fun updateUnitStatsList(list : List<UnitStatsModel>) {
        // The new list replaces the old one by reference, and notifyDataSetChanged then rebinds
        // all visible rows against it.
        this.mPropertyUnitsStatsModels = list
        notifyDataSetChanged()

    }

    // ----------------- Click listeners ----------------
    /**
     * Perform click event. Posts the selected unit type of the property.
     */
    private fun setClickEvent(mView: View, property: Property?, propertyStatsModel: PropertyUnitsStatsModel, unitStatsModel : UnitStatsModel?) {
        // Each bind sets a new listener that replaces the one from the row's earlier position, so
        // a recycled card posts the models it was last bound with.
        mView.setOnClickListener {
            val getPropertyDetailUnitClickEvent = GetPropertyDetailUnitClickEvent()
            getPropertyDetailUnitClickEvent.mProperty = property
            getPropertyDetailUnitClickEvent.mPropertyStateModel = propertyStatsModel
            getPropertyDetailUnitClickEvent.mCategoryTypeInt = unitStatsModel!!.type
            // The event goes out through the SSBus singleton to its subscribers, and nothing in
            // this adapter handles it.
            SSBus.getInstance().post(getPropertyDetailUnitClickEvent)
        }
    }

    /**
     * Single stats view holder
     */
    inner class SingleUtilStatsViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {

        /**
         * mView and itemView refer to the same view, and the lookups below use them
         * interchangeably.
         */
        var mView: View = itemView
        private val tvBedroomType: TextView = itemView.findViewById(R.id.tvBedroomType)
        private val tvBedroomBalance: TextView = mView.findViewById(R.id.tvBedroomBalance)
        private val tvBedroomPriceRange: TextView = mView.findViewById(R.id.tvBedroomPriceRange)
        private val tvBedroomPsfPriceRange: TextView = mView.findViewById(R.id.tvBedroomPsfPriceRange)


        fun onBind(property: Property?, propertyStatsModel: PropertyUnitsStatsModel, unitStatsModel : UnitStatsModel?) {

            //Title Type
            val resources = itemView.context.resources
            // A null unitStatsModel throws here, before any text is set.
            val totalUnits = unitStatsModel!!.totalUnits
            val unitsAvailable = unitStatsModel.unitsAvailable

            // The title is the category name that the app-wide config model gives for this unit
            // type, and a null config model throws.
            val title = ApplicationState.getInstance().configModel!!.getUnitCategoryName(unitStatsModel.type)
            // For example, 3 available units out of 20 in total give "3/20".
            val bottomLabel = unitsAvailable.toString() + "/" + totalUnits
            val minPrice = Util.formatPrice(unitStatsModel.minPrice, true, property)
            val maxPrice = Util.formatPrice(unitStatsModel.maxPrice, true, property)
            val minPsf = Util.formatPrice(unitStatsModel.minPsf, true, property)
            val maxPsf = Util.formatPrice(unitStatsModel.maxPsf, true, property)
            // Both ranges fill the same string resource with the minimum first and the maximum
            // second. Every value is formatted by Util.formatPrice with the same property.
            val minMaxPriceStr = resources.getString(R.string.price_range_without_text, minPrice, maxPrice)
            val minMaxPriceStrPsf = resources.getString(R.string.price_range_without_text, minPsf, maxPsf)

            tvBedroomType.text = title
            tvBedroomBalance.text = bottomLabel
            tvBedroomPriceRange.text = minMaxPriceStr
            tvBedroomPsfPriceRange.text = minMaxPriceStrPsf

            // This is called last, so the click handler captures the same models that were just
            // displayed.
            this@PropertyDetailUnitTypeAdapter.setClickEvent(itemView, property, propertyStatsModel, unitStatsModel);
        }
    }
}
