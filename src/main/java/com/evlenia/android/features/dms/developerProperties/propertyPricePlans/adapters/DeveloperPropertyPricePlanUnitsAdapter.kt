/*
 * Lists property units in a price-plan unit table, one row per unit. Each row shows a serial
 * number, the name of the unit's stack, the unit number, status and category names, floor plan,
 * name and formatted prices. The adapter holds the unit list and a fixed stacks list. updateData
 * swaps in new units and redraws all rows. onBindViewHolder passes each unit, its position and the
 * stacks to the holder's onBind.
 */
package com.evlenia.android.features.dms.developerProperties.propertyPricePlans.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.DeveloperPropertyPricePlanUnitSelectionRowItemBinding
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.models.PropertyStackItem
import com.evlenia.android.util.Util

class DeveloperPropertyPricePlanUnitsAdapter(
    var units: List<PropertyUnitModel>,
    val stacks: List<PropertyStackItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list reference is replaced, not copied, and every visible row is rebound.
     */
    fun updateData(units: List<PropertyUnitModel>) {
        this.units = units
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.developer_property_price_plan_unit_selection_row_item, viewGroup, false)
        return SalesStatisticsViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as SalesStatisticsViewHolder
        holder.onBind(units[position], position, stacks)
    }

    override fun getItemCount(): Int {
        return units.size
    }

    inner class SalesStatisticsViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding = DeveloperPropertyPricePlanUnitSelectionRowItemBinding.bind(mView)

        fun onBind(data: PropertyUnitModel, position: Int, stacks: List<PropertyStackItem>) {
            // The serial is one-based and follows list order, not any unit id, so the first row
            // shows 1 and the numbers change when the list is reordered.
            binding.tvSerial.text = (position + 1).toString()

            // Finds the first stack whose id equals the unit's stackId. If none matches, the text
            // is null and the cell shows empty.
            binding.tvBlockTower.text =
                stacks.firstOrNull({ it.id == data.stackId })?.name

            binding.tvUnitNo.text =
                data.unitNoToDisplay(true)

            // configModel is read from the ApplicationState singleton at bind time. If it is null,
            // the status and category cells are both left empty.
            binding.tvStatus.text =
                ApplicationState.getInstance().configModel?.getUnitStatusName(data.status)

            binding.tvCategory.text =
                ApplicationState.getInstance().configModel?.getUnitCategoryName(data.category)

            binding.tvFloorPlan.text =
                data.floorPlan

            binding.tvUnitName.text =
                data.name

            binding.tvPriceType.text =
                "Fixed"

            binding.tvActualPrice.text =
                Util.formatPrice(data.price, true, null)

            binding.tvNewPrice.text =
                Util.formatPrice(5500000.0, true, null)

            binding.tvPSF.text =
                Util.formatPrice(data.psf, true, null)

            binding.tvNewPSF.text =
                Util.formatPrice(data.psf, true, null)
        }
    }
}
