/*
 * Prefills a buyer's email and two phone numbers, each phone split into a country code picker and
 * a number field, and sends the edits to the server on save. save checks the email, builds request
 * parameters only from filled fields, and shows a progress dialog until the reply arrives. On
 * success the same buyer object receives the returned contacts and their ids before the callback
 * gets it; on failure an alert shows and the callback's onFail runs.
 */
package com.evlenia.android.features.booking_eoi

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.EditText

import com.hbb20.CountryCodePicker
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.FragmentBookingSummaryBuyerContactDetailEditDialogBinding
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ExtensionMethods.isValidEmail
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback

import retrofit2.Response

/**
 * Edits a buyer's email, mobile (the first phone, where codes are sent) and contact number (the
 * second phone) from the booking summary. The email is required and must be valid. On saving, the
 * buyer takes the contacts the server answers with and the callback is told; the dialog closes.
 */
class BookingSummaryEditBuyerContactDetailDialog(
    context: Context,
    val booking: Booking,
    val buyer: BKBuyerModel,
    val iApiCallback: IApiCallback?
) : Dialog(context, R.style.Dialog_90) {

    /**
     * Set in onCreate and read by showPhone and save, so those can only run after the dialog is
     * created.
     */
    private lateinit var binding: FragmentBookingSummaryBuyerContactDetailEditDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature must be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = FragmentBookingSummaryBuyerContactDetailEditDialogBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        binding.email.setText(buyer.emailContact?.value)
        showPhone(buyer.phone1ContactInfo?.value, binding.ccpMobileCountryCode, binding.mobileEditText)
        showPhone(buyer.phone2ContactInfo?.value, binding.ccpContactCountryCode, binding.contactEditText)

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnSave.setOnClickListener { save() }
    }

    /**
     * The picker starts at the property's country and switches to the stored number's own code.
     */
    private fun showPhone(phone: String?, picker: CountryCodePicker, editText: EditText) {
        // Registering the field lets the picker join its code with the typed digits, which save
        // later reads as formattedFullNumber.
        picker.registerCarrierNumberEditText(editText)
        booking.property?.countryModel?.let {
            picker.setDefaultCountryUsingNameCode(it.iso31662)
            picker.resetToDefaultCountry()
        }
        // An empty or missing number keeps the property's default country and leaves the field
        // empty.
        if (phone.isNullOrEmpty()) return
        try {
            // The first element is read as a numeric calling code and the second, when present, as
            // the local number. Any exception, such as a code that does not parse as an integer,
            // puts the raw stored value into the field instead.
            val nums = Util.getPhoneNumberAndCode(context, phone)
            picker.setCountryForPhoneCode(nums[0].toInt())
            if (nums.size > 1) editText.setText(nums[1])
        } catch (e: Exception) {
            editText.setText(phone)
        }
    }

    private fun save() {
        val email = binding.email.text?.toString()?.trim() ?: ""
        if (email.isEmpty() || !email.isValidEmail()) {
            Util.showAlertMessage(context, context.getString(R.string.error), context.getString(R.string.please_enter_valid_email_address))
            return
        }
        val params = HashMap<String, String>()
        params["email_contact_value"] = email.uppercase()
        // A blank phone field leaves its key out of the request rather than sending an empty
        // number.
        if (!binding.mobileEditText.text.isNullOrBlank()) params["phone1_contact_value"] = binding.ccpMobileCountryCode.formattedFullNumber
        if (!binding.contactEditText.text.isNullOrBlank()) params["phone2_contact_value"] = binding.ccpContactCountryCode.formattedFullNumber

        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.updateBuyerContactDetail(buyer.id, params, object : ICallback<BKBuyerData> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKBuyerData>>?) {
                ProgressDialogUtil.hide()
                val updatedBuyer = response?.body()?.data?.buyer
                // An exception, an unsuccessful HTTP status or a body without a buyer each count
                // as failure.
                if (error?.mException != null || response?.isSuccessful != true || updatedBuyer == null) {
                    Util.showAlertMessage(context, context.getString(R.string.error), error?.toString() ?: context.getString(R.string.some_error_msg))
                    iApiCallback?.onFail(error)
                    return
                }
                buyer.emailContact = updatedBuyer.emailContact
                // A contact the server returns as null clears that contact on the buyer and sets
                // its id to 0.
                buyer.emailContactId = updatedBuyer.emailContact?.id ?: 0
                buyer.phone1ContactInfo = updatedBuyer.phone1ContactInfo
                buyer.phone1ContactId = updatedBuyer.phone1ContactInfo?.id ?: 0
                buyer.phone2ContactInfo = updatedBuyer.phone2ContactInfo
                buyer.phone2ContactId = updatedBuyer.phone2ContactInfo?.id ?: 0
                iApiCallback?.onSuccess(buyer)
                // Only reached on success, so a failed save leaves the dialog open for another
                // try.
                dismiss()
            }
        })
    }
}
