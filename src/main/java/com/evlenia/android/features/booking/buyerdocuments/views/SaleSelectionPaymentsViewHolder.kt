/*
 * Binds one sale selection: its name, the total payable across its choices, the total paid across
 * its instruments, and two nested lists for choices and payments. A null payment callback puts the
 * row in read-only mode with a summary list; otherwise an editable payment list and an add-payment
 * button are shown. The choices adapter is kept across rebinds of the same row, while the payment
 * adapters are rebuilt on every bind. Adding a payment appends a new instrument to the shared
 * model and refreshes the editable list.
 */
package com.evlenia.android.features.booking.buyerdocuments.views

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.BKSalePaymentInstrument
import com.evlenia.android.features.booking.buyerdocuments.adapters.SaleSelectionChoicePaymentCellAdapter
import com.evlenia.android.features.booking.buyerdocuments.adapters.SaleSelectionPaymentCellAdapter
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBuyerPaymentCallBack
import com.evlenia.android.features.booking_eoi.SaleSelectionPaymentSummaryAdapter
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.models.SaleSelectionPaymentModel
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.Util

import java.util.ArrayList

class SaleSelectionPaymentsViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {

    private val rvPayments: RecyclerView = mView.findViewById(R.id.rvPayments)
    private var mPaymentAdapter: SaleSelectionPaymentCellAdapter? = null
    private var mPaymentViewAdapter: SaleSelectionPaymentSummaryAdapter? = null
    private val llAddPayment: LinearLayout = mView.findViewById(R.id.llAddPayment)
    private val tvTotalPaidAmount: TextView = mView.findViewById(R.id.tvTotalPaidAmount)
    private val tvTotalPayableAmount: TextView = mView.findViewById(R.id.tvTotalPayableAmount)
    private val rvChoices: RecyclerView = mView.findViewById(R.id.rvChoices)
    private val tvSelectionName: TextView = mView.findViewById(R.id.tvSelectionName)
    private var mAdapter: SaleSelectionChoicePaymentCellAdapter? = null
    /**
     * Both start at -1, so the first bind always creates the choices adapter.
     */
    private var mBoundRowPosition = -1
    private var mBoundIndex = -1
    private val documentTypeContainer : LinearLayout = mView.findViewById(R.id.documentTypeContainer)
    private val titleContainer : RelativeLayout = mView.findViewById(R.id.titleContainer)

    /**
     * index 0 marks the first selection in the group, and paymentCallback decides between editable
     * and read-only payment lists.
     */
    fun onBind(saleSelectionPaymentModel: SaleSelectionPaymentModel, property: Property?, rowPosition: Int, index: Int, paymentCallback: BookingBuyerPaymentCallBack?, nonBuyerPayees: ArrayList<BKBuyerModel>?, isEoi: Boolean) {
        // Show the title header only for the first item
        if (index == 0) {
            titleContainer.visibility = View.VISIBLE
        } else {
            titleContainer.visibility = View.GONE
        }
        // Show the selection details
        tvSelectionName.text =
            itemView.context.getString(R.string.selection) + " : " + saleSelectionPaymentModel.selectionText
        val strTotalPayable = SpannableStringBuilder()
        strTotalPayable.append(ExtensionMethods.boldTextSpan(itemView.context.getString(R.string.total_payable_amount) + ": "))
        strTotalPayable.append(
            Util.formatPrice(
                calculateTotalPayable(saleSelectionPaymentModel, property?.gstValue ?: ApplicationState.instance.gstDefaultValue),
                true,
                property
            )
        )
        tvTotalPayableAmount.text = strTotalPayable
        val strPaidAmount = SpannableStringBuilder()
        strPaidAmount.append(ExtensionMethods.boldTextSpan(itemView.context.getString(R.string.total_paid_amount) + ": "))
        strPaidAmount.append(Util.formatPrice(calculateTotalPaid(saleSelectionPaymentModel), true, property))
        tvTotalPaidAmount.text = strPaidAmount
        // The choices adapter is created once per row position and index and then updated. It is
        // recreated when the holder is recycled to another row.
        if (mAdapter == null || mBoundRowPosition != rowPosition || mBoundIndex != index) {
            mBoundRowPosition = rowPosition
            mBoundIndex = index
            mAdapter =
                SaleSelectionChoicePaymentCellAdapter(saleSelectionPaymentModel, property, rowPosition, index)
            rvChoices.layoutManager = LinearLayoutManager(mView.context)
            rvChoices.adapter = mAdapter
        } else {
            mAdapter?.update(saleSelectionPaymentModel)
        }
        if(paymentCallback == null) {
            llAddPayment.visibility = View.GONE
            // Read-only mode: the add button is hidden and a fresh summary adapter, which also
            // receives the non-buyer payees, replaces any previous one on every bind.
            mPaymentViewAdapter =
                SaleSelectionPaymentSummaryAdapter(
                    saleSelectionPaymentModel,
                    nonBuyerPayees
                )
            rvPayments.layoutManager = LinearLayoutManager(mView.context)
            rvPayments.adapter = mPaymentViewAdapter
        } else {
            // Add-payment is hidden only when a non-null property reports it disabled for this
            // flow; with a null property the button stays visible.
            llAddPayment.visibility = if (property?.isAddPaymentDisabled(isEoi) == true) View.GONE else View.VISIBLE
            // Rebuilt on each bind, unlike the choices adapter, so it always points at the current
            // model and callback.
            mPaymentAdapter = SaleSelectionPaymentCellAdapter(saleSelectionPaymentModel, paymentCallback, rowPosition, index)
            rvPayments.layoutManager = LinearLayoutManager(mView.context)
            rvPayments.adapter = mPaymentAdapter
            // A divider decoration is added once in editable mode, so rebinding does not stack
            // dividers.
            if (rvChoices.itemDecorationCount == 0) {
                rvChoices.addItemDecoration(DividerItemDecoration(mView.context, DividerItemDecoration.VERTICAL))
            }
        }
        // Set in both modes, but it can only be tapped in editable mode since the button is hidden
        // in read-only mode.
        llAddPayment.setOnClickListener {
            // The new instrument is tied to this selection and its payment record and marked
            // removable so the user can discard it.
            val payment = BKSalePaymentInstrument()
            payment.saleSelectionId = saleSelectionPaymentModel.saleSelectionId
            payment.saleSelectionPaymentId = saleSelectionPaymentModel.id
            payment.isShowRemove = true
            saleSelectionPaymentModel.instruments.add(payment)
            // Only the payment list is refreshed; the paid total shown above is recalculated on
            // the next bind.
            mPaymentAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sums each choice's GST-inclusive total; with choices of 1000 and 500 the result is 1500, and
     * with no choices it is 0.0.
     */
    private fun calculateTotalPayable(saleSelectionPaymentModel: SaleSelectionPaymentModel, gst: Int): Double {
        var total = 0.0
        for (choice in saleSelectionPaymentModel.choices) {
            total += choice.getTotalAmount(gst)
        }
        return total
    }

    /**
     * Adds up instrument amounts, counting a null amount as zero; amounts 200, null and 300 give
     * 500.
     */
    private fun calculateTotalPaid(saleSelectionPaymentModel: SaleSelectionPaymentModel): Double {
        var total = 0.0
        for (choice in saleSelectionPaymentModel.instruments) {
            total += choice.amount ?: 0.0
        }
        return total
    }
}
