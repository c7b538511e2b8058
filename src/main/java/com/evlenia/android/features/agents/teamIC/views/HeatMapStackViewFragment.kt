/*
 * Shows one property's stacks as a grid of unit buttons, each coloured by how many EOI choice
 * lists name that unit within one property launch. Loading runs as a chain: onCreateView calls
 * getStackData, its success calls getPropertyLaunchHeapData, and that result starts the EOI
 * request handled by eoisAPIResponse, with one progress dialog kept up across the chain.
 * eoisAPIResponse fills the three shared count maps, builds one button per stack, wires the radio
 * filter and draws the first stack's floors. Every redraw rebuilds the grid through
 * initUnitLevels, and each unit button reads the radio state and the count maps as it is coloured,
 * so the maps must be filled before any grid is built.
 */
package com.evlenia.android.features.agents.teamIC.views

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.DialogHeatmapUnitStatusViewBinding
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.PropertyStackItem
import com.evlenia.android.models.PropertyStacks
import com.evlenia.android.util.EasyDialog
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyTextView

import retrofit2.Response

class HeatMapStackViewFragment : BaseFragment() {

    /**
     * Holds one button per stack in the order the server returned them; child 0 is the stack drawn
     * first after loading.
     */
    private var propertyBlockContainer: LinearLayout? = null
    /**
     * When checked, units are coloured by the any-position counts and the dialog counts every EOI
     * listing the unit; otherwise first-choice counts and first-position matches are used.
     */
    private var rbAllChoice: RadioButton? = null
    private var rbFirstChoice: RadioButton? = null
    /**
     * Its listener, set in initEoiUnitOptionFilter, redraws the current stack so the colours
     * follow the newly checked option.
     */
    private var rgEoiUnitOption: RadioGroup? = null
    /**
     * Gets one 48dp floor label per drawn floor, highest floor first, in the same order as the
     * rows of unitLevelGrid.
     */
    private var unitLevelTextContainer: LinearLayout? = null
    private var unitLevelGrid: GridLayout? = null
    private var tvBlockTowerTitle: AnyTextView? = null
    /**
     * The current stack's units sorted highest floor first; only initUnitLevels sets it, so
     * reading it before the first draw throws.
     */
    private lateinit var unitListing: List<PropertyUnitModel>
    /**
     * Null until the first stack is drawn, which keeps the radio listener from redrawing before
     * any unit data exists.
     */
    var selectedStackId: Int? = null
    /**
     * Read from the "property" argument; getStackData uses its id, so that argument has to be
     * present before onCreateView runs.
     */
    private lateinit var propertydata: Property
    /**
     * Set by getStackData; the EOI request only starts when this list is non-empty, which
     * eoisAPIResponse relies on for its !! reads.
     */
    private var stackModel: List<PropertyStackItem>? = null
    /**
     * Launch id taken from the arguments and used to pick the matching launch out of the server's
     * launch list.
     */
    var propertyLaunchId: Int? = null

    /**
     * Unit id to the number of choice lists whose first entry is that unit.
     */
    var unitsFirstChoiceEoiCounts: HashMap<Int, Int> = HashMap()
    /**
     * Unit id to the number of choice lists containing that unit at any position, first included;
     * lists [5,7] and [7] give 5→1 and 7→2.
     */
    var unitsSecondChoiceEoiCounts: HashMap<Int, Int> = HashMap()
    /**
     * Unit id mapped to 1 when the unit leads at least one choice list; no other value is ever
     * stored.
     */
    var unitChoices: HashMap<Int, Int> = HashMap()

    /**
     * Starts as the argument's launch, then is replaced by the server launch with the same id, or
     * null when none matches.
     */
    var propertyLaunch: PropertyLaunchModel? = null

    /**
     * Latest EOI response; populateUnitEoiData writes resolved agency ids back into its EOIs, and
     * the unit dialog reads them from here.
     */
    private var eoisData: EOIListResponseModel? = null

    override fun setTitleBar(toolbar: TitleBar) {
        // Back finishes the whole host activity instead of popping this fragment.
        toolbar.showBackButton {
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys are optional here; a missing "property" key leaves propertydata unset.
        arguments?.let {
            if (it.containsKey("propertyLaunch")) {
                propertyLaunch = it.getSerializable("propertyLaunch") as PropertyLaunchModel
                propertyLaunchId = propertyLaunch?.id
            }
            if (it.containsKey("property")) {
                propertydata = it.getSerializable("property") as Property
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_heatmap_stackview, container, false)

        propertyBlockContainer = mFragmentView?.findViewById(R.id.propertyBlockContainer)
        rbAllChoice = mFragmentView?.findViewById(R.id.rbAllChoice)
        rbFirstChoice = mFragmentView?.findViewById(R.id.rbFirstChoice)
        rgEoiUnitOption = mFragmentView?.findViewById(R.id.rgEoiUnitOption)
        unitLevelTextContainer = mFragmentView?.findViewById(R.id.unitLevelTextContainer)
        unitLevelGrid = mFragmentView?.findViewById(R.id.unitLevelGrid)
        tvBlockTowerTitle = mFragmentView?.findViewById(R.id.textView2)

        if (::propertydata.isInitialized) {
            // Australian properties show the block title with an empty value in place of the usual
            // text.
            if (propertydata.isAustraliaProperty) {
                tvBlockTowerTitle?.text = getString(R.string.building_colon_s, "")
            }
        }

        // Starts the loading chain; the stack and unit areas stay empty until the EOI response
        // arrives.
        getStackData()

        return mFragmentView
    }

    /**
     * Adds one button per stack; tapping one highlights it green3, greys the rest and redraws the
     * grid with that stack's units.
     */
    private fun initPropertyBlock(propertyStacks: List<PropertyStackItem>) {
        for (stackItem in propertyStacks) {
            // attachToRoot is false, so the parent only supplies layout params and the button is
            // attached by the addView below.
            val stackBtn =
                LayoutInflater.from(context).inflate(
                    R.layout.layout_stackview_property_blocks,
                    unitLevelTextContainer, false
                ) as Button
            stackBtn.text = stackItem.name
            // The stack id is kept in the tag and read back as Int on click.
            stackBtn.tag = stackItem.id
            stackBtn.setOnClickListener {
                // Every stack button is reset to gray first so that only the tapped one ends up
                // green3.
                for (i in 0 until propertyBlockContainer!!.childCount) {
                    val btn = propertyBlockContainer?.getChildAt(i)
                    btn?.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.gray
                            )
                        )
                }
                it.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green3
                    )
                )
                // A stack with null units passes an empty list, which clears the grid and draws
                // nothing.
                initUnitLevels(stackItem.units ?: listOf(), it.tag as Int)
            }
            propertyBlockContainer?.addView(stackBtn)
        }
        // Initial highlight matches eoisAPIResponse, which draws stack 0 right after this method
        // returns.
        for (i in 0 until propertyBlockContainer!!.childCount) {
            val btn = propertyBlockContainer?.getChildAt(i)
            btn?.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray))
        }
        propertyBlockContainer?.getChildAt(0)?.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.green3
            )
        )
    }

    private fun initEoiUnitOptionFilter() {
        // group and checkedId are ignored; the redraw alone is enough because
        // setTextAndBackgroundColors reads rbAllChoice while colouring.
        rgEoiUnitOption?.setOnCheckedChangeListener { group, checkedId ->
            if (selectedStackId != null) {
                initUnitLevels(unitListing, selectedStackId!!)
            }
        }

    }

    /**
     * Recolours grid buttons against a filter: a unit button keeps its colours when its unit's
     * status is in status, its category equals category, or isAll is true, and otherwise is
     * disabled and greyed.
     */
    private fun filterAndShowUnitsInStack(
        status: List<Int>?,
        category: Int?,
        isAll: Boolean
    ) {
        for (i in 0 until unitLevelGrid!!.childCount) {
            val stackId =
                unitLevelGrid?.getChildAt(i)?.run {
                    // Grid children are matched to units by the id stored under tag_property_id;
                    // blank filler buttons have no such tag, find returns null and they fall
                    // through to the grey branch.
                    unitListing.find { unit -> (unit.id == getTag(R.string.tag_property_id)) }
                }
            val btn = unitLevelGrid?.getChildAt(i)
            if (btn != null && stackId != null) {
                // A null status list never matches, so with isAll false only the category test can
                // let a unit through.
                if (status?.contains(stackId.status) == true || stackId.category == category || isAll) {
                    btn.backgroundTintList = null
                    (btn as Button).setTextAndBackgroundColors(stackId.status, stackId)
                    // A matched unit stays enabled only when its button carries a
                    // tag_unit_category tag.
                    btn.isEnabled = unitLevelGrid?.getChildAt(i)
                        ?.getTag(R.string.tag_unit_category) != null
                    continue
                }
            }
            // Non-matching buttons and blank fillers end here: disabled, gray70 tint and white
            // text.
            btn?.isEnabled = false
            btn?.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray70))
            (btn as Button?)?.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            )
        }
    }

    /**
     * Rebuilds the floor labels and unit grid for one stack: sorts units by floor, groups them by
     * floor and lays out one label plus a row of buttons per floor, top floor first.
     */
    private fun initUnitLevels(unitListingData: List<PropertyUnitModel>, stackId: Int) {
        selectedStackId = stackId
        unitListing = unitListingData.sortedByDescending { it.floorNo }
        // Labels and grid are cleared together so the two columns stay in step.
        if (unitLevelGrid!!.childCount != 0) {
            unitLevelGrid?.removeAllViews()
            unitLevelTextContainer?.removeAllViews()
        }
        if (unitListing.isNullOrEmpty()) return
        // Returns after the clear when no unit has this stackId, leaving both areas empty.
        if (unitListing.find { it.stackId == stackId } == null) {
            return
        }
        // Each floor key maps to the units on that floor.
        val groupedList = unitListing.groupBy { it.floorNo }
        var maxColumns: Int = 0

        // Buttons are built from this aligned map, not from groupedList; any null entry becomes a
        // blank placeholder button.
        val newGroupedList = Util.alignPropertyUnitMap(groupedList)

        // Keys are sorted then reversed, so floors {1, 3, 2} are drawn as 3, 2, 1, matching the
        // descending sort of unitListing.
        for ((key, value) in groupedList.keys.sorted().reversed()
            .map { Pair(it, newGroupedList[it] ?: listOf()) }) {

            // A floor whose aligned list is empty or missing gets neither a label nor buttons.
            if (value.isNotEmpty()) {
                val textView = (LayoutInflater.from(context).inflate(
                    R.layout.layout_stackview_levels,
                    unitLevelTextContainer, false
                ) as TextView)
                // Label height is 48dp converted to pixels; density 2.0 gives 96 px.
                val factor = resources.displayMetrics.density
                textView.height = (48 * factor).toInt()

                textView.text = key.toString()
                unitLevelTextContainer?.addView(textView)
                // Overwritten on every drawn floor, so only the last (lowest) floor's width
                // survives.
                maxColumns = value.count()
                for (item in value) {
                    unitLevelGrid?.let { grid ->
                        grid.addView(createAndReturnStackButton(grid, item))
                    }
                }
            }
        }
        unitLevelGrid?.columnCount =
            maxColumns  // Column count follows the size of the last level added
    }

    /**
     * Builds one grid cell: a 128x32dp button, so at density 3.0 it is 384x96 px, coloured from
     * its unit's counts or left as a blank placeholder.
     */
    fun createAndReturnStackButton(parent: GridLayout?, unitModel: PropertyUnitModel?): Button {
        val btn =
            LayoutInflater.from(context).inflate(
                R.layout.layout_stackview_level_button,
                parent, false
            ) as Button
        val factor = resources.displayMetrics.density
        btn.width = (128 * factor).toInt()
        btn.height = (32 * factor).toInt()

        if (unitModel != null) {
            // This id tag is how filterAndShowUnitsInStack maps a button back to its unit.
            btn.setTag(R.string.tag_property_id, unitModel.id)
            btn.text = unitModel.unitNoToDisplay()
            btn.setTextAndBackgroundColors(unitModel.status, unitModel)
        } else {
            btn.text = ""
            btn.setBackgroundResource(R.drawable.cb_unavailable_bg)
            btn.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray)))
        }
        // Saves the tint left by the colouring above, under tag_unit_color.
        btn.setTag(R.string.tag_unit_color, btn.backgroundTintList)

        return btn

    }

    /**
     * Pops up an anchored dialog for one unit listing the EOIs per agency that name it and their
     * total, using the same all/first choice rule as the grid colours.
     */
    private fun showUnitSelectDeselectDialog(btn: Button, unitId: Int) {
        // Only units of the stack on screen are found; for any other id no dialog appears.
        val unitData = unitListing.find { it.id == unitId }
        if(unitData != null){
            val layoutDialogBinding =
                DialogHeatmapUnitStatusViewBinding.inflate(layoutInflater, null, false)
            val dialogLayout = layoutDialogBinding.root
            EasyDialog(requireContext()).setLayout(dialogLayout)
                .setBackgroundColor(resources.getColor(R.color.white))
                .setLocationByAttachedView(btn)
                .setGravity(0)
                .setAnimationTranslationShow(
                    0,
                    1000,
                    -600f,
                    100f,
                    -50f,
                    50f,
                    0f
                )
                .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                .setAnimationTranslationDismiss(0, 500, -50f, 800f)
                .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
                .setTouchOutsideDismiss(true)
                .setMatchParent(false)
                .setOutsideColor(resources.getColor(R.color.blackTrans))
                .show()
            // With all choices, an EOI counts if any of its lists contains the unit; otherwise
            // only if some list starts with it. For unit 5, lists [[5,7]] and [[7,5]] give 2 EOIs
            // versus 1.
            var filteredEois: List<EOIModel>? = null
            val map = hashMapOf<Int, Int?>()
            if(rbAllChoice?.isChecked == true){
                filteredEois = eoisData?.agentEoi?.filter{
                    it.unitIds.filter{unitIds -> unitIds.contains(unitId)}.isNotEmpty()
                }
            }else{
                filteredEois = eoisData?.agentEoi?.filter{
                    it.unitIds.filter{unitIds -> unitIds.firstOrNull() == unitId }.isNotEmpty()
                }

            }
            // Counts per agency; EOIs with a null agencyId or an agency missing from
            // eoisData.agencies are skipped here but still counted in the total below.
            filteredEois?.forEach {
                val agenceyDetail =
                    eoisData?.agencies?.find { agencies -> it.agencyId != null && agencies.id == it.agencyId }
                if (agenceyDetail != null) {
                    map.put(agenceyDetail.id, (map.get(agenceyDetail.id) ?: 0) + 1)
                }
            }
            var message = StringBuilder("")
            // One line per agency as "name   count"; trim drops the trailing newline.
            map.keys.forEach {
                var singleAgency = eoisData?.agencies?.find { agencies -> it != null && agencies.id == it }
                if(singleAgency != null){
                    message.append("${singleAgency.name + "   " + map[it]}\n")
                }
            }
            layoutDialogBinding.tvAgencyName.text = message.toString().trim()
            // Each EOI counts once here, even when the unit appears in several of its lists.
            layoutDialogBinding.tvTotalEOIS.text = getString(R.string.total_eoi_count_colon_s, "  ${filteredEois?.count() ?: 0}")
            layoutDialogBinding.tvUnitNo.text = getString(R.string.unit_no_s, "  ${unitData.unitNoToDisplay()}")
        }
    }

    /**
     * Colours a unit button from the count for the checked radio option, mapping 1, 2, 3-4, 5-6,
     * 7-8 and 9+ to six legend colours and attaching the unit dialog to coloured units.
     */
    private fun Button.setTextAndBackgroundColors(
        status: Int,
        unitListingIteratorItem: PropertyUnitModel
    ) {
        isEnabled = true
        // The listener is cleared first so that only units given a legend colour below become
        // clickable.
        setOnClickListener(null)
        // The all-choice option reads any-position counts; otherwise first-choice counts are used.
        val eoiCount =
            if (rbAllChoice?.isChecked == true) unitsSecondChoiceEoiCounts[unitListingIteratorItem.id] else unitsFirstChoiceEoiCounts[unitListingIteratorItem.id]
        if (eoiCount != null) {
            if (rbAllChoice?.isChecked == true) {
                when (eoiCount) {
                    1 -> {
                        setTextColor(ColorStateList.valueOf(Color.WHITE))
                        backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.legend_one
                            )
                        )
                    }

                    2 -> {
                        setTextColor(ColorStateList.valueOf(Color.WHITE))
                        backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.legend_two
                            )
                        )
                    }

                    3, 4 -> {
                        setTextColor(ColorStateList.valueOf(Color.WHITE))
                        backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.legend_three_four
                            )
                        )
                    }

                    5, 6 -> {
                        setTextColor(ColorStateList.valueOf(Color.WHITE))
                        backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.legend_five_six
                            )
                        )
                    }

                    7, 8 -> {
                        setTextColor(ColorStateList.valueOf(Color.WHITE))
                        backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.legend_seven_eight
                            )
                        )
                    }

                    else -> {
                        // Stored counts start at 1, so this branch covers 9 and more.
                        setTextColor(ColorStateList.valueOf(Color.WHITE))
                        backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.legend_nine_greater
                            )
                        )
                    }
                }
                setOnClickListener{
                    showUnitSelectDeselectDialog(this, unitListingIteratorItem.id)
                }
            } else {
                // In first-choice mode a unit is coloured only when it leads at least one choice
                // list.
                if (unitChoices[unitListingIteratorItem.id] == 1) {
                    when (eoiCount) {
                        1 -> {
                            setTextColor(ColorStateList.valueOf(Color.WHITE))
                            backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.legend_one
                                )
                            )
                        }

                        2 -> {
                            setTextColor(ColorStateList.valueOf(Color.WHITE))
                            backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.legend_two
                                )
                            )
                        }

                        3, 4 -> {
                            setTextColor(ColorStateList.valueOf(Color.WHITE))
                            backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.legend_three_four
                                )
                            )
                        }

                        5, 6 -> {
                            setTextColor(ColorStateList.valueOf(Color.WHITE))
                            backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.legend_five_six
                                )
                            )
                        }

                        7, 8 -> {
                            setTextColor(ColorStateList.valueOf(Color.WHITE))
                            backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.legend_seven_eight
                                )
                            )
                        }

                        else -> {
                            setTextColor(ColorStateList.valueOf(Color.WHITE))
                            backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.legend_nine_greater
                                )
                            )
                        }
                    }
                    setOnClickListener{
                        showUnitSelectDeselectDialog(this, unitListingIteratorItem.id)
                    }
                } else {
                    setTextColor(ColorStateList.valueOf(Color.BLACK))
                    setBackgroundResource(R.drawable.drawable_square_black_border_without_padding)
                }
            }
        } else {
            // Units without EOIs are outlined in black when they belong to the launch and shown in
            // not_available_color otherwise.
            if (isUnitPartOfLaunch(unitListingIteratorItem.id)) {
                setTextColor(ColorStateList.valueOf(Color.BLACK))
                setBackgroundResource(R.drawable.drawable_square_black_border_without_padding)
            } else {
                setTextColor(ColorStateList.valueOf(Color.WHITE))
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.not_available_color
                    )
                )
            }
        }
    }

    fun provideAnalyticData(
        unitViews: String
    ) {

        // The given string goes to the application's analyticsLog with null as the second
        // argument.
        EvleniaApplication.getsInstance().analyticsLog(unitViews, null)
    }

    private fun getStackData() {
        // Opens the progress dialog that stays up through the whole loading chain until one of its
        // end points hides it.
        ProgressDialogUtil.show(context)
        CounterBookingManager.getStackData(
            propertydata.id, callback = object : CallbackOnResponse<PropertyStacks> {
                override fun onSuccess(data: PropertyStacks?) {
                    stackModel = data?.propertyStacks
                    // A null or empty stack list ends the chain here: the progress dialog is
                    // hidden and nothing is drawn.
                    if (stackModel?.isNotEmpty() == true)
                        getPropertyLaunchHeapData()
                    else
                        ProgressDialogUtil.hide()

                }

                // On failure the chain stops with an alert showing the error text.
                override fun onError(error: String) {
                    ProgressDialogUtil.hide()
                    Util.showAlertMessage(
                        requireContext(),
                        resources.getString(R.string.error),
                        error
                    )
                }

            }
        )
    }

    private fun getPropertyLaunchHeapData() {
        RetrofitManager.getInstance()?.getPropertyLaunchHeapData(
            propertydata.id,
            object : ICallback<PropertyLaunchDataResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<PropertyLaunchDataResponseModel>>?
                ) {
                    // Only errors carrying an exception are reported. If the launch list is
                    // missing, the progress dialog is hidden without a message.
                    if (error?.mException != null) {
                        ProgressDialogUtil.hide()
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            error.toString()
                        )
                    } else if (response?.body()?.data?.propertyLaunches != null) {
                        // Becomes null when no launch in the response has propertyLaunchId.
                        propertyLaunch =
                            response?.body()?.data?.propertyLaunches
                                ?.find { it.id == propertyLaunchId }
                        // The launch id falls back from the matched launch to the argument id and
                        // then 0; results go to eoisAPIResponse, filtered by the status list from
                        // getEOIStatus.
                        RetrofitManager.getInstance()?.getEOIs(
                            0,
                            1000,
                            0,
                            propertydata.id,
                            propertyLaunch?.id ?: propertyLaunchId ?: 0,
                            getEOIStatus(),
                            callback = eoisAPIResponse
                        )
                    } else {
                        ProgressDialogUtil.hide()
                    }
                }

            })
    }

    /**
     * Ends the loading chain. The order matters: counts are tallied before any button is coloured,
     * the stack buttons are built and the radio listener is set before the first stack is drawn,
     * and the progress dialog is hidden in every case.
     */
    val eoisAPIResponse: ICallback<EOIListResponseModel> =
        object : ICallback<EOIListResponseModel> {
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<EOIListResponseModel>>?
            ) {
                // On error only an alert is shown; stacks and grid remain empty.
                if (error?.mException != null) {
                    Util.showAlertMessage(
                        requireContext(),
                        getString(R.string.error),
                        error.toString()
                    )
                } else {

                    // A missing body leaves eoisData null, so every count map stays empty and
                    // units are coloured only by launch membership.
                    eoisData = response?.body()?.data
                    populateUnitEoiData()
                    initPropertyBlock(stackModel!!)
                    initEoiUnitOptionFilter()
                    if (stackModel?.isNotEmpty() == true) {
                        // Draws stack 0, the one initPropertyBlock highlighted.
                        initUnitLevels(stackModel!![0].units ?: listOf(), stackModel!![0].id)
                    }
                }
                ProgressDialogUtil.hide()
            }
        }

    /**
     * Linear scan of the launch's unit ids; false when propertyLaunch or its units list is null.
     */
    private fun isUnitPartOfLaunch(id: Int): Boolean {
        propertyLaunch?.let {
            it.units?.let { units ->
                for (unitId in units) {
                    if (unitId == id) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Rebuilds the three count maps from eoisData and fills in missing agency ids. For an EOI with
     * lists [[5,7],[9]], units 5 and 9 get first-choice count 1 and unitChoices 1, while 5, 7 and
     * 9 each get one any-position count.
     */
    private fun populateUnitEoiData() {
        // Clearing first keeps a repeated response from adding to the previous counts.
        unitChoices.clear()
        unitsFirstChoiceEoiCounts.clear()
        unitsSecondChoiceEoiCounts.clear()
        eoisData?.agentEoi?.forEach {
            // EOIs without an agency take the agency of the main broker, else sales consultant, else team IC
            if (it.agencyId == null || it.agencyId == 0) {
                val brokers = it.brokers
                // Only the first broker of each role is considered; the when below tries MAIN,
                // then SALES_CONSULTANT, then TEAM_IC.
                val firstBroker = brokers?.firstOrNull { it.brokerRole == AgentRoleEnum.MAIN.value }
                val secondBroker = brokers?.firstOrNull { it.brokerRole == AgentRoleEnum.TEAM_IC.value }
                val thirdBroker = brokers?.firstOrNull { it.brokerRole == AgentRoleEnum.SALES_CONSULTANT.value }
                val singleId = when {
                    firstBroker != null -> {
                        firstBroker.brokerUserId
                    }
                    thirdBroker != null -> {
                        thirdBroker.brokerUserId
                    }
                    secondBroker != null -> {
                        secondBroker.brokerUserId
                    }
                    else -> {
                        null
                    }
                }
                // If no broker matches the chosen user id, agencyId keeps its null or 0 value and
                // the dialog leaves this EOI out of its per-agency lines.
                val agent =
                    eoisData?.brokers?.find { agent: AgentModel? -> agent?.userId == singleId }
                if (agent != null) {
                    it.agencyId = agent.agencyId
                }
            }
            // The first unit of each choice list is the first choice
            it.unitIds.forEach { inner ->
                inner.forEachIndexed { index, item ->
                    if (index == 0) {
                        // Counting index 0 in both maps is what makes the any-position count
                        // include first choices.
                        unitChoices.put(item, 1)
                        val firstCount = unitsFirstChoiceEoiCounts.get(item) ?: 0
                        unitsFirstChoiceEoiCounts.put(item, firstCount + 1)
                    }
                    val secondCount = unitsSecondChoiceEoiCounts.get(item) ?: 0
                    unitsSecondChoiceEoiCounts.put(item, secondCount + 1)
                }
            }
        }
    }

    /**
     * Builds a comma-separated list of the DRAFT, SUBMITTED and VERIFIED status codes, in that
     * order, for the EOI request.
     */
    private fun getEOIStatus() =
        EOIStatus.DRAFT.status.toString() + "," + EOIStatus.SUBMITTED.status + "," + EOIStatus.VERIFIED.status

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result for request 1005 is passed on to the host activity, which then
        // finishes.
        if (resultCode == Activity.RESULT_OK && requestCode == 1005) {
            activity?.setResult(resultCode)
            activity?.finish()
        }
    }

}
