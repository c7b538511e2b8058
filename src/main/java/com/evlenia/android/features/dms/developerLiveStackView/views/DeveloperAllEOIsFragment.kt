/*
 * Loads the project's EOIs once per reload and filters them locally. getEOIs fetches the whole
 * list for propertyId, sending the typed search to the server. setAgencies then rebuilds the
 * agency spinner from the answer, and applyFilters passes the spinner and radio choices to
 * DeveloperAllEOIsAdapter, which is created on the first load and updated after that. The adapter
 * calls back through OnActionClickListener for each row action. Actions that change an EOI end in
 * getEOIs, either directly from a dialog callback (reloadCallback) or through reloadOnResume when
 * another screen was started.
 */
package com.evlenia.android.features.dms.developerLiveStackView.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.databinding.FragmentDeveloperAllEoisBinding
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.AMLScanModel
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanModel
import com.evlenia.android.features.booking.counterbooking.models.UnitPriceSchedules
import com.evlenia.android.features.booking.counterbooking.views.CBEoiUnAssignUnitConfirmationDialog
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerLiveStackView.adapters.DeveloperAllEOIsAdapter
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.assetsmodel.BaseAssetModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.PropertyPaymentPlansResponseModel
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback

import java.io.File

import retrofit2.Response

/**
 * Every EOI of one of the developer's projects, narrowed by status, agency, household type, AML
 * risk assessment and a search (unit, EOI or external number). For each EOI the developer can
 * record the AML risk assessment, print it or email it to the buyer, open its documents and AML
 * scans, assign it a unit (with payment plan) or take its units back, add discounts and set its
 * marketing scheme.
 */
class DeveloperAllEOIsFragment : BaseFragment(), DeveloperAllEOIsAdapter.OnActionClickListener {

    private lateinit var binding: FragmentDeveloperAllEoisBinding
    /**
     * 0 when the arguments carry no asset id; it is sent unchanged with every request.
     */
    private var propertyId = 0
    /**
     * Its property questions decide whether risk assessment is offered, and they are passed to the
     * assessment dialog.
     */
    private var property: Property? = null
    /**
     * The last answer of getEOIs; applyFilters does nothing until it has arrived.
     */
    private var eoiResponseModel: EOIListResponseModel? = null
    private var mAdapter: DeveloperAllEOIsAdapter? = null
    /**
     * The trimmed search text, or null when the box was blank; only the search key action updates
     * it.
     */
    private var searchText: String? = null
    /**
     * Set before another screen is started, so the list is fetched again once the user returns.
     */
    private var reloadOnResume = false

    /**
     * The order matches the status spinner's rows. SELECT_STATUS is row 0, shown as All, and means
     * no status filter.
     */
    private val statuses = listOf(
        EOIStatus.SELECT_STATUS, EOIStatus.DRAFT, EOIStatus.SUBMITTED, EOIStatus.VERIFIED, EOIStatus.REGISTERED,
        EOIStatus.SUCCESSFUL, EOIStatus.UNSUCCESSFUL, EOIStatus.COMPLETED, EOIStatus.WITHDRAWN, EOIStatus.REJECTED
    )
    /**
     * Runs parallel to the agency spinner: row 0 is All (null), and row n holds the id of the n-th
     * agency in the last answer.
     */
    private var agencyIds: List<Int?> = listOf(null)

    // Read on the first unit assignment.
    private var paymentPlans: ArrayList<PaymentPlanModel>? = null
    private var unitPriceSchedules: ArrayList<UnitPriceSchedules>? = null
    /**
     * Null until fetched. An empty list still counts as fetched, so the units are not requested
     * again.
     */
    private var propertyUnits: List<PropertyUnitModel>? = null

    override fun setTitleBar(toolbar: TitleBar) {
        // Back closes the whole hosting activity, not only this fragment.
        toolbar.showBackButton { activity?.finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing arguments leave propertyId at 0 and property null.
            propertyId = it.getInt("extra_asset_id_string", 0)
            property = it.getSerializable("property") as Property?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeveloperAllEoisBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvItems.layoutManager = LinearLayoutManager(context)
        binding.spStatus.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            statuses.map { if (it == EOIStatus.SELECT_STATUS) getString(R.string.all) else it.statusValue })
        // Row 0 is All; the other rows are the configured household types, by name.
        val householdTypes = listOf(getString(R.string.all)) + (ApplicationState.getInstance().configModel?.getHouseholdTypes() ?: listOf())
        binding.spHouseHoldType.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, householdTypes)
        // With no configured types, only All would remain, so the spinner is hidden.
        binding.spHouseHoldType.visibility = if (householdTypes.size > 1) View.VISIBLE else View.GONE

        // One listener serves all three spinners: any change filters the loaded list again without
        // a new request.
        val filterListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) = applyFilters()
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // A spinner reports its first selection after layout; applyFilters ignores that while no
        // list has loaded.
        binding.spStatus.onItemSelectedListener = filterListener
        binding.spSpAgency.onItemSelectedListener = filterListener
        binding.spHouseHoldType.onItemSelectedListener = filterListener
        // A change of risk button also filters locally.
        binding.rgRiskAssessment.setOnCheckedChangeListener { _, _ -> applyFilters() }

        binding.search.etvSearch.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            hideKeyboard()
            // Blank or spaces-only input clears the search, so the next fetch is not narrowed by
            // text.
            searchText = textView.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
            // Unlike the other filters, the search is done by the server, so the list is fetched
            // again.
            getEOIs()
            true
        }
        // The first load; the filters apply once it arrives.
        getEOIs()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before fetching, so one return from another screen reloads exactly
        // once.
        if (reloadOnResume) {
            reloadOnResume = false
            getEOIs()
        }
    }

    private fun getEOIs() {
        // The progress dialog is shown before the request and hidden first thing in the callback,
        // whatever the outcome.
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.getEOIs(0, 10000, 0, propertyId, 0, null, searchText, callback = object : ICallback<EOIListResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIListResponseModel>>?) {
                ProgressDialogUtil.hide()
                // Only an error that carries an exception stops here. Otherwise the body's data,
                // possibly null, replaces the list, and a null list makes applyFilters return
                // early.
                if (error?.mException != null) {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                    return
                }
                eoiResponseModel = response?.body()?.data
                // Agencies are set first, so applyFilters reads the agency spinner's new rows.
                setAgencies()
                applyFilters()
            }
        })
    }

    /**
     * The agencies of the listed EOIs, after "All"; the agency picked before stays picked.
     */
    private fun setAgencies() {
        // The agency id of the current row is read before the rows are replaced. Example: with
        // rows All, A (7), B (9) and B picked, a new answer listing B (9) and C (4) puts B at row
        // 1 and keeps it picked. If 9 is gone, indexOf gives -1 and the spinner falls back to All.
        val selectedAgencyId = agencyIds.getOrNull(binding.spSpAgency.selectedItemPosition)
        val agencies = eoiResponseModel?.agencies ?: arrayListOf()
        agencyIds = listOf<Int?>(null) + agencies.map { it.id }
        binding.spSpAgency.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            listOf(getString(R.string.all)) + agencies.map { it.name ?: "" })
        // The second argument, false, selects the row without animation.
        binding.spSpAgency.setSelection(agencyIds.indexOf(selectedAgencyId).coerceAtLeast(0), false)
    }

    private fun applyFilters() {
        val model = eoiResponseModel ?: return
        // getOrNull turns the spinner's -1 position, when nothing is selected, into no filter; row
        // 0 also gives no status filter.
        val status = statuses.getOrNull(binding.spStatus.selectedItemPosition)?.takeIf { it != EOIStatus.SELECT_STATUS }
        val agencyId = agencyIds.getOrNull(binding.spSpAgency.selectedItemPosition)
        // Row 0 is All; any other row's shown name is turned back into its configured id.
        val householdType = if (binding.spHouseHoldType.selectedItemPosition > 0)
            ApplicationState.getInstance().configModel?.getHouseHoldTypeId(binding.spHouseHoldType.selectedItem as String) else null
        // The risk is matched by the radio button's label, the text the assessment saves.
        val risk = when (binding.rgRiskAssessment.checkedRadioButtonId) {
            binding.rbLow.id -> binding.rbLow.text.toString()
            binding.rbMedium.id -> binding.rbMedium.text.toString()
            binding.rbHigh.id -> binding.rbHigh.text.toString()
            else -> null
        }
        // The adapter is created once with the fixed arguments (the total label, the risk flag,
        // the property and this listener); later loads only pass it the new data and filters.
        if (mAdapter == null) {
            // Risk assessment is offered only when some property question carries marker 80.
            val canShowRiskAssessment = property?.propertyQuestions?.any { it.markers.contains(80) } == true
            mAdapter = DeveloperAllEOIsAdapter(model, status, agencyId, householdType, risk, binding.tvTotal, canShowRiskAssessment, property, this)
            binding.rvItems.adapter = mAdapter
        } else {
            mAdapter?.updateData(model, status, agencyId, householdType, risk)
        }
    }

    override fun onRiskAssessmentClick(eoiModel: EOIModel, position: Int) {
        // On success, only that row is redrawn; no reload is made.
        DeveloperAMLRiskAssessmentDialog(requireContext(), eoiModel, property?.propertyQuestions, object : IApiCallback {
            override fun onSuccess(obj: Any?) {
                mAdapter?.notifyItemChanged(position)
            }

            override fun onFail(obj: Any?) {}
        }).show()
    }

    /**
     * The EOI's PDF goes to the system's print dialog.
     */
    override fun onPrintClick(eoiModel: EOIModel, position: Int) {
        val activity = requireActivity()
        // Without storage permission granted, the tap ends here.
        if (!Util.isStoragePermissionGranted(activity)) return
        // The PDF is written to the cache directory under the EOI number, so printing the same EOI
        // again overwrites the earlier file.
        val file = File(activity.cacheDir, "eoi_" + eoiModel.eoiNo + ".pdf")
        // The print URL is built by hand from the API base, the EOI id and the signed-in user's
        // API token as a query parameter.
        val url = "${AppEnvironment.SS_API_URL}sec/eois/${eoiModel.id}/print?api_token=${LoginManager.getInstance()?.authModel?.apiToken}"
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.downloadFileWithDynamicUrlSync(url, file.absolutePath, object : IApiCallback {
            override fun onSuccess(obj: Any?) {
                ProgressDialogUtil.hide()
                // The file name without .pdf becomes the print job's name.
                Util.doPDFPrint(activity, file, file.nameWithoutExtension)
            }

            override fun onFail(obj: Any?) {
                ProgressDialogUtil.hide()
                Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.some_error_msg))
            }
        })
    }

    override fun onSendEmailClick(eoiModel: EOIModel, position: Int) {
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.printAndSendEmailEOI(eoiModel.id, object : ICallback<EOIResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                ProgressDialogUtil.hide()
                // Success needs both an HTTP success and the body's success flag. Anything else
                // shows the error text, or a generic message when there is no error.
                if (response?.isSuccessful == true && response.body()?.success == true) {
                    Util.showAlertMessage(requireContext(), getString(R.string.success), getString(R.string.email_has_been_sent_to_the_buyer))
                } else {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), error?.toString() ?: getString(R.string.some_error_msg))
                }
            }
        })
    }

    /**
     * The EOI's stored documents (its PP forms among them), each opened on tap.
     */
    override fun onPrintPPFormClick(eoiModel: EOIModel, position: Int) {
        // Only documents with a file URI are listed; a null document list counts as empty.
        val documents = ArrayList<BaseAssetModel>(eoiModel.documents?.filter { !it.file_uri.isNullOrEmpty() } ?: listOf())
        if (documents.isEmpty()) {
            Util.showAlertMessage(requireContext(), "", getString(R.string.api_no_data_msg))
            return
        }
        DeveloperAllEoisDownloadDocumentsDialog(requireActivity(), documents).show()
    }

    override fun onSelectUnitClick(eoiModel: EOIModel, position: Int) {
        // Lists cached from an earlier assignment skip both requests.
        if (propertyUnits != null) {
            showAssignUnitDialog(eoiModel)
            return
        }
        ProgressDialogUtil.show(context)
        // Two requests in sequence, payment plans with schedules first and then the project's
        // units; the progress dialog stays up across both.
        RetrofitManager.getInstance()?.getDeveloperPropertyPaymentPlans(propertyId, HashMap(), object : CallbackOnResponse<PropertyPaymentPlansResponseModel> {
            override fun onSuccess(data: PropertyPaymentPlansResponseModel?) {
                paymentPlans = data?.paymentPlans
                // A plan holding only the select-payment-plan text is put at index 0, ahead of the
                // real plans. When the answer has no plans, nothing is inserted and null is passed
                // on.
                paymentPlans?.add(0, PaymentPlanModel().apply { name = getString(R.string.select_payment_plan) })
                unitPriceSchedules = data?.unitPriceSchedules
                RetrofitManager.getInstance()?.getDeveloperPropertyUnits(propertyId, HashMap(), object : ICallback<PropertyUnitListingResponseModel> {
                    override fun onComplete(error: Error?, response: Response<BasicResponseModel<PropertyUnitListingResponseModel>>?) {
                        ProgressDialogUtil.hide()
                        // After a failed unit request propertyUnits stays null, so the next tap
                        // fetches both lists again.
                        if (error?.mException != null) {
                            Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                            return
                        }
                        // An answer without units is stored as an empty list, which still marks
                        // the fetch as done.
                        propertyUnits = response?.body()?.data?.propertyUnits ?: listOf()
                        showAssignUnitDialog(eoiModel)
                    }
                })
            }

            override fun onError(error: String?) {
                ProgressDialogUtil.hide()
                Util.showAlertMessage(requireContext(), getString(R.string.error), error ?: getString(R.string.some_error_msg))
            }
        })
    }

    private fun showAssignUnitDialog(eoiModel: EOIModel) {
        // All three cached lists go to the dialog, and a success there reloads the EOIs through
        // reloadCallback.
        DeveloperAssignUnitToEOIDialog(requireContext(), property, eoiModel.propertyLaunch, eoiModel, paymentPlans, unitPriceSchedules, propertyUnits, reloadCallback).show()
    }

    override fun onUnAssignUnitClick(eoiModel: EOIModel, position: Int) {
        // Unassigning takes two steps. The confirmation dialog's onSuccess passes a value whose
        // text becomes the second argument of the request, and a successful request reloads the
        // list.
        CBEoiUnAssignUnitConfirmationDialog(requireContext(), object : IApiCallback {
            override fun onSuccess(obj: Any?) {
                ProgressDialogUtil.show(context)
                // A null value from the dialog is sent as an empty string.
                RetrofitManager.getInstance()?.unAssignUnitsFromEOI(eoiModel.id, obj?.toString() ?: "", HashMap(), object : ICallback<JsonObject> {
                    override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                        ProgressDialogUtil.hide()
                        if (error?.mException != null) {
                            Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                        } else {
                            getEOIs()
                        }
                    }
                })
            }

            override fun onFail(obj: Any?) {}
        }).show()
    }

    override fun onAddDiscountClick(eoiModel: EOIModel, position: Int) {
        // Discounts are added on another screen, so onResume refreshes the list when this fragment
        // shows again.
        reloadOnResume = true
        // The host activity has to be an AppCompatActivity for this cast to succeed.
        CounterBookingManager.shared().initiateAddDiscountForUnit(property, eoiModel.propertyLaunch, eoiModel.id, requireActivity() as AppCompatActivity)
    }

    override fun onMarketingSchemeClick(eoiModel: EOIModel, position: Int) {
        DeveloperAssignMarketingSchemeToEOIDialog(requireContext(), eoiModel, reloadCallback).show()
    }

    /**
     * The scan's report opens in the app's PDF viewer.
     */
    override fun onAMLRowClick(amlScanModel: AMLScanModel, position: Int) {
        val fileUri = amlScanModel.fileUri
        // A scan without a report file shows the no-data message instead.
        if (fileUri.isNullOrEmpty()) {
            Util.showAlertMessage(requireContext(), "", getString(R.string.api_no_data_msg))
            return
        }
        Util.DownloadAndShowPDFDocInApp(fileUri, requireActivity())
    }

    /**
     * Shared by the unit and marketing-scheme dialogs: a success reloads the whole list, and a
     * failure leaves it as it is.
     */
    private val reloadCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            getEOIs()
        }

        override fun onFail(obj: Any?) {}
    }
}
