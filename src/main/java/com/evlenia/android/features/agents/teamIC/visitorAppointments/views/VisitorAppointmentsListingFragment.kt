/*
 * Shows a paged list of visitor appointments for one property, filtered by a status segment and by
 * search text, and lets the user edit, change status or delete entries. onCreate reads the
 * arguments and builds a presenter with this fragment as its view. onViewCreated wires up refresh,
 * search and the status segments, then calls presenter.init. Pages arrive through setData, which
 * merges them into one response model and feeds the adapter. Row actions go through a confirmation
 * dialog to presenter.updateStatus, whose callback patches the local list. resetDataAndFetchAgain
 * clears all this state and starts over. Some state is shared with the VisitorAppointmentsManager
 * singleton.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.views

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.VisitorAppointmentsManager
import com.evlenia.android.features.agents.teamIC.visitorAppointments.adapters.VisitorAppointmentsListingAdapter
import com.evlenia.android.features.agents.teamIC.visitorAppointments.enums.VisitorAppointmentActionEnum
import com.evlenia.android.features.agents.teamIC.visitorAppointments.enums.VisitorAppointmentStatusEnum
import com.evlenia.android.features.agents.teamIC.visitorAppointments.interfaces.IVisitorAppointmentsListingAdapterCallbacks
import com.evlenia.android.features.agents.teamIC.visitorAppointments.interfaces.IVisitorAppointmentsListingView
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentsResponseModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.presenters.VisitorAppointmentsListingPresenter
import com.evlenia.android.features.common.models.CustomSwitchViewModel
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.CustomSwitchView
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

import retrofit2.Response

/**
 * A simple [Fragment] subclass.
 * Use the [VisitorAppointmentsListingFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class VisitorAppointmentsListingFragment : BaseFragment(),
    IVisitorAppointmentsListingView, View.OnClickListener, RadioGroup.OnCheckedChangeListener,
    IVisitorAppointmentsListingAdapterCallbacks {
    /**
     * View references are bound in onCreateView, so they stay null until that has run.
     */
    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null
    private var sRefresh: SwipeRefreshLayout? = null
    private var btnAddAppointments: Button? = null
    private var btnSearch: Button? = null
    private var etSearch: EditText? = null
    private var custom_switch: CustomSwitchView? = null

    private var propertyLaunchModel: PropertyLaunchModel? = null

    private var visitorAppointmentsListingAdapter: VisitorAppointmentsListingAdapter? = null
    /**
     * Holds every page merged so far; null means the next setData starts a fresh list instead of
     * appending.
     */
    private var visitorAppointmentsResponseModel: VisitorAppointmentsResponseModel? = null
    private var presenter: VisitorAppointmentsListingPresenter? = null

    /**
     * Defaults to SCHEDULED, which matches the segment marked as selected in onViewCreated, so the
     * first fetch and the visible filter agree.
     */
    private var selectedStatus: VisitorAppointmentStatusEnum = VisitorAppointmentStatusEnum.SCHEDULED
    private var propertyLaunchId : Int = 0

    private var property: Property? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A "property" argument is required, because the presenter below is built with property!!;
        // "propertyLaunch" is optional.
        arguments?.let {
            if (it.containsKey("propertyLaunch")) {
                propertyLaunchModel =
                    it.getSerializable("propertyLaunch") as PropertyLaunchModel
                propertyLaunchId = propertyLaunchModel!!.id
            }
            if(it.containsKey("property")){
                property = it.getSerializable("property") as Property
            }
        }

        // The presenter gets the status that is current at creation time, and attachView runs
        // here, before presenter.init is called in onViewCreated.
        presenter = VisitorAppointmentsListingPresenter(RetrofitManager.getInstance()!!, selectedStatus,
            property!!)
        presenter?.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View
    {
        val view = inflater.inflate(R.layout.fragment_visitor_appointments_listing, container, false)
        noContentView = view.findViewById(R.id.view_no_content)
        loadMoreRecyclerView = view.findViewById(R.id.rv_properties_load_more_recycler)
        sRefresh = view.findViewById(R.id.sRefresh)
        btnAddAppointments = view.findViewById(R.id.btnAddAppointments)
        btnSearch = view.findViewById(R.id.btnSearch)
        etSearch = view.findViewById(R.id.etSearch)
        custom_switch = view.findViewById(R.id.custom_switch)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(context)
        // No load-more footer view is added; paging is still controlled through
        // setLoadMoreListener and disableLoadMore.
        loadMoreRecyclerView!!.addLoadMoreView = false

        // Pull-to-refresh shows the progress dialog in place of the spinner, which is cleared at
        // once; setData hides the dialog again when data arrives.
        sRefresh?.setOnRefreshListener {
            ProgressDialogUtil.show(context)
            resetDataAndFetchAgain()
            sRefresh?.isRefreshing = false
        }

        setupSearch()
        initializeListeners()

        custom_switch?.visibility = View.VISIBLE

        // Each segment carries its status enum id, so a selection maps back through enumById in
        // onCheckedChanged; only SCHEDULED starts checked.
        val all = CustomSwitchViewModel(VisitorAppointmentStatusEnum.ALL.id, getString(R.string.all), false)
        val scheduled = CustomSwitchViewModel(VisitorAppointmentStatusEnum.SCHEDULED.id, getString(R.string.scheduled), true)
        val successful = CustomSwitchViewModel(VisitorAppointmentStatusEnum.SUCCESSFUL.id, getString(R.string.successful), false)
        val cancelled = CustomSwitchViewModel(VisitorAppointmentStatusEnum.CANCELLED.id, getString(R.string.cancelled), false)
        val expired = CustomSwitchViewModel(VisitorAppointmentStatusEnum.EXPIRED.id, getString(R.string.expired), false)
        custom_switch?.addSegments(listOf(all, scheduled, successful, cancelled, expired))
        custom_switch?.addOnSegmentSelectListener(this)


        // init is called only after the listeners and segments are in place;
        // resetDataAndFetchAgain uses the same call to restart loading.
        presenter?.init()

    }

    private fun initializeListeners() {
        btnSearch?.setOnClickListener {
            // An empty field shows an alert and nothing is fetched; the text has already reached
            // the presenter through the watcher, so a non-empty search only has to reload.
            if (TextUtils.isEmpty(etSearch?.text)) {
                Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.please_enter_text_to_search))
            } else {
                resetDataAndFetchAgain()
            }
        }

        btnAddAppointments?.setOnClickListener {
            // The manager is restarted before the add flow opens; request code 1005 is the value
            // onActivityResult checks to reload the list.
            VisitorAppointmentsManager.shared()?.reStart()
            val app = NavigationManager.getInstance()
            app?.navigateTo(Destination("VAS_SELECT_DAY", null, 1005), mainActivity as AppCompatActivity)
        }
    }

    private fun setupSearch() {

        etSearch?.hint = getString(R.string.text_name) + "/" + getString(R.string.email) +  "/" + getString(R.string.phone_colon)
        etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit only updates the presenter's search text; no fetch starts until the search
            // button is pressed.
            override fun afterTextChanged(s: Editable?) { presenter?.updateSearchText(s?.toString()) }
        })
    }

    /**
     * With null data the list is left as it is and only the no-content text is set; that branch
     * does not change its visibility.
     */
    override fun setData(data: VisitorAppointmentsResponseModel?) {
        sRefresh?.isRefreshing = false
        ProgressDialogUtil.hide()
        if (data != null && loadMoreRecyclerView != null) {
            if (this.visitorAppointmentsResponseModel == null) {
                this.visitorAppointmentsResponseModel = data
            } else {
                this.visitorAppointmentsResponseModel?.appendData(data)
            }

            // The merged model is shared with the manager only while the ALL or SCHEDULED segment
            // is selected.
            if (custom_switch?.getSelectedSegmentId() == VisitorAppointmentStatusEnum.ALL.id || custom_switch?.getSelectedSegmentId() == VisitorAppointmentStatusEnum.SCHEDULED.id) {
                VisitorAppointmentsManager.shared()?.visitorAppointmentsResponseModel = this.visitorAppointmentsResponseModel
            }
            // A new adapter is built once after each reset; later pages only swap in the merged
            // list through updateList.
            if (visitorAppointmentsListingAdapter == null) {
                visitorAppointmentsListingAdapter = VisitorAppointmentsListingAdapter(visitorAppointmentsResponseModel?.visitorAppointments ?: ArrayList(), visitorAppointmentsResponseModel, this)
                loadMoreRecyclerView?.adapter = visitorAppointmentsListingAdapter
            } else {
                visitorAppointmentsListingAdapter?.updateList(visitorAppointmentsResponseModel?.visitorAppointments ?: ArrayList())
            }
            loadMoreRecyclerView?.visibility = View.VISIBLE
            noContentView?.visibility = View.GONE
            // Marks the current page load as finished on the recycler view.
            loadMoreRecyclerView?.onLoadingMoreFinish()
        } else if (noContentView != null) {
            noContentView?.setText(getString(R.string.no_appointments_available_at_the_moment))
        }
    }

    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?) {
        // Both values are force-unwrapped, so this must be called after onCreateView and with a
        // non-null listener.
        loadMoreRecyclerView!!.enableAutoLoadMore(loadMoreListener!!)
    }

    /**
     * Unlike setLoadMoreListener, this tolerates a missing view and only logs it.
     */
    override fun disableLoadMore() {
        if (loadMoreRecyclerView != null) {
            loadMoreRecyclerView!!.disableAutoLoadMore()
        } else {
            LogUtil.i("VisitorAppointmentsListingFragment", "loadMoreRecyclerView == null")
        }
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
        toolbar.showMiddleLogo(true)
    }

    /**
     * Only the title bar's back button, registered in setTitleBar, is handled; it finishes the
     * host activity.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> if (activity != null) {
                requireActivity().finish()
            }
        }
    }

    /**
     * The view is detached before the base class destroys the fragment.
     */
    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    override fun hideUserMessage() {
        super.hideUserMessage()
        ProgressDialogUtil.hide()
    }

    companion object {

        fun newInstance(): VisitorAppointmentsListingFragment {

            return VisitorAppointmentsListingFragment()
        }
    }

    override fun hideProgressDialog() {
        ProgressDialogUtil.hide()
    }

    /**
     * For example, a checkedId equal to CANCELLED.id sets selectedStatus to CANCELLED, passes it
     * to the presenter, and reloads from the first page.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        selectedStatus = VisitorAppointmentStatusEnum.enumById(checkedId)
        presenter?.updateSelectedStatus(selectedStatus)
        resetDataAndFetchAgain()
    }

    /**
     * Returning false leaves every menu item unhandled by this fragment.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    /**
     * The presenter is reset first, then the adapter and merged model are cleared, so the next
     * setData builds a new adapter instead of appending to stale data; init runs last.
     */
    private fun resetDataAndFetchAgain() {
        presenter?.reset()
        visitorAppointmentsListingAdapter = null
        loadMoreRecyclerView?.adapter = null
        visitorAppointmentsResponseModel = null
        presenter?.init()
    }

    /**
     * EDIT stores the chosen appointment and the whole merged model in the manager, then opens the
     * same flow as adding, with request code 1005. Every other action asks for confirmation first.
     */
    override fun onActionButtonClick(action: VisitorAppointmentActionEnum, visitorAppointmentModel: VisitorAppointmentModel) {
        if (action == VisitorAppointmentActionEnum.EDIT) {
            VisitorAppointmentsManager.shared()?.setVisitorAppointmentModel(visitorAppointmentModel, visitorAppointmentsResponseModel)
            val app = NavigationManager.getInstance()
            app?.navigateTo(Destination("VAS_SELECT_DAY", null, 1005), mainActivity as AppCompatActivity)
        } else {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                context, getString(R.string.confirmation), action.message,
                { dialog, which ->
                    ProgressDialogUtil.show(context)
                    // The callback built for this action and appointment updates the local list
                    // once the server replies.
                    presenter?.updateStatus(action, visitorAppointmentModel, getActionCallback(action, visitorAppointmentModel))
                }, { dialog, which -> }, R.string.yes, R.string.no)
        }
    }

    private fun getActionCallback(action: VisitorAppointmentActionEnum, visitorAppointmentModel: VisitorAppointmentModel): ICallback<JsonObject> {
        return object : ICallback<JsonObject> {
            override fun onComplete(error: com.evlenia.android.features.common.models.error.Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                ProgressDialogUtil.hide()
                // Only an error that carries an exception is shown; otherwise any non-null
                // response is treated as success, and the list is patched locally without a new
                // fetch.
                if (error?.mException != null) {
                    Util.showAlertMessage(context!!, getString(R.string.error), error.toString())
                } else if (response != null) {
                    if (action == VisitorAppointmentActionEnum.MARK_AS_SUCCESS || action == VisitorAppointmentActionEnum.CANCEL) {
                        // The matching row keeps its place with its new status, even if it no
                        // longer fits the selected filter until the next reload.
                        val selectedModel = visitorAppointmentsResponseModel?.visitorAppointments?.find { it.id == visitorAppointmentModel.id}
                        selectedModel?.status = action.status
                    } else if (action == VisitorAppointmentActionEnum.DELETE) {
                        // Every row with the deleted id is removed and the total drops by one, for
                        // example from 12 to 11; the new count is passed to the presenter.
                        visitorAppointmentsResponseModel?.visitorAppointments?.removeAll { it.id == visitorAppointmentModel.id}
                        visitorAppointmentsResponseModel?.totalCount = visitorAppointmentsResponseModel?.totalCount?.minus(1)
                        presenter?.updateTotalCount(visitorAppointmentsResponseModel?.totalCount)
                    }
                    // One full refresh covers all three kinds of change to the shared list.
                    visitorAppointmentsListingAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both navigations use request code 1005; a result code of 1006 clears the list and
        // reloads it.
        if(resultCode == 1006 && requestCode == 1005){
            resetDataAndFetchAgain()}
    }
}
