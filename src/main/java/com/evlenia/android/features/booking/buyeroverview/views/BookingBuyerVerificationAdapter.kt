/*
 * Shows each party on the buyer side of the current booking as one read-only verification card in
 * a RecyclerView. The adapter passes each list entry, the two adapter flags and the property to
 * the view holder. The holder then asks the current booking in BookingManager whether that entry
 * is a non-buyer payee or a witness. From that role, the buyer type and which ID fields are
 * present, it picks the labels, text and visibility of every row. Addresses are joined into one
 * comma-separated line, and missing values show the not-available string.
 */
package com.evlenia.android.features.booking.buyeroverview.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.AddressInfo
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Constants
import com.evlenia.android.util.Util

/**
 * The adapter keeps the given list and reads it on every bind. isForDeveloper and amlMatchFound
 * apply to every card in the same way.
 */
class BookingBuyerVerificationAdapter(
    val buyers: List<BKBuyerModel>,
    val isForDeveloper: Boolean = false,
    val amlMatchFound: Boolean = false,
    private val property: Property?,
) :
    RecyclerView.Adapter<BookingBuyerVerificationAdapter.BuyerDetailsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyerDetailsViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so that the row's layout params are resolved.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_buyer_particulars_verification_row_item, parent, false)
        return BuyerDetailsViewHolder(view)
    }

    override fun getItemCount(): Int = buyers.size

    override fun onBindViewHolder(holder: BuyerDetailsViewHolder, position: Int) {
        // The flags and property are passed on each bind rather than stored in the holder, so a
        // recycled holder always gets the adapter's values.
        holder.onBind(position, buyers[position], isForDeveloper, amlMatchFound, property)
    }

    class BuyerDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName: TextView = itemView.findViewById(R.id.tvName)
        private val tvNameTitle: TextView = itemView.findViewById(R.id.tvNameTitle)
        private val tvPassportNo: TextView = itemView.findViewById(R.id.tvPassportNo)
        private val tvNircPassportTitle: TextView = itemView.findViewById(R.id.tvNircPassportTitle)
        private val tvEmail: TextView = itemView.findViewById(R.id.tvEmail)
        private val tvContactNo: TextView = itemView.findViewById(R.id.tvContactNo)
        private val primaryAddressDivider: View = itemView.findViewById(R.id.primaryAddressDivider)
        private val tvPrimaryAddress: TextView = itemView.findViewById(R.id.tvPrimaryAddress)
        private val tvPrimaryAddressTitle: TextView = itemView.findViewById(R.id.tvPrimaryAddressTitle)
        private val tvMailingAddressTitle: TextView = itemView.findViewById(R.id.tvMailingAddressTitle)
        private val tvMailingAddress: TextView = itemView.findViewById(R.id.tvMailingAddress)
        private val tvSrNo: TextView = itemView.findViewById(R.id.tvSrNo)
        private val nricPassportLine: View = itemView.findViewById(R.id.nricPassportLine)

        fun onBind(index: Int, data: BKBuyerModel, isForDeveloper: Boolean, amlMatchFound: Boolean,
                   property: Property?) {

            // The role checks read the booking that BookingManager holds at bind time. With no
            // current booking, both checks are false and the entry is labelled by its type only.
            val booking = BookingManager.shared()?.current()
            val isNonBuyerPayee = booking?.isNonBuyerPayee(data) ?: false
            val isWitness = booking?.isWitness(data) ?: false
            val isCompanyBuyer = data.buyerCompanyId != null

            // Branch order matters here: a company buyer is labelled as a signatory even if the
            // booking also marks it as a payee or witness. Witnesses are numbered by data.order
            // and all other roles by buyerOrderForDisplayOnly. For example, a witness with order 2
            // reads as the witnesses string followed by " 2".
            when {
                isCompanyBuyer -> {
                    tvSrNo.text = String.format(itemView.resources.getString(R.string.signatory_sno),
                        data.buyerOrderForDisplayOnly)
                }
                isNonBuyerPayee -> {
                    tvSrNo.text = itemView.resources.getString(R.string.non_buyer_payee) + " " +
                            data.buyerOrderForDisplayOnly
                }
                isWitness -> {
                    tvSrNo.text = itemView.resources.getString(R.string.witnesses) + " " +
                            data.order
                }
                else -> {
                    tvSrNo.text = String.format(itemView.resources.getString(R.string.buyer_sno),
                        data.buyerOrderForDisplayOnly)
                }
            }

            // Visibility is set in both branches because holders are recycled. Without the VISIBLE
            // branch, a card reused after a company buyer would keep its address rows hidden.
            if (isCompanyBuyer) {
                tvPrimaryAddressTitle.visibility = View.GONE
                tvPrimaryAddress.visibility = View.GONE
                primaryAddressDivider.visibility = View.GONE

                tvMailingAddressTitle.visibility = View.GONE
                tvMailingAddress.visibility = View.GONE
            } else {
                tvPrimaryAddressTitle.visibility = View.VISIBLE
                tvPrimaryAddress.visibility = View.VISIBLE
                primaryAddressDivider.visibility = View.VISIBLE

                tvMailingAddressTitle.visibility = View.VISIBLE
                tvMailingAddress.visibility = View.VISIBLE

                tvPrimaryAddress.text = readableAddress(data.primaryAddressInfo)
            }

            // Only a missing value falls back to the "not available" text
            tvContactNo.text = data.phone1ContactInfo?.value
                ?: emptyDefault("", itemView.context)
            // emptyDefault receives an empty string here, so the fallback is always the
            // not-available text. An email that is present but empty is shown as empty.
            tvEmail.text = data.emailContact?.value ?: emptyDefault("", itemView.context)

            // The ID row prefers the national ID, then the passport, then the company registration
            // number for the corporate type. The first non-null value wins, so a buyer who has
            // both a national ID and a passport shows only the national ID.
            if (data.bkBuyerIndividualModel?.nationalId != null) {
                // Only Australian properties wrap the helper's false variant in the
                // text_nric_passport_number format. All other properties use the helper's true
                // variant as it is.
                if (property != null && property.country == Constants.AUSTRALIA_COUNTRY_CODE) {
                    tvNircPassportTitle.text =
                        itemView.context.getString(
                            R.string.text_nric_passport_number,
                            Util.nricOrNationalIdString(property, false)
                        )
                } else {
                    tvNircPassportTitle.text = Util.nricOrNationalIdString(property, true)
                }
                tvPassportNo.text = data.bkBuyerIndividualModel?.nationalId
            } else if (data.bkBuyerIndividualModel?.passportNumber != null) {
                tvNircPassportTitle.text = itemView.resources.getString(R.string.passport_no)
                tvPassportNo.text = data.bkBuyerIndividualModel?.passportNumber
            } else if (data.type == BKBuyerModel.BuyerType.CORPORATE) {
                tvNircPassportTitle.text =
                    itemView.resources.getString(R.string.company_s_registration_no)
                tvPassportNo.text = data.bkBuyerCompanyModel?.regNo
            } else {
                // With no ID at all, the label still names the ID field and the value falls back
                // to not available.
                tvNircPassportTitle.text = itemView.resources.getString(
                    R.string.text_nric_passport_number,
                    Util.nricOrNationalIdString(property, true)
                )
                tvPassportNo.text = emptyDefault("", itemView.context)
            }

            // The name source depends on type alone, so a corporate entry whose company model is
            // null shows an empty name.
            if (data.type == BKBuyerModel.BuyerType.CORPORATE) {
                tvNameTitle.text = itemView.resources.getString(R.string.company_s_name)
                tvName.text = data.bkBuyerCompanyModel?.name
            } else {
                tvNameTitle.text = itemView.resources.getString(R.string.full_name_as_in,
                    Util.nricOrNationalIdString(property, false))
                tvName.text = data.bkBuyerIndividualModel?.legalName
            }

            // Developer mode hides the ID rows and reuses the mailing-address row for the AML/CFT
            // result, which is the same on every card.
            if (isForDeveloper) {
                tvNircPassportTitle.visibility = View.GONE
                tvPassportNo.visibility = View.GONE
                nricPassportLine.visibility = View.GONE
                tvMailingAddressTitle.text = itemView.resources.getString(R.string.aml_or_cft_check)
                tvMailingAddress.text =
                    if (amlMatchFound) itemView.resources.getString(R.string.match_found) else itemView.resources
                        .getString(
                            R.string.no_match
                        )
            } else {
                tvNircPassportTitle.visibility = View.VISIBLE
                tvPassportNo.visibility = View.VISIBLE
                nricPassportLine.visibility = View.VISIBLE
                // When there is no mailing address, the primary address is repeated here, so both
                // rows can show the same text.
                tvMailingAddress.text =
                    readableAddress(data.mailingAddressInfo ?: data.primaryAddressInfo)
            }
        }

        /**
         * Builds "part, part, country": each non-null, non-empty part is followed by ", ", and the
         * country name from the app config comes last. For example, line1 "5 Hill Rd", unitNo ""
         * and city "Perth" give "5 Hill Rd, Perth, " followed by the country text. A null
         * AddressInfo gives the not-available text instead.
         */
        private fun readableAddress(info: AddressInfo?): String {
            return if (info != null) {
                buildString {
                    if (info.line1 != null) appendWithComma(this, info.line1!!)
                    if (info.line2 != null) appendWithComma(this, info.line2!!)
                    if (info.unitNo != null) appendWithComma(this, info.unitNo!!)
                    if (info.city != null) appendWithComma(this, info.city!!)
                    if (info.district != null) appendWithComma(this, info.district!!)
                    if (info.province != null) appendWithComma(this, info.province!!)
                    if (info.postCode != null) appendWithComma(this, info.postCode!!)
                    // Needs ApplicationState's config model to be loaded before any card with an
                    // address is bound.
                    val configModel = ApplicationState.instance.configModel!!
                    append(configModel.getCountry(info.country))
                }
            } else {
                itemView.context.resources.getString(R.string.not_available)
            }
        }

        /**
         * Empty strings are skipped, so the result never contains ", , " gaps.
         */
        private fun appendWithComma(builder: StringBuilder, value: String) {
            if (value.isNotEmpty()) {
                builder.append(value)
                builder.append(", ")
            }
        }

        private fun emptyDefault(value: String, context: Context): String {
            return value.ifEmpty { context.resources.getString(R.string.not_available) }
        }
    }
}
