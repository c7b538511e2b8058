/*
 * Shows the units of a developer property as numbered rows that can each be selected with a
 * checkbox. The selection lives in DeveloperPropertyDiscountsManager: each bind reads a unit's
 * checked state from it, and each toggle adds or removes the unit id there before reporting the
 * unit and its current position to OnRowItemCheckChangeListener. Tapping anywhere on a row flips
 * the checkbox, so row taps and checkbox taps take the same path. updateData swaps in a new list
 * and redraws every row.
 */
package com.evlenia.android.features.dms.developerProperties.propertyDiscounts.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.databinding.DeveloperPropertyDiscountUnitSelectionRowItemBinding
import com.evlenia.android.features.dms.developerProperties.propertyDiscounts.DeveloperPropertyDiscountsManager
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util

/**
 * units is replaced by updateData. With a null manager, rows always show unchecked and toggles are
 * not stored, but the listener is still called.
 */
class DeveloperPropertyDiscountUnitsAdapter(
    var units: List<PropertyUnitModel>,
    val developerPropertyDiscountsManager: DeveloperPropertyDiscountsManager?,
    val onRowItemCheckChangeListener: OnRowItemCheckChangeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	interface OnRowItemCheckChangeListener {
		fun onRowItemCheckChange(unitModel: PropertyUnitModel, position: Int)
	}

	@SuppressLint("NotifyDataSetChanged")
	fun updateData(units: List<PropertyUnitModel>) {
		this.units = units
		// With no diff of old and new lists, every visible row is rebound.
		notifyDataSetChanged()
	}

	override fun onCreateViewHolder(
		viewGroup: ViewGroup, @Suppress("UNUSED_PARAMETER") viewType: Int
	): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(
			viewGroup.context
		).inflate(R.layout.developer_property_discount_unit_selection_row_item, viewGroup, false)
		// There is only one row layout, so viewType is ignored.
		return SalesStatisticsViewHolder(view)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as SalesStatisticsViewHolder).onBind(units[position], position)
	}

	override fun getItemCount(): Int {
		return units.size
	}

	inner class SalesStatisticsViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
		val binding: DeveloperPropertyDiscountUnitSelectionRowItemBinding =
			DeveloperPropertyDiscountUnitSelectionRowItemBinding.bind(mView)

		fun onBind(data: PropertyUnitModel, position: Int) {

			// Detach the listener of a recycled row so restoring the check state doesn't update another unit
			binding.cbSelect.setOnCheckedChangeListener(null)
			// A null manager means the box shows unchecked.
			binding.cbSelect.isChecked = developerPropertyDiscountsManager?.isUnitSelected(data.id) ?: false

			// The serial is 1-based: the item at position 0 shows "1".
			binding.tvSerial.text = (position + 1).toString()

			binding.tvBlockTower.text = data.stackName ?: "--"

			binding.tvUnitNo.text = data.unitNoToDisplay(true)

			val propertyUnitCategories =
				ApplicationState.instance.configModel?.getUnitCategoryName(
					data.category
				)
			// Unlike the fields below, a missing category name gets no "--" fallback.
			binding.tvCategory.text = propertyUnitCategories

			binding.tvFloorPlan.text = data.floorPlan ?: "--"
			binding.tvUnitName.text = data.name ?: "--"
			// Price and PSF are formatted against the manager's property, which may be null.
			binding.tvPrice.text = Util.formatPrice(
				data.price, true, developerPropertyDiscountsManager?.property
			)
			binding.tvPSF.text = Util.formatPrice(
				data.psf, true, developerPropertyDiscountsManager?.property
			)
			// Status views are hidden for every row in this list.
			binding.status.visibility = View.GONE
			binding.tvStatus.visibility = View.GONE

			if (developerPropertyDiscountsManager?.property?.isAustraliaProperty == true) {
				binding.blockTower.text = itemView.context.getString(R.string.building)
			} else {
				binding.blockTower.text = itemView.context.getString(R.string.block_tower)
			}

			// Flipping the checkbox fires the checked-change listener set below, so a row tap
			// updates the selection exactly like a checkbox tap.
			itemView.setOnClickListener {
				binding.cbSelect.isChecked = !binding.cbSelect.isChecked
			}

			// This listener is attached only after the restored state is set, so binding never
			// adds or removes a unit.
			binding.cbSelect.setOnCheckedChangeListener { _, isChecked ->
				if (isChecked) developerPropertyDiscountsManager?.addUnitToSelectedUnit(data.id)
				else developerPropertyDiscountsManager?.removeUnitFromSelectedUnit(data.id)

				// bindingAdapterPosition is read when the toggle happens, not the position
				// captured at bind time, so it reflects later changes to the list.
				onRowItemCheckChangeListener.onRowItemCheckChange(data, bindingAdapterPosition)
			}
		}
	}
}
