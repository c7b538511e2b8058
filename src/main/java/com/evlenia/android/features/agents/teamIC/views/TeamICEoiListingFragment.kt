/*
 * Shows a property launch's EOI list with a status filter, a live text search, per-row actions
 * (view, review, print, print and email, transfer, withdraw, delete), and bulk verify, print-all,
 * export, ballot-ticket printing and a status count popup. A TeamICEoiListingPresenter built in
 * onCreate does the API work and calls back through the ITeamICEoiListingView methods here, such
 * as setData, setPropertyData and the *Response callbacks. setData keeps a full copy of the list
 * in searchedListEoiModel, and the filter menu and search field rebuild the response model's
 * agentEoi list in place from that copy before the adapter is told to redraw. Actions that need
 * full property details first set the isFor* flags and eoiModel. They then run at once from the
 * cached completePropertyData, or ask the presenter for it, and setPropertyData routes to the
 * chosen operation when it arrives.
 */
package com.evlenia.android.features.agents.teamIC.views

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.DialogCbRemoveDiscountBinding
import com.evlenia.android.databinding.DialogEoiCountBinding
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentSearch.SearchForAgent
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.agents.teamIC.adapters.DuplicateEOIAdapter
import com.evlenia.android.features.agents.teamIC.adapters.TeamICEoiListingAdapter
import com.evlenia.android.features.agents.teamIC.interfaces.ITeamICEoiListingView
import com.evlenia.android.features.agents.teamIC.models.EOICountResponseModel
import com.evlenia.android.features.agents.teamIC.presenters.TeamICEoiListingPresenter
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.Constants
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.EasyDialog
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback

import java.io.File
import java.util.Locale

import retrofit2.Response

/**
 * Implements View.OnClickListener for the title bar's back button and
 * DialogInterface.OnClickListener for the delete confirmation, so the two onClick overloads below
 * serve different flows.
 */
class TeamICEoiListingFragment : BaseFragment(), ITeamICEoiListingView, View.OnClickListener,
    TeamICEoiListingAdapter.OnItemClickListener,
    DialogInterface.OnClickListener {

    private var etSearch: EditText? = null
    /**
     * Held so setData can remove the previous watcher before adding a new one; otherwise each
     * reload would stack another listener on the search field.
     */
    private var searchWatcher: TextWatcher? = null
    var mAdapter: TeamICEoiListingAdapter? = null
    /**
     * EOI chosen for an action that finishes later: the delete confirmation in onClick(dialog,
     * which), the transfer result in onActivityResult, and view, review or print once
     * setPropertyData delivers property details. It stays set afterwards, so it is the last EOI an
     * action was picked for.
     */
    private var eoiModel: EOIModel? = null
    /**
     * Latest response from setData. Its agentEoi list is what the filter and search rewrite in
     * place, and its brokers, agencies, users and buyers feed the review flow.
     */
    private var eoiResponseModel: EOIListResponseModel? = null
    /**
     * Route flags read by setPropertyData. Every action button clears all three and sets at most
     * one, so a delayed property response goes to the action picked last.
     */
    private var isForCreateNewEOI = false
    private var isForView = false
    private var isForReview = false
    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null
    private var presenter: TeamICEoiListingPresenter? = null
    private var property: Property? = null
    private var propertyLaunchModel: PropertyLaunchModel? = null
    /**
     * Stays 0 when the arguments carry no propertyLaunch entry; it is passed to the presenter
     * either way.
     */
    private var propertyLaunchId: Int = 0
    private var sRefresh: SwipeRefreshLayout? = null
    /**
     * Cache of the full property returned through setPropertyData. Once it is set, view, review
     * and print skip the property request.
     */
    private var completePropertyData: Property? = null
    /**
     * Recomputed on each row click from the EOI status, the current-broker flag and the team lead
     * check, then handed to the booking session in performViewEOIOperation.
     */
    private var eoiActionState: EOIActionState = EOIActionState.VIEW
    private var tvTitle: TextView? = null
    private var verifyAllEoi: Button? = null
    private var printAllEoi: Button? = null
    private var downloadEoi: Button? = null
    private var printTicket: Button? = null
    private var eoiCount: ImageButton? = null
    /**
     * Kept from onCreateView for inflating the duplicate EOI popup binding.
     */
    private var inflater: LayoutInflater? = null

    /**
     * Full copy of the last non-empty list from setData. Filtering and search always start from
     * this copy, so narrowing the shown list never loses entries.
     */
    internal val searchedListEoiModel: MutableList<EOIModel> = mutableListOf()

    companion object {
        // Returns a fragment with no arguments. The caller must still set arguments holding a
        // property entry before onCreate runs, because the presenter is built with property!!.
        fun newInstance(): TeamICEoiListingFragment {
            return TeamICEoiListingFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both entries are read as Serializable. A missing propertyLaunch leaves
        // propertyLaunchModel null, and a missing property makes the property!! below throw.
        arguments?.let {
            if (it.containsKey("propertyLaunch")) {
                propertyLaunchModel = it.getSerializable("propertyLaunch") as PropertyLaunchModel
                propertyLaunchId = propertyLaunchModel!!.id

            }
            if (it.containsKey("property")) {
                property = it.getSerializable("property") as Property
            }
        }
        // Attached here and detached in onDestroy, so the presenter holds this fragment as its
        // view for the whole fragment lifetime, not only while the view exists.
        presenter = TeamICEoiListingPresenter(RetrofitManager.instance!!,
            propertyLaunchId,
            property!!).apply {
            attachView(this@TeamICEoiListingFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.inflater = inflater
        val view = inflater.inflate(R.layout.fragment_team_ic_eoi_listing,
            container, false)
        // noContentView comes from BaseFragment; setData shows it when the list is empty.
        this.noContentView = view.findViewById(R.id.view_no_content)
        this.loadMoreRecyclerView = view.findViewById(R.id.rv_properties_load_more_recycler)
        this.sRefresh = view.findViewById(R.id.sRefresh)
        this.tvTitle = view.findViewById(R.id.tvTitle)
        this.verifyAllEoi = view.findViewById(R.id.verifyAllEoi)
        this.printAllEoi = view.findViewById(R.id.printAllEoi)
        this.downloadEoi = view.findViewById(R.id.downloadEoi)
        this.printTicket = view.findViewById(R.id.printTicket)
        this.eoiCount = view.findViewById(R.id.eoiCount)
        this.etSearch = view.findViewById(R.id.search)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        // Paging is off. addLoadMoreView is false, and disableLoadMore and setLoadMoreListener do
        // nothing, so the whole list arrives in one setData call.
        loadMoreRecyclerView!!.setLayoutManager(layoutManager)
        loadMoreRecyclerView!!.addLoadMoreView = false

        // A null property leaves the title text null.
        tvTitle?.text = property?.name
        // Pull to refresh reloads through the presenter but stops the spinner at once instead of
        // waiting for the reply; the new list arrives later through setData.
        sRefresh?.setOnRefreshListener {
            presenter?.init()
            sRefresh?.isRefreshing = false
        }

        // Bulk verify asks for confirmation first. Only the positive button shows progress and
        // calls the presenter, whose result returns through verifyAllEOIResponse; the negative
        // button does nothing beyond closing.
        verifyAllEoi?.setOnClickListener {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                this.context,
                getString(R.string.confirmation),
                getString(R.string.please_ensure_that_you_have_checked_and_resolved_all_the_conflicts_before_proceeding),
                DialogInterface.OnClickListener { _, _ ->
                    ProgressDialogUtil.show(context)
                    presenter?.verifyAllEOI()
                },
                DialogInterface.OnClickListener { _, _ ->

                },
                R.string.continue_,
                R.string.cancel, false
            )

        }

        // Print all and export share one downloader, and the flag picks the URL, the file name and
        // what happens after the download.
        printAllEoi?.setOnClickListener {
            downloadAndPrintEOIData(true)
        }

        downloadEoi?.setOnClickListener {
            downloadAndPrintEOIData(false)
        }
        printTicket?.setOnClickListener {

            downloadAndPrintBallotTicketsData()
        }

        // The count request returns through EOICountResponse, which hides this progress dialog.
        eoiCount?.setOnClickListener {
            ProgressDialogUtil.show(context)
            presenter?.EOICount()
        }

        etSearch?.hint = getString(R.string.search_by_unit_no_or_eoi)
    }

    /**
     * Downloads the print-all document or the export into the public Downloads folder, named by
     * Util.getEOIXLSFileName(isAll). When the storage check fails, no progress is shown and no
     * request is made. On success, isAll true sends the file to the PDF print flow, and isAll
     * false shows an alert with the file's path. Any failure hides progress and shows the generic
     * error.
     */
    private fun downloadAndPrintEOIData(isAll: Boolean) {
        val ctx = requireActivity()
        if (Util.isStoragePermissionGranted(ctx)) {
            ProgressDialogUtil.show(context)
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Util.getEOIXLSFileName(isAll)
            )
            // The URL comes from getDownloadEOIURL with the same flag, so the request and the
            // post-download handling stay paired.
            RetrofitManager.instance?.downloadFileWithDynamicUrlSync(
                getDownloadEOIURL(isAll),
                file.absolutePath, object : IApiCallback {
                    override fun onSuccess(response: Any?) {
                        ProgressDialogUtil.hide()
                        if (isAll) {
                            Util.doPDFPrint(
                                activity,
                                file,
                                file.nameWithoutExtension
                            )
                        } else {
                            Util.showAlertMessage(
                                context!!,
                                getString(R.string.file_downloaded),
                                getString(R.string.file_have_been_downloaded_you_can_access_file_from_following_path, file.absoluteFile)
                            )
                        }

                    }

                    override fun onFail(error: Any?) {
                        ProgressDialogUtil.hide()
                        Util.showAlertMessage(
                            context!!,
                            getString(R.string.error),
                            getString(R.string.some_error_msg)
                        )
                    }
                })
        }
    }

    /**
     * Downloads the launch's ballot tickets as a PDF into the app cache under one fixed name and
     * hands it to the print flow. The URL is built here rather than in getDownloadEOIURL: the
     * launch id goes in the path and the token in the query.
     */
    private fun downloadAndPrintBallotTicketsData() {
        val ctx = requireActivity()
        if (Util.isStoragePermissionGranted(ctx)) {
            ProgressDialogUtil.show(context)
            val file = File(
                ctx.cacheDir,
                "Print_Ballot_Tickets.pdf"
            )
            val APIUrl = AppEnvironment.SS_API_URL
            val propertyLaunchId = propertyLaunchModel?.id
            val bearer = LoginManager.instance?.authModel?.apiToken
            // Example: with base URL B, launch id 12 and token T, the result is
            // Bsec/eois/12/print-ballot-tickets?api_token=T. A null launch model or token is
            // written into the string as the text null.
            val url = "${APIUrl}sec/eois/${propertyLaunchId}/print-ballot-tickets?api_token=${bearer}"
            RetrofitManager.instance?.downloadFileWithDynamicUrlSync(
               url,
                file.absolutePath, object : IApiCallback {
                    override fun onSuccess(response: Any?) {
                        ProgressDialogUtil.hide()
                        Util.doPDFPrint(
                            activity,
                            file,
                            file.nameWithoutExtension
                        )

                    }

                    override fun onFail(error: Any?) {
                        ProgressDialogUtil.hide()
                        Util.showAlertMessage(
                            context!!,
                            getString(R.string.error),
                            getString(R.string.some_error_msg)
                        )
                    }
                })
        }
    }

    /**
     * Called by the presenter with each loaded list. The response is stored before the emptiness
     * check, so it is kept even when its list is empty.
     */
    override fun setData(projectName: String?, eoiResponseModel: EOIListResponseModel?) {
        this.eoiResponseModel = eoiResponseModel
        // An empty or missing list hides the recycler and shows the no-content view. The adapter
        // and the snapshot keep their earlier contents.
        if (eoiResponseModel?.agentEoi?.isNotEmpty() == true) {
            // The copy is refilled from agentEoi before anything mutates that list, so it holds
            // the complete, unfiltered load.
            this.searchedListEoiModel.clear()
            this.searchedListEoiModel.addAll(eoiResponseModel.agentEoi!!)
            // The adapter is built once, with the project name (which must be non-null here) and
            // the first response. Later loads go through update.
            if (mAdapter == null) {
                mAdapter = TeamICEoiListingAdapter(
                    projectName!!, eoiResponseModel,
                    this,
                    property,
                )
            } else {
                mAdapter!!.update(eoiResponseModel)
            }
            // The adapter is set on the recycler on every non-empty load, including when it
            // already existed.
            loadMoreRecyclerView!!.setAdapter(mAdapter)
            loadMoreRecyclerView!!.setVisibility(View.VISIBLE)
            noContentView!!.setVisibility(View.GONE)
            // Ends any load-more state on the recycler even though paging is off.
            loadMoreRecyclerView!!.onLoadingMoreFinish()
            // Live search. It first removes every snapshot model from the shown list, then adds
            // back each model whose searchable text contains the query, ignoring case. The match
            // is by position, so listOfSearchables[i] must describe searchedListEoiModel[i]. An
            // empty query matches every entry, because every string contains "", and the full list
            // comes back. The watcher from an earlier call is removed first.
            searchWatcher?.let { etSearch?.removeTextChangedListener(it) }
            searchWatcher = object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The watcher captures this call's eoiResponseModel, which is why it is
                    // rebuilt on every non-empty load.
                    val agentEoi = eoiResponseModel.agentEoi
                    agentEoi?.run {
                        // Every shown model came from the copy, so removing the copy empties the
                        // list. A status picked from the filter menu therefore does not carry into
                        // the search result.
                        removeAll(searchedListEoiModel)
                        // The loop runs to the shorter of the two lists, so extra entries on
                        // either side are never matched. Example: with three models whose
                        // searchable texts are 'a1', 'b2' and 'a3', typing 'A' removes all three
                        // and adds back the first and third.
                        for (index in 0 until minOf(mAdapter!!.listOfSearchables.size, searchedListEoiModel.size)) {
                            if (mAdapter!!.listOfSearchables[index].lowercase(Locale.getDefault())
                                    .contains(s!!.toString().lowercase(Locale.getDefault()))
                            )
                                add(searchedListEoiModel[index])
                        }
                        mAdapter?.notifyDataSetChanged()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {}

            }
            // Added only in the non-empty branch, after the adapter exists, because the watcher
            // dereferences mAdapter!!.
            etSearch?.addTextChangedListener(searchWatcher)

        } else {
            // The search watcher from the last non-empty load also stays attached.
            loadMoreRecyclerView!!.setVisibility(View.GONE)
            noContentView!!.setVisibility(View.VISIBLE)
            noContentView!!.setText(getString(R.string.no_eoi_available_at_the_moment))
        }
    }

    /**
     * Delivers the full property requested through the presenter, caches it, and hides the
     * progress shown before the request. The flags pick one action in a fixed priority: view, then
     * create new EOI, then review, and print when none is set. Example: after the Print button all
     * three flags are false, so the call falls through to performPrintEOIOperation.
     */
    override fun setPropertyData(property: Property) {
        completePropertyData = property
        ProgressDialogUtil.hide()

        if (isForView) {
            performViewEOIOperation()
            return
        }

        if (isForCreateNewEOI) {
            // Creating uses the overload without an EOI model, and passes the property just
            // delivered rather than the cached field.
            BookingManager.shared()!!
                .initiateEOI(property, propertyLaunchModel, requireActivity() as AppCompatActivity)
            return
        }

        if (isForReview) {
            performReviewEOIOperation()
            return
        }

        performPrintEOIOperation()
    }

    /**
     * Builds the per-row action dialog. The EOI's status decides which buttons are made visible
     * and which eoiActionState later goes to the booking session. Any status outside the handled
     * branches returns before the dialog is shown.
     */
    override fun onItemClicked(view: View?, id: Int, `object`: Any?) {
        val clickedEoiModel = `object` as EOIModel
        val eoiStatus = clickedEoiModel.eoiStatus
        val builder =
            AlertDialog.Builder(
                mainActivity!!,
                R.style.AlertDialogMy
            )

        //inflate layout
        val dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_eoi_action_option, null)
        builder.setView(dialogView)
        builder.setCancelable(false)

        // Bind with ids
        val llBtn = dialogView.findViewById<LinearLayout>(R.id.optionsContainer)
        val btnView = dialogView.findViewById<Button>(R.id.viewBtn)
        val btnDelete = dialogView.findViewById<Button>(R.id.deleteBtn)
        val btnWithdraw = dialogView.findViewById<Button>(R.id.withdrawBtn)
        val btnTransfer = dialogView.findViewById<Button>(R.id.transferBtn)
        val btnCancel = dialogView.findViewById<Button>(R.id.cancelBtn)
        val btnReview = dialogView.findViewById<Button>(R.id.reviewBtn)
        val btnPrint = dialogView.findViewById<Button>(R.id.printBtn)
        val btnPrintAndEmail = dialogView.findViewById<Button>(R.id.printAndEmailBtn)

        val duplicateEois = clickedEoiModel?.duplicateEois

        // A non-empty duplicate list only relabels the Review button; whether that button shows
        // still depends on the status below.
        duplicateEois?.run {
            if (size > 0) {
                btnReview.text = getString(R.string.resolve_and_review)
            }
        }

        // Reset on every click so an EDIT state from a previous row never carries over to a branch
        // that leaves VIEW.
        eoiActionState = EOIActionState.VIEW
        // True only when the property's projectBrokerType equals the team lead type; a null
        // property counts as not team lead.
        val isTeamLead = property?.let {
            if (it.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type) {
                true
            } else {
                false
            }
        } ?: false
        // DRAFT: view and delete, EDIT only for the EOI's current broker. SUBMITTED: view,
        // transfer, withdraw, review, print and print-and-email, EDIT for a team lead. VERIFIED:
        // view, print and print-and-email for everyone, plus transfer, withdraw and EDIT for a
        // team lead. WITHDRAWN and REJECTED: view, EDIT for the current broker, and delete for
        // REJECTED only.
        when (eoiStatus) {
            EOIStatus.DRAFT -> {
                btnView.visibility = View.VISIBLE
                eoiActionState = if (clickedEoiModel?.isUserCurrentBroker == true) {
                    EOIActionState.EDIT
                } else {
                    EOIActionState.VIEW
                }
                btnDelete.visibility = View.VISIBLE
            }
            EOIStatus.SUBMITTED -> {
                btnView.visibility = View.VISIBLE
                btnTransfer.visibility = View.VISIBLE
                btnWithdraw.visibility = View.VISIBLE
                eoiActionState = if (isTeamLead) {
                    EOIActionState.EDIT
                } else {
                    EOIActionState.VIEW
                }
                btnReview.visibility = View.VISIBLE
                btnPrint.visibility = View.VISIBLE
                btnPrintAndEmail.visibility = View.VISIBLE
            }
            EOIStatus.VERIFIED -> {
                btnView.visibility = View.VISIBLE
                if (isTeamLead) {
                    eoiActionState = EOIActionState.EDIT
                    btnTransfer.visibility = View.VISIBLE
                    btnWithdraw.visibility = View.VISIBLE
                } else {
                    eoiActionState = EOIActionState.VIEW
                }
                btnPrint.visibility = View.VISIBLE
                btnPrintAndEmail.visibility = View.VISIBLE
            }
            EOIStatus.WITHDRAWN, EOIStatus.REJECTED -> {
                btnView.visibility = View.VISIBLE
                eoiActionState = if (clickedEoiModel?.isUserCurrentBroker == true) {
                    EOIActionState.EDIT
                } else {
                    EOIActionState.VIEW
                }
                if (eoiStatus == EOIStatus.REJECTED) {
                    btnDelete.visibility = View.VISIBLE
                }
            }
            else -> {
                return
            }
        }

        // Cancel is made visible for every handled status, because the dialog is not cancelable
        // and this is the only plain way out.
        btnCancel.visibility = View.VISIBLE
        val alertDialog = builder.create()
        val window = alertDialog.window
        // Replaces the window's default background drawable with a transparent one.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        // One listener serves all eight buttons. Each branch resets the three route flags, sets at
        // most one, and stores the EOI where a later step needs it; the dialog is dismissed after
        // every branch.
        val clickListener = View.OnClickListener { v ->
            when (v.id) {
                R.id.viewBtn -> {
                    eoiModel = clickedEoiModel
                    isForView = true
                    isForCreateNewEOI = false
                    isForReview = false
                    // When property details are already cached, view runs at once. Otherwise the
                    // presenter fetches them, and setPropertyData finishes the view because it
                    // sees isForView.
                    if (completePropertyData != null) {
                        performViewEOIOperation()
                    } else {
                        ProgressDialogUtil.show(context)
                        presenter?.getPropertyDetailFromApi()
                    }
                }
                R.id.deleteBtn -> {
                    isForView = false
                    isForCreateNewEOI = false
                    isForReview = false
                    // Deleting still asks for confirmation in its own dialog after this one
                    // closes.
                    performDeleteEOIOperation(clickedEoiModel)
                }
                R.id.withdrawBtn -> {
                    isForView = false
                    isForCreateNewEOI = false
                    isForReview = false
                    // Withdrawing runs straight away, with no further confirmation.
                    performWithDrawEOIOperation(clickedEoiModel)
                }
                R.id.transferBtn -> {
                    isForView = false
                    isForCreateNewEOI = false
                    isForReview = false
                    this.eoiModel = clickedEoiModel
                    // The agent search screen's result returns in onActivityResult, which pairs
                    // the chosen agent with the eoiModel stored just above.
                    val intent = Intent(context, SearchForAgent::class.java)
                    intent.putExtra("isForTransfer", true)
                    startActivityForResult(intent, 1122)
                }
                R.id.cancelBtn -> {
                    isForView = false
                    isForCreateNewEOI = false
                    isForReview = false
                }
                R.id.reviewBtn -> {
                    eoiModel = clickedEoiModel
                    isForView = false
                    isForCreateNewEOI = false
                    isForReview = true
                    if (completePropertyData != null) {
                        performReviewEOIOperation()
                    } else {
                        ProgressDialogUtil.show(context)
                        presenter?.getPropertyDetailFromApi()
                    }
                }
                R.id.printBtn -> {
                    eoiModel = clickedEoiModel
                    // Print sets no flag, so when property details must be fetched first,
                    // setPropertyData reaches performPrintEOIOperation by falling through.
                    isForView = false
                    isForCreateNewEOI = false
                    isForReview = false
                    if (completePropertyData != null) {
                        performPrintEOIOperation()
                    } else {
                        ProgressDialogUtil.show(context)
                        presenter?.getPropertyDetailFromApi()
                    }
                }

                R.id.printAndEmailBtn -> {
                    this.eoiModel = clickedEoiModel
                    isForView = false
                    isForCreateNewEOI = false
                    isForReview = false
                    // Needs no property details, so it runs at once whatever the cache holds.
                    performPrintAndEmailEOIOperation()
                }
            }
            alertDialog.dismiss()
        }
        btnView.setOnClickListener(clickListener)
        btnDelete.setOnClickListener(clickListener)
        btnWithdraw.setOnClickListener(clickListener)
        btnTransfer.setOnClickListener(clickListener)
        btnCancel.setOnClickListener(clickListener)
        btnReview.setOnClickListener(clickListener)
        btnPrint.setOnClickListener(clickListener)
        btnPrintAndEmail.setOnClickListener(clickListener)
    }

    /**
     * Asks the server to print and email the stored EOI. Progress is hidden on every reply. A
     * message appears only for a successful HTTP response whose body has success set; other
     * outcomes show nothing.
     */
    private fun performPrintAndEmailEOIOperation() {
        ProgressDialogUtil.show(context)
        RetrofitManager.instance?.printAndSendEmailEOI(
            eoiModel!!.id,
            object : ICallback<EOIResponseModel> {
                override fun onComplete(
                    errorModel: Error?,
                    response: Response<BasicResponseModel<EOIResponseModel>>?
                ) {
                    ProgressDialogUtil.hide()
                    if (response != null) {
                        if (response.isSuccessful) {
                            response.body()?.let {
                                if (it.success) {
                                   Util.showAlertMessage(
                                        requireContext(),
                                        getString(R.string.success),
                                        getString(R.string.email_has_been_sent_to_the_buyer)
                                    )
                                }
                            }
                        }

                    }
                }

            })
    }

    /**
     * Downloads one EOI's print as a PDF into the app cache, named from its EOI number, then hands
     * it to the print flow. Example: EOI number 45 with id 9 gives the file eoi_45.pdf and the URL
     * path sec/eois/9/print. Without storage permission nothing happens, not even the progress
     * dialog.
     */
    private fun performPrintEOIOperation() {
        val ctx = requireActivity()
        if (Util.isStoragePermissionGranted(ctx)) {
            ProgressDialogUtil.show(context)
            val file = File(
                ctx.cacheDir,
                "eoi_" + eoiModel!!.eoiNo + ".pdf"
            )
            val APIUrl = AppEnvironment.SS_API_URL
            val id = eoiModel!!.id
            val bearer = LoginManager.instance?.authModel?.apiToken
            val url = "${APIUrl}sec/eois/${id}/print?api_token=${bearer}"
            RetrofitManager.instance?.downloadFileWithDynamicUrlSync(
               url,
                file.absolutePath, object : IApiCallback {
                    override fun onSuccess(response: Any?) {
                        ProgressDialogUtil.hide()
                        Util.doPDFPrint(
                            activity,
                            file,
                            file.nameWithoutExtension
                        )

                    }

                    override fun onFail(error: Any?) {
                        ProgressDialogUtil.hide()
                        Util.showAlertMessage(
                            context!!,
                            getString(R.string.error),
                            getString(R.string.some_error_msg)
                        )
                    }
                })
        }
    }


    /**
     * Edits an EOI's external number. The field starts with the current value and the cursor at
     * its end. An empty entry shows an error and keeps the dialog open; a non-empty one shows
     * progress, passes the text to the presenter and closes the dialog.
     */
    override fun onAliasClick(view: View?, id: Int, eoiModel: EOIModel) {
        val builder =
            AlertDialog.Builder(mainActivity!!)

        //inflate layout
        val dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_eoi_external_no, null)
        builder.setView(dialogView)
        builder.setCancelable(false)

        // Bind with ids
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnProceed = dialogView.findViewById<Button>(R.id.btnProceed)
        val etExternalNo = dialogView.findViewById<EditText>(R.id.etExternalNo)

        //show dialog
        val alertDialog = builder.create()
        alertDialog.show()
        etExternalNo.setText(eoiModel.extNo)
        etExternalNo.setSelection(etExternalNo.length())

        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        btnProceed.setOnClickListener {
            if (etExternalNo.text.isNullOrEmpty()) {
                Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.please_enter_external_no))
                return@setOnClickListener
            }
            ProgressDialogUtil.show(context)
            presenter?.updateEOIAlias(eoiModel, etExternalNo.text.toString())
            alertDialog.dismiss()
        }
    }

    override fun onDuplicateEOIClick(view: View?, id: Int, eoiModel: EOIModel) {
        showDuplicateEOIDialog(view, eoiModel)
    }

    /**
     * Shows the EOI's duplicates in a popup anchored to the tapped view. The anchor must be
     * non-null, and inflater must have been set by onCreateView. The title and list are filled
     * after show(); when duplicateEois is null, no adapter is set and the list stays empty.
     */
    private fun showDuplicateEOIDialog(viewToAttach: View?, eoiModel: EOIModel) {
        val binding = DialogCbRemoveDiscountBinding.inflate(inflater!!, null, false)
        val dialogView = binding.root
        EasyDialog(requireContext())
            .setLayout(dialogView)
            .setBackgroundColor(resources.getColor(R.color.white))
            .setLocationByAttachedView(viewToAttach!!)
            .setGravity(2)
            .setAnimationTranslationShow(
                0,
                1000,
                -600f,
                100f,
                -50f,
                50f,
                0f
            )
            .setAnimationAlphaShow(1000, 0.3f, 1.0f)
            .setAnimationTranslationDismiss(
                0,
                500,
                -50f,
                800f
            )
            .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
            .setTouchOutsideDismiss(true)
            .setMatchParent(false)
            .setOutsideColor(resources.getColor(R.color.transparent_black)).show()

        binding.tvTitle.text = getString(R.string.duplicate_eoi_s)

        binding.rvDiscounts.layoutManager = LinearLayoutManager(context)
        binding.rvDiscounts.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        eoiModel.duplicateEois?.run {
            binding.rvDiscounts.adapter = DuplicateEOIAdapter(this)
        }
    }

    /**
     * Shows back and filter on the title bar. For an EC property the method returns before
     * reaching the create-new button. Otherwise the button appears only when the launch model
     * exists, shouldShowEOIButton() is true and the property is known to be non-EC.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)

        toolbar.showRight2Text(showFilterMenu, getString(R.string.filter))
        property?.run {
            if (isECProperty) {
                return
            }
        }

        // hide right2 button in case of ec property
        propertyLaunchModel?.run {
            if (shouldShowEOIButton()) {
                if (this@TeamICEoiListingFragment.property?.isECProperty == false) {
                    toolBar?.showRight2Button(
                        View.OnClickListener {
                            // Creating starts by fetching property details; setPropertyData then
                            // starts the new EOI.
                            performCreateNewEOIOperation()
                        },
                        getString(R.string.create_new_eoi)
                    )
                }
            }
        }
    }

    /**
     * Opens the status filter menu, whose selections go to onMenuItemClick through
     * popupmenuListener. Nothing opens while the fragment has no activity.
     */
    private val showFilterMenu = View.OnClickListener { view ->
        if (activity != null) {
            val popup = PopupMenu(requireActivity() as Context, view)
            popup.setOnMenuItemClickListener(popupmenuListener)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.team_ic_eoi_listing_filter_menu, popup.menu)
            popup.show()
        }
    }

    /**
     * Back button on the title bar: closes the host activity. Other view ids are ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnLeft) {
            //close this activity
            if (activity != null) {
                requireActivity().finish()
            }
        }
    }

    /**
     * Left empty because the list is never paged.
     */
    override fun disableLoadMore() {}

    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?) {}

    override fun onDestroy() {
        // Pairs with attachView in onCreate.
        presenter?.detachView()
        super.onDestroy()
    }

    /**
     * Confirms a transfer to the agent picked on the search screen. Yes shows progress and calls
     * the presenter, whose reply comes back through transferEOIResponse; No only closes the
     * dialog.
     */
    private fun performTransferEOIOperation(eoiModel: EOIModel, agent: AgentModel) {
        val builder =
            AlertDialog.Builder(mainActivity!!)

        builder.setMessage(resources.getString(R.string.eoi_action_transfer_confirmation_msg))

        builder.setNegativeButton(resources.getString(R.string.no)) { di, _ ->
            di.dismiss()
        }

        builder.setPositiveButton(resources.getString(R.string.yes)) { di, _ ->
            ProgressDialogUtil.show(context)
            presenter?.transferEOI(eoiModel, agent)
            di.dismiss()
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Stores the EOI and asks for confirmation. This fragment is the positive listener, so
     * confirming runs onClick(dialog, which), which deletes the stored eoiModel; the negative
     * listener is null.
     */
    private fun performDeleteEOIOperation(eoiModel: EOIModel) {
        this.eoiModel = eoiModel
        val message = getString(R.string.are_you_sure_you_want_to_delete_eoi)
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
            context, null, message,
            this, null, R.string.delete, R.string.cancel, false
        )
    }

    private fun performWithDrawEOIOperation(eoiModel: EOIModel) {
        // Goes straight to the presenter, with no confirmation or progress dialog.
        presenter?.withdrawEoi(eoiModel)
    }

    /**
     * Opens the stored EOI in the booking session with the cached property, then sets that
     * session's action state to the one computed on the row click.
     */
    private fun performViewEOIOperation() {
        BookingManager.shared()
            ?.initiateEOI(eoiModel!!, completePropertyData!!, propertyLaunchModel, activity as AppCompatActivity)
        BookingManager.shared()?.current()?.eoiActionState = eoiActionState
    }

    private fun performCreateNewEOIOperation() {
        // Clears the other flags so the property reply is routed to new EOI creation.
        isForView = false
        isForCreateNewEOI = true
        isForReview = false
        ProgressDialogUtil.show(context)
        presenter?.getPropertyDetailFromApi()
    }

    /**
     * Prepares the review flow, and does nothing unless the stored response has brokers, agencies
     * and users. Each family gets its two buyers by id from the response's buyers, or null when no
     * id matches. The print session then starts, each broker gets its agency and user by id, and
     * the session receives the broker list and the conflict flag before navigation.
     */
    private fun performReviewEOIOperation() {
        eoiResponseModel?.run {
            val brokers = this.brokers
            val agencies = this.agencies
            val users = this.users

            if (brokers != null && agencies != null && users != null) {
                // Mark Families
                eoiModel!!.families?.forEach {
                    // Buyers are attached to the stored eoiModel's families before the print
                    // session starts with that model.
                    it.eoiBuyer = this.buyers?.firstOrNull { buyer -> buyer.id == it.eoiBuyerId }
                    it.otherEoiBuyer = this.buyers?.firstOrNull { buyer -> buyer.id == it.otherEoiBuyerId }
                }

                val completePropertyData = completePropertyData!!
                BookingManager.shared()?.initiateEOIPrint(eoiModel!!, completePropertyData, propertyLaunchModel, activity as AppCompatActivity)

                for (broker in brokers) {
                    broker.agency = agencies.firstOrNull { broker.agencyId == it.id }
                    broker.user = users.firstOrNull { broker.userId == it.id }
                }

                BookingManager.shared()?.current()?.apply {
                    setCompleteBrokerProfiles(brokers.toMutableList())
                    // Parsed as (size ?: 0) > 0: a null duplicate list gives 0 and false, and two
                    // duplicates give true.
                    resolveConflict = eoiModel!!.duplicateEois?.size ?: 0 > 0
                }

                // Start Eoi Document Review Flow
                val destination = Destination("EOI_DOCUMENT_REVIEW", HashMap())
                // Navigation uses a named destination with empty parameters; the session set up
                // above carries the data.
                NavigationManager.instance!!.navigateTo(destination, mainActivity!!)
            }
        }
    }

    private val popupmenuListener = PopupMenu.OnMenuItemClickListener { menuItem -> onMenuItemClick(menuItem) }

    /**
     * Rebuilds the shown list from the copy by matching the menu title against string resources.
     * All restores the full copy, each status title keeps only that status, and any other title
     * returns false. It also returns false when no response has been stored.
     */
    private fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val menuName = menuItem.title.toString()
        eoiResponseModel?.run {
            // The stored response's agentEoi must be non-null here. It is cleared and refilled in
            // place rather than replaced.
            val eois = this.agentEoi!!
            eois.clear()
            if (menuName == getString(R.string.all)) {
                eois.addAll(searchedListEoiModel)
            } else if (menuName == getString(R.string.verified)) {
                eois.addAll(getEoiModelsBy(EOIStatus.VERIFIED))
            } else if (menuName == getString(R.string.draft)) {
                eois.addAll(getEoiModelsBy(EOIStatus.DRAFT))
            } else if (menuName == getString(R.string.withdrawn)) {
                eois.addAll(getEoiModelsBy(EOIStatus.WITHDRAWN))
            } else if (menuName == getString(R.string.rejected)) {
                eois.addAll(getEoiModelsBy(EOIStatus.REJECTED))
            } else if (menuName == getString(R.string.submitted)) {
                eois.addAll(getEoiModelsBy(EOIStatus.SUBMITTED))
            } else {
                return false
            }
            // Needs the adapter, which exists only after a non-empty setData.
            mAdapter!!.notifyDataSetChanged()
            return true
        }
        return false
    }

    /**
     * Keeps the models from the copy that have the given status, in their original order, in a new
     * list.
     */
    private fun getEoiModelsBy(status: EOIStatus): MutableList<EOIModel> {
        val listOfEois = mutableListOf<EOIModel>()
        searchedListEoiModel.forEach {
            if (it.eoiStatus == status) {
                listOfEois.add(it)
            }
        }
        return listOfEois
    }

    override fun hideUserMessage() {
        super.hideUserMessage()
        // Adds hiding the progress dialog to the base behaviour.
        ProgressDialogUtil.hide()
    }

    /**
     * Positive button of the delete confirmation from performDeleteEOIOperation; the which value
     * is not examined.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        ProgressDialogUtil.show(context)
        presenter?.deleteEoi(eoiModel!!)
    }

    /**
     * On success the list reloads through presenter.init; on failure only progress is hidden.
     */
    override fun deleteEOIResponse(isSuccessful: Boolean) {
        ProgressDialogUtil.hide()
        if (isSuccessful) {
            presenter?.init()
        }
    }

    /**
     * The message from the presenter is shown only on success, followed by a reload.
     */
    override fun transferEOIResponse(isSuccessful: Boolean, string: String) {
        ProgressDialogUtil.hide()
        if (isSuccessful) {
            Util.showAlertMessage(requireContext(), getString(R.string.eoi_action_title), string)
            presenter?.init()
        }
    }

    override fun verifyAllEOIResponse(isSuccessful: Boolean) {
        // Reuses the delete handler to hide progress and reload on success, then shows the
        // confirmation.
        deleteEOIResponse(isSuccessful)
        if (isSuccessful) {
            Util.showAlertMessage(requireContext(), getString(R.string.confirm), getString(R.string.all_the_EOIs_have_been_successfully_marked_as_verified))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from the booking flows or the agent search shows
        // fresh data.
        presenter?.init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked. The agent comes as the serializable extra named agent;
        // the cast to AgentModel is non-nullable, so a missing extra with this result code throws.
        if (resultCode == Constants.RESULT_CODE_AGENT_ADDED) {
            val agentModel = data?.getSerializableExtra("agent") as AgentModel
            performTransferEOIOperation(eoiModel!!, agentModel)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns false so menu item handling is left to others.
        return false
    }

    /**
     * Builds the print-all or export URL with the token as a query parameter. Example: with base
     * B, token T, property 5 and launch 12, isAll false gives
     * Bsec/eois/export?api_token=T&property_id=5&property_launch_id=12&offset=0&limit=1000, while
     * isAll true uses print-all and drops property_id, offset and limit.
     */
    private fun getDownloadEOIURL(isAll: Boolean): String {
        val bearer = LoginManager.instance?.authModel?.apiToken
        val propertyId = property?.id
        val propertyLaunchId = propertyLaunchModel?.id
        return if (isAll) {
            "${AppEnvironment.SS_API_URL}sec/eois/print-all?api_token=${
                bearer
            }&property_launch_id=${propertyLaunchId}"
        } else {
            "${AppEnvironment.SS_API_URL}sec/eois/export?api_token=${
                bearer
            }&property_id=${propertyId}&property_launch_id=${propertyLaunchId}&offset=0&limit=1000"
        }
    }

    /**
     * Hides progress in every case. The popup opens only for a non-null, non-empty status map.
     */
    override fun EOICountResponse(eoiCountResponseModel: EOICountResponseModel?) {
        ProgressDialogUtil.hide()
        eoiCountResponseModel?.let {
            if (eoiCountResponseModel.eoiStatuses?.isNotEmpty() == true) {
                showEOICount(eoiCountResponseModel.eoiStatuses!!)
            }
        }
    }

    /**
     * Fills the counts popup anchored to the count button. Each status is looked up by its status
     * value as a string, and missing keys show as 0. The total is the sum of the five shown
     * values; example: Draft 3 and Submitted 5, with the rest missing, gives 8.
     */
    private fun showEOICount(data: Map<String, String>) {
        val binding = DialogEoiCountBinding.inflate(layoutInflater, null, false)
        val view = binding.root
        EasyDialog(requireContext())
            .setLayout(view)
            .setBackgroundColor(resources.getColor(R.color.white))
            .setLocationByAttachedView(this.eoiCount!!)
            .setGravity(2)
            .setAnimationTranslationShow(
                0,
                1000,
                -600f,
                100f,
                -50f,
                50f,
                0f
            )
            .setAnimationAlphaShow(1000, 0.3f, 1.0f)
            .setAnimationTranslationDismiss(
                0,
                500,
                -50f,
                800f
            )
            .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
            .setTouchOutsideDismiss(true)
            .setMatchParent(false)
            .setMarginLeftAndRight(24, 24)
            .setOutsideColor(resources.getColor(R.color.transparent_black))
            .show()

        binding.tvDraft.text = data[EOIStatus.DRAFT.status.toString()] ?: "0"
        binding.tvWithdraw.text = data[EOIStatus.WITHDRAWN.status.toString()] ?: "0"
        binding.tvSubmitted.text = data[EOIStatus.SUBMITTED.status.toString()] ?: "0"
        binding.tvVerified.text = data[EOIStatus.VERIFIED.status.toString()] ?: "0"
        binding.tvRejected.text = data[EOIStatus.REJECTED.status.toString()] ?: "0"

        // Every present value must parse as an Int, because toInt throws otherwise.
        val totalEOIs = binding.tvDraft.text.toString().toInt() +
            binding.tvWithdraw.text.toString().toInt() +
            binding.tvSubmitted.text.toString().toInt() +
            binding.tvVerified.text.toString().toInt() +
            binding.tvRejected.text.toString().toInt()
        binding.tvTotalEOIS.text = totalEOIs.toString()
    }
}
