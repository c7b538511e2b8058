/*
 * A RecyclerView adapter that shows one row per property unit for checking counter-booking
 * discounts. Each row shows the unit's details, a resolved unit price and a selling price; the
 * selling price reflects the EOI discounts applied to that unit. The price comes from the EOI unit
 * entry or the unit itself, and the selected payment plan's price schedule can replace it. Stack
 * names, payment plans and price schedules are read from the shared CounterBookingManager, and the
 * category name comes from ApplicationState's config. Add and remove clicks go to a listener that
 * the adapter holds weakly, and updateData replaces the whole list.
 */
package com.evlenia.android.features.booking.counterbooking.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.databinding.CbUnitDiscountVerificationRowItemBinding
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.booking.auth2fa.models.PromoCodeModel
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.models.PropertyDiscountAmountTypeEnum
import com.evlenia.android.models.PropertyUnitStatus
import com.evlenia.android.util.Util
import java.lang.ref.WeakReference

/**
 * selectedPaymentPlan maps a unit id to the id of the payment plan chosen for it. eoiModel
 * supplies both the per-unit price overrides and the discounts applied to each unit; when it is
 * null, rows show undiscounted prices.
 */
class CBUnitsDiscountVerificationAdapter(
    var data: List<PropertyUnitModel>,
    cbDiscountsClickListener: CBDiscountsClickListener,
    private val selectedPaymentPlan: HashMap<Int, Int>,
    private val promotionCodes: ArrayList<PromoCodeModel>,
    val eoiModel: EOIModel?,
    val property: Property,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Because the listener is held weakly, the adapter does not keep it alive; once it has been
     * collected, get() returns null and add or remove taps do nothing.
     */
    private val cbDiscountsClickListener: WeakReference<CBDiscountsClickListener> = WeakReference(cbDiscountsClickListener)

    /**
     * Replaces the list and rebinds every row, because notifyDataSetChanged does no diffing.
     */
    fun updateData(data: List<PropertyUnitModel>){
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every row uses this one layout, and attachToRoot is false because RecyclerView attaches
        // the view itself.
        val view= LayoutInflater.from(viewGroup.context).inflate(R.layout.cb_unit_discount_verification_row_item, viewGroup, false)

        return SalesMenuViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds, because onCreateViewHolder only ever creates
        // SalesMenuViewHolder.
        val viewHolder = holder as SalesMenuViewHolder
        viewHolder.onBind(data[position], position, promotionCodes, eoiModel, property)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class SalesMenuViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding = CbUnitDiscountVerificationRowItemBinding.bind(mView)

        /**
         * Holders are recycled, so every view this method touches is set on each branch or cleared
         * first; otherwise a row could keep text or visibility from a previous unit.
         */
        fun onBind(model: PropertyUnitModel, index: Int, promotionCodes: ArrayList<PromoCodeModel>, eoiModel: EOIModel?, property: Property) {
            val config = ApplicationState.instance.configModel

            var hasDiscountApplied = false
            val discountIds = ArrayList<Int>()
            // The Remove action is offered only when at least one EOI discount targets this unit;
            // INVISIBLE rather than GONE keeps the row layout stable.
            eoiModel?.eoiDiscounts?.forEach {
                if(it.unitId == model.id){
                    hasDiscountApplied = true
                    discountIds.add(it.propertyDiscountId)
                }
            }
            if(hasDiscountApplied){
                binding.tvRemoveDiscount.visibility = View.VISIBLE
            } else {
                binding.tvRemoveDiscount.visibility = View.INVISIBLE
            }

            // Serial numbers start at 1, so position 0 shows "1".
            binding.tvSerial.text = (index+1).toString()

            binding.tvProjectName.text = property.name + " (${config?.getUnitCategoryName(model.category)})"
            // Drops a trailing "\n%s" placeholder from the status text, so "Listed\n%s" shows as
            // "Listed".
            binding.btnUnitStatus.text = model.statusDescription.replace("\n%s", "")

            // The status badge is green only for LISTED units and red for every other status.
            binding.btnUnitStatus.backgroundTintList = if(model.status == PropertyUnitStatus.LISTED){
                ColorStateList.valueOf(Color.parseColor("#5aba0c"))
            } else {
                ColorStateList.valueOf(Color.parseColor("#b13d2d"))
            }

            binding.tvBlockTower.text = getBlockName(model)
            binding.tvUnitNo.text = itemView.resources.getString(R.string.unit_no_text) + " " + model.unitNoToDisplay()

            val unitPrice = getUnitPrice(model)

            // A price of zero or less shows the "not available" text in the list price instead of
            // a formatted amount.
            binding.tvListPrice.text = if(unitPrice > 0.0){
                Util.formatPrice(unitPrice, true, property)
            } else {
                itemView.resources.getString(R.string.not_available)
            }

            binding.tvSellingPrice.text = Util.formatPrice(unitPrice, true, property)

            // bindingAdapterPosition is read when the click happens, so the listener gets the
            // row's current position even if rows moved after binding.
            binding.tvAddDiscount.setOnClickListener {
                cbDiscountsClickListener.get()?.onAddClick(model, bindingAdapterPosition, it)
            }
            binding.tvRemoveDiscount.setOnClickListener {
                cbDiscountsClickListener.get()?.onRemoveClick(model, bindingAdapterPosition, it)
            }

            // Both discount texts are cleared first so a recycled row never shows another unit's
            // discounts.
            binding.tvDiscount.text = ""
            binding.tvOthers.text = ""
            // The unit's own price is checked here, not the resolved unitPrice, so a schedule
            // price cannot turn discounting on for a unit whose own price is zero.
            if(eoiModel?.eoiDiscounts != null && property.propertyDiscounts != null && model.price != 0.0) {
                var discountsText = StringBuilder()
                var potentialDiscountsText= StringBuilder()

                val appliedDiscounts = BookingManager.showAppliedDiscountsOnUnit(
                    unitId = model.id,
                    discountsAppliedToUnit = eoiModel.eoiDiscounts!!,
                    propertyDiscounts = property.propertyDiscounts!!
                )

                // The amount shown for each discount is taken from the EOI entry whose discount id
                // and unit id both match; if none matches, 0 is shown.
                appliedDiscounts.forEach { it ->
                    val discountedAmount =
                        (eoiModel.eoiDiscounts?.firstOrNull { itDis -> itDis.propertyDiscountId == it.id && itDis.unitId == model.id }?.discountedAmount
                            ?: 0).toDouble()

                    // VALUE discounts show the name and the amount. Other discounts also show the
                    // percentage and rounding, e.g. "10% - <amount> - <rounding>". Non-deductible
                    // types go to tvOthers, and all others go to tvDiscount.
                    if (it.amountType == PropertyDiscountAmountTypeEnum.VALUE.intVal) {
                        if (!BookingManager.isNonDeductibleDiscountType(it.type)) {
                            discountsText.append(
                                "${
                                    itemView.resources.getString(
                                        R.string.cb_discount_text_format,
                                        it.name,
                                        Util.formatPrice(discountedAmount, true, property)
                                    )
                                }"
                            )
                            discountsText.append("\n")
                        } else {
                            potentialDiscountsText.append(
                                "${
                                    itemView.resources.getString(
                                        R.string.cb_discount_text_format,
                                        it.name,
                                        Util.formatPrice(discountedAmount, true, property)
                                    )
                                }"
                            )
                            potentialDiscountsText.append("\n")
                        }
                    } else {
                        if (!BookingManager.isNonDeductibleDiscountType(it.type)) {
                            discountsText.append(
                                "${
                                    itemView.resources.getString(
                                        R.string.cb_discount_text_format,
                                        it.name,
                                        "${it.amountValue}% - ${
                                            Util.formatPrice(
                                                discountedAmount,
                                                true,
                                                property
                                            )
                                        } - ${it.roundingString}"
                                    )
                                }"
                            )
                            discountsText.append("\n")
                        } else {
                            potentialDiscountsText.append(
                                "${
                                    itemView.resources.getString(
                                        R.string.cb_discount_text_format,
                                        it.name,
                                        "${it.amountValue}% - ${
                                            Util.formatPrice(
                                                discountedAmount,
                                                true,
                                                property
                                            )
                                        } - ${it.roundingString}"
                                    )
                                }"
                            )
                            potentialDiscountsText.append("\n")
                        }
                    }
                }

                // The text views are only written when there is something to show, so an empty
                // builder leaves them cleared.
                if(discountsText.isNotEmpty()){
                    // trim removes the newline left after the last entry.
                    binding.tvDiscount.text = discountsText.toString().trim()
                }
                if(potentialDiscountsText.isNotEmpty()){
                    binding.tvOthers.text = potentialDiscountsText.toString().trim()
                }

                // The selling price starts from the resolved unitPrice, so a payment plan's
                // schedule price is what the discounts reduce.
                val sellingPrice = BookingManager.calculateSellingPrice(
                    unitId = model.id,
                    propertyUnitPrice = unitPrice,
                    discountsAppliedToUnit = eoiModel.eoiDiscounts!!,
                    propertyDiscounts = property.propertyDiscounts!!
                )

                binding.tvSellingPrice.text = Util.formatPrice(sellingPrice, true, property)
                binding.tvSellingPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.greenText))
                // The reserved-price info icon is hidden on both branches, so its click handler
                // below only fires if something else makes the icon visible.
                binding.ivInfoReservedPrice.visibility = View.GONE

            } else {
                binding.tvSellingPrice.text = Util.formatPrice(unitPrice, true, property)
                binding.tvSellingPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.greenText))
                binding.ivInfoReservedPrice.visibility = View.GONE
            }

            // The alert is passed an empty title, and only the reserved-price message is shown.
            binding.ivInfoReservedPrice.setOnClickListener {
                Util.showAlertMessage(itemView.context, "", itemView.context.getString(R.string.reserved_price_applied_for_unit_as_discounted_price_falls_below_the_threshold))
            }
        }

        /**
         * Builds the label from the stack's name, or from the raw stack id when
         * CounterBookingManager has no matching stack. For example, stack 7 with no match gives
         * "Block - 7", or "Building - 7" when the selected property is Australian. A stack id of 0
         * gives an empty label.
         */
        private fun getBlockName(unitModel: PropertyUnitModel): String {
            if (unitModel.stackId == 0) return ""
            val stackId = unitModel.stackId
            val stack = CounterBookingManager.shared()?.stackData?.firstOrNull { it.id == stackId }
            val block = itemView.resources.getString(if(CounterBookingManager.shared()?.selectedPropertyForBooking()?.isAustraliaProperty == true) R.string.building else R.string.block)
            return block + " - " + (stack?.name ?: unitModel.stackId)
        }

        // Uses the EOI unit price when present, replaced by the price from the selected payment plan's schedule if one matches
        private fun getUnitPrice(unit: PropertyUnitModel) : Double{
            val unitPriceSchedules = CounterBookingManager.shared()?.unitPriceSchedules
            val paymentPlans = CounterBookingManager.shared()?.paymentPlans

            // A unit without an entry in the map yields null here.
            val selectedPaymentPlanId = selectedPaymentPlan[unit.id]

            // The EOI unit price takes priority over the unit's own price.
            var unitPrice =
                eoiModel?.eoiUnits?.firstOrNull { it.unitId == unit.id }?.price ?: unit.price
            val paymentPlan = paymentPlans?.firstOrNull { it.id == selectedPaymentPlanId }

            // Each lookup in this chain can fail, and any failure keeps the price found above. For
            // example, an EOI price of 100000 becomes 95000 if the matching schedule detail says
            // 95000, and stays 100000 if the detail's price is null.
            if (paymentPlan != null) {
                val unitPriceSchedule =
                    unitPriceSchedules?.firstOrNull { it.id == paymentPlan.unitPriceScheduleId }
                if (unitPriceSchedule != null) {
                    val unitPriceScheduleDetail =
                        unitPriceSchedule.unitPriceScheduleDetails?.firstOrNull { it.unitId == unit.id }
                    if (unitPriceScheduleDetail != null) {
                        unitPrice = unitPriceScheduleDetail.price ?: unitPrice
                    }
                }
            }
            return unitPrice
        }
    }

    /**
     * Both callbacks receive the unit, its adapter position at the time of the click, and the
     * tapped view.
     */
    interface CBDiscountsClickListener {
        fun onAddClick(model: PropertyUnitModel, index: Int, view: View)
        fun onRemoveClick(model: PropertyUnitModel, index: Int, view: View)
    }
}
