package com.evlenia.android.features.booking.buyerperticulars.views

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.ExtensionMethods.appendRedAsterisk
import com.evlenia.android.util.Util

/**
 * Form section for a buyer's basic particulars. It shows, hides and marks each field from a
 * PPFormRequiredFieldsModel chosen by the booking and the person's role.
 */
class BuyerParticularsBasicView : LinearLayout, AdapterView.OnItemSelectedListener {

    private var ppFormRequiredFieldsModel: PPFormRequiredFieldsModel? = null

    private var isNonBuyerPayee: Boolean = false

    private var isSignatory: Boolean = false

    private var isWitness: Boolean = false

    private var booking: Booking? = null

    private var salutationTv: TextView? = null
    private var firstNameTV: TextView? = null
    private var lastNameTV: TextView? = null
    private var legalNameTV: TextView? = null
    private var identityTypeTV: TextView? = null
    private var nationalityTV: TextView? = null
    private var countryOfOriginTV: TextView? = null
    private var raceTV: TextView? = null
    private var typeOfIndustryTV: TextView? = null
    private var corporateOccupationTV: TextView? = null
    private var mobileNumberTV: TextView? = null

    private var contactNumberTV: TextView? = null

    private var emailTV: TextView? = null
    private var reTypeEmailTV: TextView? = null

    private var llEmailContainer: LinearLayout? = null
    private var llMobileNoContainer: LinearLayout? = null
    private var llSalutationContainer: LinearLayout? = null
    private var llFirstNameContainer: LinearLayout? = null
    private var llLastNameContainer: LinearLayout? = null
    private var llLegalNameContainer: LinearLayout? = null
    private var llIdentityTypeContainer: LinearLayout? = null
    private var llNationalityContainer: LinearLayout? = null
    private var llCountryOfOrigin: LinearLayout? = null
    private var llRaceContainer: LinearLayout? = null
    private var llIndustryTypeContainer: LinearLayout? = null
    private var llOccupationContainer: LinearLayout? = null
    private var llGenderContainer: LinearLayout? = null
    private var llDOBContainer: LinearLayout? = null
    private var llContactNoContainer: LinearLayout? = null
    private var llMaritalStatusContainer: LinearLayout? = null
    private var llEducationLevelContainer: LinearLayout? = null
    private var llEmploymentStatusContainer: LinearLayout? = null
    private var llMonthlyIncomeContainer: LinearLayout? = null
    private var llResidenceTypeContainer: LinearLayout? = null
    private var genderTV: TextView? = null
    private var dobTV: TextView? = null
    private var spouseNationalIdTV: TextView? = null
    private var spouseNationalIdEditText: EditText? = null
    private var maritalSpinner: Spinner? = null
    private var maritalStatusTV: TextView? = null
    private var educationLevelTV: TextView? = null
    private var employmentStatusTV: TextView? = null
    private var monthlyIncomeTV: TextView? = null
    private var tvResidenceType: TextView? = null

    private var llSpouseNationalIdContainer: LinearLayout? = null

    private var designationTV: TextView? = null
    private var llDesignationContainer: LinearLayout? = null
    private var passportIssuedDateTV: TextView?=null
    private var passportIssuedByTv: TextView?=null
    private var passportExpiryDateTv: TextView?=null
    private var foreignerNationalIdTV: TextView?=null


    // Shows or hides each field container from the required-fields settings,
    // then marks the required fields with a red asterisk.
    private fun updateRequiredFieldsWithAsterisk() {

        // The model is resolved only while it is still null, so it is cached after the first
        // successful lookup. Later changes to isNonBuyerPayee, isWitness or the booking do not
        // pick a different model unless it is reset to null first.
        if (ppFormRequiredFieldsModel == null) {
            // The order of checks sets the priority: non-buyer payee wins over witness, and
            // witness wins over EOI. The property's default settings apply only when none of these
            // match. If booking or property is null the model stays null and the next call tries
            // again.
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


        // With no model, no container visibility is touched and no asterisk is added, so every
        // field keeps the visibility it has in the layout.
        ppFormRequiredFieldsModel?.let {
            // Every settings getter takes isSignatory, so the same model can return different
            // visibility and required flags for a signatory and for anyone else.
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

            // These two settings are read once into locals here. The asterisk pass below reads
            // them again from the model.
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

            // The contact-number container follows getPhon2Settings. The mobile-number container
            // follows getPhone1Settings.
            val contactNoSettings = it.getPhon2Settings(isSignatory)
            if (Util.isPPFormFieldVisible(contactNoSettings))
                llContactNoContainer?.visibility = View.VISIBLE
            else
                llContactNoContainer?.visibility = View.GONE

            // The marital status id comes from the spinner's current item text. When nothing is
            // selected an empty string is passed instead. The lookup also depends on
            // booking?.isECProperty, so the same label may map to a different id for EC
            // properties. If the config model is missing the id is null, and the spouse field is
            // then hidden.
            val currentMaritalStatusId = ApplicationState.getInstance().configModel?.getMaritalStatusID(maritalSpinner?.selectedItem?.toString()
                    ?: "", booking?.isECProperty)

            val spouseNationalIdSettings = it.getSpouseNationalIdSettings(isSignatory)

            // The spouse ID field is only shown for marital status id 2; otherwise it is hidden and cleared.
            if (Util.isPPFormFieldVisible(spouseNationalIdSettings) &&
                    (currentMaritalStatusId != null) && (currentMaritalStatusId == 2)) {
                llSpouseNationalIdContainer?.visibility = View.VISIBLE
            } else {
                llSpouseNationalIdContainer?.visibility = View.GONE
                // Clearing the text means a spouse ID typed under an earlier marital status does
                // not stay inside the hidden field.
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

            // The designation container needs both a visible setting and isSignatory. A
            // non-signatory never sees it, whatever the settings say.
            if (Util.isPPFormFieldVisible(it.getDesignationSettings(isSignatory)) && isSignatory)
                llDesignationContainer?.visibility = View.VISIBLE
            else
                llDesignationContainer?.visibility = View.GONE

            // The asterisk pass runs separately from the visibility pass. A field can be marked
            // required even while its container is GONE. A null setting leaves its label unmarked.
            it.getEmailSettings(isSignatory)?.run {
                if (isRequired) {
                    // Email and the retyped email share one setting, so both labels are marked
                    // together.
                    emailTV?.appendRedAsterisk()
                    reTypeEmailTV?.appendRedAsterisk()
                }
            }
            it.getPhone1Settings(isSignatory)?.run {
                if (isRequired)
                    mobileNumberTV?.appendRedAsterisk()
            }
            it.getTitleSettings(isSignatory)?.run {
                if (isRequired)
                    salutationTv?.appendRedAsterisk()
            }
            it.getFirstNameSettings(isSignatory)?.run {
                if (isRequired)
                    firstNameTV?.appendRedAsterisk()
            }
            it.getLastNameSettings(isSignatory)?.run {
                if (isRequired)
                    lastNameTV?.appendRedAsterisk()
            }
            it.getLegalNameSettings(isSignatory)?.run {
                if (isRequired)
                    legalNameTV?.appendRedAsterisk()
            }
            it.getIdentityTypeSettings(isSignatory)?.run {
                if (isRequired)
                    identityTypeTV?.appendRedAsterisk()
            }
            it.getNationalitySettings(isSignatory)?.run {
                if (isRequired)
                    nationalityTV?.appendRedAsterisk()
            }
            it.getCountryOfOriginSettings(isSignatory)?.run {
                if (isRequired)
                    countryOfOriginTV?.appendRedAsterisk()
            }
            it.getRaceSettings(isSignatory)?.run {
                if (isRequired)
                    raceTV?.appendRedAsterisk()
            }
            it.getIndustrySettings(isSignatory)?.run {
                if (isRequired)
                    typeOfIndustryTV?.appendRedAsterisk()
            }
            it.getOccupationSettings(isSignatory)?.run {
                if (isRequired)
                    corporateOccupationTV?.appendRedAsterisk()
            }
            it.getGenderSettings(isSignatory)?.run {
                if (isRequired)
                    genderTV?.appendRedAsterisk()
            }
            it.getDobSettings(isSignatory)?.run {
                if (isRequired)
                    dobTV?.appendRedAsterisk()
            }
            it.getMaritalStatusSettings(isSignatory)?.run {
                if (isRequired)
                    maritalStatusTV?.appendRedAsterisk()
            }

            // The contact-number label uses the same phone-2 setting as the contact-number
            // container above.
            it.getPhon2Settings(isSignatory)?.run {
                if (isRequired)
                    contactNumberTV?.appendRedAsterisk()
            }
            // The spouse ID label is marked from its own required flag alone. Unlike the
            // container, it does not depend on the marital status id.
            it.getSpouseNationalIdSettings(isSignatory)?.run {
                if (isRequired)
                    spouseNationalIdTV?.appendRedAsterisk()
            }
            it.getEducationLevelSettings(isSignatory)?.run {
                if (isRequired)
                    educationLevelTV?.appendRedAsterisk()
            }
            it.getEmploymentStatusSettings(isSignatory)?.run {
                if (isRequired)
                    employmentStatusTV?.appendRedAsterisk()
            }
            it.getMonthlyIncomeSettings(isSignatory)?.run {
                if (isRequired)
                    monthlyIncomeTV?.appendRedAsterisk()
            }
            // No container visibility is set for the passport and foreigner-ID fields in this
            // method. Only their labels are marked.
            it.getPassportExpiryDateSettings(isSignatory)?.run {
                if (isRequired)
                    passportExpiryDateTv?.appendRedAsterisk()
            }
            it.getPassportIssuedDateSettings(isSignatory)?.run {
                if (isRequired)
                    passportIssuedDateTV?.appendRedAsterisk()
            }
            it.getPassportIssuedBySettings(isSignatory)?.run {
                if (isRequired)
                    passportIssuedByTv?.appendRedAsterisk()
            }
            it.getForeignerNationalIdSettings(isSignatory)?.run {
                if (isRequired)
                    foreignerNationalIdTV?.appendRedAsterisk()
            }
            it.getResidenceTypeSettings(isSignatory)?.run {
                if (isRequired)
                    tvResidenceType?.appendRedAsterisk()
            }
            it.getDesignationSettings(isSignatory)?.run {
                // As with its container, the designation label is marked only for a signatory,
                // even when the setting says required.
                if (isRequired && isSignatory)
                    designationTV?.appendRedAsterisk()
            }
            // Passport and NRIC handling runs last and only when a model exists, after every other
            // label has been marked.
            updatePassportNRICFieldWithAsterisk()

        }
    }

}
