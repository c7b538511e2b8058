/*
 * Searches agents by free text and lets the user add them to a project team. onCreate reads the
 * current team from arguments and derives the project id. The search button calls the agent search
 * API, and setData removes the logged-in user before filling a two-column grid. The adapter
 * receives both the results and the team list, and reports role choices and add taps through
 * SelectedAgentsCallback. An add tap posts the broker with its chosen role. On success it appends
 * a ProjectTeamBrokersModel to the team list and refreshes the adapter.
 */
package com.evlenia.android.features.agents.teamIC.projectTeam.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentSearch.AgentsListResponseModel
import com.evlenia.android.features.agents.teamIC.projectTeam.adapters.ProjectTeamManagementAgentSearchAdapter
import com.evlenia.android.features.agents.teamIC.projectTeam.models.ProjectTeamBrokersModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

import retrofit2.Response

class ProjectTeamManagementAgentSearchFragment : BaseFragment() {
    /**
     * Set once in onCreate and sent with every add request.
     */
    var projectId: Int = 0

    private var rv_search_items: RecyclerView? = null
    private var btnSearch: Button? = null
    private var etSearch: EditText? = null
    private var spSearchByType: Spinner? = null
    var searchAgentAdapter: ProjectTeamManagementAgentSearchAdapter? = null

    /**
     * This list object is given to the adapter when the adapter is created. Members added later
     * are appended here before the adapter is notified.
     */
    var brokerProfiles: ArrayList<ProjectTeamBrokersModel> = ArrayList()

    /**
     * Holds the latest filtered search results, which each new search replaces rather than merges.
     */
    private var searchBrokerProfiles: ArrayList<AgentModel> = ArrayList()


    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton {
            activity?.finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty team rather than null.
        brokerProfiles =
            arguments?.getSerializable("extra_asset_id_string") as ArrayList<ProjectTeamBrokersModel>?
                ?: ArrayList()
        // The project id comes from the first existing team member; an empty team takes the
        // project id passed by the team screen.
        projectId = brokerProfiles.firstOrNull()?.projectId ?: arguments?.getInt("projectId") ?: 0
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mFragmentView = inflater.inflate(
            R.layout.fragment_project_team_management_agent_search, container, false
        )

        rv_search_items = mFragmentView?.findViewById(R.id.rv_search_items)
        btnSearch = mFragmentView?.findViewById(R.id.btnSearch)
        etSearch = mFragmentView?.findViewById(R.id.etSearch)
        spSearchByType = mFragmentView?.findViewById(R.id.spSearchByType)

        rv_search_items?.layoutManager = GridLayoutManager(context, 2)

        // The text is passed exactly as typed, and only an empty string is rejected, so text made
        // only of spaces still starts a request.
        btnSearch?.setOnClickListener { searchService(etSearch?.text.toString()) }


        return mFragmentView
    }

    private fun populateSearchAgentAdapter() {
        // An empty result does nothing, so the previous results stay on screen.
        if (searchBrokerProfiles.size > 0) {
            // The adapter is built on the first non-empty result; later results go through
            // updateData.
            if (searchAgentAdapter == null) {
                searchAgentAdapter =
                    ProjectTeamManagementAgentSearchAdapter(
                        searchBrokerProfiles, brokerProfiles, searchAgentsCallback
                    )
                rv_search_items?.adapter = searchAgentAdapter
            } else if (searchAgentAdapter != null) {
                searchAgentAdapter!!.updateData(searchBrokerProfiles)
            }
        }
    }

    private val searchAgentsCallback: SelectedAgentsCallback =
        object : SelectedAgentsCallback {
            override fun onItemSelected(
                broker: AgentModel,
                index: Int,
                agentRoleEnum: PropertySettingsType.AgentCoreTeamRole
            ) {
                // Only the chosen role is stored on the agent model; it is read later, when the
                // add request is made.
                broker.brokerRoleId = agentRoleEnum.type
            }

            override fun onDeleteBroker(broker: AgentModel, index: Int) {
                ProgressDialogUtil.show(context)
                // The request sends the broker's current brokerRoleId, so a role picked earlier
                // through onItemSelected is the one used.
                RetrofitManager.getInstance()
                    ?.addBrokerToProjectTeam(projectId, broker.userId, broker.brokerRoleId,
                        object : ICallback<JsonObject?> {
                            override fun onComplete(
                                error: Error?,
                                response: Response<BasicResponseModel<JsonObject?>?>?
                            ) {
                                // Only a successful HTTP response adds the member locally; any
                                // other outcome just closes the dialog.
                                if (response != null && response.isSuccessful) {
                                    brokerProfiles.add(
                                        ProjectTeamBrokersModel().apply {
                                            // The qualified this selects the fragment's projectId,
                                            // not the new model's own field of the same name.
                                            this.projectId = this@ProjectTeamManagementAgentSearchFragment.projectId
                                            this.brokerUserId = broker.userId
                                            this.projectBrokerType = broker.brokerRoleId
                                            this.broker = broker
                                        }

                                    )
                                    searchAgentAdapter?.notifyDataSetChanged()

                                }
                                ProgressDialogUtil.hide()

                            }
                        })

            }
        }


    /**
     * Implemented by this fragment and handed to the search adapter. The adapter uses it to report
     * role picks and add taps for an agent at a given position.
     */
    interface SelectedAgentsCallback {
        fun onItemSelected(
            broker: AgentModel,
            index: Int,
            agentRoleEnum: PropertySettingsType.AgentCoreTeamRole
        )

        fun onDeleteBroker(broker: AgentModel, index: Int)
    }

    private fun searchService(s: String) {
        // Empty text shows an alert instead of calling the API.
        if (s.isNotEmpty()) {
            ProgressDialogUtil.show(context)
            RetrofitManager.getInstance()
                ?.getAgentSearch(s,
                    object : CallbackOnResponse<AgentsListResponseModel?> {
                        override fun onSuccess(data: AgentsListResponseModel?) {
                            ProgressDialogUtil.hide()
                            setData(data?.brokers)
                        }

                        // On error only the dialog is hidden, and the previous results stay on
                        // screen.
                        override fun onError(error: String) {
                            ProgressDialogUtil.hide()
                        }
                    })
        } else {
            Util.showAlertMessage(
                requireContext(), "",
                resources.getString(R.string.please_enter_text_to_search)
            )
        }
    }

    fun setData(brokers: List<AgentModel>?) {
        // Null entries and the logged-in user are dropped, and a null list becomes empty. For
        // example, three results that include the current user leave two.
        searchBrokerProfiles = brokers?.filterNotNull()?.filter {
            !(it.userId == LoginManager.getInstance()?.userModel?.id)
        }?.toCollection(ArrayList()) ?: ArrayList()
        populateSearchAgentAdapter()

    }

    /**
     * Logs the given event name with no extra parameters.
     */
    fun provideAnalyticData(unitViews: String) {
        EvleniaApplication.getsInstance().analyticsLog(unitViews, null)
    }


    public override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK for request 1005 closes this screen, and that result is passed back
            // to the calling activity.
            if (requestCode == 1005) {
                activity?.setResult(resultCode)
                activity?.finish()

            }
        }
    }


}
