/*
 * Shows a property launch's project team of brokers as a list, where the user can remove members
 * or open an agent search to add them. onCreate reads the "propertyLaunch" and "property"
 * arguments, builds the presenter from them and attaches this fragment as its view. onResume,
 * pull-to-refresh and a successful delete each call presenter.init(), and results come back
 * through the view callbacks setData and deleteEOIResponse. The last response is kept in
 * projectTeamResponseModel, and the add-member action passes its broker list on to the search
 * screen.
 */
package com.evlenia.android.features.agents.teamIC.projectTeam.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.agents.teamIC.projectTeam.adapters.ProjectTeamManagementListingAdapter
import com.evlenia.android.features.agents.teamIC.projectTeam.interfaces.IProjectTeamManagementListingView
import com.evlenia.android.features.agents.teamIC.projectTeam.models.ProjectTeamBrokersModel
import com.evlenia.android.features.agents.teamIC.projectTeam.models.ProjectTeamResponseModel
import com.evlenia.android.features.agents.teamIC.projectTeam.presenters.ProjectTeamManagementListingPresenter
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.ProgressDialogUtil

import java.io.Serializable

class ProjectTeamManagementListingFragment : BaseFragment(), IProjectTeamManagementListingView,
    View.OnClickListener, ProjectTeamManagementListingAdapter.OnItemClickListener {

    private var presenter: ProjectTeamManagementListingPresenter? = null

    private var property: Property? = null
    private var propertyLaunchModel: PropertyLaunchModel? = null
    /**
     * Stays 0 when the arguments carry no "propertyLaunch" entry, and that 0 is what the presenter
     * receives.
     */
    private var propertyLaunchId: Int = 0
    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null
    private var mAdapter: ProjectTeamManagementListingAdapter? = null
    private var sRefresh: SwipeRefreshLayout? = null
    private var projectTeamResponseModel: ProjectTeamResponseModel?=null
    companion object {
        fun newInstance(): ProjectTeamManagementListingFragment {
            return ProjectTeamManagementListingFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (requireArguments().containsKey("propertyLaunch")) {
                propertyLaunchModel =
                    requireArguments().getSerializable("propertyLaunch") as PropertyLaunchModel
                propertyLaunchId = propertyLaunchModel!!.id
            }
            if (requireArguments().containsKey("property")) {
                property = requireArguments().getSerializable("property") as Property
            }
        }
        // property!! throws if there are no arguments or no "property" entry, so every caller must
        // supply a Property.
        presenter = ProjectTeamManagementListingPresenter(
            RetrofitManager.instance!!,
            propertyLaunchId,
            property!!
        )
        // Paired with detachView in onDestroy, so the presenter holds this view for the whole
        // fragment lifetime.
        presenter!!.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.fragment_project_team_management_listing, container, false)

        // noContentView is inherited from BaseFragment and is shown or hidden by setData.
        noContentView = view.findViewById(R.id.view_no_content)
        loadMoreRecyclerView = view.findViewById(R.id.rv_properties_load_more_recycler)
        sRefresh = view.findViewById(R.id.sRefresh)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(context)
        loadMoreRecyclerView!!.addLoadMoreView = false


        if (sRefresh != null) {
            // The spinner is cleared at once after init() is called, so the progress dialog
            // becomes the only loading indicator until hideUserMessage hides it.
            sRefresh!!.setOnRefreshListener {
                ProgressDialogUtil.show(context)
                if (presenter!= null) {
                  presenter!!.init()
                }

                if (sRefresh != null) {
                    sRefresh!!.isRefreshing = false
                }
            }
        }
    }


    override fun setData(projectName: String?, response: ProjectTeamResponseModel?) {
        projectTeamResponseModel = response
        // A null response or null broker list gives null here, not true, so only a present but
        // empty list shows the no-content message.
        if (projectTeamResponseModel?.brokers?.isEmpty() == true) {
            noContentView!!.visibility= View.VISIBLE
            noContentView!!.text= getString(R.string.no_eoi_available_at_the_moment)
            loadMoreRecyclerView!!.visibility = View.GONE
            return
        }

        // Sorts the response's own list in place by projectBrokerType, so types [2, 1, 3] become
        // [1, 2, 3]; lists of zero or one broker are left as they are.
        if((projectTeamResponseModel?.brokers?.size ?: 0) > 1){
           projectTeamResponseModel?.brokers?.sortBy {
                brokers -> brokers.projectBrokerType
            }
        }

        // The adapter is created once with this fragment as its click listener, and later loads
        // pass the new response to update().
        if (mAdapter == null) {
            mAdapter = ProjectTeamManagementListingAdapter(projectTeamResponseModel!!, this)
        } else {
            mAdapter!!.update(projectTeamResponseModel)
        }
        loadMoreRecyclerView!!.adapter = mAdapter
        loadMoreRecyclerView!!.setVisibility(View.VISIBLE)
        noContentView!!.setVisibility(View.GONE)
        loadMoreRecyclerView!!.onLoadingMoreFinish()
    }




    /**
     * Called by the adapter when a member is removed; the dialog shown here is hidden in
     * deleteEOIResponse.
     */
    override fun onDeleteAgent(agent: ProjectTeamBrokersModel){
        ProgressDialogUtil.show(context)
        presenter?.removeBrokerFromProjectTeam(agent)
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)

        toolbar.showMiddleLogo(false)
        // Calls the adapter's updateRemoveReorder on each tap; it does nothing until the first
        // setData has created the adapter.
        toolbar.showRightText({ v: View? ->
            if(mAdapter != null){
                mAdapter?.updateRemoveReorder()
            }
        },getString(R.string.remove_member))
        // Sends the current broker list under "extra_asset_id_string" and the property's projectId
        // to the agent search destination. Both values are null if no data has loaded.
        toolbar.showRight2Text({ v: View? ->
            val data = HashMap<String, Serializable?>()
            data["extra_asset_id_string"] = projectTeamResponseModel?.brokers
            data["projectId"] = property?.projectId
            val dest = Destination("PROJECT_TEAM_AGENT_SEARCH", data)
            NavigationManager.instance!!.navigateTo(dest, mainActivity!!)

        },getString(R.string.add_member))
    }

    override fun disableLoadMore() {
    }

    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    override fun onClick(v: View) {
        val id = v.id
        // The back button was registered with this listener in setTitleBar, so tapping it closes
        // the whole hosting activity.
        if (id == R.id.btnLeft) {
            if (activity != null) {
                requireActivity().finish()
            }
        }
    }

    override fun onDestroy() {
        if (presenter != null) {
            presenter!!.detachView()
        }
        super.onDestroy()
    }

    override fun hideUserMessage() {
        super.hideUserMessage()
        ProgressDialogUtil.hide()
    }

    /**
     * A failed delete only hides the dialog, and the list keeps its current contents; a successful
     * one reloads the team.
     */
    override fun deleteEOIResponse(success: Boolean) {
        ProgressDialogUtil.hide()
        if (success) {
            if (presenter != null) {
                presenter!!.init()
            }
        }
    }

    /**
     * This runs on first display and again on every return, for example from the agent search, so
     * members added there appear in the list.
     */
    override fun onResume() {
        super.onResume()
        if(presenter!= null){
            presenter!!.init()
        }
    }
}
