/*
 * Lets the user pick the agents for a counter booking and give each a role, then either move on to
 * buyer selection or save the agents straight to an existing sale or EOI. The selection lives in
 * two parallel lists: brokerProfiles holds the AgentModel rows shown on screen, and
 * selectedBrokerRoles holds the BKAgent role entries, matched by userId to brokerUserId.
 * onCreateView starts fetchProjectCoreBrokers, and its result picks the preload path. Search
 * results come from searchService, and the adapter callbacks move agents into the selection. The
 * Proceed button then validates or saves the selection through CounterBookingManager.
 */
package com.evlenia.android.features.booking.counterbooking.views

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentSearch.AgentsListResponseModel
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.agents.eoi.models.BKAgent
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.booking.base.eventbus.GetEoiDataEvent
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.booking.counterbooking.adapters.CBSearchAgentsAdapter
import com.evlenia.android.features.booking.counterbooking.adapters.SelectedAgentsAdapter
import com.evlenia.android.features.common.models.MeModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.ui.fragments.BaseDialogFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.features.properties.models.ProjectBrokersResponseModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.Constants
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.squareup.otto.Subscribe

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

import retrofit2.Response

/**
 * Two adapters drive the screen: searchAgentsCallback serves the search list and
 * selectedAgentsCallback serves the chosen agents. Startup network calls run in a chain, and each
 * step starts the next from its callback.
 */
class CBSelectAgentFragment : BaseDialogFragment() {

    private var etSearch: EditText? = null

    private var btnSearch: Button? = null

    private var spSearchByType: Spinner? = null

    /**
     * Shows the search results held in searchBrokerProfiles.
     */
    private var rv_search_items: RecyclerView? = null
    /**
     * Shows the chosen agents held in brokerProfiles.
     */
    private var rvSelectedAgents: RecyclerView? = null
    private var btnCancel: Button? = null
    var selectedAgentsAdapter: SelectedAgentsAdapter? = null
    private var searchAgentAdapter: CBSearchAgentsAdapter? = null
    private var tvBookingHeaderTitle: TextView? = null
    /**
     * Made visible by populateSearchAgentAdapter whenever a search returns no usable profiles.
     */
    private var llProfileNotFound: LinearLayoutCompat? = null
    private var btnCreateAgent: Button? = null
    /**
     * Set in onCreateView from CounterBookingManager before any network call.
     * fetchProjectCoreBrokers and the core-team and agency calls read its ids.
     */
    private lateinit var propertyData: Property

    /**
     * When true, Proceed saves straight to the server and closes the activity. When false, Proceed
     * validates the selection and navigates to buyer selection.
     */
    private var isStandaloneController: Boolean = false
    private var isForEOI: Boolean = false
    private var isForDeveloper: Boolean = false
    /**
     * Sale id passed to the save calls for a sale. It stays -1 when the argument is absent.
     */
    private var preloadedSaleID: Int = -1
    /**
     * Set only from a successful GetEoiDataEvent. fetchPropertyUnits reads its unitIds to choose
     * the units to preload.
     */
    private var preloadedEOI: EOIModel? = null
    /**
     * Project brokers keyed by user id as a string. For example, user 42 is looked up as "42" in
     * checkAndUpdateProjectBrokerType.
     */
    private var projectBrokersData: HashMap<String, BKAgent>? = null


    /**
     * Profiles shown in the selected list, in display order. preloadBrokersInformation and
     * getAgentProfileFromServer replace the whole list, while adding an agent appends to it.
     */
    var brokerProfiles: ArrayList<AgentModel> = arrayListOf()
    private var searchBrokerProfiles: ArrayList<AgentModel> = arrayListOf()
    /**
     * One role entry per selected agent, found by brokerUserId. This list, not brokerProfiles, is
     * what gets validated and written to CounterBookingManager.
     */
    var selectedBrokerRoles: ArrayList<BKAgent> = arrayListOf()


    override fun setTitleBar(toolbar: TitleBar) {
        // Closes only this fragment when it is shown as a dialog; otherwise it closes the hosting
        // activity.
        toolbar.showBackButton { v ->
            if (dialog != null) dismiss() else activity?.finish()
        }

        // Proceed has four outcomes. Standalone mode saves through the EOI, developer or sale
        // update, checked in that order of priority. Any other mode runs the validated step to
        // buyer selection.
        toolbar.showRight2Text({ v ->
            if (isStandaloneController) {
                if (isForEOI) {
                    updateAgentInformationForEOI()
                } else {
                    if (isForDeveloper) {
                        updateAgentInformationForDeveloper()
                    } else {
                        updateAgentInformation()
                    }
                }
            } else moveToNextStep()

        }, getString(R.string.proceed))
    }


    /**
     * Next step of the standalone EOI preload after preloadAllEOIInformation. A failed event
     * leaves preloadedEOI as it was, and units and brokers are still loaded.
     */
    @Subscribe
    fun onGetEoiDataEvent(event: GetEoiDataEvent) {
        if (!event.error) {
            preloadedEOI = event.meoiResponseModel?.eoi
        }
        fetchPropertyUnits()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All four flags fall back to false or -1 when there are no arguments or a key is missing.
        arguments?.let {
            isStandaloneController =
                it.getBoolean("extra_asset_id_string", false)

            isForEOI = it.getBoolean("EXTRA_ASSET", false)
            preloadedSaleID = it.getInt("EXTRA_ASSET2", -1)
            isForDeveloper = it.getBoolean("EXTRA_ASSET3", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mFragmentView = inflater.inflate(R.layout.fragment_cb_select_agent, container, false)
        rv_search_items = mFragmentView?.findViewById<RecyclerView>(R.id.rv_search_items)
        btnCancel = mFragmentView?.findViewById<Button>(R.id.btnCancel)
        btnSearch = mFragmentView?.findViewById<Button>(R.id.btnSearch)
        etSearch = mFragmentView?.findViewById<EditText>(R.id.etSearch)
        spSearchByType = mFragmentView?.findViewById<Spinner>(R.id.spSearchByType)
        rvSelectedAgents = mFragmentView?.findViewById<RecyclerView>(R.id.rvSelectedAgents)
        tvBookingHeaderTitle = mFragmentView?.findViewById<TextView>(R.id.tvBookingHeaderTitle)
        llProfileNotFound = mFragmentView?.findViewById<LinearLayoutCompat>(R.id.llProfileNotFound)
        btnCreateAgent = mFragmentView?.findViewById<Button>(R.id.btnCreateAgent)
        // Throws if CounterBookingManager has no shared instance. The property must be chosen
        // before this screen opens.
        propertyData = CounterBookingManager.shared()!!.selectedPropertyForBooking()
        tvBookingHeaderTitle?.text =
            "${propertyData.name} - ${getString(R.string.booking_agent_selction_short_title)}"


        // Large devices show both lists in two columns; other devices use one.
        if (Util.isLargeDevice()) {
            rvSelectedAgents?.layoutManager = GridLayoutManager(context, 2)
            rv_search_items?.layoutManager = GridLayoutManager(context, 2)
        } else {
            rvSelectedAgents?.layoutManager = GridLayoutManager(context, 1)
            rv_search_items?.layoutManager = GridLayoutManager(context, 1)
        }
        // Starts the startup chain. The views above must be bound first, because the callbacks
        // fill the adapters and toggle the progress dialog.
        fetchProjectCoreBrokers()


        // Sends the raw text; searchService rejects an empty string before any request is made.
        btnSearch?.setOnClickListener {
            searchService(etSearch?.text.toString())
        }


        btnCancel?.setOnClickListener {
            onAbort()
        }

        btnCreateAgent?.setOnClickListener {
            var jsonObject = JSONObject()
            var inputValue = spSearchByType?.selectedItem.toString()
            if (inputValue == getString(R.string.email)) {
                jsonObject.put("email", etSearch?.text?.toString())
            } else if (inputValue == getString(R.string.mobile_no)) {
                jsonObject.put("mobile_no", etSearch?.text?.toString())
            } else if (inputValue == getString(R.string.text_name)) {
                jsonObject.put("salesperson_name", etSearch?.text?.toString())
            } else if (inputValue == getString(R.string.cea_no)) {
                jsonObject.put("registration_no", etSearch?.text?.toString())
            }

            val extras: Map<String, Any> =
                hashMapOf<String, Any>(Pair("EXTRA_ASSET", jsonObject.toString()))

            // Request code 1003 is the code onActivityResult checks, together with
            // RESULT_CODE_AGENT_ADDED, to add the new agent to the selection.
            NavigationManager.instance?.navigateTo(
                Destination(
                    "CB_ADD_NEW_AGENT",
                    extras,
                    1003
                ), mainActivity!!
            )
        }
        return mFragmentView
    }


    /**
     * Loads the project's core brokers first, so that checkAndUpdateProjectBrokerType can tag
     * profiles later. On success it chooses the preload path. Standalone EOI goes through
     * preloadAllEOIInformation, then the event, then fetchPropertyUnits, then
     * preloadBrokersInformation. Standalone sale goes straight to preloadBrokersInformation. Any
     * other mode adds the logged-in user as the main agent. On error only an alert is shown and
     * nothing is preloaded.
     */
    private fun fetchProjectCoreBrokers() {
        CounterBookingManager.getProjectBrokers(propertyData.projectId,
            object :
                ICallback<ProjectBrokersResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<ProjectBrokersResponseModel>>?
                ) {
                    if (error?.mException != null) {
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            error.toString()
                        )
                    } else {
                        // A missing body leaves this null, so project broker types are not applied
                        // later.
                        projectBrokersData = response?.body()?.data?.brokers
                        if (isStandaloneController) {
                            if (isForEOI) {
                                preloadAllEOIInformation()
                            } else {
                                preloadBrokersInformation()
                            }
                        } else {
                            getAgentProfileFromServer()
                        }

                    }
                }

            })
    }

    /**
     * Checks the role entries, not the shown profiles. There must be at least one MAIN, TEAM_IC or
     * SALES_CONSULTANT, at most one MAIN and at most one SALES_CONSULTANT, and any number of
     * TEAM_IC. For example, [MAIN, CO, TEAM_IC] passes, [CO, CO] fails the first check and [MAIN,
     * MAIN] fails the second. The first failing check shows its alert and returns.
     */
    fun moveToNextStep() {
        var hasBuyerAgent = selectedBrokerRoles.filter { broker ->
            broker.brokerRole == AgentRoleEnum.MAIN.value
        }
        var hasTeamIC = selectedBrokerRoles.filter { broker ->
            broker.brokerRole == AgentRoleEnum.TEAM_IC.value
        }
        var hasSalesConsultant = selectedBrokerRoles.filter { broker ->
            broker.brokerRole == AgentRoleEnum.SALES_CONSULTANT.value
        }
        if (hasBuyerAgent.isEmpty() && hasTeamIC.isEmpty() && hasSalesConsultant.isEmpty()) {
            Util.showAlertMessage(
                requireContext(),
                resources.getString(R.string.error),
                resources.getString(R.string.there_should_be_atleast_one_buyer_agent_or_team_ic_or_sales_consultant)
            )
            return
        }
        if (hasBuyerAgent.size > 1) {
            Util.showAlertMessage(
                requireContext(),
                resources.getString(R.string.error),
                resources.getString(R.string.there_can_be_only_one_buyer_agent)
            )
            return
        }
        if (hasSalesConsultant.size > 1) {
            Util.showAlertMessage(
                requireContext(),
                resources.getString(R.string.error),
                resources.getString(R.string.there_can_be_only_one_sales_consultant)
            )
            return
        }

        // The manager must hold the brokers before navigating, because later booking steps read
        // them from there.
        CounterBookingManager.shared()?.updateBrokers(selectedBrokerRoles)

        val details: Map<String, Any> = hashMapOf<String, Any>(
            Pair("extra_asset_id_string", false)
        )
        // Request code 1005 is matched in onActivityResult. A RESULT_OK from buyer selection
        // passes the result up and closes this activity.
        NavigationManager.instance!!.navigateTo(
            Destination("CB_BUYER_SELECTON", details, 1005),
            mainActivity!!
        )
    }

    /**
     * Standalone save for a sale. The roles are written to the manager before the formatted id
     * list is read from the same manager, so this order must stay. If the manager is missing, an
     * empty id list is sent.
     */
    private fun updateAgentInformation() {
        CounterBookingManager.shared()?.updateBrokers(selectedBrokerRoles)
        ProgressDialogUtil.show(context)
        CounterBookingManager.updateBrokersInSale(
            preloadedSaleID,
            CounterBookingManager.shared()?.formattedBrokerIdsInArrayForm ?: arrayListOf(),
            object : ICallback<JsonObject> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<JsonObject>>?
                ) {
                    // The dialog is hidden before any branch runs. A response with no body then
                    // just ends silently, with no alert and no finish.
                    ProgressDialogUtil.hide()
                    if (error?.mException != null) {
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            error.toString()
                        )
                    } else if (response?.body()?.success == true) {
                        // A successful save closes the hosting activity without setting a result.
                        activity?.finish()
                    } else if (response?.body()?.success == false) {
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            getString(R.string.there_seems_to_be_some_problem_please_contact_your_administrator_for_more_details)
                        )
                    }
                }

            })


    }

    /**
     * Same flow as updateAgentInformation, but sent through the developer endpoint. It uses the
     * same write-then-read order on the manager and the same outcomes.
     */
    private fun updateAgentInformationForDeveloper() {
        CounterBookingManager.shared()?.updateBrokers(selectedBrokerRoles)
        ProgressDialogUtil.show(context)
        CounterBookingManager.updateBrokersInSaleForDeveloper(
            preloadedSaleID,
            CounterBookingManager.shared()?.formattedBrokerIdsInArrayForm ?: arrayListOf(),
            object : ICallback<JsonObject> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<JsonObject>>?
                ) {
                    ProgressDialogUtil.hide()
                    if (error?.mException != null) {
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            error.toString()
                        )
                    } else if (response?.body()?.success == true) {
                        activity?.finish()
                    } else if (response?.body()?.success == false) {
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            getString(R.string.there_seems_to_be_some_problem_please_contact_your_administrator_for_more_details)
                        )
                    }
                }

            })


    }

    /**
     * Standalone save for an EOI. After writing the roles, it sends the launch id, the EOI id, the
     * brokers, units and buyers as formatted by the manager, and the status of the EOI chosen for
     * this update. Missing ids fall back to 0 and missing brokers to an empty string.
     */
    private fun updateAgentInformationForEOI() {
        CounterBookingManager.shared()?.updateBrokers(selectedBrokerRoles)

        ProgressDialogUtil.show(context)
        CounterBookingManager.updateEOI(
            CounterBookingManager.shared()?.selectedPropertyLaunchForBooking()?.id ?: 0,
            CounterBookingManager.shared()?.getEOIID() ?: 0,
            CounterBookingManager.shared()?.formattedBrokerIds ?: "",
            CounterBookingManager.shared()?.formattedSelectedUnitIds,
            CounterBookingManager.shared()?.formattedUnitIds,
            CounterBookingManager.shared()?.formattedBuyerIds,
            CounterBookingManager.shared()?.selectedEOIModelForBrokerUpdate?.eoiStatus,
            iCallback = object : ICallback<EOIResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<EOIResponseModel>>?
                ) {
                    ProgressDialogUtil.hide()
                    if (error?.mException != null) {
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            error.toString()
                        )
                    } else if (response?.body()?.success == true) {
                        activity?.finish()
                    } else if (response?.body()?.success == false) {
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            getString(R.string.there_seems_to_be_some_problem_please_contact_your_administrator_for_more_details)
                        )
                    }
                }

            })


    }


    /**
     * Applies project broker types to the profiles before showing them. The adapter is created
     * only once, the first time the list is non-empty, and later calls pass the current list to
     * updateData. An empty list before any adapter exists changes nothing on screen.
     */
    private fun populateSelectedAgentAdapter() {

        checkAndUpdateProjectBrokerType(brokerProfiles)

        if (brokerProfiles.size > 0) {
            if (selectedAgentsAdapter == null) {
                // The adapter receives the list object held at this moment. Because brokerProfiles
                // can later be replaced, later changes reach the adapter through updateData.
                selectedAgentsAdapter = SelectedAgentsAdapter(brokerProfiles, selectedAgentsCallback)
                rvSelectedAgents?.adapter = selectedAgentsAdapter
            } else selectedAgentsAdapter?.updateData(brokerProfiles)
        } else {
            selectedAgentsAdapter?.updateData(brokerProfiles)
        }

    }

    /**
     * Switches between the results list and the not-found view. An empty result still calls
     * updateData, so an earlier adapter shows no stale rows.
     */
    private fun populateSearchAgentAdapter() {

        if (searchBrokerProfiles.size > 0) {
            llProfileNotFound?.visibility = View.GONE
            if (searchAgentAdapter == null) {
                searchAgentAdapter = CBSearchAgentsAdapter(searchBrokerProfiles, searchAgentsCallback)
                rv_search_items?.adapter = searchAgentAdapter
            } else searchAgentAdapter?.updateData(searchBrokerProfiles)
        } else {
            llProfileNotFound?.visibility = View.VISIBLE
            searchAgentAdapter?.updateData(searchBrokerProfiles)
        }

    }

    /**
     * Any non-empty text is sent unchanged, including text made only of spaces. On error the
     * dialog is hidden and no message is shown.
     */
    private fun searchService(text: String) {
        if (text.length > 0) {
            ProgressDialogUtil.show(context)
            RetrofitManager.getInstance()?.getAgentSearch(text, object :
                CallbackOnResponse<AgentsListResponseModel?> {
                override fun onSuccess(data: AgentsListResponseModel?) {
                    ProgressDialogUtil.hide()
                    setData(data?.brokers)
                }

                override fun onError(error: String) {
                    ProgressDialogUtil.hide()
                }

            })


        } else
            Util.showAlertMessage(
                requireContext(),
                "",
                resources.getString(R.string.please_enter_text_to_search)
            )
    }

    /**
     * A null brokers list becomes an empty list, so the not-found view appears. Without a
     * logged-in user model, nothing is filtered out.
     */
    fun setData(brokers: List<AgentModel>?) {
        // Exclude the logged-in user from the search results
        searchBrokerProfiles = (brokers?.filter { broker ->
            !(LoginManager.getInstance()?.userModel != null && broker.userId == LoginManager.getInstance()?.userModel?.id)
        } ?: arrayListOf()) as ArrayList<AgentModel>
        // The adapter shows searchBrokerProfiles, so onDeleteBroker indexes from the search
        // adapter refer to this filtered list.
        populateSearchAgentAdapter()
    }

    /**
     * The first agent added becomes MAIN and every later one becomes CO. For example, adding A and
     * then B gives A MAIN and B CO. An index of -1 means the broker came from the create-agent
     * result. Any other index is read from searchBrokerProfiles, so it must be valid there. Each
     * call appends, so adding the same user twice creates two entries in both lists.
     */
    private fun addAgentToSelectedAgent(broker: AgentModel, index: Int) {
        var agentRoleEnum: AgentRoleEnum
        var hasMainAgent =
            selectedBrokerRoles.firstOrNull { it.brokerRole == AgentRoleEnum.MAIN.value }
        agentRoleEnum = if (hasMainAgent != null) AgentRoleEnum.CO else AgentRoleEnum.MAIN
        var agent = BKAgent()
        agent.brokerRole = agentRoleEnum.value
        agent.brokerUserId = broker.userId
        selectedBrokerRoles.add(agent)
        if (index == -1) brokerProfiles.add(broker) else brokerProfiles.add(
            searchBrokerProfiles[index]
        )
        // Sorting runs before the adapter refresh, so the main agent appears first on screen.
        sortSelectedBrokerProfiles()
        populateSelectedAgentAdapter()
    }

    /**
     * Moves the profile of the MAIN role to index 0 and keeps the others in order. For example,
     * [A, B, C] with C as MAIN becomes [C, A, B]. With no MAIN role, or no matching profile, the
     * order is unchanged.
     */
    private fun sortSelectedBrokerProfiles() {
        // Keep the main agent at the top of the list
        selectedBrokerRoles.firstOrNull { it.brokerRole == AgentRoleEnum.MAIN.value }?.brokerUserId?.let {
            brokerProfiles.firstOrNull { agent -> agent.userId == it }?.apply {
                val index = brokerProfiles.indexOf(this)
                if (index > 0) {
                    brokerProfiles.removeAt(index)
                    brokerProfiles.add(0, this)
                }
            }
        }
    }

    /**
     * Sets each profile's projectBrokerType from the matching project broker, if there is one.
     * Profiles with no entry keep their current value. If the project brokers never loaded,
     * nothing is changed.
     */
    private fun checkAndUpdateProjectBrokerType(brokers: List<AgentModel>?) {
        if (projectBrokersData == null) return
        brokers?.forEach { agent ->
            val brokerPt = projectBrokersData?.get(agent.userId.toString())
            brokerPt?.let {
                agent.projectBrokerType = it.projectBrokerType?.type
            }
        }
    }

    /**
     * Shared by both adapters. Each adapter gives the four actions its own meaning, as set out in
     * the two implementations below.
     */
    interface SelectedAgentsCallback {
        fun onItemSelected(broker: AgentModel, index: Int, agentRoleEnum: AgentRoleEnum)

        fun onDeleteBroker(broker: AgentModel, index: Int)

        fun onAddToCoreTeamSave(
            agent: AgentModel,
            agentCoreTeamRole: PropertySettingsType.AgentCoreTeamRole,
            adapterPosition: Int
        )

        fun onChangeAgencyClick(broker: AgentModel, index: Int)
    }

    /**
     * Callbacks for the search results list.
     */
    private val searchAgentsCallback = object : SelectedAgentsCallback {
        override fun onItemSelected(
            broker: AgentModel,
            index: Int,
            agentRoleEnum: AgentRoleEnum
        ) {
            // Sets the role on the shown profile and on the first role entry with the same user
            // id, if there is one. A search row that is not yet selected has no role entry.
            broker.brokerRoleId = agentRoleEnum.value
            selectedBrokerRoles.firstOrNull { it.brokerUserId == broker.userId }?.brokerRole =
                agentRoleEnum.value
        }

        override fun onDeleteBroker(broker: AgentModel, index: Int) {
            // For the search list, this action adds the tapped result to the selection, passing
            // its index in searchBrokerProfiles.
            addAgentToSelectedAgent(broker, index)
        }

        override fun onAddToCoreTeamSave(
            agent: AgentModel,
            agentCoreTeamRole: PropertySettingsType.AgentCoreTeamRole,
            adapterPosition: Int
        ) {

        }

        override fun onChangeAgencyClick(broker: AgentModel, index: Int) {
            //do nothing
        }

    }


    /**
     * Callbacks for the selected agents list. Every change is made to both brokerProfiles and
     * selectedBrokerRoles, matched by user id.
     */
    private val selectedAgentsCallback = object : SelectedAgentsCallback {
        override fun onItemSelected(
            broker: AgentModel,
            index: Int,
            agentRoleEnum: AgentRoleEnum
        ) {
            broker.brokerRoleId = agentRoleEnum.value
            selectedBrokerRoles.firstOrNull { it.brokerUserId == broker.userId }?.brokerRole =
                agentRoleEnum.value
        }

        override fun onDeleteBroker(broker: AgentModel, index: Int) {
            // Removes every role entry for that user id from the list that moveToNextStep and the
            // save methods read.
            selectedBrokerRoles.removeAll { it.brokerUserId == broker.userId }
        }

        // Adds the agent to the core team of the logged-in user's agency for this property. Only a
        // response carrying data updates the local copies. The profile gets the role's type as an
        // int, and the role entry gets the role itself.
        override fun onAddToCoreTeamSave(
            agent: AgentModel,
            agentCoreTeamRole: PropertySettingsType.AgentCoreTeamRole,
            adapterPosition: Int
        ) {
            val agency = LoginManager.getInstance()?.agency
            ProgressDialogUtil.show(context)
            CounterBookingManager.addBrokerToCoreTeam(
                agency?.id,
                propertyData.id,
                agent.userId,
                agentCoreTeamRole.type,
                object : ICallback<JsonObject> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<JsonObject>>?
                    ) {
                        if (error?.mException != null) {
                            Util.showAlertMessage(
                                requireContext(),
                                getString(R.string.error),
                                error.toString()
                            )
                        } else {
                            response?.body()?.data?.let {
                                brokerProfiles.firstOrNull { it.userId == agent.userId }?.apply {
                                    this.projectBrokerType = agentCoreTeamRole.type
                                }
                                selectedBrokerRoles.firstOrNull { it.brokerUserId == agent.userId }?.apply {
                                    this.projectBrokerType = agentCoreTeamRole
                                }
                                selectedAgentsAdapter?.notifyDataSetChanged()
                            }
                        }
                        // Runs after both branches, so the dialog shown above is always hidden
                        // once the call completes.
                        ProgressDialogUtil.hide()
                    }
                })
        }

        // Asks for confirmation, naming the logged-in user's agency, then moves the agent to that
        // agency for this property. Choosing "no" does nothing.
        override fun onChangeAgencyClick(broker: AgentModel, index: Int) {

            val agency = LoginManager.getInstance()?.agency
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                requireContext(),
                getString(R.string.confirmation),
                getString(
                    R.string.are_you_sure_you_want_to_change_agent_agency_to_s,
                    agency?.name ?: ""
                ),
                DialogInterface.OnClickListener { dialogInterface, int ->
                    ProgressDialogUtil.show(context)
                    CounterBookingManager.updateBrokerAgency(
                        propertyData.id,
                        agency?.id,
                        broker.userId,
                        object : ICallback<MeModel> {
                            override fun onComplete(
                                error: Error?,
                                response: Response<BasicResponseModel<MeModel>>?
                            ) {
                                // Read before the error check. It is used only in the success
                                // branch, to match the profile and to map its project broker type.
                                var agent = response?.body()?.data?.agent
                                if (error?.mException != null) {
                                    Util.showAlertMessage(
                                        requireContext(),
                                        getString(R.string.error),
                                        error.toString()
                                    )
                                } else {
                                    response?.body()?.data?.agent?.let {
                                        brokerProfiles.firstOrNull {
                                            agent?.userId == it.userId
                                        }?.apply {
                                            // A missing agency gives an agencyId of 0.
                                            this.agencyId = agency?.id ?: 0
                                            this.agency = agency
                                        }
                                        selectedBrokerRoles.firstOrNull { it.brokerUserId == broker.userId }
                                            ?.apply {
                                                // The new agency can change the agent's core-team
                                                // role, so the role entry takes the type the server
                                                // returns. A missing type maps through
                                                // agentRoleByType(0).
                                                this.projectBrokerType =
                                                    PropertySettingsType.AgentCoreTeamRole.agentRoleByType(
                                                        agent?.projectBrokerType ?: 0
                                                    )
                                            }
                                        selectedAgentsAdapter?.notifyDataSetChanged()
                                    }
                                }
                                ProgressDialogUtil.hide()
                            }

                        }
                    )

                },
                null,
                R.string.yes,
                R.string.no
            )
        }
    }


    /**
     * Forwards the given label to the application's analytics log with no extra data.
     */
    fun provideAnalyticData(unitViews: String) {
        EvleniaApplication.getsInstance().analyticsLog(unitViews, null)
    }


    /**
     * Finds which of the property's units belong to the preloaded EOI and stores them in the
     * manager. It then continues to preloadBrokersInformation, even when the request fails.
     */
    private fun fetchPropertyUnits() {
        RetrofitManager.getInstance()?.getPropertyUnits(
            CounterBookingManager.shared()?.selectedPropertyForBooking()?.id ?: 0,
            hashMapOf(),
            -1,
            object : ICallback<PropertyUnitListingResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<PropertyUnitListingResponseModel>>?
                ) {
                    if (error?.mException != null) {
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            error.toString()
                        )
                    } else {
                        // This block runs only when the response has units. With no preloaded EOI,
                        // updateUnits is called with an empty list.
                        response?.body()?.data?.propertyUnits?.let { units ->
                            var preLoadUnits: ArrayList<PropertyUnitModel> = arrayListOf()
                            preloadedEOI?.unitIds?.apply {
                                // unitIds is a list of lists. Every inner value goes through
                                // toInt() and is matched to a unit by id. Ids with no matching
                                // unit are skipped, and the units are added in EOI order.
                                forEach outer@{ items ->
                                    items.forEach inner@{ unitIdValue ->
                                        run {
                                            val unitId = unitIdValue.toInt()
                                            response?.body()?.data?.propertyUnits?.apply {
                                                firstOrNull { it.id == unitId }?.let { unit ->
                                                    preLoadUnits.add(unit)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            CounterBookingManager.shared()?.updateUnits(preLoadUnits)
                        }
                    }
                    // Called outside the success branch, so broker preloading and hiding the
                    // progress dialog happen after errors too.
                    preloadBrokersInformation()
                }

            }
        )
    }

    /**
     * Shows the progress dialog that later steps in the chain hide. No callback is passed here;
     * the GetEoiDataEvent handler onGetEoiDataEvent is what continues to fetchPropertyUnits.
     * Without an EOI id, no request is made and the dialog stays up.
     */
    private fun preloadAllEOIInformation() {
        ProgressDialogUtil.show(context)
        if (CounterBookingManager.shared()?.getEOIID() != null) {
            RetrofitManager.getInstance()
                ?.getEOIData(CounterBookingManager.shared()?.getEOIID()!!)
        }
    }

    private fun preloadBrokersInformation() {
        // With no brokers to load there is no callback to hide the dialog left from earlier steps,
        // so it is hidden here.
        if (CounterBookingManager.shared()?.brokers.isNullOrEmpty() && ProgressDialogUtil.isShowing())
            ProgressDialogUtil.hide()
        CounterBookingManager.shared()?.brokers?.apply {
            if (isNotEmpty()) {
                var ids = arrayListOf<Int>()
                forEach { agent ->
                    ids.add(agent.brokerUserId)
                }
                // Reuses a dialog already shown by an earlier step rather than opening another
                // one.
                if (!ProgressDialogUtil.isShowing())
                    ProgressDialogUtil.show(context)

                RetrofitManager.getInstance()?.getAgentUserData(
                    ids,
                    object :
                        CallbackOnResponse<EOIListResponseModel> {
                        override fun onSuccess(data: EOIListResponseModel?) {
                            // Store Data
                            data?.brokers?.let {
                                // Replaces the shown list with the server profiles. Each profile
                                // then copies the role of its matching manager entry, and that
                                // entry is appended to selectedBrokerRoles. A profile with no
                                // matching entry gets no role.
                                brokerProfiles = it
                                brokerProfiles.forEach { agent ->
                                    var brokerRole =
                                        this@apply.firstOrNull() { it.brokerUserId == agent.userId }
                                    brokerRole?.let {
                                        selectedBrokerRoles.add(it)
                                        agent.brokerRoleId = it.brokerRole
                                    }
                                }
                            }
                            // Runs even when the response has no brokers, so the adapter is
                            // refreshed with the existing list.
                            ProgressDialogUtil.hide()
                            populateSelectedAgentAdapter()
                        }

                        override fun onError(error: String) {
                            ProgressDialogUtil.hide()
                        }
                    }
                )
            }
        }
    }

    /**
     * Used outside standalone mode. It makes the logged-in user the starting selection as MAIN.
     * With no logged-in user id, no request is made and the selection starts empty.
     */
    private fun getAgentProfileFromServer() {
        var userId = LoginManager.getInstance()?.userModel?.id
        if (userId != null) {
            ProgressDialogUtil.show(context)
            RetrofitManager.getInstance()?.getAgentUserData(
                listOf(userId),
                object :
                    CallbackOnResponse<EOIListResponseModel> {
                    override fun onSuccess(data: EOIListResponseModel?) {
                        // Store Data
                        data?.brokers?.let {
                            brokerProfiles = it
                            // Every returned profile is given a MAIN role entry. With one user id,
                            // this normally means a single main agent.
                            brokerProfiles.forEach { agent ->
                                var brokerRole = BKAgent()
                                brokerRole.brokerRole = AgentRoleEnum.MAIN.value
                                brokerRole.brokerUserId = agent.userId
                                selectedBrokerRoles.add(brokerRole)
                            }
                        }
                        ProgressDialogUtil.hide()
                        populateSelectedAgentAdapter()
                    }

                    override fun onError(error: String) {
                        ProgressDialogUtil.hide()
                    }
                }
            )
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Buyer selection finished with RESULT_OK, so the result is passed to the hosting activity
        // and the booking flow closes.
        if (resultCode == Activity.RESULT_OK && requestCode == 1005) {
            activity?.setResult(resultCode)
            activity?.finish()
        } else if (resultCode == Constants.RESULT_CODE_AGENT_ADDED && requestCode == 1003) {
            // The create-agent screen returns the new agent as a serializable extra. It is added
            // with index -1, so the model itself is used instead of a search row.
            val agentModel: AgentModel? =
                data?.getSerializableExtra("agent") as AgentModel?
            agentModel?.let {
                addAgentToSelectedAgent(it, -1)
            }
        }
    }
}
