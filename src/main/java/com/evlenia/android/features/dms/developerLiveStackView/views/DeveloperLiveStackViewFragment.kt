/*
 * Loads the developer's projects. When one is picked, it chains the project's full detail, unit
 * statistics and stacks, then draws block buttons, bedroom-type filters and the first block's
 * floors as a grid of unit buttons coloured by sale status. Each unit button carries its unit id
 * as a view tag. The sold, reserved and bedroom filters use that tag to find the unit and recolour
 * or disable the button in place. Tapping a unit fetches its sale status and opens
 * UnitSaleStatusDetailDialog, which answers through the IUnitSaleStatusDetail callbacks; an abort
 * or a release-control change reloads the stacks.
 */
package com.evlenia.android.features.dms.developerLiveStackView.views

import android.app.Dialog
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

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.FragmentDeveloperLiveStackviewBinding
import com.evlenia.android.features.agents.teamIC.models.UnitSaleStatusModel
import com.evlenia.android.features.agents.teamIC.views.UnitSaleStatusDetailDialog
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.PropertyResponseModel
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.models.PropertyStackItem
import com.evlenia.android.models.PropertyStacks
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback

import retrofit2.Response

/**
 * The developer's live stack view: one of the developer's launched projects is picked, and its
 * blocks, floors and units show in the colours of their sale status (available in the unit
 * category's colour, reserved or booked, sold, not available). A bedroom type, "sold" or
 * "reserved" narrows the units shown. A unit opens its sale status, where a reservation can be
 * aborted (after the developer confirms by phone) and the unit's release control managed; the
 * stack is then read again. The sales statistics of the project are one tap away.
 */
class DeveloperLiveStackViewFragment : BaseFragment(), UnitSaleStatusDetailDialog.IUnitSaleStatusDetail {

    private lateinit var binding: FragmentDeveloperLiveStackviewBinding
    /**
     * Read once when the fragment is created. It supplies category short names and colours; when
     * it is null, no bedroom buttons are made.
     */
    private val mConfigModel = ApplicationState.getInstance().configModel
    private var properties: List<Property> = listOf()
    /**
     * Replaced by the full detail when that arrives for the same project. Its isPriceVisible is
     * handed to the sale status dialog.
     */
    private var selectedProperty: Property? = null
    /**
     * The project's unit statistics. Its processedUnitStatsList decides which bedroom buttons
     * appear.
     */
    private var mPropertyUnitStatsModel: PropertyUnitsStatsModel? = null
    private var stackModel: List<PropertyStackItem>? = null
    /**
     * The units of the block now drawn, top floor first. The filters look up each button's unit
     * here.
     */
    private var unitListing: List<PropertyUnitModel> = listOf()
    private var selectedStackId: Int = 0

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton { activity?.finish() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeveloperLiveStackviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.spProperties.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // position indexes properties, the same sorted list given to the adapter.
                selectedProperty = properties[position]
                getCompletePropertyData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.btnSaleStatistics.setOnClickListener {
            val property = selectedProperty ?: return@setOnClickListener
            NavigationManager.getInstance()!!.navigateTo(
                Destination("DEV_SALE_STATISTICS", hashMapOf("extra_asset_id_string" to property.id, "property" to property)),
                mainActivity!!
            )
        }
        // These match the status codes setTextAndBackgroundColors paints: 50 as sold, 30 and 40 as
        // reserved. A filter only recolours the current block's buttons; drawing a block again
        // removes it.
        binding.llSold.setOnClickListener { filterAndShowUnitsInStack(listOf(50), null, false) }
        binding.llReservedBooked.setOnClickListener { filterAndShowUnitsInStack(listOf(30, 40), null, false) }
        getDeveloperProperties()
    }

    private fun getDeveloperProperties() {
        ProgressDialogUtil.show(context)
        val params = hashMapOf("summary" to "true", "status" to "50")
        RetrofitManager.getInstance()?.getDeveloperProperties(params, object : ICallback<PropertyResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<PropertyResponseModel>>?) {
                ProgressDialogUtil.hide()
                // Only an error carrying an exception counts as failure. A null response leads to
                // an empty project list.
                if (error?.mException != null) {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                    return
                }
                // Sorted by update date, newest first, so the spinner starts on the most recently
                // updated project.
                properties = (response?.body()?.data?.properties ?: listOf()).sortedByDescending { Util.getDate(it.updatedAt ?: "") }
                binding.spProperties.setAdapter(
                    ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, properties), getString(R.string.properties)
                )
            }
        })
    }

    /**
     * Also empties the bedroom buttons. getStackData calls this again, so a reload after an abort
     * does not duplicate blocks or filters.
     */
    private fun clearStack() {
        binding.propertyBlockContainer.removeAllViews()
        binding.bedroomButtonContainer.removeAllViews()
        binding.unitLevelGrid.removeAllViews()
        binding.unitLevelTextContainer.removeAllViews()
        binding.tvTotalSoldUnits.text = ""
        unitListing = listOf()
    }

    /**
     * The full detail of the picked project (it says whether prices show and whether blocks are
     * buildings), then its unit statistics and stacks. A failed detail still loads the stack with
     * the summary.
     */
    private fun getCompletePropertyData() {
        val property = selectedProperty ?: return
        clearStack()
        ProgressDialogUtil.show(context)
        // An empty query map is sent. Success and failure both continue the chain, so the stack
        // always loads after this call.
        RetrofitManager.getInstance()?.getPropertyDetail(property.id.toString(), HashMap(), object : IApiCallback {
            override fun onSuccess(obj: Any?) {
                // The id check drops a detail that arrives after another project was picked, so it
                // cannot replace the newer choice.
                if (obj is Property && obj.id == selectedProperty?.id) selectedProperty = obj
                getSaleStatusPropertyStatesData()
            }

            override fun onFail(obj: Any?) {
                getSaleStatusPropertyStatesData()
            }
        })
    }

    private fun getSaleStatusPropertyStatesData() {
        val property = selectedProperty ?: return
        // For an Australian project the block label is set to the building text. Otherwise the
        // label keeps its current text.
        binding.textView2.text = if (property.isAustraliaProperty) getString(R.string.building_colon_s, "") else binding.textView2.text
        CounterBookingManager.getPropertyStatesData(property.id.toString(), object : CallbackOnResponse<PropertyUnitsStatsModel> {
            override fun onSuccess(data: PropertyUnitsStatsModel?) {
                // May be null. Then only the "All" bedroom button is made.
                mPropertyUnitStatsModel = data
                getStackData()
            }

            // When the statistics fail, the stack is not requested and the grid stays empty.
            override fun onError(error: String?) {
                ProgressDialogUtil.hide()
                Util.showAlertMessage(requireContext(), getString(R.string.error), error ?: getString(R.string.some_error_msg))
            }
        })
    }

    private fun getStackData() {
        val property = selectedProperty ?: return
        CounterBookingManager.getStackData(property.id, callback = object : CallbackOnResponse<PropertyStacks> {
            override fun onSuccess(data: PropertyStacks?) {
                ProgressDialogUtil.hide()
                // Cleared again because this is also reached from releaseControlUpdated and
                // abortUnitReservation, while the old blocks are still showing.
                clearStack()
                stackModel = data?.propertyStacks
                val stacks = stackModel ?: return
                val allUnits = stacks.flatMap { it.units ?: listOf() }
                // Counts across every block, not just the drawn one. For example, 12 units with 3
                // at status 50 give "3 / 12".
                binding.tvTotalSoldUnits.text = getString(R.string.sold_text, "${allUnits.count { it.status == 50 }} / ${allUnits.size}")
                initPropertyBlock(stacks)
                initPropertyBedroomFilter()
                // The first block is shown, matching its highlight.
                stacks.firstOrNull()?.let { initUnitLevels(it.units ?: listOf(), it.id) }
            }

            override fun onError(error: String?) {
                ProgressDialogUtil.hide()
                Util.showAlertMessage(requireContext(), getString(R.string.error), error ?: getString(R.string.some_error_msg))
            }
        })
    }

    private fun tint(colorRes: Int) = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorRes))

    private fun initPropertyBlock(propertyStacks: List<PropertyStackItem>) {
        for (stack in propertyStacks) {
            val btnPropertyBlock = LayoutInflater.from(context).inflate(R.layout.layout_stackview_property_blocks, binding.propertyBlockContainer, false) as Button
            btnPropertyBlock.text = stack.name
            btnPropertyBlock.setOnClickListener { view ->
                for (i in 0 until binding.propertyBlockContainer.childCount) {
                    binding.propertyBlockContainer.getChildAt(i).backgroundTintList = tint(R.color.gray)
                }
                view.backgroundTintList = tint(R.color.green3)
                initUnitLevels(stack.units ?: listOf(), stack.id)
            }
            btnPropertyBlock.backgroundTintList = tint(R.color.gray)
            binding.propertyBlockContainer.addView(btnPropertyBlock)
        }
        // The first button is only highlighted here; getStackData draws its units. With no stacks
        // there is no child 0.
        binding.propertyBlockContainer.getChildAt(0)?.backgroundTintList = tint(R.color.green3)
    }

    /**
     * One button per bedroom type of the project, in the type's colour, and "All".
     */
    private fun initPropertyBedroomFilter() {
        // Without the config, not even the "All" button is added.
        val configModel = mConfigModel ?: return
        for (model in mPropertyUnitStatsModel?.processedUnitStatsList ?: listOf()) {
            val btnBedroom = LayoutInflater.from(context).inflate(R.layout.layout_stackview_bedroom, binding.bedroomButtonContainer, false) as Button
            btnBedroom.text = configModel.getUnityCategoryShortName(model.category)
            // Color.parseColor throws IllegalArgumentException when the colour text is not in a
            // form it parses, such as #RRGGBB.
            btnBedroom.backgroundTintList = ColorStateList.valueOf(Color.parseColor(configModel.getUnityCategoryColor(model.category)))
            // Each button passes one criterion: a category here, a status list from the legend, or
            // isAll from "All".
            btnBedroom.setOnClickListener { filterAndShowUnitsInStack(null, model.category, false) }
            binding.bedroomButtonContainer.addView(btnBedroom)
        }
        val btnAllBedroom = LayoutInflater.from(context).inflate(R.layout.layout_stackview_bedroom, binding.bedroomButtonContainer, false) as Button
        btnAllBedroom.text = getString(R.string.all)
        btnAllBedroom.backgroundTintList = tint(R.color.dull_blue)
        btnAllBedroom.setOnClickListener { filterAndShowUnitsInStack(null, null, true) }
        binding.bedroomButtonContainer.addView(btnAllBedroom)
    }

    /**
     * Units matching the status list, the category or "all" keep their colours; the rest stay in
     * place, greyed and disabled, so the floors keep lined up.
     */
    private fun filterAndShowUnitsInStack(status: List<Int>?, category: Int?, isAll: Boolean) {
        for (i in 0 until binding.unitLevelGrid.childCount) {
            // Every grid child comes from createAndReturnStackButton, so the cast holds.
            val btn = binding.unitLevelGrid.getChildAt(i) as Button
            // Placeholders carry no tag, so no unit is found and they take the greyed branch.
            val unit = unitListing.firstOrNull { it.id == btn.getTag(R.string.tag_property_id) }
            if (unit != null && (status?.contains(unit.status) == true || unit.category == category || isAll)) {
                // A matching button is fully restored: re-enabled, recoloured and given its click
                // again, which undoes an earlier filter's greying.
                btn.backgroundTintList = null
                setTextAndBackgroundColors(btn, unit)
            } else {
                // Disabled so a greyed unit cannot open its sale status.
                btn.isEnabled = false
                btn.backgroundTintList = tint(R.color.gray70)
                btn.setTextColor(tint(R.color.white))
            }
        }
    }

    /**
     * The stack's floors from the top down, each floor's label beside its row of units; floors are
     * aligned so each unit position stays in its column (an empty slot is a blank cell).
     */
    private fun initUnitLevels(unitListingData: List<PropertyUnitModel>, stackId: Int) {
        selectedStackId = stackId
        unitListing = unitListingData.sortedByDescending { it.floorNo }
        binding.unitLevelGrid.removeAllViews()
        binding.unitLevelTextContainer.removeAllViews()
        // When no unit in the list carries this stack id, the grid and floor labels stay empty.
        if (unitListing.none { it.stackId == stackId }) return

        val unitsByFloor = unitListing.groupBy { it.floorNo }
        val floorWiseUnits = Util.alignPropertyUnitMap(unitsByFloor)
        var maxColumn = 0
        for (floorNo in unitsByFloor.keys.sortedDescending()) {
            val floorUnits = floorWiseUnits[floorNo] ?: listOf()
            if (floorUnits.isEmpty()) continue
            val levelView = LayoutInflater.from(context).inflate(R.layout.layout_stackview_levels, binding.unitLevelTextContainer, false) as TextView
            // dp sizes are turned into pixels with the screen density; for example, 48dp at
            // density 2.0 is 96px.
            levelView.height = (48 * resources.displayMetrics.density).toInt()
            levelView.text = floorNo.toString()
            binding.unitLevelTextContainer.addView(levelView)
            maxColumn = floorUnits.size
            // Buttons are added top floor first. The column count is set once every row is in.
            floorUnits.forEach { binding.unitLevelGrid.addView(createAndReturnStackButton(binding.unitLevelGrid, it)) }
        }
        binding.unitLevelGrid.columnCount = maxColumn
    }

    private fun createAndReturnStackButton(parent: GridLayout, unitModel: PropertyUnitModel?): Button {
        val unitItem = LayoutInflater.from(context).inflate(R.layout.layout_stackview_level_button, parent, false) as Button
        unitItem.width = (128 * resources.displayMetrics.density).toInt()
        unitItem.height = (32 * resources.displayMetrics.density).toInt()
        if (unitModel != null) {
            // setTag with a key needs a resource id, so a string resource id serves as the key.
            // The filters read the unit id back through it.
            unitItem.setTag(R.string.tag_property_id, unitModel.id)
            unitItem.text = unitModel.unitNoToDisplay()
            setTextAndBackgroundColors(unitItem, unitModel)
        } else {
            unitItem.text = ""
            // A placeholder is disabled and untagged, so no filter ever restores it.
            unitItem.isEnabled = false
            unitItem.backgroundTintList = tint(R.color.stackview_unit_unavailable)
            unitItem.setTextColor(tint(R.color.gray))
        }
        return unitItem
    }

    private fun setTextAndBackgroundColors(btn: Button, unit: PropertyUnitModel) {
        btn.isEnabled = true
        // 20 takes the unit category's colour, 30 and 40 the reserved colour, 50 the sold colour.
        // Any other status is drawn as unavailable but stays enabled and clickable.
        when (unit.status) {
            20 -> {
                btn.backgroundTintList = ColorStateList.valueOf(Color.parseColor(mConfigModel!!.getUnityCategoryColor(unit.category)))
                btn.setTextColor(ColorStateList.valueOf(Color.WHITE))
            }
            30, 40 -> {
                btn.backgroundTintList = tint(R.color.stackview_unit_reserved)
                btn.setTextColor(tint(R.color.white))
            }
            50 -> {
                btn.backgroundTintList = tint(R.color.stackview_unit_sold)
                btn.setTextColor(tint(R.color.white))
            }
            else -> {
                btn.backgroundTintList = tint(R.color.stackview_unit_unavailable)
                btn.setTextColor(tint(R.color.gray))
            }
        }
        // Set on every recolour, replacing the button's earlier listener.
        btn.setOnClickListener { getUnitSaleStatusData(unit) }
    }

    private fun getUnitSaleStatusData(unitModel: PropertyUnitModel) {
        val property = selectedProperty ?: return
        ProgressDialogUtil.show(context)
        // One request fetches the sale status together with its buyers, brokers and agency.
        val param = hashMapOf("unitId" to unitModel.id.toString(), "include" to "sale_buyers,brokers,broker,agency")
        RetrofitManager.getInstance()?.getPropertyUnitSaleStatus(param, object : ICallback<UnitSaleStatusModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<UnitSaleStatusModel>>?) {
                ProgressDialogUtil.hide()
                val saleStatus = response?.body()?.data
                // An exception is reported first, then a missing body. Only real data opens the
                // dialog.
                if (error?.mException != null) {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                } else if (saleStatus == null) {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.some_error_msg))
                } else {
                    // The fragment is the dialog's listener and receives its sale, release and
                    // error callbacks.
                    UnitSaleStatusDetailDialog(requireContext(), unitModel, saleStatus, this@DeveloperLiveStackViewFragment, property.isPriceVisible, property).show()
                }
            }
        })
    }

    /**
     * Called by the sale status dialog when its own data fails; it shows the generic error.
     */
    override fun saleDataError() {
        Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.some_error_msg))
    }

    /**
     * A unit given to or taken from an agency changes what is available, so the stack is read
     * again.
     */
    override fun releaseControlUpdated() {
        getStackData()
    }

    /**
     * A yes/no prompt comes first. Only "yes" goes on to authentication; "no" has no listener and
     * just closes the prompt.
     */
    override fun saleAborted(unit: PropertyUnitModel, saleStatusDetailDialog: Dialog) {
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
            context, getString(R.string.confirmation),
            getString(R.string.are_you_sure_you_want_to_abort_the_reservation_for_this_unit),
            { _, _ -> authenticateCurrentUser(unit, saleStatusDetailDialog) }, null, R.string.yes, R.string.no
        )
    }

    private fun authenticateCurrentUser(unit: PropertyUnitModel, saleStatusDetailDialog: Dialog) {
        // Verifies the user by phone. A failed check or a resend does nothing here, so nothing is
        // aborted and the sale status dialog stays open.
        BookingAuthDialog(requireContext(), "phone", object : BookingAuthCallback {
            override fun authSuccess(saleData: OpenSaleSessionResponse?) {
                abortUnitReservation(unit, saleStatusDetailDialog)
            }

            override fun authFailed(error: Error?) {}

            override fun authResend(authMethod: String, bookingAuthDialog: BookingAuthDialog) {}
        }).show()
    }

    /**
     * The sale status dialog is dismissed only on success. On failure it stays open under the
     * error alert.
     */
    private fun abortUnitReservation(unit: PropertyUnitModel, saleStatusDetailDialog: Dialog) {
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.abortReservedUnits(unit.id, HashMap(), object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                ProgressDialogUtil.hide()
                if (error?.mException == null) {
                    saleStatusDetailDialog.dismiss()
                    // The stack is read again so the unit shows its new status.
                    getStackData()
                } else {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                }
            }
        })
    }
}
