/*
 * Shows the confirmation screen for a finished booking sale, filled from the `booking` held by the
 * base fragment. `onCreateView` binds every view field, and `onViewCreated` then passes the
 * booking to `setData`. `setData` fills the date, number, image, buyers and main agent, and hands
 * the unit, price and discount block to `loadUnitData`. The title bar's right text opens a
 * print/share list whose listener is this fragment, so `onSelectedItem` prints or shares an image
 * of `llContent`. The view fields must be bound before `setData` or `onSelectedItem` runs, or
 * their text is never set or `!!` throws.
 */
package com.evlenia.android.features.booking.bookingsuccess.views

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.models.PropertyDiscountAmountTypeEnum
import com.evlenia.android.util.Constants
import com.evlenia.android.util.ExtensionMethods.boldTextSpan
import com.evlenia.android.util.ExtensionMethods.foregroundColorAndBoldSpan
import com.evlenia.android.util.ExtensionMethods.foregroundColorSpan
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.ISelectedItemListener
import com.wg.helperlibrary.views.AnyTextView

/**
 * Passing itself as `ISelectedItemListener` lets the list dialog call `onSelectedItem` with the
 * index of the chosen entry.
 */
class BookingSaleSuccessFragment : BookingBaseFragment(), ISelectedItemListener 
{

    // `llContent` is the view captured for printing and sharing, and `onSelectedItem` dereferences
    // it with `!!`.
    private var llContent: LinearLayout? = null
    private var propertyImage: ImageView? = null
    private var tvTitle: AnyTextView? = null
    private var tvDescription: AnyTextView? = null
    private var tvDate: AnyTextView? = null
    private var eoiNumberTitle: AnyTextView? = null
    private var tvEOINo: AnyTextView? = null
    private var tvBuyerName: AnyTextView? = null
    private var tvNricPassport: AnyTextView? = null
    private var tvAgentName: AnyTextView? = null
    private var tvAgencyName: AnyTextView? = null
    private var tvAgentCEANo: AnyTextView? = null
    private var tvAgentNo: AnyTextView? = null
    private var tvPurchasedUnit: AnyTextView? = null
    private var btnBackToHome: Button? = null


    // Tells the base fragment that this screen is the `CONFIRMATION` step of the booking route.
    override fun currentRoute(): Booking.Route = Booking.Route.CONFIRMATION


    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showRight2Text({
            // The list order is print then share, and `onSelectedItem` relies on it: index 0
            // prints and any other index shares, so reordering this list swaps the actions.
            Util.showListAlertDialog(context, null, getString(R.string.cancel), arrayListOf(getString(R.string.print), getString(R.string.share)), this)
        }, getString(R.string.print))
    }


    // Every view field is assigned here, before `onViewCreated` calls `setData`.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_booking_sale_success, container, false)
        llContent = view.findViewById(R.id.llContent)
        propertyImage = view.findViewById(R.id.propertyImage)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvDescription = view.findViewById(R.id.tvDescription)
        tvDate = view.findViewById(R.id.tvDate)
        eoiNumberTitle = view.findViewById(R.id.eoiNumberTitle)
        tvEOINo = view.findViewById(R.id.tvEOINo)
        tvBuyerName = view.findViewById(R.id.tvBuyerName)
        tvNricPassport = view.findViewById(R.id.tvNricPassport)
        tvAgentName = view.findViewById(R.id.tvAgentName)
        tvAgencyName = view.findViewById(R.id.tvAgencyName)
        tvAgentCEANo = view.findViewById(R.id.tvAgentCEANo)
        tvAgentNo = view.findViewById(R.id.tvAgentNo)
		tvPurchasedUnit = view.findViewById(R.id.tvPurchasedUnit)
        btnBackToHome = view.findViewById(R.id.btnBackToHome)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inherited booking must already be set when the view is created, because a null value
        // throws `NullPointerException` here.
        val booking = booking!!

        setData(booking)
    }


    private fun setData(booking: Booking) {
        tvDate?.text = booking.submitedDate
        tvEOINo?.text = booking.bookingNumber

        // Australian properties label the booking number as an application number; every other
        // country labels it as an EOI number.
        if (booking.property?.country == Constants.AUSTRALIA_COUNTRY_CODE) {
            eoiNumberTitle?.text = getString(R.string.application_no)
        }
        else {
            eoiNumberTitle?.text = getString(R.string.text_eoi_number)
        }

        // Only the first asset returned for type 1 is loaded, and an empty or null list leaves the
        // image unchanged.
        booking.property?.getPropertyAssetsByTypes(1)?.let {
            if (it.size > 0) {
                ImageLoader.loadFromAmazonBucketImage(context, it[0]?.fileUri, propertyImage, false)
            }
        }

        loadUnitData(booking)

        val builderBuyerName = SpannableStringBuilder()
        val builderNricPassport = SpannableStringBuilder()
        // Builds two parallel columns with the same line pattern so they line up. Example with two
        // buyers: gray "Buyer 1", bold name, a blank line, gray "Buyer 2", bold name. The ID
        // column holds a gray label and a bold number for each buyer.
        booking.buyers?.forEachIndexed { i, buyerModel ->
            val name = buyerModel.bkBuyerIndividualModel?.legalName
                ?: buyerModel.bkBuyerCompanyModel?.name
                ?: ""
            // `FOREIGNER` buyers show their passport number. Any other identity type shows the
            // national ID, and so does a company buyer, which has no individual model and so gets
            // null. Null prints as empty bold text.
            val nricPassport = if (buyerModel.bkBuyerIndividualModel?.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                buyerModel.bkBuyerIndividualModel?.passportNumber
            }
            else {
                buyerModel.bkBuyerIndividualModel?.nationalId
            }

            // The blank-line separator goes only between buyers, never before the first.
            if (i > 0) {
                builderBuyerName.append("\n\n")
                builderNricPassport.append("\n\n")
            }

            builderBuyerName.append(foregroundColorSpan("${getString(R.string.buyer)} ${i + 1}\n", R.color.gray))
            builderBuyerName.append(boldTextSpan(name))
            // The label depends only on the property, so every buyer gets the same label text.
            builderNricPassport.append(foregroundColorSpan(getString(R.string.text_nric_passport_number, Util.nricOrNationalIdString(booking.property, true)) + "\n", R.color.gray))
            builderNricPassport.append(boldTextSpan(nricPassport ?: ""))
        }

        tvBuyerName?.text = builderBuyerName
        tvNricPassport?.text = builderNricPassport

        // Only the first broker whose role equals `AgentRoleEnum.MAIN` is shown. If there is none,
        // or `brokers` is null, the `run` block clears all four agent fields.
        booking.brokers?.firstOrNull { it.brokerRoleId.equals(AgentRoleEnum.MAIN.value) }?.let { 
            tvAgentName?.text = it.user?.displayName
            tvAgencyName?.text = it.agency?.name
            tvAgentCEANo?.text = it.regNo
            tvAgentNo?.text = it.user?.phone1
        } ?: run {
            tvAgentName?.text = ""
            tvAgencyName?.text = ""
            tvAgentCEANo?.text = ""
            tvAgentNo?.text = ""
        }

        btnBackToHome?.setOnClickListener {
            // Leaving through `abort()` uses the base fragment's exit path.
            abort()
        }
    }


    private fun loadUnitData(booking: Booking) {
        // Matches on `this.booking`'s `saleUnitId` rather than on the parameter; from `setData`
        // both are the same object. If no unit matches, `tvPurchasedUnit` keeps its layout text.
        val unit = booking.units?.firstOrNull {
            this.booking?.saleUnitId == it.id
        }
        unit?.let {
			var unitDiscountString: String
            val builder = SpannableStringBuilder()
            // The header is the unit number, then the floor plan if present, then the unit type
            // short name when `type` is non-zero, all bold on one line.
            builder.append(boldTextSpan(unit.unitNoToDisplay()))
            if (unit.floorPlan != null) {
                builder.append(boldTextSpan(" ${unit.floorPlan}"))
            }

            if (unit.type != 0) {
                builder.append(boldTextSpan(" ${ApplicationState.getInstance().configModel?.getUnitTypeShortName(unit.type)}"))
            }

            builder.append("\n\n")

            builder.append(foregroundColorSpan(getString(R.string.unit_list_price_colon).uppercase(), R.color.gray))
            builder.append("\t\t\t")
            // The list price prefers the sale's price schedule and falls back to `unit.price`.
            builder.append(boldTextSpan(Util.formatPrice(booking.sale?.unit_price_schedule?.price
                    ?: unit.price, true, booking.property)))
            builder.append("\n")
			
			// Discounts are itemised only when the sale has discounts and the property defines
			// discounts; otherwise the else branch prints zero for both discount rows.
			if (!this.booking?.sale?.sale?.saleDiscounts.isNullOrEmpty() && this.booking?.property?.propertyDiscounts != null) {
				// Each property discount returned here is matched back to a sale discount by `id`,
				// to read the amount actually discounted.
				val checkSaleDiscounts = DeveloperSalesManager.showAppliedDiscountsOnUnit( this.booking?.sale?.sale?.saleDiscounts!!, this.booking?.property?.propertyDiscounts!! )
                
				val unitDiscount = StringBuilder()
				val otherUnitDiscount = StringBuilder()
				checkSaleDiscounts.forEach { propertyDiscount ->
					val saleDiscount = booking?.sale?.sale?.saleDiscounts?.firstOrNull { it.propertyDiscountId == propertyDiscount.id }
					// Discounts are split twice: fixed value against percentage, and deductible
					// against non-deductible. Deductible ones go to the Discounts row and
					// non-deductible ones to the Other discounts row.
					if (propertyDiscount.amountType == PropertyDiscountAmountTypeEnum.VALUE.intVal) {
						if (!BookingManager.isNonDeductibleDiscountType(propertyDiscount.type)) {
							if (unitDiscount.toString().isNotEmpty()) {
								// From the second entry on, each one starts on a new line padded
								// with tabs, so it sits under the first value after the row label.
								unitDiscount.append("\n\t\t\t\t\t\t\t\t\t\t\t\t\t")
							}
							unitDiscount.append("${propertyDiscount.name} (${Util.formatPrice(propertyDiscount.amountValue, true, booking.property)})")
						}
						else {
							if (otherUnitDiscount.toString().isNotEmpty()) {
								otherUnitDiscount.append("\n\t\t\t\t\t\t\t\t\t\t\t\t\t")
							}
							otherUnitDiscount.append("${propertyDiscount.name} (${Util.formatPrice(propertyDiscount.amountValue, true, booking.property)})")
						}
					}
					else {
						if (!BookingManager.isNonDeductibleDiscountType(propertyDiscount.type)) {
							if (unitDiscount.toString().isNotEmpty()) {
								unitDiscount.append("\n\t\t\t\t\t\t\t\t\t\t\t\t\t")
							}
							if (saleDiscount != null) {
								// A percentage discount with a matching sale discount shows the
								// percent, the discounted amount (0.0 when null) and the rounding
								// text. Without a match it shows only the percent.
								unitDiscount.append("${propertyDiscount.name} (${propertyDiscount.amountValue}% - ${Util.formatPrice(saleDiscount.discountedAmount ?: 0.0, true, this.booking?.property)} - ${propertyDiscount.roundingString})")
							}
							else {
								unitDiscount.append("${propertyDiscount.name} (${propertyDiscount.amountValue}%)")
							}
						}
						else {
							if (otherUnitDiscount.toString().isNotEmpty()) {
								otherUnitDiscount.append("\n\t\t\t\t\t\t\t\t\t\t\t\t\t")
							}
							if (saleDiscount != null) {
								otherUnitDiscount.append("${propertyDiscount.name} (${propertyDiscount.amountValue}% - ${Util.formatPrice(saleDiscount.discountedAmount ?: 0.0, true, this.booking?.property)} - ${propertyDiscount.roundingString})")
							}
							else {
								otherUnitDiscount.append("${propertyDiscount.name} (${propertyDiscount.amountValue}%)")
							}
						}
					}
					
				}

				// An empty Discounts row falls back to a formatted zero price.
				unitDiscountString = unitDiscount.toString()
				if (unitDiscount.toString().isNullOrEmpty()) {
					 unitDiscountString = Util.formatPrice(0.0, true, booking.property)
				}

				if (otherUnitDiscount.toString().isNullOrEmpty()) {
					 otherUnitDiscount.append(boldTextSpan(Util.formatPrice(0.0, true, booking.property)))
				}
				

				builder.append(foregroundColorSpan(getString(R.string.discount_s_colon).uppercase(), R.color.gray))
				builder.append("\t\t\t\t\t")
				builder.append(boldTextSpan(unitDiscountString))
				builder.append("\n")

				builder.append(foregroundColorSpan(getString(R.string.unit_selling_price_colon).uppercase(), R.color.gray))
				builder.append("\t")
	
				// The selling price takes the first non-null value in this order:
				// `sale.sale.price`, the price schedule, the EOI unit price, then `unit.price`.
				// Example: with no sale price and a schedule price of 500000, it shows 500000 in
				// green.
				var price = booking.sale?.unit_price_schedule?.price ?: booking.eoi?.eoiUnits?.firstOrNull { it.unitId == unit.id }?.price
				?: unit.price
				price = booking.sale?.sale?.price ?: price
				builder.append(foregroundColorAndBoldSpan(Util.formatPrice(price, true, booking.property), R.color.greenText))
				builder.append("\n")
	
				builder.append(foregroundColorSpan(getString(R.string.other_discount_s_colon).uppercase(), R.color.gray))
				builder.append("\t")
				builder.append(boldTextSpan(otherUnitDiscount.toString()))
				builder.append("\n")

			} else {
				builder.append(foregroundColorSpan(getString(R.string.discount_s_colon).uppercase(), R.color.gray))
				builder.append("\t\t\t\t\t")
				builder.append(boldTextSpan(Util.formatPrice(0.0, true, booking.property)))
				builder.append("\n")

				builder.append(foregroundColorSpan(getString(R.string.unit_selling_price_colon).uppercase(), R.color.gray))
				builder.append("\t")
				// The same precedence as the discount branch applies here, but the price is shown
				// bold without the green colour.
				builder.append(boldTextSpan(Util.formatPrice(booking.sale?.sale?.price ?: booking.sale?.unit_price_schedule?.price
						?: booking.eoi?.eoiUnits?.firstOrNull { it.unitId == unit.id }?.price ?: unit.price, true, booking.property)))
				builder.append("\n")
	
				builder.append(foregroundColorSpan(getString(R.string.other_discount_s_colon).uppercase(), R.color.gray))
				builder.append("\t")
				builder.append(boldTextSpan(Util.formatPrice(0.0, true, booking.property)))
				builder.append("\n")
			}
            
            // The whole unit block is assigned in one step, and only when a unit matched.
            tvPurchasedUnit?.text = builder
        }
    }


    override fun onSelectedItem(index: Int, obj: Any?) {
        if (index == 0) {    // print
            // Printing renders `llContent` under the `print_eoi` title.
            Util.doPhotoPrint(activity, llContent!!, getString(R.string.print_eoi))
        }
        else {               // share
            // If no bitmap can be made from the view, sharing does nothing.
            val bitmap = Util.getBitmapFromView(llContent!!)
            bitmap?.let {
                Util.shareBitmap(activity, bitmap)
            }
        }
    }

}
