/*
 * Binds each selected unit to a card whose prices depend on the payment plan stored for that unit.
 * The plan map, which maps unit id to plan id, is shared with the caller: binding fills in the
 * first plan for a unit that has none, and the spinner writes the user's pick. getUnitPrice gives
 * the list price, and bindPrices lists the discounts and asks BookingManager for the selling
 * price. Stack names and price schedules come from the CounterBookingManager singleton. When they
 * aren't loaded, the block line shows the raw stack id and the schedule price is skipped.
 */
package com.evlenia.android.features.booking.counterbooking.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.CbSelectedUnitRowItemBinding
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.booking.counterbooking.enums.PaymentPlanTypeEnum
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanModel
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.models.PropertyDiscountAmountTypeEnum
import com.evlenia.android.models.PropertyUnitStatus
import com.evlenia.android.util.Util

import java.lang.ref.WeakReference

/**
 * The units picked for a counter booking, one row each: where the unit is, its list price under
 * the payment plan chosen for it, the EOI's discounts on it and the selling price they leave, and
 * a payment plan picker. The unit list and the unit-to-plan map are the caller's own, so a plan
 * picked here is the plan the booking goes on with; removing a unit is left to the listener.
 */
class CBSelectedUnitsAdapter(
    var data: ArrayList<PropertyUnitModel>,
    cbSelectedUnitsClickListener: CBSelectedUnitsClickListener,
    private val selectedPaymentPlan: HashMap<Int, Int>,
    private val paymentPlans: ArrayList<PaymentPlanModel>,
    val eoiModel: EOIModel?,
    val property: Property,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held weakly; once the listener is gone, info taps do nothing and Remove only redraws the
     * list.
     */
    private val cbSelectedUnitsClickListener = WeakReference(cbSelectedUnitsClickListener)

    /**
     * Remove reports the row's current position; info also passes the plan currently stored for
     * the unit.
     */
    interface CBSelectedUnitsClickListener {
        fun onRemoveClick(model: PropertyUnitModel, index: Int)
        fun onInfoClick(model: PropertyUnitModel, index: Int, selectedPaymentPlan: PaymentPlanModel)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectedUnitViewHolder(CbSelectedUnitRowItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SelectedUnitViewHolder).onBind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class SelectedUnitViewHolder(val binding: CbSelectedUnitRowItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(model: PropertyUnitModel, index: Int) {
            val resources = itemView.resources
            // The serial is 1-based from the bind position, so the first row shows 1, and it
            // changes only when rows rebind.
            binding.tvSerial.text = (index + 1).toString()
            // The category name comes from the app config, and with no config the brackets stay
            // empty.
            binding.tvProjectName.text = property.name + " (${ApplicationState.instance.configModel?.getUnitCategoryName(model.category) ?: ""})"
            // Removes a line break followed by a %s placeholder from the status description, so
            // the button shows only the part before it.
            binding.btnUnitStatus.text = model.statusDescription.replace("\n%s", "")
            // Green for a LISTED unit, red for every other status.
            binding.btnUnitStatus.backgroundTintList = ColorStateList.valueOf(Color.parseColor(if (model.status == PropertyUnitStatus.LISTED) "#5aba0c" else "#b13d2d"))
            binding.tvBlockTower.text = getBlockName(model)
            binding.tvUnitNo.text = resources.getString(R.string.unit_no_text) + " " + model.unitNoToDisplay()

            bindPaymentPlan(model)
            bindPrices(model)

            binding.ivRemove.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                cbSelectedUnitsClickListener.get()?.onRemoveClick(model, position)
                // The full refresh after the listener runs also renumbers the serials; only the
                // listener changes the list itself.
                notifyDataSetChanged()
            }
        }

        /**
         * The plans on offer, with the unit's chosen plan selected; picking another plan stores it
         * for the unit and reprices the row. The info icon shows the chosen plan's clauses.
         */
        private fun bindPaymentPlan(model: PropertyUnitModel) {
            // The listener is cleared before the adapter and selection change, so restoring the
            // stored plan doesn't count as a user pick.
            binding.spPaymentPlan.onItemSelectedListener = null
            binding.spPaymentPlan.adapter = ArrayAdapter(itemView.context, android.R.layout.simple_spinner_dropdown_item, paymentPlans)
            // Plan ids are compared with the id stored for this unit; a null plan id never
            // matches, and a unit with no entry gives -1.
            val planIndex = paymentPlans.indexOfFirst { it.id != null && it.id == selectedPaymentPlan[model.id] }
            if (planIndex >= 0) {
                binding.spPaymentPlan.setSelection(planIndex, false)
            } else if (paymentPlans.isNotEmpty()) {
                // With no stored plan, the first plan's id (when it has one) is written into the
                // shared map to match the spinner's default first item. Pricing and the caller
                // then both use that plan.
                paymentPlans[0].id?.let { selectedPaymentPlan[model.id] = it }
            }
            binding.llPaymentPlan.visibility = if (paymentPlans.isEmpty()) View.GONE else View.VISIBLE
            showPaymentType(model)

            // This is set after the stored plan is selected, and a call that reports the plan
            // already stored changes nothing.
            binding.spPaymentPlan.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val planId = paymentPlans[position].id ?: return
                    if (selectedPaymentPlan[model.id] != planId) {
                        // Writes straight into the caller's map, then refreshes only this row's
                        // payment type and prices.
                        selectedPaymentPlan[model.id] = planId
                        showPaymentType(model)
                        bindPrices(model)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            binding.ivInfo.setOnClickListener {
                // Nothing happens if the stored plan isn't among paymentPlans.
                val plan = paymentPlans.firstOrNull { it.id != null && it.id == selectedPaymentPlan[model.id] } ?: return@setOnClickListener
                cbSelectedUnitsClickListener.get()?.onInfoClick(model, bindingAdapterPosition, plan)
            }
        }

        private fun showPaymentType(model: PropertyUnitModel) {
            val plan = paymentPlans.firstOrNull { it.id != null && it.id == selectedPaymentPlan[model.id] }
            // The text is empty when there is no plan or the plan has no type, and the info icon
            // shows only when the plan has clauses.
            binding.tvPaymentType.text = if (plan?.type != null) PaymentPlanTypeEnum.enumById(plan.type!!).text else ""
            binding.ivInfo.visibility = if (plan?.payment_plan_clauses.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        private fun bindPrices(model: PropertyUnitModel) {
            val resources = itemView.resources
            val unitPrice = getUnitPrice(model)
            // A zero or negative price reads as not available.
            binding.tvListPrice.text = if (unitPrice > 0.0) Util.formatPrice(unitPrice, true, property) else resources.getString(R.string.not_available)
            binding.tvDiscount.text = ""
            binding.tvOthers.text = ""
            var sellingPrice = unitPrice

            val eoiDiscounts = eoiModel?.eoiDiscounts
            val propertyDiscounts = property.propertyDiscounts
            // Discounts need both the EOI's and the property's lists and a non-zero price;
            // otherwise the selling price equals the list price.
            if (eoiDiscounts != null && propertyDiscounts != null && unitPrice != 0.0) {
                val discountsText = StringBuilder()
                val otherDiscountsText = StringBuilder()
                // BookingManager picks the property discounts that apply to this unit. Each line's
                // amount comes from the EOI discount with the same discount id and unit, or 0.0
                // when there is none.
                BookingManager.showAppliedDiscountsOnUnit(model.id, eoiDiscounts, propertyDiscounts).forEach {
                    val discountedAmount = (eoiDiscounts.firstOrNull { eoiDiscount -> eoiDiscount.propertyDiscountId == it.id && eoiDiscount.unitId == model.id }?.discountedAmount ?: 0.0)
                    // A fixed-value discount shows only its amount; any other type shows its rate,
                    // amount and rounding text joined by " - ".
                    val value = if (it.amountType == PropertyDiscountAmountTypeEnum.VALUE.intVal) {
                        Util.formatPrice(discountedAmount, true, property)
                    } else {
                        "${it.amountValue}% - ${Util.formatPrice(discountedAmount, true, property)} - ${it.roundingString}"
                    }
                    // Non-deductible discounts (rebates, vouchers and the like) are listed apart and
                    // don't lower the selling price.
                    val target = if (BookingManager.isNonDeductibleDiscountType(it.type)) otherDiscountsText else discountsText
                    target.append(resources.getString(R.string.cb_discount_text_format, it.name, value)).append("\n")
                }
                binding.tvDiscount.text = discountsText.toString().trim()
                binding.tvOthers.text = otherDiscountsText.toString().trim()
                // BookingManager computes the selling price itself; it is not derived from the
                // lines listed above.
                sellingPrice = BookingManager.calculateSellingPrice(model.id, unitPrice, eoiDiscounts, propertyDiscounts)
            }
            binding.tvSellingPrice.text = Util.formatPrice(sellingPrice, true, property)
        }

        private fun getBlockName(unitModel: PropertyUnitModel): String {
            // A stack id of 0 means the card shows no block line.
            if (unitModel.stackId == 0) return ""
            val stack = CounterBookingManager.shared().stackData.firstOrNull { it.id == unitModel.stackId }
            // The label follows the property's country: building for an Australian property, block
            // for any other.
            val block = itemView.resources.getString(if (property.isAustraliaProperty) R.string.building else R.string.block)
            // Falls back to the raw stack id when the stack isn't loaded, giving text such as
            // "Block - 12".
            return block + " - " + (stack?.name ?: unitModel.stackId)
        }

        /**
         * The EOI's price for the unit when it has one, else the unit's; the chosen payment plan's
         * price schedule overrides either when it prices the unit.
         */
        private fun getUnitPrice(unit: PropertyUnitModel): Double {
            // Example: an EOI price of 500,000 against a unit price of 520,000 gives 500,000; if
            // the plan's schedule prices this unit at 510,000, the result is 510,000.
            var unitPrice = eoiModel?.eoiUnits?.firstOrNull { it.unitId == unit.id }?.price ?: unit.price
            // With no stored plan, or a plan missing from the list, the EOI or unit price stands.
            val plan = paymentPlans.firstOrNull { it.id != null && it.id == selectedPaymentPlan[unit.id] } ?: return unitPrice
            val schedule = CounterBookingManager.shared().unitPriceSchedules.firstOrNull { it.id == plan.unitPriceScheduleId }
            val detail = schedule?.unitPriceScheduleDetails?.firstOrNull { it.unitId == unit.id }
            // A schedule detail without a price doesn't override.
            if (detail?.price != null) {
                unitPrice = detail.price!!
            }
            return unitPrice
        }
    }
}
