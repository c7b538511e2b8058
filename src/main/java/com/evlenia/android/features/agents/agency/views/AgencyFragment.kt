/*
 * Shows a list of agencies and opens an agency's agents page when one is tapped. onCreate builds
 * an AgenciesPresenter from the repository and Retrofit singletons and attaches this fragment as
 * its view. onViewCreated then prepares the recycler and calls presenter.init, so the presenter
 * must already exist by that point. Lists arrive through setData, which creates or refreshes the
 * adapter or shows a no-content message. The presenter is detached in onDestroy.
 */
package com.evlenia.android.features.agents.agency.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlenia.android.R
import com.evlenia.android.features.agents.agency.interfaces.IAgenciesView
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.agents.agency.presenters.AgenciesPresenter
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.repositories.AgencyRepository
import com.wg.helperlibrary.interfaces.IClickListeners
import kotlin.jvm.JvmStatic

class AgencyFragment : BaseFragment(), IAgenciesView, View.OnClickListener, IClickListeners {
    private var presenter: AgenciesPresenter? = null
    private var agencyListAdapter: AgencyListAdapter? = null
    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val agencyRepository = AgencyRepository.getInstance()!!
        val retrofitManager = RetrofitManager.getInstance()!!

        // The presenter is created here rather than in onViewCreated so it exists before
        // onViewCreated calls init through a non-null assertion.
        presenter = AgenciesPresenter(agencyRepository, retrofitManager, this)
        presenter!!.attachView(this)
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the two views looked up below are kept; noContentView is declared outside this
        // class.
        val view = inflater.inflate (R.layout.fragment_agencies, null)
        noContentView = view.findViewById<View>(R.id.view_no_content) as NoContentView
        loadMoreRecyclerView = view.findViewById<View>(R.id.rv_properties_load_more_recycler) as LoadMoreRecyclerView

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(this.context)
        // Turns on the extra load-more row in the recycler before the presenter is initialised and
        // any data arrives.
        loadMoreRecyclerView!!.addLoadMoreView = true

        presenter!!.init()
    }

    /**
     * The first non-empty list creates the adapter, and later lists replace its contents. For
     * example, 3 agencies and then 5 gives one adapter showing 5 rows. An empty list only sets the
     * message text and leaves visibility unchanged.
     */
    override fun setData(dataList: List<AgencyModel>) {
        if(dataList.isNotEmpty() && loadMoreRecyclerView != null){
            if(agencyListAdapter == null){
                agencyListAdapter = AgencyListAdapter(dataList, this)
            } else {
                agencyListAdapter!!.updateAgencyList(dataList)
            }
            // The adapter is reassigned on every call, including when the same adapter is being
            // updated.
            loadMoreRecyclerView!!.adapter = agencyListAdapter
            loadMoreRecyclerView!!.visibility = View.VISIBLE
            noContentView!!.visibility = View.GONE
            // Tells the recycler the pending load has finished, so its load-more state is cleared
            // once rows are shown.
            loadMoreRecyclerView!!.onLoadingMoreFinish()
        }
        else if(noContentView != null){
            noContentView!!.setText(getString(R.string.no_agency_available_at_the_moment))
        }
    }

    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener) {}

    override fun disableLoadMore() {}

    override fun onClick(v: View) {
        // Only the title bar's left button, registered in setTitleBar with this listener, is
        // handled. Any other view id is ignored.
        if (v.id == R.id.btnLeft) {
            mainActivity!!.performRightBtnOperation()
        }
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    override fun onItemClicked(view: View?, id: Int, item: Any?) {
        // The cast throws if the item is not an AgencyModel; AgencyListAdapter always passes the
        // row's AgencyModel.
        val agencyModel = item as AgencyModel
        val extras = HashMap<String, String>()
        // The agency id is sent as a string under this key, and the AGENCY_AGENTS_PAGE destination
        // reads it from the extras map.
        extras["extra_asset_id_string"] = agencyModel.id.toString()
        val destination =  Destination("AGENCY_AGENTS_PAGE", extras)
        NavigationManager.getInstance()!!.navigateTo(destination, activity as AppCompatActivity)
    }

    companion object {
        @JvmStatic
        fun newInstance(): AgencyFragment {
            return AgencyFragment()
        }
    }
}
