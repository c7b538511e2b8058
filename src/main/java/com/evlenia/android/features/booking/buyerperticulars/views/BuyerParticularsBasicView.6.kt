package com.evlenia.android.features.booking.buyerperticulars.views

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.models.config.IdentityTypeModel
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.util.ExtensionMethods.appendRedAsterisk
import com.evlenia.android.util.Util

class BuyerParticularsBasicView : LinearLayout, AdapterView.OnItemSelectedListener {

    private var booking: Booking? = null
    var isNonBuyerPayee: Boolean = false
    var isWitness: Boolean = false
    var isSignatory: Boolean = false

    private var firstNameTV: TextView? = null
    private var firstNameEditText: EditText? = null
    private var lastNameTV: TextView? = null
    private var lastNameEditText: EditText? = null
    private var legalNameTV: TextView? = null
    private var legalNameEditText: EditText? = null
    private var identityTypeSpinner: Spinner? = null
    private var nricPassportTV: TextView? = null
    private var nricPassportNoEditText: EditText? = null

    private var llNRICOrPassportNoContainer: LinearLayout? = null
    private var llPassportExpiryDateContainer: LinearLayout? = null
    private var llPassportIssuedDateContainer: LinearLayout? = null
    private var llPassportIssuedByContainer: LinearLayout? = null
    private var llRaceContainer: LinearLayout? = null
    private var llForeignerNationalId: LinearLayout? = null

    private var ppFormRequiredFieldsModel: PPFormRequiredFieldsModel? = null

    /**
     * Picks the required-fields model once and caches it. Later calls reuse it even if
     * isNonBuyerPayee, isWitness or booking change, so set those before the first call.
     */
    private fun updatePassportNRICFieldWithAsterisk() {
        if (ppFormRequiredFieldsModel == null) {
            // Order matters: a non-buyer payee wins over witness, and only a plain buyer falls
            // through to the EOI or standard model.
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
        // If no model can be found (no booking or property yet), every label and container is left
        // exactly as it was.
        if (ppFormRequiredFieldsModel != null) {
            val identityType =
                identityTypeSpinner?.selectedItem as IdentityTypeModel?
            if (identityType?.id == BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`) {
                // The label is reset before the asterisk is added, so repeated calls never stack
                // asterisks.
                nricPassportTV?.setText(R.string.passport_no)
                // Passport settings are looked up per role: isSignatory picks the signatory
                // variant of each setting.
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

                // Race is never shown for the foreigner identity type, whatever the race setting
                // says.
                llRaceContainer?.visibility = View.GONE
            } else {
                // Country 36 wraps the national ID name in a combined NRIC/passport label. Other
                // countries use the plain national ID string.
                if (booking?.getProperty()?.country == 36) {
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
                // Race needs all three: a visible setting, a known property, and a property that
                // is neither Thailand nor Australia. A null property hides it.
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
                // Passport-only containers are hidden here so that switching away from foreigner
                // leaves no stale passport rows.
                llPassportExpiryDateContainer?.visibility = View.GONE
                llPassportIssuedDateContainer?.visibility = View.GONE
                llPassportIssuedByContainer?.visibility = View.GONE
                llForeignerNationalId?.visibility = View.GONE
            }
        }
    }

    /**
     * Enables or disables the name labels and inputs together.
     */
    fun updateTextFieldStatus(isEditable: Boolean) {
        firstNameTV?.isEnabled = isEditable
        firstNameEditText?.isEnabled = isEditable

        lastNameTV?.isEnabled = isEditable
        lastNameEditText?.isEnabled = isEditable

        legalNameTV?.isEnabled = isEditable
        legalNameEditText?.isEnabled = isEditable

        // An EC property always locks the name, identity type and ID number inputs, even when
        // isEditable is true. The labels keep the isEditable state.
        if (booking?.isECProperty() == true) {
            firstNameEditText?.isEnabled = false
            lastNameEditText?.isEnabled = false
            legalNameEditText?.isEnabled = false
            identityTypeSpinner?.isEnabled = false
            nricPassportNoEditText?.isEnabled = false
        }
    }

    /**
     * A single listener serves every spinner. It dispatches on the spinner's view id, and ids not
     * listed are ignored.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.industryTypeSp -> updateOccupationAdapter()
            R.id.corporateOccupationSp -> onSelectOccupation()
            R.id.identityTypeSp -> onSelectIdentityType()
            R.id.raceSp -> onSelectRace()
            R.id.relationshipSp -> onSelectRelationship()
            R.id.maritalStatusSp -> onSelectMaritalStatus()
        }
    }
    
    /**
     * Selects the first item whose toString matches text, ignoring case. Returns false and leaves
     * the selection unchanged if nothing matches or the spinner is empty. The spinner must not be
     * null.
     */
    private fun setSelectedValue(spinner: Spinner?, text: String): Boolean {
        val itemCount = spinner!!.count
        for (i in 0 until itemCount) {
            if (spinner.getItemAtPosition(i).toString().equals(text, ignoreCase = true)) {
                spinner.setSelection(i)
                return true
            }
        }
        return false
    }
}
