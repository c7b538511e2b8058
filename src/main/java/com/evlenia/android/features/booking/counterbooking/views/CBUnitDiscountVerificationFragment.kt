/*
 * Runs the discount step as a chain of asynchronous loads that ends in one adapter. onCreate reads
 * the EXTRA_ASSET flag and onCreateView fixes the property. onViewCreated seeds the units and plan
 * map from CounterBookingManager, then calls either loadPaymentPlans → loadStacks → loadEOI or
 * loadEOI directly. A first EOI read with no units fetches them through loadEOIUnits; every path
 * ends in showUnits or showError, and both hide the shared progress dialog. Adding (onAddClick →
 * applyDiscount) and removing (onRemoveClick) both report to discountChangeCallback, which runs
 * loadEOI again so the adapter is rebuilt from the fresh EOI.
 */
package com.evlenia.android.features.booking.counterbooking.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.CbRemoveDiscountRowItemBinding
import com.evlenia.android.databinding.DialogCbAddDiscountBinding
import com.evlenia.android.databinding.FragmentCbUnitDiscountVerificationBinding
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.booking.auth2fa.models.PromoCodeModel
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.booking.counterbooking.adapters.CBUnitsDiscountVerificationAdapter
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.DiscountTypeEnum
import com.evlenia.android.models.PropertyDiscountCodeModel
import com.evlenia.android.models.PropertyDiscountsModel
import com.evlenia.android.models.PropertyPaymentPlansResponseModel
import com.evlenia.android.models.PropertyStacks
import com.evlenia.android.models.UnitPriceScheduleResponseModel
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.EasyDialog
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

import org.json.JSONObject

import retrofit2.Response

/**
 * The discount step of a counter booking: every unit of the EOI with its list price, the discounts
 * applied to it and the selling price they leave. A discount of the property is added to a unit
 * (a staff discount needs the staff ID, a promotion code discount one of its codes) or an applied
 * one removed; each change is saved on the EOI at once and the EOI read again. Close ends the
 * booking flow (back does nothing while this screen is up).
 *
 * Reached after the units are saved (the units, plans and price schedules are then in
 * CounterBookingManager) or, with EXTRA_ASSET, straight from the listing to add discounts to an
 * EOI: then the EOI's selected units and the property's plans are loaded here.
 */
class CBUnitDiscountVerificationFragment : BaseFragment(), CBUnitsDiscountVerificationAdapter.CBDiscountsClickListener {

    private lateinit var binding: FragmentCbUnitDiscountVerificationBinding
    private lateinit var property: Property
    /**
     * Set once in onCreate; true means the EOI's units and the property's plans, schedules and
     * stacks still have to be fetched here.
     */
    private var isForEOIDiscount = false
    /**
     * Null until the first successful loadEOI and replaced on every reload; applied and available
     * discounts are worked out from its eoiDiscounts.
     */
    private var eoiModel: EOIModel? = null
    /**
     * Replaced on every EOI read (empty when the response has none) and passed to each new
     * adapter.
     */
    private var promotionCodes: ArrayList<PromoCodeModel> = ArrayList()
    /**
     * Starts as a copy of the manager's units; if that copy is empty it is filled from the EOI's
     * selected units, and later reloads keep it unchanged.
     */
    private var units: ArrayList<PropertyUnitModel> = ArrayList()
    /**
     * Unit id to payment plan id. The same map instance goes to every adapter and to the manager.
     */
    private val selectedPaymentPlan = HashMap<Int, Int>()
    private var mAdapter: CBUnitsDiscountVerificationAdapter? = null
    /**
     * Only one popup is kept; showEasyDialog dismisses the previous one before showing a new one.
     */
    private var discountEasyDialog: EasyDialog? = null

    override fun setTitleBar(toolbar: TitleBar) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both mean the normal path after the units step.
        isForEOIDiscount = arguments?.getBoolean("EXTRA_ASSET", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCbUnitDiscountVerificationBinding.inflate(inflater, container, false)
        // The lateinit property is set here, before onViewCreated starts any request that reads
        // property.id.
        property = CounterBookingManager.shared().selectedPropertyForBooking()
        binding.rvUnits.layoutManager = LinearLayoutManager(context)
        binding.rvUnits.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.tvDescription.text = property.name
        binding.btnClose.setOnClickListener {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // putAll merges rather than replaces, so plans read later from the EOI units overwrite
        // entries only for their own unit ids.
        selectedPaymentPlan.putAll(CounterBookingManager.shared().getSelectedPaymentPlans())
        units = ArrayList(CounterBookingManager.shared().getSelectedUnits())
        // The EOI path needs plans, schedules and stacks in the manager before the EOI is read;
        // otherwise those are already there.
        if (isForEOIDiscount) loadPaymentPlans() else loadEOI()
    }

    private fun showError(message: String?) {
        // Every failing step in the load chain ends here, so the progress is hidden and the chain
        // stops at the first error (stacks excepted).
        ProgressDialogUtil.hide()
        Util.showAlertMessage(requireContext(), getString(R.string.error), message ?: getString(R.string.some_error_msg))
    }

    private fun loadPaymentPlans() {
        // This progress stays up through the whole chain until showUnits or showError hides it.
        ProgressDialogUtil.show(context)
        CounterBookingManager.getPaymentPlansData(property.id, object : CallbackOnResponse<PropertyPaymentPlansResponseModel> {
            override fun onSuccess(data: PropertyPaymentPlansResponseModel?) {
                CounterBookingManager.shared().updatePaymentPlans(data?.paymentPlans ?: ArrayList())
                // Schedules are requested only after plans succeed, so the two are stored one
                // after the other, never in parallel.
                CounterBookingManager.getPricePlansData(property.id, object : CallbackOnResponse<UnitPriceScheduleResponseModel> {
                    override fun onSuccess(data: UnitPriceScheduleResponseModel?) {
                        CounterBookingManager.shared().updateUnitPriceSchedules(data?.unitPriceSchedules ?: ArrayList())
                        loadStacks()
                    }

                    override fun onError(error: String?) = showError(error)
                })
            }

            override fun onError(error: String?) = showError(error)
        })
    }

    /**
     * The stacks name each unit's block; a failure only leaves the block unnamed.
     */
    private fun loadStacks() {
        CounterBookingManager.getStackData(property.id, callback = object : CallbackOnResponse<PropertyStacks> {
            override fun onSuccess(data: PropertyStacks?) {
                CounterBookingManager.shared().updateStackData(data?.propertyStacks)
                loadEOI()
            }

            // A stacks failure still continues to the EOI, as the KDoc above allows.
            override fun onError(error: String?) = loadEOI()
        })
    }

    /**
     * Reads the EOI with its discounts and promotion codes, then (the first time, when the units
     * are not known yet) its selected units.
     */
    private fun loadEOI() {
        // With no EOI id there is nothing to read, so the generic error message is shown and the
        // load ends.
        val eoiId = CounterBookingManager.shared().getEOIID() ?: return showError(null)
        // Called mid-chain or after a discount change with the progress already up; the check
        // avoids showing it twice.
        if (!ProgressDialogUtil.isShowing()) ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.getEOIData(eoiId, object : ICallback<EOIResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                // An exception, a missing body or an EOI-less payload all count as failure.
                if (error?.mException != null || response?.body()?.data?.eoi == null) {
                    showError(error?.toString())
                    return
                }
                eoiModel = response.body()!!.data!!.eoi
                promotionCodes = response.body()!!.data!!.promotionCodes ?: ArrayList()
                // Units are empty only on the first read when the manager had none; reloads after
                // a discount change go straight to showUnits.
                if (units.isEmpty()) loadEOIUnits() else showUnits()
            }
        })
    }

    private fun loadEOIUnits() {
        // Only selected units with an id are fetched; e.g. four EOI units with one unselected give
        // three requests.
        val eoiUnits = eoiModel?.eoiUnits?.filter { it.isSelected() && it.unitId != null } ?: listOf()
        if (eoiUnits.isEmpty()) {
            showUnits()
            return
        }
        // Each callback, success or error, counts down; the last one builds the list. E.g. three
        // requests with one failing: 3→2→1→0, and units holds two.
        var pending = eoiUnits.size
        val loaded = HashMap<Int, PropertyUnitModel>()
        eoiUnits.forEach { eoiUnit ->
            eoiUnit.paymentPlanId?.takeIf { it != 0 }?.let { selectedPaymentPlan[eoiUnit.unitId!!] = it }
            RetrofitManager.getInstance()?.getPropertySingleUnit(property.id, eoiUnit.unitId.toString(), null, object : CallbackOnResponse<PropertyUnitModel> {
                override fun onSuccess(data: PropertyUnitModel?) {
                    // A null body drops that unit, exactly as an error would.
                    data?.let { loaded[eoiUnit.unitId!!] = it }
                    if (--pending == 0) unitsLoaded()
                }

                override fun onError(error: String?) {
                    if (--pending == 0) unitsLoaded()
                }

                // Units keep the EOI's order.
                private fun unitsLoaded() {
                    // mapNotNull keeps the EOI's order whatever order the responses came in, and
                    // skips units that failed to load.
                    units = ArrayList(eoiUnits.mapNotNull { loaded[it.unitId] })
                    // Stores the loaded units and merged plan map in the manager so it holds what
                    // this screen shows.
                    CounterBookingManager.shared().updateUnits(units)
                    CounterBookingManager.shared().updateSelectedPaymentPlans(selectedPaymentPlan)
                    showUnits()
                }
            })
        }
    }

    /**
     * The adapter reads the EOI it is made with, so each read of the EOI gets a new one.
     */
    private fun showUnits() {
        ProgressDialogUtil.hide()
        // A new adapter is built every time so it reads the latest eoiModel and promotionCodes.
        mAdapter = CBUnitsDiscountVerificationAdapter(units, this, selectedPaymentPlan, promotionCodes, eoiModel, property)
        binding.rvUnits.adapter = mAdapter
    }

    private fun appliedDiscounts(unit: PropertyUnitModel): List<PropertyDiscountsModel> {
        // If either list is missing, no discount counts as applied: nothing can be removed, and
        // every matching discount is offered.
        val eoiDiscounts = eoiModel?.eoiDiscounts ?: return listOf()
        val propertyDiscounts = property.propertyDiscounts ?: return listOf()
        return BookingManager.showAppliedDiscountsOnUnit(unit.id, eoiDiscounts, propertyDiscounts)
    }

    /**
     * The discounts that can still go on the unit: active, running today, meant for this unit (or
     * for every unit) and not applied to it yet.
     */
    private fun availableDiscounts(unit: PropertyUnitModel): List<PropertyDiscountsModel> {
        // Matching is by discount id; e.g. applied ids [3] hide discount 3 but keep 4.
        val applied = appliedDiscounts(unit).map { it.id }
        return property.propertyDiscounts?.filter {
            it.isActive && it.discountAvailable() && (it.unitIds.isEmpty() || it.unitIds.contains(unit.id)) && !applied.contains(it.id)
        } ?: listOf()
    }

    private fun showEasyDialog(view: View, layout: View): EasyDialog {
        // The old popup is dismissed first, so an add popup and a remove popup never overlap.
        discountEasyDialog?.dismiss()
        discountEasyDialog = EasyDialog(requireContext()).setLayout(layout)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            .setLocationByAttachedView(view)
            .setGravity(1)
            .setAnimationTranslationShow(0, 1000, -600f, 100f, -50f, 50f, 0f)
            .setAnimationAlphaShow(1000, 0.3f, 1.0f)
            .setAnimationTranslationDismiss(0, 500, -50f, 800f)
            .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
            .setTouchOutsideDismiss(true)
            .setMatchParent(false)
            .setOutsideColor(ContextCompat.getColor(requireContext(), R.color.transparent))
            .show()
        return discountEasyDialog!!
    }

    override fun onAddClick(model: PropertyUnitModel, index: Int, view: View) {
        val discounts = availableDiscounts(model)
        // When no discount is available the popup is never built; an alert is shown instead.
        if (discounts.isEmpty()) {
            Util.showAlertMessage(requireContext(), "", getString(R.string.no_discount_available_for_this_unit))
            return
        }
        val dialogBinding = DialogCbAddDiscountBinding.inflate(layoutInflater)
        dialogBinding.tvTitle.text = getString(R.string.discount) + " - " + model.unitNoToDisplay()
        // ArrayAdapter labels each entry with the model's toString().
        dialogBinding.spDiscountType.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, discounts)
        dialogBinding.spDiscountType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                showDiscountInputs(dialogBinding, discounts[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The inputs are set for the first entry straight away, so the popup is right before any
        // selection callback fires.
        showDiscountInputs(dialogBinding, discounts[0])
        val easyDialog = showEasyDialog(view, dialogBinding.root)

        dialogBinding.btnApply.setOnClickListener {
            // Reads the selection at the moment Apply is pressed, which may no longer be the first
            // entry.
            val discount = dialogBinding.spDiscountType.selectedItem as PropertyDiscountsModel
            var promotionCode: String? = null
            var staffId: String? = null
            // There is no else branch: other discount types go on with both promotionCode and
            // staffId null.
            when (discount.type) {
                DiscountTypeEnum.STAFF -> {
                    staffId = dialogBinding.etPromoCode.text?.toString()?.trim()
                    if (staffId.isNullOrEmpty()) {
                        Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.please_enter, getString(R.string.staff_id_colon).trimEnd(':')))
                        return@setOnClickListener
                    }
                }
                DiscountTypeEnum.PROMO_CODE_SINGLE_USE, DiscountTypeEnum.PROMO_CODE_MULTIPLE_USE -> {
                    // A listed code counts only while its row is shown; otherwise the typed text
                    // is used, so a stale spinner value from an earlier discount type is ignored.
                    promotionCode = (dialogBinding.spDiscountCodes.selectedItem as? PropertyDiscountCodeModel)?.takeIf { dialogBinding.llDiscountCodes.visibility == View.VISIBLE }?.getCode()
                        ?: dialogBinding.etPromoCode.text?.toString()?.trim()
                    if (promotionCode.isNullOrEmpty()) {
                        Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.please_enter, getString(R.string.promo_code)))
                        return@setOnClickListener
                    }
                }
            }
            // The popup closes before the request; a failure then shows an alert, and the popup is
            // not reopened.
            easyDialog.dismiss()
            applyDiscount(model, discount, promotionCode, staffId)
        }
    }

    /**
     * A staff discount asks for the staff ID; a promotion code discount offers its unused codes,
     * or a code typed in when it has none listed; any other needs nothing more.
     */
    private fun showDiscountInputs(dialogBinding: DialogCbAddDiscountBinding, discount: PropertyDiscountsModel) {
        dialogBinding.llDiscountType.visibility = View.VISIBLE
        // Clearing the field stops a staff ID typed for one discount from being sent as a
        // promotion code for another.
        dialogBinding.etPromoCode.setText("")
        when (discount.type) {
            DiscountTypeEnum.STAFF -> {
                dialogBinding.llDiscountCodes.visibility = View.GONE
                dialogBinding.etPromoCode.visibility = View.VISIBLE
                dialogBinding.etPromoCode.hint = getString(R.string.staff_id_colon)
            }
            DiscountTypeEnum.PROMO_CODE_SINGLE_USE, DiscountTypeEnum.PROMO_CODE_MULTIPLE_USE -> {
                // Codes from the property are filtered through isCodeUnused, so spent codes are
                // never offered.
                val codes = discount.propertyDiscountCodes?.filter { isCodeUnused(it) } ?: listOf()
                if (codes.isEmpty()) {
                    dialogBinding.llDiscountCodes.visibility = View.GONE
                    dialogBinding.etPromoCode.visibility = View.VISIBLE
                    dialogBinding.etPromoCode.hint = getString(R.string.promo_code)
                } else {
                    dialogBinding.llDiscountCodes.visibility = View.VISIBLE
                    dialogBinding.etPromoCode.visibility = View.GONE
                    dialogBinding.spDiscountCodes.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, codes)
                }
            }
            else -> {
                // Neither input is needed, so Apply sends only the unit and discount ids.
                dialogBinding.llDiscountCodes.visibility = View.GONE
                dialogBinding.etPromoCode.visibility = View.GONE
            }
        }
    }

    /**
     * A single-use code is spent once it is applied to a unit; a multi-use one while it has uses
     * left (no limit given means no limit).
     */
    private fun isCodeUnused(code: PropertyDiscountCodeModel): Boolean {
        val total = code.getTotal_no_of_uses()
        val used = code.getNo_of_used_codes() ?: 0
        // Any code already tied to a unit is spent, whatever its type; e.g. total 5, used 2, no
        // unit → unused; total 2, used 2 → spent.
        return code.getUnit_id() == null && (total == null || used < total)
    }

    private fun applyDiscount(unit: PropertyUnitModel, discount: PropertyDiscountsModel, promotionCode: String?, staffId: String?) {
        // With no EOI loaded nothing happens, and no progress is shown.
        val eoiId = eoiModel?.id ?: return
        ProgressDialogUtil.show(context)
        // Adding and removing share one callback, so both end in the same reload.
        CounterBookingManager.applyDiscounts(eoiId, unit.id, discount.id, promotionCode, staffId, discountChangeCallback)
    }

    override fun onRemoveClick(model: PropertyUnitModel, index: Int, view: View) {
        val applied = appliedDiscounts(model)
        // With nothing applied no popup opens.
        if (applied.isEmpty()) return
        val container = LinearLayout(requireContext())
        container.orientation = LinearLayout.VERTICAL
        // The popup is shown with an empty container; the rows added below appear in it because
        // the container is its layout.
        val easyDialog = showEasyDialog(view, container)
        applied.forEach { discount ->
            val row = CbRemoveDiscountRowItemBinding.inflate(layoutInflater, container, false)
            row.tvTitle.text = discount.name
            row.ivRemove.setOnClickListener {
                // The popup closes before the confirmation; choosing no leaves the discounts as
                // they were.
                easyDialog.dismiss()
                DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                    context, getString(R.string.confirmation), getString(R.string.are_you_sure_you_want_to_delete_this),
                    { _, _ ->
                        ProgressDialogUtil.show(context)
                        // Progress shown here is hidden by showError or by showUnits after the
                        // reload.
                        CounterBookingManager.removeDiscount(eoiModel?.id ?: 0, model.id, discount.id, discountChangeCallback)
                    }, null, R.string.yes, R.string.no
                )
            }
            container.addView(row.root)
        }
    }

    /**
     * Shared by applyDiscount and onRemoveClick. Success re-reads the EOI, and the units list is
     * kept, so only the adapter is rebuilt.
     */
    private val discountChangeCallback = object : ICallback<JSONObject> {
        override fun onComplete(error: Error?, response: Response<BasicResponseModel<JSONObject>>?) {
            if (error?.mException != null) {
                showError(error.toString())
            } else if (response?.isSuccessful != true) {
                // An unsuccessful HTTP response shows the server's message, or the generic one
                // when it has none.
                showError(response?.body()?.message)
            } else {
                // The progress is still showing, so loadEOI does not show it again; showUnits
                // hides it.
                loadEOI()
            }
        }
    }
}
