package com.evlenia.android.features.booking.buyerperticulars.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.models.config.IdentityTypeModel
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util

class BuyerParticularsBasicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), AdapterView.OnItemSelectedListener {
    private var booking: Booking? = null
    private lateinit var onIdentityTypeChange: (String?) -> Unit
    private var isSignatory: Boolean = false
    private var ppFormRequiredFieldsModel: PPFormRequiredFieldsModel? = null

    private var llOccupationOther: LinearLayout? = null
    private var llrelationOther: LinearLayout? = null
    private var llraceOther: LinearLayout? = null
    private var llRace: LinearLayout? = null
    private var identityTypeSpinner: Spinner? = null
    private var nationalitySpinner: SearchableSpinner? = null
    private var maritalSpinner: Spinner? = null
    private var llSpouseNationalIdContainer: LinearLayout? = null
    private var spouseNationalIdEditText: EditText? = null
    private var raceSpinner: Spinner? = null
    private var typeOfIndustrySpinner: SearchableSpinner? = null
    private var corporateOccupationSpinner: SearchableSpinner? = null
    private var relationshipSp: SearchableSpinner? = null
    private var nricPassportTV: TextView? = null
    private var nricPassportxxxxxxTV: TextView? = null

    // Last selected industry, so the occupation list is only rebuilt when it changes
    private var lastIndustry: String? = null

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

    private fun onSelectIdentityType() {
        val selectedIdentityTypeModel = identityTypeSpinner?.selectedItem as IdentityTypeModel?
        nationalitySpinnerAddRemoveSingapore()
        if (selectedIdentityTypeModel?.id == BKBuyerIndividualModel.IdentityType.SINGAPOREAN.`val`) {
            val booking = this.booking
            val property = booking?.property
            val useThailand =
                booking != null && property != null && property.isThailandProperty()
            val useAustralia = booking?.property?.isAustraliaProperty() == true
            // Thailand is checked before Australia, so a property reporting both picks the Thai
            // nationality; anything else falls back to Singapore.
            val countryPrefix = when {
                useThailand -> "Thai"
                useAustralia -> "Australian"
                else -> "Singapore"
            }
            // Select the matching nationality and disable the spinner.
            val sCount: Int = nationalitySpinner!!.getCount()
            // Only the first name matching the prefix is selected and locked; if none matches, the
            // spinner keeps its blank entry and stays in whatever enabled state it had.
            for (i in 0 until sCount) {
                val s = nationalitySpinner!!.getItemAtPosition(i) as IdNameModel
                // A nationality entry with a null name throws here, and the blank first entry must
                // keep its empty name for this to pass.
                if (s.name!!.startsWith(countryPrefix, ignoreCase = true)) {
                    nationalitySpinner?.setSelection(i)
                    nationalitySpinner?.setEnabled(false)
                    break
                }
            }

            // Country 36 gets the combined NRIC/passport label with the ID string passed in; other
            // countries show the ID string alone.
            if (booking?.property?.country == 36) {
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
            // Re-enables the spinner that the first branch may have disabled, since the same view
            // is reused across selections.
            nationalitySpinner?.setEnabled(true)
            nricPassportTV?.setText(R.string.passport_no)
            nricPassportxxxxxxTV?.visibility = View.GONE
        } else {
            nationalitySpinner?.setEnabled(true)
            if (booking?.property?.country == 36) {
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
        // Runs after the label text is set, so the asterisk is applied to the new label rather
        // than the old one.
        updatePassportNRICFieldWithAsterisk()
        checkAndShowThaiDOB()
        // Called last so the listener sees the nationality and labels already updated; it throws
        // if no listener was assigned before the first selection.
        onIdentityTypeChange.invoke(selectedIdentityTypeModel?.id)
    }

    /**
     * Rebuilds the nationality adapter on every identity type change, so any previous nationality
     * selection is dropped and must be set again by the caller.
     */
    private fun nationalitySpinnerAddRemoveSingapore() {

        val dropdownOptions: MutableList<IdNameModel> = ArrayList<IdNameModel>()

        // A blank first entry gives the spinner an empty default instead of preselecting the first
        // real nationality.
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
            // Country is read per item, so a booking or property that is null removes nothing and
            // the full list is kept.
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

    private fun onSelectMaritalStatus() {
        val configModel = ApplicationState.getInstance().configModel
        // Marital status is resolved by display text, and the ID can depend on whether the booking
        // is an EC property.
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
            // Clears any typed spouse ID when hidden, so a stale value is not kept after the
            // status changes.
            spouseNationalIdEditText?.setText("")
        }
    }

    private var occupationsJsonData: Map<String, ArrayList<String>>? = null

    private fun onSelectOccupation() {
        val selectedOccupation = corporateOccupationSpinner?.selectedItem?.toString().orEmpty()
        if (selectedOccupation.startsWith("Other", true)) {
            llOccupationOther?.visibility = View.VISIBLE
        } else {
            llOccupationOther?.visibility = View.GONE
        }
    }

    private fun onSelectRelationship() {
        val selectedRelationship = relationshipSp?.selectedItem?.toString().orEmpty()
        if (selectedRelationship.startsWith("Other", true)) {
            llrelationOther?.visibility = View.VISIBLE
        } else {
            llrelationOther?.visibility = View.GONE
        }
    }

    private fun updateOccupationAdapter() {
        // A null industry falls through to an empty list, leaving only the blank occupation.
        val selectedOption = (typeOfIndustrySpinner?.selectedItem) as String?
        if (lastIndustry != selectedOption) {
            lastIndustry = selectedOption
            val occupations: ArrayList<String> =
                if (selectedOption != null) occupationsJsonData!![selectedOption] ?: ArrayList() else ArrayList()
            // The list from the map is mutated in place, so the blank is inserted into the stored
            // config list itself; this only runs when the industry changes, so the same list is
            // not prefixed twice in a row.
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

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (parent.id) {

            // Selections are routed by the parent view ID, so this listener only reacts to the
            // spinners listed here.
            R.id.corporateOccupationSpinner -> onSelectOccupation()

            R.id.relationshipSp -> onSelectRelationship()

            R.id.identityTypeSpinner -> onSelectIdentityType()

            R.id.maritalSpinner -> onSelectMaritalStatus()

            R.id.raceSpinner -> onSelectRace()

            R.id.typeOfIndustrySpinner -> updateOccupationAdapter()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
