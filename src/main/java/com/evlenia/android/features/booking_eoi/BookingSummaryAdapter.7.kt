package com.evlenia.android.features.booking_eoi

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.databinding.FragmentBookingSummaryHeaderBinding
import com.evlenia.android.databinding.FragmentBookingSummarySaleOtpRepresentativeDetailsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryUnitSelectionsBinding
import com.evlenia.android.features.agents.eoi.models.BKSaleOTPRepresentativeModel
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.manager.BookingManager.Companion.isNonDeductibleDiscountType
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.models.PropertyDiscountAmountTypeEnum
import com.evlenia.android.util.ExtensionMethods.emptyDefault
import com.evlenia.android.util.Util

class BookingSummaryAdapter(
    private val property: Property,
    private val eoiData: EOIListResponseModel,
    private val booking: Booking,
    private val onEditButtonClickListener: OnEditButtonClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called when the edit action on a section header is tapped.
     */
    interface OnEditButtonClickListener {
        fun onEditClick(bookingSummaryHeaderModel: BookingSummaryHeaderModel)
    }

    /**
     * Each value is an integer tag for a kind of summary row.
     */
    private enum class TYPE(val value: Int){
        HEADER(10),
        UNIT_SELECTION(1),
        USER_DETAILS(2),
        USER_DOCUMENTS(3),
        USER_PAYMENT(4),
        FAMILY(5),
        AGENTS(6),
        OTHER_DOCUMENTS(10),
        BENEFICIARY_DETAILS(11),
        BENEFICIARY_DOCUMENTS(12),
        SALE_SELECTIONS_PAYMENT(13),
        OCCUPIER(14),
        EOI_DETAILS(15),
        SALE_OTP_REPRESENTATIVE(16),
        OTHER_AML_CFT_ENTITY_DETAILS(17)
    }

    class UnitViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView){

        val binding = FragmentBookingSummaryUnitSelectionsBinding.bind(itemView)

        /**
         * The project, unit category, block or tower, and unit number are filled for every
         * booking. Price fields depend on whether the booking is a sale.
         */
        fun onBind(property: Property, unitModel: PropertyUnitModel, eoiData: EOIModel?, booking: Booking){
            binding.tvProjectName.text = property.name
            binding.tvUnitType.text = ApplicationState.instance.configModel?.getUnitCategoryName(unitModel.category)
            binding.tvBlockTower.text = BookingManager.shared()?.current()?.mPropertyBlockData?.propertyStacks?.firstOrNull { it.id == unitModel.stackId }?.name
            binding.tvUnitNo.text = unitModel.unitNoToDisplay()

            // Only a sale booking that has sale details gets prices. Every other booking clears
            // the price fields and hides GST, so a reused holder shows no old values.
            if (booking.isSale && booking.sale?.sale != null) {
                updateUI(unitModel, eoiData, property, getUnitPrice(unitModel, booking), booking)
            } else {
                binding.tvListPrice.text = ""
                binding.tvDiscount.text = ""
                binding.tvOthers.text = ""
                binding.tvSellingPrice.text = ""
                binding.tvGST.visibility = View.GONE
            }

            // Australian properties label the block field as a building.
            if (property.isAustraliaProperty) {
                binding.blockTower.text = itemView.context.getString(R.string.building)
            } else {
                binding.blockTower.text = itemView.context.getString(R.string.block_tower)
            }
        }

        fun updateUI(unit: PropertyUnitModel, eoiData: EOIModel?, propertyData: Property?, price: Double, booking: Booking) {
            // A zero or negative price is shown as not available instead of a formatted amount.
            binding.tvListPrice.text = if (price > 0) {
                Util.formatPrice(price, true, propertyData)
            } else {
                itemView.resources.getString(R.string.not_available)
            }

            // Discounts, selling price and GST are written only when the sale has discounts and
            // the property defines discounts. Otherwise these views are not touched here.
            if (booking.sale?.sale?.saleDiscounts?.isNotEmpty() == true && propertyData?.propertyDiscounts != null) {
                val appliedDiscounts =
                    DeveloperSalesManager.showAppliedDiscountsOnUnit(booking.sale?.sale?.saleDiscounts!!, propertyData.propertyDiscounts!!)
                // Both fields are reassigned after the loop, so the text is replaced even when
                // nothing was applied.
                if (appliedDiscounts.isNotEmpty()) {
                    binding.tvDiscount.text = ""
                    binding.tvOthers.text = ""
                }

                val discounts = StringBuilder()
                val others = StringBuilder()

                for (discount in appliedDiscounts) {
                    val saleDiscount =
                        booking.sale?.sale?.saleDiscounts?.firstOrNull { it.propertyDiscountId == discount.id }

                    // Fixed-value discounts show only their formatted amount. The continue skips
                    // the percentage formatting below.
                    if (discount.amountType == PropertyDiscountAmountTypeEnum.VALUE.intVal) {
                        // Deductible discounts go to the discount field and non-deductible ones go
                        // to "others". Each entry after the first starts on a new line.
                        if (!isNonDeductibleDiscountType(discount.type)) {
                            if (discounts.isNotEmpty()) {
                                discounts.append("\n")
                            }
                            discounts.append("${discount.name} (${Util.formatPrice(discount.amountValue.toDouble(), true, propertyData)})")
                        } else {
                            if (others.isNotEmpty()) {
                                others.append("\n")
                            }
                            others.append("${discount.name} (${Util.formatPrice(discount.amountValue.toDouble(), true, propertyData)})")
                        }
                        continue
                    }

                    if (!isNonDeductibleDiscountType(discount.type)) {
                        if (discounts.isNotEmpty()) {
                            discounts.append("\n")
                        }
                        // A matched sale discount adds its computed amount and rounding text, e.g.
                        // "Name (5% - <formatted amount> - <rounding>)". A missing
                        // discountedAmount is formatted as 0.0.
                        if (saleDiscount != null) {
                            discounts.append("${discount.name} (${discount.amountValue}% - ${Util.formatPrice(saleDiscount.discountedAmount ?: 0.0, true, propertyData)} - ${discount.roundingString})")
                        } else {
                            discounts.append("${discount.name} (${discount.amountValue}%)")
                        }
                    } else {
                        if (others.isNotEmpty()) {
                            others.append("\n")
                        }
                        if (saleDiscount != null) {
                            others.append("${discount.name} (${discount.amountValue}% - ${Util.formatPrice(saleDiscount.discountedAmount ?: 0.0, true, propertyData)} - ${discount.roundingString})")
                        } else {
                            others.append("${discount.name} (${discount.amountValue}%)")
                        }
                    }
                }

                binding.tvDiscount.text = discounts.toString()
                binding.tvOthers.text = others.toString()

                // The selling price comes from the manager's current booking, falling back to the list price
                val sellingPrice = BookingManager.shared()?.current()?.sale?.sale?.price ?: price

                binding.tvSellingPrice.text = Util.formatPrice(sellingPrice, true, propertyData)
                binding.tvSellingPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.greenText))

                // A missing GST detail counts as 0.0, which hides the label. For example, 9.0 is
                // shown as "9.0" inside the inclusive-GST text.
                val gstPercentage = booking.sale?.sale?.saleGstDetail?.gstPercent ?: 0.0
                binding.tvGST.text = itemView.context.getString(R.string.inclusive_s_gst, gstPercentage.toString())
                binding.tvGST.visibility = if (gstPercentage > 0) View.VISIBLE else View.GONE
            }
        }

        // Price schedule first, then the EOI unit's price, then the unit's own price
        fun getUnitPrice(unit: PropertyUnitModel, booking: Booking): Double {
            // A schedule price wins, then the matching EOI unit price, then the unit's own price.
            // The null check keeps an EOI unit without an id from matching a unit whose id is also
            // null.
            return booking.sale?.unit_price_schedule?.price ?: booking.eoi?.eoiUnits?.firstOrNull { it.unitId != null && it.unitId == unit.id }?.price ?: unit.price
        }
    }

    class summaryHeaderViewHolder(
        itemView : View
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = FragmentBookingSummaryHeaderBinding.bind(itemView)


        fun onBind(
            bookingSummaryHeaderModel: BookingSummaryHeaderModel,
            booking: Booking,
            onEditButtonClickListener : OnEditButtonClickListener
        ) {

            // An additional of -1 means there is no extra resource. Otherwise the two resource
            // strings are compared by text, and the buyer title needs booking.eoi to be non-null
            // for the purchase mode.
            if (bookingSummaryHeaderModel.additional != -1 && itemView.resources.getString(bookingSummaryHeaderModel.additional) == itemView.resources.getString(R.string.buyer)) {
                binding.title.text = "${itemView.resources.getText(bookingSummaryHeaderModel.title)} (${itemView.resources.getString(R.string.purchase_mode_w_colon)} ${ApplicationState.instance.configModel?.getPurchaseModeNameById(booking.eoi!!.purchaseMode)})"
            } else {
                binding.title.text =
                    itemView.resources.getText(bookingSummaryHeaderModel.title)
            }

            // The edit action is hidden when the header model does not allow editing, but the
            // listener is still attached.
            binding.tvEdit.visibility = if (bookingSummaryHeaderModel.isShowEdit) View.VISIBLE else View.GONE
            // The click passes back the header model bound to this row, so the listener can tell
            // which section is being edited.
            binding.tvEdit.setOnClickListener {
                onEditButtonClickListener.onEditClick(bookingSummaryHeaderModel)
            }

        }

    }

    class SaleOTPRepresentativeDetailsViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView){

        private val binding = FragmentBookingSummarySaleOtpRepresentativeDetailsBinding.bind(itemView)

        fun onBind(saleOTPRepresentativeModel: BKSaleOTPRepresentativeModel) {
            // Each blank representative field falls back to the info-not-available text.
            binding.fullName.text = saleOTPRepresentativeModel.legalName.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
            binding.identityNumber.text = saleOTPRepresentativeModel.identityNo.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
            binding.email.text = saleOTPRepresentativeModel.email.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
            binding.contactNumber.text = saleOTPRepresentativeModel.phone.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
        }

    }

}
