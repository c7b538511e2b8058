/*
 * Lists payment-plan clauses, each with a serial, name, editable percentage, derived price value,
 * payment type and rule lines resolved from the app configuration. Percentages the user types are
 * written into the caller's updatedPercentage map, keyed by row position. When a row is bound
 * again, that map takes precedence over the clause's own percentage. updateEditSate toggles
 * whether the percentage fields accept input, and updateData swaps the list. Both rebind every
 * row.
 */
package com.evlenia.android.features.booking.counterbooking.adapters

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanClausesModel
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanClausesRule
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util

class CBPaymentPlanClausesAdapter(
    var paymentPlanClausesList: ArrayList<PaymentPlanClausesModel>,
    val unitModel: PropertyUnitModel,
    val updatedPercentage: HashMap<Int, Int>,
    val propertyData: Property
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts read-only; only updateEditSate changes it.
     */
    private var isEditable: Boolean = false

    inner class DataViewHolder(mView: View) :
        RecyclerView.ViewHolder(mView) {
        private val etPercentage: EditText = mView.findViewById(R.id.etPercentage)
        private val tvRules: TextView = mView.findViewById(R.id.tvRules)
        private val tvPaymentType: TextView = mView.findViewById(R.id.tvPaymentType)
        private val tvValue: TextView = mView.findViewById(R.id.tvValue)
        private val tvClause: TextView = mView.findViewById(R.id.tvClause)
        private val tvSerial: TextView = mView.findViewById(R.id.tvSerial)
        private var percentageWatcher: TextWatcher? = null

        fun onBind(model: PaymentPlanClausesModel, index: Int, unitModel: PropertyUnitModel) {
            tvSerial.text = "${index + 1}"
            tvClause.text = model.name
            // An edited value wins first, then the model's percentage, then 0. For example, 25
            // with a price of 2,000,000 gives 0.25 × 2,000,000 = 500,000.0. Dividing by 100.0
            // keeps the fraction, where integer 25/100 would give 0.
            val percentage: Int =
                updatedPercentage[index] ?: model.amountPercentage ?: 0
            val value: Double = (percentage / 100.0) * unitModel.price
            // Removal has to come before setText. setText fires afterTextChanged, which would
            // otherwise record this value under the previous row's index.
            percentageWatcher?.let { etPercentage.removeTextChangedListener(it) }
            etPercentage.setText(percentage.toString())
            tvValue.text = Util.formatPrice(value, true, propertyData)
            // Stays null, showing nothing, when the config is not loaded or no payment type
            // matches.
            tvPaymentType.text =
                ApplicationState.getInstance().configModel?.paymentTypes?.firstOrNull { it.id == model.paymentType }?.name
            val rulesList: ArrayList<PaymentPlanClausesRule> = model.rules ?: arrayListOf()
            val text = arrayListOf<String>()
            if (rulesList.size > 0) {
                rulesList.forEach {
                    val rule =
                        ApplicationState.getInstance().configModel?.paymentPlanClauseRuleStartFromTypes?.firstOrNull { item -> item.id == it.startFrom }
                    // A rule whose startFrom has no match in the config is left out, and a missing
                    // billingDays shows as 0, for example "• name (0)". If every rule is
                    // unmatched, the text stays empty.
                    if (rule != null) text.add("\u2022 ${rule.name} (${it.billingDays ?: 0})")
                }
            } else {
                // The placeholder appears only when the rule list is null or empty.
                text.add("\u2022 No rules added")
            }
            tvRules.text = text.joinToString("\n")

            etPercentage.isEnabled = isEditable

            // A new watcher is added on every bind, and the previous one is removed from the
            // recycled EditText, so only the current index is written.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (TextUtils.isEmpty(s)) {
                        updatedPercentage.remove(index)
                        return
                    }
                    // An empty field (handled above) removes the override, so the row falls back
                    // to the model percentage on its next bind. Any other text is parsed with
                    // toInt, which accepts only whole numbers within Int range.
                    updatedPercentage[index] = s.toString().toInt()
                }
            }
            percentageWatcher = watcher
            etPercentage.addTextChangedListener(watcher)
        }
    }

    /**
     * Replaces the list reference; overrides already typed stay in updatedPercentage.
     */
    fun updateData(paymentPlanClausesList: ArrayList<PaymentPlanClausesModel>) {
        this.paymentPlanClausesList = paymentPlanClausesList
        notifyDataSetChanged()
    }

    /**
     * Flips the current state, so two calls return the rows to read-only.
     */
    fun updateEditSate() {
        this.isEditable = !isEditable
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DataViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(
                    R.layout.cb_payment_plan_clauses_row_item, viewGroup,
                    false
                )
        )
    }

    /**
     * The cast holds because onCreateViewHolder creates only DataViewHolder instances.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as DataViewHolder).onBind(paymentPlanClausesList[position], position, unitModel)
    }

    override fun getItemCount(): Int = paymentPlanClausesList.size

}
