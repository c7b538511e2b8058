/*
 * Collects a new buyer's first name, last name, email and optional phone, validates them on Save,
 * and sends them through RetrofitManager.addBuyer. When the property has a country model, its ISO
 * code becomes the phone picker's selected country. The picker is bound to the phone field so it
 * can build the full international number sent with the request. A response with data passes the
 * returned buyer to the caller's IApiCallback.onSuccess and closes the dialog. Errors appear as
 * alerts and leave the dialog open so the entries can be corrected.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.DialogVasAddBuyerBinding
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.dms.developer_leads.view.LeadTransferSearchAgentsAdapter
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Response
import java.util.Locale

class VASAddBuyerDialog(
    private val mContext: Context,
    private val property: Property,
    val iApiCallback: IApiCallback
) : Dialog(mContext, R.style.Dialog_90) {

    private lateinit var binding: DialogVasAddBuyerBinding
    private var searchAgentAdapter: LeadTransferSearchAgentsAdapter? = null
    private lateinit var searchBrokerProfiles: ArrayList<AgentModel>
    private var buyerModel: BKBuyerModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before setContentView and setupViews, because every
        // listener below reads its views through it.
        binding = DialogVasAddBuyerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Taps outside the dialog do not close it, so typed entries are not lost by a stray touch.
        setCanceledOnTouchOutside(false)
        setupViews()
    }

    private fun setupViews() {
        // Registering the phone field lets the picker combine the chosen country with the typed
        // digits into formattedFullNumber, which createNewBuyer reads.
        binding.ccpCountryCode.registerCarrierNumberEditText(binding.etPhone)
        property.countryModel?.let {
            // resetToDefaultCountry follows so the picker actually selects the new default instead
            // of only storing it.
            binding.ccpCountryCode.setDefaultCountryUsingNameCode(it.iso31662)
            binding.ccpCountryCode.resetToDefaultCountry()
        }

        binding.btnSave.setOnClickListener {
            // Each mandatory field is trimmed before the check, so whitespace-only names or emails
            // count as empty. The phone is optional and is not checked here.
            if (binding.etFirstName.text?.toString()
                    ?.trim().isNullOrEmpty() || binding.etLastName.text?.toString()
                    ?.trim().isNullOrEmpty() || binding.etEmail.text?.toString()?.trim()
                    .isNullOrEmpty()
            ) {
                Util.showAlertMessage(
                    this.context,
                    context.getString(R.string.error),
                    context.getString(R.string.please_enter_all_mandatory_fields)
                )
            } else if (!ExtensionMethods.isValidEmail(binding.etEmail.text.toString()))
                // This branch is reached only when all three mandatory fields are filled.
                Util.showAlertMessage(
                    this.context, context.getString(R.string.error),
                    context.getString(R.string.please_enter_valid_email_address)
                )
            else {
                createNewBuyer()
            }
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun createNewBuyer() {
        // Names and email come from the form, and the phone is added only if present. The
        // remaining keys are fixed and are the same for every buyer created here.
        val parameters = HashMap<String, String>()
        parameters["individual_first_name"] = binding.etFirstName.text.toString().trim()
        parameters["individual_last_name"] = binding.etLastName.text.toString().trim()
        parameters["email_contact_value"] =
            binding.etEmail.text?.toString()?.trim()?.uppercase(Locale.ROOT).orEmpty()
        parameters["individual_national_id"] = "xxxx"
        // Lowercasing the literal with Locale.ROOT gives "singaporean" on any device.
        parameters["individual_identity_type"] = "Singaporean".lowercase(Locale.ROOT)
        parameters["individual_nationality"] = "702"
        parameters["type"] = "10"
        // The phone key is added only when the field has non-blank text. Otherwise it is left out
        // of the request entirely.
        if (!binding.etPhone.text?.toString()?.trim().isNullOrEmpty())
            parameters["phone1_contact_value"] = binding.ccpCountryCode.formattedFullNumber
        parameters["include"] = "individual,company,email_contact,phone1_contact"
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.addBuyer(parameters, object : ICallback<BKBuyerData> {
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<BKBuyerData>>?
            ) {
                // Progress is hidden first, so it is cleared on both the error path and the result
                // path.
                ProgressDialogUtil.hide()
                // An error carrying an exception takes priority: its text is shown, the response
                // is ignored and the dialog stays open.
                if (error?.mException != null) {
                    Util.showAlertMessage(
                        context, context.getString(R.string.error), error.toString()
                    )
                    return
                }
                // Success needs only a non-null data object. The caller receives its buyer field,
                // which may itself be null, and then the dialog closes.
                if (response?.body()?.data != null) {
                    iApiCallback.onSuccess(response.body()?.data?.buyer)
                    dismiss()
                } else {
                    Util.showAlertMessage(
                        context, context.getString(R.string.error),
                        context.getString(R.string.some_error_msg)
                    )
                }
            }
        })
    }

    companion object {
        /**
         * Follows the ContextWrapper chain through baseContext until it finds an Activity. It
         * returns null if cont is null or the chain ends in a context that is neither.
         */
        private fun scanForActivity(cont: Context?): Activity? {
            if (cont == null) return null
            else if (cont is Activity) return cont
            else if (cont is ContextWrapper) return scanForActivity(cont.baseContext)

            return null
        }
    }
}
