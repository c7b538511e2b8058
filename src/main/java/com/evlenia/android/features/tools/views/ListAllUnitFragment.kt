/*
 * Fragment that lists the units of one property so the user can pick one for comparison. onCreate
 * reads a property id, a unit number search string and a list position from the arguments and
 * builds the presenter with them. onViewCreated starts the presenter once the list has a layout
 * manager, and onDestroy detaches it. A tap asks the presenter for that unit's details, and
 * setSinglePropertyUnit then posts the result with the stored position on the event bus before
 * closing the activity.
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
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.tools.event.CompareEventPropertyUnit
import com.evlenia.android.features.tools.interfaces.IPropertyUnit
import com.evlenia.android.managers.RetrofitManager
import com.wg.helperlibrary.interfaces.IClickListeners

class ListAllUnitFragment : BaseFragment(), IPropertyUnit, View.OnClickListener,
    IClickListeners {
    private var presenter: PropertyUnitPresenter? = null

    private var loadMoreRecyclerView: RecyclerView? = null
    private var mUnitAdapter: ListAllUnitAdapter? = null
    /**
     * Holds the unit tapped last, so setSinglePropertyUnit has something to post when the detail
     * lookup returns null.
     */
    var mPropertyUnitModel: PropertyUnitModel? = null
    /**
     * Set in onCreate from the arguments, falling back to 0 when the key or the arguments are
     * absent. It is sent unchanged with the CompareEventPropertyUnit.
     */
    private var position = -1
    var mPropertyId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parameters come from the fragment arguments; a missing property id reads as -1.
        mPropertyId = arguments?.getInt("EXTRA_ASSET", -1) ?: -1
        val unitNoSearch = arguments?.getString("EXTRA_ASSET2")
        position = arguments?.getInt("EXTRA_ASSET3") ?: 0
        presenter = PropertyUnitPresenter(
                RetrofitManager.getInstance()!!,
                mPropertyId,
                unitNoSearch.orEmpty()
        ).apply {
            attachView(this@ListAllUnitFragment)
        }
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_properties, container, false)
        loadMoreRecyclerView = view.findViewById<View>(R.id.properties_recyclerview) as RecyclerView
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(context)
        presenter!!.init()
    }

    override fun setData(dataList: List<PropertyUnitModel>?) {
        // A null list and an empty list both only set the no-units message, and the adapter is not
        // touched.
        if (dataList != null && !dataList.isEmpty()) {
            if (mUnitAdapter == null) {
                mUnitAdapter = ListAllUnitAdapter(dataList, this)
            } else {
                // Later lists are passed to addData on the existing adapter rather than replacing
                // its contents.
                mUnitAdapter!!.addData(dataList)
            }
            loadMoreRecyclerView!!.adapter = mUnitAdapter
            loadMoreRecyclerView!!.visibility = View.VISIBLE
            noContentView?.visibility = View.GONE
        } else {
            noContentView?.setText(getString(R.string.no_property_unit_stats_available_at_the_moment))
        }
    }

    override fun disableLoadMore() {}
    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?) {}
    override fun onClick(view: View) {
        if (view.id == R.id.btnLeft) {
            // requireActivity throws IllegalStateException when the fragment has no activity.
            requireActivity().finish()
        }
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    override fun onItemClicked(v: View?, position: Int, data: Any?) {
        mPropertyUnitModel = data as PropertyUnitModel
        // The detail request uses the fragment's property id and the tapped unit's id, and the
        // answer arrives later through setSinglePropertyUnit.
        presenter!!.getSinglePropertyUnit(mPropertyId, mPropertyUnitModel!!.id)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    override fun setSinglePropertyUnit(propertyUnitModel: PropertyUnitModel?) {
        // Fall back to the clicked unit when the detailed lookup returned nothing
        val propertyUnit = propertyUnitModel ?: mPropertyUnitModel
        // If both the lookup result and the stored unit are null, the event carries a null unit.
        SSBus.getInstance().post(CompareEventPropertyUnit(propertyUnit, position))
        requireActivity().finish()
    }


    companion object {
        fun newInstance(): ListAllUnitFragment {
            return ListAllUnitFragment()
        }
    }
}
