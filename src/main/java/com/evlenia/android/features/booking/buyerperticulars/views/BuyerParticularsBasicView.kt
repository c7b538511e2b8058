package com.evlenia.android.features.booking.buyerperticulars.views

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyerperticulars.models.SGVerifyModel
import com.evlenia.android.features.common.models.config.CountryModel
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.models.config.IdentityTypeModel
import com.evlenia.android.features.common.models.config.RaceModel
import com.evlenia.android.features.common.models.config.RelationshipModel
import com.evlenia.android.features.common.models.config.ResidenceTypeModel
import com.evlenia.android.features.common.models.config.SalutationModel
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Constants
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ExtensionMethods.appendRedAsterisk
import com.evlenia.android.util.Util
import com.evlenia.android.util.Util.setDatePickerOnTouch
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hbb20.CountryCodePicker
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Acts as the item-selected listener for its own spinners, so one onItemSelected routes every
 * choice by the spinner's view id. The industry, identity type and occupation spinners are hooked
 * up in bindViews, and the race, relationship and marital spinners in updateBooking.
 */
class BuyerParticularsBasicView : LinearLayout,
    AdapterView.OnItemSelectedListener {

    // ========================================================================
    // Status flags
    // ========================================================================
    private var isMainBuyer: Boolean = false
    /**
     * Passed to every get...Settings call on the required-fields model, so it chooses the
     * signatory variant of each field rule. On its own it also decides whether designation is
     * shown, required and exported, and at the end of loadFromData it hides the relationship row
     * and the official-address box.
     */
    private var isSignatory: Boolean = false
    /**
     * Set to true only in loadFromData, when the booking reports this buyer as occupier; the
     * birth-date picker then skips the minimum purchase age limit. The isOccupier argument of
     * update does not write this field.
     */
    private var isOccupier: Boolean = false
    /**
     * Stored by update and cleared by loadFromData for an occupier. Together with isNonBuyerPayee
     * it decides which settings model is cached the first time one is needed, and it lifts the age
     * limit on the birth-date picker.
     */
    private var isWitness: Boolean = false
    /**
     * Checked before isWitness wherever the settings model is chosen, so a form flagged as both
     * uses the non-buyer payee settings.
     */
    private var isNonBuyerPayee: Boolean = false

    /**
     * Kept from the last update call; in the code shown, only update's own branches compare the
     * buyer type, and they use the argument.
     */
    private var buyerType: BKBuyerModel.BuyerType? = null
    /**
     * Null until updateBooking runs. Every read goes through ?., so before that call the labels
     * get the Util text for a null property, the currency code is blank and no settings model can
     * be chosen.
     */
    private var booking: Booking? = null
    /**
     * Chosen lazily and then kept. updateRequiredFieldsWithAsterisk,
     * updatePassportNRICFieldWithAsterisk and validateFields each fill it only while it is null,
     * all in the same order: non-buyer payee, witness, EOI booking, default. Nothing resets it, so
     * flags changed after the first pick do not switch the rules. A pick made while booking is
     * null stays null and is tried again next time.
     */
    private var ppFormRequiredFieldsModel: PPFormRequiredFieldsModel? = null

    // Last selected industry, so the occupation list is only rebuilt when it changes
    private var lastIndustry: String? = null

    // ========================================================================
    // UI References (Private)
    // ========================================================================
    private var llSalutationContainer: LinearLayout? = null
    private var llFirstNameContainer: LinearLayout? = null
    private var llLastNameContainer: LinearLayout? = null
    private var llLegalNameContainer: LinearLayout? = null
    private var llNationalityContainer: LinearLayout? = null
    private var llIndustryTypeContainer: LinearLayout? = null
    private var llPassportIssuedDateContainer: LinearLayout? = null
    private var llPassportExpiryDateContainer: LinearLayout? = null
    private var llPassportIssuedByContainer: LinearLayout? = null
    private var llIdentityTypeContainer: LinearLayout? = null
    private var llResidenceTypeContainer: LinearLayout? = null

    private var llGenderContainer: LinearLayout? = null
    private var llEmailContainer: LinearLayout? = null
    private var llMobileNoContainer: LinearLayout? = null
    private var llContactNoContainer: LinearLayout? = null
    private var llDOBContainer: LinearLayout? = null
    private var llForeignerNationalId: LinearLayout? = null
    private var llNRICOrPassportNoContainer: LinearLayout? = null
    private var llPassportIssueAndExpiryDate: LinearLayout? = null
    private var llSpouseNationalIdContainer: LinearLayout? = null
    private var llMonthlyIncomeContainer: LinearLayout? = null

    private var llRaceContainer: LinearLayout? = null
    private var llEducationLevelContainer: LinearLayout? = null
    private var llMaritalStatusContainer: LinearLayout? = null
    private var llEmploymentStatusContainer: LinearLayout? = null
    private var llOccupationContainer: LinearLayout? = null
    private var llCountryOfOrigin: LinearLayout? = null
    private var llDesignationContainer: LinearLayout? = null

    private var firstNameTV: TextView? = null
    private var lastNameTV: TextView? = null
    private var legalNameTV: TextView? = null
    private var firstNameEditText: EditText? = null
    private var lastNameEditText: EditText? = null
    private var legalNameEditText: EditText? = null
    private var salutationSpinner: SearchableSpinner? = null
    private var nationalitySpinner: SearchableSpinner? = null
    private var typeOfIndustrySpinner: SearchableSpinner? = null
    private var corporateOccupationSpinner: SearchableSpinner? = null
    private var genderSpinner: Spinner? = null

    private var identityTypeSpinner: Spinner? = null
    private var identityTypeTV: TextView? = null

    private var residenceTypeSp: Spinner? = null
    private var maritalSpinner: Spinner? = null
    private var tvResidenceType: TextView? = null

    private var genderTV: TextView? = null
    private var nationalityTV: TextView? = null
    private var raceTV: TextView? = null
    private var educationLevelTV: TextView? = null
    private var maritalStatusTV: TextView? = null
    private var employmentStatusTV: TextView? = null
    private var occupationTVOther: TextView? = null
    private var corporateOccupationTV: TextView? = null
    private var salutationTv: TextView? = null
    private var reTypeEmailTV: TextView? = null
    private var countryOfOriginTV: TextView? = null
    private var designationTV: TextView? = null

    private var emailEditText: EditText? = null
    private var emailTV: TextView? = null
    private var mobileNumberEditText: EditText? = null
    private var mobileNumberTV: TextView? = null

    private var contactNumberEditText: EditText? = null
    private var contactNumberTV: TextView? = null

    /**
     * A TextView, not an editor. Its text is written only in the English "MMM dd, yyyy" form (by
     * updateDOB, loadFromData and loadSGVerifyData) and is parsed back with that pattern by
     * checkAndShowThaiDOB and getParameterHashMap, so text in any other form would not parse in
     * either place.
     */
    private var dateOfBirthEditText: TextView? = null
    private var typeOfIndustryTV: TextView? = null
    private var dobTV: TextView? = null
    /**
     * Bound to mobileNumberEditText in bindViews, so its isValidFullNumber and fullNumberWithPlus
     * combine the picked country code with that field's digits; validation and export of phone 1
     * read the picker, not the raw field.
     */
    private var mobileCountryCodePicker: CountryCodePicker? = null
    /**
     * Paired the same way with contactNumberEditText for the second phone.
     */
    private var contactCountryCodePicker: CountryCodePicker? = null
    /**
     * One field serves both identity kinds. getParameterHashMap sends its text as the passport
     * number for the FOREIGNER type and as the national id for every other type, and the label
     * above it is rewritten on each identity change.
     */
    private var nricPassportNoEditText: EditText? = null
    private var nricPassportTV: TextView? = null
    /**
     * Every identity-type branch in onSelectIdentityType hides this view, and nothing in the shown
     * code makes it visible.
     */
    private var nricPassportxxxxxxTV: TextView? = null
    /**
     * Holds dates in the "MMM dd, yyyy" form; getParameterHashMap sends it only when the trimmed
     * text is not blank, and the expiry field below follows the same rule.
     */
    private var passportIssuedDate: TextView? = null
    private var passportIssuedDateTV: TextView? = null
    private var passportExpiryDate: TextView? = null
    private var passportExpiryDateTv: TextView? = null
    private var passportIssuedByEditText: EditText? = null
    private var passportIssuedByTv: TextView? = null
    private var occupationOthersEditText: EditText? = null
    private var monthlyIncomeEditText: EditText? = null
    private var monthlyIncomeTV: TextView? = null
    private var raceEditText: EditText? = null
    private var raceSpinner: Spinner? = null
    private var reTypeEmailEditText: EditText? = null
    private var relationEditText: EditText? = null

    private var spouseNationalIdEditText: EditText? = null
    private var spouseNationalIdTV: TextView? = null

    private var foreignerNationalIdEditText: EditText? = null
    private var foreignerNationalIdTV: TextView? = null

    /**
     * Its list holds CountryModel items, and the export reads each item's countryCode rather than
     * an id.
     */
    private var countryOfOriginSp: SearchableSpinner? = null
    private var designationEditText: EditText? = null

    private var educationLevelSp: Spinner? = null
    private var employmentStatusSp: Spinner? = null
    /**
     * Each key maps to a list of occupation strings. Occupation names are grouped under keys in this
     * map. It is filled by getOccupationsJson before updateOccupationAdapter reads it, and it stays
     * null until bindViews runs.
     */
    private var occupationsJsonData: Map<String, ArrayList<String>>? = null

    private var relationshipTV: TextView? = null
    /**
     * Its first entry is blank, and validateFields treats position 0 as no choice while
     * llRelationship is visible.
     */
    private var relationshipSp: SearchableSpinner? = null

    /**
     * Written only by checkAndShowThaiDOB, which either fills it with the shifted year or clears
     * it.
     */
    private var thaiDOBTV: TextView? = null

    /**
     * Ticked in loadFromData when the booking's official address buyer id equals this buyer's id,
     * and read back through isOfficialAddressBuyerId.
     */
    private var cbOfficialAddress: CheckBox? = null
    /**
     * Callback that receives the newly chosen identity type string. Because it is nullable, a
     * change with no callback registered does nothing. The callback is stored by updateBooking().
     */
    private var onIdentityTypeChange: ((identityType: String) -> Unit)? = null

    /**
     * Holds the inflated root, or stays null when inflation threw; the child views themselves are
     * found through this layout's own findViewById.
     */
    private var mView: View? = null
    /**
     * Its visibility, set at the end of loadFromData, is the switch that makes validateFields
     * check the relationship and getParameterHashMap send it.
     */
    private var llRelationship: LinearLayout? = null
    private var llOccupation: LinearLayout? = null
    private var llOccupationOther: LinearLayout? = null
    private var llraceOther: LinearLayout? = null
    private var llrelationOther: LinearLayout? = null
    private var llRace: LinearLayout? = null

    /**
     * All four constructors end in initLayout, so a view built in code or inflated from XML gets
     * the same children and bound adapters.
     */
    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initLayout(context)
    }

    /**
     * Inflates the form with this view as root. The two-argument inflate attaches the children to
     * this LinearLayout, which is why findViewById in bindViews finds them. If inflation throws,
     * the error is only logged and bindViews still runs, so the lookups return null and the
     * nullable fields stay null.
     */
    private fun initLayout(context: Context) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        try {
            mView = inflater.inflate(
                R.layout.view_booking_buyers_particulars_individual,
                this,
            )
        } catch (ex: Exception) {
            Log.e("view-error", ex.toString())
        }

        bindViews()
    }


    /**
     * Callback for the issue-date picker. The fixed English pattern keeps month abbreviations such
     * as "Mar" the same on every device locale, which getParameterHashMap needs when it parses the
     * text back with "MMM dd, yyyy". Any error mark on the field is cleared once a date is picked.
     */
    private val updatePassportIssuedDate = { it: Date ->
        val fmt = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        passportIssuedDate?.text = fmt.format(it.time)
        passportIssuedDate?.error = null
    }

    /**
     * Same handling for the expiry-date picker: a pick of 5 March 2031 shows "Mar 05, 2031".
     */
    private val updatePassportExpiryDate = { it: Date ->
        val fmt = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        passportExpiryDate?.text = fmt.format(it.time)
        passportExpiryDate?.error = null
    }

    // Looks up the views, fills the spinner adapters, and wires the date pickers and spinner listeners.
    private fun bindViews() {
        // Loaded before anything else because the industry spinner below is built from this map's
        // keys and updateOccupationAdapter reads it. On any read or parse failure this is an empty
        // map, which leaves only the blank industry.
        occupationsJsonData = getOccupationsJson()

        llSalutationContainer = findViewById(R.id.llSalutationContainer)
        salutationTv = findViewById(R.id.salutationTv)
        salutationSpinner = findViewById(R.id.salutationSp)

        llFirstNameContainer = findViewById(R.id.llFirstNameContainer)
        firstNameTV = findViewById(R.id.firstNameTV)
        firstNameEditText = findViewById(R.id.firstNameEditText)

        llLastNameContainer = findViewById(R.id.llLastNameContainer)
        lastNameTV = findViewById(R.id.lastNameTV)
        lastNameEditText = findViewById(R.id.lastNameEditText)

        llLegalNameContainer = findViewById(R.id.llLegalNameContainer)
        legalNameTV = findViewById(R.id.legalNameTV)
        legalNameEditText = findViewById(R.id.legalNameEditText)

        llIndustryTypeContainer = findViewById(R.id.llIndustryTypeContainer)
        typeOfIndustryTV = findViewById(R.id.industryTypeTV)
        typeOfIndustrySpinner = findViewById(R.id.industryTypeSp)

        llOccupationContainer = findViewById(R.id.llOccupationContainer)
        llOccupation = findViewById(R.id.llOccupation)
        corporateOccupationTV = findViewById(R.id.corporateOccupationTV)
        corporateOccupationSpinner = findViewById(R.id.corporateOccupationSp)
        occupationOthersEditText = findViewById(R.id.occupationOthersEditText)
        occupationTVOther = findViewById(R.id.occupationTVOther)
        llOccupationOther = findViewById(R.id.llOccupationOther)

        llGenderContainer = findViewById(R.id.llGenderContainer)
        genderTV = findViewById(R.id.genderTV)
        genderSpinner = findViewById(R.id.genderSp)

        llIdentityTypeContainer = findViewById(R.id.llIdentityTypeContainer)
        identityTypeTV = findViewById(R.id.identityTypeTV)
        identityTypeSpinner = findViewById(R.id.identityTypeSp)

        llNationalityContainer = findViewById(R.id.llNationalityContainer)
        nationalityTV = findViewById(R.id.nationalityTV)
        nationalitySpinner = findViewById(R.id.nationalitySp)

        countryOfOriginSp = findViewById(R.id.countryOfOriginSp)
        countryOfOriginTV = findViewById(R.id.countryOfOriginTV)
        llCountryOfOrigin = findViewById(R.id.llCountryOfOrigin)

        raceSpinner = findViewById(R.id.raceSp)
        llRaceContainer = findViewById(R.id.llRaceContainer)
        llRace = findViewById(R.id.llRace)
        llraceOther = findViewById(R.id.llraceOther)
        raceTV = findViewById(R.id.raceTV)
        raceEditText = findViewById(R.id.raceEditText)

        llrelationOther = findViewById(R.id.llRelationOther)
        relationEditText = findViewById(R.id.relationEditText)

        llNRICOrPassportNoContainer = findViewById(R.id.llNRICOrPassportNoContainer)
        nricPassportTV = findViewById(R.id.nricPassportTV)
        nricPassportxxxxxxTV = findViewById(R.id.nricPassportxxxxxxTV)
        nricPassportNoEditText = findViewById(R.id.nricPassportEditText)

        spouseNationalIdEditText = findViewById(R.id.spouseNationalIdEditText)
        llSpouseNationalIdContainer = findViewById(R.id.llSpouseNationalIdContainer)
        spouseNationalIdTV = findViewById(R.id.spouseNationalIdTV)

        educationLevelSp = findViewById(R.id.educationLevelSp)
        llEducationLevelContainer = findViewById(R.id.llEducationLevelContainer)
        educationLevelTV = findViewById(R.id.educationLevelTV)

        employmentStatusSp = findViewById(R.id.employmentStatusSp)
        llEmploymentStatusContainer = findViewById(R.id.llEmploymentStatusContainer)
        employmentStatusTV = findViewById(R.id.employmentStatusTV)

        monthlyIncomeEditText = findViewById(R.id.monthlyIncomeEditText)
        llMonthlyIncomeContainer = findViewById(R.id.llMonthlyIncomeContainer)
        monthlyIncomeTV = findViewById(R.id.monthlyIncomeTV)

        llMaritalStatusContainer = findViewById(R.id.llMaritalStatusContainer)
        maritalStatusTV = findViewById(R.id.maritalStatusTV)
        maritalSpinner = findViewById(R.id.maritalStatusSp)

        llDOBContainer = findViewById(R.id.llDOBContainer)
        dobTV = findViewById(R.id.dobTV)
        dateOfBirthEditText = findViewById(R.id.dobEditText)

        llEmailContainer = findViewById(R.id.llEmailContainer)
        emailTV = findViewById(R.id.emailTV)
        emailEditText = findViewById(R.id.emailEditText)
        reTypeEmailTV = findViewById(R.id.reTypeEmailTV)
        reTypeEmailEditText = findViewById(R.id.reTypeEmailEditText)

        llMobileNoContainer = findViewById(R.id.llMobileNoContainer)
        mobileNumberTV = findViewById(R.id.mobileNoTV)
        mobileCountryCodePicker = findViewById(R.id.ccpMobileCountryCode)
        mobileNumberEditText =
            findViewById(R.id.mobileEditText)

        llRelationship = findViewById(R.id.llRelationship)
        relationshipTV = findViewById(R.id.relationshipTV)
        relationshipSp = findViewById(R.id.relationshipSp)

        cbOfficialAddress = findViewById(R.id.cbOfficialAddress)

        llContactNoContainer = findViewById(R.id.llContactNoContainer)
        contactNumberTV = findViewById(R.id.contactTV)
        contactCountryCodePicker = findViewById(R.id.ccpContactCountryCode)
        contactNumberEditText =
            findViewById(R.id.contactEditText)

        passportExpiryDate = findViewById(R.id.passportExpiryDate)

        passportExpiryDateTv = findViewById(R.id.passportExpiryDateTv)
        llPassportExpiryDateContainer = findViewById(R.id.llPassportExpiryDateContainer)

        passportIssuedDate = findViewById(R.id.passportIssuedDate)
        passportIssuedDateTV = findViewById(R.id.passportIssuedDateTV)
        llPassportIssuedDateContainer = findViewById(R.id.llPassportIssuedDateContainer)
        llPassportIssueAndExpiryDate = findViewById(R.id.llPassportIssueAndExpiryDate)

        passportIssuedByEditText = findViewById(R.id.passportIssuedByEditText)
        passportIssuedByTv = findViewById(R.id.passportIssuedByTv)
        llPassportIssuedByContainer = findViewById(R.id.llPassportIssuedByContainer)

        foreignerNationalIdTV = findViewById(R.id.foreignerNationalIdTV)
        llForeignerNationalId = findViewById(R.id.llForeignerNationalId)
        foreignerNationalIdEditText = findViewById(R.id.foreignerNationalIdEditText)

        thaiDOBTV = findViewById(R.id.thaiDOBTV)

        llResidenceTypeContainer = findViewById(R.id.llResidenceTypeContainer)
        tvResidenceType = findViewById(R.id.tvResidenceType)
        residenceTypeSp = findViewById(R.id.residenceTypeSp)

        llDesignationContainer = findViewById(R.id.llDesignationContainer)
        designationTV = findViewById(R.id.designationTV)
        designationEditText = findViewById(R.id.designationEditText)

        // Each picker has to be linked to its number field before validation or export, because
        // both use the picker's full-number methods rather than the raw text.
        mobileCountryCodePicker?.registerCarrierNumberEditText(mobileNumberEditText)
        contactCountryCodePicker?.registerCarrierNumberEditText(contactNumberEditText)

        // Every config-driven list here starts with a blank entry at position 0. validateFields
        // treats position 0 as no choice, and getParameterHashMap sends an empty nationality or
        // country for it. If the config model or the list is null, the spinner holds only that
        // blank.
        val salutationList = ArrayList<SalutationModel>().apply {
            val salutationModel = SalutationModel()
            salutationModel.name = ""
            add(salutationModel)
            addAll(ApplicationState.getInstance().configModel?.salutations ?: arrayListOf())
        }

        val salutationAdapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, salutationList.toList())
        // SearchableSpinner.setAdapter takes the adapter together with a title string from
        // resources.
        salutationSpinner?.setAdapter(salutationAdapter, context.getString(R.string.salutation))

        val idNameList = ArrayList<IdNameModel>().apply {
            val idNameModel = IdNameModel()
            idNameModel.name = ""
            add(idNameModel)
            addAll(ApplicationState.getInstance().configModel?.nationalities ?: arrayListOf())
        }
        val adapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, idNameList.toList())
        // This first nationality list is replaced by nationalitySpinnerAddRemoveSingapore every
        // time the identity type is handled.
        nationalitySpinner?.setAdapter(adapter, context.getString(R.string.nationality))

        val countries = ArrayList<CountryModel>().apply {
            val countryModel = CountryModel()
            countryModel.name = ""
            add(countryModel)
            addAll(ApplicationState.getInstance().configModel?.countries ?: arrayListOf())
        }
        val countryAdapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, countries.toList())
        countryOfOriginSp?.setAdapter(countryAdapter, context.getString(R.string.country_of_birth))

        val employmentStatusList = ArrayList<IdNameModel>().apply {
            val employmentStatus = IdNameModel()
            employmentStatus.name = ""
            add(employmentStatus)
            addAll(ApplicationState.getInstance().configModel?.employmentStatuses ?: arrayListOf())
        }
        // Employment status and education level use plain Spinners with the same blank-first
        // lists.
        employmentStatusSp?.adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            employmentStatusList
        )

        val educationLevelList = ArrayList<IdNameModel>().apply {
            val idNameModel = IdNameModel()
            idNameModel.name = ""
            add(idNameModel)
            addAll(ApplicationState.getInstance().configModel?.educationLevels ?: arrayListOf())
        }
        educationLevelSp?.adapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, educationLevelList)

        // Called with one argument and no receiver, this resolves to this class's private
        // setDatePickerOnTouch, whose dialog is limited by today or by the minimum purchase age;
        // the passport fields use the Util extension instead.
        setDatePickerOnTouch(dateOfBirthEditText)
        // Issue date keeps the default lower bound and cannot lie in the future
        passportIssuedDate.setDatePickerOnTouch(
            context, updatePassportIssuedDate, maxDate = Date().time
        )
        // Expiry date cannot lie in the past and keeps the default upper bound
        passportExpiryDate.setDatePickerOnTouch(context, updatePassportExpiryDate, Date().time)

        // The industries are the keys of the occupation map, after a blank entry for no choice.
        typeOfIndustrySpinner?.setAdapter(
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, listOf("") + occupationsJsonData?.keys.orEmpty()),
            context.getString(R.string.industry_type)
        )

        // Choosing an industry rebuilds the occupation list through updateOccupationAdapter.
        typeOfIndustrySpinner?.onItemSelectedListener = this

        identityTypeSpinner?.onItemSelectedListener = this

        // Seeds the occupation spinner. If the industry spinner reports its blank entry,
        // lastIndustry moves from null to that blank, no map key matches, and the occupation list
        // becomes a single blank entry. If it reports no selection, null equals null and no
        // occupation adapter is set yet.
        updateOccupationAdapter()

        // Occupation picks then toggle the Others free-text row through onSelectOccupation.
        corporateOccupationSpinner?.onItemSelectedListener = this
    }

    /**
     * Routes by the spinner's view id. The race, relationship and marital spinners get this
     * listener only in updateBooking, so their cases run only after that call; any other id is
     * ignored.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            // The identity type handler also refreshes the race rows (updatePassportNRICFieldWithAsterisk).
            R.id.identityTypeSp -> onSelectIdentityType()

            // The Others text is cleared whenever its row ends up hidden, so switching to a listed
            // occupation and back to Other starts with an empty field instead of the earlier
            // entry.
            R.id.corporateOccupationSp -> {
                onSelectOccupation()
                if (llOccupationOther?.visibility != View.VISIBLE) {
                    occupationOthersEditText?.text?.clear()
                }
            }
            // updateOccupationAdapter compares with lastIndustry, so selecting the same industry
            // again keeps the current occupation list and choice.
            R.id.industryTypeSp -> {
                updateOccupationAdapter()
            }
            R.id.raceSp -> onSelectRace()
            R.id.relationshipSp -> onSelectRelationship()
            R.id.maritalStatusSp -> onSelectMaritalStatus()
        }
    }

    /**
     * No action: when a spinner loses its selection, the dependent rows stay as they are.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Toggles the free-text race row only while llRace is visible. The match is a case-insensitive
     * prefix, so both "Other" and "Others" open it.
     */
    private fun onSelectRace() {
        if (llRace?.visibility == View.VISIBLE) {
            if (raceSpinner?.selectedItem?.toString()
                    .orEmpty()
                    .startsWith("Other", true)
            ) {
                llraceOther?.visibility = View.VISIBLE
            } else {
                llraceOther?.visibility = View.GONE
            }
        }
    }

    /**
     * Runs on each identity-type pick. It first rebuilds the nationality list for the new type.
     * For the SINGAPOREAN id it then chooses a name prefix by property, checking Thailand before
     * Australia: an Australian property gives "Australian", so the first nationality whose name
     * starts with it, ignoring case, is selected and the spinner is locked. If no name matches,
     * nothing is selected and the enabled state stays as it was; other types re-enable the
     * spinner.
     */
    private fun onSelectIdentityType() {
        val selectedIdentityTypeModel = identityTypeSpinner?.selectedItem as IdentityTypeModel?
        nationalitySpinnerAddRemoveSingapore()
        if (selectedIdentityTypeModel?.id == BKBuyerIndividualModel.IdentityType.SINGAPOREAN.`val`) {
            val booking = this.booking
            val property = booking?.property
            val useThailand =
                booking != null && property != null && property.isThailandProperty
            val useAustralia = booking?.property?.isAustraliaProperty == true
            val countryPrefix = when {
                useThailand -> "Thai"
                useAustralia -> "Australian"
                else -> "Singapore"
            }
            // Select the matching nationality and disable the spinner.
            val sCount: Int = nationalitySpinner!!.getCount()
            for (i in 0 until sCount) {
                val s = nationalitySpinner!!.getItemAtPosition(i) as IdNameModel
                if (s.name!!.startsWith(countryPrefix, ignoreCase = true)) {
                    nationalitySpinner?.setSelection(i)
                    nationalitySpinner?.setEnabled(false)
                    break
                }
            }

            // Australia properties wrap the Util label, asked for with false, in
            // text_nric_passport_number; any other country shows the Util label asked for with
            // true. The same choice is repeated in the last branch and in
            // updatePassportNRICFieldWithAsterisk.
            if (booking?.property?.country == Constants.AUSTRALIA_COUNTRY_CODE) {
                nricPassportTV?.let {
                    nricPassportTV?.text = context.getString(
                        R.string.text_nric_passport_number,
                        Util.nricOrNationalIdString(booking?.property, false)
                    )
                }
            } else {
                nricPassportTV?.let {
                    nricPassportTV?.text =
                        Util.nricOrNationalIdString(booking?.property, true)
                }
            }
            nricPassportxxxxxxTV?.visibility = View.GONE
        } else if (selectedIdentityTypeModel?.id == BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`) {
            nationalitySpinner?.setEnabled(true)
            nricPassportTV?.setText(R.string.passport_no)
            nricPassportxxxxxxTV?.visibility = View.GONE
        } else {
            nationalitySpinner?.setEnabled(true)
            if (booking?.property?.country == Constants.AUSTRALIA_COUNTRY_CODE) {
                nricPassportTV?.let {
                    nricPassportTV?.text = context.getString(
                        R.string.text_nric_passport_number,
                        Util.nricOrNationalIdString(booking?.property, false)
                    )
                }
            } else {
                nricPassportTV?.let {
                    nricPassportTV?.text =
                        Util.nricOrNationalIdString(booking?.property, true)
                }
            }
            nricPassportxxxxxxTV?.visibility = View.GONE
        }
        // Called after the labels above because, when a settings model exists, it rewrites the
        // same label, adds its asterisk, and sets the passport, foreigner-ID and race rows for the
        // new type. checkAndShowThaiDOB then clears the Thai date for a foreigner.
        updatePassportNRICFieldWithAsterisk()
        checkAndShowThaiDOB()
        // Called last so the listener sees the nationality and labels already updated; nothing is
        // called if no listener was assigned before the first selection.
        onIdentityTypeChange?.invoke(selectedIdentityTypeModel?.id.orEmpty())
    }

    /**
     * Rebuilds the nationality list from config with a blank first entry. For any identity type
     * other than SINGAPOREAN, including no selection, every entry whose id equals the booking's
     * property country is dropped; without a booking or country nothing is removed. A new adapter
     * is set each time, so callers select the nationality again afterwards.
     */
    private fun nationalitySpinnerAddRemoveSingapore() {

        val dropdownOptions: MutableList<IdNameModel> = ArrayList<IdNameModel>()

        dropdownOptions.add(
            IdNameModel().apply {
                name = ""
            }
        )
        val config = ApplicationState.getInstance().configModel
        val nationalities = config?.nationalities ?: arrayListOf<IdNameModel>()

        dropdownOptions.addAll(nationalities)
        val selectedIdentityTypeModel = identityTypeSpinner?.selectedItem as IdentityTypeModel?
        // Other identity types cannot pick the property's own country as nationality
        if (selectedIdentityTypeModel?.id != BKBuyerIndividualModel.IdentityType.SINGAPOREAN.`val`) {
            dropdownOptions.removeAll { idName ->
                val country = booking?.property?.country
                country != null && idName.id == country
            }
        }

        nationalitySpinner?.setAdapter(
            ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                dropdownOptions.toList()
            ),
            context.getString(R.string.nationality)
        )
    }

    /**
     * Maps the selected name to its id, using the EC list when the booking is an EC property. Only
     * id 2 together with a visible spouse-ID setting shows the spouse row. Every other case,
     * including the blank entry or a null id, hides the row and clears its text, so
     * getParameterHashMap, which always sends the spouse ID, sends it empty.
     */
    private fun onSelectMaritalStatus() {
        val configModel = ApplicationState.getInstance().configModel
        val selectedId = configModel?.getMaritalStatusID(
            maritalSpinner?.selectedItem?.toString().orEmpty(),
            booking?.isECProperty()
        )
        if (Util.isPPFormFieldVisible(
                ppFormRequiredFieldsModel?.getSpouseNationalIdSettings(
                    isSignatory
                )
            )
            && selectedId != null && selectedId == 2
        ) {
            llSpouseNationalIdContainer?.visibility = View.VISIBLE
        } else {
            llSpouseNationalIdContainer?.visibility = View.GONE
            spouseNationalIdEditText?.setText("")
        }
    }

    /**
     * Shows the free-text occupation row for any choice starting with "Other", ignoring case.
     */
    private fun onSelectOccupation() {
        val selectedOccupation = corporateOccupationSpinner?.selectedItem?.toString().orEmpty()
        if (selectedOccupation.startsWith("Other", true)) {
            llOccupationOther?.visibility = View.VISIBLE
        } else {
            llOccupationOther?.visibility = View.GONE
        }
    }

    /**
     * Same prefix rule for the relationship free-text row.
     */
    private fun onSelectRelationship() {
        val selectedRelationship = relationshipSp?.selectedItem?.toString().orEmpty()
        if (selectedRelationship.startsWith("Other", true)) {
            llrelationOther?.visibility = View.VISIBLE
        } else {
            llrelationOther?.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the occupation spinner only when the industry differs from lastIndustry, since a
     * new adapter would drop the current occupation choice. The list is a copy of the industry's
     * entry in the occupation map, or an empty list when the industry is null or not a key, with a
     * blank put first: an industry mapped to two occupations gives three items, blank first.
     */
    private fun updateOccupationAdapter() {
        val selectedOption = (typeOfIndustrySpinner?.selectedItem) as String?
        if (lastIndustry != selectedOption) {
            lastIndustry = selectedOption
            val occupations: ArrayList<String> =
                ArrayList(if (selectedOption != null) occupationsJsonData!![selectedOption] ?: ArrayList() else ArrayList())
            // The blank is inserted into a copy, so the stored list from the map keeps only the
            // industry's occupations however often the industry is picked again.
            occupations.add(0, "")
            corporateOccupationSpinner?.setAdapter(
                ArrayAdapter(
                    context,
                    android.R.layout.simple_spinner_dropdown_item,
                    occupations.toList()
                ),
                context.getString(R.string.occupation)
            )
        }
    }

    /**
     * Stores the role flags, then sets the name and industry labels by role. An occupier gets the
     * occupier legal-name and surname labels, and an INDIVIDUAL witness gets the witness legal
     * name and sur_name. Every other case uses full_name_as_in with first_name and last_name.
     */
    fun update(
        buyerType: BKBuyerModel.BuyerType,
        isOccupier: Boolean,
        isNonBuyerPayee: Boolean,
        isWitness: Boolean,
        isSignatory: Boolean
    ) {
        this.buyerType = buyerType
        this.isNonBuyerPayee = isNonBuyerPayee
        this.isWitness = isWitness
        this.isSignatory = isSignatory
        if (isOccupier) {
            legalNameTV?.text = context.getString(
                R.string.full_name_of_occupier_in_nric,
                Util.nricOrNationalIdString(booking?.property, false)
            )
            firstNameTV?.setText(R.string.first_name)
            lastNameTV?.setText(R.string.sur_name_of_the_occupier)
            typeOfIndustryTV?.setText(R.string.industry_type)
        } else if (isNonBuyerPayee) {
            if (buyerType == BKBuyerModel.BuyerType.INDIVIDUAL) {
                legalNameTV?.text = context.getString(
                    R.string.full_name_as_in,
                    Util.nricOrNationalIdString(booking?.property, false)
                )
                firstNameTV?.setText(R.string.first_name)
                lastNameTV?.setText(R.string.last_name)
                typeOfIndustryTV?.setText(R.string.industry_type)
            } else {
                legalNameTV?.text = context.getString(
                    R.string.full_name_as_in,
                    Util.nricOrNationalIdString(booking?.property, false)
                )
                firstNameTV?.setText(R.string.first_name)
                lastNameTV?.setText(R.string.last_name)
                typeOfIndustryTV?.setText(R.string.industry_type)
            }
        } else if (isWitness) {
            if (buyerType == BKBuyerModel.BuyerType.INDIVIDUAL) {
                legalNameTV?.text = context.getString(
                    R.string.full_name_of_witness_as_in_nric,
                    Util.nricOrNationalIdString(booking?.property, false)
                )
                firstNameTV?.setText(R.string.first_name)
                lastNameTV?.setText(R.string.sur_name)
                typeOfIndustryTV?.setText(R.string.industry_type)
            } else {
                legalNameTV?.text = context.getString(
                    R.string.full_name_as_in,
                    Util.nricOrNationalIdString(booking?.property, false)
                )
                firstNameTV?.setText(R.string.first_name)
                lastNameTV?.setText(R.string.last_name)
                typeOfIndustryTV?.setText(R.string.industry_type)
            }
        } else if (buyerType == BKBuyerModel.BuyerType.INDIVIDUAL) {
            legalNameTV?.text = context.getString(
                R.string.full_name_as_in,
                Util.nricOrNationalIdString(booking?.property, false)
            )
            firstNameTV?.setText(R.string.first_name)
            lastNameTV?.setText(R.string.last_name)
            typeOfIndustryTV?.setText(R.string.industry_type)
        } else {
            legalNameTV?.text = context.getString(
                R.string.full_name_as_in,
                Util.nricOrNationalIdString(booking?.property, false)
            )
            firstNameTV?.setText(R.string.first_name)
            lastNameTV?.setText(R.string.last_name)
            typeOfIndustryTV?.setText(R.string.industry_type)
        }
        // The income label embeds the property's currency code, which is blank when there is no
        // booking or no code.
        monthlyIncomeTV?.text = context.getString(
            R.string.monthly_income_in_s, booking?.property?.currencyCode ?: ""
        )
        // Skipped for an occupier, so that form keeps its visibility and asterisks untouched. For
        // everyone else it runs after the labels are set, so asterisks are added to the texts just
        // written.
        if (!isOccupier) {
            relationshipTV?.text =
                resources.getText(R.string.relationship_with_buyer_1_mandatory)
            // Update fields with asterisks
            updateRequiredFieldsWithAsterisk()
        }
    }

    /**
     * Stores the booking and the identity-type callback, then rebuilds the spinners that depend on
     * the booking. EC properties take the _ec or EC config lists for gender, marital status, race
     * and relationship; others take the plain lists. Those four lists start with a blank entry,
     * while identity and residence types come straight from the country lists with no blank, so
     * their first item is a real choice.
     */
    fun updateBooking(booking: Booking?, onIdentityTypeChange: (String) -> Unit) {
        this.booking = booking
        this.onIdentityTypeChange = onIdentityTypeChange
        val relationships: MutableList<RelationshipModel> = ArrayList()
        val rm = RelationshipModel()
        rm.name = ""
        relationships.add(rm)

        val races = ArrayList<RaceModel>()
        val rm2 = RaceModel()
        rm2.name = ""
        races.add(rm2)

        val genders = ArrayList<IdNameModel>()
        val rndGenders = IdNameModel()
        rndGenders.name = ""
        genders.add(rndGenders)

        val maritalStatuses = ArrayList<IdNameModel>()
        val rndMaritalStatuses = IdNameModel()
        rndMaritalStatuses.name = ""
        maritalStatuses.add(rndMaritalStatuses)

        if (booking != null && booking.isECProperty) {

            val g = ApplicationState.getInstance().configModel?.genders_ec ?: ArrayList<IdNameModel>()
            genders.addAll(g)

            val m = ApplicationState.getInstance().configModel?.maritalStatusesEC ?: ArrayList<IdNameModel>()
            maritalStatuses.addAll(m)

            val r = ApplicationState.getInstance().configModel?.races_ec ?: ArrayList<RaceModel>()
            races.addAll(r)

            val rl = ApplicationState.getInstance().configModel?.relationships_ec ?: ArrayList<RelationshipModel>()
            relationships.addAll(rl)

        } else {

            val g = ApplicationState.getInstance().configModel?.genders ?: ArrayList<IdNameModel>()
            genders.addAll(g)

            val m = ApplicationState.getInstance().configModel?.maritalStatuses ?: ArrayList<IdNameModel>()
            maritalStatuses.addAll(m)

            val r = ApplicationState.getInstance().configModel?.relationships ?: ArrayList<RelationshipModel>()
            relationships.addAll(r)

            val rr = ApplicationState.getInstance().configModel?.races ?: ArrayList<RaceModel>()
            races.addAll(rr)

        }

        genderSpinner?.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, genders)
        maritalSpinner?.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, maritalStatuses)
        raceSpinner?.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, races)
        relationshipSp?.setAdapter(
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, relationships.toList()),
            context.getString(R.string.relationship)
        )
        // No blank entry here, which is why validateFields and validateOccupierFields check the
        // identity type only for null.
        identityTypeSpinner?.adapter = ArrayAdapter(
            context, android.R.layout.simple_spinner_dropdown_item,
            ApplicationState.getInstance().configModel?.getIdentityTypesByCountry(booking?.property?.country) ?: ArrayList()
        )
        // Also without a blank: validateFields fails the residence type only at INVALID_POSITION,
        // which an empty list for the country produces.
        residenceTypeSp?.adapter = ArrayAdapter(
            context, android.R.layout.simple_spinner_dropdown_item,
            ApplicationState.getInstance().configModel?.getResidenceTypesByCountry(booking?.property?.country) ?: ArrayList()
        )
        // Listeners are attached after the adapters, so the race, relationship and marital cases
        // of onItemSelected only start to work once a booking has been given.
        raceSpinner?.onItemSelectedListener = this
        relationshipSp?.setOnItemSelectedListener(this)
        maritalSpinner?.onItemSelectedListener = this
        // When the property has a country model, both pickers default to its iso31662 code and
        // reset to it, which replaces any earlier country choice; loadFromData sets the country
        // from stored numbers afterwards.
        val cm: CountryModel? = booking?.property?.countryModel
        if (cm != null) {
            mobileCountryCodePicker?.setDefaultCountryUsingNameCode(cm.iso31662)
            mobileCountryCodePicker?.resetToDefaultCountry()
            contactCountryCodePicker?.setDefaultCountryUsingNameCode(cm.iso31662)
            contactCountryCodePicker?.resetToDefaultCountry()
        }
    }

    // Shows or hides each field container from the required-fields settings,
    // then marks the required fields with a red asterisk.
    private fun updateRequiredFieldsWithAsterisk() {

        // Precedence example: a witness form that is also flagged as non-buyer payee takes the
        // non-buyer payee settings. The EOI settings apply only when neither flag is set and the
        // booking is EOI.
        if (ppFormRequiredFieldsModel == null) {
            ppFormRequiredFieldsModel = if (isNonBuyerPayee) {
                booking?.property?.ppFormRequiredFieldsForNonBuyerPayee
            }else if (isWitness) {
                booking?.property?.ppFormRequiredFieldsForWitness
            }
            else {
                if (booking?.isEoi == true)
                    booking?.property?.ppFormRequiredFieldsForEOI
                else
                    booking?.property?.ppFormRequiredFields
            }
        }


        // With no settings model nothing below runs, so the layout's own visibilities stay and no
        // asterisks are added.
        ppFormRequiredFieldsModel?.let {
            if (Util.isPPFormFieldVisible(it.getEmailSettings(isSignatory)))
                llEmailContainer?.visibility = View.VISIBLE
            else
                llEmailContainer?.visibility = View.GONE
            if (Util.isPPFormFieldVisible(it.getPhone1Settings(isSignatory)))
                llMobileNoContainer?.visibility = View.VISIBLE
            else
                llMobileNoContainer?.visibility = View.GONE
            if (Util.isPPFormFieldVisible(it.getTitleSettings(isSignatory)))
                llSalutationContainer?.visibility = View.VISIBLE
            else
                llSalutationContainer?.visibility = View.GONE
            if (Util.isPPFormFieldVisible(it.getFirstNameSettings(isSignatory)))
                llFirstNameContainer?.visibility = View.VISIBLE
            else
                llFirstNameContainer?.visibility = View.GONE
            if (Util.isPPFormFieldVisible(it.getLastNameSettings(isSignatory)))
                llLastNameContainer?.visibility = View.VISIBLE
            else
                llLastNameContainer?.visibility = View.GONE
            if (Util.isPPFormFieldVisible(it.getLegalNameSettings(isSignatory)))
                llLegalNameContainer?.visibility = View.VISIBLE
            else
                llLegalNameContainer?.visibility = View.GONE

            val identitySetting = it.getIdentityTypeSettings(isSignatory)
            val nationalitySetting = it.getNationalitySettings(isSignatory)

            if (Util.isPPFormFieldVisible(identitySetting))
                llIdentityTypeContainer?.visibility = View.VISIBLE
            else
                llIdentityTypeContainer?.visibility = View.GONE
            if (Util.isPPFormFieldVisible(nationalitySetting))
                llNationalityContainer?.visibility = View.VISIBLE
            else
                llNationalityContainer?.visibility = View.GONE

            val countryOfOriginSettings = it.getCountryOfOriginSettings(isSignatory)
            if (Util.isPPFormFieldVisible(countryOfOriginSettings))
                llCountryOfOrigin?.visibility = View.VISIBLE
            else
                llCountryOfOrigin?.visibility = View.GONE

            val raceSettings = it.getRaceSettings(isSignatory)
            if (Util.isPPFormFieldVisible(raceSettings))
                llRaceContainer?.visibility = View.VISIBLE
            else
                llRaceContainer?.visibility = View.GONE

            val industrySettings = it.getIndustrySettings(isSignatory)
            if (Util.isPPFormFieldVisible(industrySettings))
                llIndustryTypeContainer?.visibility = View.VISIBLE
            else
                llIndustryTypeContainer?.visibility = View.GONE

            val occupationSettings = it.getOccupationSettings(isSignatory)
            if (Util.isPPFormFieldVisible(occupationSettings))
                llOccupationContainer?.visibility = View.VISIBLE
            else
                llOccupationContainer?.visibility = View.GONE

            val genderSettings = it.getGenderSettings(isSignatory)
            if (Util.isPPFormFieldVisible(genderSettings))
                llGenderContainer?.visibility = View.VISIBLE
            else
                llGenderContainer?.visibility = View.GONE

            val dobSettings = it.getDobSettings(isSignatory)
            if (Util.isPPFormFieldVisible(dobSettings))
                llDOBContainer?.visibility = View.VISIBLE
            else
                llDOBContainer?.visibility = View.GONE

            val maritalStatusSettings = it.getMaritalStatusSettings(isSignatory)
            if (Util.isPPFormFieldVisible(maritalStatusSettings))
                llMaritalStatusContainer?.visibility = View.VISIBLE
            else
                llMaritalStatusContainer?.visibility = View.GONE

            val contactNoSettings = it.getPhon2Settings(isSignatory)
            if (Util.isPPFormFieldVisible(contactNoSettings))
                llContactNoContainer?.visibility = View.VISIBLE
            else
                llContactNoContainer?.visibility = View.GONE

            // Repeats the onSelectMaritalStatus rule so the spouse row matches the marital choice
            // already on screen when the settings are applied.
            val currentMaritalStatusId = ApplicationState.getInstance().configModel?.getMaritalStatusID(maritalSpinner?.selectedItem?.toString()
                    ?: "", booking?.isECProperty)

            val spouseNationalIdSettings = it.getSpouseNationalIdSettings(isSignatory)

            // The spouse ID field is only shown for marital status id 2; otherwise it is hidden and cleared.
            if (Util.isPPFormFieldVisible(spouseNationalIdSettings) &&
                    (currentMaritalStatusId != null) && (currentMaritalStatusId == 2)) {
                llSpouseNationalIdContainer?.visibility = View.VISIBLE
            } else {
                llSpouseNationalIdContainer?.visibility = View.GONE
                spouseNationalIdEditText?.setText("")
            }

            val educationLevelSettings = it.getEducationLevelSettings(isSignatory)

            if (Util.isPPFormFieldVisible(educationLevelSettings))
                llEducationLevelContainer?.visibility = View.VISIBLE
            else
                llEducationLevelContainer?.visibility = View.GONE

            val employmentStatusSettings = it.getEmploymentStatusSettings(isSignatory)
            if (Util.isPPFormFieldVisible(employmentStatusSettings))
                llEmploymentStatusContainer?.visibility = View.VISIBLE
            else
                llEmploymentStatusContainer?.visibility = View.GONE

            val monthlyIncomeSettings = it.getMonthlyIncomeSettings(isSignatory)
            if (Util.isPPFormFieldVisible(monthlyIncomeSettings))
                llMonthlyIncomeContainer?.visibility = View.VISIBLE
            else
                llMonthlyIncomeContainer?.visibility = View.GONE

            val residenceTypeSettings = it.getResidenceTypeSettings(isSignatory)
            if (Util.isPPFormFieldVisible(residenceTypeSettings)) {
                llResidenceTypeContainer?.visibility = View.VISIBLE
            } else {
                llResidenceTypeContainer?.visibility = View.GONE
            }

            // Designation is shown only when its setting is visible and the form belongs to a
            // signatory.
            if (Util.isPPFormFieldVisible(it.getDesignationSettings(isSignatory)) && isSignatory)
                llDesignationContainer?.visibility = View.VISIBLE
            else
                llDesignationContainer?.visibility = View.GONE

            // The asterisk pass is separate from the visibility pass: a required setting marks its
            // label whether or not the field is shown. The ID or passport label is left to
            // updatePassportNRICFieldWithAsterisk, since its text depends on the identity type.
            it.getEmailSettings(isSignatory)?.run {
                if (isRequired()) {
                    emailTV?.appendRedAsterisk()
                    reTypeEmailTV?.appendRedAsterisk()
                }
            }
            it.getPhone1Settings(isSignatory)?.run {
                if (isRequired())
                    mobileNumberTV?.appendRedAsterisk()
            }
            it.getTitleSettings(isSignatory)?.run {
                if (isRequired())
                    salutationTv?.appendRedAsterisk()
            }
            it.getFirstNameSettings(isSignatory)?.run {
                if (isRequired())
                    firstNameTV?.appendRedAsterisk()
            }
            it.getLastNameSettings(isSignatory)?.run {
                if (isRequired())
                    lastNameTV?.appendRedAsterisk()
            }
            it.getLegalNameSettings(isSignatory)?.run {
                if (isRequired())
                    legalNameTV?.appendRedAsterisk()
            }
            it.getIdentityTypeSettings(isSignatory)?.run {
                if (isRequired())
                    identityTypeTV?.appendRedAsterisk()
            }
            it.getNationalitySettings(isSignatory)?.run {
                if (isRequired())
                    nationalityTV?.appendRedAsterisk()
            }
            it.getCountryOfOriginSettings(isSignatory)?.run {
                if (isRequired())
                    countryOfOriginTV?.appendRedAsterisk()
            }
            it.getRaceSettings(isSignatory)?.run {
                if (isRequired())
                    raceTV?.appendRedAsterisk()
            }
            it.getIndustrySettings(isSignatory)?.run {
                if (isRequired())
                    typeOfIndustryTV?.appendRedAsterisk()
            }
            it.getOccupationSettings(isSignatory)?.run {
                if (isRequired())
                    corporateOccupationTV?.appendRedAsterisk()
            }
            it.getGenderSettings(isSignatory)?.run {
                if (isRequired())
                    genderTV?.appendRedAsterisk()
            }
            it.getDobSettings(isSignatory)?.run {
                if (isRequired())
                    dobTV?.appendRedAsterisk()
            }
            it.getMaritalStatusSettings(isSignatory)?.run {
                if (isRequired())
                    maritalStatusTV?.appendRedAsterisk()
            }

            it.getPhon2Settings(isSignatory)?.run {
                if (isRequired())
                    contactNumberTV?.appendRedAsterisk()
            }
            it.getSpouseNationalIdSettings(isSignatory)?.run {
                if (isRequired())
                    spouseNationalIdTV?.appendRedAsterisk()
            }
            it.getEducationLevelSettings(isSignatory)?.run {
                if (isRequired())
                    educationLevelTV?.appendRedAsterisk()
            }
            it.getEmploymentStatusSettings(isSignatory)?.run {
                if (isRequired())
                    employmentStatusTV?.appendRedAsterisk()
            }
            it.getMonthlyIncomeSettings(isSignatory)?.run {
                if (isRequired())
                    monthlyIncomeTV?.appendRedAsterisk()
            }
            it.getPassportExpiryDateSettings(isSignatory)?.run {
                if (isRequired())
                    passportExpiryDateTv?.appendRedAsterisk()
            }
            it.getPassportIssuedDateSettings(isSignatory)?.run {
                if (isRequired())
                    passportIssuedDateTV?.appendRedAsterisk()
            }
            it.getPassportIssuedBySettings(isSignatory)?.run {
                if (isRequired())
                    passportIssuedByTv?.appendRedAsterisk()
            }
            it.getForeignerNationalIdSettings(isSignatory)?.run {
                if (isRequired())
                    foreignerNationalIdTV?.appendRedAsterisk()
            }
            it.getResidenceTypeSettings(isSignatory)?.run {
                if (isRequired())
                    tvResidenceType?.appendRedAsterisk()
            }
            it.getDesignationSettings(isSignatory)?.run {
                if (isRequired() && isSignatory)
                    designationTV?.appendRedAsterisk()
            }
            // Has to run after the race visibility set above, because it overwrites
            // llRaceContainer by identity type and property country and also sets the passport and
            // foreigner-ID rows.
            updatePassportNRICFieldWithAsterisk()

        }
    }

    /**
     * Picks the settings model the same way if it is still missing, then lays out the ID section
     * for the selected identity type. FOREIGNER shows passport_no with the passport-number rule,
     * shows each passport and foreigner-ID row by its own setting, and hides race. Any other type
     * shows the national-ID label and rule, hides all passport rows, and shows race only for a
     * visible race setting on a property that is neither Thailand nor Australia, so a Thailand
     * citizen form keeps race hidden.
     */
    private fun updatePassportNRICFieldWithAsterisk() {
        if (ppFormRequiredFieldsModel == null) {
            ppFormRequiredFieldsModel = if (isNonBuyerPayee) {
                booking?.getProperty()?.ppFormRequiredFieldsForNonBuyerPayee
            } else if (isWitness) {
                booking?.getProperty()?.ppFormRequiredFieldsForWitness
            } else {
                if (booking?.isEoi() == true) {
                    booking?.getProperty()?.ppFormRequiredFieldsForEOI
                } else {
                    booking?.getProperty()?.ppFormRequiredFields
                }
            }
        }
        if (ppFormRequiredFieldsModel != null) {
            val identityType =
                identityTypeSpinner?.selectedItem as IdentityTypeModel?
            if (identityType?.id == BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`) {
                // The label text is set fresh here before any asterisk is added to it.
                nricPassportTV?.setText(R.string.passport_no)
                ppFormRequiredFieldsModel?.getPassportNoSettings(isSignatory)?.let {
                    if (it.isRequired) {
                        nricPassportTV?.appendRedAsterisk()
                    }
                }

                if (Util.isPPFormFieldVisible(
                        ppFormRequiredFieldsModel?.getPassportNoSettings(
                            isSignatory
                        )
                    )
                ) {
                    llNRICOrPassportNoContainer?.visibility = View.VISIBLE
                } else {
                    llNRICOrPassportNoContainer?.visibility = View.GONE
                }

                if (Util.isPPFormFieldVisible(
                        ppFormRequiredFieldsModel?.getPassportExpiryDateSettings(
                            isSignatory
                        )
                    )
                ) {
                    llPassportExpiryDateContainer?.visibility = View.VISIBLE
                } else {
                    llPassportExpiryDateContainer?.visibility = View.GONE
                }

                if (Util.isPPFormFieldVisible(
                        ppFormRequiredFieldsModel?.getPassportIssuedDateSettings(
                            isSignatory
                        )
                    )
                ) {
                    llPassportIssuedDateContainer?.visibility = View.VISIBLE
                } else {
                    llPassportIssuedDateContainer?.visibility = View.GONE
                }

                if (Util.isPPFormFieldVisible(
                        ppFormRequiredFieldsModel?.getPassportIssuedBySettings(isSignatory)
                    )
                ) {
                    llPassportIssuedByContainer?.visibility = View.VISIBLE
                } else {
                    llPassportIssuedByContainer?.visibility = View.GONE
                }

                if (Util.isPPFormFieldVisible(
                        ppFormRequiredFieldsModel?.getForeignerNationalIdSettings(
                            isSignatory
                        )
                    )
                ) {
                    llForeignerNationalId?.visibility = View.VISIBLE
                } else {
                    llForeignerNationalId?.visibility = View.GONE
                }

                llRaceContainer?.visibility = View.GONE
            } else {
                if (booking?.getProperty()?.country == Constants.AUSTRALIA_COUNTRY_CODE) {
                    nricPassportTV?.text = context.getString(
                        R.string.text_nric_passport_number,
                        Util.nricOrNationalIdString(booking?.getProperty(), false)
                    )
                } else {
                    nricPassportTV?.text = Util.nricOrNationalIdString(
                        booking?.getProperty(),
                        true
                    )
                }

                ppFormRequiredFieldsModel?.getNationalIdSettings(isSignatory)?.let {
                    if (it.isRequired) {
                        nricPassportTV?.appendRedAsterisk()
                    }
                }

                if (Util.isPPFormFieldVisible(
                        ppFormRequiredFieldsModel?.getNationalIdSettings(
                            isSignatory
                        )
                    )
                ) {
                    llNRICOrPassportNoContainer?.visibility = View.VISIBLE
                } else {
                    llNRICOrPassportNoContainer?.visibility = View.GONE
                }
                val property = booking?.getProperty()
                if (Util.isPPFormFieldVisible(
                        ppFormRequiredFieldsModel?.getRaceSettings(isSignatory)
                    )
                    && property != null
                    && !property.isThailandProperty
                    && !property.isAustraliaProperty
                ) {
                    llRaceContainer?.visibility = View.VISIBLE
                } else {
                    llRaceContainer?.visibility = View.GONE
                }
                llPassportExpiryDateContainer?.visibility = View.GONE
                llPassportIssuedDateContainer?.visibility = View.GONE
                llPassportIssuedByContainer?.visibility = View.GONE
                llForeignerNationalId?.visibility = View.GONE
            }
        }
    }

    /**
     * Enables or disables the name labels and fields together. For an EC property the name fields,
     * identity type and ID number are then disabled whatever isEditable says: with isEditable true
     * on an EC booking, the first-name label is enabled but its field stays locked.
     */
    fun updateTextFieldStatus(isEditable: Boolean) {
        firstNameTV?.isEnabled = isEditable
        firstNameEditText?.isEnabled = isEditable

        lastNameTV?.isEnabled = isEditable
        lastNameEditText?.isEnabled = isEditable

        legalNameTV?.isEnabled = isEditable
        legalNameEditText?.isEnabled = isEditable

        if (booking?.isECProperty() == true) {
            firstNameEditText?.isEnabled = false
            lastNameEditText?.isEnabled = false
            legalNameEditText?.isEnabled = false
            identityTypeSpinner?.isEnabled = false
            nricPassportNoEditText?.isEnabled = false
        }
    }

    /**
     * Selects the first item whose toString matches text, ignoring case. Returns false and leaves
     * the selection unchanged if nothing matches (a null text matches nothing) or the spinner is
     * empty. The spinner must not be null.
     */
    private fun setSelectedValue(spinner: Spinner?, text: String?): Boolean {
        val itemCount = spinner!!.count
        for (i in 0 until itemCount) {
            if (spinner.getItemAtPosition(i).toString().equals(text, ignoreCase = true)) {
                spinner.setSelection(i)
                return true
            }
        }
        return false
    }

    /**
     * Copies a stored buyer into the form, then sets the role flags and the relationship and
     * official-address visibility. Order matters here. Industry comes before occupation, since
     * updateOccupationAdapter replaces the occupation list, and identity type comes before
     * nationality, since the nationality list is rebuilt for the identity type. The visibility
     * block at the end runs even when the buyer has no individual data.
     */
    fun loadFromData(buyer: BKBuyerModel, otherBuyers: List<BKBuyerModel>) {
        val individual = buyer.bkBuyerIndividualModel
        val configModel = ApplicationState.instance.configModel

        if (individual != null) {
            if (individual.title != null)
                setSelectedValue(salutationSpinner, individual.title)
            if (individual.firstName != null)
                firstNameEditText?.setText(individual.firstName)
            if (individual.lastName != null)
                lastNameEditText?.setText(individual.lastName)
            if (individual.legalName != null)
                legalNameEditText?.setText(individual.legalName)

            if (individual.industry != null) {
                setSelectedValue(typeOfIndustrySpinner, individual.industry)
                // The occupation list is rebuilt directly instead of waiting for the industry
                // listener, so the stored occupation below is matched against this industry's
                // list.
                updateOccupationAdapter()
            }
            individual.occupation?.let {
                // An occupation that is not in the list, or that starts with "Other", selects the
                // Others entry (or Other if that is absent) and puts the stored text in the
                // free-text field. A stored "Teacher" missing from the list becomes Others plus
                // "Teacher".
                if (!setSelectedValue(corporateOccupationSpinner, it) || it.startsWith("Other", true)) {
                    if (!setSelectedValue(corporateOccupationSpinner, "Others")) {
                        setSelectedValue(corporateOccupationSpinner, "Other")
                    }
                    llOccupationOther?.visibility = View.VISIBLE
                    occupationOthersEditText?.setText(it)
                }
            }

            // Gender is matched by the config name for the stored id, from the EC or plain list,
            // just as updateBooking chose.
            setSelectedValue(genderSpinner, configModel!!
                .getGenderName(individual.gender, booking?.isECProperty))

            // The stored identity type is turned into the config name for the property's country
            // and selected by that name.
            if (individual.identityType != null) {
                setSelectedValue(
                    identityTypeSpinner,
                    configModel.getIdentityType(individual.identityType?.`val`,
                        booking?.property?.country)?.name)
            }

            // Rebuilt for the identity type now on the spinner, which drops the previous
            // nationality selection.
            nationalitySpinnerAddRemoveSingapore()

            val nationality = configModel.getNationalityName(individual.nationality)

            // The nationality is picked 1500 ms later on the view's handler, after the
            // identity-type listener has had time to rebuild the nationality list. handler is null
            // while the view is detached, and then no nationality is selected. An empty name means
            // no stored nationality and skips this step.
            if (nationality.isNotEmpty()) {
                this.handler?.postDelayed({
                    setSelectedValue(nationalitySpinner, nationality)
                }, 1500)
            }
            configModel.getCountry(individual.countryOfOrigin)?.let {
                setSelectedValue(
                    countryOfOriginSp, it.name
                )
            }

            // Passport details load only for a FOREIGNER buyer; other types load the national id
            // into the same field.
            if (individual.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                if (individual.passportNumber != null)
                    nricPassportNoEditText?.setText(individual.passportNumber)

                // Stored dates longer than 10 characters are read as "yyyy-MM-dd HH:mm:ss" and the
                // rest as "yyyy-MM-dd". "2031-03-05" (10 characters) takes the date-only path and
                // "2031-03-05 12:00:00" (19) takes the other; both show as "Mar 05, 2031".
                individual.passportIssuedDate?.let {
                    if(it.isNotEmpty()) {
                        when {
                            it.length > 10 -> passportIssuedDate?.setText(Util.getDate(it,
                                "yyyy-MM-dd HH:mm:ss",
                                "MMM dd, yyyy"))
                            else -> passportIssuedDate?.setText(Util.getDate(it,
                                "yyyy-MM-dd", "MMM dd, yyyy", false))
                        }
                    }
                }

                individual.passportExpiryDate?.let {
                    if(it.isNotEmpty()) {
                        when {
                            it.length > 10 -> passportExpiryDate?.setText(Util.getDate(it,
                                "yyyy-MM-dd HH:mm:ss",
                                "MMM dd, yyyy"))
                            else -> passportExpiryDate?.setText(Util.getDate(it,
                                "yyyy-MM-dd", "MMM dd, yyyy", false))
                        }
                    }
                }

                passportIssuedByEditText?.setText(individual.passportIssuedBy)
                foreignerNationalIdEditText?.setText(individual.foreignerNationalId)
            } else if(individual.nationalId != null){
                nricPassportNoEditText?.setText(individual.nationalId)
            }

            monthlyIncomeEditText?.setText(individual.monthlyIncome?.toString()
                ?: "")
            spouseNationalIdEditText?.setText(individual.spouseNationalId)

            setSelectedValue(educationLevelSp, configModel
                .getEducationLevelName(individual.educationLevel))

            setSelectedValue(employmentStatusSp, configModel
                .getEmploymentStatusName(individual.employmentStatus))
            val maritalStatus = individual.maritalStatus
            val maritalStatusName =
                configModel.getMaritalStatusName(maritalStatus, booking?.isECProperty)
            setSelectedValue(maritalSpinner, maritalStatusName)

            // The birth date uses the same length rule, then refreshes the Thai date, which needs
            // both the date and the identity type already set.
            if (individual.dob != null) {
                when {
                    individual.dob!!.length > 10 -> dateOfBirthEditText!!.setText(Util.getDate(individual.dob,
                        "yyyy-MM-dd HH:mm:ss", "MMM dd, yyyy"))
                    else -> dateOfBirthEditText!!.setText(Util.getDate(individual.dob,
                        "yyyy-MM-dd", "MMM dd, yyyy", false))
                }
                checkAndShowThaiDOB()
            }

            val emailContact = buyer.emailContact
            if (emailContact?.value != null) {
                emailEditText?.setText(emailContact.value)
                reTypeEmailEditText?.setText(emailContact.value)
            }

            // Each stored phone is split by Util.getPhoneNumberAndCode: index 1, when present,
            // fills the number field, and index 0 is parsed as the numeric country code. Any
            // exception ends phone loading without notice, so a bad first number also leaves the
            // second one unloaded.
            try {
                val mobileContact = buyer.phone1ContactInfo
                if (mobileContact?.value != null) {
                    val numbers =
                        Util.getPhoneNumberAndCode(context, mobileContact.value!!)
                    if (numbers.size > 1)
                        mobileNumberEditText?.setText(numbers[1])

                    mobileCountryCodePicker?.setCountryForPhoneCode(numbers[0].toInt())
                }

                val mobileContact2 = buyer.phone2ContactInfo
                if (mobileContact2?.value != null) {
                    val numbers =
                        Util.getPhoneNumberAndCode(context, mobileContact2.value!!)
                    if (numbers.size > 1)
                        contactNumberEditText?.setText(numbers[1])

                    contactCountryCodePicker?.setCountryForPhoneCode(numbers[0].toInt())
                }
            }catch (ex : Exception){}

            // A stored race is shown by its config name when known. Otherwise Others (or Other) is
            // selected and the raw text goes to the free-text field, so a race missing from the
            // config list is kept word for word.
            if(!individual.race.isNullOrEmpty()) {
                llRace?.visibility = View.VISIBLE
                val rc = configModel.getRace(individual.race!!,booking?.isECProperty)
                if(rc!= null) {
                    setSelectedValue(raceSpinner, rc.name)
                } else {
                    if(!setSelectedValue(raceSpinner, "Others")) {
                        setSelectedValue(raceSpinner, "Other")
                    }
                    llraceOther?.visibility = View.VISIBLE
                    raceEditText?.setText(individual.race)
                }
            }

            // The residence type id is stored on the buyer, not on the individual, and is matched
            // against the types for the property's country.
            val residenceTypeName = ApplicationState.instance.configModel?.run {
                getResidenceTypesByCountry(booking?.property?.country)
                    ?.firstOrNull { it.id == buyer.residenceType }?.name
            }
            setSelectedValue(residenceTypeSp, residenceTypeName)

            // Relationship follows the race rule, but the visibility of its free-text row is not
            // set here.
            if(!individual.relationship.isNullOrEmpty()) {
                val rl = configModel.getRelationship(individual.relationship!!, booking?.isECProperty)
                if(rl != null) {
                    setSelectedValue(relationshipSp, rl.name)
                } else {
                    if(!setSelectedValue(relationshipSp, "Others")) {
                        setSelectedValue(relationshipSp, "Other")
                    }
                    relationEditText?.setText(individual.relationship)
                }
            }
            designationEditText?.setText(individual.designation)

            cbOfficialAddress?.isChecked = (booking?.officialAddressBuyerId
                    == buyer.id)
        }

        // The first buyer, or a buyer with no others, is the main buyer and never picks a
        // relationship or an official address. The later checks override this: an occupier shows
        // the relationship, a non-buyer payee or witness shows it without the checkbox, and a
        // signatory hides both last, so a signatory occupier ends with both hidden.
        if (buyer.order == 1 || otherBuyers.size <= 0) {
            isMainBuyer = true
            llRelationship?.visibility = View.GONE
            cbOfficialAddress?.visibility = View.GONE
        } else {
            isMainBuyer = false
            llRelationship?.visibility = View.VISIBLE
            cbOfficialAddress?.visibility = View.VISIBLE
        }

        if (booking?.isOccupier(buyer) == true) {
            isMainBuyer = false
            isOccupier = true
            isNonBuyerPayee = false
            isWitness = false
            llRelationship?.visibility = View.VISIBLE
        } else if (isNonBuyerPayee || isWitness) {
            isMainBuyer = false
            isOccupier = false
            llRelationship?.visibility = View.VISIBLE
            cbOfficialAddress?.visibility = View.GONE
        }

        if (isSignatory) {
            llRelationship?.visibility = View.GONE
            cbOfficialAddress?.visibility = View.GONE
        }
    }

    /**
     * Shows the date of birth in the Thai calendar for a Thailand property
     */
    private fun checkAndShowThaiDOB() {
        booking?.property?.let { property ->
            if (property.isThailandProperty) {
                if ((identityTypeSpinner?.selectedItem as IdentityTypeModel?)?.id != BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`
                    && !dateOfBirthEditText?.text.isNullOrEmpty()
                ) {
                    val date: Date =
                        Util.getDateObject(dateOfBirthEditText?.text?.toString() ?: "", "MMM dd, yyyy")
                    val simpleDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
                    val cal = Calendar.getInstance()
                    cal.time = date
                    cal.add(Calendar.YEAR, +543)
                    val strThaiDate = simpleDateFormat.format(cal.time)
                    thaiDOBTV?.text = context.getString(R.string.thai_date_s, strThaiDate)
                    return
                }
            }
        }
        thaiDOBTV?.text = ""
    }

    /**
     * Reads the checkbox state; the checkbox must have been found in the layout.
     */
    val isOfficialAddressBuyerId: Boolean
        get() = cbOfficialAddress!!.isChecked


    /**
     * Checks fields in a fixed order and stops at the first failure. The returned map then holds
     * an "error" message built from that field's label, and the failing view is highlighted and
     * scrolled to. An empty map means every check passed. Checks driven by settings are skipped
     * while no settings model exists; the email match and relationship checks do not need one.
     */
    fun validateFields(): Map<String, Any> {
        // pick the required-field settings for this kind of form once
        if (ppFormRequiredFieldsModel == null) {
            ppFormRequiredFieldsModel = when {
                isNonBuyerPayee -> {
                    booking?.property?.ppFormRequiredFieldsForNonBuyerPayee
                }
                isWitness -> {
                    booking?.property?.ppFormRequiredFieldsForWitness
                }
                booking?.isEoi == true -> {
                    booking?.property?.ppFormRequiredFieldsForEOI
                }
                else -> {
                    booking?.property?.ppFormRequiredFields
                }
            }
        }
        // Read once. FOREIGNER switches the ID check to the passport rules and adds the passport
        // checks, while any other type, including none, gets the national-ID and race checks.
        val identityTypeId =
            (identityTypeSpinner?.selectedItem as IdentityTypeModel?)?.id
        val map: MutableMap<String, Any> = HashMap()

        // The spouse ID check below applies only when this id is 2, the same condition under which
        // onSelectMaritalStatus shows that row.
        val maritalStatusId = ApplicationState.instance.configModel?.getMaritalStatusID(
            maritalSpinner?.selectedItem?.toString() ?: "", booking?.isECProperty
        )

        if (ppFormRequiredFieldsModel != null) {
            val titleSettings = ppFormRequiredFieldsModel!!.getTitleSettings(isSignatory)
            if (titleSettings != null && titleSettings.isRequired) {
                // Position 0 is the blank entry added in bindViews, so it counts as no title; the
                // other blank-first spinners below use the same test.
                if (salutationSpinner?.selectedItem == null || salutationSpinner?.selectedItemPosition == 0) {
                    map["error"] = resources.getString(R.string.please_select, salutationTv?.text?.toString() ?: "")
                    Util.highlightAndScrollToView(map["error"] as String, salutationSpinner)
                    return map
                }
            }
        }
        if (ppFormRequiredFieldsModel != null) {
            val firstNameSettings =
                ppFormRequiredFieldsModel!!.getFirstNameSettings(isSignatory)
            if (firstNameSettings != null && firstNameSettings.isRequired) {
                if (firstNameEditText?.text.isNullOrEmpty()) {
                    map["error"] = resources.getString(R.string.please_enter, firstNameTV?.text?.toString() ?: "")
                    Util.highlightAndScrollToView(map["error"] as String, firstNameEditText)
                    return map
                }
            }
        }
        if (ppFormRequiredFieldsModel != null) {
            val lastNameSettings = ppFormRequiredFieldsModel!!.getLastNameSettings(isSignatory)
            if (lastNameSettings != null && lastNameSettings.isRequired) {
                if (lastNameEditText?.text.isNullOrEmpty()) {
                    map["error"] = resources.getString(R.string.please_enter, lastNameTV?.text?.toString() ?: "")
                    Util.highlightAndScrollToView(map["error"] as String, lastNameEditText)
                    return map
                }
            }
        }
        if (ppFormRequiredFieldsModel != null) {
            val legalNameSettings =
                ppFormRequiredFieldsModel!!.getLegalNameSettings(isSignatory)
            if (legalNameSettings != null && legalNameSettings.isRequired) {
                if (legalNameEditText?.text.isNullOrEmpty()) {
                    map["error"] =
                        resources.getString(R.string.please_enter, legalNameTV?.text?.toString() ?: "")
                    Util.highlightAndScrollToView(map["error"] as String, legalNameEditText)
                    return map
                }
            }
        }
        if (ppFormRequiredFieldsModel != null) {
            val genderSettings = ppFormRequiredFieldsModel!!.getGenderSettings(isSignatory)
            if (genderSettings != null && genderSettings.isRequired) {
                if (genderSpinner?.selectedItem == null || genderSpinner?.selectedItemPosition == 0) {
                    map["error"] = resources.getString(R.string.please_select, genderTV?.text?.toString() ?: "")
                    Util.highlightAndScrollToView(map["error"] as String, genderSpinner)
                    return map
                }
            }
        }
        if (ppFormRequiredFieldsModel != null) {
            val identityTypeSettings =
                ppFormRequiredFieldsModel!!.getIdentityTypeSettings(isSignatory)
            if (identityTypeSettings != null && identityTypeSettings.isRequired) {
                // The identity list has no blank entry, so only an empty selection fails.
                if (identityTypeSpinner?.selectedItem == null) {
                    map["error"] =
                        resources.getString(R.string.please_select, identityTypeTV?.text?.toString() ?: "")
                    Util.highlightAndScrollToView(map["error"] as String, identityTypeSpinner)
                    return map
                }
            }
        }
        if (ppFormRequiredFieldsModel != null) {
            val nationalitySettings =
                ppFormRequiredFieldsModel!!.getNationalitySettings(isSignatory)
            if (nationalitySettings != null && nationalitySettings.isRequired) {
                if (nationalitySpinner?.selectedItem == null || nationalitySpinner?.selectedItemPosition == 0) {
                    map["error"] = resources.getString(R.string.please_select, nationalityTV?.text?.toString() ?: "")
                    Util.highlightAndScrollToView(map["error"] as String, nationalitySpinner)
                    return map
                }
            }
        }
        if (ppFormRequiredFieldsModel != null) {
            val countryOfOriginSettings =
                ppFormRequiredFieldsModel!!.getCountryOfOriginSettings(isSignatory)
            if (countryOfOriginSettings != null && countryOfOriginSettings.isRequired) {
                if (countryOfOriginSp?.selectedItem == null || countryOfOriginSp?.selectedItemPosition == 0) {
                    map["error"] =
                        resources.getString(R.string.please_select, countryOfOriginTV?.text?.toString() ?: "")
                    Util.highlightAndScrollToView(map["error"] as String, countryOfOriginSp)
                    return map
                }
            }
        }
        if (identityTypeId == BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`) { // For Foreigner
            if (ppFormRequiredFieldsModel != null) {
                val passportNoSettings =
                    ppFormRequiredFieldsModel!!.getPassportNoSettings(isSignatory)
                if (passportNoSettings != null && passportNoSettings.isRequired) {
                    if (nricPassportNoEditText?.text.isNullOrEmpty()) {
                        map["error"] =
                            resources.getString(R.string.please_enter, nricPassportTV?.text?.toString() ?: "")
                        Util.highlightAndScrollToView(map["error"] as String, nricPassportNoEditText)
                        return map
                    }
                }
            }
        } else { // For Citizen
            if (ppFormRequiredFieldsModel != null) {
                val nationalIdSettings =
                    ppFormRequiredFieldsModel!!.getNationalIdSettings(isSignatory)
                if (nationalIdSettings != null && nationalIdSettings.isRequired) {
                    // A citizen ID fails when it is empty or when Util.isValidIdentityNoLength
                    // rejects its length for the property's country; the message uses
                    // please_enter_valid rather than please_enter.
                    if (nricPassportNoEditText?.text.isNullOrEmpty()
                        || !Util.isValidIdentityNoLength(
                            booking?.property?.country,
                            nricPassportNoEditText?.text?.toString()
                        )
                    ) {
                        map["error"] = resources.getString(
                            R.string.please_enter_valid,
                            nricPassportTV?.text?.toString() ?: ""
                        )
                        Util.highlightAndScrollToView(map["error"] as String, nricPassportNoEditText)
                        return map
                    }
                }
            }
        }
        if (identityTypeId == BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`) { // For Foreigner
            if (ppFormRequiredFieldsModel != null) {
                val passportIssuedBySettings =
                    ppFormRequiredFieldsModel!!.getPassportIssuedBySettings(isSignatory)
                if (passportIssuedBySettings != null && passportIssuedBySettings.isRequired) {
                    if (passportIssuedByEditText?.text.isNullOrEmpty()) {
                        map["error"] = resources.getString(
                            R.string.please_enter,
                            passportIssuedByTv?.text?.toString() ?: ""
                        )
                        Util.highlightAndScrollToView(
                            map["error"] as String,
                            passportIssuedByEditText
                        )
                        return map
                    }
                }
            }
        }
        if (identityTypeId == BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`) { // For Foreigner
            if (ppFormRequiredFieldsModel != null) {
                val passportIssuedDateSettings =
                    ppFormRequiredFieldsModel!!.getPassportIssuedDateSettings(isSignatory)
                if (passportIssuedDateSettings != null && passportIssuedDateSettings.isRequired) {
                    if (passportIssuedDate?.text.isNullOrEmpty()) {
                        map["error"] = resources.getString(
                            R.string.please_select,
                            passportIssuedDateTV?.text?.toString() ?: ""
                        )
                        Util.highlightAndScrollToView(map["error"] as String, passportIssuedDate)
                        return map
                    }
                }
            }
        }
        if (identityTypeId == BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`) { // For Foreigner
            if (ppFormRequiredFieldsModel != null) {
                val passportExpiryDateSettings =
                    ppFormRequiredFieldsModel!!.getPassportExpiryDateSettings(isSignatory)
                if (passportExpiryDateSettings != null && passportExpiryDateSettings.isRequired) {
                    if (passportExpiryDate?.text.isNullOrEmpty()) {
                        map["error"] = resources.getString(
                            R.string.please_select,
                            passportExpiryDateTv?.text?.toString() ?: ""
                        )
                        Util.highlightAndScrollToView(map["error"] as String, passportExpiryDate)
                        return map
                    }
                }
            }
        }

        if (identityTypeId == BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`) { // For Foreigner
            if (ppFormRequiredFieldsModel != null) {
                val foreignerNationalIdSettings =
                    ppFormRequiredFieldsModel!!.getForeignerNationalIdSettings(isSignatory)
                if (foreignerNationalIdSettings != null && foreignerNationalIdSettings.isRequired) {
                    // The foreigner national ID is judged only by Util.isValidForeignerNationalId,
                    // with no separate check for empty text.
                    if (!Util.isValidForeignerNationalId(foreignerNationalIdEditText?.text?.toString())) {
                        map["error"] = resources.getString(
                            R.string.please_enter_valid,
                            foreignerNationalIdTV?.text?.toString() ?: ""
                        )
                        Util.highlightAndScrollToView(
                            map["error"] as String,
                            foreignerNationalIdEditText
                        )
                        return map
                    }
                }
            }
        }

        // For Monthly Income
        if (ppFormRequiredFieldsModel != null) {
            val monthlyIncomeSettings =
                ppFormRequiredFieldsModel!!.getMonthlyIncomeSettings(isSignatory)
            if (monthlyIncomeSettings != null && monthlyIncomeSettings.isRequired) {
                if (monthlyIncomeEditText?.text.isNullOrEmpty()
                ) {
                    map["error"] =
                        resources.getString(R.string.please_enter, monthlyIncomeTV?.text?.toString() ?: "")
                    Util.highlightAndScrollToView(map["error"] as String, monthlyIncomeEditText)
                    return map
                }
            }
        }

        // For Employment Status
        if (ppFormRequiredFieldsModel != null) {
            val employmentStatusSettings =
                ppFormRequiredFieldsModel!!.getEmploymentStatusSettings(isSignatory)
            if (employmentStatusSettings != null && employmentStatusSettings.isRequired) {
                if (employmentStatusSp?.selectedItem == null || employmentStatusSp?.selectedItemPosition == 0) {
                    map["error"] = resources.getString(
                        R.string.please_select,
                        employmentStatusTV?.text?.toString() ?: ""
                    )
                    Util.highlightAndScrollToView(map["error"] as String, employmentStatusSp)
                    return map
                }
            }
        }

        // For Education Level
        if (ppFormRequiredFieldsModel != null) {
            val educationLevelSettings =
                ppFormRequiredFieldsModel!!.getEducationLevelSettings(isSignatory)
            if (educationLevelSettings != null && educationLevelSettings.isRequired) {
                if (educationLevelSp?.selectedItem == null || educationLevelSp?.selectedItemPosition == 0) {
                    map["error"] = resources.getString(
                        R.string.please_select,
                        educationLevelTV?.text?.toString() ?: ""
                    )
                    Util.highlightAndScrollToView(map["error"] as String, educationLevelSp)
                    return map
                }
            }
        }
        // spouse national ID No.
        if (ppFormRequiredFieldsModel != null) {
            val spouseNationalIdSettings =
                ppFormRequiredFieldsModel!!.getSpouseNationalIdSettings(isSignatory)
            if (spouseNationalIdSettings != null && spouseNationalIdSettings.isRequired && maritalStatusId == 2) {
                if (spouseNationalIdEditText?.text.isNullOrEmpty()) {
                    map["error"] = resources.getString(
                        R.string.please_enter,
                        spouseNationalIdTV?.text?.toString() ?: ""
                    )
                    Util.highlightAndScrollToView(
                        map["error"] as String,
                        spouseNationalIdEditText
                    )
                    return map
                }
            }
        }

        // For Marital Status
        if (ppFormRequiredFieldsModel != null) {
            val maritalStatusSettings =
                ppFormRequiredFieldsModel!!.getMaritalStatusSettings(isSignatory)
            if (maritalStatusSettings != null && maritalStatusSettings.isRequired) {
                if (maritalSpinner?.selectedItem == null || maritalSpinner?.selectedItemPosition == 0) {
                    map["error"] =
                        resources.getString(
                            R.string.please_select,
                            maritalStatusTV?.text?.toString() ?: ""
                        )
                    Util.highlightAndScrollToView(map["error"] as String, maritalSpinner)
                    return map
                }
            }
        }
        // For Date of birth
        if (ppFormRequiredFieldsModel != null) {
            val dobSettings = ppFormRequiredFieldsModel!!.getDobSettings(isSignatory)
            if (dobSettings != null && dobSettings.isRequired) {
                if (dateOfBirthEditText?.text.isNullOrEmpty()) {
                    map["error"] = resources.getString(R.string.please_select, dobTV?.text?.toString() ?: "")
                    Util.highlightAndScrollToView(map["error"] as String, dateOfBirthEditText)
                    return map
                }
            }
        }

        // Email Validation
        if (ppFormRequiredFieldsModel != null) {
            val emailSettings = ppFormRequiredFieldsModel!!.getEmailSettings(isSignatory)
            if (emailSettings != null && emailSettings.isRequired) {
                // Email validity is checked only when email is required, and each of the two
                // fields is checked on its own before they are compared.
                if (!ExtensionMethods.isValidEmail(emailEditText?.text.toString())) {
                    map["error"] = resources.getString(R.string.please_enter_valid_email_address)
                    Util.highlightAndScrollToView(map["error"] as String, emailEditText)
                    return map
                }
            }
        }

        // Email2 Validation
        if (ppFormRequiredFieldsModel != null) {
            val emailSettings = ppFormRequiredFieldsModel!!.getEmailSettings(isSignatory)
            if (emailSettings != null && emailSettings.isRequired) {
                if (!ExtensionMethods.isValidEmail(reTypeEmailEditText?.text.toString())) {
                    map["error"] = resources.getString(R.string.please_enter_valid_email_address)
                    Util.highlightAndScrollToView(map["error"] as String, reTypeEmailEditText)
                    return map
                }
            }
        }

        // Check if Email and Email2 are same Validation
        if (reTypeEmailEditText?.text.toString() != emailEditText?.text.toString()) {
            // Email not matching
            map["error"] = resources.getString(R.string.email_retype_email_not_match)
            // The comparison runs whatever the email settings say, so two empty fields pass, while
            // one filled field and one empty field fail.
            Util.highlightAndScrollToView(map["error"] as String, reTypeEmailEditText)
            return map
        }

        // Phone 1 Validation
        if (ppFormRequiredFieldsModel != null) {
            val phone1Settings = ppFormRequiredFieldsModel!!.getPhone1Settings(isSignatory)
            if (phone1Settings != null && phone1Settings.isRequired) {
                // The picker judges the whole number, the country code plus the registered field,
                // so a number that is valid for another country fails when the wrong code is
                // picked.
                if (mobileCountryCodePicker == null || !mobileCountryCodePicker!!.isValidFullNumber()) {
                    map["error"] =
                        resources.getString(R.string.please_enter_valid, mobileNumberTV?.text?.toString() ?: "")
                    Util.highlightAndScrollToView(map["error"] as String, mobileNumberEditText)
                    return map
                }
            }
        }

        // Phone 2 Validation
        if (ppFormRequiredFieldsModel != null) {
            val phon2Settings = ppFormRequiredFieldsModel!!.getPhon2Settings(isSignatory)
            if (phon2Settings != null && phon2Settings.isRequired) {
                // Same rule for phone 2, but the message uses please_enter.
                if (contactCountryCodePicker == null || !contactCountryCodePicker!!.isValidFullNumber()) {
                    map["error"] = resources.getString(R.string.please_enter, contactNumberTV?.text?.toString() ?: "")
                    Util.highlightAndScrollToView(map["error"] as String, contactNumberEditText)
                    return map
                }
            }
        }
        // For Type Of Industry Id
        if (ppFormRequiredFieldsModel != null) {
            val industrySettings =
                ppFormRequiredFieldsModel!!.getIndustrySettings(isSignatory)
            if (industrySettings != null && industrySettings.isRequired) {
                if (typeOfIndustrySpinner?.selectedItem == null || typeOfIndustrySpinner?.selectedItemPosition == 0) {
                    map["error"] =
                        resources.getString(R.string.please_select, typeOfIndustryTV?.text?.toString() ?: "")
                    Util.highlightAndScrollToView(map["error"] as String, typeOfIndustrySpinner)
                    return map
                }
            }
        }

        // For Occupation Id
        if (ppFormRequiredFieldsModel != null) {
            val occupationSettings =
                ppFormRequiredFieldsModel!!.getOccupationSettings(isSignatory)
            if (occupationSettings != null && occupationSettings.isRequired) {
                if (corporateOccupationSpinner?.selectedItem == null || corporateOccupationSpinner?.selectedItemPosition == 0) {
                    map["error"] = resources.getString(
                        R.string.please_select,
                        corporateOccupationTV?.text?.toString() ?: ""
                    )
                    Util.highlightAndScrollToView(map["error"] as String, corporateOccupationSpinner)
                    return map
                }
            }
        }
        // Occupation Others Validation
        if (ppFormRequiredFieldsModel != null) {
            val occupationSettings =
                ppFormRequiredFieldsModel!!.getOccupationSettings(isSignatory)
            if (occupationSettings != null && occupationSettings.isRequired) {
                // When occupation is required, picking an Other occupation also makes the free
                // text required.
                if (corporateOccupationSpinner?.selectedItem != null && corporateOccupationSpinner?.selectedItem.toString()
                        .startsWith("Other", true)
                ) {
                    if (occupationOthersEditText?.text.isNullOrEmpty()) {
                        map["error"] = resources.getString(
                            R.string.please_enter,
                            corporateOccupationTV?.text?.toString() ?: ""
                        )
                        Util.highlightAndScrollToView(
                            map["error"] as String,
                            occupationOthersEditText
                        )
                        return map
                    }
                }
            }
        }

        if (ppFormRequiredFieldsModel != null) {
            val raceSettings = ppFormRequiredFieldsModel!!.getRaceSettings(isSignatory)
            // Race is checked only for non-FOREIGNER types and only while llRaceContainer is
            // visible. Thailand and Australia properties, where
            // updatePassportNRICFieldWithAsterisk hides the row, therefore skip this check.
            if (raceSettings != null && raceSettings.isRequired && identityTypeId != BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`) {
                if (llRaceContainer?.visibility == View.VISIBLE) {
                    if (raceSpinner?.selectedItem == null || raceSpinner?.selectedItemPosition == 0) {
                        map["error"] = resources.getString(R.string.please_select, raceTV?.text?.toString() ?: "")
                        Util.highlightAndScrollToView(map["error"] as String, raceSpinner)
                        return map
                    }
                }
            }
        }
        // Race Others Validation
        if (ppFormRequiredFieldsModel != null) {
            val raceSettings = ppFormRequiredFieldsModel!!.getRaceSettings(isSignatory)
            if (raceSettings != null && raceSettings.isRequired && identityTypeId != BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`) {
                if (llRaceContainer?.visibility == View.VISIBLE) {
                    if (raceSpinner?.selectedItem != null && raceSpinner?.selectedItem.toString()
                            .startsWith("Other", true)
                    ) {
                        if (raceEditText?.text.isNullOrEmpty()) {
                            map["error"] =
                                resources.getString(R.string.please_enter, raceTV?.text?.toString() ?: "")
                            Util.highlightAndScrollToView(map["error"] as String, raceEditText)
                            return map
                        }
                    }
                }
            }
        }

        // Relationship is required whenever its row is visible, whatever the settings model says,
        // and position 0 is the blank entry.
        if (llRelationship?.visibility == View.VISIBLE) {
            if (relationshipSp != null && relationshipSp?.selectedItemPosition == 0) {
                map["error"] = resources.getString(
                    R.string.please_select,
                    relationshipTV?.text?.toString() ?: ""
                )
                Util.highlightAndScrollToView(map["error"] as String, relationshipSp)
                return map
            }
        }
        // For Relationship Id
        if (llRelationship?.visibility == View.VISIBLE) {
            if (relationshipSp != null && relationshipSp?.selectedItem != null && relationshipSp?.selectedItem.toString()
                    .startsWith("Other", true)
            ) {
                if (relationEditText?.text.isNullOrEmpty()) {
                    map["error"] =
                        resources.getString(R.string.please_enter, relationshipTV?.text?.toString() ?: "")
                    Util.highlightAndScrollToView(map["error"] as String, relationEditText)
                    return map
                }
            }
        }

        // For Residence Type Id
        if (ppFormRequiredFieldsModel != null) {
            val residenceTypeSettings =
                ppFormRequiredFieldsModel!!.getResidenceTypeSettings(isSignatory)
            if (residenceTypeSettings != null && residenceTypeSettings.isRequired) {
                // Residence types have no blank entry, so only INVALID_POSITION fails, as happens
                // for a country with an empty residence list.
                if (residenceTypeSp == null || residenceTypeSp?.selectedItemPosition == AdapterView.INVALID_POSITION) {
                    map["error"] =
                        resources.getString(R.string.please_select, tvResidenceType?.text?.toString() ?: "")
                    Util.highlightAndScrollToView(map["error"] as String, residenceTypeSp)
                    return map
                }
            }
        }

        // For designation
        if (ppFormRequiredFieldsModel != null) {
            val designationSettings =
                ppFormRequiredFieldsModel!!.getDesignationSettings(isSignatory)
            if (designationSettings != null && designationSettings.isRequired) {
                // An empty designation ends validation whenever the setting is required. Only a
                // signatory gets an error entry, so for a non-signatory the map comes back without
                // one.
                if (designationEditText?.text.isNullOrEmpty()) {
                    if (isSignatory) {
                        map["error"] =
                            resources.getString(R.string.please_select, tvResidenceType?.text?.toString() ?: "")
                        Util.highlightAndScrollToView(map["error"] as String, designationEditText)
                    }
                    return map
                }
            }
        }
        return map
    }

    /**
     * Checks only the legal name, identity type and ID number, in that order, without consulting
     * any settings model. Like validateFields, it returns an empty map on success or an "error"
     * entry for the first failure.
     */
    fun validateOccupierFields(): Map<String, Any> {
        val map: MutableMap<String, Any> = HashMap()
        if (legalNameEditText?.text.isNullOrEmpty()) {
            map["error"] = resources.getString(R.string.please_enter, legalNameTV?.text?.toString() ?: "")
            Util.highlightAndScrollToView(map["error"] as String, legalNameEditText)
            return map
        }
        if (identityTypeSpinner?.selectedItem == null) {
            map["error"] =
                resources.getString(R.string.please_select, identityTypeTV?.text?.toString() ?: "")
            Util.highlightAndScrollToView(map["error"] as String, identityTypeSpinner)
            return map
        }
        if (nricPassportNoEditText?.text.isNullOrEmpty()) {
            map["error"] =
                resources.getString(R.string.please_enter, nricPassportTV?.text?.toString() ?: "")
            Util.highlightAndScrollToView(map["error"] as String, nricPassportNoEditText)
            return map
        }
        return map
    }

    /**
     * Builds the request fields as strings. The type is always INDIVIDUAL, and names, ID numbers
     * and email are uppercased with Locale.ROOT, so the result does not depend on the device
     * locale. Some keys are always present with an empty default, while phones, industry,
     * relationship, employment, education, passport dates, residence type and designation appear
     * only when their conditions hold.
     */
    fun getParameterHashMap(): MutableMap<String, String> {
        val configModel = ApplicationState.getInstance().configModel
        val params = HashMap<String, String>()
        params["type"] = BKBuyerModel.BuyerType.INDIVIDUAL.value.toString()

        params["individual_title"] = if (salutationSpinner?.getSelectedItem() == null) "" else salutationSpinner!!.selectedItem.toString()
        params["individual_first_name"] = if (firstNameEditText?.text == null) "" else firstNameEditText?.text.toString().uppercase(Locale.ROOT)
        params["individual_last_name"] = if (lastNameEditText?.text == null) "" else lastNameEditText?.text.toString().uppercase(Locale.ROOT)

        val firstName = if (firstNameEditText?.text == null) "" else firstNameEditText?.text.toString().uppercase(Locale.ROOT)
        val lastName = if (lastNameEditText?.text == null) "" else lastNameEditText?.text.toString().uppercase(Locale.ROOT)
        // The display name joins first and last name with a space: "ann" and "lee" give "ANN LEE",
        // and an empty last name leaves a trailing space.
        val individualDisplayName = String.format("%s %s", firstName, lastName)
        params["individual_display_name"] = individualDisplayName

        params["individual_legal_name"] = if (legalNameEditText?.text == null) "" else legalNameEditText?.text.toString().uppercase(Locale.ROOT)
        params["individual_gender"] = if (genderSpinner?.getSelectedItem() == null) "" else (genderSpinner!!.selectedItem as IdNameModel).id.toString()
        val identityTypeModel = identityTypeSpinner?.getSelectedItem() as IdentityTypeModel?
        params["individual_identity_type"] = identityTypeModel?.id ?: ""
        // Position 0 is the blank entry and sends an empty nationality; every other position sends
        // the entry's id.
        params["individual_nationality"] = if (nationalitySpinner?.getSelectedItemPosition() != 0) (nationalitySpinner?.selectedItem as IdNameModel?)?.let { it.id.toString() } ?: "" else ""
        // Country of origin sends the model's countryCode, not its id.
        params["individual_country_of_origin"] = if (countryOfOriginSp?.getSelectedItemPosition() != 0) (countryOfOriginSp?.selectedItem as CountryModel?)?.let { it.countryCode.toString() } ?: "" else ""

        // FOREIGNER sends the shared ID field as individual_passport_no. Every other type sends it
        // as individual_national_id together with race, and a race starting with Other is replaced
        // by the free text.
        if (identityTypeModel?.id == BKBuyerIndividualModel.IdentityType.FOREIGNER.getVal()) {
            params["individual_passport_no"] = if (nricPassportNoEditText?.text == null) "" else nricPassportNoEditText?.text.toString().uppercase(Locale.ROOT)
        } else {
            params["individual_national_id"] = if (nricPassportNoEditText?.text == null) "" else nricPassportNoEditText?.text.toString().uppercase(Locale.ROOT)

            var race = if (raceSpinner?.getSelectedItem() == null) "" else raceSpinner!!.selectedItem.toString()
            if (race.startsWith("Other", ignoreCase = true)) {
                race = raceEditText?.text.toString()
            }
            params["individual_race"] = race
        }
        val maritalString = if (maritalSpinner?.getSelectedItem() == null) "" else maritalSpinner!!.selectedItem.toString()
        // A -1 from getMaritalStatusID, as the blank entry gives, is sent as an empty value.
        val maritalStatusID = configModel!!.getMaritalStatusID(maritalString, booking?.isECProperty())
        if (maritalStatusID != -1) {
            params["individual_marital_status"] = maritalStatusID.toString()
        } else {
            params["individual_marital_status"] = ""
        }
        if (dateOfBirthEditText?.text.isNullOrEmpty()) {
            params["individual_dob"] = ""
        } else {
            // Converts the shown date to the "yyyy-MM-dd 12:00:00" pattern, whose time part is
            // fixed text, so "Mar 05, 1990" becomes "1990-03-05 12:00:00". The passport dates
            // below use the same conversion.
            params["individual_dob"] = Util.getDate(dateOfBirthEditText?.text.toString(), "MMM dd, yyyy", "yyyy-MM-dd 12:00:00", false)
        }
        params["email_contact_value"] = if (emailEditText?.text == null) "" else emailEditText?.text.toString().uppercase(Locale.ROOT)
        // A phone is sent only when its number field has text, and it is sent as the picker's full
        // number, with a leading plus and the country code.
        if (mobileNumberEditText?.text != null && mobileNumberEditText?.text!!.isNotEmpty()) {
            params["phone1_contact_value"] = mobileCountryCodePicker!!.fullNumberWithPlus
        }
        if (contactNumberEditText?.text != null && contactNumberEditText?.text!!.isNotEmpty()) {
            params["phone2_contact_value"] = contactCountryCodePicker!!.fullNumberWithPlus
        }
        // The industry is sent whenever anything is selected, so the blank entry sends an empty
        // industry.
        if (typeOfIndustrySpinner?.getSelectedItem() != null) {
            params["individual_industry"] = typeOfIndustrySpinner!!.selectedItem.toString()
        }
        // An occupation starting with Other is replaced by the free text.
        var occupation = corporateOccupationSpinner?.getSelectedItem().toString()
        if (occupation.startsWith("Other", ignoreCase = true)) {
            occupation = occupationOthersEditText?.text.toString()
        }
        params["individual_occupation"] = occupation

        // Relationship is sent only while its row is visible, the same switch that validateFields
        // uses.
        if (llRelationship?.visibility == View.VISIBLE) {

            var relation = if (relationshipSp?.getSelectedItem() == null) "" else relationshipSp!!.selectedItem.toString()
            if (relation.startsWith("Other", ignoreCase = true)) {
                relation = relationEditText?.text.toString()
            }
            params["individual_relationship"] = relation
        }

        params["individual_monthly_income"] = if (monthlyIncomeEditText?.text == null) "" else monthlyIncomeEditText?.text.toString()
        params["individual_spouse_national_id"] = if (spouseNationalIdEditText?.text == null) "" else spouseNationalIdEditText?.text.toString()
        // Employment status and education level are sent only for a non-blank choice.
        if (null != employmentStatusSp?.getSelectedItem() && employmentStatusSp?.getSelectedItemPosition() != 0) {
            val employmentStatusModel = employmentStatusSp?.getSelectedItem() as? IdNameModel
            params["individual_employment_status"] = if (employmentStatusModel == null) "" else employmentStatusModel.id.toString()
        }
        if (null != educationLevelSp?.getSelectedItem() && educationLevelSp?.getSelectedItemPosition() != 0) {
            val educationLevelModel = educationLevelSp?.getSelectedItem() as? IdNameModel
            params["individual_education_level"] = if (educationLevelModel == null) "" else educationLevelModel.id.toString()
        }
        params["individual_passport_issued_by"] = if (passportIssuedByEditText?.text == null) "" else passportIssuedByEditText?.text.toString()

        if (!passportIssuedDate?.text?.trim().isNullOrEmpty()) {
            params["individual_passport_issued_date"] = Util.getDate(passportIssuedDate?.text.toString(), "MMM dd, yyyy", "yyyy-MM-dd 12:00:00", false)
        }
        if (!passportExpiryDate?.text?.trim().isNullOrEmpty()) {
            params["individual_passport_expiry_date"] = Util.getDate(passportExpiryDate?.text.toString(), "MMM dd, yyyy", "yyyy-MM-dd 12:00:00", false)
        }
        params["individual_foreigner_national_id"] = if (foreignerNationalIdEditText?.text == null) "" else foreignerNationalIdEditText?.text.toString()

        // Residence type is sent whenever the form settings show the field and a type is
        // selected; with none selected (the country has no residence types) the key is left out.
        if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.getResidenceTypeSettings(isSignatory)))
            (residenceTypeSp?.selectedItem as? ResidenceTypeModel)?.let { params["residence_type"] = it.id.toString() }
        var designation = ""
        // Designation is sent only for a signatory with a visible designation setting.
        if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.getDesignationSettings(isSignatory)) && isSignatory) {
            designation = if (designationEditText?.text == null) "" else designationEditText?.text.toString()
            params["individual_designation"] = designation
        }

        return params
    }

    /**
     * Opens the birth-date dialog on click. The calendar is shared across openings, so the dialog
     * reopens at the last picked date, starting from today. The latest allowed date is today, or,
     * for a main-buyer form with a minimum age, today minus that many years: a minimum age of 21
     * gives a latest birth date exactly 21 years ago. Occupier, non-buyer payee and witness forms
     * keep today as the limit.
     */
    private fun setDatePickerOnTouch(view: View?) {
        val calendar = Calendar.getInstance()
        val onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateDOB(calendar.time)
        }
        view?.setOnClickListener { clickedView ->
            val dialog = DatePickerDialog(clickedView.context, onDateSetListener, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
            dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis

            booking?.minAgeToPurchase()?.let { minAge ->
                val c = Calendar.getInstance()
                if (!isOccupier && !this.isNonBuyerPayee && !this.isWitness) {
                    c.add(Calendar.YEAR, -1 * minAge)
                    dialog.datePicker.maxDate = c.timeInMillis
                }
            }

            // The button colours are set after show because getButton returns null before the
            // dialog is shown.
            dialog.show()

            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, R.color.app_blue_color))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(context, R.color.app_blue_color))
        }
    }

    /**
     * Writes the picked date in the shared display pattern, clears any error mark and refreshes
     * the Thai date.
     */
    private fun updateDOB(date: Date) {
        val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        dateOfBirthEditText?.text = sdf.format(date.time)
        dateOfBirthEditText?.error = null
        checkAndShowThaiDOB()
    }

    /**
     * Fills the form from verified personal data. The legal name is written only while its field
     * is enabled, the first and last names are cleared, and the email fills both email fields so
     * the match check passes.
     */
    fun loadSGVerifyData(sgVerifyModel: SGVerifyModel) {
        val configModel = ApplicationState.getInstance().configModel
        if (legalNameEditText?.isEnabled == true){
            legalNameEditText?.setText(sgVerifyModel.name)
        }

        firstNameEditText?.setText("")
        lastNameEditText?.setText("")
        emailEditText?.setText(sgVerifyModel.email)
        reTypeEmailEditText?.setText(sgVerifyModel.email)
        if (sgVerifyModel.completeMobileNo.isNotEmpty()) {
            val phoneCodeAndPhoneNumber =
                Util.getPhoneNumberAndCode(context, sgVerifyModel.completeMobileNo)
            if (phoneCodeAndPhoneNumber.size > 1)
                mobileNumberEditText?.setText(phoneCodeAndPhoneNumber[1])
            mobileCountryCodePicker?.setCountryForPhoneCode(
                phoneCodeAndPhoneNumber[0].toInt()
            )
        }
        // Sex "M" maps to gender id 1 and "F" to id 2, each looked up by name in the EC or plain
        // list; anything else gives null, which selects nothing.
        val genderName = when {
            "M" == sgVerifyModel.sex -> configModel?.getGenderName(1, booking?.isECProperty)
            "F" == sgVerifyModel.sex -> configModel?.getGenderName(2, booking?.isECProperty)
            else -> null
        }
        setSelectedValue(genderSpinner, genderName)

        // Type "C" selects the Singaporean nationality and identity type, "P" selects Singapore
        // PR, and anything else selects Foreigner. When the identity type changes, the listener
        // runs onSelectIdentityType, which rebuilds the nationality list and applies its own
        // choice.
        if ("C" == sgVerifyModel.identityType) {
            setSelectedValue(nationalitySpinner, "Singaporean")
            setSelectedValue(identityTypeSpinner, "Singaporean")
        } else if ("P" == sgVerifyModel.identityType) {
            setSelectedValue(identityTypeSpinner, "Singapore PR")
        } else {
            setSelectedValue(identityTypeSpinner, "Foreigner")
        }

        // First race whose name matches the verified race, ignoring case
        var race : RaceModel? = null
        // Matches the verified race against the plain config race list, ignoring case, and keeps
        // the first match. With no match, the Others or Other entry is selected, both race rows
        // are shown and the verified text goes to the free-text field.
        configModel?.races?.forEach {
             val raceName =  it.name?.lowercase(Locale.ROOT)
            if (race == null && raceName == sgVerifyModel.race?.lowercase(Locale.ROOT)){
                race = it
            }
        }
        race?.let{race->
            setSelectedValue(raceSpinner, race.name)
        } ?: kotlin.run {
            if (!setSelectedValue(raceSpinner, "Others"))
                setSelectedValue(raceSpinner, "Other")
            llRace?.visibility = VISIBLE
            llraceOther?.visibility = VISIBLE
            raceEditText?.setText(sgVerifyModel.race)
        }

    
        // The verified birth date is read only in the "yyyy-MM-dd" form.
        if (sgVerifyModel.dob?.isNotEmpty() == true) {
            dateOfBirthEditText?.text = Util.getDate( sgVerifyModel.dob, "yyyy-MM-dd", "MMM dd, yyyy", false)
            checkAndShowThaiDOB()
        }
    }


    /**
     * Reads the raw occupations resource as UTF-8 in 1024-character chunks into a string, then has
     * Gson parse it into a map of name lists, for example an object with key "A" and value ["X",
     * "Other"]. use closes the stream. Any exception while reading or parsing returns an empty map
     * instead.
     */
    private fun getOccupationsJson(): Map<String, ArrayList<String>> {
        try {
            val inputStream = resources.openRawResource(R.raw.occupations)
            val writer = StringWriter()
            val buffer = CharArray(1024)
            inputStream.use { inputStream ->
                val reader = BufferedReader(
                    InputStreamReader(
                        inputStream,
                        "UTF-8"
                    )
                )
                var n: Int
                while (reader.read(buffer).also { n = it } != -1) {
                    writer.write(buffer, 0, n)
                }
            }
            val jsonString = writer.toString()
            val list = object : TypeToken<Map<String, ArrayList<String>>>() {}.type
            return Gson().fromJson(jsonString, list)
        } catch (ex: Exception) {
            // Falls back to an empty map when the resource can't be read or parsed
        }
        return HashMap()
    }
}
