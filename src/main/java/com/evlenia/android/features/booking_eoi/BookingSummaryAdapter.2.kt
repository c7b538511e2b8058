package com.evlenia.android.features.booking_eoi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.FragmentBookingSummaryAgentsBinding
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.BKFamiliesModel
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.BKSaleOTPRepresentativeModel
import com.evlenia.android.features.agents.eoi.models.BkOccupierModel
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyerdocuments.views.SaleSelectionPaymentsViewHolder
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.features.booking.otheramlcftentries.models.OtherAMLCFTEntityModel
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.models.SaleSelectionPaymentModel
import com.evlenia.android.util.ImageLoader

class BookingSummaryAdapter(
    val property: Property,
    val eoiData: EOIListResponseModel,
    val booking: Booking,
    val onEditButtonClickListener: OnEditButtonClickListener,
    val mainActivity: AppCompatActivity
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before the adapter is attached, because getItemCount reads it. Items are of
     * mixed model types, and getItemViewType picks the row layout from each item's runtime class.
     */
    lateinit var summaryOfBuyerDetailList: ArrayList<Any>

    /**
     * Header rows pass their own model back, so the host can tell which section's edit button was
     * tapped.
     */
    interface OnEditButtonClickListener {
        fun onEditClick(bookingSummaryHeaderModel: BookingSummaryHeaderModel)
    }

    /**
     * The values are the RecyclerView view-type ids that getItemViewType returns and
     * onCreateViewHolder matches on. They are not list positions.
     */
    private enum class TYPE(val value: Int) {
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

    /**
     * Any view type not matched below, including the -1 returned for unknown items, falls through
     * to the header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE.EOI_DETAILS.value) {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_booking_summary_eoi_details, parent, false)
            EOIViewHolder(itemView)
        } else if (viewType == TYPE.UNIT_SELECTION.value) {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_booking_summary_unit_selections, parent, false)
            UnitViewHolder(itemView)
        } else if (viewType == TYPE.USER_DETAILS.value || viewType == TYPE.OCCUPIER.value) {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_booking_summary_buyer_details, parent, false)
            BuyerDetailsViewHolder(itemView)
        }
        else if (viewType == TYPE.BENEFICIARY_DETAILS.value) {    /*..Beneficiary Details..*/
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_booking_summary_beneficiary_details, parent, false)
            BeneficiaryDetailsViewHolder(itemView)
        }
        else if (viewType == TYPE.SALE_OTP_REPRESENTATIVE.value) {    /*..Buyer Representative Details..*/
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_booking_summary_sale_otp_representative_details, parent, false)
            SaleOTPRepresentativeDetailsViewHolder(itemView)
        }
        else if (viewType == TYPE.OTHER_AML_CFT_ENTITY_DETAILS.value) {    /*..Other AML-CFT Entity Details..*/
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_booking_summary_other_aml_cft_entity_details, parent, false)
            OtherAMLCFTEntityDetailsViewHolder(itemView)
        }
        else if (viewType == TYPE.FAMILY.value) {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_booking_summary_family_details, parent, false)
            FamilyDetailsViewHolder(itemView)
        } else if (viewType == TYPE.USER_DOCUMENTS.value) {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_booking_summary_documents, parent, false)
            BuyerDocumentsViewHolder(itemView)
        } else if (viewType == TYPE.USER_PAYMENT.value) {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_booking_summary_payment_details, parent, false)
            BuyerPaymentViewHolder(itemView)
        } else if (viewType == TYPE.SALE_SELECTIONS_PAYMENT.value) {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_booking_sale_selection_payment, parent, false)
            SaleSelectionPaymentsViewHolder(itemView)
        } else if (viewType == TYPE.BENEFICIARY_DOCUMENTS.value) {
            // Beneficiary and other documents share one layout and holder. They differ only by
            // view type, so recycled views stay in separate pools.
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_booking_summary_documents, parent, false)
            OtherDocumentsViewHolder(itemView)
        } else if (viewType == TYPE.OTHER_DOCUMENTS.value) {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_booking_summary_documents, parent, false)
            OtherDocumentsViewHolder(itemView)
        } else if (viewType == TYPE.AGENTS.value) {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_booking_summary_agents, parent, false)
            AgentsViewHolder(itemView)
        } else {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_booking_summary_header, parent, false)
            summaryHeaderViewHolder(itemView)
        }
    }

    /**
     * Each list entry is exactly one row.
     */
    override fun getItemCount(): Int {
        return summaryOfBuyerDetailList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EOIViewHolder) {
            val eoi = summaryOfBuyerDetailList[position] as EOIModel
            holder.onBind(property, eoi, booking)
        } else if (holder is UnitViewHolder) {
            val unit = summaryOfBuyerDetailList[position] as PropertyUnitModel
            // Passes the first agent EOI, or null when agentEoi is null. A non-null but empty list
            // would throw here.
            holder.onBind(property, unit, eoiData.agentEoi?.get(0), booking)
        } else if (holder is BuyerDetailsViewHolder) {
            // Occupier rows also arrive here, so every occupier item has to be a BKBuyerModel or
            // this cast fails.
            val buyerData = summaryOfBuyerDetailList[position] as BKBuyerModel
            holder.onBind(buyerData, booking)
        }
        else if (holder is FamilyDetailsViewHolder) {
            val family = summaryOfBuyerDetailList[position] as BKFamiliesModel
            holder.onBind(family, booking)
        }
        else if (holder is SaleOTPRepresentativeDetailsViewHolder) {
            val family = summaryOfBuyerDetailList[position] as BKSaleOTPRepresentativeModel
            holder.onBind(family)
        }
        else if (holder is BeneficiaryDetailsViewHolder) {
            val beneficiary = summaryOfBuyerDetailList[position] as BeneficiaryModel
            holder.onBind(beneficiary, booking)
        }
        else if (holder is OtherAMLCFTEntityDetailsViewHolder) {
            val otherAMLCTFEntity = summaryOfBuyerDetailList[position] as OtherAMLCFTEntityModel
            holder.onBind(otherAMLCTFEntity, booking)
        }
        else if (holder is BuyerDocumentsViewHolder) {
            // This holder receives the whole list and the position rather than a single cast item,
            // so it reads its own entry.
            holder.onBind(summaryOfBuyerDetailList, position, booking,mainActivity)
        } else if (holder is BuyerPaymentViewHolder) {
            val instrument = summaryOfBuyerDetailList[position] as BKInstrument
            holder.onBind(instrument, booking)
        }
        else if (holder is SaleSelectionPaymentsViewHolder) {
            val payment = summaryOfBuyerDetailList[position] as SaleSelectionPaymentModel
            // The position is passed for both index arguments, and no extra payment context is
            // given (null).
            holder.onBind(
                payment,
                booking.property,
                position,
                position,
                null,
                booking.nonBuyerPayeesForPaymentSp,
                isEoi = booking.isEoi
            )
        }

        else if (holder is OtherDocumentsViewHolder) {
            val document = summaryOfBuyerDetailList[position] as BKDocument
            holder.onBind(document, booking,mainActivity)
        } else if (holder is AgentsViewHolder) {
            val agent = summaryOfBuyerDetailList[position] as AgentModel
            holder.onBind(agent)
        } else if (holder is summaryHeaderViewHolder) {
            val header = summaryOfBuyerDetailList[position] as BookingSummaryHeaderModel
            holder.onBind(header, booking, onEditButtonClickListener)
        }
    }

    /**
     * Branch order matters. An item that matches several types takes the first one listed, so
     * BkOccupierModel is checked before BKBuyerModel. An occupier that is also a buyer then gets
     * the OCCUPIER type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (summaryOfBuyerDetailList[position]) {
            is EOIModel -> TYPE.EOI_DETAILS.value
            is PropertyUnitModel -> TYPE.UNIT_SELECTION.value
            is BkOccupierModel -> TYPE.OCCUPIER.value
            is BKBuyerModel -> TYPE.USER_DETAILS.value
            is BKFamiliesModel -> TYPE.FAMILY.value
            is BKSaleOTPRepresentativeModel -> TYPE.SALE_OTP_REPRESENTATIVE.value
            is BeneficiaryModel -> TYPE.BENEFICIARY_DETAILS.value
            is OtherAMLCFTEntityModel -> TYPE.OTHER_AML_CFT_ENTITY_DETAILS.value
            is BuyerDocument -> TYPE.USER_DOCUMENTS.value
            is BKInstrument -> TYPE.USER_PAYMENT.value
            is SaleSelectionPaymentModel -> TYPE.SALE_SELECTIONS_PAYMENT.value
            is BKDocument -> {
                val document = summaryOfBuyerDetailList[position] as BKDocument
                // A non-zero beneficiaryId marks a document as belonging to a beneficiary. A value
                // of 0 means it is shown as an other document.
                if (document.beneficiaryId != 0) {
                    TYPE.BENEFICIARY_DOCUMENTS.value
                } else {
                    TYPE.OTHER_DOCUMENTS.value
                }
            }
            is AgentModel -> TYPE.AGENTS.value
            is TYPE -> (summaryOfBuyerDetailList[position] as TYPE).value
            else -> -1
        }
    }

    /**
     * Shows one agent card: role, name, registration number, agency, contact numbers, the
     * tele-sale badge and the photo.
     */
    class AgentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: FragmentBookingSummaryAgentsBinding =
            FragmentBookingSummaryAgentsBinding.bind(itemView)

        fun onBind(agent: AgentModel) {
            // The role text is resolved from the broker role id through AgentRoleEnum.
            binding.agentRole.text = AgentRoleEnum.nameById(agent.brokerRoleId)
            binding.agentName.text = agent.user?.displayName
            binding.agentRegistrationNo.text = agent.regNo
            binding.agencyName.text = agent.agency?.name
            // An empty or missing phone number hides its field instead of showing a blank line.
            if (agent.user?.phone1.isNullOrEmpty()) {
                binding.agentContactNo1.visibility = View.GONE
            } else {
                binding.agentContactNo1.text = agent.user?.phone1
            }
            if (agent.user?.phone2.isNullOrEmpty()) {
                binding.agentContactNo2.visibility = View.GONE
            } else {
                binding.agentContactNo2.text = agent.user?.phone2
            }
            // Both branches set the visibility, so a recycled view never keeps the badge state of
            // a previous agent.
            if (agent.isTeleSaleStaff) {
                binding.agentTeleStaff.visibility = View.VISIBLE
            } else {
                binding.agentTeleStaff.visibility = View.GONE
            }

            // The photo may be null, and the loader is handed it unchanged.
            ImageLoader.loadUserImageWithPredefineUrl(
                itemView.context,
                agent.user?.photo,
                binding.agentImage
            )
        }
    }

}
