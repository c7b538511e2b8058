/*
 * Loads the developer's projects, then the picked project's stacks and launches, then the picked
 * launch's EOIs, and draws one block's floors as a grid of unit buttons coloured by EOI count.
 * Each load starts only from the choice before it. Picking a project clears the grid and loads
 * stacks, and launches are fetched only when stacks exist. Picking a launch fetches EOIs, rebuilds
 * the per-unit counts and redraws the blocks and the first block. The count maps, eoisData,
 * unitListing and selectedStackId stay in memory, so flipping first/all choice or tapping a unit
 * works without a new request.
 */
package com.evlenia.android.features.dms.developerLiveStackView.views

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.GridLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.DialogHeatmapUnitStatusViewBinding
import com.evlenia.android.databinding.FragmentDeveloperHeatmapBinding
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.PropertyResponseModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.models.PropertyStackItem
import com.evlenia.android.models.PropertyStacks
import com.evlenia.android.util.EasyDialog
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

import retrofit2.Response

/**
 * The developer's EOI heat map: for a launch of one of the developer's projects, each unit of the
 * stack is coloured by how many EOIs chose it (1, 2, 3-4, 5-6, 7-8, 9 or more), counting either
 * every choice or only first choices. A unit with no EOI is outlined when it is in the launch and
 * greyed when not. A unit with EOIs shows how many came from each agency. From here the developer
 * opens all the project's EOIs, the EOI statistics of the launch, or the sales statistics.
 */
class DeveloperEOIHeatMapFragment : BaseFragment() {

    private lateinit var binding: FragmentDeveloperHeatmapBinding
    private var properties: List<Property> = listOf()
    /**
     * Set only by the project spinner. Every loader and button returns early while it is null.
     */
    private var selectedProperty: Property? = null
    private var propertyLaunches: List<PropertyLaunchModel> = listOf()
    /**
     * The picked launch. Its units list decides whether a unit with no EOI is outlined or greyed.
     */
    private var propertyLaunch: PropertyLaunchModel? = null
    /**
     * Stacks of the selected project. When null or empty, the chain stops before launches are
     * requested.
     */
    private var stackModel: List<PropertyStackItem>? = null
    /**
     * unitListing and selectedStackId hold the block now drawn, so the choice radio can redraw it.
     * clearStack resets both, so flipping the radio with no block drawn does nothing.
     */
    private var unitListing: List<PropertyUnitModel> = listOf()
    private var selectedStackId: Int? = null
    /**
     * The last EOI response. It feeds the counts and the unit dialog, and it is handed to the
     * statistics screen.
     */
    private var eoisData: EOIListResponseModel? = null

    /**
     * Both maps are keyed by unit id. Example: EOIs with groups [[5,7]] and [[7]] give
     * first-choice {5:1, 7:1} and all-choice {5:1, 7:2}. A unit with no EOI has no key at all.
     */
    private val unitsFirstChoiceEoiCounts: HashMap<Int, Int> = HashMap()
    private val unitsAllChoiceEoiCounts: HashMap<Int, Int> = HashMap()

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton { activity?.finish() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeveloperHeatmapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.spProperties.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // position indexes properties, the same sorted list handed to the adapter, so the
                // two stay in step.
                selectedProperty = properties[position]
                getStackData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spLaunches.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // Indexes propertyLaunches, the list the launch adapter was built from.
                propertyLaunch = propertyLaunches[position]
                getEOIs()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Switching between first and all choice redraws the current block from the cached counts;
        // no request is made.
        binding.rgEoiUnitOption.setOnCheckedChangeListener { _, _ ->
            selectedStackId?.let { initUnitLevels(unitListing, it) }
        }
        binding.btnAllEOI.setOnClickListener {
            val property = selectedProperty ?: return@setOnClickListener
            navigate(Destination("DEV_ALL_EOIS", hashMapOf("extra_asset_id_string" to property.id, "property" to property)))
        }
        binding.btnEOIStatistics.setOnClickListener {
            val property = selectedProperty ?: return@setOnClickListener
            // The statistics screen reads the EOIs shown here.
            ApplicationState.getInstance().eoiTempData = eoisData
            // Passes the project name under extra_asset_id_string, and whether first choice is
            // checked, so the statistics count the same way the grid does.
            navigate(Destination("DEV_EOIS_STATISTICS", hashMapOf("extra_asset_id_string" to (property.name ?: ""), "EXTRA_ASSET" to binding.rbFirstChoice.isChecked)))
        }
        binding.btnSaleStatistics.setOnClickListener {
            val property = selectedProperty ?: return@setOnClickListener
            navigate(Destination("DEV_SALE_STATISTICS", hashMapOf("extra_asset_id_string" to property.id, "property" to property)))
        }
        getDeveloperProperties()
    }

    private fun navigate(destination: Destination) {
        NavigationManager.getInstance()!!.navigateTo(destination, mainActivity!!)
    }

    /**
     * Hides the progress dialog before the alert, so a failure anywhere in the chain does not
     * leave it up. A null message falls back to the generic error text.
     */
    private fun showError(message: String?) {
        ProgressDialogUtil.hide()
        Util.showAlertMessage(requireContext(), getString(R.string.error), message ?: getString(R.string.some_error_msg))
    }

    private fun getDeveloperProperties() {
        ProgressDialogUtil.show(context)
        val params = hashMapOf("summary" to "true", "status" to "50")
        RetrofitManager.getInstance()?.getDeveloperProperties(params, object : ICallback<PropertyResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<PropertyResponseModel>>?) {
                ProgressDialogUtil.hide()
                // Only an error carrying an exception counts as failure. A null response or body
                // falls through to an empty list.
                if (error?.mException != null) return showError(error.toString())
                // Sorted by update date, newest first, so the spinner's first entry is the most
                // recently updated project.
                properties = (response?.body()?.data?.properties ?: listOf()).sortedByDescending { Util.getDate(it.updatedAt ?: "") }
                binding.spProperties.setAdapter(
                    ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, properties), getString(R.string.properties)
                )
            }
        })
    }

    /**
     * Empties blocks, floors, grid and total, and forgets the drawn block, so nothing of the
     * previous project shows while the next one loads.
     */
    private fun clearStack() {
        binding.propertyBlockContainer.removeAllViews()
        binding.unitLevelGrid.removeAllViews()
        binding.unitLevelTextContainer.removeAllViews()
        binding.tvTotalEOICount.text = ""
        unitListing = listOf()
        selectedStackId = null
    }

    private fun getStackData() {
        val property = selectedProperty ?: return
        clearStack()
        // For an Australian project the block label is set to the building text. Otherwise the
        // label keeps its current text.
        binding.textView2.text = if (property.isAustraliaProperty) getString(R.string.building_colon_s, "") else binding.textView2.text
        // The progress dialog stays up across both the stack and launch requests. It is hidden
        // when the stacks come back empty, on an error, or once launches arrive.
        ProgressDialogUtil.show(context)
        CounterBookingManager.getStackData(property.id, callback = object : CallbackOnResponse<PropertyStacks> {
            override fun onSuccess(data: PropertyStacks?) {
                stackModel = data?.propertyStacks
                if (stackModel.isNullOrEmpty()) ProgressDialogUtil.hide() else getPropertyLaunches(property)
            }

            override fun onError(error: String?) = showError(error)
        })
    }

    private fun getPropertyLaunches(property: Property) {
        RetrofitManager.getInstance()?.getPropertyLaunchHeapData(property.id, object : ICallback<PropertyLaunchDataResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<PropertyLaunchDataResponseModel>>?) {
                ProgressDialogUtil.hide()
                if (error?.mException != null) return showError(error.toString())
                propertyLaunches = response?.body()?.data?.propertyLaunches ?: listOf()
                // The adapter is still set when the list is empty, so the spinner drops the
                // previous project's launches.
                if (propertyLaunches.isEmpty()) {
                    Util.showAlertMessage(requireContext(), "", getString(R.string.no_property_launches_available_at_the_moment))
                }
                binding.spLaunches.setAdapter(
                    ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, propertyLaunches), getString(R.string.launches)
                )
            }
        })
    }

    /**
     * The launch's live EOIs: submitted, verified and every later stage, not withdrawn or rejected.
     */
    private fun getEOIs() {
        val property = selectedProperty ?: return
        val launch = propertyLaunch ?: return
        val statuses = listOf(EOIStatus.SUBMITTED, EOIStatus.VERIFIED, EOIStatus.REGISTERED, EOIStatus.SUCCESSFUL, EOIStatus.UNSUCCESSFUL, EOIStatus.COMPLETED)
        ProgressDialogUtil.show(context)
        // The statuses are sent as their numeric status values joined by commas, for the selected
        // project and launch ids.
        RetrofitManager.getInstance()?.getEOIs(0, 1000, 0, property.id, launch.id, statuses.joinToString(",") { it.status.toString() }, callback = object : ICallback<EOIListResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIListResponseModel>>?) {
                ProgressDialogUtil.hide()
                if (error?.mException != null) return showError(error.toString())
                eoisData = response?.body()?.data
                // The counts must be rebuilt before any button is made, because
                // createAndReturnStackButton reads them.
                populateUnitEoiData()
                // This is the number of EOIs returned. An EOI with several chosen units adds one
                // here but one to each unit's count.
                binding.tvTotalEOICount.text = (eoisData?.agentEoi?.size ?: 0).toString()
                // Blocks are rebuilt on each launch load. The first block is drawn, matching the
                // highlight initPropertyBlock gives the first button.
                binding.propertyBlockContainer.removeAllViews()
                val stacks = stackModel ?: return
                initPropertyBlock(stacks)
                stacks.firstOrNull()?.let { initUnitLevels(it.units ?: listOf(), it.id) }
            }
        })
    }

    /** The units an EOI chose, group by group (each group's first unit is its first choice). */
    private fun unitChoices(eoi: EOIModel): List<List<Int>> =
        eoi.unitIds.map { group -> group.mapNotNull { it.toString().toIntOrNull() } }

    /**
     * Counts every unit's EOIs, first choices and all choices, and gives an EOI filed without an
     * agency the agency of its main broker, else its sales consultant, else its team IC.
     */
    private fun populateUnitEoiData() {
        // Cleared first, so a new launch's counts do not add to the last one's.
        unitsFirstChoiceEoiCounts.clear()
        unitsAllChoiceEoiCounts.clear()
        eoisData?.agentEoi?.forEach { eoi ->
            if (eoi.agencyId == null || eoi.agencyId == 0) {
                val brokers = eoi.brokers
                // Roles are tried in order, main broker, then sales consultant, then team IC,
                // taking the first broker in each role.
                val broker = brokers?.firstOrNull { it.brokerRole == AgentRoleEnum.MAIN.value }
                    ?: brokers?.firstOrNull { it.brokerRole == AgentRoleEnum.SALES_CONSULTANT.value }
                    ?: brokers?.firstOrNull { it.brokerRole == AgentRoleEnum.TEAM_IC.value }
                // The agency id is written into the EOI itself, so the unit dialog later groups
                // this EOI under that agency.
                eoisData?.brokers?.find { it.userId == broker?.brokerUserId }?.let { eoi.agencyId = it.agencyId }
            }
            unitChoices(eoi).forEach { group ->
                group.forEachIndexed { index, unitId ->
                    if (index == 0) unitsFirstChoiceEoiCounts[unitId] = (unitsFirstChoiceEoiCounts[unitId] ?: 0) + 1
                    unitsAllChoiceEoiCounts[unitId] = (unitsAllChoiceEoiCounts[unitId] ?: 0) + 1
                }
            }
        }
    }

    /**
     * Builds a one-colour state list from a colour resource. requireContext needs the fragment to
     * be attached.
     */
    private fun tint(colorRes: Int) = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorRes))

    private fun initPropertyBlock(propertyStacks: List<PropertyStackItem>) {
        for (stack in propertyStacks) {
            // One button per stack. Tapping it greys every block button, highlights this one and
            // draws its units.
            val stackBtn = LayoutInflater.from(context).inflate(R.layout.layout_stackview_property_blocks, binding.propertyBlockContainer, false) as Button
            stackBtn.text = stack.name
            stackBtn.backgroundTintList = tint(R.color.gray)
            stackBtn.setOnClickListener {
                for (i in 0 until binding.propertyBlockContainer.childCount) {
                    binding.propertyBlockContainer.getChildAt(i).backgroundTintList = tint(R.color.gray)
                }
                it.backgroundTintList = tint(R.color.green3)
                initUnitLevels(stack.units ?: listOf(), stack.id)
            }
            binding.propertyBlockContainer.addView(stackBtn)
        }
        // The first button is only highlighted here; getEOIs draws its units. With no stacks there
        // is no child 0 and nothing happens.
        binding.propertyBlockContainer.getChildAt(0)?.backgroundTintList = tint(R.color.green3)
    }

    private fun initUnitLevels(unitListingData: List<PropertyUnitModel>, stackId: Int) {
        selectedStackId = stackId
        // Top floor first, the order in which rows are added to the grid.
        unitListing = unitListingData.sortedByDescending { it.floorNo }
        binding.unitLevelGrid.removeAllViews()
        binding.unitLevelTextContainer.removeAllViews()
        // When no unit in the list carries this stack id, the grid and floor labels stay empty.
        if (unitListing.none { it.stackId == stackId }) return

        val unitsByFloor = unitListing.groupBy { it.floorNo }
        // A null entry in a floor's list becomes a blank placeholder button.
        val floorWiseUnits = Util.alignPropertyUnitMap(unitsByFloor)
        var maxColumns = 0
        for (floorNo in unitsByFloor.keys.sortedDescending()) {
            val floorUnits = floorWiseUnits[floorNo] ?: listOf()
            if (floorUnits.isEmpty()) continue
            val textView = LayoutInflater.from(context).inflate(R.layout.layout_stackview_levels, binding.unitLevelTextContainer, false) as TextView
            // dp sizes are turned into pixels with the screen density; for example, 48dp at
            // density 2.0 is 96px.
            textView.height = (48 * resources.displayMetrics.density).toInt()
            textView.text = floorNo.toString()
            binding.unitLevelTextContainer.addView(textView)
            maxColumns = floorUnits.size
            // Buttons are added floor by floor, top first. The column count is set after they are
            // all in place.
            floorUnits.forEach { binding.unitLevelGrid.addView(createAndReturnStackButton(binding.unitLevelGrid, it)) }
        }
        binding.unitLevelGrid.columnCount = maxColumns
    }

    private fun createAndReturnStackButton(parent: GridLayout, unitModel: PropertyUnitModel?): Button {
        val btn = LayoutInflater.from(context).inflate(R.layout.layout_stackview_level_button, parent, false) as Button
        btn.width = (128 * resources.displayMetrics.density).toInt()
        btn.height = (32 * resources.displayMetrics.density).toInt()
        // A placeholder shows no number, uses the unavailable background and gets no click.
        if (unitModel == null) {
            btn.text = ""
            btn.setBackgroundResource(R.drawable.cb_unavailable_bg)
            btn.setTextColor(tint(R.color.gray))
            return btn
        }
        btn.text = unitModel.unitNoToDisplay()
        // The mode is read when the button is drawn. A missing key leaves eoiCount null, so zero
        // never reaches legendColor.
        val eoiCount = if (binding.rbAllChoice.isChecked) unitsAllChoiceEoiCounts[unitModel.id] else unitsFirstChoiceEoiCounts[unitModel.id]
        if (eoiCount != null) {
            btn.setTextColor(ColorStateList.valueOf(Color.WHITE))
            // For example, a count of 4 picks legend_three_four. Only units with EOIs open the
            // agency dialog.
            btn.backgroundTintList = tint(legendColor(eoiCount))
            btn.setOnClickListener { showUnitEoisDialog(btn, unitModel) }
        } else if (propertyLaunch?.units?.contains(unitModel.id) == true) {
            btn.setTextColor(ColorStateList.valueOf(Color.BLACK))
            btn.setBackgroundResource(R.drawable.drawable_square_black_border_without_padding)
        } else {
            btn.setTextColor(ColorStateList.valueOf(Color.WHITE))
            btn.backgroundTintList = tint(R.color.not_available_color)
        }
        return btn
    }

    /**
     * Counts of 9 and above, and any value outside 1 to 8, take the last colour.
     */
    private fun legendColor(eoiCount: Int): Int = when (eoiCount) {
        1 -> R.color.legend_one
        2 -> R.color.legend_two
        3, 4 -> R.color.legend_three_four
        5, 6 -> R.color.legend_five_six
        7, 8 -> R.color.legend_seven_eight
        else -> R.color.legend_nine_greater
    }

    /**
     * The unit's EOIs (as any choice, or as first choice) counted per agency.
     */
    private fun showUnitEoisDialog(btn: Button, unit: PropertyUnitModel) {
        // The dialog is anchored to the tapped button and closes on a touch outside it.
        val dialogBinding = DialogHeatmapUnitStatusViewBinding.inflate(layoutInflater, null, false)
        EasyDialog(requireContext()).setLayout(dialogBinding.root)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            .setLocationByAttachedView(btn)
            .setGravity(0)
            .setAnimationTranslationShow(0, 1000, -600f, 100f, -50f, 50f, 0f)
            .setAnimationAlphaShow(1000, 0.3f, 1.0f)
            .setAnimationTranslationDismiss(0, 500, -50f, 800f)
            .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
            .setTouchOutsideDismiss(true)
            .setMatchParent(false)
            .setOutsideColor(ContextCompat.getColor(requireContext(), R.color.blackTrans))
            .show()
        // The mode is read at tap time, the same way the grid reads it.
        val allChoices = binding.rbAllChoice.isChecked
        val unitEois = eoisData?.agentEoi?.filter { eoi ->
            unitChoices(eoi).any { group -> if (allChoices) group.contains(unit.id) else group.firstOrNull() == unit.id }
        } ?: listOf()
        val message = StringBuilder()
        // EOIs whose agency id matches no agency in the response get no line but still count in
        // the total. For example, two EOIs from agency A and one unmatched give the line "A   2"
        // and a total of 3.
        unitEois.mapNotNull { eoi -> eoisData?.agencies?.find { it.id == eoi.agencyId } }
            .groupBy { it.id }
            .forEach { (_, agencies) -> message.append("${agencies[0].name}   ${agencies.size}\n") }
        // trim drops the newline after the last agency line.
        dialogBinding.tvAgencyName.text = message.toString().trim()
        dialogBinding.tvTotalEOIS.text = getString(R.string.total_eoi_count_colon_s, "  ${unitEois.size}")
        dialogBinding.tvUnitNo.text = getString(R.string.unit_no_s, "  ${unit.unitNoToDisplay()}")
    }
}
