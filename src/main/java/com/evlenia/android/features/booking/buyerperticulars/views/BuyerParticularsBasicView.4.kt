package com.evlenia.android.features.booking.buyerperticulars.views

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.hbb20.CountryCodePicker
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.models.config.CountryModel
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.models.config.RaceModel
import com.evlenia.android.features.common.models.config.RelationshipModel
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util

class BuyerParticularsBasicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), AdapterView.OnItemSelectedListener {

    /**
     * These fields store the last values passed to update() for use elsewhere in the view.
     */
    private var buyerType: BKBuyerModel.BuyerType? = null
    private var isNonBuyerPayee = false
    private var isWitness = false
    private var isSignatory = false

    private var booking: Booking? = null
    /**
     * The callback is stored by updateBooking() and receives the identity type as a string.
     */
    private var onIdentityTypeChange: ((String) -> Unit)? = null

    // Form Fields - SearchableSpinner
    private var relationshipSp: SearchableSpinner? = null

    // Form Fields - TextViews
    private var legalNameTV: TextView? = null
    private var firstNameTV: TextView? = null
    private var lastNameTV: TextView? = null
    private var relationshipTV: TextView? = null
    private var monthlyIncomeTV: TextView? = null
    private var typeOfIndustryTV: TextView? = null

    // Form Fields - Regular Spinners
    private var genderSpinner: Spinner? = null
    private var raceSpinner: Spinner? = null
    private var maritalSpinner: Spinner? = null
    private var identityTypeSpinner: Spinner? = null
    private var residenceTypeSp: Spinner? = null

    // Form Fields - CountryCodePicker
    private var mobileCountryCodePicker: CountryCodePicker? = null
    private var contactCountryCodePicker: CountryCodePicker? = null

    /**
     * When several role flags are set, the first match wins: occupier, then non-buyer payee, then
     * witness, then buyer type.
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
        // The occupier label uses its own wording, with the national ID term looked up from the
        // property.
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
            // Only an individual witness gets the witness-specific legal name and surname labels;
            // other witnesses use the default labels.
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
        // With no booking or currency code, the income label is filled with an empty string.
        monthlyIncomeTV?.text = context.getString(
            R.string.monthly_income_in_s, booking?.property?.currencyCode ?: ""
        )
        // The relationship label and required-field asterisks are set only for non-occupiers, so
        // an occupier keeps the previous text on reuse.
        if (!isOccupier) {
            relationshipTV?.text =
                resources.getText(R.string.relationship_with_buyer_1_mandatory)
            // Update fields with asterisks
            updateRequiredFieldsWithAsterisk()
        }
    }

    /**
     * This must run before update(), because update() reads booking for the ID label and the
     * currency code.
     */
    fun updateBooking(booking: Booking?, onIdentityTypeChange: (String) -> Unit) {
        this.booking = booking
        this.onIdentityTypeChange = onIdentityTypeChange
        val relationships: MutableList<RelationshipModel> = ArrayList()
        // Each list starts with a blank entry so the spinner opens at position 0 on an empty
        // choice rather than preselecting the first config value.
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

        // A null booking is treated like a non-EC property, so the standard config lists are used.
        if (booking != null && booking.isECProperty) {

            // A missing config or list falls back to an empty list, which leaves only the blank
            // entry.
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
        // Identity and residence types have no blank entry, so position 0 is a real config value
        // chosen by default.
        identityTypeSpinner?.adapter = ArrayAdapter(
            context, android.R.layout.simple_spinner_dropdown_item,
            ApplicationState.getInstance().configModel?.getIdentityTypesByCountry(booking?.property?.country) ?: ArrayList()
        )
        residenceTypeSp?.adapter = ArrayAdapter(
            context, android.R.layout.simple_spinner_dropdown_item,
            ApplicationState.getInstance().configModel?.getResidenceTypesByCountry(booking?.property?.country) ?: ArrayList()
        )
        // Listeners are attached after the adapters are set, so any selection callback refers to
        // the new lists.
        raceSpinner?.onItemSelectedListener = this
        relationshipSp?.setOnItemSelectedListener(this)
        maritalSpinner?.onItemSelectedListener = this
        val cm: CountryModel? = booking?.property?.countryModel
        // The phone pickers keep their current country when the property has no country model.
        if (cm != null) {
            mobileCountryCodePicker?.setDefaultCountryUsingNameCode(cm.iso31662)
            // Setting a default alone does not change the shown country; the reset applies it.
            mobileCountryCodePicker?.resetToDefaultCountry()
            contactCountryCodePicker?.setDefaultCountryUsingNameCode(cm.iso31662)
            contactCountryCodePicker?.resetToDefaultCountry()
        }
    }

}
