package com.evlenia.android.features.booking.buyerperticulars.views

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.hbb20.CountryCodePicker
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.models.config.IdentityTypeModel
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.Util
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BuyerParticularsBasicView @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context),
    AdapterView.OnItemSelectedListener {

    /**
     * When checked, the official address is the same as the residential address.
     */
    private var cbOfficialAddress: CheckBox? =
        null                                      // is same as residential address
    private var spouseNationalIdTV: TextView? = null
    private var spouseNationalIdEditText: EditText? = null
    /**
     * Passed to every settings lookup, so signatory and non-signatory forms can require different
     * fields from the same settings model.
     */
    private var isSignatory: Boolean = false
    private var booking: Booking? = null
    private var isNonBuyerPayee: Boolean = false
    private var isWitness = false

    private var ppFormRequiredFieldsModel: PPFormRequiredFieldsModel? = null

    private var employmentStatusTV: TextView? = null
    private var employmentStatusSp: Spinner? = null

    private var educationLevelTV: TextView? = null
    private var educationLevelSp: Spinner? = null

    private var contactCountryCodePicker: CountryCodePicker? = null
    private var contactNumberEditText: EditText? = null
    private var contactNumberTV: TextView? = null
    private var corporateOccupationSpinner: SearchableSpinner? = null
    private var corporateOccupationTV: TextView? = null
    private var countryOfOriginSp: SearchableSpinner? = null
    private var countryOfOriginTV: TextView? = null
    private var dateOfBirthEditText: TextView? = null
    private var designationEditText: EditText? = null
    private var dobTV: TextView? = null
    private var emailEditText: EditText? = null
    private var firstNameEditText: EditText? = null
    private var firstNameTV: TextView? = null
    private var foreignerNationalIdEditText: EditText? = null
    private var foreignerNationalIdTV: TextView? = null
    private var genderSpinner: Spinner? = null
    private var genderTV: TextView? = null
    private var identityTypeSpinner: Spinner? = null
    private var identityTypeTV: TextView? = null
    private var lastNameEditText: EditText? = null
    private var lastNameTV: TextView? = null
    private var legalNameEditText: EditText? = null
    private var legalNameTV: TextView? = null
    private var llRaceContainer: LinearLayout? = null
    private var llRelationship: LinearLayout? = null
    private var maritalSpinner: Spinner? = null
    private var maritalStatusTV: TextView? = null
    private var mobileCountryCodePicker: CountryCodePicker? = null
    private var mobileNumberEditText: EditText? = null
    private var mobileNumberTV: TextView? = null
    private var monthlyIncomeEditText: EditText? = null
    private var monthlyIncomeTV: TextView? = null
    private var nationalitySpinner: SearchableSpinner? = null
    private var nationalityTV: TextView? = null
    private var nricPassportNoEditText: EditText? = null
    private var nricPassportTV: TextView? = null
    private var occupationOthersEditText: EditText? = null
    private var passportExpiryDate: TextView? = null
    private var passportExpiryDateTv: TextView? = null
    private var passportIssuedByEditText: EditText? = null
    private var passportIssuedByTv: TextView? = null
    private var passportIssuedDate: TextView? = null
    private var passportIssuedDateTV: TextView? = null
    private var raceEditText: EditText? = null
    private var raceSpinner: Spinner? = null
    private var raceTV: TextView? = null
    private var reTypeEmailEditText: EditText? = null
    private var relationEditText: EditText? = null
    private var relationshipSp: SearchableSpinner? = null
    private var relationshipTV: TextView? = null
    private var residenceTypeSp: Spinner? = null
    private var salutationSpinner: SearchableSpinner? = null
    private var salutationTv: TextView? = null
    private var tvResidenceType: TextView? = null
    private var typeOfIndustrySpinner: SearchableSpinner? = null
    private var typeOfIndustryTV: TextView? = null

    /**
     * thai date of birth
     */
    private var thaiDOBTV: TextView? = null

    /**
     * Shows the date of birth in the Thai calendar for a Thailand property
     */
    private fun checkAndShowThaiDOB() {
        // Shows the Thai date only for a Thailand property when the identity type is not foreigner
        // and a birth date has been entered. Every other path falls through and clears the label,
        // so stale text is never left behind.
        booking?.property?.let { property ->
            if (property.isThailandProperty) {
                // A null selection has a null id, which does not equal the foreigner value, so no
                // selection is handled the same as a citizen.
                if ((identityTypeSpinner?.selectedItem as IdentityTypeModel?)?.id != BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`
                    && !dateOfBirthEditText?.text.isNullOrEmpty()
                ) {
                    // The displayed date is parsed back with the same "MMM dd, yyyy" pattern it is
                    // shown in; the label text must keep that format for the conversion to work.
                    val date: Date =
                        Util.getDateObject(dateOfBirthEditText?.text?.toString() ?: "", "MMM dd, yyyy")
                    // Locale.ENGLISH keeps the month abbreviation in English whatever the device
                    // locale is.
                    val simpleDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
                    val cal = Calendar.getInstance()
                    cal.time = date
                    // The Thai calendar year is the Gregorian year plus 543. For example, Mar 05,
                    // 1990 is shown as Mar 05, 2533, with the day and month unchanged.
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
     * Throws if read before cbOfficialAddress has been assigned.
     */
    val isOfficialAddressBuyerId: Boolean
        get() = cbOfficialAddress!!.isChecked


    /**
     * Checks fields one at a time in a fixed order and stops at the first failure. The returned
     * map is empty when every check passes; otherwise it holds only the key "error" with the
     * message, and the failing view has already been highlighted and scrolled to. Reordering the
     * blocks changes which message the user sees first when several fields are wrong.
     */
    fun validateFields(): Map<String, Any> {
        // pick the required-field settings for this kind of form once
        if (ppFormRequiredFieldsModel == null) {
            // The settings are chosen once and cached, so later changes to isNonBuyerPayee,
            // isWitness or the booking do not take effect unless ppFormRequiredFieldsModel is
            // reset to null. Precedence is non-buyer payee, then witness, then EOI, then the
            // default form; a view flagged as both payee and witness uses the payee settings.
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
        val identityTypeId =
            (identityTypeSpinner?.selectedItem as IdentityTypeModel?)?.id
        val map: MutableMap<String, Any> = HashMap()

        // The marital status id is looked up from the spinner's display text plus the EC flag of
        // the booking; an empty string is passed when nothing is selected.
        val maritalStatusId = ApplicationState.instance.configModel?.getMaritalStatusID(
            maritalSpinner?.selectedItem?.toString() ?: "", booking?.isECProperty
        )

        // When no settings model could be found, every configurable check below is skipped. Only
        // the email match and the relationship checks still run, because they do not depend on the
        // settings.
        if (ppFormRequiredFieldsModel != null) {
            val titleSettings = ppFormRequiredFieldsModel!!.getTitleSettings(isSignatory)
            if (titleSettings != null && titleSettings.isRequired) {
                // Position 0 is treated as a placeholder entry, so leaving the spinner on its
                // first row counts as no selection.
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
                // Unlike the other spinners, position 0 is accepted here, so the first identity
                // type is a real choice and not a placeholder.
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
        // The identity number field is shared: for a foreigner it is checked only for presence
        // against the passport settings, while for any other identity type it must also pass the
        // length rule for the property's country, and the message asks for a valid value.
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
                    // The value is passed to Util.isValidForeignerNationalId even when empty or
                    // null, so an empty field fails only if that method rejects it.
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
            // The spouse ID is required only when the marital status id resolved from the spinner
            // text is 2. If the config model is missing, or the text does not resolve,
            // maritalStatusId is null and this check never fires. This check runs before the
            // marital status itself is checked.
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
                // text.toString() on a null text gives the string "null", so a missing view is
                // passed to the email check as that literal rather than as an empty value.
                if (!ExtensionMethods.isValidEmail(emailEditText?.text.toString())) {
                    map["error"] = resources.getString(R.string.please_enter_valid_email_address)
                    Util.highlightAndScrollToView(map["error"] as String, emailEditText)
                    return map
                }
            }
        }

        // Email2 Validation
        if (ppFormRequiredFieldsModel != null) {
            // Same settings as the first email check, so the retyped email is required exactly
            // when the first one is.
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
            Util.highlightAndScrollToView(map["error"] as String, reTypeEmailEditText)
            return map
        }

        // Phone 1 Validation
        if (ppFormRequiredFieldsModel != null) {
            val phone1Settings = ppFormRequiredFieldsModel!!.getPhone1Settings(isSignatory)
            if (phone1Settings != null && phone1Settings.isRequired) {
                // A missing picker is treated as an invalid number. The picker decides validity
                // from its own registered number, not from the text length of
                // mobileNumberEditText.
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
                // The second phone number uses the "please enter" message while the first uses
                // "please enter valid", though both fail on an invalid full number.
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
                // The match is a case-insensitive prefix on the item's toString(), so any entry
                // whose text begins with "Other", "other" or "OTHERS" makes the free-text field
                // required. The error message reuses the occupation label.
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
            // Race is never checked for foreigners, and for others only while its container is
            // visible, so a hidden race section cannot block submission.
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

        // The relationship checks depend only on visibility, not on the settings model. A null
        // spinner is skipped, so a visible container without a spinner passes.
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
                // This compares with INVALID_POSITION rather than 0, so the first residence type
                // is a valid choice; it fails only when the spinner is missing or has nothing
                // selected.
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
                if (designationEditText?.text.isNullOrEmpty()) {
                    // An empty designation always ends validation here. For a non-signatory no
                    // error key is set, so the map comes back empty, which reads the same as a
                    // pass. The signatory message is built from the residence type label.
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
     * Reduced check used for an occupier: legal name, identity type and identity number, in that
     * order, each only for presence. It ignores the settings model and does no length or format
     * checks. The return is an empty map on success and an "error" entry otherwise.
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
}
