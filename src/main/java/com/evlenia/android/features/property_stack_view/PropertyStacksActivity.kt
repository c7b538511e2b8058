/*
 * Shows one building's units as a grid of floors and units, one stack at a time, with buttons to
 * pick a stack and buttons to filter by unit category. onCreate reads the unit listing, the stacks
 * and the unit stats from the shared ApplicationState singleton, sorts the units, then builds the
 * stack buttons, the category filters and the grid for the first stack. A stack button rebuilds
 * the grid through initUnitLevels. A filter button only changes which grid buttons are enabled and
 * how they are tinted, using the category and colour tags that createAndReturnStackButton stores
 * on each unit button.
 */
package com.evlenia.android.features.property_stack_view

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.evlenia.android.R
import com.evlenia.android.databinding.ActivityPropertyStackviewBinding
import com.evlenia.android.features.common.models.config.ConfigModel
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.features.properties.models.details.UnitStatsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.models.PropertyStackItem
import com.evlenia.android.util.Util
import java.util.HashMap

class PropertyStacksActivity: AppCompatActivity() {
    private lateinit var binding: ActivityPropertyStackviewBinding

    /**
     * Read once when the activity is constructed; onCreate and the status-20 branch apply !! to
     * it, so a missing config model makes them throw.
     */
    val mConfigModel = ApplicationState.getInstance().configModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPropertyStackviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()

        val unitStats = ApplicationState.getInstance().propertyStateModelForUnitListing?.processedUnitStatsList
        val propertyStacks = ApplicationState.getInstance().mPropertyBlockData?.propertyStacks
        val unitListing = ApplicationState.getInstance().propertyUnitListing
        val propertyTempData = ApplicationState.getInstance().propertyTempData
        // For Australian properties the label is filled from building_colon_s with an empty
        // argument.
        if (propertyTempData != null && propertyTempData.isAustraliaProperty) {
            binding.textView2.text = getString(R.string.building_colon_s, "")
        }

        // sort unit listing by floor DESC, unit ASC
        unitListing.sortWith { o1, o2 ->
            if (o1.floorNo < o2.floorNo) return@sortWith 1
            else if (o1.floorNo == o2.floorNo) {
                // On the same floor the lower unitNo comes first; units 3 and 1 on floor 5 end up
                // as 1, 3.
                if (o1.unitNo < o2.unitNo) return@sortWith -1
                else if (o1.unitNo == o2.unitNo) return@sortWith 0
                else return@sortWith 1
            }
            // Reached only when o1 is on the higher floor, so higher floors sort first; floors 2
            // and 7 end up as 7, 2.
            return@sortWith -1
        }

        // A null stack list becomes empty, which adds no stack buttons; the sorted listing is
        // captured by every stack button's click listener.
        initPropertyBlock(mConfigModel!!, unitListing, propertyStacks ?: arrayListOf() )

        // Without unit stats neither the category buttons nor the All button are added.
        if (unitStats != null)
            initPropertyBedroomFilter(mConfigModel, unitStats)

        // The first stack is drawn at start, matching the first stack button that
        // initPropertyBlock tints green.
        if (!propertyStacks.isNullOrEmpty()) {
            initUnitLevels(mConfigModel, unitListing, propertyStacks[0].id)
        }
    }

    private fun initToolbar() {
        binding.toolbar.hideAll()
        binding.toolbar.showMiddleLogo(R.drawable.company_logo)
        binding.toolbar.showBackButton {
            finish()
        }
    }

    /**
     * Adds one button per stack and stores the stack id in its tag; a click greys every stack
     * button, tints the pressed one green and redraws the grid for that stack id.
     */
    private fun initPropertyBlock(mConfigModel: ConfigModel, unitListing: MutableList<PropertyUnitModel>, propertyStacks: List<PropertyStackItem>) {
        // init property stacks
        propertyStacks.forEach { propertyStackModel ->
            val layoutPropertyBlock = LayoutInflater.from(this).inflate(R.layout.layout_stackview_property_blocks, binding.unitLevelTextContainer, false)
            val btnPropertyBlock = layoutPropertyBlock as Button
            btnPropertyBlock.text = propertyStackModel.name
            btnPropertyBlock.tag = propertyStackModel.id
            btnPropertyBlock.setOnClickListener {v ->
                val count = binding.propertyBlockContainer.childCount
                for (i in 0 until count) {
                    binding.propertyBlockContainer.getChildAt(i).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray))
                }
                v.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green3))
                val stackId = v.tag as Int
                initUnitLevels(mConfigModel, unitListing, stackId)
            }
            binding.propertyBlockContainer.addView(btnPropertyBlock)
        }

        // Sets the starting state the click listener would give: every button grey and the first
        // one green.
        val childCount = binding.propertyBlockContainer.childCount
        for (i in 0 until childCount)
            binding.propertyBlockContainer.getChildAt(i).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray))

        if (binding.propertyBlockContainer.childCount > 0)
            binding.propertyBlockContainer.getChildAt(0).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green3))
    }

    /**
     * Adds one button per stats entry, labelled and tinted from ConfigModel by its category, then
     * an All button. These buttons never rebuild the grid; they only walk the grid's current
     * children.
     */
    private fun initPropertyBedroomFilter(mConfigModel: ConfigModel, unitStats: List<UnitStatsModel>) {
        unitStats.forEach { unitStatsModel ->
            val layoutBedroomFilter = LayoutInflater.from(this).inflate(R.layout.layout_stackview_bedroom, binding.unitLevelTextContainer, false)
            val btnBedroomFilter = layoutBedroomFilter as Button
            btnBedroomFilter.text = mConfigModel.getUnityCategoryShortName(unitStatsModel.category)

            btnBedroomFilter.backgroundTintList = ColorStateList.valueOf(Color.parseColor(mConfigModel.getUnityCategoryColor(unitStatsModel.category)))

            btnBedroomFilter.setOnClickListener {
                var allChildCount = binding.unitLevelGrid.childCount
                for (i in 0 until allChildCount) {
                    val subView = binding.unitLevelGrid.getChildAt(i)
                    // Only buttons built for statuses 20, 30 and 40 carry a category tag, so sold,
                    // unavailable and blank cells are always disabled here. A reserved unit of the
                    // chosen category takes the category colour instead of the reserved colour
                    // until All is pressed.
                    if (subView.getTag(R.string.tag_unit_category) != null && subView.getTag(R.string.tag_unit_category) == unitStatsModel.category) {
                        subView.isEnabled = true
                        subView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(mConfigModel.getUnityCategoryColor(unitStatsModel.category)))
                    }
                    else {
                        subView.isEnabled = false
                        subView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray70))
                    }
                }
            }
            binding.bedroomButtonContainer.addView(btnBedroomFilter)
        }
        // add the "all" filter button
        val layoutBedroomFilter = LayoutInflater.from(this).inflate(R.layout.layout_stackview_bedroom, binding.unitLevelTextContainer, false)
        val btnBedroomFilter = layoutBedroomFilter as Button
        btnBedroomFilter.text = getString(R.string.all)

        btnBedroomFilter.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.dull_blue))

        btnBedroomFilter.setOnClickListener {
            var allChildCount = binding.unitLevelGrid.childCount
            for (i in 0 until allChildCount) {
                val subView = binding.unitLevelGrid.getChildAt(i)
                subView.isEnabled = !(subView.getTag(R.string.tag_unit_category) == null)
                val unitColor = subView.getTag(R.string.tag_unit_color) as ColorStateList
                subView.backgroundTintList = unitColor
            }
        }
        binding.bedroomButtonContainer.addView(btnBedroomFilter)
    }

    /**
     * Rebuilds the floor labels and the unit grid from the units of the given stack. If none
     * matches, the grid stays empty.
     */
    private fun initUnitLevels(mConfigModel: ConfigModel, units: MutableList<PropertyUnitModel>, stackId: Int) {
        // Labels and grid are cleared together so the label column keeps matching the grid rows.
        if (binding.unitLevelGrid.childCount != 0) {
            binding.unitLevelGrid.removeAllViews()
            binding.unitLevelTextContainer.removeAllViews()
        }

        if (units.isEmpty()) return

        // With no unit in this stack the cleared grid keeps its old columnCount.
        if (!units.any { it.stackId == stackId })
            return

        // Floor keys come from the grouped map, but the units drawn for each floor come from the
        // map that Util.alignPropertyUnitMap returns.
        val unitListingMap = units.filter { it.stackId == stackId }.groupBy { it.floorNo }
        val alignedMap = Util.alignPropertyUnitMap(unitListingMap)
        var gridColumn = 0
        // Floors run from highest to lowest no matter how the list was sorted, e.g. floors 1, 3, 2
        // give rows 3, 2, 1.
        unitListingMap.keys.sorted().reversed().forEach { levelId ->
            val unitsWithLevelId = alignedMap[levelId] ?: listOf()
            if (unitsWithLevelId.isNotEmpty()) {
                val layoutTextLeft = LayoutInflater.from(this).inflate(R.layout.layout_stackview_levels, binding.unitLevelTextContainer, false)
                val textLeft = layoutTextLeft as TextView
                // 48dp converted to pixels, e.g. 96 px at a density of 2.0.
                textLeft.height = (48 * resources.displayMetrics.density).toInt()
                textLeft.text = levelId.toString()

                binding.unitLevelTextContainer.addView(textLeft)

                // Overwritten on every floor, so the grid ends up with as many columns as the last
                // floor drawn, which is the lowest floor. GridLayout fills row by row, so grid
                // rows line up with floor labels only when every floor has the same number of
                // entries.
                gridColumn = unitsWithLevelId.size
                unitsWithLevelId.forEach { unitModel ->
                    val unitLevelView = createAndReturnStackButton(binding.unitLevelGrid, unitModel)
                    binding.unitLevelGrid.addView(unitLevelView)
                }
            }
        }
        binding.unitLevelGrid.columnCount = gridColumn
    }

    /**
     * Builds one 128dp by 32dp unit button, with tint, tags and click handling chosen by status. A
     * null unit gives a blank cell in the unavailable colour.
     */
    fun createAndReturnStackButton(parent: GridLayout, unitModel: PropertyUnitModel?): Button {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_stackview_level_button, parent, false)
        val btnUnit = view as Button
        btnUnit.width = (128 * resources.displayMetrics.density).toInt()
        btnUnit.height = (32 * resources.displayMetrics.density).toInt()

        if (unitModel != null) {
            btnUnit.text = unitModel.unitNoToDisplay()

            when (unitModel.status) {
                10, 60, 70 -> {
                    btnUnit.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.stackview_unit_unavailable))
                }
                // Status 20 is the only status tinted by its category colour. It stores the
                // category and unit id tags that the filters and the click handler read.
                20 -> {
                    btnUnit.isEnabled = true
                    btnUnit.backgroundTintList = ColorStateList.valueOf(Color.parseColor(mConfigModel!!.getUnityCategoryColor(unitModel.category)))
                    btnUnit.setTag(R.string.tag_unit_category, unitModel.category)
                    btnUnit.setTag(R.string.tag_property_id, unitModel.id)
                    btnUnit.setOnClickListener { v ->
                        provideAnalyticData("VW_UNIT_3D_PHOTO_CLICKS")

                        val propertyId = unitModel.id
                        val params = HashMap<String, Any>()
                        params["extra_asset_id_string"] = v.getTag(R.string.tag_property_id) as Int
                        val destination = Destination("PROPERTY_UNIT_DETAIL_PAGE", params)
                        NavigationManager.getInstance()!!.navigateTo(destination, this)
                    }
                }
                // Uses the reserved colour, but the tags and navigation are the same as for status
                // 20.
                30, 40 -> {
                    btnUnit.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.stackview_unit_reserved))
                    btnUnit.isEnabled = true
                    btnUnit.setTag(R.string.tag_unit_category, unitModel.category)
                    btnUnit.setTag(R.string.tag_property_id, unitModel.id)
                    btnUnit.setOnClickListener { v ->
                        provideAnalyticData("VW_UNIT_3D_PHOTO_CLICKS")

                        val propertyId = unitModel.id
                        val params = HashMap<String, Any>()
                        params["extra_asset_id_string"] = v.getTag(R.string.tag_property_id) as Int
                        val destination = Destination("PROPERTY_UNIT_DETAIL_PAGE", params)
                        NavigationManager.getInstance()!!.navigateTo(destination, this)
                    }
                }
                // A sold unit gets no tags or listener, so the category filters disable it.
                50 -> {
                    btnUnit.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.stackview_unit_sold))
                }
                else -> {
                    btnUnit.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.stackview_unit_unavailable))
                }
            }
        }
        else {
            btnUnit.text = ""
            btnUnit.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.stackview_unit_unavailable))
        }

        // Keeps the final tint so the All filter can restore it after a category filter has greyed
        // the button.
        btnUnit.setTag(R.string.tag_unit_color, btnUnit.backgroundTintList)
        return btnUnit
    }

    override fun onDestroy() {
        // The block data is kept across configuration changes so the recreated activity's onCreate
        // can read it again; on a real exit it is cleared.
        if (!isChangingConfigurations)
            ApplicationState.getInstance().mPropertyBlockData = null
        super.onDestroy()
    }

    /**
     * Passes the event name to the application-wide analytics logger with a null second argument.
     */
    fun provideAnalyticData(unitViews: String) {
        val sInstance = EvleniaApplication.getsInstance()
        sInstance.analyticsLog(unitViews, null)
    }
}
