package com.evlenia.android.features.booking.buyerperticulars.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.hbb20.CountryCodePicker
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.models.config.CountryModel
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.models.config.IdentityTypeModel
import com.evlenia.android.features.common.models.config.ResidenceTypeModel
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util
import java.util.HashMap
import java.util.Locale

class BuyerParticularsBasicView(mContext: Context, attrs: AttributeSet) :
        LinearLayout(mContext, attrs), AdapterView.OnItemSelectedListener {
    private var llRelationship: LinearLayout? = null
    private var occupationOthersEditText: EditText? = null
    private var mobileCountryCodePicker: CountryCodePicker? = null
    private var contactCountryCodePicker: CountryCodePicker? = null
    private var salutationSpinner: SearchableSpinner? = null
    private var raceSpinner: Spinner? = null
    private var maritalSpinner: Spinner? = null
    private var raceEditText: EditText? = null
    private var nationalitySpinner: SearchableSpinner? = null
    private var countryOfOriginSp: SearchableSpinner? = null
    private var corporateOccupationSpinner: SearchableSpinner? = null
    private var relationshipSp: SearchableSpinner? = null
    private var typeOfIndustrySpinner: SearchableSpinner? = null
    private var genderSpinner: Spinner? = null
    private var booking: Booking? = null
    private var employmentStatusSp: Spinner? = null
    private var educationLevelSp: Spinner? = null
    private var residenceTypeSp: Spinner? = null
    private var ppFormRequiredFieldsModel: PPFormRequiredFieldsModel? = null
    private var isSignatory: Boolean = false
    private var contactNumberEditText: EditText? = null
    private var dateOfBirthEditText: TextView? = null
    private var designationEditText: EditText? = null
    private var emailEditText: EditText? = null
    private var firstNameEditText: EditText? = null
    private var foreignerNationalIdEditText: EditText? = null
    private var identityTypeSpinner: Spinner? = null
    private var lastNameEditText: EditText? = null
    private var legalNameEditText: EditText? = null
    private var mobileNumberEditText: EditText? = null
    private var monthlyIncomeEditText: EditText? = null
    private var nricPassportNoEditText: EditText? = null
    private var passportExpiryDate: TextView? = null
    private var passportIssuedByEditText: EditText? = null
    private var passportIssuedDate: TextView? = null
    private var relationEditText: EditText? = null
    private var spouseNationalIdEditText: EditText? = null

    /**
     * Builds the request fields for an individual buyer from the current inputs. Names, legal
     * name, email and identity numbers are upper-cased with the ROOT locale so the result does not
     * depend on the device locale. Optional fields are either sent empty or left out, depending on
     * the field, as noted below.
     */
    fun getParameterHashMap(): Map<String, String> {
        val configModel = ApplicationState.getInstance().configModel
        val params = HashMap<String, String>()
        params["type"] = BKBuyerModel.BuyerType.INDIVIDUAL.value.toString()

        params["individual_title"] = if (salutationSpinner?.getSelectedItem() == null) "" else salutationSpinner!!.selectedItem.toString()
        params["individual_first_name"] = if (firstNameEditText?.text == null) "" else firstNameEditText?.text.toString().uppercase(Locale.ROOT)
        params["individual_last_name"] = if (lastNameEditText?.text == null) "" else lastNameEditText?.text.toString().uppercase(Locale.ROOT)

        val firstName = if (firstNameEditText?.text == null) "" else firstNameEditText?.text.toString().uppercase(Locale.ROOT)
        val lastName = if (lastNameEditText?.text == null) "" else lastNameEditText?.text.toString().uppercase(Locale.ROOT)
        // The display name is the first and last name joined by one space, for example "JOHN" and
        // "TAN" give "JOHN TAN"; if both are empty it is a single space.
        val individualDisplayName = String.format("%s %s", firstName, lastName)
        params["individual_display_name"] = individualDisplayName

        params["individual_legal_name"] = if (legalNameEditText?.text == null) "" else legalNameEditText?.text.toString().uppercase(Locale.ROOT)
        params["individual_gender"] = if (genderSpinner?.getSelectedItem() == null) "" else (genderSpinner!!.selectedItem as IdNameModel).id.toString()
        val identityTypeModel = identityTypeSpinner?.getSelectedItem() as IdentityTypeModel?
        params["individual_identity_type"] = identityTypeModel?.id ?: ""
        // Position 0 is treated as an unselected placeholder, so it maps to an empty string; any
        // other position sends the selected model's id, or an empty string if the item is not an
        // IdNameModel.
        params["individual_nationality"] = if (nationalitySpinner?.getSelectedItemPosition() != 0) (nationalitySpinner?.selectedItem as IdNameModel?)?.let { it.id.toString() } ?: "" else ""
        params["individual_country_of_origin"] = if (countryOfOriginSp?.getSelectedItemPosition() != 0) (countryOfOriginSp?.selectedItem as CountryModel?)?.let { it.countryCode.toString() } ?: "" else ""

        // Foreigners send the entered number as individual_passport_no and no race; every other
        // identity type, including no selection, sends it as individual_national_id and also sends
        // individual_race.
        if (identityTypeModel?.id == BKBuyerIndividualModel.IdentityType.FOREIGNER.getVal()) {
            params["individual_passport_no"] = if (nricPassportNoEditText?.text == null) "" else nricPassportNoEditText?.text.toString().uppercase(Locale.ROOT)
        } else {
            params["individual_national_id"] = if (nricPassportNoEditText?.text == null) "" else nricPassportNoEditText?.text.toString().uppercase(Locale.ROOT)

            var race = if (raceSpinner?.getSelectedItem() == null) "" else raceSpinner!!.selectedItem.toString()
            // Any race label starting with "Other" in any case is replaced by the free text typed
            // in raceEditText.
            if (race.startsWith("Other", ignoreCase = true)) {
                race = raceEditText?.text.toString()
            }
            params["individual_race"] = race
        }
        val maritalString = if (maritalSpinner?.getSelectedItem() == null) "" else maritalSpinner!!.selectedItem.toString()
        // The marital id lookup depends on whether the booking is an EC property; a result of -1
        // means no match and is sent as an empty string. This line throws if the config model is
        // null.
        val maritalStatusID = configModel!!.getMaritalStatusID(maritalString, booking?.isECProperty())
        if (maritalStatusID != -1) {
            params["individual_marital_status"] = maritalStatusID.toString()
        } else {
            params["individual_marital_status"] = ""
        }
        if (dateOfBirthEditText?.text.isNullOrEmpty()) {
            params["individual_dob"] = ""
        } else {
            // Dates are shown as "MMM dd, yyyy" and sent with a fixed noon time, for example "Mar
            // 05, 1990" becomes "1990-03-05 12:00:00".
            params["individual_dob"] = Util.getDate(dateOfBirthEditText?.text.toString(), "MMM dd, yyyy", "yyyy-MM-dd 12:00:00", false)
        }
        params["email_contact_value"] = if (emailEditText?.text == null) "" else emailEditText?.text.toString().uppercase(Locale.ROOT)
        // The phone keys are only added when the number field has text; the value then comes from
        // the country code picker as the full number with a leading plus, not from the field text.
        if (mobileNumberEditText?.text != null && mobileNumberEditText?.text!!.isNotEmpty()) {
            params["phone1_contact_value"] = mobileCountryCodePicker!!.fullNumberWithPlus
        }
        if (contactNumberEditText?.text != null && contactNumberEditText?.text!!.isNotEmpty()) {
            params["phone2_contact_value"] = contactCountryCodePicker!!.fullNumberWithPlus
        }
        if (typeOfIndustrySpinner?.getSelectedItem() != null) {
            params["individual_industry"] = typeOfIndustrySpinner!!.selectedItem.toString()
        }
        // If nothing is selected, toString on null gives "null", which does not start with "Other"
        // and is sent as is.
        var occupation = corporateOccupationSpinner?.getSelectedItem().toString()
        if (occupation.startsWith("Other", ignoreCase = true)) {
            occupation = occupationOthersEditText?.text.toString()
        }
        params["individual_occupation"] = occupation

        // Relationship is only sent while its row is visible, so a hidden row leaves the key out
        // entirely rather than sending an empty value.
        if (llRelationship?.visibility == View.VISIBLE) {

            var relation = if (relationshipSp?.getSelectedItem() == null) "" else relationshipSp!!.selectedItem.toString()
            if (relation.startsWith("Other", ignoreCase = true)) {
                relation = relationEditText?.text.toString()
            }
            params["individual_relationship"] = relation
        }

        params["individual_monthly_income"] = if (monthlyIncomeEditText?.text == null) "" else monthlyIncomeEditText?.text.toString()
        params["individual_spouse_national_id"] = if (spouseNationalIdEditText?.text == null) "" else spouseNationalIdEditText?.text.toString()
        // Position 0 is skipped as a placeholder, so the key is left out rather than sent empty; a
        // selected item that is not an IdNameModel sends an empty string.
        if (null != employmentStatusSp?.getSelectedItem() && employmentStatusSp?.getSelectedItemPosition() != 0) {
            val employmentStatusModel = employmentStatusSp?.getSelectedItem() as? IdNameModel
            params["individual_employment_status"] = if (employmentStatusModel == null) "" else employmentStatusModel.id.toString()
        }
        if (null != educationLevelSp?.getSelectedItem() && educationLevelSp?.getSelectedItemPosition() != 0) {
            val educationLevelModel = educationLevelSp?.getSelectedItem() as? IdNameModel
            params["individual_education_level"] = if (educationLevelModel == null) "" else educationLevelModel.id.toString()
        }
        params["individual_passport_issued_by"] = if (passportIssuedByEditText?.text == null) "" else passportIssuedByEditText?.text.toString()

        // Passport dates are only sent when the text is not blank after trimming; otherwise the
        // key is left out.
        if (!passportIssuedDate?.text?.trim().isNullOrEmpty()) {
            params["individual_passport_issued_date"] = Util.getDate(passportIssuedDate?.text.toString(), "MMM dd, yyyy", "yyyy-MM-dd 12:00:00", false)
        }
        if (!passportExpiryDate?.text?.trim().isNullOrEmpty()) {
            params["individual_passport_expiry_date"] = Util.getDate(passportExpiryDate?.text.toString(), "MMM dd, yyyy", "yyyy-MM-dd 12:00:00", false)
        }
        params["individual_foreigner_national_id"] = if (foreignerNationalIdEditText?.text == null) "" else foreignerNationalIdEditText?.text.toString()

        // Residence type is sent whenever the form settings show the field; it throws if nothing
        // is selected or the item is not a ResidenceTypeModel.
        if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.getResidenceTypeSettings(isSignatory)))
            params["residence_type"] = (residenceTypeSp!!.selectedItem as ResidenceTypeModel).id.toString()
        var designation = ""
        // Designation is only sent for signatories whose form settings show the field.
        if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.getDesignationSettings(isSignatory)) && isSignatory) {
            designation = if (designationEditText?.text == null) "" else designationEditText?.text.toString()
            params["individual_designation"] = designation
        }

        return params
    }
}
