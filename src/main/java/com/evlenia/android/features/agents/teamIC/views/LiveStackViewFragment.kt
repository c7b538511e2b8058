/*
 * Shows a property's units as a stack grid. There is one button per stack, a column of floor
 * labels, and a grid of unit buttons coloured by sale status and unit category, plus filter
 * buttons that grey out units that don't match. Loading runs as a callback chain from
 * onCreateView: property details, then unit stats, then stacks. After that the stack buttons, the
 * filters and the first stack's grid are built. Tapping a unit fetches its sale status and opens
 * UnitSaleStatusDetailDialog; this fragment is that dialog's listener and handles an abort by
 * confirmation, phone authentication, the abort request and a local rebuild of the grid. Grid
 * buttons carry unit id, category and colour as view tags, which the filter uses to match buttons
 * back to units in unitListing.
 */
package com.evlenia.android.features.agents.teamIC.views

import android.app.Activity
import android.app.Dialog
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

import androidx.core.content.ContextCompat

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.agents.teamIC.models.UnitSaleStatusModel
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.common.models.config.ConfigModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.features.properties.models.details.UnitStatsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.PropertyStackItem
import com.evlenia.android.models.PropertyStacks
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.views.AnyTextView

import retrofit2.Response

class LiveStackViewFragment : BaseFragment(), UnitSaleStatusDetailDialog.IUnitSaleStatusDetail{

    private var propertyBlockContainer: LinearLayout? = null
    private var bedroomButtonContainer: LinearLayout? = null
    private var unitLevelTextContainer: LinearLayout? = null
    /**
     * Set only from the "property" argument in onCreate. Every load call reads its id, so the
     * fragment needs that argument, or the lateinit read throws.
     */
    private lateinit var propertydata: Property
    private var llSold: LinearLayout?= null
    private var llReservedBooked: LinearLayout?= null
    private var llUnreleased: LinearLayout?= null
    private var unitLevelGrid: GridLayout?= null
    private var tvBlockTowerTitle: AnyTextView?= null
    /**
     * Unit stats from the second load step; getStackData reads its processedUnitStatsList to build
     * the bedroom filter.
     */
    private var mPropertyUnitStatsModel: PropertyUnitsStatsModel? = null
    private var stackModel: List<PropertyStackItem>? = null
    /**
     * Full property details from the first load step. It stays null when that request failed or
     * returned another type. When set, getUnitSaleStatusData copies it into propertydata before a
     * sale status dialog opens.
     */
    private var completePropertyData: Property? = null
    /**
     * Read once when the fragment is created. The colour and short-name lookups dereference it
     * with !!, so a null config at that time fails later, on first use.
     */
    private val mConfigModel = ApplicationState.getInstance().configModel
    var propertyLaunchId: Int? = null
    var propertyLaunch: PropertyLaunchModel? = null
    /**
     * Assigned together with selectedUnit in getUnitSaleStatusData, before the refetch path in
     * getCompletePropertyData(false) reads both.
     */
    private lateinit var saleStatusModel: UnitSaleStatusModel
    /**
     * The units of the stack shown now, sorted with the highest floor first; the filter and the
     * abort update look units up here by id.
     */
    private lateinit var unitListing: List<PropertyUnitModel>
    private lateinit var selectedUnit: PropertyUnitModel
    /**
     * Id of the stack whose grid is shown; a successful abort rebuilds the grid for this stack.
     */
    private var selectedStackId: Int = 0

    /**
     * Back closes the hosting activity, not just the fragment.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton {
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // "propertyLaunch" is optional; propertyLaunchId stays null when it is absent or null.
            if (it.containsKey("propertyLaunch")) {
                propertyLaunch = it.getSerializable("propertyLaunch") as PropertyLaunchModel?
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
        mFragmentView = inflater.inflate(R.layout.fragment_live_stackview, container, false)

        propertyBlockContainer = mFragmentView?.findViewById(R.id.propertyBlockContainer)
        bedroomButtonContainer = mFragmentView?.findViewById(R.id.bedroomButtonContainer)
        unitLevelTextContainer = mFragmentView?.findViewById(R.id.unitLevelTextContainer)
        llSold = mFragmentView?.findViewById(R.id.llSold)
        llReservedBooked = mFragmentView?.findViewById(R.id.llReservedBooked)
        llUnreleased = mFragmentView?.findViewById(R.id.llUnreleased)
        unitLevelGrid = mFragmentView?.findViewById(R.id.unitLevelGrid)
        tvBlockTowerTitle = mFragmentView?.findViewById(R.id.textView2)

        // For Australian properties the title is formatted with an empty string, so no block name
        // follows the label.
        if (::propertydata.isInitialized && propertydata.isAustraliaProperty)
            tvBlockTowerTitle?.text = getString(R.string.building_colon_s, "")
        // Starts the load chain; the view references above must be set first because its callbacks
        // fill them.
        getCompletePropertyData()
        return mFragmentView
    }

    /**
     * isFetchAllData true is the startup path: success and failure both go on to the stats
     * request, so a failed detail fetch only leaves completePropertyData null. false is the
     * unit-tap path: the progress dialog is hidden and the sale status dialog opens with
     * selectedUnit and saleStatusModel, which must already be assigned.
     */
    private fun getCompletePropertyData(isFetchAllData: Boolean = true) {
        // Stays visible across the chained requests; getSaleStatusPropertyStatesData does not show
        // it again while it is showing.
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.getPropertyDetail(propertydata.id.toString(), HashMap(),
            object : IApiCallback {
                override fun onSuccess(obj: Any?) {
                    if (obj is Property) {
                        completePropertyData = obj
                    }
                    if (isFetchAllData) {
                        getSaleStatusPropertyStatesData()
                    } else {
                        ProgressDialogUtil.hide()
                        showUnitSaleStatusDialog(selectedUnit, saleStatusModel)
                    }
                }

                override fun onFail(obj: Any?) {
                    if (isFetchAllData) {
                        getSaleStatusPropertyStatesData()
                    } else {
                        ProgressDialogUtil.hide()
                        showUnitSaleStatusDialog(selectedUnit, saleStatusModel)
                    }
                }
            })
    }

    /**
     * Adds one button per stack to propertyBlockContainer, tagged with the stack id. A tap tints
     * every block grey and the tapped one green, then rebuilds the grid from that stack's units.
     * Null units count as an empty list, which leaves the grid cleared.
     */
    private fun initPropertyBlock(propertyStacks: List<PropertyStackItem>) {
        for (propertyBlock in propertyStacks) {
            val btnPropertyBlock =
                LayoutInflater.from(context).inflate(R.layout.layout_stackview_property_blocks, unitLevelTextContainer, false) as Button
            btnPropertyBlock.text = propertyBlock.name
            btnPropertyBlock.tag = propertyBlock.id
            btnPropertyBlock.setOnClickListener { view ->
                for (i in 0 until propertyBlockContainer!!.childCount) {
                    propertyBlockContainer?.getChildAt(i)?.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.gray
                            )
                        )
                }
                view.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green3
                    )
                )
                val stackUnits = propertyBlock.units ?: arrayListOf()
                initUnitLevels(stackUnits, view.tag as Int)
            }
            propertyBlockContainer?.addView(btnPropertyBlock)
        }
        // After all buttons are added, all are tinted grey and the first green, matching
        // getStackData, which shows stack 0 by default. With no stacks, getChildAt(0) is null and
        // nothing is tinted.
        for (i in 0 until propertyBlockContainer!!.childCount) {
            propertyBlockContainer?.getChildAt(i)?.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray
                )
            )
        }
        propertyBlockContainer?.getChildAt(0)?.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.green3
            )
        )
    }

    /**
     * One button per stats entry, labelled and coloured from the config by category, with 0 used
     * for label and colour when the category is null; its tap filters by that category. An "All"
     * button follows, then the sold and reserved legend rows become status filters.
     */
    private fun initPropertyBedroomFilter(mConfigModel: ConfigModel, unitStats: List<UnitStatsModel>) {
        for (model in unitStats) {
            val btnBedroom =
                LayoutInflater.from(context).inflate(R.layout.layout_stackview_bedroom, unitLevelTextContainer, false) as Button
            btnBedroom.text =
                mConfigModel.getUnityCategoryShortName(model?.category ?: 0)
            btnBedroom.backgroundTintList = ColorStateList.valueOf(Color.parseColor(mConfigModel.getUnityCategoryColor(model?.category ?: 0)))
            btnBedroom.setOnClickListener {
                filterAndShowUnitsInStack(null, model?.category, false)
            }

            bedroomButtonContainer?.addView(btnBedroom)
        }

        val btnAllBedroom =
            LayoutInflater.from(context).inflate(R.layout.layout_stackview_bedroom, unitLevelTextContainer, false) as Button
        btnAllBedroom.text = getString(R.string.all)
        btnAllBedroom.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.dull_blue
            )
        )

        btnAllBedroom.setOnClickListener {
            filterAndShowUnitsInStack(null, null, true)
        }

        bedroomButtonContainer?.addView(btnAllBedroom)

        // setTextAndBackgroundColors paints status 50 with the sold colour and 30 and 40 with the
        // reserved colour, so these filters match the legend rows.
        llSold?.setOnClickListener { filterAndShowUnitsInStack(listOf(50), null, false) }
        llReservedBooked?.setOnClickListener { filterAndShowUnitsInStack(listOf(30, 40), null, false) }
    }

    /**
     * Walks every grid button and finds its unit by the id tag. A button is re-coloured and
     * enabled when its unit matches the status list, the category or isAll. Otherwise it is
     * disabled and tinted gray70 with white text. For example, with status [30, 40], a unit of
     * status 40 keeps its reserved colour while a unit of status 50 greys out.
     */
    private fun filterAndShowUnitsInStack(status: List<Int>?, category: Int?, isAll: Boolean){
        for (x in 0 until unitLevelGrid!!.childCount) {
            val btnView = unitLevelGrid?.getChildAt(x)

            // Blank filler buttons have no id tag, so no unit matches them and they always take
            // the grey branch.
            val unit = unitListing.firstOrNull { it.id == btnView?.getTag(R.string.tag_property_id) }

            // a unit is selectable when it matches the status filter, the category filter or "all"
            if (btnView != null && unit != null &&
                (status?.contains(unit.status) == true || unit.category == category || isAll)
            ) {
                // Clears the grey tint from an earlier filter so the status colour set next is
                // what shows.
                btnView.backgroundTintList = null
                setTextAndBackgroundColors(
                    btnView as Button,
                    unit.status,
                    unit
                )
                // setTextAndBackgroundColors has just enabled the button and set the category tag,
                // so this line decides enablement from that tag.
                btnView.isEnabled = btnView.getTag(R.string.tag_unit_category)!=null
            } else {
                btnView?.isEnabled = false
                btnView?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray70))
                (btnView as Button?)?.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)))
            }
        }
    }

    /**
     * Rebuilds the floor labels and unit grid for one stack. Units are grouped by floor and handed
     * to Util.alignPropertyUnitMap. Floors are visited highest first, and for each non-empty floor
     * list a label is added and one button per entry is appended to the grid. The grid wraps by
     * columnCount, so rows line up with labels only when every drawn floor has the same number of
     * entries. With floors 5, 4 and 3 holding four entries each, the grid gets 12 buttons in 3
     * rows of 4 beside 3 labels.
     */
    private fun initUnitLevels(unitListingData: List<PropertyUnitModel>, stackId: Int) {
        selectedStackId = stackId
        unitListing = unitListingData.sortedByDescending { it.floorNo }
        var maxColumn = 0
        // if unit levels is not empty, remove previous data and refresh it
        if (unitLevelGrid!!.childCount != 0) {
            unitLevelGrid?.removeAllViews()
            unitLevelTextContainer?.removeAllViews()
        }
        // Both returns come after clearing, so an empty stack, or one whose units carry another
        // stackId, shows an empty grid rather than the previous stack.
        if (unitListing.isEmpty()) return
        if (!unitListing.any { it.stackId == stackId }) return

        val unitsByFloor = unitListing.groupBy { it.floorNo }
        val mFloorWiseUnits =  Util.alignPropertyUnitMap(unitsByFloor)

        // Floor keys come from unitsByFloor, so a floor missing from the aligned map gets an empty
        // list and is skipped without a label.
        val floorKeys = unitsByFloor.keys.sorted().reversed()
        for (floorNo in floorKeys) {
            val levelText = mFloorWiseUnits[floorNo] ?: arrayListOf()
            if (levelText.isNotEmpty()) {
                val unitLevelItemsTitleView = LayoutInflater.from(context).inflate(R.layout.layout_stackview_levels, unitLevelTextContainer, false) as TextView
                // 48 dp in pixels, e.g. 96 px at density 2.0.
                unitLevelItemsTitleView.height = (48 * resources.displayMetrics.density).toInt()
                unitLevelItemsTitleView.text = floorNo.toString()
                unitLevelTextContainer?.addView(unitLevelItemsTitleView)

                maxColumn = levelText.size
                for (propertyUnitItem in levelText) {
                    unitLevelGrid?.let { grid ->
                        grid.addView(createAndReturnStackButton(grid, propertyUnitItem))
                    }
                }

            }
        }
        unitLevelGrid?.columnCount = maxColumn // set no. of columns from the size of the last populated floor
    }

    /**
     * A null model gives a blank button in the unavailable colour with no unit id tag, so the
     * filter always greys it out. After either branch, the final tint is stored under
     * tag_unit_color.
     */
    fun createAndReturnStackButton(parent: GridLayout, unitModel: PropertyUnitModel?): Button {
        val unitItem = (LayoutInflater.from(context).inflate(R.layout.layout_stackview_level_button, parent, false) as Button)
        // 128 by 32 dp in pixels; at density 2.0 the button is 256 by 64 px.
        unitItem.width = (128 * resources.displayMetrics.density).toInt()
        unitItem.height = (32 * resources.displayMetrics.density).toInt()
        if (unitModel != null) {
            unitItem.setTag(R.string.tag_property_id,unitModel.id)
            unitItem.text = unitModel.unitNoToDisplay()
            setTextAndBackgroundColors(unitItem, unitModel.status, unitModel)
        } else {
            unitItem.text = ""
            unitItem.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.stackview_unit_unavailable))
            unitItem.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray)))
        }
        unitItem.setTag(R.string.tag_unit_color, unitItem.backgroundTintList)
        return unitItem
    }

    /**
     * Enables the button, tags its category and picks colours by status. 20 uses the category
     * colour from the config with white text. 30 and 40 use the reserved colour and 50 the sold
     * colour, both with white text. 10, 60, 70 and any other value get the unavailable colour with
     * grey text. Every status leaves the button tappable, and a tap loads that unit's sale status.
     */
    private fun setTextAndBackgroundColors(btn: Button, status: Int, unitListingIteratorItem: PropertyUnitModel) {
        btn.isEnabled = true
        btn.setTag(R.string.tag_unit_category,unitListingIteratorItem.category)
        when (status) {
            10 -> {
                btn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.stackview_unit_unavailable))
                btn.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray)))
            }
            20 -> {
                // Throws if the config model was null when the fragment was created.
                btn.backgroundTintList = ColorStateList.valueOf(Color.parseColor(mConfigModel!!.getUnityCategoryColor(unitListingIteratorItem.category)))
                btn.setTextColor(ColorStateList.valueOf(Color.WHITE))
            }
            30, 40 -> {
                btn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.stackview_unit_reserved))
                btn.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)))
            }
            50 -> {
                btn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.stackview_unit_sold))
                btn.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)))
            }
            60, 70 -> {
                btn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.stackview_unit_unavailable))
                btn.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray)))
            }
            else -> {
                btn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.stackview_unit_unavailable))
                btn.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray)))
            }
        }
        btn.setOnClickListener {
            getUnitSaleStatusData(unitListingIteratorItem)
        }
    }

   /**
    * Requests the unit's sale status with sale buyers, brokers, broker and agency included. A null
    * error, or one with a null mException, counts as success. A success with no data shows a
    * generic error, and an error shows its text.
    */
   private fun getUnitSaleStatusData(unitModel: PropertyUnitModel) {
        ProgressDialogUtil.show(context)
        val param = HashMap<String, String>()
        param["unitId"] = unitModel.id.toString()
        param["include"] = "sale_buyers,brokers,broker,agency"
        RetrofitManager.getInstance()?.getPropertyUnitSaleStatus(
            param,
            object : ICallback<UnitSaleStatusModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<UnitSaleStatusModel>>?
                ) {
                    // Hidden before the branch; the refetch path in getCompletePropertyData(false)
                    // shows it again and hides it in its own callback.
                    ProgressDialogUtil.hide()
                    if (error?.mException == null) {
                        if (response?.body()?.data != null) {
                            // If the full property details are available, they replace the
                            // property passed in the arguments, so the dialog gets the complete
                            // property, including isPriceVisible. If not, they are fetched again
                            // and the dialog is shown only from that callback.
                            // These lateinit fields must be assigned before the refetch callback
                            // reads them. That callback runs asynchronously, after this block has
                            // finished.
                            saleStatusModel = (response.body())?.data!!
                            selectedUnit = unitModel
                            if (completePropertyData != null) {
                                propertydata = completePropertyData as Property
                                showUnitSaleStatusDialog(selectedUnit, saleStatusModel)
                            } else
                                getCompletePropertyData(false)
                        } else {
                            Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.some_error_msg))
                        }
                    } else {
                        Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                    }
                }

            })
    }

    /**
     * Passes propertydata and its price visibility flag, and this fragment as the listener whose
     * callbacks handle an abort.
     */
    private fun showUnitSaleStatusDialog(
        unitModel: PropertyUnitModel,
        saleStatusModel: UnitSaleStatusModel
    ) {
        UnitSaleStatusDetailDialog(
            requireContext(),
            unitModel,
            saleStatusModel,
            this,
            propertydata.isPriceVisible,
            propertydata
        ).show()
    }

    /**
     * Forwards the given string to the application's analytics log with a null second argument.
     */
    fun provideAnalyticData(unitViews: String) {
        EvleniaApplication.getsInstance().analyticsLog(
            unitViews,
            null
        )
    }

    /**
     * Second load step. On success it stores the stats and moves on to the stack request; on error
     * it hides the progress dialog and shows an alert.
     */
    private fun getSaleStatusPropertyStatesData() {
        if (!ProgressDialogUtil.isShowing()) {
            ProgressDialogUtil.show(context)
        }
        CounterBookingManager.getPropertyStatesData(propertydata.id.toString(), object : CallbackOnResponse<PropertyUnitsStatsModel> {
            override fun onSuccess(data: PropertyUnitsStatsModel) {
                mPropertyUnitStatsModel = data
                getStackData()
            }

            override fun onError(error: String) {
                ProgressDialogUtil.hide()
                Util.showAlertMessage(requireContext(), resources.getString(R.string.error), error)
            }
        })
    }

    /**
     * Last load step. It requires the config model and the processed stats list from the previous
     * step to be non-null. A null stack list builds nothing, but the progress dialog is still
     * hidden.
     */
    private fun getStackData() {
        CounterBookingManager.getStackData(propertydata.id, callback = object : CallbackOnResponse<PropertyStacks> {
            override fun onSuccess(data: PropertyStacks?) {
                stackModel = data?.propertyStacks
                if (stackModel != null) {
                    initPropertyBlock(stackModel!!)
                    initPropertyBedroomFilter(mConfigModel!!, mPropertyUnitStatsModel?.processedUnitStatsList!!)

                    // show the first stack by default
                    if (stackModel!!.isNotEmpty()) {
                        initUnitLevels(
                            stackModel!![0].units ?: ArrayList(),
                            stackModel!![0].id
                        )
                    }
                }
                ProgressDialogUtil.hide()
            }

            override fun onError(error: String) {
                ProgressDialogUtil.hide()
                Util.showAlertMessage(requireContext(), resources.getString(R.string.error), error)
            }
        })
    }

    /**
     * Only an OK result for request code 1005 is passed on: the activity takes the same result
     * code and finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1005) {
                val prevResultCode = resultCode
                activity?.setResult(prevResultCode)
                activity?.finish()
            }
        }
    }

    override fun saleDataError() {
    }

    override fun releaseControlUpdated() {
    }

    /**
     * Asks for confirmation first; only the positive button goes on to authentication, and the
     * detail dialog stays open until an abort succeeds.
     */
    override fun saleAborted(unit: PropertyUnitModel, saleStatusDetailDialog: Dialog) {
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
            context, getString(R.string.confirmation),
            getString(R.string.are_you_sure_you_want_to_abort_the_reservation_for_this_unit),
            { dialogInterface, i ->
                authenticateCurrentUser(unit, saleStatusDetailDialog)
            }, null, R.string.yes, R.string.no
        )
    }

    /**
     * Opens the booking auth dialog with the "phone" method; only authSuccess continues to the
     * abort request, and the other callbacks do nothing.
     */
    private fun authenticateCurrentUser(unit: PropertyUnitModel, saleStatusDetailDialog: Dialog) {
        val bookingAuthCallback = object : BookingAuthCallback {
            override fun authSuccess(saleData: OpenSaleSessionResponse?) {
                abortUnitReservation(unit, saleStatusDetailDialog)
            }

            override fun authFailed(error: Error?) {
            }

            override fun authResend(authMethod: String, bookingAuthDialog: BookingAuthDialog) {
            }
        }
        BookingAuthDialog(requireContext(), "phone", bookingAuthCallback).show()
    }

    /**
     * Sends the abort for the unit. On success the detail dialog is dismissed, the unit's status
     * in unitListing is set to 20 locally, and the grid for the selected stack is rebuilt, so the
     * button takes its category colour without reloading data. On error an alert shows and the
     * dialog stays open.
     */
    private fun abortUnitReservation(unit: PropertyUnitModel, saleStatusDetailDialog: Dialog) {
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.abortReservedUnits(unit.id, HashMap(), object : ICallback<JsonObject> {
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<JsonObject>>?
            ) {
                ProgressDialogUtil.hide()
                if (error?.mException == null) {
                    saleStatusDetailDialog.dismiss()
                    val unitModel = unitListing.firstOrNull { it.id == unit.id }
                    // A unit missing from the current listing is skipped, but the rebuild still
                    // runs.
                    unitModel?.status = 20

                    initUnitLevels(unitListing, selectedStackId)
                } else {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                }

                ProgressDialogUtil.hide()
            }

        })
    }

}
