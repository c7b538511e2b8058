/*
 * Shows a list of property units, one row each, with their stack, unit number, category, floor
 * plan, name, list price, reserve price, per-square-foot value and status, all read-only except
 * for two edit icons. `onCreateViewHolder` inflates the row layout, and `onBindViewHolder` hands
 * each unit plus the shared `stacks` list to the holder's `onBind`. Prices are formatted against
 * `propertyData`, which also chooses the stack column label and the property id used in the
 * edit-permission check. Tapping an edit icon reports the unit, its current adapter position and
 * which price to change to `onActionListener`, and `updateData` swaps in a new unit list.
 */
package com.evlenia.android.features.dms.developerProperties.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.DeveloperPropertyDiscountUnitSelectionRowItemBinding
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.models.PropertyStackItem
import com.evlenia.android.models.UnitStatus
import com.evlenia.android.util.Util

class DeveloperPropertyUnitPriceUpdateAdapter(
    var units: List<PropertyUnitModel>,
    val stacks: List<PropertyStackItem>,
    val onActionListener: OnActionListener,
    val propertyData: Property?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaces the list reference and rebinds every row, because `notifyDataSetChanged` does no
     * diffing, so scroll position is kept but item animations are lost.
     */
    fun updateData(units: List<PropertyUnitModel>) {
        this.units = units
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.developer_property_discount_unit_selection_row_item,
            viewGroup,
            false
        )

        return SalesStatisticsViewHolder(view)
    }

    /**
     * The cast always succeeds because `onCreateViewHolder` only ever creates
     * `SalesStatisticsViewHolder`, whatever the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SalesStatisticsViewHolder).onBind(units[position], position, stacks)
    }

    override fun getItemCount(): Int = units.size

    /**
     * `isReservedPrice` is false when the list-price icon was tapped and true when the
     * reserve-price icon was tapped.
     */
    interface OnActionListener {
        fun onEditPriceClick(unitModel: PropertyUnitModel, position: Int, isReservedPrice: Boolean)
    }

    inner class SalesStatisticsViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding = DeveloperPropertyDiscountUnitSelectionRowItemBinding.bind(mView)

        fun onBind(unitModel: PropertyUnitModel, position: Int, stacks: List<PropertyStackItem>) {
            // The serial number is filled in and then hidden along with the selection checkbox, so
            // neither appears in this list.
            binding.tvSerial.text = "${position + 1}"

            binding.tvSerial.visibility = View.GONE
            binding.cbSelect.visibility = View.GONE

            // If no stack has an id equal to the unit's `stackId`, `find` returns null and the
            // block column is left empty.
            binding.tvBlockTower.text = stacks.find { it.id == unitModel.stackId }?.name
            binding.tvUnitNo.text = unitModel.unitNoToDisplay(true)
            binding.tvCategory.text =
                ApplicationState.instance.configModel?.getUnitCategoryName(unitModel.category)
            binding.tvFloorPlan.text = unitModel.floorPlan
            binding.tvUnitName.text = unitModel.name
            binding.tvPrice.text = Util.formatPrice(unitModel.price, true, propertyData)
            binding.tvReservedPrice.text =
                Util.formatPrice(unitModel.reservePrice, true, propertyData)
            binding.tvPSF.text = Util.formatPrice(unitModel.psf, true, propertyData)
            binding.tvStatus.text = UnitStatus.getString(unitModel.status)

            // Only a property whose `isAustraliaProperty` is true gets the "building" label; a
            // null `propertyData` falls to the block/tower label.
            if (propertyData?.isAustraliaProperty == true) {
                binding.blockTower.text = itemView.context.getString(R.string.building)
            } else {
                binding.blockTower.text = itemView.context.getString(R.string.block_tower)
            }

            // Both edit icons share one permission, checked against the property's id, which is
            // null when `propertyData` is null.
            if (Util.hasPermission("DMS_PROJ_UNITS_EDIT", propertyData?.id)) {
                binding.ivEdit.visibility = View.VISIBLE
                binding.ivEditReservedPrice.visibility = View.VISIBLE
            } else {
                binding.ivEdit.visibility = View.GONE
                binding.ivEditReservedPrice.visibility = View.GONE
            }

            // `bindingAdapterPosition` is read when the click happens, not when the row is bound,
            // so it follows later inserts or moves; it is `RecyclerView.NO_POSITION` (-1) while
            // the row is being removed.
            binding.ivEdit.setOnClickListener {
                onActionListener.onEditPriceClick(unitModel, bindingAdapterPosition, false)
            }

            binding.ivEditReservedPrice.setOnClickListener {
                onActionListener.onEditPriceClick(unitModel, bindingAdapterPosition, true)
            }
        }
    }
}
