/*
 * Lists the floor plans of one property and, when one is tapped, posts it on the app event bus as
 * a GetFloorType event and closes the host activity. newInstance stores the property id in the
 * arguments, and onCreate reads it back and builds a presenter attached to this fragment.
 * onViewCreated gives the list a layout manager and only then starts the presenter. Results arrive
 * through setData, the IUnitFilterView callback. The presenter is detached in onDestroy.
 */
package com.evlenia.android.features.properties.views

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
import com.evlenia.android.features.properties.eventbus.GetFloorType
import com.evlenia.android.features.properties.interfaces.IUnitFilterView
import com.evlenia.android.features.properties.models.FloorPlan
import com.evlenia.android.features.properties.presenters.UnitFilterPresenter
import com.evlenia.android.managers.RetrofitManager
import com.wg.helperlibrary.interfaces.IClickListeners

class UnitFilterFragment : BaseFragment(),
    IUnitFilterView {

    companion object {

        /**
         * The property id is put into arguments under the key that onCreate reads.
         */
        fun newInstance(propertyId: String): UnitFilterFragment {
            val fragment = UnitFilterFragment()
            val args = Bundle()
            // The id string is stored as an int under this key: "17" gives 17, while a non-numeric
            // value such as "17a" gives 0.
            args.putInt("extra_asset_id_string", propertyId.toIntOrNull() ?: 0)
            fragment.arguments = args
            return fragment
        }
    }

    private var propertyId: Int = 0
    override fun disableLoadMore() {
    }

    /**
     * Returning false leaves menu item handling to the activity or other fragments.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    private var loadMoreRecyclerView: RecyclerView? = null
    private var adapter: UnitFilterAdapter? = null

    private var presenter: UnitFilterPresenter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val args = arguments as Bundle
            if(args.containsKey("extra_asset_id_string")){
                // If the key is missing, propertyId stays 0 and that value is what the presenter
                // receives.
                propertyId = args.getInt("extra_asset_id_string")
            }
        }

        val restClient = RetrofitManager.getInstance()
        // The presenter is bound to the property id once, here, so the fragment has to be
        // recreated to show another property.
        presenter = UnitFilterPresenter(restClient!!, propertyId)
        presenter!!.attachView(this)


    }

    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener) {}


    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.hideAll()
        toolbar.showMiddleLogo(R.drawable.company_logo)

        // Back closes the whole activity rather than popping this fragment.
        toolbar.showBackButton {
            if (activity != null) {
                activity?.finish()
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_properties, container, false)
        loadMoreRecyclerView = rootView.findViewById(R.id.properties_recyclerview)
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(context)
        // The layout manager is set before init, so it is in place when setData later attaches the
        // adapter.
        presenter!!.init()
    }


    /**
     * An empty result is ignored: rows already shown stay, and the list's visibility does not
     * change. Data that arrives before onCreateView has set the list is dropped.
     */
    override fun setData(dataList: List<FloorPlan>) {
        if (dataList.isNotEmpty()) {
            if (loadMoreRecyclerView != null) {
                // The first non-empty result builds the adapter with this fragment's listener, and
                // later results replace its list in place.
                if (adapter == null) {
                    adapter = UnitFilterAdapter(dataList, clickListeners)
                } else {
                    adapter!!.update(dataList)
                }
                loadMoreRecyclerView!!.adapter = adapter
                loadMoreRecyclerView!!.visibility = View.VISIBLE
            }
        }

    }

    override fun onDestroy() {
        if (presenter != null) {
            // Detaching here pairs with attachView in onCreate.
            presenter!!.detachView()
        }
        super.onDestroy()
    }

    /**
     * Property initializers run at construction, so this listener already exists when setData
     * first passes it to the adapter.
     */
    private val clickListeners = object: IClickListeners{
        override fun onItemClicked(updatedView: View?, type: Int, data: Any?) {
            SSBus.getInstance().post(GetFloorType(data as FloorPlan?))
            // The selection is posted before the activity is finished, so bus subscribers get the
            // chosen floor plan as the picker closes.
            this@UnitFilterFragment.activity!!.finish()

        }
    }
}
