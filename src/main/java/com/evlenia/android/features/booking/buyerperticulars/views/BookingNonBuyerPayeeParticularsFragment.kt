/*
 * Collects and saves the particulars of either a witness or a non-buyer payee on a booking, chosen
 * by a boolean argument read in onCreate. onViewCreated binds the form views, looks up any
 * existing person and company records in the shared booking, and fills the particulars, address,
 * mailing address, company and question sections from them. Saving is a chain of callbacks: the
 * validated person record is added or updated first, then, for the corporate type only, a company
 * record that points back to that person, then the question answers, and finally the activity
 * finishes with a result code. mBuyerId and mCorporateBuyerId decide at each save whether the
 * server is asked to add or to update, and they are replaced by the ids the server returns.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.BKQuestionAnswerData
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Constants
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

import java.util.ArrayList

class BookingNonBuyerPayeeParticularsFragment : BookingBaseFragment(), AdapterView.OnItemSelectedListener,
        SwitchYesNoView.OnCheckedChangeListener {

    /**
     * The existing person record being edited, or null for a new entry; addBuyerCallBack replaces
     * it with the record the server returns.
     */
    private var currentBuyer: BKBuyerModel? = null
    /**
     * The existing company record, or null; when it is non-null the screen opens in the corporate
     * layout and the spinner is locked.
     */
    private var companyBuyer: BKBuyerModel? = null
    /**
     * Entries of booking.buyers other than currentBuyer, passed to each form view's loadFromData.
     */
    private var otherBuyers = mutableListOf<BKBuyerModel>()
    private var buyerType = BKBuyerModel.BuyerType.INDIVIDUAL
    /**
     * Stays 0 for a new entry, and the request params then send a computed "order" (list size + 1)
     * instead of this value. When both records exist, the company record's order is the one kept.
     */
    private var currentBuyerOrder: Int = 0

    /**
     * 0 means the person record is not saved yet, so proceedToNextStep calls addBuyer; any other
     * value makes it call updateBuyer with this id.
     */
    private var mBuyerId: Int = 0
    /**
     * Same rule as mBuyerId, but for the company record saved in the corporate path.
     */
    private var mCorporateBuyerId: Int = 0
    /**
     * Read from the "EXTRA_ASSET" argument. True selects the witness lists, titles, required
     * fields and result code; false selects the non-buyer payee ones.
     */
    private var isWitness = false

    // UI
    private var llContent: LinearLayout? = null
    private var cbAccept: CheckBox? = null

    private var buyerParticularsSectionTitle: TextView? = null
    private var buyerParticularsView: BuyerParticularsBasicView? = null

    private var buyerTypeTitle: TextView? = null
    private var buyerTypeSpinner: Spinner? = null

    private var buyerAddressSectionTitleTV: TextView? = null
    private var buyerAddressView: BuyerAddressView? = null

    // Mailing Address
    private var buyerMailingAddressSwitchTitle: TextView? = null
    private var mailingAddressSessionTitle: TextView? = null
    private var buyerMailingAddressSameAsAddressSwitch: SwitchYesNoView? = null
    private var buyerMailingAddressView: BuyerAddressView? = null

    // Company
    private var companyParticularsContainerView: LinearLayout? = null
    private var companyParticularsView: CompanyParticularsView? = null

    // Details
    private var otherDetailsContainerView: LinearLayout? = null
    private var otherDetailsView: OtherDetailsView? = null

    /**
     * Each argument is read only if its key is present, so a missing id stays 0 and is treated as
     * a new record.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("current_buyer_id")) {
                mBuyerId = bundle.getInt("current_buyer_id")
            }
            if (bundle.containsKey("cooperate_buyer_id")) {
                mCorporateBuyerId = bundle.getInt("cooperate_buyer_id")
            }
            if (bundle.containsKey("EXTRA_ASSET")) {
                isWitness = bundle.getBoolean("EXTRA_ASSET", false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_booking_non_buyer_payee_particulars,
                container, false)
        return mFragmentView
    }

    /**
     * The order of steps matters here. Views are bound first. Records are looked up next so that
     * buyerType is set before the form views are configured. Data is loaded last so that it fills
     * views that already have the right type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()

        // The record is looked up in the witness list or the non-buyer payee list, depending on
        // isWitness. With an id of 0 it is expected to be null, which makes the screen a new
        // entry.
        currentBuyer = if (isWitness) {
            booking?.getWitness(mBuyerId)
        } else {
            booking?.getNonBuyerPayee(mBuyerId)
        }

        // mCorporateBuyerId is looked up in the same list as mBuyerId. A non-null companyBuyer is
        // what switches the screen to the corporate layout below.
        companyBuyer = if (isWitness) {
            booking?.getWitness(mCorporateBuyerId)
        } else {
            booking?.getNonBuyerPayee(mCorporateBuyerId)
        }

        // otherBuyers is built by adding to the field and never clearing it, so this runs once for
        // each view creation.
        booking?.buyers?.apply {
            val imutableList = this.toMutableList()
            imutableList.apply {
                this.forEach {
                    if (it != currentBuyer) {
                        otherBuyers.add(it)
                    }
                }
            }
        }

        // Default Buyer Type is Individual. Only toggle if a company buyer is present
        if (companyBuyer != null) {
            // Index 0 is individual and index 1 is corporate, matching the positions handled in
            // onItemSelected.
            buyerTypeSpinner?.setSelection(1)
        } else {
            buyerTypeSpinner?.setSelection(0)
        }

        // The type can be chosen only for a brand-new non-buyer payee. Existing records and all
        // witnesses keep the type set above.
        buyerTypeSpinner?.setEnabled(currentBuyer == null && companyBuyer == null && !isWitness)

        // buyerType is set here directly so the update calls below use the right type. They do not
        // wait on the spinner listener.
        buyerType = if (companyBuyer != null) {
            BKBuyerModel.BuyerType.CORPORATE
        } else {
            BKBuyerModel.BuyerType.INDIVIDUAL
        }

        // onIdentityTypeChange is a property initialised when the fragment is constructed, so it
        // is already set here even though it is declared further down.
        buyerParticularsView?.updateBooking(booking, onIdentityTypeChange)


        buyerParticularsView?.update(buyerType,
                false,
                !isWitness,
                isWitness,
                false
        )

        buyerAddressView?.update(buyerType,
                booking,
                !isWitness,
                isWitness
        )

        buyerMailingAddressView?.update(buyerType,
                booking,
                !isWitness,
                isWitness
        )

        // The company view marks its required fields from the same witness or non-buyer-payee
        // field set that the address check below uses.
        companyParticularsView?.updateRequiredFieldsWithAsterisk(if (isWitness) {
            booking?.property?.ppFormRequiredFieldsForWitness
        } else {
            booking?.property?.ppFormRequiredFieldsForNonBuyerPayee
        }, booking?.property)

        // For an existing person, the mailing switch is turned off and the mailing view is filled
        // only when a separate mailing address is stored. Otherwise the switch stays on, meaning
        // the mailing address is the same as the primary one.
        if (currentBuyer != null) {
            currentBuyerOrder = currentBuyer!!.order
            buyerParticularsView?.loadFromData(currentBuyer!!, otherBuyers)
            buyerAddressView?.loadFromData(currentBuyer!!, otherBuyers, false)
            // The switch is set before loading, so the mailing view is shown or hidden before it
            // receives data.
            if (currentBuyer?.mailingAddressInfo != null) {
                buyerMailingAddressSameAsAddressSwitch?.setChecked(false)
                buyerMailingAddressView?.loadFromData(currentBuyer!!, otherBuyers, true)
            } else {
                buyerMailingAddressSameAsAddressSwitch?.setChecked(true)
            }

        }

        // This runs after the person block, so when both records exist currentBuyerOrder ends up
        // holding the company's order.
        if (companyBuyer != null) {
            currentBuyerOrder = companyBuyer!!.order
            companyParticularsView?.loadFromData(companyBuyer!!)
        }

        // For a new entry with other buyers present, a blank model is loaded into all three views
        // together with the other buyers. This also runs when only companyBuyer exists.
        if (currentBuyer == null && otherBuyers.size > 0) {
            val cb = BKBuyerModel()
            buyerParticularsView?.loadFromData(cb, otherBuyers)
            buyerAddressView?.loadFromData(cb, otherBuyers, false)
            buyerMailingAddressView?.loadFromData(cb, otherBuyers, true)
        }

        // When nothing exists at all, only the particulars view gets a blank model; the address
        // views keep their initial state.
        if (currentBuyer == null && companyBuyer == null && otherBuyers.size == 0) {
            val cb = BKBuyerModel()
            buyerParticularsView?.loadFromData(cb, otherBuyers)
        }

        // Questions are filtered by the stored identity type, or by none for a new entry. Later
        // changes arrive through onIdentityTypeChange.
        loadQuestionsData(currentBuyer?.bkBuyerIndividualModel?.identityType?.getVal())

        if (booking?.isSale == true) {
        }

        // getText keeps any styling in the mandatory-title resources, while the section titles use
        // plain strings.
        if (isWitness) {
            buyerParticularsSectionTitle?.text = getString(R.string.witness_particulars)
            buyerTypeTitle?.text = getText(R.string.type_of_witness_mandatory)
        } else {
            buyerParticularsSectionTitle?.text = getString(R.string.non_buyer_payee_particulars)
            buyerTypeTitle?.text = getText(R.string.type_of_non_buyer_payee_mandatory)
        }

        // Hide the address section if the booking can't show it for these required fields
        booking?.apply {
            val fields = if (isWitness) {
                booking?.property?.ppFormRequiredFieldsForWitness
            } else {
                booking?.property?.ppFormRequiredFieldsForNonBuyerPayee
            }
            if (!canShowAddressSection(fields)) {
                buyerAddressSectionTitleTV?.setVisibility(View.GONE)
                buyerAddressView?.setVisibility(View.GONE)
                buyerMailingAddressSwitchTitle?.setVisibility(View.GONE)
                mailingAddressSessionTitle?.setVisibility(View.GONE)
                buyerMailingAddressSameAsAddressSwitch?.setVisibility(View.GONE)
                buyerMailingAddressView?.setVisibility(View.GONE)
            }
        }
        // The declaration checkbox is always made visible, and validateBuyerFields refuses to save
        // until it is ticked.
        cbAccept?.setVisibility(View.VISIBLE)
    }

    /**
     * Handed to the particulars view so that a change of identity type rebuilds the question
     * section for that type.
     */
    private val onIdentityTypeChange: (identityType: String) -> Unit = {
        loadQuestionsData(it)
    }

    /**
     * The question section is shown only when the property has questions and the entity is not a
     * witness. In every other case the section is hidden.
     */
    private fun loadQuestionsData(identityType: String? = null) {

        val questions = booking?.property?.propertyQuestions

        if (questions != null && !isWitness) {
            otherDetailsContainerView?.setVisibility(View.VISIBLE)
            // 10 is sent for an EOI booking and 20 otherwise. The default of 20 stays if booking
            // is null.
            var booking_type = 20
            booking?.apply {
                booking_type = if (isEoi) {
                    10
                } else {
                    20
                }
            }
            // Corporate answers are tied to the company id and are not filtered by identity type.
            // Individual answers use the person id and the current identity type.
            if (buyerType == BKBuyerModel.BuyerType.CORPORATE) {
                otherDetailsView?.setViews(booking?.property, // property
                        mCorporateBuyerId, // buyer id
                        Constants.QUESTION_ENTITY_TYPE_NON_BUYER_PAYEE, // non buyer type
                        allowedGroups(),
                        booking_type,
                        null,
                        null,
                        null,
                        booking,
                )
            } else {
                otherDetailsView?.setViews(booking?.property, // property
                        mBuyerId, // buyer id
                        Constants.QUESTION_ENTITY_TYPE_NON_BUYER_PAYEE, // non buyer type
                        allowedGroups(),
                        booking_type,
                        null,
                        null,
                        identityType,
                        booking,
                )
            }
        } else {
            otherDetailsContainerView?.setVisibility(View.GONE)
        }
    }

    /**
     * The list always starts with a null entry. The rest depends on the type: corporate gives
     * [null, COMPANY, INDIVIDUAL_COMPANY], and individual gives [null, INDIVIDUAL,
     * INDIVIDUAL_COMPANY, INDIVIDUAL_SIGNATORY].
     */
    private fun allowedGroups(): ArrayList<Int?> {
        val list = arrayListOf<Int?>()
        list.add(null)
        if (buyerType == BKBuyerModel.BuyerType.CORPORATE) {
            list.add(Constants.QUESTION_GROUP_COMPANY)
            list.add(Constants.QUESTION_GROUP_INDIVIDUAL_COMPANY)
        } else {
            list.add(Constants.QUESTION_GROUP_INDIVIDUAL)
            list.add(Constants.QUESTION_GROUP_INDIVIDUAL_COMPANY)
            list.add(Constants.QUESTION_GROUP_INDIVIDUAL_SIGNATORY)
        }
        return list
    }

    /**
     * This must run after onCreateView has returned the layout, because requireView throws when no
     * view exists yet.
     */
    private fun bindViews() {
        llContent = requireView().findViewById(R.id.llContent)

        buyerParticularsSectionTitle = requireView().findViewById(R.id.buyerParticularsSectionTitle)
        buyerParticularsView = requireView().findViewById(R.id.buyerParticularsView)

        buyerTypeSpinner = requireView().findViewById(R.id.buyerTypeSp)
        buyerTypeTitle = requireView().findViewById(R.id.buyerTypeTitle)

        buyerAddressSectionTitleTV = requireView().findViewById(R.id.addressSessionTitle)
        buyerAddressView = requireView().findViewById(R.id.buyerAddressView)

        // Mailing
        buyerMailingAddressSwitchTitle = requireView().findViewById(R.id.buyerMailingAddressSwitchTitle)
        mailingAddressSessionTitle = requireView().findViewById(R.id.mailingAddressSessionTitle)
        buyerMailingAddressView = requireView().findViewById(R.id.buyerMailingAddressView)
        buyerMailingAddressSameAsAddressSwitch = requireView().findViewById(R.id.buyerMailingAddressSwitch)

        // Company
        companyParticularsContainerView = requireView().findViewById(R.id.companyDetailsContainerView)
        companyParticularsView = requireView().findViewById(R.id.companyDetailsView)

        // Additional Requirement
        otherDetailsContainerView = requireView().findViewById(R.id.otherDetailsContainerView)
        otherDetailsView = requireView().findViewById(R.id.otherDetailsView)

        cbAccept = requireView().findViewById(R.id.cbAccept)

        // The fragment itself handles both the spinner selection and the mailing switch; see
        // onItemSelected and onCheckedChanged.
        buyerTypeSpinner?.onItemSelectedListener = this
        buyerMailingAddressSameAsAddressSwitch!!.setOnCheckedChanged(this)
        // mAbortButton and mSaveDraftButton belong to the base fragment. Here the abort button
        // becomes a plain Cancel that closes the activity without setting a result, and drafts are
        // hidden.
        mAbortButton!!.setText(R.string.cancel)
        mSaveDraftButton?.visibility = View.GONE
        mAbortButton?.setOnClickListener {
            activity?.let {
                it.finish()
            }
        }
        // The switch starts on, meaning the mailing address is the same as the primary one;
        // onViewCreated turns it off for a record that has its own mailing address.
        buyerMailingAddressSameAsAddressSwitch!!.setChecked(true)
    }

    /**
     * Switching the type reconfigures the particulars view with the same flags used in
     * onViewCreated, retitles the address section, shows or hides the company block, and rebuilds
     * the questions, because allowedGroups and the answer id both depend on buyerType.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        when (parent?.id) {
            R.id.buyerTypeSp -> {
                when (position) {
                    0 -> {
                        buyerType = BKBuyerModel.BuyerType.INDIVIDUAL
                        buyerParticularsView!!.update(
                                buyerType,
                                false,
                                !isWitness,
                                isWitness,
                                false
                        )
                        buyerAddressSectionTitleTV!!.setText(R.string.buyer_particulars_address)
                        companyParticularsContainerView!!.setVisibility(View.GONE)
                        loadQuestionsData(currentBuyer?.bkBuyerIndividualModel?.identityType?.getVal())
                    }

                    // Only the corporate branch changes the mailing switch title; the individual
                    // branch leaves it as it is.
                    1 -> {
                        buyerType = BKBuyerModel.BuyerType.CORPORATE
                        buyerParticularsView!!.update(
                                buyerType,
                                false,
                                !isWitness,
                                isWitness,
                                false
                        )
                        buyerAddressSectionTitleTV!!.setText(R.string.buyer_particulars_company_registered_address)
                        buyerMailingAddressSwitchTitle?.setText(getString(R.string.mailing_address_is_same_as_the_company_registered_address))
                        companyParticularsContainerView!!.setVisibility(View.VISIBLE)
                        loadQuestionsData(currentBuyer?.bkBuyerIndividualModel?.identityType?.getVal())
                    }
                }
            }
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Checked means the mailing address equals the primary address, so the separate mailing view
     * is hidden.
     */
    override fun onCheckedChanged(view: SwitchYesNoView?, checked: Boolean) {
        when (view?.id) {
            R.id.buyerMailingAddressSwitch -> {
                buyerMailingAddressView!!.setVisibility(if (checked) View.GONE else View.VISIBLE)
            }
        }
    }

    /**
     * Reports BUYER_PARTICULARS to the base fragment as this screen's step in the booking flow.
     */
    override fun currentRoute(): Booking.Route {
        return Booking.Route.BUYER_PARTICULARS;
    }

    /**
     * Hook called by the base fragment to start the save chain.
     */
    override fun proceedNext() {
        proceedToNextStep()
    }

    /**
     * A null params map means validation failed and a toast was already shown, so no request is
     * sent and no progress dialog is opened.
     */
    private fun proceedToNextStep() {
        var buyerParams: MutableMap<String, String>? = getBuyerParameterHashMap()
        if (buyerParams == null) return

        ProgressDialogUtil.show(context)
        // Both calls use addBuyerCallBack, which continues the chain with the company save or the
        // question answers.
        if (this.mBuyerId != 0) {
            RetrofitManager.getInstance()!!.updateBuyer(this.mBuyerId, buyerParams, addBuyerCallBack)
        } else {
            RetrofitManager.getInstance()!!.addBuyer(buyerParams, addBuyerCallBack)
        }
    }

    /**
     * Validates first, then merges the maps from the particulars, address and mailing views in
     * that order. Later putAll calls and the fixed keys set below overwrite any earlier key with
     * the same name.
     */
    private fun getBuyerParameterHashMap(): MutableMap<String, String>? {

        val isSuccess = validateBuyerFields()

        if (!isSuccess) return null

        // In the corporate path this is still the person's map; the company's own fields go in a
        // separate request built by getCompanyParameterHashMap.
        val buyerParametersMap = this.buyerParticularsView!!.getParameterHashMap()

        val addressParametersMap = buyerAddressView!!.getParameterHashMap()
        buyerParametersMap.putAll(addressParametersMap)

        // With the switch on, the mailing fields come from the primary address view rather than
        // from the hidden mailing view.
        if (!this.buyerMailingAddressSameAsAddressSwitch!!.isChecked()) {
            val mailingAddressParametersMap = this.buyerMailingAddressView!!.getParameterHashMap()
            buyerParametersMap.putAll(mailingAddressParametersMap)
        } else {
            val mailingAddressParamsMap = buyerAddressView!!.getParameterHashMapForMailingAddressSameAsPrimary()
            buyerParametersMap.putAll(mailingAddressParamsMap)
        }

        // eoi_id and order are added only for a non-zero EOI id.
        if (booking?.eoiId != null && booking?.eoiId != 0) {
            buyerParametersMap["eoi_id"] = booking?.eoiId.toString()
            // Example: a new witness on a booking with 2 witnesses is sent as order "3". An
            // existing record resends its own order.
            if (currentBuyerOrder == 0) {
                val size = if (isWitness) booking?.witnesses?.size ?: 0 else booking?.nonBuyerPayees?.size
                        ?: 0
                buyerParametersMap["order"] = (size + 1).toString()
            } else {
                buyerParametersMap["order"] = currentBuyerOrder.toString()
            }
        }

        // property_id falls back to "0" when the booking has no property id.
        buyerParametersMap["property_id"] = (booking?.propertyId ?: 0).toString()
        buyerParametersMap["custom_validation_type"] = if (this.isWitness) "witness" else "non_buyer_payee"
        buyerParametersMap["object_type"] = if (this.isWitness) "witness" else "non_buyer_payee"
        buyerParametersMap["include"] = "individual,company,primary_address,mailing_address,email_contact," +
                "phone1_contact,phone2_contact,documents"

        return buyerParametersMap
    }

    /**
     * Builds the company record request and runs the full validation a second time. The person
     * record must already be saved, because mBuyerId is sent as the company officer link.
     */
    private fun getCompanyParameterHashMap(): MutableMap<String, String>? {

        val isSuccess = validateBuyerFields()

        if (!isSuccess) return null

        val companyParametersMap = this.companyParticularsView!!.parameterHashMap

        // At this point mBuyerId holds the id that addBuyerCallBack has just taken from the person
        // response.
        companyParametersMap["company_officer_buyer_id"] = this.mBuyerId.toString()
        // The officer designation is taken from the person's occupation, or an empty string when
        // it is missing.
        companyParametersMap["company_officer_designation"] = this.currentBuyer
                ?.bkBuyerIndividualModel
                ?.occupation ?: ""

        val addressParametersMap = buyerAddressView!!.getParameterHashMap()
        companyParametersMap.putAll(addressParametersMap)

        if (!this.buyerMailingAddressSameAsAddressSwitch!!.isChecked()) {
            val mailingAddressParametersMap = this.buyerMailingAddressView!!.getParameterHashMap()
            companyParametersMap.putAll(mailingAddressParametersMap)
        } else {
            val mailingAddressParamsMap = buyerAddressView!!.getParameterHashMapForMailingAddressSameAsPrimary()
            companyParametersMap.putAll(mailingAddressParamsMap)
        }

        if (booking?.eoiId != null && booking?.eoiId != 0) {
            companyParametersMap["eoi_id"] = booking?.eoiId.toString()
            if (currentBuyerOrder == 0) {
                val size = if (isWitness) booking?.witnesses?.size ?: 0 else booking?.nonBuyerPayees?.size
                        ?: 0
                companyParametersMap["order"] = (size + 1).toString()
            } else {
                companyParametersMap["order"] = currentBuyerOrder.toString()
            }
        }

        companyParametersMap["property_id"] = (booking?.propertyId ?: 0).toString()
        companyParametersMap["custom_validation_type"] = if (this.isWitness) "witness" else "non_buyer_payee"
        companyParametersMap["object_type"] = if (this.isWitness) "witness" else "non_buyer_payee"
        companyParametersMap["include"] = "individual,company,primary_address,mailing_address,email_contact," +
                "phone1_contact,phone2_contact,documents"

        return companyParametersMap
    }

    /**
     * Sections are checked in screen order: company or particulars by type, then address, then
     * mailing (only if separate), then questions, then the declaration checkbox. The first map
     * with an "error" entry shows it as a toast and stops the check; a null or empty map counts as
     * valid.
     */
    private fun validateBuyerFields(): Boolean {

        // In the corporate case only the company view is validated here, not the particulars view.
        if (buyerType == BKBuyerModel.BuyerType.CORPORATE) {
            val validateCompanyParticularsViewField = companyParticularsView!!.validateFields()
            if (validateCompanyParticularsViewField != null && validateCompanyParticularsViewField.isNotEmpty()) {
                val error = validateCompanyParticularsViewField["error"]
                if (error != null) {
                    Util.showToast(error)
                    return false
                }
            }
        } else {
            val validateBuyerParticularsViewField = buyerParticularsView!!.validateFields()
            if (validateBuyerParticularsViewField != null && validateBuyerParticularsViewField.isNotEmpty()) {
                val error = validateBuyerParticularsViewField["error"] as String?
                if (error != null) {
                    Util.showToast(error)
                    return false
                }
            }
        }

        // The address view is checked even when the address section was hidden in onViewCreated.
        val validateBuyerAddressViewField = buyerAddressView!!.validateFields()
        if (validateBuyerAddressViewField != null && validateBuyerAddressViewField.isNotEmpty()) {
            val error = validateBuyerAddressViewField["error"]
            if (error != null) {
                Util.showToast(error)
                return false
            }
        }

        // A mailing address that is the same as the primary one is not validated separately.
        if (!buyerMailingAddressSameAsAddressSwitch!!.isChecked()) {
            val validateBuyerMailingAddressViewField = buyerMailingAddressView!!.validateFields()
            if (validateBuyerMailingAddressViewField != null && validateBuyerMailingAddressViewField.isNotEmpty()) {
                val error = validateBuyerMailingAddressViewField["error"]
                if (error != null) {
                    Util.showToast(error)
                    return false
                }
            }
        }

        // The question view is validated even when its container is hidden, as it is for
        // witnesses.
        val validateEOIQuestionField = otherDetailsView!!.validateFields()
        if (validateEOIQuestionField != null && validateEOIQuestionField.isNotEmpty()) {
            val error = validateEOIQuestionField.get("error")
            if (error != null) {
                Util.showToast(error)
                return false
            }
        }

        // The check fails when the checkbox is not ticked, and no field error was found before it.
        if (!cbAccept!!.isChecked) {
            Util.showToast(getString(R.string.please_read_and_accept_the_buyer_declaration_before_proceeding))
            return false
        }

        return true
    }

    /**
     * This runs after the company record is saved. Its id is kept in mCorporateBuyerId, so a later
     * save updates that record instead of adding a new one.
     */
    private val addCompanyCallBack = object : ICallback<BKBuyerData?> {
        // On failure, no dialog is shown when the fragment is no longer attached to a context.
        override fun onComplete(error: Error?, response: retrofit2.Response<BasicResponseModel<BKBuyerData?>?>?) {
            ProgressDialogUtil.hide()
            if (response != null && response.isSuccessful && response.body() != null) {
                companyBuyer = response.body()!!.data!!.buyer
                mCorporateBuyerId = companyBuyer!!.id

                didUpdateBuyer(currentBuyer, companyBuyer)
            } else {
                val ctx = context ?: return
                DialogUtils.showDialog(ctx, ctx.getString(R.string.error), ctx.getString(R.string.add_company_buyer_failed), { dialog, _ ->
                    dialog.dismiss()
                })
            }
        }
    }

    /**
     * Handles the person save. On success it either starts the company save or goes straight to
     * the question answers.
     */
    private val addBuyerCallBack = object : ICallback<BKBuyerData?> {
        override fun onComplete(error: Error?, response: retrofit2.Response<BasicResponseModel<BKBuyerData?>?>?) {
            ProgressDialogUtil.hide()
            if (response != null && response.isSuccessful && response.body() != null) {
                // The server copy replaces the local one, so a later retry updates this record
                // instead of adding another.
                currentBuyer = response.body()!!.data!!.buyer
                mBuyerId = currentBuyer!!.id

                // The progress dialog was just hidden and is shown again for the second request.
                if (buyerType == BKBuyerModel.BuyerType.CORPORATE) {
                    // call add company api here
                    val companyParams: MutableMap<String, String>? = getCompanyParameterHashMap()
                    // If validation now fails, the chain stops after the person record was saved;
                    // because mBuyerId is already set, the next attempt updates that record.
                    if (companyParams == null || companyParams.isEmpty()) return
                    ProgressDialogUtil.show(context)
                    if (mCorporateBuyerId != 0) {
                        RetrofitManager.getInstance()!!.updateBuyer(mCorporateBuyerId, companyParams, addCompanyCallBack)
                    } else {
                        RetrofitManager.getInstance()!!.addBuyer(companyParams, addCompanyCallBack)
                    }
                } else {
                    // For the individual type there is no company step, and the chain goes
                    // straight to saving the question answers.
                    didUpdateBuyer(currentBuyer, null)
                }
            } else {
                val ctx = context ?: return
                DialogUtils.showDialog(ctx, ctx.getString(R.string.error), ctx.getString(R.string.add_update_buyer_failed), { dialog, _ ->
                    dialog.dismiss()
                })
            }
        }
    }

    /**
     * Writes the saved person into the booking's local witness or non-buyer payee list, then posts
     * the question answers.
     */
    private fun didUpdateBuyer(buyer: BKBuyerModel?, company: BKBuyerModel?) {
        // A null buyer skips the local update, but the answers are still posted.
        if (!isWitness) {
            buyer?.let {
                booking?.updateNonBuyerPayeeProfile(buyer)
            }
        } else {
            buyer?.let {
                booking?.updateWitnessProfile(buyer)
            }
        }

        ProgressDialogUtil.show(context)
        // booking is assumed non-null here. Answers are stored under the company id when there is
        // a company, otherwise under the person id, and under mBuyerId if neither is known.
        RetrofitManager.getInstance()!!.updateEoiQuestionsAnswers(booking!!.eoiId,
                if (company != null) company.id else if (buyer != null) buyer.id else mBuyerId,
                otherDetailsView?.getQuestionAnswerJson(),
                object : ICallback<BKQuestionAnswerData?> {
                    override fun onComplete(error: Error?, response: retrofit2.Response<BasicResponseModel<BKQuestionAnswerData?>?>?) {
                        ProgressDialogUtil.hide()
                        if (response != null && response.isSuccessful && response.body() != null) {
                            didUpdateQuestionAnswers(response.body()!!.data)
                        } else {
                            val ctx = context ?: return
                            DialogUtils.showDialog(ctx, ctx.getString(R.string.error), ctx.getString(R.string.add_eoi_question_failed), { dialog, _ ->
                                dialog.dismiss()
                            })
                        }
                    }
                })
    }

    /**
     * Stores the returned answers in the booking under the same id that the answers were saved
     * under, then ends the screen.
     */
    private fun didUpdateQuestionAnswers(data: BKQuestionAnswerData?) {
        booking?.updateEOIQuestions(if (buyerType == BKBuyerModel.BuyerType.CORPORATE) {
            mCorporateBuyerId
        } else {
            mBuyerId
        }, data?.questionAnswer)
        // Exit current agenda
        proceedToBack()
    }

    /**
     * The result code tells the caller whether a witness or a non-buyer payee was added; the
     * Intent carries no extras.
     */
    private fun proceedToBack() {
        val i = Intent()
        requireActivity().setResult(if (isWitness) Constants.RESULT_CODE_WITNESS_ADDED else Constants.RESULT_CODE_NON_BUYER_PAYEE_ADDED, i)
        requireActivity().finish()
    }

    /**
     * Closes the activity without setting a result, the same way the Cancel button does.
     */
    override fun abort() {
        requireActivity()!!.finish()
    }

}
