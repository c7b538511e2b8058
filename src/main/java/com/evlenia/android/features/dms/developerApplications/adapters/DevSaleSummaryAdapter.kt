/*
 * Turns one developer sale into a read-only, sectioned summary list. The init block flattens data
 * from DeveloperSalesManager, plus the unit list of BKSalesDataModel, into
 * summaryOfBuyerDetailList: section headers and models in a fixed section order. getItemViewType
 * picks a TYPE value from each element's class, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder casts the element back and hands it to that holder. Most
 * sections appear only when property flags allow them and data exists. Document and receipt rows
 * fetch secure links through RetrofitManager asynchronously, and taps are passed to
 * OnRowsButtonClickListener.
 */
package com.evlenia.android.features.dms.developerApplications.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.DevSaleSummaryGeneratedDocumentsRowItemBinding
import com.evlenia.android.databinding.DevSaleSummaryRemarksRowItemBinding
import com.evlenia.android.databinding.FragmentBookingSummaryAgentsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryBeneficiaryDetailsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryBuyerDetailsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryDocumentsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryEoiDetailsBinding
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
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.BKSaleOTPRepresentativeModel
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.agents.eoi.models.BkOccupierModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.booking.buyerdocuments.views.SaleSelectionPaymentsViewHolder
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.features.booking.otheramlcftentries.models.OtherAMLCFTEntityModel
import com.evlenia.android.features.booking_eoi.BookingSummaryHeaderModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.features.dms.developerLiveStackView.models.BKSaleHistoryModel
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.PropertyDiscountAmountTypeEnum
import com.evlenia.android.models.SaleSelectionPaymentModel
import com.evlenia.android.util.Constants
import com.evlenia.android.util.ExtensionMethods.emptyDefault
import com.evlenia.android.util.ExtensionMethods.getLocalDate
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.Util
import com.evlenia.android.util.Util.isPPFormFieldVisible
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Response

/**
 * Rows are fixed when the adapter is constructed: the list is filled in init, and nothing here
 * adds, removes or reorders items afterwards. Entries added to or removed from salesManager's
 * collections later therefore never appear. bkSalesDataModel contributes only the unit rows;
 * everything else is read from salesManager. onRowsButtonClickListener is handed to the document
 * and generated-document holders.
 */
class DevSaleSummaryAdapter(
    val bkSalesDataModel: BKSalesDataModel,
    val salesManager: DeveloperSalesManager,
    val onRowsButtonClickListener: OnRowsButtonClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mixed row list. Each element is a BookingSummaryHeaderModel or one of the model classes
     * tested in getItemViewType, and its class alone decides the row type. Positions given to
     * getItemViewType and onBindViewHolder index straight into it. An element of any other class
     * gets view type -1, receives a header holder, and then fails the BookingSummaryHeaderModel
     * cast in onBindViewHolder.
     */
    var summaryOfBuyerDetailList = ArrayList<Any>()

    /**
     * Appends sections in display order. Five headers are always present, each even with no rows
     * under it: unit selection, buyer details, agents, remarks and generated documents. Every
     * other section, header and rows together, depends on the property flags or data checked just
     * before it. Several steps write display numbers (order, index) or brokerRoleId into the
     * shared model objects as they are added.
     */
    init {
        // For an EC property with a sale model, the BKSaleModel itself goes first. getItemViewType
        // maps it to EOI_DETAILS, so the EOI card sits above the unit section. If either condition
        // is false, there is no EOI card.
        if (this.salesManager.isECProperty && this.salesManager.saleModel != null)
            summaryOfBuyerDetailList.add(this.salesManager.saleModel!!)

        summaryOfBuyerDetailList.add(
            BookingSummaryHeaderModel(
                title = R.string.summary_header_unit_selection,
                route = Booking.Route.UNIT_SELECTION,
                isEditedRoute = false
            )
        )

        // A null units list adds no unit rows, but the unit selection header above stays.
        bkSalesDataModel.units?.forEach {
            this.summaryOfBuyerDetailList.add(it)
        }

        this.summaryOfBuyerDetailList.add(
            BookingSummaryHeaderModel(
                title = R.string.summary_header_buyer_details,
                route = Booking.Route.BUYER_OVERVIEW,
                additional = R.string.buyer,
                isEditedRoute = false
            )
        )

        // Numbers buyers 1-based in list order by writing into each BKBuyerModel; three buyers get
        // order 1, 2 and 3. Building the adapter again writes the same numbers again.
        salesManager.buyers.forEachIndexed { index, buyer ->
            buyer.order = index + 1
            summaryOfBuyerDetailList.add(buyer)
        }

        // The occupier section, header included, appears only when saleOccupiersData is non-null
        // and has at least one entry.
        if (!salesManager.saleOccupiersData.isNullOrEmpty()) {
            this.summaryOfBuyerDetailList.add(
                BookingSummaryHeaderModel(
                    title = R.string.summary_header_occupiers_details,
                    route = Booking.Route.BUYER_OVERVIEW,
                    isEditedRoute = false
                )
            )
            // The number comes from the position in saleOccupiersData, so entries with null data
            // still use up a number. For [A, null, B], A gets order 1 and B gets order 3, and only
            // A and B become rows.
            this.salesManager.saleOccupiersData?.forEachIndexed { index, occupier ->
                occupier.data?.order = index + 1
                occupier.data?.let {
                    summaryOfBuyerDetailList.add(
                        it
                    )
                }
            }
        }

        // Needs both a representative on the sale model and the property flag set to true. A null
        // property or a null flag counts as not allowed. The single representative becomes one
        // row.
        if (this.salesManager.saleModel?.saleOtpRepresentative != null && salesManager.property?.isSaleOTPRepresentativeAllow == true) {
            this.summaryOfBuyerDetailList.add(
                BookingSummaryHeaderModel(
                    title = R.string.sale_otp_representative_details,
                    route = Booking.Route.BUYER_OVERVIEW,
                    isEditedRoute = false
                )
            )
            this.salesManager.saleModel?.saleOtpRepresentative?.let {
                summaryOfBuyerDetailList.add(
                    it
                )
            }
        }
        // Corporate sales show documents unless both company and signatory uploads are disabled.
        if (
            (salesManager.isCorporateBuyerSale && !(salesManager.property?.isUploadCompanyBuyerDocumentsDisabled(false) == true && salesManager.property?.isUploadSignatoryBuyerDocumentsDisabled(false) == true))
            || (!salesManager.isCorporateBuyerSale && salesManager.property?.isUploadBuyerDocumentsDisabled(false) != true)
        ) {
            // With a null property, both conditions above come out true for their kind of sale, so
            // documents are shown. Rows are each buyer's documents in buyer order, and buyers with
            // null documents add nothing. The header is added even when no buyer has any document.
            summaryOfBuyerDetailList.add(
                BookingSummaryHeaderModel(
                    title = R.string.summary_header_documents,
                    route = Booking.Route.BUYER_DOCUMENTS,
                    isEditedRoute = false
                )
            )

            salesManager.buyers.forEach {
                it.documents?.forEach { buyerDoc ->
                    summaryOfBuyerDetailList.add(buyerDoc)
                }
            }
        }

        // Requires the buying-in-trust flag and a non-empty beneficiaries list. Null entries are
        // skipped, so a list holding only nulls yields the header with no rows.
        if (salesManager.isBuyingInTrustAllow && !salesManager.saleModel?.beneficiaries.isNullOrEmpty()) {

            this.summaryOfBuyerDetailList.add(
                BookingSummaryHeaderModel(
                    title = R.string.summary_header_beneficiary_details,
                    route = Booking.Route.BUYER_OVERVIEW,
                    isEditedRoute = false
                )
            )
            this.salesManager.saleModel?.beneficiaries?.forEach {
                if (it != null)
                    summaryOfBuyerDetailList.add(it)
            }

            // Beneficiary documents are shown when property is null or its disable flag is not
            // true. The header is added before checking whether any beneficiary has tempDocuments,
            // so it can stand with no rows under it.
            if (this.salesManager.property == null || this.salesManager.property?.isUploadBeneficiaryDocumentsDisabled != true) {
                summaryOfBuyerDetailList.add(
                    BookingSummaryHeaderModel(
                        title = R.string.summary_header_beneficiary_documents,
                        route = Booking.Route.BUYER_DOCUMENTS,
                        isEditedRoute = false
                    )
                )
                this.salesManager.saleModel?.beneficiaries?.forEach {
                    if (it != null && it.tempDocuments.isNotEmpty()) {
                        it.tempDocuments.forEach { doc ->
                            summaryOfBuyerDetailList.add(doc)
                        }
                    }
                }
            }
        }


        // Non-buyer payees need both the allow flag and a non-empty saleNonBuyerPayeesData. Each
        // entry is added as it stands, without numbering here.
        if (salesManager.isNonBuyerPayeeAllow && !salesManager.saleNonBuyerPayeesData.isNullOrEmpty()) {
            this.summaryOfBuyerDetailList.add(
                BookingSummaryHeaderModel(
                    title = R.string.summary_header_non_buyer_payees_details,
                    route = Booking.Route.BUYER_OVERVIEW,
                    isEditedRoute = false
                )
            )
            this.salesManager.saleNonBuyerPayeesData?.forEach {
                summaryOfBuyerDetailList.add(it)
            }
            // Same rule as beneficiary documents: a null property, or a disable flag that is not
            // true, shows the header. The header stays even when no payee has documents, and
            // payees with null documents add nothing.
            if (this.salesManager.property == null || this.salesManager.property?.isUploadNonBuyerPayeeDocumentsDisabled != true) {
                summaryOfBuyerDetailList.add(
                    BookingSummaryHeaderModel(
                        title = R.string.summary_header_non_buyer_payees_documents,
                        route = Booking.Route.BUYER_DOCUMENTS,
                        isEditedRoute = false
                    )
                )
                this.salesManager.saleNonBuyerPayeesData?.forEach {
                    it.documents?.forEach { buyerDoc ->
                        summaryOfBuyerDetailList.add(buyerDoc)
                    }
                }

            }
        }

        // Witness rows need the allow flag and a non-empty list. No order is assigned here;
        // BuyerDetailsViewHolder prints whatever order value each witness already carries.
        if (salesManager.isWitnessAllow && !salesManager.saleWitnessesData.isNullOrEmpty()) {
            this.summaryOfBuyerDetailList.add(
                BookingSummaryHeaderModel(
                    title = R.string.summary_header_witnesses_details,
                    route = Booking.Route.BUYER_OVERVIEW,
                    isEditedRoute = false
                )
            )
            this.salesManager.saleWitnessesData?.forEach {
                summaryOfBuyerDetailList.add(it)
            }
        }


        // Other AML/CFT entities need the allow flag and a non-empty list on the sale model. Each
        // gets a 1-based order in list order, which OtherAMLCFTEntityDetailsViewHolder prints in
        // its serial title.
        if (salesManager.isOtherAMLCFTEntityModelAllow && this.salesManager.saleModel?.otherAMLCFTEntities.isNullOrEmpty().not()) {
            this.summaryOfBuyerDetailList.add(
                BookingSummaryHeaderModel(
                    title = R.string.summary_header_other_aml_cft_entity_details,
                    route = Booking.Route.BUYER_OVERVIEW,
                    isEditedRoute = false
                )
            )

            this.salesManager.saleModel?.otherAMLCFTEntities?.forEachIndexed { index, model ->
                model.order = index + 1
                summaryOfBuyerDetailList.add(model)
            }
        }
        // Payments are shown unless the property exists and isAddPaymentDisabled(false) is true.
        // Rows are the instruments of every payment, flattened in order. Null payments and null
        // instrument lists are skipped, and the header stays even when no instrument is found.
        if (this.salesManager.property == null || this.salesManager.property?.isAddPaymentDisabled(false) != true) {

            this.summaryOfBuyerDetailList.add(
                BookingSummaryHeaderModel(
                    title = R.string.summary_header_payment_details,
                    route = Booking.Route.PAYMENTS,
                    isEditedRoute = false
                )
            )
            this.salesManager.saleModel?.payments?.forEach {
                it?.instruments?.forEach { payment ->
                    summaryOfBuyerDetailList.add(payment)
                }
            }
        }
        //Payment selection list
        if (this.salesManager.saleSelectionPayments.size > 0) {
            // Added only when saleSelectionPayments has at least one element. Each element becomes
            // a SALE_SELECTIONS_PAYMENT row under a header that carries the PAYMENTS route.
            this.summaryOfBuyerDetailList.add(
                BookingSummaryHeaderModel(
                    title = R.string.summary_header_selection_payment_details,
                    route = Booking.Route.PAYMENTS,
                    isEditedRoute = false
                )
            )
            salesManager.saleSelectionPayments.forEach {
                summaryOfBuyerDetailList.add(it)
            }
        }

        // Unlike the other document sections, this header needs a non-empty supporting_documents
        // list. It also needs the upload flag to allow it, or property to be null.
        if ((this.salesManager.property == null || this.salesManager.property?.isUploadOtherDocumentsDisabled != true) && this.salesManager.supporting_documents.isNotEmpty()) {
            this.summaryOfBuyerDetailList.add(
                BookingSummaryHeaderModel(
                    title = R.string.summary_header_other_documents,
                    route = Booking.Route.PAYMENTS,
                    isEditedRoute = false
                )
            )
            this.salesManager.supporting_documents.forEach { model ->
                summaryOfBuyerDetailList.add(model)
            }
        }

        // The agents header is unconditional, so it shows even when the sale has no brokers.
        this.summaryOfBuyerDetailList.add(
            BookingSummaryHeaderModel(
                title = R.string.summary_header_unit_agents,
                route = Booking.Route.AGENTS,
                isEditedRoute = false
            )
        )

        // Each sale broker is matched to an AgentModel in salesManager.brokers by user id;
        // unmatched brokers add no row. The matched AgentModel is updated in place with this
        // sale's broker role before being added. If the same user appears twice, the same instance
        // is added twice and both rows show the role written last.
        this.salesManager.saleModel?.brokers?.forEach { broker ->
            salesManager.brokers.find { it.userId == broker.brokerUserId }?.let {
                it.brokerRoleId = broker.brokerRole
                summaryOfBuyerDetailList.add(
                    it
                )
            }
        }
        // The remarks header always shows, and the history rows follow it.
        this.summaryOfBuyerDetailList.add(
            BookingSummaryHeaderModel(
                title = R.string.summary_header_unit_remarks,
                route = Booking.Route.SUMMARY,
                isEditedRoute = false
            )
        )
        // Before the first history entry, and only when history is non-empty, a blank
        // BKSaleHistoryModel is inserted. UserRemarksViewHolder shows bold column titles for a row
        // whose id is 0 and whose eoiOrSaleId is null. The blank row is added even when the first
        // entry is null; null entries themselves are skipped.
        this.salesManager.saleModel?.history?.forEachIndexed { index, saleHistoryModel ->
            if (index == 0)
                summaryOfBuyerDetailList.add(BKSaleHistoryModel())
            if (saleHistoryModel != null)
                this.summaryOfBuyerDetailList.add(
                    saleHistoryModel
                )
        }

        // The generated documents header is unconditional and is always the last header in the
        // list.
        this.summaryOfBuyerDetailList.add(
            BookingSummaryHeaderModel(
                title = R.string.generated_documents,
                route = Booking.Route.SUMMARY,
                isEditedRoute = false
            )
        )

        // Writes a 1-based index into each generated document, which GeneratedDocumentViewHolder
        // shows as its serial number; the third document shows 3.
        this.salesManager.other_documents.forEachIndexed { index, other_document ->
            other_document.index = index + 1
            summaryOfBuyerDetailList.add(other_document)
        }


    }

    /**
     * Each TYPE value maps to one layout and one holder class, and onBindViewHolder relies on that
     * holder class to know how to cast the row. Values not matched here fall to the else branch
     * and get the section header layout. That includes the -1 that getItemViewType gives header
     * rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE.EOI_DETAILS.value -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_booking_summary_eoi_details, parent, false)
                EOIViewHolder(v)
            }
            TYPE.UNIT_SELECTION.value -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_booking_summary_unit_selections, parent, false)
                UnitViewHolder(v)
            }
            // Occupiers reuse the buyer details layout and holder. BuyerDetailsViewHolder tells
            // them apart through salesManager.isOccupier.
            TYPE.USER_DETAILS.value, TYPE.OCCUPIER.value -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_booking_summary_buyer_details, parent, false)
                BuyerDetailsViewHolder(v)
            }
            TYPE.SALE_OTP_REPRESENTATIVE.value -> {
                val v =
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.fragment_booking_summary_sale_otp_representative_details,
                            parent,
                            false
                        )
                SaleOTPRepresentativeDetailsViewHolder(v)
            }
            TYPE.OTHER_AML_CFT_ENTITY_DETAILS.value -> {
                val v =
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.fragment_booking_summary_other_aml_cft_entity_details,
                            parent,
                            false
                        )
                OtherAMLCFTEntityDetailsViewHolder(v)
            }
            TYPE.BENEFICIARY_DETAILS.value -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_booking_summary_beneficiary_details, parent, false)
                BeneficiaryDetailsViewHolder(v)
            }
            // USER_DOCUMENTS, BENEFICIARY_DOCUMENTS and OTHER_DOCUMENTS all inflate
            // fragment_booking_summary_documents. Buyer documents get BuyerDocumentsViewHolder,
            // which also resolves the owning buyer's name; the other two get
            // OtherDocumentsViewHolder.
            TYPE.USER_DOCUMENTS.value -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_booking_summary_documents, parent, false)
                BuyerDocumentsViewHolder(v)
            }

            TYPE.USER_PAYMENT.value -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_booking_summary_payment_details, parent, false)
                BuyerPaymentViewHolder(v)
            }

            //Payment selection list
            TYPE.SALE_SELECTIONS_PAYMENT.value -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_booking_sale_selection_payment, parent, false)
                SaleSelectionPaymentsViewHolder(v)
            }

            TYPE.BENEFICIARY_DOCUMENTS.value -> {

                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_booking_summary_documents, parent, false)
                OtherDocumentsViewHolder(v)
            }

            TYPE.OTHER_DOCUMENTS.value -> {

                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_booking_summary_documents, parent, false)
                OtherDocumentsViewHolder(v)
            }

            TYPE.AGENTS.value -> {

                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_booking_summary_agents, parent, false)
                AgentsViewHolder(v)
            }
            TYPE.REMARKS.value -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.dev_sale_summary_remarks_row_item, parent, false)
                UserRemarksViewHolder(v)
            }
            TYPE.GENERATED_DOCUMENTS.value -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.dev_sale_summary_generated_documents_row_item,
                        parent,
                        false
                    )
                GeneratedDocumentViewHolder(v)
            }
            else -> {
                // Header rows and any unknown view type end here.
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_booking_summary_header, parent, false)
                summaryHeaderViewHolder(v)
            }
        }
    }

    /**
     * Row count equals the list length. It is never 0, because init always adds the five
     * unconditional headers.
     */
    override fun getItemCount(): Int {
        return summaryOfBuyerDetailList.size
    }

    /**
     * Dispatches on the holder's class, which onCreateViewHolder chose from this same position's
     * view type, and casts the row to the class getItemViewType matched. The casts hold only while
     * getItemViewType and onCreateViewHolder stay in step. A change to one without the other
     * throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EOIViewHolder -> {

                // The EOI row is the sale model that init placed first for EC properties.
                holder.onBind(
                    summaryOfBuyerDetailList[position] as BKSaleModel,
                    salesManager
                )
            }
            is UnitViewHolder -> {
                // Unit rows also need the property, for the name, price formatting and discounts.
                // They need the sale model for the price schedule, discounts and GST.
                holder.onBind(
                    salesManager.property,
                    summaryOfBuyerDetailList[position] as PropertyUnitModel,
                    this.salesManager.saleModel
                )
            }
            is BuyerDetailsViewHolder -> {
                holder.onBind(summaryOfBuyerDetailList[position] as BKBuyerModel, this.salesManager)
            }
            is SaleOTPRepresentativeDetailsViewHolder -> {
                holder.onBind(summaryOfBuyerDetailList[position] as BKSaleOTPRepresentativeModel)
            }
            is BeneficiaryDetailsViewHolder -> {
                holder.onBind(
                    summaryOfBuyerDetailList[position] as BeneficiaryModel,
                    this.salesManager
                )
            }
            is OtherAMLCFTEntityDetailsViewHolder -> {
                holder.onBind(
                    summaryOfBuyerDetailList[position] as OtherAMLCFTEntityModel,
                    this.salesManager
                )
            }
            is BuyerDocumentsViewHolder -> {
                // This holder gets the whole list and the position instead of one model, because
                // it searches the list for the buyer that owns the document.
                holder.onBind(
                    summaryOfBuyerDetailList,
                    position,
                    this.salesManager,
                    onRowsButtonClickListener
                )
            }
            is BuyerPaymentViewHolder -> {
                holder.onBind(
                    summaryOfBuyerDetailList[position] as BKInstrument,
                    this.salesManager
                )
            }

            //Payment selection list
            is SaleSelectionPaymentsViewHolder -> {
                val model = summaryOfBuyerDetailList[position] as SaleSelectionPaymentModel
                holder.onBind(
                    model,
                    this.salesManager.property,
                    position,
                    position,
                    null,
                    salesManager.saleModel?.nonBuyerPayees,
                    false
                )
            }
            is OtherDocumentsViewHolder -> {
                // Both beneficiary documents and other documents arrive here as BKDocument.
                holder.onBind(
                    summaryOfBuyerDetailList[position] as BKDocument,
                    this.salesManager,
                    onRowsButtonClickListener
                )
            }
            is AgentsViewHolder -> {
                holder.onBind(summaryOfBuyerDetailList[position] as AgentModel)
            }
            is summaryHeaderViewHolder -> {
                holder.onBind(summaryOfBuyerDetailList[position] as BookingSummaryHeaderModel)
            }
            is UserRemarksViewHolder -> {
                // Also receives the blank history model that init inserts ahead of the first
                // history entry.
                holder.onBind(summaryOfBuyerDetailList[position] as BKSaleHistoryModel)
            }
            is GeneratedDocumentViewHolder -> {
                // Generated documents carry the 1-based index written in init.
                holder.onBind(
                    summaryOfBuyerDetailList[position] as BKSaleAsset,
                    onRowsButtonClickListener
                )
            }
        }
    }

    /**
     * Branches are tested top to bottom and the first match wins, so BkOccupierModel is checked
     * before BKBuyerModel. BookingSummaryHeaderModel has no branch and gets -1, which
     * onCreateViewHolder turns into a header holder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = summaryOfBuyerDetailList[position]
        return when (item) {
            is BKSaleModel -> {
                TYPE.EOI_DETAILS.value
            }
            is PropertyUnitModel -> {
                TYPE.UNIT_SELECTION.value
            }
            is BkOccupierModel -> {
                TYPE.OCCUPIER.value
            }
            is BKBuyerModel -> {
                TYPE.USER_DETAILS.value
            }
            is BKSaleOTPRepresentativeModel -> {
                TYPE.SALE_OTP_REPRESENTATIVE.value
            }
            is BeneficiaryModel -> {
                TYPE.BENEFICIARY_DETAILS.value
            }
            is OtherAMLCFTEntityModel -> {
                TYPE.OTHER_AML_CFT_ENTITY_DETAILS.value
            }
            is BuyerDocument -> {
                TYPE.USER_DOCUMENTS.value
            }
            is BKInstrument -> {
                TYPE.USER_PAYMENT.value
            }

            //Payment selection list
            is SaleSelectionPaymentModel -> {
                TYPE.SALE_SELECTIONS_PAYMENT.value
            }
            is BKDocument -> {
                // A BKDocument with a non-zero beneficiaryId, for example 42, is a beneficiary
                // document; with 0 it counts as an other document. Both view types build the same
                // holder and layout, so the split only separates their recycling pools.
                if ((summaryOfBuyerDetailList[position] as BKDocument).beneficiaryId != 0) {
                    TYPE.BENEFICIARY_DOCUMENTS.value
                } else {
                    TYPE.OTHER_DOCUMENTS.value
                }
            }
            is AgentModel -> {
                TYPE.AGENTS.value
            }
            is BKSaleHistoryModel -> {
                TYPE.REMARKS.value
            }
            is BKSaleAsset -> {
                TYPE.GENERATED_DOCUMENTS.value
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Shows a section title. The edit link is hidden for every header this adapter creates,
     * because they all pass `isEditedRoute = false`.
     */
    class summaryHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = FragmentBookingSummaryHeaderBinding.bind(itemView)

        fun onBind(bookingSummaryHeaderModel: BookingSummaryHeaderModel) {

            // The -1 check keeps getString from being called with -1. When additional resolves to
            // the same text as R.string.buyer, the title is set from getText(...).toString(),
            // which drops any styling spans. Otherwise the CharSequence from getText is used as is
            // and keeps them.
            if (bookingSummaryHeaderModel.additional != -1 && itemView.resources.getString(bookingSummaryHeaderModel.additional) == itemView.resources.getString(
                    R.string.buyer
                )
            ) {
                binding.title.text =
                    itemView.resources.getText(bookingSummaryHeaderModel.title).toString()
            } else {
                binding.title.text = itemView.resources.getText(bookingSummaryHeaderModel.title)
            }
            binding.tvEdit.visibility =
                if (bookingSummaryHeaderModel.isEditedRoute) View.VISIBLE else View.GONE
            binding.tvEdit.setOnClickListener {

            }
        }

    }

    /**
     * Shows one unit with its project, category, payment plan, unit number, prices, discounts and
     * GST. Prices come from getUnitPrice and updateUI.
     */
    class UnitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = FragmentBookingSummaryUnitSelectionsBinding.bind(itemView)

        fun onBind(
            property: Property?,
            unitModel: PropertyUnitModel,
            saleModel: BKSaleModel?,
        ) {

            binding.tvProjectName.text = property?.name
            // configModel must already be loaded; the !! throws NullPointerException otherwise.
            binding.tvUnitType.text = ApplicationState.instance.configModel!!.getUnitCategoryName(unitModel.category)
            // This label is replaced at the end of onBind by the building or block/tower label.
            // tvBlockTower shows the payment plan name, or "-" when the sale or its plan is
            // missing.
            binding.blockTower.text =
                "${itemView.resources.getString(R.string.payment_plan)}: "
            binding.tvBlockTower.text =
                saleModel?.paymentPlan?.name ?: "-"

            binding.tvUnitNo.text = unitModel.unitNoToDisplay()
            // This price feeds only the zero check in updateUI's no-discount branch.
            val price = getUnitPrice(unitModel, saleModel)
            updateUI(unitModel, saleModel, property, price)

            // Australia properties get the building label. Any other property, including a null
            // property, gets block/tower.
            if (property?.isAustraliaProperty == true) {
                binding.blockTower.text = itemView.context.getString(R.string.building)
            } else {
                binding.blockTower.text = itemView.context.getString(R.string.block_tower)
            }
        }

        /**
         * The sale's scheduled price wins whenever it is non-null. A unit priced 500000 with a
         * schedule price of 480000 returns 480000. Without a schedule or a sale model it returns
         * 500000.
         */
        fun getUnitPrice(unit: PropertyUnitModel, saleModel: BKSaleModel?): Double {
            return if (saleModel?.unit_price_schedule?.price != null) {
                saleModel.unit_price_schedule?.price!!
            } else {
                unit.price
            }
        }

        /**
         * Writes list price, discount lines, selling price and GST. The list price set first is
         * kept only in the discount branch; the no-discount branch rewrites it.
         */
        fun updateUI(
            unit: PropertyUnitModel,
            saleModel: BKSaleModel?,
            propertyData: Property?,
            price: Double
        ) {
            // A unit price of 0 or less shows not available.
            binding.tvListPrice.text = if (unit.price > 0) {
                Util.formatPrice(unit.price, true, propertyData)
            } else {
                itemView.resources.getString(R.string.not_available)
            }
            // The discount breakdown runs only when both the sale and the property have discount
            // lists; otherwise the plain branch below is used.
            if (saleModel?.saleDiscounts != null && propertyData?.propertyDiscounts != null) {
                val propertyDiscounts = DeveloperSalesManager.showAppliedDiscountsOnUnit(
                    saleModel.saleDiscounts!!,
                    propertyData.propertyDiscounts!!
                )

                // Both texts are assigned again from the builders after the loop, so the builders
                // decide the final texts. An empty filtered list leaves both blank.
                if (propertyDiscounts.isNotEmpty()) {
                    binding.tvDiscount.text = ""
                    binding.tvOthers.text = ""
                }

                val tvDiscountStrBuilder = StringBuilder()
                val tvOthersStrBuilder = StringBuilder()
                // Each applied discount goes to tvDiscount unless isNonDeductibleDiscountType
                // marks its type, in which case it goes to tvOthers. Entries in each view are
                // separated by newlines, with no newline before the first.
                propertyDiscounts.forEach { propertyDiscount ->
                    val forDiscount =
                        saleModel.saleDiscounts?.find { it.propertyDiscountId == propertyDiscount.id }
                    // forDiscount is the sale's own record of this property discount, matched by
                    // propertyDiscountId. A VALUE discount named D of 5000 prints D followed by
                    // formatPrice(5000) in parentheses. Percentage discounts print the raw
                    // amountValue with %. When forDiscount exists, they also print the formatted
                    // discountedAmount (0 when null) and roundingString.
                    if (propertyDiscount.amountType == PropertyDiscountAmountTypeEnum.VALUE.intVal) {
                        if (!BookingManager.isNonDeductibleDiscountType(propertyDiscount.type)) {
                            if (tvDiscountStrBuilder.toString().isNotEmpty()) {
                                tvDiscountStrBuilder.append("\n")
                            }
                            tvDiscountStrBuilder.append(
                                "${propertyDiscount.name} (${
                                    Util.formatPrice(
                                        propertyDiscount.amountValue,
                                        true,
                                        propertyData
                                    )
                                })"
                            )
                        } else {
                            if (tvOthersStrBuilder.toString().isNotEmpty()) {
                                tvOthersStrBuilder.append("\n")
                            }
                            tvOthersStrBuilder.append(
                                "${propertyDiscount.name} (${
                                    Util.formatPrice(
                                        propertyDiscount.amountValue,
                                        true,
                                        propertyData
                                    )
                                })"
                            )
                        }
                    } else {
                        if (!BookingManager.isNonDeductibleDiscountType(propertyDiscount.type)) {
                            if (tvDiscountStrBuilder.toString().isNotEmpty()) {
                                tvDiscountStrBuilder.append("\n")
                            }
                            if (forDiscount != null) {
                                // For a 5-percent discount whose sale record has discountedAmount
                                // 25000, this prints the name and then, in parentheses, the raw 5
                                // value with %, the formatted 25000 and the rounding text,
                                // separated by " - ".
                                tvDiscountStrBuilder.append("${propertyDiscount.name} (${propertyDiscount.amountValue}% - ${Util.formatPrice(forDiscount.discountedAmount ?: 0.0,true, propertyData)} - ${propertyDiscount.roundingString})")
                            } else {
                                tvDiscountStrBuilder.append("${propertyDiscount.name} (${propertyDiscount.amountValue}%)")
                            }
                        } else {
                            if (tvOthersStrBuilder.toString().isNotEmpty()) {
                                tvOthersStrBuilder.append("\n")
                            }
                            if (forDiscount != null) {
                                tvOthersStrBuilder.append("${propertyDiscount.name} (${propertyDiscount.amountValue}% - ${Util.formatPrice(forDiscount.discountedAmount ?: 0.0,true, propertyData)} - ${propertyDiscount.roundingString})")
                            } else {
                                tvOthersStrBuilder.append("${propertyDiscount.name} (${propertyDiscount.amountValue}%)")
                            }
                        }
                    }
                }

                binding.tvDiscount.text = tvDiscountStrBuilder.toString()
                binding.tvOthers.text = tvOthersStrBuilder.toString()
                // With discounts, the selling price is the sale's price, or 0 when that is null.
                binding.tvSellingPrice.text = Util.formatPrice(saleModel.price ?: 0.0, true, propertyData)
            } else {
                // Without discount data, the list price set above is replaced. When price
                // (schedule or unit price) is above 0, it shows the sale's own price formatted, or
                // 0 when that is null; otherwise it shows not available.
                binding.tvListPrice.text =
                    if (price > 0) {
                        Util.formatPrice(saleModel?.price ?: 0.0, true, propertyData)
                    } else {
                        itemView.resources.getString(R.string.not_available)
                    }
                binding.tvSellingPrice.text = Util.formatPrice(saleModel?.price ?: 0.0, true, propertyData)
            }

            // GST defaults to 0 when the sale, its detail or the percent is missing, and the label
            // shows only above 0. A rate of 9.0 fills inclusive_s_gst with the text 9.0.
            val gstRate = saleModel?.saleGstDetail?.gstPercent ?: 0.0
            binding.tvGST.text = itemView.context.getString(R.string.inclusive_s_gst, "$gstRate")
            binding.tvGST.visibility = if (gstRate > 0) View.VISIBLE else View.GONE
        }
    }


    /**
     * Binds buyers, occupiers, witnesses, non-buyer payees and company signatories, all as
     * BKBuyerModel. It fills either the corporate card (llCorporate) or the individual card
     * (clIndividual). Many views are set in more than one step, so the last assignment in onBind
     * decides what shows.
     */
    class BuyerDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = FragmentBookingSummaryBuyerDetailsBinding.bind(itemView)

        /**
         * Picks the settings for the row's role, fills the corporate or the individual card, then
         * applies settings-based visibility and the lawyer section.
         */
        fun onBind(buyerData: BKBuyerModel, salesManager: DeveloperSalesManager) {
            val isNonBuyerPayee = salesManager.isNonBuyerPayee(buyerData)
            val isWitness = salesManager.isWitness(buyerData)
            // Field visibility comes from the property's PP form settings for the row's role.
            // Non-buyer payee is tested before witness, and everyone else uses the main buyer
            // settings. With a null property this is null, and every block guarded by
            // customPPFormRequiredFieldsModel?.let is skipped; those views keep what the layout or
            // a previous bind left.
            val customPPFormRequiredFieldsModel =
                if (isNonBuyerPayee) salesManager.property?.ppFormRequiredFieldsForNonBuyerPayee else if (isWitness) salesManager.property?.ppFormRequiredFieldsForWitness else salesManager.property?.ppFormRequiredFields
            // A buyerCompanyId marks an individual acting for a company. It selects the signatory
            // label, hides the type and address rows, and is passed to every settings getter
            // below.
            val isCorporate = buyerData.buyerCompanyId != null

            // A company model wins over an individual model. When neither is set, onBind changes
            // no view, so a recycled row keeps what it showed before.
            if (buyerData.bkBuyerCompanyModel != null) {
                // Witnesses are numbered from order; payees and buyers are numbered from
                // buyerOrderForDisplayOnly.
                if (isNonBuyerPayee) {
                    binding.tvSrNoC.visibility = View.VISIBLE
                    binding.tvSrNoC.text = itemView.resources.getString(
                        R.string.non_buyer_payee_sno,
                        buyerData.buyerOrderForDisplayOnly.toString()
                    )
                    binding.typeOfBuyerTitleC.text =
                        itemView.resources.getString(R.string.type_of_non_buyer_payee)
                } else if (isWitness) {
                    binding.tvSrNoC.visibility = View.VISIBLE
                    binding.tvSrNoC.text = itemView.resources.getString(
                        R.string.witness_sno,
                        buyerData.order.toString()
                    )
                    binding.typeOfBuyerTitleC.text =
                        itemView.resources.getString(R.string.type_of_witness)
                } else {
                    binding.tvSrNoC.visibility = View.VISIBLE
                    binding.tvSrNoC.text = itemView.resources.getString(R.string.buyer) + " " + buyerData.buyerOrderForDisplayOnly.toString()
                    binding.typeOfBuyerTitleC.text =
                        itemView.resources.getString(R.string.type_of_buyer)
                }

                val buyerCompanyData = buyerData.bkBuyerCompanyModel

                binding.llCorporate.visibility = View.VISIBLE
                binding.clIndividual.visibility = View.GONE
                // Corporate rows take the second buyer_type_array entry; individual rows take the
                // first.
                binding.typeOfBuyerC.text =
                    itemView.context.resources.getStringArray(R.array.buyer_type_array)[1]
                binding.companyName.text = buyerCompanyData?.name
                binding.companyRegNo.text = buyerCompanyData?.regNo
                binding.companyEmail.text = buyerData.emailContact?.value
                binding.companyContactNo.text = buyerData.phone1ContactInfo?.value
                // Both company addresses are built by readableAddress under the same settings
                // model. A missing address info gives null to emptyDefault.
                binding.companyAddress.text = buyerData.primaryAddressInfo?.let {
                    return@let readableAddress(it, customPPFormRequiredFieldsModel)
                }.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                binding.companyMailingAddress.text = buyerData.mailingAddressInfo?.let {
                    return@let readableAddress(
                        it,
                        customPPFormRequiredFieldsModel
                    )
                }.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))


                // Company field rows follow their settings, and the authorised-officer rows are
                // always hidden here. With no settings model, none of these rows is touched.
                customPPFormRequiredFieldsModel?.let { customModel ->
                    if (customModel.company_name.isPPFormFieldVisible()) {
                        binding.llCompanyNameContainer.visibility = View.VISIBLE
                    } else {
                        binding.llCompanyNameContainer.visibility = View.GONE
                    }
                    if (customModel.company_registration_no.isPPFormFieldVisible()) {
                        binding.llCompanyRegNoContainer.visibility = View.VISIBLE
                    } else {
                        binding.llCompanyRegNoContainer.visibility = View.GONE
                    }
                    if (customModel.company_email.isPPFormFieldVisible()) {
                        binding.llCompanyEmailContainer.visibility = View.VISIBLE
                    } else {
                        binding.llCompanyEmailContainer.visibility = View.GONE
                    }
                    if (customModel.company_phone1.isPPFormFieldVisible()) {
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
            } else if (buyerData.bkBuyerIndividualModel != null) {
                // Individual card. The role branches below set the serial label and a first pass
                // of visibility, which later blocks partly override.
                binding.llCorporate.visibility = View.GONE
                binding.clIndividual.visibility = View.VISIBLE
                binding.tvEditEmail.visibility = View.GONE
                // Role order is signatory (isCorporate) first, then occupier, non-buyer payee,
                // witness, and plain buyer last. A signatory who is also a payee therefore gets
                // the signatory label.
                if (isCorporate) {
                    binding.tvSrNo.text =
                        String.format(
                            itemView.resources.getString(R.string.signatory_sno),
                            buyerData.buyerOrderForDisplayOnly
                        )
                    binding.typeOfBuyerTitle.visibility = View.GONE
                    binding.typeOfBuyer.visibility = View.GONE
                    binding.addressTitle.visibility = View.GONE
                    binding.address.visibility = View.GONE
                    binding.mailingAddressTitle.visibility = View.GONE
                    binding.mailingAddress.visibility = View.GONE
                    binding.tvEditEmail.visibility =
                        if (isNonBuyerPayee) View.GONE else View.VISIBLE
                } else if (salesManager.isOccupier(buyerData)) {
                    // Occupiers use the order set 1-based in init, so the second occupier is
                    // labelled with the occupier text followed by 2.
                    binding.tvSrNo.text =
                        itemView.resources.getString(R.string.occupier) + " " + buyerData.order
                    binding.typeOfBuyerTitle.text =
                        itemView.resources.getString(R.string.type_of_occupier)
                    binding.addressTitle.visibility = View.GONE
                    binding.address.visibility = View.GONE
                    binding.mailingAddressTitle.visibility = View.GONE
                    binding.mailingAddress.visibility = View.GONE
                    binding.tvEditEmail.visibility = View.GONE
                } else if (isNonBuyerPayee) {
                    binding.tvSrNo.text = itemView.resources.getString(R.string.non_buyer_payee_sno, buyerData.buyerOrderForDisplayOnly.toString())
                    binding.typeOfBuyerTitle.text =
                        itemView.resources.getString(R.string.type_of_non_buyer_payee)
                    binding.addressTitle.visibility = View.VISIBLE
                    binding.address.visibility = View.VISIBLE
                    binding.mailingAddressTitle.visibility = View.VISIBLE
                    binding.mailingAddress.visibility = View.VISIBLE
                    binding.tvEditEmail.visibility = View.GONE
                } else if (isWitness) {
                    binding.tvSrNo.text =
                        itemView.resources.getString(R.string.witness_sno, buyerData.order.toString())
                    binding.typeOfBuyerTitle.text =
                        itemView.resources.getString(R.string.type_of_witness)
                    binding.addressTitle.visibility = View.VISIBLE
                    binding.address.visibility = View.VISIBLE
                    binding.mailingAddressTitle.visibility = View.VISIBLE
                    binding.mailingAddress.visibility = View.VISIBLE
                    binding.tvEditEmail.visibility = View.GONE
                } else {
                    binding.tvSrNo.text =
                        String.format(
                            itemView.resources.getString(R.string.buyer_sno),
                            buyerData.buyerOrderForDisplayOnly
                        )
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

                val individualData = buyerData.bkBuyerIndividualModel

                // Every individual row, whatever its role, takes the first buyer_type_array entry
                // as its type label.
                binding.typeOfBuyer.text =
                    itemView.context.resources.getStringArray(R.array.buyer_type_array)[0]
                binding.designation.text = individualData?.designation
                binding.fullName.text = individualData?.legalName
                // The full-name title names the identity document used by this property, taken
                // from Util.nricOrNationalIdString.
                binding.fullNameTitle.text =
                    itemView.context.getString(
                        R.string.full_name_as_in,
                        Util.nricOrNationalIdString(salesManager.property, false)
                    )
                // The identity type name is looked up by type code and property country, with "--"
                // passed as the emptyDefault fallback.
                binding.identityType.text = ApplicationState.instance.configModel?.getIdentityType(individualData?.identityType?.`val`, salesManager.property?.country)?.name.emptyDefault("--")

                // The identity type picks which identity rows show. No type hides nationality,
                // passport and all foreign passport fields. FOREIGNER shows the passport and gates
                // the foreign fields by settings. SINGAPOREAN_PR shows nationality and the
                // national id, and any other type shows only the national id. When a settings
                // model exists, the nationality setting further down decides nationality
                // visibility again.
                if (individualData?.identityType == null) {
                    binding.nationalityTitle.visibility = View.GONE
                    binding.nationality.visibility = View.GONE
                    binding.passportTitle.visibility = View.GONE
                    binding.passport.visibility = View.GONE
                    //Foreign Passport Fields
                    binding.passportIssuedByTitle.visibility = View.GONE
                    binding.passportIssuedBy.visibility = View.GONE
                    binding.passportIssuedDateTitle.visibility = View.GONE
                    binding.passportIssuedDate.visibility = View.GONE
                    binding.passportExpiryDateTitle.visibility = View.GONE
                    binding.passportExpiryDate.visibility = View.GONE
                    binding.foreignerNationalIdTitle.visibility = View.GONE
                    binding.foreignerNationalId.visibility = View.GONE
                } else if (individualData.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                    //showing passport
                    binding.nationalityTitle.visibility = View.VISIBLE
                    binding.nationality.visibility = View.VISIBLE
                    binding.passportTitle.visibility = View.VISIBLE
                    binding.passport.visibility = View.VISIBLE
                    binding.passportTitle.text = itemView.context.getString(R.string.passport)
                    // When passportNumber is null, the safe call yields null and the field is
                    // blank; emptyDefault applies only to a non-null value.
                    binding.passport.text =
                        individualData.passportNumber?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                    // isCorporate is passed so the settings model can return the signatory or the
                    // individual setting. Each title and value pair is shown or hidden together.
                    if (customPPFormRequiredFieldsModel?.getPassportIssuedBySettings(isCorporate).isPPFormFieldVisible()) {
                        binding.passportIssuedByTitle.visibility = View.VISIBLE
                        binding.passportIssuedBy.visibility = View.VISIBLE
                    } else {
                        binding.passportIssuedByTitle.visibility = View.GONE
                        binding.passportIssuedBy.visibility = View.GONE
                    }

                    if (customPPFormRequiredFieldsModel?.getPassportIssuedDateSettings(isCorporate)
                            .isPPFormFieldVisible()
                    ) {
                        binding.passportIssuedDateTitle.visibility = View.VISIBLE
                        binding.passportIssuedDate.visibility = View.VISIBLE
                    } else {
                        binding.passportIssuedDateTitle.visibility = View.GONE
                        binding.passportIssuedDate.visibility = View.GONE
                    }

                    if (customPPFormRequiredFieldsModel?.getPassportExpiryDateSettings(isCorporate)
                            .isPPFormFieldVisible()
                    ) {
                        binding.passportExpiryDateTitle.visibility = View.VISIBLE
                        binding.passportExpiryDate.visibility = View.VISIBLE
                    } else {
                        binding.passportExpiryDateTitle.visibility = View.GONE
                        binding.passportExpiryDate.visibility = View.GONE
                    }

                    if (customPPFormRequiredFieldsModel?.getForeignerNationalIdSettings(isCorporate)
                            .isPPFormFieldVisible()
                    ) {
                        binding.foreignerNationalIdTitle.visibility = View.VISIBLE
                        binding.foreignerNationalId.visibility = View.VISIBLE
                    } else {
                        binding.foreignerNationalIdTitle.visibility = View.GONE
                        binding.foreignerNationalId.visibility = View.GONE
                    }

                    // Dates longer than 10 characters are read as yyyy-MM-dd HH:mm:ss (19
                    // characters), and shorter ones as yyyy-MM-dd; both are shown as dd/MM/yyyy. A
                    // null or empty date leaves the previous text in place.
                    if (!individualData.passportIssuedDate.isNullOrEmpty()) {
                        if (individualData.passportIssuedDate!!.length > 10) {
                            binding.passportIssuedDate.text = Util.getDate(
                                individualData.passportIssuedDate,
                                "yyyy-MM-dd HH:mm:ss",
                                "dd/MM/yyyy"
                            )
                        } else {
                            binding.passportIssuedDate.text = Util.getDate(
                                individualData.passportIssuedDate,
                                "yyyy-MM-dd",
                                "dd/MM/yyyy",
                                false
                            )
                        }
                    }

                    if (!individualData.passportExpiryDate.isNullOrEmpty()) {
                        if (individualData.passportExpiryDate!!.length > 10) {
                            binding.passportExpiryDate.text =  Util.getDate(
                                individualData.passportExpiryDate,
                                "yyyy-MM-dd HH:mm:ss",
                                "dd/MM/yyyy"
                            )
                        } else {
                            binding.passportExpiryDate.text = Util.getDate(
                                individualData.passportExpiryDate,
                                "yyyy-MM-dd",
                                "dd/MM/yyyy",
                                false,
                            )
                        }
                    }

                    binding.passportIssuedBy.text = individualData.passportIssuedBy
                    binding.foreignerNationalId.text = individualData.foreignerNationalId
                } else if (individualData.identityType == BKBuyerIndividualModel.IdentityType.SINGAPOREAN_PR) {
                    //showing passport
                    binding.nationalityTitle.visibility = View.VISIBLE
                    binding.nationality.visibility = View.VISIBLE
                    binding.passportTitle.visibility = View.VISIBLE
                    binding.passport.visibility = View.VISIBLE
                    // Australia properties title the field with text_nric_passport_number. Others
                    // use the label from nricOrNationalIdString called with true. The last branch
                    // below repeats the same rule.
                    if (salesManager.property != null && salesManager.property?.country == Constants.AUSTRALIA_COUNTRY_CODE) {
                        binding.passportTitle.text =
                            itemView.context.getString(
                                R.string.text_nric_passport_number,
                                Util.nricOrNationalIdString(salesManager.property, false)
                            )
                    } else
                        binding.passportTitle.text = Util.nricOrNationalIdString(salesManager.property, true)
                    binding.passport.text = individualData.nationalId?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    //Foreign Passport Fields
                    binding.passportIssuedByTitle.visibility = View.GONE
                    binding.passportIssuedBy.visibility = View.GONE
                    binding.passportIssuedDateTitle.visibility = View.GONE
                    binding.passportIssuedDate.visibility = View.GONE
                    binding.passportExpiryDateTitle.visibility = View.GONE
                    binding.passportExpiryDate.visibility = View.GONE
                    binding.foreignerNationalIdTitle.visibility = View.GONE
                    binding.foreignerNationalId.visibility = View.GONE
                } else {
                    //showing NRIC
                    binding.nationalityTitle.visibility = View.GONE
                    binding.nationality.visibility = View.GONE
                    binding.passportTitle.visibility = View.VISIBLE
                    binding.passport.visibility = View.VISIBLE
                    if (salesManager.property != null && salesManager.property?.country == Constants.AUSTRALIA_COUNTRY_CODE) {
                        binding.passportTitle.text =
                            itemView.context.getString(
                                R.string.text_nric_passport_number,
                                Util.nricOrNationalIdString(salesManager.property, false)
                            )
                    } else
                        binding.passportTitle.text = Util.nricOrNationalIdString(salesManager.property, true)
                    binding.passport.text = individualData.nationalId?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                    //Foreign Passport Fields
                    binding.passportIssuedByTitle.visibility = View.GONE
                    binding.passportIssuedBy.visibility = View.GONE
                    binding.passportIssuedDateTitle.visibility = View.GONE
                    binding.passportIssuedDate.visibility = View.GONE
                    binding.passportExpiryDateTitle.visibility = View.GONE
                    binding.passportExpiryDate.visibility = View.GONE
                    binding.foreignerNationalIdTitle.visibility = View.GONE
                    binding.foreignerNationalId.visibility = View.GONE
                }

                //set nationality
                binding.nationality.text =
                    ApplicationState.instance.configModel?.getNationalityName(individualData?.nationality ?: 0)?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                // The DOB uses the same length rule: more than 10 characters selects the date-time
                // pattern.
                if (individualData?.dob.isNullOrEmpty().not()) {
                    val dob =
                        if (individualData?.dob?.length ?: 0 > 10) {
                            Util.getDateObject(individualData?.dob ?: "", "yyyy-MM-dd HH:mm:ss")

                        } else {
                            Util.getDateObject(individualData?.dob ?: "", "yyyy-MM-dd")

                        }
                    // Thai properties, for any identity type other than FOREIGNER (a missing type
                    // included), show the date followed by thai_date_s. That string holds the same
                    // day with 543 added to the year, so year 2000 appears as 2543. The formatter
                    // is fixed to Locale.ENGLISH.
                    if (salesManager.property?.isThailandProperty == true && individualData?.identityType != BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                        val format = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                        val calendar = Calendar.getInstance()
                        calendar.time = dob
                        calendar.add(Calendar.YEAR, 543)

                        binding.dateOfBirth.text =
                            "${
                                Util.getDate(
                                    dob.time,
                                    "dd/MM/yyyy",
                                    false
                                )
                            } ${
                                (itemView.context.getString(
                                    R.string.thai_date_s,
                                    format.format(calendar.time)
                                ))
                            }"
                    } else {
                        binding.dateOfBirth.text =
                            Util.getDate(
                                dob.time,
                                "dd/MM/yyyy",
                                false
                            )
                    }
                }else{
                    binding.dateOfBirth.text = "".emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                }

                binding.industry.text = individualData?.industry.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                binding.occupation.text = individualData?.occupation.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                // Missing codes become -1 before lookup. The marital status and gender lookups
                // also take isECProperty.
                binding.maritalStatus.text =
                    ApplicationState.instance.configModel?.getMaritalStatusName(
                        individualData?.maritalStatus
                            ?: -1,
                        salesManager.isECProperty
                    )?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                binding.spouseNationalId.text = individualData?.spouseNationalId.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                // With no monthly income, the text is left unchanged.
                if (individualData?.monthlyIncome != null) {
                    binding.monthlyIncome.text = Util.formatPrice(individualData.monthlyIncome!!, true, salesManager.property)
                }
                binding.employmentStatus.text =
                    ApplicationState.instance.configModel?.getEmploymentStatusName(
                        individualData?.employmentStatus
                            ?: -1
                    )?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                binding.educationLevel.text =
                    ApplicationState.instance.configModel?.getEducationLevelName(
                        individualData?.educationLevel
                            ?: -1
                    )?.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                binding.countryOfOrigin.text = ApplicationState.instance.configModel?.getCountry(individualData?.countryOfOrigin ?: -1)?.name.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))

                binding.email.text = buyerData.emailContact?.value.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                // Unlike the other lookups here, this one uses configModel!!, so a missing config
                // throws.
                binding.gender.text = ApplicationState.instance.configModel!!.getGenderName(individualData?.gender
                    ?: -1, salesManager.isECProperty).emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                // contactNumber starts as phone1, or as the fallback when phone1 is missing.
                buyerData.phone1ContactInfo?.value?.let {
                    binding.contactNumber.text = it.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                } ?: run {
                    binding.contactNumber.text = "".emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                }
                // Phone 2 is appended only when its setting is visible and its value is non-null.
                // Phone1 P1 with phone2 P2 gives P1, a newline, then P2. With no phone1 value, the
                // text becomes just P2, replacing the fallback.
                if (customPPFormRequiredFieldsModel?.getPhon2Settings(isCorporate).isPPFormFieldVisible()) {
                    buyerData.phone2ContactInfo?.let {
                        if (it.value != null) {
                            binding.contactNumber.text = StringBuilder().let {
                                if ((buyerData.phone1ContactInfo?.value) != null) {
                                    it.append(binding.contactNumber.text)
                                        .append("\n")
                                        .append(buyerData.phone2ContactInfo?.value)
                                        .toString()
                                } else
                                    it.append("").append(buyerData.phone2ContactInfo?.value)
                                        .toString()
                            }
                        }
                    }
                }
                // The primary address text comes from readableAddress, filtered by the
                // primary_address_* settings.
                buyerData.primaryAddressInfo?.let {
                    binding.address.text = readableAddress(it, customPPFormRequiredFieldsModel)
                        .emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                        .emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                } ?: kotlin.run {
                    binding.address.text = "".emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                }

                // Decides the final address visibility for every role, overriding the role
                // branches above. All four address views show only when canShowAddressSection
                // allows it and the row is not a signatory.
                if (salesManager.canShowAddressSection(customPPFormRequiredFieldsModel) && !isCorporate) {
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

                // The mailing address is filtered by the same primary_address_* settings as the
                // primary address.
                buyerData.mailingAddressInfo?.let {
                    binding.mailingAddress.text = readableAddress(
                        it,
                        customPPFormRequiredFieldsModel
                    ).emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                        .emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                } ?: kotlin.run {
                    binding.mailingAddress.text = "".emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                }

                binding.relationship.text = individualData?.relationship
                // The relationship row appears only when relationship is non-null; an empty string
                // still shows the row.
                if (individualData?.relationship != null) {
                    binding.llRelationship.visibility = View.VISIBLE
                } else {
                    binding.llRelationship.visibility = View.GONE
                }

                // When a settings model exists, each field pair is shown or hidden by its setting,
                // overriding the visibility chosen earlier (nationality included). The tvEditEmail
                // value set here is hidden again right after this block.
                customPPFormRequiredFieldsModel?.let { customModel ->
                    if (customModel.getEmailSettings(isCorporate).isPPFormFieldVisible()) {
                        binding.emailTitle.visibility = View.VISIBLE
                        binding.email.visibility = View.VISIBLE
                        binding.tvEditEmail.visibility = View.VISIBLE
                    } else {
                        binding.emailTitle.visibility = View.GONE
                        binding.email.visibility = View.GONE
                        binding.tvEditEmail.visibility = View.GONE
                    }
                    if (customModel.getPhone1Settings(isCorporate).isPPFormFieldVisible()) {
                        binding.contactNumberTitle.visibility = View.VISIBLE
                        binding.contactNumber.visibility = View.VISIBLE
                    } else {
                        binding.contactNumberTitle.visibility = View.GONE
                        binding.contactNumber.visibility = View.GONE
                    }
                    // Designation shows only for signatories whose designation setting is visible.
                    if (customModel.getDesignationSettings(isCorporate).isPPFormFieldVisible() && isCorporate) {
                        binding.designationTitle.visibility = View.VISIBLE
                        binding.designation.visibility = View.VISIBLE
                    } else {
                        binding.designationTitle.visibility = View.GONE
                        binding.designation.visibility = View.GONE
                    }
                    if (customModel.getLegalNameSettings(isCorporate).isPPFormFieldVisible()) {
                        binding.fullNameTitle.visibility = View.VISIBLE
                        binding.fullName.visibility = View.VISIBLE
                    } else {
                        binding.fullNameTitle.visibility = View.GONE
                        binding.fullName.visibility = View.GONE
                    }

                    if (customModel.getIdentityTypeSettings(isCorporate).isPPFormFieldVisible()) {
                        binding.identityTypeTitle.visibility = View.VISIBLE
                        binding.identityType.visibility = View.VISIBLE
                    } else {
                        binding.identityTypeTitle.visibility = View.GONE
                        binding.identityType.visibility = View.GONE
                    }

                    if (customModel.getNationalitySettings(isCorporate).isPPFormFieldVisible()) {
                        binding.nationalityTitle.visibility = View.VISIBLE
                        binding.nationality.visibility = View.VISIBLE
                    } else {
                        binding.nationalityTitle.visibility = View.GONE
                        binding.nationality.visibility = View.GONE
                    }

                    if (customModel.getCountryOfOriginSettings(isCorporate).isPPFormFieldVisible()) {
                        binding.countryOfOriginTitle.visibility = View.VISIBLE
                        binding.countryOfOrigin.visibility = View.VISIBLE
                    } else {
                        binding.countryOfOriginTitle.visibility = View.GONE
                        binding.countryOfOrigin.visibility = View.GONE
                    }

                    if (customModel.getIndustrySettings(isCorporate).isPPFormFieldVisible()) {
                        binding.industryTitle.visibility = View.VISIBLE
                        binding.industry.visibility = View.VISIBLE
                    } else {
                        binding.industryTitle.visibility = View.GONE
                        binding.industry.visibility = View.GONE
                    }
                    if (customModel.getOccupationSettings(isCorporate).isPPFormFieldVisible()) {
                        binding.occupationTitle.visibility = View.VISIBLE
                        binding.occupation.visibility = View.VISIBLE
                    } else {
                        binding.occupationTitle.visibility = View.GONE
                        binding.occupation.visibility = View.GONE
                    }
                    if (customModel.getGenderSettings(isCorporate).isPPFormFieldVisible()) {
                        binding.genderTitle.visibility = View.VISIBLE
                        binding.gender.visibility = View.VISIBLE
                    } else {
                        binding.genderTitle.visibility = View.GONE
                        binding.gender.visibility = View.GONE
                    }

                    if (customModel.getDobSettings(isCorporate).isPPFormFieldVisible()) {
                        binding.dateOfBirthTitle.visibility = View.VISIBLE
                        binding.dateOfBirth.visibility = View.VISIBLE
                    } else {
                        binding.dateOfBirthTitle.visibility = View.GONE
                        binding.dateOfBirth.visibility = View.GONE
                    }

                    if (customModel.getMaritalStatusSettings(isCorporate).isPPFormFieldVisible()) {
                        binding.maritalStatusTitle.visibility = View.VISIBLE
                        binding.maritalStatus.visibility = View.VISIBLE
                    } else {
                        binding.maritalStatusTitle.visibility = View.GONE
                        binding.maritalStatus.visibility = View.GONE
                    }
                    // The spouse national id also needs maritalStatus equal to 2; any other value,
                    // or missing individual data, hides it.
                    if (customModel.getSpouseNationalIdSettings(isCorporate).isPPFormFieldVisible()
                        && individualData != null && individualData.maritalStatus == 2
                    ) {
                        binding.spouseNationalIdTitle.visibility = View.VISIBLE
                        binding.spouseNationalId.visibility = View.VISIBLE
                    } else {
                        binding.spouseNationalIdTitle.visibility = View.GONE
                        binding.spouseNationalId.visibility = View.GONE
                    }
                    if (customModel.getEducationLevelSettings(isCorporate).isPPFormFieldVisible()) {
                        binding.educationLevelTitle.visibility = View.VISIBLE
                        binding.educationLevel.visibility = View.VISIBLE
                    } else {
                        binding.educationLevelTitle.visibility = View.GONE
                        binding.educationLevel.visibility = View.GONE
                    }

                    if (customModel.getEmploymentStatusSettings(isCorporate).isPPFormFieldVisible()) {
                        binding.employmentStatusTitle.visibility = View.VISIBLE
                        binding.employmentStatus.visibility = View.VISIBLE
                    } else {
                        binding.employmentStatusTitle.visibility = View.GONE
                        binding.employmentStatus.visibility = View.GONE
                    }
                    if (customModel.getMonthlyIncomeSettings(isCorporate).isPPFormFieldVisible()) {
                        binding.monthlyIncomeTitle.visibility = View.VISIBLE
                        binding.monthlyIncome.visibility = View.VISIBLE
                    } else {
                        binding.monthlyIncomeTitle.visibility = View.GONE
                        binding.monthlyIncome.visibility = View.GONE
                    }
                }
                // Runs last, so every individual row ends with tvEditEmail hidden, whatever the
                // role branches or the email setting chose.
                binding.tvEditEmail.visibility = View.GONE

                // A lawyer shows the section header and all four name, email and phone pairs; no
                // lawyer hides them all.
                val lawyer = buyerData.lawyer
                if (lawyer != null) {
                    binding.lawyersDetail.visibility = View.VISIBLE
                    binding.firstNameOfLawyerTitle.visibility = View.VISIBLE
                    binding.firstNameOfLawyer.visibility = View.VISIBLE
                    binding.lastNameOfLawyerTitle.visibility = View.VISIBLE
                    binding.lastNameOfLawyer.visibility = View.VISIBLE
                    binding.emailOfLawyerTitle.visibility = View.VISIBLE
                    binding.emailOfLawyer.visibility = View.VISIBLE
                    binding.contactNoOfLawyerTitle.visibility = View.VISIBLE
                    binding.contactNoOfLawyer.visibility = View.VISIBLE
                    binding.firstNameOfLawyer.text = lawyer.firstName
                    binding.lastNameOfLawyer.text = lawyer.lastName
                    binding.emailOfLawyer.text = lawyer.email
                    binding.contactNoOfLawyer.text = lawyer.phone1
                } else {
                    binding.lawyersDetail.visibility = View.GONE
                    binding.firstNameOfLawyerTitle.visibility = View.GONE
                    binding.firstNameOfLawyer.visibility = View.GONE
                    binding.lastNameOfLawyerTitle.visibility = View.GONE
                    binding.lastNameOfLawyer.visibility = View.GONE
                    binding.emailOfLawyerTitle.visibility = View.GONE
                    binding.emailOfLawyer.visibility = View.GONE
                    binding.contactNoOfLawyerTitle.visibility = View.GONE
                    binding.contactNoOfLawyer.visibility = View.GONE
                }
            }
        }

        /**
         * Appends the text followed by ", ", and skips empty text so no doubled separators appear.
         */
        private fun appendWithComma(sb: StringBuilder, text: String) {
            return text.let {
                if (it.isNotEmpty()) {
                    sb.append(it).append(", ")
                }
            }
        }

        /**
         * Each part is added only if its primary_address_* setting is visible and its value is
         * non-null, in the fixed order line1, line2, unit, city, district, province, postcode,
         * country. With line1 "Line A", city "City B" and country hidden, the result is "Line A,
         * City B, " with a trailing separator. With country visible, the country text follows the
         * last comma.
         */
        private fun readableAddress(
            addressInfo: AddressInfo,
            ppFormRequiredFieldsModel: PPFormRequiredFieldsModel?
        ):
                String {
            return StringBuilder().apply {
                if (ppFormRequiredFieldsModel?.primary_address_line1.isPPFormFieldVisible()) {
                    addressInfo.line1?.let { appendWithComma(this, it) }
                }
                if (ppFormRequiredFieldsModel?.primary_address_line2.isPPFormFieldVisible()) {
                    addressInfo.line2?.let { appendWithComma(this, it) }
                }
                if (ppFormRequiredFieldsModel?.primary_address_unit_no.isPPFormFieldVisible()) {
                    addressInfo.unitNo?.let { appendWithComma(this, it) }
                }
                if (ppFormRequiredFieldsModel?.primary_address_city.isPPFormFieldVisible()) {
                    addressInfo.city?.let { appendWithComma(this, it) }
                }
                if (ppFormRequiredFieldsModel?.primary_address_district.isPPFormFieldVisible()) {
                    addressInfo.district?.let { appendWithComma(this, it) }
                }
                if (ppFormRequiredFieldsModel?.primary_address_province.isPPFormFieldVisible()) {
                    addressInfo.province?.let { appendWithComma(this, it) }
                }
                if (ppFormRequiredFieldsModel?.primary_address_postcode.isPPFormFieldVisible()) {
                    addressInfo.postCode?.let { appendWithComma(this, it) }
                }
                if (ppFormRequiredFieldsModel?.primary_address_country.isPPFormFieldVisible()) {
                    // append receives whatever getCountry returns, so the text is that object's
                    // toString(); configModel!! throws when the config is missing.
                    append(ApplicationState.instance.configModel!!.getCountry(addressInfo.country))
                }
            }.toString()
        }

    }


    /**
     * Buyer document row: loads a preview through a secure link, names the owning buyer and shows
     * the document name.
     */
    class BuyerDocumentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = FragmentBookingSummaryDocumentsBinding.bind(itemView)

        fun onBind(
            summaryOfBuyerDetailList: ArrayList<Any>,
            position: Int,
            developerSalesManager: DeveloperSalesManager,
            onRowsButtonClickListener: OnRowsButtonClickListener
        ) {
            // The row at this position is a BuyerDocument, as guaranteed by getItemViewType.
            val document = summaryOfBuyerDetailList[position] as BuyerDocument

            // Requests a secure URL for the document id, which must be non-null or the !! throws.
            // The callback arrives later and writes into this holder's views. When the response or
            // its data is null, the loader gets a null URL and a tap does nothing.
            RetrofitManager.instance!!.getSecureLinkForDoc(
                2,
                document.id!!,
                object : ICallback<BKSecureDocumentModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKSecureDocumentModel>>?
                    ) {
                        val url = response?.body()?.data?.url
                        ImageLoader.loadImageWithPredefineUrl(
                            itemView.context,
                            url, binding.documentImage, true
                        )
                        // Taps pass the secure URL to onBuyerDocPDFViewClick. The listener is
                        // attached inside the callback, so only after the link request completes.
                        binding.documentImage.setOnClickListener {
                            url?.let { onRowsButtonClickListener.onBuyerDocPDFViewClick(it) }
                        }
                    }
                }
            )

            // Scans every BKBuyerModel row in the adapter list for an id equal to userBuyerId and
            // shows that row's toString(). The last match wins. With no match or a null
            // userBuyerId, the previous text stays.
            summaryOfBuyerDetailList.forEach {
                if (it is BKBuyerModel) {
                    val user = it
                    val buyerId = user.id
                    if (document.userBuyerId != null) {
                        if (buyerId == document.userBuyerId) {
                            binding.buyerName.text = user.toString()
                        }
                    }
                }
            }
            // Util.documentNameByDocumentKind derives the name from the kind, the stored name
            // (empty when null) and the property.
            binding.documentName.text =
                Util.documentNameByDocumentKind(
                    document.documentKind,
                    document.name ?: "",
                    developerSalesManager.property
                )
        }
    }


    /**
     * Beneficiary card. Every field is filled straight from the model, with no PP form visibility
     * rules.
     */
    class BeneficiaryDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = FragmentBookingSummaryBeneficiaryDetailsBinding.bind(itemView)

        fun onBind(beneficiaryModel: BeneficiaryModel, developerSalesManager: DeveloperSalesManager) {
            binding.salutation.text = beneficiaryModel.title
            binding.fullNameTitle.text = itemView.context.getString(R.string.full_name_as_in, Util.nricOrNationalIdString(developerSalesManager.property, false))
            binding.fullName.text = beneficiaryModel.legalName
            binding.identityType.text = beneficiaryModel.identityType.text
            binding.identityNumber.text = beneficiaryModel.identityNo
            binding.nationality.text = ApplicationState.instance.configModel?.getNationalityName(beneficiaryModel.nationality)
            binding.gender.text = ApplicationState.instance.configModel?.getGenderName(beneficiaryModel.gender, developerSalesManager.isECProperty)
            // A dob longer than 10 characters is read with the date-time pattern; anything else,
            // null included, uses yyyy-MM-dd. The result goes through the local emptyDefault.
            if (beneficiaryModel.dob?.length ?: 0 > 10) {
                val dob = Util.getDate(beneficiaryModel.dob, "yyyy-MM-dd HH:mm:ss",
                    "dd/MM/yyyy")
                binding.dateOfBirth.text = dob.emptyDefault(itemView.context)
            } else {
                val dob = Util.getDate(beneficiaryModel.dob, "yyyy-MM-dd",
                    "dd/MM/yyyy", false)
                binding.dateOfBirth.text =  dob.emptyDefault(itemView.context)
            }
            binding.industry.text = beneficiaryModel.industry.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
            binding.occupation.text = beneficiaryModel.occupation.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
            binding.countryOfOrigin.text = ApplicationState.instance.configModel?.getCountry(beneficiaryModel.countryOfOrigin)?.name.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
            // Email falls back when emailContact or its value is null. A null value makes the
            // inner let, and so the outer let, return null, which runs the fallback.
            beneficiaryModel.emailContact?.let { contact ->
                contact.value?.let { contactInfo ->
                    binding.email.text = contactInfo.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                }
            } ?: kotlin.run {
                binding.email.text = "".emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
            }
            // Phone 1 has no fallback; when it is missing, the previous text stays.
            beneficiaryModel.phone1ContactInfo?.let { contact ->
                contact.value?.let { phone1 ->
                    binding.contactNumber.text = phone1.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                }
            }

            // A phone2 value is appended after a newline to the current text when phone1 has a
            // value; otherwise it replaces the text.
            beneficiaryModel.phone2ContactInfo?.let { contact ->
                contact.value?.let { phone2 ->
                    binding.contactNumber.text = StringBuilder().let { builder ->

                        beneficiaryModel.phone1ContactInfo?.value?.let {
                            builder.append(binding.contactNumber.text).append("\n").append(phone2).toString()
                        } ?: kotlin.run {
                            builder.append("").append(phone2).toString()
                        }
                    }
                }
            }

            // A null address gives an empty string, which the local emptyDefault turns into not
            // available.
            binding.address.text = readableAddress(beneficiaryModel.primaryAddressInfo).emptyDefault(itemView.context)
        }

        private fun appendWithComma(sb: StringBuilder, text: String) {
            return text.let {
                if (it.isNotEmpty()) {
                    sb.append(it).append(", ")
                }
            }
        }

        /**
         * Unlike the buyer version, there are no visibility settings: every non-null part is
         * appended, then the country via getCountry, which needs configModel loaded. A null
         * address returns an empty string.
         */
        private fun readableAddress(addressInfo: AddressInfo?): String {
            return addressInfo?.let {
                StringBuilder().apply {
                    it.line1?.let { appendWithComma(this, it) }
                    it.line2?.let { appendWithComma(this, it) }
                    it.unitNo?.let { appendWithComma(this, it) }
                    it.city?.let { appendWithComma(this, it) }
                    it.district?.let { appendWithComma(this, it) }
                    it.province?.let { appendWithComma(this, it) }
                    it.postCode?.let { appendWithComma(this, it) }
                    append(ApplicationState.instance.configModel!!.getCountry(it.country))
                }.toString()
            } ?: ""
        }

        /**
         * Only an empty string is replaced by info_not_available; the receiver here is non-null.
         */
        private fun String.emptyDefault(context: Context): String {
            return if (this.isEmpty()) {
                context.resources.getString(R.string.info_not_available)
            } else {
                this
            }
        }
    }

    /**
     * AML/CFT entity card. Corporate entities reuse the same views with company titles.
     */
    class OtherAMLCFTEntityDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding =
            FragmentBookingSummaryOtherAmlCftEntityDetailsBinding.bind(itemView)

        fun onBind(otherAMLCFTEntityModel: OtherAMLCFTEntityModel, developerSalesManager: DeveloperSalesManager) {

            // order is the 1-based number set in init.
            binding.srNoTitle.text = itemView.context.getString(R.string.other_aml_cft_entity_sno, otherAMLCFTEntityModel.order.toString())
            binding.type.text = otherAMLCFTEntityModel.type?.name
            binding.fullName.text = otherAMLCFTEntityModel.legalName
            binding.identityType.text = ApplicationState.instance.configModel?.getIdentityType( otherAMLCFTEntityModel.identityType?.`val`, developerSalesManager.property?.country)?.name
            binding.identityNumber.text = otherAMLCFTEntityModel.identityNo
            binding.nationality.text = ApplicationState.instance.configModel?.getNationalityName(otherAMLCFTEntityModel.nationality)
            binding.gender.text = ApplicationState.instance.configModel?.getGenderName(otherAMLCFTEntityModel.gender, developerSalesManager.isECProperty)
            // A null dob leaves the field empty. Otherwise the length rule picks the pattern:
            // above 10 characters means date-time, anything else date only.
            if (otherAMLCFTEntityModel.dob != null) {
                if (otherAMLCFTEntityModel.dob?.length ?: 0 > 10) {
                    val dob = Util.getDate(
                        otherAMLCFTEntityModel.dob, "yyyy-MM-dd HH:mm:ss",
                        "dd/MM/yyyy"
                    )
                    binding.dateOfBirth.text = dob.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                } else {
                    val dob = Util.getDate(
                        otherAMLCFTEntityModel.dob, "yyyy-MM-dd",
                        "dd/MM/yyyy", false
                    )
                    binding.dateOfBirth.text = dob.emptyDefault(itemView.context.resources.getString(R.string.info_not_available))
                }
            } else {
                binding.dateOfBirth.text = ""
            }
            binding.countryOfBirth.text =
                ApplicationState.instance.configModel?.getCountry(otherAMLCFTEntityModel.countryOfBirth)?.name


            // Corporate entities hide identity type, gender, DOB and nationality, and retitle the
            // name and number as company fields. Their country-of-birth slot shows the country
            // looked up from the nationality field. Both branches set the same views, so a
            // recycled row does not keep the other branch's state.
            if (otherAMLCFTEntityModel.type == BKBuyerModel.BuyerType.CORPORATE) {
                binding.identityTypeTitle.visibility = View.GONE
                binding.identityType.visibility = View.GONE

                binding.genderTitle.visibility = View.GONE
                binding.gender.visibility = View.GONE

                binding.dateOfBirthTitle.visibility = View.GONE
                binding.dateOfBirth.visibility = View.GONE

                binding.nationalityTitle.visibility = View.GONE
                binding.nationality.visibility = View.GONE

                binding.fullNameTitle.text =
                    itemView.context.getString(R.string.company_name)
                binding.identityNumberTitle.text =
                    itemView.context.getString(R.string.company_reg_no)

                binding.countryOfBirthTitle.text =
                    itemView.context.getString(R.string.country)
                binding.countryOfBirth.text =
                    ApplicationState.instance.configModel?.getCountry(otherAMLCFTEntityModel.nationality)?.name
            } else {
                binding.identityTypeTitle.visibility = View.VISIBLE
                binding.identityType.visibility = View.VISIBLE

                binding.genderTitle.visibility = View.VISIBLE
                binding.gender.visibility = View.VISIBLE

                binding.dateOfBirthTitle.visibility = View.VISIBLE
                binding.dateOfBirth.visibility = View.VISIBLE

                binding.nationalityTitle.visibility = View.VISIBLE
                binding.nationality.visibility = View.VISIBLE

                binding.fullNameTitle.text =
                    itemView.context.getString(R.string.legal_name)
                binding.identityNumberTitle.text =
                    itemView.context.getString(R.string.identity_number)

                binding.countryOfBirthTitle.text =
                    itemView.context.getString(R.string.country_of_birth)
                binding.countryOfBirth.text =
                    ApplicationState.instance.configModel?.getCountry(otherAMLCFTEntityModel.countryOfBirth)?.name
            }
        }
    }

    /**
     * Payment instrument card. It picks the visible fields and labels by instrument type, and
     * loads the receipt image when a file is attached.
     */
    class BuyerPaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = FragmentBookingSummaryPaymentDetailsBinding.bind(itemView)

        fun onBind(instrument: BKInstrument, salesManager: DeveloperSalesManager) {

            // An id of 0 shows the no-cheque placeholder and returns early; the non-buyer payee
            // views are not touched on this path.
            if (instrument.id == 0) {
                binding.paymentType.text = itemView.resources.getString(R.string.no_cheque)
                binding.paymentBankTitle.visibility = View.GONE
                binding.paymentBank.visibility = View.GONE
                binding.chequeNoTitle.visibility = View.GONE
                binding.chequeNo.visibility = View.GONE
                binding.image.visibility = View.GONE
                binding.imageCaption.visibility = View.GONE
                binding.amountTitle.visibility = View.GONE
                binding.amount.visibility = View.GONE
                return
            } else {
                // Visibility by type: CASH_IN shows only the image; debit card, credit card and
                // GIRO show bank and number but no image. CASH shows neither, and every other type
                // shows all four.
                if (instrument.type == BKInstrument.InstrumentType.CASH_IN.id) {
                    binding.paymentBankTitle.visibility = View.GONE
                    binding.paymentBank.visibility = View.GONE
                    binding.chequeNoTitle.visibility = View.GONE
                    binding.chequeNo.visibility = View.GONE
                    binding.image.visibility = View.VISIBLE
                    binding.imageCaption.visibility = View.VISIBLE
                } else if (instrument.type == BKInstrument.InstrumentType.DEBIT_CARD.id || instrument.type == BKInstrument.InstrumentType.CREDIT_CARD.id || instrument.type == BKInstrument.InstrumentType.GIRO.id) {
                    binding.paymentBankTitle.visibility = View.VISIBLE
                    binding.paymentBank.visibility = View.VISIBLE
                    binding.chequeNoTitle.visibility = View.VISIBLE
                    binding.chequeNo.visibility = View.VISIBLE
                    binding.image.visibility = View.GONE
                    binding.imageCaption.visibility = View.GONE
                } else if (instrument.type == BKInstrument.InstrumentType.CASH.id) {
                    binding.paymentBankTitle.visibility = View.GONE
                    binding.paymentBank.visibility = View.GONE
                    binding.chequeNoTitle.visibility = View.GONE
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

                // Label for the number field: the transfer-style types, GIRO included, get
                // transaction_no. Cashier's orders, debit cards and credit cards get their own
                // labels, and anything else gets cheque_no.
                if (instrument.type == BKInstrument.InstrumentType.TELEGRAPHIC_TRANSFER.id || instrument.type == BKInstrument.InstrumentType.FAST_CASH.id || instrument.type == BKInstrument.InstrumentType.PAYNOW_OTHERS.id || instrument.type == BKInstrument.InstrumentType.BANK_TRANSFER.id || instrument.type == BKInstrument.InstrumentType.GIRO.id) {
                    binding.chequeNoTitle.text = itemView.resources.getString(R.string.transaction_no)
                } else if (instrument.type == BKInstrument.InstrumentType.CASHIERS.id) {
                    binding.chequeNoTitle.text = itemView.resources.getString(R.string.cashier_s_order_no)
                } else if (instrument.type == BKInstrument.InstrumentType.DEBIT_CARD.id) {
                    binding.chequeNoTitle.text = itemView.resources.getString(R.string.debit_card_no)
                } else if (instrument.type == BKInstrument.InstrumentType.CREDIT_CARD.id) {
                    binding.chequeNoTitle.text = itemView.resources.getString(R.string.credit_card_no)
                } else {
                    binding.chequeNoTitle.text = itemView.resources.getString(R.string.cheque_no)
                }

                if (instrument.nonBuyerPayeeId != null) {
                    binding.nonBuyerPayee.visibility = View.VISIBLE
                    binding.nonBuyerPayeeTitle.visibility = View.VISIBLE
                }
                else {
                    binding.nonBuyerPayee.visibility = View.GONE
                    binding.nonBuyerPayeeTitle.visibility = View.GONE
                }

                binding.amountTitle.visibility = View.VISIBLE
                binding.amount.visibility = View.VISIBLE
                // The local emptyDefault replaces an empty bank name or number with not available.
                // A null value skips the call and sets null text.
                binding.paymentBank.text =
                    instrument.bankName?.emptyDefault(itemView.context)
                binding.paymentType.text = BKInstrument.InstrumentType.getInstrumentById(
                    instrument.type
                ).name
                binding.chequeNo.text =
                    instrument.instrumentNo?.emptyDefault(itemView.context)
                // The amount is shown as its plain toString() text without price formatting; a
                // null amount becomes not available.
                binding.amount.text = (instrument.amount?.toString() ?: "").emptyDefault(itemView.context)
                // The payee text is the toString() of the sale's non-buyer payee whose id equals
                // nonBuyerPayeeId; no match gives an empty text.
                binding.nonBuyerPayee.text = (salesManager.saleModel?.nonBuyerPayees?.find { it1 -> it1.id == instrument.nonBuyerPayeeId })?.toString() ?: ""

                // A receipt is fetched only when file_uri is set, keyed by the instrument id. The
                // image is filled when the callback runs.
                if (instrument.file_uri != null) {

                    // Payment receipts.
                    RetrofitManager.instance!!.getSecureLinkForDoc(
                        9,
                        instrument.id,
                        object : ICallback<BKSecureDocumentModel> {
                            override fun onComplete(
                                error: Error?,
                                response: Response<BasicResponseModel<BKSecureDocumentModel>>?
                            ) {
                                // A non-null response is passed on even when its body or data is
                                // null, which gives the loader a null URL.
                                if (response != null) {
                                    ImageLoader.loadImageWithPredefineUrl(
                                        itemView.context,
                                        response.body()?.data?.url, binding.image, true
                                    )
                                } else {
                                    ImageLoader.loadImageWithPredefineUrl(
                                        itemView.context,
                                        "", binding.image, true
                                    )
                                }

                            }
                        }
                    )
                } else {
                    // Without a file, the image is cleared so a recycled row shows no earlier
                    // receipt.
                    binding.image.setImageBitmap(null)
                }

            }
        }

        /**
         * Same rule as in BeneficiaryDetailsViewHolder: only an empty string is replaced.
         */
        private fun String.emptyDefault(context: Context): String {
            return if (this.isEmpty()) {
                context.resources.getString(R.string.info_not_available)
            } else {
                this
            }
        }
    }

    /**
     * Beneficiary and other document row. The document name goes into the buyerName view, and
     * documentName is hidden.
     */
    class OtherDocumentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = FragmentBookingSummaryDocumentsBinding.bind(itemView)

        fun onBind(
            document: BKDocument, developerSalesManager: DeveloperSalesManager,
            onRowsButtonClickListener: OnRowsButtonClickListener
        ) {

            loadDocumentImage(document, binding.documentImage, onRowsButtonClickListener)
            binding.buyerName.text = Util.documentNameByDocumentKind(
                document.documentKind, document.name
                    ?: "", developerSalesManager.property
            )
            binding.documentName.visibility = View.GONE
        }

        /**
         * A null document or an id of 0 clears the image and makes no request. Otherwise a secure
         * link is requested, and the image and tap action are set when it returns.
         */
        private fun loadDocumentImage(
            document: BKDocument?,
            ivDocument: ImageView,
            onRowsButtonClickListener: OnRowsButtonClickListener
        ) {
            if (document == null) {
                ivDocument.setImageBitmap(null)
                return
            }
            if (document.id != 0) {
                RetrofitManager.instance!!.getSecureLinkForDoc(
                    2,
                    document.id,
                    object : ICallback<BKSecureDocumentModel> {
                        override fun onComplete(
                            error: Error?,
                            response: Response<BasicResponseModel<BKSecureDocumentModel>>?
                        ) {
                            val url = response?.body()?.data?.url
                            ImageLoader.loadImageWithPredefineUrl(
                                itemView.context,
                                url, ivDocument, true
                            )
                            // Taps pass the URL to onBuyerDocPDFViewClick; a null URL makes the
                            // tap do nothing.
                            ivDocument.setOnClickListener {
                                url?.let { onRowsButtonClickListener.onBuyerDocPDFViewClick(it) }
                            }
                        }
                    }
                )
            } else {
                ivDocument.setImageBitmap(null)
                return
            }
        }
    }

    /**
     * Representative card: four text fields, each falling back to not available.
     */
    class SaleOTPRepresentativeDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = FragmentBookingSummarySaleOtpRepresentativeDetailsBinding.bind(itemView)

        fun onBind(saleOTPRepresentativeModel: BKSaleOTPRepresentativeModel) {
            binding.fullName.text = saleOTPRepresentativeModel.legalName.emptyDefault(itemView.context)
            binding.identityNumber.text = saleOTPRepresentativeModel.identityNo.emptyDefault(itemView.context)
            binding.email.text = saleOTPRepresentativeModel.email.emptyDefault(itemView.context)
            binding.contactNumber.text = saleOTPRepresentativeModel.phone.emptyDefault(itemView.context)
        }

        /**
         * Null and empty both become info_not_available.
         */
        private fun String?.emptyDefault(context: Context): String {
            return if (this.isNullOrEmpty()) {
                context.resources.getString(R.string.info_not_available)
            } else {
                this
            }
        }
    }


    /**
     * Agent row: role name, identity and contact details, plus the tele-sales badge and photo.
     */
    class AgentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = FragmentBookingSummaryAgentsBinding.bind(itemView)

        fun onBind(agent: AgentModel) {
            // brokerRoleId is the role copied from the sale broker in init.
            binding.agentRole.text = AgentRoleEnum.nameById(agent.brokerRoleId)
            binding.agentName.text = agent.user?.displayName
            binding.agentRegistrationNo.text = agent.regNo
            binding.agencyName.text = agent.agency?.name
            // Each phone view is hidden when its number is null or empty, so a recycled row never
            // shows another agent's number.
            if (agent.user?.phone1.isNullOrEmpty()) {
                binding.agentContactNo1.visibility = View.GONE
            } else {
                binding.agentContactNo1.visibility = View.VISIBLE
                binding.agentContactNo1.text = agent.user?.phone1
            }
            if (agent.user?.phone2.isNullOrEmpty()) {
                binding.agentContactNo2.visibility = View.GONE
            } else {
                binding.agentContactNo2.visibility = View.VISIBLE
                binding.agentContactNo2.text = agent.user?.phone2
            }
            if (agent.isTeleSaleStaff) {
                binding.agentTeleStaff.visibility = View.VISIBLE
            } else {
                binding.agentTeleStaff.visibility = View.GONE
            }
            ImageLoader.loadUserImageWithPredefineUrl(itemView.context, agent.user?.photo, binding.agentImage)
        }
    }

    /**
     * Generated document row with download and regenerate actions.
     */
    class GeneratedDocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = DevSaleSummaryGeneratedDocumentsRowItemBinding.bind(itemView)

        fun onBind(
            bkSaleAsset: BKSaleAsset,
            onRowsButtonClickListener: OnRowsButtonClickListener
        ) {
            // index is the 1-based number written in init.
            binding.tvSrNo.text = bkSaleAsset.index.toString()
            binding.tvDocumentName.text = bkSaleAsset.name
            // Only documentKind 24 gets the regenerate action. Other kinds use INVISIBLE, which
            // keeps the view's space in the layout.
            if (bkSaleAsset.documentKind == 24)
                binding.tvRegenerate.visibility = View.VISIBLE
            else
                binding.tvRegenerate.visibility = View.INVISIBLE

            // Both taps pass the whole BKSaleAsset to the listener, and the handling is left to
            // the listener.
            binding.tvDownloadView.setOnClickListener {
                onRowsButtonClickListener.onDownloadClick(bkSaleAsset)
            }

            binding.tvRegenerate.setOnClickListener {
                onRowsButtonClickListener.onReGenerateClick(bkSaleAsset)
            }
        }

    }


    /**
     * History table row; the same layout serves as both the column header row and the data rows.
     */
    class UserRemarksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = DevSaleSummaryRemarksRowItemBinding.bind(itemView)

        fun onBind(bkSaleHistoryModel: BKSaleHistoryModel) {
            // A row with a non-zero id or a non-null eoiOrSaleId is a data row; otherwise the row
            // shows bold column titles. Each branch sets typeface, lines and texts, so a recycled
            // row switches style fully.
            if (bkSaleHistoryModel.id != 0 || bkSaleHistoryModel.eoiOrSaleId != null) {
                binding.upperLine.visibility = View.GONE
                binding.lowerLine.visibility = View.VISIBLE

                binding.tvDate.typeface = Typeface.DEFAULT
                binding.tvStatus.typeface = Typeface.DEFAULT
                binding.tvRemarks.typeface = Typeface.DEFAULT
                binding.tvAgent.typeface = Typeface.DEFAULT

                // getLocalDate converts updatedAt into day/month/year on one line and 12-hour time
                // with AM/PM on the next; a null updatedAt sets null text.
                binding.tvDate.text =
                    bkSaleHistoryModel.updatedAt?.getLocalDate(outputFormat = "dd/MM/yyyy\nhh:mm a")
                binding.tvStatus.text = bkSaleHistoryModel.statusValue
                binding.tvRemarks.text = bkSaleHistoryModel.remarks
                binding.tvRemarks.gravity = Gravity.CENTER_VERTICAL
                binding.tvAgent.text = bkSaleHistoryModel.user?.toString()
            } else {
                binding.upperLine.visibility = View.VISIBLE
                binding.lowerLine.visibility = View.VISIBLE

                binding.tvDate.typeface = Typeface.DEFAULT_BOLD
                binding.tvStatus.typeface = Typeface.DEFAULT_BOLD
                binding.tvRemarks.typeface = Typeface.DEFAULT_BOLD
                binding.tvAgent.typeface = Typeface.DEFAULT_BOLD

                binding.tvDate.text = itemView.resources.getString(R.string.date_and_time)
                binding.tvStatus.text = itemView.resources.getString(R.string.text_status)
                binding.tvRemarks.text = itemView.resources.getString(R.string.remarks)
                binding.tvAgent.text = itemView.resources.getString(R.string.text_name)
            }
        }
    }

    /**
     * Callbacks for row actions. The adapter only forwards taps and never handles them itself.
     */
    interface OnRowsButtonClickListener {
        fun onDownloadClick(bkSaleAsset: BKSaleAsset)
        fun onReGenerateClick(bkSaleAsset: BKSaleAsset)
        /**
         * Every call in this adapter passes a non-null URL, though the parameter allows null.
         */
        fun onBuyerDocPDFViewClick(url: String?)
    }

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder. Each code
     * must stay unique among the returned types, or two row kinds get the same holder.
     */
    private enum class TYPE(val value: Int) {
        /**
         * getItemViewType never returns HEADER; header rows get -1. HEADER's value 10 equals
         * OTHER_DOCUMENTS, which onCreateViewHolder tests first, so 10 always builds an
         * OtherDocumentsViewHolder.
         */
        HEADER(10),
        UNIT_SELECTION(1),
        USER_DETAILS(2),
        USER_DOCUMENTS(3),
        USER_PAYMENT(4),
        FAMILY(5),
        AGENTS(6),
        REMARKS(8),
        GENERATED_DOCUMENTS(9),
        OTHER_DOCUMENTS(10),
        BENEFICIARY_DETAILS(11),
        BENEFICIARY_DOCUMENTS(12),

        //Payment selection list
        SALE_SELECTIONS_PAYMENT(13),

        OCCUPIER(14),
        EOI_DETAILS(15),
        SALE_OTP_REPRESENTATIVE(16),
        OTHER_AML_CFT_ENTITY_DETAILS(17)
    }


    /**
     * EOI card, shown first for EC sales, combining the sale model with salesManager.eoiModel.
     */
    class EOIViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = FragmentBookingSummaryEoiDetailsBinding.bind(itemView)
        fun onBind(
            saleModel: BKSaleModel?,
            salesManager: DeveloperSalesManager
        ) {
            // configModel must be loaded; the !! throws otherwise.
            val configModel = ApplicationState.instance.configModel!!
            binding.headerTitle.title.text = itemView.resources.getString(R.string.summary_header_eoi_details)
            // applicationDate is shown exactly as stored, without reformatting.
            binding.dateOfApplication.text = salesManager.eoiModel?.applicationDate
            // Missing household codes become -1 before lookup, and "--" is the emptyDefault
            // fallback.
            binding.houseHoldType.text = configModel.getHouseHoldTypeName(saleModel?.householdType ?: -1)
                .emptyDefault("--")
            binding.houseHoldTypeByBuyer.text = configModel.getHouseHoldTypeName(saleModel?.declaredHouseholdType ?: -1)
                .emptyDefault("--")
            // The emptyDefault call binds only to the fallback string, not to the value. A
            // non-null extNo, eoiNo or race is shown unchanged even when empty.
            binding.alias.text = salesManager.eoiModel?.extNo
                ?: "".emptyDefault("--")
            binding.eoiNo.text = salesManager.eoiModel?.eoiNo
                ?: "".emptyDefault("--")
            binding.ethnicGroup.text = saleModel?.race
                ?: "".emptyDefault("--")
            // The embedded header's edit link is always hidden.
            binding.headerTitle.tvEdit.visibility = View.GONE
        }
    }

}
