/*
 * Presents an address form (country, postal code, block, street, floor and unit, district, city)
 * for a booking participant. It fills the form from buyer, beneficiary or verification data,
 * checks it, and turns it into request parameters. A caller first calls one of the two update
 * overloads, which store the booking, pick the default country and show, hide or star fields. It
 * may then call a loadFromData overload, and finally validateFields and one of the parameter-map
 * methods. The required-fields model is resolved once and then shared by the visibility, asterisk
 * and validation logic. Spinner and checkbox events come back through this view's own listener
 * methods.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.isVisible
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.AddressInfo
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyerperticulars.models.SGVerifyModel
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.features.common.models.config.CodeNameModel
import com.evlenia.android.features.common.models.config.CountryModel
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Constants
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

/**
 * The view is its own listener for both spinners and both checkboxes, and each callback tells them
 * apart by the id of the view that fired it.
 */
class BuyerAddressView : LinearLayout, AdapterView.OnItemSelectedListener,
    CompoundButton.OnCheckedChangeListener
{
    // Holds the root returned by inflation; it stays null if inflating the layout threw.
    private var mView: View? = null

    private var llCountryContainer: LinearLayout? = null
    private var tvCountry: TextView? = null
    private var countrySpinner: SearchableSpinner? = null
    private var postolCodeEditText: EditText? = null
    private var llPostalCodeContainer: LinearLayout? = null

    // Unlike most fields, this one is internal, so code elsewhere in the module can read it or
    // fill it.
    internal var houseBlkNoEditText: EditText? = null
    private var llHouseBlkNoContainer: LinearLayout? = null

    internal var streetEditText: EditText? = null
    private var llStreetNameContainer: LinearLayout? = null

    private var llIsLandedContainer: LinearLayout? = null
    private var unitEditText: EditText? = null
    private var floorEditText: EditText? = null
    private var llUnitNoContainer: LinearLayout? = null

    private var llResidenceTypeContainer: LinearLayout? = null
    private var residenceTypeSp: Spinner? = null

    private var llDistrictContainer: LinearLayout? = null
    private var districtEditText: EditText? = null
    private var districtSp: SearchableSpinner? = null
    private var llDistrictSp: LinearLayout? = null
    private var cbIsLanded: CheckBox? = null

    private var llCityContainer: LinearLayout? = null
    private var cityEditText: EditText? = null
    private var cbSameAsFirstBuyer : CheckBox? = null

    // Set only by the buyer or beneficiary loadFromData and by the three-argument update. Ticking
    // cbSameAsFirstBuyer before any of these runs reads this property uninitialised and throws
    // UninitializedPropertyAccessException.
    private lateinit var otherBuyers : List<BKBuyerModel?>

    // Chooses mailingAddressInfo or primaryAddressInfo when loading, and the mailing_ or primary_
    // key prefix in getParameterHashMap. Only the buyer loadFromData sets it, so it stays false
    // otherwise.
    private var isMailingAddress : Boolean = false
    // When true, both parameter maps gain an address_same entry taken from cbSameAsFirstBuyer.
    private var isBeneficiaryAddress : Boolean = false
    private var tvUnitNo: TextView? = null
    private var tvPostalCode: TextView? = null
    private var tvCity: TextView? = null
    private var tvDistrict: TextView? = null
    private var tvResidenceType: TextView? = null
    private var houseBlkNoTV: TextView? = null
    private var streetNameTV: TextView? = null
    private var booking: Booking? = null
    // Together with isWitness and booking.isEoi, this decides which of the property's
    // required-field sets the form uses, checked in that order.
    private var isNonBuyerPayee = false
    private var isWitness = false

    // Resolved lazily by validateFields or updateRequiredFieldsWithAsterisk. Once it is non-null
    // it is never resolved again, so a later update with another booking or other flags keeps the
    // first model.
    private var ppFormRequiredFieldsModel: PPFormRequiredFieldsModel? = null

    // Every constructor inflates and binds at once, so the child views exist as soon as the object
    // is built, whichever constructor is used.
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

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initLayout(context)
    }

    fun loadFromData(buyer : BKBuyerModel, otherBuyers: List<BKBuyerModel?>,isMailingAddress: Boolean) {
        this.otherBuyers = otherBuyers
        this.isMailingAddress = isMailingAddress
        // This runs after isMailingAddress is stored because updateAddressInfo(buyer) reads that
        // flag to decide which address to copy.
        updateAddressInfo(buyer)
        // Example: a buyer with order 2, isMailingAddress false, and a first entry of otherBuyers
        // that has a primaryAddressInfo shows the checkbox. A buyer with order 1, an empty list,
        // or a missing address on that first entry hides it.
        if (buyer.order != 1 && otherBuyers.isNotEmpty()) {
            val prevBuyer = otherBuyers.first()
            val addressInfo = if(isMailingAddress){ prevBuyer?.mailingAddressInfo } else { prevBuyer?.primaryAddressInfo }
            if (addressInfo != null) {
                cbSameAsFirstBuyer?.visibility = VISIBLE
            }
            else{
                cbSameAsFirstBuyer?.visibility = GONE
            }
        }
        else{
            cbSameAsFirstBuyer?.visibility = GONE
        }
    }

    // The beneficiary variant always reads primary addresses and leaves isMailingAddress
    // unchanged. Unlike the buyer variant, it has no order check, so the checkbox depends only on
    // the first other buyer having a primary address.
    fun loadFromData(beneficiaryModel: BeneficiaryModel, otherBuyers: List<BKBuyerModel?>) {
        this.otherBuyers = otherBuyers
        val addressInfo = beneficiaryModel.primaryAddressInfo
        updateAddressInfo(addressInfo)
        if (otherBuyers.isNotEmpty()) {
            val prevBuyer = otherBuyers.first()
            val prevAddressInfo = prevBuyer?.primaryAddressInfo
            if (prevAddressInfo != null) {
                cbSameAsFirstBuyer?.visibility = VISIBLE
            }
            else{
                cbSameAsFirstBuyer?.visibility = GONE
            }
        }
        else{
            cbSameAsFirstBuyer?.visibility = GONE
        }
    }

    private fun updateAddressInfo(buyer: BKBuyerModel) {
        // The chosen address may be null, and then updateAddressInfo leaves the form untouched.
        val addressInfo = if(isMailingAddress){ buyer.mailingAddressInfo } else { buyer.primaryAddressInfo }
        updateAddressInfo(addressInfo, buyer)
    }

    // Does nothing for a null address. Otherwise it sets the landed checkbox from the residence
    // type, then unticks it again if a unit number is present, and splits that unit number into
    // the floor and unit fields.
    private fun updateAddressInfo(addressInfo: AddressInfo?, buyer: BKBuyerModel? = null) {
        if (addressInfo != null) {
            if(cbIsLanded != null){
                // Residence type 30 marks a landed property
                cbIsLanded?.isChecked = addressInfo.residenceType == 30
            }
            val unitNo = addressInfo.unitNo
            if (unitNo.isNullOrEmpty().not()) {
                cbIsLanded?.isChecked = false
                // Example: "#05-12" loses the "#", giving "05-12", which splits into ["05", "12"],
                // so floor is 05 and unit is 12. A value without "-", such as "#07", fills only
                // the floor and leaves the unit field as it was.
                val strings = unitNo!!.replace("#", "").split("-")
                if (strings.isNotEmpty()) {
                    floorEditText!!.setText(strings[0])
                }
                if (strings.size > 1) {
                    unitEditText!!.setText(strings[1])
                }
            }
            // These non-null assertions rely on bindViews having found every view in the layout; a
            // missing id would throw here.
            houseBlkNoEditText!!.setText(addressInfo.line1)
            streetEditText!!.setText(addressInfo.line2)
            postolCodeEditText!!.setText(addressInfo.postCode)
            cityEditText!!.setText(addressInfo.city)
            districtEditText!!.setText(addressInfo.district)
            // Countries are matched by country code. If none matches, the spinner keeps its
            // current selection.
            for (index in 0 until countrySpinner!!.count) {
                val country : CountryModel = countrySpinner!!.getItemAtPosition(index) as CountryModel
                if(country.countryCode == addressInfo.country){
                    countrySpinner!!.setSelection(index)
                    break
                }
            }
            // Selecting a country makes onCountrySelectionChange run later through the spinner
            // listener. That call rebuilds the district list and clears districtEditText when the
            // country has no regions. Waiting one second before restoring the district lets that
            // happen first, so the stored district is not wiped out.
            Handler(Looper.getMainLooper()).postDelayed({
                if (llDistrictSp?.isVisible == true && addressInfo.district.isNullOrEmpty()
                        .not()
                ) {
                    for (index in 0 until districtSp!!.count) {
                        val district: CodeNameModel =
                            districtSp!!.getItemAtPosition(index) as CodeNameModel
                        // Regions are matched by their display text, ignoring case. If none
                        // matches, the spinner stays where it is.
                        if (district.toString().equals(addressInfo.district, true)) {
                            districtSp!!.setSelection(index)
                            break
                        }
                    }
                } else if (addressInfo.district.isNullOrEmpty().not()) {
                    districtEditText!!.setText(addressInfo.district)
                }
            }, 1000)
        }
    }


    // Clears what "same as first buyer" had copied and returns both spinners to their first entry.
    // The district field is not touched here.
    private fun resetAddressInfo() {
        cbIsLanded?.isChecked = false
        floorEditText?.setText("")
        unitEditText?.setText("")
        houseBlkNoEditText?.setText("")
        streetEditText?.setText("")
        postolCodeEditText?.setText("")
        cityEditText?.setText("")
        countrySpinner?.setSelection(0)
        residenceTypeSp?.setSelection(0)
    }

    // Verification data fills only floor, unit, block, street, postal code and country; city,
    // district and the landed flag stay as they are. The country is matched by name ignoring case,
    // whereas updateAddressInfo matches by code. A null address changes nothing.
    fun loadSGVerifyData(sgVerifyModel: SGVerifyModel) {
        if (sgVerifyModel.address != null) {
            val address = sgVerifyModel.address
            floorEditText!!.setText(address?.floor)
            unitEditText!!.setText(address?.unit)
            houseBlkNoEditText!!.setText(address?.building)
            streetEditText!!.setText(address?.street)
            postolCodeEditText!!.setText(address?.postal)
            for (index in 0 until countrySpinner!!.count) {
                val country : CountryModel = countrySpinner!!.getItemAtPosition(index) as CountryModel
                if(country.name.equals(address?.country, true)){
                    countrySpinner!!.setSelection(index)
                    break
                }
            }
        }
    }

    fun validateFields(): HashMap<String, String> {

        if(ppFormRequiredFieldsModel == null) {
            ppFormRequiredFieldsModel = if (isNonBuyerPayee) {
                booking?.property?.ppFormRequiredFieldsForNonBuyerPayee
            } else if (isWitness) {
                booking?.property?.ppFormRequiredFieldsForWitness
            } else if (booking?.isEoi == true) {
                booking?.property?.ppFormRequiredFieldsForEOI
            } else {
                booking?.property?.ppFormRequiredFields
            }
        }

        // Any selected item that is not a CountryModel, including none at all, counts as no
        // country for the checks below.
        val countryObj = countrySpinner?.selectedItem
        val country = if(countryObj is CountryModel){
            countryObj
        }
        else{
            null
        }

        val map = HashMap<String, String>()

        if(ppFormRequiredFieldsModel?.primary_address_line1?.isRequired == true) {
            if (houseBlkNoEditText!!.text.isNullOrEmpty()) {
                map["error"] =  resources.getString(
                    R.string.please_enter, houseBlkNoTV?.text
                )
                Util.highlightAndScrollToView(map["error"], houseBlkNoEditText)
                return map
            }
        }

        if(ppFormRequiredFieldsModel?.primary_address_line2?.isRequired == true) {
            if (streetEditText!!.text.isNullOrEmpty()) {
                map["error"] = resources.getString(
                    R.string.please_enter, streetNameTV?.text
                )
                Util.highlightAndScrollToView(map["error"], streetEditText)
                return map
            }
        }

        if(ppFormRequiredFieldsModel?.primary_address_unit_no?.isRequired == true) {
            // A ticked landed box skips this check, because landed addresses send an empty unit
            // number.
            if (cbIsLanded!!.isChecked.not() && isValidUnitNo().not()) {
                map["error"] = resources.getString(
                    R.string.please_enter_valid, resources.getString(R.string.unit_door)
                )
                Util.highlightAndScrollToView(map["error"], unitEditText)
                return map
            }
        }

        if(ppFormRequiredFieldsModel?.primary_address_country?.isRequired == true) {
            if (country == null) {
                map["error"] = resources.getString(
                    R.string.please_select, resources.getString(R.string.country)
                )
                Util.highlightAndScrollToView(map["error"], countrySpinner)
                return map
            }
        }

        // Only the length is checked, and only when both the form and the selected country require
        // a postcode. Example: postCodeLengths [4, 5] produces the message suffix "Length should
        // be 4 or 5 characters". An empty field counts as length 0.
        if (ppFormRequiredFieldsModel?.primary_address_postcode?.isRequired == true) {
            if(country?.isPostCodeRequired == true) {
                val len = postolCodeEditText?.text?.length ?: 0
                if (country.isValidPostCodeLength(len).not()) {
                    map["error"] = resources.getString(
                        R.string.please_enter_valid,
                        resources.getString(R.string.postal_code) + " - Length should be " + country.postCodeLengths.joinToString(" or ") + " characters"
                    )
                    Util.highlightAndScrollToView(map["error"], postolCodeEditText)
                    return map
                }
            }
        }

        if(ppFormRequiredFieldsModel?.primary_address_district?.isRequired == true) {
            // For district and city, a country whose text is "Singapore" is exempt.
            if (countrySpinner?.selectedItem?.toString() != "Singapore") {
                // districtEditText is checked even when the district spinner is showing, because
                // choosing a region copies its text into districtEditText in onItemSelected. Only
                // the field that gets highlighted depends on which of the two is visible.
                if (districtEditText?.text.isNullOrEmpty()) {
                    map["error"] =
                        resources.getString(R.string.please_select, tvDistrict?.text)
                    if (districtSp?.isVisible == true) {
                        Util.highlightAndScrollToView(map["error"], districtSp)
                    } else {
                        Util.highlightAndScrollToView(map["error"], districtEditText)
                    }
                    return map
                }
            }
        }

        if(ppFormRequiredFieldsModel?.primary_address_city?.isRequired == true) {
            if (countrySpinner?.selectedItem?.toString() != "Singapore") {
                if (cityEditText!!.text.isNullOrEmpty()) {
                    map["error"] =
                        resources.getString(R.string.please_enter, resources.getString(R.string.city))
                    Util.highlightAndScrollToView(map["error"], cityEditText)
                    return map
                }
            }
        }

        return map
    }

    // Builds the same "#floor-unit" form that getParameterHashMap sends, for example floor 05 and
    // unit 12 give "#05-12". ExtensionMethods.isValidUnitNo judges the format, including "#-" when
    // both fields are empty.
    private fun isValidUnitNo(): Boolean {
        val floor = floorEditText!!.text
        val unit = unitEditText!!.text
        val combinedString = "#$floor-$unit"
        return ExtensionMethods.isValidUnitNo(combinedString)
    }

    // Keys carry the mailing_ or primary_ prefix according to isMailingAddress. A ticked landed
    // box sends residence type 30 and an empty unit number. Otherwise residence type is empty and
    // the unit number is sent only when both floor and unit are filled, so "05" with an empty unit
    // sends "". The country cast throws if the spinner's selection is not a CountryModel.
    fun getParameterHashMap(): MutableMap<String, String> {
        val parameters = HashMap<String, String>()
        if(isBeneficiaryAddress) {
            parameters["address_same"] = (cbSameAsFirstBuyer?.isChecked == true).toString()
        }
        parameters[if(isMailingAddress) "mailing_address_line1" else "primary_address_line1"] = houseBlkNoEditText!!.text.toString()
        parameters[if(isMailingAddress) "mailing_address_line2" else "primary_address_line2"] = streetEditText!!.text.toString()
        // Set to empty first so that a non-landed address still sends the key; the landed branch
        // below overwrites it.
        parameters[if(isMailingAddress) "mailing_address_residence_type" else "primary_address_residence_type"] = ""
        val unitNo : String = if(cbIsLanded?.isChecked == true){
            parameters[if(isMailingAddress) "mailing_address_residence_type" else "primary_address_residence_type"] = "30"
            ""
        }
        else{
            val floor = floorEditText?.text
            val unit = unitEditText?.text
            if(floor.isNullOrEmpty() || unit.isNullOrEmpty()){
                ""
            }
            else{
                "#$floor-$unit"
            }
        }
        parameters[if(isMailingAddress) "mailing_address_unit_no" else "primary_address_unit_no"] = unitNo
        parameters[if(isMailingAddress) "mailing_address_district" else "primary_address_district"] = districtEditText?.text?.toString() ?: ""
        parameters[if(isMailingAddress) "mailing_address_city" else "primary_address_city"] = cityEditText?.text?.toString() ?: ""
        parameters[if(isMailingAddress) "mailing_address_country" else "primary_address_country"] = (countrySpinner!!.selectedItem as CountryModel).countryCode.toString()
        parameters[if(isMailingAddress) "mailing_address_postcode" else "primary_address_postcode"] = postolCodeEditText?.text?.toString() ?: ""
        return parameters
    }

    // Produces the same values as getParameterHashMap but always under mailing_ keys, whatever
    // isMailingAddress holds. This lets the form's contents be sent as the mailing address as
    // well.
    fun getParameterHashMapForMailingAddressSameAsPrimary(): MutableMap<String, String> {
        val parameters = HashMap<String, String>()
        if(isBeneficiaryAddress) {
            parameters["address_same"] = (cbSameAsFirstBuyer?.isChecked == true).toString()
        }
        parameters["mailing_address_line1"] = houseBlkNoEditText!!.text.toString()
        parameters["mailing_address_line2"] = streetEditText!!.text.toString()
        parameters["mailing_address_residence_type"] = ""
        val unitNo : String = if(cbIsLanded?.isChecked == true){
            parameters["mailing_address_residence_type"] = "30"
            ""
        }
        else{
            val floor = floorEditText?.text
            val unit = unitEditText?.text
            if(floor.isNullOrEmpty() || unit.isNullOrEmpty()){
                ""
            }
            else{
                "#$floor-$unit"
            }
        }
        parameters["mailing_address_unit_no"] = unitNo
        parameters["mailing_address_district"] = districtEditText?.text?.toString() ?: ""
        parameters["mailing_address_city"] = cityEditText?.text?.toString() ?: ""
        parameters["mailing_address_country"] = (countrySpinner!!.selectedItem as CountryModel).countryCode.toString()
        parameters["mailing_address_postcode"] = postolCodeEditText?.text?.toString() ?: ""
        return parameters
    }

    // An inflation error is only logged. bindViews still runs, but then finds no children, and the
    // later non-null assertions throw.
    private fun initLayout(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        //Inflate the view from a predefined XML layout
        try {
            mView = inflater.inflate(R.layout.view_booking_buyer_address, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
        bindViews()
    }

    private fun bindViews() {
        cbSameAsFirstBuyer = findViewById(R.id.cbSameAsFirstBuyer)
        llResidenceTypeContainer = findViewById(R.id.llResidenceTypeContainer)
        tvResidenceType = findViewById(R.id.tvResidenceType)
        residenceTypeSp = findViewById(R.id.residenceTypeSp)
        llCountryContainer = findViewById(R.id.llCountryContainer)
        tvCountry = findViewById(R.id.tvCountry)
        countrySpinner = findViewById(R.id.countrySp)
        tvPostalCode = findViewById(R.id.tvPostalCode)
        postolCodeEditText = findViewById(R.id.postalCodeEditText)
        llPostalCodeContainer = findViewById(R.id.llPostalCodeContainer)
        houseBlkNoTV = findViewById(R.id.houseBlkNoTV)
        houseBlkNoEditText = findViewById(R.id.houseBlkNoEditText)
        llHouseBlkNoContainer = findViewById(R.id.llHouseBlkNoContainer)
        streetNameTV = findViewById(R.id.streetNameTV)
        streetEditText = findViewById(R.id.streetEditText)
        llStreetNameContainer = findViewById(R.id.llStreetNameContainer)
        llIsLandedContainer = findViewById(R.id.llIsLandedContainer)
        llUnitNoContainer = findViewById(R.id.llUnitNoContainer)
        tvUnitNo = findViewById(R.id.tvUnitNo)
        floorEditText = findViewById(R.id.floorEditText)
        unitEditText = findViewById(R.id.unitnoEditText)
        tvDistrict = findViewById(R.id.tvDistrict)
        llDistrictContainer = findViewById(R.id.llDistrictContainer)
        llDistrictSp = findViewById(R.id.llDistrictSp)
        districtSp = findViewById(R.id.districtSp)
        districtEditText = findViewById(R.id.districtEditText)
        cbIsLanded = findViewById(R.id.cbIsLanded)
        llCityContainer = findViewById(R.id.llCityContainer)
        tvCity = findViewById(R.id.tvCity)
        cityEditText = findViewById(R.id.cityEditText)

        // The country list comes from the application-wide config. When no config is loaded the
        // list is empty, and every country-matching loop runs zero times.
        val spinnerArrayAdapter = ArrayAdapter<Any?>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                ApplicationState.getInstance().configModel?.countries ?: ArrayList()
        )
        countrySpinner!!.setAdapter(spinnerArrayAdapter, context.getString(R.string.country))
        countrySpinner?.onItemSelectedListener = this
        districtSp?.onItemSelectedListener = this
        cbIsLanded?.setOnCheckedChangeListener(this)
        cbSameAsFirstBuyer?.setOnCheckedChangeListener(this)
        postolCodeEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // A lookup starts only when Singapore is selected, the text is exactly six characters
            // long and the field has focus. Text filled in by code while focus is elsewhere does
            // not trigger a request. Each edit that brings the text back to six characters sends
            // another request.
            override fun afterTextChanged(s: Editable?) {
                val selectedCountry = countrySpinner?.selectedItem?.toString()
                if(selectedCountry == "Singapore" && s != null && s.length == 6) {
                    if (postolCodeEditText != null && postolCodeEditText!!.hasFocus()) {
                        getAddressByPostalCode(postalCode = s.toString())
                    }
                }
            }
        })
    }


    private fun getAddressByPostalCode(postalCode: String) {
        // The progress dialog is shown before the asynchronous request and is not dismissed by
        // this method.
        ProgressDialogUtil.show(context)
        // The postal code is inserted into the query string as typed; the lookup result is handled
        // by GetAddressByPostalCodeCallback, which receives this view.
        val url = "https://www.onemap.gov.sg/api/common/elastic/search?searchVal=$postalCode&returnGeom=N&getAddrDetails=Y&pageNum=1"
        RetrofitManager.getInstance()?.getRequestWithDynamicUrl(url, HashMap(), HashMap(), GetAddressByPostalCodeCallback(postalCode, this))
    }

    // Defaults to Singapore, or to Thailand or Australia when the booking's property says so, with
    // Thailand checked first. If the code is not in the list, the spinner keeps its selection.
    private fun setDefaultCountry() {
        var countryCode = Constants.SINGAPORE_COUNTRY_CODE
        if(booking?.property?.isThailandProperty == true){
            countryCode = Constants.THAILAND_COUNTRY_CODE
        } else if(booking?.property?.isAustraliaProperty == true){
            countryCode = Constants.AUSTRALIA_COUNTRY_CODE
        }
        for (index in 0 until countrySpinner!!.count) {
            val country : CountryModel = countrySpinner!!.getItemAtPosition(index) as CountryModel
            if(country.countryCode == countryCode){
                countrySpinner!!.setSelection(index)
                break
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    // A new country re-runs the country rules. A district pick copies the region's text into
    // districtEditText, which is the field validateFields and the parameter maps read.
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        when(parent?.id){
            R.id.countrySp->{
                onCountrySelectionChange()
            }
            R.id.districtSp->{
                if(districtSp?.selectedItem?.toString() != null) {
                    districtEditText?.setText(districtSp?.selectedItem?.toString() ?: "")
                }
            }
        }
    }

    // For Singapore, city is cleared and disabled. The postal-code asterisk appears only when both
    // the form model and the country require a postcode, so it is removed while the model is still
    // null. A country without regions gets a cleared free-text district. A country with regions
    // gets a district spinner, with the previous district text reselected when it matches.
    private fun onCountrySelectionChange() {
        val country = countrySpinner?.selectedItem as CountryModel?
        if(country?.toString() == "Singapore"){
            cityEditText?.setText(null)
            cityEditText?.isEnabled = false
        }
        else{
            cityEditText?.isEnabled = true
        }
        if(ppFormRequiredFieldsModel?.primary_address_postcode?.isRequired == true && country?.isPostCodeRequired == true) {
            tvPostalCode?.let { ExtensionMethods.appendRedAsterisk(it) }
        }
        else{
            tvPostalCode?.let { ExtensionMethods.removeRedAsterisk(it) }
        }
        if(country?.regions.isNullOrEmpty()){
            districtEditText?.isVisible = true
            districtEditText?.setText(null)
            llDistrictSp?.visibility = GONE
            districtSp?.adapter = null
        }
        else{
            llDistrictSp?.visibility = VISIBLE
            districtEditText?.visibility = GONE
            // The current text is read before the adapter is replaced, because a new selection on
            // districtSp copies its item into districtEditText through onItemSelected.
            val existing = districtEditText?.text?.toString()
            val list = ArrayList<CodeNameModel>()
            // A leading empty model means a form without a stored district starts on a blank entry
            // rather than on the first real region.
            list.add(CodeNameModel.getEmptyModel())
            list.addAll(country?.regions ?: ArrayList())
            districtSp?.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, list)
            // With no previous district, the spinner is left on the leading empty entry.
            if(existing.isNullOrEmpty()){
                return
            }
            for (index in 0 until districtSp!!.count) {
                val region : CodeNameModel = districtSp!!.getItemAtPosition(index) as CodeNameModel
                if(region.toString() == existing){
                    districtSp?.setSelection(index)
                    break
                }
            }
        }
    }

    // Both checkboxes share this callback; the id tells which one changed.
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(buttonView?.id == R.id.cbIsLanded) {
            isLandedCheckChange(isChecked)
        }
        else if(buttonView?.id == R.id.cbSameAsFirstBuyer) {
            sameAsFirstBuyerCheckChange(isChecked)
        }
    }

    // isManual is true only when updateTextFieldStatus re-applies the current state. Then a ticked
    // box copies and locks again, while an unticked box leaves the fields alone instead of
    // clearing them.
    private fun sameAsFirstBuyerCheckChange(isChecked: Boolean, isManual: Boolean = false) {
        if (isChecked) {
            // otherBuyers.first() throws on an empty list, and !! throws on a null first entry.
            // The buyer loadFromData shows the box only when that entry has an address, while the
            // three-argument update shows it unconditionally.
            val prevBuyer = otherBuyers.first()!!
            // The first buyer's mailing or primary address is copied, depending on
            // isMailingAddress.
            updateAddressInfo(prevBuyer)
            updateFieldsStatusOnSameAsFirstBuyerCHeckChange(isChecked)
        }
        else{
            if(isManual.not()) {
                resetAddressInfo()
                updateFieldsStatusOnSameAsFirstBuyerCHeckChange(isChecked)
            }
        }
    }

    // Locks the fields that the copy fills while the box is ticked and unlocks them when it is
    // cleared. Floor, unit, district and city are not affected.
    private fun updateFieldsStatusOnSameAsFirstBuyerCHeckChange(isChecked: Boolean) {
        llResidenceTypeContainer?.isEnabled = !isChecked
        tvResidenceType?.isEnabled = !isChecked
        residenceTypeSp?.isEnabled = !isChecked
        countrySpinner?.isEnabled = !isChecked
        postolCodeEditText?.isEnabled = !isChecked
        houseBlkNoTV?.isEnabled = !isChecked
        houseBlkNoEditText?.isEnabled = !isChecked
        streetNameTV?.isEnabled = !isChecked
        streetEditText?.isEnabled = !isChecked
    }

    // Floor and unit are disabled while the landed box is ticked. Their text is kept, but the
    // parameter maps ignore it while landed is ticked.
    private fun isLandedCheckChange(isChecked: Boolean) {
        if (isChecked) {
            floorEditText?.isEnabled = false
            unitEditText?.isEnabled = false
        }
        else{
            floorEditText?.isEnabled = true
            unitEditText?.isEnabled = true
        }
    }

    // The flags are stored before updateRequiredFieldsWithAsterisk runs, because they choose which
    // required-field set it resolves. The "same as first buyer" box is always hidden in this
    // variant.
    fun update(buyerType: BKBuyerModel.BuyerType, booking: Booking?, isNonBuyerPayee: Boolean, isWitness: Boolean) {
        this.isNonBuyerPayee = isNonBuyerPayee
        this.isWitness = isWitness
        this.booking = booking
        setDefaultCountry()
        if (booking?.property?.isAustraliaProperty == true){
            tvDistrict?.text = context.getString(R.string.state)
            houseBlkNoTV?.text = context.getString(R.string.house_building_no)
        }
        cbSameAsFirstBuyer?.visibility = GONE
        updateRequiredFieldsWithAsterisk()
    }

    // Resolves the required-fields model if needed. When a model exists, residence type is hidden,
    // each container is shown or hidden through Util.isPPFormFieldVisible, and labels of required
    // fields get a red asterisk. The residence-type spinner is filled for the booking's country
    // even when there is no model.
    private fun updateRequiredFieldsWithAsterisk() {
        if(ppFormRequiredFieldsModel == null) {
            ppFormRequiredFieldsModel = if (isNonBuyerPayee) {
                booking?.property?.ppFormRequiredFieldsForNonBuyerPayee
            } else if (isWitness) {
                booking?.property?.ppFormRequiredFieldsForWitness
            } else if (booking?.isEoi == true) {
                booking?.property?.ppFormRequiredFieldsForEOI
            }
            else{
                booking?.property?.ppFormRequiredFields
            }
        }
        if (ppFormRequiredFieldsModel != null) {
            llResidenceTypeContainer?.visibility = GONE
            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.primary_address_line1)) {
                llHouseBlkNoContainer?.visibility = VISIBLE
            } else {
                llHouseBlkNoContainer?.visibility = GONE
            }

            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.primary_address_line2)) {
                llStreetNameContainer?.visibility = VISIBLE
            } else {
                llStreetNameContainer?.visibility = GONE
            }

            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.primary_address_unit_no)) {
                llUnitNoContainer?.visibility = VISIBLE
                llIsLandedContainer?.visibility = VISIBLE
            } else {
                llUnitNoContainer?.visibility = GONE
                llIsLandedContainer?.visibility = GONE
            }

            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.primary_address_postcode)) {
                llPostalCodeContainer?.visibility = VISIBLE
            } else {
                llPostalCodeContainer?.visibility = GONE
            }

            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.primary_address_city)) {
                llCityContainer?.visibility = VISIBLE
            } else {
                llCityContainer?.visibility = GONE
            }

            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.primary_address_province)) {

            } else {

            }

            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.primary_address_district)) {
                llDistrictContainer?.visibility = VISIBLE
            } else {
                llDistrictContainer?.visibility = GONE
            }

            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel?.primary_address_country)) {
                llCountryContainer?.visibility = VISIBLE
            } else {
                llCountryContainer?.visibility = GONE
            }

            if(ppFormRequiredFieldsModel?.primary_address_line1?.isRequired == true) {
                houseBlkNoTV?.let { ExtensionMethods.appendRedAsterisk(it) }
            }

            if(ppFormRequiredFieldsModel?.primary_address_line2?.isRequired == true) {
                streetNameTV?.let { ExtensionMethods.appendRedAsterisk(it) }
            }

            if(ppFormRequiredFieldsModel?.primary_address_unit_no?.isRequired == true) {
                tvUnitNo?.let { ExtensionMethods.appendRedAsterisk(it) }
            }

            if(ppFormRequiredFieldsModel?.primary_address_postcode?.isRequired == true) {
                tvPostalCode?.let { ExtensionMethods.appendRedAsterisk(it) }
            }

            if(ppFormRequiredFieldsModel?.primary_address_city?.isRequired == true) {
                tvCity?.let { ExtensionMethods.appendRedAsterisk(it) }
            }

            if(ppFormRequiredFieldsModel?.primary_address_province?.isRequired == true) {

            }

            if(ppFormRequiredFieldsModel?.primary_address_district?.isRequired == true) {
                tvDistrict?.let { ExtensionMethods.appendRedAsterisk(it) }
            }

            if(ppFormRequiredFieldsModel?.primary_address_country?.isRequired == true) {
                tvCountry?.let { ExtensionMethods.appendRedAsterisk(it) }
            }
        }

        // Residence types come from the application config, filtered by the property's country,
        // and the list is empty when no config is loaded.
        val spinnerArrayAdapter = ArrayAdapter<Any?>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                ApplicationState.getInstance().configModel?.getResidenceTypesByCountry(booking?.property?.country) ?: ArrayList()
        )

        residenceTypeSp!!.setAdapter(spinnerArrayAdapter)
    }

    // Shows cbSameAsFirstBuyer straight away; a later loadFromData may hide it again. The payee
    // and witness flags are not reset here, so they keep any earlier values. Residence type is
    // hidden again for beneficiary addresses.
    fun update(isBeneficiaryAddress: Boolean, otherBuyers: List<BKBuyerModel?>, booking: Booking?) {
        this.booking = booking
        this.otherBuyers = otherBuyers
        this.isBeneficiaryAddress = isBeneficiaryAddress
        cbSameAsFirstBuyer?.visibility = VISIBLE
        setDefaultCountry()
        updateRequiredFieldsWithAsterisk()
        if(isBeneficiaryAddress){
            llResidenceTypeContainer?.visibility = GONE
        }
        if (booking?.property?.isAustraliaProperty == true){
            tvDistrict?.text = context.getString(R.string.state)
            houseBlkNoTV?.text = context.getString(R.string.house_building_no)
        }
    }

    // Turns every input on or off. When turning them back on, it re-applies the derived states:
    // the country rules may disable city, the landed box re-locks floor and unit, and a ticked
    // "same as first buyer" re-locks the copied fields.
    fun updateTextFieldStatus(isEditable: Boolean) {
        cbSameAsFirstBuyer?.isEnabled = isEditable
        llResidenceTypeContainer?.isEnabled = isEditable
        tvResidenceType?.isEnabled = isEditable
        residenceTypeSp?.isEnabled = isEditable
        countrySpinner?.isEnabled = isEditable
        postolCodeEditText?.isEnabled = isEditable
        houseBlkNoTV?.isEnabled = isEditable
        houseBlkNoEditText?.isEnabled = isEditable
        streetNameTV?.isEnabled = isEditable
        streetEditText?.isEnabled = isEditable
        floorEditText?.isEnabled = isEditable
        unitEditText?.isEnabled = isEditable
        districtEditText?.isEnabled = isEditable
        cbIsLanded?.isEnabled = isEditable
        cityEditText?.isEnabled = isEditable
        if(isEditable){
            // The district is saved before onCountrySelectionChange and written back afterwards,
            // because that call clears districtEditText for a country without regions.
            val district = districtEditText?.text?.toString()
            onCountrySelectionChange()
            districtEditText?.setText(district)
            isLandedCheckChange(cbIsLanded?.isChecked == true)
            // Passing isManual as true keeps an unticked box from wiping the whole form.
            sameAsFirstBuyerCheckChange(cbSameAsFirstBuyer?.isChecked == true, true)
        }
    }
}
