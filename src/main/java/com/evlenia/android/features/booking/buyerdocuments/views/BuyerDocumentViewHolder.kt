/*
 * Binds one buyer row by choosing a title for the buyer's role and listing the buyer's required
 * documents in a nested RecyclerView. Non-buyer payees are checked before company signatories, and
 * a signatory's owner name is looked up in whichever booking list matches that role. The nested
 * adapter is built once, then updated on later binds, and it keeps the callback from the first
 * bind.
 */
package com.evlenia.android.features.booking.buyerdocuments.views

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyerdocuments.adapters.BookingBuyerDocumentCellAdapter
import com.evlenia.android.features.booking.buyerdocuments.adapters.ItemOffsetDecoration
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBuyerDocumentCellCallback
import com.evlenia.android.features.tools.views.TitleWithTwoDivider

class BuyerDocumentViewHolder(private val mView: View): RecyclerView.ViewHolder(mView) {
    private val titleLayout: TitleWithTwoDivider = mView.findViewById(R.id.titleLayout)
    private val rvBuyerDocuments: RecyclerView = mView.findViewById(R.id.rvBuyerDocument)
    private var mAdapter :BookingBuyerDocumentCellAdapter? = null
    fun onBind(buyer: BKBuyerModel, rowPosition: Int, callback: BookingBuyerDocumentCellCallback?, booking: Booking) {
        // There are four title forms: a non-buyer payee with a company, a non-buyer payee without
        // one, a signatory among buyers, and a plain buyer. Each form receives the display order
        // and the buyer's toString, and the signatory forms also take the owner's text first.
        val titleText = when {
            booking.isNonBuyerPayee(buyer) -> {
                if (buyer.buyerCompanyId != null) {
                    val signatoryText = mView.context.getString(R.string.signatory_document_cell_title)
                    var owner = ""
                    // The owner stays an empty string when nonBuyerPayees is null or when no payee
                    // has an id equal to buyerCompanyId.
                    booking.nonBuyerPayees?.firstOrNull {
                        it.id == buyer.buyerCompanyId
                    }?.let {
                        owner = it.toString()
                    }
                    String.format(signatoryText, owner, buyer.buyerOrderForDisplayOnly.toString(), buyer.toString())
                } else {
                    val buyerText = mView.context.getString(R.string.nonn_buyer_payee_document_cell_title)
                    String.format(buyerText, buyer.buyerOrderForDisplayOnly.toString(), buyer.toString())
                }
            }
            buyer.buyerCompanyId != null -> {
                val signatoryText = mView.context.getString(R.string.signatory_document_cell_title)
                var owner = ""
                // For example, a buyer with buyerCompanyId 7 that is not a payee takes its owner
                // text from the buyers entry whose id is 7.
                booking.buyers?.firstOrNull {
                    it.id == buyer.buyerCompanyId
                }?.let {
                    owner = it.toString()
                }
                String.format(signatoryText, owner, buyer.buyerOrderForDisplayOnly.toString(), buyer.toString())
            }
            else -> {
                val buyerText = mView.context.getString(R.string.buyer_document_cell_title)
                String.format(buyerText, buyer.buyerOrderForDisplayOnly.toString(), buyer.toString())
            }
        }
        titleLayout.setTitle(titleText)

        val dataList = buyer.requiredDocuments

        // The callback is read only on this first bind and throws if null; the decoration is added
        // just once so that offsets do not stack on rebinds.
        if (mAdapter == null) {
            mAdapter = BookingBuyerDocumentCellAdapter(dataList, buyer, callback!!, rowPosition, booking)
            rvBuyerDocuments.adapter = mAdapter
            rvBuyerDocuments.addItemDecoration(ItemOffsetDecoration(mView.context, R.dimen.ten_dp))
        } else {
            mAdapter?.update(dataList, buyer, rowPosition)
        }
    }
}
