package com.evlenia.android.features.booking.buyerperticulars.views

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.hbb20.CountryCodePicker
import com.evlenia.android.R
import com.evlenia.android.features.common.models.config.CountryModel
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.models.config.SalutationModel
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util.setDatePickerOnTouch
import java.util.Date

/**
 * Basic buyer particulars form. It shows and hides field groups depending on the spinner choices,
 * and handles spinner selections itself through OnItemSelectedListener.
 */
class BuyerParticularsBasicView : LinearLayout, AdapterView.OnItemSelectedListener {

  private var designationTV: TextView? = null
  private var designationEditText: EditText? = null
  private var llDesignationContainer: LinearLayout? = null

  private var thaiDOBTV: TextView? = null

  private var foreignerNationalIdTV: TextView? = null
  /**
   * Callbacks receive the date picked for the passport issue and expiry fields. They are passed to
   * the date pickers when the views are bound.
   */
  private val updatePassportExpiryDate: (selectedDate: Date) -> Unit

  private val updatePassportIssuedDate: (selectedDate: Date) -> Unit

  private var llForeignerNationalId: LinearLayout? = null
  private var foreignerNationalIdEditText: EditText? = null

  private var tvResidenceType: TextView? = null
  private var residenceTypeSp: Spinner? = null
  private var llResidenceTypeContainer: LinearLayout? = null

  private var passportExpiryDate: TextView? = null

  private var passportExpiryDateTv: TextView? = null
  private var llPassportExpiryDateContainer: LinearLayout? = null

  private var passportIssuedDate: TextView? = null
  private var passportIssuedDateTV: TextView? = null
  private var llPassportIssuedDateContainer: LinearLayout? = null

  private var llPassportIssueAndExpiryDate: LinearLayout? = null
  private var passportIssuedByEditText: EditText? = null
  private var passportIssuedByTv: TextView? = null
  private var llPassportIssuedByContainer: LinearLayout? = null
  private var contactCountryCodePicker: CountryCodePicker? = null
  private var contactNumberEditText: EditText? = null
  private var contactNumberTV: TextView? = null
  private var llContactNoContainer: LinearLayout? = null
  private var cbOfficialAddress: CheckBox? = null

  private var relationshipTV: TextView? = null
  private var relationshipSp: SearchableSpinner? = null
  private var llRelationship: LinearLayout? = null

  private var mobileCountryCodePicker: CountryCodePicker? = null
  private var mobileNumberTV: TextView? = null
  private var mobileNumberEditText: EditText? = null
  private var llMobileNoContainer: LinearLayout? = null

  private var emailTV: TextView? = null
  private var emailEditText: EditText? = null
  private var reTypeEmailTV: TextView? = null
  private var reTypeEmailEditText: EditText? = null
  private var llEmailContainer: LinearLayout? = null

  private var dobTV: TextView? = null
  private var dateOfBirthEditText: TextView? = null
  private var llDOBContainer: LinearLayout? = null

  private var maritalStatusTV: TextView? = null
  private var maritalSpinner: Spinner? = null
  private var llMaritalStatusContainer: LinearLayout? = null

  private var monthlyIncomeTV: TextView? = null
  private var monthlyIncomeEditText: EditText? = null
  private var llMonthlyIncomeContainer: LinearLayout? = null

  private var employmentStatusTV: TextView? = null
  private var employmentStatusSp: Spinner? = null
  private var llEmploymentStatusContainer: LinearLayout? = null

  private var educationLevelTV: TextView? = null
  private var educationLevelSp: Spinner? = null
  private var llEducationLevelContainer: LinearLayout? = null

  private var spouseNationalIdTV: TextView? = null
  private var spouseNationalIdEditText: EditText? = null
  private var llSpouseNationalIdContainer: LinearLayout? = null

  private var nricPassportxxxxxxTV: TextView? = null
  private var nricPassportTV: TextView? = null
  private var nricPassportNoEditText: EditText? = null
  private var llNRICOrPassportNoContainer: LinearLayout? = null

  private var relationEditText: EditText? = null
  private var llrelationOther: LinearLayout? = null

  private var raceTV: TextView? = null
  private var raceEditText: EditText? = null
  private var raceSpinner: Spinner? = null
  private var llRaceContainer: LinearLayout? = null
  private var llRace: LinearLayout? = null
  private var llraceOther: LinearLayout? = null

  private var countryOfOriginTV: TextView? = null
  private var countryOfOriginSp: SearchableSpinner? = null
  private var llCountryOfOrigin: LinearLayout? = null

  private var nationalityTV: TextView? = null
  private var nationalitySpinner: SearchableSpinner? = null
  private var llNationalityContainer: LinearLayout? = null

  private var identityTypeSpinner: Spinner? = null
  private var llIdentityTypeContainer: LinearLayout? = null
  private var identityTypeTV: TextView? = null

  private var genderSpinner: Spinner? = null
  private var genderTV: TextView? = null
  private var llGenderContainer: LinearLayout? = null

  private var occupationTVOther: TextView? = null
  private var llOccupationOther: LinearLayout? = null

  private var occupationOthersEditText: EditText? = null

  private var corporateOccupationTV: TextView? = null
  private var corporateOccupationSpinner: SearchableSpinner? = null
  private var llOccupation: LinearLayout? = null
  private var llOccupationContainer: LinearLayout? = null

  private var typeOfIndustryTV: TextView? = null
  private var typeOfIndustrySpinner: SearchableSpinner? = null
  private var llIndustryTypeContainer: LinearLayout? = null

  private var legalNameTV: TextView? = null
  private var legalNameEditText: EditText? = null
  private var llLegalNameContainer: LinearLayout? = null

  private var lastNameTV: TextView? = null
  private var lastNameEditText: EditText? = null
  private var llLastNameContainer: LinearLayout? = null

  private var firstNameTV: TextView? = null
  private var firstNameEditText: EditText? = null
  private var llFirstNameContainer: LinearLayout? = null

  private var salutationTv: TextView? = null
  private var salutationSpinner: SearchableSpinner? = null
  private var llSalutationContainer: LinearLayout? = null

  /**
   * Occupation names are grouped under keys in this map. It is filled by getOccupationsJson before
   * updateOccupationAdapter reads it, and it stays null until bindViews runs.
   */
  private var occupationsJsonData: Map<String, ArrayList<String>>? = null

  // Looks up the views, fills the spinner adapters, and wires the date pickers and spinner listeners.
  private fun bindViews() {
    // The occupation map is loaded before any view lookup, because updateOccupationAdapter at the
    // end of this method reads it.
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

    // Registering the number fields lets each CountryCodePicker read the carrier number from its
    // EditText. The pickers and the edit texts must already be looked up by this point, since a
    // null picker skips the call.
    mobileCountryCodePicker?.registerCarrierNumberEditText(mobileNumberEditText)
    contactCountryCodePicker?.registerCarrierNumberEditText(contactNumberEditText)

    // Each config-driven list starts with a blank-named entry, so position 0 is an empty choice
    // and no real config value is pre-selected when the form opens. If the config model or its
    // list is null, the spinner still gets this single blank row, because the elvis operator falls
    // back to an empty list.
    val salutationList = ArrayList<SalutationModel>().apply {
      val salutationModel = SalutationModel()
      salutationModel.name = ""
      add(salutationModel)
      addAll(ApplicationState.getInstance().configModel?.salutations ?: arrayListOf())
    }

    // The adapter gets a copy made by toList(), so later changes to salutationList do not reach
    // the spinner. The second argument to setAdapter is the title string that SearchableSpinner
    // receives.
    val salutationAdapter =
      ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, salutationList.toList())
    salutationSpinner?.setAdapter(salutationAdapter, context.getString(R.string.salutation))

    val idNameList = ArrayList<IdNameModel>().apply {
      val idNameModel = IdNameModel()
      idNameModel.name = ""
      add(idNameModel)
      addAll(ApplicationState.getInstance().configModel?.nationalities ?: arrayListOf())
    }
    val adapter =
      ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, idNameList.toList())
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
    // Unlike the searchable spinners, employment status and education level bind the ArrayList
    // itself as the adapter's backing list.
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

    // Date of birth uses the default picker bounds, while the two passport dates pass explicit
    // limits built from the current time.
    setDatePickerOnTouch(dateOfBirthEditText)
    // Issue date keeps the default lower bound and cannot lie in the future
    passportIssuedDate.setDatePickerOnTouch(
      context, updatePassportIssuedDate, maxDate = Date().time
    )
    // Expiry date cannot lie in the past and keeps the default upper bound
    passportExpiryDate.setDatePickerOnTouch(context, updatePassportExpiryDate, Date().time)

    // The industry and identity type spinners report to onItemSelected, which branches on the
    // spinner's view id. Any spinner that gets this listener needs a matching id branch there, or
    // its selections are ignored.
    typeOfIndustrySpinner?.onItemSelectedListener = this

    identityTypeSpinner?.onItemSelectedListener = this

    // The occupation adapter is filled before corporateOccupationSpinner gets this listener. Any
    // selection event raised while that adapter is being set therefore does not go through the
    // occupation branch of onItemSelected.
    updateOccupationAdapter()

    corporateOccupationSpinner?.onItemSelectedListener = this
  }

  /**
   * One listener serves several spinners, and parent.id picks the handler. A null parent, or an id
   * with no branch, falls through and does nothing.
   */
  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    when (parent?.id) {
      R.id.identityTypeSp -> {
        // selectedItem can be the leading blank entry, so refreshRaceDetails has to accept an item
        // whose name is empty.
        val identityType = parent.selectedItem
        refreshRaceDetails(identityType)
      }

      R.id.corporateOccupationSp -> {
        val occupation = parent.selectedItem
        // Matching is done on the item's toString() against the localized "other" string, so it
        // only works if the occupation entries render exactly that text.
        if (occupation.toString() == context.getString(R.string.other)) {
          llOccupationOther?.visibility = View.VISIBLE
        } else {
          // When another occupation is chosen, the free-text field is cleared as well as hidden.
          // This way stale "other" text does not persist if the user switches back later.
          llOccupationOther?.gone()
          occupationOthersEditText?.text?.clear()
        }
      }
      R.id.industryTypeSp -> {
        // A new industry rebuilds the occupation choices, so the occupation list always follows
        // the currently selected industry.
        updateOccupationAdapter()
      }
    }
  }

  /**
   * Nothing needs resetting when a spinner loses its selection, so this is left empty.
   */
  override fun onNothingSelected(parent: AdapterView<*>?) {

  }
}
