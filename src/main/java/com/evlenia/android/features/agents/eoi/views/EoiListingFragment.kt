/*
 * Shows the expressions of interest for one property launch and lets the agent search, filter and
 * act on each entry. onCreate reads the launch and property from the arguments and builds two
 * presenters bound to this fragment. onResume and pull-to-refresh call the presenter's init, and
 * the listing reaches the fragment through setData. setData keeps a sorted full copy in
 * searchedListEoiModel, while the adapter renders the response's agentEoi list, which search and
 * filter rewrite in place from that copy. Tapping an item opens an action dialog whose buttons
 * lead to view, delete, withdraw or transfer, and the presenter callbacks hide the progress dialog
 * and reload the list.
 */
package com.evlenia.android.features.agents.eoi.views

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.evlenia.android.R
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentSearch.SearchForAgent
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.iterfaces.IEOIActionView
import com.evlenia.android.features.agents.eoi.iterfaces.IEoiListingView
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.agents.eoi.presenters.EOIActionPresenter
import com.evlenia.android.features.agents.eoi.presenters.EoiListingPresenter
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Constants
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

class EoiListingFragment : BaseFragment(), IEoiListingView, View.OnClickListener,
    EoiListingAdapter.OnItemClickListener , IEOIActionView, DialogInterface.OnClickListener{

    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null
    private var etSearch: EditText? = null
    private var searchWatcher: TextWatcher? = null
    private var sRefresh: SwipeRefreshLayout? = null
    /**
     * Stays 0 when no "propertyLaunch" argument is given, and that value is what the listing
     * presenter receives.
     */
    private var propertyLaunchId: Int = 0

    private var property:Property? = null
    private var propertyLaunchModel:PropertyLaunchModel? = null
    /**
     * Full sorted copy of the last loaded list; search and the status filter rebuild the displayed
     * list from it, so setData refills it on every call.
     */
    internal val searchedListEoiModel = mutableListOf<EOIModel>()

    private var presenter: EoiListingPresenter? = null
    private var mAdapter: EoiListingAdapter? = null
    /**
     * The adapter renders this response, so clearing or refilling its agentEoi list changes what
     * is on screen once the adapter is notified.
     */
    private var eoiResponseModel:EOIListResponseModel? = null
    private var actionPresenter: EOIActionPresenter? = null
    /**
     * Assigned before the view, delete and transfer flows start, because their later callbacks
     * (setPropertyData, the delete confirmation, onActivityResult) read it; reading it before any
     * assignment throws.
     */
    private lateinit var eoiModel: EOIModel
    /**
     * Selects which BookingManager.initiateEOI overload setPropertyData calls; the create and view
     * operations set it just before fetching the property detail.
     */
    private var isCreateNewEOI: Boolean = false
    /**
     * Recomputed for each tapped item in onItemClicked and handed to the booking flow when an
     * existing entry is opened.
     */
    private var eoiActionState : EOIActionState = EOIActionState.VIEW

    companion object {
        fun newInstance() : EoiListingFragment {
            return EoiListingFragment()
        }
    }

    /**
     * Arguments are read before the presenters are built, because the listing presenter receives
     * propertyLaunchId and property at construction.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            if (args.containsKey("propertyLaunch")) {
                propertyLaunchModel = args.getSerializable("propertyLaunch") as PropertyLaunchModel
                propertyLaunchId = propertyLaunchModel!!.id
            }
            if (args.containsKey("property")) {
                property = args.getSerializable("property") as Property
            }
        }
        // Both presenters attach this fragment as their view, and onDestroy detaches them.
        presenter = EoiListingPresenter(RetrofitManager.getInstance()!!, propertyLaunchId, property!!).apply {
            attachView(this@EoiListingFragment)
        }
        actionPresenter = EOIActionPresenter(RetrofitManager.getInstance()!!).apply {
            attachView(this@EoiListingFragment)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_eoi_listing, container, false)
        noContentView = view.findViewById(R.id.view_no_content)
        loadMoreRecyclerView = view.findViewById(R.id.rv_properties_load_more_recycler)
        sRefresh = view.findViewById(R.id.sRefresh)
        etSearch = view.findViewById(R.id.search)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadMoreRecyclerView?.layoutManager = LinearLayoutManager(context)
        loadMoreRecyclerView?.addLoadMoreView = false
        // The spinner is cleared right after the reload request instead of waiting for the
        // response.
        sRefresh?.setOnRefreshListener {
            presenter?.init()
            sRefresh?.isRefreshing = false
        }
    }

    override fun disableLoadMore() {
    }

    /**
     * Receives a loaded listing, shows it or the no-content message, and reinstalls the search
     * watcher over the new data.
     */
    override fun setData(projectName: String?, eoiResponseModel: EOIListResponseModel?) {
        this.eoiResponseModel = eoiResponseModel
        if (!eoiResponseModel?.agentEoi.isNullOrEmpty() && this.eoiResponseModel != null) {
            // Entries without a queue number are sorted as 100000, so they follow the numbered
            // ones; for example queue numbers 3, null, 1 come out as 1, 3, null.
            if (this.eoiResponseModel!!.agentEoi!!.size > 1) {
                val eois = this.eoiResponseModel!!.agentEoi
                eois?.sortBy { it.queueNo ?: 100000 }
            }
            // The copy is taken after sorting, so the reset filter restores the sorted order.
            searchedListEoiModel.clear()
            searchedListEoiModel.addAll(this.eoiResponseModel!!.agentEoi!!)
            // The adapter is built only once with projectName; later calls just hand it the new
            // response.
            if (mAdapter == null) {
                mAdapter = EoiListingAdapter(projectName!!, this.eoiResponseModel!!, this, property)
            } else {
                mAdapter?.update(this.eoiResponseModel!!)
            }
            loadMoreRecyclerView?.adapter = mAdapter
            loadMoreRecyclerView?.visibility = View.VISIBLE
            noContentView?.visibility = View.GONE
            loadMoreRecyclerView?.onLoadingMoreFinish()
        } else {
            searchedListEoiModel.clear()
            loadMoreRecyclerView?.visibility = View.GONE
            noContentView?.visibility = View.VISIBLE
            noContentView?.text = getString(R.string.no_eoi_available_at_the_moment)
        }

        // The watcher from an earlier call is removed first.
        searchWatcher?.let { etSearch?.removeTextChangedListener(it) }
        // On each keystroke every copied entry is removed from the displayed list, then each entry
        // whose searchable text at the same index contains the query, ignoring case, is added
        // back. Index i of listOfSearchables is paired with index i of searchedListEoiModel, up to
        // the shorter of the two. For example, query "ab" over searchables ["Abc", "xyz"] keeps
        // only the first entry, and an empty query keeps them all.
        searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                eoiResponseModel?.agentEoi?.let {
                    it.removeAll(searchedListEoiModel)
                    if (mAdapter?.listOfSearchables?.isNotEmpty() == true) {
                        for (i in 0 until minOf(mAdapter!!.listOfSearchables.size, searchedListEoiModel.size)) {
                            if (mAdapter!!.listOfSearchables[i].lowercase().contains(
                                    s.toString().lowercase()
                                )
                            ) {
                                it.add(searchedListEoiModel[i])
                            }
                        }
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
        etSearch?.addTextChangedListener(searchWatcher)
    }

    /**
     * Runs with the fetched property detail and hides the progress dialog shown by the view or
     * create operation. It then starts a new booking flow, or reopens the stored eoiModel and also
     * records its action state on the current booking.
     */
    override fun setPropertyData(property: Property) {
        ProgressDialogUtil.hide()
        if (isCreateNewEOI) {
            BookingManager.shared()?.initiateEOI(property,propertyLaunchModel,requireActivity() as AppCompatActivity)
        } else {
            BookingManager.shared()?.initiateEOI(eoiModel, property,propertyLaunchModel,activity as AppCompatActivity,eoiActionState)
            BookingManager.shared()?.current()?.eoiActionState = eoiActionState
        }
    }

    /**
     * Builds a custom action dialog for the tapped entry and shows the buttons that suit its
     * status and the agent's broker role.
     */
    override fun onItemClicked(view: View?, id: Int, obj: Any?) {
        val eoiModel = obj as EOIModel
        val status = eoiModel.eoiStatus
        val builder = AlertDialog.Builder(mainActivity!!, R.style.AlertDialogMy)
        val inflater = LayoutInflater.from(mainActivity)
        val dialogView = inflater.inflate(R.layout.dialog_eoi_action_option, null)
        builder.setView(dialogView)

        // Set other dialog properties
        builder.setCancelable(false)

        val optionsContainer = dialogView.findViewById<LinearLayout>(R.id.optionsContainer)
        val viewBtn = dialogView.findViewById<Button>(R.id.viewBtn)
        val delteBtn = dialogView.findViewById<Button>(R.id.deleteBtn)
        val widthdrawBtn = dialogView.findViewById<Button>(R.id.withdrawBtn)
        val transferBtn = dialogView.findViewById<Button>(R.id.transferBtn)
        val cancelBtn = dialogView.findViewById<Button>(R.id.cancelBtn)
        // Reset here so that one item's edit state does not carry over to the next tap.
        eoiActionState = EOIActionState.VIEW

        // Any status not listed below returns before the dialog is created, so tapping such an
        // entry does nothing.
        when (status) {
            // A draft opens for editing only for its current broker, and deleting it also needs a
            // non-null, non-zero projectBrokerType.
            EOIStatus.DRAFT -> {
                viewBtn.visibility = View.VISIBLE
                eoiActionState = if(eoiModel.isUserCurrentBroker ) EOIActionState.EDIT else EOIActionState.VIEW
                if (eoiModel.isUserCurrentBroker && this.property?.projectBrokerType != null && this.property!!.projectBrokerType != 0) delteBtn.visibility = View.VISIBLE
            }
            // Transfer and withdraw appear for the current broker with a non-zero broker type, or
            // when the property's broker type equals the team-lead type.
            EOIStatus.SUBMITTED -> {
                viewBtn.visibility = View.VISIBLE
                if (eoiModel.isUserCurrentBroker && this.property?.projectBrokerType != null && this.property!!.projectBrokerType != 0) {
                    transferBtn.visibility = View.VISIBLE
                    widthdrawBtn.visibility = View.VISIBLE
                }
                else if (this.property?.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type) {
                    transferBtn.visibility = View.VISIBLE
                    widthdrawBtn.visibility = View.VISIBLE
                }
            }
            EOIStatus.REGISTERED, EOIStatus.VERIFIED -> {
                viewBtn.visibility = View.VISIBLE

                if (eoiModel.isUserCurrentBroker && this.property?.projectBrokerType != null && this.property!!.projectBrokerType != 0) {
                    transferBtn.visibility = View.VISIBLE
                    widthdrawBtn.visibility = View.VISIBLE
                }
                else if (this.property?.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type && !(status == EOIStatus.REGISTERED && propertyLaunchModel != null && propertyLaunchModel!!.isCoolDownPeriod)) {
                    transferBtn.visibility = View.VISIBLE
                    widthdrawBtn.visibility = View.VISIBLE
                }
            }

            EOIStatus.WITHDRAWN, EOIStatus.REJECTED -> {
                viewBtn.visibility = View.VISIBLE
                // Withdrawn and rejected entries can be reopened for editing under the same broker
                // rule, but only rejected ones offer delete.
                eoiActionState = if(eoiModel.isUserCurrentBroker && this.property?.projectBrokerType != null && this.property!!.projectBrokerType != 0) EOIActionState.EDIT else EOIActionState.VIEW
                if (status == EOIStatus.REJECTED && eoiModel.isUserCurrentBroker && this.property?.projectBrokerType != null && this.property!!.projectBrokerType != 0) delteBtn.visibility = View.VISIBLE
            }
            else -> return
        }

        cancelBtn.visibility = View.VISIBLE

        // Create the AlertDialog object and return it
        val dialog: AlertDialog = builder.create()
        // The window is made transparent so that only the inflated layout's own styling is
        // visible.
        val window = dialog.window
        if (window != null) {
            // Set the clear background
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.show()

        // A single listener serves all five buttons, and every click, cancel included, dismisses
        // the dialog after its action starts.
        val listener = View.OnClickListener { btn ->
            when(btn.id) {
                R.id.viewBtn -> {
                    performViewEOIOperation(eoiModel)
                }

                R.id.deleteBtn -> {
                    performDeleteEOIOperation(eoiModel)
                }

                R.id.transferBtn -> {
                    // Opens agent search in transfer mode; the entry is stored so that
                    // onActivityResult can transfer it once an agent is chosen.
                    val intent = Intent(context, SearchForAgent::class.java)
                    intent.putExtra("isForTransfer", true)
                    startActivityForResult(intent, 1122)
                    this.eoiModel = eoiModel
                }

                R.id.withdrawBtn -> {
                    performWithDrawEOIOperation(eoiModel)
                }
            }

            dialog.dismiss()
        }

        viewBtn.setOnClickListener(listener)
        delteBtn.setOnClickListener(listener)
        widthdrawBtn.setOnClickListener(listener)
        transferBtn.setOnClickListener(listener)
        cancelBtn.setOnClickListener(listener)
    }

    /**
     * Prompts for an entry's external number, prefilled with the current value.
     */
    override fun onAliasClick(view: View?, id: Int, eoiModel: EOIModel) {
        val builder = AlertDialog.Builder(mainActivity!!)
        val dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_eoi_external_no, null)
        builder.setView(dialogView)
        //Set other dialog properties
        builder.setCancelable(false)
        val cancelButton = dialogView.findViewById<Button>(R.id.btnCancel)
        val proceedButton = dialogView.findViewById<Button>(R.id.btnProceed)
        val editTextNo = dialogView.findViewById<EditText>(R.id.etExternalNo)

        val dialog = builder.create()
        dialog.show()

        editTextNo.setText(eoiModel.extNo)
        // Places the cursor after the prefilled text.
        editTextNo.setSelection(editTextNo.length())
        cancelButton.setOnClickListener {
            dialog.dismiss() // Dismiss the dialog when cancel button is clicked
        }

        proceedButton.setOnClickListener {
            // Handle proceed button click
            val enteredNo = editTextNo.text
            // Empty input shows an error and keeps the dialog open; otherwise the update is sent
            // with the progress dialog shown, and that dialog is hidden later through
            // hideUserMessage.
            if (enteredNo != null && enteredNo.isNotEmpty()) {
                ProgressDialogUtil.show(context)
                presenter?.updateEOIAlias(eoiModel, editTextNo.text.toString())
                dialog.dismiss() // Dismiss the dialog when proceed button is clicked
            } else {
                requireContext().let { it1 ->
                    Util.showAlertMessage(it1, getString(R.string.error),
                        getString(R.string.please_enter_external_no))
                }
            }
        }
    }

    /**
     * The filter action is always added; EC properties return before the create button, which
     * otherwise appears only when the launch allows new entries.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)

        toolbar.showRight2Text(showFilterMenu, getString(R.string.filter))
        if (property?.isECProperty == true) return
        if (propertyLaunchModel?.shouldShowEOIButton() == true && property?.isECProperty == false)
            toolbar.showRight2Button({
                performCreateNewEOIOperation()
            }, getString(R.string.create_new_eoi))

    }

    override fun onClick(v: View) {
        // The title bar back button closes the whole activity.
        if (v.id == R.id.btnLeft && activity != null) {
            requireActivity().finish()
        }
    }

    override fun onDestroy() {
        presenter?.detachView()
        actionPresenter?.detachView()
        super.onDestroy()
    }

    /**
     * Asks for confirmation before transferring the entry to the chosen agent; the result arrives
     * in transferEOIResponse.
     */
    private fun performTransferEOIOperation(eoiModel: EOIModel, agent: AgentModel) {
        val builder = AlertDialog.Builder(mainActivity!!)

        // Set the message for the dialog
        builder.setMessage(resources.getString(R.string.eoi_action_transfer_confirmation_msg))

        // Add a "No" button and its click listener
        builder.setNegativeButton(resources.getString(R.string.no)) { dialog, which ->
            dialog.dismiss()
        }

        // Add a "Yes" button and its click listener
        builder.setPositiveButton(resources.getString(R.string.yes)) { dialog, which ->
            ProgressDialogUtil.show(context)
            presenter?.transferEOI(eoiModel, agent)
            dialog.dismiss()
        }

        // Create and show the dialog
        val dialog = builder.create()
        dialog.show()
    }

    private fun performDeleteEOIOperation(eoiModel: EOIModel) {
        // The broker check is repeated here, so delete is refused for a non-broker or a zero or
        // missing broker type.
        if (eoiModel.isUserCurrentBroker == false || this.property?.projectBrokerType == null || this.property?.projectBrokerType == 0) return
        this.eoiModel = eoiModel
        // This fragment is passed as the dialog's click listener, so the confirmation reaches
        // onClick(dialog, which).
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context, null,
            getString(R.string.are_you_sure_you_want_to_delete_eoi), this,
            null, R.string.delete, R.string.cancel)
    }

    private fun performWithDrawEOIOperation(eoiModel: EOIModel) {
        // Withdraw goes straight to the presenter with no confirmation step.
        presenter?.withdrawEoi(eoiModel)
    }

    private fun performViewEOIOperation(eoiModel: EOIModel) {
        // The flag and the entry are set before fetching, because setPropertyData reads both when
        // the detail arrives.
        isCreateNewEOI = false
        this@EoiListingFragment.eoiModel = eoiModel
        ProgressDialogUtil.show(context)
        presenter?.getPropertyDetailFromApi()
    }

    private fun performCreateNewEOIOperation() {
        // Marks the next property-detail result as the start of a new entry.
        isCreateNewEOI = true
        ProgressDialogUtil.show(context)
        presenter?.getPropertyDetailFromApi()
    }

    private val popupmenuListener = PopupMenu.OnMenuItemClickListener {
        onMenuItemClick(it)
    }
    /**
     * Returns early when the fragment is detached, because the popup needs an activity.
     */
    private val showFilterMenu = View.OnClickListener { v ->
        if (activity == null) {
            return@OnClickListener
        }
        val popupMenu= PopupMenu(requireActivity(), v)
        popupMenu.setOnMenuItemClickListener(popupmenuListener)
        val popupMenuInflater = popupMenu.menuInflater
        popupMenuInflater.inflate(R.menu.eoi_listing_filter_menu, popupMenu.menu)
        popupMenu.show()
    }


    /**
     * Matches the chosen item's title against localized strings, clears the displayed list and
     * refills it from the full copy with the matching status. Filters always start from the full
     * copy, not from a search result; for example, a copy of [DRAFT, SUBMITTED, DRAFT] filtered by
     * draft shows two entries, and reset shows all three.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        val selectedFilter = item.title.toString()
        eoiResponseModel?.let { eoiModel ->
            eoiModel.agentEoi?.clear()
            when (selectedFilter) {
                getString(R.string.submitted) -> {
                    eoiModel.agentEoi?.addAll(getEoiModelsBy(EOIStatus.SUBMITTED))
                }
                getString(R.string.verified) -> {
                    eoiModel.agentEoi?.addAll(getEoiModelsBy(EOIStatus.VERIFIED))
                }
                getString(R.string.registered) -> {
                    eoiModel.agentEoi?.addAll(getEoiModelsBy(EOIStatus.REGISTERED))
                }
                getString(R.string.rejected) -> {
                    eoiModel.agentEoi?.addAll(getEoiModelsBy(EOIStatus.REJECTED))
                }
                getString(R.string.draft) -> {
                    eoiModel.agentEoi?.addAll(getEoiModelsBy(EOIStatus.DRAFT))
                }
                getString(R.string.reset) -> {
                    eoiModel.agentEoi?.addAll(searchedListEoiModel)
                }
                else -> return false
            }
            mAdapter?.notifyDataSetChanged()
            return true
        }
        return false
    }

    /**
     * Keeps the copy's sorted order among the matching entries.
     */
    private fun getEoiModelsBy(status: EOIStatus) : List<EOIModel> {
        val models = mutableListOf<EOIModel>()
        searchedListEoiModel.forEach { eoi ->
            if (eoi.eoiStatus == status) {
                models.add(eoi)
            }
        }
        return models
    }

    override fun hideUserMessage() {
        super.hideUserMessage()
        // Any message shown to the user also ends the progress dialog.
        ProgressDialogUtil.hide()
    }

    /**
     * Confirmation callback from the delete dialog; it deletes the entry stored by
     * performDeleteEOIOperation.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        ProgressDialogUtil.show(context)
        presenter?.deleteEoi(eoiModel)
    }

    /**
     * On success the list is reloaded; on failure only the progress dialog is hidden.
     */
    override fun deleteEOIResponse(isSuccessful: Boolean) {
        ProgressDialogUtil.hide()
        if (isSuccessful) {
            presenter?.init()
        }
    }

    /**
     * On success the server's message is shown and the list is reloaded.
     */
    override fun transferEOIResponse(isSuccessful: Boolean, string: String) {
        ProgressDialogUtil.hide()
        if (isSuccessful) {
            requireContext().let { it1 ->
                Util.showAlertMessage(
                    it1,
                    getString(R.string.eoi_action_title), string
                )
            }
            presenter?.init()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment returns to the foreground, including the first time it is
        // shown.
        presenter?.init()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // check the result code returned by the agent search
        if (resultCode == Constants.RESULT_CODE_AGENT_ADDED) {
            val agentModel = data?.getSerializableExtra("agent") as AgentModel
            performTransferEOIOperation(eoiModel, agentModel)
        }
    }

    /**
     * Returns false so that menu selections are not handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?) {

    }

}
