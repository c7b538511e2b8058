/*
 * Shows a property's EOI records with status segments, text search and paged loading, and sends
 * row actions into booking, unit, discount and EOI flows. A CounterBookingListingPresenter built
 * in onCreate does the fetching and answers through setData, setPropertyData and the response
 * callbacks, while the fragment keeps the merged page data and the adapter. Each action that needs
 * full property details first sets exactly one of the isFor flags, shows a progress dialog and
 * asks the presenter for the property; setPropertyData then dispatches on those flags. Status
 * changes, searches, pull-to-refresh, successful deletes or transfers and every onResume all go
 * through resetDataAndFetchAgain, which drops cached pages before loading again.
 */
package com.evlenia.android.features.booking.counterbooking.views

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.booking.counterbooking.adapters.CounterBookingListingAdapter
import com.evlenia.android.features.booking.counterbooking.interfaces.CounterBookingListingView
import com.evlenia.android.features.booking.counterbooking.presenters.CounterBookingListingPresenter
import com.evlenia.android.features.common.models.CustomSwitchViewModel
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.CustomSwitchView
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Constants
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.views.AnyTextView
import java.util.Locale

/**
 * Acts as the view for its presenter, as the row-action listener for the adapter, as a dialog
 * button listener and as the segment listener, so all of these callbacks land on one instance and
 * share its fields.
 */
class CounterBookingListingFragment : BaseFragment(), CounterBookingListingView,
    View.OnClickListener, CounterBookingListingAdapter.OnItemClickListener, DialogInterface.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

    companion object {
        /**
         * Returns a fragment with no arguments; onCreate needs a "property" key and
         * ApplicationState.propertyTempData to be set, so callers have to supply arguments before
         * the fragment is created.
         */
        fun newInstance(): CounterBookingListingFragment {
            return CounterBookingListingFragment()
        }
    }

    // ui elements
    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null
    private var addNewBooking: Button? = null
    private var custom_switch: CustomSwitchView? = null
    private var sRefresh: SwipeRefreshLayout? = null
    private var etSearch: EditText? = null
    private var tvTitle: TextView? = null

    // adapter
    private var mAdapter: CounterBookingListingAdapter? = null

    // presenter
    private var mPresenter: CounterBookingListingPresenter? = null

    // other variables
    private var propertyLaunchId = 0
    /**
     * Taken from ApplicationState, not from the bundle, and can be null when no "property" key is
     * present.
     */
    private var property: Property? = null
    /**
     * Set by the row callbacks before any flow that reads it; reading it before any row action has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var eoiModel: EOIModel
    /**
     * Holds all pages merged so far; null means the next setData call starts a new list instead of
     * appending.
     */
    private var eoiResponseModel: EOIListResponseModel? = null
    private var propertyLaunchModel: PropertyLaunchModel? = null
    /**
     * These five flags record which action asked for property details; the action handlers set one
     * of them true and the rest false before calling getPropertyDetailFromApi.
     */
    private var isForReselectUnit: Boolean = false
    private var isForBookNow: Boolean = false
    private var isForAddNewBooking: Boolean = false
    private var isFromSearch: Boolean = false
    /**
     * Filled only by setPropertyData, so every perform method that reads it runs after the
     * property request has come back.
     */
    private lateinit var completePropertyData: Property
    /**
     * Starts on SUCCESSFUL, which matches the segment added already selected in onViewCreated.
     */
    private var selectedStatus: String = EOIStatus.SUCCESSFUL.status.toString()
    private var isForAddDiscountUnit: Boolean = false
    private var isForEditEOI: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("propertyLaunch")) {
                propertyLaunchModel = it.getSerializable("propertyLaunch") as PropertyLaunchModel
                // Without a "propertyLaunch" argument the id stays 0 and propertyLaunchModel stays
                // null.
                this.propertyLaunchId = propertyLaunchModel!!.id
            }
            // Only the presence of the key is checked; the value comes from ApplicationState. If
            // property is still null when the presenter is built, the !! throws.
            if (it.containsKey("property")) {
                this.property = ApplicationState.getInstance().propertyTempData
            }
        }
        // instantiate presenter class with required params
        mPresenter = CounterBookingListingPresenter(
            RetrofitManager.getInstance()!!,
            propertyLaunchId, property!!, selectedStatus
        )
        // attach baseview to presenter
        mPresenter!!.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =
            inflater.inflate(R.layout.fragment_counter_booking_listing, container, false)
        // initialize noContentView from base class
        noContentView = view.findViewById(R.id.view_no_content)
        // initialize the LoadMoreRecyclerView
        loadMoreRecyclerView = view.findViewById(R.id.rv_properties_load_more_recycler)
        // All view references are looked up here and used only after this point, in onViewCreated
        // and in the presenter callbacks.
        sRefresh = view.findViewById(R.id.sRefresh)
        tvTitle = view.findViewById(R.id.tvTitle)
        addNewBooking = view.findViewById(R.id.addNewBooking)
        custom_switch = view.findViewById(R.id.custom_switch)
        etSearch = view.findViewById(R.id.search)

        // setup LoadMoreRecyclerView
        loadMoreRecyclerView!!.setLayoutManager(LinearLayoutManager(context))
        loadMoreRecyclerView!!.addLoadMoreView = false

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup UI
        tvTitle?.text = property?.name
        // Pull-to-refresh reloads from the first page and passes no search text to the presenter.
        sRefresh?.setOnRefreshListener { resetDataAndFetchAgain() }

        // add new booking button
        if (property != null && property!!.isAddNewCounterBookingAllow) {

            // When counter booking is allowed the button reads "add new booking" and stays visible
            // unless the property is EC or the launch has no counter-booking unit selection.
            addNewBooking?.text = getString(R.string.add_new_booking)

            if ((property != null && property!!.isECProperty) || (propertyLaunchModel != null && !propertyLaunchModel!!.isCounterBookingUnitSelectionAvailable())) {
                addNewBooking?.visibility =View.GONE
            }

        } else {

            // Otherwise the button offers a new EOI and is hidden for EC properties or when the
            // launch says the EOI button should not show. A null property also lands here.
            addNewBooking?.text = getString(R.string.create_new_eoi)

            if ((property != null && property!!.isECProperty) || (propertyLaunchModel != null && !propertyLaunchModel!!.shouldShowEOIButton())) {
                addNewBooking?.visibility =View.GONE
            }
        }

        // Both labels share one handler: it marks the add-new action and waits for fresh property
        // details, because the choice between booking and EOI is made again in
        // performAddNewEOIOperation.
        addNewBooking?.setOnClickListener {

            isForAddNewBooking = true
            isForBookNow = false
            isForReselectUnit = false
            isForAddDiscountUnit = false
            isForEditEOI = false

            ProgressDialogUtil.show(context)

            mPresenter?.getPropertyDetailFromApi()

        }


        // Adding segments
        custom_switch?.visibility = View.VISIBLE
        // Segment ids are the values onCheckedChanged compares checkedId with. The "All" segment
        // uses 0, which matches no status, so it falls to that method's else branch. Locale.ROOT
        // keeps the upper-casing the same in every device locale.
        val model1 = CustomSwitchViewModel(0 , getString(R.string.all).uppercase(
            Locale.ROOT), false)
        val model2 = CustomSwitchViewModel(EOIStatus.VERIFIED.status, getString(R.string.verified).uppercase(
            Locale.ROOT), false)
        val model3 = CustomSwitchViewModel(EOIStatus.REGISTERED.status, getString(R.string.registered).uppercase(
            Locale.ROOT), false)
        val model4 = CustomSwitchViewModel(EOIStatus.SUCCESSFUL.status, getString(R.string.successful).uppercase(
            Locale.ROOT), true)
        // Only the SUCCESSFUL segment is created already selected, which matches the initial
        // selectedStatus.
        custom_switch?.addSegments(listOf(model1, model2, model3, model4))
        custom_switch?.addOnSegmentSelectListener(this)

        // Setup search view
        setupSearch()
    }

    private fun setupSearch() {
        etSearch?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty search box is ignored on the search key; returning false lets the
                // keyboard handle the action normally.
                if (etSearch?.text.isNullOrEmpty()) {
                    return@setOnEditorActionListener false
                }
                hideKeyboard()
                // The search path passes the typed text into the reset, so the presenter starts
                // again from the first page filtered by that text.
                isFromSearch = true
                resetDataAndFetchAgain(etSearch?.text?.toString())
            }
            // False is returned whether or not a search ran, so the editor action is never
            // reported as consumed.
            false
        }
        etSearch!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Clearing the box, by the user or by onCheckedChanged, ends search mode and reloads
            // the unfiltered list. Non-empty edits trigger nothing until the search key is
            // pressed.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    isFromSearch = false
                    resetDataAndFetchAgain()
                }
            }
        })

        // EC properties also mention household type in the hint, matching their wider search.
        if (property != null && property!!.isECProperty)
            etSearch?.hint = getString(R.string.search_by_unit_no_or_eoi_or_household_type)
        else
            etSearch?.hint = getString(R.string.search_by_unit_no_or_eoi)

    }

    /**
     * Drops the presenter's paging, the adapter and the merged pages so that the next setData
     * builds a new list. Passing null clears any search text held by the presenter.
     */
    private fun resetDataAndFetchAgain(withSearch: String? = null) {
        mPresenter?.reset()
        mAdapter = null
        loadMoreRecyclerView?.adapter = null
        eoiResponseModel = null
        // The search text is set before init so that the first request already uses it.
        mPresenter?.searchText(withSearch)

        ProgressDialogUtil.show(context)
        mPresenter?.init()
    }

    /**
     * Decides again from the freshly fetched property: counter booking when allowed, otherwise the
     * EOI flow. The first path shares the property and launch through ApplicationState before
     * starting.
     */
    private fun performAddNewEOIOperation() {
        if (completePropertyData.isAddNewCounterBookingAllow) {

            // Both temp fields are written first and then read back as the booking manager's
            // arguments.
            val appState = ApplicationState.getInstance()
            appState.propertyTempData = completePropertyData
            ApplicationState.getInstance().propertyLaunchModelTempData = propertyLaunchModel

            CounterBookingManager.shared()?.initiateCounterBooking(
                null,
                ApplicationState.getInstance().propertyTempData,
                ApplicationState.getInstance().propertyLaunchModelTempData,
                mainActivity!! as AppCompatActivity
            )

        }
        else
            BookingManager.shared()!!.initiateEOI(completePropertyData, propertyLaunchModel, requireActivity() as AppCompatActivity)
    }


    /**
     * Receives one page. The first page becomes the model, and later pages are appended to it. The
     * adapter is created once and then only updated.
     */
    override fun setData(projectName: String?,eoiResponseModel: EOIListResponseModel?) {
        sRefresh?.isRefreshing=false

        // A null model here means a reset just happened, so this page starts the list.
        if(this.eoiResponseModel == null)
        {
            this.eoiResponseModel=eoiResponseModel
        }else{
            this.eoiResponseModel?.appendData(eoiResponseModel!!)
        }

        // Visibility is decided from the merged list, not from this page alone, so an empty later
        // page still leaves earlier rows on screen.
        if (this.eoiResponseModel?.agentEoi!=null && this.eoiResponseModel!!.agentEoi!!.isNotEmpty()) {

            // projectName must be non-null when the adapter is first created, because the !!
            // throws otherwise.
            if (mAdapter == null) {
                mAdapter = CounterBookingListingAdapter(
                    projectName!!,
                    this.eoiResponseModel!!,
                    this,
                    property,
                    propertyLaunchModel,
                )
            } else{
                mAdapter!!.update(this.eoiResponseModel)
            }

            loadMoreRecyclerView!!.visibility = View.VISIBLE
            noContentView!!.visibility = View.GONE
            loadMoreRecyclerView!!.adapter = mAdapter
            // Ends the load-more spinner so the recycler can ask for the next page.
            loadMoreRecyclerView!!.onLoadingMoreFinish()
        }
        else {
            // With no rows at all, the recycler is detached and hidden and the no-content message
            // is shown instead.
            loadMoreRecyclerView?.adapter=null
            mAdapter?.notifyDataSetChanged()
            loadMoreRecyclerView?.visibility = View.GONE
            noContentView!!.visibility = View.VISIBLE
            noContentView!!.setText(getString(R.string.api_no_data_msg))
        }
        ProgressDialogUtil.hide()
    }

    override fun setPropertyData(property: Property) {

        completePropertyData = property
        // The progress dialog shown by the requesting action is closed first. Only the first true
        // flag runs, checked in this order: reselect, add new, edit, book now, add discount.
        ProgressDialogUtil.hide()

        // Reselect unit operation
        if (isForReselectUnit) {
            performReselectUnitOperation()
        }
        else if (isForAddNewBooking) {
            performAddNewEOIOperation()
        }
        else if (isForEditEOI)
            performEditEoiOperation()
        else if (isForBookNow)
            performBookNowOperation()
        else if (isForAddDiscountUnit)
            performAddDiscountOperation()
    }

    /**
     * Stores the row's EOI and marks a unit reselection; the flow starts only once setPropertyData
     * delivers complete property data.
     */
    override fun onSelectUnitClicked(eoiModel: EOIModel, position: Int) {

        this.eoiModel =eoiModel
        isForReselectUnit = true
        isForBookNow = false
        isForAddNewBooking = false
        isForEditEOI = false
        isForAddDiscountUnit = false

        ProgressDialogUtil.show(context)

        mPresenter?.getPropertyDetailFromApi()
    }

    /**
     * Asks for confirmation first. Nothing is sent until the dialog reports success.
     */
    override fun onUnAssignUnitClicked(eoiModel: EOIModel, position: Int) {

        val confirmationDialog = CBEoiUnAssignUnitConfirmationDialog(requireContext(), object : IApiCallback {
            override fun onSuccess(value: Any?) {
                ProgressDialogUtil.show(context)
                // The value the dialog passes to onSuccess is sent as text, or as an empty string
                // when it is null. onFail does nothing, so the list stays as it was.
                mPresenter?.unAssignUnitsFromEOI(eoiModel.id, value?.toString() ?: "")
            }

            override fun onFail(error: Any?) {

            }
        })

        confirmationDialog.show()

    }

    /**
     * Rejection goes straight to a yes/no dialog and needs no property details.
     */
    override fun onRejectClicked(eoiModel: EOIModel, position: Int) {
       performRejectEOIOperation(eoiModel)
    }

    /**
     * Editing opens the EOI flow in edit state after the property details arrive.
     */
    override fun onViewEditClicked(eoiModel: EOIModel, position: Int) {

        this.eoiModel = eoiModel
        isForReselectUnit = false
        isForBookNow = false
        isForAddNewBooking = false
        isForAddDiscountUnit = false
        isForEditEOI = true

        ProgressDialogUtil.show(context)

        mPresenter?.getPropertyDetailFromApi()


    }

    /**
     * Book Now first shows a summary dialog; the property request is made only if the user
     * confirms there.
     */
    override fun onBookNowClicked(eoiModel: EOIModel, position: Int) {
        this.eoiModel = eoiModel
        showBookNowConfirmation(eoiModel)
    }

    override fun onAddDiscountClicked(eoiModel: EOIModel, position: Int) {

        this.eoiModel = eoiModel
        isForReselectUnit = false
        isForBookNow = false
        isForAddNewBooking = false
        isForEditEOI = false
        isForAddDiscountUnit = true

        ProgressDialogUtil.show(context)

        mPresenter?.getPropertyDetailFromApi()
    }

    /**
     * Edits the external number of one EOI. The dialog cannot be cancelled, so only its two
     * buttons close it.
     */
    override fun onAliasClick(view: View?, id: Int, eoiModel: EOIModel) {

        val builder = AlertDialog.Builder(mainActivity!!)
        val inflater = LayoutInflater.from(mainActivity)
        val dialogLayout = inflater.inflate(R.layout.dialog_eoi_external_no, null)
        builder.setView(dialogLayout)
        builder.setCancelable(false)

        val btnCancel: Button = dialogLayout.findViewById(R.id.btnCancel)
        val btnProceed: Button = dialogLayout.findViewById(R.id.btnProceed)
        val etExternalNo: EditText = dialogLayout.findViewById(R.id.etExternalNo)

        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()

        etExternalNo.setText(eoiModel.extNo)
        // The existing external number is prefilled with the cursor placed after its last
        // character.
        etExternalNo.setSelection(etExternalNo.length())

        btnCancel.setOnClickListener { alertDialog.dismiss() }

        btnProceed.setOnClickListener {
            // An empty value shows an error and leaves the dialog open; otherwise the update is
            // sent and the dialog closes.
            if (etExternalNo.text.isNullOrEmpty()) {
                Util.showAlertMessage(
                    requireContext(),
                    getString(R.string.error),
                    getString(R.string.please_enter_external_no)
                )
                return@setOnClickListener
            }

            ProgressDialogUtil.show(context)
            mPresenter?.updateEOIAlias(eoiModel, etExternalNo.text.toString())
            alertDialog.dismiss()
        }

    }

    /**
     * The listener must be non-null because the !! throws otherwise; it turns on automatic loading
     * of further pages.
     */
    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?) {
        loadMoreRecyclerView!!.enableAutoLoadMore(loadMoreListener!!)
    }

    /**
     * May be called when no view exists, before onCreateView or after the view is gone, so a
     * missing recycler is only logged.
     */
    override fun disableLoadMore() {
        if (loadMoreRecyclerView == null) {
            LogUtil.i("LeadsFragment", "loadMoreRecyclerView == null")
            return
        }
        loadMoreRecyclerView!!.disableAutoLoadMore()
    }

    /**
     * Shows the toolbar's back button with this fragment as its click handler.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    /**
     * Clicking the left title-bar button closes the whole host activity, not just this fragment.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> {
                activity?.finish() }
        }
    }

    /**
     * The presenter is detached before super so it stops calling back into a destroyed view.
     */
    override fun onDestroy() {
        mPresenter?.detachView()
        super.onDestroy()
    }



    /**
     * Builds the sale confirmation. Util.checkBookingEnabled decides whether Book Now is enabled
     * and which description is shown.
     */
    private fun showBookNowConfirmation(eoiModel: EOIModel) {

        val builder = AlertDialog.Builder(mainActivity!!)
        val inflater = LayoutInflater.from(mainActivity)
        val dialogLayout = inflater.inflate(R.layout.dialog_bookings_sale_section_options, null)
        builder.setView(dialogLayout)
        builder.setCancelable(false)

        val btnCancel: Button = dialogLayout.findViewById(R.id.btnCancel)
        val btnBookNow: Button = dialogLayout.findViewById(R.id.btnBookNow)
        val tvDescription: AnyTextView = dialogLayout.findViewById(R.id.tvDescription)
        val tvAgentName: AnyTextView= dialogLayout.findViewById(R.id.tvAgentName)

        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()

        // Confirming sets only the book-now flag, requests property details and closes the dialog.
        // The sale itself starts in performBookNowOperation.
        btnBookNow.setOnClickListener{ view ->

            if (view.id == R.id.btnBookNow) {
                isForReselectUnit = false
                isForBookNow = true
                isForAddNewBooking = false
                isForEditEOI = false
                isForAddDiscountUnit = false

                ProgressDialogUtil.show(context)

                mPresenter?.getPropertyDetailFromApi()
            }

            alertDialog.dismiss()
        }

        btnCancel.setOnClickListener{ view ->

            if (view.id == R.id.btnBookNow) {
                isForReselectUnit = false
                isForBookNow = true
                isForAddNewBooking = false
                isForEditEOI = false
                isForAddDiscountUnit = false

                ProgressDialogUtil.show(context)

                mPresenter?.getPropertyDetailFromApi()
            }

            alertDialog.dismiss()
        }

        // The same check drives both the button state and the text, so a disabled button always
        // comes with the summary text.
        val shouldEnabledBuyerDeclaration = Util.checkBookingEnabled(property, eoiModel)
        btnBookNow.isEnabled = shouldEnabledBuyerDeclaration
        tvAgentName.text = LoginManager.getInstance()?.userModel?.displayName
        // The enabled case describes the booking using the page's units and buyers; otherwise a
        // summary built from the page's users is shown.
        if (shouldEnabledBuyerDeclaration)
            tvDescription.text = Util.getBookNowDialogText(
                property,
                eoiModel,
                eoiResponseModel?.units,
                eoiResponseModel?.buyers
            )
        else
            tvDescription.text = Util.getViewSummaryDialogText(eoiModel,eoiResponseModel?.users)

    }

    // Booking flow
    private fun performBookNowOperation() {
        // Runs only for SUCCESSFUL EOIs with at least one unit; any other case does nothing after
        // the progress dialog has closed.
        if (eoiModel.eoiStatus == EOIStatus.SUCCESSFUL) {

            if (eoiModel.eoiUnits == null || eoiModel.eoiUnits!!.size <= 0) {
                // No unit available to proceed Sale
            } else {

                // eoiUnits is known to be non-empty here, so the first unit's id is used;
                // unitIds[0][0] is read only if that id is null. The last argument is true when
                // the current user is not the EOI's broker.
                BookingManager.shared()?.initiateSale(
                    eoiModel,
                    eoiModel.eoiUnits?.get(0)?.unitId ?: eoiModel.unitIds[0][0],
                    completePropertyData,
                    propertyLaunchModel,
                    activity as AppCompatActivity?,
                    !eoiModel.isUserCurrentBroker
                )
            }
        }
    }

    /**
     * Yes shows progress and calls rejectEoi; No has no listener and just closes the dialog.
     */
    private fun performRejectEOIOperation(eoiModel: EOIModel) {

        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context,
            getString(R.string.confirmation),
            getString(R.string.eoi_action_reject_confirmation_msg),
            { _,_ ->
                ProgressDialogUtil.show(context)
                mPresenter?.rejectEoi(eoiModel)
            },
            null,
            R.string.yes, R.string.no
        )

    }

    /**
     * For properties that require a risk assessment, the EOI must carry the marked answer before a
     * unit can be allocated. Otherwise an error is shown and the flow stops.
     */
    private fun performReselectUnitOperation() {
        if (completePropertyData.isRiskAssessmentRequired) {
            // an answer carrying marker 80 records the completed risk assessment
            if (eoiModel.questionAnswer?.find { it1 -> it1.markers.contains(Constants.QUESTION_MARKER_AML_RISK_ASSESSMENT_LEVEL) } == null) {
                // Show error
                Util.showAlertMessage(
                    requireContext(),
                    getString(R.string.error),
                    getString(R.string.please_request_developer_to_perform_risk_assessment_to_proceed_with_the_unit_allocation)
                )
                return
            }
        }

        CounterBookingManager.shared()?.initiateUpdateUnitForBooking(
            completePropertyData,
            propertyLaunchModel,
            eoiModel.id,
            mainActivity!! as AppCompatActivity
        )
    }

    private fun performAddDiscountOperation() {

        // Uses the EOI stored by onAddDiscountClicked together with the freshly fetched property.
        CounterBookingManager.shared()?.initiateAddDiscountForUnit(
            completePropertyData,
            propertyLaunchModel,
            eoiModel.id,
            mainActivity!! as AppCompatActivity
        )
    }

    private fun performEditEoiOperation() {

        // Opens the EOI flow for the stored EOI in the counter-booking edit state.
        BookingManager.shared()?.initiateEOI(
            eoiModel, completePropertyData,
            propertyLaunchModel,
            activity as AppCompatActivity, EOIActionState.TEAMIC_COUNTER_BOOKING_EDIT
        )
    }

    /**
     * Any button of a dialog that uses this listener deletes the stored eoiModel; which is
     * ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // remove EOI
        ProgressDialogUtil.show(context)
        mPresenter?.deleteEoi(eoiModel)
    }

    /**
     * A failed delete only closes the progress dialog; a successful one reloads the list from the
     * start.
     */
    override fun deleteEOIResponse(isSuccess: Boolean) {
        ProgressDialogUtil.hide()
        if (isSuccess) {
            // update list
            resetDataAndFetchAgain()
        }
    }

    /**
     * On success the message is shown and the list reloads; on failure only the progress dialog
     * closes.
     */
    override fun transferEOIResponse(isSuccess: Boolean, message: String?) {
        ProgressDialogUtil.hide()
        if (isSuccess) {
            // show message and update list
            Util.showAlertMessage(
                requireContext(),
                getString(R.string.eoi_action_title),
                message
            )
            resetDataAndFetchAgain()
        }
    }

    /**
     * Every resume, including the first one, reloads from scratch, so the first page is requested
     * here and the list is current whenever the fragment comes back.
     */
    override fun onResume() {
        super.onResume()
        resetDataAndFetchAgain()
    }

    /**
     * Maps the segment id to a status string. Example: checkedId equal to REGISTERED's status
     * gives that value as text, while the "All" segment's 0 takes the presenter's own status, or
     * "" if there is no presenter.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        selectedStatus =
            if (checkedId == EOIStatus.VERIFIED.status) {
                EOIStatus.VERIFIED.status.toString()
            } else if (checkedId == EOIStatus.REGISTERED.status) {
                EOIStatus.REGISTERED.status.toString()
            } else if (checkedId == EOIStatus.SUCCESSFUL.status) {
                EOIStatus.SUCCESSFUL.status.toString()
            }
            else {
                mPresenter?.getEOIStatus() ?: ""
            }

        mPresenter?.selectedStatus = selectedStatus
        // No fetch happens here: clearing the box fires afterTextChanged with empty text, which
        // resets and reloads using the new status.
        etSearch?.setText("")
    }
    private val popupmenuListener = PopupMenu.OnMenuItemClickListener {
        onMenuItemClick(it)
    }
    private val showFilterMenu = View.OnClickListener {
        activity?.apply {
            val popup = PopupMenu(this,it)
            popup.setOnMenuItemClickListener(popupmenuListener)
            val inflater: MenuInflater = popup.menuInflater
            inflater.inflate(R.menu.counter_booking_listing_filter_menu, popup.menu)
            popup.show()
        }
    }
    private fun onMenuItemClick(item: MenuItem): Boolean {
        return true
    }


    /**
     * Returns false, so menu selections are not handled here and pass on to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }
}
