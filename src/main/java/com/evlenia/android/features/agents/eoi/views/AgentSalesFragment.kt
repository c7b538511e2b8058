/*
 * Shows an agent's expressions of interest (EOIs) or their sales for one property launch in a
 * single paged list, with a two-segment switch to change between them. The class acts as the view
 * for AgentSalesPresenter, which it builds in onCreate from the fragment arguments. The presenter
 * is given a search text and mode, then fills the list through the two setData overloads, one page
 * at a time. Refresh, search, switching segments, resuming and a successful withdraw or delete all
 * go through resetDataAndFetchAgain, which clears the stored pages before restarting the
 * presenter. Row actions (view, book now, add discount) first record the target EOI and two mode
 * flags, then either act at once or fetch full property details; setPropertyData then picks the
 * action from those flags.
 */
package com.evlenia.android.features.agents.eoi.views

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.agents.eoi.iterfaces.IAgentSalesView
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.agents.eoi.presenters.AgentSalesPresenter
import com.evlenia.android.features.agents.teamIC.adapters.TeamICEoiListingAdapter
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.CustomSwitchView
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.common.models.CustomSwitchViewModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.IClickListeners
import com.wg.helperlibrary.views.AnyTextView

import retrofit2.Response

/**
 * Serves as the presenter's view and as the click listener for both list adapters, the switch, the
 * search box and its own dialogs, so most of its methods are callbacks rather than calls made
 * inside this class.
 */
class AgentSalesFragment : BaseFragment(), IAgentSalesView, View.OnClickListener, IClickListeners, RadioGroup.OnCheckedChangeListener,
    TeamICEoiListingAdapter.OnItemClickListener, SalesListingAdapter.OnItemClickListener {

    /**
     * Comes from the "property" argument and is replaced by the full detail in
     * getCompletePropertyData; the presenter keeps the instance it got in onCreate.
     */
    private var property: Property? = null
    private var custom_switch: CustomSwitchView? = null
    /**
     * Passed unchanged to BookingManager and CounterBookingManager when a sale, view or discount
     * flow starts; it stays null when no "propertyLaunch" argument was given.
     */
    private var propertyLaunchModel: PropertyLaunchModel? = null
    private var sRefresh: SwipeRefreshLayout? = null
    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null

    private var mAdapter: TeamICEoiListingAdapter? = null
    private var mSaleAdapter: SalesListingAdapter? = null
    private var etSearch: EditText? = null
    /**
     * True only while the switch's second segment (id 2) is selected; it picks which setData fills
     * the list and which branch performViewOperation takes.
     */
    var isSale: Boolean = false
    /**
     * Stays 0 when no "propertyLaunch" argument is present.
     */
    private var propertyLaunchId = 0
    /**
     * Set when a search is submitted so that clearing the field later triggers one reload of the
     * unfiltered list; it is reset before that reload.
     */
    private var isFromSearch = false

    private var mPresenter: AgentSalesPresenter? = null
    /**
     * Holds every EOI page loaded since the last reset; null means the next setData call starts a
     * new list instead of appending.
     */
    private var eoiResponseModel: EOIListResponseModel? = null
    private var bkSalesDataModel: BKSalesDataModel? = null
    /**
     * isForView and isForAddDiscount together choose what setPropertyData does; when both are
     * false it books the EOI.
     */
    private var isForView = false
    private var isForAddDiscount = false
    /**
     * Set either by setPropertyData or by getCompletePropertyData; the view paths check
     * isInitialized before using it, and the other paths always fetch it first.
     */
    private lateinit var completePropertyData: Property
    private lateinit var eoiModel: EOIModel
    /**
     * Assigned only in onSaleItemClicked and read by performViewOperation in sale mode.
     */
    private lateinit var saleModel: BKSaleModel

    companion object {
        @JvmStatic
        fun newInstance(): AgentSalesFragment {
            return AgentSalesFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are optional here, but the presenter below needs a non-null property, so
        // "property" must be supplied or onCreate throws.
        arguments?.let { args ->
            if (args.containsKey("propertyLaunch")){
                // getSerializable is cast directly, so a value of any other type under this key
                // throws a ClassCastException.
                propertyLaunchModel = args.getSerializable("propertyLaunch") as PropertyLaunchModel
                propertyLaunchModel?.let {
                    propertyLaunchId = it.id
                }
            }
            if (args.containsKey("property")) {
                property = args.getSerializable("property") as Property
            }
        }
        // isSale is still false at this point, so the presenter always starts in EOI mode;
        // onCheckedChanged switches it later.
        mPresenter = AgentSalesPresenter(RetrofitManager.instance!!, propertyLaunchId, property!!, isSale)
        mPresenter!!.attachView(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_agent_sales, container, false)

        noContentView = view.findViewById(R.id.view_no_content)
        // These views may stay null if the layout lacks an id; later code uses both ?. and !! on
        // them, so the ids must exist.
        loadMoreRecyclerView = view.findViewById(R.id.rv_properties_load_more_recycler)
        sRefresh = view.findViewById(R.id.sRefresh)
        custom_switch = view.findViewById(R.id.custom_switch)
        etSearch = view.findViewById(R.id.search)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // recycler view
        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(context)
        // Turns off the list's footer loading view; paging itself is turned on when the presenter
        // calls setLoadMoreListener.
        loadMoreRecyclerView!!.addLoadMoreView = false
        // A pull refreshes the agent's properties and reloads the list; the spinner is turned off
        // in whichever setData answers.
        sRefresh?.setOnRefreshListener {
            LoginManager.getAgentProperties(null)
            resetDataAndFetchAgain()
        }

        custom_switch?.visibility = View.VISIBLE
        custom_switch?.let { switch ->
            val eoi = CustomSwitchViewModel(1, getString(R.string.sales_text).uppercase(), true)
            val sale = CustomSwitchViewModel(2, getString(R.string.sales_application_status).uppercase(),false)
            switch.addSegments(listOf(eoi, sale))
            switch.addOnSegmentSelectListener(this@AgentSalesFragment)
        }

        setupSearch()
    }

    private fun setupSearch() {
        // Only the keyboard's search action is handled; an empty field is ignored, and false is
        // returned in every case so the editor still does its default handling.
        etSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (etSearch?.text.isNullOrEmpty()) {
                    return@setOnEditorActionListener false
                }
                hideKeyboard()
                isFromSearch = true
                // The typed text is sent to the presenter as the search filter through
                // resetDataAndFetchAgain.
                this.resetDataAndFetchAgain(etSearch?.text?.toString())
                return@setOnEditorActionListener false
            }
            false
        }
        etSearch!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                // Fires on every edit, but only the transition to an empty field right after a
                // search reloads; typing or clearing without a prior search does nothing.
                override fun afterTextChanged(s: Editable) {
                    if (s.isEmpty() && isFromSearch) {
                        isFromSearch = false
                        resetDataAndFetchAgain()
                    }
                }

            }
        )

        etSearch?.hint = getString(R.string.search_by_unit_no_or_eoi)
    }

    /**
     * Clears in this order: shows the progress dialog, resets the presenter, drops the EOI adapter
     * and both stored models so the next setData starts fresh, sets the search text (null for
     * none), then restarts loading. mSaleAdapter is kept and later refreshed through its update
     * method.
     */
    private fun resetDataAndFetchAgain(withSearch: String? = null){
        ProgressDialogUtil.show(context)
        mPresenter?.reset()
        mAdapter = null
        loadMoreRecyclerView?.adapter = null
        eoiResponseModel = null
        bkSalesDataModel = null
        mPresenter?.searchText(withSearch)
        mPresenter?.init()
    }

    override fun setTitleBar(toolbar: TitleBar) {
        // The back button closes the whole host activity, not just this fragment.
        toolbar.showBackButton {
            activity?.finish()
        }
    }

    override fun onItemClicked(view: View?, id: Int, obj: Any?) {

    }

    /**
     * Records the EOI and the view mode; if the full property is already loaded the view opens at
     * once, otherwise setPropertyData continues the flow after the fetch.
     */
    override fun onViewClicked(eoiModel: EOIModel, position: Int) {
        this@AgentSalesFragment.eoiModel = eoiModel
        isForView = true
        isForAddDiscount = false
        if (this::completePropertyData.isInitialized) {
            performViewOperation()
        } else {
            ProgressDialogUtil.show(context)
            mPresenter?.getPropertyDetailFromApi()
        }
    }

    override fun onBookNowClicked(eoiModel: EOIModel, position: Int) {
        showBookNowConfirmation(eoiModel)
    }

    /**
     * Unlike viewing, adding a discount always fetches the property detail again before
     * setPropertyData runs performAddDiscountOperation.
     */
    override fun onAddDiscountClicked(eoiModel: EOIModel, position: Int) {
        this@AgentSalesFragment.eoiModel = eoiModel
        isForView = false
        isForAddDiscount = true

        ProgressDialogUtil.show(context)
        mPresenter?.getPropertyDetailFromApi()
    }

    override fun onDuplicateEOIClick(view: View?, id: Int, eoiModel: EOIModel) {

    }

    override fun onAliasClick(view: View?, id: Int, eoiModel: EOIModel) {
        // Forwards to the id-based overload; a null external number shows as an empty field.
        onAliasClick(view, id, eoiId = eoiModel.id, extNo = eoiModel.extNo ?: "")
    }

    override fun onViewSelectionsClicked(view: View?, position: Int, saleModel: BKSaleModel) {
    }

    /**
     * Pending sales get the withdraw or resend menu; any other status gets a View/Cancel dialog.
     * View looks up the EOI whose id equals the sale's eoi_id in the loaded sales data, and if
     * none matches nothing happens.
     */
    override fun onSaleItemClicked(view: View?, position: Int, saleModel: BKSaleModel) {
        this@AgentSalesFragment.saleModel = saleModel
        if (saleModel.status == SaleStatus.PENDING) {
            showSaleActions(saleModel)
        } else {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context,
                getString(R.string.sale_action),
                getString(R.string.please_select_an_option),
                {dialog, which ->
                    var eoiModel: EOIModel? = null
                    bkSalesDataModel?.let {
                        // The inner it shadows the outer one and refers to each EOI, so this
                        // compares EOI ids with the sale's eoi_id.
                        eoiModel = it.eois?.find { it.id == saleModel.eoi_id }
                        eoiModel?.let { model ->
                            // update model with sale data -  bk_brokers, bk_buyers, bk_buyer_payees, bk_sale_witnesses
                            updateEOIModelWithSales(saleModel, model)
                            this@AgentSalesFragment.eoiModel = model
                            isForView = true
                            isForAddDiscount = false
                            // Same shortcut as onViewClicked: an already loaded property skips the
                            // detail fetch.
                            if (this@AgentSalesFragment::completePropertyData.isInitialized) {
                                performViewOperation()
                            } else {
                                ProgressDialogUtil.show(context)
                                mPresenter?.getPropertyDetailFromApi()
                            }
                        }
                }

                },
                { dialog, which -> }, R.string.view, R.string.cancel)
        }
    }

    /**
     * Opens a non-cancelable dialog to edit an EOI's external number, prefilled with the current
     * value.
     */
    override fun onAliasClick(view: View?, id: Int, eoiId: Int, extNo: String) {
        val dialogBuilder = AlertDialog.Builder(mainActivity!!)
        val inflater = LayoutInflater.from(mainActivity)

        val dialogView = inflater.inflate(R.layout.dialog_eoi_external_no, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)

        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnProceed = dialogView.findViewById<Button>(R.id.btnProceed)
        val etExternalNo = dialogView.findViewById<EditText>(R.id.etExternalNo)

        // Create AlertDialog
        val alertDialog = dialogBuilder.create()
        alertDialog.show()

        etExternalNo.setText(extNo)
        // Puts the cursor after the prefilled text so the user can keep typing at the end.
        etExternalNo.setSelection(etExternalNo.length())

        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        btnProceed.setOnClickListener {
            // An empty entry shows an error and keeps the dialog open; otherwise the update goes
            // to the presenter and the dialog closes at once, without waiting for the reply.
            if (etExternalNo.text.isNullOrEmpty()) {
                Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.please_enter_external_no))
            } else {
                ProgressDialogUtil.show(context)
                mPresenter?.updateEOIAlias(eoiId, etExternalNo.text.toString())
                alertDialog.dismiss()
            }
        }

    }

    /**
     * Reuses the EOI action layout: transferBtn becomes Withdraw and reviewBtn becomes Resend
     * Email, and the title is hidden.
     */
    private fun showSaleActions(saleModel: BKSaleModel) {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(mainActivity!!, R.style.AlertDialogMy)
        val inflater: LayoutInflater = LayoutInflater.from(mainActivity!!)

        val dialogView: View = inflater.inflate(R.layout.dialog_eoi_action_option, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)

        // Locate and set button values
        val tvTitle = dialogView.findViewById<View>(R.id.tvTitle) as TextView
        val transferBtn = dialogView.findViewById<View>(R.id.transferBtn) as Button
        val reviewBtn = dialogView.findViewById<View>(R.id.reviewBtn) as Button
        val cancelBtn = dialogView.findViewById<View>(R.id.cancelBtn) as Button

        tvTitle.visibility = View.INVISIBLE
        transferBtn.visibility = View.VISIBLE
        reviewBtn.visibility = View.VISIBLE
        cancelBtn.visibility = View.VISIBLE

        transferBtn.text = getString(R.string.withdraw)
        reviewBtn.text = getString(R.string.text_resend_email)

        // Create alert
        val dialog: AlertDialog = dialogBuilder.create()
        // A transparent window background lets the layout's own background be the only one shown.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        // Cancel has no branch of its own; every button, including Cancel, ends by dismissing the
        // menu after starting its confirmation.
        val clickListener =  View.OnClickListener { view ->
            when (view.id) {
                R.id.transferBtn -> {
                    showWithdrawConfirmation(saleModel)
                }
                R.id.reviewBtn -> {
                    showResendEmailConfirmation(saleModel)
                }
            }
            dialog.dismiss()
        }

        transferBtn.setOnClickListener(clickListener)
        reviewBtn.setOnClickListener(clickListener)

        cancelBtn.setOnClickListener(clickListener)
    }

    private fun showWithdrawConfirmation(saleModel: BKSaleModel) {
        // On Yes the sale is withdrawn; only a successful HTTP response reloads the list, and on
        // failure the progress dialog is just hidden.
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context, getString(R.string.confirmation), getString(R.string.are_you_sure_you_want_to_withdraw_this_sale),
            { dialog: DialogInterface?, which: Int ->
                ProgressDialogUtil.show(context)
                BookingManager.shared()?.withdrawSale(saleModel.id, object : ICallback<JsonObject> {
                    override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                        ProgressDialogUtil.hide()
                        response?.let {
                            if (it.isSuccessful) {
                                resetDataAndFetchAgain()
                            }

                        }
                    }
                })
            }
            , { dialog: DialogInterface?, which: Int -> }, R.string.yes, R.string.no)
    }

    private fun showResendEmailConfirmation(saleModel: BKSaleModel) {
        // There is no neutral choice: the positive button sends by email and the negative one by
        // SMS, so both buttons call the API.
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context, getString(R.string.confirmation), getString(R.string.please_select_one_method_through_which_you_want_to_notify_the_buyer_for_document_signing),
            { dialog: DialogInterface?, _: Int -> notifyBuyer(saleModel, "email") }, { _: DialogInterface?, _: Int ->
                notifyBuyer(saleModel, "sms")
            }, R.string.send_email, R.string.send_sms
        )
    }

    private fun notifyBuyer(saleModel: BKSaleModel, mode: String) {
        ProgressDialogUtil.show(context)
        // api call
        BookingManager.shared()?.sendDocumentSigningEmail(object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                ProgressDialogUtil.hide()
                response?.let {
                    if (it.isSuccessful) {
                        // The reply can arrive after the fragment is detached; with no context the
                        // message is skipped.
                        val ctx = context ?: return@let
                        if (mode == "sms") {
                            Util.showAlertMessage(ctx, null, ctx.getString(R.string.an_sms_has_been_sent_to_the_buyer_for_document_signing))
                        } else {
                            Util.showAlertMessage(ctx, null, ctx.getString(R.string.an_email_has_been_sent_to_the_buyer_for_document_signing))
                        }
                    }
                }
            }
        }, mode, saleModel.id)
    }

    /**
     * Each incoming page is first flattened by setEOIData. The first page after a reset becomes
     * the stored model and later pages are appended to it, so the adapter always shows every page
     * loaded so far.
     */
    override fun setData(projectName: String?, eoiResponseModel: EOIListResponseModel?) {
        sRefresh?.isRefreshing = false
        setEOIData(eoiResponseModel)
        if (this.eoiResponseModel == null) {
            this.eoiResponseModel = eoiResponseModel
        } else {
            if (this.eoiResponseModel != null)
                this.eoiResponseModel?.appendData(eoiResponseModel!!)

        }
        // An empty result removes the adapter and shows the no-data message in place of the list.
        if (this.eoiResponseModel?.agentEoi.isNullOrEmpty()) {
            loadMoreRecyclerView?.adapter = null
            mAdapter?.notifyDataSetChanged()
            loadMoreRecyclerView?.visibility = View.GONE
            noContentView!!.visibility = View.VISIBLE
            noContentView!!.setText(getString(R.string.api_no_data_msg))
        } else {
            // The adapter is created once per reset and updated with the merged model on later
            // pages; projectName must be non-null whenever the list has items.
            if (mAdapter == null) {
                mAdapter = TeamICEoiListingAdapter(projectName!!, this@AgentSalesFragment.eoiResponseModel!!,
                    this@AgentSalesFragment,
                    property, false)
            } else {
                mAdapter!!.update(this@AgentSalesFragment.eoiResponseModel)
            }
            loadMoreRecyclerView!!.adapter = mAdapter
            loadMoreRecyclerView!!.visibility = View.VISIBLE
            noContentView!!.visibility = View.GONE
            // Tells the paging list that this page is done so it can ask for the next one.
            loadMoreRecyclerView!!.onLoadingMoreFinish()
        }

        ProgressDialogUtil.hide()
    }

    /**
     * Turns each EOI into one row per selected unit. For example, an EOI with units A (selected),
     * B (not) and C (selected) becomes two copies, one holding only A and one holding only C,
     * while an EOI with no selected unit disappears. It changes the passed model in place, and
     * setData ignores the return value.
     */
    private fun setEOIData(eoiResponseModel:EOIListResponseModel?): EOIListResponseModel? {
        val newList = ArrayList<EOIModel>()
        eoiResponseModel?.let { res ->
            res.agentEoi?.forEachIndexed { _, eoiModel ->
                val eoiUnitList = eoiModel.eoiUnits ?: arrayListOf()
                eoiUnitList.forEachIndexed { _, eoiUnitModel ->
                    if (eoiUnitModel.isSelected) {
                        // A deep copy keeps the rows from sharing one unit list, so narrowing one
                        // copy to a single unit leaves the others intact.
                        val copy: EOIModel = eoiModel.deepCopy()
                        copy.eoiUnits = arrayListOf(eoiUnitModel)
                        newList.add(copy)
                    }
                }
            }
        }
        // When the input is null nothing is changed and null is returned.
        eoiResponseModel?.agentEoi = newList // assigning new list into response model

        return eoiResponseModel
    }

    /**
     * Pages are merged as in the EOI setData, but without flattening; a null page is only accepted
     * as the first page after a reset, because later pages are force-unwrapped.
     */
    override fun setData(data: BKSalesDataModel?) {
        sRefresh?.isRefreshing = false
        if (bkSalesDataModel == null) {
            bkSalesDataModel = data
        } else {
            bkSalesDataModel?.appendData(data!!)
        }
        if (bkSalesDataModel?.sales.isNullOrEmpty()) {
            loadMoreRecyclerView?.adapter = null
            mSaleAdapter?.notifyDataSetChanged()
            loadMoreRecyclerView?.visibility = View.GONE
            noContentView!!.visibility = View.VISIBLE
            noContentView!!.setText(getString(R.string.api_no_data_msg))
        } else {
            // A missing property name is shown as an empty string.
            if (mSaleAdapter == null) {
                mSaleAdapter = SalesListingAdapter(property?.name ?: "", bkSalesDataModel!!,
                    this@AgentSalesFragment, property)
            } else {
                mSaleAdapter!!.update(bkSalesDataModel)
            }

            loadMoreRecyclerView!!.adapter = mSaleAdapter
            loadMoreRecyclerView!!.visibility = View.VISIBLE
            noContentView!!.visibility = View.GONE
            loadMoreRecyclerView!!.onLoadingMoreFinish()
        }

        ProgressDialogUtil.hide()
    }

    /**
     * Stores the full property and runs the pending action, checking view first, then add
     * discount, and otherwise book now.
     */
    override fun setPropertyData(property: Property) {
        completePropertyData = property

        ProgressDialogUtil.hide()

        if (isForView) {
            performViewOperation()
        } else if (isForAddDiscount) {
            performAddDiscountOperation()
        } else {
            performBookNowOperation()
        }
    }

    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?) {
        // The presenter must pass a non-null listener, and the list view must already exist.
        loadMoreRecyclerView!!.enableAutoLoadMore(loadMoreListener!!)
    }

    override fun disableLoadMore() {
        // Skips quietly when the view has not been created yet or has been torn down.
        if (loadMoreRecyclerView == null) {
            LogUtil.i("LeadsFragment", "loadMoreRecyclerView == null")
            return
        }
        loadMoreRecyclerView!!.disableAutoLoadMore()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only a view with id btnLeft is handled, and it passes the action on to the main
            // activity.
            R.id.btnLeft -> mainActivity!!.performRightBtnOperation()
        }
    }

    override fun onDestroy() {
        // The presenter is detached before the fragment is destroyed, so later replies are not
        // delivered to this view.
        if (mPresenter != null)
            mPresenter!!.detachView()
        super.onDestroy()
    }

    /**
     * Only a successful delete reloads the list; a failure just hides the progress dialog.
     */
    override fun deleteEOIResponse(isSuccessful: Boolean) {
        ProgressDialogUtil.hide()
        if (isSuccessful) {
            // reload data
            resetDataAndFetchAgain()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns false so menu items are left for other handlers.
        return false
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Segment id 2 selects sales. The presenter mode changes, the old adapter is detached and
        // the search is cleared before reloading, so results from one mode never show in the
        // other.
        isSale = checkedId == 2

        mPresenter?.updateSaleOrEOI(isSale)
        loadMoreRecyclerView?.adapter = null
        mAdapter?.notifyDataSetChanged()
        mSaleAdapter?.notifyDataSetChanged()
        etSearch?.setText("")

        resetDataAndFetchAgain()
    }

    /**
     * Both buttons close the dialog, but only Book Now acts. It stores the EOI with both mode
     * flags false, so setPropertyData books it after the property fetch.
     */
    private fun showBookNowConfirmation(eoiModel: EOIModel) {
        val dialogBuilder = AlertDialog.Builder(mainActivity!!)
        val inflater = LayoutInflater.from(mainActivity)

        val dialogView = inflater.inflate(R.layout.dialog_bookings_sale_section_options, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)

        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnBookNow = dialogView.findViewById<Button>(R.id.btnBookNow)
        val tvDescription = dialogView.findViewById<AnyTextView>(R.id.tvDescription)
        val tvAgentName = dialogView.findViewById<AnyTextView>(R.id.tvAgentName)

        // Create AlertDialog
        val alertDialog = dialogBuilder.create()
        alertDialog.show()

        val clickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnBookNow -> {
                    this@AgentSalesFragment.eoiModel = eoiModel
                    isForView = false
                    isForAddDiscount = false

                    ProgressDialogUtil.show(context)
                    mPresenter?.getPropertyDetailFromApi()
                }
            }

            alertDialog.dismiss()
        }

        btnBookNow.setOnClickListener(clickListener)
        btnCancel.setOnClickListener(clickListener)

        val isBookingEnabled = Util.checkBookingEnabled(property, eoiModel)
        // When booking is not allowed for this property and EOI, the button is disabled and a
        // summary text is shown instead of the booking text.
        btnBookNow.isEnabled = isBookingEnabled

        val loginManager = LoginManager.getInstance()
        // A missing login or user model leaves the agent name empty.
        val myName = loginManager?.userModel?.displayName
        tvAgentName.text = myName

        if (isBookingEnabled) {
            tvDescription.text = Util.getBookNowDialogText(property, eoiModel, eoiResponseModel?.units, eoiResponseModel?.buyers)
        } else {
            tvDescription.text = Util.getViewSummaryDialogText(eoiModel, eoiResponseModel?.users)
        }
    }

    /**
     * Only a SUCCESSFUL EOI with at least one unit starts a sale. The unit is the first EOI unit's
     * id, or unitIds[0][0] when that id is null, and the last argument is true when the user is
     * not the EOI's current broker.
     */
    private fun performBookNowOperation() {
        if (eoiModel.eoiStatus == EOIStatus.SUCCESSFUL) {
            if (!eoiModel.eoiUnits.isNullOrEmpty()) {
                BookingManager.shared()?.initiateSale(eoiModel, eoiModel.eoiUnits?.get(0)?.unitId ?: eoiModel.unitIds[0][0], completePropertyData, propertyLaunchModel, activity as AppCompatActivity?, !eoiModel.isUserCurrentBroker)
            }
        }
    }

    private fun performViewOperation() {
        // In sale mode the view uses the clicked sale's unit and passes the sale in an
        // OpenSaleSessionResponse. In EOI mode it uses the first EOI unit, or 0 when there is
        // none.
        if (isSale) {
            BookingManager.shared()?.initiateViewSale(eoiModel, saleModel.unit_id, completePropertyData, propertyLaunchModel, activity as AppCompatActivity, saleData = OpenSaleSessionResponse().apply {
                this.sale = saleModel
            })
        } else {
            BookingManager.shared()?.initiateViewSale(eoiModel, eoiModel.eoiUnits?.get(0)?.unitId ?: 0, completePropertyData, propertyLaunchModel, activity as AppCompatActivity?)
        }
    }

    private fun performAddDiscountOperation() {
        // The discount flow needs only the property, the launch and the EOI id.
        CounterBookingManager.shared()?.initiateAddDiscountForUnit(completePropertyData, propertyLaunchModel, eoiModel.id, mainActivity as AppCompatActivity)
    }

    /**
     * Copies sale data onto the EOI so the view flow shows the sale's parties. Brokers, non-buyer
     * payees and witnesses are replaced; buyers are rebuilt as id-only models, with a null
     * buyer_id becoming 0. Instruments are filled from the payments only when the EOI has none, so
     * viewing the same EOI again does not add them twice.
     */
    private fun updateEOIModelWithSales(sales: BKSaleModel, eoi: EOIModel) {
        eoi.brokers = sales.brokers
        val buyers = arrayListOf<BKBuyerModel>()
        sales.sale_buyers?.forEach { buyer ->
            val buyerModel = BKBuyerModel()
            buyerModel.id = buyer.buyer_id ?: 0
            buyers.add(buyerModel)
        }
        eoi.buyers = buyers
        if (eoi.instruments.isEmpty()) {
            sales.payments?.forEach { payment ->
                if (payment?.instruments != null) {
                    eoi.instruments.addAll(payment.instruments!!)
                }

            }
        }
        eoi.nonBuyerPayees = sales.nonBuyerPayees
        eoi.witnesses = sales.witnesses
    }

    /**
     * Runs on the first display as well as on return, so the first load happens here: the search
     * is cleared, properties are refreshed, the list is reloaded and the full property detail is
     * fetched.
     */
    override fun onResume() {
        super.onResume()
        etSearch?.setText("")
        LoginManager.getAgentProperties(null)
        resetDataAndFetchAgain()
        getCompletePropertyData()
    }

    private fun getCompletePropertyData() {

        // A success replaces both the argument property and completePropertyData, so later views
        // can skip the fetch. A failure is ignored and leaves the previous data in place.
        RetrofitManager.instance?.getPropertyDetail(property?.id?.toString(), hashMapOf(), object : IApiCallback {
            override fun onSuccess(obj: Any?) {
                if (obj is Property) {
                    property = obj
                    completePropertyData = obj
                }
            }

            override fun onFail(obj: Any?) {}

        })

    }
}
