/*
 * Shows one property's units in a vertical list that can be narrowed in three steps: first by a
 * bedroom-category circle, then by block (or building), then by floor plan. The property, the
 * config and the unit stats come from ApplicationState in onCreate, and onCreateView builds the
 * circles from those stats. onResume starts three requests, for floor plans, units and stacks.
 * Each successful reply calls initFirstSelection, which does nothing until all three data sets are
 * present. After that it selects the "All" circle, hides the loading message and enables the
 * circles. Filtering works in place on lists shared with the adapter, and onStop cancels any
 * request still running.
 */
package com.evlenia.android.features.properties.views.details

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.features.common.models.config.ConfigModel
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.adapters.details.PropertyDetailsUnitListingAdapter
import com.evlenia.android.features.properties.models.FloorPlanResponseModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.features.property_stack_view.PropertyStacksActivity
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.PropertyStacks
import com.evlenia.android.util.Util

import retrofit2.Call

/**
 * Every view field stays null until onCreateView runs. Many methods below dereference them with
 * !!, so those methods must only run after the view exists.
 */
class PropertyDetailsUnitsListingFragment : BaseFragment() {
    private var mProperty: Property? = null
    private var llBedroomCircleMain: LinearLayout? = null
    /**
     * processedUnitStatsList sets the circle count: one circle per entry, plus the "All" circle at
     * index 0.
     */
    private var mUnitStatsModel: PropertyUnitsStatsModel? = null
    private var rvPropertyDetail: RecyclerView? = null
    private var tvUnitUpdateAt: TextView? = null
    private var mConfigModel: ConfigModel? = null

    private var btnFloorTypes: Button? = null
    private var btnBlockTypes: Button? = null
    /**
     * Item list for the floor picker dialog. Index 0 always holds the "All" string, and the
     * dialog's selected position indexes straight into this list.
     */
    private val nameOfFloors: MutableList<String> = ArrayList()
    private val nameOfBlocks: MutableList<String> = ArrayList()
    /**
     * Maps a display name to an id, with "All" mapped to 0. If two floor plans share a name, the
     * list shows both but the map keeps only the id put last, so either entry filters by that one
     * id.
     */
    private val floorDataMap: MutableMap<String, Int?> = HashMap()
    private val blockDataMap: MutableMap<String, Int?> = HashMap()
    // [0] = selected block position, [1] = selected floor position
    private val filterButtonPositionSelection = intArrayOf(0, 0)
    /**
     * Holds only the units whose status is 20, 30 or 40. Every bedroom filter starts again from
     * this list.
     */
    private val completePropertyUnitModelList = ArrayList<PropertyUnitModel>()
    /**
     * The adapter holds this exact list object. It is therefore only cleared and refilled,
     * followed by notifyDataSetChanged; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private val filteredPropertyUnitModelList = ArrayList<PropertyUnitModel>()
    /**
     * A snapshot of the bedroom-filtered list, taken on the first block or floor choice and
     * cleared on every circle tap. Both block and floor filters read from it, so a second choice
     * does not narrow an already narrowed list.
     */
    private val tempFilteredPropertyUnitModelList = ArrayList<PropertyUnitModel>()

    private var mPropertyDetailsAdapter: PropertyDetailsUnitListingAdapter? = null
    private var llm: LinearLayoutManager? = null

    private var mFloorPlanData: FloorPlanResponseModel? = null
    private var mPropertyBlockData: PropertyStacks? = null

    /**
     * The value -1 never equals a real id or the fallback 0, so the first initRemoteData call
     * always sends the requests.
     */
    private var mPropertyId = -1

    /**
     * The Call handles are kept only so that onStop can cancel requests still in flight.
     */
    private var callFloorPlan: Call<BasicResponseModel<FloorPlanResponseModel>>? = null
    private var callPropertyBlock: Call<BasicResponseModel<PropertyStacks>>? = null
    private var callPropertyUnitListing: Call<BasicResponseModel<PropertyUnitListingResponseModel>>? = null

    /**
     * Every unit as the server returned it, without the status filter. This list is handed to the
     * stack screen.
     */
    private val completePropertyUnitModelListForStack = ArrayList<PropertyUnitModel>()

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.hideAll()
        toolbar.showMiddleLogo(R.drawable.company_logo)
        // The back button finishes the whole hosting activity; it does not pop this fragment.
        toolbar.showBackButton {
            if (activity != null) {
                requireActivity().finish()
            }
        }
    }

    /**
     * All three values are read from ApplicationState, so they must be stored there before this
     * fragment is created. mConfigModel is later used with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mConfigModel = ApplicationState.getInstance().configModel
        mProperty = ApplicationState.getInstance().propertyTempData
        mUnitStatsModel = ApplicationState.getInstance().propertyStateModelForUnitListing
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_unit_listing, container, false)
        tvUnitUpdateAt = view.findViewById(R.id.tvUnitUpdateAt)
        rvPropertyDetail = view.findViewById(R.id.units_recyclerView)
        llBedroomCircleMain = view.findViewById(R.id.llBedroomCircleMain)
        btnFloorTypes = view.findViewById(R.id.btnFloorTypes)
        btnBlockTypes = view.findViewById(R.id.btnBlockTypes)

        // Called here because building the circles needs both llBedroomCircleMain and a context.
        // Circle index i+1 lines up with stats entry i.
        initRecyclerViewData(mUnitStatsModel)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init(mProperty)
        // The loading message stays up until initFirstSelection finds all three data sets, or
        // until an error message replaces it.
        showUserMessageLoading(getString(R.string.loading))
    }


    /**
     * Builds the circles in two passes: first inflate them, then fill in text, color and click
     * handling. For example, three stats entries give four buttons: index 0 is "All" and indices 1
     * to 3 map to stats[0] to stats[2]. With null stats, only the "All" circle is made.
     */
    private fun initRecyclerViewData(statsModel: PropertyUnitsStatsModel?) {
        val stats = statsModel?.processedUnitStatsList
        createBedroomFilter(context!!, llBedroomCircleMain)
        if (stats != null) {
            for (i in stats.indices) {
                createBedroomFilter(context!!, llBedroomCircleMain)
            }
        }

        val allCircle = getBedroomFilter(0)
        allCircle.text = getString(R.string.all)
        // The cast assumes the circle layout's background is a GradientDrawable. Any other
        // drawable makes it throw.
        val drawable = allCircle.background as GradientDrawable
        drawable.setColor(ContextCompat.getColor(requireActivity(), R.color.dull_blue))
        allCircle.setOnClickListener { view -> highlightSelectedCircle(view as Button) }
        if (stats != null) {
            for (i in stats.indices) {
                val category = stats[i].category
                val view = getBedroomFilter(i + 1)
                view.text = mConfigModel!!.getUnityCategoryShortName(category)
                setBedroomCircleClickEvent(getBedroomFilter(i + 1), category)
            }
        }
    }

    /**
     * Uses a fresh vertical LinearLayoutManager on each call, and filters later scroll through it.
     * The date line is hidden when unitLastUpdateAt is null or empty; otherwise it is formatted as
     * dd/MM/yyyy into the unit_updated_at string.
     */
    fun init(property: Property?) {
        llm = LinearLayoutManager(context)
        llm!!.orientation = RecyclerView.VERTICAL
        rvPropertyDetail?.layoutManager = llm
        if (!TextUtils.isEmpty(property?.unitLastUpdateAt)) {
            val headLineText = String.format(getString(R.string.unit_updated_at),
                    Util.getDate(property?.unitLastUpdateAt!!, "dd/MM/yyyy"))
            tvUnitUpdateAt?.text = headLineText
        } else {
            tvUnitUpdateAt?.visibility = View.GONE
        }
    }


    /**
     * Inflates without attaching and then calls addView, so circles are appended in creation
     * order; getBedroomFilter relies on that order. The zero-width stroke starts each circle with
     * no border.
     */
    private fun createBedroomFilter(context: Context, layout: LinearLayout?) {
        val root: View = LayoutInflater.from(context).inflate(R.layout.layout_single_bedroom_circle, layout, false)
        val drawable = root.background as GradientDrawable
        drawable.setStroke(0, 0)
        layout?.addView(root)
    }

    /**
     * Indexes the circle container by child order. If the position has no child, or the child is
     * not a Button, the cast throws.
     */
    private fun getBedroomFilter(position: Int): Button {
        return llBedroomCircleMain!!.getChildAt(position) as Button
    }

    /**
     * Set on the floor button only after floor plans have loaded. Position 0 is "All" and puts
     * back the prompt text; any other position shows the chosen name. Either way the position goes
     * to filterByFloorType, which turns it into an id through nameOfFloors and floorDataMap.
     */
    var selectFloorTypeClickListener = View.OnClickListener {
        if (nameOfFloors.isNotEmpty()) {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setItems(nameOfFloors.toTypedArray()) { _, selectedOptionPos ->
                if (selectedOptionPos == 0) {
                    btnFloorTypes!!.text = getString(R.string.select_floor_type)
                } else {
                    btnFloorTypes!!.text = getString(R.string.floor_plan_w_colon,
                            nameOfFloors[selectedOptionPos])
                }
                filterByFloorType(selectedOptionPos)
            }

            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * On Australian properties only the wording changes, to "building". The filtering that follows
     * is the same either way.
     */
    var selectBlockClickListener = View.OnClickListener {
        if (nameOfBlocks.isNotEmpty()) {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setItems(nameOfBlocks.toTypedArray()) { _, selectedOptionPos ->
                if (mProperty != null && mProperty!!.isAustraliaProperty) {
                    if (selectedOptionPos == 0) {
                        btnBlockTypes!!.text = getString(R.string.select_building)
                    } else {
                        btnBlockTypes!!.text = getString(R.string.building_colon_s,
                                nameOfBlocks[selectedOptionPos])
                    }
                } else {
                    if (selectedOptionPos == 0) {
                        btnBlockTypes!!.text = getString(R.string.select_block_type)
                    } else {
                        btnBlockTypes!!.text = getString(R.string.property_block_w_colon,
                                nameOfBlocks[selectedOptionPos])
                    }
                }

                filterByPropertyBlock(selectedOptionPos)
            }

            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Every circle tap resets the block and floor choices and their button texts, and drops the
     * snapshot, so block and floor filtering starts again from the new bedroom result. It then
     * clears every circle's border and draws a red one on the tapped circle.
     */
    private fun highlightSelectedCircle(rlBedroomCircle: Button) {
        tempFilteredPropertyUnitModelList.clear()
        filterButtonPositionSelection[0] = 0
        filterButtonPositionSelection[1] = 0

        btnFloorTypes!!.text = getString(R.string.select_floor_type)
        if (mProperty != null && mProperty!!.isAustraliaProperty) {
            btnBlockTypes!!.text = getString(R.string.select_building)
        } else {
            btnBlockTypes!!.text = getString(R.string.select_block_type)
        }

        for (i in 0 until llBedroomCircleMain!!.childCount) {
            val drawable = llBedroomCircleMain!!.getChildAt(i).background as GradientDrawable
            drawable.setStroke(0, 0)
        }
        val dull = rlBedroomCircle.background as GradientDrawable
        dull.useLevel = true
        val bgDrawable = rlBedroomCircle.background as GradientDrawable
        // The stroke is 3 dp converted to pixels. At a density of 2.0 that is 6 px.
        val pixelAsDp = (3 * resources.displayMetrics.density).toInt()
        bgDrawable.setStroke(pixelAsDp, ContextCompat.getColor(requireActivity(),
                R.color.red))
        filteredPropertyUnitModelList.addAll(completePropertyUnitModelList)
        mPropertyDetailsAdapter!!.notifyDataSetChanged()

        // Rebuilds the filtered list, then rebuilds both pickers from the units that remain.
        filterByBedroom(rlBedroomCircle)
    }

    /**
     * Matches the circle text against each config category's short name. For each matching
     * category it looks up the category's type list and keeps the units whose type is in it. For
     * example, if the text matches category 5 and category 5 maps to types [3, 4], only units of
     * type 3 or 4 remain. The "All" circle restores the full list.
     */
    private fun filterByBedroom(rooms: Button) {
        if (rooms.text != getString(R.string.all)) {
            for (idNameModel in mConfigModel!!.unitCategories!!) {
                if (idNameModel.short == rooms.text) {
                    for (unitCategoriesToTypeModel in mConfigModel!!.unitCategoriesToTypes!!) {
                        if (unitCategoriesToTypeModel.category == idNameModel.id) {
                            filteredPropertyUnitModelList.clear()
                            for (unitModel in completePropertyUnitModelList) {
                                if (unitCategoriesToTypeModel.types!!.contains(unitModel.type)) {
                                    filteredPropertyUnitModelList.add(unitModel)
                                }
                            }
                            mPropertyDetailsAdapter!!.notifyDataSetChanged()
                            llm!!.scrollToPosition(0)
                        }
                    }
                }
            }
        } else {
            filteredPropertyUnitModelList.clear()
            filteredPropertyUnitModelList.addAll(completePropertyUnitModelList)
            mPropertyDetailsAdapter!!.notifyDataSetChanged()
            llm!!.scrollToPosition(0)
        }

        // Sets of the floor plan ids and stack ids present in the result. The pickers are limited
        // to these, so neither picker offers a choice that would leave the list empty.
        val floorHashSet = HashSet<Int?>()
        val blockHashSet = HashSet<Int?>()

        for (unitModel in filteredPropertyUnitModelList) {
            floorHashSet.add(unitModel.floorPlanId)
            blockHashSet.add(unitModel.stackId)
        }


        // Both data sets are dereferenced with !!. This is safe through initFirstSelection, which
        // checks both, but any earlier caller would throw.
        initFloorTypeSelector(mFloorPlanData!!, floorHashSet)
        initBlockTypeSelector(mPropertyBlockData!!, blockHashSet)
    }

    /**
     * Rebuilds the floor picker from the returned floor plans, keeping only those whose id is in
     * floorIds and putting "All" first. A floor plan with a null name is listed and keyed as an
     * empty string.
     */
    private fun initFloorTypeSelector(data: FloorPlanResponseModel, floorIds: HashSet<Int?>) {
        nameOfFloors.clear()
        nameOfFloors.add(getString(R.string.all))

        floorDataMap.clear()
        floorDataMap[getString(R.string.all)] = 0
        for (buildingModel in data.floorPlansModels!!) {
            if (floorIds.contains(buildingModel.id)) {
                nameOfFloors.add(buildingModel.name ?: "")
                floorDataMap[buildingModel.name ?: ""] = buildingModel.id
            }
        }
    }

    /**
     * Same rebuild for blocks. Here a listed stack with a null name throws at the !!.
     */
    private fun initBlockTypeSelector(data: PropertyStacks, blockIds: HashSet<Int?>) {
        nameOfBlocks.clear()
        nameOfBlocks.add(getString(R.string.all))

        blockDataMap.clear()
        blockDataMap[getString(R.string.all)] = 0
        for (stackModel in data.propertyStacks!!) {
            if (blockIds.contains(stackModel.id)) {
                nameOfBlocks.add(stackModel.name!!)
                blockDataMap[stackModel.name!!] = stackModel.id
            }
        }
    }

    /**
     * The circle color comes from the config's color string for the category, parsed with
     * Color.parseColor, which throws on a string it cannot parse. An empty or null string keeps
     * the layout's own color. Tapping runs the same highlight-and-filter path as the "All" circle.
     */
    private fun setBedroomCircleClickEvent(bedroomCircleView: Button, category: Int) {
        val unityCategoryColor = ApplicationState.getInstance()
                .configModel!!
                .getUnityCategoryColor(category)
        if (!TextUtils.isEmpty(unityCategoryColor)) {
            val resColor = Color.parseColor(unityCategoryColor)
            val drawable = bedroomCircleView.background as GradientDrawable
            drawable.setColor(resColor)
        }

        bedroomCircleView.setOnClickListener { v -> highlightSelectedCircle(v as Button) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. It only starts new requests when the id changed or onStop reset
        // mPropertyId; otherwise it re-runs the first selection.
        initRemoteData(mProperty?.id ?: 0)
    }

    private fun initRemoteData(propertyId: Int) {
        // Requests go out only when the property id differs from mPropertyId (reset to -1 by onStop
        // while data is missing), so onResume after the first load just re-runs the first selection
        // on the data already held. A missing property gives id 0, which still differs from -1, so
        // requests are made for it too.
        if (propertyId != mPropertyId) {
            mPropertyId = propertyId
            callFloorPlan = RetrofitManager.getInstance()!!
                    .getFloorPlans(propertyId, object : CallbackOnResponse<FloorPlanResponseModel?> {
                        override fun onSuccess(data: FloorPlanResponseModel?) {
                            // The callback only stores data and touches views while the activity
                            // exists and is not finishing. The reply is then fed to the shared
                            // gate.
                            if (activity != null && !requireActivity().isFinishing) {
                                mFloorPlanData = data
                                initFirstSelection()
                                enableFloorFilterButton(
                                        btnFloorTypes,
                                        getString(R.string.select_floor_type),
                                        selectFloorTypeClickListener
                                )
                            }
                        }

                        // On failure the button is still enabled with its prompt, but it has no
                        // click listener, so tapping it does nothing. As with the units, the error
                        // takes the loading message's place.
                        override fun onError(error: String) {
                            if (activity != null && !requireActivity().isFinishing) {
                                enableFloorFilterButton(
                                        btnFloorTypes,
                                        getString(R.string.select_floor_type),
                                        null
                                )
                            }
                            if (isResumed) {
                                showUserMessageError(error, false)
                            }
                        }
                    })

            callPropertyUnitListing = RetrofitManager.getInstance()!!
                    .getCompletePropertyUnits(propertyId, object : CallbackOnResponse<List<PropertyUnitModel?>> {
                        // The reply replaces both unit lists. A null element fails the status
                        // test, so it stays out of the filtered list but is kept in the stack
                        // list. For example, statuses 10, 20 and 40 give a complete list of 20 and
                        // 40, while the stack list keeps all three.
                        override fun onSuccess(data: List<PropertyUnitModel?>) {
                            completePropertyUnitModelList.clear()
                            completePropertyUnitModelListForStack.clear()
                            completePropertyUnitModelListForStack.addAll(data as List<PropertyUnitModel>)
                            completePropertyUnitModelList.addAll(data.filter { it?.status == 20 || it?.status == 30 || it?.status == 40 } as List<PropertyUnitModel>)
                            // A new adapter is made on each success and bound to the shared
                            // filtered list, which initFirstSelection fills next.
                            mPropertyDetailsAdapter = PropertyDetailsUnitListingAdapter(mProperty,
                                    filteredPropertyUnitModelList, this@PropertyDetailsUnitsListingFragment)
                            rvPropertyDetail!!.adapter = mPropertyDetailsAdapter
                            initFirstSelection()
                        }

                        // A failed unit request leaves the unit list empty, so initFirstSelection
                        // never proceeds; the error takes the loading message's place. A request
                        // cancelled by onStop is asked again on resume, so it shows nothing.
                        override fun onError(error: String) {
                            if (isResumed) {
                                showUserMessageError(error, false)
                            }
                        }
                    })

            callPropertyBlock = RetrofitManager.getInstance()!!
                    .getPropertyStacks(propertyId, HashMap(), object : CallbackOnResponse<PropertyStacks?> {
                        // Stores the stack data and enables the block button. The button wording
                        // depends on whether the property is Australian.
                        override fun onSuccess(data: PropertyStacks?) {
                            if (activity != null && !requireActivity().isFinishing) {
                                mPropertyBlockData = data
                                initFirstSelection()
                                if (mProperty != null && mProperty!!.isAustraliaProperty) {
                                    enableBlockFilterButton(
                                            btnBlockTypes,
                                            getString(R.string.select_building),
                                            selectBlockClickListener
                                    )
                                } else {
                                    enableBlockFilterButton(
                                            btnBlockTypes,
                                            getString(R.string.select_block_type),
                                            selectBlockClickListener
                                    )
                                }
                            }
                        }

                        override fun onError(error: String) {
                            if (activity != null && !requireActivity().isFinishing) {
                                if (mProperty != null && mProperty!!.isAustraliaProperty) {
                                    enableBlockFilterButton(
                                            btnBlockTypes,
                                            getString(R.string.select_building),
                                            null
                                    )
                                } else {
                                    enableBlockFilterButton(
                                            btnBlockTypes,
                                            getString(R.string.select_block_type),
                                            null
                                    )
                                }
                            }
                            if (isResumed) {
                                showUserMessageError(error, false)
                            }
                        }
                    })
        } else {
            initFirstSelection()
        }
    }

    /**
     * Each of the three success callbacks calls this, and only the call that finds all three data
     * sets present gets past the check. For example, if floor plans arrive, then stacks, then
     * units, the first two calls return at once and the third one proceeds. If no unit passes the
     * status filter, the check never passes and the loading message stays.
     */
    private fun initFirstSelection() {
        if (mPropertyBlockData != null
                && mFloorPlanData != null
                && completePropertyUnitModelList.size > 0) {
            // Selecting the "All" circle fills the list and both pickers before the circles are
            // enabled.
            highlightSelectedCircle(getBedroomFilter(0))
            hideUserMessage()
            for (i in 0 until llBedroomCircleMain!!.childCount) {
                llBedroomCircleMain!!.getChildAt(i).isEnabled = true
            }

            // The stack button hands the unfiltered units, the stack data and the property to the
            // next activity through ApplicationState, set just before it starts.
            if (mProperty != null && mProperty!!.isStackViewVisible) {
                toolBar?.showRightButton(
                    {
                        val intent = Intent(activity, PropertyStacksActivity::class.java)
                        ApplicationState.getInstance().propertyUnitListing = completePropertyUnitModelListForStack
                        ApplicationState.getInstance().mPropertyBlockData = mPropertyBlockData
                        ApplicationState.getInstance().propertyTempData = mProperty
                        startActivity(intent)
                    },
                    R.drawable.ic_stack
                )
            }
        }
    }

    /**
     * Enables the button and sets its text. The listener goes onto btnFloorTypes, which is the
     * button every caller here passes in. A null listener leaves the button with no tap action.
     */
    private fun enableFloorFilterButton(button: Button?, buttonText: String,
                                        onClickListener: View.OnClickListener?) {
        button!!.isEnabled = true
        button.text = buttonText
        btnFloorTypes!!.setOnClickListener(onClickListener)
    }

    /**
     * The block counterpart. It uses safe calls where the floor version uses !!.
     */
    private fun enableBlockFilterButton(button: Button?, buttonText: String,
                                        onClickListener: View.OnClickListener?) {
        button?.isEnabled = true
        button?.text = buttonText
        btnBlockTypes?.setOnClickListener(onClickListener)
    }

    /**
     * Stores the block position, takes the snapshot if none exists yet, and rebuilds the filtered
     * list from it. Position 0 puts back the whole snapshot; any other position keeps the units
     * whose stackId equals the id mapped from the chosen name.
     */
    private fun filterByPropertyBlock(selectedOptionPos: Int) {
        filterButtonPositionSelection[0] = selectedOptionPos
        if (tempFilteredPropertyUnitModelList.size == 0) {
            tempFilteredPropertyUnitModelList.addAll(filteredPropertyUnitModelList)
        }
        filteredPropertyUnitModelList.clear()

        if (selectedOptionPos == 0) {
            filteredPropertyUnitModelList.addAll(tempFilteredPropertyUnitModelList)
        } else {
            for (unitModel in tempFilteredPropertyUnitModelList) {
                val unitFloorId = unitModel.stackId
                val requiredFloorId = blockDataMap[nameOfBlocks[selectedOptionPos]]
                if (requiredFloorId != null && unitFloorId == requiredFloorId) {
                    filteredPropertyUnitModelList.add(unitModel)
                }
            }
        }

        // The floor picker is rebuilt from the units left after the block choice, and its text
        // goes back to the prompt. For example, if 4 of 10 snapshot units are in the chosen block,
        // only those 4 units' floor plans are listed.
        val floorHashSet = HashSet<Int?>()
        for (unitModel in filteredPropertyUnitModelList) {
            floorHashSet.add(unitModel.floorPlanId)
        }
        initFloorTypeSelector(mFloorPlanData!!, floorHashSet)
        btnFloorTypes!!.text = getString(R.string.select_floor_type)
        mPropertyDetailsAdapter!!.notifyDataSetChanged()
    }


    /**
     * Combines the floor choice with the stored block position, always starting from the snapshot.
     * The cases are: both positions 0 restores the snapshot; floor 0 with a block chosen keeps
     * that block; a floor with no block keeps that floor plan; both chosen needs both ids to
     * match. For example, block position 2 and floor position 1 keep the units whose stackId
     * equals blockDataMap[nameOfBlocks[2]] and whose floorPlanId equals
     * floorDataMap[nameOfFloors[1]]. The block picker is not rebuilt here.
     */
    private fun filterByFloorType(selectedOptionPos: Int) {
        filterButtonPositionSelection[1] = selectedOptionPos
        val blockPositionSelected = filterButtonPositionSelection[0]

        if (tempFilteredPropertyUnitModelList.size == 0) {
            tempFilteredPropertyUnitModelList.addAll(filteredPropertyUnitModelList)
        }
        filteredPropertyUnitModelList.clear()

        if (selectedOptionPos == 0) {
            if (blockPositionSelected > 0) {
                for (unitModel in tempFilteredPropertyUnitModelList) {
                    val unitFloorId = unitModel.stackId
                    val requiredFloorId = blockDataMap[nameOfBlocks[blockPositionSelected]]
                    if (requiredFloorId != null && unitFloorId == requiredFloorId) {
                        filteredPropertyUnitModelList.add(unitModel)
                    }
                }
            } else {
                filteredPropertyUnitModelList.addAll(tempFilteredPropertyUnitModelList)
            }
        } else {
            if (blockPositionSelected == 0) {
                for (unitModel in tempFilteredPropertyUnitModelList) {
                    val unitFloorId = unitModel.floorPlanId
                    val requiredFloorId = floorDataMap[nameOfFloors[selectedOptionPos]]
                    if (requiredFloorId != null && unitFloorId == requiredFloorId) {
                        filteredPropertyUnitModelList.add(unitModel)
                    }
                }
            } else {
                if (blockPositionSelected > 0) {
                    for (unitModel in tempFilteredPropertyUnitModelList) {
                        val unitFloorId = unitModel.stackId
                        val requiredFloorId = blockDataMap[nameOfBlocks[blockPositionSelected]]
                        if (requiredFloorId != null && unitFloorId == requiredFloorId) {
                            val unitFloorIdUnique = unitModel.floorPlanId
                            val requiredFloorIdUnique = floorDataMap[nameOfFloors[selectedOptionPos]]
                            if (requiredFloorIdUnique != null && unitFloorIdUnique == requiredFloorIdUnique) {
                                filteredPropertyUnitModelList.add(unitModel)
                            }
                        }
                    }
                }
            }
        }
        mPropertyDetailsAdapter!!.notifyDataSetChanged()
    }

    /**
     * Requests still running are cancelled when the fragment stops, so their callbacks do not
     * touch views that are going away. Unless all three data sets are in, mPropertyId is reset, so
     * onResume requests them again.
     */
    override fun onStop() {
        callFloorPlan?.let {
            if(!it.isCanceled) {
                it.cancel()
            }
        }

        callPropertyUnitListing?.let {
            if(!it.isCanceled) {
                it.cancel()
            }
        }

        callPropertyBlock?.let {
            if(!it.isCanceled) {
                it.cancel()
            }
        }
        // For example, if floor plans and stacks arrived but the unit request was cancelled, the
        // list is empty and the id is reset. On resume all three requests then go out again,
        // including the two already answered. A unit reply with no unit of status 20, 30 or 40
        // also leaves the list empty, so it is requested again on every resume.
        if (mPropertyBlockData == null || mFloorPlanData == null || completePropertyUnitModelList.isEmpty()) {
            mPropertyId = -1
        }
        super.onStop()
    }

    /**
     * Forwards the given string to the application's analyticsLog, with null as the second
     * argument.
     */
    fun provideAnalyticData(unitsViews: String) {
        application.analyticsLog(unitsViews, null)
    }


}
