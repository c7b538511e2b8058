package com.evlenia.android.features.booking_eoi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.FragmentBookingSummaryBuyerDetailsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryDocumentsBinding
import com.evlenia.android.databinding.FragmentBookingSummaryPaymentDetailsBinding
import com.evlenia.android.databinding.ItemSummaryOfTrusteesBinding
import com.evlenia.android.features.agents.agentbuyer.models.AddressInfo
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import java.util.ArrayList
import java.util.Objects

import retrofit2.Response

/**
 * Shows a booking summary as one list that mixes buyers, payment instruments and documents,
 * choosing each row's layout from the runtime class of its item.
 */
class BookingSummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both are assigned in onCreateViewHolder before any create helper runs, so the helpers can
     * rely on them.
     */
    private lateinit var parent: ViewGroup
    private lateinit var inflater: LayoutInflater

    private val booking: Booking

    /**
     * View type ids. They only need to be distinct from each other, because onCreateViewHolder and
     * onBindViewHolder switch on the same values.
     */
    private val SECTION_BUYER_DETAILS_LIST = 1
    private val SECTION_BUYER_PAYMENT_INFO = 2
    private val SECTION_BUYER_DOCUMENTS = 3

    private var summaryOfBuyerDetailList: ArrayList<Any> = ArrayList<Any>()

    constructor(booking: Booking) {
        this.booking = booking


    }

    /**
     * Matches on the exact class, so a subclass of one of these models does not match its parent's
     * entry. Any unmatched item, such as a subclass, falls through to the payment layout.
     */
    override fun getItemViewType(position: Int): Int {
        return summaryOfBuyerDetailList.get(position).let {
            when (it.javaClass) {
                BKBuyerModel::class.java -> SECTION_BUYER_DETAILS_LIST
                BKInstrument::class.java -> SECTION_BUYER_PAYMENT_INFO
                BuyerDocument::class.java -> SECTION_BUYER_DOCUMENTS
                else -> SECTION_BUYER_PAYMENT_INFO
            }
        }
    }

    /**
     * The inflater is refreshed from every parent passed in, so the create helpers always inflate
     * with the current parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.parent = parent
        inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SECTION_BUYER_DETAILS_LIST -> createBuyerDetailsVH(parent)
            SECTION_BUYER_PAYMENT_INFO -> createPaymentInstrumentVH(parent)
            SECTION_BUYER_DOCUMENTS -> createBuyerDocumentVH(parent)
            else -> createPaymentInstrumentVH(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val obj = summaryOfBuyerDetailList.get(position)
        when (holder.itemViewType) {
            // The casts depend on getItemViewType having picked the type from this same item's
            // class.
            SECTION_BUYER_DETAILS_LIST -> bindBuyer(holder as BuyerDetailsViewHolder, obj as BKBuyerModel)
            SECTION_BUYER_PAYMENT_INFO -> bindPaymentInstrument(holder as BuyerPaymentViewHolder, obj as BKInstrument)
            // Documents receive the position rather than the item, because their holder reads the
            // whole list to find the matching buyer's name.
            SECTION_BUYER_DOCUMENTS -> bindDocuments(holder as BuyerDocumentsViewHolder, position)
        }
    }


    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes to that list
     * show up here. Every row is rebound after the swap.
     */
    fun setData(famMember: ArrayList<Any>) {
        summaryOfBuyerDetailList = famMember
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = summaryOfBuyerDetailList.size

    /**
     * Renders one buyer. Individual, company and trust buyers each fill the name area differently,
     * and the trustee profiles section is built for some property countries only.
     */
    class BuyerDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * A null model skips all buyer fields, but the location row and the contact button below
         * are still processed.
         */
        fun onBind(booking: Booking, model: BKBuyerModel?, ppFormRequiredFieldsModel: PPFormRequiredFieldsModel?) {

            // The binding is created from itemView on each call rather than stored on the holder.
            val binding: FragmentBookingSummaryBuyerDetailsBinding = FragmentBookingSummaryBuyerDetailsBinding.bind(itemView)
            model?.let {

                when {
                    it.isIndividual() -> {
                        val firstName: String? = it.getFirstName()
                        if ((firstName == null)) {
                            binding.buyerName.setText("-")
                        } else {
                            binding.buyerName.setText(firstName)
                        }
                    }
                    it.isCompany() -> {
                        it.getCompanyName()?.let { binding.buyerName.setText(it) }
                    }
                    it.isTrust() -> {
                        // The trust hierarchy layout applies only to Malaysia, and only when the
                        // feature flag is on. Everywhere else the company name, or "-", stands in
                        // as the buyer name.
                        when (ConfigSingleton.getCountry()) {
                            Country.MY -> {
                                if (ConfigSingleton.checkFeature(Feature.AGENCY_FEATURE_TRUSTEE_PROFILES_WITH_PROPER_HIERARCHY)) {
                                    it.getFirstName().let { first_name -> Util.setIfNotNull(binding.buyerName, first_name ?: "-") }
                                    it.getCompany().trustInfo?.let { trustInfo -> Util.setIfNotNull(binding.buyerTrustName, trustInfo.name) }
                                    it.getCompanyName()?.let { comp_name -> Util.setIfNotNull(binding.buyerTrustNameOfEstate, comp_name) }
                                    it.getTrust().company?.let { company -> Util.setIfNotNull(binding.buyerTrustCompanyName, company.getCompanyName()) }
                                    it.trust.let { trust ->
                                        val addressBuilder = StringBuilder()
                                        // A separator is added between addresses and between
                                        // address lines, and each line is followed by its own
                                        // city, district, postcode and state.
                                        trust?.company?.addresses?.forEachIndexed { index, element ->
                                            if (index > 0) addressBuilder.append(", ")
                                            (0 until (element.addr_lines?.size ?: 0)).forEach { index ->
                                                if (index > 0)
                                                    addressBuilder.append(", ")
                                                addressBuilder.append(element.addr_lines?.getOrNull(index)).append(", ")
                                                addressBuilder.append(element.city).append(", ")
                                                addressBuilder.append(element.district).append(", ")
                                                addressBuilder.append(element.postal_code).append(", ")
                                                addressBuilder.append(element.state?.let { Country.MY.getStateById(it)?.name })
                                            }
                                        }
                                        // With no trust company address the field is hidden rather
                                        // than left blank.
                                        if (addressBuilder.isNotEmpty()) {
                                            Util.setIfNotNull(binding.buyerTrustAddress, addressBuilder.toString())
                                        } else {
                                            binding.buyerTrustAddress.visibility = View.GONE
                                        }
                                    }
                                } else {
                                    Util.setIfNotNull(binding.buyerName, it.getCompanyName() ?: "-")
                                }
                            }
                            else -> {
                                Util.setIfNotNull(binding.buyerName, it.getCompanyName() ?: "-")
                            }
                        }
                    }
                    else -> {
                        it.trust?.company.let { company ->
                            Util.setIfNotNull(binding.buyerName, company?.getCompanyName() ?: "-")
                        }
                        // Each trustee overwrites buyerName in turn, so the last trustee with a
                        // non-null entry decides the shown name.
                        it.trustTrustees?.indices?.forEach { index ->
                            it.trustTrustees.getOrNull(index)?.let { trustee ->
                                Util.setIfNotNull(binding.buyerName, trustee.getCompanyName() ?: "-")
                            }
                        }
                        // Trustee profile is shown for these countries
                        when (booking.property?.getCountry()?.id ?: PorpCountry.MALAYSIA.id) {
                            Country.MY.id,
                            Country.SG.id,
                            Country.TW.id -> {
                                it.trust?.company?.let { company ->
                                    val addressText = StringBuilder()
                                    // appendWithComma skips empty parts and leaves a trailing
                                    // separator. For example, lines "12 Jalan" and "" with city
                                    // "KL" give "12 Jalan, KL, ".
                                    company.addresses.forEach { address ->
                                        appendWithComma(addressText, address.addr_lines.getOrNull(0) ?: "")
                                        appendWithComma(addressText, address.addr_lines.getOrNull(1) ?: "")
                                        appendWithComma(addressText, address.unit_no ?: "")
                                        appendWithComma(addressText, address.city ?: "")
                                        appendWithComma(addressText, address.district ?: "")
                                        appendWithComma(addressText, address.state?.let {
                                            // The state id is resolved against the property's
                                            // country, not the country stored on the address.
                                            booking.property.getCountry().getStateById(it)?.name
                                        } ?: "")
                                        appendWithComma(addressText, address.postal_code?.toString() ?: "")
                                        appendWithComma(addressText, address.country?.let { Country.getCountryByIsoCode(it)?.name } ?: "")
                                    }
                                    Util.setIfNotNull(binding.buyerTrustCompanyName, company.getCompanyName() ?: "-")
                                    Util.setIfNotNull(binding.buyerTrustAddress, addressText.toString())
                                }
                                it.trustTrustees?.indices?.forEach { index ->
                                    val trustee = it.trustTrustees[index]
                                    // Each trustee gets its own inflated row. It is inflated with
                                    // itemView as the parent for layout params only and is
                                    // attached later by addView.
                                    val trusteeView = LayoutInflater.from(itemView.context).inflate(R.layout.item_summary_of_trustees, itemView as? ViewGroup, false)
                                    // Trustee labels count from 1, so index 0 shows "Trustee 1".
                                    val count = index + 1
                                    val binding: ItemSummaryOfTrusteesBinding = ItemSummaryOfTrusteesBinding.bind(trusteeView)
                                    binding.countOfTrustee.setText("Trustee $count");
                                    Util.setIfNotNull(binding.trusteeName, trustee.getCompanyName()?.let { name -> name } ?: "-")
                                    trustee.company?.let { companyModel ->
                                        Util.setIfNotNull(binding.trusteeCompanyName, companyModel.getCompanyName()?.let { companyName -> companyName } ?: "-")
                                        Util.setIfNotNull(binding.trusteeRegNo, companyModel.getCompanyRegNo()?.let { regNo -> regNo } ?: "-")
                                        companyModel.office_phone_no?.let {
                                            // A non-empty area code is wrapped as "(+code)". For
                                            // example, "60" and "123456" give "(+60)123456". An
                                            // empty or null area code leaves the number
                                            // unprefixed.
                                            if (it.areaCode?.isNotEmpty() == true) {
                                                Util.setIfNotNull(binding.trusteeOfficeNo, ("(+" + it.areaCode + ")" + it.phoneNo))
                                            } else {
                                                Util.setIfNotNull(binding.trusteeOfficeNo, ((it.areaCode ?: "") + it.phoneNo))
                                            }
                                        }
                                        companyModel.mobile_phone_nos?.let { phoneList ->
                                            var phoneNo = ""
                                            // Every mobile number is followed by ", ". For
                                            // example, "111" and "222" give "111, 222, ".
                                            phoneList.forEach { number ->
                                                phoneNo += number.let { phoneNumber -> phoneNumber.phoneNo }.let { phoneNo -> ("$phoneNo, ") }
                                            }
                                            Util.setIfNotNull(binding.trusteeMobileNo, phoneNo)
                                        }
                                        Util.setIfNotNull(binding.trusteeEmail, companyModel.email ?: "-")
                                    }
                                    // Posted, so the margin change runs on a later main-thread
                                    // pass, after the addView below has run. Only the first
                                    // trustee sits flush; every later one gets a top margin.
                                    binding.root.post {
                                        val buyerContainerLp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                                        if (index != 0) {
                                            buyerContainerLp.setMargins(0, 15.toPx, 0, 0)
                                            binding.root
                                                    .setLayoutParams(buyerContainerLp)
                                        } else {
                                            buyerContainerLp.setMargins(0, 0, 0, 0)
                                            binding.root.setLayoutParams(
                                                    buyerContainerLp
                                            )
                                        }
                                    }
                                    binding.trusteesContainer.addView(trusteeView)
                                }
                            }
                        }
                    }
                }
                // These contact fields are filled for every buyer kind, after the kind-specific
                // name section.
                Util.setIfNotNull(binding.buyerRole, it.role?.let { role -> role?.name })
                Util.setIfNotNull(binding.email, it.getEmail())
                it.phone_no?.let {
                    // The area code is trimmed before the emptiness check, so a blank code counts
                    // as absent.
                    if (it.areaCode?.trim()?.isNotEmpty() == true) {
                        Util.setIfNotNull(binding.mobileNo, ("(+" + it.areaCode?.trim() + ")" + it.phoneNo?.trim()))
                    } else {
                        Util.setIfNotNull(binding.mobileNo, it.phoneNo?.trim() ?: "")
                    }
                }
                // The address block shows if either primary address line is visible on the form.
                // Otherwise both the address and its title are hidden.
                if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.buyer_primary_address_line1) || Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.buyer_primary_address_line2)) {
                    Util.setIfNotNull(binding.buyerAddress, (Util.primaryAddressBuilder(it)))
                    binding.buyerAddress.visibility = View.VISIBLE
                    binding.buyerAddressTitle.visibility = View.VISIBLE
                    ApplicationState.instance.configModel?.let { configModel ->
                        if (it.getPrimaryAddress()?.getCountry() != null) {
                            binding.buyerCountry.setText(configModel.getCountry(it.getPrimaryAddress()?.getCountry()!!))
                        } else {
                            // With config present but no country on the primary address,
                            // Malaysia's name is shown.
                            binding.buyerCountry.setText(Country.MY.name)
                        }
                    }
                } else {
                    binding.buyerAddress.visibility = View.GONE
                    binding.buyerAddressTitle.visibility = View.GONE
                }
                Util.setIfNotNull(binding.buyerZip, it.getPrimaryAddress()?.getPostCode())
                // States are compared against the primary address state. If several match, the
                // last one wins.
                ApplicationState.instance.configModel?.states?.forEach { state ->
                    if (it.getPrimaryAddress()?.getState() == state) {
                        binding.buyerState.setText(state.name ?: "")
                    }
                }
                Util.setIfNotNull(binding.spouseName, it.spouseInfo?.name)
                // The "(+code)" prefix is applied whenever a spouse phone number exists, even if
                // the area code is null.
                if (it.getSpouseInfoPhoneNo()?.trim()?.isNotEmpty() == true) {
                    Util.setIfNotNull(binding.contactNo, ("(+" + it.getSpouseInfoAreaCode()?.trim() + ")" + it.getSpouseInfoPhoneNo()?.trim()))
                } else {
                    Util.setIfNotNull(binding.contactNo, (it.getSpouseInfoAreaCode() ?: "") + (it.getSpouseInfoPhoneNo()?.trim() ?: ""))
                }
                // After the edit dialog completes, the row is rebound in place using the booking's
                // current form properties, so edits show without reloading the list.
                binding.contactDetail.setOnClickListener { _ ->
                    val bookingSummaryEditBuyerContactDetailDialog = BookingSummaryEditBuyerContactDetailDialog(itemView.getContext(), booking, it, object : IApiCallback {
                        override fun onComplete(success: Boolean, data: Objects?) {

                            itemView.getContext()?.let { _ ->
                                onBind(booking, it, booking.property?.getFormProperties())
                            }
                        }
                    })
                    bookingSummaryEditBuyerContactDetailDialog.show()
                }
            }
            val locationType: MutableList<String> = mutableListOf()
            // Location options are looked up from the config entry whose batch keys equal this
            // booking's batch key. With no matching entry, the location row is left as inflated.
            locationType.clear()
            ApplicationState.instance.configModel?.batchBuyerLocationConfigures?.let {
                val index = it.indexOfFirst { buyerInfoLocationConfiguration -> buyerInfoLocationConfiguration.batchKeys == booking.batch_key }
                if (index >= 0) {
                    val batchBuyerLocationConfiguration = it.getOrNull(index)
                    batchBuyerLocationConfiguration?.dropDownValues?.forEachIndexed { otherIndex, value ->
                        if (batchBuyerLocationConfiguration?.dropDownValues?.indices?.contains(otherIndex) ?: false) {
                            // Null dropdown values are kept as empty strings, so item positions
                            // stay aligned with kwsp indices.
                            locationType.add(value ?: "")
                        }
                    }
                    if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.additional_field)) {
                        binding.buyerLocationTitle.visibility = View.VISIBLE
                        binding.buyerLocation.visibility = View.VISIBLE
                        // kwsp is used directly as an index into the dropdown values. A null model
                        // or null kwsp uses 99.
                        binding.buyerLocation.setText(locationType.toTypedArray()[model?.kwsp ?: 99])
                    } else {
                        binding.buyerLocationTitle.visibility = View.GONE
                        binding.buyerLocation.visibility = View.GONE
                    }
                }
            }

            // The edit-contact button is made visible on every bind, whatever the buyer kind.
            binding.contactDetail.visibility = View.VISIBLE
        }

        companion object {
            /**
             * Empty parts are skipped, so no doubled separators appear. Each appended part is
             * followed by ", ".
             */
            private fun appendWithComma(builder: StringBuilder, text: String) {
                if (!text.isEmpty()) {
                    builder.append(text).append(", ")
                }
            }
        }

        /**
         * Builds the primary address from the parts the form marks visible, in a fixed order. A
         * null address gives "".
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
                // The country is appended last with no separator after it. This needs configModel
                // to be present whenever the country field is visible.
                addressString.append(ApplicationState.instance.configModel!!.getCountry(primaryAddress.getCountry()))
            }
            return addressString.toString()
        }


    }

    private fun bindBuyer(holder: BuyerDetailsViewHolder, model: BKBuyerModel) {
        holder.onBind(booking, model, booking.property?.getFormProperties())
    }

    private fun bindPaymentInstrument(holder: BuyerPaymentViewHolder, instrument: BKInstrument) {
        holder.onBind(instrument, booking)
    }

    private fun bindDocuments(holder: BuyerDocumentsViewHolder, position: Int) {
        holder.onBind(summaryOfBuyerDetailList, position, booking, holder.itemView.context as? AppCompatActivity)
    }

    private fun createBuyerDetailsVH(parent: ViewGroup): BuyerDetailsViewHolder {
        val view = inflater.inflate(R.layout.fragment_booking_summary_buyer_details, parent, false)
        return BuyerDetailsViewHolder(view)
    }

    private fun createPaymentInstrumentVH(parent: ViewGroup): BuyerPaymentViewHolder {
        val view = inflater.inflate(R.layout.fragment_booking_summary_payment_details, parent, false)
        return BuyerPaymentViewHolder(view)
    }

    private fun createBuyerDocumentVH(parent: ViewGroup): BuyerDocumentsViewHolder {
        val view: View = inflater.inflate(R.layout.fragment_booking_summary_documents, parent, false)
        return BuyerDocumentsViewHolder(view)
    }


    /**
     * Renders one payment instrument. Field visibility depends on the instrument type, and every
     * field's visibility is set on each bind because holders are reused.
     */
    class BuyerPaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: FragmentBookingSummaryPaymentDetailsBinding = FragmentBookingSummaryPaymentDetailsBinding.bind(itemView)

        fun onBind(instrument: BKInstrument, booking: Booking) {
            // Id 0 marks a "no cheque" entry. Everything except the type is hidden and binding
            // stops here.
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

            // The account holder row is shown first as the default. The cash-in and cash branches
            // below hide it again.
            binding.accountHolderNameTitle.visibility = View.VISIBLE
            binding.accountHolderName.visibility = View.VISIBLE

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
                // Cards and GIRO show bank and number fields but no image.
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

            // GIRO falls in both the card visibility group above and the transaction-number label
            // group here.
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

            if (booking.isEoi) {
                binding.amountTitle.visibility = View.GONE
                binding.amount.visibility = View.GONE
            } else {
                binding.amountTitle.visibility = View.VISIBLE
                binding.amount.visibility = View.VISIBLE
            }

            // A null payee id and a payee id of 0 both mean there is no separate payee.
            if (instrument.nonBuyerPayeeId != null && instrument.nonBuyerPayeeId != 0) {
                binding.nonBuyerPayee.visibility = View.VISIBLE
                binding.nonBuyerPayeeTitle.visibility = View.VISIBLE
            } else {
                binding.nonBuyerPayee.visibility = View.GONE
                binding.nonBuyerPayeeTitle.visibility = View.GONE
            }

            binding.paymentBank.setText(instrument.getBankName()?.let { ExtensionMethods.emptyDefault(it, itemView.context.resources.getString(R.string.info_not_available)) })
            binding.paymentType.setText(BKInstrument.InstrumentType.getInstrumentById(instrument.type)?.name)
            binding.chequeNo.setText(instrument.getInstrumentNo()?.let { ExtensionMethods.emptyDefault(it, itemView.context.resources.getString(R.string.info_not_available)) })
            binding.accountHolderName.setText(instrument.getAccountHolderName()?.let { ExtensionMethods.emptyDefault(it, itemView.context.resources.getString(R.string.info_not_available)) })
            binding.amount.setText(ExtensionMethods.emptyDefault(instrument.getAmount()?.toString() ?: "", itemView.context.resources.getString(R.string.info_not_available)))
            // A missing payee id is looked up as -1.
            binding.nonBuyerPayee.setText(booking.getNonBuyerPayee(instrument.getNonBuyerPayeeId() ?: -1)?.toString() ?: "")
            // The image is fetched through a secure link only when a file exists. Otherwise it is
            // cleared, so a recycled holder does not keep a previous instrument's picture.
            instrument.getFile_uri()?.let {
                RetrofitManager.getInstance()!!.getSecureLinkForDoc(9, instrument.getId(), object : ICallback<BKSecureDocumentModel?> {
                    override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKSecureDocumentModel?>?>?) {
                        // The response can arrive after the view is detached, so the context is
                        // checked before Glide uses it. A null response loads an empty url.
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


    /**
     * Renders one uploaded document with either its thumbnail or a PDF placeholder, and labels it
     * with its owner's name.
     */
    class BuyerDocumentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: FragmentBookingSummaryDocumentsBinding = FragmentBookingSummaryDocumentsBinding.bind(itemView)

        fun onBind(summaryOfBuyerDetailList: ArrayList<Any>, position: Int, booking: Booking, mainActivity: AppCompatActivity?) {

            // The item at this position must be a BuyerDocument, and getId must not be null.
            val document: BuyerDocument = summaryOfBuyerDetailList.get(position) as (BuyerDocument)

            RetrofitManager.getInstance()!!.getSecureLinkForDoc(1, document.getId()!!, object : ICallback<BKSecureDocumentModel?> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKSecureDocumentModel?>?>?) {
                    if (itemView.context != null && ExtensionMethods.isValidGlideContext(itemView.context)) {
                        val url: String? = response?.body()?.data?.url

                        // Extensions are matched ignoring case. Anything other than jpg, jpeg, png
                        // or webp is treated as a PDF-style download.
                        if (document?.getFileUri()?.endsWith(".jpg", true) == true ||
                                document?.getFileUri()?.endsWith(".jpeg", true) == true ||
                                document?.getFileUri()?.endsWith(".png", true) == true ||
                                document?.getFileUri()?.endsWith(".webp", true) == true) {
                            ImageLoader.loadImageWithPredefineUrl(itemView.context, url, binding.documentImage, true)
                            binding.viewDoc.visibility = View.INVISIBLE
                            // The click listener is cleared for images so a reused holder does not
                            // keep a previous document's download action.
                            itemView.setOnClickListener(null)
                        } else {
                            binding.viewDoc.visibility = View.VISIBLE
                            binding.documentImage.setImageResource(R.drawable.uploaded_pdf_thumb)
                            itemView.setOnClickListener {
                                Util.DownloadAndShowPDFDocInApp(url, mainActivity)
                            }
                        }
                    }
                }
            })

            // The owner is found by scanning the whole list for buyers whose id equals the
            // document's buyer id. If several match, the last one wins, and with no match the name
            // keeps its earlier text.
            summaryOfBuyerDetailList.forEach {
                if (it is BKBuyerModel) {
                    if (it.getId() == document.getUserBuyerId()) {
                        binding.buyerName.setText(it.toString())
                    }
                }
            }


            binding.documentName.setText(Util.documentNameByDocumentKind(document.getDocumentKind(), document.getName()
                    ?: "", booking.property))
        }

    }

}
