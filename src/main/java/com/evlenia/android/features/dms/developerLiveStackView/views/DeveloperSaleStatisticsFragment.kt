/*
 * Shows a developer's sales statistics for one property in five lists and keeps them current by
 * polling the server. The property id and the Property come from the arguments. onResume requests
 * the statistics and stores each successful response in devSaleStatisticsDataModel. The row
 * builder methods flatten that response into heading, subheading and data rows, and the adapters
 * receive them, being created on the first load and updated on later loads. After each successful
 * load, populateData posts a silent reload ten seconds later on the handler, so polling continues
 * only until onPause clears that handler. Tapping an info icon opens a dialog of units for one
 * sales status, and the GST toggle reloads everything with the new flag.
 */
package com.evlenia.android.features.dms.developerLiveStackView.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerLiveStackView.adapters.DevBuyerNationalityReportAdapter
import com.evlenia.android.features.dms.developerLiveStackView.adapters.DevSaleStatisticsAdapter
import com.evlenia.android.features.dms.developerLiveStackView.adapters.DevSoldStatsByUnitTypeAdapter
import com.evlenia.android.features.dms.developerLiveStackView.models.DevSaleGroupByStatusUnitsDataModel
import com.evlenia.android.features.dms.developerLiveStackView.models.DevSaleStatisticsCommonModel
import com.evlenia.android.features.dms.developerLiveStackView.models.DevSaleStatisticsDataModel
import com.evlenia.android.features.dms.developerLiveStackView.models.SaleStatisticCustomDataModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

import retrofit2.Response

/**
 * Implements the callbacks the adapters fire back into this fragment. Taps on a row's info icon
 * arrive at onInfoIconClick, and changes to the GST inclusive/exclusive choice arrive at
 * onGSTIncExcChanged.
 */
class DeveloperSaleStatisticsFragment : BaseFragment(),
    DevSaleStatisticsAdapter.IitemClickListener, DevSoldStatsByUnitTypeAdapter.OnValueChanged {
    /**
     * Hides every other title bar item so only the logo and the back button remain. The back
     * button finishes the whole hosting activity rather than popping this fragment.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.hideAll()
        toolbar.showMiddleLogo(R.drawable.company_logo)
        toolbar.showBackButton(View.OnClickListener {
            activity?.finish()
        })
    }

    /**
     * The view references stay null until onCreateView fills them. Every use goes through ?., so a
     * call made while there is no view changes nothing.
     */
    private var rvSoldUnits: RecyclerView? = null
    private var rvSoldUnitsByUnitType: RecyclerView? = null
    private var rvItems: RecyclerView? = null
    private var rvBuyerNationalityReport: RecyclerView? = null
    private var rvSoldStatusByUnitType: RecyclerView? = null
    private var tvTitle: TextView? = null
    /**
     * Holds the most recent successful response. The row builders and the unit-type adapter all
     * read from it, and each reload replaces it as a whole.
     */
    private var devSaleStatisticsDataModel: DevSaleStatisticsDataModel? = null
    /**
     * Stays 0 when the argument is absent. It is sent unchanged in both the statistics request and
     * the detail request.
     */
    private var propertyId = 0
    private var mProperty: Property? = null

    /**
     * Each adapter is built on the first populateData and only updated after that, so later polls
     * refresh the rows without replacing the RecyclerView's adapter.
     */
    private var devSoldUnitsAdapter: DevSaleStatisticsAdapter? = null
    /**
     * The unit-type table reuses the nationality report adapter. Its subheading model supplies the
     * column titles through the name, nationality and count fields.
     */
    private var devSalesGroupByUnitTypeAdapter: DevBuyerNationalityReportAdapter? = null
    private var devSaleStatisticsAdapter: DevSaleStatisticsAdapter? = null
    private var devBuyerNationalityReportAdapter: DevBuyerNationalityReportAdapter? = null
    private var devSoldStatsByUnitTypeAdapter: DevSoldStatsByUnitTypeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key is checked before it is read, so an argument that is missing leaves propertyId
        // at 0 and mProperty null.
        arguments?.let { bundle ->
            if (bundle.containsKey("extra_asset_id_string")) {
                propertyId = bundle.getInt("extra_asset_id_string")
            }
            if (bundle.containsKey("property")) {
                // The property arrives as a Serializable and is cast back to Property.
                mProperty = bundle.getSerializable("property") as Property?
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Views are looked up once here, and onViewCreated then sets them up.
        val view = inflater.inflate(R.layout.fragment_developer_sales_statistics, container, false)
        rvSoldUnits = view.findViewById(R.id.rvSoldUnits)
        rvSoldUnitsByUnitType = view.findViewById(R.id.rvSoldUnitsByUnitType)
        rvItems = view.findViewById(R.id.rvItems)
        rvBuyerNationalityReport = view.findViewById(R.id.rvBuyerNationalityReport)
        rvSoldStatusByUnitType = view.findViewById(R.id.rvSoldStatusByUnitType)
        tvTitle = view.findViewById(R.id.tvTitle)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle?.let {
            // Joins the property name with the localized sales statistics label into one heading
            // line.
            it.text = "${mProperty?.name} ${getString(R.string.sales_statistics)}"
        }

        // Each list gets its own vertical LinearLayoutManager before populateData attaches any
        // adapter.
        rvSoldUnits?.layoutManager = LinearLayoutManager(context)
        rvSoldUnitsByUnitType?.layoutManager = LinearLayoutManager(context)
        rvItems?.layoutManager = LinearLayoutManager(context)
        rvBuyerNationalityReport?.layoutManager = LinearLayoutManager(context)
        rvSoldStatusByUnitType?.layoutManager = LinearLayoutManager(context)
        // A handler is needed for the periodic refresh in fetchData. It is set here and in
        // onResume, and cleared in onPause and onDestroy.
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * Loads the statistics for propertyId using the current gstInclusive flag. showProgress is
     * true for loads the user triggers (onResume and the GST toggle) and false for background
     * polls. The progress dialog is hidden on every completion either way.
     */
    private fun getDeveloperPropertyStatistics(showProgress: Boolean) {
        showProgress.apply {
            if (this) ProgressDialogUtil.show(context)
        }

        RetrofitManager.getInstance()?.getDeveloperPropertyStatistics(
            propertyId,
            gstInclusive,
            object :
                ICallback<DevSaleStatisticsDataModel?> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<DevSaleStatisticsDataModel?>?>?,
                ) {
                    // When the error carries an exception, an alert is shown and populateData is
                    // skipped. As a result, no further poll is scheduled after a failed load.
                    if (error?.mException != null) {
                        Util.showAlertMessage(
                            context!!,
                            getString(R.string.error),
                            error.toString(),
                        )
                    } else {
                        // A response without data also keeps the previous model and rows and ends
                        // the polling chain, because populateData (which calls fetchData) runs
                        // only on this path.
                        response?.body()?.data?.let {
                            devSaleStatisticsDataModel = response?.body()?.data
                            populateData()
                        }

                    }
                    // Runs on both the error and the success path, including polls that never
                    // showed the dialog.
                    ProgressDialogUtil.hide()
                }

            }
        )
    }

    /**
     * Rebuilds every row list from devSaleStatisticsDataModel and hands each list to its adapter,
     * then schedules the next poll. This is the only caller of fetchData, so only a successful
     * load keeps polling going.
     */
    private fun populateData() {

        devSoldUnitsAdapter?.let {
            it.updateData(getSoldUnitsData())
        } ?: run {
            devSoldUnitsAdapter = DevSaleStatisticsAdapter(getSoldUnitsData(), this)
            rvSoldUnits?.adapter = devSoldUnitsAdapter
        }

        devSalesGroupByUnitTypeAdapter?.let {
            it.updateData(getUnitStatsByUnitType())
        } ?: run {
            devSalesGroupByUnitTypeAdapter =
                DevBuyerNationalityReportAdapter(getUnitStatsByUnitType())
            rvSoldUnitsByUnitType?.adapter = devSalesGroupByUnitTypeAdapter
        }

        devSaleStatisticsAdapter?.let {
            it.updateData(getSalesStatsByStatusByAgencyAndEOIStats())
        } ?: run {
            devSaleStatisticsAdapter =
                DevSaleStatisticsAdapter(getSalesStatsByStatusByAgencyAndEOIStats(), this)
            rvItems?.adapter = devSaleStatisticsAdapter
        }

        devBuyerNationalityReportAdapter?.let {
            it.updateData(getBuyerNationalityReportData())
        } ?: run {
            devBuyerNationalityReportAdapter =
                DevBuyerNationalityReportAdapter(getBuyerNationalityReportData())
            rvBuyerNationalityReport?.adapter = devBuyerNationalityReportAdapter
        }

        // This adapter takes the whole response rather than prebuilt rows, together with mProperty
        // and this fragment as its GST change listener.
        devSoldStatsByUnitTypeAdapter?.let {
            it.updateData(devSaleStatisticsDataModel)
        } ?: run {
            devSoldStatsByUnitTypeAdapter =
                DevSoldStatsByUnitTypeAdapter(devSaleStatisticsDataModel, mProperty, this)
            rvSoldStatusByUnitType?.adapter = devSoldStatsByUnitTypeAdapter
        }

        fetchData()
    }

    /**
     * Sent with every statistics request. It starts as inclusive and changes only through
     * onGSTIncExcChanged.
     */
    private var gstInclusive = true

    /**
     * Builds the unit status table: a heading, a subheading and one data row per status. The
     * heading count reads sold/total. Sold sums the statuses named sold, reserved or booked, and
     * total sums every status except draft, with names compared case-insensitively. Example: sold
     * 5, reserved 2, available 10 and draft 3 give 7/17. A missing or empty list yields no rows.
     */
    private fun getSoldUnitsData(): ArrayList<SaleStatisticCustomDataModel> {
        val itemList: ArrayList<SaleStatisticCustomDataModel> = ArrayList()

        // The heading row keeps a reference to this object, so the count assigned after the loop
        // still appears in the heading.
        val salesByStatus: DevSaleStatisticsCommonModel = DevSaleStatisticsCommonModel()

        if (devSaleStatisticsDataModel?.unitsGroupByStatus?.isNotEmpty() == true) {
            itemList.add(
                SaleStatisticCustomDataModel(
                    R.string.sold_units_inc_reserved,
                    DevSaleStatisticsAdapter.HEADING,
                    salesByStatus
                )
            )
            itemList.add(
                SaleStatisticCustomDataModel(
                    R.string.unit_status,
                    DevSaleStatisticsAdapter.SUB_HEADING, null
                )
            )
            devSaleStatisticsDataModel?.unitsGroupByStatus?.let {
                var soldReservedUnits = 0
                var totalUnits = 0
                it.forEach { status ->
                    itemList.add(
                        SaleStatisticCustomDataModel(
                            R.string.sold_units,
                            DevSaleStatisticsAdapter.DATA,
                            status
                        )
                    )
                    // For a null name this expression is null rather than false, so a status with
                    // no name is left out of the total.
                    if (status.name?.equals("draft",true) == false) {
                        try {
                            // Counts arrive as strings. A count that toInt cannot parse throws,
                            // and the empty catch simply leaves that status out of the sum.
                            totalUnits += (status.count?.toInt() ?: 0)
                        } catch (e: Exception) {
                        }
                    }
                    if (status.name?.equals("sold",true) == true || status.name?.equals("reserved",true) == true || status.name?.equals("booked",true) == true) {
                        try {
                            soldReservedUnits += (status.count?.toInt() ?: 0)
                        } catch (e: Exception) {
                        }
                    }

                }
                // Assigned only after every status has been visited, so both sums are final by
                // this point.
                salesByStatus.count = "$soldReservedUnits/$totalUnits"
            }
        }
        return itemList
    }

    /**
     * Builds three stacked tables for rvItems: sales stages, sales by agency and EOI entries. Each
     * table is added only when its source list is non-empty, so the list can hold any mix of the
     * three, or be empty.
     */
    private fun getSalesStatsByStatusByAgencyAndEOIStats(): ArrayList<SaleStatisticCustomDataModel> {
        val itemList: ArrayList<SaleStatisticCustomDataModel> = ArrayList()

        val salesByStatus: DevSaleStatisticsCommonModel = DevSaleStatisticsCommonModel()

        // The stage total sums the counts of stages whose names contain neither aborted nor
        // rejected. Example: reserved 4, booked 3, aborted 2 and rejected 1 give 7. A null name
        // fails both tests and is skipped.
        if (devSaleStatisticsDataModel?.salesGroupByStatus?.isNotEmpty() == true) {
            itemList.add(
                SaleStatisticCustomDataModel(
                    R.string.sales_stages,
                    DevSaleStatisticsAdapter.HEADING,
                    salesByStatus
                )
            )
            itemList.add(
                SaleStatisticCustomDataModel(
                    R.string.sale_status_text,
                    DevSaleStatisticsAdapter.SUB_HEADING, null
                )
            )
            devSaleStatisticsDataModel?.salesGroupByStatus?.let {
                var totalUnits = 0
                // Every sales-stage row is flagged to show its detail button, which leads to
                // onInfoIconClick. The unit status rows built in getSoldUnitsData are not flagged.
                it.forEach { status ->
                    status.shouldShowDetailButton = true
                    itemList.add(
                        SaleStatisticCustomDataModel(
                            R.string.sold_units,
                            DevSaleStatisticsAdapter.DATA,
                            status
                        )
                    )
                    if (status.name?.contains("aborted", true) == false && status.name?.contains("rejected", true) == false) {
                        try {
                            totalUnits += (status.count?.toInt() ?: 0)
                        } catch (e: Exception) {
                        }
                    }
                }
                salesByStatus.count = "$totalUnits"
            }

        }

        // The agency heading total sums the counts of all agencies, with no names excluded.
        devSaleStatisticsDataModel?.salesGroupByAgency?.let {
            if (it.isNotEmpty()) {
                val salesByAgency: DevSaleStatisticsCommonModel = DevSaleStatisticsCommonModel()
                itemList.add(
                    SaleStatisticCustomDataModel(
                        R.string.sold_units_by_agency,
                        DevSaleStatisticsAdapter.HEADING,
                        salesByAgency
                    )
                )
                itemList.add(
                    SaleStatisticCustomDataModel(
                        R.string.agency_text,
                        DevSaleStatisticsAdapter.SUB_HEADING, null
                    )
                )
                var totalUnits = 0
                devSaleStatisticsDataModel?.salesGroupByAgency?.let { agencies ->
                    agencies.forEach { agency ->
                        itemList.add(
                            SaleStatisticCustomDataModel(
                                R.string.sold_units,
                                DevSaleStatisticsAdapter.DATA,
                                agency
                            )
                        )
                        // An agency count that cannot be parsed adds nothing to the total and does
                        // not stop the loop.
                        try {
                            totalUnits += (agency.count?.toInt() ?: 0)
                        } catch (e: Exception) {
                        }
                    }
                }
                salesByAgency.count = "$totalUnits"
            }
        }

        // The EOI table has no total. Its heading carries a null model, and each entry becomes one
        // data row.
        devSaleStatisticsDataModel?.eoi_stats?.let {
            if (it.isNotEmpty()) {

                itemList.add(
                    SaleStatisticCustomDataModel(
                        R.string.eoi_review_new_sales,
                        DevSaleStatisticsAdapter.HEADING,null
                    )
                )
                itemList.add(
                    SaleStatisticCustomDataModel(
                        R.string.text_name,
                        DevSaleStatisticsAdapter.SUB_HEADING, null
                    )
                )
                devSaleStatisticsDataModel?.eoi_stats?.let { eois ->
                    eois.forEach { eoi ->
                        itemList.add(
                            SaleStatisticCustomDataModel(
                                R.string.text_name,
                                DevSaleStatisticsAdapter.DATA,
                                eoi
                            )
                        )

                    }
                }


            }
        }
        return itemList
    }

    /**
     * Groups the unit-type entries into one row per unit type, and each row carries its entries as
     * a sub-list. A group's count is sold/sub-total: sold sums count, and sub-total sums
     * subCatCount. Example: Apt(3,10), Apt(2,5), Villa(1,4) give the rows Apt 5/15 and Villa 1/4,
     * and the heading count is 6.
     */
    private fun getUnitStatsByUnitType(): ArrayList<SaleStatisticCustomDataModel> {
        val itemList: ArrayList<SaleStatisticCustomDataModel> = ArrayList()

        val salesByUnitType: DevSaleStatisticsCommonModel = DevSaleStatisticsCommonModel()

        if (devSaleStatisticsDataModel?.salesGroupByUnitType?.isNotEmpty() == true) {
            // Seeds the group key with the first entry's name, so index 0 never closes the empty
            // starting group.
            var totalUnitType =
                devSaleStatisticsDataModel?.salesGroupByUnitType?.firstOrNull()?.name
            var ref: DevSaleStatisticsCommonModel? =
                DevSaleStatisticsCommonModel().apply { name = totalUnitType }
            var subCategoryList = ArrayList<DevSaleStatisticsCommonModel>()
            itemList.add(
                SaleStatisticCustomDataModel(
                    R.string.sold_units_by_unit_type_inc_reserved,
                    DevBuyerNationalityReportAdapter.HEADING,
                    salesByUnitType.apply {
                        // The heading shows the first unit type's name alongside the overall sold
                        // total.
                        name = totalUnitType
                    }
                )
            )
            itemList.add(
                SaleStatisticCustomDataModel(
                    R.string.citizenship,
                    DevBuyerNationalityReportAdapter.SUB_HEADING, DevSaleStatisticsCommonModel().apply {
                        // Column titles are read through the application instance rather than the
                        // fragment's context.
                        name = EvleniaApplication.sInstance.getString(R.string.unit_types_text)
                        nationality = EvleniaApplication.sInstance.getString(R.string.unit_sub_type)
                        count = EvleniaApplication.sInstance.getString(R.string.count)
                    }
                )
            )
            // Entries arrive sorted by unit type; each run of equal names becomes one group row
            devSaleStatisticsDataModel?.salesGroupByUnitType?.let { it ->
                var totalUnits = 0
                var soldUnits = 0
                var totalUnitSubType = 0
                it.forEachIndexed { i, model ->
                    if (totalUnitType != model.name) {
                        ref?.count = "$soldUnits/$totalUnitSubType"
                        totalUnits += soldUnits
                        itemList.add(
                            SaleStatisticCustomDataModel(
                                R.string.sold_units,
                                DevBuyerNationalityReportAdapter.DATA,
                                ref,
                                null,
                                subCategoryList
                            )
                        )
                        ref = DevSaleStatisticsCommonModel().apply {
                            name = model.name
                        }
                        totalUnitSubType = 0
                        soldUnits = 0
                        subCategoryList = ArrayList<DevSaleStatisticsCommonModel>()
                    }
                    totalUnitType = model.name ?: ""
                    subCategoryList.add(model)
                    // Both sums share one try block, so a count that cannot be parsed also drops
                    // that entry's subCatCount.
                    try {
                        soldUnits += (model.count?.toInt() ?: 0)
                        totalUnitSubType += (model.subCatCount ?: 0)
                    } catch (e: Exception) {
                    }
                    // The last entry emits the open group, which would otherwise never be flushed
                    // because no later name change follows. A single-entry list is emitted here
                    // too.
                    if (i == ((devSaleStatisticsDataModel?.salesGroupByUnitType?.size
                            ?: 0) - 1)
                    ) {
                        ref?.count = "$soldUnits/$totalUnitSubType"
                        totalUnits += soldUnits
                        itemList.add(
                            SaleStatisticCustomDataModel(
                                R.string.sold_units,
                                DevBuyerNationalityReportAdapter.DATA,
                                ref,
                                null,
                                subCategoryList
                            )
                        )
                    }
                }
                // The heading total sums only the sold counts, not the subcategory totals.
                salesByUnitType.count = "$totalUnits"
            }

        }
        return itemList
    }

    /**
     * Groups the buyer nationality entries into one row per citizenship name, and each row carries
     * its entries as a sub-list. Each row's count is the sum of its entries' counts. Example: two
     * entries under one name with counts 2 and 3 and one entry under another name with count 1
     * give rows of 5 and 1 and a heading total of 6.
     */
    private fun getBuyerNationalityReportData(): ArrayList<SaleStatisticCustomDataModel> {
        val itemList: ArrayList<SaleStatisticCustomDataModel> = ArrayList()

        val salesByNationality: DevSaleStatisticsCommonModel = DevSaleStatisticsCommonModel()

        if (devSaleStatisticsDataModel?.buyer_nationalities_report?.isNotEmpty() == true) {
            var totalNationality: String? =
                devSaleStatisticsDataModel?.buyer_nationalities_report?.firstOrNull()?.name
            var ref: DevSaleStatisticsCommonModel? =
                DevSaleStatisticsCommonModel().apply { name = totalNationality }
            var subCategoryList = ArrayList<DevSaleStatisticsCommonModel>()
            itemList.add(
                SaleStatisticCustomDataModel(
                    R.string.buyer_nationality_report_inc_reserved_exc_manual_sale,
                    DevBuyerNationalityReportAdapter.HEADING,
                    salesByNationality.apply {
                        name = totalNationality
                    }
                )
            )
            itemList.add(
                SaleStatisticCustomDataModel(
                    R.string.citizenship,
                    DevBuyerNationalityReportAdapter.SUB_HEADING, DevSaleStatisticsCommonModel().apply {
                        name = EvleniaApplication.sInstance.getString(R.string.citizenship)
                        nationality = EvleniaApplication.sInstance.getString(R.string.nationality)
                        count = EvleniaApplication.sInstance.getString(R.string.count)
                    }
                )
            )
            // Entries arrive sorted by citizenship; each run of equal names becomes one group row
            devSaleStatisticsDataModel?.buyer_nationalities_report?.let {
                var totalCitizenship = 0
                var totalUnitCount = 0
                it.forEachIndexed { i, model ->
                    if (totalNationality != model.name) {
                        // Closes the finished group with its summed count and adds that sum to the
                        // heading total before starting the next group.
                        ref?.count = "$totalUnitCount"
                        totalCitizenship += totalUnitCount
                        itemList.add(
                            SaleStatisticCustomDataModel(
                                R.string.sold_units,
                                DevBuyerNationalityReportAdapter.DATA,
                                ref,
                                null,
                                subCategoryList
                            )
                        )
                        ref = DevSaleStatisticsCommonModel().apply {
                            name = model.name
                        }
                        totalUnitCount = 0
                        subCategoryList = ArrayList<DevSaleStatisticsCommonModel>()
                    }
                    totalNationality = model.name ?: ""
                    subCategoryList.add(model)
                    try {
                        totalUnitCount += (model.count?.toInt() ?: 0)
                    } catch (e: Exception) {
                    }

                    if (i == ((devSaleStatisticsDataModel?.buyer_nationalities_report?.size
                            ?: 0) - 1)
                    ) {
                        // Flushes the final group, which the name-change check above never
                        // reaches.
                        ref?.count = "$totalUnitCount"
                        totalCitizenship += totalUnitCount
                        itemList.add(
                            SaleStatisticCustomDataModel(
                                R.string.sold_units,
                                DevBuyerNationalityReportAdapter.DATA,
                                ref,
                                null,
                                subCategoryList
                            )
                        )
                    }

                }
                // Set after the loop, and the heading row already holds this same object, so the
                // heading shows the sum.
                salesByNationality.count = "$totalCitizenship"
            }

        }
        return itemList
    }

    /**
     * While this is non-null, each successful load schedules the next poll. Setting it to null
     * ends the chain.
     */
    private var handler: Handler? = null
    override fun onResume() {
        super.onResume()
        // A new handler on every resume restarts polling, because the load below ends by calling
        // fetchData once it succeeds.
        handler = Handler(Looper.getMainLooper())
        getDeveloperPropertyStatistics(true)
    }

    override fun onPause() {
        super.onPause()
        // Drops any pending reload. A request already in flight can still complete and call
        // populateData, but fetchData then posts nothing because the handler is null.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    // Schedules a silent refresh of the statistics while the handler is set
    private fun fetchData() {
        // Posts a single delayed load after 10000 ms. Because each successful load posts the next
        // one, this forms a polling chain.
        handler?.postDelayed({
            getDeveloperPropertyStatistics(false)
        }, 10000)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler = null
    }

    /**
     * The name from the tapped row is sent as the status filter for the detail request.
     */
    override fun onInfoIconClick(name: String) {
        getDeveloperPropertyStatsDetail(name)
    }

    /**
     * Loads the units under one sales status and shows them in a
     * DeveloperSaleGroupByStatusUnitsDialog. The progress dialog is always shown here and hidden
     * when the request completes.
     */
    private fun getDeveloperPropertyStatsDetail(status: String) {
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()
            ?.getDeveloperPropertySalesGroupByStatusUnits(
                propertyId,
                status,
                object :
                    ICallback<DevSaleGroupByStatusUnitsDataModel?> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<DevSaleGroupByStatusUnitsDataModel?>?>?,
                    ) {
                        if (error?.mException != null) {
                            Util.showAlertMessage(
                                context!!,
                                getString(R.string.error),
                                error.toString(),
                            )
                        } else {
                            // The dialog opens only when the unit list is non-null. An empty list
                            // still opens it.
                            response?.body()?.data?.unitsGroupByStatus?.let {
                                DeveloperSaleGroupByStatusUnitsDialog(
                                    requireContext(),
                                    status,
                                    response?.body()?.data?.unitsGroupByStatus ?: ArrayList()
                                ).show()
                            }

                        }
                        ProgressDialogUtil.hide()
                    }

                }
            )
    }

    override fun onGSTIncExcChanged(isIncl: Boolean) {
        // The flag is stored before the reload so that the new request carries it. The reload
        // shows the progress dialog, as a user-triggered load does.
        gstInclusive = isIncl
        getDeveloperPropertyStatistics(true)
    }
}
