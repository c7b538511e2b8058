/*
 * Fragment that lists properties so the user can pick one for comparison. onCreate creates and
 * attaches the presenter, onViewCreated starts it once the list has a layout manager, and
 * onDestroy detaches it. The presenter pushes results back through setData. Tapping an item posts
 * a GetCompareEvent on the event bus with the chosen property and closes the hosting activity, so
 * the choice is handed on by event rather than returned to a caller.
 */
package com.evlenia.android.features.tools.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.interfaces.IPropertiesView
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.presenters.PropertiesPresenter
import com.evlenia.android.features.tools.event.GetCompareEvent
import com.wg.helperlibrary.interfaces.IClickListeners

class ListAllPropertiesFragment : BaseFragment(), IPropertiesView, View.OnClickListener,
    IClickListeners {
    private var presenter: PropertiesPresenter? = null

    private var loadMoreRecyclerView: RecyclerView? = null
    private var mPropertiesListAdapter: CompareListAllPropertiesAdapter? = null
    /**
     * Fixed type value sent with every GetCompareEvent posted from this screen.
     */
    private val PROJECT_TYPE = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = PropertiesPresenter().apply { attachView(this@ListAllPropertiesFragment) }
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_properties, container, false)
        loadMoreRecyclerView = view.findViewById(R.id.properties_recyclerview)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(context)
        presenter!!.init()
    }

    override fun setData(dataList: List<Property>) {
        // An empty list leaves the adapter and the recycler untouched and only puts the
        // no-properties message into the no-content view.
        if (!dataList.isEmpty()) {
            // The first non-empty list creates the adapter with this fragment as its click
            // listener, and later lists replace its contents through updatePropertyList.
            if (mPropertiesListAdapter == null) {
                mPropertiesListAdapter = CompareListAllPropertiesAdapter(dataList, this)
            } else {
                mPropertiesListAdapter!!.updatePropertyList(dataList)
            }
            loadMoreRecyclerView!!.adapter = mPropertiesListAdapter
            loadMoreRecyclerView!!.visibility = View.VISIBLE
            noContentView?.visibility = View.GONE
        } else {
            noContentView?.setText(getString(R.string.no_properties_available_at_the_moment))
        }
    }

    override fun disableLoadMore() {}
    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?) {}
    override fun onClick(view: View) {
        if (view.id == R.id.btnLeft) {
            activity?.finish()
        }
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    override fun onItemClicked(v: View?, position: Int, data: Any?) {
        // The click data is cast to Property, so the adapter must pass a Property here, and any
        // other type throws ClassCastException.
        SSBus.getInstance().post(GetCompareEvent(data as Property, PROJECT_TYPE))
        activity?.finish()
    }

    /**
     * Returns false, so menu item selections are not consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    companion object {
        fun newInstance(): ListAllPropertiesFragment {
            return ListAllPropertiesFragment()
        }
    }
}
