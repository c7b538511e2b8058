/*
 * Lays out a booking summary as one RecyclerView list of mixed items. getItemViewType maps each
 * item's exact class to a section id, onCreateViewHolder inflates the matching layout through the
 * create helpers, and onBindViewHolder casts the holder and the item back before handing them to
 * the bind helpers. Buyers are rendered by the nested BuyerDetailsViewHolder, while payment and
 * document rows use holders from BookingSummaryAdapter. The booking given to the constructor is
 * shared by every bind and supplies the property country, form field visibility and batch key.
 */
package com.evlenia.android.features.booking_eoi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.FragmentBookingSummaryBuyerDetailsBinding
import com.evlenia.android.databinding.ItemSummaryOfTrusteesBinding
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking_eoi.BookingSummaryAdapter.BuyerDetailsViewHolder.Companion.appendWithComma
import com.evlenia.android.features.booking_eoi.BookingSummaryAdapter.BuyerDocumentsViewHolder
import com.evlenia.android.features.booking_eoi.BookingSummaryAdapter.BuyerPaymentViewHolder
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import java.util.ArrayList
import java.util.Objects

/**
 * Shows a booking summary as one list that mixes buyers, payment instruments and documents,
 * choosing each row's layout from the runtime class of its item.
 */
class BookingBuyerSummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both are assigned in onCreateViewHolder before any create helper runs, so the helpers can
     * rely on them.
     */
    private lateinit var parent: ViewGroup
    private lateinit var inflater: LayoutInflater

    /**
     * Read on every bind rather than captured per row, so changes to this booking's property or
     * batch key show on the next rebind.
     */
    private val booking: Booking

    /**
     * View type ids. They only need to be distinct from each other, because onCreateViewHolder and
     * onBindViewHolder switch on the same values.
     */
    private val SECTION_BUYER_DETAILS_LIST = 1
    private val SECTION_BUYER_PAYMENT_INFO = 2
    private val SECTION_BUYER_DOCUMENTS = 3

    /**
     * Holds buyers, instruments and documents side by side; the element class alone decides each
     * row's section.
     */
    private var summaryOfBuyerDetailList: ArrayList<Any> = ArrayList<Any>()

    /**
     * Only stores the booking; the list stays empty and getItemCount returns 0 until setData is
     * called.
     */
    constructor(booking: Booking) {
        this.booking = booking


    }

    /**
     * Matches on the exact class, so a subclass of one of these models does not match its parent's
     * entry. Any unmatched item, such as a subclass, falls through to the payment layout.
     */
    override fun getItemViewType(position: Int): Int {
        // For example, a list of [buyer, instrument, document] yields view types 1, 2 and 3 for
        // positions 0, 1 and 2.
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
        // Overwritten on each call, so parent always refers to the most recent container passed
        // in.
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
        // A single notifyDataSetChanged rebinds every row, whatever actually changed.
        summaryOfBuyerDetailList = famMember
        notifyDataSetChanged()
    }

    /**
     * Counts all mixed items, so positions index the same list that getItemViewType and
     * onBindViewHolder read.
     */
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
            // Holders are recycled, so trustee rows from an earlier buyer are cleared before any
            // new ones are added.
            binding.trusteesContainer.removeAllViews()
            model?.let {

                // The checks run in order, so a buyer reporting more than one kind is handled as
                // the first that matches: individual, then company, then trust.
                when {
                    it.isIndividual() -> {
                        val firstName: String? = it.getFirstName()
                        // A null first name shows "-", while an empty one is shown as empty text.
                        if ((firstName == null)) {
                            binding.buyerName.setText("-")
                        } else {
                            binding.buyerName.setText(firstName)
                        }
                    }
                    it.isCompany() -> {
                        // With a null company name the call is skipped and buyerName keeps its
                        // current text.
                        it.getCompanyName()?.let { binding.buyerName.setText(it) }
                    }
                    it.isTrust() -> {
                        // The trust hierarchy layout applies only to Malaysia, and only when the
                        // feature flag is on. Everywhere else the company name, or "-", stands in
                        // as the buyer name.
                        when (ConfigSingleton.getCountry()) {
                            Country.MY -> {
                                // Both the country check and the feature check go through
                                // ConfigSingleton, so they follow app configuration rather than
                                // this booking's property country.
                                if (ConfigSingleton.checkFeature(Feature.AGENCY_FEATURE_TRUSTEE_PROFILES_WITH_PROPER_HIERARCHY)) {
                                    // In the hierarchy layout the first name fills buyerName. The
                                    // trust name, the company name and the trust company's name
                                    // each go to their own field.
                                    it.getFirstName().let { first_name -> Util.setIfNotNull(binding.buyerName, first_name ?: "-") }
                                    // Each of these optional parts is filled only when present; a
                                    // missing trust info, company name or trust company leaves its
                                    // field unchanged.
                                    it.getCompany().trustInfo?.let { trustInfo -> Util.setIfNotNull(binding.buyerTrustName, trustInfo.name) }
                                    it.getCompanyName()?.let { comp_name -> Util.setIfNotNull(binding.buyerTrustNameOfEstate, comp_name) }
                                    it.getTrust().company?.let { company -> Util.setIfNotNull(binding.buyerTrustCompanyName, company.getCompanyName()) }
                                    // The address is read from it.trust. An address with no lines
                                    // adds nothing except its leading separator when it is not the
                                    // first.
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
                                                // For example, one address with lines "A" and "B",
                                                // city "C", district "D", postcode "P" and a state
                                                // resolving to "S" gives "A, C, D, P, S, B, C, D, P,
                                                // S".
                                                addressBuilder.append(element.addr_lines?.getOrNull(index)).append(", ")
                                                addressBuilder.append(element.city).append(", ")
                                                addressBuilder.append(element.district).append(", ")
                                                addressBuilder.append(element.postal_code).append(", ")
                                                // The state id is always resolved against Malaysia's
                                                // states here, matching this branch's country.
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
                        // Reached for a buyer that is neither individual, company nor trust. The
                        // trust company's name is shown first, or "-" when the trust or its
                        // company is null.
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
                                // The trust company's name and the joined text of all its
                                // addresses are filled in only when the trust has a company.
                                it.trust?.company?.let { company ->
                                    val addressText = StringBuilder()
                                    // appendWithComma skips empty parts and leaves a trailing
                                    // separator. For example, lines "12 Jalan" and "" with city
                                    // "KL" give "12 Jalan, KL, ".
                                    company.addresses.forEach { address ->
                                        appendWithComma(addressText, address.addr_lines.getOrNull(0) ?: "")
                                        // Only the first two address lines are used; any further
                                        // lines are ignored.
                                        appendWithComma(addressText, address.addr_lines.getOrNull(1) ?: "")
                                        appendWithComma(addressText, address.unit_no ?: "")
                                        appendWithComma(addressText, address.city ?: "")
                                        appendWithComma(addressText, address.district ?: "")
                                        appendWithComma(addressText, address.state?.let {
                                            // The state id is resolved against the property's
                                            // country, not the country stored on the address.
                                            booking.property.getCountry().getStateById(it)?.name
                                        } ?: "")
                                        // The postcode is converted with toString, so whatever
                                        // type it holds is appended as text.
                                        appendWithComma(addressText, address.postal_code?.toString() ?: "")
                                        // The address's ISO code is turned into a country name
                                        // through Country; an unknown code adds nothing.
                                        appendWithComma(addressText, address.country?.let { Country.getCountryByIsoCode(it)?.name } ?: "")
                                    }
                                    Util.setIfNotNull(binding.buyerTrustCompanyName, company.getCompanyName() ?: "-")
                                    Util.setIfNotNull(binding.buyerTrustAddress, addressText.toString())
                                }
                                // Runs even when the trust has no company and adds one row per
                                // trustee in list order; a null trustee list adds no rows.
                                it.trustTrustees?.indices?.forEach { index ->
                                    val trustee = it.trustTrustees[index]
                                    // Each trustee gets its own inflated row. It is inflated with
                                    // itemView as the parent for layout params only and is
                                    // attached later by addView.
                                    val trusteeView = LayoutInflater.from(itemView.context).inflate(R.layout.item_summary_of_trustees, itemView as? ViewGroup, false)
                                    // Trustee labels count from 1, so index 0 shows "Trustee 1".
                                    val count = index + 1
                                    val trusteesContainer = binding.trusteesContainer
                                    // Bound to the freshly inflated trustee view, not to itemView,
                                    // so these fields belong to this trustee only; it shadows the
                                    // buyer binding inside the loop.
                                    val binding: ItemSummaryOfTrusteesBinding = ItemSummaryOfTrusteesBinding.bind(trusteeView)
                                    binding.countOfTrustee.setText("Trustee $count");
                                    Util.setIfNotNull(binding.trusteeName, trustee.getCompanyName()?.let { name -> name } ?: "-")
                                    // With no company model on the trustee, its company,
                                    // registration, phone and email fields stay as inflated.
                                    trustee.company?.let { companyModel ->
                                        Util.setIfNotNull(binding.trusteeCompanyName, companyModel.getCompanyName()?.let { companyName -> companyName } ?: "-")
                                        Util.setIfNotNull(binding.trusteeRegNo, companyModel.getCompanyRegNo()?.let { regNo -> regNo } ?: "-")
                                        // The office number is shown only when the company has
                                        // one; otherwise the field keeps its inflated text.
                                        companyModel.office_phone_no?.let {
                                            // A non-empty area code is wrapped as "(+code)". For
                                            // example, "60" and "123456" give "(+60)123456". An
                                            // empty or null area code leaves the number
                                            // unprefixed.
                                            if (it.areaCode?.isNotEmpty() == true) {
                                                // Unlike the buyer's own number below, the trustee
                                                // office code and number are not trimmed.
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
                                            // Set only when the mobile list exists; an empty list
                                            // gives an empty text.
                                            Util.setIfNotNull(binding.trusteeMobileNo, phoneNo)
                                        }
                                        Util.setIfNotNull(binding.trusteeEmail, companyModel.email ?: "-")
                                    }
                                    // Posted, so the margin change runs on a later main-thread
                                    // pass, after the addView below has run. Only the first
                                    // trustee sits flush; every later one gets a top margin.
                                    binding.root.post {
                                        // The cast relies on addView having given the row
                                        // margin-capable params, and setting them back requests a
                                        // new layout with the margin.
                                        val buyerContainerLp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                                        if (index != 0) {
                                            buyerContainerLp.setMargins(0, 15.toPx, 0, 0)
                                            binding.root
                                                    .setLayoutParams(buyerContainerLp)
                                        } else {
                                            // The first trustee's margin is set to zero
                                            // explicitly, so any margin carried by the trustee
                                            // layout is cleared.
                                            buyerContainerLp.setMargins(0, 0, 0, 0)
                                            binding.root.setLayoutParams(
                                                    buyerContainerLp
                                            )
                                        }
                                    }
                                    trusteesContainer.addView(trusteeView)
                                }
                            }
                        }
                    }
                }
                // These contact fields are filled for every buyer kind, after the kind-specific
                // name section.
                Util.setIfNotNull(binding.buyerRole, it.role?.let { role -> role?.name })
                Util.setIfNotNull(binding.email, it.getEmail())
                // With no phone object, mobileNo is left as it was.
                it.phone_no?.let {
                    // The area code is trimmed before the emptiness check, so a blank code counts
                    // as absent.
                    if (it.areaCode?.trim()?.isNotEmpty() == true) {
                        // For example, area code " 60 " and phone "1234 " give "(+60)1234".
                        Util.setIfNotNull(binding.mobileNo, ("(+" + it.areaCode?.trim() + ")" + it.phoneNo?.trim()))
                    } else {
                        // With no usable area code, only the trimmed phone number is shown, or
                        // empty text when it is null.
                        Util.setIfNotNull(binding.mobileNo, it.phoneNo?.trim() ?: "")
                    }
                }
                // The address block shows if either primary address line is visible on the form.
                // Otherwise both the address and its title are hidden.
                if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.buyer_primary_address_line1) || Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.buyer_primary_address_line2)) {
                    // The full primary address text comes from Util.primaryAddressBuilder. Both
                    // views are switched back to VISIBLE, so a recycled row that was hidden
                    // earlier shows again.
                    Util.setIfNotNull(binding.buyerAddress, (Util.primaryAddressBuilder(it)))
                    binding.buyerAddress.visibility = View.VISIBLE
                    binding.buyerAddressTitle.visibility = View.VISIBLE
                    // With no config model loaded, buyerCountry keeps its current text; the
                    // country name is looked up through the config rather than through Country.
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
                    // Hiding affects only the address and its title; the country, postcode and
                    // state fields are still filled below.
                    binding.buyerAddress.visibility = View.GONE
                    binding.buyerAddressTitle.visibility = View.GONE
                }
                // Postcode and state are filled whether or not the address block is visible.
                Util.setIfNotNull(binding.buyerZip, it.getPrimaryAddress()?.getPostCode())
                // States are compared against the primary address state. If several match, the
                // last one wins.
                ApplicationState.instance.configModel?.states?.forEach { state ->
                    if (it.getPrimaryAddress()?.getState() == state) {
                        // A matching state with no name shows empty text rather than keeping the
                        // old text.
                        binding.buyerState.setText(state.name ?: "")
                    }
                }
                Util.setIfNotNull(binding.spouseName, it.spouseInfo?.name)
                // The "(+code)" prefix is applied whenever a spouse phone number exists, even if
                // the area code is null.
                if (it.getSpouseInfoPhoneNo()?.trim()?.isNotEmpty() == true) {
                    Util.setIfNotNull(binding.contactNo, ("(+" + it.getSpouseInfoAreaCode()?.trim() + ")" + it.getSpouseInfoPhoneNo()?.trim()))
                } else {
                    // With a blank spouse phone, the raw area code is shown on its own. For
                    // example, code "60" and phone " " give "60", and both null give empty text.
                    Util.setIfNotNull(binding.contactNo, (it.getSpouseInfoAreaCode() ?: "") + (it.getSpouseInfoPhoneNo()?.trim() ?: ""))
                }
                // After the edit dialog completes, the row is rebound in place using the booking's
                // current form properties, so edits show without reloading the list.
                binding.contactDetail.setOnClickListener { _ ->
                    val bookingSummaryEditBuyerContactDetailDialog = BookingSummaryEditBuyerContactDetailDialog(itemView.getContext(), booking, it, object : IApiCallback {
                        // The success flag and data are not read; any completion triggers the
                        // rebind.
                        override fun onComplete(success: Boolean, data: Objects?) {

                            // The same model object is rebound, and the dialog writes the saved
                            // contacts into that object, so the rebind shows them. A null context
                            // skips the rebind.
                            itemView.getContext()?.let { _ ->
                                onBind(booking, it, booking.property?.getFormProperties())
                            }
                        }
                    })
                    // Each click builds a new dialog around the current model and booking.
                    bookingSummaryEditBuyerContactDetailDialog.show()
                }
            }
            // Local to this call and filled only from the matching batch configuration, so every
            // bind starts from an empty list.
            val locationType: MutableList<String> = mutableListOf()
            // Location options are looked up from the config entry whose batch keys equal this
            // booking's batch key. With no matching entry, the location row is left as inflated.
            locationType.clear()
            ApplicationState.instance.configModel?.batchBuyerLocationConfigures?.let {
                // Only the first configuration whose batch keys equal the booking's batch_key is
                // used; later matches are ignored.
                val index = it.indexOfFirst { buyerInfoLocationConfiguration -> buyerInfoLocationConfiguration.batchKeys == booking.batch_key }
                // indexOfFirst gives -1 when nothing matches, and this check turns that into a
                // skip.
                if (index >= 0) {
                    val batchBuyerLocationConfiguration = it.getOrNull(index)
                    batchBuyerLocationConfiguration?.dropDownValues?.forEachIndexed { otherIndex, value ->
                        if (batchBuyerLocationConfiguration?.dropDownValues?.indices?.contains(otherIndex) ?: false) {
                            // Null dropdown values are kept as empty strings, so item positions
                            // stay aligned with kwsp indices.
                            locationType.add(value ?: "")
                        }
                    }
                    // Field visibility is checked only after a batch match, so a visible
                    // additional_field on its own does not show the location row.
                    if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.additional_field)) {
                        binding.buyerLocationTitle.visibility = View.VISIBLE
                        binding.buyerLocation.visibility = View.VISIBLE
                        // kwsp is used directly as an index into the dropdown values. A null model,
                        // null kwsp or index outside the values shows an empty value.
                        binding.buyerLocation.setText(model?.kwsp?.let { kwsp -> locationType.getOrNull(kwsp) } ?: "")
                    } else {
                        binding.buyerLocationTitle.visibility = View.GONE
                        binding.buyerLocation.visibility = View.GONE
                    }
                }
            }

            // The edit-contact button is made visible on every bind, whatever the buyer kind.
            binding.contactDetail.visibility = View.VISIBLE
        }
    }

    /**
     * Passes the booking's form properties, which decide whether the address and location fields
     * show.
     */
    private fun bindBuyer(holder: BuyerDetailsViewHolder, model: BKBuyerModel) {
        holder.onBind(booking, model, booking.property?.getFormProperties())
    }

    /**
     * Payment rows read the instrument together with the shared booking.
     */
    private fun bindPaymentInstrument(holder: BuyerPaymentViewHolder, instrument: BKInstrument) {
        holder.onBind(instrument, booking)
    }

    /**
     * A context that is not an AppCompatActivity is passed as null.
     */
    private fun bindDocuments(holder: BuyerDocumentsViewHolder, position: Int) {
        holder.onBind(summaryOfBuyerDetailList, position, booking, holder.itemView.context as? AppCompatActivity)
    }

    /**
     * Relies on inflater having been set by onCreateViewHolder; attaching to parent is left to the
     * RecyclerView.
     */
    private fun createBuyerDetailsVH(parent: ViewGroup): BuyerDetailsViewHolder {
        val view = inflater.inflate(R.layout.fragment_booking_summary_buyer_details, parent, false)
        return BuyerDetailsViewHolder(view)
    }

    /**
     * Uses the same inflater as the buyer helper and serves both instruments and any unexpected
     * view type.
     */
    private fun createPaymentInstrumentVH(parent: ViewGroup): BuyerPaymentViewHolder {
        val view = inflater.inflate(R.layout.fragment_booking_summary_payment_details, parent, false)
        return BuyerPaymentViewHolder(view)
    }

    /**
     * Only inflates the documents layout; binding later needs the whole list and the position.
     */
    private fun createBuyerDocumentVH(parent: ViewGroup): BuyerDocumentsViewHolder {
        val view: View = inflater.inflate(R.layout.fragment_booking_summary_documents, parent, false)
        return BuyerDocumentsViewHolder(view)
    }

}
