/*
 * Shows the agencies a user can pick from during sign-up, lets them narrow the list by name, and
 * hands the chosen agency back over the event bus before closing the host activity. An
 * AgenciesPresenter is created in onCreate and started in onViewCreated. Agency lists reach the
 * screen through setData, which keeps the full list and creates or refreshes the adapter. The
 * search watcher always filters that kept list, so typing has no effect until setData has run at
 * least once. The presenter is detached in onDestroy.
 */
package com.evlenia.android.features.signin.views

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.evlenia.android.R
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.agents.agency.interfaces.IAgenciesView
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.agents.agency.presenters.AgenciesPresenter
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.repositories.AgencyRepository
import com.wg.helperlibrary.interfaces.IClickListeners

class SignupAgencySelectionFragment : BaseFragment(), IAgenciesView, View.OnClickListener,
    IClickListeners {

    private var presenter: AgenciesPresenter? = null
    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null
    private var agencyListAdapter: SignupAgencyListAdapter? = null
    /**
     * Holds the full, unfiltered list from the latest setData call, so clearing the search box
     * shows every agency again.
     */
    private var agenciesList: List<AgencyModel>? = null
    private var etSearch: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter receives this fragment both as a constructor argument and through
        // attachView, and each !! throws if its singleton getter returns null.
        presenter = AgenciesPresenter(
            AgencyRepository.getInstance()!!,
            RetrofitManager.getInstance()!!,
            this
        )
        presenter?.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // With a null parent, layout params declared on the root of fragment_agencies are not
        // applied by the container.
        val view = inflater.inflate(R.layout.fragment_agencies, null)
        noContentView = view.findViewById<View>(R.id.view_no_content) as NoContentView
        loadMoreRecyclerView = view.findViewById<View>(R.id.rv_properties_load_more_recycler) as LoadMoreRecyclerView
        etSearch = view.findViewById<View>(R.id.etSearch) as EditText
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! relies on onCreateView having found the recycler, which it always does before
        // this runs.
        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(context)
        loadMoreRecyclerView!!.addLoadMoreView = true

        // Runs after the recycler has its layout manager, so an adapter attached later in setData
        // lands on a ready list.
        presenter!!.init()

        setupSearch()
    }

    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener) {
    }

    override fun disableLoadMore() {

    }

    private fun setupSearch() {
        etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Edits made before any data has arrived are ignored.
                val source = agenciesList ?: return
                // Both the query and each agency name are lowercased, so "pRiMe" matches an agency
                // named "Prime Homes".
                val query = s.toString().lowercase()
                val filtered = if (TextUtils.isEmpty(s)) {
                    source
                } else {
                    // Agencies with a null name never match a non-empty query.
                    source.filter { agency ->
                        agency.name?.lowercase()?.contains(query) == true
                    }
                }
                agencyListAdapter?.updateAgencyList(filtered)
            }
        })
    }

    override fun setData(dataList: List<AgencyModel>) {
        this.agenciesList = dataList
        // An empty list, or a missing recycler, skips to the no-content message and leaves the
        // adapter with its previous rows.
        if (dataList.isNotEmpty() && loadMoreRecyclerView != null) {
            if(agencyListAdapter == null) {
                // The adapter is built once and reused afterwards, so later results only swap its
                // data.
                agencyListAdapter = SignupAgencyListAdapter(dataList, this)
            }else {
                agencyListAdapter?.updateAgencyList(dataList)
            }
            loadMoreRecyclerView?.adapter = agencyListAdapter
            loadMoreRecyclerView?.visibility = View.VISIBLE
            noContentView!!.visibility = View.GONE
            // Tells the recycler that the current load has finished.
            loadMoreRecyclerView?.onLoadingMoreFinish()
        } else if (noContentView != null) {
            noContentView?.setText(getString(R.string.no_agency_available_at_the_moment))
        }
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    /**
     * btnLeft is the back button that setTitleBar enables with this fragment as its listener, and
     * it closes the whole activity.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnLeft) {
            requireActivity().finish()
        }
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    override fun onItemClicked(view: View?, id: Int, item: Any?) {
        // The cast throws if a clicked item is not an AgencyModel, and the post happens before the
        // activity finishes.
        SSBus.getInstance().post(item as AgencyModel)
        requireActivity().finish()
    }

    companion object {
        fun newInstance(): SignupAgencySelectionFragment {
            return SignupAgencySelectionFragment()
        }
    }
}
