/*
 * Shows a developer's review screen for one sale held in the shared DeveloperSalesManager, and
 * lets the reviewer edit a few sale fields, manage commissions, and accept, reject or return the
 * sale. onViewCreated fills every view from the manager's saleModel, unit and property, then hides
 * or disables controls according to permission codes checked against the property id. Each
 * editable field follows one pattern: an edit link opens a button row, cancel reloads the field
 * from saleModel, and save calls the API and closes the row on success. Purchase mode, sales type
 * and commission changes must first pass BookingAuthDialog. Accepting posts question answers,
 * approves the sale, may open an OTP dialog, and then ends the activity with result code 1005.
 */
package com.evlenia.android.features.dms.developerApplications.views

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.FragmentDevSaleRemarksReviewBinding
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.agents.eoi.models.PropertyQuestion
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.booking.base.models.SalePaymentModel
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.models.config.PurchaseModeModel
import com.evlenia.android.features.common.models.config.ReferralTypeModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.features.dms.developerApplications.adapters.DevSaleReviewPastRemarksAdapter
import com.evlenia.android.features.dms.developerApplications.adapters.DevSaleReviewSaleCommissionsAdapter
import com.evlenia.android.features.dms.developerApplications.adapters.DevSaleReviewSaleDiscountsAdapter
import com.evlenia.android.features.dms.developerApplications.models.GenerateOTPResponseModel
import com.evlenia.android.features.dms.developerApplications.models.SaleCommissionModel
import com.evlenia.android.features.dms.developerApplications.models.SaleCommissionsResponseDataModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.PropertyCommissionsResponseDataModel
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods.convertToArrayList
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

import retrofit2.Response

/**
 * Implements the commissions adapter's listener, so edit and delete taps on list rows come back
 * here and go through selectedSaleCommission and the auth flow. View.OnClickListener serves the
 * title bar's back button.
 */
class DevSaleRemarksReviewFragment : BaseFragment(), View.OnClickListener,
    DevSaleReviewSaleCommissionsAdapter.ICommissionsClickListeners {
    /**
     * Assigned in onCreateView. Every later method and every API callback reaches the views
     * through it, so none of them may run before the view is created.
     */
    lateinit var binding: FragmentDevSaleRemarksReviewBinding
    /**
     * The shared manager instance. The fragment reads the sale, unit, property, commission lists
     * and document flags from it and sends most updates through it, so this state is shared with
     * any other code that calls shared().
     */
    val developerSalesManager = DeveloperSalesManager.shared()

    /**
     * The commission picked for edit or delete; null means add. It is set just before
     * authenticateCurrentUser and read by addSaleCommission or deleteSaleCommission only after
     * auth succeeds, so it must not change in between.
     */
    var selectedSaleCommission: SaleCommissionModel? = null
    /**
     * The property question that carries marker 100. setSpecialConditionsData sets it, and its id
     * is used when special conditions are saved. It stays null when the property has no such
     * question, and in that case the section is also hidden.
     */
    private var specialConditionsQuestion: PropertyQuestion? = null

    companion object {
        /**
         * Takes no arguments. All data comes from the shared manager, not from a Bundle.
         */
        fun newInstance(): DevSaleRemarksReviewFragment {
            return DevSaleRemarksReviewFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with attachToRoot false because the fragment manager adds the view itself. The
        // root is also stored in mFragmentView, a BaseFragment field.
        binding = FragmentDevSaleRemarksReviewBinding.inflate(inflater, container, false)
        mFragmentView = binding.root
        return mFragmentView
    }

    /**
     * Order matters. setupViews fills the fields, the three spinner setters install adapters and
     * selections, and setupListeners wires the buttons. checkPermissions then decides which
     * buttons show and which fields can be edited. loadQuestionsData fills the question view that
     * accept later validates and posts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setPurchaseMode()
        setSalesType()
        setReferralType()
        setupListeners()

        // Commission data loads only with PROPERTY_COMMISSION_GET. The sale commission fetch is
        // chained inside this call, so without this permission the commissions list is never
        // built.
        if (Util.hasPermission("PROPERTY_COMMISSION_GET", developerSalesManager?.property?.id)) {
            fetchPropertyCommissionsData()
        }
        checkPermissions()
        loadQuestionsData()
    }

    private fun loadQuestionsData() {
        // Keeps only active questions whose entityType is 40. The same 40 is passed to setViews
        // below and sent as "40" when the answers are posted on accept.
        val otherQuestions = developerSalesManager?.property?.propertyQuestions?.filter {
            it.isActive == 1 && it.entityType == 40
        }

        // A missing property, a missing question list or no matching question hides the section
        // and returns. The hidden state also makes postQuestionsDataAndUpdateStatus skip posting
        // answers.
        if (otherQuestions.isNullOrEmpty()) {
            binding.otherDetailsContainerView.visibility = View.GONE
            return
        }

        binding.otherDetailsContainerView.visibility = View.VISIBLE

        // Keys are question ids as strings and values are answer texts. Example: an answer with
        // code "A" that matches question id 7 produces the entry "7" mapped to its text. If
        // several answers share one code, the last one wins, because a put overwrites the earlier
        // value.
        val answersMap = HashMap<String, String>()

        developerSalesManager?.saleModel?.questionAnswers?.forEach { answerModel ->
            val question =
                otherQuestions.firstOrNull { it.code != null && it.code == answerModel.code }
            // Answers with developerUserId 0 or with empty text are skipped, so their questions
            // show without a prefilled answer. The question must also have a non-null code equal
            // to the answer's code.
            if (question != null && answerModel.developerUserId != 0 && !answerModel.answerText.isNullOrEmpty()) {
                answersMap[question.id.toString()] = answerModel.answerText!!
            }
        }

        // The view's contents are read again during accept, by validateFields in the click handler
        // and by getQuestionAnswerJson when posting.
        binding.otherDetailsView.setViews(
            developerSalesManager?.property,
            null,
            40,
            null,
            20,
            answersMap
        )

    }

    /**
     * Each block shows or hides, or enables or disables, one control based on one permission code
     * for the current property id. GONE removes the control from the layout, not just from sight.
     */
    private fun checkPermissions() {
        if (Util.hasPermission(
                "DMS_REVIEW_RETURN",
                developerSalesManager?.property?.id
            )
        ) binding.btnReturn.visibility = View.VISIBLE else binding.btnReturn.visibility = View.GONE

        if (Util.hasPermission(
                "DMS_REVIEW_REJECT_AP",
                developerSalesManager?.property?.id
            )
        ) binding.btnReject.visibility = View.VISIBLE else binding.btnReject.visibility = View.GONE

        if (Util.hasPermission(
                "DMS_REVIEW_ACCEPT_AP",
                developerSalesManager?.property?.id
            )
        ) binding.btnAccept.visibility = View.VISIBLE else binding.btnAccept.visibility = View.GONE

        if (Util.hasPermission(
                "DMS_RW_EDIT_PURC_MD",
                developerSalesManager?.property?.id
            )
        ) binding.tvEditPurchaseMode.visibility = View.VISIBLE else binding.tvEditPurchaseMode.visibility = View.GONE

        if (Util.hasPermission(
                "DMS_RW_EDIT_REFF_DET",
                developerSalesManager?.property?.id
            )
        ) binding.tvEditSalesReferralDetail.visibility = View.VISIBLE else binding.tvEditSalesReferralDetail.visibility = View.GONE

        if (Util.hasPermission(
                "DMS_RW_EDIT_SELL_PR",
                developerSalesManager?.property?.id
            )
        ) binding.tvEditUnitSellingPrice.visibility = View.VISIBLE else binding.tvEditUnitSellingPrice.visibility = View.GONE

        if (Util.hasPermission(
                "DMS_PYMTS_ADD_COMM",
                developerSalesManager?.property?.id
            )
        ) binding.llAddCommissionsAndIncentives.visibility = View.VISIBLE else binding.llAddCommissionsAndIncentives.visibility = View.GONE

        // The commissions list needs both permissions through hasAllPermissions, while the add row
        // needs only DMS_PYMTS_ADD_COMM. So the add row can show while the list itself is hidden.
        if (Util.hasAllPermissions(
                listOf("PROPERTY_COMMISSION_GET", "DMS_PYMTS_VW_COMM"),
                developerSalesManager?.property?.id
            )
        ) binding.llCommissionsAndIncentives.visibility = View.VISIBLE else binding.llCommissionsAndIncentives.visibility = View.GONE

        // One permission enables three fields together: SPA issue date, instruction to lawyer and
        // remarks. These texts are sent by acceptSale, and remarks is also sent on reject.
        if (Util.hasPermission(
                "DMS_PYMTS_INST_LAW",
                developerSalesManager?.property?.id
            )
        ) {
            binding.tvRequestedSPAIssueDate.isEnabled = true
            binding.etInstructionToLawyer.isEnabled = true
            binding.etRemarks.isEnabled = true
        } else {
            binding.tvRequestedSPAIssueDate.isEnabled = false
            binding.etInstructionToLawyer.isEnabled = false
            binding.etRemarks.isEnabled = false
        }

        // PP form remarks can be edited only with DMS_REVIEW_SALE. Its current text is still sent
        // by acceptSale either way.
        binding.etPPFormRemarks.isEnabled = Util.hasPermission(
            "DMS_REVIEW_SALE",
            developerSalesManager?.property?.id
        )
    }

    /**
     * The progress dialog shown here stays open through the chained sale commission fetch. This
     * method closes it only on error, or when DMS_PYMTS_VW_COMM is missing and no second call
     * follows. Otherwise fetchSaleCommissionsData hides it.
     */
    private fun fetchPropertyCommissionsData() {
        ProgressDialogUtil.show(context)
        developerSalesManager?.getDeveloperPropertyCommissions(
            developerSalesManager?.property?.id,
            object : ICallback<PropertyCommissionsResponseDataModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<PropertyCommissionsResponseDataModel>>?,
                ) {
                    // Only a non-null mException counts as a failure here. Any other outcome, a
                    // non-success response included, moves on to the next step.
                    if (error?.mException != null) {
                        ProgressDialogUtil.hide()
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            error.toString()
                        )
                        return
                    }

                    if (Util.hasPermission(
                            "DMS_PYMTS_VW_COMM",
                            developerSalesManager?.property?.id
                        )
                    ) {
                        fetchSaleCommissionsData()
                    } else {
                        ProgressDialogUtil.hide()
                    }
                }
            }
        )
    }

    /**
     * Called after the property commission fetch and again after a commission is added, edited or
     * deleted, to rebuild the list. It hides the progress dialog first in every outcome.
     */
    internal fun fetchSaleCommissionsData() {
        developerSalesManager?.getDeveloperSaleCommissions(
            developerSalesManager?.saleModel?.id,
            object : ICallback<SaleCommissionsResponseDataModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<SaleCommissionsResponseDataModel>>?,
                ) {
                    ProgressDialogUtil.hide()
                    if (error?.mException != null) {
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            error.toString()
                        )
                        return
                    }
                    // The response is not read here. The list is rebuilt from the manager's
                    // saleCommissions.
                    setUpCommissionsAndIncentivesData()
                }
            }
        )
    }

    /**
     * A new layout manager and a new adapter are created each time, so the list shows the
     * manager's saleCommissions as they are now. A null list gives an empty adapter. The fragment
     * is passed as the row click listener.
     */
    private fun setUpCommissionsAndIncentivesData() {
        binding.rvCommissionsAndIncentives.layoutManager = LinearLayoutManager(context)
        binding.rvCommissionsAndIncentives.adapter = DevSaleReviewSaleCommissionsAdapter(
            developerSalesManager?.saleCommissions ?: arrayListOf(),
            developerSalesManager,
            this
        )
    }

    private fun setupViews() {
        binding.tvUnitSellingNo.text = developerSalesManager?.unit?.unitNoToDisplay().toString()
        // Uses the unit's price, or 0.0 when the unit or price is missing, formatted with the
        // property.
        binding.tvListPrice.text = Util.formatPrice(
            developerSalesManager?.unit?.price ?: 0.0,
            true,
            developerSalesManager?.property
        )

        setUnitSellingPrice()
        setExOTPNo()
        setSpecialConditionsData()

        // The picker writes dd/MM/yyyy in an English locale. That matches the reordered spa_date
        // below, so the text sent to acceptSale has one shape whichever way it was set.
        Util.setDatePickerOnTouch(binding.tvRequestedSPAIssueDate, requireContext(), { date ->
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            binding.tvRequestedSPAIssueDate.text = sdf.format(date.time)
        })

        // spa_date is split on "-". With at least three parts the first three are reversed, so
        // "a-b-c" shows as "c/b/a". With fewer parts the raw value shows. A null or empty value
        // leaves the field untouched.
        if (!developerSalesManager?.saleModel?.spa_date.isNullOrEmpty()) {
            val dateArr = developerSalesManager?.saleModel?.spa_date?.split("-")
            if (dateArr != null && dateArr.size >= 3) {
                binding.tvRequestedSPAIssueDate.text = "${dateArr[2]}/${dateArr[1]}/${dateArr[0]}"
            } else {
                binding.tvRequestedSPAIssueDate.text = developerSalesManager?.saleModel?.spa_date
            }
        }
        binding.etInstructionToLawyer.setText(developerSalesManager?.saleModel?.remarks_for_lawyer)

        binding.etRemarks.setText(developerSalesManager?.saleModel?.remarks)
        binding.etPPFormRemarks.setText(developerSalesManager?.saleModel?.pp_form_remarks)
        // The past remarks section is hidden only when history is null. An empty list still shows
        // the section, with no rows.
        if (developerSalesManager?.saleModel?.history == null) {
            binding.llPastRemarks.visibility = View.GONE
        } else {
            binding.rvPastRemarks.layoutManager = LinearLayoutManager(context)
            binding.rvPastRemarks.adapter =
                DevSaleReviewPastRemarksAdapter(developerSalesManager?.saleModel?.history ?: arrayListOf())
        }

        // The list and selling price block shows only when saleDiscounts has entries. Its adapter
        // gets the sale's discounts, the property's discounts as an ArrayList, and the property.
        if (developerSalesManager?.saleModel?.saleDiscounts.isNullOrEmpty()) binding.llListAndSellingPrice.visibility = View.GONE
        else {
            binding.llListAndSellingPrice.visibility = View.VISIBLE
            binding.rvSaleDiscounts.layoutManager = LinearLayoutManager(context)
            binding.rvSaleDiscounts.adapter = DevSaleReviewSaleDiscountsAdapter(
                developerSalesManager?.saleModel?.saleDiscounts ?: arrayListOf(),
                developerSalesManager?.property?.propertyDiscounts.convertToArrayList(),
                developerSalesManager?.property
            )
        }
    }

    /**
     * The spinner starts disabled. The mode is looked up by purchase_mode, using -1 when absent.
     * If nothing matches, the adapter is cleared and the spinner is empty until the edit link
     * installs the full list. If a match is found, the item whose text equals the mode's name,
     * ignoring case, is selected. When no item text matches, the spinner stays at its default
     * position 0.
     */
    private fun setPurchaseMode() {
        binding.spPurchaseMode.isEnabled = false
        val purchaseMode = ApplicationState.getInstance().configModel?.getPurchaseMode(
            developerSalesManager?.saleModel?.purchase_mode ?: -1
        )
        // The adapter must be set before the loop, because count and getItemAtPosition both read
        // from it.
        setPurchaseModeAdapter(purchaseMode == null)
        if (purchaseMode != null) {
            for (i in 0 until binding.spPurchaseMode.count) {
                if (binding.spPurchaseMode.getItemAtPosition(i).toString()
                        .equals(purchaseMode.name, true)
                ) {
                    binding.spPurchaseMode.setSelection(i)
                    break
                }
            }
        }
    }

    /**
     * Works like setPurchaseMode, but uses saleType and the config's sales types.
     */
    private fun setSalesType() {
        binding.spSalesType.isEnabled = false
        val salesType = ApplicationState.getInstance().configModel?.getSalesType(
            developerSalesManager?.saleModel?.saleType ?: -1
        )
        setSaleTypeAdapter(salesType == null)
        if (salesType != null) {
            for (i in 0 until binding.spSalesType.count) {
                if (binding.spSalesType.getItemAtPosition(i).toString()
                        .equals(salesType.name, true)
                ) {
                    binding.spSalesType.setSelection(i)
                    break
                }
            }
        }
    }

    /**
     * true clears the adapter. false builds a list from the config's purchaseModes, empty when
     * that list is null, using the platform dropdown item layout.
     */
    private fun setPurchaseModeAdapter(isNull: Boolean) {
        if (isNull) {
            binding.spPurchaseMode.adapter = null
            return
        }
        binding.spPurchaseMode.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            ApplicationState.getInstance().configModel!!.purchaseModes ?: arrayListOf()
        )
    }

    /**
     * Same as setPurchaseModeAdapter, for the config's salesTypes.
     */
    private fun setSaleTypeAdapter(isNull: Boolean) {
        if (isNull) {
            binding.spSalesType.adapter = null
            return
        }
        binding.spSalesType.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            ApplicationState.getInstance().configModel!!.salesTypes ?: arrayListOf()
        )
    }

    /**
     * The listener is set before the adapter, so a selection made by the adapter or by the user
     * updates the code label. Cancel and a failed save call this again, which reassigns the
     * listener and reloads the name, code and spinner from saleModel.
     */
    private fun setReferralType() {
        binding.spReferralType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    setReferralCodeTitle()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        binding.spReferralType.isEnabled = false
        binding.etNameSalesReferralDetail.setText(developerSalesManager?.saleModel?.referral_name)
        binding.etCodeSalesReferralDetail.setText(developerSalesManager?.saleModel?.referral_code)
        val referralType = ApplicationState.getInstance().configModel?.getReferralType(
            developerSalesManager?.saleModel?.referral_type ?: -1
        )
        setReferralTypeAdapter(referralType == null)
        if (referralType != null) {
            for (i in 0 until binding.spReferralType.count) {
                if (binding.spReferralType.getItemAtPosition(i).toString()
                        .equals(referralType.name, true)
                ) {
                    binding.spReferralType.setSelection(i)
                    break
                }
            }
        }
    }

    /**
     * Chooses the code field's label from the selected referral type id. Id 10 uses the staff id
     * text, id 11 the NRIC or passport text from nricOrNationalIdString with a ":" added, and id
     * 99 the vendor code text. Any other id, or no selection, uses the generic code text.
     */
    private fun setReferralCodeTitle() {
        when ((binding.spReferralType.selectedItem as ReferralTypeModel?)?.id) {
            10 -> {
                binding.tvCodeSalesReferralDetailTitle.text = getString(R.string.staff_id_colon)
            }
            11 -> {
                binding.tvCodeSalesReferralDetailTitle.text =
                    getString(
                        R.string.text_nric_passport_number,
                        Util.nricOrNationalIdString(developerSalesManager?.property, true)
                    ) + ":"
            }
            99 -> {
                binding.tvCodeSalesReferralDetailTitle.text = getString(R.string.vendor_code_colon)
            }
            else -> {
                binding.tvCodeSalesReferralDetailTitle.text = getString(R.string.code)
            }
        }
    }

    /**
     * Calls setReferralCodeTitle directly, so the label matches the new adapter without waiting
     * for the spinner's own selection callback. A cleared adapter falls back to the generic code
     * label.
     */
    private fun setReferralTypeAdapter(isNull: Boolean) {
        if (isNull) binding.spReferralType.adapter = null
        else binding.spReferralType.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            ApplicationState.getInstance().configModel!!.referralTypes ?: arrayListOf()
        )
        setReferralCodeTitle()
    }

    /**
     * Writes the same formatted price, or 0.0 when missing, into both the editable field and the
     * selling price text. The edit link later swaps the editable field to the raw number.
     */
    private fun setUnitSellingPrice() {
        binding.etUnitSellingPrice.setText(
            Util.formatPrice(
                developerSalesManager?.saleModel?.price ?: 0.0,
                true,
                developerSalesManager?.property
            )
        )
        binding.tvSellingPrice.text = Util.formatPrice(
            developerSalesManager?.saleModel?.price ?: 0.0,
            true,
            developerSalesManager?.property
        )
    }

    private fun setExOTPNo() {
        // The sale's order_no is shown in the ex OTP field. Cancel and a failed save both call
        // this to restore it.
        binding.etExOTPNo.setText(developerSalesManager?.saleModel?.order_no)
    }

    /**
     * The answer and the question are each found separately, as the first entry carrying marker
     * 100. The section shows only when such a question exists on the property.
     */
    private fun setSpecialConditionsData() {
        binding.etSpecialConditions.setText(developerSalesManager?.saleModel?.questionAnswers?.firstOrNull { it.markers.contains(100) }?.answerText)
        specialConditionsQuestion = developerSalesManager?.property?.propertyQuestions?.firstOrNull { it.markers.contains(100) }
        if (specialConditionsQuestion == null) binding.llSpecialConditions.visibility = View.GONE
        else binding.llSpecialConditions.visibility = View.VISIBLE
    }

    /**
     * Purchase mode and sales type save only after authentication, and price saves after a
     * confirmation dialog. Referral, ex OTP number and special conditions save directly. Every
     * cancel button reverses the edit state and reloads its field from saleModel.
     */
    private fun setupListeners() {
        binding.tvEditPurchaseMode.setOnClickListener {
            binding.tvEditPurchaseMode.visibility = View.GONE
            binding.llPurchaseModeButtons.visibility = View.VISIBLE
            binding.spPurchaseMode.isEnabled = true
            // When no stored mode matched, the spinner has no adapter, so the full list is
            // installed here to let the reviewer pick one. Its first item becomes selected.
            if (binding.spPurchaseMode.selectedItem == null) setPurchaseModeAdapter(false)
        }
        binding.btnSavePurchaseMode.setOnClickListener {
            // Passes the lambda itself. It runs only if authentication succeeds.
            authenticateCurrentUser(updatePurchaseMode)
        }
        binding.btnCancelPurchaseMode.setOnClickListener {
            binding.tvEditPurchaseMode.visibility = View.VISIBLE
            binding.llPurchaseModeButtons.visibility = View.GONE
            binding.spPurchaseMode.isEnabled = false
            // Reloading selects the stored mode again. If there is still no match, the adapter is
            // cleared again.
            setPurchaseMode()
        }
        binding.tvEditSalesType.setOnClickListener {
            binding.tvEditSalesType.visibility = View.GONE
            binding.llSalesTypeButtons.visibility = View.VISIBLE
            binding.spSalesType.isEnabled = true
            if (binding.spSalesType.selectedItem == null) setSaleTypeAdapter(false)
        }
        binding.btnSaveSalesType.setOnClickListener {
            authenticateCurrentUser(updateSalesType)
        }
        binding.btnCancelSalesType.setOnClickListener {
            binding.tvEditSalesType.visibility = View.VISIBLE
            binding.llSalesTypeButtons.visibility = View.GONE
            binding.spSalesType.isEnabled = false
            setSalesType()
        }
        binding.tvEditSalesReferralDetail.setOnClickListener {
            binding.tvEditSalesReferralDetail.visibility = View.GONE
            binding.llSalesReferralDetailButtons.visibility = View.VISIBLE
            binding.spReferralType.isEnabled = true
            binding.etNameSalesReferralDetail.isEnabled = true
            binding.etCodeSalesReferralDetail.isEnabled = true

            if (binding.spReferralType.selectedItem == null) setReferralTypeAdapter(false)
        }
        binding.btnSaveSalesReferralDetail.setOnClickListener {
            // Saves without the authentication step that purchase mode and sales type require.
            saveReferralInfo()
        }
        binding.btnCancelSalesReferralDetail.setOnClickListener {
            binding.tvEditSalesReferralDetail.visibility = View.VISIBLE
            binding.llSalesReferralDetailButtons.visibility = View.GONE
            binding.spReferralType.isEnabled = false
            binding.etNameSalesReferralDetail.isEnabled = false
            binding.etCodeSalesReferralDetail.isEnabled = false
            setReferralType()
        }
        binding.tvEditUnitSellingPrice.setOnClickListener {
            binding.tvEditUnitSellingPrice.visibility = View.GONE
            binding.llUnitSellingPriceButtons.visibility = View.VISIBLE
            binding.etUnitSellingPrice.isEnabled = true
            binding.etUnitSellingPrice.setText(developerSalesManager?.saleModel?.price?.toString())
        }
        binding.btnSaveUnitSellingPrice.setOnClickListener {
            // Non-numeric text is ignored and leaves the edit state open. Empty text cannot
            // reach here because the TextWatcher below disables Save when the field is empty.
            val newValue = binding.etUnitSellingPrice.text?.toString()?.let {
                it.toDoubleOrNull() ?: return@setOnClickListener
            } ?: 0.0
            // Shows the old and new prices, both formatted. Confirm sends the new price, and
            // cancel clicks the cancel button, which closes the edit row and restores the stored
            // price.
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                context,
                getString(R.string.confirmation),
                getString(
                    R.string.you_have_changed_the_unit_sale_price_from_s_to_s_would_like_to_proceed_with_this_change,
                    Util.formatPrice(developerSalesManager?.saleModel?.price ?: 0.0, true, developerSalesManager?.property),
                    Util.formatPrice(newValue, true, developerSalesManager?.property)
                ),
                { _, _ -> updateSalePrice(newValue) },
                { _, _ -> binding.btnCancelUnitSellingPrice.performClick() },
                R.string.confirm,
                R.string.cancel
            )
        }
        binding.btnCancelUnitSellingPrice.setOnClickListener {
            binding.tvEditUnitSellingPrice.visibility = View.VISIBLE
            binding.llUnitSellingPriceButtons.visibility = View.GONE
            binding.etUnitSellingPrice.isEnabled = false
            setUnitSellingPrice()
        }
        binding.tvEditExOTPNo.setOnClickListener {
            binding.tvEditExOTPNo.visibility = View.GONE
            binding.llExOTPNoButtons.visibility = View.VISIBLE
            binding.etExOTPNo.isEnabled = true
            binding.etExOTPNo.hint = "                    "
        }
        binding.btnSaveExOTPNo.setOnClickListener {
            saveExtOTPNo()
        }
        binding.btnCancelExOTPNo.setOnClickListener {
            binding.tvEditExOTPNo.visibility = View.VISIBLE
            binding.llExOTPNoButtons.visibility = View.GONE
            binding.etExOTPNo.isEnabled = false
            setExOTPNo()
        }
        binding.tvEditSpecialConditions.setOnClickListener {
            binding.tvEditSpecialConditions.visibility = View.GONE
            binding.llSpecialConditionsButtons.visibility = View.VISIBLE
            binding.etSpecialConditions.isEnabled = true
            // Focus and the caret move to the end of the existing text, so typing adds to it.
            binding.etSpecialConditions.requestFocus()
            binding.etSpecialConditions.setSelection(binding.etSpecialConditions.length())
        }
        binding.btnSaveSpecialConditions.setOnClickListener {
            saveSpecialConditions()
        }
        binding.btnCancelSpecialConditions.setOnClickListener {
            binding.tvEditSpecialConditions.visibility = View.VISIBLE
            binding.llSpecialConditionsButtons.visibility = View.GONE
            binding.etSpecialConditions.isEnabled = false
            setSpecialConditionsData()
        }
        // Clearing the selection makes the dialog open in add mode, with no commission and an edit
        // flag of false.
        binding.llAddCommissionsAndIncentives.setOnClickListener {
            selectedSaleCommission = null
            authenticateCurrentUser(addSaleCommission)
        }
        // Accept checks these in order and stops at the first failure: remarks length, PP remarks
        // length, question validation, then missing documents. The limit is inclusive: 500
        // characters pass and 501 fail.
        binding.btnAccept.setOnClickListener {
            if ((binding.etRemarks.text?.length ?: 0) > 500) {
                Util.showAlertMessage(
                    requireContext(),
                    getString(R.string.error),
                    getString(R.string.remarks_cannot_be_more_than_500_characters)
                )
                return@setOnClickListener
            }

            if ((binding.etPPFormRemarks.text?.length ?: 0) > 500) {
                Util.showAlertMessage(
                    requireContext(),
                    getString(R.string.error),
                    getString(R.string.pp_form_remarks_cannot_be_more_than_500_characters)
                )
                return@setOnClickListener
            }

            // questions validation
            binding.otherDetailsView.validateFields()?.let {
                if (it.isNotEmpty()) {
                    val errorMessage = it["error"]
                    if (errorMessage != null) {
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.warning),
                            errorMessage
                        )
                        return@setOnClickListener
                    }
                }
            }

            // When either document flag is true, the reviewer may skip and go on to the same
            // accept confirmation. Cancel just closes the dialog.
            if (developerSalesManager?.buyerDocumentMissing == true || developerSalesManager?.paymentDocumentMissing == true) {
                DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context,
                    getString(R.string.confirmation),
                    getString(R.string.looks_like_the_booking_does_not_have_all_required_documents_please_update_documents_payment_before_you_proceed),
                    { _, _ ->
                        showAcceptConfirmation()
                    },
                    null,
                    R.string.skip_and_proceed,
                    R.string.cancel
                )
                return@setOnClickListener
            }
            showAcceptConfirmation()
        }
        binding.btnReturn.setOnClickListener {
            // The dialog does the return call itself. Success closes the activity with the default
            // document id of -1, and failure leaves the screen open.
            DevSaleReturnForAmendmentsDialog(
                requireContext(),
                developerSalesManager,
                object : IApiCallback {
                    override fun onSuccess(obj: Any?) {
                        finishAndClearActivity()
                    }

                    override fun onFail(obj: Any?) {

                    }
                }
            ).show()
        }
        // Reject checks only the remarks length, not the PP remarks or the questions.
        binding.btnReject.setOnClickListener {
            if ((binding.etRemarks.text?.length ?: 0) > 500) {
                Util.showAlertMessage(
                    requireContext(),
                    getString(R.string.error),
                    getString(R.string.remarks_cannot_be_more_than_500_characters)
                )
                return@setOnClickListener
            }

            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                context,
                getString(R.string.confirmation),
                getString(R.string.do_you_want_to_reject_this_application) + "\n" + getString(
                    R.string.warning
                ) + "\n" + getString(R.string.please_note_that_by_rejecting_this_sale_this_unit_will_be_put_back_for_sale_for_the_next_available_buyer),
                { _, _ ->
                    ProgressDialogUtil.show(context)
                    // Sends the REJECTED status and the remarks text. The activity closes only
                    // when the response is successful; otherwise the screen stays open.
                    developerSalesManager?.updateDevSaleStatus(
                        developerSalesManager?.saleModel?.id,
                        SaleStatus.REJECTED.status,
                        binding.etRemarks.text.toString(),
                        object : ICallback<JsonObject> {
                            override fun onComplete(
                                error: Error?,
                                response: Response<BasicResponseModel<JsonObject>>?,
                            ) {
                                ProgressDialogUtil.hide()
                                if (error?.mException != null) {
                                    Util.showAlertMessage(
                                        requireContext(),
                                        getString(R.string.error),
                                        error.toString()
                                    )
                                    return
                                }

                                if (response?.isSuccessful == true) {
                                    finishAndClearActivity()
                                }
                            }
                        }
                    )
                },
                null,
                R.string.reject,
                R.string.cancel
            )
        }
        // Save is enabled only when the text is non-empty and differs from the stored price's
        // text. With a price of 1500.0, "1500.0" disables Save and "1600" enables it. "1500" also
        // enables it, because the comparison is on text, not on value.
        binding.etUnitSellingPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.btnSaveUnitSellingPrice.isEnabled =
                    if (s.isNullOrEmpty()) false else s.toString() != developerSalesManager?.saleModel?.price?.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

        })
    }

    /**
     * The last confirmation before the accept chain. Only the positive button continues.
     */
    private fun showAcceptConfirmation() {
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context,
            getString(R.string.confirmation),
            getString(R.string.do_you_want_to_accept_this_application),
            positiveClickListener = { _, _ ->
                postQuestionsDataAndUpdateStatus()
            },
            negativeClickListener = null,
            positiveResourceId = R.string.accept,
            negativeResourceId = R.string.cancel
        )
    }

    /**
     * Answers are posted only when the question section is visible, as set by loadQuestionsData.
     * Any response that is not successful with a body, including an exception, shows a generic
     * failure and stops, so the sale is not approved.
     */
    private fun postQuestionsDataAndUpdateStatus() {
        if (binding.otherDetailsContainerView.isVisible) {
            ProgressDialogUtil.show(context)
            RetrofitManager.getInstance()!!.updateSaleQuestionAnswers(
                developerSalesManager?.saleModel?.id,
                "40",
                binding.otherDetailsView.getQuestionAnswerJson(),
                object : ICallback<JsonObject> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<JsonObject>>?
                    ) {
                        ProgressDialogUtil.hide()
                        if (response?.isSuccessful == true && response.body() != null) {
                            updateSaleStatus()
                        } else {
                            DialogUtils.showDialog(
                                context!!, getString(R.string.error),
                                getString(R.string.add_sale_question_failed),
                                { dialog, _ -> dialog.dismiss() }
                            )
                        }
                    }
                }
            )
        } else {
            updateSaleStatus()
        }
    }

    /**
     * Sends the APPROVED status with four texts: remarks, PP form remarks, the SPA date exactly as
     * shown, and the lawyer instruction.
     */
    private fun updateSaleStatus() {
        ProgressDialogUtil.show(context)
        developerSalesManager?.acceptSale(
            developerSalesManager?.saleModel?.id,
            SaleStatus.APPROVED.status,
            binding.etRemarks.text?.toString(),
            binding.etPPFormRemarks.text?.toString(),
            binding.tvRequestedSPAIssueDate.text?.toString(),
            binding.etInstructionToLawyer.text?.toString(),
            object : ICallback<JsonObject> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<JsonObject>>?,
                ) {
                    ProgressDialogUtil.hide()
                    if (error?.mException != null) {
                        Util.showAlertMessage(
                            context!!,
                            getString(R.string.error),
                            error.toString()
                        )
                        return
                    }

                    if (response?.isSuccessful == true) {
                        // When the property's isOTPSPADocumentNone is true the flow ends here.
                        // Otherwise the booking fee check and the OTP step follow.
                        if (developerSalesManager?.property?.isOTPSPADocumentNone == true) finishAndClearActivity()
                        else checkAndShowGenerateOTPDialog()
                    }
                }
            }
        )
    }

    /**
     * Uses the first BOOKING_FEE payment. If its amount is below its due amount, a notice shows
     * the due amount and both buttons close the activity; the title reads generate SPA when
     * isSAPDocument is true and generate OTP otherwise. Example: amount 400 against due 1000 shows
     * the notice. With no booking fee payment both values are 0.0, which is not less, so the OTP
     * dialog opens.
     */
    private fun checkAndShowGenerateOTPDialog() {
        val bookingFeePayment =
            developerSalesManager?.saleModel?.payments?.firstOrNull { it?.type == SalePaymentModel.PaymentType.BOOKING_FEE }
        if ((bookingFeePayment?.amount ?: 0.0) < (bookingFeePayment?.due_amount ?: 0.0)) {
            if (developerSalesManager?.property?.isSAPDocument == true)
                DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                    requireContext(),
                    getString(R.string.generate_spa),
                    getString(
                        R.string.the_booking_fee_payment_amount_is_less_than_percentage_amount_please_go_to_payments_and_update_booking_fee_to_generate_otp,
                        Util.formatPrice(
                            bookingFeePayment?.due_amount ?: 0.0,
                            true,
                            developerSalesManager?.property
                        )
                    ),
                    { _, _ -> finishAndClearActivity() },
                    { _, _ -> finishAndClearActivity() },
                    R.string.ok,
                    R.string.cancel,
                    false
                )
            else DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                requireContext(),
                getString(R.string.generate_otp),
                getString(
                    R.string.the_booking_fee_payment_amount_is_less_than_percentage_amount_please_go_to_payments_and_update_booking_fee_to_generate_otp,
                    Util.formatPrice(
                        bookingFeePayment?.due_amount ?: 0.0,
                        true,
                        developerSalesManager?.property
                    )
                ),
                { _, _ -> finishAndClearActivity() },
                { _, _ -> finishAndClearActivity() },
                R.string.ok,
                R.string.cancel,
                false
            )
            return
        }

        // On success with a GenerateOTPResponseModel, that model's sale document id is returned,
        // and it may be null. Any other success or any failure closes the activity with the
        // default -1.
        GenerateOTPDialog(requireContext(),
            developerSalesManager?.property, developerSalesManager?.saleModel, false,
            object : IApiCallback {
                override fun onSuccess(obj: Any?) {
                    if (obj is GenerateOTPResponseModel) {
                        finishAndClearActivity(obj.saleDocument?.id)
                    } else finishAndClearActivity()
                }

                override fun onFail(obj: Any?) {
                    finishAndClearActivity()
                }
            }).show()
    }

    /**
     * The fragment is passed as the back button's click listener, and its taps are handled in
     * onClick.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    /**
     * btnLeft finishes the activity without setting a result, unlike finishAndClearActivity. The
     * null check keeps requireActivity from being called once the fragment is detached.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> {
                if (this.activity != null) {
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Held as a lambda property so it can be handed to authenticateCurrentUser. Nothing happens if
     * the spinner has no selection. The mode id goes in the first of twelve field slots, with
     * every other slot null. On error the spinner is reloaded and the edit row stays open; on
     * success the row closes.
     */
    private val updatePurchaseMode: () -> Unit = {
        val selectedPurchaseMode = binding.spPurchaseMode.selectedItem as PurchaseModeModel?
        selectedPurchaseMode?.let {
            ProgressDialogUtil.show(context)
            developerSalesManager?.updateSaleFields(
                it.id,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                object : ICallback<BKSalesDataModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKSalesDataModel>>?,
                    ) {
                        ProgressDialogUtil.hide()
                        if (error?.mException != null) {
                            setPurchaseMode()
                            Util.showAlertMessage(
                                context!!,
                                getString(R.string.error),
                                error.toString()
                            )
                            return
                        }
                        binding.tvEditPurchaseMode.visibility = View.VISIBLE
                        binding.llPurchaseModeButtons.visibility = View.GONE
                        binding.spPurchaseMode.isEnabled = false
                    }
                }
            )
        }
    }

    /**
     * Same flow as updatePurchaseMode, but the sales type id goes in the twelfth slot and every
     * other slot is null.
     */
    private val updateSalesType: () -> Unit = {
        val selectedSalesType = binding.spSalesType.selectedItem as IdNameModel?
        selectedSalesType?.let {
            ProgressDialogUtil.show(context)
            developerSalesManager?.updateSaleFields(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                it.id,
                object : ICallback<BKSalesDataModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKSalesDataModel>>?,
                    ) {
                        ProgressDialogUtil.hide()
                        if (error?.mException != null) {
                            setSalesType()
                            Util.showAlertMessage(
                                context!!,
                                getString(R.string.error),
                                error.toString()
                            )
                            return
                        }
                        binding.tvEditSalesType.visibility = View.VISIBLE
                        binding.llSalesTypeButtons.visibility = View.GONE
                        binding.spSalesType.isEnabled = false
                    }
                }
            )
        }
    }

    /**
     * Opens the auth dialog with "phone" and runs nextOperation only on authSuccess. Failure and
     * resend do nothing here, so the edit row or selection stays as it was.
     */
    private fun authenticateCurrentUser(nextOperation: () -> Unit) {
        BookingAuthDialog(
            requireContext(),
            "phone",
            object : BookingAuthCallback {
                override fun authSuccess(saleData: OpenSaleSessionResponse?) {
                    nextOperation()
                }

                override fun authFailed(error: Error?) {}

                override fun authResend(authMethod: String, dialog: BookingAuthDialog) {}
            }
        ).show()
    }

    /**
     * The referral type id goes in the fifth slot, the name in the sixth and the code in the
     * seventh, with empty strings used for null text. Nothing happens when no type is selected. On
     * error the whole referral block is reloaded from saleModel.
     */
    private val saveReferralInfo: () -> Unit = {
        val selectedReferralType = binding.spReferralType.selectedItem as ReferralTypeModel?
        selectedReferralType?.let {
            ProgressDialogUtil.show(context)
            developerSalesManager?.updateSaleFields(
                null,
                null,
                null,
                null,
                it.id,
                binding.etNameSalesReferralDetail.text?.toString() ?: "",
                binding.etCodeSalesReferralDetail.text?.toString() ?: "",
                null,
                null,
                null,
                null,
                null,
                object : ICallback<BKSalesDataModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKSalesDataModel>>?,
                    ) {
                        ProgressDialogUtil.hide()
                        if (error?.mException != null) {
                            setReferralType()
                            Util.showAlertMessage(
                                context!!,
                                getString(R.string.error),
                                error.toString()
                            )
                            return
                        }
                        binding.tvEditSalesReferralDetail.visibility = View.VISIBLE
                        binding.llSalesReferralDetailButtons.visibility = View.GONE
                        binding.spReferralType.isEnabled = false
                        binding.etNameSalesReferralDetail.isEnabled = false
                        binding.etCodeSalesReferralDetail.isEnabled = false
                    }
                }
            )
        }

    }

    /**
     * Sends the price as a Double string under "price", so 1600.0 is sent as "1600.0". Either an
     * exception or a non-success response shows an error, using the generic error text when there
     * is no exception text.
     */
    private fun updateSalePrice(newPrice: Double) {
        val bodyParams = HashMap<String, String>()
        bodyParams["price"] = newPrice.toString()

        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()
            ?.updateSalePrice(
                developerSalesManager?.saleModel?.id,
                bodyParams,
                object : ICallback<BKSalesDataModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKSalesDataModel>>?,
                    ) {
                        ProgressDialogUtil.hide()

                        if (error?.mException != null || response?.isSuccessful != true) {
                            Util.showAlertMessage(
                                requireContext(),
                                getString(R.string.error),
                                error?.toString() ?: getString(R.string.error)
                            )
                            return
                        }

                        // The new price must be stored before the cancel click, because cancel
                        // calls setUnitSellingPrice, which reloads both price views from
                        // saleModel. In the other order the old price would show.
                        developerSalesManager?.saleModel?.price = newPrice
                        binding.btnCancelUnitSellingPrice.performClick()
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.success),
                            getString(R.string.sale_price_updated_successfully)
                        )
                    }
                }
            )
    }

    /**
     * Deletes the commission chosen in onCommissionDeleteClick, after confirmation and
     * authentication. Nothing happens if none is selected. On success the list is fetched and
     * rebuilt.
     */
    private val deleteSaleCommission: () -> Unit = {
        selectedSaleCommission?.let {
            ProgressDialogUtil.show(context)
            developerSalesManager?.deleteDeveloperSaleCommission(
                developerSalesManager?.saleModel?.id,
                selectedSaleCommission?.id,
                object : ICallback<Any> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<Any>>?,
                    ) {
                        ProgressDialogUtil.hide()
                        if (error?.mException != null) {
                            Util.showAlertMessage(
                                requireContext(),
                                getString(R.string.error),
                                error.toString()
                            )
                            return
                        }

                        fetchSaleCommissionsData()
                    }
                }
            )
        }

    }

    /**
     * Opens the add or edit dialog with the selected commission, the property commissions (empty
     * if none), the manager, an edit flag that is true when a commission is selected, and the
     * shared callback.
     */
    private val addSaleCommission: () -> Unit = {
        AddCommissionsAndIncentivesDialog(
            requireContext(),
            selectedSaleCommission,
            developerSalesManager?.propertyCommissions ?: arrayListOf(),
            developerSalesManager,
            selectedSaleCommission != null,
            saleCommissionAddUpdateCallback
        ).show()
    }

    /**
     * Shared by add and edit. Success reloads the sale commissions list, and failure does nothing
     * here.
     */
    private val saleCommissionAddUpdateCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            fetchSaleCommissionsData()
        }

        override fun onFail(obj: Any?) {}

    }

    /**
     * Stores the tapped commission before authenticating, so addSaleCommission opens in edit mode
     * with it. The position is not used.
     */
    override fun onCommissionEditClick(
        position: Int,
        saleCommissionModel: SaleCommissionModel,
    ) {
        selectedSaleCommission = saleCommissionModel
        authenticateCurrentUser(addSaleCommission)
    }

    /**
     * Asks for confirmation, then authentication, then deletes. The commission is stored before
     * the dialog, so it is still set when deleteSaleCommission runs. The negative button does
     * nothing.
     */
    override fun onCommissionDeleteClick(
        position: Int,
        saleCommissionModel: SaleCommissionModel,
    ) {
        selectedSaleCommission = saleCommissionModel
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context,
            getString(R.string.confirmation),
            getString(R.string.are_you_sure_you_want_to_delete_this),
            { _, _ ->
                authenticateCurrentUser(deleteSaleCommission)
            },
            { _, _ -> },
            R.string.confirm,
            R.string.cancel
        )
    }

    /**
     * Empty text does nothing and leaves the edit row open. Otherwise the order number goes in the
     * second of twelve field slots, with the rest null. No progress dialog is shown for this call.
     * On error the field is restored from saleModel.
     */
    private val saveExtOTPNo: () -> Unit = {
        if (binding.etExOTPNo.text.isNullOrEmpty()) {
            // do nothing
        } else {
            developerSalesManager?.updateSaleFields(
                null,
                binding.etExOTPNo.text.toString(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                object : ICallback<BKSalesDataModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKSalesDataModel>>?,
                    ) {
                        if (error?.mException != null) {
                            setExOTPNo()
                            Util.showAlertMessage(
                                context!!,
                                getString(R.string.error),
                                error.toString()
                            )
                            return
                        }
                        binding.tvEditExOTPNo.visibility = View.VISIBLE
                        binding.llExOTPNoButtons.visibility = View.GONE
                        binding.etExOTPNo.isEnabled = false
                    }
                }
            )
        }
    }

    /**
     * Empty text is ignored and the edit row stays open. Otherwise the text is posted as one
     * answer against specialConditionsQuestion's id.
     */
    private val saveSpecialConditions: () -> Unit = {
        if (!binding.etSpecialConditions.text.isNullOrEmpty()) {
            ProgressDialogUtil.show(context)
            RetrofitManager.getInstance()?.postSaleQuestionAnswerSingle(
                developerSalesManager?.saleModel?.id,
                specialConditionsQuestion?.id,
                binding.etSpecialConditions.text?.toString(), object : ICallback<Any> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<Any>>?,
                    ) {
                        ProgressDialogUtil.hide()
                        if (error?.mException != null) {
                            Util.showAlertMessage(
                                context!!,
                                getString(R.string.error),
                                error.toString()
                            )
                            return
                        }

                        // Retrofit sets errorBody on a non-2xx response, so a server-side failure
                        // without an exception is caught here and leaves the edit row open.
                        if (response != null && response.errorBody() != null) {
                            Util.showAlertMessage(
                                context!!,
                                getString(R.string.error),
                                response.errorBody().toString()
                            )
                            return
                        }
                        binding.tvEditSpecialConditions.visibility = View.VISIBLE
                        binding.llSpecialConditionsButtons.visibility = View.GONE
                        binding.etSpecialConditions.isEnabled = false
                    }
                })
        } else {
            // do nothing
        }
    }

    /**
     * Sets result code 1005 with "EXTRA_ASSET" holding the document id: -1 by default, a sale
     * document id after OTP generation, or null when that response has no document. The
     * Serializable cast selects the putExtra overload that accepts a nullable boxed Int.
     */
    fun finishAndClearActivity(documentId: Int? = -1) {
        activity?.setResult(1005, Intent().apply {
            putExtra("EXTRA_ASSET", documentId as Serializable?)
        })
        activity?.finish()
    }

    /**
     * Returns false, so this fragment consumes no menu item and other handlers may process it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }
}
