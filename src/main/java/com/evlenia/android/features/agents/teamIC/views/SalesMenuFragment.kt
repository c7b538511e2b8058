/*
 * Builds and shows a grid menu of sales actions for one property and sends each tap to a named
 * navigation destination. Developers get a menu gated by permission checks, with counts refreshed
 * from a sales request on each resume. Other users get a fixed list that the property's details
 * then adjust, taken from ApplicationState or fetched. The same saleMenuList instance is handed to
 * SalesMenuAdapter, so every later change to it is followed by notifyDataSetChanged. The list is
 * always filled before populateData creates the adapter.
 */
package com.evlenia.android.features.agents.teamIC.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.agents.teamIC.adapters.SalesMenuAdapter
import com.evlenia.android.features.agents.teamIC.models.SaleMenuModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.VisitorAppointmentsManager
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Response

class SalesMenuFragment : BaseFragment(), SalesMenuAdapter.SalesMenuClickListener {

    /**
     *
     * ID's of sales menu
     */
    enum class SalesMenuIDEnum(val id : Int) {
        EOI(1),
        REGISTER_BALLOTING(2),
        COUNTER_BOOKING(3),
        BOOKINGS(4),
        APPLICATION(5),
        HEATMAP(6),
        LIVE_STACK_VIEW(7),
        PROJECT_TEAM(8),
        VISITOR_APPOINTMENTS(9),
        DEV_APPLICATION(10),
        DEV_PAYMENTS(11),
        DEV_EOI_HEATMAP(12),
        DEV_LIVE_STACK_VIEW(13),
    }

    /**
     * Both views are looked up in onCreateView and stay null until then, hence the safe calls.
     */
    private var rvItems: RecyclerView? = null
    private var tvTitle: TextView? = null

    private lateinit var salesMenuAdapter: SalesMenuAdapter

    /**
     * The adapter holds this same list, so items are added to, removed from or updated here in
     * place rather than by building a new list.
     */
    private val saleMenuList = ArrayList<SaleMenuModel>()
    /**
     * Set only when the arguments carry "propertyLaunch"; onSalesMenuClick checks isInitialized
     * before reading it.
     */
    private lateinit var propertyLaunchModel: PropertyLaunchModel
    /**
     * Filled either from ApplicationState's cached copy or by the fetch callback, so readers must
     * check isInitialized.
     */
    private lateinit var propertyCompleteData: Property
    private var mProperty: Property? = null

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.hideAll()
        toolbar.showMiddleLogo(R.drawable.company_logo)
        // Back closes the whole host activity rather than popping this fragment.
        toolbar.showBackButton {
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either key may be missing; when "property" is absent mProperty stays null and the title
        // is empty.
        arguments?.let {bundle ->
            if (bundle.containsKey("propertyLaunch"))
                propertyLaunchModel = bundle.getSerializable("propertyLaunch") as PropertyLaunchModel
            if (bundle.containsKey("property")){
                mProperty = bundle.getSerializable("property") as Property
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_sales_menu, container, false)
        rvItems = view.findViewById(R.id.rvItems)
        tvTitle = view.findViewById(R.id.tvTitle)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvTitle?.apply {
            text = mProperty?.name
        }

        // Large devices get two columns, all others one; the choice comes from a boolean resource.
        if (resources.getBoolean(R.bool.large_device)) {
            rvItems?.layoutManager = GridLayoutManager(context, 2)
        } else {
            rvItems?.layoutManager = GridLayoutManager(context, 1)
        }

        // Developers get the permission-gated menu with the title hidden; their counts come later
        // from onResume.
        if (LoginManager.isDeveloper()) {
            createDevData()
            tvTitle?.visibility = View.GONE
        } else {
            // A cached Property skips the network call; onSalesMenuClick fills this cache, so
            // returning to this screen reuses the last loaded property.
            val propertyDetailTemp = ApplicationState.instance.propertyTempData
            if (propertyDetailTemp != null) {
                this.propertyCompleteData = propertyDetailTemp
            } else {
                // The request is asynchronous, so createData below runs first; the
                // visitor-appointment and live-stack changes are then applied when the callback
                // arrives.
                fetchPropertyDetail()
            }

            createData()
        }

        // Runs after the list is built, so the adapter starts with every item added synchronously.
        populateData()
    }

    /**
     * Get Developer Sales Data
     */
    private fun getDeveloperSalesData(){
        // The dialog is hidden at the end of onComplete on both the error and success paths.
        ProgressDialogUtil.show(context)
        // First 5000 verified sales of every project, with the total count; each sale comes with
        // its payments.
        RetrofitManager.instance?.getDeveloperSales(
            offset = 0,
            limit = 5000,
            totalCount = 1,
            propertyLaunchId = 0,
            propertyId = 0,
            status = SaleStatus.VERIFIED.status.toString(),
            params = HashMap()
        ,  iCallback = object : ICallback<BKSalesDataModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<BKSalesDataModel>>?
                ) {
                    // Only an error with an exception shows an alert; otherwise the body is read,
                    // and a null body or null data leaves the counts unchanged.
                    if (error?.mException != null) {
                        Util.showAlertMessage(
                            context!!,
                            getString(R.string.error),
                            error.toString()
                        )
                    } else {
                        response?.body()?.data?.let {
                            // firstOrNull returns null when the menu has no item with this id, and
                            // the update is then skipped.
                            saleMenuList.firstOrNull { it.id == SalesMenuIDEnum.DEV_APPLICATION.id }?.let {
                                it.pendingCount = response.body()?.data?.totalCount ?: 0
                            }
                            // Payments are summed across all returned sales, with a null payments
                            // list counting as 0; sales with 2, null and 3 payments give 5.
                            val paymentCount = response.body()?.data?.sales?.sumOf { it.payments?.size ?: 0 } ?: 0
                            saleMenuList.firstOrNull { it.id == SalesMenuIDEnum.DEV_PAYMENTS.id }?.let {
                                it.pendingCount = paymentCount
                            }
                            salesMenuAdapter.notifyDataSetChanged()
                        }
                    }
                    ProgressDialogUtil.hide()
                }
            })
    }

    private fun fetchPropertyDetail() {
        ProgressDialogUtil.show(context)
        RetrofitManager.instance?.getPropertyDetail(
            (mProperty?.id ?: 0).toString(),
            HashMap<String, String>(),
            fetchPropertyDetailResponse
        )
    }

    /**
     * Fetch property detail response
     */
    private val fetchPropertyDetailResponse = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            ProgressDialogUtil.hide()
            // A result that is not a Property leaves the menu as createData built it, as does
            // onFail.
            if (obj is Property) {
                propertyCompleteData = obj
                checkAndShowVisitorAppointment()
            }
        }

        override fun onFail(obj: Any?) {
            ProgressDialogUtil.hide()
        }
    }

    /**
     * Check whether the property has appointed agencies or not
     * If yes then show visitor appointments option
     * Also hides the live stack view option when the property doesn't allow it
     */
    private fun checkAndShowVisitorAppointment() {
        // Without property details nothing changes, which is the case when createData runs before
        // a fetch has finished.
        if (::propertyCompleteData.isInitialized) {
            // Only an explicit true adds the item; a null settings chain counts as false.
            if (propertyCompleteData.visitorAppointmentSettingsModel?.availabilitySettings?.appointedAgencies == true) {
                val menu = SaleMenuModel()
                menu.id = SalesMenuIDEnum.VISITOR_APPOINTMENTS.id
                menu.name = getString(R.string.visitor_appointments)
                menu.picResource = R.drawable.sales_project_team
                saleMenuList.add(menu)
                // When called from createData the adapter does not exist yet, and the new item is
                // picked up later by populateData.
                if (::salesMenuAdapter.isInitialized) {
                    salesMenuAdapter.notifyDataSetChanged()
                }
            }

            if (!propertyCompleteData.isStackViewVisible) {
                // Removes by id, so the call does nothing if the item is already gone.
                saleMenuList.removeAll { it.id == SalesMenuIDEnum.LIVE_STACK_VIEW.id }
                if (::salesMenuAdapter.isInitialized) {
                    salesMenuAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     *
     * Populate Data in the list
     */
    private fun populateData() {
        // Passes this fragment as the click listener, which routes taps to onSalesMenuClick.
        salesMenuAdapter = SalesMenuAdapter(saleMenuList, this)
        rvItems?.adapter = salesMenuAdapter
    }

    /**
     *
     * Create and show the list of sales menu items
     */
    private fun createData() {
        // Items are added in display order, with the visitor-appointment item appended last when
        // it applies.
        val eoi = SaleMenuModel()
        eoi.id = SalesMenuIDEnum.EOI.id
        eoi.name = getString(R.string.eoi_text)
        eoi.picResource = R.drawable.sales_eoi
        saleMenuList.add(eoi)

        val registerBalloting = SaleMenuModel()
        registerBalloting.id = SalesMenuIDEnum.REGISTER_BALLOTING.id
        registerBalloting.name = getString(R.string.register_and_balloting)
        registerBalloting.picResource = R.drawable.sales_register_ballot
        saleMenuList.add(registerBalloting)

        val counterBooking = SaleMenuModel()
        counterBooking.id = SalesMenuIDEnum.COUNTER_BOOKING.id
        counterBooking.name = getString(R.string.reservations)
        counterBooking.subTitle = getString(R.string.counter_booking)
        counterBooking.picResource = R.drawable.sales_counter_booking
        saleMenuList.add(counterBooking)

        val bookingsMenu = SaleMenuModel()
        bookingsMenu.id = SalesMenuIDEnum.BOOKINGS.id
        bookingsMenu.name = getString(R.string.bookings_text)
        bookingsMenu.picResource = R.drawable.sales_bookings
        saleMenuList.add(bookingsMenu)

        val applicationMenu = SaleMenuModel()
        applicationMenu.id = SalesMenuIDEnum.APPLICATION.id
        applicationMenu.name = getString(R.string.review_verify)
        applicationMenu.subTitle = getString(R.string.application_text)
        applicationMenu.picResource = R.drawable.sales_application
        saleMenuList.add(applicationMenu)

        val heatMapMenu = SaleMenuModel()
        heatMapMenu.id = SalesMenuIDEnum.HEATMAP.id
        heatMapMenu.name = getString(R.string.heatmap_text)
        heatMapMenu.picResource = R.drawable.sales_heatmap
        saleMenuList.add(heatMapMenu)

        val liveStackMenu = SaleMenuModel()
        liveStackMenu.id = SalesMenuIDEnum.LIVE_STACK_VIEW.id
        liveStackMenu.name = getString(R.string.live_stack_view)
        liveStackMenu.picResource = R.drawable.sales_live_stack_view
        saleMenuList.add(liveStackMenu)

        val projectTeamMenu = SaleMenuModel()
        projectTeamMenu.id = SalesMenuIDEnum.PROJECT_TEAM.id
        projectTeamMenu.name = getString(R.string.project_team)
        projectTeamMenu.picResource = R.drawable.sales_project_team
        saleMenuList.add(projectTeamMenu)

        checkAndShowVisitorAppointment()
    }

    /**
     *
     * create and show the menu for dev
     */
    private fun createDevData() {
        val applicationMenu = SaleMenuModel()
        // Each item needs its own permission, so a developer with neither permission sees an empty
        // menu.
        if (Util.hasPermission("DMS_VW_APPLICATIONS")) {
            applicationMenu.id = SalesMenuIDEnum.DEV_APPLICATION.id
            applicationMenu.name = getString(R.string.review_new_sales)
            applicationMenu.subTitle = getString(R.string.application_text)
            applicationMenu.picResource = R.drawable.sales_application
            saleMenuList.add(applicationMenu)
        }

        if (Util.hasPermission("DMS_VW_LIVE_STACK")) {
            val liveStackMenu = SaleMenuModel()
            liveStackMenu.id = SalesMenuIDEnum.DEV_LIVE_STACK_VIEW.id
            liveStackMenu.name = getString(R.string.live_stack_view)
            liveStackMenu.picResource = R.drawable.sales_live_stack_view
            saleMenuList.add(liveStackMenu)
        }
    }

    override fun onSalesMenuClick(saleMenuModel: SaleMenuModel, index: Int) {
        val bundle = HashMap<String, Any?>()

        //Adding the data in properties
        if (::propertyLaunchModel.isInitialized) {
            if (::propertyCompleteData.isInitialized) {
                // Caches the loaded property so that the next onViewCreated can skip
                // fetchPropertyDetail.
                ApplicationState.instance.propertyTempData = propertyCompleteData
            }

            bundle["extra_asset_id_string"] = propertyLaunchModel.id
            bundle["propertyLaunch"] = propertyLaunchModel
            bundle["property"] = mProperty
        }
        // Ids with no matching branch do nothing on tap.
        if (saleMenuModel.id == SalesMenuIDEnum.EOI.id) {
            val nextDestination = Destination("TEAM_IC_EOI_LISTING", bundle)
            NavigationManager.instance!!.navigateTo(nextDestination, mainActivity!!)
        } else if (saleMenuModel.id == SalesMenuIDEnum.REGISTER_BALLOTING.id) {
            val nextDestination = Destination("REGISTER_BALLOTING_LISTING", bundle)
            NavigationManager.instance!!.navigateTo(nextDestination, mainActivity!!)
        } else if (saleMenuModel.id == SalesMenuIDEnum.COUNTER_BOOKING.id) {
            val nextDestination = Destination("COUNTER_BOOKING_LISTING", bundle)
            NavigationManager.instance!!.navigateTo(nextDestination, mainActivity!!)
        } else if (saleMenuModel.id == SalesMenuIDEnum.BOOKINGS.id) {
            val nextDestination = Destination("AGENT_SALES_MENU", bundle)
            NavigationManager.instance!!.navigateTo(nextDestination, mainActivity!!)
        } else if (saleMenuModel.id == SalesMenuIDEnum.APPLICATION.id) {
            val nextDestination = Destination("APPLICATIONS_LISTING", bundle)
            NavigationManager.instance!!.navigateTo(nextDestination, mainActivity!!)
        } else if (saleMenuModel.id == SalesMenuIDEnum.HEATMAP.id) {
            val nextDestination = Destination("HEATMAP_STACKVIEW", bundle)
            NavigationManager.instance!!.navigateTo(nextDestination, mainActivity!!)
        } else if (saleMenuModel.id == SalesMenuIDEnum.LIVE_STACK_VIEW.id) {
            val nextDestination = Destination("LIVE_STACKVIEW", bundle)
            NavigationManager.instance!!.navigateTo(nextDestination, mainActivity!!)
        } else if (saleMenuModel.id == SalesMenuIDEnum.PROJECT_TEAM.id) {
            val nextDestination = Destination("PROJECT_TEAM", bundle)
            NavigationManager.instance!!.navigateTo(nextDestination, mainActivity!!)
        } else if (saleMenuModel.id == SalesMenuIDEnum.VISITOR_APPOINTMENTS.id) {

            // The visitor-appointment item is only added once propertyCompleteData is set, so
            // reading it here does not hit an uninitialised lateinit. The manager is set up before
            // the navigation starts.
            VisitorAppointmentsManager.shared()?.initiateVisitorAppointment(
                property = propertyCompleteData,
                mainActivity = mainActivity!!
            )

            val nextDestination = Destination("VISITOR_APPOINTMENTS", bundle)
            NavigationManager.instance!!.navigateTo(nextDestination, mainActivity!!)
        } else if (saleMenuModel.id == SalesMenuIDEnum.DEV_APPLICATION.id) {
            NavigationManager.instance!!.navigateTo(
                Destination("DEV_APPLICATIONS_LISTING", bundle), mainActivity!!
            )
        } else if (saleMenuModel.id == SalesMenuIDEnum.DEV_EOI_HEATMAP.id) {
            NavigationManager.instance!!.navigateTo(
                Destination("DEV_EOI_HEATMAP", bundle), mainActivity!!
            )
        } else if (saleMenuModel.id == SalesMenuIDEnum.DEV_LIVE_STACK_VIEW.id) {
            NavigationManager.instance!!.navigateTo(
                Destination("DEV_LIVE_STACKVIEW", bundle), mainActivity!!
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume for developers, so the counts are reloaded each time the screen
        // comes back into view.
        if (LoginManager.isDeveloper()) {
            getDeveloperSalesData()
        }
    }

}
