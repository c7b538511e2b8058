/*
 * Lists non-buyer payees in a dialog, one row each with name, email and phone, and lets the user
 * edit either contact inline before sending it back through IResendDocumentsCallbacks.
 * onCreateViewHolder inflates a row, onBindViewHolder hands the model and its position to
 * BuyerDocumentsViewHolder.onBind, which fills the views and wires the listeners. Each save passes
 * both contacts: the edited one plus the stored other one. The focus listeners change the window
 * of the one dialog that all rows share.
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
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.teamIC.interfaces.IResendDocumentsCallbacks
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.util.ExtensionMethods.isValidEmail
import com.evlenia.android.util.Util

class ResendDocumentNonBuyerPayeesAdapter(
    val buyers: ArrayList<BKBuyerModel>?,
    val iResendDocumentsCallbacks: IResendDocumentsCallbacks,
    val dialog: Dialog,
    val property: Property?
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ResendDocumentBuyersRowItemBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        return BuyerDocumentsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The non-null assertion relies on getItemCount returning 0 for a null list, so binding is
        // only requested when the list exists.
        val resendDocumentsBuyersModel = buyers!![position]
        (holder as BuyerDocumentsViewHolder).onBind(resendDocumentsBuyersModel, position)
    }

    override fun getItemCount(): Int {
        return buyers?.size ?: 0
    }

    inner class BuyerDocumentsViewHolder(val binding: ResendDocumentBuyersRowItemBinding) :
        ViewHolder(binding.root) {
        fun onBind(buyer: BKBuyerModel, position: Int) {
            // Links the picker to etPhone, so formattedFullNumber, read by the phone save,
            // combines the selected country with the typed number.
            binding.ccpCountryCode.registerCarrierNumberEditText(binding.etPhone)
            // Sets the property's country as the default first; a country taken from the stored
            // phone at the setCountryForPhoneCode call below replaces it when parsing succeeds.
            property?.countryModel?.apply {
                binding.ccpCountryCode.setDefaultCountryUsingNameCode(iso31662)
                binding.ccpCountryCode.resetToDefaultCountry()
            }
            // Numbering is 1-based, so position 0 shows as "1.".
            binding.tvSrNo.text = "${position + 1}."
            binding.tvName.text = buyer.toString()
            binding.tvEmail.text = buyer.emailContact?.value

            // Prefills the edit field with the shown email, which is empty when the payee has no
            // email contact.
            binding.etEmail.setText(binding.tvEmail.text)


            // phone1 wins, phone2 is the fallback, and the result is null when both are missing,
            // which skips the parsing below.
            val phone =
                buyer.phone1ContactInfo?.value ?: buyer.phone2ContactInfo?.value

            binding.tvPhone.text = phone

            phone?.let {
                try {
                    // Index 0 is parsed as a calling code and index 1, when present, fills the
                    // phone field. Any exception, such as a non-numeric code, is swallowed and
                    // leaves the property default in place.
                    val nums = Util.getPhoneNumberAndCode(binding.root.context, phone)
                    if (nums.size > 1)
                        binding.etPhone.setText(nums[1])

                    binding.ccpCountryCode.setCountryForPhoneCode(nums[0].toInt())
                } catch (e: Exception) {
                }
            }

            // The edit and cancel buttons only swap the read-only and edit layouts. Cancel does
            // not revert text already typed.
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
                // Rejects an empty email as well as one that fails isValidEmail, and shows an
                // alert instead of calling back.
                if (binding.etEmail.text.isNullOrEmpty() || !binding.etEmail.text.toString()
                        .isValidEmail()
                ) {
                    Util.showAlertMessage(
                        it.context,
                        it.context.getString(R.string.error),
                        it.context.getString(R.string.please_enter_valid_email_address)
                    )
                } else {
                    // The stored phone goes along unchanged, or an empty string when there is
                    // none.
                    iResendDocumentsCallbacks.onNonBuyerPayeeSaveClick(
                        buyer,
                        binding.etEmail.text.toString(),
                        phone ?: ""
                    )
                }
            }

            binding.btnSavePhone.setOnClickListener {

                // The phone is only checked for emptiness, not for format.
                if (binding.etPhone.text.isNullOrEmpty()) {
                    Util.showAlertMessage(
                        it.context,
                        it.context.getString(R.string.error),
                        it.context.getString(R.string.please_enter_all_mandatory_fields)
                    )
                } else {
                    // The stored email goes along unchanged, and the phone is the picker's full
                    // number with country code.
                    iResendDocumentsCallbacks.onNonBuyerPayeeSaveClick(
                        buyer,
                        buyer.emailContact?.value ?: "",
                        binding.ccpCountryCode.formattedFullNumber
                    )
                }
            }

            // Let the soft keyboard appear for inputs inside the dialog
            binding.etEmail.setOnFocusChangeListener { view, b ->
                if (b) {
                    // The flags are cleared on the shared dialog window, so after the first focus
                    // they stay cleared for every row.
                    this@ResendDocumentNonBuyerPayeesAdapter.dialog.window?.clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    )

                    this@ResendDocumentNonBuyerPayeesAdapter.dialog.window?.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    );
                }
            }

            // The phone field applies the same window change as the email field, so either input
            // can open the keyboard first.
            binding.etPhone.setOnFocusChangeListener { view, b ->
                if (b) {
                    this@ResendDocumentNonBuyerPayeesAdapter.dialog.window?.clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    )

                    this@ResendDocumentNonBuyerPayeesAdapter.dialog.window?.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    );
                }
            }

        }
    }
}
