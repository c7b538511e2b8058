/*
 * Builds a flat, ordered list of mixed model objects that summarise one booking or EOI, and shows
 * each object as one RecyclerView row. The constructor walks the EOI response and the booking
 * once. It interleaves section header models, each carrying an edit route and an edit flag, with
 * the items of that section. getItemViewType maps each item's runtime class to an int code,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item back and
 * hands it to a nested holder. The list is not changed after construction. Header rows report edit
 * taps to a listener, and several holders fetch secure document links asynchronously and load
 * images when the request completes.
 */
package com.evlenia.android.features.booking_eoi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.FragmentBookingSummaryAgentsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryBeneficiaryDetailsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryBuyerDetailsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryDocumentsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryEoiDetailsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryFamilyDetailsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryHeaderBinding
import com.evlenia.android.databinding.FragmentBookingSummaryOtherAmlCftEntityDetailsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryPaymentDetailsBinding
import com.evlenia.android.databinding.FragmentBookingSummarySaleOtpRepresentativeDetailsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryUnitSelectionsBinding
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentbuyer.models.AddressInfo
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.BKFamiliesModel
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.BKSaleOTPRepresentativeModel
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.agents.eoi.models.BkOccupierModel
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.manager.BookingManager.Companion.isNonDeductibleDiscountType
import com.evlenia.android.features.booking.buyerdocuments.views.SaleSelectionPaymentsViewHolder
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.features.booking.otheramlcftentries.models.OtherAMLCFTEntityModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.AssetModelType
import com.evlenia.android.models.PropertyDiscountAmountTypeEnum
import com.evlenia.android.models.SaleSelectionPaymentModel
import com.evlenia.android.util.Constants
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ExtensionMethods.emptyDefault
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Response

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The list is built from eoiData and booking in the constructor. property goes to the unit and EOI
 * holders as they are bound, and mainActivity goes to the document holders for image loading and
 * in-app PDF viewing. The listener passed here handles header edit taps unless
 * setEditButtonClickListener supplies another.
 */
class BookingSummaryAdapter(
    private val property: Property,
    private val eoiData: EOIListResponseModel,
    private val booking: Booking,
    private val onEditButtonClickListener: OnEditButtonClickListener,
    private val mainActivity: AppCompatActivity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called when the edit label of a section header row is tapped. The header model it receives
     * carries the Booking.Route that the section edits.
     */
    interface OnEditButtonClickListener {
        fun onEditClick(bookingSummaryHeaderModel: BookingSummaryHeaderModel)
    }

    /**
     * Backs every row: index i is adapter position i. It holds header models, the EOI model,
     * units, buyers, documents, instruments, agents and the other models added in init. It is
     * filled only during construction, so getItemCount stays fixed and the adapter never calls a
     * notify method.
     */
    private var summaryOfBuyerDetailList: ArrayList<Any> = arrayListOf()
    /**
     * Null until setEditButtonClickListener is called. When it is non-null at bind time it is used
     * instead of the constructor's listener, so rows bound earlier keep the listener they were
     * given.
     */
    private var editButtonClickListener: OnEditButtonClickListener? = null

    /**
     * Row type codes. getItemViewType returns a value from here, and onCreateViewHolder compares
     * against the same values. Header models are not tagged with HEADER: they fall to -1 in
     * getItemViewType and reach the header layout through the last else branch of
     * onCreateViewHolder.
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
     * For an EC property with at least one agent EOI, the first EOI model is placed at the very
     * top and becomes the EOI details row. Only index 0 of agentEoi is shown this way.
     */
    init {
        if (booking.isECProperty == true && !eoiData.agentEoi.isNullOrEmpty()) {
            summaryOfBuyerDetailList.add(eoiData.agentEoi!![0])
        }

        // The unit selection header is always added. It is editable only in the EDIT state,
        // whereas most buyer-side sections below also allow TEAMIC_COUNTER_BOOKING_EDIT. Comparing
        // with === on an enum constant has the same result as ==.
        summaryOfBuyerDetailList.add(
            BookingSummaryHeaderModel(
                R.string.summary_header_unit_selection,
                Booking.Route.UNIT_SELECTION,
                isEditedRoute = booking.eoiActionState === EOIActionState.EDIT
            )
        )

        // Each unit becomes its own row, in the order of eoiData.units. A null units list adds no
        // unit rows, but the header above is still present.
        if (eoiData.units != null) {
            eoiData.units!!.forEach {
                summaryOfBuyerDetailList.add(it)
            }
        }

        // The buyer details header is always added. Its third argument, R.string.buyer, is the
        // marker that makes summaryHeaderViewHolder append the purchase mode to the title; the
        // fourth argument is the edit flag.
        summaryOfBuyerDetailList.add(
            BookingSummaryHeaderModel(
                R.string.summary_header_buyer_details,
                Booking.Route.BUYER_OVERVIEW,
                R.string.buyer,
                booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_COUNTER_BOOKING_EDIT
            )
        )

        // A null or empty agentEoi adds no per-EOI sections, leaving only the unit header, units
        // and buyer details header.
        eoiData.agentEoi?.forEach { eoiModel ->

            //Adding Buyers
            if (eoiModel.buyers != null) {
                // Each EOI buyer id is resolved through booking.getBuyer, so the row shows the
                // booking's buyer model. Ids that the booking cannot resolve are skipped without a
                // row.
                eoiModel.buyers!!.forEach {
                    var buyerModel = booking.getBuyer(it.id)
                    if (buyerModel != null) {
                        summaryOfBuyerDetailList.add(buyerModel)
                    }
                }
            }

            //Adding families
            if (eoiModel.families != null && eoiModel.families!!.isNotEmpty()) {

                // The family header is added only when the EOI has at least one family entry, so
                // an empty section shows neither header nor rows. The occupier, beneficiary,
                // witness and entity sections below follow the same pattern.
                summaryOfBuyerDetailList.add(
                    BookingSummaryHeaderModel(
                        R.string.summary_header_buyer_family,
                        Booking.Route.BUYER_OVERVIEW,
                        isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_COUNTER_BOOKING_EDIT
                    )
                )

                eoiModel.families!!.forEach {
                    summaryOfBuyerDetailList.add(it)
                }
            }

            // Occupier models are added as they are. getItemViewType gives them the OCCUPIER code,
            // and they share the buyer details layout and holder with buyers.
            if (eoiModel.occupiers != null && eoiModel.occupiers!!.isNotEmpty()) {
                summaryOfBuyerDetailList.add(
                    BookingSummaryHeaderModel(
                        R.string.summary_header_occupiers_details,
                        Booking.Route.BUYER_OVERVIEW,
                        isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_COUNTER_BOOKING_EDIT
                    )
                )
                eoiModel.occupiers!!.forEach {
                    summaryOfBuyerDetailList.add(it)
                }

            }

            // The representative section needs a sale booking, a representative on the sale, and a
            // property that allows it. It reads booking.sale rather than eoiModel, so every agent
            // EOI in the loop adds the same representative.
            if (booking.isSale == true) {
                if (booking.sale?.sale?.saleOtpRepresentative != null && booking.property != null && booking.property!!.isSaleOTPRepresentativeAllow == true) {
                    summaryOfBuyerDetailList.add(
                        BookingSummaryHeaderModel(
                            R.string.sale_otp_representative_details,
                            Booking.Route.BUYER_OVERVIEW,
                            isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_COUNTER_BOOKING_EDIT
                        )
                    )

                    // The !! relies on the non-null check of saleOtpRepresentative on the
                    // condition above.
                    summaryOfBuyerDetailList.add(booking.sale?.sale?.saleOtpRepresentative!!)

                }
            }

            // The documents section rule: for a corporate buyer sale it is shown when the property
            // is null or when either company or signatory document upload is reported not
            // disabled. For any other buyer it is shown unless the property reports buyer document
            // upload disabled, and a null property counts as enabled through the != true test.
            // Example: corporate, company upload disabled true, signatory disabled false gives a
            // documents section.
            if ((booking.isCorporateBuyerSale == true && (booking.property == null || booking.property!!.isUploadCompanyBuyerDocumentsDisabled(
                    booking.isEoi
                ) == false
                        || booking.property!!.isUploadSignatoryBuyerDocumentsDisabled(booking.isEoi) == false))
                || (booking.isCorporateBuyerSale != true && booking.property?.isUploadBuyerDocumentsDisabled(booking.isEoi) != true)
            ) {
                //Need to add entries for documents
                summaryOfBuyerDetailList.add(
                    BookingSummaryHeaderModel(
                        R.string.summary_header_documents,
                        Booking.Route.BUYER_DOCUMENTS,
                        isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_APPLICATION_REVIEW
                    )
                )

                // Documents are taken from booking.buyers, matched by id to each EOI buyer, and
                // follow the EOI buyer order. The header is added even when no matching buyer has
                // documents, leaving a header with no rows under it.
                eoiModel.buyers?.forEach { eoiBuyer ->
                    booking.buyers?.firstOrNull { it.id == eoiBuyer.id }?.documents?.forEach {
                        summaryOfBuyerDetailList.add(it)
                    }
                }
            }

            // Beneficiaries need buying in trust to be allowed and a non-empty beneficiary list.
            // Their documents are added only when the property does not report beneficiary
            // document upload disabled.
            if (booking.isBuyingInTrustAllow == true && !eoiModel.beneficiaries.isNullOrEmpty()) {
                summaryOfBuyerDetailList.add(
                    BookingSummaryHeaderModel(
                        R.string.summary_header_beneficiary_details,
                        Booking.Route.BUYER_OVERVIEW,
                        isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_COUNTER_BOOKING_EDIT
                    )
                )

                eoiModel.beneficiaries!!.forEach {
                    summaryOfBuyerDetailList.add(it)
                }

                // The beneficiary documents header is editable only in the EDIT state. Rows come
                // from each beneficiary's tempDocuments, in beneficiary order, and beneficiaries
                // with no temp documents contribute nothing.
                if (booking.property?.isUploadBeneficiaryDocumentsDisabled != true) {
                    summaryOfBuyerDetailList.add(
                        BookingSummaryHeaderModel(
                            R.string.summary_header_beneficiary_documents,
                            Booking.Route.BUYER_DOCUMENTS,
                            isEditedRoute = booking.eoiActionState === EOIActionState.EDIT
                        )
                    )
                    eoiModel.beneficiaries!!.forEach {
                        if (it.tempDocuments.isNotEmpty()) {
                            it.tempDocuments.forEach { document ->
                                summaryOfBuyerDetailList.add(document)
                            }
                        }
                    }
                }
            }

            // Non-buyer payees are shown only when the booking allows them and the EOI lists at
            // least one. Each id is resolved through booking.getNonBuyerPayee, and ids that do not
            // resolve are skipped.
            if (booking.isNonBuyerPayeeAllow == true) {
                if (eoiModel.nonBuyerPayees != null && eoiModel.nonBuyerPayees!!.isNotEmpty()) {
                    summaryOfBuyerDetailList.add(
                        BookingSummaryHeaderModel(
                            R.string.summary_header_non_buyer_payees_details,
                            Booking.Route.BUYER_OVERVIEW,
                            isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_COUNTER_BOOKING_EDIT
                        )
                    )

                    eoiModel.nonBuyerPayees!!.forEach { nonBuyerPayee ->
                        booking.getNonBuyerPayee(nonBuyerPayee.id)?.apply {
                            summaryOfBuyerDetailList.add(this)
                        }
                    }

                    // Payee documents come from booking.nonBuyerPayees matched by id to the EOI's
                    // payees. As with buyer documents, the header can stand alone when no payee
                    // has documents.
                    if (booking.property?.isUploadNonBuyerPayeeDocumentsDisabled != true) {

                        //Add document
                        summaryOfBuyerDetailList.add(
                            BookingSummaryHeaderModel(
                                R.string.summary_header_non_buyer_payees_documents,
                                Booking.Route.BUYER_DOCUMENTS,
                                isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_APPLICATION_REVIEW
                            )
                        )

                        eoiModel.nonBuyerPayees!!.forEach { nonBuyerPayee ->
                            booking.nonBuyerPayees?.firstOrNull { it.id == nonBuyerPayee.id }?.documents?.forEach {
                                summaryOfBuyerDetailList.add(it)
                            }
                        }
                    }
                }
            }

            // Witnesses need the booking flag and a non-empty EOI list. Each is resolved through
            // booking.getWitness, and only resolved witnesses get a row.
            if (booking.isWitnessAllow == true && eoiModel.witnesses != null && eoiModel.witnesses!!.isNotEmpty()) {

                summaryOfBuyerDetailList.add(
                    BookingSummaryHeaderModel(
                        R.string.summary_header_witnesses_details,
                        Booking.Route.BUYER_OVERVIEW,
                        isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_COUNTER_BOOKING_EDIT
                    )
                )

                eoiModel.witnesses?.forEach { eoiWitness ->
                    booking.getWitness(eoiWitness.id)?.apply {
                        summaryOfBuyerDetailList.add(this)
                    }
                }
            }

            if (booking.isOtherAMLCFTEntityModelAllow == true && eoiModel.otherAMLCFTEntities != null && eoiModel.otherAMLCFTEntities!!.isNotEmpty()) {
                summaryOfBuyerDetailList.add(
                    BookingSummaryHeaderModel(
                        R.string.summary_header_other_aml_cft_entity_details,
                        Booking.Route.BUYER_OVERVIEW,
                        isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_COUNTER_BOOKING_EDIT
                    )
                )

                // Numbers the entities 1, 2, 3 in list order by writing order on the model itself;
                // OtherAMLCFTEntityDetailsViewHolder shows that number as the serial. The
                // numbering is rewritten each time an adapter is built from the same EOI.
                eoiModel.otherAMLCFTEntities?.forEachIndexed { index, entity ->
                    entity.order = index + 1
                    summaryOfBuyerDetailList.add(entity)
                }
            }

            //Add Payments
            if (booking.property == null || booking.property!!.isAddPaymentDisabled(booking.isEoi) == false) {
                // The payments section is added when the property is null or reports adding
                // payments not disabled. Like the documents sections, it is editable in EDIT or
                // TEAMIC_APPLICATION_REVIEW.
                summaryOfBuyerDetailList.add(
                    BookingSummaryHeaderModel(
                        R.string.summary_header_payment_details,
                        Booking.Route.PAYMENTS,
                        isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_APPLICATION_REVIEW
                    )
                )
                for (instrument in eoiModel.instruments) {
                    summaryOfBuyerDetailList.add(instrument)
                }
                // Placeholder row when no payment has been added yet
                if (eoiModel.instruments.isEmpty()) {
                    // BuyerPaymentViewHolder renders an instrument with id 0 as the no-payment row
                    // with most fields hidden.
                    summaryOfBuyerDetailList.add(BKInstrument())
                }
            }

            // Selection payments come from the booking, not from eoiModel, so each agent EOI in
            // the loop adds the same set under its own header. The isSale != null test adds
            // nothing beyond the == true test.
            if ((booking.isSale != null && booking.isSale == true) && booking.saleSelectionPayments.size > 0) {
                summaryOfBuyerDetailList.add(
                    BookingSummaryHeaderModel(
                        R.string.summary_header_selection_payment_details,
                        Booking.Route.PAYMENTS,
                        isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_APPLICATION_REVIEW
                    )
                )

                for (item in booking.saleSelectionPayments) {
                    summaryOfBuyerDetailList.add(item)
                }
            }

            // Other documents need the property to be null or to report other-document upload as
            // false, and the EOI to have at least one document. The header's edit route is
            // PAYMENTS.
            if (booking.property == null || booking.property!!.isUploadOtherDocumentsDisabled == false) {
                if (eoiModel.documents != null && eoiModel.documents!!.isNotEmpty()) {
                    summaryOfBuyerDetailList.add(
                        BookingSummaryHeaderModel(
                            R.string.summary_header_other_documents,
                            Booking.Route.PAYMENTS,
                            isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_APPLICATION_REVIEW
                        )
                    )
                    eoiModel.documents?.forEach {
                        summaryOfBuyerDetailList.add(it)
                    }
                }
            }

            //Agent details
            summaryOfBuyerDetailList.add(
                BookingSummaryHeaderModel(
                    R.string.summary_header_unit_agents,
                    Booking.Route.AGENTS,
                    isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_COUNTER_BOOKING_EDIT
                )
            )

            // Each EOI broker entry is matched to the full agent model in eoiData.brokers by user
            // id. brokerRoleId is written onto that shared model, so if one agent appears in
            // several EOIs, every row for that agent shows the role written last. Unmatched
            // entries get no row.
            eoiModel.brokers?.forEach { agentEOIModel ->
                var agentModel =
                    eoiData.brokers?.firstOrNull { agentModel -> agentEOIModel.brokerUserId == agentModel.userId }
                if (agentModel != null) {
                    agentModel.brokerRoleId = agentEOIModel.brokerRole
                    summaryOfBuyerDetailList.add(agentModel)
                }
            }
        }
    }

    /**
     * OCCUPIER and USER_DETAILS share the buyer details layout. BENEFICIARY_DOCUMENTS and
     * OTHER_DOCUMENTS both use OtherDocumentsViewHolder, and BuyerDocumentsViewHolder uses the
     * same documents layout. Any code not matched, including the -1 returned for header models,
     * inflates the header layout.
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

    override fun getItemCount(): Int {
        return summaryOfBuyerDetailList.size
    }

    /**
     * Dispatch is by holder class, and each branch casts the item at the position back to the
     * model its holder expects. This depends on getItemViewType and onCreateViewHolder pairing the
     * item's class with that holder; an item reaching the wrong holder throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EOIViewHolder) {
            val eoi = summaryOfBuyerDetailList[position] as EOIModel
            holder.onBind(property, eoi, booking)
        } else if (holder is UnitViewHolder) {
            val unit = summaryOfBuyerDetailList[position] as PropertyUnitModel
            // Passes the first agent EOI, or null when agentEoi is null or empty.
            holder.onBind(property, unit, eoiData.agentEoi?.firstOrNull(), booking)
        } else if (holder is BuyerDetailsViewHolder) {
            val buyerData = summaryOfBuyerDetailList[position] as BKBuyerModel
            holder.onBind(buyerData, booking)
        }
        else if (holder is FamilyDetailsViewHolder) {
            val family = summaryOfBuyerDetailList[position] as BKFamiliesModel
            holder.onBind(family, booking)
        }
        else if (holder is SaleOTPRepresentativeDetailsViewHolder) {
            val representative = summaryOfBuyerDetailList[position] as BKSaleOTPRepresentativeModel
            holder.onBind(representative)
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
            // The whole list and the position are passed because this holder scans the list for
            // the buyer that owns the document to show that buyer's name.
            holder.onBind(summaryOfBuyerDetailList, position, booking,mainActivity)
        } else if (holder is BuyerPaymentViewHolder) {
            val instrument = summaryOfBuyerDetailList[position] as BKInstrument
            holder.onBind(instrument, booking)
        }
        else if (holder is SaleSelectionPaymentsViewHolder) {
            val payment = summaryOfBuyerDetailList[position] as SaleSelectionPaymentModel
            // The adapter position is passed for both index arguments, with null for the argument
            // between them and the booking's payees list for payment selection.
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
            // A listener set through setEditButtonClickListener takes the place of the constructor's.
            holder.onBind(header, booking, editButtonClickListener ?: onEditButtonClickListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when branches are tested in order and the first match wins. BkOccupierModel is
        // tested before BKBuyerModel, so an item that matches both gets the OCCUPIER code. Classes
        // not listed here, such as BookingSummaryHeaderModel, return -1.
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
                // Both document codes bind through OtherDocumentsViewHolder; the code only
                // separates the recycling pools. Example: beneficiaryId 5 gives 12
                // (BENEFICIARY_DOCUMENTS), and beneficiaryId 0 gives 10 (OTHER_DOCUMENTS).
                val document = summaryOfBuyerDetailList[position] as BKDocument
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
     * @param editButtonClickListener Listener to handle "Edit" button click event.
     */
    fun setEditButtonClickListener(editButtonClickListener: OnEditButtonClickListener?) {
        // Nothing is rebound here, so headers that are already on screen keep their previous
        // listener until they are bound again.
        this.editButtonClickListener = editButtonClickListener
    }

    class AgentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: FragmentBookingSummaryAgentsBinding =
            FragmentBookingSummaryAgentsBinding.bind(itemView)

        fun onBind(agent: AgentModel) {
            // brokerRoleId was copied from the EOI's broker entry in init, and nameById turns it
            // into the role label.
            binding.agentRole.text = AgentRoleEnum.nameById(agent.brokerRoleId)
            binding.agentName.text = agent.user?.displayName
            binding.agentRegistrationNo.text = agent.regNo
            binding.agencyName.text = agent.agency?.name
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
            if (agent.isTeleSaleStaff) {
                binding.agentTeleStaff.visibility = View.VISIBLE
            } else {
                binding.agentTeleStaff.visibility = View.GONE
            }

            // Loads the agent's photo into the avatar view from a predefined URL; the photo value
            // can be null.
            ImageLoader.loadUserImageWithPredefineUrl(
                itemView.context,
                agent.user?.photo,
                binding.agentImage
            )
        }
    }

    class BeneficiaryDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: FragmentBookingSummaryBeneficiaryDetailsBinding =
            FragmentBookingSummaryBeneficiaryDetailsBinding.bind(itemView)

        fun onBind(beneficiaryModel: BeneficiaryModel, booking: Booking) {


            binding.salutation.text = beneficiaryModel.title

            // The full name label is built from R.string.full_name_as_in with the property's NRIC
            // or national ID wording.
            binding.fullNameTitle.setText(
                itemView.context.getString(
                    R.string.full_name_as_in,
                    Util.nricOrNationalIdString(booking.property, false)
                )
            )
            binding.fullName.text = beneficiaryModel.legalName
            binding.identityType.text = beneficiaryModel.identityType.text
            binding.identityNumber.text = beneficiaryModel.identityNo
            binding.nationality.text =
                ApplicationState.instance.configModel?.getNationalityName(beneficiaryModel.nationality)
            binding.gender.text =
                ApplicationState.instance.configModel?.getGenderName(
                    beneficiaryModel.gender,
                    booking.isECProperty
                )

            // A date of birth longer than 10 characters is parsed as "yyyy-MM-dd HH:mm:ss", and
            // anything else, including null, as "yyyy-MM-dd" with the extra false flag. For
            // example, "1990-05-12 00:00:00" and "1990-05-12" both become "12/05/1990". An empty
            // result falls back to the not-available text.
            val inputPattern = "yyyy-MM-dd HH:mm:ss"
            val profileDateFormat = "dd/MM/yyyy"
            val presentableDate: String?

            // Longer values carry a time part after the date
            if ((beneficiaryModel.dob?.length ?: 0) > 10) {

                presentableDate =
                    Util.getDate(beneficiaryModel.dob, inputPattern, profileDateFormat)

                binding.dateOfBirth.text = presentableDate.emptyDefault(
                    itemView.context.resources.getString(
                        R.string.info_not_available
                    )
                )

            } else {

                presentableDate = Util.getDate(
                    beneficiaryModel.dob,
                    "yyyy-MM-dd",
                    profileDateFormat,
                    false
                )
                binding.dateOfBirth.text = presentableDate.emptyDefault(
                    itemView.context.resources.getString(
                        R.string.info_not_available
                    )
                )
            }

            binding.industry.text = beneficiaryModel.industry.emptyDefault(
                itemView.context.resources.getString(R.string.info_not_available)
            )
            binding.occupation.text = beneficiaryModel.occupation.emptyDefault(
                itemView.context.resources.getString(R.string.info_not_available)
            )
            binding.countryOfOrigin.text =
                ApplicationState.instance.configModel?.getCountry(
                    beneficiaryModel.countryOfOrigin
                )?.name.emptyDefault(
                    itemView.context.resources.getString(R.string.info_not_available)
                )


            // A missing email contact or value goes through "".emptyDefault, so the row shows the
            // not-available text instead of an empty field.
            beneficiaryModel.emailContact?.value?.let {
                binding.email.text = it.emptyDefault(
                    itemView.context.resources.getString(R.string.info_not_available)
                )
            }
                ?: run {
                    binding.email.text = "".emptyDefault(
                        itemView.context.resources.getString(R.string.info_not_available)
                    )
                }

            // Phone 1 sets the contact text only when its value is non-null; otherwise the text is
            // left as it was.
            beneficiaryModel.phone1ContactInfo?.let { phone1ContactInfo ->
                phone1ContactInfo.value?.let {
                    binding.contactNumber.text = it.emptyDefault(
                        itemView.context.resources.getString(R.string.info_not_available)
                    )
                }
            }
            beneficiaryModel.phone2ContactInfo?.let { phone2ContactInfo ->
                phone2ContactInfo.value?.let {
                    // Phone 2 is joined after the phone 1 text with a line break when phone 1 has
                    // a value, and shown alone otherwise. Example: "1111" and "2222" give
                    // "1111\n2222", and a null phone 1 with "2222" gives "2222".
                    binding.contactNumber.text = StringBuilder()
                        .apply {
                            if (beneficiaryModel.phone1ContactInfo?.value != null) {
                                append(binding.contactNumber.text)
                                append("\n")
                            }
                        }
                        .append(it)
                        .toString()
                }
            }

            // A null address gives "", which emptyDefault turns into the not-available text.
            beneficiaryModel.primaryAddressInfo.readableAddress().let {
                binding.address.text = it.emptyDefault(
                    itemView.context.resources.getString(R.string.info_not_available)
                )
            }
        }

        /**
         * Joins the non-empty parts in the fixed order line1, line2, unit number, city, district,
         * province and postcode. Each part is followed by ", ", and the configured country lookup
         * is appended last with no separator. Example: line1 "1 Main St" and city "Town" give "1
         * Main St, Town, " followed by the country. A null receiver returns "".
         */
        private fun AddressInfo?.readableAddress(): String {

            this?.let {
                StringBuilder().apply {
                    it.line1?.let { line1 ->
                        appendWithComma(line1)
                    }
                    it.line2?.let { line2 ->
                        appendWithComma(line2)
                    }
                    it.unitNo?.let { unitNo ->
                        appendWithComma(unitNo)
                    }
                    it.city?.let { city ->
                        appendWithComma(city)
                    }
                    it.district?.let { district ->
                        appendWithComma(district)
                    }
                    it.province?.let { province ->
                        appendWithComma(province)
                    }
                    it.postCode?.let { postcode ->
                        appendWithComma(postcode)
                    }
                    // configModel is force-unwrapped, so building any non-null address throws if
                    // the application config is not loaded.
                    append(ApplicationState.instance.configModel!!.getCountry(it.country))
                }.let {
                    return it.toString()
                }
            }

            return ""
        }

        companion object {
            // Appends a non-empty part followed by a separator
            private fun StringBuilder.appendWithComma(part: String) {
                // Empty parts are skipped, so blank fields do not leave doubled separators such as
                // ", , ".
                if (part.isNotEmpty()) {
                    append(part)
                    append(", ")
                }
            }
        }
    }

    // Binds the buyer details card: titles, serial numbers, visibility of each field and the values shown for a buyer.
    class BuyerDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: FragmentBookingSummaryBuyerDetailsBinding =
            FragmentBookingSummaryBuyerDetailsBinding.bind(itemView)

        fun onBind(buyerData: BKBuyerModel, booking: Booking) {
            // The settings model is chosen by role in this order: non-buyer payee, witness, EOI,
            // then the regular booking form. It is held in ppFormRequiredFieldsForNonBuyerPayee
            // whatever the role, and it drives the field visibility and address parts below.
            buyerData.let { model ->

                val ppFormRequiredFieldsForNonBuyerPayee: PPFormRequiredFieldsModel? =
                    if (booking.isNonBuyerPayee(model))
                        booking.property?.ppFormRequiredFieldsForNonBuyerPayee
                    else if (booking.isWitness(model))
                        booking.property?.ppFormRequiredFieldsForWitness
                    else if(booking.isEoi())
                        booking.property?.ppFormRequiredFieldsForEOI
                    else
                        booking.property?.ppFormRequiredFields

                // A model with a buyerCompanyId is a company signatory. This changes which
                // settings the getters return and hides buyer type and address for the individual
                // card.
                val isCompanySignatory = model.buyerCompanyId != null

                // The corporate card is chosen when a company model exists, before the individual
                // model is checked, so a model with both is shown as corporate. The serial label
                // depends on the role: payee, witness or buyer.
                if(model.bkBuyerCompanyModel != null) {
                    if (booking.isNonBuyerPayee(model)) {
                        binding.tvSrNoC.visibility = View.VISIBLE
                        binding.tvSrNoC.text = itemView.resources.getString(
                            R.string.non_buyer_payee_sno,
                                model.buyerOrderForDisplayOnly.toString()
                        )
                        binding.typeOfBuyerTitleC.text =
                            itemView.resources.getString(R.string.type_of_non_buyer_payee)
                    } else if (booking.isWitness(model)) {
                        binding.tvSrNoC.visibility = View.VISIBLE
                        binding.tvSrNoC.text =
                            itemView.resources.getString(R.string.witness_sno, model.order.toString())
                        binding.typeOfBuyerTitleC.text = itemView.resources.getString(R.string.type_of_witness)
                    } else {
                        binding.tvSrNoC.visibility = View.VISIBLE
                        binding.tvSrNoC.text = itemView.resources.getString(R.string.buyer) + " " + model.buyerOrderForDisplayOnly
                        binding.typeOfBuyerTitleC.text =
                            itemView.resources.getString(R.string.type_of_buyer)
                    }
                    val company = model.bkBuyerCompanyModel
                    binding.llCorporate.visibility = View.VISIBLE
                    binding.clIndividual.visibility = View.GONE
                    // Index 1 of buyer_type_array is the corporate label; the individual branch
                    // uses index 0.
                    binding.typeOfBuyerC.text = itemView.context.resources.getStringArray(
                        R.array.buyer_type_array
                    )[1]

                    binding.companyName.text = company?.name
                    binding.companyRegNo.text = company?.regNo
                    binding.companyEmail.text = model.emailContact?.value
                    binding.companyContactNo.text = model.phone1ContactInfo?.value
                    // The primary and mailing addresses both pass the same settings, so the
                    // primary_address_* fields gate the mailing address too.
                    binding.companyAddress.text = readableAddress(model.primaryAddressInfo, ppFormRequiredFieldsForNonBuyerPayee).emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    binding.companyMailingAddress.text = readableAddress(model.mailingAddressInfo, ppFormRequiredFieldsForNonBuyerPayee).emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                    // When settings exist, each company field container follows its setting and
                    // all authorised officer containers are hidden. With null settings these
                    // visibilities are left as the layout or a previous bind set them.
                    ppFormRequiredFieldsForNonBuyerPayee?.let { ppForm ->

                        if (Util.isPPFormFieldVisible(ppForm.company_name)) {
                            binding.llCompanyNameContainer.visibility = View.VISIBLE
                        } else {
                            binding.llCompanyNameContainer.visibility = View.GONE
                        }

                        if (Util.isPPFormFieldVisible(ppForm.company_registration_no)) {
                            binding.llCompanyRegNoContainer.visibility = View.VISIBLE
                        } else {
                            binding.llCompanyRegNoContainer.visibility = View.GONE
                        }

                        if (Util.isPPFormFieldVisible(ppForm.company_email)) {
                            binding.llCompanyEmailContainer.visibility = View.VISIBLE
                        } else {
                            binding.llCompanyEmailContainer.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.company_phone1)) {
                            binding.llCompanyContactNoContainer.visibility = View.VISIBLE
                        } else {
                            binding.llCompanyContactNoContainer.visibility = View.GONE
                        }

                        binding.llAuthorisedOfficerLegalNameContainer.visibility = View.GONE
                        binding.llAuthorisedOfficerNationalityContainer.visibility = View.GONE
                        binding.llAuthorisedOfficerPassportNoContainer.visibility = View.GONE
                        binding.llAuthorisedOfficerDOBContainer.visibility = View.GONE
                        binding.llAuthorisedOfficerMaritalStatusContainer.visibility = View.GONE
                        binding.llAuthorisedOfficerEmailContainer.visibility = View.GONE
                        binding.llAuthorisedOfficerGenderContainer.visibility = View.GONE
                        binding.llAuthorisedOfficerContactNoContainer.visibility = View.GONE
                    }

                } else if(model.bkBuyerIndividualModel != null) {

                    binding.llCorporate.visibility = View.GONE
                    binding.clIndividual.visibility = View.VISIBLE


                    // The role label is chosen in this order: signatory, occupier, non-buyer
                    // payee, witness, then buyer. The address and edit-email visibility set here
                    // are provisional, because the address section check and the edit-email rules
                    // further down set them again.
                    if(isCompanySignatory) {
                        binding.tvSrNo.text = String.format(itemView.resources.getString(R.string.signatory_sno), model.buyerOrderForDisplayOnly)
                        binding.typeOfBuyerTitle.visibility = View.GONE
                        binding.typeOfBuyer.visibility = View.GONE
                        binding.addressTitle.visibility = View.GONE
                        binding.address.visibility = View.GONE
                        binding.mailingAddressTitle.visibility = View.GONE
                        binding.mailingAddress.visibility = View.GONE
                        binding.tvEditEmail.visibility = if (booking.isNonBuyerPayee(model)) View.GONE else View.VISIBLE
                    } else if (booking.isOccupier(model)) {
                        binding.tvSrNo.text =
                            itemView.resources.getString(R.string.occupier) + " " + model.order
                        binding.typeOfBuyerTitle.text =
                            itemView.resources.getString(R.string.type_of_occupier)
                        binding.addressTitle.visibility = View.GONE
                        binding.address.visibility = View.GONE
                        binding.mailingAddressTitle.visibility = View.GONE
                        binding.mailingAddress.visibility = View.GONE
                        binding.tvEditEmail.visibility = View.GONE
                    } else if (booking.isNonBuyerPayee(model)) {
                        binding.tvSrNo.text = itemView.resources.getString(
                            R.string.non_buyer_payee_sno,
                                model.buyerOrderForDisplayOnly.toString()
                        )
                        binding.typeOfBuyerTitle.text =
                            itemView.resources.getString(R.string.type_of_non_buyer_payee)
                        binding.addressTitle.visibility = View.VISIBLE
                        binding.address.visibility = View.VISIBLE
                        binding.mailingAddressTitle.visibility = View.VISIBLE
                        binding.mailingAddress.visibility = View.VISIBLE
                        binding.tvEditEmail.visibility = View.GONE
                    } else if (booking.isWitness(model)) {
                        binding.tvSrNo.text =
                            itemView.resources.getString(R.string.witness_sno, model.order.toString())
                        binding.typeOfBuyerTitle.text =
                            itemView.resources.getString(R.string.type_of_witness)
                        binding.addressTitle.visibility = View.VISIBLE
                        binding.address.visibility = View.VISIBLE
                        binding.mailingAddressTitle.visibility = View.VISIBLE
                        binding.mailingAddress.visibility = View.VISIBLE
                        binding.tvEditEmail.visibility = View.GONE
                    } else {
                        binding.tvSrNo.text = String.format(itemView.resources.getString(R.string.buyer_sno), model.buyerOrderForDisplayOnly)
                        binding.typeOfBuyerTitle.visibility = View.VISIBLE
                        binding.typeOfBuyer.visibility = View.VISIBLE
                        binding.typeOfBuyerTitle.text =
                            itemView.resources.getString(R.string.type_of_buyer)
                        binding.addressTitle.visibility = View.VISIBLE
                        binding.address.visibility = View.VISIBLE
                        binding.mailingAddressTitle.visibility = View.GONE
                        binding.mailingAddress.visibility = View.GONE
                        binding.tvEditEmail.visibility = View.VISIBLE
                    }


                    val individualBuyer = model.bkBuyerIndividualModel
                    binding.typeOfBuyer.text = itemView.context.resources.getStringArray(
                        R.array.buyer_type_array
                    )[0]

                    binding.designation.text = individualBuyer?.designation
                    binding.fullName.text = individualBuyer?.legalName
                    binding.fullNameTitle.text = itemView.context.getString(R.string.full_name_as_in, Util.nricOrNationalIdString(booking.property, false))

                    // The identity type name is looked up by the type's value and the property's
                    // country, and falls back to "--" when either lookup gives nothing.
                    binding.identityType.text = (ApplicationState.instance.configModel?.getIdentityType(individualBuyer?.identityType?.`val`, booking.property?.country)?.name).emptyDefault("--")

                    // Identity type decides the identity block. Null hides nationality and every
                    // passport field. FOREIGNER shows the passport number plus the issued-by,
                    // issued-date, expiry and foreign ID fields, each gated by its setting.
                    // SINGAPOREAN_PR shows nationality and the national ID. Any other type shows
                    // only the national ID. The nationality setting checked later can still hide
                    // nationality.
                    if(individualBuyer?.identityType == null) {
                        binding.nationalityTitle.visibility = View.GONE
                        binding.nationality.visibility = View.GONE
                        binding.passportTitle.visibility = View.GONE
                        binding.passport.visibility = View.GONE
                        binding.passportIssuedByTitle.visibility = View.GONE
                        binding.passportIssuedBy.visibility = View.GONE
                        binding.passportIssuedDateTitle.visibility = View.GONE
                        binding.passportIssuedDate.visibility = View.GONE
                        binding.passportExpiryDateTitle.visibility = View.GONE
                        binding.passportExpiryDate.visibility = View.GONE
                        binding.foreignerNationalIdTitle.visibility = View.GONE
                        binding.foreignerNationalId.visibility = View.GONE
                    } else {
                        if (individualBuyer.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                            binding.nationalityTitle.visibility = View.VISIBLE
                            binding.nationality.visibility = View.VISIBLE
                            binding.passportTitle.visibility = View.VISIBLE
                            binding.passport.visibility = View.VISIBLE
                            binding.passportTitle.text = itemView.context.getString(R.string.passport)

                            binding.passport.text =
                                individualBuyer.passportNumber?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                            // The settings getters take isCompanySignatory, so a signatory and a
                            // buyer can see different passport fields under the same form.
                            if (Util.isPPFormFieldVisible(
                                    ppFormRequiredFieldsForNonBuyerPayee?.getPassportIssuedBySettings(isCompanySignatory)
                                )
                            ) {
                                binding.passportIssuedByTitle.visibility = View.VISIBLE
                                binding.passportIssuedBy.visibility = View.VISIBLE
                            } else {
                                binding.passportIssuedByTitle.visibility = View.GONE
                                binding.passportIssuedBy.visibility = View.GONE
                            }

                            if (Util.isPPFormFieldVisible(
                                    ppFormRequiredFieldsForNonBuyerPayee?.getPassportIssuedDateSettings(isCompanySignatory)
                                )
                            ) {
                                binding.passportIssuedDateTitle.visibility = View.VISIBLE
                                binding.passportIssuedDate.visibility = View.VISIBLE
                            } else {
                                binding.passportIssuedDateTitle.visibility = View.GONE
                                binding.passportIssuedDate.visibility = View.GONE
                            }

                            if (Util.isPPFormFieldVisible(
                                    ppFormRequiredFieldsForNonBuyerPayee?.getPassportExpiryDateSettings(isCompanySignatory)
                                )
                            ) {
                                binding.passportExpiryDateTitle.visibility = View.VISIBLE
                                binding.passportExpiryDate.visibility = View.VISIBLE
                            } else {
                                binding.passportExpiryDateTitle.visibility = View.GONE
                                binding.passportExpiryDate.visibility = View.GONE
                            }

                            if (Util.isPPFormFieldVisible(
                                    ppFormRequiredFieldsForNonBuyerPayee?.getForeignerNationalIdSettings(isCompanySignatory)
                                )
                            ) {
                                binding.foreignerNationalIdTitle.visibility = View.VISIBLE
                                binding.foreignerNationalId.visibility = View.VISIBLE
                            } else {
                                binding.foreignerNationalIdTitle.visibility = View.GONE
                                binding.foreignerNationalId.visibility = View.GONE
                            }

                            // A value longer than 10 characters is parsed as a full timestamp, for
                            // example "2020-01-31 00:00:00". Anything else is parsed as a plain
                            // date, for example "2020-01-31". Both are shown as "31/01/2020". A
                            // null or empty value clears the text.
                            if(!individualBuyer.passportIssuedDate.isNullOrEmpty()) {
                                // The length test selects the parse pattern, matching the date
                                // handling described above.
                                if(individualBuyer.passportIssuedDate!!.length > 10)
                                    binding.passportIssuedDate.text = Util.getDate(individualBuyer.passportIssuedDate, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
                                else
                                    binding.passportIssuedDate.text = Util.getDate(individualBuyer.passportIssuedDate, "yyyy-MM-dd", "dd/MM/yyyy", false)
                            } else
                                binding.passportIssuedDate.text = ""
                            if(!individualBuyer.passportExpiryDate.isNullOrEmpty()) {
                                if (individualBuyer.passportExpiryDate!!.length > 10)
                                    binding.passportExpiryDate.text = Util.getDate(
                                        individualBuyer.passportExpiryDate,
                                        "yyyy-MM-dd HH:mm:ss",
                                        "dd/MM/yyyy"
                                    )
                                else
                                    binding.passportExpiryDate.text = Util.getDate(individualBuyer.passportExpiryDate, "yyyy-MM-dd", "dd/MM/yyyy", false)
                            } else
                                binding.passportExpiryDate.text = ""
                            binding.passportIssuedBy.text = individualBuyer.passportIssuedBy
                            binding.foreignerNationalId.text = individualBuyer.foreignerNationalId
                        } else if (individualBuyer.identityType == BKBuyerIndividualModel.IdentityType.SINGAPOREAN_PR) {
                            binding.nationalityTitle.visibility = View.VISIBLE
                            binding.nationality.visibility = View.VISIBLE
                            binding.passportTitle.visibility = View.VISIBLE
                            binding.passport.visibility = View.VISIBLE

                            // For Australian properties the ID title is the
                            // text_nric_passport_number string filled with the ID wording. For
                            // others it is the wording itself, fetched with the true flag.
                            if(booking.property?.country == Constants.AUSTRALIA_COUNTRY_CODE)
                                binding.passportTitle.text = itemView.context.getString(R.string.text_nric_passport_number, Util.nricOrNationalIdString(booking.property, false))
                            else
                                binding.passportTitle.text = Util.nricOrNationalIdString(booking.property, true)
                            binding.passport.text = individualBuyer.nationalId?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                            binding.passportIssuedByTitle.visibility = View.GONE
                            binding.passportIssuedBy.visibility = View.GONE
                            binding.passportIssuedDateTitle.visibility = View.GONE
                            binding.passportIssuedDate.visibility = View.GONE
                            binding.passportExpiryDateTitle.visibility = View.GONE
                            binding.passportExpiryDate.visibility = View.GONE
                            binding.foreignerNationalIdTitle.visibility = View.GONE
                            binding.foreignerNationalId.visibility = View.GONE
                        } else {
                            // Types other than FOREIGNER and SINGAPOREAN_PR show the national ID
                            // under the same country-dependent title but hide nationality and the
                            // passport detail fields.
                            binding.nationalityTitle.visibility = View.GONE
                            binding.nationality.visibility = View.GONE
                            binding.passportTitle.visibility = View.VISIBLE
                            binding.passport.visibility = View.VISIBLE
                            if(booking.property?.country == Constants.AUSTRALIA_COUNTRY_CODE)
                                binding.passportTitle.text = itemView.context.getString(R.string.text_nric_passport_number, Util.nricOrNationalIdString(booking.property, false))
                            else
                                binding.passportTitle.text = Util.nricOrNationalIdString(booking.property, true)
                            binding.passport.text = individualBuyer.nationalId?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                            binding.passportIssuedByTitle.visibility = View.GONE
                            binding.passportIssuedBy.visibility = View.GONE
                            binding.passportIssuedDateTitle.visibility = View.GONE
                            binding.passportIssuedDate.visibility = View.GONE
                            binding.passportExpiryDateTitle.visibility = View.GONE
                            binding.passportExpiryDate.visibility = View.GONE
                            binding.foreignerNationalIdTitle.visibility = View.GONE
                            binding.foreignerNationalId.visibility = View.GONE
                        }
                    }
                    // A missing individual model looks up nationality 0. The ?. before
                    // emptyDefault lets a null lookup result reach the view as null.
                    binding.nationality.text = ApplicationState.instance.configModel?.getNationalityName(individualBuyer?.nationality ?: 0)?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    // A null or empty date of birth shows the not-available text and skips
                    // parsing.
                    if(individualBuyer?.dob.isNullOrEmpty()) {
                        binding.dateOfBirth.text = "".emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    } else {
                        // (length ?: 0) > 10 selects the timestamp pattern, so "1990-05-12
                        // 08:30:00" is parsed with time and "1990-05-12" without.
                        val dateOfBirth = if(individualBuyer?.dob?.length ?: 0 > 10)
                            Util.getDateObject(individualBuyer?.dob ?: "", "yyyy-MM-dd HH:mm:ss")
                        else
                            Util.getDateObject(individualBuyer?.dob ?: "", "yyyy-MM-dd")

                        // On a Thailand property, for any identity type except FOREIGNER, the
                        // Buddhist era date is shown next to the Gregorian one. Its year is the
                        // Gregorian year plus 543, so 12/05/1990 is shown as "12/05/1990" followed
                        // by the thai_date_s text filled with "12/05/2533".
                        if(booking.property?.isThailandProperty == true && individualBuyer?.identityType != BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                            var displayDate = ""
                            val buddhishFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                            val calendar = Calendar.getInstance()
                            calendar.time = dateOfBirth
                            // Only the copy in calendar is shifted; dateOfBirth keeps the
                            // Gregorian year for the first half of the text.
                            calendar.add(Calendar.YEAR, 543)
                            displayDate = Util.getDate(dateOfBirth.time, "dd/MM/yyyy", false) + " " + itemView.context.getString(R.string.thai_date_s, buddhishFormatter.format(calendar.time))
                            binding.dateOfBirth.text = displayDate
                        } else {
                            binding.dateOfBirth.text = Util.getDate(dateOfBirth.time, "dd/MM/yyyy", false)
                        }
                    }
                    binding.industry.text = individualBuyer?.industry.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    binding.occupation.text = individualBuyer?.occupation.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                    // A missing marital status looks up -1, and the EC flag is passed so the
                    // lookup can differ for EC properties.
                    binding.maritalStatus.text = ApplicationState.instance.configModel?.getMaritalStatusName(individualBuyer?.maritalStatus ?: -1, booking.isECProperty())?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    binding.spouseNationalId.text = individualBuyer?.spouseNationalId.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    // When the income is null the text is cleared, so a recycled view does not keep
                    // the previous buyer's income.
                    if(individualBuyer?.monthlyIncome != null) {
                        // The income is converted to Long before formatting, and the price format
                        // follows the property.
                        binding.monthlyIncome.text = Util.formatPrice(individualBuyer.monthlyIncome!!.toLong(), true, booking.property)
                    } else {
                        binding.monthlyIncome.text = ""
                    }
                    binding.employmentStatus.text = ApplicationState.instance.configModel?.getEmploymentStatusName(individualBuyer?.employmentStatus ?: -1)?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    binding.educationLevel.text = ApplicationState.instance.configModel?.getEducationLevelName(individualBuyer?.educationLevel ?: -1)?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                    binding.countryOfOrigin.text = ApplicationState.instance.configModel?.getCountry(individualBuyer?.countryOfOrigin ?: -1)?.name.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                    model.emailContact?.value?.let {
                        binding.email.text = it.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    } ?: run {
                        binding.email.text = "".emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    }
                    // configModel is force-unwrapped here, unlike the ?. lookups around it, so a
                    // missing config throws at this line.
                    binding.gender.text = ApplicationState.instance.configModel!!.getGenderName(individualBuyer?.gender ?: -1, booking.isECProperty()).emptyDefault(itemView.context.resources.getString(R.string.info_not_available))


                    // A missing phone1 shows the "not available" text, which the phone2 step
                    // below replaces when phone2 exists.
                    model.phone1ContactInfo?.value?.let {
                        binding.contactNumber.text = it.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    } ?: run {
                        binding.contactNumber.text = "".emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    }

                    // Phone 2 is added only when the settings show it. With phone 1 present the
                    // result is "phone1\nphone2"; with phone 1 null the not-available text is
                    // replaced by phone 2 alone.
                    if (Util.isPPFormFieldVisible(
                            ppFormRequiredFieldsForNonBuyerPayee?.getPhon2Settings(isCompanySignatory)
                        )
                    ) {
                        model.phone2ContactInfo?.value?.let {
                            binding.contactNumber.text =
                                binding.contactNumber.text.toString()
                                    .let { existingPhone -> if (model.phone1ContactInfo?.value != null) "$existingPhone\n$it" else it }
                        }
                    }

                    // The address is built by readableAddress below, which drops any part whose
                    // setting is hidden; an empty result shows the not-available text.
                    model.primaryAddressInfo?.let {
                        binding.address.text = readableAddress(it, ppFormRequiredFieldsForNonBuyerPayee).emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    } ?: run {
                        binding.address.text = "".emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    }

                    // This overrides the role-based address visibility chosen above. Address and
                    // mailing address are shown together only when the booking allows the address
                    // section for these settings and the model is not a signatory. For example, a
                    // buyer's mailing address hidden earlier becomes visible here.
                    if (booking.canShowAddressSection(ppFormRequiredFieldsForNonBuyerPayee) && !isCompanySignatory) {
                        binding.addressTitle.visibility = View.VISIBLE
                        binding.address.visibility = View.VISIBLE
                        binding.mailingAddressTitle.visibility = View.VISIBLE
                        binding.mailingAddress.visibility = View.VISIBLE
                    } else {
                        binding.addressTitle.visibility = View.GONE
                        binding.address.visibility = View.GONE
                        binding.mailingAddressTitle.visibility = View.GONE
                        binding.mailingAddress.visibility = View.GONE
                    }

                    model.mailingAddressInfo?.let {
                        binding.mailingAddress.text = readableAddress(it, ppFormRequiredFieldsForNonBuyerPayee).emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    } ?: run {
                        binding.mailingAddress.text = "".emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    }


                    binding.relationship.text = individualBuyer?.relationship

                    // The relationship row is shown only when a relationship value exists, and
                    // that value was already written to its text view just above.
                    if(individualBuyer?.relationship != null) {
                        binding.llRelationship.visibility = View.VISIBLE
                    } else {
                        binding.llRelationship.visibility = View.GONE
                    }

                    // Each field and its title follow the settings for the signatory or
                    // non-signatory case. Email visibility also sets the edit-email label, though
                    // the rules at the end of the method can override it.
                    ppFormRequiredFieldsForNonBuyerPayee?.let { ppForm ->

                        if (Util.isPPFormFieldVisible(ppForm.getEmailSettings(isCompanySignatory))) {
                            binding.emailTitle.visibility = View.VISIBLE
                            binding.email.visibility = View.VISIBLE

                            binding.tvEditEmail.visibility = View.VISIBLE
                        } else {
                            binding.emailTitle.visibility = View.GONE
                            binding.email.visibility = View.GONE

                            binding.tvEditEmail.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getPhone1Settings(isCompanySignatory))) {
                            binding.contactNumberTitle.visibility = View.VISIBLE
                            binding.contactNumber.visibility = View.VISIBLE
                        } else {
                            binding.contactNumberTitle.visibility = View.GONE
                            binding.contactNumber.visibility = View.GONE
                        }
                        // Designation is shown only for company signatories, even when the setting
                        // marks it visible.
                        if (Util.isPPFormFieldVisible(ppForm.getDesignationSettings(isCompanySignatory))) {
                            if(isCompanySignatory) {
                                binding.designationTitle.visibility = View.VISIBLE
                                binding.designation.visibility = View.VISIBLE
                            } else {
                                binding.designationTitle.visibility = View.GONE
                                binding.designation.visibility = View.GONE
                            }
                        } else {
                            binding.designationTitle.visibility = View.GONE
                            binding.designation.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getLegalNameSettings(isCompanySignatory))) {
                            binding.fullNameTitle.visibility = View.VISIBLE
                            binding.fullName.visibility = View.VISIBLE
                        } else {
                            binding.fullNameTitle.visibility = View.GONE
                            binding.fullName.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getIdentityTypeSettings(isCompanySignatory))) {
                            binding.identityTypeTitle.visibility = View.VISIBLE
                            binding.identityType.visibility = View.VISIBLE
                        } else {
                            binding.identityTypeTitle.visibility = View.GONE
                            binding.identityType.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getNationalitySettings(isCompanySignatory))) {
                            binding.nationalityTitle.visibility = View.VISIBLE
                            binding.nationality.visibility = View.VISIBLE
                        } else {
                            binding.nationalityTitle.visibility = View.GONE
                            binding.nationality.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getCountryOfOriginSettings(isCompanySignatory))) {
                            binding.countryOfOriginTitle.visibility = View.VISIBLE
                            binding.countryOfOrigin.visibility = View.VISIBLE
                        } else {
                            binding.countryOfOriginTitle.visibility = View.GONE
                            binding.countryOfOrigin.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getIndustrySettings(isCompanySignatory))) {
                            binding.industryTitle.visibility = View.VISIBLE
                            binding.industry.visibility = View.VISIBLE
                        } else {
                            binding.industryTitle.visibility = View.GONE
                            binding.industry.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getOccupationSettings(isCompanySignatory))) {
                            binding.occupationTitle.visibility = View.VISIBLE
                            binding.occupation.visibility = View.VISIBLE
                        } else {
                            binding.occupationTitle.visibility = View.GONE
                            binding.occupation.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getGenderSettings(isCompanySignatory))) {
                            binding.genderTitle.visibility = View.VISIBLE
                            binding.gender.visibility = View.VISIBLE
                        } else {
                            binding.genderTitle.visibility = View.GONE
                            binding.gender.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getDobSettings(isCompanySignatory))) {
                            binding.dateOfBirthTitle.visibility = View.VISIBLE
                            binding.dateOfBirth.visibility = View.VISIBLE
                        } else {
                            binding.dateOfBirthTitle.visibility = View.GONE
                            binding.dateOfBirth.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getMaritalStatusSettings(isCompanySignatory))) {
                            binding.maritalStatusTitle.visibility = View.VISIBLE
                            binding.maritalStatus.visibility = View.VISIBLE
                        } else {
                            binding.maritalStatusTitle.visibility = View.GONE
                            binding.maritalStatus.visibility = View.GONE
                        }
                        // Spouse national ID needs both its setting visible and a marital status
                        // value of 2 on the individual model.
                        if (Util.isPPFormFieldVisible(ppForm.getSpouseNationalIdSettings(isCompanySignatory)) && (individualBuyer != null && individualBuyer.maritalStatus == 2)) {
                            binding.spouseNationalIdTitle.visibility = View.VISIBLE
                            binding.spouseNationalId.visibility = View.VISIBLE
                        } else {
                            binding.spouseNationalIdTitle.visibility = View.GONE
                            binding.spouseNationalId.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getEducationLevelSettings(isCompanySignatory))) {
                            binding.educationLevelTitle.visibility = View.VISIBLE
                            binding.educationLevel.visibility = View.VISIBLE
                        } else {
                            binding.educationLevelTitle.visibility = View.GONE
                            binding.educationLevel.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getEmploymentStatusSettings(isCompanySignatory))) {
                            binding.employmentStatusTitle.visibility = View.VISIBLE
                            binding.employmentStatus.visibility = View.VISIBLE
                        } else {
                            binding.employmentStatusTitle.visibility = View.GONE
                            binding.employmentStatus.visibility = View.GONE
                        }
                        if (Util.isPPFormFieldVisible(ppForm.getMonthlyIncomeSettings(isCompanySignatory))) {
                            binding.monthlyIncomeTitle.visibility = View.VISIBLE
                            binding.monthlyIncome.visibility = View.VISIBLE
                        } else {
                            binding.monthlyIncomeTitle.visibility = View.GONE
                            binding.monthlyIncome.visibility = View.GONE
                        }
                    }

                    // Final decision on the edit-email label. A sale status at or above VERIFIED
                    // hides it, and a null status counts as 0. Witness, payee and occupier rows
                    // hide it. A non-draft EOI whose property broker type is TEAM_LEAD, or any
                    // draft EOI, follows the email field's visibility. Every other case hides it.
                    if(booking.saleStatus?.status ?: 0 >= SaleStatus.VERIFIED.status)
                        binding.tvEditEmail.visibility = View.GONE
                    else if(booking.isWitness(model) || booking.isNonBuyerPayee(model) || booking.isOccupier(model))
                        binding.tvEditEmail.visibility = View.GONE
                    else if(booking.eoiStatus != EOIStatus.DRAFT && booking.property?.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type)
                        binding.tvEditEmail.visibility = binding.email.visibility
                    else if(booking.eoiStatus == EOIStatus.DRAFT)
                        binding.tvEditEmail.visibility = binding.email.visibility
                    else
                        binding.tvEditEmail.visibility = View.GONE

                    // The click listener is set on every bind and replaces the one from the row's
                    // previous model.
                    binding.tvEditEmail.setOnClickListener {
                        onEditEmailClick(this, booking, model, it)
                    }
                }
            }
        }

        /**
         * Opens the contact edit dialog for this buyer; a successful save rebinds the row.
         */
        private fun onEditEmailClick(holder: BuyerDetailsViewHolder, booking: Booking, model: BKBuyerModel, view: View) {
            // The callback receives this holder, the model and the booking.
            BookingSummaryEditBuyerContactDetailDialog(view.context, booking, model, BuyerContactDetailCallback(holder, model, booking)).show()
        }

        companion object {
            /**
             * Appends the text and ", " only for non-empty text, so blank parts add no separator.
             */
            internal fun appendWithComma(builder: StringBuilder, text: String) {
                if (!text.isEmpty()) {
                    builder.append(text).append(", ")
                }
            }
        }

        /**
         * Each part is appended only when its primary_address_* setting is visible, in the order
         * line1, line2, unit number, city, district, province, postcode and then country. The
         * country is appended with no separator, so a hidden country leaves the trailing ", " of
         * the last part, for example "1 Main St, ".
         */
        private fun readableAddress(primaryAddress: AddressInfo?, ppFormRequiredFieldsModel: PPFormRequiredFieldsModel?): String {
            if (primaryAddress == null) return ""
            val addressString = StringBuilder()
            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.primary_address_line1)) {
                primaryAddress.getLine1()?.let { appendWithComma(addressString, it) }
            }
            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.primary_address_line2)) {
                primaryAddress.getLine2()?.let { appendWithComma(addressString, it) }
            }
            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.primary_address_unit_no)) {
                primaryAddress.getUnitNo()?.let { appendWithComma(addressString, it) }
            }
            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.primary_address_city)) {
                primaryAddress.getCity()?.let { appendWithComma(addressString, it) }
            }
            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.primary_address_district)) {
                primaryAddress.getDistrict()?.let { appendWithComma(addressString, it) }
            }
            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.primary_address_province)) {
                primaryAddress.getProvince()?.let { appendWithComma(addressString, it) }
            }
            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.primary_address_postcode)) {
                primaryAddress.getPostCode()?.let { appendWithComma(addressString, it) }
            }
            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.primary_address_country)) {
                // configModel is force-unwrapped and throws if the config is missing; the country
                // lookup result is appended as is.
                addressString.append(ApplicationState.instance.configModel!!.getCountry(primaryAddress.getCountry()))
            }
            return addressString.toString()
        }
    }

    class EOIViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: FragmentBookingSummaryEoiDetailsBinding =
            FragmentBookingSummaryEoiDetailsBinding.bind(itemView)

        fun onBind(property: Property, eoiData: EOIModel?, booking: Booking) {
            // Throws at bind if the application config has not been loaded.
            val configModel = ApplicationState.instance.configModel!!
            binding.headerTitle.title.text =
                itemView.resources.getString(R.string.summary_header_eoi_details)
            binding.dateOfApplication.text = eoiData?.applicationDate
            // Household type -1 is looked up when the EOI or its value is missing, and an empty
            // name shows "--". The declared household type below works the same way.
            binding.houseHoldType.text = emptyDefault(
                configModel.getHouseHoldTypeName(
                    eoiData?.householdType
                        ?: -1
                ), "--"
            )
            binding.houseHoldTypeByBuyer.text = emptyDefault(
                configModel.getHouseHoldTypeName(
                    eoiData?.declaredHouseholdType
                        ?: -1
                ), "--"
            )
            // The "--" fallback applies only when the field is null; an empty string is shown as
            // it is. The EOI number and ethnic group work the same way.
            binding.alias.text = eoiData?.extNo ?: ExtensionMethods.emptyDefault("", "--")
            binding.eoiNo.text = eoiData?.eoiNo ?: ExtensionMethods.emptyDefault("", "--")
            binding.ethnicGroup.text = eoiData?.race ?: ExtensionMethods.emptyDefault("", "--")
            // The edit label is hidden on every bind, and its click listener below is still
            // attached.
            binding.headerTitle.tvEdit.visibility = View.GONE
            binding.headerTitle.tvEdit.setOnClickListener { view: View? ->
                BookingSummaryEditEoiDetailsDialog(
                    itemView.context, booking, eoiData, object : IApiCallback {
                    override fun onFail(error: Any?) {}
                    // On a successful save the booking is flagged with isEOIUpdate and the row is
                    // rebound with the same eoiData object.
                    override fun onSuccess(items: Any?) {
                    booking.isEOIUpdate = true
                    onBind(property, eoiData, booking)
                } }).show()
            }
        }
    }

    class FamilyDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: FragmentBookingSummaryFamilyDetailsBinding =
            FragmentBookingSummaryFamilyDetailsBinding.bind(itemView)

        /**
         * Example: booking eoiId 7 and family eoiId 7 show otherEoiBuyer as the name, eoiBuyer as
         * related-to and otherEoiNo. Any other eoiId swaps the two buyers and shows eoiNo.
         */
        fun onBind(bkFamiliesModel: BKFamiliesModel, booking: Booking) {
            // Seen from this booking's EOI, the buyer of the other EOI is the family member
            if (booking.eoiId == bkFamiliesModel.eoiId) {
                binding.fullName.text = emptyDefault(
                    if ((bkFamiliesModel.otherEoiBuyer
                            != null)
                    ) bkFamiliesModel.otherEoiBuyer.toString() else null,
                    itemView.context.resources.getString(R.string.info_not_available)
                )
                binding.relationship.text = emptyDefault(
                    bkFamiliesModel.relationship,
                    itemView.context.resources.getString(R.string.info_not_available)
                )
                binding.relatedTo.text = emptyDefault(
                    if ((bkFamiliesModel.eoiBuyer
                            != null)
                    ) bkFamiliesModel.eoiBuyer.toString() else null,
                    itemView.context.resources.getString(R.string.info_not_available)
                )
                binding.eoiNo.text = emptyDefault(
                    bkFamiliesModel.otherEoiNo,
                    itemView.context.resources.getString(R.string.info_not_available)
                )
                return
            }
            // Reached only when the family entry belongs to another EOI, because the matching case
            // returns early above.
            binding.fullName.text = emptyDefault(
                if ((bkFamiliesModel.eoiBuyer
                        != null)
                ) bkFamiliesModel.eoiBuyer.toString() else null,
                itemView.context.resources.getString(R.string.info_not_available)
            )
            binding.relationship.text = emptyDefault(
                bkFamiliesModel.relationship,
                itemView.context.resources.getString(R.string.info_not_available)
            )
            binding.relatedTo.text = emptyDefault(
                if ((bkFamiliesModel.otherEoiBuyer
                        != null)
                ) bkFamiliesModel.otherEoiBuyer.toString() else null,
                itemView.context.resources.getString(R.string.info_not_available)
            )
            binding.eoiNo.text = emptyDefault(
                bkFamiliesModel.eoiNo,
                itemView.context.resources.getString(R.string.info_not_available)
            )
        }
    }

    class OtherAMLCFTEntityDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: FragmentBookingSummaryOtherAmlCftEntityDetailsBinding =
            FragmentBookingSummaryOtherAmlCftEntityDetailsBinding.bind(itemView)

        fun onBind(otherAMLCFTEntityModel: OtherAMLCFTEntityModel, booking: Booking) {
            // The serial shows the order number assigned in the adapter's init, so the first
            // entity of an EOI reads as 1.
            binding.srNoTitle.text = itemView.context.getString(
                R.string.other_aml_cft_entity_sno,
                otherAMLCFTEntityModel.order.toString()
            )
            binding.type.text = otherAMLCFTEntityModel.type?.name
            binding.fullName.text = otherAMLCFTEntityModel.legalName
            binding.identityType.text =
                ApplicationState.instance.configModel
                    ?.getIdentityType(
                        otherAMLCFTEntityModel.identityType?.`val`,
                        booking.property?.country
                    )?.name
            binding.identityNumber.text = otherAMLCFTEntityModel.identityNo
            binding.nationality.text =
                ApplicationState.instance.configModel?.getNationalityName(otherAMLCFTEntityModel.nationality)
            binding.gender.text = ApplicationState.instance.configModel
                ?.getGenderName(otherAMLCFTEntityModel.gender, booking.isECProperty())
            // A date of birth longer than 10 characters is parsed with time, any other non-null
            // value without it, and null clears the text. Example: "1985-02-03 00:00:00" gives
            // "03/02/1985".
            if (otherAMLCFTEntityModel.dob != null && (otherAMLCFTEntityModel.dob)!!.length > 10) {
                binding.dateOfBirth.text = emptyDefault(
                    Util.getDate(
                        otherAMLCFTEntityModel.dob, "yyyy-MM-dd HH:mm:ss",
                        "dd/MM/yyyy"
                    ),
                    itemView.context.resources.getString(R.string.info_not_available)
                )
            } else if (otherAMLCFTEntityModel.dob != null) {
                binding.dateOfBirth.text = emptyDefault(
                    Util.getDate(
                        otherAMLCFTEntityModel.dob, "yyyy-MM-dd",
                        "dd/MM/yyyy", false
                    ),
                    itemView.context.resources.getString(R.string.info_not_available)
                )
            } else {
                binding.dateOfBirth.text = ""
            }

            binding.countryOfBirth.text = ApplicationState.instance.configModel
                ?.getCountry(otherAMLCFTEntityModel.countryOfBirth)?.name
            // Corporate entities hide identity type, gender, date of birth and nationality, and
            // relabel name, ID and country. For them the country row shows the country looked up
            // from the nationality value, replacing the country of birth set just above.
            // Individuals get every field back with the person labels.
            if (otherAMLCFTEntityModel.type === BKBuyerModel.BuyerType.CORPORATE) {
                binding.identityTypeTitle.visibility = View.GONE
                binding.identityType.visibility = View.GONE
                binding.genderTitle.visibility = View.GONE
                binding.gender.visibility = View.GONE
                binding.dateOfBirthTitle.visibility = View.GONE
                binding.dateOfBirth.visibility = View.GONE
                binding.nationalityTitle.visibility = View.GONE
                binding.nationality.visibility = View.GONE
                binding.fullNameTitle.text = itemView.context.getString(R.string.company_name)
                binding.identityNumberTitle.text =
                    itemView.context.getString(R.string.company_reg_no)
                binding.countryOfBirthTitle.text = itemView.context.getString(R.string.country)
                binding.countryOfBirth.text = ApplicationState.instance.configModel
                    ?.getCountry(otherAMLCFTEntityModel.nationality)?.name
            } else {
                binding.identityTypeTitle.visibility = View.VISIBLE
                binding.identityType.visibility = View.VISIBLE
                binding.genderTitle.visibility = View.VISIBLE
                binding.gender.visibility = View.VISIBLE
                binding.dateOfBirthTitle.visibility = View.VISIBLE
                binding.dateOfBirth.visibility = View.VISIBLE
                binding.nationalityTitle.visibility = View.VISIBLE
                binding.nationality.visibility = View.VISIBLE
                binding.fullNameTitle.text = itemView.context.getString(R.string.legal_name)
                binding.identityNumberTitle.text =
                    itemView.context.getString(R.string.identity_number)
                binding.countryOfBirthTitle.text =
                    itemView.context.getString(R.string.country_of_birth)
                binding.countryOfBirth.text = ApplicationState.instance.configModel
                    ?.getCountry(otherAMLCFTEntityModel.countryOfBirth)?.name
            }
        }
    }

    class OtherDocumentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: FragmentBookingSummaryDocumentsBinding =
            FragmentBookingSummaryDocumentsBinding.bind(itemView)

        fun onBind(
            document: BKDocument, booking: Booking,
            mainActivity: AppCompatActivity?
        ) {
            // The image request is asynchronous; the name below is set at once.
            loadDocumentImage(document, binding.documentImage, mainActivity)
            // The displayed name is derived from the document kind, the document's own name (empty
            // when null) and the property.
            binding.buyerName.setText(
                Util.documentNameByDocumentKind(
                    document.documentKind,
                    (document.name
                        ?: ""), booking.property
                )
            )
            // The document name view stays hidden in this holder, because the kind-based name is
            // shown in the buyerName field.
            binding.documentName.setVisibility(View.GONE)
        }

        private fun loadDocumentImage(
            document: BKDocument?,
            ivDocument: ImageView, mainActivity: AppCompatActivity?
        ) {
            // A null document or an id of 0 clears the image and makes no request.
            if (document == null) {
                ivDocument.setImageBitmap(null)
                return
            }
            if (document.id != 0) {
                // The asset code passed is 2 for sale asset documents and 7 for all others. When
                // mainActivity is null the function returns before the request, and the image view
                // is left as it was.
                RetrofitManager.instance!!.getSecureLinkForDoc(
                    if (document.isSaleAssetDocument) 2 else 7,
                    // With no activity, the image is never loaded.
                    document.id, DocumentImageLoadCallback(document, this, ivDocument, mainActivity ?: return)
                )
            } else {
                ivDocument.setImageBitmap(null)
            }
        }
    }

    class UnitViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView){

        val binding = FragmentBookingSummaryUnitSelectionsBinding.bind(itemView)

        /**
         * Rows show the project name, the configured unit category name and the unit number for
         * display.
         */
        fun onBind(property: Property, unitModel: PropertyUnitModel, eoiData: EOIModel?, booking: Booking){
            binding.tvProjectName.text = property.name
            binding.tvUnitType.text = ApplicationState.instance.configModel?.getUnitCategoryName(unitModel.category)
            // The block or tower name is looked up in the shared BookingManager's current booking
            // by the unit's stackId, not in the booking passed in. No match, or no current
            // booking, leaves the text null.
            binding.tvBlockTower.text = BookingManager.shared()?.current()?.mPropertyBlockData?.propertyStacks?.firstOrNull { it.id == unitModel.stackId }?.name
            binding.tvUnitNo.text = unitModel.unitNoToDisplay()

            // Prices are shown only for a sale booking whose sale data exists. Otherwise every
            // price text is cleared and the GST line is hidden.
            if (booking.isSale && booking.sale?.sale != null) {
                updateUI(unitModel, eoiData, property, getUnitPrice(unitModel, booking), booking)
            } else {
                binding.tvListPrice.text = ""
                binding.tvDiscount.text = ""
                binding.tvOthers.text = ""
                binding.tvSellingPrice.text = ""
                binding.tvGST.visibility = View.GONE
            }

            // Australian properties label the block row as a building.
            if (property.isAustraliaProperty) {
                binding.blockTower.text = itemView.context.getString(R.string.building)
            } else {
                binding.blockTower.text = itemView.context.getString(R.string.block_tower)
            }
        }

        fun updateUI(unit: PropertyUnitModel, eoiData: EOIModel?, propertyData: Property?, price: Double, booking: Booking) {
            // A price of 0 or less shows the not-available text instead of a formatted amount.
            binding.tvListPrice.text = if (price > 0) {
                Util.formatPrice(price, true, propertyData)
            } else {
                itemView.resources.getString(R.string.not_available)
            }

            // The discount, others, selling price and GST lines are written only when the sale has
            // discounts and the property defines discounts.
            if (booking.sale?.sale?.saleDiscounts?.isNotEmpty() == true && propertyData?.propertyDiscounts != null) {
                // The sale's discounts and the property's discounts are force-unwrapped, both
                // having been checked non-null in the condition above.
                val appliedDiscounts =
                    DeveloperSalesManager.showAppliedDiscountsOnUnit(booking.sale?.sale?.saleDiscounts!!, propertyData.propertyDiscounts!!)
                if (appliedDiscounts.isNotEmpty()) {
                    binding.tvDiscount.text = ""
                    binding.tvOthers.text = ""
                }

                val discounts = StringBuilder()
                val others = StringBuilder()

                for (discount in appliedDiscounts) {
                    // The sale discount is matched to the property discount by id; it supplies the
                    // computed amount for percentage discounts.
                    val saleDiscount =
                        booking.sale?.sale?.saleDiscounts?.firstOrNull { it.propertyDiscountId == discount.id }

                    // Fixed-value discounts show "name (formatted amount)", for example "Early
                    // Bird (<5000 formatted>)". Non-deductible types go to the others line and the
                    // rest to the discounts line, with a line break between entries.
                    if (discount.amountType == PropertyDiscountAmountTypeEnum.VALUE.intVal) {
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

                    // Percentage discounts with a matching sale discount show "name (3% -
                    // <formatted discounted amount> - <rounding text>)". Without a match they show
                    // "name (3%)". A null discounted amount is formatted as 0.0.
                    if (!isNonDeductibleDiscountType(discount.type)) {
                        if (discounts.isNotEmpty()) {
                            discounts.append("\n")
                        }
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

                // Each line is written even when empty, so a sale with only deductible discounts
                // leaves the others text blank.
                binding.tvDiscount.text = discounts.toString()
                binding.tvOthers.text = others.toString()

                // The selling price comes from the manager's current booking, falling back to the list price
                val sellingPrice = BookingManager.shared()?.current()?.sale?.sale?.price ?: price

                // The selling price is taken from BookingManager's current sale, not from the
                // booking passed in, and falls back to the list price. It is shown in the green
                // text colour.
                binding.tvSellingPrice.text = Util.formatPrice(sellingPrice, true, propertyData)
                binding.tvSellingPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.greenText))

                // Example: a GST percent of 9.0 shows the inclusive_s_gst text filled with "9.0".
                // A missing or 0 percent hides the GST line.
                val gstPercentage = booking.sale?.sale?.saleGstDetail?.gstPercent ?: 0.0
                binding.tvGST.text = itemView.context.getString(R.string.inclusive_s_gst, gstPercentage.toString())
                binding.tvGST.visibility = if (gstPercentage > 0) View.VISIBLE else View.GONE
            }
        }

        // Price schedule first, then the EOI unit's price, then the unit's own price
        fun getUnitPrice(unit: PropertyUnitModel, booking: Booking): Double {
            // The EOI unit match needs a non-null unitId equal to the unit's id. The unit's own
            // price is used only when the schedule and EOI prices are both null.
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

            // When additional is not -1 and resolves to the same text as R.string.buyer, the
            // purchase mode name is appended to the title, which gives the buyer details header's
            // "(purchase mode: …)" suffix. booking.eoi is force-unwrapped in that case.
            if (bookingSummaryHeaderModel.additional != -1 && itemView.resources.getString(bookingSummaryHeaderModel.additional) == itemView.resources.getString(R.string.buyer)) {
                binding.title.text = "${itemView.resources.getText(bookingSummaryHeaderModel.title)} (${itemView.resources.getString(R.string.purchase_mode_w_colon)} ${ApplicationState.instance.configModel?.getPurchaseModeNameById(booking.eoi!!.purchaseMode)})"
            } else {
                binding.title.text =
                    itemView.resources.getText(bookingSummaryHeaderModel.title)
            }

            // The edit label's visibility comes from the flag set on the header when the list was
            // built.
            binding.tvEdit.visibility = if (bookingSummaryHeaderModel.isEditedRoute) View.VISIBLE else View.GONE
            // The listener is captured on each bind, so it is the one in force when this row was
            // last bound.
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
            // Each field falls back to the not-available text when its value is empty.
            binding.fullName.text = saleOTPRepresentativeModel.legalName.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
            binding.identityNumber.text = saleOTPRepresentativeModel.identityNo.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
            binding.email.text = saleOTPRepresentativeModel.email.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
            binding.contactNumber.text = saleOTPRepresentativeModel.phone.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
        }

    }

    class BuyerPaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: FragmentBookingSummaryPaymentDetailsBinding = FragmentBookingSummaryPaymentDetailsBinding.bind(itemView)

        fun onBind(instrument: BKInstrument, booking: Booking) {
            // An instrument with id 0 is the placeholder added when an EOI has no payments. It
            // shows only the payment type text with the no_cheque string and hides every other
            // field, and it returns before the image request.
            if (instrument.id == 0) {
                binding.paymentType.setText(itemView.resources.getString(R.string.no_cheque))
                binding.paymentBankTitle.visibility = View.GONE
                binding.paymentBank.visibility = View.GONE
                binding.chequeNoTitle.visibility = View.GONE
                binding.chequeNo.visibility = View.GONE
                binding.accountHolderNameTitle.visibility = View.GONE
                binding.accountHolderName.visibility = View.GONE
                binding.image.visibility = View.GONE
                binding.imageCaption.visibility = View.GONE
                binding.amountTitle.visibility = View.GONE
                binding.amount.visibility = View.GONE
                binding.nonBuyerPayeeTitle.visibility = View.GONE
                binding.nonBuyerPayee.visibility = View.GONE
                return
            }

            // Account holder is made visible first, and the CASH_IN and CASH branches below hide
            // it again.
            binding.accountHolderNameTitle.visibility = View.VISIBLE
            binding.accountHolderName.visibility = View.VISIBLE

            // Visibility by type. CASH_IN shows only the image. Debit card, credit card and GIRO
            // show bank and number without the image. CASH hides all of these. Every other type
            // shows bank, number and image.
            if (instrument.type == BKInstrument.InstrumentType.CASH_IN.id) {
                binding.paymentBankTitle.visibility = View.GONE
                binding.paymentBank.visibility = View.GONE
                binding.chequeNoTitle.visibility = View.GONE
                binding.chequeNo.visibility = View.GONE
                binding.accountHolderNameTitle.visibility = View.GONE
                binding.accountHolderName.visibility = View.GONE
                binding.image.visibility = View.VISIBLE
                binding.imageCaption.visibility = View.VISIBLE
            } else {
                if (instrument.type == BKInstrument.InstrumentType.DEBIT_CARD.id || instrument.type == BKInstrument.InstrumentType.CREDIT_CARD.id || instrument.type == BKInstrument.InstrumentType.GIRO.id) {
                    binding.paymentBankTitle.visibility = View.VISIBLE
                    binding.paymentBank.visibility = View.VISIBLE
                    binding.chequeNoTitle.visibility = View.VISIBLE
                    binding.chequeNo.visibility = View.VISIBLE
                    binding.image.visibility = View.GONE
                    binding.imageCaption.visibility = View.GONE
                } else {
                    if (instrument.type == BKInstrument.InstrumentType.CASH.id) {
                        binding.paymentBankTitle.visibility = View.GONE
                        binding.paymentBank.visibility = View.GONE
                        binding.chequeNoTitle.visibility = View.GONE
                        binding.accountHolderNameTitle.visibility = View.GONE
                        binding.accountHolderName.visibility = View.GONE
                        binding.chequeNo.visibility = View.GONE
                        binding.image.visibility = View.GONE
                        binding.imageCaption.visibility = View.GONE
                    } else {
                        binding.paymentBankTitle.visibility = View.VISIBLE
                        binding.paymentBank.visibility = View.VISIBLE
                        binding.chequeNoTitle.visibility = View.VISIBLE
                        binding.chequeNo.visibility = View.VISIBLE
                        binding.image.visibility = View.VISIBLE
                        binding.imageCaption.visibility = View.VISIBLE
                    }
                }
            }

            // Only the title of the number field changes by type. Transfer-like types read as a
            // transaction number, cashier's order, debit card and credit card have their own
            // labels, and anything else reads as a cheque number.
            if (instrument.type == BKInstrument.InstrumentType.TELEGRAPHIC_TRANSFER.id ||
                    instrument.type == BKInstrument.InstrumentType.FAST_CASH.id ||
                    instrument.type == BKInstrument.InstrumentType.PAYNOW_OTHERS.id ||
                    instrument.type == BKInstrument.InstrumentType.BANK_TRANSFER.id ||
                    instrument.type == BKInstrument.InstrumentType.GIRO.id
            )
                binding.chequeNoTitle.setText(itemView.resources.getString(R.string.transaction_no))
            else if (instrument.type == BKInstrument.InstrumentType.CASHIERS.id)
                binding.chequeNoTitle.setText(itemView.resources.getString(R.string.cashier_s_order_no))
            else if (instrument.type == BKInstrument.InstrumentType.DEBIT_CARD.id)
                binding.chequeNoTitle.setText(itemView.resources.getString(R.string.debit_card_no))
            else if (instrument.type == BKInstrument.InstrumentType.CREDIT_CARD.id)
                binding.chequeNoTitle.setText(itemView.resources.getString(R.string.credit_card_no))
            else
                binding.chequeNoTitle.setText(itemView.resources.getString(R.string.cheque_no))

            // The amount is hidden for EOI bookings and shown otherwise.
            if (booking.isEoi) {
                binding.amountTitle.visibility = View.GONE
                binding.amount.visibility = View.GONE
            } else {
                binding.amountTitle.visibility = View.VISIBLE
                binding.amount.visibility = View.VISIBLE
            }

            // Payee rows appear only for a non-null, non-zero nonBuyerPayeeId.
            if (instrument.nonBuyerPayeeId != null && instrument.nonBuyerPayeeId != 0) {
                binding.nonBuyerPayee.visibility = View.VISIBLE
                binding.nonBuyerPayeeTitle.visibility = View.VISIBLE
            } else {
                binding.nonBuyerPayee.visibility = View.GONE
                binding.nonBuyerPayeeTitle.visibility = View.GONE
            }

            // A null bank name sets null text and an empty one shows the not-available text. The
            // number and account holder below work the same way.
            binding.paymentBank.setText(instrument.bankName?.let { ExtensionMethods.emptyDefault(it, itemView.context.resources.getString(R.string.info_not_available)) })
            binding.paymentType.setText(BKInstrument.InstrumentType.getInstrumentById(instrument.type)?.name)
            binding.chequeNo.setText(instrument.instrumentNo?.let { ExtensionMethods.emptyDefault(it, itemView.context.resources.getString(R.string.info_not_available)) })
            binding.accountHolderName.setText(instrument.accountHolderName?.let { ExtensionMethods.emptyDefault(it, itemView.context.resources.getString(R.string.info_not_available)) })
            // A null amount becomes "", which then shows the not-available text.
            binding.amount.setText(ExtensionMethods.emptyDefault(instrument.amount?.toString() ?: "", itemView.context.resources.getString(R.string.info_not_available)))
            // A null payee id looks up -1, and an unresolved payee shows an empty string.
            binding.nonBuyerPayee.setText(booking.getNonBuyerPayee(instrument.nonBuyerPayeeId ?: -1)?.toString() ?: "")
            // An attached file triggers a secure link request and the image loads on completion.
            // Without file_uri the image is cleared.
            instrument.file_uri?.let {
                RetrofitManager.getInstance()!!.getSecureLinkForDoc(AssetModelType.PAYMENT_INSTRUMENT, instrument.id, object : ICallback<BKSecureDocumentModel?> {
                    override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKSecureDocumentModel?>?>?) {
                        // The image loads only when the view's context is still valid for Glide. A
                        // null response loads an empty URL, which leaves the image loader to show
                        // its default.
                        if (itemView.context != null && ExtensionMethods.isValidGlideContext(itemView.context)) {
                            if (response != null) {
                                ImageLoader.loadImageWithPredefineUrl(itemView.context, response.body()?.data?.url, binding.image, true)
                            } else {
                                ImageLoader.loadImageWithPredefineUrl(itemView.context, "", binding.image, true)
                            }
                        }
                    }
                }, true)
            } ?: binding.image.setImageBitmap(null)
        }

    }


    class BuyerDocumentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: FragmentBookingSummaryDocumentsBinding = FragmentBookingSummaryDocumentsBinding.bind(itemView)

        fun onBind(summaryOfBuyerDetailList: ArrayList<Any>, position: Int, booking: Booking, mainActivity: AppCompatActivity?) {

            val document: BuyerDocument = summaryOfBuyerDetailList.get(position) as (BuyerDocument)

            // getId() is force-unwrapped, so a document with a null id throws at bind. The preview
            // is chosen only after the link request completes.
            RetrofitManager.getInstance()!!.getSecureLinkForDoc(AssetModelType.BUYER_DOCUMENT, document.getId()!!, object : ICallback<BKSecureDocumentModel?> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKSecureDocumentModel?>?>?) {
                    if (itemView.context != null && ExtensionMethods.isValidGlideContext(itemView.context)) {
                        val url: String? = response?.body()?.data?.url

                        // Extensions are compared case-insensitively against the file URI.
                        // Example: "front.PNG" or "scan.webp" is loaded as an image with no tap
                        // action, and "contract.pdf" shows the PDF thumbnail and downloads the
                        // document in-app on tap.
                        if (document?.getFileUri()?.endsWith(".jpg", true) == true ||
                                document?.getFileUri()?.endsWith(".jpeg", true) == true ||
                                document?.getFileUri()?.endsWith(".png", true) == true ||
                                document?.getFileUri()?.endsWith(".webp", true) == true) {
                            ImageLoader.loadImageWithPredefineUrl(itemView.context, url, binding.documentImage, true)
                            binding.viewDoc.visibility = View.INVISIBLE
                            itemView.setOnClickListener(null)
                        } else {
                            // The row tap passes the secure URL and the activity to the in-app PDF
                            // viewer; a null URL or activity is passed as is.
                            binding.viewDoc.visibility = View.VISIBLE
                            binding.documentImage.setImageResource(R.drawable.uploaded_pdf_thumb)
                            itemView.setOnClickListener {
                                Util.DownloadAndShowPDFDocInApp(url, mainActivity)
                            }
                        }
                    }
                }
            })

            // Scans every buyer row in the adapter list for the document's user buyer id. When
            // several rows match, the last one sets the name, and with no match the name is not
            // set on this bind.
            summaryOfBuyerDetailList.forEach {
                if (it is BKBuyerModel) {
                    if (it.id == document.getUserBuyerId()) {
                        binding.buyerName.setText(it.toString())
                    }
                }
            }


            // The displayed name is derived from the document kind, the document's name (empty
            // when null) and the property.
            binding.documentName.setText(Util.documentNameByDocumentKind(document.getDocumentKind(), document.getName()
                    ?: "", booking.property))
        }

    }
}
