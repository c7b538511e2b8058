/*
 * Shows a form for the basic particulars of one other AML CFT entity on a booking, which can be
 * either an individual or a corporate. Inflating the layout binds the widgets and fills the
 * country and nationality spinners from the app config, each with a blank first row.
 * `update(booking)` must run next: it stores the booking and fills the gender and identity-type
 * spinners, which `loadFromData` and `getParameterHashMap` both read. Choosing a buyer type shows
 * or hides the rows used only for individuals and relabels fields, and choosing an identity type
 * can lock nationality. `loadFromData` copies a model into the widgets by matching display text,
 * and `getParameterHashMap` reads them back into request parameters, where a blank first row means
 * nothing was chosen.
 */
package com.evlenia.android.features.booking.otheramlcftentries.views

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.otheramlcftentries.models.OtherAMLCFTEntityModel
import com.evlenia.android.features.common.models.config.CountryModel
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.models.config.IdentityTypeModel
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The view is its own `OnItemSelectedListener`, so it handles selections on the identity-type and
 * buyer-type spinners itself. Every constructor ends in `initLayout`, so the child views are bound
 * however the view is created.
 */
class OtherAMLCFTEntityParticularsBasicView : LinearLayout, AdapterView.OnItemSelectedListener {
    /**
     * Holds the inflated root. It stays null if inflation threw, because that exception is logged
     * rather than rethrown.
     */
    private var mView: View? = null
    private var genderTV: TextView? = null
    private var identityNumberTv: TextView? = null
    private var nationalityTV: TextView? = null
    private var dobTV: TextView? = null
    private var legalNameTV: TextView? = null
    private var countryOfOriginTV: TextView? = null
    /**
     * Its selected item is compared as text against `R.string.individual`. Any other value, null
     * included, is treated as corporate here and in `getParameterHashMap`.
     */
    private var buyerTypeSp: Spinner? = null

    private var genderSpinner: Spinner? = null
    private var nationalitySpinner: SearchableSpinner? = null
    private var identityTypeSpinner: Spinner? = null
    private var identityTypeTV: TextView? = null
    private var legalNameEditText: EditText? = null
    private var identityNumberEditText: EditText? = null
    /**
     * Typed as a `TextView` and filled only through the date picker or `loadFromData`. Both write
     * the "MMM dd, yyyy" text that `getParameterHashMap` parses back.
     */
    private var dateOfBirthEditText: TextView? = null
    private var llIdentityType: LinearLayout? = null
    private var llNationality: LinearLayout? = null
    private var llDateOfBirth: LinearLayout? = null
    private var countryOfOriginSpinner: SearchableSpinner? = null
    private var llCountryOfOrigin: LinearLayout? = null

    private var llGender: LinearLayout? = null
    /**
     * Set only by `update`. Until then it is null, so `eoi_id` is sent empty and the property
     * country, Thailand, Australia and EC checks all fail.
     */
    private var booking: Booking? = null

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        val layout = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            // Inflating with `this` as the root attaches the children to this layout, which is why
            // `bindViews` can use plain `findViewById`.
            mView =
                layout.inflate(R.layout.other_aml_cft_entity_particulars_basic_view, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
        // `bindViews` still runs after a failed inflate, so the lookups can then come back null.
        bindViews()
    }

    private fun bindViews() {
        buyerTypeSp = findViewById(R.id.buyerTypeSp)
        legalNameTV = findViewById(R.id.legalNameTV)
        legalNameEditText = findViewById(R.id.legalNameEditText)
        identityTypeTV = findViewById(R.id.identityTypeTV)
        identityTypeSpinner = findViewById(R.id.identityTypeSp)
        nationalityTV = findViewById(R.id.nationalityTV)
        nationalitySpinner = findViewById(R.id.nationalitySp)
        identityNumberEditText = findViewById(R.id.identityNumberEditText)
        identityNumberTv = findViewById(R.id.identityNumberTv)
        genderTV = findViewById(R.id.genderTV)
        genderSpinner = findViewById(R.id.genderSp)
        dobTV = findViewById(R.id.dobTV)
        dateOfBirthEditText = findViewById(R.id.dobEditText)
        countryOfOriginTV = findViewById(R.id.countryOfOriginTV)
        countryOfOriginSpinner = findViewById(R.id.countryOfOriginSp)
        llIdentityType = findViewById(R.id.llIdentityType)
        llNationality = findViewById(R.id.llNationality)
        llCountryOfOrigin = findViewById(R.id.llCountryOfOrigin)
        llGender = findViewById(R.id.llGender)
        llDateOfBirth = findViewById(R.id.llDateOfBirth)

        // country spinner
        val countryModelList = ArrayList<CountryModel>()
        // A blank `CountryModel` sits at index 0, so position 0 means no country.
        // `getParameterHashMap` sends a country only when the position is above 0.
        val c0 = CountryModel()
        c0.name = ""
        countryModelList.add(c0)
        // With no config loaded, the spinner holds only the blank row.
        val countries = ApplicationState.getInstance().configModel?.countries ?: ArrayList()
        countryModelList.addAll(countries)
        countryOfOriginSpinner?.setAdapter(
            ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                countryModelList.toList()
            ), context.getString(R.string.country_of_birth)
        )

        // nationalities spinner
        val nationalities = ArrayList<IdNameModel>()
        // The same blank-first rule applies to nationalities: position 0 is skipped when building
        // the parameters.
        val n0 = IdNameModel()
        n0.name = ""
        nationalities.add(n0)
        val nList = ApplicationState.getInstance().configModel?.nationalities ?: ArrayList()
        nationalities.addAll(nList)
        nationalitySpinner?.setAdapter(
            ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                nationalities.toList()
            ),
            context.getString(R.string.nationality)
        )
        // The `!!` requires the layout to contain `dobEditText`; a tap on it opens the date
        // picker.
        setDatePickerOnTouch(dateOfBirthEditText!!)
        // Only these two spinners report to `onItemSelected`. Gender, nationality and country
        // selections trigger no logic here.
        identityTypeSpinner?.onItemSelectedListener = this
        buyerTypeSp?.onItemSelectedListener = this

    }

    /**
     * The buyer-type spinner and the gender, identity-number and country labels are not part of
     * this toggle, so they keep their current state.
     */
    public fun updateTextFieldStatus(isEditable: Boolean) {
        // enable or disable the editable particulars fields
        countryOfOriginSpinner?.isEnabled = isEditable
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

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // This local `id` shadows the row-id parameter and holds the spinner's view id, which
        // picks the handler.
        val id = parent?.id
        if (id != null && id == R.id.identityTypeSp) {
            onSelectIdentityType()
        } else if (id != null && id == R.id.buyerTypeSp) {
            onSelectBuyerType()
        }

    }

    /**
     * When the selected type's id equals the SINGAPOREAN value, this locks nationality. The prefix
     * is "Thai" for a Thailand property, "Australian" for an Australia property, and "Singapore"
     * otherwise. For example, on a Thailand property with nationalities ["", "Thai", …], position
     * 1 is selected and the spinner is disabled. The blank row never matches, and each name must
     * be non-null. If nothing matches, the spinner stays enabled and its selection is unchanged.
     * Any other type, or no selection, re-enables it.
     */
    private fun onSelectIdentityType() {
        val identityType = identityTypeSpinner?.selectedItem as IdentityTypeModel?
        if (identityType?.id == BKBuyerIndividualModel.IdentityType.SINGAPOREAN.`val`) {
            var nationality = "Singapore"
            if (booking?.property?.isThailandProperty == true) nationality = "Thai"
            else if (booking?.property?.isAustraliaProperty == true) nationality = "Australian"
            for (i in 0 until nationalitySpinner!!.count) {
                val item = nationalitySpinner!!.getItemAtPosition(i) as IdNameModel
                if (item.name!!.startsWith(nationality, true)) {
                    nationalitySpinner!!.setSelection(i)
                    nationalitySpinner!!.setEnabled(false)
                    break
                }
            }
        } else {
            nationalitySpinner!!.setEnabled(true)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * This uses the same text comparison as `getParameterHashMap`, so the shown labels and the
     * sent `type` agree. For corporates, the legal-name label becomes the company-name label,
     * which `validateFields` then quotes.
     */
    private fun onSelectBuyerType() {
        val buyerType = buyerTypeSp?.selectedItem?.toString()
        if (buyerType == context.getString(R.string.individual)) {
            llIdentityType?.setVisibility(View.VISIBLE)
            llGender?.setVisibility(View.VISIBLE)
            llDateOfBirth?.setVisibility(View.VISIBLE)
            llNationality?.setVisibility(View.VISIBLE)
            legalNameTV?.setText(context.getText(R.string.legal_name_mandatory))
            identityNumberTv?.setText(context.getString(R.string.identity_number))
            countryOfOriginTV?.setText(context.getString(R.string.country_of_birth))
        } else {
            llIdentityType?.setVisibility(View.GONE)
            llGender?.setVisibility(View.GONE)
            llDateOfBirth?.setVisibility(View.GONE)
            llNationality?.setVisibility(View.GONE)
            legalNameTV?.setText(context.getText(R.string.company_name_mandatory))
            identityNumberTv?.setText(context.getString(R.string.company_reg_no))
            countryOfOriginTV?.setText(context.getString(R.string.country))
        }
    }

    /**
     * Selects the first item whose `toString()` equals `value`, ignoring case; for example "male"
     * matches "Male". A null or unmatched value leaves the current selection unchanged.
     */
    private fun setSelectedValue(spinner: Spinner, value: String?) {
        for (i in 0 until spinner.count) {
            if (spinner.getItemAtPosition(i).toString().equals(value, ignoreCase = true)) {
                spinner.setSelection(i)
                return
            }
        }
    }

    /**
     * `update` must be called first, or the identity-type and gender spinners have no items to
     * match and those fields stay unselected. Null fields in the model leave their widgets as they
     * were.
     */
    fun loadFromData(otherAMLCFTEntityModel: OtherAMLCFTEntityModel) {
        val configModel = ApplicationState.getInstance().configModel
        setSelectedValue(buyerTypeSp!!, otherAMLCFTEntityModel.type?.name)
        if (otherAMLCFTEntityModel.legalName != null) legalNameEditText!!.setText(otherAMLCFTEntityModel.legalName)
        if (otherAMLCFTEntityModel.identityType != null) {
            // The identity type is resolved against the booking property's country, the same
            // country `update` uses to build this spinner's list.
            val model =
                configModel?.getIdentityType(otherAMLCFTEntityModel.identityType?.`val`, booking?.property?.country)
            setSelectedValue(identityTypeSpinner!!, model?.name)
        }

        if (otherAMLCFTEntityModel.identityNo != null) {
            identityNumberEditText!!.setText(otherAMLCFTEntityModel.identityNo)
        }

        // A corporate's country is read from the model's `nationality` field and an individual's
        // from `countryOfBirth`. This mirrors the key that `getParameterHashMap` chooses when
        // writing the country back.
        val countryModel = if (otherAMLCFTEntityModel.type == BKBuyerModel.BuyerType.CORPORATE) {
            configModel?.getCountry(otherAMLCFTEntityModel.nationality)
        } else {
            configModel?.getCountry(otherAMLCFTEntityModel.countryOfBirth)
        }

        // The nationality spinner is set even for corporates, whose nationality row is hidden.
        val nationalityName = configModel?.getNationalityName(otherAMLCFTEntityModel.nationality)
        if (nationalityName != null) {
            setSelectedValue(nationalitySpinner!!, nationalityName)
        }

        if (countryModel != null) {
            setSelectedValue(countryOfOriginSpinner!!, countryModel.name)
        }
        // The booking's EC flag is passed here too, so the name is looked up in the same gender
        // list that `update` chose.
        val genderName =
            configModel?.getGenderName(otherAMLCFTEntityModel.gender, booking?.isECProperty)
        setSelectedValue(genderSpinner!!, genderName)

        if (otherAMLCFTEntityModel.dob != null) {
            val dob = otherAMLCFTEntityModel.dob!!
            // The length tells the two stored forms apart: "yyyy-MM-dd HH:mm:ss" has 19 characters
            // and "yyyy-MM-dd" has 10. For example, "1990-05-01" takes the old-format branch.
            if (dob.length > 10) {
                // it's a new date of birth format - input => yyyy-MM-dd HH:mm:ss, output => MMM dd, yyyy
                dateOfBirthEditText!!.setText(
                    Util.getDate(
                        dob,
                        "yyyy-MM-dd HH:mm:ss",
                        "MMM dd, yyyy"
                    )
                )
            } else {
                // old format to show date value
                dateOfBirthEditText!!.setText(Util.getDate(dob, "yyyy-MM-dd", "MMM dd, yyyy", false))
            }
        }
    }

    /**
     * Only the legal name is checked. An empty map means the fields are valid; otherwise the
     * single "error" entry quotes the current label, which is the company-name label for
     * corporates.
     */
    fun validateFields(): Map<String, Any> {
        val response = HashMap<String, Any>()
        if (legalNameEditText!!.getText() == null || legalNameEditText!!.getText().length == 0) {
            val title = legalNameTV?.text?.toString() ?: ""
            response["error"] = resources.getString(R.string.please_enter, title)
        }
        return response
    }

    // get data as hashmap
    fun getParameterHashMap(): MutableMap<String, String> {
        // The same text test as `onSelectBuyerType`. An unmatched or null selection counts as
        // CORPORATE.
        val buyerType =
            if (buyerTypeSp?.selectedItem?.toString() == context.getString(R.string.individual)) {
                BKBuyerModel.BuyerType.INDIVIDUAL
            } else {
                BKBuyerModel.BuyerType.CORPORATE
            }
        val data = HashMap<String, String>()
        data["eoi_id"] = if (booking == null) "" else booking!!.eoiId.toString()
        data["type"] = buyerType.value.toString()
        // Kotlin's `uppercase()` uses the root locale, so the result does not vary with the device
        // language. The identity number below is treated the same way.
        data["legal_name"] = legalNameEditText?.getText()?.toString()?.uppercase() ?: ""
        // The `identity_type` key is present only for individuals. Because the identity-type list
        // has no blank row, an individual gets the first type unless another was picked.
        if (buyerType == BKBuyerModel.BuyerType.INDIVIDUAL) {
            val identityType = (identityTypeSpinner?.selectedItem as IdentityTypeModel?)
            data["identity_type"] = identityType?.id ?: ""
        }
        data["identity_no"] = identityNumberEditText?.getText()?.toString()?.uppercase() ?: ""
        // The nationality spinner's `id` is sent when a real row is chosen. For a corporate with a
        // chosen country, the block at the end overwrites this same key with the country code.
        val selectedNationalityPosition = nationalitySpinner?.selectedItemPosition ?: 0
        if (selectedNationalityPosition > 0) {
            data["nationality"] =
                (nationalitySpinner?.selectedItem as IdNameModel?)?.let { it.id.toString() } ?: ""
        }

        // Position 0 is the blank gender row added in `update`, so no gender key is sent for it.
        val selectedGenderPosition = genderSpinner?.selectedItemPosition ?: 0
        if (selectedGenderPosition > 0) {
            data["gender"] = (genderSpinner?.selectedItem as IdNameModel?)?.let { it.id.toString() } ?: ""
        }

        // An empty field sends an empty `date_of_birth` rather than leaving the key out.
        if (dateOfBirthEditText?.getText()?.toString().isNullOrEmpty()) {
            data["date_of_birth"] = ""
        } else {
            // Parses the display text written by `updateDOB` or `loadFromData`. The output pattern
            // carries a fixed 12:00:00 time after the date.
            val dateOfBirth = Util.getDate(
                dateOfBirthEditText!!.text.toString(),
                "MMM dd, yyyy",
                "yyyy-MM-dd 12:00:00",
                false
            )
            data["date_of_birth"] = dateOfBirth
        }
        val selectedCountryPosition = countryOfOriginSpinner?.selectedItemPosition ?: 0
        if (selectedCountryPosition > 0) {
            // Corporates send the country under `nationality`, and individuals under
            // `country_of_birth`.
            val countryType =
                if (buyerType == BKBuyerModel.BuyerType.CORPORATE) "nationality" else "country_of_birth"
            var countryValue = ""
            // The country code is sent, not the id. If the item is not a `CountryModel`, the value
            // is empty.
            val countryOfOriginSelected = countryOfOriginSpinner!!.getSelectedItem()
            if (countryOfOriginSelected is CountryModel) {
                countryValue = countryOfOriginSelected.countryCode.toString()
            }
            data[countryType] = countryValue
        }
        return data
    }

    private fun setDatePickerOnTouch(editText: View) {
        // One `Calendar` is shared by the listener and the click handler. The picker first opens
        // on today and later reopens on the last date picked.
        val calendar = Calendar.getInstance()
        val dateListener =
            DatePickerDialog.OnDateSetListener { view, year, month, day ->
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = month
                calendar[Calendar.DAY_OF_MONTH] = day
                val date = calendar.time
                updateDOB(date)
            }
        // A click, not a touch, opens the picker. A new dialog is built on each click, using the
        // shared calendar's current date.
        editText.setOnClickListener {
            val dialog = DatePickerDialog(
                it!!.context, dateListener, calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            // disable future dates
            dialog.datePicker.maxDate = Calendar.getInstance().getTimeInMillis()
            dialog.show()
            // `getButton` returns a button only after `show()` has created the dialog, so the
            // recolouring must come after that call.
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_blue_color
                )
            )
            val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            negativeButton?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_blue_color
                )
            )
        }
    }

    private fun updateDOB(date: Date) {
        // Writes the same "MMM dd, yyyy" pattern that `getParameterHashMap` parses, using the
        // default locale's month names.
        val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        dateOfBirthEditText!!.setText(sdf.format(date.time))
    }

    /**
     * Must run before `loadFromData`. Each call replaces the gender and identity-type adapters, so
     * any earlier selection in those two spinners is lost.
     */
    public fun update(booking: Booking?) {
        this.booking = booking
        val genders = ArrayList<IdNameModel>()
        val g0 = IdNameModel()
        g0.name = ""
        genders.add(g0)
        // EC bookings use `genders_ec`, and any other booking, or a null one, uses `genders`.
        // `loadFromData` passes the same EC flag when looking up a gender name.
        var genderList =
            if (booking?.isECProperty == true) ApplicationState.getInstance().configModel?.genders_ec else ApplicationState.getInstance().configModel?.genders
        genderList = genderList ?: ArrayList()
        genders.addAll(genderList)
        genderSpinner?.setAdapter(ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, genders))
        // Identity types are filtered by the property's country and get no blank row. A null
        // result leaves the spinner empty.
        val types = ApplicationState.getInstance().configModel
            ?.getIdentityTypesByCountry(booking?.property?.country)
        identityTypeSpinner?.setAdapter(
            ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                types ?: ArrayList()
            )
        )
    }
}
