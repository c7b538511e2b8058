/*
 * Shows the unit types of one property and hands back the one the user picks. onCreate reads a
 * property id and a position from the arguments, creates a PropertyUnitStatsPresenter and attaches
 * this fragment to it. onViewCreated sets up the list and starts the request, and the presenter
 * answers through setData. A tapped row is posted on the event bus together with that position,
 * and then the hosting activity closes. The presenter is detached in onDestroy.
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
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.features.properties.models.details.UnitStatsModel
import com.evlenia.android.features.tools.event.CompareEventUnitStats
import com.evlenia.android.features.tools.interfaces.IPropertyUnitStats
import com.evlenia.android.managers.RetrofitManager
import com.wg.helperlibrary.interfaces.IClickListeners

class ListAllUnitTypesFragment : BaseFragment(), IPropertyUnitStats, View.OnClickListener,
        IClickListeners {

    private var loadMoreRecyclerView: RecyclerView? = null
    private var presenter: PropertyUnitStatsPresenter? = null
    private var mUnitTypeAdapter: ListAllUnitTypesAdapter? = null
    private var position = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments, and a missing EXTRA_ASSET
        // falls back to an empty string.
        val propertId: String? = requireArguments().getString("EXTRA_ASSET", "")
        // getInt yields 0 when EXTRA_ASSET2 is absent.
        position = requireArguments().getInt("EXTRA_ASSET2")
        val retrofitManager = RetrofitManager.getInstance()!!
        presenter = PropertyUnitStatsPresenter(retrofitManager, propertId!!)
        presenter!!.attachView(this)
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View = inflater.inflate(R.layout.fragment_properties, container, false)
        loadMoreRecyclerView = rootView.findViewById<View>(R.id.properties_recyclerview) as RecyclerView
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(context)
        // The request starts only here, after the RecyclerView and its layout manager exist,
        // because setData writes to loadMoreRecyclerView with !!.
        presenter!!.init()
    }

    /**
     * The first result builds the adapter with this fragment as its click listener, and later
     * results reuse it through updatePropertyList. Inside run, this is the model, not the
     * fragment. A null model leaves the list as it is and shows the no-content text.
     */
    override fun setData(model: PropertyUnitsStatsModel?) {
        model?.run {
            if (mUnitTypeAdapter == null) {
                mUnitTypeAdapter = ListAllUnitTypesAdapter(model.allUnitStatsModel, this, this@ListAllUnitTypesFragment)
            } else {
                mUnitTypeAdapter!!.updatePropertyList(model.allUnitStatsModel, this)
            }
            loadMoreRecyclerView!!.adapter = mUnitTypeAdapter
            loadMoreRecyclerView!!.visibility = View.VISIBLE
            noContentView?.let {
                it.visibility = View.GONE
            }
        } ?: run {
            noContentView?.setText(getString(R.string.no_property_unit_stats_available_at_the_moment))
        }
    }

    override fun onClick(v: View) {
        // setTitleBar made this fragment the back button's listener, so pressing it closes the
        // activity.
        when (v.id) {
            R.id.btnLeft ->
                requireActivity().finish()
        }
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }
companion object {
        /**
         * Sets no arguments, so the caller must add EXTRA_ASSET and EXTRA_ASSET2 before onCreate
         * runs.
         */
        fun newInstance(): ListAllUnitTypesFragment{
            return ListAllUnitTypesFragment()
        }
    }
    override fun onItemClicked(view: View?, id: Int, `object`: Any?) {
        // The cast depends on the adapter passing the row's UnitStatsModel. The position comes
        // from the arguments, not from the row index.
        val compareEventUnitStats = CompareEventUnitStats(`object` as UnitStatsModel, position)
        val instance = SSBus.getInstance()
        instance.post(compareEventUnitStats)
        // The activity finishes right after the post, so bus subscribers get the choice as this
        // screen closes.
        requireActivity().finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false leaves menu items unhandled here.
        return false
    }
}
