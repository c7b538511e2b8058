/*
 * Shows a developer's sales applications as a paged, filterable list and runs the per-sale
 * actions: viewing buyers and agents, AML regeneration, OTP generation and printing, review and
 * e-mail. The presenter is created in onCreate, given the status, project, search-by and
 * search-text filters, and answers through setPropertiesData, setData and setLoadMoreListener.
 * setData merges each page into one BKSalesDataModel, which the adapter renders and which also
 * serves as a lookup table for payment plans, units, brokers, agencies, eois and users. Actions
 * that change a sale first acquire a lock through DeveloperSalesManager, while document actions
 * fetch a secure link, download the file into Downloads and print it. shouldReloadData and
 * onResume together decide when the list is refetched after the user returns to the screen.
 */
package com.evlenia.android.features.dms.developerApplications.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.agents.eoi.models.BKAgent
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.booking.base.models.SalePaymentModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.common.models.CustomSwitchViewModel
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.CustomSwitchView
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.features.dms.developerApplications.adapters.DeveloperApplicationsListingAdapter
import com.evlenia.android.features.dms.developerApplications.interfaces.IDeveloperApplicationsListingView
import com.evlenia.android.features.dms.developerApplications.models.GenerateOTPResponseModel
import com.evlenia.android.features.dms.developerApplications.presenters.DeveloperApplicationsListingPresenter
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.AssetDocumentKind
import com.evlenia.android.models.PropertyStatus
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import java.io.File
import retrofit2.Response

/**
 * Acts as the presenter's view, the status segment listener and the adapter's row-action listener,
 * so all of these callbacks land in this one class.
 */
class DeveloperApplicationsListingFragment : BaseFragment(),
    IDeveloperApplicationsListingView,
    View.OnClickListener,
    RadioGroup.OnCheckedChangeListener,
    DeveloperApplicationsListingAdapter.OnItemClickListener {

    /**
     * Attached in onCreate and detached in onDestroy, so it outlives the view created in
     * onCreateView.
     */
    private var mPresenter: DeveloperApplicationsListingPresenter? = null
    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null
    private var sRefresh: SwipeRefreshLayout? = null
    /**
     * When true, the next onResume refetches the list. setData sets it, and it is cleared just
     * before a lock request so that a resume during that request does not start a refetch.
     */
    private var shouldReloadData = false

    /**
     * Assigned only in setPropertiesData, always with an "all projects" placeholder at index 0.
     * performViewOperation checks that it is initialized before reading it.
     */
    private lateinit var propertiesList: ArrayList<Property>
    private var mSaleAdapter: DeveloperApplicationsListingAdapter? = null
    /**
     * Starts as ALL to match the segment that onViewCreated checks at first.
     */
    private var selectedSaleStatus: SaleStatus = SaleStatus.ALL

    /**
     * Holds every page loaded since the last reset. Null means the next setData replaces it
     * instead of appending to it.
     */
    private var bkSalesDataModel: BKSalesDataModel? = null
    private var custom_switch: CustomSwitchView? = null
    var etSearch: EditText? = null
    /**
     * Set only when a search is submitted, so emptying the search box refetches the unfiltered
     * list only after a real search.
     */
    private var isFromSearch = false
    private var spProperties: SearchableSpinner? = null
    private var spSearchBy: SearchableSpinner? = null
    /**
     * The short key of the chosen search-by option. It is null for the default "search by" entry.
     */
    private var searchBy: String? = null
    /**
     * The row that was last acted on. It is read later by proceedGenerateOTP and
     * performViewOperation, which may run after asynchronous lock callbacks.
     */
    private var selectedSaleModel: BKSaleModel? = null
    /**
     * These dialog references are kept so that onResume can dismiss any that are still showing.
     */
    private var sendEmailDialog: DevSendSaleEmailDialog? = null
    private var generateOTPDialog: GenerateOTPDialog? = null
    private var developerSaleBuyersViewDialog: DeveloperSaleBuyersViewDialog? = null
    private var developerSaleAgentsViewDialog: DeveloperSaleAgentsViewDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created and attached before any view exists, so the view callbacks it
        // makes later must tolerate fields that have not been set yet.
        mPresenter = DeveloperApplicationsListingPresenter(RetrofitManager.getInstance()!!, 0)
        mPresenter?.attachView(this@DeveloperApplicationsListingFragment)
        // The status filter is pushed now so the presenter's first fetch already carries it. The
        // second argument is true only for ALL.
        mPresenter?.selectedStatus(selectedSaleStatus.status, selectedSaleStatus == SaleStatus.ALL)
    }

    companion object {
        @JvmStatic
        fun newInstance() = DeveloperApplicationsListingFragment()
    }

    /**
     * Only finds views here. All listeners are wired in onViewCreated, once the layout is
     * attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_developer_applications_listing, container, false)
        // Set here and switched between visible and gone by filterAndShowSelectedSales.
        noContentView = view.findViewById(R.id.view_no_content)

        spProperties = view.findViewById(R.id.spProperties)
        spSearchBy = view.findViewById(R.id.spSearchBy)
        loadMoreRecyclerView = view.findViewById(R.id.rv_properties_load_more_recycler)
        sRefresh = view.findViewById(R.id.sRefresh)
        custom_switch = view.findViewById(R.id.custom_switch)
        etSearch = view.findViewById(R.id.search)

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(context)
        // Turns off the recycler's own load-more footer. Paging is driven by enableAutoLoadMore
        // and disableAutoLoadMore from the presenter.
        loadMoreRecyclerView!!.addLoadMoreView = false

        // A pull-to-refresh keeps the current search text, unlike filter changes, which clear it.
        sRefresh?.setOnRefreshListener {
            resetDataAndFetchAgain(etSearch?.text?.toString())
        }

        custom_switch?.visibility = View.VISIBLE

        // Each segment id is a SaleStatus status value. onCheckedChanged maps the checked id back
        // through SaleStatus.getSaleStatusById, so ids and enum values must stay aligned. Note
        // that the VERIFIED segment carries the pending label.
        val model1 = CustomSwitchViewModel(
            id = SaleStatus.ALL.status,
            name = getString(R.string.all).uppercase(),
            isChecked = true
        )
        val model2 = CustomSwitchViewModel(
            id = SaleStatus.VERIFIED.status,
            name = getString(R.string.pending).uppercase(),
            isChecked = false
        )
        val model3 = CustomSwitchViewModel(
            id = SaleStatus.REJECTED.status,
            name = getString(R.string.rejected).uppercase(),
            isChecked = false
        )
        val model4 = CustomSwitchViewModel(
            id = SaleStatus.APPROVED.status,
            name = getString(R.string.sale_status_approved).uppercase(),
            isChecked = false
        )
        custom_switch?.addSegments(listOf(model1, model2, model3, model4))
        // Registers this fragment as the segment listener, so segment changes arrive in
        // onCheckedChanged.
        custom_switch?.addOnSegmentSelectListener(this)

        spProperties?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the "all projects" placeholder added in setPropertiesData. It is
                // mapped to propertyId 0 instead of reading the placeholder's id.
                if (position == 0) {
                    mPresenter?.propertyId = 0
                } else {
                    mPresenter?.propertyId = (spProperties?.selectedItem as Property).id
                }
                // The search text is cleared before the refetch, so a project change always starts
                // from an unsearched list.
                etSearch?.setText(null)
                resetDataAndFetchAgain()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        spSearchBy?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The default option has a null short, which passes null to the presenter.
                // Changing the field only clears the text and does not refetch by itself.
                searchBy = (spSearchBy?.selectedItem as IdNameModel).short
                mPresenter?.searchBy(searchBy)
                etSearch?.setText(null)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        mPresenter?.init()
        setupSearch()
    }

    /**
     * Builds the search-by choices. Each short key is what searchBy forwards to the presenter, and
     * the first entry, with a null key, stands for no field.
     */
    private fun setupSearch() {
        val idNameList = ArrayList<IdNameModel>()

        val defaultIdNameModel = IdNameModel()
        defaultIdNameModel.name = resources.getString(R.string.search_by)
        defaultIdNameModel.short = null
        idNameList.add(defaultIdNameModel)

        val priceIdNameModel = IdNameModel()
        priceIdNameModel.name = resources.getString(R.string.search_by_price)
        priceIdNameModel.short = "price"
        idNameList.add(priceIdNameModel)

        val agenciesIdNameModel = IdNameModel()
        agenciesIdNameModel.name = resources.getString(R.string.search_by_agency)
        agenciesIdNameModel.short = "agency"
        idNameList.add(agenciesIdNameModel)

        val brokersIdNameModel = IdNameModel()
        brokersIdNameModel.name = resources.getString(R.string.search_by_agent)
        brokersIdNameModel.short = "broker"
        idNameList.add(brokersIdNameModel)

        val buyersIdNameModel = IdNameModel()
        buyersIdNameModel.name = resources.getString(R.string.search_by_buyer)
        buyersIdNameModel.short = "buyer"
        idNameList.add(buyersIdNameModel)

        val unitsIdNameModel = IdNameModel()
        unitsIdNameModel.name = resources.getString(R.string.search_by_unit_no)
        unitsIdNameModel.short = "unit_no"
        idNameList.add(unitsIdNameModel)

        val otpNoIdNameModel = IdNameModel()
        otpNoIdNameModel.name = resources.getString(R.string.search_by_otp_no)
        otpNoIdNameModel.short = "otp_no"
        idNameList.add(otpNoIdNameModel)

        val eoiNoIdNameModel = IdNameModel()
        eoiNoIdNameModel.name = resources.getString(R.string.search_by_eoi_no)
        eoiNoIdNameModel.short = "eoi_no"
        idNameList.add(eoiNoIdNameModel)

        spSearchBy?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                idNameList.toList()
            ), ""
        )

        // A search is submitted only on the IME search action and only when the text is non-empty.
        // The listener returns false, so the action is reported as not consumed.
        etSearch?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (etSearch?.text?.isNotEmpty() == true) {
                    hideKeyboard()
                    isFromSearch = true
                    resetDataAndFetchAgain(etSearch?.text?.toString())
                }
            }
            false
        }

        etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Fires for every edit, including setText(null) from the filter listeners. It
            // refetches only when the box becomes empty after a submitted search, and it clears
            // isFromSearch first.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty() && isFromSearch) {
                    isFromSearch = false
                    resetDataAndFetchAgain()
                }
            }

        })

        etSearch?.hint = getString(R.string.search_by_unit_no_or_eoi)
    }

    /**
     * The order matters here. The presenter's paging is reset, then the adapter and the
     * accumulated data are dropped so that setData builds a new model and adapter, then the
     * filters are re-sent, and only then is data fetched.
     */
    fun resetDataAndFetchAgain(withSearch: String? = null) {
        ProgressDialogUtil.show(context)
        mPresenter?.reset()
        mSaleAdapter = null
        loadMoreRecyclerView?.adapter = null
        bkSalesDataModel = null

        mPresenter?.searchText(withSearch)
        mPresenter?.selectedStatus(selectedSaleStatus.status, selectedSaleStatus == SaleStatus.ALL)
        mPresenter?.getSalesData(withSearch)
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton { getActivity()?.finish() }
    }

    /**
     * Pairs the base class's loading message with the shared progress dialog, and hideUserMessage
     * below hides both together.
     */
    override fun showUserMessageLoading(message: CharSequence) {
        super.showUserMessageLoading(message)
        ProgressDialogUtil.show(context)
    }

    override fun hideUserMessage() {
        super.hideUserMessage()
        ProgressDialogUtil.hide()
    }

    /**
     * Shows the sale's brokers in a dialog. bkSalesDataModel is passed along so the dialog can
     * resolve details, and nothing opens when the sale has no brokers.
     */
    override fun onSaleAgentsClicked(view: View?, position: Int, saleModel: BKSaleModel) {
        selectedSaleModel = saleModel
        val agents = arrayListOf<BKAgent>()
        saleModel.brokers?.let { agents.addAll(it) }
        if (agents.isNotEmpty()) {
            developerSaleAgentsViewDialog =
                DeveloperSaleAgentsViewDialog(requireContext(), agents, bkSalesDataModel)
            developerSaleAgentsViewDialog?.show()
        }
    }

    /**
     * Numbers the buyers from 1 in list order and shows them with the sale's property. A buyer
     * whose data is null is skipped but still uses an index, so the numbers can have gaps. For
     * example, with three buyers where only the second is corporate, only that buyer is shown,
     * numbered 1.
     */
    override fun onSaleBuyersClicked(view: View?, position: Int, saleModel: BKSaleModel) {
        selectedSaleModel = saleModel
        val buyers = arrayListOf<BKBuyerModel>()
        // Corporate buyers take precedence; otherwise all sale buyers are shown
        val sortedBuyers =
            saleModel.sale_buyers?.filter { saleBuyer -> saleBuyer.data?.isCorporateBuyer == true }
                .takeIf { !it.isNullOrEmpty() } ?: saleModel.sale_buyers
        sortedBuyers?.forEachIndexed { index, saleBuyerModel ->
            saleBuyerModel.data?.order = index + 1
            saleBuyerModel.data?.buyerOrderForDisplayOnly = index + 1
            saleBuyerModel.data?.let {
                buyers.add(it)
            }
        }
        if (buyers.isNotEmpty()) {
            developerSaleBuyersViewDialog =
                DeveloperSaleBuyersViewDialog(
                    requireContext(),
                    buyers,
                    saleModel.amlMatchFound(),
                    propertiesList.firstOrNull { it.id == saleModel.property_id }
                )
            developerSaleBuyersViewDialog?.show()
        }
    }

    /**
     * The progress dialog is shown here, and its hiding is left to the presenter's response path.
     */
    override fun onRegenerateAMLClicked(view: View?, position: Int, saleModel: BKSaleModel) {
        ProgressDialogUtil.show(context)
        mPresenter?.regenerateAML(saleModel.id)
    }

    /**
     * The Boolean goes straight to GenerateOTPDialog. It is true when the sale is already in OTP
     * status and false after a fresh lock. The payment plan is resolved from the loaded plans
     * first, because the dialog receives the sale model itself.
     */
    val proceedGenerateOTP: (Boolean) -> Unit = {
        selectedSaleModel?.paymentPlan =
            bkSalesDataModel?.paymentPlans?.firstOrNull { it.id == selectedSaleModel?.paymentPlanId }
        generateOTPDialog = GenerateOTPDialog(requireContext(),
            propertiesList.firstOrNull { property -> property.id == selectedSaleModel?.property_id },
            selectedSaleModel,
            it,
            object : IApiCallback {
                // A GenerateOTPResponseModel leads straight to printing the generated document.
                // Any other success result refetches the list instead.
                override fun onSuccess(obj: Any?) {
                    if (obj is GenerateOTPResponseModel) {
                        callSecureLinkAPI(obj.saleDocument?.id)
                    } else {
                        resetDataAndFetchAgain(etSearch?.text?.toString())
                    }
                }

                override fun onFail(obj: Any?) {
                }

            })
        generateOTPDialog?.show()
    }

    /**
     * An OTP-status sale goes directly to the dialog. Otherwise the booking-fee payment must be
     * fully paid before a lock is requested.
     */
    override fun onGenerateOTPClicked(view: View?, position: Int, saleModel: BKSaleModel) {
        this.selectedSaleModel = saleModel

        if (saleModel.status == SaleStatus.OTP) {
            proceedGenerateOTP.invoke(true)
            return
        }

        val bookingFeeAmount = this.selectedSaleModel?.payments?.firstOrNull {
            it?.type == SalePaymentModel.PaymentType.BOOKING_FEE
        }
        // A missing booking-fee payment gives 0.0 for both amounts, and 0.0 < 0.0 is false, so
        // such a sale proceeds. For example, a due_amount of 5000 with an amount of 3000 shows the
        // alert and stops.
        val totalAmount = bookingFeeAmount?.due_amount ?: 0.0
        val paymentAmount = bookingFeeAmount?.amount ?: 0.0
        if (paymentAmount < totalAmount) {
            val selectedProperty = propertiesList.firstOrNull { property ->
                this.selectedSaleModel != null && property.id == this.selectedSaleModel?.property_id
            }
            // The title switches to the SPA wording for properties with isSAPDocument, while the
            // message stays the same for both.
            if (selectedProperty?.isSAPDocument == true) {
                Util.showAlertMessage(
                    requireContext(),
                    getString(R.string.generate_spa),
                    getString(
                        R.string.the_booking_fee_payment_amount_is_less_than_percentage_amount_please_go_to_payments_and_update_booking_fee_to_generate_otp,
                        Util.formatPrice(totalAmount, true, selectedProperty)
                    )
                )
            } else {
                Util.showAlertMessage(
                    requireContext(),
                    getString(R.string.generate_otp),
                    getString(
                        R.string.the_booking_fee_payment_amount_is_less_than_percentage_amount_please_go_to_payments_and_update_booking_fee_to_generate_otp,
                        Util.formatPrice(totalAmount, true, selectedProperty)
                    )
                )
            }
            return
        }

        // Cleared so a resume during the lock request does not refetch. It is set back to true
        // only when the lock succeeds, so returning from the dialog flow reloads the list.
        shouldReloadData = false
        ProgressDialogUtil.show(context)
        DeveloperSalesManager.acquireLock(saleModel.id,
            20,
            object : ICallback<JsonObject> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<JsonObject>>?
                ) {
                    ProgressDialogUtil.hide()
                    when {
                        response?.isSuccessful == true -> {
                            shouldReloadData = true
                            proceedGenerateOTP.invoke(false)
                        }

                        else -> {
                            // On failure, the error is handed to Util.parseAcquireLockError
                            // together with proceedGenerateOTP, so any continuation goes through
                            // the same lambda.
                            Util.parseAcquireLockError(
                                requireContext(),
                                error,
                                proceedGenerateOTP
                            )
                        }
                    }
                }
            })
    }

    /**
     * Prints the first asset whose kind is OTP. When there is none, the id is null and
     * callSecureLinkAPI does nothing.
     */
    override fun onPrintOTPClicked(view: View?, position: Int, saleModel: BKSaleModel) {
        selectedSaleModel = saleModel
        val asset =
            saleModel.saleAssetsDocuments?.firstOrNull { it.documentKind == AssetDocumentKind.OTP }
        callSecureLinkAPI(asset?.id)
    }

    /**
     * Only VERIFIED sales are locked and opened for review. Every other status opens the read-only
     * view without a lock.
     */
    override fun onViewSummaryClicked(view: View?, position: Int, saleModel: BKSaleModel) {
        selectedSaleModel = saleModel

        if (saleModel.status == SaleStatus.VERIFIED) {
            shouldReloadData = false
            ProgressDialogUtil.show(context)
            DeveloperSalesManager.acquireLock(saleModel.id,
                10,
                object : ICallback<JsonObject> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<JsonObject>>?
                    ) {
                        ProgressDialogUtil.hide()
                        when {
                            response?.isSuccessful == true -> {
                                shouldReloadData = true
                                proceedReview.invoke(true)
                            }

                            else -> {
                                Util.parseAcquireLockError(
                                    requireContext(),
                                    error,
                                    proceedReview,
                                    true
                                )
                            }
                        }
                    }
                })
        } else {
            performViewOperation(false)
        }
    }

    /**
     * The Boolean selects review when true and the plain view when false in performViewOperation.
     */
    val proceedReview: (Boolean) -> Unit = {
        performViewOperation(it)
    }

    /**
     * The dialog is treated as failed only when the error carries an exception. Otherwise it opens
     * even if the body or data is null, and the progress dialog is hidden in both cases.
     */
    override fun onSendEmailClicked(view: View?, position: Int, saleModel: BKSaleModel) {
        ProgressDialogUtil.show(context)
        DeveloperSalesManager.getSaleEmailDetails(saleModel.id) { error, response ->
            if (error?.mException != null) {
                Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
            } else {
                sendEmailDialog =
                    DevSendSaleEmailDialog(
                        requireContext(),
                        saleModel,
                        response?.body()?.data,
                        null
                    )
                sendEmailDialog?.show()
            }
            ProgressDialogUtil.hide()
        }
    }

    /**
     * Does nothing for a null id. When the response has no URL, the progress dialog is hidden
     * here. When a URL is present, downloadAndPrintOTPData takes over the dialog.
     */
    fun callSecureLinkAPI(documentId: Int?) {
        documentId?.let {
            ProgressDialogUtil.show(context)
            RetrofitManager.getInstance()?.getSecureLinkForDoc(2, documentId, { _, response ->
                response?.body()?.data?.url?.let {
                    downloadAndPrintOTPData(it)
                } ?: ProgressDialogUtil.hide()
            })
        }
    }

    /**
     * Downloads into the public Downloads folder under the URL's file name, then prints the file.
     * Without storage permission it only hides the progress dialog.
     */
    private fun downloadAndPrintOTPData(fileUrl: String) {
        if (Util.isStoragePermissionGranted(requireActivity())) {
            ProgressDialogUtil.show(context)
            val filename = Util.getFileNamefromUrl(fileUrl)
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                filename
            )
            // An existing file with the same name is deleted first, so the print never uses a
            // stale copy.
            if (file.exists()) {
                file.delete()
            }
            RetrofitManager.getInstance()
                ?.downloadFileWithDynamicUrlSync(fileUrl, file.absolutePath, object : IApiCallback {
                    override fun onSuccess(obj: Any?) {
                        ProgressDialogUtil.hide()
                        Util.doPDFPrint(activity as Activity?, file, file.nameWithoutExtension)
                    }

                    override fun onFail(obj: Any?) {
                        ProgressDialogUtil.hide()
                        Util.showAlertMessage(
                            context!!,
                            getString(R.string.error),
                            getString(R.string.some_error_msg)
                        )
                    }

                })
        } else {
            ProgressDialogUtil.hide()
        }
    }

    /**
     * The first page after a reset becomes the model, and later pages are appended to it. Setting
     * shouldReloadData means the next onResume refreshes the list.
     */
    override fun setData(bkSalesDataModel: BKSalesDataModel?) {
        shouldReloadData = true
        sRefresh?.isRefreshing = false
        if (this.bkSalesDataModel == null) {
            this.bkSalesDataModel = bkSalesDataModel
        } else {
            this.bkSalesDataModel?.appendData(bkSalesDataModel!!)
        }
        this.filterAndShowSelectedSales()
    }

    /**
     * Sorts the accumulated sales in place by their status value. Kotlin's sortBy puts null
     * statuses first. The adapter is created once per reset and updated for later pages.
     */
    private fun filterAndShowSelectedSales() {
        if (!bkSalesDataModel?.sales.isNullOrEmpty()) {
            bkSalesDataModel?.sales?.let {
                if (it.size > 1) {
                    it.sortBy { saleModel -> saleModel.status?.status }
                }
            }

            if (mSaleAdapter == null) {
                mSaleAdapter = DeveloperApplicationsListingAdapter(
                    bkSalesDataModel!!, propertiesList, this
                )
                loadMoreRecyclerView!!.adapter = mSaleAdapter
            } else {
                mSaleAdapter?.update(bkSalesDataModel)
            }
            loadMoreRecyclerView!!.visibility = View.VISIBLE
            noContentView!!.visibility = View.GONE
            // Tells the recycler that the page has arrived, so its load-more listener can fire
            // again.
            loadMoreRecyclerView!!.onLoadingMoreFinish()
        } else {
            noContentView!!.visibility = View.VISIBLE
            noContentView!!.setText(getString(R.string.no_sales_available_at_the_moment))
        }
    }

    /**
     * Keeps only LISTED or APPROVED projects, sorts them by id in descending order and prepends
     * the placeholder. For example, ids 3, 7 and 5 become All, 7, 5, 3, and spinner position 0 is
     * then the placeholder.
     */
    override fun setPropertiesData(properties: List<Property>?) {
        propertiesList = ArrayList()
        val allProperties =
            properties?.filter { it.status != PropertyStatus.PROPERTY_STATUS_ARCHIVED && (it.status == PropertyStatus.PROPERTY_STATUS_LISTED || it.status == PropertyStatus.PROPERTY_STATUS_APPROVED) }
                ?: run { arrayListOf() }
        propertiesList.addAll(allProperties)

        if (propertiesList.size > 1) {
            propertiesList.sortByDescending { it.id }
        }

        val all = Property()
        all.name = getString(R.string.all_projects_text)
        propertiesList.add(0, all)

        spProperties?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                propertiesList.toList()
            ), ""
        )
    }

    /**
     * The presenter supplies the paging listener, and that listener is expected to be non-null
     * here.
     */
    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?) {
        loadMoreRecyclerView!!.enableAutoLoadMore(loadMoreListener!!)
    }

    /**
     * May be called when the view is gone. In that case it only logs and returns.
     */
    override fun disableLoadMore() {
        if (loadMoreRecyclerView == null) {
            LogUtil.i("DeveloperApplicationsListingFragment", "loadMoreRecyclerView == null")
            return
        }

        loadMoreRecyclerView!!.disableAutoLoadMore()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Passes the left button to the hosting activity's right-button handler.
            R.id.btnLeft -> mainActivity!!.performRightBtnOperation()
        }
    }

    /**
     * Detaches here to match the attach in onCreate, so the presenter stops calling back into this
     * fragment.
     */
    override fun onDestroy() {
        mPresenter?.detachView()
        super.onDestroy()
    }

    /**
     * A successful EOI deletion refetches the list with no search text.
     */
    override fun deleteEOIResponse(isSuccessful: Boolean) {
        ProgressDialogUtil.hide()
        if (isSuccessful) {
            resetDataAndFetchAgain()
        }
    }

    /**
     * Converts the checked segment id back to a SaleStatus, re-sends the status, clears the search
     * and refetches.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        selectedSaleStatus = SaleStatus.getSaleStatusById(checkedId)

        mPresenter?.selectedStatus(selectedSaleStatus.status, selectedSaleStatus == SaleStatus.ALL)
        etSearch?.setText(null)
        resetDataAndFetchAgain()
    }

    /**
     * Resolves the selected sale's property, unit, agents with their agencies, eoi, payment plan
     * and history users by id from the loaded data, then opens review or view. It does nothing if
     * the properties have not loaded yet.
     */
    private fun performViewOperation(isForReview: Boolean) {
        if (::propertiesList.isInitialized) {
            val selectedProperty = propertiesList.firstOrNull { property ->
                selectedSaleModel != null && property.id == selectedSaleModel?.property_id
            }
            val selectedStack = bkSalesDataModel?.units?.firstOrNull { stack ->
                selectedSaleModel != null && stack.id == selectedSaleModel?.unit_id
            }
            val agents = arrayListOf<AgentModel>()
            // Only brokers whose brokerUserId matches a loaded broker are included. The agency is
            // written onto the shared AgentModel from the loaded data.
            selectedSaleModel?.brokers?.forEach { saleAgent ->
                bkSalesDataModel?.brokers?.firstOrNull { it.userId == saleAgent.brokerUserId }?.let {
                    it.agency =
                        bkSalesDataModel?.agencies?.firstOrNull { agency -> agency.id == it.agencyId }
                    agents.add(it)
                }
            }
            val eoi =
                bkSalesDataModel?.eois?.firstOrNull { eoi -> selectedSaleModel != null && eoi.id == selectedSaleModel?.eoi_id }
            selectedSaleModel?.paymentPlan =
                bkSalesDataModel?.paymentPlans?.firstOrNull { it.id == selectedSaleModel?.paymentPlanId }
            selectedSaleModel?.history?.forEach {
                it.user = bkSalesDataModel?.users?.firstOrNull { user ->
                    user.id == it.created_by
                }
            }

            when (isForReview) {
                true -> DeveloperSalesManager.shared()?.initiateDeveloperSaleReView(selectedProperty,
                    selectedStack,
                    selectedSaleModel,
                    agents,
                    eoi,
                    (requireActivity() as AppCompatActivity))

                else -> DeveloperSalesManager.shared()?.initiateDeveloperSaleView(selectedProperty,
                    selectedStack,
                    selectedSaleModel,
                    agents,
                    eoi,
                    (requireActivity() as AppCompatActivity))
            }
        }
    }

    /**
     * Dismisses any of this screen's dialogs that are still showing. It then refetches only if the
     * flag is set, and it clears the flag first so that setData can set it again.
     */
    override fun onResume() {
        super.onResume()
        // reset the state of dialogs
        if (sendEmailDialog?.isShowing == true) {
            sendEmailDialog?.dismiss()
        }
        if (generateOTPDialog?.isShowing == true) {
            generateOTPDialog?.dismiss()
        }
        if (developerSaleBuyersViewDialog?.isShowing == true) {
            developerSaleBuyersViewDialog?.dismiss()
        }
        if (developerSaleAgentsViewDialog?.isShowing == true) {
            developerSaleAgentsViewDialog?.dismiss()
        }

        if (shouldReloadData) {
            shouldReloadData = false
            resetDataAndFetchAgain(etSearch?.text?.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any request code is accepted. An EXTRA_ASSET id prints that document, and -1 means the
        // extra is absent.
        val assetId = data?.getIntExtra("EXTRA_ASSET", -1) ?: -1

        if (assetId != -1) {
            callSecureLinkAPI(assetId)
        }
    }

    /**
     * Reports that no menu item was handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem) = false
}
