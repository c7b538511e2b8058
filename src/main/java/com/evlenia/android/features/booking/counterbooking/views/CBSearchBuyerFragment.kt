/*
 * Lets the user look up an existing buyer by mobile number, passport number, email or company
 * number, then start a counter booking either with the found buyer or with a new entry.
 * onCreateView inflates the layout, finds the views, creates the presenter, attaches this fragment
 * as its view and wires the listeners. The search buttons go through searchService to the
 * presenter, and results come back through setData or setErrorData. Both of those lead to
 * showData, which shows a found or not-found dialog. Proceeding from either dialog calls
 * proceedToNextStep, which hands bkBuyerModel to CounterBookingManager, so bkBuyerModel is the
 * state those two methods share.
 */
package com.evlenia.android.features.booking.counterbooking.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity

import com.hbb20.CountryCodePicker
import com.evlenia.android.R
import com.evlenia.android.databinding.FragmentCbSearchBuyerBinding
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.booking.counterbooking.presenters.CBSearchBuyerPresenter
import com.evlenia.android.features.booking.searchbuyer.interfaces.IBookingSearchBuyerView
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.booking.searchbuyer.views.SearchResultBuyerExistingEOIView
import com.evlenia.android.features.booking.searchbuyer.views.SearchResultBuyerView
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseDialogFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods.isValidEmail
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

class CBSearchBuyerFragment : BaseDialogFragment(), IBookingSearchBuyerView {

    /**
     * Assigned only in onCreateView; the radio-group listener reads it, so listeners must be wired
     * after inflation.
     */
    private lateinit var binding: FragmentCbSearchBuyerBinding

    private var mPresenter: CBSearchBuyerPresenter? = null
    private var mToolbar: TitleBar? = null
    private var btnProceed: Button? = null

    private var etMobileSearch: EditText? = null
    private var etEmailSearch: EditText? = null
    private var ccpMobileNoNoSearch: CountryCodePicker? = null

    private var btnMobileNo: Button? = null
    private var btnEmail: Button? = null
    private var btnCancel: Button? = null

    private var bkBuyerData: BKBuyerData? = null

    private var radioGroupSearchTypes: RadioGroup? = null
    private var mobileRadioButton: RadioButton? = null
    private var passportRadioButton: RadioButton? = null
    private var emailRadioButton: RadioButton? = null
    private var companyRadioButton: RadioButton? = null

    /**
     * Buyer handed to the counter booking; null means the booking proceeds with a new entry.
     */
    private var bkBuyerModel: BKBuyerModel? = null

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showMiddleLogo(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentCbSearchBuyerBinding.inflate(inflater, container, false)

        mFragmentView = binding.root
        ccpMobileNoNoSearch = mFragmentView?.findViewById<CountryCodePicker>(R.id.ccpMobileNoNoSearch) as CountryCodePicker
        mobileRadioButton = mFragmentView?.findViewById(R.id.mobileRadioButton)
        passportRadioButton = mFragmentView?.findViewById(R.id.passportRadioButton)
        emailRadioButton = mFragmentView?.findViewById(R.id.emailRadioButton)
        companyRadioButton = mFragmentView?.findViewById(R.id.companyRadioButton)

        btnProceed = mFragmentView?.findViewById(R.id.btnProceed)
        btnMobileNo = mFragmentView?.findViewById(R.id.btnMobileNo)
        btnEmail = mFragmentView?.findViewById(R.id.btnEmail)
        btnCancel = mFragmentView?.findViewById(R.id.btnCancel)

        etEmailSearch = mFragmentView?.findViewById(R.id.etEmailSearch)
        etMobileSearch = mFragmentView?.findViewById(R.id.etMobileSearch)
        radioGroupSearchTypes = mFragmentView?.findViewById(R.id.radioGroupSearchTypes)

        // The !! throws if RetrofitManager has no instance yet, so the fragment cannot be created
        // before that manager is set up.
        mPresenter = CBSearchBuyerPresenter(RetrofitManager.getInstance()!!)
        mPresenter?.attachView(this)
        // Binds the mobile field to the picker, so the picker's formattedFullNumber used by the
        // mobile search reflects the typed digits together with the selected country code.
        ccpMobileNoNoSearch?.registerCarrierNumberEditText(etMobileSearch)

        // Runs after every findViewById above, so the nullable view references the listeners use
        // are already set.
        initButtonListeners()

        return mFragmentView
    }

    private fun initButtonListeners() {
        // Mobile shows the phone row; passport, company and any other id share the text row and
        // differ only in its title, and the fallback branch labels it as email.
        radioGroupSearchTypes?.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == mobileRadioButton?.id) {
                binding.llEmailSearch.visibility = View.GONE
                binding.llMobileSearch.visibility = View.VISIBLE
            } else if (checkedId == passportRadioButton?.id) {
                binding.llEmailSearch.visibility = View.VISIBLE
                binding.llMobileSearch.visibility = View.GONE
                binding.searchTitleTextView.text = resources.getString(R.string.passport_no)
            } else if (checkedId == companyRadioButton?.id) {
                binding.llEmailSearch.visibility = View.VISIBLE
                binding.llMobileSearch.visibility = View.GONE
                binding.searchTitleTextView.text = resources.getString(R.string.company_uen_no)
            } else {
                binding.llEmailSearch.visibility = View.VISIBLE
                binding.llMobileSearch.visibility = View.GONE
                binding.searchTitleTextView.text = resources.getString(R.string.email)
            }
        }

        // When shown as a dialog the fragment dismisses itself; when dialog is null it is hosted
        // as plain content, so the host activity is finished instead.
        btnCancel?.setOnClickListener {
            if (dialog != null) {
                dismiss()
            } else {
                activity?.finish()
            }
        }

        btnEmail?.setOnClickListener {
            // Only email mode checks the format; passport and company values are sent on and are
            // checked only for being non-empty in searchService.
            if (emailRadioButton!=null && emailRadioButton?.isChecked == true && !etEmailSearch?.text.toString().isValidEmail()) {
                val context = requireContext()
                Util.showAlertMessage(
                    context, getString(R.string.error),
                    getString(R.string.please_enter_valid_email_address))
            } else {
                // The initial key is always overwritten below; for example, with passport checked
                // and "E123" typed, the query becomes individual_passport_no=E123, and with
                // neither passport nor email checked it falls to company_reg_no.
                var queryValue: String = etEmailSearch?.text.toString()
                var queryKey = "email_contact_value"

                if (passportRadioButton?.isChecked == true) {
                    queryKey = "individual_passport_no"
                } else if (emailRadioButton?.isChecked == true) {
                    queryKey = "email_contact_value"
                } else {
                    queryKey = "company_reg_no"
                }

                searchService(queryValue, queryKey)
            }

        }

        btnMobileNo?.setOnClickListener {
            // A null picker yields an empty string, which makes searchService show the empty-text
            // prompt instead of searching.
            searchService(ccpMobileNoNoSearch?.formattedFullNumber ?: "", "phone1_contact_value")
        }

        btnProceed?.setOnClickListener {
            proceedToNextStep()
        }
    }

    private fun searchService(queryValue: String, queryKey: String) {
        // Empty values never reach the presenter; the search is scoped to the temporary launch
        // model's id, or 0 when none is set.
        if (queryValue.isNotEmpty()) {
            mPresenter?.getSearchResults(
                queryKey,
                queryValue,
                ApplicationState.getInstance().propertyLaunchModelTempData?.id ?: 0
            )
        } else {
            val context = requireContext()
            Util.showAlertMessage(
                context,
                "",
                resources.getString(R.string.please_enter_text_to_search)
            )
        }
    }

    /**
     * A result without a buyer, including null data, is treated the same as no match.
     */
    override fun setData(bkBuyerData: BKBuyerData?) {
        this.bkBuyerData = bkBuyerData
        if (bkBuyerData?.buyer != null) {
            showData(true, bkBuyerData)
        } else {
            showData(false)
        }
    }

    override fun setData(bKBuyersListModel: BKBuyersListModel?) {

        // Null or empty lists stop here with a generic error, so the !! below only runs on a list
        // with at least one buyer; only the first buyer updates the current booking's profile.
        if (bKBuyersListModel?.buyers.isNullOrEmpty()) {
            showErrorPopUp(resources.getString(R.string.an_error_occurred_please_retry))
            return
        }
        val model = bKBuyersListModel?.buyers!![0]
        BookingManager.shared()?.current()?.updateBuyerProfile(model)
    }

    /**
     * A failed search shows the not-found dialog, so the user can still proceed with a new entry
     * or search again.
     */
    override fun setErrorData() {
        showData(false)
    }

    override fun showOrHideProgressBar(show: Boolean) {
        if (show) {
            // Passes the possibly null context of a detached fragment straight to the progress
            // utility.
            ProgressDialogUtil.show(context)
        } else {
            ProgressDialogUtil.hide()
        }
    }

    override fun showErrorPopUp(error: String) {
        DialogUtils.showDialog(requireContext(), "", error)
    }

    private fun showData(isBuyerFound: Boolean, bkBuyerData: BKBuyerData? = null) {
        // The title and message are used only in the found branch; the not-found branch uses fixed
        // strings.
        val title = if (isBuyerFound) R.string.search_buyer_found_title else R.string.search_buyer_not_found_title
        val message =
            if (isBuyerFound) R.string.cb_buyer_found_proceed else R.string.cb_buyer_not_found_proceed
        // Individual buyers are named by legal name and all other types by company name; the name
        // is null when not found.
        val buyerName: String? = if (isBuyerFound) {
            val buyer = bkBuyerData?.buyer
            if(buyer?.type == BKBuyerModel.BuyerType.INDIVIDUAL){
                buyer?.bkBuyerIndividualModel?.legalName
            } else {
                buyer?.bkBuyerCompanyModel?.name
            }
        } else null

        if (!isBuyerFound || bkBuyerData?.buyer == null) {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                requireContext(),
                getString(R.string.search_buyer_not_found_title),
                getString(R.string.cb_buyer_not_found_proceed),
                { dialog, which ->
                    bkBuyerModel = null
                    proceedToNextStep()
                },
                { dialog, which ->
                    dialog.dismiss()
                },
                R.string.proceed_with_new_entry,
                R.string.search_again
            )
        } else {
            // The buyer is stored only on this path; proceeding from the not-found dialog clears
            // any buyer stored earlier.
            this.bkBuyerData = bkBuyerData
            this.bkBuyerModel = bkBuyerData.buyer
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                requireContext(),
                getString(title),
                getString(message, buyerName),
                { dialog, which ->
                    proceedToNextStep()
                },
                { dialog, which ->
                    dialog.dismiss()
                },
                R.string.proceed_with_this_buyer,
                R.string.search_again
            )
        }
    }

    /**
     * Sends the buyer chosen in showData, or null, with the temporary property and launch data
     * from ApplicationState; the cast throws if mainActivity is not an AppCompatActivity.
     */
    private fun proceedToNextStep() {
        CounterBookingManager.shared()?.initiateCounterBooking(
            bkBuyerModel,
            ApplicationState.getInstance().propertyTempData,
            ApplicationState.getInstance().propertyLaunchModelTempData,
            mainActivity as AppCompatActivity
        )
    }

    /**
     * Opens BookingAuthDialog for the chosen channel with the buyer id and the matching contact
     * value; each !! throws if the buyer or that contact is missing, and onClickProceed does
     * nothing.
     */
    private val searchResultBuyerViewCallback = object : SearchResultBuyerView.SearchResultBuyerViewCallback {
        override fun onClickProceed(bkBuyerData: BKBuyerData?) {
        }

        override fun onClickAccessByEmail(bkBuyerData: BKBuyerData?) {
            // The literal "email" or "phone" names the channel the auth dialog verifies; both
            // paths report to authCallback.
            BookingAuthDialog(
                requireContext(),
                bkBuyerData!!.buyer!!.id,
                bkBuyerData.buyer!!.emailContact!!.value,
                "email",
                authCallback
            ).show()
        }

        override fun onClickAccessBySms(bkBuyerData: BKBuyerData?) {
            BookingAuthDialog(
                requireContext(),
                bkBuyerData!!.buyer!!.id,
                bkBuyerData.buyer!!.phone1ContactInfo!!.value,
                "phone",
                authCallback
            ).show()
        }
    }

    /**
     * Mirrors the callback above for results that already carry an EOI; selecting an EOI does
     * nothing here.
     */
    private val searchResultEoiCallBack = object : SearchResultBuyerExistingEOIView.SearchResultBuyerExistingEOIViewCallback {

        override fun onClickSelect(buyerData: BKBuyerModel?, eoiModel: EOIModel) {
        }

        override fun onClickAccessByEmail(bkBuyerData: BKBuyerData?) {
            BookingAuthDialog(
                requireContext(),
                bkBuyerData!!.buyer!!.id,
                bkBuyerData.buyer!!.emailContact!!.value,
                "email",
                authCallback
            ).show()
        }

        override fun onClickAccessBySms(bkBuyerData: BKBuyerData?) {
            BookingAuthDialog(
                requireContext(),
                bkBuyerData!!.buyer!!.id,
                bkBuyerData.buyer!!.phone1ContactInfo!!.value,
                "phone",
                authCallback
            ).show()
        }
    }

    /**
     * A successful session enables the proceed button, a resend request is ignored, and a failure
     * shows the error text, which Kotlin renders as "null" when the error is null.
     */
    private val authCallback: BookingAuthCallback = object : BookingAuthCallback {
        override fun authSuccess(response: OpenSaleSessionResponse?) {
            btnProceed?.isEnabled = true
        }

        override fun authResend(accessAuthMethod: String, bookingAuthDialog: BookingAuthDialog) {

        }

        override fun authFailed(error: Error?) {
            val context = requireContext()
            Util.showAlertMessage(
                context,
                getString(R.string.error),
                error.toString()
            )
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1005 returning RESULT_OK passes the result up to the host activity and
        // closes it; every other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1005) {

            activity?.setResult(resultCode)
            activity?.finish()

        }
    }
}
