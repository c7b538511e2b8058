/*
 * Collects and checks a buyer's particulars for a counter booking, then saves the buyer and
 * creates the booking record on the server. The form reads the selected property from the shared
 * CounterBookingManager and shows, hides or stars each field according to the property's
 * required-field rules. The rule set depends on whether the buyer is an individual or a company
 * officer. On confirmation the flow runs in strict order: save the individual buyer, then for a
 * corporate buyer save the company, then create the EOI record, then attach the selected units,
 * and finally navigate to discount selection. Every server step starts from the callback of the
 * step before it, and the progress dialog stays up across the chain until updateUnits or an error
 * hides it.
 */
package com.evlenia.android.features.booking.counterbooking.views

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.hbb20.CountryCodePicker
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.booking.buyerperticulars.views.CompanyParticularsView
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.models.config.IdentityTypeModel
import com.evlenia.android.features.common.models.config.SalutationModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseDialogFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.Constants
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

import java.util.Locale

import retrofit2.Response

/**
 * Dialog fragment that hosts the buyer form and also listens for identity-type selections; the
 * buyer-type spinner gets its own anonymous listener.
 */
class CBSelectBuyerFragment : BaseDialogFragment(), AdapterView.OnItemSelectedListener{

    // UI controls
    private var salutationTv: TextView? = null
    private var firstNameTV: TextView? = null
    private var lastNameTV: TextView? = null
    private var legalNameTV: TextView? = null
    private var identityTypeTV: TextView? = null
    private var nationalityTV: TextView? = null
    private var nricPassportTV: TextView? = null
    private var nricPassportxxxxxxTV: TextView? = null
    private var emailTV: TextView? = null
    private var reTypeEmailTV: TextView? = null
    private var mobileNumberTV: TextView? = null

    private var firstNameEditText: EditText? = null
    private var lastNameEditText: EditText? = null
    private var legalNameEditText: EditText? = null
    private var emailEditText: EditText? = null
    private var reTypeEmailEditText: EditText? = null
    private var mobileNumberEditText: EditText? = null
    private var nricPassportNoEditText: EditText? = null

    private var salutationSpinner: SearchableSpinner? = null
    private var identityTypeSpinner: Spinner? = null
    private var nationalitySpinner: SearchableSpinner? = null

    private var mobileCountryCodePicker: CountryCodePicker? = null

    private var buyerTypeSp: Spinner? = null

    private var tvBookingHeaderTitle: TextView? = null

    private var btnNext: Button? = null
    private var btnCancel : Button? = null

    private var companyParticularsContainerView: LinearLayout? = null
    private var companyParticularsView: CompanyParticularsView? = null

    /**
     * The property being booked, read once in onCreateView; most methods below dereference it with
     * !!, so it must be set before bindViews runs.
     */
    private var propertydata: Property? = null

    private var llSalutationContainer: LinearLayout? = null
    private var llFirstNameContainer: LinearLayout? = null
    private var llLastNameContainer: LinearLayout? = null
    private var llLegalNameContainer: LinearLayout? = null
    private var llIdentityTypeContainer: LinearLayout? = null
    private var llNationalityContainer: LinearLayout? = null
    private var llNRICOrPassportNoContainer: LinearLayout? = null
    private var llEmailContainer: LinearLayout? = null
    private var llMobileNoContainer: LinearLayout? = null

    /**
     * Drives which labels, validations and follow-up requests are used; changed only through
     * update(), which the buyer-type spinner and profile loading call.
     */
    private var buyerType: BKBuyerModel.BuyerType = BKBuyerModel.BuyerType.INDIVIDUAL
    /**
     * True when the buyer is corporate; every required-field lookup passes it, so an officer
     * signing for a company is checked against a different rule set than an individual buyer.
     */
    private var isSignatory: Boolean = false
    /**
     * Read from the fragment arguments and forwarded unchanged to the discount-selection screen in
     * showSubmissionSuccessfulMessage.
     */
    private var isStandaloneController : Boolean = false
    private var isForEOI : Boolean = false

    /**
     * Config snapshot taken when the fragment is constructed; loadFromData uses it to map stored
     * identity-type and nationality values back to display names.
     */
    private val mConfigModel = ApplicationState.getInstance().configModel
    /**
     * Buyer record returned by the server or held by the booking manager; when set, the Next
     * button updates this buyer instead of creating a new one.
     */
    private var currentBuyer: BKBuyerModel? = null
    /**
     * Company record saved for a corporate booking; it is also pushed to the booking manager for
     * later screens.
     */
    private var companyBuyer: BKBuyerModel? = null
    /**
     * Filled lazily from the property's EOI required-field rules by whichever of the visibility,
     * asterisk or validation methods runs first.
     */
    private var ppFormRequiredFieldsModel: PPFormRequiredFieldsModel? = null

    /**
     * The back button dismisses the fragment when it is shown as a dialog; otherwise it finishes
     * the host activity.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton { v: View? ->
            if (dialog != null) {
                dismiss()
            } else if (activity != null) activity!!.finish()
        }
    }

    /**
     * Both flags default to false when the arguments bundle or the key is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isStandaloneController = arguments?.getBoolean("extra_asset_id_string", false) ?: false
        isForEOI = arguments?.getBoolean("EXTRA_ASSET", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mFragmentView must be assigned before bindViews, because every lookup there goes through
        // it.
        mFragmentView = inflater.inflate(R.layout.fragment_cb_select_buyer, container, false)

        //init view elements.

        btnNext = mFragmentView?.findViewById(R.id.btnNext)
        btnCancel= mFragmentView?.findViewById(R.id.btnCancel)

        tvBookingHeaderTitle = mFragmentView?.findViewById(R.id.tvBookingHeaderTitle)

        // Throws if the booking manager has no instance, so the manager must be set up with a
        // property before this screen opens.
        val property = CounterBookingManager.shared()!!.selectedPropertyForBooking()
        propertydata = property
        tvBookingHeaderTitle?.let {
            it.text = "${property!!.name} - ${getString(R.string.fill_in_buyer_s_particular)}"
        }

        // Binding also applies the initial required-field layout, so it must run after
        // propertydata is assigned above.
        bindViews()

        // An existing buyer is fetched from the server and prefilled; for a new buyer the form
        // starts empty and as an individual.
        if(CounterBookingManager.shared() != null && CounterBookingManager.shared()!!.isBuyerFound()){
            getBuyerCompleteProfile()
        }

        btnNext?.setOnClickListener {

            moveToNextStep()
        }

        btnCancel?.setOnClickListener {
            onAbort()
        }

        return mFragmentView
    }

    /**
     * Looks up every control, fills the spinners from config, wires the selection listeners and
     * applies the first round of field visibility and asterisks.
     */
    private fun bindViews(){
        buyerTypeSp = mFragmentView?.findViewById(R.id.buyerTypeSp)

        llSalutationContainer = mFragmentView?.findViewById(R.id.llSalutationContainer)
        salutationTv = mFragmentView?.findViewById(R.id.salutationTv)
        salutationSpinner = mFragmentView?.findViewById(R.id.salutationSp)
        llFirstNameContainer = mFragmentView?.findViewById(R.id.llFirstNameContainer)
        firstNameTV = mFragmentView?.findViewById(R.id.firstNameTV)
        firstNameEditText = mFragmentView?.findViewById(R.id.firstNameEditText)
        llLastNameContainer = mFragmentView?.findViewById(R.id.llLastNameContainer)
        lastNameTV = mFragmentView?.findViewById(R.id.lastNameTV)
        lastNameEditText = mFragmentView?.findViewById(R.id.lastNameEditText)
        llLegalNameContainer = mFragmentView?.findViewById(R.id.llLegalNameContainer)
        legalNameTV = mFragmentView?.findViewById(R.id.legalNameTV)
        legalNameEditText = mFragmentView?.findViewById(R.id.legalNameEditText)
        llIdentityTypeContainer = mFragmentView?.findViewById(R.id.llIdentityTypeContainer)
        identityTypeTV = mFragmentView?.findViewById(R.id.identityTypeTV)
        identityTypeSpinner = mFragmentView?.findViewById(R.id.identityTypeSp)
        llNationalityContainer = mFragmentView?.findViewById(R.id.llNationalityContainer)
        nationalityTV = mFragmentView?.findViewById(R.id.nationalityTV)
        nationalitySpinner = mFragmentView?.findViewById(R.id.nationalitySp)
        llNRICOrPassportNoContainer = mFragmentView?.findViewById(R.id.llNRICOrPassportNoContainer)
        nricPassportTV = mFragmentView?.findViewById(R.id.nricPassportTV)
        nricPassportxxxxxxTV = mFragmentView?.findViewById(R.id.nricPassportxxxxxxTV)
        nricPassportNoEditText = mFragmentView?.findViewById(R.id.nricPassportEditText)
        llEmailContainer = mFragmentView?.findViewById(R.id.llEmailContainer)
        emailTV = mFragmentView?.findViewById(R.id.emailTV)
        emailEditText = mFragmentView?.findViewById(R.id.emailEditText)
        reTypeEmailTV = mFragmentView?.findViewById(R.id.reTypeEmailTV)
        reTypeEmailEditText = mFragmentView?.findViewById(R.id.reTypeEmailEditText)
        llMobileNoContainer = mFragmentView?.findViewById(R.id.llMobileNoContainer)
        mobileNumberTV = mFragmentView?.findViewById(R.id.mobileNoTV)
        mobileCountryCodePicker = mFragmentView?.findViewById(R.id.ccpMobileCountryCode)
        mobileNumberEditText = mFragmentView?.findViewById(R.id.mobileEditText)

        // Registering the number field lets the picker judge the full number; isValidFullNumber
        // and fullNumberWithPlus are read later in validation and parameter building.
        if (mobileCountryCodePicker != null) {
            mobileCountryCodePicker?.registerCarrierNumberEditText(mobileNumberEditText)
        }

        companyParticularsContainerView = mFragmentView?.findViewById(R.id.companyDetailsContainerView)
        companyParticularsView = mFragmentView?.findViewById(R.id.companyDetailsView)

        // A blank entry is placed at position 0 as the "nothing chosen" item; validateFields
        // treats position 0 as unselected when a salutation is required.
        val salutation: ArrayList<Any> = ArrayList()
        salutation.add( SalutationModel().apply {
                name = ""
            }
        )
        salutation.addAll( ApplicationState.getInstance().configModel!!.salutations ?: ArrayList())
        salutationSpinner!!.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                salutation.toList()
            ), getString(R.string.salutation)
        )

        // Same blank-first layout as salutations; getParameterHashMap sends an empty nationality
        // when position 0 is selected.
        val nationalities: ArrayList<Any> = ArrayList()
        nationalities.add( IdNameModel().apply {
            name = ""
        }
        )
        nationalities.addAll( ApplicationState.getInstance().configModel!!.nationalities ?: ArrayList())
        nationalitySpinner!!.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                nationalities.toList()
            ), getString(R.string.nationality)
        )

        // The identity-type spinner uses the fragment's own onItemSelected, which dispatches on
        // the spinner's view id.
        identityTypeSpinner!!.onItemSelectedListener = this

        buyerTypeSp?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // Position 1 maps to corporate and any other position to individual, so the
                // spinner items must list individual first and corporate second.
                update((if (position == 1) BKBuyerModel.BuyerType.CORPORATE else BKBuyerModel.BuyerType.INDIVIDUAL))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        // Identity types are filtered by the property's country; an empty list is used when config
        // is missing, and then the identity-type spinner has no selection.
        identityTypeSpinner?.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item,
            ApplicationState.getInstance().configModel?.getIdentityTypesByCountry(propertydata!!.country) ?: ArrayList()
        )

        updateRequiredFieldsWithAsterisk()

        // The company sub-form gets the same property rule set, so its own required fields are
        // starred to match.
        companyParticularsView?.updateRequiredFieldsWithAsterisk(ppFormRequiredFieldsModel = propertydata!!.ppFormRequiredFieldsForEOI, propertyData = propertydata!!)

        // The phone country code defaults to the property's country; a buyer's saved number can
        // change it later in loadFromData.
        val countryModel = propertydata!!.countryModel
        if(countryModel != null){
            mobileCountryCodePicker?.setDefaultCountryUsingNameCode(countryModel.iso31662)
            mobileCountryCodePicker?.resetToDefaultCountry()
        }
    }

    /**
     * Shows or hides each individual field container and stars the required labels, using the rule
     * set for the current isSignatory value.
     */
    private fun updateRequiredFieldsWithAsterisk(){

        if(ppFormRequiredFieldsModel == null){
            ppFormRequiredFieldsModel = propertydata!!.ppFormRequiredFieldsForEOI
        }

        ppFormRequiredFieldsModel?.let {

            llEmailContainer?.visibility = if(Util.isPPFormFieldVisible(it.getEmailSettings(isSignatory))) View.VISIBLE else View.GONE
            llMobileNoContainer?.visibility = if(Util.isPPFormFieldVisible(it.getPhone1Settings(isSignatory))) View.VISIBLE else View.GONE
            // Inside this block the rule set is known to be non-null, so the later !! dereferences
            // cannot throw.
            llSalutationContainer?.visibility = if(Util.isPPFormFieldVisible(ppFormRequiredFieldsModel!!.getTitleSettings(isSignatory))) View.VISIBLE else View.GONE
            llFirstNameContainer?.visibility = if(Util.isPPFormFieldVisible(ppFormRequiredFieldsModel!!.getFirstNameSettings(isSignatory))) View.VISIBLE else View.GONE
            llLastNameContainer?.visibility = if(Util.isPPFormFieldVisible(ppFormRequiredFieldsModel!!.getLastNameSettings(isSignatory))) View.VISIBLE else View.GONE
            llLegalNameContainer?.visibility = if(Util.isPPFormFieldVisible(ppFormRequiredFieldsModel!!.getLegalNameSettings(isSignatory))) View.VISIBLE else View.GONE
            llIdentityTypeContainer?.visibility = if(Util.isPPFormFieldVisible(ppFormRequiredFieldsModel!!.getIdentityTypeSettings(isSignatory))) View.VISIBLE else View.GONE
            llNationalityContainer?.visibility = if(Util.isPPFormFieldVisible(ppFormRequiredFieldsModel!!.getNationalitySettings(isSignatory))) View.VISIBLE else View.GONE

            // Email required stars both the email and the retype label, matching the retype check
            // in isEmailOrPhoneNoValid.
            if (ppFormRequiredFieldsModel?.getEmailSettings(isSignatory)?.isRequired == true) {
                emailTV?.let { ExtensionMethods.appendRedAsterisk(it) }
                reTypeEmailTV?.let { ExtensionMethods.appendRedAsterisk(it) }
            }

            if (ppFormRequiredFieldsModel?.getPhone1Settings(isSignatory)?.isRequired == true) {
                mobileNumberTV?.let { ExtensionMethods.appendRedAsterisk(it) }
            }

            if (ppFormRequiredFieldsModel?.getTitleSettings(isSignatory)?.isRequired == true) {
                salutationTv?.let { ExtensionMethods.appendRedAsterisk(it) }
            }

            if (ppFormRequiredFieldsModel?.getFirstNameSettings(isSignatory)?.isRequired == true) {
                firstNameTV?.let { ExtensionMethods.appendRedAsterisk(it) }
            }

            if (ppFormRequiredFieldsModel?.getLastNameSettings(isSignatory)?.isRequired == true) {
                lastNameTV?.let { ExtensionMethods.appendRedAsterisk(it) }
            }

            if (ppFormRequiredFieldsModel?.getLegalNameSettings(isSignatory)?.isRequired == true) {
                legalNameTV?.let { ExtensionMethods.appendRedAsterisk(it) }
            }

            if (ppFormRequiredFieldsModel?.getIdentityTypeSettings(isSignatory)?.isRequired == true) {
                identityTypeTV?.let { ExtensionMethods.appendRedAsterisk(it) }
            }

            if (ppFormRequiredFieldsModel?.getNationalitySettings(isSignatory)?.isRequired == true) {
                nationalityTV?.let { ExtensionMethods.appendRedAsterisk(it) }
            }

            // The identity-number field depends on the selected identity type as well as the rule
            // set, so it is handled separately and is also re-run after each identity-type change.
            updatePassportNRICFieldWithAsterisk()
        }
    }


    /**
     * Sets the label, asterisk and visibility of the shared NRIC/passport field. A foreigner is
     * checked against the passport rules, and any other identity type against the national-ID
     * rules.
     */
    private fun updatePassportNRICFieldWithAsterisk(){

        if(ppFormRequiredFieldsModel == null){
            ppFormRequiredFieldsModel = propertydata!!.ppFormRequiredFieldsForEOI
        }


        ppFormRequiredFieldsModel?.let {

            // A null selection (empty identity list) falls through to the national-ID branch
            // below.
            val identityType = (identityTypeSpinner?.selectedItem as IdentityTypeModel?)?.id

            if (identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`) {
                nricPassportTV?.setText(R.string.passport_mandatory)
                if (ppFormRequiredFieldsModel?.getPassportNoSettings(isSignatory)?.isRequired == true) {
                    nricPassportTV?.let { ExtensionMethods.appendRedAsterisk(it) }
                }
                llNRICOrPassportNoContainer?.visibility = if(Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.getPassportNoSettings(isSignatory))) View.VISIBLE else View.GONE
                // Returning here keeps the national-ID label and visibility below from overwriting
                // the passport setup.
                return
            }

            // Australian properties wrap the ID name in a longer string resource; other countries
            // use the helper's own formatted text directly.
            if (propertydata!!.country == Constants.AUSTRALIA_COUNTRY_CODE ) {
                nricPassportTV?.text = getString(R.string.text_nric_passport_number, Util.nricOrNationalIdString(propertydata!!, false))
            } else {
                nricPassportTV?.text = Util.nricOrNationalIdString(propertydata!!, true)
            }

            if (ppFormRequiredFieldsModel?.getNationalIdSettings(isSignatory)?.isRequired == true) {
                nricPassportTV?.let { ExtensionMethods.appendRedAsterisk(it) }
            }
            llNRICOrPassportNoContainer?.visibility = if(Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.getNationalIdSettings(isSignatory))) View.VISIBLE else View.GONE
        }
    }

    /**
     * Asks for confirmation first; all validation and network work happens only after the user
     * taps confirm.
     */
    fun moveToNextStep(){
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
            context, getString(R.string.confirmation), getString(R.string.please_confirm_to_proceed),
            { dialog: DialogInterface?, which: Int ->
                val buyerMap = getBuyerParameterHashMap()
                // A null map means validation failed and a toast has already been shown, so no
                // request is sent and the form stays open.
                if(buyerMap != null) {
                    ProgressDialogUtil.show(context)
                    // Once a buyer exists, whether fetched at start or saved by an earlier
                    // attempt, later attempts update that record instead of creating a duplicate.
                    if (currentBuyer != null) {
                        RetrofitManager.getInstance()
                            ?.updateBuyer(currentBuyer!!.id, buyerMap, addBuyerCallBack)
                    } else {
                        RetrofitManager.getInstance()?.addBuyer(buyerMap, addBuyerCallBack)
                    }
                }
            }, null, R.string.confirm, R.string.cancel)

    }

    /**
     * Runs the individual checks first; a company's particulars are checked only when those pass
     * and the buyer type is corporate.
     */
    private fun validateBuyerFields(): Boolean{
        val error = validateFields()
        if (!error.isNullOrEmpty()) {
            val message = error["error"]
            // A non-empty map without an "error" key would be treated as valid; validateFields
            // only ever writes that key.
            if (message != null) {
                Util.showToast(message)
                return false
            }
        }

        return if (buyerType == BKBuyerModel.BuyerType.CORPORATE) {
             validateCorporateFields()
        } else {
            true
        }
    }

    /**
     * Delegates to the company sub-form and surfaces its first error the same way, as a toast
     * under the "error" key.
     */
    private fun validateCorporateFields(): Boolean{
        val error = companyParticularsView!!.validateFields()
        if (!error.isNullOrEmpty()) {
            val message = error["error"]
            if (message != null) {
                Util.showToast(message)
                return false
            }
        }

        return true
    }

    /**
     * Builds the buyer request from the individual form fields plus fixed routing keys; it returns
     * null, and sends nothing, if any validation fails.
     */
    private fun getBuyerParameterHashMap(): MutableMap<String, String>? {
        if(!validateBuyerFields())
            return null

        val parameters = getParameterHashMap()

        // Falls back to "0" when no property is selected in the booking manager.
        parameters["property_id"] = (CounterBookingManager.shared()?.selectedPropertyForBooking()?.id ?: 0).toString()

        parameters["custom_validation_type"] = "counter_booking"
        parameters["object_type"] = "buyer"
        // Asks the server to return these related records with the saved buyer; addBuyerCallBack
        // reads the buyer from that response.
        parameters["include"] = "individual,company,primary_address,mailing_address,email_contact,phone1_contact,phone2_contact,documents"

        return parameters
    }

    /**
     * Company fields are validated again here because this runs later, inside addBuyerCallBack,
     * after the individual buyer has been saved.
     */
    private fun getCompanyParameterHashMap(): MutableMap<String, String>? {

        val isValid = validateCorporateFields()
        if(!isValid){
            return null
        }

        val parameters = companyParticularsView!!.parameterHashMap

        // Links the company to the officer just saved; addBuyerCallBack assigns currentBuyer
        // before calling this.
        parameters["company_officer_buyer_id"] = (currentBuyer?.id).toString()
        parameters["property_id"] = (CounterBookingManager.shared()?.selectedPropertyForBooking()?.id ?: 0).toString()

        parameters["custom_validation_type"] = "counter_booking"
        parameters["object_type"] = "buyer"
        parameters["include"] = "individual,company,primary_address,mailing_address,email_contact,phone1_contact,phone2_contact,documents"

        return parameters
    }

    /**
     * Switches the form between individual and company-officer mode. It swaps labels, shows or
     * hides the company sub-form and then recomputes which fields are visible and required under
     * the new rule set.
     */
    fun update(buyerType: BKBuyerModel.BuyerType) {
        this.buyerType = buyerType
        isSignatory = (buyerType == BKBuyerModel.BuyerType.CORPORATE)

        if (buyerType == BKBuyerModel.BuyerType.INDIVIDUAL) {
            legalNameTV!!.text =
                getString(R.string.name_in_nric, Util.nricOrNationalIdString(propertydata!!, false))
            firstNameTV!!.setText(R.string.first_name)
            lastNameTV!!.setText(R.string.sur_name_of_the_buyer)

            companyParticularsContainerView?.visibility = View.GONE
        } else {
            legalNameTV!!.text = getString(
                R.string.authorised_officer_name_in_nric,
                Util.nricOrNationalIdString(propertydata!!, false)
            )
            firstNameTV!!.setText(R.string.first_name_authorised)
            lastNameTV!!.setText(R.string.sur_name_authorised)

            companyParticularsContainerView?.visibility = View.VISIBLE
            // The company sub-form is filled from the current buyer when one exists, otherwise
            // from an empty model.
            companyParticularsView?.loadFromData(currentBuyer ?: BKBuyerModel())
        }

        // Must run after isSignatory is set above, because every field rule lookup depends on it.
        updateRequiredFieldsWithAsterisk()
    }

    /**
     * Only the identity-type spinner is handled; any other spinner routed here is ignored.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.identityTypeSp -> onSelectIdentityType()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Reacts to a new identity type by rebuilding the nationality list, locking the nationality
     * for local citizens and relabelling the ID field. A final call then applies the label,
     * asterisk and visibility that stay on screen.
     */
    private fun onSelectIdentityType() {
        val identityTypeModel = identityTypeSpinner?.selectedItem as IdentityTypeModel?
        val selectedIdentityType: String? = identityTypeModel?.id

        // Rebuilding first means the search below scans the list that matches the new identity
        // type, which still includes the property's own country for the local-citizen type.
        nationalitySpinnerAddRemoveSingapore()

        if (selectedIdentityType == BKBuyerIndividualModel.IdentityType.SINGAPOREAN.`val`) {
            // The local nationality prefix is chosen from the property: Thai for Thai properties,
            // Australian for Australian ones, and Singapore otherwise.
            var nationalityId: String = "Singapore"
            if(propertydata!!.isThailandProperty)
                nationalityId = "Thai"
            else if(propertydata!!.isAustraliaProperty)
                nationalityId = "Australian"

            // select the property's local nationality and lock it.
            for (index in 0 until nationalitySpinner!!.count) {

                // Matching is a case-insensitive prefix test on the display name and the first hit
                // wins; if nothing matches, the spinner keeps the blank entry and stays editable.
                if (((nationalitySpinner!!.getItemAtPosition(index) as IdNameModel)).name!!.startsWith(
                        nationalityId,
                        ignoreCase = true
                    )
                ) {
                    nationalitySpinner!!.setSelection(index)
                    // Locking prevents a local-citizen buyer from picking a different nationality;
                    // the other two branches unlock it again.
                    nationalitySpinner!!.isEnabled = false
                    break
                }
            }
            if (propertydata!!.country == Constants.AUSTRALIA_COUNTRY_CODE) {
                nricPassportTV?.text = getString(R.string.text_nric_passport_number, Util.nricOrNationalIdString(propertydata!!, false))
            } else {
                nricPassportTV?.text = Util.nricOrNationalIdString(propertydata!!, true)
            }
            nricPassportxxxxxxTV?.visibility = View.GONE
        } else if (selectedIdentityType == BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`) {
            nationalitySpinner!!.isEnabled = true
            // This label is replaced by the passport_mandatory text when
            // updatePassportNRICFieldWithAsterisk runs at the end.
            nricPassportTV?.setText(R.string.passport_no)
            nricPassportxxxxxxTV?.visibility = View.GONE
        } else {
            nationalitySpinner!!.isEnabled = true
            if (propertydata!!.country == Constants.AUSTRALIA_COUNTRY_CODE) {
                nricPassportTV?.text = getString(R.string.text_nric_passport_number, Util.nricOrNationalIdString(propertydata!!, false))
            }else{
                nricPassportTV?.text = Util.nricOrNationalIdString(propertydata!!, true)
            }
            nricPassportxxxxxxTV?.visibility = View.GONE
        }
        // Runs last so the asterisk and visibility follow the final identity type, and so the
        // label set there is the one that remains.
        updatePassportNRICFieldWithAsterisk()
    }

    /**
     * Replaces the nationality adapter with a blank entry followed by the config list. For any
     * identity type other than the local-citizen one, the property's own country is dropped, so a
     * foreign buyer cannot pick the local nationality.
     */
    private fun nationalitySpinnerAddRemoveSingapore() {

        val nationalities = ArrayList<IdNameModel>()
        nationalities.add(IdNameModel().apply {
            name = ""
        })
        val nationalitiesFromConfig = ApplicationState.getInstance().configModel?.nationalities ?: ArrayList()
        nationalities.addAll(nationalitiesFromConfig)

        val identityTypeModel = identityTypeSpinner?.selectedItem as IdentityTypeModel?
        val identityType: String? = identityTypeModel?.id

        if(identityType != BKBuyerIndividualModel.IdentityType.SINGAPOREAN.`val`){
            // Entries are compared by id against the property's country code, and every matching
            // entry is removed.
            nationalities.removeAll { it.id == propertydata!!.country }
        }

        // update nationality spinner
        nationalitySpinner?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                nationalities.toList()
            ), getString(R.string.nationality)
        )
    }

    /**
     * Prefills the form from a saved buyer; only non-null fields are written, so fields the buyer
     * lacks keep whatever they already show.
     */
    fun loadFromData(buyer: BKBuyerModel) {

        buyer.bkBuyerIndividualModel?.let { buyerIndividualModel ->
            if (buyerIndividualModel.title != null) {
                setSelectedValue(salutationSpinner, buyerIndividualModel.title)
            }

            if (buyerIndividualModel.firstName != null) {
                firstNameEditText!!.setText(buyerIndividualModel.firstName)
            }

            if (buyerIndividualModel.lastName != null) {
                lastNameEditText!!.setText(buyerIndividualModel.lastName)
            }

            if (buyerIndividualModel.legalName != null) {
                legalNameEditText!!.setText(buyerIndividualModel.legalName)
            }

            if (buyerIndividualModel.identityType != null) {
                // The stored identity-type value is mapped through config to a display name, and
                // the spinner item is then matched by that name.
                val identityType = mConfigModel?.getIdentityType(buyerIndividualModel.identityType?.`val`, propertydata!!.country)
                setSelectedValue(identityTypeSpinner, identityType?.name)
            }

            nationalitySpinnerAddRemoveSingapore()

            val nationName: String? = mConfigModel?.getNationalityName(buyerIndividualModel.nationality)
            if (nationName != null) {
                // Selecting the identity type above fires the spinner listener later, and that
                // listener replaces the nationality adapter, which would drop an immediate
                // selection. The 1500 ms delay lets the rebuild finish first.
                Handler(Looper.getMainLooper()).postDelayed({ setSelectedValue(nationalitySpinner, nationName) }, 1500)
            }

            // The same text box holds a passport number for foreigners and a national ID for every
            // other identity type, mirroring getParameterHashMap.
            if (buyerIndividualModel.identityType === BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                if (buyerIndividualModel.passportNumber != null) {
                    nricPassportNoEditText!!.setText(buyerIndividualModel.passportNumber)
                }
            } else {
                if (buyerIndividualModel.nationalId != null) {
                    nricPassportNoEditText!!.setText(buyerIndividualModel.nationalId)
                }
            }

            val emailContactModel =  buyer.emailContact
            if (emailContactModel?.value != null) {
                emailEditText!!.setText(emailContactModel.value)
                // Both email boxes are filled so a saved buyer passes the retype-match check
                // without re-entry.
                reTypeEmailEditText!!.setText(emailContactModel.value)
            }

            try {
                val phone1Contact = buyer.phone1ContactInfo
                if(phone1Contact?.value != null) {
                    // Index 1 holds the local number and index 0 the dialling code; a one-element
                    // result still sets the country code.
                    val codeNumber = Util.getPhoneNumberAndCode(context, phone1Contact.value!!)
                    if (codeNumber.size > 1) {
                        mobileNumberEditText!!.setText(codeNumber[1])
                    }
                    // A code that is not numeric, or an empty result, throws here and is
                    // swallowed, leaving the phone fields as they were.
                    mobileCountryCodePicker!!.setCountryForPhoneCode(codeNumber[0].toInt())
                }

            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Selects the first item whose text equals value, ignoring case. With no match or a null value
     * the selection is left unchanged, and a null spinner throws.
     */
    private fun setSelectedValue(spinner: Spinner?, value: String?) {
        for (i in 0 until spinner!!.count) {
            if (spinner.getItemAtPosition(i).toString().equals(value, ignoreCase = true)) {
                spinner.setSelection(i)
                return
            }
        }
    }

    /**
     * Checks the individual fields in a fixed order (salutation, names, legal name, identity type,
     * nationality, ID number, then email and phone) and returns a map holding one "error" message
     * for the first failing rule, or an empty map when all pass.
     */
    fun validateFields(): Map<String, String> {

        if(ppFormRequiredFieldsModel == null){
            ppFormRequiredFieldsModel = propertydata!!.ppFormRequiredFieldsForEOI
        }

        val identityTypeModel = identityTypeSpinner?.selectedItem as IdentityTypeModel?
        val selectedIdentityType: String? = identityTypeModel?.id

        val errorMap: MutableMap<String, String> = HashMap()

        if (ppFormRequiredFieldsModel?.getTitleSettings(isSignatory)?.isRequired == true) {
            // Position 0 is the blank placeholder added in bindViews, so it counts as no
            // salutation chosen.
            if (salutationSpinner?.selectedItem == null || salutationSpinner?.selectedItemPosition == 0) {
                errorMap["error"] =
                    resources.getString(
                        R.string.please_select,
                        resources.getString(R.string.salutation_mandatory)
                    )
                return errorMap
            }
        }

        if (ppFormRequiredFieldsModel?.getFirstNameSettings(isSignatory)?.isRequired == true) {
            if (firstNameEditText!!.text == null || firstNameEditText!!.text.isEmpty()) {
                errorMap["error"] =
                    resources.getString(
                        R.string.please_enter,
                        resources.getString(R.string.first_name)
                    )
                return errorMap
            }
        }

        if (ppFormRequiredFieldsModel?.getLastNameSettings(isSignatory)?.isRequired == true) {
            if (lastNameEditText!!.text == null || lastNameEditText!!.text.isEmpty()) {
                errorMap["error"] =
                    resources.getString(
                        R.string.please_enter,
                        resources.getString(R.string.last_name)
                    )
                return errorMap
            }
        }

        if (ppFormRequiredFieldsModel?.getLegalNameSettings(isSignatory)?.isRequired == true) {
            if (legalNameEditText!!.text == null || legalNameEditText!!.text.isEmpty()) {
                // The message reuses the label text currently on screen, which changes between
                // individual and officer mode.
                errorMap["error"] =
                    resources.getString(R.string.please_enter, legalNameTV?.text?.toString() ?: "")
                return errorMap
            }
        }

        if (ppFormRequiredFieldsModel?.getIdentityTypeSettings(isSignatory)?.isRequired == true) {
            if (identityTypeSpinner!!.selectedItem == null) {
                errorMap["error"] =
                    resources.getString(R.string.please_select, identityTypeTV?.text)
                return errorMap
            }
        }

        if (ppFormRequiredFieldsModel?.getNationalitySettings(isSignatory)?.isRequired == true) {
            if (nationalitySpinner?.selectedItem == null || nationalitySpinner?.selectedItemPosition == 0) {
                errorMap["error"] =
                    resources.getString(R.string.please_select, nationalityTV?.text)
                return errorMap
            }
        }

        // A null identity type takes the national-ID path.
        if (selectedIdentityType == BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`) {
            if (ppFormRequiredFieldsModel?.getPassportNoSettings(isSignatory)?.isRequired == true) {
                if (nricPassportNoEditText!!.text == null || nricPassportNoEditText!!.text.isEmpty()) {
                    errorMap["error"] =
                        resources.getString(R.string.please_enter, nricPassportTV?.text)
                    return errorMap
                }
            }
        } else if (selectedIdentityType != BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`) {
            // Unlike the earlier checks these do not return at once; the error is picked up by the
            // check just before the email and phone step.
            if (ppFormRequiredFieldsModel?.getNationalIdSettings(isSignatory)?.isRequired == true) {
                if (nricPassportNoEditText!!.text == null || nricPassportNoEditText!!.text.isEmpty()) {
                    errorMap["error"] = resources.getString(
                        R.string.please_enter_valid,
                        nricPassportTV?.text
                    )
                } else if (!Util.isValidIdentityNoLength(
                        propertydata!!.country,
                        nricPassportNoEditText?.text?.toString()
                    )
                ) {
                    errorMap["error"] = resources.getString(
                        R.string.please_enter_valid,
                        nricPassportTV?.text
                    )
                }
            }
        }

        if (errorMap.get("error") != null) {
            return errorMap
        }
        return isEmailOrPhoneNoValid(errorMap)
    }

    /**
     * Applies the contact rules and returns the same map, with an "error" entry added on failure.
     * When both email and phone are required, either one valid is enough; when only one is
     * required, that one must be valid.
     */
    private fun  isEmailOrPhoneNoValid(errorMap: MutableMap<String, String>): Map<String, String>{

        if (ppFormRequiredFieldsModel?.getEmailSettings(isSignatory)?.isRequired == true && ppFormRequiredFieldsModel?.getPhone1Settings(isSignatory)?.isRequired == true ) {

            // check if either email or number provided is correct

            if(!ExtensionMethods.isValidEmail(emailEditText?.text?.toString()) && (mobileCountryCodePicker == null || !mobileCountryCodePicker!!.isValidFullNumber)){
                errorMap["error"] =
                    resources.getString(
                        R.string.please_enter_valid,
                        "${emailTV?.text?.toString() ?: ""}/${mobileNumberTV?.text?.toString() ?: ""}"
                    ).replace(" *", "")
                return errorMap
            }

            // The retype must match only when the email is valid; a valid phone with a blank or
            // invalid email passes without a retype check.
            if (ExtensionMethods.isValidEmail(emailEditText?.text?.toString()) && emailEditText?.text?.toString() != reTypeEmailEditText?.text?.toString() ?: "") {
                errorMap["error"] =
                    resources.getString(R.string.email_retype_email_not_match)
                return errorMap
            }

            return errorMap
        }

        if (ppFormRequiredFieldsModel?.getEmailSettings(isSignatory)?.isRequired == true) {

            if(!ExtensionMethods.isValidEmail(emailEditText?.text?.toString())) {
                errorMap["error"] =
                    resources.getString(R.string.please_enter_valid_email_address)
                return errorMap
            }

            // Compared as plain strings, so any difference in case or spacing counts as a
            // mismatch.
            if (reTypeEmailEditText?.text?.toString() ?: "" != emailEditText?.text?.toString() ?: "") {
                errorMap["error"] =
                    resources.getString(R.string.email_retype_email_not_match)
                return errorMap
            }

            return errorMap
        }

        if (ppFormRequiredFieldsModel?.getPhone1Settings(isSignatory)?.isRequired == true) {

            if(mobileCountryCodePicker == null || !mobileCountryCodePicker!!.isValidFullNumber) {
                errorMap["error"] =
                    resources.getString(
                        R.string.please_enter_valid,
                        mobileNumberTV?.text?.toString()
                    )
                return errorMap
            }

            return errorMap
        }

        // Neither contact required: the map comes back empty and the buyer passes.
        return errorMap
    }

    /**
     * Builds the request fields for an individual buyer from the current form. Names, ID numbers
     * and email are uppercased with the root locale, and optional contacts are sent only when
     * valid.
     */
    fun getParameterHashMap(): MutableMap<String, String> {

        val config = ApplicationState.getInstance().configModel

        val paramMap = HashMap<String, String>()

        /* Select buyer type */
        paramMap["type"] = BKBuyerModel.BuyerType.INDIVIDUAL.value.toString()


        val selectedSalutationItem = salutationSpinner?.selectedItem
        paramMap["individual_title"] = selectedSalutationItem?.toString() ?: ""
        paramMap["individual_first_name"] = firstNameEditText?.text?.toString()?.uppercase(Locale.ROOT) ?: ""
        paramMap["individual_last_name"] = lastNameEditText?.text?.toString()?.uppercase(Locale.ROOT) ?: ""

        //display name
        val displayName =
            (firstNameEditText?.text?.toString()?.uppercase(Locale.ROOT)
                ?: "") + " " + (lastNameEditText?.text?.toString()?.uppercase(Locale.ROOT)
                ?: "")
        paramMap["individual_display_name"] = displayName

        //legal name
        paramMap["individual_legal_name"] = legalNameEditText?.text?.toString()?.uppercase(Locale.ROOT) ?: ""

        val selectedIdentityTypeItem = identityTypeSpinner?.selectedItem as IdentityTypeModel?
        val identityTypeID: String? = selectedIdentityTypeItem?.id
        paramMap["individual_identity_type"] = identityTypeID ?: ""

        // The blank placeholder at position 0 is sent as an empty nationality instead of its
        // model's id.
        if (nationalitySpinner != null && nationalitySpinner!!.selectedItemPosition == 0) {
            paramMap["individual_nationality"] = ""
        } else {
            val selectedNationalityItem = nationalitySpinner?.selectedItem as IdNameModel?
            paramMap["individual_nationality"] = (selectedNationalityItem?.id?.toString() ?: "")
        }

        // Exactly one of the two ID keys is sent, chosen by identity type, so the server never
        // receives both.
        if (identityTypeID == BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`) {
            paramMap["individual_passport_no"] = nricPassportNoEditText?.text?.toString()?.uppercase(Locale.ROOT) ?: ""
        } else {
            paramMap["individual_national_id"] = nricPassportNoEditText?.text?.toString()?.uppercase(Locale.ROOT) ?: ""
        }

        // An invalid email is left out entirely, which validation allows only when the email is
        // not required on its own.
        if (ExtensionMethods.isValidEmail(emailEditText?.text?.toString())) {
            paramMap["email_contact_value"] = emailEditText?.text?.toString()?.uppercase(Locale.ROOT) ?: ""
        }

        // The number is sent in full international form with a leading plus, taken from the picker
        // and not from the raw text box.
        if (mobileCountryCodePicker != null && mobileCountryCodePicker!!.isValidFullNumber) {
            paramMap["phone1_contact_value"] = mobileCountryCodePicker!!.fullNumberWithPlus
        }
        return paramMap
    }

    /**
     * Loads the full profile of the buyer already chosen in the booking manager and prefills the
     * form. If the request fails, the manager's own copy of the buyer is used instead.
     */
    private fun getBuyerCompleteProfile() {
        // Without a buyer id there is nothing to load, and no progress dialog is shown.
        val buyerID = CounterBookingManager.shared()?.getBuyer()?.id ?: return
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.getBookingOverviewFromApi(
            buyerID.toString(),
            object : CallbackOnResponse<BKBuyersListModel?> {
                override fun onSuccess(bkBuyersListModel: BKBuyersListModel?) {
                    ProgressDialogUtil.hide()
                    if (bkBuyersListModel?.buyers != null && !bkBuyersListModel.buyers!!.isEmpty()) {
                        // Only the first buyer in the list is used.
                        currentBuyer = bkBuyersListModel.buyers!![0]

                        CounterBookingManager.shared()?.updateCurrentBuyer(currentBuyer)

                        if (currentBuyer != null) {
                            // update runs before loadFromData so the labels and the company
                            // sub-form match the buyer type before the fields are filled.
                            update(currentBuyer!!.type!!)

                            loadFromData(currentBuyer!!)

                            // Setting the spinner also fires its listener, which calls update
                            // again with the same type and brings the on-screen choice in line
                            // with the loaded buyer.
                            buyerTypeSp?.setSelection((if (currentBuyer?.type == BKBuyerModel.BuyerType.CORPORATE) 1 else 0))
                        }
                    }
                }

                override fun onError(error: String) {
                    ProgressDialogUtil.hide()
                    // Falls back to the buyer already held by the manager, so the form is still
                    // prefilled when the profile request fails.
                    currentBuyer = CounterBookingManager.shared()?.getBuyer()

                    if (currentBuyer != null) {
                        update(currentBuyer!!.type!!)

                        loadFromData(currentBuyer!!)

                        buyerTypeSp?.setSelection((if (currentBuyer?.type == BKBuyerModel.BuyerType.CORPORATE) 1 else 0))
                    }

                }
            }
        )
    }

    /**
     * Creates the booking record with status SUCCESSFUL from the ids collected in the booking
     * manager, stores the returned EOI id and then attaches the selected units. The progress
     * dialog shown here stays up until updateUnits or an error hides it.
     */
    private fun submitNewBooking() {
        ProgressDialogUtil.show(context)
        CounterBookingManager.createEOI(
            (CounterBookingManager.shared()?.selectedPropertyLaunchForBooking()?.id ?: 0) ?: 0,
            CounterBookingManager.shared()?.formattedBrokerIds ?: "",
            CounterBookingManager.shared()?.formattedBuyerIds,
            CounterBookingManager.shared()?.formattedUnitIds,
            null,
            EOIStatus.SUCCESSFUL,
            object : ICallback<EOIResponseModel> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                    if (error != null) {
                        context?.let { Util.showAlertMessage(it, it.getString(R.string.error), error.toString()) }
                        ProgressDialogUtil.hide()
                        // On error the chain stops here; the buyer, and any company, are already
                        // saved on the server.
                        return
                    }
                    // updateUnits reads this id back from the manager, so it must be stored before
                    // that call.
                    CounterBookingManager.shared()?.updateEOIID(response?.body()?.data?.eoi?.id)

                    updateUnits()
                }

            })
    }

    /**
     * Updates an existing booking record with the current broker, unit and buyer ids and remarks,
     * then goes to discount selection; an error only hides the progress dialog.
     */
    private fun updateEOI() {
        CounterBookingManager.updateEOI(
            (CounterBookingManager.shared()?.selectedPropertyLaunchForBooking()?.id ?: 0) ?: 0,
            (CounterBookingManager.shared()?.getEOIID() ?: 0) ?: 0,
            CounterBookingManager.shared()?.formattedBrokerIds ?: "",
            CounterBookingManager.shared()?.formattedSelectedUnitIds,
            CounterBookingManager.shared()?.formattedUnitIds,
            CounterBookingManager.shared()?.formattedBuyerIds,
            EOIStatus.SUCCESSFUL, true, CounterBookingManager.shared()?.remarks ?: "",
            object : ICallback<EOIResponseModel> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                    if (error != null) {
                        ProgressDialogUtil.hide()
                        return
                    }
                    showSubmissionSuccessfulMessage()
                }
            })
    }

    /**
     * Attaches the selected units to the booking record just created. For an EC property on launch
     * day, a server message is shown as a warning that must be acknowledged before moving on.
     */
    private fun updateUnits(){
        // Throws if no EOI id has been stored, so this must only run after submitNewBooking has
        // saved one.
        CounterBookingManager.updateSelectedUnits(CounterBookingManager.shared()?.getEOIID()!!,
            CounterBookingManager.shared()?.formattedSelectedUnitIds,
            CounterBookingManager.shared()?.remarks ?: "",
            object : ICallback<EOIResponseModel> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                    ProgressDialogUtil.hide()
                    // Only an error that carries an exception is shown; any other failure falls
                    // through to the response checks below.
                    if (error?.mException != null) {
                        Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                        return
                    }

                    // The warning path is taken only when the server sent a non-empty message; the
                    // Yes button then continues to discount selection.
                    if (propertydata!!.isECProperty && CounterBookingManager.shared()?.selectedPropertyLaunchForBooking()?.isLaunchDay == true) {
                        val message = response?.body()?.message
                        if (!TextUtils.isEmpty(message)) {
                            DialogUtils.showDialogWithCustomPositiveButtonName(
                                context,
                                getString(R.string.warning),
                                response?.body()?.message ?: "",
                                { dialog: DialogInterface?, which: Int -> showSubmissionSuccessfulMessage() }, R.string.yes, false)
                            return
                        }
                    }

                    // An unsuccessful response without an exception ends silently, leaving the
                    // user on this form.
                    if(response?.isSuccessful == true)
                        showSubmissionSuccessfulMessage()
                }
            }, 2)
    }

    /**
     * Opens discount selection with request code 1005, which onActivityResult matches, and
     * forwards the standalone flag under the same key it was read from.
     */
    private fun showSubmissionSuccessfulMessage() {
        val data = HashMap<String, Any?>()
        data["extra_asset_id_string"] = isStandaloneController
        val destination = Destination("CB_DISCOUNT_SELECTON", data, 1005)
        NavigationManager.getInstance()!!.navigateTo(destination, mainActivity!! as AppCompatActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // When discount selection finishes with OK, the result is passed up to the host activity
        // and the whole booking screen closes.
        if (resultCode == Activity.RESULT_OK && requestCode == 1005) {
            activity?.setResult(resultCode)
            activity?.finish()
        }
    }

    /**
     * Handles the reply to both adding and updating the individual buyer. On success it records
     * the buyer, then saves the company for a corporate booking, or goes straight to creating the
     * booking for an individual one.
     */
    private val addBuyerCallBack: ICallback<BKBuyerData> = object : ICallback<BKBuyerData> {
        override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKBuyerData>>?) {
            ProgressDialogUtil.hide()
            if (response != null && response.isSuccessful && response.body() != null) {
                // Storing the buyer here means a retry after a later failure takes the update path
                // in moveToNextStep.
                currentBuyer = response.body()!!.data!!.buyer
                CounterBookingManager.shared()?.updateCurrentBuyer(currentBuyer)
                CounterBookingManager.shared()?.updateBuyerFound(true)

                if (buyerType == BKBuyerModel.BuyerType.CORPORATE) {
                    val companyMap = getCompanyParameterHashMap()
                    // If company validation fails, a toast has been shown and nothing more is
                    // sent; the individual buyer stays saved and the user can correct the company
                    // fields and confirm again.
                    if (companyMap != null && companyMap.isNotEmpty()) {
                        ProgressDialogUtil.show(context)
                        val id = CounterBookingManager.shared()?.companyInfo?.id ?: 0
                        // A company id already known to the manager is updated; an id of 0 means
                        // no company record exists yet, so a new one is added.
                        if (id != 0) {
                            RetrofitManager.getInstance()!!.updateBuyer(
                                CounterBookingManager.shared()!!.companyInfo!!.id,
                                companyMap,
                                addCompanyCallBack
                            )
                        } else {
                            RetrofitManager.getInstance()!!.addBuyer(companyMap, addCompanyCallBack)
                        }
                    }
                }else{
                    submitNewBooking()
                }
                return
            }

            // No dialog is shown when the fragment is no longer attached to a context.
            val ctx = context ?: return
            DialogUtils.showDialog(
                ctx, ctx.getString(R.string.error),
                ctx.getString(R.string.add_buyer_failed), { dialog: DialogInterface, which: Int -> dialog.dismiss() }
            )
        }
    }

    /**
     * Handles the reply to saving the company; on success it records the company with the booking
     * manager and continues to create the booking.
     */
    private val addCompanyCallBack: ICallback<BKBuyerData> = object : ICallback<BKBuyerData> {
        override fun onComplete(
            error: Error?,
            response: Response<BasicResponseModel<BKBuyerData>>?
        ) {
            ProgressDialogUtil.hide()

            if (response != null && response.isSuccessful && response.body() != null) {
                companyBuyer = response.body()!!.data!!.buyer
                CounterBookingManager.shared()?.updateCurrentCompany(companyBuyer)
                submitNewBooking()
                // The booking is created only after both the officer and the company are saved.
                return
            }

            val ctx = context ?: return
            DialogUtils.showDialog(
                ctx, ctx.getString(R.string.error),
                ctx.getString(R.string.add_company_buyer_failed),
                { dialog: DialogInterface, which: Int -> dialog.dismiss() }
            )
        }
    }
}
