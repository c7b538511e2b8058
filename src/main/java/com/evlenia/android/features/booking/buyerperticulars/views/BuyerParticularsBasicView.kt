package com.evlenia.android.features.booking.buyerperticulars.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.hbb20.CountryCodePicker
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Compound view for one buyer's particulars. It inflates its own layout in every constructor, and
 * it implements OnItemSelectedListener so that its spinners can report selections back to it.
 */
class BuyerParticularsBasicView : LinearLayout,
    AdapterView.OnItemSelectedListener {

    // ========================================================================
    // Status flags
    // ========================================================================
    private var isMainBuyer: Boolean = false
    private var isSignatory: Boolean = false
    private var isOccupier: Boolean = false
    private var isWitness: Boolean = false
    private var isNonBuyerPayee: Boolean = false

    /**
     * All of these start as null and stay null until they are set from outside. Any code that
     * reads them must handle the null case.
     */
    private var buyerType: BKBuyerModel.BuyerType? = null
    private var booking: Booking? = null
    private var ppFormRequiredFieldsModel: PPFormRequiredFieldsModel? = null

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

    private var dateOfBirthEditText: TextView? = null
    private var typeOfIndustryTV: TextView? = null
    private var dobTV: TextView? = null
    private var mobileCountryCodePicker: CountryCodePicker? = null
    private var contactCountryCodePicker: CountryCodePicker? = null
    private var nricPassportNoEditText: EditText? = null
    private var nricPassportTV: TextView? = null
    private var nricPassportxxxxxxTV: TextView? = null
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

    private var countryOfOriginSp: SearchableSpinner? = null
    private var designationEditText: EditText? = null

    private var educationLevelSp: Spinner? = null
    private var employmentStatusSp: Spinner? = null
    /**
     * Each key maps to a list of occupation strings.
     */
    private var occupationsJsonData: Map<String, ArrayList<String>>? = null

    private var relationshipTV: TextView? = null
    private var relationshipSp: SearchableSpinner? = null

    private var thaiDOBTV: TextView? = null

    private var cbOfficialAddress: CheckBox? = null
    /**
     * Callback that receives the newly chosen identity type string. Because it is nullable, a
     * change with no callback registered does nothing.
     */
    private var onIdentityTypeChange: ((identityType: String) -> Unit)? = null

    private var mView: View? = null
    private var llRelationship: LinearLayout? = null
    private var llOccupation: LinearLayout? = null
    private var llOccupationOther: LinearLayout? = null
    private var llraceOther: LinearLayout? = null
    private var llrelationOther: LinearLayout? = null
    private var llRace: LinearLayout? = null

    /**
     * All four constructors route through initLayout. Inflation therefore happens the same way
     * whether the view is built in code or inflated from XML with attributes or styles.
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

    /**
     * This four-argument super constructor of LinearLayout only exists on API 21 and above.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initLayout(context)
    }

    /**
     * The layout is inflated with this view as its root, so its children are attached directly
     * under this LinearLayout.
     */
    private fun initLayout(context: Context) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // An inflation failure is only logged, not rethrown. When that happens, mView stays null
        // and the view is left without its children.
        try {
            mView = inflater.inflate(
                R.layout.view_booking_buyers_particulars_individual,
                this,
            )
        } catch (ex: Exception) {
            Log.e("view-error", ex.toString())
        }

        // bindViews runs even if inflation failed. The lookups it does must therefore tolerate
        // missing children, and the UI references above stay nullable for that reason.
        bindViews()
    }


    /**
     * This is a property initializer, and this class has no primary constructor. It therefore runs
     * after the super call but before any secondary constructor body, so the lambda already exists
     * when initLayout runs. The formatter is created per call, so no SimpleDateFormat instance is
     * shared between calls. Locale.ENGLISH keeps the month abbreviation in English whatever the
     * device locale is, giving text like "Jan 07, <year>". it.time is the epoch millisecond Long,
     * which DateFormat.format accepts as a Number. Setting error to null clears any validation
     * error once a date has been picked.
     */
    private val updatePassportIssuedDate = { it: Date ->
        val fmt = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        passportIssuedDate?.text = fmt.format(it.time)
        passportIssuedDate?.error = null
    }

    /**
     * This follows the same rules as updatePassportIssuedDate, but writes to the expiry date
     * field. The two must keep the same pattern so that both dates display consistently.
     */
    private val updatePassportExpiryDate = { it: Date ->
        val fmt = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        passportExpiryDate?.text = fmt.format(it.time)
        passportExpiryDate?.error = null
    }
}
