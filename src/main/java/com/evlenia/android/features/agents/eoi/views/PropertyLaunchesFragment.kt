/*
 * Shows a list of property launches with a two-segment switch between available and archived
 * projects, and opens the property detail for a tapped launch. The presenter is created and
 * attached in onCreate, started by init() in onViewCreated, and returns results through setData,
 * which builds the adapter once and then only feeds it new data. The archived flag from the switch
 * goes to the adapter when it is built and is pushed to it on later changes. Tapping a launch
 * stores it, fetches its property detail, and on success navigates to a menu chosen from isSale
 * and the broker role.
 */
package com.evlenia.android.features.agents.eoi.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.iterfaces.IPropertyLaunchesView
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.agents.eoi.presenters.PropertyLaunchesPresenter
import com.evlenia.android.features.common.models.CustomSwitchViewModel
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.CustomSwitchView
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.ProgressDialogUtil
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.IClickListeners

class PropertyLaunchesFragment : BaseFragment(), IPropertyLaunchesView, View.OnClickListener,
    IClickListeners, RadioGroup.OnCheckedChangeListener {

    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null
    private var mAdapter: PropertyLaunchesAdapter? = null
    /**
     * Set in onItemClicked and read again when the detail response arrives, so a second tap before
     * the first response returns changes which launch the response is paired with.
     */
    private var selectedPropertyLaunchModel: PropertyLaunchModel? = null
    /**
     * Starts false to match the available segment; changed only by onCheckedChanged.
     */
    private var isArchived = false
    private var mPresenter: PropertyLaunchesPresenter? = null
    /**
     * Read when the adapter is first created and when choosing the navigation target, so it must
     * be set before the first setData for the adapter to see it.
     */
    var isSale: Boolean = false
    private var custom_switch : CustomSwitchView? = null

    companion object {
        @JvmStatic
        fun newInstance() = PropertyLaunchesFragment()
    }

    //region LifeCycle ___________________________________________________________________________________________________

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist before onViewCreated calls init(); attaching it lets it deliver
        // results to setData.
        mPresenter = PropertyLaunchesPresenter(RetrofitManager.getInstance()!!)
        mPresenter!!.attachView(this)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView: View? = layoutInflater.inflate(R.layout.fragment_common_layout, viewGroup, false)
        // noContentView is not declared in this class; it is assigned here from the shared layout.
        noContentView = rootView!!.findViewById(R.id.view_no_content)
        loadMoreRecyclerView = rootView.findViewById(R.id.rv_properties_load_more_recycler)
        custom_switch = rootView.findViewById(R.id.custom_switch)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMoreRecyclerView!!.layoutManager = LinearLayoutManager(context)
        loadMoreRecyclerView!!.addLoadMoreView = false
        // Called after the layout manager is set, so data reaching setData has a configured list.
        mPresenter!!.init()
        custom_switch?.visibility = View.VISIBLE
        // Ids 1 and 2 are the values onCheckedChanged compares; the available segment gets true
        // and archived gets false, in line with isArchived starting false.
        var data1 : CustomSwitchViewModel? = CustomSwitchViewModel(1, getString(R.string.available_projects),true)
        var data2 : CustomSwitchViewModel? = CustomSwitchViewModel(2, getString(R.string.archived_projects), false)
        custom_switch?.addSegments(listOfNotNull(data1, data2))
        custom_switch?.addOnSegmentSelectListener(this)
    }

    override fun setTitleBar(toolbar: TitleBar) {
        // This fragment is the click listener, so a tap on the left button reaches onClick.
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }

    //endregion _________________________________________________________________________________________________

    //region Methods & Functions _________________________________________________________________________________________________
    override fun setData(propertyLaunchDataResponseModel: PropertyLaunchDataResponseModel?) {
        // Only a non-null, non-empty list changes the list; a null model, a null list or an empty
        // list only sets the no-content text.
        if (
            propertyLaunchDataResponseModel?.propertyLaunches != null &&
            propertyLaunchDataResponseModel.propertyLaunches!!.isNotEmpty()
        ) {
            // The adapter is built once with the current isSale and isArchived; later calls only
            // pass new data, so a later change to isSale does not reach the adapter.
            if (mAdapter == null) {
                mAdapter = PropertyLaunchesAdapter(propertyLaunchDataResponseModel, this, isSale, isArchived)
            } else {
                mAdapter!!.updateData(propertyLaunchDataResponseModel)
            }
            loadMoreRecyclerView!!.adapter = mAdapter
            loadMoreRecyclerView!!.visibility = View.VISIBLE
            noContentView!!.visibility = View.GONE
            // Ends the recycler's loading state once data is shown.
            loadMoreRecyclerView!!.onLoadingMoreFinish()
        } else {
            // Visibilities are not changed here, so a list shown earlier stays visible and the
            // no-content view keeps its earlier visibility.
            noContentView!!.text = getString(R.string.no_property_launches_available_at_the_moment)
        }
    }

    /**
     * Only PropertyLaunchModel items act; any other clicked object is ignored.
     */
    override fun onItemClicked(view: View?, id: Int, obj: Any?) {
        when (obj) {
            is PropertyLaunchModel -> {
                selectedPropertyLaunchModel = obj
                fetchPropertyDetail()
            }
        }
    }

    override fun onDestroy() {
        if (mPresenter != null) {
            // Undoes the attachView made in onCreate.
            mPresenter!!.detachView()
        }
        super.onDestroy()
    }

    private fun fetchPropertyDetail() {
        ProgressDialogUtil.show(context)
        // A missing launch or propertyId falls back to 0, sent as "0"; the result arrives in
        // fetchPropertyDetailResponse.
        RetrofitManager.getInstance()?.getPropertyDetail((selectedPropertyLaunchModel?.propertyId ?: 0).toString(),
            HashMap(), fetchPropertyDetailResponse)
    }


    //endregion _________________________________________________________________________________________________

    //region Listeners _________________________________________________________________________________________________

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnLeft -> mainActivity!!.performRightBtnOperation()
        }
    }

    //endregion _________________________________________________________________________________________________

    //region Interface Callbacks ___________________________________________________________________________________________________

    private val fetchPropertyDetailResponse: IApiCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            ProgressDialogUtil.hide()
            // A success result that is not a Property only hides the progress dialog.
            when (obj) {
                is Property -> {
                    // Navigation also needs the matching property from the adapter; if the adapter
                    // has none for this id, nothing follows. The fetched object goes to
                    // ApplicationState, while the adapter's property goes into the data map.
                    val property: Property? = mAdapter!!.getProperty(selectedPropertyLaunchModel?.propertyId?:0)
                    if (property != null) {
                        val data: HashMap<String, Any?> = HashMap()
                        data["extra_asset_id_string"] = selectedPropertyLaunchModel?.id
                        data["propertyLaunch"] = selectedPropertyLaunchModel
                        data["property"] = property
                        ApplicationState.getInstance().propertyTempData = obj
                        val isTeamLead: Boolean = obj.projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type
                        // Example: isSale true and team lead gives SALES_MENU, isSale true and not
                        // lead gives AGENT_SALES_MENU, and isSale false gives EOI_LISTING whatever
                        // the role.
                        val fragmentMenu: String =
                            if (isSale) {
                            if (isTeamLead) "SALES_MENU" else "AGENT_SALES_MENU"
                        } else {
                            "EOI_LISTING"
                        }
                        NavigationManager.getInstance()!!.navigateTo(Destination(fragmentMenu, data), mainActivity as AppCompatActivity)
                    }
                }
            }
        }

        override fun onFail(obj: Any?) {
            // A failure only hides the progress dialog; nothing else is shown.
            ProgressDialogUtil.hide()
        }
    }

    override fun disableLoadMore() {
    }

    //endregion _________________________________________________________________________________________________

    //region Getters & Setters ___________________________________________________________________________________________________

    override fun setLoadMoreListener(loadMoreListener: LoadMoreRecyclerView.LoadMoreListener?) {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false leaves menu item handling to others.
        return false
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Segment id 2 is the archived projects segment
        isArchived = when (checkedId) {
            2 -> true
            else -> false
        }
        // Only an adapter that already exists is updated; if no data has arrived yet, the new flag
        // is used when setData creates the adapter.
        mAdapter?.updateSectionArchived(isArchived)
    }
    //endregion _________________________________________________________________________________________________
}
