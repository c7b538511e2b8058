/*
 * Provides a form section for a corporate buyer's company details: name, registration number,
 * country of origin, email and two phone numbers. Construction inflates the layout, binds the
 * child views and fills the country spinner, whose blank first entry means "no selection".
 * updateRequiredFieldsWithAsterisk shows or hides each field, marks required ones and stores the
 * requirements model, and validateFields reads that model afterwards. Until it has been called
 * with a non-null model, no field counts as required. loadFromData pre-fills the inputs from a
 * buyer. parameterHashMap validates first and returns either a map whose single "error" key holds
 * a message, or the request parameters.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.hbb20.CountryCodePicker
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.common.models.config.CountryModel
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.features.properties.models.PPFormRequiredFieldsModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.ExtensionMethods.appendRedAsterisk
import com.evlenia.android.util.ExtensionMethods.isValidEmail
import com.evlenia.android.util.Util
import java.util.Locale

class CompanyParticularsView : LinearLayout {
    /**
     * Holds whatever inflate returns; stays null if inflation throws.
     */
    private var mView: View? = null
    /**
     * Stored by updateRequiredFieldsWithAsterisk; while it is null, every required-field check in
     * validateFields is false and validation always passes.
     */
    private var ppFormRequiredFieldsModel: PPFormRequiredFieldsModel? = null

    private var llCompanyNameContainer: LinearLayout? = null
    private var companyNameTv: TextView? = null
    private var companyNameEditText: EditText? = null

    private var llCompanyRegNoContainer: LinearLayout? = null
    private var companyRegNoTv: TextView? = null
    private var companyRegNoEditText: EditText? = null

    private var llCountryOfOriginContainer: LinearLayout? = null
    private var countryOfOriginTV: TextView? = null
    private var countryOfOriginSp: SearchableSpinner? = null

    private var llCompanyEmailContainer: LinearLayout? = null
    private var companyEmailTv: TextView? = null
    private var companyEmailEditText: EditText? = null

    private var llMobileNoContainer: LinearLayout? = null
    private var mobileNoTV: TextView? = null
    /**
     * Tied to contactNumberEditText in bindViews, so the picker's validity check and full number
     * include what the user types there.
     */
    private var contactCountryCodePicker: CountryCodePicker? = null
    private var contactNumberEditText: EditText? = null

    private var llContactNoContainer: LinearLayout? = null
    private var mobileNo2TV: TextView? = null
    private var contactCountryCodePicker2: CountryCodePicker? = null
    private var contactNumberEditText2: EditText? = null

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

    /**
     * Every constructor funnels here, so all four ways of creating the view end up with the same
     * children and spinner contents.
     */
    private fun initLayout(context: Context) {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            mView = li.inflate(R.layout.view_company_particulars, this)
        } catch (ex: Exception) {
            Log.e("view-error", ex.toString())
        }
        bindViews()
    }

    fun bindViews() {
        llCompanyNameContainer = findViewById(R.id.llCompanyNameContainer)
        companyNameTv = findViewById(R.id.companyNameTv)
        companyNameEditText = findViewById(R.id.companyNameEditText)

        llCompanyRegNoContainer = findViewById(R.id.llCompanyRegNoContainer)
        companyRegNoTv = findViewById(R.id.companyRegNoTv)
        companyRegNoEditText = findViewById(R.id.companyRegNoEditText)

        llCountryOfOriginContainer = findViewById(R.id.llCountryOfOriginContainer)
        countryOfOriginTV = findViewById(R.id.countryOfOriginTV)
        countryOfOriginSp = findViewById(R.id.countryOfOriginSp)

        llCompanyEmailContainer = findViewById(R.id.llCompanyEmailContainer)
        companyEmailTv = findViewById(R.id.companyEmailTv)
        companyEmailEditText = findViewById(R.id.companyEmailEditText)

        llMobileNoContainer = findViewById(R.id.llMobileNoContainer)
        mobileNoTV = findViewById(R.id.mobileNoTV)
        contactCountryCodePicker = findViewById(R.id.ccpContactCountryCode)
        contactNumberEditText = findViewById(R.id.contactEditText)

        llContactNoContainer = findViewById(R.id.llContactNoContainer)
        mobileNo2TV = findViewById(R.id.mobileNo2TV)
        contactCountryCodePicker2 = findViewById(R.id.ccpContactCountryCode2)
        contactNumberEditText2 = findViewById(R.id.contactEditText2)

        // Registering each number field with its picker is what makes isValidFullNumber and
        // fullNumberWithPlus reflect the typed number, which validateFields and parameterHashMap
        // both rely on.
        contactCountryCodePicker?.registerCarrierNumberEditText(contactNumberEditText)
        contactCountryCodePicker2?.registerCarrierNumberEditText(contactNumberEditText2)

        // Blank first entry stands for "nothing selected"
        val countries: MutableList<Any> = ArrayList()
        // Must stay at index 0, because validateFields and parameterHashMap treat
        // selectedItemPosition 0 as no country chosen. If the config has no country list, this
        // blank entry is the only item.
        countries.add(CountryModel().apply {
            this.name = ""
        })
        countries.addAll(ApplicationState.instance.configModel?.countries ?: ArrayList())
        countryOfOriginSp?.setAdapter(
            ArrayAdapter(
                context, android.R.layout.simple_spinner_dropdown_item,
                countries.toList()
            ), context.getString(R.string.country_of_origin)
        )
    }

    /**
     * Each of the six fields is shown only when Util.isPPFormFieldVisible accepts its entry, and
     * gets an asterisk only when isRequired is exactly true. A null model leaves visibility and
     * labels untouched.
     */
    fun updateRequiredFieldsWithAsterisk(
        ppFormRequiredFieldsModel: PPFormRequiredFieldsModel?,
        propertyData: Property?
    ) {
        this.ppFormRequiredFieldsModel = ppFormRequiredFieldsModel
        if (ppFormRequiredFieldsModel != null) {
            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel.company_name)) {
                llCompanyNameContainer?.visibility = VISIBLE
            } else {
                llCompanyNameContainer?.visibility = GONE
            }
            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel.company_registration_no)) {
                llCompanyRegNoContainer?.visibility = VISIBLE
            } else {
                llCompanyRegNoContainer?.visibility = GONE
            }
            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel.company_country_of_origin)) {
                llCountryOfOriginContainer?.visibility = VISIBLE
            } else {
                llCountryOfOriginContainer?.visibility = GONE
            }
            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel.company_email)) {
                llCompanyEmailContainer?.visibility = VISIBLE
            } else {
                llCompanyEmailContainer?.visibility = GONE
            }
            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel.company_phone1)) {
                llMobileNoContainer?.visibility = VISIBLE
            } else {
                llMobileNoContainer?.visibility = GONE
            }
            if (Util.isPPFormFieldVisible(ppFormRequiredFieldsModel.company_phone2)) {
                llContactNoContainer?.visibility = VISIBLE
            } else {
                llContactNoContainer?.visibility = GONE
            }
            if (ppFormRequiredFieldsModel.company_name?.isRequired == true) {
                companyNameTv?.appendRedAsterisk()
            }
            if (ppFormRequiredFieldsModel.company_registration_no?.isRequired == true) {
                companyRegNoTv?.appendRedAsterisk()
            }
            if (ppFormRequiredFieldsModel.company_country_of_origin?.isRequired == true) {
                countryOfOriginTV?.appendRedAsterisk()
            }
            if (ppFormRequiredFieldsModel.company_email?.isRequired == true) {
                companyEmailTv?.appendRedAsterisk()
            }
            if (ppFormRequiredFieldsModel.company_phone1?.isRequired == true) {
                mobileNoTV?.appendRedAsterisk()
            }
            if (ppFormRequiredFieldsModel.company_phone2?.isRequired == true) {
                mobileNo2TV?.appendRedAsterisk()
            }
        }
        // Runs whether or not a requirements model was given. Both pickers are set to the
        // property's country by its ISO name code, then reset so that default actually becomes the
        // current selection.
        val countryModel = propertyData?.countryModel
        countryModel?.let {
            contactCountryCodePicker?.setDefaultCountryUsingNameCode(it.iso31662)
            contactCountryCodePicker?.resetToDefaultCountry()

            contactCountryCodePicker2?.setDefaultCountryUsingNameCode(it.iso31662)
            contactCountryCodePicker2?.resetToDefaultCountry()
        }
    }

    /**
     * Company name, registration number and country are filled only when the buyer has a company
     * model. Email and phones are filled independently of it.
     */
    fun loadFromData(buyer: BKBuyerModel) {
        buyer.bkBuyerCompanyModel?.let {
            companyNameEditText!!.setText(it.name)
            companyRegNoEditText!!.setText(it.regNo)
            // Selects a country only for a non-null, non-zero nationality. For example,
            // nationality 0 leaves the spinner on the blank entry.
            if (it.nationality != null &&
                (it.nationality == null || it.nationality != 0)
            ) {
                // Matches by the country's name from the config lookup. If there is no match, or
                // the name is null, the selection stays unchanged.
                setSelectedValue(
                    countryOfOriginSp!!,
                    ApplicationState.instance.configModel?.getCountry(it.nationality ?: 0)?.name
                )
            }
        }
        if (buyer.emailContact != null && buyer.emailContact!!.value != null) {
            companyEmailEditText!!.setText(buyer.emailContact!!.value)
        }
        // Both phone numbers are parsed inside one try, so an exception on phone1 also skips
        // phone2. Failures are swallowed and leave the fields as they were.
        try {
            if (buyer.phone1ContactInfo != null && buyer.phone1ContactInfo!!.value != null) {
                // Element 0 is used as the numeric calling code and element 1, when present, as
                // the local number. With only one element, just the picker's country is set.
                val contactNumberArray =
                    Util.getPhoneNumberAndCode(context, buyer.phone1ContactInfo!!.value!!)
                if (contactNumberArray.size > 1) {
                    contactNumberEditText!!.setText(contactNumberArray[1])
                }
                contactCountryCodePicker!!.setCountryForPhoneCode(contactNumberArray[0].toInt())
            }

            if (buyer.phone2ContactInfo != null && buyer.phone2ContactInfo!!.value != null) {
                val contactNumberArray2 =
                    Util.getPhoneNumberAndCode(context, buyer.phone2ContactInfo!!.value!!)
                if (contactNumberArray2.size > 1) {
                    contactNumberEditText2!!.setText(contactNumberArray2[1])
                }
                contactCountryCodePicker2!!.setCountryForPhoneCode(contactNumberArray2[0].toInt())
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Scans items in order and selects the first whose toString equals value ignoring case. It
     * returns false when nothing matches, including when value is null. The caller ignores the
     * result.
     */
    private fun setSelectedValue(spinner: Spinner, value: String?): Boolean {
        for (i in 0 until spinner.count) {
            if (spinner.getItemAtPosition(i).toString()
                    .equals(value, ignoreCase = true)
            ) {
                spinner.setSelection(i)
                return true
            }
        }
        return false
    }

    /**
     * Checks run in a fixed order: name, registration number, email, country, phone1, phone2. Only
     * the first failure is reported, so the map holds at most one entry. An empty map means every
     * required field passed. Visibility is not consulted, only isRequired.
     */
    fun validateFields(): HashMap<String, String> {
        val resultMap = HashMap<String, String>()
        // A null or zero-length text fails with the same message. Whitespace such as "  " has
        // length 2 and passes.
        if (ppFormRequiredFieldsModel?.company_name?.isRequired == true && companyNameEditText!!.text == null) {
            resultMap["error"] = resources.getString(
                R.string.please_enter,
                resources.getString(R.string.company_s_name)
            )
            return resultMap
        } else if (ppFormRequiredFieldsModel?.company_name?.isRequired == true && companyNameEditText!!.text.length == 0) {
            resultMap["error"] = resources.getString(
                R.string.please_enter,
                resources.getString(R.string.company_s_name)
            )
            return resultMap
        }

        if (ppFormRequiredFieldsModel?.company_registration_no?.isRequired == true && companyRegNoEditText!!.text == null) {
            resultMap["error"] = resources.getString(
                R.string.please_enter,
                resources.getString(R.string.company_s_registration_no)
            )
            return resultMap
        } else if (ppFormRequiredFieldsModel?.company_registration_no?.isRequired == true && companyRegNoEditText!!.text.length == 0) {
            resultMap["error"] = resources.getString(
                R.string.please_enter,
                resources.getString(R.string.company_s_registration_no)
            )
            return resultMap
        }

        // Only a required email is format-checked, so an optional malformed email still passes.
        if (ppFormRequiredFieldsModel?.company_email?.isRequired == true && !companyEmailEditText?.text.toString()
                .isValidEmail()
        ) {
            resultMap["error"] = resources.getString(
                R.string.please_enter,
                resources.getString(R.string.company_s_registered_email)
            )

            return resultMap
        }

        // A null selection and position 0, the blank entry, give the same "please select" message.
        if (ppFormRequiredFieldsModel?.company_country_of_origin?.isRequired == true && countryOfOriginSp?.selectedItem == null) {
            resultMap["error"] = resources.getString(
                R.string.please_select,
                resources.getString(R.string.country_of_origin)
            )
            return resultMap
        } else if (ppFormRequiredFieldsModel?.company_country_of_origin?.isRequired == true && countryOfOriginSp?.selectedItemPosition == 0) {
            resultMap["error"] = resources.getString(
                R.string.please_select,
                resources.getString(R.string.country_of_origin)
            )
            return resultMap
        }

        // Validity comes from the picker, which combines its selected country code with the
        // registered number field.
        if (ppFormRequiredFieldsModel?.company_phone1?.isRequired == true && contactCountryCodePicker?.isValidFullNumber != true) {
            resultMap["error"] = resources.getString(
                R.string.please_enter_valid,
                resources.getString(R.string.company_s_registered_contact_no)
            )

            return resultMap
        }

        // The same picker check as phone1, applied to the second number with its own message.
        if (ppFormRequiredFieldsModel?.company_phone2?.isRequired == true) {
            if (contactCountryCodePicker2?.isValidFullNumber != true) {
                resultMap["error"] = resources.getString(
                    R.string.please_enter_valid,
                    resources.getString(R.string.company_registered_contact_no_2)
                )
                return resultMap
            }
        }
        return resultMap
    }

    /**
     * Recomputed and revalidated on every read. On failure the validation map itself is returned,
     * so callers must look for the "error" key before treating the result as parameters.
     */
    val parameterHashMap: HashMap<String, String>
        get() {
            var params: HashMap<String, String>
            val validationResult = validateFields()
            if (validationResult.isNotEmpty()) {
                return validationResult
            } else {
                params = HashMap()
                // The buyer type is sent as the string form of the CORPORATE value.
                params["type"] = "${BKBuyerModel.BuyerType.CORPORATE.value}"

                params["company_name"] = companyNameEditText?.text?.toString() ?: ""
                params["company_reg_no"] = companyRegNoEditText?.text?.toString() ?: ""
                when {
                    // The blank entry maps to an empty nationality. Otherwise the selected item is
                    // cast to CountryModel and its countryCode is sent. A null selection also
                    // gives "".
                    countryOfOriginSp != null && countryOfOriginSp?.selectedItemPosition == 0 -> {
                        params["company_nationality"] = ""
                    }

                    else -> {
                        val countryModel = countryOfOriginSp?.selectedItem as CountryModel?
                        params["company_nationality"] = countryModel?.let { it.countryCode.toString() } ?: ""
                    }
                }

                // Upper-casing with Locale.ROOT keeps the result independent of the device
                // language, for example the Turkish dotted and dotless i.
                params["email_contact_value"] =
                    companyEmailEditText?.text?.toString()?.uppercase(Locale.ROOT) ?: ""

                // A phone number is added only when the picker judges it valid, so an invalid
                // optional number is left out entirely rather than sent empty. The same number
                // goes under both the company and the generic key.
                if (contactCountryCodePicker?.isValidFullNumber == true) {
                    params["company_phone1_contact_value"] =
                        contactCountryCodePicker?.fullNumberWithPlus ?: ""
                    params["phone1_contact_value"] =
                        contactCountryCodePicker?.fullNumberWithPlus ?: ""
                }

                // Same rule for the second number: both keys are set to the picker's full number
                // with its plus sign, or neither key is set.
                if (contactCountryCodePicker2?.isValidFullNumber == true) {
                    params["company_phone2_contact_value"] =
                        contactCountryCodePicker2?.fullNumberWithPlus ?: ""
                    params["phone2_contact_value"] =
                        contactCountryCodePicker2?.fullNumberWithPlus ?: ""
                }
            }
            return params
        }
}
