/*
 * A LinearLayout that shows an optional lawyer and law-firm form and keeps it in step with one
 * BKLawyerModel. Construction inflates the layout, finds the child views, links each country
 * picker to its number field and fills the firm spinner from the app config, with an "Others"
 * entry first. loadFromData pushes a model into the checkbox and fields. From then on, the spinner
 * listener, the checkbox and the firm-name text watcher write back into that same model object.
 * Callers run validateFields, and when it has no "error" key they read getParameterHashMap, which
 * mixes model values with the current field text.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import com.hbb20.CountryCodePicker
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.BKLawyerModel
import com.evlenia.android.features.common.models.config.ConfigModel
import com.evlenia.android.features.common.models.config.CountryModel
import com.evlenia.android.features.common.models.config.LawyerModel
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.Util

/**
 * The view is its own spinner selection listener, so picking a firm changes the held model's code
 * and firm name directly.
 */
class LawyerDetailsView : LinearLayout, AdapterView.OnItemSelectedListener {

    private var mView: View? = null

    private var cbAddLawyerInfo: AppCompatCheckBox? = null
    private var llLawFirmOthers: LinearLayout? = null
    private var spLawFirm: SearchableSpinner? = null
    private var lawFirmEditText: EditText? = null

    private var lawyerFirstNameEditText: EditText? = null
    private var lawyerLastNameEditText: EditText? = null
    private var lawyerEmailEditText: EditText? = null
    private var contactCountryCodePicker: CountryCodePicker? = null
    private var contactNumberEditText: EditText? = null
    private var mobileEditText: EditText? = null
    private var ccpMobileCountryCode: CountryCodePicker? = null
    private var ccpLawFirmCountryCode: CountryCodePicker? = null

    private var lawFirmAddress: EditText? = null
    private var lawFirmFax: EditText? = null
    private var lawFirmContact: EditText? = null
    private var lawFirmEmail: EditText? = null
    private var lawFirmRefNo: EditText? = null
    private var llFields: LinearLayout? = null

    /**
     * The model being edited, kept by reference, so the listeners change the caller's object in
     * place. It stays null until loadFromData runs, and until then the safe calls skip every
     * write.
     */
    private var lawyer: BKLawyerModel? = null

    /**
     * These are the spinner entries in adapter order: index 0 is the added "Others" item, then the
     * config firms follow. A spinner position is therefore used directly as an index into this
     * list.
     */
    private val lawFirmsData: ArrayList<LawyerModel> = arrayListOf()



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
     * The layout is inflated into this view, so findViewById on this finds its children. If
     * inflation throws, the error is only logged and bindViews still runs, so the view fields stay
     * null.
     */
    private fun initLayout(context: Context) {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            mView = inflater.inflate(R.layout.view_lawyer_details, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
        bindViews()
    }

    /**
     * Each call appends the config firms and another "Others" entry to lawFirmsData and adds
     * listeners again. initLayout calls it once per construction.
     */
    fun bindViews() {

        cbAddLawyerInfo = findViewById(R.id.cbAddLawyerInfo)
        llLawFirmOthers = findViewById(R.id.llLawFirmOthers)
        spLawFirm = findViewById(R.id.spLawFirm)
        lawFirmEditText = findViewById(R.id.lawFirmEditText)

        lawyerFirstNameEditText = findViewById(R.id.lawyerFirstNameEditText)
        lawyerLastNameEditText = findViewById(R.id.lawyerLastNameEditText)
        contactCountryCodePicker = findViewById(R.id.ccpContactCountryCode)
        contactNumberEditText = findViewById(R.id.contactEditText)
        lawyerEmailEditText = findViewById(R.id.lawyerEmailEditText)
        mobileEditText = findViewById(R.id.mobileEditText)
        ccpMobileCountryCode = findViewById(R.id.ccpMobileCountryCode)
        ccpLawFirmCountryCode = findViewById(R.id.ccpLawFirmCountryCode)

        lawFirmAddress = findViewById(R.id.lawFirmAddress)
        lawFirmFax = findViewById(R.id.lawFirmFax)
        lawFirmContact = findViewById(R.id.lawFirmContact)
        lawFirmEmail = findViewById(R.id.lawFirmEmail)
        lawFirmRefNo = findViewById(R.id.lawFirmRefNo)
        llFields = findViewById(R.id.llFields)

        // Each picker is registered with its number field, so that isValidFullNumber and
        // fullNumberWithPlus in getParameterHashMap read that field's text.
        ccpLawFirmCountryCode?.registerCarrierNumberEditText(lawFirmContact)
        ccpMobileCountryCode?.registerCarrierNumberEditText(mobileEditText)
        contactCountryCodePicker?.registerCarrierNumberEditText(contactNumberEditText)

        val configModel: ConfigModel? = ApplicationState.getInstance().configModel
        // With no config, or no lawyers in it, the spinner holds only "Others".
        val lawyers = configModel?.lawyers ?: arrayListOf()

        lawFirmsData.addAll(lawyers)
        // "Others" is always the first entry of the spinner
        lawFirmsData.add(0, LawyerModel().apply {
            name = context.getString(R.string.others)
        })
        // The adapter gets a copy made by toList, so later changes to lawFirmsData don't reach the
        // adapter.
        spLawFirm?.setAdapter(
            ArrayAdapter<Any>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                lawFirmsData.toList()
            ), context.getString(R.string.lawyer_firm)
        )
        spLawFirm?.setOnItemSelectedListener(this)

        // This listener also fires on programmatic changes to isChecked. Unchecking clears the
        // fields and the model. Checking only re-enables the inputs and restores nothing.
        cbAddLawyerInfo?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                addLawyerInformationEnabledProperties()
            } else {
                addLawyerInformationDisabledProperties()
            }
        }

        // Re-checking by the user applies the firm still selected in the spinner to the model again.
        cbAddLawyerInfo?.setOnClickListener {
            // The click handler runs after the checked state has already toggled. Passing null for
            // the parent and view works because onItemSelected reads only the position and the
            // spinner.
            val position = spLawFirm?.selectedItemPosition ?: -1
            if (cbAddLawyerInfo?.isChecked == true && position >= 0) {
                onItemSelected(null, null, position, 0)
            }
        }

        lawFirmEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // This keeps the model's firm name in step with the typed "Others" name. It also fires
            // on setText calls, such as the clearing in addLawyerInformationDisabledProperties and
            // the prefill in loadFromData.
            override fun afterTextChanged(s: Editable?) {
                lawyer?.lawFirmName = s.toString().trim()
            }

        })

    }

     /**
      * An id of 0 counts as no saved lawyer: the passed model's firm, name and phone values are
      * wiped to "". The direct call to addLawyerInformationDisabledProperties is needed because
      * the change listener does not fire when the box is already unchecked.
      */
     fun loadFromData(model: BKLawyerModel) {
        this.lawyer = model

        if (lawyer == null || (lawyer != null && lawyer?.id == 0)) {
            cbAddLawyerInfo?.isChecked = false
            addLawyerInformationDisabledProperties()
        } else {

            cbAddLawyerInfo?.isChecked = true
            addLawyerInformationEnabledProperties()

            // A firm name missing from the config list is shown as "Others", with the name placed
            // in the free-text field. A name that matches an entry selects that entry instead.
            val indexForSp = getIndexForSp(lawyer?.lawFirmName)
            if (indexForSp == -1) {
                spLawFirm?.setSelection(0)
                llLawFirmOthers?.visibility = View.VISIBLE
                lawFirmEditText?.setText(lawyer?.lawFirmName)
            } else {
                spLawFirm?.setSelection(indexForSp)
            }

            lawFirmAddress?.setText(model.lawFirmAddress)
            lawFirmFax?.setText(model.lawFirmFaxNo)
            lawFirmContact?.setText(model.lawFirmPhone1)
            lawFirmEmail?.setText(model.lawFirmEmail)
            lawFirmRefNo?.setText(model.lawFirmRefNo)
            lawyerFirstNameEditText?.setText(model.firstName)
            lawyerLastNameEditText!!.setText(model.lastName)
            lawyerEmailEditText!!.setText(model.email)
            try {
                // Each phone is parsed in its own try block, so a bad phone1 does not stop phone2
                // from loading. Element 0 of the parsed result is used as the dialing code and
                // element 1 as the local number. A short result or a code that won't parse to an
                // Int is ignored silently.
                if (!model.phone1.isNullOrEmpty()) {
                    val phoneNumberAndCode = Util.getPhoneNumberAndCode(context, model.phone1!!)
                    if (phoneNumberAndCode.size > 1) {
                        mobileEditText!!.setText(phoneNumberAndCode[1])
                    }
                    ccpMobileCountryCode!!.setCountryForPhoneCode(
                        phoneNumberAndCode[0].toInt()
                    )
                }
            } catch (_: Exception) {
            }
            try {
                if (!model.phone2.isNullOrEmpty()) {
                    val phoneNumberAndCode = Util.getPhoneNumberAndCode(context, model.phone2!!)
                    if (phoneNumberAndCode.size > 1) {
                        contactNumberEditText?.setText(phoneNumberAndCode[1])
                    }
                    contactCountryCodePicker?.setCountryForPhoneCode(
                        phoneNumberAndCode[0].toInt()
                    )
                }
            } catch (_: Exception) {
            }

        }

    }

    /**
     * Returns the index of the first entry whose name exactly matches, case-sensitive, or -1 when
     * nothing matches. With duplicate names, the earlier index wins.
     */
    private fun getIndexForSp(name: String?): Int {
        lawFirmsData.forEachIndexed { index, lawyerModel ->
            if (name == lawyerModel.name.toString()) {
                return index
            }
        }
        return -1
    }

    /**
     * Disables the inputs and clears both the fields and the matching model values, so an
     * unchecked form sends empty strings. Clearing lawFirmEditText also fires its watcher, which
     * writes "" to lawFirmName.
     */
    private fun addLawyerInformationDisabledProperties() {
        spLawFirm?.isEnabled = false
        lawFirmEditText?.isEnabled = false
        lawyerFirstNameEditText?.isEnabled = false
        lawyerLastNameEditText?.isEnabled = false
        contactNumberEditText?.isEnabled = false
        lawyerEmailEditText?.isEnabled = false
        mobileEditText?.isEnabled = false
        ccpMobileCountryCode?.isEnabled = false
        lawFirmAddress?.isEnabled = false
        lawFirmFax?.isEnabled = false
        lawFirmContact?.isEnabled = false
        lawFirmEmail?.isEnabled = false
        lawFirmRefNo?.isEnabled = false
        llFields?.isEnabled = false

        lawFirmEditText?.setText("")
        lawyerFirstNameEditText?.setText("")
        lawyerLastNameEditText?.setText("")
        contactNumberEditText?.setText("")
        lawyerEmailEditText?.setText("")
        mobileEditText?.setText("")

        lawFirmAddress?.setText("")
        lawFirmFax?.setText("")
        lawFirmContact?.setText("")
        lawFirmEmail?.setText("")
        lawFirmRefNo?.setText("")

        lawyer?.lawFirmName = ""
        lawyer?.code = ""
        lawyer?.firstName = ""
        lawyer?.lastName = ""
        lawyer?.phone1 = ""
        lawyer?.phone2 = ""
        lawyer?.lawFirmAddress = ""
        lawyer?.lawFirmFaxNo = ""
        lawyer?.lawFirmPhone1 = ""
        lawyer?.lawFirmEmail = ""
        lawyer?.lawFirmRefNo = ""

    }

    /**
     * Only editability is restored here. Values cleared while the box was unchecked stay empty
     * until re-entered or re-applied by the click handler.
     */
    private fun addLawyerInformationEnabledProperties() {
        spLawFirm?.isEnabled = true
        lawFirmEditText?.isEnabled = true
        lawyerFirstNameEditText?.isEnabled = true
        lawyerLastNameEditText?.isEnabled = true
        contactNumberEditText?.isEnabled = true
        lawyerEmailEditText?.isEnabled = true
        mobileEditText?.isEnabled = true
        ccpMobileCountryCode?.isEnabled = true
        lawFirmAddress?.isEnabled = true
        lawFirmFax?.isEnabled = true
        lawFirmContact?.isEnabled = true
        lawFirmEmail?.isEnabled = true
        lawFirmRefNo?.isEnabled = true
        llFields?.isEnabled = true
    }

    fun isAddLawyerInformation(): Boolean {
        return cbAddLawyerInfo?.isChecked ?: false
    }

    /**
     * Returns an empty map when the box is unchecked or every check passes. Otherwise it stops at
     * the first failing field, stores one "error" message and highlights that field. The order is:
     * firm name (only for "Others"), first name, last name, then email. Phone numbers are not
     * checked here.
     */
    fun validateFields(): MutableMap<String, Any> {
        val returnMap: MutableMap<String, Any> = mutableMapOf()

        if (cbAddLawyerInfo?.isChecked == false) return returnMap

        // "Others" is detected by comparing the selected item's text with the localized string,
        // not by its position.
        if (spLawFirm?.selectedItem.toString() == context.getString(R.string.others)) {
            if (lawFirmEditText?.text?.toString()?.trim().isNullOrEmpty()) {
                returnMap["error"] = resources.getString(
                    R.string.please_enter,
                    resources.getString(R.string.lawyer_firm)
                )
                Util.highlightAndScrollToView(returnMap["error"] as String, lawFirmEditText)
                return returnMap
            }
        }

        if (lawyerFirstNameEditText?.text?.toString()?.trim().isNullOrEmpty()) {
            returnMap["error"] = resources.getString(
                R.string.please_enter,
                resources.getString(R.string.lawyer_first_name)
            )
            Util.highlightAndScrollToView(returnMap["error"] as String, lawyerFirstNameEditText)
            return returnMap
        }
        if (lawyerLastNameEditText?.text?.toString()?.trim().isNullOrEmpty()) {
            returnMap["error"] = resources.getString(
                R.string.please_enter,
                resources.getString(R.string.lawyer_last_name)
            )
            Util.highlightAndScrollToView(returnMap["error"] as String, lawyerLastNameEditText)
            return returnMap
        }


        // Emptiness is tested on the trimmed text, but isValidEmail gets the untrimmed text.
        if (lawyerEmailEditText?.text?.toString()?.trim()
                .isNullOrEmpty() || !ExtensionMethods.isValidEmail(lawyerEmailEditText?.text.toString())
        ) {
            returnMap["error"] = resources.getString(R.string.please_enter_valid_email_address)
            Util.highlightAndScrollToView(returnMap["error"] as String, lawyerEmailEditText)
            return returnMap
        }

        return returnMap
    }

    /**
     * The firm name and code come from the model, as set by the spinner and text watcher; the
     * other values come from the fields. Names and both emails are uppercased. Each phone is sent
     * only when its picker reports a valid full number, otherwise "". For example, a mobile number
     * too short for its country gives phone1 = "".
     */
    fun getParameterHashMap(): MutableMap<String, String> {
        val params: MutableMap<String, String> = mutableMapOf()

        params["law_firm_name"] = lawyer?.lawFirmName ?: ""
        params["first_name"] = lawyerFirstNameEditText?.text?.toString()?.uppercase() ?: ""
        params["last_name"] = lawyerLastNameEditText?.text?.toString()?.uppercase() ?: ""
        params["email"] = lawyerEmailEditText?.text?.toString()?.uppercase() ?: ""
        params["code"] = lawyer?.code ?: ""
        params["phone1"] = if (ccpMobileCountryCode?.isValidFullNumber == true)
            ccpMobileCountryCode?.fullNumberWithPlus ?: "" else ""
        params["phone2"] = if (contactCountryCodePicker?.isValidFullNumber == true)
            contactCountryCodePicker?.fullNumberWithPlus ?: "" else ""
        params["law_firm_ref_no"] = lawFirmRefNo?.text?.toString() ?: ""
        params["law_firm_address"] = lawFirmAddress?.text?.toString() ?: ""
        params["law_firm_fax_no"] = lawFirmFax?.text?.toString() ?: ""
        params["law_firm_email"] = lawFirmEmail?.text?.toString()?.uppercase() ?: ""
        params["law_firm_phone1"] = if (ccpLawFirmCountryCode?.isValidFullNumber == true)
            ccpLawFirmCountryCode?.fullNumberWithPlus ?: "" else ""

        // id and buyerId are added only for a saved lawyer, meaning a non-null model with an id
        // other than 0.
        if (lawyer != null && lawyer?.id != 0) {
            params["id"] = lawyer?.id.toString()
            params["buyerId"] = lawyer?.buyerId.toString()
        }

        return params
    }

    /**
     * The branch is chosen by the selected item's text. "Others" shows the free-text row, clears
     * the code and takes the typed name. Any other entry hides the row and copies its code and
     * name from lawFirmsData at the same position. The checkbox click handler also calls this,
     * with null parent and view.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (spLawFirm?.selectedItem.toString() == context.getString(R.string.others)) {
            llLawFirmOthers?.visibility = View.VISIBLE
            lawyer?.code = ""
            lawyer?.lawFirmName = lawFirmEditText?.text?.toString()?.trim() ?: ""
        } else {
            llLawFirmOthers?.visibility = View.GONE
            lawyer?.code = lawFirmsData[position].code.toString()
            lawyer?.lawFirmName = lawFirmsData[position].name
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }


    /**
     * Sets each picker's default country from the property's country code and switches the picker
     * to it. Called after loadFromData, this replaces the countries parsed from the saved phones.
     * With no country model, nothing changes.
     */
    fun update(property: Property?) {
        val countryModel: CountryModel? = property?.countryModel
        if (countryModel != null) {
            ccpMobileCountryCode?.setDefaultCountryUsingNameCode(countryModel.iso31662)
            ccpMobileCountryCode?.resetToDefaultCountry()
            ccpLawFirmCountryCode?.setDefaultCountryUsingNameCode(countryModel.iso31662)
            ccpLawFirmCountryCode?.resetToDefaultCountry()
            contactCountryCodePicker?.setDefaultCountryUsingNameCode(countryModel.iso31662)
            contactCountryCodePicker?.resetToDefaultCountry()
        }
    }
}
