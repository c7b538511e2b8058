/*
 * Shows a grid of agents for an agency whose id comes from the fragment arguments, with more items
 * loaded as the list scrolls. onCreate reads the arguments and builds and attaches an
 * AllAgentsGridPresenter. onViewCreated installs a grid layout and calls presenter.init().
 * setData, setLoadMoreListener and disableLoadMore are the view callbacks that fill the grid and
 * turn automatic loading on or off. The column count follows orientation changes. onDestroy
 * deletes all stored agents and detaches the presenter.
 */
package com.evlenia.android.features.agents.agent.views

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.evlenia.android.R
import com.evlenia.android.features.agents.agent.interfaces.IAgentsGridView
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agent.presenters.AllAgentsGridPresenter
import com.evlenia.android.features.agents.agent.repositories.AgentsRepository
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.LogUtil
import kotlin.jvm.JvmStatic

/** Manages grid of agents */
class AllAgentsFragment : BaseFragment(), IAgentsGridView, View.OnClickListener {

    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null

    /**
     * Set from EXTRA_ASSET. It decides both the title-bar button (back or hamburger) and what a
     * btnLeft click does.
     */
    private var isOpenedWithBackButton: Boolean = false
    /**
     * Falls back to "0" when the key is absent or holds a null string.
     */
    private var mAgencyId = "0"
    private var mAllAgentsGridAdapter: AllAgentsGridAdapter? = null
    private var presenter: AllAgentsGridPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            if (arguments.containsKey("EXTRA_ASSET")) {
                isOpenedWithBackButton = arguments.getBoolean("EXTRA_ASSET")
            }
            if (arguments.containsKey("extra_asset_id_string")) {
                // getString can return null even when the key exists, so the elvis operator keeps
                // the "0" default.
                mAgencyId = arguments.getString("extra_asset_id_string") ?: "0"
            }
        }

        // Creates instance of presenter
        val repository = AgentsRepository.instance!!
        val manager = RetrofitManager.getInstance()!!
        presenter = AllAgentsGridPresenter(repository, manager, mAgencyId)
        presenter!!.attachView(this)

    }

    /**
     * Either button is registered with this fragment as its click listener, so onClick branches on
     * the same flag.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        if (isOpenedWithBackButton) {
            toolbar.showBackButton(this)
            return
        }
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val thisView = inflater.inflate(R.layout.fragment_agencies, null)
        // Init views
        noContentView = thisView.findViewById<View>(R.id.view_no_content) as NoContentView
        loadMoreRecyclerView = thisView.findViewById<View>(R.id.rv_properties_load_more_recycler) as LoadMoreRecyclerView
        return thisView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init recycler view
        loadMoreRecyclerView!!.layoutManager = GridLayoutManager(view.context, NUM_OF_COL_FOR_PORTRAIT)
        // Lets the recycler add its load-more view.
        loadMoreRecyclerView!!.addLoadMoreView = true
        presenter!!.init()
    }

    /**
     * Replaces the layout manager with a new grid: 3 columns in landscape, 2 in portrait. Any
     * other orientation value keeps the current layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            loadMoreRecyclerView!!.layoutManager = GridLayoutManager(activity, NUM_OF_COL_FOR_LANDSCAPE)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            loadMoreRecyclerView!!.layoutManager = GridLayoutManager(activity, NUM_OF_COL_FOR_PORTRAIT)
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * On a non-empty list, the first call creates the adapter with the presenter, and later calls
     * pass the list to updateAgencyList. The adapter is then set again, the grid is shown and the
     * no-content view hidden. onLoadingMoreFinish tells the recycler the requested page has
     * arrived. An empty list shows the no-agents message instead.
     */
    override fun setData(dataList: List<AgentModel>?) {
        if (dataList!!.isNotEmpty() && dataList.isNotEmpty() && loadMoreRecyclerView != null) {
            if (mAllAgentsGridAdapter == null) {
                mAllAgentsGridAdapter = AllAgentsGridAdapter(dataList, presenter)
            } else {
                mAllAgentsGridAdapter!!.updateAgencyList(dataList)
            }
            loadMoreRecyclerView!!.adapter = mAllAgentsGridAdapter
            loadMoreRecyclerView!!.visibility = View.VISIBLE
            noContentView!!.visibility = View.GONE

            // Information about loading of next page.
            loadMoreRecyclerView!!.onLoadingMoreFinish()
        } else {
            // For the empty case
            if (noContentView != null) {
                noContentView!!.visibility = View.VISIBLE
            }
            noContentView!!.setText(this.getString(R.string.no_agent_available_at_the_moment))
        }
    }

    /**
     * The listener must be non-null. The recycler uses it to request the next page as the user
     * scrolls.
     */
    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?) {

        loadMoreRecyclerView!!.enableAutoLoadMore(loadMoreListener!!)
    }


    /**
     * This can be called before onCreateView binds the recycler. In that case it only logs and
     * returns.
     */
    override fun disableLoadMore() {
        if (loadMoreRecyclerView == null) {
            LogUtil.i(AllAgentsFragment::class.java.name, "loadMoreRecyclerView == null")
            return
        }
        loadMoreRecyclerView!!.disableAutoLoadMore()
    }

    /**
     * For btnLeft, a screen opened with the back button finishes its activity. Otherwise it calls
     * performRightBtnOperation on the main activity.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnLeft) {
            if (isOpenedWithBackButton) {
                requireActivity().finish()
                return
            }
            mainActivity!!.performRightBtnOperation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // removeAgents deletes every AgentModel in the default Realm inside one transaction.
        // Agents cached while this screen ran are therefore not kept after it.
        AgentsRepository.instance!!.removeAgents()
        if (presenter != null)
            presenter!!.detachView()
    }

    companion object {
        /**
         * Column counts used by onViewCreated and onConfigurationChanged: 2 in portrait, 3 in
         * landscape.
         */
        private const val NUM_OF_COL_FOR_PORTRAIT = 2
        private const val NUM_OF_COL_FOR_LANDSCAPE = 3

        /**
         * Call to create an instance of AllAgentsFragment
         *
         * @return new instance of type AllAgentsFragment
         */
        @JvmStatic
        fun newInstance(): AllAgentsFragment {
            return AllAgentsFragment()
        }
    }
}
