package com.evlenia.android.features.booking_eoi

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.properties.models.Property

/**
 * Flattens one EOI into a single heterogeneous row list; the order rows are added here is the
 * order they render, with each section header placed directly before its items.
 */
class BookingSummaryAdapter(
    private val property: Property,
    private val eoiData: EOIListResponseModel,
    private val booking: Booking,
    private val onEditButtonClickListener: OnEditButtonClickListener,
    private val mainActivity: AppCompatActivity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnEditButtonClickListener {
        fun onEditClick(bookingSummaryHeaderModel: BookingSummaryHeaderModel)
    }

    private var summaryOfBuyerDetailList: ArrayList<Any> = arrayListOf()

    init {
        // Only EC properties get the first agent EOI as a leading row; empty or null agentEoi
        // skips it, so the unit selection header then comes first.
        if (booking.isECProperty == true && !eoiData.agentEoi.isNullOrEmpty()) {
            summaryOfBuyerDetailList.add(eoiData.agentEoi!![0])
        }

        summaryOfBuyerDetailList.add(
            BookingSummaryHeaderModel(
                R.string.summary_header_unit_selection,
                Booking.Route.UNIT_SELECTION,
                isEditedRoute = booking.eoiActionState === EOIActionState.EDIT
            )
        )

        if (eoiData.units != null) {
            eoiData.units!!.forEach {
                summaryOfBuyerDetailList.add(it)
            }
        }

        summaryOfBuyerDetailList.add(
            BookingSummaryHeaderModel(
                R.string.summary_header_buyer_details,
                Booking.Route.BUYER_OVERVIEW,
                R.string.buyer,
                booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_COUNTER_BOOKING_EDIT
            )
        )

        // agentEoi is force-unwrapped here, so a null list throws during construction; an empty
        // list adds no per-EOI sections, leaving only the unit header, units and buyer details
        // header.
        eoiData.agentEoi!!.forEach { eoiModel ->

            //Adding Buyers
            if (eoiModel.buyers != null) {
                eoiModel.buyers!!.forEach {
                    // Buyer rows come from the booking, not the EOI; EOI buyers with no matching
                    // booking buyer are silently dropped.
                    var buyerModel = booking.getBuyer(it.id)
                    if (buyerModel != null) {
                        summaryOfBuyerDetailList.add(buyerModel)
                    }
                }
            }

            //Adding families
            if (eoiModel.families != null && eoiModel.families!!.isNotEmpty()) {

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

            if (booking.isSale == true) {
                if (booking.sale?.sale?.saleOtpRepresentative != null && booking.property != null && booking.property!!.isSaleOTPRepresentativeAllow == true) {
                    summaryOfBuyerDetailList.add(
                        BookingSummaryHeaderModel(
                            R.string.sale_otp_representative_details,
                            Booking.Route.BUYER_OVERVIEW,
                            isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_COUNTER_BOOKING_EDIT
                        )
                    )

                    summaryOfBuyerDetailList.add(booking.sale?.sale?.saleOtpRepresentative!!)

                }
            }

            // Corporate sales show documents when the property is null or either company or
            // signatory upload is not disabled; other sales show them unless buyer upload is
            // explicitly disabled, so a null property also shows them.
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

                // Documents are looked up on the booking buyer matching each EOI buyer id, so the
                // section header can appear with no document rows after it.
                eoiModel.buyers?.forEach { eoiBuyer ->
                    booking.buyers?.firstOrNull { it.id == eoiBuyer.id }?.documents?.forEach {
                        summaryOfBuyerDetailList.add(it)
                    }
                }
            }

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

                // Documents are read from each beneficiary's tempDocuments, not from the booking,
                // unlike buyer and non-buyer payee documents.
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

            if (booking.isNonBuyerPayeeAllow == true) {
                if (eoiModel.nonBuyerPayees != null && eoiModel.nonBuyerPayees!!.isNotEmpty()) {
                    summaryOfBuyerDetailList.add(
                        BookingSummaryHeaderModel(
                            R.string.summary_header_non_buyer_payees_details,
                            Booking.Route.BUYER_OVERVIEW,
                            isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_COUNTER_BOOKING_EDIT
                        )
                    )

                    // Only payees that the booking can resolve by id are shown; unmatched EOI
                    // payees produce no row.
                    eoiModel.nonBuyerPayees!!.forEach { nonBuyerPayee ->
                        booking.getNonBuyerPayee(nonBuyerPayee.id)?.apply {
                            summaryOfBuyerDetailList.add(this)
                        }
                    }

                    // Payee documents are nested under the payee section, so they never appear
                    // when non-buyer payees are disallowed or the EOI has none.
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

            if (booking.isWitnessAllow == true && eoiModel.witnesses != null && eoiModel.witnesses!!.isNotEmpty()) {

                summaryOfBuyerDetailList.add(
                    BookingSummaryHeaderModel(
                        R.string.summary_header_witnesses_details,
                        Booking.Route.BUYER_OVERVIEW,
                        isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_COUNTER_BOOKING_EDIT
                    )
                )

                // Witnesses are resolved through the booking as well, so the header can be
                // followed by fewer rows than the EOI lists.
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

                // Overwrites each entity's order with its 1-based position, e.g. three entities
                // become 1, 2, 3; this mutates the EOI's own objects on every adapter
                // construction.
                eoiModel.otherAMLCFTEntities?.forEachIndexed { index, entity ->
                    entity.order = index + 1
                    summaryOfBuyerDetailList.add(entity)
                }
            }

            //Add Payments
            if (booking.property == null || booking.property!!.isAddPaymentDisabled(booking.isEoi) == false) {
                summaryOfBuyerDetailList.add(
                    BookingSummaryHeaderModel(
                        R.string.summary_header_payment_details,
                        Booking.Route.PAYMENTS,
                        isEditedRoute = booking.eoiActionState === EOIActionState.EDIT || booking.eoiActionState === EOIActionState.TEAMIC_APPLICATION_REVIEW
                    )
                )
                // Iterated without a null check, so instruments is assumed non-null here.
                for (instrument in eoiModel.instruments) {
                    summaryOfBuyerDetailList.add(instrument)
                }
                // Placeholder row when no payment has been added yet
                if (eoiModel.instruments.isEmpty()) {
                    // An empty BKInstrument keeps the payment section from showing a header with
                    // nothing under it.
                    summaryOfBuyerDetailList.add(BKInstrument())
                }
            }

            // saleSelectionPayments belongs to the booking, not the EOI, so with more than one
            // agent EOI these rows repeat once per EOI.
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

            // The other documents header routes to PAYMENTS, so editing it returns to the payments
            // step rather than buyer documents.
            if (booking.property == null || booking.property!!.isUploadOtherDocumentsDisabled() == false) {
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

            // Broker rows are matched by brokerUserId against eoiData.brokers; brokers with no
            // match are skipped.
            eoiModel.brokers?.forEach { agentEOIModel ->
                var agentModel =
                    eoiData.brokers?.firstOrNull { agentModel -> agentEOIModel.brokerUserId == agentModel.userId }
                if (agentModel != null) {
                    // Copies the EOI's role onto the shared broker object, so a broker listed in
                    // several EOIs keeps the role from the last one processed.
                    agentModel.brokerRoleId = agentEOIModel.brokerRole
                    summaryOfBuyerDetailList.add(agentModel)
                }
            }
        }
    }
}
