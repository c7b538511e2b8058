/*
 * Lists the sales of one property launch under status tabs, lets the agent search them by sale id,
 * and opens the matching flow for a tapped sale. Data comes from the presenter through setData, is
 * cached in bkSalesDataModel, sorted newest first, filtered by the selected tab and shown through
 * one reused SalesListingAdapter. A pending sale opens an action dialog (return, reject, resend
 * signing links), a submitted sale loads its selection payments and opens document review, and any
 * other sale is opened for viewing. The view, review, return and reject flows need full property
 * details: when completePropertyData is not cached yet, the click only records the chosen flow in
 * the isForView, isForReview and isForReturn flags and asks the presenter for the property, and
 * setPropertyData resumes the flow from those flags. Contact edits made in the resend dialog are
 * written back into selectedSaleModel, and the dialog lists are rebuilt from it.
 */
package com.evlenia.android.features.agents.teamIC.views

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.DialogResendDocumentsBinding
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.agents.eoi.views.SalesListingAdapter
import com.evlenia.android.features.agents.teamIC.adapters.ApplicationPendingSaleDocumentsAdapter
import com.evlenia.android.features.agents.teamIC.adapters.ResendDocumentBuyersAdapter
import com.evlenia.android.features.agents.teamIC.adapters.ResendDocumentNonBuyerPayeesAdapter
import com.evlenia.android.features.agents.teamIC.interfaces.IApplicationsListingView
import com.evlenia.android.features.agents.teamIC.interfaces.IResendDocumentsCallbacks
import com.evlenia.android.features.agents.teamIC.presenters.ApplicationsListingPresenter
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.models.BKSaleBuyerModel
import com.evlenia.android.features.booking.base.models.BKSaleBuyerResponseModel
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.booking.selections.views.SelectionsViewDialog
import com.evlenia.android.features.common.models.CustomSwitchViewModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.CustomSwitchView
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.models.SaleSelectionPaymentDataModel
import com.evlenia.android.models.SaleSelectionPaymentModel
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.JvmStatic

class ApplicationsListingFragment : BaseFragment(), IApplicationsListingView, View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, SalesListingAdapter.OnItemClickListener,
    IResendDocumentsCallbacks {
    /**
     * Created in onCreate with the launch id and property from the arguments, attached there and
     * detached in onDestroy, so its callbacks reach this view only while the fragment exists.
     */
    private var mPresenter: ApplicationsListingPresenter? = null
    private var property: Property? = null
    private var dialogResendDocumentsBinding: DialogResendDocumentsBinding? = null
    var mSaleAdapter: SalesListingAdapter? = null
    /**
     * Set by every click path before any perform* method runs; those methods read it without a
     * null check, so they must not run before a sale has been chosen.
     */
    private lateinit var eoiModel: EOIModel
    /**
     * Paired with eoiModel: the sale whose view, review, return or reject flow is being started.
     */
    private lateinit var saleModel: BKSaleModel
    /**
     * Kept in a field so that onResume can close the pending-sale action dialog when the user
     * comes back from a flow it started.
     */
    private var pendingDialog: AlertDialog? = null
    /**
     * Full unfiltered response from the presenter; tab changes filter this cache again without a
     * new request.
     */
    private var bkSalesDataModel: BKSalesDataModel? = null
    /**
     * Sale last tapped in the list; the contact save callbacks update its buyers, payees and
     * witnesses in place and rebuild the resend dialog from it.
     */
    private var selectedSaleModel: BKSaleModel? = null

    /**
     * While this dialog is showing, onResume skips the reload so the open dialog keeps its data.
     */
    var resendDocumentsDialog: AlertDialog? = null
    private var propertyLaunchModel: PropertyLaunchModel? = null
    private var sRefresh: SwipeRefreshLayout? = null
    private var custom_switch: CustomSwitchView? = null
    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null
    /**
     * Filled by the selection payment request for a submitted sale and handed to the booking
     * session in performReviewSaleOperation.
     */
    private var saleSelectionPayments: ArrayList<SaleSelectionPaymentModel> = ArrayList()
    private var etSearch:EditText?=null
    /**
     * Only one watcher is kept on etSearch; each refilter removes the previous one before adding a
     * new one, so older filtered models stop receiving search text.
     */
    private var searchWatcher: TextWatcher? = null

    /**
     * Stays 0 when the arguments carry no "propertyLaunch" entry.
     */
    private var propertyLaunchId: Int = 0
    /**
     * These three flags tell setPropertyData which flow to resume once the property arrives: view
     * is checked first, then review, and otherwise reject or return runs.
     */
    private var isForView: Boolean = false
    private var isForReview: Boolean = false
    /**
     * Read only by performRejectOrReturnOperation, where true means the sale is being returned and
     * false means it is being rejected.
     */
    private var isForReturn: Boolean = false
    /**
     * True only when the submitted sale's EOI was found in the cached data; otherwise the review
     * session starts with a null EOI.
     */
    private var isEOIFound: Boolean = false
    /**
     * Cached after the first property load, so later clicks start their flow at once without
     * another request.
     */
    private var completePropertyData: Property? = null
    /**
     * Defaults to SUBMITTED to match the tab that is created preselected in onViewCreated.
     */
    private var selectedSaleStatus: SaleStatus? = SaleStatus.SUBMITTED
    /**
     * setData sets this back to true, so every resume after a completed load triggers another init
     * unless the resend dialog is open.
     */
    private var shouldReloadData = true
    /**
     * Sales of the current tab before search narrowing; the search watcher always filters from
     * this list, so deleting text brings back sales that were hidden.
     */
    val searchedListSaleModel: MutableList<BKSaleModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both entries are optional to read, but property is force-unwrapped below, so the
        // fragment cannot be created without a "property" argument.
        arguments?.let {
            if (it.containsKey("propertyLaunch")) {
                propertyLaunchModel = it.getSerializable("propertyLaunch") as PropertyLaunchModel
                propertyLaunchId = propertyLaunchModel!!.id
            }
            if (it.containsKey("property")) {
                property = it.getSerializable("property") as Property
            }
        }
        mPresenter = ApplicationsListingPresenter(
            RetrofitManager.getInstance()!!,
            propertyLaunchId, property!!
        )
        mPresenter!!.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_applications_listing, container, false)
        noContentView = view.findViewById(R.id.view_no_content)
        loadMoreRecyclerView = view.findViewById(R.id.rv_properties_load_more_recycler)
        sRefresh = view.findViewById(R.id.sRefresh)
        custom_switch = view.findViewById(R.id.custom_switch)
        etSearch=view.findViewById(R.id.search)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load more is switched off here, and the matching view callbacks disableLoadMore and
        // setLoadMoreListener have empty bodies, so the list shows one page only.
        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(context)
        loadMoreRecyclerView!!.addLoadMoreView = false
        sRefresh?.setOnRefreshListener {
            // The swipe spinner is stopped at once; loading progress is shown through the progress
            // dialog from showUserMessageLoading instead.
            mPresenter?.init()
            sRefresh?.isRefreshing = false
        }

        custom_switch?.visibility = View.VISIBLE

        // Each tab's id is the status value of a SaleStatus, so a selected tab can be mapped back
        // with SaleStatus.getSaleStatusById; only the submitted tab starts selected.
        val csmTabPending = CustomSwitchViewModel(
            SaleStatus.PENDING.status,
            getString(R.string.remote_signing).uppercase(),
            false
        )
        val csmTabSubmitted = CustomSwitchViewModel(
            SaleStatus.SUBMITTED.status,
            getString(R.string.submitted).uppercase(),
            true
        )
        val csmTabVerified = CustomSwitchViewModel(
            SaleStatus.VERIFIED.status,
            getString(R.string.verified).uppercase(),
            false
        )
        val csmTabOtp = CustomSwitchViewModel(
            SaleStatus.OTP.status,
            getString(R.string.opt_generated).uppercase(),
            false
        )
        // The aborted tab also lists rejected sales, as filterAndShowSelectedSales matches both
        // statuses for it.
        val csmTabAborted = CustomSwitchViewModel(
            SaleStatus.ABORTED.status,
            getString(R.string.aborted_rejected).uppercase(),
            false
        )
        custom_switch?.addSegments(
            listOf(
                csmTabPending,
                csmTabSubmitted,
                csmTabVerified,
                csmTabOtp,
                csmTabAborted
            )
        )
        // Registers this fragment to be told about segment selections, which drive the status
        // filter.
        custom_switch?.addOnSegmentSelectListener(this)

    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton {
            activity?.finish()
        }
        // The right-hand refresh text reloads all sales through the presenter, the same way as a
        // swipe refresh.
        toolbar.showRight2Text({
            mPresenter?.init()
        }, getString(R.string.refresh))
    }

    override fun showUserMessageLoading(message: CharSequence) {
        super.showUserMessageLoading(message)
        // Adds a blocking progress dialog on top of the base loading message; hideUserMessage
        // closes it again.
        ProgressDialogUtil.show(context)
    }

    override fun hideUserMessage() {
        super.hideUserMessage()
        ProgressDialogUtil.hide()
    }


    /**
     * Routes a tapped sale by status: pending opens the action dialog, submitted fetches payments
     * and then review, and every other status opens the read-only view. Sales with neither
     * documents nor payments are stopped with an alert before any routing.
     */
    override fun onSaleItemClicked(view: View?, position: Int, saleModel: BKSaleModel) {
        this.selectedSaleModel = saleModel

        val deprecatedDocuments = saleModel.saleAssetsDocuments ?: arrayListOf()
        val deprecatedPayments = saleModel.payments ?: arrayListOf()
        // For example, a sale with no assets documents and a null payment list counts as empty and
        // only shows the alert.
        if (deprecatedDocuments.size == 0 && deprecatedPayments.size == 0) {
            Util.showAlertMessage(
                requireContext(),
                null,
                getString(R.string.we_do_not_found_any_documents_for_this_sale)
            )
            return
        }

        if (saleModel.status == SaleStatus.PENDING) {
            showSaleActions(saleModel)
        } else if (saleModel.status == SaleStatus.SUBMITTED) {
            // The request is sent with no extra parameters; the last argument false is passed on
            // to the manager unchanged.
            val params: HashMap<String, String> = HashMap<String, String>()
            RetrofitManager.getInstance()?.getSelectionPaymentData(saleModel.id, params,
                object : ICallback<SaleSelectionPaymentDataModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<SaleSelectionPaymentDataModel>>?
                    ) {
                        if (response?.isSuccessful == true && response.body() != null) {
                            // When the payment call fails, the user is told and the review does
                            // not go ahead.
                            saleSelectionPayments =
                                response.body()?.data?.saleSelectionPayments ?: arrayListOf()
                        } else {
                            Util.showAlertMessage(
                                requireContext(), getString(R.string.error),
                                error?.toString() ?: getString(R.string.error)
                            )
                            return
                        }
                        // Reset on each review click so that an EOI found for an earlier sale is
                        // not reused when this sale has none.
                        isEOIFound = false
                        // The EOI is optional for review: when no cached EOI matches
                        // saleModel.eoi_id, the review still starts, without an EOI.
                        var eoiModel: EOIModel? =
                            bkSalesDataModel?.eois?.find { it.id == saleModel.eoi_id }

                        if (eoiModel != null) {
                            updateEOIModelWithSales(saleModel, eoiModel)
                            this@ApplicationsListingFragment.eoiModel = eoiModel
                            isEOIFound = true
                        }

                        this@ApplicationsListingFragment.saleModel = saleModel
                        isForView = false
                        isForReturn = false
                        isForReview = true
                        // When the property is not cached yet, the isForReview flag set above
                        // makes setPropertyData run the review once the presenter returns it.
                        if (completePropertyData != null) {
                            performReviewSaleOperation()
                        } else {
                            mPresenter?.getPropertyDetailFromApi()
                        }
                    }
                }, false
            )
        } else {
            // Unlike review, viewing needs a matching EOI; when none is cached for this sale the
            // click has no effect.
            var eoiModel: EOIModel? =
                bkSalesDataModel?.eois?.find { it.id == saleModel.eoi_id }

            if (eoiModel != null) {
                updateEOIModelWithSales(saleModel, eoiModel)
                this.eoiModel = eoiModel
                this.saleModel = saleModel
                isForView = true
                isForReturn = false
                isForReview = false
                if (completePropertyData != null) {
                    performViewOperation()
                } else {
                    mPresenter?.getPropertyDetailFromApi()
                }
            }

        }

    }

    /**
     * Opens the selections of the tapped sale in their own dialog, keyed by sale id only.
     */
    override fun onViewSelectionsClicked(view: View?, position: Int, saleModel: BKSaleModel) {
        SelectionsViewDialog(requireContext(), saleModel.id).show()
    }

    /**
     * Shows the non-cancelable action dialog for a pending sale with its participant documents.
     * Any tap, close included, dismisses the dialog after the chosen action starts.
     */
    private fun showSaleActions(saleModel: BKSaleModel) {
        val builder = AlertDialog.Builder(getMainActivity()!!)
        val inflater = LayoutInflater.from(getMainActivity() as Context)
        val view = inflater.inflate(R.layout.dialog_pending_application_action_option, null)
        builder.setView(view)
        builder.setCancelable(false)

        val rvDocuments: RecyclerView = view.findViewById(R.id.rvDocuments)
        val tvClose: TextView = view.findViewById(R.id.tvClose)
        val tvReturn: TextView = view.findViewById(R.id.tvReturn)
        val tvResendEmail: TextView = view.findViewById(R.id.tvResendEmail)
        val tvReject: TextView = view.findViewById(R.id.tvReject)

        pendingDialog = builder.create()
        pendingDialog?.show()

        val proceed = View.OnClickListener {
            when (it.id) {
                R.id.tvReturn -> {
                    // The return and reject actions share one path; only isForReturn differs and
                    // decides what the remarks screen receives.
                    isForReturn = true
                    performRejectSaleAction(saleModel)
                }
                R.id.tvResendEmail -> {
                    // The resend dialog opens on top, and this action dialog is then dismissed by
                    // the shared listener.
                    showResendDocumentsActions(saleModel)
                }
                R.id.tvReject -> {
                    isForReturn = false
                    performRejectSaleAction(saleModel)
                }
            }
            pendingDialog?.dismiss()
        }



        tvClose.setOnClickListener(proceed)
        tvReturn.setOnClickListener(proceed)
        tvResendEmail.setOnClickListener(proceed)
        tvReject.setOnClickListener(proceed)

        rvDocuments.layoutManager = LinearLayoutManager(context)
        rvDocuments.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))

        // Only documents whose kind is one of these numbers are listed; any other kind is left out
        // of the dialog.
        val mandatoryDocuments = listOf(
            21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 51,
            59, 61, 62, 63, 64, 65, 66, 75, 67, 73, 74
        )
        // Kept documents must belong to a buyer, payee or witness and be of the property type. The
        // three stable sorts leave the list ordered by witnessId, ties by nonBuyerPayeeId, then by
        // saleBuyerId, with null ids first, so documents of the same person sit together.
        val sortedDocuments = saleModel.saleAssetsDocuments?.filter {
            it.documentKind in mandatoryDocuments
                    && (it.saleBuyerId != null || it.nonBuyerPayeeId != null || it.witnessId != null) && it.type == BKSaleAsset.Type.PROPERTY
        }?.sortedBy { it.saleBuyerId }?.sortedBy { it.nonBuyerPayeeId }?.sortedBy { it.witnessId }


        // Participants are gathered in one list: buyer records that carry data, then non-buyer
        // payees, then witnesses, so the adapter can match each document to its owner.
        val saleBuyers = saleModel.sale_buyers
        val participants = arrayListOf<BKBuyerModel>()
        saleBuyers?.forEach {
            it.data?.let { buyer ->
                participants.add(buyer)
            }
        }
        saleModel.nonBuyerPayees?.let { it1 -> participants.addAll(it1) }
        saleModel.witnesses?.let { it1 -> participants.addAll(it1) }

        val participantDocumentsAdapter = ApplicationPendingSaleDocumentsAdapter(
            sortedDocuments, saleBuyers, participants
        )
        rvDocuments.adapter = participantDocumentsAdapter
    }

    /**
     * Builds the non-cancelable resend dialog, where signing links can be sent by email or SMS and
     * each person's contact can be edited first. The binding is kept in a field so that contact
     * save callbacks can rebuild the lists later.
     */
    private fun showResendDocumentsActions(saleModel: BKSaleModel) {
        val builder = AlertDialog.Builder(getMainActivity()!!)
        val inflater = LayoutInflater.from(getMainActivity() as Context)
        dialogResendDocumentsBinding = DialogResendDocumentsBinding.inflate(inflater, null, false)
        builder.setView(dialogResendDocumentsBinding!!.root)
        builder.setCancelable(false)

        resendDocumentsDialog = builder.create()
        resendDocumentsDialog?.show()

        dialogResendDocumentsBinding!!.btnCancel.setOnClickListener {
            resendDocumentsDialog!!.dismiss()
        }

        dialogResendDocumentsBinding!!.btnSendEmail.setOnClickListener {
            // Both send buttons go through notifyBuyer; only the mode string differs.
            notifyBuyer(saleModel, "email")
        }

        dialogResendDocumentsBinding!!.btnSendSMS.setOnClickListener {
            notifyBuyer(saleModel, "sms")
        }

        // init RVs layout
        dialogResendDocumentsBinding!!.rvBuyers.layoutManager = LinearLayoutManager(context)
        dialogResendDocumentsBinding!!.rvNonBuyerPayees.layoutManager =
            LinearLayoutManager(context)
        dialogResendDocumentsBinding!!.rvWitnesses.layoutManager =
            LinearLayoutManager(context)

        // Runs after the dialog is created, because the adapters are given resendDocumentsDialog
        // and force-unwrap it.
        populateResendSaleBuyersData(saleModel)
    }

    /**
     * Rebuilds all three lists of the resend dialog from the given sale; it returns at once when
     * the dialog binding was never created.
     */
    private fun populateResendSaleBuyersData(saleModel: BKSaleModel) {
        if (dialogResendDocumentsBinding == null) return

        // buyers
        val saleBuyers = saleModel.sale_buyers
        // The adapters get this fragment as their callback, so saving a contact in a row comes
        // back to onSaveClick or onNonBuyerPayeeSaveClick.
        dialogResendDocumentsBinding!!.rvBuyers.adapter =
            ResendDocumentBuyersAdapter(saleBuyers, this, resendDocumentsDialog!!, property)

        // non buyer payees
        if (saleModel.nonBuyerPayees.isNullOrEmpty()) {
            dialogResendDocumentsBinding!!.llNonBuyerPayees.visibility = View.GONE
        } else {
            dialogResendDocumentsBinding!!.llNonBuyerPayees.visibility = View.VISIBLE
            dialogResendDocumentsBinding!!.rvNonBuyerPayees.adapter =
                ResendDocumentNonBuyerPayeesAdapter(
                    saleModel.nonBuyerPayees,
                    this, resendDocumentsDialog!!, property
                )
        }

        // witnesses
        if (saleModel.witnesses.isNullOrEmpty()) {
            dialogResendDocumentsBinding!!.llWitnesses.visibility = View.GONE
        } else {
            dialogResendDocumentsBinding!!.llWitnesses.visibility = View.VISIBLE
            // Witnesses use the non-buyer payee adapter, so their edits also come back through
            // onNonBuyerPayeeSaveClick.
            dialogResendDocumentsBinding!!.rvWitnesses.adapter =
                ResendDocumentNonBuyerPayeesAdapter(
                    saleModel.witnesses,
                    this, resendDocumentsDialog!!, property
                )
        }
    }

    /**
     * Starts return or reject for a pending sale; it needs the sale's EOI in the cached data, and
     * without one nothing happens. isForReturn must already be set by the caller.
     */
    private fun performRejectSaleAction(saleModel: BKSaleModel) {
        var eoiModel = bkSalesDataModel?.eois?.find { it.id == saleModel.eoi_id }
        if (eoiModel != null) {
            updateEOIModelWithSales(saleModel, eoiModel)
            this.eoiModel = eoiModel
            this.saleModel = saleModel
            isForView = false
            // Clearing both flags makes setPropertyData pick the reject or return flow if the
            // property has to be loaded first.
            isForReview = false
            if (completePropertyData != null) {
                performRejectOrReturnOperation()
            } else {
                mPresenter?.getPropertyDetailFromApi()
            }
        }
    }

    /**
     * Opens a booking session for the sale first, then navigates to the remarks screen, which
     * relies on that session being current.
     */
    private fun performRejectOrReturnOperation() {
        BookingManager.shared()?.initiateViewSale(
            eoiModel, saleModel.unit_id, completePropertyData!!, propertyLaunchModel,
            activity as AppCompatActivity?, saleData = OpenSaleSessionResponse().apply {
                sale = saleModel
            }
        )

        val params = HashMap<String, Any>()
        params["extra_asset_id_string"] = true
        // Passes whether this is a return or a reject to the remarks screen; 1005 is the request
        // code given with the destination.
        params["EXTRA_ASSET"] = isForReturn
        val destination =
            Destination("EOI_REMARKS_REVIEW", params, 1005)
        NavigationManager.getInstance()!!.navigateTo(destination, getMainActivity()!!)
    }

    /**
     * Offers email as the positive button and SMS as the negative one; both send through
     * notifyBuyer.
     */
    private fun showResendEmailConfirmation(saleModel: BKSaleModel) {
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
            context,
            getString(R.string.confirmation),
            getString(R.string.please_select_one_method_through_which_you_want_to_notify_the_buyer_for_document_signing),
            DialogInterface.OnClickListener { _, _ -> notifyBuyer(saleModel, "email") },
            DialogInterface.OnClickListener { _, _ -> notifyBuyer(saleModel, "sms") },
            R.string.send_email,
            R.string.send_sms
        )
    }

    /**
     * Asks the booking manager to send signing links for the sale with mode "email" or "sms". Only
     * an error carrying an exception is shown as a failure; any other result closes the resend
     * dialog.
     */
    private fun notifyBuyer(saleModel: BKSaleModel, mode: String) {
        ProgressDialogUtil.show(context)
        BookingManager.shared()?.sendDocumentSigningEmail(object : ICallback<JsonObject> {
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<JsonObject>>?
            ) {
                ProgressDialogUtil.hide()
                if (error?.mException != null) {
                    Util.showAlertMessage(
                        requireContext(), getString(R.string.error),
                        error.toString()
                    )
                } else {
                    resendDocumentsDialog?.dismiss()
                }
            }
        }, mode, saleModel.id)
    }

    /**
     * Called by the presenter with fresh data; it replaces the cache, marks the next resume for
     * reload and rebuilds the current tab.
     */
    override fun setData(bkSalesDataModel: BKSalesDataModel?) {
        shouldReloadData = true
        this.bkSalesDataModel = bkSalesDataModel
        filterAndShowSelectedSales()
    }

    /**
     * Sorts the cached sales newest first, filters them by the selected tab and binds the result,
     * then wires the search box to narrow that result. With no sales at all, only the no-content
     * view is shown.
     */
    private fun filterAndShowSelectedSales() {
        if (!bkSalesDataModel?.sales.isNullOrEmpty()) {
            // sort DESC by latest EOI updated date
            bkSalesDataModel?.sales.let {
                // Each sale is dated by its EOI's updatedAt, else by its own updated_at, else by
                // the current time, so sales with no date sort as newest. For example, sales dated
                // 100 and 200 compare as 200 before 100, because sortB is compared to sortA.
                it?.sortWith { o1, o2 ->
                    val sortA = Util.getDate(
                        bkSalesDataModel?.eois?.find { eoi -> eoi.id == o1.eoi_id }?.updatedAt ?: o1.updated_at ?: Util.getCurDateStr()
                    ).time
                    val sortB = Util.getDate(
                        bkSalesDataModel?.eois?.find { eoi -> eoi.id == o2.eoi_id }?.updatedAt ?: o2.updated_at ?: Util.getCurDateStr()
                    ).time
                    return@sortWith sortB.compareTo(sortA)
                }
            }
            // A copy is filtered so that bkSalesDataModel keeps every sale for later tab changes
            // while the other fields of the model stay with the shown list.
            val filteredDataModel = bkSalesDataModel!!.deepCopy()
            filteredDataModel.sales?.clear()

            if (selectedSaleStatus == SaleStatus.ABORTED) {
                filteredDataModel.sales = bkSalesDataModel?.sales?.filter {
                    it.status == selectedSaleStatus || it.status == SaleStatus.REJECTED
                }?.let { ArrayList(it) } ?: arrayListOf()
            } else {
                filteredDataModel.sales = bkSalesDataModel?.sales?.filter {
                    it.status == selectedSaleStatus
                }?.let { ArrayList(it) } ?: arrayListOf()
            }

            searchedListSaleModel.clear()
            searchedListSaleModel.addAll(filteredDataModel.sales!!)
            // The adapter is created once and then only updated with new filtered data.
            if (mSaleAdapter == null) {
                val pName = property?.name ?: ""
                mSaleAdapter = SalesListingAdapter(pName, filteredDataModel, this, property, true)
            } else {
                mSaleAdapter!!.update(filteredDataModel)
            }
            loadMoreRecyclerView!!.adapter = mSaleAdapter
            loadMoreRecyclerView!!.visibility = View.VISIBLE
            noContentView!!.visibility = View.GONE
            loadMoreRecyclerView!!.onLoadingMoreFinish()
            searchWatcher?.let { etSearch!!.removeTextChangedListener(it) }
            searchWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // narrow the shown sales to those matching the search text
                    val query = s?.toString()?.trim().orEmpty()
                    // Matches the trimmed query inside the sale id, so "12" keeps sales 12, 112
                    // and 1203; an empty query restores every sale of the tab.
                    filteredDataModel.sales = ArrayList(searchedListSaleModel.filter {
                        query.isEmpty() || it.id.toString().contains(query, ignoreCase = true)
                    })
                    mSaleAdapter?.update(filteredDataModel)
                }
            }
            etSearch!!.addTextChangedListener(searchWatcher)
        } else {
            noContentView!!.visibility = View.VISIBLE
            noContentView!!.setText(getString(R.string.no_sales_available_at_the_moment))
        }
    }



    override fun disableLoadMore() {

    }

    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?) {

    }

    /**
     * Presenter callback with the full property; caches it and resumes whichever flow was waiting
     * for it, using the flags set by the click.
     */
    override fun setPropertyData(property: Property) {
        completePropertyData = property
        ProgressDialogUtil.hide()

        if (isForView) {
            performViewOperation()
        } else if (isForReview) {
            performReviewSaleOperation()
        } else {
            performRejectOrReturnOperation()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> {
                getMainActivity()!!.performRightBtnOperation()
            }
        }
    }

    override fun onDestroy() {
        mPresenter?.detachView()
        super.onDestroy()
    }

    /**
     * After a successful delete the whole listing is reloaded; on failure only the progress dialog
     * closes.
     */
    override fun deleteEOIResponse(isSuccessful: Boolean) {
        ProgressDialogUtil.hide()
        if (isSuccessful)
            mPresenter?.init()
    }

    /**
     * Switches the status filter: the list is unbound and the search text cleared first, then the
     * cached data is filtered again, or loaded when nothing is cached yet.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        selectedSaleStatus = SaleStatus.getSaleStatusById(checkedId)
        this.loadMoreRecyclerView?.adapter=null
        // Clearing the text runs the old search watcher once with an empty query before it is
        // replaced by the refilter below.
        this.etSearch?.setText(null)
        mSaleAdapter?.notifyDataSetChanged()
        if (bkSalesDataModel != null) {
            filterAndShowSelectedSales()
        } else {
            mPresenter?.init()
        }
    }

    /**
     * Opens the sale read-only; the sale status is passed so the session knows which state it
     * shows.
     */
    private fun performViewOperation() {
        BookingManager.shared()?.initiateViewSale(
            eoiModel, saleModel.unit_id, completePropertyData!!, propertyLaunchModel,
            activity as AppCompatActivity?, saleStatus = saleModel.status, saleData = OpenSaleSessionResponse().apply {
                sale = saleModel
            }
        )
    }

    /**
     * Starts a booking session for the submitted sale, limits its units to the sale's unit only
     * and gives it the payments fetched on click, then opens the document review screen.
     */
    private fun performReviewSaleOperation() {
        BookingManager.shared()?.initiateViewSale(
            if (isEOIFound) eoiModel else null,
            saleModel.unit_id,
            completePropertyData!!,
            propertyLaunchModel,
            activity as AppCompatActivity,
            saleData = OpenSaleSessionResponse().apply {
                sale = saleModel
            }
        )
        BookingManager.shared()?.current()?.setUnits(bkSalesDataModel?.units?.filter { it.id == saleModel.unit_id })
        BookingManager.shared()?.current()?.setSaleSelectionPayments(saleSelectionPayments)

        val destination = Destination("SALE_DOCUMENT_REVIEW", HashMap<String, Any>())
        NavigationManager.getInstance()!!.navigateTo(destination, getMainActivity()!!)
    }

    /**
     * Changes the cached EOI in place, so the change stays in bkSalesDataModel. Buyers are
     * replaced by records carrying only buyer ids, with 0 when buyer_id is null; payees and
     * witnesses are replaced by the sale's lists.
     */
    private fun updateEOIModelWithSales(sales: BKSaleModel, eoi: EOIModel) {
        eoi.brokers = sales.brokers
        val buyers = arrayListOf<BKBuyerModel>()
        (sales.sale_buyers ?: arrayListOf()).forEach { it ->
            buyers.add(BKBuyerModel().apply {
                id = it.buyer_id ?: 0
            })
        }

        eoi.buyers = buyers
        // Instruments are copied from the sale's payments only while the EOI has none, so tapping
        // the same sale again does not add them twice.
        if (eoi.instruments.isEmpty()) {
            sales.payments?.forEach {
                if (it?.instruments != null) {
                    eoi.instruments.addAll(it.instruments!!)
                }
            }
        }

        eoi.nonBuyerPayees = sales.nonBuyerPayees
        eoi.witnesses = sales.witnesses

    }

    override fun onResume() {
        super.onResume()
        // An action dialog still open when the user comes back from a flow it started is closed
        // here.
        if (pendingDialog != null && pendingDialog!!.isShowing)
            pendingDialog!!.dismiss()

        if (resendDocumentsDialog != null && resendDocumentsDialog!!.isShowing) {
            // do nothing
        } else if (shouldReloadData) {
            shouldReloadData = false
            mPresenter?.init()
        }
    }

    /**
     * Saves a buyer's edited contact through the presenter; on success the returned buyer replaces
     * the old entry at the same index in selectedSaleModel, and the resend lists are rebuilt.
     */
    override fun onSaveClick(
        buyerModel: BKSaleBuyerModel,
        email: String,
        phone: String,
        phone2: String?
    ) {
        ProgressDialogUtil.show(context)
        mPresenter?.updateSaleBuyerContact(buyerModel, email, phone, phone2, object :
            ICallback<BKSaleBuyerResponseModel> {
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<BKSaleBuyerResponseModel>>?
            ) {
                ProgressDialogUtil.hide()
                if (error?.mException != null) {
                    Util.showAlertMessage(
                        context!!, getString(R.string.error),
                        error.toString()
                    )
                } else {
                    var updatedBuyer = response?.body()?.data?.saleBuyer
                    if (updatedBuyer != null && selectedSaleModel != null) {
                        val updatedBuyer = response?.body()?.data?.saleBuyer
                        // indexOfFirst gives -1 when no buyer has the returned id, and a null list
                        // also falls back to -1, so then nothing is replaced or rebuilt.
                        var index =
                            selectedSaleModel?.sale_buyers?.indexOfFirst { it.id == updatedBuyer?.id }
                        index = index ?: -1
                        if (index != -1) {
                            selectedSaleModel?.sale_buyers?.removeAt(index)
                            selectedSaleModel?.sale_buyers?.add(index, updatedBuyer!!)
                            populateResendSaleBuyersData(selectedSaleModel!!)
                        }
                    }
                }
            }
        })
    }

    /**
     * Lets the agent edit an EOI's external number in a non-cancelable dialog, prefilled with the
     * current value and with the cursor at its end.
     */
    override fun onAliasClick(
        view: View?,
        id: Int,
        eoiId: Int,
        extNo: String
    ) {
        val builder = AlertDialog.Builder(getMainActivity()!!)
        val inflater = LayoutInflater.from(getMainActivity() as Context)
        val view = inflater.inflate(R.layout.dialog_eoi_external_no, null)
        builder.setView(view)
        builder.setCancelable(false)

        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        val btnProceed = view.findViewById<Button>(R.id.btnProceed)
        val etExternalNo = view.findViewById<EditText>(R.id.etExternalNo)

        val dialog = builder.create()
        dialog.show()

        // set aliasName value to editText
        etExternalNo.setText(extNo)
        etExternalNo.setSelection(etExternalNo.length())
        // click listeners
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        btnProceed.setOnClickListener {
            // An empty number is refused with an alert and the dialog stays open so it can be
            // corrected.
            if (etExternalNo.text.isNullOrEmpty()) {
                Util.showAlertMessage(
                    requireContext(),
                    getString(R.string.error),
                    getString(R.string.please_enter_external_no)
                )
            } else {
                ProgressDialogUtil.show(context)
                // The progress dialog shown above is left to the presenter's response handling to
                // close.
                mPresenter?.updateEOIAlias(eoiId, etExternalNo.text.toString())
                dialog.dismiss()
            }
        }
    }

    /**
     * Saves a payee's or witness's edited contact; the email is sent in upper case. On success the
     * returned contacts are copied onto the matching person in selectedSaleModel and the resend
     * lists are rebuilt.
     */
    override fun onNonBuyerPayeeSaveClick(buyerModel: BKBuyerModel, email: String, phone: String) {
        val params = HashMap<String, String>()
        params["email_contact_value"] = email.uppercase()
        params["phone1_contact_value"] = phone
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.updateBuyerContactDetail(buyerModel.id,
            params,
            object : ICallback<BKBuyerData> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<BKBuyerData>>?
                ) {
                    ProgressDialogUtil.hide()
                    if (response?.isSuccessful == true && response.body() != null) {
                        val updatedBuyer = response.body()!!.data!!.buyer

                        // get listing buyer object using the buyer ID and update contact details
                        var buyer = selectedSaleModel?.nonBuyerPayees?.find { it.id == buyerModel.id }
                        if (buyer == null) {
                            buyer = selectedSaleModel?.witnesses?.find { it.id == buyerModel.id }
                        }
                        buyer?.emailContact = updatedBuyer?.emailContact
                        // Each contact id becomes 0 when the returned buyer has no such contact.
                        buyer?.emailContactId = updatedBuyer?.emailContact?.id ?: 0
                        buyer?.phone1ContactInfo = updatedBuyer?.phone1ContactInfo
                        buyer?.phone1ContactId = updatedBuyer?.phone1ContactInfo?.id ?: 0
                        buyer?.phone2ContactInfo = updatedBuyer?.phone2ContactInfo
                        buyer?.phone2ContactId = updatedBuyer?.phone2ContactInfo?.id ?: 0

                        // refresh adapter data
                        populateResendSaleBuyersData(selectedSaleModel!!)
                    }
                }
            })
    }

    /**
     * Returning false leaves every menu item to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance() = ApplicationsListingFragment()
    }
}
