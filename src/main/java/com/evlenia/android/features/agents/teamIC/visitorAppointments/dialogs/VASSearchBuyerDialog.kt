/*
 * Full-screen dialog that looks up one buyer by email, shows the match, and hands the chosen buyer
 * back through the caller's IApiCallback. onCreate inflates the binding and calls setupViews,
 * which sets up the toolbar, the search watcher and the button listeners. The search button is
 * enabled only while the text passes isValidEmail, and a click sends the text to searchService.
 * searchService shows a progress dialog, queries RetrofitManager and passes any returned buyer to
 * setData, which stores it in buyerModel and shows the result row. Select returns buyerModel and
 * dismisses, while Add New Buyer opens VASAddBuyerDialog with the same callback.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.DialogVasSearchBuyerBinding
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ExtensionMethods.isValidEmail
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Response

class VASSearchBuyerDialog(
    private val mContext: Context,
    private val property: Property,
    val iApiCallback: IApiCallback
) : Dialog(mContext, R.style.full_screen_dialog) {

    /**
     * Assigned in onCreate, so every view access must come after the dialog has been created.
     */
    private lateinit var binding: DialogVasSearchBuyerBinding

    /**
     * Set by setData only when a search returns a buyer; the Select button does nothing while this
     * is null.
     */
    private var buyerModel: BKBuyerModel? = null

    companion object {
        // Walks the ContextWrapper chain to find the hosting Activity
        private fun scanForActivity(cont: Context?): Activity? {
            if (cont == null) {
                return null
            } else if (cont is Activity) {
                return cont
            } else if (cont is ContextWrapper) {
                return scanForActivity(cont.baseContext)
            }
            return null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVasSearchBuyerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Outside touches cannot close the dialog, so the toolbar back button is the way out
        // without choosing a buyer.
        setCanceledOnTouchOutside(false)
        setupViews()
    }

    private fun setupViews() {
        binding.toolbar.showBackButton { dismiss() }
        binding.toolbar.showMiddleLogo(R.drawable.company_logo)

        binding.etSearch.hint = context.getString(R.string.search) + " " +
                context.getString(R.string.search_buyer_auth_by_email)
        // The result row stays hidden until a search returns a buyer.
        binding.llBuyer.visibility = View.GONE

        setupSearch()
        initListeners()
    }

    private fun setupSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text: String? = s?.toString()
                // Null text counts as invalid, so the button stays disabled until the field holds
                // text that passes isValidEmail.
                binding.btnSearch.isEnabled = text?.isValidEmail() ?: false
            }
        })
    }

    private fun initListeners() {
        binding.btnSearch.setOnClickListener {
            // Null text becomes an empty string, which searchService answers with an alert instead
            // of a request.
            val text = binding.etSearch.text?.toString() ?: ""
            searchService(text)
        }

        binding.btnSelect.setOnClickListener {
            buyerModel?.let { buyer ->
                iApiCallback.onSuccess(buyer)
                dismiss()
            }
        }

        binding.btnAddNewBuyer.setOnClickListener {
            // The add dialog gets the same callback, so the caller receives a buyer from either
            // path; this dialog closes right after opening it.
            VASAddBuyerDialog(context, property, iApiCallback).show()
            dismiss()
        }
    }


    private fun searchService(searchVal: String) {
        // An empty value sends no request and only shows the prompt alert below.
        if (searchVal.isNotEmpty()) {

            ProgressDialogUtil.show(context)

            // The query matches the email_contact_value field against the typed text.
            RetrofitManager.getInstance()?.getBuyerSearchResults(
                "email_contact_value",
                searchVal, -1, object : ICallback<BKBuyerData?> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKBuyerData?>?>?
                    ) {
                        // The progress dialog is hidden before either branch runs, so it closes
                        // whether the call failed or succeeded.
                        ProgressDialogUtil.hide()
                        // Only an error that carries an exception is shown as a failure; any other
                        // outcome goes on to body handling.
                        if (null != error?.mException) {
                            Util.showAlertMessage(
                                context,
                                context.getString(R.string.error),
                                error.toString()
                            )
                        } else {
                            // A missing body or one with success false changes nothing on screen.
                            response?.body().let { body: BasicResponseModel<BKBuyerData?>? ->
                                if (body != null && body.success) {
                                    setData(response?.body()?.data?.buyer)
                                }
                            }
                        }
                    }
                })

        } else {
            Util.showAlertMessage(
                context,
                "",
                context.getString(R.string.please_enter_text_to_search)
            )
        }
    }

    private fun setData(buyer: BKBuyerModel?) {
        // A null buyer hides the row but leaves any earlier buyerModel as it is.
        if (buyer == null) {
            binding.llBuyer.visibility = View.GONE
        } else {
            buyerModel = buyer
            binding.llBuyer.visibility = View.VISIBLE

            // A search shows at most one buyer, so the serial number is fixed.
            binding.tvSrNo.text = "1"
            binding.tvName.text = buyer.toString()
            binding.tvEmail.text = buyer.emailContact?.value
            // The second phone is shown only when the first phone contact or its value is null.
            binding.tvPhone.text = buyer.phone1ContactInfo?.value ?: buyer.phone2ContactInfo?.value
            binding.tvType.text = buyer.buyerType
        }
    }

}
