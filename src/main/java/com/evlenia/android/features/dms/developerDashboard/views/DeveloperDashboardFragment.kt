package com.evlenia.android.features.dms.developerDashboard.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.LinearLayoutManager

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.FragmentDeveloperDashboardBinding
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerDashboard.adapters.DeveloperSalesPercentageAdapter
import com.evlenia.android.features.dms.developerDashboard.models.DeveloperPropertyGDVResponseModel
import com.evlenia.android.features.dms.developerDashboard.models.DeveloperUnitSalesDataModel
import com.evlenia.android.features.dms.developerDashboard.models.DeveloperUnitSalesDataResponseModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.PropertyResponseModel
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

import retrofit2.Response

/**
 * A simple [BaseFragment] subclass.
 * Use the [DeveloperDashboardFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DeveloperDashboardFragment : BaseFragment() {

    private lateinit var properties: List<Property>
    private lateinit var binding: FragmentDeveloperDashboardBinding
    private var totalUnitsCount: Int = 0
    private var totalAvailableUnitsCount: Int = 0
    private var totalSoldUnitsCount: Int = 0
    private var totalUnitsValue: Float = 0.0f
    private var totalSoldUnitsValue: Double = 0.0
    private var totalCommissionValue: Double = 0.0
    private var selectedProperty: Property? = null
    private var unitSalesData: ArrayList<DeveloperUnitSalesDataModel>? = null
    private var agencies: ArrayList<AgencyModel>? = null

    class CustomSaleDataModel {
        var name: String = ""
        var totalUnitsCount: Int = 0
        var totalSoldUnitsCount: Int = 0
        var totalSoldUnitsValue: Double = 0.0
        var totalCommissionValue: Double = 0.0
    }

    private lateinit var salesByUnitType: HashMap<String, CustomSaleDataModel>
    private lateinit var salesByFloorPlanType: HashMap<String, CustomSaleDataModel>
    private lateinit var salesByAgency: HashMap<String, CustomSaleDataModel>

    private lateinit var saleByBedroomTypeAdapter: DeveloperSalesPercentageAdapter
    private lateinit var saleByFloorTypeAdapter: DeveloperSalesPercentageAdapter
    private lateinit var saleByAgencyAdapter: DeveloperSalesPercentageAdapter

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.apply {
            hideAll()
            showMiddleLogo(R.drawable.company_logo)
            showLeftButton({ getMainActivity()?.performRightBtnOperation() }, R.drawable.icon_hamburger_menu)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentDeveloperDashboardBinding.inflate(inflater, container, false)
        // The sales panel stays hidden until the first unit sales response has been processed.
        binding.llSaleUnitData.visibility = View.GONE
        return binding.root
    }

    private fun checkPermissions() {
        // show/hide menu based on permissions granted
        if (Util.hasPermission("DMS_VW_APPLICATIONS")) {
            binding.llApplications.visibility = View.VISIBLE
        } else {
            binding.llApplications.visibility = View.GONE
        }

        if (Util.hasPermission("DMS_VW_PAYMENTS")) {
            binding.llPayments.visibility = View.VISIBLE
        } else {
            binding.llPayments.visibility = View.GONE
        }

        if (Util.hasPermission("DMS_VW_LIVE_STACK")) {
            binding.llLiveStackView.visibility = View.VISIBLE
        } else {
            binding.llLiveStackView.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val welcomeMessage = resources.getString(R.string.username_placeholder_text)
        binding.tvWelcome.text =
            welcomeMessage.replace(
                "<username>",
                LoginManager.getInstance()?.getAuthModel()?.displayName ?: "",
                false
            )

        binding.rvBedroomType.layoutManager = LinearLayoutManager(context)
        binding.rvFloorPlanType.layoutManager = LinearLayoutManager(context)
        binding.rvAgencyType.layoutManager = LinearLayoutManager(context)

        binding.spProperties.onItemSelectedListener = object :
            android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // properties is assigned in the properties callback before the spinner adapter is
                // set, so it is initialised whenever a selection can fire.
                selectedProperty = properties[position]
                // Hides the old property's figures and detaches the list adapters before the new
                // requests start, so stale data is never shown beside the new selection.
                resetData()
                getUnitSalesData()
                getDeveloperPropertyGDV(selectedProperty?.id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { // No Action Required
            }

        }

        binding.llApplications.setOnClickListener {
            NavigationManager.getInstance()!!
                .navigateTo(
                    Destination("DEV_APPLICATIONS_LISTING", hashMapOf()),
                    getMainActivity()!!
                )
        }

        binding.llPayments.setOnClickListener {
            Util.showToast("Coming Soon...!!!")
        }

        binding.llLiveStackView.setOnClickListener {
            NavigationManager.getInstance()!!
                .navigateTo(Destination("DEV_LIVE_STACKVIEW", hashMapOf()), getMainActivity()!!)
        }

        binding.rgGSTIncExc.setOnCheckedChangeListener { group, checkedId ->
            updateGDVUI(null)
            getDeveloperPropertyGDV(selectedProperty?.id)
            // Recomputes locally from the cached unitSalesData with the new GST choice; no new
            // unit request is made.
            processUnitSalesData()
            updateUI()
        }

        getDeveloperProperties()

        checkPermissions()
    }

    private fun getUnitSalesData() {
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.getDeveloperUnitSalesData(
            selectedProperty?.id,
            object : ICallback<DeveloperUnitSalesDataResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<DeveloperUnitSalesDataResponseModel>>?
                ) {
                    if (error?.mException != null) {
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            error.toString()
                        )
                    } else {
                        // A null body leaves unitSalesData null, which processUnitSalesData treats
                        // as zero units.
                        unitSalesData = response?.body()?.data?.unit_sales_data
                        agencies = response?.body()?.data?.agencies
                        processUnitSalesData()
                        updateUI()
                    }
                    // Hidden on both success and error so the dialog shown in getUnitSalesData
                    // never stays up.
                    ProgressDialogUtil.hide()
                }
            })
    }

    private fun getDeveloperPropertyGDV(id: Int?) {
        RetrofitManager.getInstance()?.getDeveloperPropertyGDV(
            id,
            binding.rbGSTInc.isChecked,
            object : ICallback<DeveloperPropertyGDVResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<DeveloperPropertyGDVResponseModel>>?
                ) {
                    if (error?.mException != null) {
                        // The alert is only shown while the fragment still has a usable context;
                        // otherwise execution falls through and, since the body is then null, the
                        // fields keep their placeholder.
                        if (context != null && ExtensionMethods.isValidGlideContext(context!!)) {
                            Util.showAlertMessage(
                                requireContext(),
                                getString(R.string.error),
                                error.toString()
                            )
                            return
                        }
                    }

                    // ignore responses for a property that is no longer selected
                    var gdvData: DeveloperPropertyGDVResponseModel? = null
                    // Responses can arrive after the spinner has moved to another property; only a
                    // response whose id still matches the current selection may update the GDV
                    // fields.
                    if (id == selectedProperty?.id) {
                        gdvData = response?.body()?.data
                        updateGDVUI(gdvData)
                    }
                }
            })
    }

    private fun updateGDVUI(gdvData: DeveloperPropertyGDVResponseModel?) {
        gdvData?.initial_gd?.let {
            binding.tvGDV.text = Util.formatPrice(it, showDecimals = true, selectedProperty)
        } ?: kotlin.run { binding.tvGDV.text = "----" }
        gdvData?.diff_gd?.let {
            binding.tvGDVDifference.text = Util.formatPrice(it, showDecimals = true, selectedProperty)
        } ?: kotlin.run { binding.tvGDVDifference.text = "----" }
    }

    private fun updateUI() {
        binding.llSaleUnitData.visibility = View.VISIBLE
        binding.tvNumberOfUnitsSold.text = totalSoldUnitsCount.toString()
        binding.tvRecentSalesValue.text = Util.formatPrice(
            totalSoldUnitsValue,
            showDecimals = true,
            selectedProperty
        )
        binding.tvUnitsSold.text =
            "$totalSoldUnitsCount/$totalUnitsCount ${getString(R.string.sold_units)}"
        binding.statsProgressbar.max = totalUnitsCount
        // The bar shows remaining (unsold) units against the total, not sold units.
        binding.statsProgressbar.progress = totalUnitsCount - totalSoldUnitsCount
        binding.tvAvailableUnits.text =
            "${getString(R.string.available)} ${getAvailableUnitsPercentage()}"
        binding.tvSoldUnits.text = "${getString(R.string.sold)} ${getSoldUnitsPercentage()}"

        populateData()
    }

    private fun getAvailableUnitsPercentage(): String {
        // With no units totalUnitsCount is 0, the float division gives NaN and the text reads
        // "NaN%" rather than throwing.
        return String.format("%.1f%s", (100 - ((totalSoldUnitsCount.toFloat() / totalUnitsCount) * 100)), "%")
    }

    private fun getSoldUnitsPercentage(): String {
        return String.format("%.1f%s", ((totalSoldUnitsCount.toFloat() / totalUnitsCount) * 100), "%")
    }

    private fun processUnitSalesData() {
        // reset variables
        totalUnitsCount = 0
        totalSoldUnitsCount = 0
        totalAvailableUnitsCount = 0
        totalUnitsValue = 0.0f
        totalSoldUnitsValue = 0.0
        totalCommissionValue = 0.0
        salesByUnitType = HashMap()
        salesByFloorPlanType = HashMap()
        salesByAgency = HashMap()

        unitSalesData?.forEach { unit ->
            totalUnitsCount += 1
            totalUnitsValue += unit.price ?: 0.0f


            // Units with a null name are grouped together under the empty-string key.
            var bedRoomTypeCustomDataModel: CustomSaleDataModel? = salesByUnitType[unit.name ?: ""]
            if (bedRoomTypeCustomDataModel == null) {
                bedRoomTypeCustomDataModel = CustomSaleDataModel()
                bedRoomTypeCustomDataModel.name = unit.name ?: ""
                salesByUnitType[unit.name ?: ""] = bedRoomTypeCustomDataModel
            }

            // Floor plans are keyed by id but labelled by name, so two ids sharing a name show as
            // separate rows; a null id maps to the empty-string key.
            val floorPlanIdString = unit.floorplan_id?.toString() ?: ""
            var floorTypeCustomDataModel = salesByFloorPlanType[floorPlanIdString]
            if (floorTypeCustomDataModel == null) {
                floorTypeCustomDataModel = CustomSaleDataModel()
                floorTypeCustomDataModel.name = unit.floorplan_name ?: ""
                salesByFloorPlanType[floorPlanIdString] = floorTypeCustomDataModel
            }

            bedRoomTypeCustomDataModel!!.totalUnitsCount += 1
            floorTypeCustomDataModel!!.totalUnitsCount += 1

            // Status 50 is the only value counted as sold; 10, 20, 30, 40 and 60 count as
            // available, and any other status adds to the totals but to neither bucket, so sold
            // plus available can be less than totalUnitsCount.
            when(unit.status){
                10, 20, 30, 40, 60 -> totalAvailableUnitsCount += 1
                50 -> {
                    // With GST exclusive checked, the GST-exclusive sale price is preferred;
                    // otherwise it is skipped and the chain falls back to sale_price, then list
                    // price, then 0. This is why toggling the GST radio group re-runs this method.
                    val unitPrice = (if(binding.rbGSTExc.isChecked) unit.sale_price_gst_exc else null) ?: unit.sale_price
                                    ?: unit.price ?: 0.0f
                    // agency_commission is a percentage, e.g. 2.5 on a price of 800000 gives (2.5
                    // / 100) * 800000 = 20000. The result is written back onto the unit, so it
                    // reflects the GST choice of the most recent pass.
                    val unitCommission = ((unit.agency_commission ?: 0.0f) / 100) * unitPrice
                    unit.agency_commission_total = unitCommission
                    totalSoldUnitsCount += 1
                    totalSoldUnitsValue += unitPrice
                    totalCommissionValue += unitCommission

                    // Floor-plan buckets track sold counts but not sale or commission values; only
                    // bedroom-type and agency buckets accumulate those.
                    bedRoomTypeCustomDataModel.totalSoldUnitsCount += 1
                    floorTypeCustomDataModel.totalSoldUnitsCount += 1

                    bedRoomTypeCustomDataModel.totalSoldUnitsValue += unitPrice
                    bedRoomTypeCustomDataModel.totalCommissionValue += unitCommission.toDouble()

                    // agency specific values as well
                    if (unit.agency_id == null) unit.agency_id = -1
                    val agencyIdString = unit.agency_id?.toString() ?: "-1"
                    var agencyCustomDataModel = salesByAgency[agencyIdString]
                    if (agencyCustomDataModel == null) {
                        // If the agency list has no match for the id, a placeholder model with the
                        // undefined-agency name is used, so every sold unit lands in some agency
                        // bucket.
                        val agency = agencies?.find { it.id == unit.agency_id }
                            ?: AgencyModel().apply {
                                name = getString(R.string.undefined_agency)
                            }
                        agencyCustomDataModel = CustomSaleDataModel()
                        agencyCustomDataModel.name = agency.name ?: getString(R.string.undefined_agency)
                        salesByAgency[agencyIdString] = agencyCustomDataModel
                    }

                    // Agency buckets only ever see sold units, so their totalUnitsCount always
                    // equals totalSoldUnitsCount.
                    agencyCustomDataModel!!.totalUnitsCount += 1
                    agencyCustomDataModel!!.totalSoldUnitsCount += 1
                    agencyCustomDataModel!!.totalSoldUnitsValue += unitPrice
                    agencyCustomDataModel!!.totalCommissionValue += unitCommission.toDouble()
                }
            }
        }
    }

    private fun getDeveloperProperties() {
        ProgressDialogUtil.show(context)
        val params = hashMapOf<String, String>()
        // Asks for a summary list of properties with status 50 only.
        params["summary"] = "true"
        params["status"] = "50"
        RetrofitManager.getInstance()?.getDeveloperProperties(
            params,
            object : ICallback<PropertyResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<PropertyResponseModel>>?
                ) {
                    // Hidden before any processing so a failure below cannot leave the dialog
                    // showing.
                    ProgressDialogUtil.hide()
                    try {
                        if (error?.mException != null) {
                            Util.showAlertMessage(
                                requireContext(),
                                getString(R.string.error),
                                error.toString()
                            )
                        } else {
                            // A missing body yields an empty list, so the spinner is still set up
                            // with no entries.
                            properties = response?.body()?.data?.properties ?: arrayListOf()
                            // Most recently updated properties come first; a null updatedAt is
                            // passed to the date parser as an empty string.
                            properties = properties.sortedByDescending {
                                Util.getDate(it.updatedAt ?: "")
                            }
                            binding.spProperties.setAdapter(
                                ArrayAdapter(
                                    requireContext(),
                                    android.R.layout.simple_spinner_dropdown_item,
                                    properties
                                ), getString(R.string.properties)
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            })
    }

    private fun resetData() {
        binding.llSaleUnitData.visibility = View.GONE
        binding.tvGDV.text = "----"
        binding.tvGDVDifference.text = "----"
        binding.rvBedroomType.adapter = null
        binding.rvFloorPlanType.adapter = null
        binding.rvAgencyType.adapter = null
    }

    private fun populateData() {
        // New adapters are built each time because the maps are replaced in processUnitSalesData
        // rather than mutated in place.
        saleByBedroomTypeAdapter = DeveloperSalesPercentageAdapter(salesByUnitType)
        binding.rvBedroomType.adapter = saleByBedroomTypeAdapter

        saleByFloorTypeAdapter = DeveloperSalesPercentageAdapter(salesByFloorPlanType)
        binding.rvFloorPlanType.adapter = saleByFloorTypeAdapter

        saleByAgencyAdapter = DeveloperSalesPercentageAdapter(salesByAgency, isForAgency = true)
        binding.rvAgencyType.adapter = saleByAgencyAdapter
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment DeveloperDashboardFragment.
         */
        @JvmStatic
        fun newInstance() =
            DeveloperDashboardFragment()
    }

}
