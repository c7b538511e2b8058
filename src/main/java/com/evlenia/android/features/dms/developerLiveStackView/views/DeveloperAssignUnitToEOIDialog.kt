/*
 * Shows a dialog for assigning a unit to an existing EOI: the user types a unit number and picks a
 * payment plan, and the dialog shows the resulting price with the EOI and ballot numbers. onCreate
 * binds the views, attaches the spinner listener, fills the spinner, adds the text watcher and
 * then preloads, in that order, so preloaded text already passes through the watcher. The watcher
 * and the spinner listener share selectedPaymentPlanModel and selectedUnitModel to keep the shown
 * price current. Proceed re-checks the typed unit and the plan and sends them through
 * updateEOIUnits; on success it hands the returned EOI to iApiCallback and closes the dialog.
 */
package com.evlenia.android.features.dms.developerLiveStackView.views

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanModel
import com.evlenia.android.features.booking.counterbooking.models.UnitPriceSchedules
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.views.AnyEditTextView
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.util.HashMap

/**
 * Constructor data is supplied by the caller and only read here, except paymentPlans, which is
 * replaced by a one-entry placeholder list when null.
 */
class DeveloperAssignUnitToEOIDialog(
        context: Context,
        val property: Property?,
        val propertyLaunch: PropertyLaunchModel?,
        val eoiModel: EOIModel?,
        private var paymentPlans: ArrayList<PaymentPlanModel>?,
        val unitPriceSchedules: ArrayList<UnitPriceSchedules>?,
        val units: List<PropertyUnitModel>?,
        val iApiCallback: IApiCallback?
) : Dialog(context) {

    private var ivCross: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvMessage: TextView? = null
    private var llUnitNo: LinearLayout? = null
    private var etUnitNo: AnyEditTextView? = null

    private var spPaymentPlan: Spinner? = null
    private var tvPrice: TextView? = null
    private var tvEOINo: TextView? = null
    private var tvBallotNo: TextView? = null
    private var btnProceed: Button? = null
    /**
     * Plan used both for pricing and for payment_plan_id; null while the spinner sits on position
     * 0.
     */
    private var selectedPaymentPlanModel: PaymentPlanModel? = null
    /**
     * Its visibility doubles as the watcher's verdict: proceedUnitAllocation treats the unit as
     * missing while this row is visible.
     */
    private var llUnitNotFound: LinearLayout? = null
    private var tvUnitNotFound: TextView? = null
    /**
     * Written by the watcher and by preLoadData for pricing; proceedUnitAllocation does its own
     * lookup instead of reading it.
     */
    private var selectedUnitModel: PropertyUnitModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, since Android rejects window features once content has
        // been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_developer_assign_unit_to_eoi)

        ivCross = findViewById(R.id.ivCross)
        tvTitle = findViewById(R.id.tvTitle)
        tvMessage = findViewById(R.id.tvMessage)
        llUnitNo = findViewById(R.id.llUnitNo)
        etUnitNo = findViewById(R.id.etUnitNo)
        llUnitNotFound = findViewById(R.id.llUnitNotFound)
        tvUnitNotFound = findViewById(R.id.tvUnitNotFound)
        spPaymentPlan = findViewById(R.id.spPaymentPlan)
        tvPrice = findViewById(R.id.tvPrice)
        tvEOINo = findViewById(R.id.tvEOINo)
        tvBallotNo = findViewById(R.id.tvBallotNo)
        btnProceed = findViewById(R.id.btnProceed)

        ivCross?.setOnClickListener {
            this.dismiss()
        }

        btnProceed?.setOnClickListener {
            proceedUnitAllocation()
        }

        spPaymentPlan?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, id: Long) {
                // Position 0 counts as nothing chosen, whatever entry sits there; any other
                // position casts the item to a plan.
                selectedPaymentPlanModel = if (pos == 0) null else spPaymentPlan?.selectedItem as PaymentPlanModel
                // Re-set the same text so the text watcher recalculates the price for the new plan
                etUnitNo?.setText(etUnitNo?.text)
                // Re-setting the text moves the cursor, so it is put back at the end of the text.
                etUnitNo?.setSelection(etUnitNo?.length() ?: 0)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        // The placeholder list is built only when no plans were given; a supplied list gets no
        // placeholder, so its first element takes position 0.
        if (paymentPlans == null) {
            paymentPlans = ArrayList()
            val selectPropertyOption = PaymentPlanModel()
            selectPropertyOption.name = context.getString(R.string.select_payment_plan)
            paymentPlans?.add(0, selectPropertyOption)
        }
        // The !! holds because the branch above fills a null list.
        spPaymentPlan?.adapter = ArrayAdapter<PaymentPlanModel>(context, android.R.layout.simple_spinner_dropdown_item, paymentPlans!!)

        // The watcher is added before preLoadData so that the unit text set there runs through it.
        setupTextWatcher()

        preLoadData()
    }

    private fun proceedUnitAllocation() {
        // Looks the unit up again by exact namedId match on the current text, and yields null
        // while the not-found row shows, so a unit the watcher rejected cannot be sent.
        val selectedUnitModel = if (llUnitNotFound == null || llUnitNotFound?.visibility != View.VISIBLE) units?.find { it.namedId == etUnitNo?.text.toString() } else null
        if (selectedUnitModel == null) {
            Util.showAlertMessage(context, context.getString(R.string.error), context.getString(R.string.unit_not_found))
            return
        }
        // Position 0 is the unselected entry, so a real plan must be picked.
        if (spPaymentPlan?.selectedItemPosition == 0) {
            Util.showAlertMessage(context, context.getString(R.string.error), context.getString(R.string.please_select, context.getString(R.string.payment_plan)))
            return
        }

        ProgressDialogUtil.show(context)
        val body = JSONArray()
        val eoiUnit = JSONObject()
        // Sends the local unit validated above, matched against the text currently in the field.
        eoiUnit.put("unit_id", selectedUnitModel.id)
        eoiUnit.put("payment_plan_id", selectedPaymentPlanModel?.id)
        body.put(eoiUnit)

        // For example, unit 12 with plan 3 sends eoi_units as the string
        // [{"unit_id":12,"payment_plan_id":3}].
        val msgData = HashMap<String, String>()
        msgData["eoi_units"] = body.toString()

        // A missing EOI model sends id 0.
        RetrofitManager.getInstance()?.updateEOIUnits(eoiModel?.id
                ?: 0, msgData, object : ICallback<EOIResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                ProgressDialogUtil.hide()

                // Only errors carrying an exception stop here; any other Error falls through to
                // the response checks.
                if (error?.mException != null) {
                    Util.showAlertMessage(context, context.getString(R.string.error), error.toString())
                    return
                }

                // For an EC property on launch day, a non-empty server message is shown as a
                // warning instead of the success path; its yes button just closes this dialog, and
                // iApiCallback is not called.
                if (property?.isECProperty == true && propertyLaunch?.isLaunchDay() == true && !response?.body()?.message.isNullOrEmpty()) {
                    val message = response?.body()?.message ?: ""
                    DialogUtils.showDialogWithCustomPositiveButtonName(context, context.getString(R.string.warning), message, DialogInterface.OnClickListener { _, _ ->
                        this@DeveloperAssignUnitToEOIDialog.dismiss()
                    }, R.string.yes, false)
                    return
                }

                // Success needs a non-null data payload; without it nothing is shown and the
                // dialog stays open.
                response?.body()?.data?.let {
                    Util.showToast(context.getString(R.string.unit_allocation_updated_successfully))
                    iApiCallback?.onSuccess(response.body()?.data?.eoi)
                    this@DeveloperAssignUnitToEOIDialog.dismiss()
                }
            }
        })
    }

    private fun setupTextWatcher() {
        etUnitNo?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                llUnitNotFound?.visibility = View.GONE
                // The lookup starts only at five characters; shorter text leaves the previous
                // price and selectedUnitModel as they were.
                if (!s.isNullOrEmpty() && s.length > 4) {
                    selectedUnitModel = units?.find { it.namedId == s.toString() }
                    if (selectedUnitModel != null) {
                        var price: Double? = selectedUnitModel?.price

                        if (selectedPaymentPlanModel != null) {
                            val priceSchedule = unitPriceSchedules?.find { it.id == selectedPaymentPlanModel?.unitPriceScheduleId }
                            // Prefers this unit's price under the plan's schedule; e.g. a unit
                            // price of 500000 with a schedule detail of 480000 shows 480000, while
                            // no matching detail keeps 500000.
                            price = priceSchedule?.unitPriceScheduleDetails?.find { it.unitId == selectedUnitModel?.id }?.price ?: price
                        }

                        // Zero, negative or missing prices blank the field instead of showing a
                        // value.
                        if (price != null && price > 0) {
                            tvPrice?.text = Util.formatPrice(price, true, property)
                        } else {
                            tvPrice?.text = ""
                        }
                    } else {
                        llUnitNotFound?.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun preLoadData() {
        // Starts from the plan flagged isDefault == 1; an existing EOI unit below overrides it,
        // and only in that case is the spinner moved.
        selectedPaymentPlanModel = paymentPlans?.find { it.isDefault == 1 }

        // Only the first EOI unit is preloaded; with none, just the EOI and ballot numbers are
        // filled.
        val eoiUnit = eoiModel?.eoiUnits?.getOrNull(0)
        if (eoiUnit != null) {
            selectedUnitModel = units?.find { it.id == eoiUnit.unitId }

            selectedPaymentPlanModel = paymentPlans?.find { it.id == eoiUnit.paymentPlanId }
            // indexOf gives -1 when no plan matched, including a null selection, so the spinner is
            // left untouched.
            val index = paymentPlans?.indexOf(selectedPaymentPlanModel) ?: -1
            if (index != -1) {
                spPaymentPlan?.setSelection(index)
            }

            var price = selectedUnitModel?.price
            val priceSchedule = unitPriceSchedules?.find { it.id == selectedPaymentPlanModel?.unitPriceScheduleId }
            val priceDetail = priceSchedule?.unitPriceScheduleDetails?.find { it.unitId == selectedUnitModel?.id }
            if (priceDetail != null) {
                price = priceDetail.price
            }

            // This fires the watcher; the price is set on the next line, so it replaces whatever
            // the watcher wrote.
            etUnitNo?.setText(selectedUnitModel?.unitNoToDisplay(true))
            // Unlike the watcher, a missing price here shows as a formatted 0.0 instead of a
            // blank.
            tvPrice?.text = Util.formatPrice(price ?: 0.0, true, property)
        }

        // Missing EOI or queue numbers show as "--".
        tvEOINo?.text = eoiModel?.eoiNo ?: "--"
        tvBallotNo?.text = eoiModel?.queueNo?.toString() ?: "--"
    }
}
