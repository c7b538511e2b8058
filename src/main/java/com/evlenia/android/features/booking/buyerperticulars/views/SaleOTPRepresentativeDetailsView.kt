/*
 * A LinearLayout that shows an optional authorised-representative form: legal name, identity
 * number, email, and a phone number with a country-code picker. A checkbox controls the form;
 * unchecking it disables every field and clears them. Callers use update(property) to set the
 * identity label and the default country, and loadFromData to prefill from an existing model.
 * validateFields should run before getParameterHashMap collects the values for submission. The
 * stored model only supplies the record id.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evlenia.android.R
import com.evlenia.android.databinding.ViewAuthorisedRepresentativeDetailsBinding
import com.evlenia.android.features.agents.eoi.models.BKSaleOTPRepresentativeModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.util.ExtensionMethods.isValidEmail
import com.evlenia.android.util.Util

class SaleOTPRepresentativeDetailsView : LinearLayout {
    private lateinit var binding: ViewAuthorisedRepresentativeDetailsBinding
    /**
     * Kept so that validateFields can use the same identity-document wording as the label set in
     * update.
     */
    private var property: Property? = null
    /**
     * Stored by loadFromData so that getParameterHashMap can send the id of an existing
     * representative.
     */
    private var saleOtpRepresentativeModel: BKSaleOTPRepresentativeModel? = null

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

    private fun initLayout(context: Context) {
        val inflate = LayoutInflater.from(context)
        // Attaching to this makes the inflated layout a child of this view. Registering the
        // contact field lets the picker's isValidFullNumber and fullNumberWithPlus read the digits
        // typed there.
        binding = ViewAuthorisedRepresentativeDetailsBinding.inflate(inflate, this, true)
        binding.ccpCountryCode.registerCarrierNumberEditText(binding.etContact)

        binding.cbAddAuthorisedRepresentative.setOnCheckedChangeListener { _, isChecked ->
            enableDisableProperties(isChecked)
        }
    }

    /**
     * Runs from the checkbox listener and directly from loadFromData. Clearing the fields on
     * uncheck means a later getParameterHashMap returns empty strings, not stale input.
     */
    private fun enableDisableProperties(isChecked: Boolean) {
        binding.llFields.isEnabled = isChecked
        binding.etLegalName.isEnabled = isChecked
        binding.etIdentityNo.isEnabled = isChecked
        binding.etEmail.isEnabled = isChecked
        binding.etContact.isEnabled = isChecked
        binding.ccpCountryCode.setCcpClickable(isChecked)

        if (!isChecked) {
            binding.etLegalName.setText("")
            binding.etIdentityNo.setText("")
            binding.etEmail.setText("")
            binding.etContact.setText("")
        }
    }

    fun loadFromData(model: BKSaleOTPRepresentativeModel?) {
        saleOtpRepresentativeModel = model
        // An id of 0 counts as no saved representative, so a null model and an id-0 model take the
        // same path: unchecked and cleared.
        if (model != null && model.id != 0) {
            binding.cbAddAuthorisedRepresentative.isChecked = true
            // Called explicitly because setting isChecked to a value it already has does not fire
            // the change listener.
            enableDisableProperties(true)
            binding.etLegalName.setText(saleOtpRepresentativeModel?.legalName)
            binding.etIdentityNo.setText(saleOtpRepresentativeModel?.identityNo)
            binding.etEmail.setText(saleOtpRepresentativeModel?.email)
            try {
                if (!saleOtpRepresentativeModel?.phone.isNullOrEmpty()) {
                    val phoneNumberAndCode =
                        Util.getPhoneNumberAndCode(context, saleOtpRepresentativeModel?.phone!!)
                    // Element 0 is used as the dialling code and element 1 as the local number.
                    // With a single element only the country is set. Any parse, index or toInt
                    // failure is swallowed, leaving the contact field and country as they were.
                    if (phoneNumberAndCode.size > 1) {
                        binding.etContact.setText(phoneNumberAndCode[1])
                    }
                    binding.ccpCountryCode.setCountryForPhoneCode(phoneNumberAndCode[0].toInt())
                }
            } catch (e: Exception) {
                // Do nothing;
            }
        } else {
            binding.cbAddAuthorisedRepresentative.isChecked = false
            enableDisableProperties(false)
        }
    }

    fun isAddAuthorisedRepresentative(): Boolean {
        return binding.cbAddAuthorisedRepresentative.isChecked
    }

    /**
     * Returns an empty map when the checkbox is off or every field passes. Otherwise it holds one
     * "error" entry for the first failing field, checked in order: name, identity, email, phone.
     * That field is highlighted and scrolled to.
     */
    fun validateFields(): MutableMap<String, Any> {
        val map: MutableMap<String, Any> = HashMap()

        if (binding.cbAddAuthorisedRepresentative.isChecked) {
            // Validate Repre fields
            if (binding.etLegalName.text?.toString()?.trim().isNullOrEmpty()) {
                map["error"] = resources.getString(
                    R.string.please_enter,
                    resources.getString(R.string.sale_otp_representative_legal_name)
                )
                Util.highlightAndScrollToView(map["error"] as String, binding.etLegalName)
                return map
            }
            // The trimmed identity number must have at least 9 characters, so "S1234567" (8) fails
            // and "S1234567A" (9) passes.
            if (binding.etIdentityNo.text?.toString().isNullOrEmpty() || (binding.etIdentityNo.text?.toString()?.trim()?.length ?: 0) < 9) {
                map["error"] =
                    resources.getString(
                        R.string.please_enter_valid,
                        resources.getString(
                            R.string.sale_otp_representative_nric_passport_no,
                            Util.nricOrNationalIdString(property, true)
                        )
                    )
                Util.highlightAndScrollToView(map["error"] as String, binding.etIdentityNo)
                return map
            }
            if (binding.etEmail.text?.toString().isNullOrEmpty() || !binding.etEmail.text.toString()
                    .isValidEmail()
            ) {
                map["error"] =
                    resources.getString(
                        R.string.please_enter_valid,
                        resources.getString(R.string.sale_otp_representative_email)
                    )
                Util.highlightAndScrollToView(map["error"] as String, binding.etEmail)
                return map
            }
            // Judged by the picker against its selected country and the registered contact field.
            if (!binding.ccpCountryCode.isValidFullNumber()) {
                map["error"] =
                    resources.getString(
                        R.string.please_enter_valid,
                        resources.getString(R.string.sale_otp_representative_contact_no)
                    )
                Util.highlightAndScrollToView(map["error"] as String, binding.etContact)
                return map
            }
        }
        return map
    }

    /**
     * If property or its countryModel is null, the label is still set but the picker keeps its
     * current country.
     */
    fun update(property: Property?) {
        this.property = property
        binding.identityNoTitle.text =
            context.getString(R.string.nric_passport_mandatory, Util.nricOrNationalIdString(property, true))

        property?.countryModel?.let { countryModel ->
            binding.ccpCountryCode.setDefaultCountryUsingNameCode(countryModel.iso31662)
            // Applies the new default right away, replacing whatever country was selected before.
            binding.ccpCountryCode.resetToDefaultCountry()
        }
    }

    /**
     * Ignores the checkbox, so callers check isAddAuthorisedRepresentative first. Text values are
     * uppercased, email included, but not trimmed. Phone is the picker's full number with a
     * leading plus.
     */
    fun getParameterHashMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["legal_name"] = binding.etLegalName.text?.toString()?.uppercase() ?: ""
        map["identity_no"] = binding.etIdentityNo.text?.toString()?.uppercase() ?: ""
        map["email"] = binding.etEmail.text?.toString()?.uppercase() ?: ""
        map["phone"] = binding.ccpCountryCode.fullNumberWithPlus

        saleOtpRepresentativeModel?.let {
            // New representatives (id 0 or no model) get no "id" key.
            if (it.id != 0) {
                map["id"] = it.id.toString()
            }
        }
        return map
    }
}
