/*
 * A form of basic beneficiary particulars, built as a LinearLayout that inflates its own layout
 * and fills its spinners from the app's config model and a raw occupations JSON resource. The
 * industry spinner drives the occupation list, and picking an occupation whose text starts with
 * "Other" shows a free-text field. Callers should run update(booking) first, because it builds the
 * gender list and sets the phone country defaults. After that, loadFromData fills the fields from
 * a BeneficiaryModel. validateFields reports the first missing mandatory field, and
 * getParameterHashMap turns the current entries into request parameters.
 */
package com.evlenia.android.features.booking.buyingintrust.views

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hbb20.CountryCodePicker
import com.evlenia.android.R
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyingintrust.enums.BeneficiaryIdentityTypeEnum
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.features.common.models.config.CountryModel
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.ExtensionMethods.appendRedAsterisk
import com.evlenia.android.util.Util

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The view is its own selection listener for the identity type, industry and occupation spinners,
 * and onItemSelected tells them apart by the parent view id.
 */
class BeneficiaryParticularsBasicView : LinearLayout, AdapterView.OnItemSelectedListener {
    /**
     * Every constructor ends in initLayout, so the child views are bound whichever constructor the
     * inflater or the code uses.
     */
    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr
    ) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initLayout(context)
    }

    /**
     * The layout is inflated with this view as parent, so its children are attached here and
     * findViewById on this view finds them.
     */
    private var mView: View? = null
    private var salutationSpinner: SearchableSpinner? = null
    private var identityTypeSpinner: Spinner? = null
    private var nationalitySpinner: SearchableSpinner? = null
    private var genderSpinner: Spinner? = null
    private var countryOfOriginSp: SearchableSpinner? = null
    private var identityNumberEditText: EditText? = null
    private var legalNameEditText: EditText? = null

    private var identityNumberTv: TextView? = null
    private var corporateOccupationSpinner: SearchableSpinner? = null
    private var typeOfIndustrySpinner: SearchableSpinner? = null
    private var typeOfIndustryTV: TextView? = null

    private var identityTypeTV: TextView? = null
    private var genderTV: TextView? = null
    private var dobTV: TextView? = null
    private var occupationTVOther: TextView? = null
    private var legalNameTV: TextView? = null
    private var nationalityTV: TextView? = null
    private var corporateOccupationTV: TextView? = null
    private var countryOfOriginTV: TextView? = null
    private var emailTV: TextView? = null
    private var mobileNumberTV: TextView? = null
    private var contactNumberTV: TextView? = null

    /**
     * Despite the name this is a TextView. It holds the date in "MMM dd, yyyy" form, which
     * getParameterHashMap parses back into the request format.
     */
    private var dateOfBirthEditText: TextView? = null

    private var occupationOthersEditText: EditText? = null

    private var emailEditText: EditText? = null
    private var mobileNumberEditText: EditText? = null
    private var contactNumberEditText: EditText? = null

    private var mobileCountryCodePicker: CountryCodePicker? = null
    private var contactCountryCodePicker: CountryCodePicker? = null

    private var llGenderContainer: LinearLayout? = null
    private var llIndustryTypeContainer: LinearLayout? = null
    private var llOccupationContainer: LinearLayout? = null
    private var llOccupationOther: LinearLayout? = null
    private var llOccupation: LinearLayout? = null

    private var llCountryOfOrigin: LinearLayout? = null
    private var llEmailContainer: LinearLayout? = null
    private var llMobileNoContainer: LinearLayout? = null
    private var llContactNoContainer: LinearLayout? = null
    /**
     * Maps each industry name to its occupation names. It is filled once in bindViews and is an
     * empty map if the resource can't be read or parsed.
     */
    private var occupationsJsonData: Map<String, ArrayList<String>>? = null

    /**
     * The industry the occupation adapter was last built for. It starts as null, so the first
     * build always happens.
     */
    private var lastIndustry: String? = null

    /**
     * Set by update and read by loadFromData, which needs the EC flag to resolve the gender name.
     */
    private var booking: Booking? = null

    @SuppressLint("WrongViewCast")
    private fun initLayout(context: Context) {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            mView = li.inflate(R.layout.beneficiary_particulars_basic_view, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
        // bindViews still runs after a logged inflation error.
        bindViews()
    }

    private fun bindViews() {
        // This is loaded first because the industry adapter below is built from the map's keys.
        occupationsJsonData = getOccupationsJson()

        salutationSpinner = findViewById(R.id.salutationSp)

        legalNameTV = findViewById(R.id.legalNameTV)
        legalNameEditText = findViewById(R.id.legalNameEditText)

        identityTypeTV = findViewById(R.id.identityTypeTV)
        identityTypeSpinner = findViewById(R.id.identityTypeSp)

        nationalityTV = findViewById(R.id.nationalityTV)
        nationalitySpinner = findViewById(R.id.nationalitySp)

        identityNumberEditText = findViewById(R.id.identityNumberEditText)
        identityNumberTv = findViewById(R.id.identityNumberTv)

        llGenderContainer = findViewById(R.id.llGenderContainer)
        genderTV = findViewById(R.id.genderTV)
        genderSpinner = findViewById(R.id.genderSp)

        dobTV = findViewById(R.id.dobTV)
        dateOfBirthEditText = findViewById(R.id.dobEditText)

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

        countryOfOriginSp = findViewById(R.id.countryOfOriginSp)
        countryOfOriginTV = findViewById(R.id.countryOfOriginTV)
        llCountryOfOrigin = findViewById(R.id.llCountryOfOrigin)

        llEmailContainer = findViewById(R.id.llEmailContainer)
        emailTV = findViewById(R.id.emailTV)
        emailEditText = findViewById(R.id.emailEditText)

        llMobileNoContainer = findViewById(R.id.llMobileNoContainer)
        mobileNumberTV = findViewById(R.id.mobileNoTV)
        mobileCountryCodePicker = findViewById(R.id.ccpMobileCountryCode)
        mobileNumberEditText = findViewById(R.id.mobileEditText)

        llContactNoContainer = findViewById(R.id.llContactNoContainer)
        contactNumberTV = findViewById(R.id.contactTV)
        contactCountryCodePicker = findViewById(R.id.ccpContactCountryCode)
        contactNumberEditText = findViewById(R.id.contactEditText)

        mobileCountryCodePicker?.registerCarrierNumberEditText(mobileNumberEditText)
        contactCountryCodePicker?.registerCarrierNumberEditText(contactNumberEditText)

        // The salutation and nationality lists come straight from the config model, which must be
        // non-null here. They have no blank first entry, so a selection exists whenever the list
        // is not empty.
        salutationSpinner!!.setAdapter(
            ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item, ApplicationState.getInstance().configModel!!.salutations ?: ArrayList()
            ), context.getString(R.string.salutation)
        )
        // Identity types are shown by their enum text. getParameterHashMap maps that text back
        // through enumByText.
        identityTypeSpinner!!.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, BeneficiaryIdentityTypeEnum.values())
        nationalitySpinner!!.setAdapter(ArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item, ApplicationState.getInstance().configModel!!.nationalities ?: ArrayList()), context.getString(R.string.nationality)
        )

        // The blank CountryModel at position 0 means no country. getParameterHashMap sends an
        // empty country_of_origin when this position is selected.
        val countrySt = ArrayList<CountryModel>()
        val countryModel = CountryModel()
        countryModel.name = ""
        countrySt.add(countryModel)
        countrySt.addAll(ApplicationState.getInstance().configModel!!.countries ?: ArrayList())

        countryOfOriginSp!!.setAdapter(
            ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item, countrySt.toList()
            ), context.getString(R.string.country_of_birth)
        )

        // Tapping the date field opens a date picker rather than a keyboard.
        setDatePickerOnTouch(dateOfBirthEditText!!)

        // The industries are the keys of the occupation map, after a blank entry for no choice.
        typeOfIndustrySpinner!!.setAdapter(
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, listOf("") + occupationsJsonData?.keys.orEmpty()),
            context.getString(R.string.industry_type)
        )

        // The listeners are set before the first occupation build, and the occupation listener
        // only after it, so the occupation spinner always has an adapter when its listener can
        // fire.
        identityTypeSpinner!!.onItemSelectedListener = this
        typeOfIndustrySpinner!!.onItemSelectedListener = this
        // Builds the first occupation list. If the selected industry is the blank entry, or has no
        // key in the map, the list holds just the blank entry.
        updateOccupationAdapter()

        corporateOccupationSpinner!!.onItemSelectedListener = this
    }

    /**
     * Rebuilds the occupation adapter only when the selected industry has changed since the last
     * build. For example, going from "A" to "B" rebuilds the list, but a second selection event
     * for "B" returns early, so the user's occupation choice is not reset.
     */
    private fun updateOccupationAdapter(){
        val currentIndustry = typeOfIndustrySpinner?.selectedItem as String?
        if (lastIndustry == currentIndustry){
            return
        }
        lastIndustry = currentIndustry
        // The map is never null after bindViews, so this lookup cannot fail on the map itself. An
        // unknown industry yields null, which becomes an empty list.
        val occupationList = if (currentIndustry != null) occupationsJsonData!![currentIndustry] else null
        // Copy so the blank entry is not added to the cached list on every switch
        val occupations = ArrayList(occupationList ?: ArrayList())
        // The blank entry at position 0 stands for no occupation chosen.
        occupations.add(0, "")
        corporateOccupationSpinner!!.setAdapter(
            ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item, occupations.toList()
            ), context.getString(R.string.occupation)
        )
    }

    /**
     * Only the identity fields and gender are toggled. Industry, occupation, country of origin,
     * email and phone fields keep their current enabled state.
     */
    fun updateTextFieldStatus(isEditable: Boolean) {
        salutationSpinner?.isEnabled = isEditable
        legalNameTV?.isEnabled = isEditable
        legalNameEditText?.isEnabled = isEditable
        identityTypeTV?.isEnabled = isEditable
        identityTypeSpinner?.isEnabled = isEditable
        nationalityTV?.isEnabled = isEditable
        nationalitySpinner?.isEnabled = isEditable
        dobTV?.isEnabled = isEditable
        dateOfBirthEditText?.isEnabled = isEditable
        identityNumberEditText?.isEnabled = isEditable
        genderSpinner?.isEnabled = isEditable
    }

    /**
     * Selecting an identity type triggers nothing. Changing the industry reloads the occupations,
     * and changing the occupation shows or hides the free-text row.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.identityTypeSp -> {
            }
            R.id.industryTypeSp -> {
                updateOccupationAdapter()
            }
            R.id.corporateOccupationSp -> {
                onSelectOccupation()
            }
        }
    }
    /**
     * The prefix test ignores case, so "Other", "Others" and "OTHERS (please specify)" all show
     * the free-text row. Any other value, the blank entry included, hides it.
     */
    private fun onSelectOccupation(){
        val selectedOccupation = corporateOccupationSpinner?.selectedItem?.toString() ?: ""
        if (selectedOccupation.startsWith("Other", true)){
            llOccupationOther?.visibility = View.VISIBLE
        }else{
            llOccupationOther?.visibility = View.GONE
        }
    }


    /**
     * Scans the items in order and selects the first one whose text equals the value, ignoring
     * case. It returns false when nothing matches, and a null value never matches, so the current
     * selection is kept.
     */
    private fun setSelectedValue(spinner: Spinner, value: String?): Boolean {
        spinner.let { spin ->
            for (i in 0 until spin.count) {
                if (spin.getItemAtPosition(i).toString().equals(value, true)) {
                    spin.setSelection(i)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Fields are set in a fixed order. The industry is selected and the occupation adapter rebuilt
     * right away, so the occupation lookup below searches that industry's list rather than waiting
     * for the spinner's later selection callback.
     */
    fun loadFromData(beneficiaryModel: BeneficiaryModel) {
        val configModel = ApplicationState.getInstance().configModel
        beneficiaryModel.title?.let {
            setSelectedValue(salutationSpinner!!, it)
        }
        beneficiaryModel.legalName?.let {
            legalNameEditText!!.setText(it)
        }
        beneficiaryModel.identityType?.let {
            setSelectedValue(
                identityTypeSpinner!!,
                it.text
            )
        }
        beneficiaryModel.identityNo?.let {
            identityNumberEditText!!.setText(it)
        }
        // The model holds a nationality key. The config turns it into the display name that the
        // spinner items are matched against.
        val nationality = configModel?.getNationalityName(beneficiaryModel.nationality)
        nationality?.let {
            setSelectedValue(
                nationalitySpinner!!,
                it
            )
        }

        // The gender name depends on the booking's EC flag and is matched against the list that
        // update built, so update must run before this.
        val gender = configModel?.getGenderName(beneficiaryModel.gender, this.booking?.isECProperty)
        setSelectedValue(genderSpinner!!, gender)
        // A stored date longer than 10 characters is read as "yyyy-MM-dd HH:mm:ss", and a shorter
        // one as "yyyy-MM-dd". For example, "1990-05-01" has exactly 10 characters and takes the
        // date-only path. Both are shown as "MMM dd, yyyy".
        beneficiaryModel.dob?.let {
            if (it.length > 10) {
                dateOfBirthEditText!!.text =
                    Util.getDate(beneficiaryModel.dob, "yyyy-MM-dd HH:mm:ss", "MMM dd, yyyy")
            } else {
                dateOfBirthEditText!!.text =
                    Util.getDate(beneficiaryModel.dob, "yyyy-MM-dd", "MMM dd, yyyy", false)
            }
        }
        beneficiaryModel.industry?.let {
            setSelectedValue(
                typeOfIndustrySpinner!!,
                it
            )
            updateOccupationAdapter()
        }
        // An occupation that isn't in the industry's list, or that starts with "Other", selects
        // the "Others" entry, or "Other" if there is no "Others". The stored text goes into the
        // free-text field. For example, a stored "Florist" that isn't listed selects "Others" and
        // puts "Florist" in the field.
        beneficiaryModel.occupation?.let {
            val isInList = setSelectedValue(
                corporateOccupationSpinner!!,
                it
            )
            if (!isInList || it.startsWith("Other", true)){
                if (!setSelectedValue(
                    corporateOccupationSpinner!!,
                    "Others"
                )){
                    setSelectedValue(
                        corporateOccupationSpinner!!,
                        "Other"
                    )
                }
                llOccupationOther?.visibility = View.VISIBLE
                occupationOthersEditText?.setText(it)
            }
        }

        // The country is looked up from the stored value and then matched to a spinner item by its
        // name.
        val countryOfOrigin = configModel?.getCountry(beneficiaryModel.countryOfOrigin)
        countryOfOrigin?.let {
            setSelectedValue(countryOfOriginSp!!, countryOfOrigin.name)
        }
        beneficiaryModel.emailContact?.value?.let {
            emailEditText!!.setText(it)
        }
        // getPhoneNumberAndCode returns the country code at index 0 and, when present, the local
        // number at index 1. Any exception, such as a code that is not an integer, is swallowed. A
        // failure while handling phone1 also skips phone2.
        try {
            beneficiaryModel.phone1ContactInfo?.value?.let {
                val phone1 = Util.getPhoneNumberAndCode(this.context,it)
                if (phone1.size > 1) {
                    mobileNumberEditText!!.setText(phone1[1])
                }
                mobileCountryCodePicker!!.setCountryForPhoneCode(phone1[0].toInt())
            }

            beneficiaryModel.phone2ContactInfo?.value?.let {
                val phone2 = Util.getPhoneNumberAndCode(this.context,it)
                if (phone2.size > 1) {
                    contactNumberEditText!!.setText(
                        phone2[1]
                    )
                }
                contactCountryCodePicker!!.setCountryForPhoneCode(phone2[0].toInt())
            }
        }catch (e: Exception){
        }
    }

    /**
     * Checks the fields in a fixed order and returns at the first failure, with a single "error"
     * entry holding the message. An empty map means the checks passed. Industry, occupation,
     * country, email and phones are not checked.
     */
    fun validateFields(): Map<String, Any> {
        val flags = HashMap<String, Any>()

        if (salutationSpinner!!.selectedItem == null) {
            flags["error"] =
                this.resources.getString(R.string.please_select, this.resources.getString(R.string.salutation_mandatory))
            return flags
        }

        if (legalNameEditText!!.text == null || legalNameEditText?.text!!.isEmpty()) {
            flags["error"] =
                this.resources.getString(R.string.please_enter, legalNameTV?.text?.toString() ?: "")
            return flags
        }

        if (identityTypeSpinner!!.selectedItem == null) {
            flags["error"] =
                this.resources.getString(R.string.please_select, identityTypeTV?.text)
            return flags
        }
        if (nationalitySpinner!!.selectedItem == null) {
            flags["error"] =
                this.resources.getString(R.string.please_select, nationalityTV?.text)
            return flags
        }
        if (identityNumberEditText!!.text == null || identityNumberEditText?.text!!.isEmpty()
        ) {
            flags["error"] =
                this.resources.getString(R.string.please_enter, identityNumberTv?.text)
            return flags
        }
        // Position 0 is the blank gender added in update, so it counts as no choice, just like a
        // null selection.
        if (genderSpinner?.selectedItem == null || genderSpinner?.selectedItemPosition == 0) {
            flags["error"] = this.resources.getString(R.string.please_select, genderTV?.text?.toString() ?: "")
            return flags
        }
        if (dateOfBirthEditText!!.text == null || dateOfBirthEditText?.text!!.isEmpty()) {
            flags["error"] =
                this.resources.getString(R.string.please_select, dobTV?.text)
            return flags
        }

        return flags
    }

    /**
     * Reads the selections that validateFields checks, so it is meant to run after validation has
     * passed. The name, identity number and email are upper-cased with Locale.ROOT, so the result
     * does not depend on the device locale.
     */
    fun getParameterHashMap(): MutableMap<String, String> {
        val parameters = HashMap<String, String>()
        parameters["title"] = salutationSpinner!!.selectedItem.toString()
        parameters["legal_name"] = legalNameEditText?.text?.toString()?.uppercase(Locale.ROOT) ?: ""
        val idType = BeneficiaryIdentityTypeEnum.enumByText(identityTypeSpinner!!.selectedItem.toString())
        parameters["identity_type"] = idType.intVal.toString()
        parameters["identity_no"] = identityNumberEditText?.text?.toString()?.uppercase(Locale.ROOT) ?: ""
        // Nationality items are expected to be IdNameModel entries, and their id is what gets
        // sent.
        parameters["nationality"] = (nationalitySpinner!!.selectedItem as IdNameModel).id.toString()
        parameters["gender"] = (genderSpinner?.selectedItem as IdNameModel?)?.id?.toString() ?: ""
        // The displayed date is converted back with a fixed noon time. For example, "May 01, 1990"
        // becomes "1990-05-01 12:00:00".
        if (dateOfBirthEditText?.text?.toString().isNullOrEmpty()) {
            parameters["dob"] = ""
        } else {
            parameters["dob"] = Util.getDate(
                dateOfBirthEditText!!.text.toString(),
                "MMM dd, yyyy",
                "yyyy-MM-dd 12:00:00",
                false
            )
        }
        // Even the blank industry is sent, as an empty string.
        if (typeOfIndustrySpinner?.selectedItem != null) {
            parameters["industry"] = typeOfIndustrySpinner!!.selectedItem.toString()
        }
        if (corporateOccupationSpinner?.selectedItem != null) {
            var selectedOccupation = corporateOccupationSpinner?.selectedItem.toString()
            // For an "Other"-prefixed choice, the free-text entry is sent in place of the list
            // label.
            if (selectedOccupation.startsWith("Other", true)){
                selectedOccupation = occupationOthersEditText?.text.toString()
            }
            parameters["occupation"] = selectedOccupation
        }
        // Position 0 is the blank country, so nothing is sent. Otherwise the country's code is
        // sent.
        if (countryOfOriginSp?.selectedItemPosition == 0) {
            parameters["country_of_origin"] = ""
        } else {
            parameters["country_of_origin"] =
                (countryOfOriginSp?.selectedItem as CountryModel?)?.countryCode?.toString() ?: ""
        }
        parameters["email"] = emailEditText?.text?.toString()?.uppercase(Locale.ROOT) ?: ""
        // A phone is sent only if a local number was typed. fullNumberWithPlus joins the picker's
        // selected code with the number from its registered edit text.
        if (mobileNumberEditText!!.text != null && mobileNumberEditText!!.text!!.isNotEmpty()) {
            parameters["phone1"] = mobileCountryCodePicker!!.fullNumberWithPlus
        }
        if (contactNumberEditText?.text != null && contactNumberEditText!!.text!!.isNotEmpty()) {
            parameters["phone2"] = contactCountryCodePicker!!.fullNumberWithPlus
        }
        return parameters
    }

    /**
     * The single calendar is shared by every opening of the dialog. It starts at today, and after
     * a pick the dialog reopens at the last chosen date.
     */
    private fun setDatePickerOnTouch(et: View) {
        val myCalendar = Calendar.getInstance()
        val date =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar[Calendar.YEAR] = year
                myCalendar[Calendar.MONTH] = monthOfYear
                myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                updateDOB(myCalendar.time)
            }
        et.setOnClickListener { v ->
            val dialog = DatePickerDialog(
                v.context, date, myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH], myCalendar[Calendar.DATE]
            )

            // The date can't be later than now, so a future birth date cannot be picked.
            dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis

            dialog.show()
            // The buttons are coloured after show because the dialog creates them only when it is
            // shown, and before that getButton may return null.
            val btnPositive: Button? = dialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
            if (btnPositive != null) {
                btnPositive.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_blue_color
                    )
                )
            }
            val btnNegative: Button? = dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
            if (btnNegative != null) {
                btnNegative.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_blue_color
                    )
                )
            }
        }
    }

    private fun updateDOB(date: Date) {
        // Formats with the device's default locale, which sets the month names that
        // getParameterHashMap later parses.
        val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        dateOfBirthEditText!!.text = dateFormat.format(date.time)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Sets the legal-name label for the booking's property and stores the booking. It rebuilds the
     * gender list with a blank first entry, using the EC genders when isECProperty is true. It
     * also points both phone pickers at the property's country. Calling resetToDefaultCountry
     * replaces any code already selected, so loadFromData should run after this.
     */
    fun update(booking: Booking?) {
        legalNameTV?.text =
            context.getString(
                R.string.full_name_as_in,
                Util.nricOrNationalIdString(booking?.property, false)
            )
        legalNameTV?.appendRedAsterisk()
        this.booking = booking
        val genders = ArrayList<IdNameModel>()
        val genderValue = IdNameModel()
        genderValue.name = ""
        genders.add(genderValue)
        if (booking?.isECProperty == true) {
            genders.addAll(
                ApplicationState.getInstance().configModel?.genders_ec ?: ArrayList()
            )
        } else {
            genders.addAll(
                ApplicationState.getInstance().configModel?.genders ?: ArrayList()
            )
        }

        genderSpinner?.adapter =
            ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item, genders
            )
        val propertyCountry = booking?.property?.countryModel
        if (propertyCountry != null) {
            mobileCountryCodePicker?.setDefaultCountryUsingNameCode(propertyCountry.iso31662)
            mobileCountryCodePicker?.resetToDefaultCountry()
            contactCountryCodePicker?.setDefaultCountryUsingNameCode(propertyCountry.iso31662)
            contactCountryCodePicker?.resetToDefaultCountry()
        }
    }

    /**
     * Reads the raw resource as UTF-8 in 1024-character chunks into a StringWriter, closing the
     * stream through use. Gson then parses the text as an industry-to-occupations map. Any
     * exception, or a null parse result, gives an empty map.
     */
    private fun getOccupationsJson(): Map<String, ArrayList<String>>{
        try {
            val inputStream: InputStream = this.resources.openRawResource(R.raw.occupations)
            val writer: Writer = StringWriter()
            val buffer = CharArray(1024)
            inputStream.use { inputStream ->
                val reader: Reader = BufferedReader(
                    InputStreamReader(inputStream, "UTF-8")
                )
                var n: Int
                while (reader.read(buffer).also { n = it } != -1) {
                    writer.write(buffer, 0, n)
                }
            }
            return Gson().fromJson<HashMap<String, ArrayList<String>>>(writer.toString(), object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type) ?: HashMap()
        }catch (e: Exception){
            return HashMap()
        }
    }
}
