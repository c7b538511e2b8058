/*
 * Shows a property's units as a floor-by-floor grid per tower/block, lets the user pick units and
 * payment plans, then either saves them to an existing EOI or hands them to the next
 * counter-booking step. Loading is one chain of calls: EOI, payment plans, price schedules, sales
 * status, stacks, then release control data; the grid is built only after the last step succeeds.
 * Selections live in selectedUnits and selectedPaymentPlan, and these are shared with
 * CounterBookingManager when moving on. In standalone mode the units and plans already on the EOI
 * are preloaded first, and the dialog's confirm button compares the current choice against that
 * snapshot.
 */
package com.evlenia.android.features.booking.counterbooking.views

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
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.DialogCbSelectedUnitsBinding
import com.evlenia.android.databinding.DialogCbUnitSelectionBinding
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.booking.base.eventbus.GetEoiDataEvent
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.booking.counterbooking.adapters.CBSelectedUnitsAdapter
import com.evlenia.android.features.booking.counterbooking.enums.PaymentPlanTypeEnum
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanModel
import com.evlenia.android.features.booking.counterbooking.models.ReleaseControlData
import com.evlenia.android.features.common.models.config.ConfigModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.ui.fragments.BaseDialogFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.eventbus.GetPropertyUnitStatsEvent
import com.evlenia.android.features.properties.eventbus.details.GetPropertyUnitDetailsResponseEvent
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.features.properties.models.details.UnitStatsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.models.PropertyPaymentPlansResponseModel
import com.evlenia.android.models.PropertyStackItem
import com.evlenia.android.models.PropertyStacks
import com.evlenia.android.models.PropertyUnitStatus
import com.evlenia.android.models.ReleaseControlDataResponseModel
import com.evlenia.android.models.UnitPriceScheduleResponseModel
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.EasyDialog
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.squareup.otto.Subscribe
import com.wg.helperlibrary.views.AnyTextView

import retrofit2.Response

/**
 * Acts as the listener for the selected-units adapter, so remove and info clicks in the
 * selected-units dialog come back to this fragment and change the same lists the grid reads.
 */
class CBSelectUnitFragment : BaseDialogFragment(), CBSelectedUnitsAdapter.CBSelectedUnitsClickListener {
    private var tvBookingHeaderTitle: AnyTextView? = null
    private var btnSelectedUnit: AnyTextView? = null
    private var tvBlockTowerTitle: AnyTextView? = null
    private var propertyBlockContainer: LinearLayout? = null
    private var bedroomButtonContainer: LinearLayout? = null
    private var tvBadge: AnyTextView? = null
    private var unitLevelTextContainer: LinearLayout? = null
    private var llSold: LinearLayout? = null
    private var llReservedBooked: LinearLayout? = null
    private var llUnreleased: LinearLayout? = null
    private var unitLevelGrid: GridLayout? = null
    /**
     * Assigned only in showSelectedUnitDialog; paymentPlanModelUpdateCallback calls
     * notifyDataSetChanged on it, which is safe only because that callback is reached from
     * onInfoClick, an adapter event that exists only after the dialog has been built.
     */
    private lateinit var selectedUnitsAdapter: CBSelectedUnitsAdapter
    private lateinit var propertydata: Property
    private var selectedUnitsEasyDialog: EasyDialog? = null

    /**
     * Set by initUnitLevels to the units of the stack now on screen, sorted from the top floor
     * down; the select dialog, the filters and onRemoveClick look units up here by id.
     */
    private lateinit var unitListing: List<PropertyUnitModel>
    private var stackModel: List<PropertyStackItem>? = null
    /**
     * Release control entries per unit; a unit counts as allocated when it has an entry, and an
     * entry can also supply a default payment plan id and a lock on editing a private plan.
     */
    private var releaseControlModelList: ArrayList<ReleaseControlData>? = null
    /**
     * Filled from unit detail events while preloading an EOI.
     */
    private val originalUnitsFromPreloadedEOI = ArrayList<PropertyUnitModel>()
    /**
     * Units the user currently has chosen; the badge count, the selected-units dialog and the
     * green tint on grid buttons all come from this list.
     */
    private val selectedUnits = ArrayList<PropertyUnitModel>()
    /**
     * Baseline copy of selectedUnits, taken once all preload requests have answered, that
     * isThereAnyChange compares against.
     */
    private val actualSelectedUnits = ArrayList<PropertyUnitModel>()
    /**
     * Maps unit id to chosen payment plan id; entries are added as defaults when the dialog opens,
     * set from EOI units while preloading, and removed with the unit in onRemoveClick.
     */
    private val selectedPaymentPlan = HashMap<Int, Int>()
    /**
     * Snapshot of selectedPaymentPlan taken just after preloading starts, used by
     * isThereAnyChangeInPaymentPlan.
     */
    private var originalSelectedPaymentPlan = HashMap<Int, Int>()
    private var mPropertyUnitStatsModel: PropertyUnitsStatsModel? = null
    private val mConfigModel = ApplicationState.instance.configModel
    private var isUnitAllocationEnabled: Boolean = false
    private var preloadedEOI: EOIModel? = null
    private var isStandaloneController: Boolean = false
    /**
     * Number of preload requests still waiting for an answer; finishLoading lowers it and acts
     * when it reaches zero or below.
     */
    private var preloadedUnitsAPICalls = 0

    /**
     * Back closes the fragment itself when it is shown as a dialog, otherwise it finishes the
     * hosting activity.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton {
            if (dialog != null) {
                this@CBSelectUnitFragment.dismiss()
            } else {
                this@CBSelectUnitFragment.activity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read under the "extra_asset_id_string" key; true makes confirm save units to the
        // existing EOI through updateUnits instead of moving on to agent selection.
        isStandaloneController = arguments?.getBoolean("extra_asset_id_string", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_cb_select_unit, container, false)
        tvBookingHeaderTitle = mFragmentView?.findViewById(R.id.tvBookingHeaderTitle)
        btnSelectedUnit = mFragmentView?.findViewById(R.id.btnSelectedUnit)
        tvBadge = mFragmentView?.findViewById(R.id.tvBadge)

        tvBlockTowerTitle = mFragmentView?.findViewById(R.id.textView2)
        propertyBlockContainer = mFragmentView?.findViewById(R.id.propertyBlockContainer)
        bedroomButtonContainer = mFragmentView?.findViewById(R.id.bedroomButtonContainer)
        unitLevelTextContainer = mFragmentView?.findViewById(R.id.unitLevelTextContainer)
        llSold = mFragmentView?.findViewById(R.id.llSold)
        llReservedBooked = mFragmentView?.findViewById(R.id.llReservedBooked)
        llUnreleased = mFragmentView?.findViewById(R.id.llUnreleased)
        unitLevelGrid = mFragmentView?.findViewById(R.id.unitLevelGrid)

        // The property to book must already be set in CounterBookingManager before this view is
        // created.
        propertydata = CounterBookingManager.shared()!!.selectedPropertyForBooking()
        tvBookingHeaderTitle?.text = propertydata.name + " - " + getString(R.string.booking_unit_selection_short_title)

        // Raises the badge above its siblings in the layout so the selected count stays visible.
        tvBadge?.bringToFront()

        isUnitAllocationEnabled = propertydata.isUnitAllocationEnabled

        // For Australian properties the block title label is reset through the building string
        // resource with an empty argument.
        if(propertydata.isAustraliaProperty) {
            tvBlockTowerTitle?.text = getString(R.string.building_colon_s, "")
        }

        // The dialog opens only when at least one unit is picked; finishLoading relies on this
        // when it triggers the click after preloading.
        btnSelectedUnit?.setOnClickListener {
            if (selectedUnits.size > 0) {
                showSelectedUnitDialog(it)
            }
        }

        // Starts the loading chain; the progress dialog shown there stays up until an error or the
        // end of getReleaseControlData.
        getEOIData()

        return mFragmentView
    }

    /**
     * The sales status step of the chain reports back here; on success the stats are kept for the
     * bedroom filter buttons and the chain moves on to stack data.
     */
    @Subscribe
    fun onGetPropertyUnitStatsEvent(event: GetPropertyUnitStatsEvent) {
        if (event.error) {
            ProgressDialogUtil.hide()
            Util.showAlertMessage(requireContext(), resources.getString(R.string.error), event.errorMessage)
        } else {
            this.mPropertyUnitStatsModel = event.mUnitsStatsModel
            getStackData()
        }
    }

    /**
     * Adds one button per stack, tagged with the stack id; clicking one grays every block button,
     * tints the clicked one and rebuilds the grid from that stack's units.
     */
    private fun initPropertyBlock(mConfigModel: ConfigModel, propertyStacks: List<PropertyStackItem>) {
        for (stackItem in propertyStacks) {
            val btn = LayoutInflater.from(context).inflate(R.layout.layout_stackview_property_blocks, unitLevelTextContainer, false) as Button
            btn.text = stackItem.name
            btn.tag = stackItem.id

            btn.setOnClickListener { view ->
                for (i in 0 until propertyBlockContainer!!.childCount) {
                    propertyBlockContainer?.getChildAt(i)?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray))
                }
                view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.green3))
                // The tag set above is what identifies the stack, so the grid shows only the
                // clicked block.
                initUnitLevels(stackItem.units ?: ArrayList(), view.tag as Int)
            }
            propertyBlockContainer?.addView(btn)
        }

        // Starts with every block gray and the first one highlighted, matching
        // getReleaseControlData, which builds the grid from the first stack.
        for (i in 0 until propertyBlockContainer!!.childCount) {
            propertyBlockContainer?.getChildAt(i)?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray))
        }
        propertyBlockContainer?.getChildAt(0)?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.green3))
    }

    /**
     * Builds one filter button per unit category plus an "All" button, and turns the sold and
     * reserved/booked legend rows into status filters; all of them go through
     * filterAndShowUnitsInStack.
     */
    private fun initPropertyBedroomFilter(mConfigModel: ConfigModel, unitStats: List<UnitStatsModel?>) {
        for (stat in unitStats) {
            val btn = LayoutInflater.from(context).inflate(R.layout.layout_stackview_bedroom, unitLevelTextContainer, false) as Button
            // A null stat or category falls back to category 0 for both the short name and the
            // colour.
            btn.text = mConfigModel.getUnityCategoryShortName(stat?.category ?: 0)
            btn.backgroundTintList = ColorStateList.valueOf(Color.parseColor(mConfigModel.getUnityCategoryColor(stat?.category ?: 0)))
            btn.setOnClickListener {
                filterAndShowUnitsInStack(null, stat?.category, false)
            }
            bedroomButtonContainer?.addView(btn)
        }

        val btn = LayoutInflater.from(context).inflate(R.layout.layout_stackview_bedroom, unitLevelTextContainer, false) as Button
        btn.text = getString(R.string.all)
        btn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.dull_blue))
        btn.setOnClickListener {
            filterAndShowUnitsInStack(null, null, true)
        }
        bedroomButtonContainer?.addView(btn)

        llSold?.setOnClickListener {
            // The single status here is the one setTextAndBackgroundColors paints as sold.
            val statusFilter = listOf(50)
            filterAndShowUnitsInStack(statusFilter, null, false)
        }

        llReservedBooked?.setOnClickListener {
            // These two statuses share the reserved/booked branch in setTextAndBackgroundColors.
            val statusFilter = listOf(30, 40)
            filterAndShowUnitsInStack(statusFilter, null, false)
        }
    }

    /**
     * Only one filter applies per call: a status list, a category, or isAll. Matching buttons are
     * repainted by their status; the others are grayed and disabled. Example: with statusFilter
     * [50], a unit of status 50 is repainted but stays disabled, since it never got a category
     * tag, while every other button turns gray.
     */
    private fun filterAndShowUnitsInStack(statusFilter: List<Int>?, bedroomFilter: Int?, isAll: Boolean) {
        //Loop through the unit buttons, which sit straight in the grid
        for (unitsIndex in 0 until unitLevelGrid!!.childCount) {
            val unitItem = unitLevelGrid?.getChildAt(unitsIndex)
            // Placeholder buttons have no unit id tag, so no unit is found and they fall into the
            // gray branch.
            val unitModel = if (unitItem != null) unitListing.find { it.id == unitItem.getTag(R.string.tag_property_id) } else null

            //Keep the button enabled only if its unit matches the status, category or "all" filter
            if (unitItem != null && unitModel != null && (statusFilter?.contains(unitModel.status) == true || unitModel.category == bedroomFilter || isAll)) {
                // Clears the gray tint a previous filter may have set before the status colours
                // are applied again.
                unitItem.backgroundTintList = null
                val unitButton = unitItem as Button
                setTextAndBackgroundColors(unitButton, unitModel.status, unitModel)
                // setTextAndBackgroundColors always enables the button, so this line decides the
                // final state: only buttons tagged with a category in createAndReturnStackButton,
                // that is the selectable ones, stay clickable.
                unitButton.isEnabled = unitButton.getTag(R.string.tag_unit_category) != null
            } else {
                unitItem?.isEnabled = false
                unitItem?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray70))
                (unitItem as Button?)?.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)))
            }
        }
    }

    /**
     * Rebuilds the grid for one stack: one row per floor from highest to lowest, with a floor
     * label in the side column for each row.
     */
    private fun initUnitLevels(unitListingData: List<PropertyUnitModel>, stackId: Int) {
        // Sorting descending by floor puts the highest floor first, which is also the order rows
        // are added to the grid.
        unitListing = unitListingData.sortedByDescending { it.floorNo }

        // Grid buttons and floor labels are removed together so the two columns stay in step.
        if (unitLevelGrid!!.childCount != 0) {
            unitLevelGrid?.removeAllViews()
            unitLevelTextContainer?.removeAllViews()
        }

        var units = 0
        if (unitListing.isNotEmpty()) {
            val filteredUnits = unitListing.filter { it.stackId == stackId }
            // If no unit belongs to this stack the method stops here, leaving the grid and labels
            // empty.
            if (filteredUnits.isEmpty()) return

            //Creating map based on floor no for units list
            val unitsInFloors: MutableMap<Int, MutableList<PropertyUnitModel>> = mutableMapOf()
            // Groups units by floor number, creating the list for a floor the first time that
            // floor is seen.
            unitListing.forEach {
                val unit = it.floorNo.let { key ->
                    unitsInFloors.getOrPut(key) {
                        arrayListOf()
                    }
                }
                unit.add(it)
            }

            //Aligning map based on empty unit positions
            val modifiedUnitsInFloors = Util.alignPropertyUnitMap(unitsInFloors)

            // Keys are taken from the map before alignment, so the floors shown are those that had
            // units.
            val listofKeys = unitsInFloors.keys.sorted().reversed()
            for (floorNo in listofKeys) {
                val floorUnits = modifiedUnitsInFloors[floorNo] ?: emptyList()
                if (floorUnits.isNotEmpty()) {
                    //Creating floor no text view
                    val unitLevelTextView = LayoutInflater.from(context).inflate(R.layout.layout_stackview_levels, unitLevelTextContainer, false) as TextView
                    // 48dp label height, converted to pixels by screen density (144 px at density
                    // 3.0), keeps each label level with its row of buttons.
                    val height = (resources.displayMetrics.density * 48).toInt()
                    unitLevelTextView.height = height
                    unitLevelTextView.text = floorNo.toString()
                    unitLevelTextContainer?.addView(unitLevelTextView)

                    //Creating unit buttons
                    units = floorUnits.size
                    // Each entry of the aligned floor list becomes one grid cell, with placeholder
                    // buttons for empty positions.
                    for (item in floorUnits) {
                        unitLevelGrid?.let { grid ->
                            grid.addView(createAndReturnStackButton(grid, item))
                        }
                    }
                }
            }
            // The column count ends up as the size of the last floor processed, the lowest one.
            // Example: floors 3, 2 and 1 with 4 positions each give 4 columns, so GridLayout wraps
            // every 4 buttons into one row per floor.
            unitLevelGrid?.columnCount = units
        }
    }

    /**
     * Builds one grid cell. A real unit gets its number, id tag and status colours; it becomes
     * clickable only when LISTED, allowed by allocation rules, and open for the current launch
     * phase. A null unit becomes a blank, gray placeholder.
     */
    fun createAndReturnStackButton(parent: GridLayout, unitModel: PropertyUnitModel?): Button {
        val stackBtn = LayoutInflater.from(context).inflate(R.layout.layout_stackview_level_button, parent, false) as Button
        // Width is a minimum of 128dp and height a fixed 32dp, both converted to pixels with the
        // screen density.
        val width = (resources.displayMetrics.density * 128).toInt()
        val height = (resources.displayMetrics.density * 32).toInt()
        stackBtn.minWidth = width
        stackBtn.height = height

        unitModel?.let {
            stackBtn.setTag(R.string.tag_property_id, unitModel.id)
            stackBtn.text = unitModel.unitNoToDisplay()

            val status = unitModel.status

            setTextAndBackgroundColors(stackBtn, status, unitModel)
            // Allocation is checked only when the property has allocation enabled; then the unit
            // must have a release control entry.
            if (status == PropertyUnitStatus.LISTED && (isUnitAllocationEnabled == false || checkIfUnitIsAllocated(unitModel.id))) {
                // Past launch every unit passes this check; before that the unit must be marked
                // available in the selected launch.
                if(CounterBookingManager.shared()?.isPostLaunch() == true || CounterBookingManager.shared()?.isUnitAvailableInLaunch(unitModel.id) == true) {
                    stackBtn.setOnClickListener { view ->
                        showUnitSelectDeselectDialog(stackBtn, view.getTag(R.string.tag_property_id) as Int)
                    }
                    // The category tag marks the button as selectable; filterAndShowUnitsInStack
                    // enables only buttons carrying it.
                    stackBtn.setTag(R.string.tag_unit_category, unitModel.category)
                    stackBtn.setTag(R.string.tag_unit_color, stackBtn.backgroundTintList)
                } else {
                    stackBtn.setTag(R.string.tag_unit_color, stackBtn.backgroundTintList)
                }
            } else {
                stackBtn.setTag(R.string.tag_unit_color, stackBtn.backgroundTintList)
            }
        } ?: kotlin.run {
            // A cell with no unit still stores its colour tag, the same as every other branch.
            stackBtn.text = ""
            stackBtn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.stackview_unit_unavailable))
            stackBtn.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray)))
            stackBtn.setTag(R.string.tag_unit_color, stackBtn.backgroundTintList)
        }

        return stackBtn
    }

    /**
     * Opens a small popup next to the unit button with its list price and a select or deselect
     * action, depending on whether the unit is already in selectedUnits.
     */
    private fun showUnitSelectDeselectDialog(btn: Button, unitId: Int) {
        val selectedUnit = selectedUnits.find { it.id == unitId }
        val isSelected = selectedUnit != null
        // The unit must be in the stack now shown; otherwise no popup appears.
        val unit = unitListing.find {
            it.id == unitId
        } ?: return

        val binding = DialogCbUnitSelectionBinding.inflate(layoutInflater, null, false)
        val layout: View = binding.root

        val dialog = EasyDialog(requireContext()).setLayout(layout)
            .setBackgroundColor(resources.getColor(R.color.white))
            .setLocationByAttachedView(btn)
            .setGravity(0)
            .setAnimationTranslationShow(0, 1000, -600f, 100f, -50f, 50f, 0f)
            .setAnimationAlphaShow(1000, 0.3f, 1.0f)
            .setAnimationTranslationDismiss(0, 500, -50f, 800f)
            .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
            .setTouchOutsideDismiss(true)
            .setMatchParent(false)
            .setOutsideColor(resources.getColor(R.color.transparent))
            .show()

        // A price of exactly 0.0 shows the label with no amount.
        binding.tvListPrice.text = getString(R.string.list_price_colon) + " " + (if (unit.price == 0.0) "" else Util.formatPrice(unit.price, true, propertydata))

        if (isSelected) {
            binding.btnSelectDeselect.text = getString(R.string.deselect)
        }

        binding.btnSelectDeselect.setOnClickListener {
            if (isSelected) {
                // Removes the very object found in selectedUnits, and restores the category colour
                // from config.
                selectedUnits.remove(selectedUnit)
                btn.backgroundTintList = ColorStateList.valueOf(Color.parseColor(mConfigModel?.getUnityCategoryColor(unit.category)))
            } else {
                // Adds the listing's unit object and tints the button the same green
                // setTextAndBackgroundColors uses for selected units.
                selectedUnits.add(unit)
                btn.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#77dd77"))
            }
            // The badge is updated on every change so it always equals the number of selected
            // units.
            tvBadge?.text = selectedUnits.size.toString()
            dialog.dismiss()
        }
    }

    /**
     * Before showing the selected-units list, gives every unit without a plan a default one,
     * narrows the manager's payment plans to those valid for this property, and shows the list
     * with a remarks field and a confirm action.
     */
    private fun showSelectedUnitDialog(viewToAttach: View) {
        //Adding default Payment Plan
        for (unit in selectedUnits) {
            // Units that already have a plan, from preloading or an earlier opening, keep it.
            if (selectedPaymentPlan[unit.id] == null) {
                val index = releaseControlModelList?.indexOfFirst { it.unitId == unit.id } ?: -1
                val planId = if (index != -1) releaseControlModelList?.get(index)?.paymentPlanId else null
                // A missing release control entry or a plan id of 0 means the active plan flagged
                // as default is used; if none exists the unit stays without a plan.
                if (planId == null || planId == 0) {
                    val defaultPlan = CounterBookingManager.shared()?.paymentPlans?.find {
                        it.isActive == 1 && it.isDefault == 1
                    }
                    if (defaultPlan != null) {
                        selectedPaymentPlan[unit.id] = defaultPlan.id!!
                    }
                } else {
                    // A plan id from release control is used only if that plan is in the manager's
                    // list; otherwise the unit gets no plan.
                    val plan = CounterBookingManager.shared()?.paymentPlans?.find {
                        it.id == planId
                    }
                    if (plan != null) {
                        selectedPaymentPlan[unit.id] = plan.id!!
                    }
                }
            }
        }

        // Filtering according to the property's payment plan setting
        val paymentPlanType = propertydata.paymentPlanType
        // Keeps any plan already chosen for a unit, plus active, non-customised plans of this
        // property whose type matches the property's plan type, or all types when the setting is
        // ALL.
        val paymentPlans = (CounterBookingManager.shared()?.paymentPlans?.filter {
            selectedPaymentPlan.values.contains(it.id) || (it.isCustomize == 0 && it.propertyId == propertydata.id && it.isActive == 1 && (it.type == paymentPlanType.intVal || paymentPlanType == PaymentPlanTypeEnum.ALL))
        } ?: ArrayList()) as ArrayList<PaymentPlanModel>
        // The filtered list is handed back to the manager, and the adapter below gets the same
        // list.
        CounterBookingManager.shared()?.updatePaymentPlans(paymentPlans)

        val binding = DialogCbSelectedUnitsBinding.inflate(layoutInflater, null, false)
        val layout: View = binding.root

        selectedUnitsEasyDialog = EasyDialog(requireContext()).setLayout(layout)
            .setBackgroundColor(resources.getColor(R.color.white))
            .setLocationByAttachedView(viewToAttach)
            .setGravity(1)
            .setAnimationTranslationShow(0, 1000, -600f, 100f, -50f, 50f, 0f)
            .setAnimationAlphaShow(1000, 0.3f, 1.0f)
            .setAnimationTranslationDismiss(0, 500, -50f, 800f)
            .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
            .setTouchOutsideDismiss(true)
            .setMatchParent(true)
            .setOutsideColor(resources.getColor(R.color.transparent))
            .show()

        binding.RvUnits.layoutManager = LinearLayoutManager(context)
        binding.RvUnits.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // The adapter gets the same selectedUnits list and plan map this fragment changes, so
        // removals and plan changes are seen on both sides.
        selectedUnitsAdapter = CBSelectedUnitsAdapter(selectedUnits, this, selectedPaymentPlan, paymentPlans, preloadedEOI, propertydata)
        binding.RvUnits.adapter = selectedUnitsAdapter

        binding.tvRight.setOnClickListener {
            if (selectedUnits.size == 0) {
                Util.showAlertMessage(requireContext(), getString(R.string.no_unit_selected), getString(R.string.cb_unit_selection_no_unit_selected_message))
            } else {
                // With no change detected the user is asked whether to go on without saving;
                // otherwise the remarks go to the next step.
                if (isThereAnyChange()) proceedToNextStep(binding.etRemarks.text.toString()) else showNoChangeAlertMessage(binding.etRemarks.text.toString())
            }
        }
    }

    /**
     * Standalone mode saves straight to the EOI; otherwise the selection, plans and remarks are
     * stored in the manager and agent selection is opened.
     */
    private fun proceedToNextStep(remarks: String) {
        if (isStandaloneController) {
            updateUnits(remarks)
        } else {
            CounterBookingManager.shared()?.updateUnits(selectedUnits)
            CounterBookingManager.shared()?.updateSelectedPaymentPlans(selectedPaymentPlan)
            CounterBookingManager.shared()?.updateRemarks(remarks)
            // Request code 1005 is the one onActivityResult watches for to close this screen.
            val destination = Destination("CB_AGENT_SELECTON", hashMapOf("extra_asset_id_string" to isStandaloneController), 1005)
            NavigationManager.getInstance()!!.navigateTo(destination, mainActivity as AppCompatActivity)
        }
    }

    /**
     * Stores the selection in the manager, then sends the formatted unit ids and remarks for the
     * current EOI id to the server.
     */
    private fun updateUnits(remarks: String) {
        CounterBookingManager.shared()?.updateUnits(selectedUnits)
        CounterBookingManager.shared()?.updateSelectedPaymentPlans(selectedPaymentPlan)
        val unitIds = CounterBookingManager.shared()?.formattedSelectedUnitIds
        val eoiid = CounterBookingManager.shared()?.getEOIID()
        ProgressDialogUtil.show(context)
        CounterBookingManager.updateSelectedUnits(eoiid!!, unitIds, remarks, object : ICallback<EOIResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                ProgressDialogUtil.hide()
                // Only an error carrying an exception is shown as a failure; other cases fall
                // through to the response checks.
                if (error?.mException != null) {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                } else {
                    // For EC properties on launch day a non-empty server message is shown as a
                    // warning, and the discount step opens only when the user confirms it; in
                    // every other case it opens only on a successful response.
                    if (propertydata.isECProperty) {
                        val selectedLaunch: PropertyLaunchModel? = CounterBookingManager.shared()?.selectedPropertyLaunchForBooking()
                        if (selectedLaunch?.isLaunchDay == true) {
                            if (response?.body()?.message.isNullOrEmpty() != true) {
                                DialogUtils.showDialogWithCustomPositiveButtonName(context, getString(R.string.warning), response?.body()?.message
                                    ?: "", { _, _ ->
                                    openSuccessScreen()
                                }, R.string.yes, false)
                            } else if (response?.isSuccessful == true) {
                                openSuccessScreen()
                            }
                        } else if (response?.isSuccessful == true) {
                            openSuccessScreen()
                        }
                    } else if (response?.isSuccessful == true) {
                        openSuccessScreen()
                    }
                }
            }
        })
    }

    private fun showNoChangeAlertMessage(remarks: String) {
        // Asks whether to continue without saving; answering yes goes to proceedWithoutSaving.
        if (selectedUnits.size == 0) {
            Util.showAlertMessage(requireContext(), getString(R.string.no_unit_selected), getString(R.string.cb_unit_selection_no_unit_selected_message))
        } else {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context, getString(R.string.no_change), getString(R.string.cb_unit_selection_no_change_message), { _, _ ->
                proceedWithoutSaving()
            }, null, R.string.yes, R.string.no, true)
        }
    }

    // No Change in units
    private fun proceedWithoutSaving() {
        // Nothing is sent to the server here; the manager still gets the current units and plans
        // so later steps use them.
        CounterBookingManager.shared()?.updateUnits(selectedUnits)
        CounterBookingManager.shared()?.updateSelectedPaymentPlans(selectedPaymentPlan)
        openSuccessScreen()
    }

    /**
     * Closes the selected-units popup first, then opens discount selection with the same request
     * code and standalone flag as agent selection.
     */
    private fun openSuccessScreen() {
        selectedUnitsEasyDialog?.dismiss()
        val destination = Destination("CB_DISCOUNT_SELECTON", hashMapOf("extra_asset_id_string" to isStandaloneController), 1005)
        NavigationManager.getInstance()!!.navigateTo(destination, mainActivity as AppCompatActivity)
    }

    //Check if the unit is available in the release control list
    private fun checkIfUnitIsAllocated(unitId: Int): Boolean {
        // Returns false when no release control data has been loaded.
        return releaseControlModelList?.find { it.unitId == unitId } != null
    }

    /**
     * Paints a unit button by its status code and always leaves it enabled; callers decide
     * clickability afterwards. In the available branch a unit not open in the current launch or
     * not allocated looks unavailable, a selected unit is green and any other takes its category
     * colour.
     */
    private fun setTextAndBackgroundColors(btn: Button, status: Int, unitListingIteratorItem: PropertyUnitModel) {
        btn.isEnabled = true

        when (status) {
            10 -> { //Unrelease
                btn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.stackview_unit_unavailable))
                btn.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray)))
            }

            20 -> { //Available
                if (CounterBookingManager.shared()?.isPostLaunch() != true && CounterBookingManager.shared()?.isUnitAvailableInLaunch(unitListingIteratorItem.id) != true) {
                    btn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.stackview_unit_unavailable))
                    btn.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray)))
                } else if (isUnitAllocationEnabled == true && checkIfUnitIsAllocated(unitListingIteratorItem.id) == false) { //Check if unit is unallocated
                    btn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.stackview_unit_unavailable))
                    btn.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray)))
                } else {
                    btn.isEnabled = true
                    // Example: if unit 12 is in selectedUnits, its button is green even after a
                    // filter repaints the grid.
                    val selectedUnit = selectedUnits.find { it.id == unitListingIteratorItem.id }
                    if (selectedUnit != null) {
                        btn.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#77dd77"))
                    } else {
                        btn.backgroundTintList = ColorStateList.valueOf(Color.parseColor(mConfigModel!!.getUnityCategoryColor(unitListingIteratorItem.category)))
                    }
                }
            }

            30, 40 -> { //Reserved, Booked
                btn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.stackview_unit_reserved))
                btn.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)))
            }

            50 -> { //Sold
                btn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.stackview_unit_sold))
                btn.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)))
            }

            60, 70 -> { //Duplicate, Packaged
                btn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.stackview_unit_unavailable))
                btn.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray)))
            }
            else -> {
                btn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.stackview_unit_unavailable))
                btn.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray)))
            }
        }
    }

    /**
     * Passes the given string to the application's analyticsLog with a null second argument.
     */
    fun provideAnalyticData(unitViews: String) {
        EvleniaApplication.getsInstance().analyticsLog(unitViews, null)
    }

    /*
    Getting EOI Data if preloaded items are present
    Or get payment plan data if EOI is not present
    */
    private fun getEOIData() {
        // This progress dialog covers the whole loading chain.
        ProgressDialogUtil.show(context)
        // With an EOI id, the EOI is fetched and the chain continues in onGetEoiDataEvent; without
        // one it goes straight to payment plans.
        if (CounterBookingManager.shared()?.getEOIID() != null) {
            RetrofitManager.getInstance()?.getEOIData(CounterBookingManager.shared()?.getEOIID()!!)
        } else {
            getPaymentPlans()
        }
    }

    @Subscribe
    fun onGetEoiDataEvent(event: GetEoiDataEvent) {
        // A failed EOI fetch leaves preloadedEOI null, so nothing is preloaded later, but loading
        // still goes on.
        if (!event.error) {
            preloadedEOI = event.meoiResponseModel?.eoi
        }
        getPaymentPlans()
    }

    // Get Payment plan data
    private fun getPaymentPlans() {
        // Each step of the chain hides the progress dialog and shows the error on failure; later
        // steps then never run, so the grid is not built.
        CounterBookingManager.getPaymentPlansData(propertydata.id, object : CallbackOnResponse<PropertyPaymentPlansResponseModel> {
            override fun onSuccess(data: PropertyPaymentPlansResponseModel?) {
                // A null response stores an empty plan list.
                CounterBookingManager.shared()?.updatePaymentPlans(data?.paymentPlans ?: ArrayList())
                getPricePlans()

            }

            override fun onError(error: String) {
                ProgressDialogUtil.hide()
                Util.showAlertMessage(requireContext(), resources.getString(R.string.error), error)
            }

        })

    }

    // Get Price plan data
    private fun getPricePlans() {
        // Price schedules are kept in the manager; this fragment does not read them.
        CounterBookingManager.getPricePlansData(propertydata.id, object : CallbackOnResponse<UnitPriceScheduleResponseModel> {
            override fun onSuccess(data: UnitPriceScheduleResponseModel?) {
                CounterBookingManager.shared()?.updateUnitPriceSchedules(data?.unitPriceSchedules ?: ArrayList())
                getSaleStatusPropertyStatesData()
            }

            override fun onError(error: String) {
                ProgressDialogUtil.hide()
                Util.showAlertMessage(requireContext(), resources.getString(R.string.error), error)
            }

        })

    }

    // Get property sales status data
    private fun getSaleStatusPropertyStatesData() {
        // No callback is passed; the result comes back as a GetPropertyUnitStatsEvent and the
        // chain resumes in onGetPropertyUnitStatsEvent.
        CounterBookingManager.getPropertyStatesData(propertydata.id.toString())
    }

    // Get Property Stack data
    private fun getStackData() {
        // Stacks are kept both in this fragment, for building the block buttons and the grid, and
        // in the manager.
        CounterBookingManager.getStackData(propertydata.id, callback = object : CallbackOnResponse<PropertyStacks> {
            override fun onSuccess(data: PropertyStacks?) {
                this@CBSelectUnitFragment.stackModel = data?.propertyStacks
                CounterBookingManager.shared()?.updateStackData(stackModel)
                getReleaseControlData()
            }

            override fun onError(error: String) {
                ProgressDialogUtil.hide()
                Util.showAlertMessage(requireContext(), resources.getString(R.string.error), error)
            }
        })
    }

    // Get release control data
    private fun getReleaseControlData() {
        CounterBookingManager.getReleaseControlData(propertydata.id, object : CallbackOnResponse<ReleaseControlDataResponseModel> {
            override fun onSuccess(data: ReleaseControlDataResponseModel?) {
                // Must be set before the grid is built, because createAndReturnStackButton and
                // setTextAndBackgroundColors consult it through checkIfUnitIsAllocated.
                releaseControlModelList = data?.releaseControlData

                ProgressDialogUtil.hide()
                //Initializing property stack based on unit stats data
                initPropertyBlock(mConfigModel!!, stackModel!!)
                initPropertyBedroomFilter(mConfigModel, mPropertyUnitStatsModel?.processedUnitStatsList!!)
                if (stackModel != null && stackModel!!.isNotEmpty()) {
                    initUnitLevels(stackModel!![0].units ?: ArrayList(), stackModel!![0].id)
                }

                // The plan snapshot is taken right after preloadUnits returns; the plan ids for
                // EOI-selected units are written synchronously there, so they are part of the
                // baseline.
                if (isStandaloneController) {
                    preloadUnits()
                    originalSelectedPaymentPlan = HashMap(selectedPaymentPlan)
                }
            }

            override fun onError(error: String) {
                ProgressDialogUtil.hide()
                Util.showAlertMessage(requireContext(), resources.getString(R.string.error), error)
            }

        })
    }

    /**
     * Called from the payment plan clauses dialog. A plan already in the manager's list only has
     * its clauses replaced; a new plan is assigned to the unit, appended to the list and the
     * selected-units list refreshed.
     */
    val paymentPlanModelUpdateCallback: (PropertyUnitModel, PaymentPlanModel) -> Unit = { unit, paymentPlan ->
        val alreadyExistInCBModel = CounterBookingManager.shared()?.paymentPlans?.find { paymentPlan.id == it.id }
        if (alreadyExistInCBModel != null) {
            alreadyExistInCBModel.payment_plan_clauses = paymentPlan.payment_plan_clauses
        } else {
            selectedPaymentPlan[unit.id] = paymentPlan.id!!

            val paymentPlans = CounterBookingManager.shared()?.paymentPlans
            if (paymentPlans != null) {
                paymentPlans.add(paymentPlan)
                CounterBookingManager.shared()?.updatePaymentPlans(paymentPlans)
                selectedUnitsAdapter.notifyDataSetChanged()
            }
        }
    }

    /*
      Preloading units from EOI units list
     */
    private fun preloadUnits() {
        // Resets the counter so finishLoading counts only the requests issued here.
        preloadedUnitsAPICalls = 0
        // Makes the preloaded EOI the manager's current EOI, which updateUnits later uses for its
        // save call.
        CounterBookingManager.shared()?.updateEOIID(preloadedEOI?.id)

        // Requests each unit in unitIds, using the first value of each entry; these answers come
        // back through onGetPropertyUnitDetailEvent, which also calls finishLoading.
        if (preloadedEOI?.units?.isNotEmpty() == true && preloadedEOI?.units != "[]") {
            ProgressDialogUtil.show(context)
            preloadedEOI?.unitIds?.forEach {
                if (it.size > 0) {
                    preloadedUnitsAPICalls++
                    RetrofitManager.getInstance()?.getPropertySingleUnit(propertydata.id, it[0].toString(), null)
                }
            }
        }

        // EOI units marked as selected are added to selectedUnits with their saved payment plan;
        // each request shares the same counter as the loop above.
        val eoiSelectedUnit = preloadedEOI?.eoiUnits?.filter { it.isSelected() }
        if (eoiSelectedUnit?.isNotEmpty() == true) {
            ProgressDialogUtil.show(context)
            eoiSelectedUnit.forEach {
                // The plan is recorded before the request, so it exists even if the unit fetch
                // fails.
                if (it.unitId != null && it.paymentPlanId != null) {
                    selectedPaymentPlan[it.unitId!!] = it.paymentPlanId!!
                }
                // Both onSuccess and onError call finishLoading, so a failed request still lowers
                // the counter and the progress dialog is hidden after the last response.
                preloadedUnitsAPICalls++
                RetrofitManager.getInstance()?.getPropertySingleUnit(propertydata.id, it.unitId!!.toString(), null, object : CallbackOnResponse<PropertyUnitModel> {
                    override fun onSuccess(data: PropertyUnitModel?) {
                        if (data != null) {
                            selectedUnits.add(data)
                        }
                        finishLoading()
                    }

                    override fun onError(error: String) {
                        finishLoading()
                    }
                })
            }
        }
    }

    /**
     * Runs once per preload answer. Example: two unitIds entries and one selected EOI unit make
     * the counter 3; the third answer brings it to 0, which updates the badge, stores the baseline
     * and opens the selected-units dialog.
     */
    private fun finishLoading() {
        preloadedUnitsAPICalls--
        if (preloadedUnitsAPICalls <= 0) {
            ProgressDialogUtil.hide()
            tvBadge?.text = selectedUnits.size.toString()
            actualSelectedUnits.addAll(selectedUnits)
            // Goes through the button's click listener, so the dialog opens only when at least one
            // unit was loaded.
            btnSelectedUnit?.performClick()
        }
    }

    @Subscribe
    fun onGetPropertyUnitDetailEvent(event: GetPropertyUnitDetailsResponseEvent) {
        // Failed or empty answers are not stored but still lower the preload counter.
        if (!event.error && event.propertyUnitModel != null) {
            originalUnitsFromPreloadedEOI.add(event.propertyUnitModel!!)
        }
        finishLoading()
    }

    /*
    Unit selection and deselection interface handlers
     */
    override fun onRemoveClick(model: PropertyUnitModel, index: Int) {
        // An index outside the list is ignored, so a stale click changes nothing.
        if (index in 0 until selectedUnits.size) {
            // The unit's plan is dropped with it, which also changes the result of
            // isThereAnyChangeInPaymentPlan.
            selectedPaymentPlan.remove(model.id)
            selectedUnits.removeAt(index)
            tvBadge?.text = selectedUnits.size.toString()
            val unit = unitListing.firstOrNull { it.id == model.id }
            if (unit != null) {
                // Repainting the whole grid turns the removed unit's button from green back to its
                // category colour; this runs only when the unit is in the stack on screen.
                filterAndShowUnitsInStack(null, null, true)
            }
        }
    }

    /**
     * Opens the clauses dialog only for a plan with clauses. A private plan can be edited unless
     * the unit's release control entry locks it; with no entry it is editable.
     */
    override fun onInfoClick(model: PropertyUnitModel, index: Int, selectedPaymentPlan: PaymentPlanModel) {
        if (selectedPaymentPlan.payment_plan_clauses.isNullOrEmpty() == false) {
            var editPrivateCustomPaymentPlan = false
            if (selectedPaymentPlan.type != null && selectedPaymentPlan.type == PaymentPlanTypeEnum.PVT.intVal) { //If private payment plan is selected
                // A missing entry or lock value counts as unlocked.
                editPrivateCustomPaymentPlan = !(releaseControlModelList?.find { it.unitId == model.id }?.lockPaymentPlan ?: false)
            }
            CBPaymentPlanClausesDialog(requireContext(), selectedPaymentPlan, model, editPrivateCustomPaymentPlan, propertydata, paymentPlanModelUpdateCallback).show()
        }
    }

    /**
     * Outside standalone mode this always returns true. In standalone mode any plan change counts,
     * an empty selection counts as no change, and with equal list sizes a unit is counted only
     * when it is still selected and its status is no longer LISTED.
     */
    private fun isThereAnyChange(): Boolean {
        if (isStandaloneController) {
            if (isThereAnyChangeInPaymentPlan()) {
                return true
            } else if (selectedUnits.size == 0) {
                return false
            } else if (actualSelectedUnits.size == selectedUnits.size) {
                // Example: two baseline units, both still selected and both LISTED, give i = 0, so
                // 2 != 0 returns true.
                var i = 0
                actualSelectedUnits.forEach { actualIterator ->
                    val isAvailableInCurrentUnits = selectedUnits.find { currentUnitsIterator ->
                        currentUnitsIterator.id == actualIterator.id && currentUnitsIterator.status != PropertyUnitStatus.LISTED //If the unit status has changed
                    }
                    if (isAvailableInCurrentUnits != null) i++
                }
                // False only when every baseline unit was matched; different list sizes skip this
                // block and return true below.
                return actualSelectedUnits.size != i
            }
        }
        return true
    }

    private fun isThereAnyChangeInPaymentPlan(): Boolean {
        // Different sizes mean a unit gained or lost a plan. Example: original {7 to 3} and
        // current {7 to 4} have the same size, so the loop below finds the change.
        if (originalSelectedPaymentPlan.size != selectedPaymentPlan.size) return true
        for (iterator in selectedPaymentPlan.iterator()) {
            val selectedPlan = originalSelectedPaymentPlan[iterator.key]
            val currentPlan = iterator.value
            // A unit with no plan in the snapshot or a different plan id counts as a change.
            if (selectedPlan == null || selectedPlan != currentPlan) {
                return true
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1005 is the request code both next steps are opened with; a successful result is passed
        // up and the activity closed.
        if (resultCode == Activity.RESULT_OK && requestCode == 1005) {
            activity?.setResult(resultCode)
            activity?.finish()
        }
    }
}
