/*
 * Binds one row per sale buyer, showing the stored email and phone with an edit mode for each. The
 * holder reads the buyer through getData() and fills the display and edit fields. It wires save
 * buttons that check the input and hand a full set of email, phone and second phone to
 * iResendDocumentsCallbacks.onSaveClick. Saving one field sends the other as it was stored, so
 * only the edited value changes. The dialog is kept so that focusing an input can bring up the
 * soft keyboard inside it.
 */
package com.evlenia.android.features.agents.teamIC.adapters

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.evlenia.android.R
import com.evlenia.android.databinding.ResendDocumentBuyersRowItemBinding
import com.evlenia.android.features.agents.teamIC.interfaces.IResendDocumentsCallbacks
import com.evlenia.android.features.booking.base.models.BKSaleBuyerModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.util.ExtensionMethods.isValidEmail
import com.evlenia.android.util.Util

/**
 * Lists a sale's buyers in the resend-documents dialog so each one's email or phone can be
 * corrected before the documents are sent again. A buyer keeps a second phone, which is sent back
 * unchanged with every edit.
 */
class ResendDocumentBuyersAdapter(
    val buyers: ArrayList<BKSaleBuyerModel>?,
    val iResendDocumentsCallbacks: IResendDocumentsCallbacks,
    val dialog: Dialog,
    val property: Property?
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ResendDocumentBuyersRowItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return BuyerViewHolder(binding)
    }

    /**
     * The !! never meets null: getItemCount reports 0 for a null list, so no row is bound in that
     * case.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as BuyerViewHolder).onBind(buyers!![position], position)
    }

    override fun getItemCount(): Int {
        return buyers?.size ?: 0
    }

    inner class BuyerViewHolder(val binding: ResendDocumentBuyersRowItemBinding) : ViewHolder(binding.root) {
        fun onBind(saleBuyer: BKSaleBuyerModel, position: Int) {
            val buyer = saleBuyer.getData()
            // Links etPhone to the country code picker, whose formattedFullNumber is what a phone
            // save sends.
            binding.ccpCountryCode.registerCarrierNumberEditText(binding.etPhone)
            // The property's country is set as the default first; a stored phone below then
            // overrides it with its own code.
            property?.countryModel?.apply {
                binding.ccpCountryCode.setDefaultCountryUsingNameCode(iso31662)
                binding.ccpCountryCode.resetToDefaultCountry()
            }
            // Rows are numbered from 1, e.g. position 0 shows "1.".
            binding.tvSrNo.text = "${position + 1}."
            binding.tvName.text = buyer?.toString() ?: ""
            val email = buyer?.emailContact?.value
            binding.tvEmail.text = email
            binding.etEmail.setText(email)

            val phone = buyer?.phone1ContactInfo?.value
            val phone2 = buyer?.phone2ContactInfo?.value ?: ""
            binding.tvPhone.text = phone
            // Cleared before parsing because holders are reused; otherwise a buyer without a phone
            // would show the previous row's number.
            binding.etPhone.setText("")
            phone?.let {
                try {
                    val nums = Util.getPhoneNumberAndCode(binding.root.context, it)
                    // nums[0] is taken as the dialing code and nums[1] as the local number, e.g.
                    // ["65", "91234567"] puts 91234567 in etPhone and sets the picker to code 65.
                    // If splitting or toInt() throws, the row keeps whatever was set before the
                    // failure.
                    if (nums.size > 1)
                        binding.etPhone.setText(nums[1])
                    binding.ccpCountryCode.setCountryForPhoneCode(nums[0].toInt())
                } catch (e: Exception) {
                }
            }

            // Each bind starts in display mode, since a reused holder may have been left in edit
            // mode.
            binding.llEmail.visibility = View.VISIBLE
            binding.llEditEmail.visibility = View.GONE
            binding.llPhone.visibility = View.VISIBLE
            binding.llEditPhone.visibility = View.GONE

            binding.tvEditEmail.setOnClickListener {
                binding.llEmail.visibility = View.GONE
                binding.llEditEmail.visibility = View.VISIBLE
            }
            binding.tvEditPhone.setOnClickListener {
                binding.llPhone.visibility = View.GONE
                binding.llEditPhone.visibility = View.VISIBLE
            }
            binding.btnCancelEmail.setOnClickListener {
                binding.llEmail.visibility = View.VISIBLE
                binding.llEditEmail.visibility = View.GONE
            }
            binding.btnCancelPhone.setOnClickListener {
                binding.llPhone.visibility = View.VISIBLE
                binding.llEditPhone.visibility = View.GONE
            }

            binding.btnSaveEmail.setOnClickListener {
                // An empty field, or one that fails isValidEmail, shows an alert and sends
                // nothing.
                if (binding.etEmail.text.isNullOrEmpty() || !binding.etEmail.text.toString().isValidEmail()) {
                    Util.showAlertMessage(it.context, it.context.getString(R.string.error), it.context.getString(R.string.please_enter_valid_email_address))
                } else {
                    // Sends the original phone, or empty text when none was stored, beside the new
                    // email.
                    iResendDocumentsCallbacks.onSaveClick(saleBuyer, binding.etEmail.text.toString(), phone ?: "", phone2)
                }
            }

            binding.btnSavePhone.setOnClickListener {
                // Only emptiness is checked here; the number sent is the picker's formatted full
                // number, built from the chosen code and etPhone.
                if (binding.etPhone.text.isNullOrEmpty()) {
                    Util.showAlertMessage(it.context, it.context.getString(R.string.error), it.context.getString(R.string.please_enter_all_mandatory_fields))
                } else {
                    iResendDocumentsCallbacks.onSaveClick(saleBuyer, email ?: "", binding.ccpCountryCode.formattedFullNumber, phone2)
                }
            }

            // Let the soft keyboard appear for inputs inside the dialog
            val showKeyboard = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Clearing these flags lets the dialog's window take input-method focus. The
                    // listener runs on every focus gain, but nothing here sets the flags again
                    // once they are cleared.
                    dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }
            binding.etEmail.onFocusChangeListener = showKeyboard
            binding.etPhone.onFocusChangeListener = showKeyboard
        }
    }
}
