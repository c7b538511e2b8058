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
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util

// This file holds one part of the view class. This part fills the form from a buyer model
// and sets the visibility of the relationship and official-address controls.
// Members used here but declared in other parts:
//   private fun updateOccupationAdapter()
//   private fun nationalitySpinnerAddRemoveSingapore()
//   private fun setSelectedValue(spinner: Spinner?, text: String?): Boolean
//   private fun checkAndShowThaiDOB()
class BuyerParticularsBasicView(context: Context?) : LinearLayout(context), AdapterView.OnItemSelectedListener {
    private var salutationSpinner: SearchableSpinner? = null
    private var firstNameEditText: EditText? = null
    private var lastNameEditText: EditText? = null
    private var legalNameEditText: EditText? = null
    private var cbOfficialAddress: CheckBox? = null
    private var llRelationship: LinearLayout? = null
    private var llraceOther: LinearLayout? = null
    private var typeOfIndustrySpinner: SearchableSpinner? = null
    private var corporateOccupationSpinner: SearchableSpinner? = null
    private var occupationOthersEditText: EditText? = null
    private var raceSpinner: Spinner? = null
    private var raceEditText: EditText? = null
    private var residenceTypeSp: Spinner? = null
    private var relationshipSp: SearchableSpinner? = null
    private var relationEditText: EditText? = null
    private var designationEditText: EditText? = null
    private var genderSpinner: Spinner? = null
    private var identityTypeSpinner: Spinner? = null
    private var nricPassportNoEditText: EditText? = null
    private var spouseNationalIdEditText: EditText? = null
    private var passportIssuedByEditText: EditText? = null
    private var foreignerNationalIdEditText: EditText? = null
    private var nationalitySpinner: SearchableSpinner? = null
    private var countryOfOriginSp: SearchableSpinner? = null
    private var educationLevelSp: Spinner? = null
    private var employmentStatusSp: Spinner? = null
    private var maritalSpinner: Spinner? = null
    private var dateOfBirthEditText: TextView? = null
    private var emailEditText: EditText? = null
    private var reTypeEmailEditText: EditText? = null
    private var mobileCountryCodePicker: CountryCodePicker? = null
    private var contactCountryCodePicker: CountryCodePicker? = null
    private var mobileNumberEditText: EditText? = null
    private var contactNumberEditText: EditText? = null
    private var monthlyIncomeEditText: EditText? = null
    private var passportIssuedDate: TextView? = null
    private var passportExpiryDate: TextView? = null
    private var isMainBuyer = false
    private var isOccupier = false
    private var isNonBuyerPayee = false
    private var isWitness = false
    private var isSignatory = false
    private var booking: Booking? = null
    private var llRace: LinearLayout? = null
    private var llOccupationOther: LinearLayout? = null

    fun loadFromData(buyer: BKBuyerModel, otherBuyers: List<BKBuyerModel>) {
        val individual = buyer.bkBuyerIndividualModel
        val configModel = ApplicationState.instance.configModel

        // Without individual details no fields are filled. Control visibility is still set below.
        if (individual != null) {
            if (individual.title != null)
                setSelectedValue(salutationSpinner, individual.title)
            if (individual.firstName != null)
                firstNameEditText?.setText(individual.firstName)
            if (individual.lastName != null)
                lastNameEditText?.setText(individual.lastName)
            if (individual.legalName != null)
                legalNameEditText?.setText(individual.legalName)

            // The occupation list depends on the industry. The industry must be selected and the
            // adapter refreshed before the occupation is matched below, or the match would run
            // against the wrong list.
            if (individual.industry != null) {
                setSelectedValue(typeOfIndustrySpinner, individual.industry)
                updateOccupationAdapter()
            }
            individual.occupation?.let {
                // If the occupation does not match a spinner entry, or it begins with "Other"
                // (case-insensitive), the spinner is set to the generic Others entry. The free
                // text then goes into the visible other-occupation field, so a custom value is
                // never lost.
                if (!setSelectedValue(corporateOccupationSpinner, it) || it.startsWith("Other", true)) {
                    // The generic entry may be labelled "Others" or "Other", so both labels are
                    // tried in that order.
                    if (!setSelectedValue(corporateOccupationSpinner, "Others")) {
                        setSelectedValue(corporateOccupationSpinner, "Other")
                    }
                    llOccupationOther?.visibility = View.VISIBLE
                    occupationOthersEditText?.setText(it)
                }
            }

            // configModel is asserted non-null here, so a missing config throws as soon as an
            // individual is present. The later uses rely on this check.
            setSelectedValue(genderSpinner, configModel!!
                .getGenderName(individual.gender, booking?.isECProperty))

            if (individual.identityType != null) {
                setSelectedValue(
                    identityTypeSpinner,
                    configModel.getIdentityType(individual.identityType?.`val`,
                        booking?.property?.country)?.name)
            }

            // The nationality list is adjusted before a nationality is chosen. The choice is
            // posted 1.5 s later, so that it applies after the spinner contents have settled. This
            // only happens if the view has a handler, which means it is attached.
            nationalitySpinnerAddRemoveSingapore()

            val nationality = configModel.getNationalityName(individual.nationality)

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

            // For foreigners the passport number fills the shared NRIC/passport field. For anyone
            // else that field holds the national ID.
            if (individual.identityType == BKBuyerIndividualModel.IdentityType.FOREIGNER) {
                if (individual.passportNumber != null)
                    nricPassportNoEditText?.setText(individual.passportNumber)

                // Dates of more than 10 characters are read as "yyyy-MM-dd HH:mm:ss". Shorter ones
                // are read as plain "yyyy-MM-dd". For example, "2020-01-05" shows as "Jan 05,
                // 2020". Empty strings leave the field untouched.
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

            // The DOB is parsed the same way as the passport dates. The Thai-date check runs only
            // once a DOB is present.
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

            // The phone values are split into [code, number]. A code that will not parse as an Int
            // throws here, and the empty catch skips the remaining phone fields. That includes the
            // second contact, if the first one fails.
            try {
                val mobileContact = buyer.phone1ContactInfo
                if (mobileContact?.value != null) {
                    val numbers =
                        Util.getPhoneNumberAndCode(context, mobileContact.value!!)
                    // If only one element comes back, the number field is left blank, but the
                    // country code is still set from element 0.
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

            // If the race is not found in the config, the spinner is set to Others/Other and the
            // raw value goes into the other-race field. A known race leaves that field hidden.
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

            // The residence type is matched by id among the types for the property's country. A
            // missing match selects null.
            val residenceTypeName = ApplicationState.instance.configModel?.run {
                getResidenceTypesByCountry(booking?.property?.country)
                    ?.firstOrNull { it.id == buyer.residenceType }?.name
            }
            setSelectedValue(residenceTypeSp, residenceTypeName)

            // A relationship not found in the config is handled the same way: the generic entry is
            // selected and the raw text kept. No extra row is made visible here.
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

            // The box is ticked only when this buyer is the one the booking names for the official
            // address. If the booking is null, it is ticked only if buyer.id is also null.
            cbOfficialAddress?.isChecked = (booking?.officialAddressBuyerId
                    == buyer.id)
        }

        // Buyer order 1, or no other buyers, counts as the main buyer, so relationship and
        // official-address controls are hidden. Any later buyer sees both.
        if (buyer.order == 1 || otherBuyers.size <= 0) {
            isMainBuyer = true
            llRelationship?.visibility = View.GONE
            cbOfficialAddress?.visibility = View.GONE
        } else {
            isMainBuyer = false
            llRelationship?.visibility = View.VISIBLE
            cbOfficialAddress?.visibility = View.VISIBLE
        }

        // These checks run after the main-buyer block and override it. An occupier always shows
        // the relationship row, but the official-address visibility from the block above is kept.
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

        // Signatory runs last and hides both controls, whatever the earlier checks decided.
        if (isSignatory) {
            llRelationship?.visibility = View.GONE
            cbOfficialAddress?.visibility = View.GONE
        }
    }
}
