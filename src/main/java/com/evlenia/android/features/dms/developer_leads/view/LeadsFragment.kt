/*
 * Shows a date-titled screen of leads in three segments (new, read and transferred), with search,
 * swipe-to-refresh and paging. A LeadsPresenter created in onCreate and attached to this fragment
 * does the loading. Pages of results reach the fragment through the ILeadsView callbacks setData
 * and setTransferredData. These merge each page into the kept response models, fill every lead
 * with property, unit and user details plus a search tag string, and append it to the accumulated
 * lists. selectedSegment, set by the segment switch, decides which list and adapter the shared
 * LoadMoreRecyclerView shows, and how search, counts and deletions behave. A refresh or a
 * successful transfer clears all accumulated state and restarts loading.
 */
package com.evlenia.android.features.dms.developer_leads.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.DeveloperLeadsResponseModel
import com.evlenia.android.features.common.models.CustomSwitchViewModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.CustomSwitchView
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.dms.developer_leads.dailogs.LeadBuyerDetailDialog
import com.evlenia.android.features.dms.developer_leads.dailogs.LeadTransferDialog
import com.evlenia.android.features.dms.developer_leads.interfaces.ILeadButtonsListener
import com.evlenia.android.features.dms.developer_leads.interfaces.ILeadsView
import com.evlenia.android.features.dms.developer_leads.models.LeadsModel
import com.evlenia.android.features.dms.developer_leads.models.TransferredLeadModel
import com.evlenia.android.features.dms.developer_leads.presenter.LeadsPresenter
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import retrofit2.Response

class LeadsFragment : BaseFragment(), ILeadsView, View.OnClickListener, RadioGroup.OnCheckedChangeListener, ILeadButtonsListener {

    /**
     * Kept from setLoadMoreListener; the same listener is handed to loadMoreRecyclerView to turn
     * on automatic loading of further pages.
     */
    private var loadMoreListener: LoadMoreRecyclerView.LoadMoreListener? = null

    private var etSearch: EditText? = null
    private var transferredLeadsAdapter: TransferredLeadsAdapter? = null
    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null
    private var leadsAdapter: LeadsAdapter? = null
    private var mPresenter: LeadsPresenter? = null
    private var sRefresh: SwipeRefreshLayout? = null
    private var tvTitle: TextView? = null
    private var tvTitleDate: TextView? = null
    private var custom_switch: CustomSwitchView? = null
    private var isAgent: Boolean = false
    /**
     * Merged model of all transferred-lead pages since the last reset: the first page is stored as
     * is and later pages are appended into it. Its buyers map backs the buyer dialog for
     * transferred leads, and its count is lowered on delete.
     */
    private var transferredLeadsResponseModel: DeveloperLeadsResponseModel? = null
    /**
     * Merged model of the lead pages, built the same way; its new and read counts label the first
     * two segment buttons.
     */
    private var leadsResponseModel: DeveloperLeadsResponseModel? = null
    /**
     * Transferred leads from setTransferredData, shown and searched in segment 3.
     */
    private val transferredLeadsAllData: ArrayList<TransferredLeadModel> = ArrayList()
    /**
     * Transferred leads that come embedded in the lead pages of setData; they are only handed to
     * LeadsAdapter alongside the leads.
     */
    private val leadsTransferredAllData: ArrayList<TransferredLeadModel> = ArrayList()
    /**
     * Every lead received since the last reset, read and unread together; getDataToShow splits it
     * per segment when it is displayed.
     */
    private val leadsAllData: ArrayList<LeadsModel> = ArrayList()
    /**
     * 1 = new, 2 = read, 3 = transferred, matching the ids given to the switch segments; it starts
     * at 1, so the first adapter shows unread leads.
     */
    private var selectedSegment = 1
    /**
     * Id of the lead whose delete request is in flight; deleteLeadResponse removes entries with
     * this id, so it is set before deleteLead is called.
     */
    private var leadId = -1L
    private var isTransferred = false
    /**
     * Lead ids already sent a mark-as-read request from the buyer detail click. It is never
     * cleared, not even by a refresh, so each lead is marked at most once per fragment instance.
     */
    private val markedAsRead = HashMap<Long, Boolean>()

    /**
     * On a successful transfer the whole screen reloads from the first page, since the lead moves
     * between lists; a failure leaves the lists as they are.
     */
    private val transferLeadCallback: IApiCallback = object : IApiCallback {
        override fun onSuccess(response: Any?) {
            resetDataAndFetchAgain()
        }

        override fun onFail(response: Any?) {

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(isAgent: Boolean): LeadsFragment {
            val fragment = LeadsFragment()
            fragment.arguments = Bundle().apply { putBoolean("EXTRA_ASSET", isAgent) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is built before any view exists, using isAgent from the arguments set in
        // newInstance, which a recreated fragment gets back.
        isAgent = arguments?.getBoolean("EXTRA_ASSET", false) ?: false
        // getInstance() must not return null here, or creation throws. The presenter starts on
        // segment 1, the same as selectedSegment.
        mPresenter =
            LeadsPresenter(RetrofitManager.getInstance()!!, isAgent, selectedSegment)

        mPresenter?.attachView(this)
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val layout: View =
            inflater.inflate(R.layout.fragment_leads, container, false)
        noContentView = layout.findViewById(R.id.view_no_content)
        loadMoreRecyclerView =
            layout.findViewById(R.id.rv_properties_load_more_recycler)
        sRefresh = layout.findViewById(R.id.sRefresh)
        tvTitle = layout.findViewById(R.id.tvTitle)
        tvTitleDate = layout.findViewById(R.id.tvTitleDate)
        etSearch = layout.findViewById(R.id.etSearch)
        custom_switch = layout.findViewById(R.id.custom_switch)

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(context)
        loadMoreRecyclerView!!.addLoadMoreView = true

        tvTitle!!.text = getString(R.string.leads_text)

        val strDate = getCurrentDate()
        tvTitleDate!!.text = strDate

        // init runs only once the recycler has its layout manager and the titles are set.
        // resetDataAndFetchAgain calls it again after clearing state.
        mPresenter!!.init()

        custom_switch?.setVisibility(View.VISIBLE)

        // Segment ids 1, 2 and 3 are the values onCheckedChanged stores in selectedSegment. The
        // labels start at zero counts and are rewritten by updateLeadsSegmentsTitle and
        // setTransferredData as pages arrive; only the first segment is created selected.
        val newObj = CustomSwitchViewModel(1, getString(R.string.new_count, 0), true)
        val readObj = CustomSwitchViewModel(2, getString(R.string.read_count, 0), false)
        val transferredObject =
            CustomSwitchViewModel(3, getString(R.string.transferred_count, 0), false)

        val titlesList: List<CustomSwitchViewModel> =
            mutableListOf(newObj, readObj, transferredObject)

        custom_switch?.addSegments(titlesList)

        custom_switch?.addOnSegmentSelectListener(this)

        setupSearch()

        sRefresh?.setOnRefreshListener {
            resetDataAndFetchAgain()
        }
    }

    /**
     * Order matters. The presenter is reset and every list, adapter and response model is cleared
     * before init runs again. As a result, the next setData takes its page as a fresh model, finds
     * leadsAllData empty and requests transferred leads again, and new adapters are built instead
     * of stale ones being updated.
     */
    private fun resetDataAndFetchAgain() {

        mPresenter?.reset()

        transferredLeadsAllData.clear()
        leadsTransferredAllData.clear()
        leadsAllData.clear()

        leadsAdapter = null
        transferredLeadsAdapter = null
        loadMoreRecyclerView?.adapter = null
        leadsResponseModel = null
        transferredLeadsResponseModel = null
        mPresenter?.init()
    }

    /**
     * Filters on each text change against the tags strings built by the two update methods,
     * case-insensitively under Locale.ROOT. It is a substring match, so a query can span two
     * adjacent fields, because tags have no separators.
     */
    private fun setupSearch() {
        etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {

                val seq = text.toString()

                if (selectedSegment == 3) {

                    var allData = arrayListOf<TransferredLeadModel>()

                    // An empty query passes the full list itself, not a copy.
                    if (TextUtils.isEmpty(seq))
                        allData = transferredLeadsAllData
                    else {
                        for (leadModel in transferredLeadsAllData) {
                            val value =
                                leadModel.tags.lowercase(Locale.ROOT)
                            if (value.contains(seq.lowercase(Locale.ROOT))) {
                                allData.add(leadModel)
                            }
                        }
                    }

                    // The segment 3 list is shown as filtered, with no read/unread split.
                    checkAndUpdateTransferredData(allData, false)

                } else {

                    var allData = arrayListOf<LeadsModel>()

                    if (TextUtils.isEmpty(seq))
                        allData = leadsAllData
                    else {
                        for (leadModel in leadsAllData) {
                            val value = leadModel.tags.lowercase(Locale.ROOT)
                            if (value.contains(seq.lowercase(Locale.ROOT))) {
                                allData.add(leadModel)
                            }
                        }
                    }

                    // checkAndUpdateData still applies getDataToShow; for example, in segment 2
                    // only read leads whose tags match remain.
                    checkAndUpdateData(allData, false)

                }
            }
        })
    }

    /**
     * The pattern gives the weekday, two-digit day, full month name and four-digit year in
     * English, whatever the device locale.
     */
    private fun getCurrentDate(): String {
        val inputFormat =
            SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.ENGLISH)
        val calendar: Calendar = Calendar.getInstance()
        return inputFormat.format(calendar.time)
    }

    override fun setData(
        data: DeveloperLeadsResponseModel?
    ) {
        // Stops the refresh spinner whether or not the page is usable.
        sRefresh?.isRefreshing = false

        // A null page, or a call after the view is gone, only sets the no-content text and leaves
        // the lists untouched.
        if (data == null || loadMoreRecyclerView == null) {
            if (noContentView != null)
                noContentView!!.setText(getString(R.string.no_notification_available_at_the_moment))
            return
        }

        // The first page after a reset becomes the model; later pages are appended through
        // appendData.
        if (leadsResponseModel == null)
            leadsResponseModel = data
        else {
            leadsResponseModel?.appendData(
                data
            )
        }

        updateLeadsSegmentsTitle()

        // This is checked before the page's leads are added. The transferred list is therefore
        // requested while no lead has been collected yet, which is the case for the first page
        // after a reset, and again if earlier pages held no leads.
        if (leadsAllData.size == 0)
            mPresenter?.getTransferredLeadsFromServer()

        leadsTransferredAllData.addAll(data.transferredLeads)

        // Names and tags are filled in place before the leads are added, so the list and search
        // see complete entries.
        updateLeadsWithUserAndPropertyData(data.leads ?: arrayListOf(), data)

        leadsAllData.addAll(data.leads ?: arrayListOf())
        // Passes the whole accumulated list, so each page redraws from all leads so far, filtered
        // by segment.
        checkAndUpdateData(leadsAllData, false)
    }

    /**
     * Button indexes are 0-based (0 new, 1 read) while segment ids are 1-based. Counts come from
     * the merged model and default to 0 before any page.
     */
    private fun updateLeadsSegmentsTitle() {
        custom_switch?.updateButtonText(
            0,
            getString(R.string.new_count, leadsResponseModel?.newLeadsCount ?: 0)
        )

        custom_switch?.updateButtonText(
            1,
            getString(R.string.read_count, leadsResponseModel?.readLeadsCount ?: 0)
        )
    }

    override fun setTransferredData(data: DeveloperLeadsResponseModel?) {

        sRefresh?.isRefreshing = false

        if (data == null || loadMoreRecyclerView == null) {
            if (selectedSegment == 3 && noContentView != null)
                noContentView!!.setText(getString(R.string.no_notification_available_at_the_moment))
            return
        }

        if (transferredLeadsResponseModel == null)
            transferredLeadsResponseModel = data
        else {
            transferredLeadsResponseModel?.appendData(
                data
            )
        }

        // This label uses this page's count, not the merged model's.
        custom_switch?.updateButtonText(
            2,
            getString(R.string.transferred_count, data.transferredLeadsCount)
        )

        updateTransferredLeadsWithUserAndPropertyData(data.transferredLeads, data)

        this.transferredLeadsAllData.addAll(data.transferredLeads)
        // The list is redrawn only while segment 3 is visible; otherwise the data waits in
        // transferredLeadsAllData until the segment is selected.
        if (selectedSegment == 3) {
            checkAndUpdateTransferredData(transferredLeadsAllData, false)
        }
    }

    /**
     * When segment 3 is active, the given leads are ignored and the transferred list is shown
     * instead. isNewSegment true forces a new adapter, built with a flag marking it as the
     * new-leads segment; otherwise the existing adapter receives the refiltered list.
     */
    private fun checkAndUpdateData(leads: ArrayList<LeadsModel>, isNewSegment: Boolean) {

        if (selectedSegment == 3) {
            checkAndUpdateTransferredData(transferredLeadsAllData, isNewSegment)
            return
        }

        if (leadsAdapter != null && !isNewSegment) {
            leadsAdapter!!.updateList(getDataToShow(leads), leadsTransferredAllData)
        } else {
            leadsAdapter = LeadsAdapter(
                getDataToShow(leads),
                leadsTransferredAllData,
                isAgent,
                selectedSegment == 1,
                this
            )

            loadMoreRecyclerView?.setAdapter(leadsAdapter)
        }
        loadMoreRecyclerView?.setVisibility(View.VISIBLE)
        noContentView?.setVisibility(View.GONE)

        loadMoreRecyclerView?.onLoadingMoreFinish()
    }

    private fun checkAndUpdateTransferredData(
        leads: ArrayList<TransferredLeadModel>,
        isNewSegment: Boolean
    ) {
        if (transferredLeadsAdapter != null && !isNewSegment) {
            transferredLeadsAdapter!!.updateList(leads)
        } else {
            transferredLeadsAdapter = TransferredLeadsAdapter(
                leads,
                isAgent,
                selectedSegment == 1,
                this
            )

            loadMoreRecyclerView?.setAdapter(transferredLeadsAdapter)
        }

        loadMoreRecyclerView?.setVisibility(View.VISIBLE)
        noContentView?.setVisibility(View.GONE)

        loadMoreRecyclerView?.onLoadingMoreFinish()
    }

    /**
     * Example: lead A (unread) and lead B (read) give [A] in segment 1, [B] in segment 2, and an
     * empty list for any other value.
     */
    private fun getDataToShow(leadList: List<LeadsModel>): ArrayList<LeadsModel> {
        val leads = ArrayList<LeadsModel>()

        for (model in leadList) {
            if (model.isRead) {
                if (selectedSegment == 2) leads.add(model)
            } else {
                if (selectedSegment == 1) leads.add(model)
            }
        }

        return leads
    }

    /**
     * Needs the view to exist and a non-null listener, or the !! throws.
     */
    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
        loadMoreRecyclerView!!.enableAutoLoadMore(loadMoreListener!!)
    }

    /**
     * Unlike setLoadMoreListener, this tolerates being called without a view and logs instead.
     */
    override fun disableLoadMore() {
        if (loadMoreRecyclerView == null) {
            LogUtil.i("LeadsFragment", "loadMoreRecyclerView == null")
            return
        }
        loadMoreRecyclerView!!.disableAutoLoadMore()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The hamburger button set in setTitleBar is routed to the activity.
            R.id.btnLeft -> mainActivity!!.performRightBtnOperation()
        }
    }

    /**
     * Mirrors attachView in onCreate.
     */
    override fun onDestroy() {
        mPresenter?.detachView()
        super.onDestroy()
    }

    /**
     * Tags are a leading space followed by property name, unit number, floor, email, phone and
     * user name, joined with no separator. Example: property "Tower", unit "A1", floor 3 and no
     * user give " TowerA13". Lookups use the id as a string key into this page's own properties,
     * units and users maps.
     */
    private fun updateLeadsWithUserAndPropertyData(
        leads: ArrayList<LeadsModel>, leadsResponseModel: DeveloperLeadsResponseModel
    ) {
        var tags: String

        for (lead in leads) {
            tags = " "

            val propertyModel = leadsResponseModel.properties.get(lead.propertyId.toString())
            val propertyName = propertyModel?.name ?: ""

            lead.propertyName = propertyName
            tags += propertyName

            val propertyUnitModel = leadsResponseModel.units.get(lead.unitId.toString())
            // Without a unit entry, unitNo and floorNumber keep whatever values the model already
            // had.
            if (propertyUnitModel != null) {

                val floorNo = propertyUnitModel.floorNo
                val unitNoWithChar = propertyUnitModel.unitNoWithChar

                lead.unitNo = unitNoWithChar
                tags += unitNoWithChar

                lead.floorNumber = floorNo
                tags += floorNo
            }

            val userModel = leadsResponseModel.users.get(lead.customerUserId.toString())
            var userName = ""
            var phone = ""
            var email = ""

            if (userModel != null) {
                email = userModel.email ?: ""
                phone = userModel.phone1 ?: ""
                // displayName wins; otherwise first and last names are joined with a space.
                userName = userModel.displayName ?: (userModel.firstName + " " + userModel.lastName)
            }

            lead.email = email
            tags += email

            lead.phoneNumber = phone
            tags += phone

            lead.userName = userName
            tags += userName

            lead.tags = tags
        }
    }

    /**
     * Same filling for leads nested in transferred entries, except that the tags go on the
     * wrapper, which is what segment 3 search reads.
     */
    private fun updateTransferredLeadsWithUserAndPropertyData(
        leads: ArrayList<TransferredLeadModel>, leadsResponseModel: DeveloperLeadsResponseModel
    ) {
        var tags: String

        for (leadData in leads) {

            // Entries without a lead are skipped and keep their existing tags.
            if (leadData.lead == null) continue

            val lead = leadData.lead!!

            tags = " "

            val propertyModel = leadsResponseModel.properties.get(lead.propertyId.toString())
            val propertyName = propertyModel?.name ?: ""

            lead.propertyName = propertyName
            tags += propertyName

            val propertyUnitModel = leadsResponseModel.units.get(lead.unitId.toString())
            if (propertyUnitModel != null) {

                val floorNo = propertyUnitModel.floorNo
                val unitNoWithChar = propertyUnitModel.unitNoWithChar

                lead.unitNo = unitNoWithChar
                tags += unitNoWithChar

                lead.floorNumber = floorNo
                tags += floorNo
            }

            val userModel = leadsResponseModel.users.get(lead.customerUserId.toString())
            var userName = ""
            var phone = ""
            var email = ""

            if (userModel != null) {
                email = userModel.email ?: ""
                phone = userModel.phone1 ?: ""
                userName = userModel.displayName ?: (userModel.firstName + " " + userModel.lastName)
            }

            lead.email = email
            tags += email

            lead.phoneNumber = phone
            tags += phone

            lead.userName = userName
            tags += userName

            leadData.tags = tags
        }
    }

    /**
     * selectedSegment and the presenter are updated before the search box is cleared, because
     * clearing runs the text watcher, which filters against selectedSegment. The list is then
     * rebuilt with isNewSegment true, so the adapter matches the new segment.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        selectedSegment = checkedId

        mPresenter?.updateSegment(checkedId)

        etSearch?.setText("")

        when (selectedSegment) {

            3 -> {
                checkAndUpdateTransferredData(transferredLeadsAllData, true)
            }

            else -> {
                checkAndUpdateData(leadsAllData, true)
            }
        }
    }

    /**
     * A confirmation comes first. The request starts only on "yes", with a progress dialog that
     * deleteLeadResponse hides.
     */
    override fun onLeadDeleteClick(leadsModel: LeadsModel) {
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
            context, getString(R.string.confirmation),
            getString(R.string.are_you_sure_you_want_to_delete_this_lead),
            { _, _ ->
                ProgressDialogUtil.show(context)
                isTransferred = false
                leadId = leadsModel.id
                mPresenter?.deleteLead(leadId, deleteLeadResponse)
            },
            { _, _ -> }, R.string.yes, R.string.no
        )
    }

    override fun onTransferredLeadDeleteClick(transferredLeadModel: TransferredLeadModel) {
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
            context, getString(R.string.confirmation),
            getString(R.string.are_you_sure_you_want_to_delete_this_lead),
            { _, _ ->
                ProgressDialogUtil.show(context)
                isTransferred = true
                // A transferred entry without a lead sends id 0.
                leadId = transferredLeadModel.lead?.id ?: 0L
                mPresenter?.deleteLead(leadId, deleteLeadResponse)
            },
            { _, _ -> }, R.string.yes, R.string.no
        )
    }

    override fun onLeadBuyerDetailClick(
        leadsModel: LeadsModel?,
        isNew: Boolean,
        isTransferred: Boolean
    ) {

        // Only new leads are marked, and only the first time per id; a null lead falls back to id
        // 0.
        if (isNew && markedAsRead[leadsModel?.id ?: 0] == null)
            markAsRead(leadsModel?.id ?: 0)

        // The buyer is looked up by buyerId as a string key in the merged model the lead belongs
        // to; the result may be null.
        val currentObject = (
                if (isTransferred)
                    transferredLeadsResponseModel?.buyers?.get(leadsModel?.buyerId.toString())
                else {
                    leadsResponseModel?.buyers?.get(leadsModel?.buyerId.toString())
                })

        LeadBuyerDetailDialog(
            requireContext(),
            currentObject,
            leadsModel,
            isTransferred
        ).show()
    }

    override fun onLeadTransferClick(leadsModel: LeadsModel, isNew: Boolean) {
        LeadTransferDialog(
            requireContext(), isAgent, leadsModel, transferLeadCallback
        ).show()
    }

    /**
     * Acts on selectedSegment at response time and on the shared leadId. Segment 3 lowers the
     * transferred count and drops entries whose lead has leadId. Segment 2 drops the lead and
     * lowers the read count. Any other segment drops it and lowers the new count; for example, a
     * new count of 5 becomes 4.
     */
    private val deleteLeadResponse = object : ICallback<JsonObject> {
        override fun onComplete(
            error: Error?,
            response: Response<BasicResponseModel<JsonObject>>?
        ) {
            ProgressDialogUtil.hide()
            // Only an error carrying an exception shows an alert; otherwise a non-null response is
            // applied.
            if (error?.mException != null) {
                Util.showAlertMessage(
                    context!!, getString(R.string.error), (error).toString()
                )
            } else if (response != null) {
                when (selectedSegment) {
                    3 -> {
                        transferredLeadsResponseModel?.let {
                            transferredLeadsResponseModel?.transferredLeadsCount =
                                transferredLeadsResponseModel?.transferredLeadsCount?.minus(1) ?: 0
                        }
                        custom_switch?.updateButtonText(
                            2,
                            getString(
                                R.string.transferred_count,
                                transferredLeadsResponseModel?.transferredLeadsCount ?: 0
                            )
                        )
                        transferredLeadsAllData.removeAll {
                            it.lead?.id == leadId
                        }
                        checkAndUpdateTransferredData(transferredLeadsAllData, false)
                        return
                    }

                    2 -> {
                        leadsAllData.removeAll {
                            it.id == leadId
                        }
                        leadsResponseModel?.let {
                            leadsResponseModel?.readLeadsCount =
                                leadsResponseModel?.readLeadsCount?.minus(1) ?: 0
                        }
                        checkAndUpdateData(leadsAllData, false)
                        updateLeadsSegmentsTitle()
                        return
                    }
                }
                leadsAllData.removeAll {
                    it.id == leadId
                }
                leadsResponseModel?.let {
                    leadsResponseModel?.newLeadsCount =
                        leadsResponseModel?.newLeadsCount?.minus(1) ?: 0
                }
                checkAndUpdateData(leadsAllData, false)
                updateLeadsSegmentsTitle()
            }
        }
    }


    /**
     * The id is recorded before the request, whatever its outcome. isAgent picks the broker or
     * developer call, and no callback is passed, so nothing here reacts to the result.
     */
    private fun markAsRead(id: Long) {
        markedAsRead[id] = true
        if (isAgent) RetrofitManager.getInstance()
            ?.markBrokerLeadsRead(id.toString(), null)
        else RetrofitManager.getInstance()
            ?.markDeveloperLeadsRead(id.toString(), null)
    }

    /**
     * Returning false leaves menu item handling to others.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }
}
