/*
 * Lists a payment plan's clauses and lets the user edit each clause's percentage. On Done it
 * requires the percentages to add up to exactly 100, then sends them with the clause rules to the
 * server as JSON strings. Edited values live in updatedPercentage, which the adapter receives and
 * the dialog reads by clause index. Developer users take two calls: the plan is updated, then the
 * returned plan is attached to the unit's property. Other users take one update call. Every call
 * shows a progress dialog, hides it on response, and shows an alert on failure; the caller is told
 * only through paymentPlanModelUpdateCallback.
 */
package com.evlenia.android.features.booking.counterbooking.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.booking.counterbooking.adapters.CBPaymentPlanClausesAdapter
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanDataResponseModel
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import org.json.JSONObject
import retrofit2.Response

class CBPaymentPlanClausesDialog(
    context: Context,
    val selectedPaymentPlan: PaymentPlanModel,
    val unitModel: PropertyUnitModel,
    private val isShowEditButton: Boolean,
    val propertyData: Property,
    val paymentPlanModelUpdateCallback: (unitModel: PropertyUnitModel, paymentPlanModel: PaymentPlanModel) -> Unit
) : Dialog(context, R.style.Dialog_90)
{

    /**
     * Maps a clause's position in payment_plan_clauses to its edited percentage. The same map is
     * handed to the adapter, and indices with no entry fall back to the clause's own value.
     */
    private val updatedPercentage = HashMap<Int, Int>()

    private var tvLeft: TextView? = null
    private var tvRight: TextView? = null
    private var tvValueTitle: TextView? = null

    private var RvClauses: RecyclerView? = null

    private lateinit var adapter: CBPaymentPlanClausesAdapter

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setContentView(R.layout.dialog_cb_payment_plan_clauses)
        // Touching outside does not close the dialog, so it closes only through tvLeft or a
        // successful save.
        setCanceledOnTouchOutside(false)

        tvLeft = findViewById(R.id.tvLeft)
        tvRight = findViewById(R.id.tvRight)
        tvValueTitle = findViewById(R.id.tvValueTitle)

        RvClauses = findViewById(R.id.RvClauses)
        RvClauses?.layoutManager = LinearLayoutManager(context)
        RvClauses?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // The plan must have a non-null clause list here, because the !! throws otherwise.
        adapter = CBPaymentPlanClausesAdapter(
            selectedPaymentPlan.payment_plan_clauses!!,
            unitModel,
            updatedPercentage,
            propertyData
        )
        RvClauses?.adapter = adapter

        tvValueTitle?.text = context.getString(R.string.value_s, propertyData.currencyCode)

        tvLeft?.setOnClickListener {
            this.dismiss()
        }

        // tvRight is a toggle that relies on its text matching the edit string. The first tap
        // switches it to Done and puts the adapter into edit state, and every later tap tries to
        // save.
        tvRight?.setOnClickListener { v ->
            if (tvRight?.text == context.getString(R.string.edit))
            {
                tvRight?.text = context.getString(R.string.done)
                adapter.updateEditSate()
            } else
            {
                checkAndUpdatePaymentPlan()
            }
        }
        // When isShowEditButton is false the save path can't be reached, so the dialog is
        // read-only.
        if (isShowEditButton)
        {
            tvRight?.visibility = View.VISIBLE
        } else
        {
            tvRight?.visibility = View.GONE
        }
    }

    private fun checkAndUpdatePaymentPlan()
    {
        val percentageObject = JSONObject()
        val rulesObject = JSONObject()
        var totalPercentage = 0
        // Each clause uses its edited value if there is one, else amountPercentage, else 0. For
        // example, clauses of 30 and 70 with index 0 edited to 40 add up to 110.
        selectedPaymentPlan.payment_plan_clauses?.forEachIndexed { index, paymentClause ->
            val percentage: Int = updatedPercentage[index] ?: paymentClause.amountPercentage ?: 0
            percentageObject.put(paymentClause.id.toString(), percentage)
            totalPercentage += percentage

            // A rule is sent only when startFrom, id and billingDays are all non-null, and other
            // rules are dropped silently.
            paymentClause.rules?.forEach {
                if (it.startFrom != null && it.id != null && it.billingDays != null)
                {
                    val obj = JSONObject()
                    obj.put("start_from", it.startFrom!!.toInt())
                    obj.put("billing_days", it.billingDays!!.toInt())
                    // The rules are keyed by rule id, so a repeated id across clauses replaces the
                    // earlier entry.
                    rulesObject.put(it.id.toString(), obj)
                }
            }
        }

        // Only an exact total of 100 is sent, and 99 or 101 goes to the alert below with no
        // request made.
        if (totalPercentage == 100)
        {
            ProgressDialogUtil.show(context)

            if (LoginManager.isDeveloper())
            {
                // A null plan id is sent as 0.
                CounterBookingManager.updateDeveloperPaymentPlan(
                    paymentPlanId = selectedPaymentPlan.id ?: 0,
                    paymentPlanClauses = percentageObject.toString(),
                    paymentPlanClausesRules = rulesObject.toString(),
                    object : ICallback<PaymentPlanDataResponseModel?>
                    {
                        override fun onComplete(
                            error: Error?,
                            response: Response<BasicResponseModel<PaymentPlanDataResponseModel?>?>?
                        )
                        {
                            ProgressDialogUtil.hide()
                            // Only an error with a non-null mException counts as a failure, and
                            // anything else goes on to read the body.
                            if (error?.mException != null)
                            {
                                Util.showAlertMessage(
                                    context,
                                    context.getString(R.string.error),
                                    error.toString()
                                )
                                return
                            }
                            // The plan is not passed to the caller yet, because it must first be
                            // attached to the property. If the body or plan is missing, the dialog
                            // stays open with no message.
                            response?.body()?.data?.paymentPlan?.let { newPaymentPlan ->
                                addPaymentPlanToProperty(newPaymentPlan)
                            }
                        }
                    })
            } else
            {
                CounterBookingManager.updatePaymentPlan(
                    propertyId = unitModel.propertyId,
                    paymentPlanId = selectedPaymentPlan.id ?: 0,
                    paymentPlanClauses = percentageObject.toString(),
                    paymentPlanClausesRules = rulesObject.toString(),
                    object : ICallback<PaymentPlanDataResponseModel?>
                    {
                        override fun onComplete(
                            error: Error?,
                            response: Response<BasicResponseModel<PaymentPlanDataResponseModel?>?>?
                        )
                        {
                            ProgressDialogUtil.hide()
                            if (error?.mException != null)
                            {
                                Util.showAlertMessage(
                                    context,
                                    context.getString(R.string.error),
                                    error.toString()
                                )
                                return
                            }
                            // For non-developers the returned plan goes straight to the caller and
                            // the dialog closes; with no plan in the body it stays open.
                            response?.body()?.data?.paymentPlan?.let { newPaymentPlan ->
                                paymentPlanModelUpdateCallback.invoke(unitModel, newPaymentPlan)
                                dismiss()
                            }
                        }
                    })
            }
        } else
        {
            // The message shows the actual total, such as 110 in the example above.
            Util.showAlertMessage(
                context,
                context.getString(R.string.error),
                context.getString(
                    R.string.total_percentage_should_be_equal_to_hundred_not_s,
                    "" + totalPercentage
                )
            )
        }
    }

    /**
     * This is the second step for developers. It links the plan returned by the update to the
     * unit's property.
     */
    private fun addPaymentPlanToProperty(paymentPlanModel: PaymentPlanModel)
    {
        // The progress dialog is shown again, because the update callback hid it before calling
        // this method.
        ProgressDialogUtil.show(context)
        CounterBookingManager.addDeveloperPaymentPlanToProperty(
            propertyId = unitModel.propertyId,
            paymentPlanId = paymentPlanModel.id,
            object : ICallback<JsonObject?>
            {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<JsonObject?>?>?
                )
                {
                    ProgressDialogUtil.hide()
                    if (error?.mException != null)
                    {
                        Util.showAlertMessage(
                            context,
                            context.getString(R.string.error),
                            error.toString()
                        )
                        return
                    }
                    if (response?.body() != null)
                    {
                        // The caller gets the plan from the earlier update response, not from this
                        // call's JsonObject body, and this happens only when the body is non-null.
                        paymentPlanModelUpdateCallback.invoke(unitModel, paymentPlanModel)
                        dismiss()
                    }
                }
            })
    }

}
