/*
 * Lists a sale's documents grouped by the party each one belongs to, showing the party's name as a
 * heading only on the first row of each run. Each row works out its party in one of three ways:
 * from the non-buyer payee id, then the witness id, and otherwise from the sale buyer, which is
 * matched to its buyer. It then compares that party with the previous document's to decide whether
 * the heading shows. Grouping only works when documents of the same party sit next to each other
 * in the list. Each row also shows the document name, a signed or unsigned icon, and the update
 * date.
 */
package com.evlenia.android.features.agents.teamIC.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.models.BKSaleBuyerModel
import com.evlenia.android.util.Util

class ApplicationPendingSaleDocumentsAdapter(private val mDocuments: List<BKSaleAsset>?, val buyers: List<BKSaleBuyerModel>?, val allBuyersAndNonBuyers: ArrayList<BKBuyerModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var mView = LayoutInflater.from(viewGroup.context).inflate(R.layout.pending_application_documents_row_item, viewGroup, false)
        return BuyerDocumentsViewHolder(mView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The `!!` cannot fail here: getItemCount returns 0 for a null list, so no rows are ever
        // bound in that case.
        val document = mDocuments!![position]
        (holder as BuyerDocumentsViewHolder).onBind(document, buyers, position, allBuyersAndNonBuyers)
    }

    override fun getItemCount(): Int {
        return mDocuments?.size ?: 0
    }


    inner class BuyerDocumentsViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val tvTitle: TextView = mView.findViewById(R.id.tvTitle)
        private val tvDocumentName: TextView = mView.findViewById(R.id.tvDocumentName)
        private val tvDate: TextView = mView.findViewById(R.id.tvDate)
        private val ivStatus: ImageView = mView.findViewById(R.id.ivStatus)


        /**
         * Rows are recycled, so every branch below sets the title's visibility, and the date is
         * always written. Without this, a reused row could keep the heading or date from another
         * document.
         */
        fun onBind(document: BKSaleAsset?, buyers: List<BKSaleBuyerModel>?, position: Int, allBuyersAndNonBuyers: ArrayList<BKBuyerModel>) {

            var currentBuyerModel: BKBuyerModel? = null
            var currentSaleBuyerModel: BKSaleBuyerModel? = null

            // The payee id wins over the witness id, and a value of 0 counts the same as null. For
            // example, a document with nonBuyerPayeeId 0 and witnessId 5 is matched to the buyer
            // whose id is 5.
            if (document?.nonBuyerPayeeId != null && document.nonBuyerPayeeId != 0) {
                // This document is for 3rd party
                currentBuyerModel = allBuyersAndNonBuyers.firstOrNull { it.id == document.nonBuyerPayeeId }
            } else if (document?.witnessId != null && document.witnessId != 0) {
                // This document is for 3rd party
                currentBuyerModel = allBuyersAndNonBuyers.firstOrNull { it.id == document.witnessId }
            } else {
                // This document is by buyer
                currentSaleBuyerModel = buyers?.firstOrNull { it.id == document?.saleBuyerId }
                // This is a two-step lookup: saleBuyerId finds the sale buyer, and its buyer_id
                // finds the buyer. If either step finds nothing, the buyer stays null and the
                // heading text is empty.
                currentBuyerModel = allBuyersAndNonBuyers.firstOrNull { it.id == currentSaleBuyerModel?.buyer_id }
            }

            // The first row has no previous row to compare with, so it always shows the heading.
            if (position == 0) {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = currentBuyerModel?.toString() ?: ""

            } else {

                // The comparisons below read `?: 0` as `(id ?: 0) != previousId`, so an unresolved
                // party counts as id 0. For example, if the previous document has witnessId 7 and
                // this document resolves to buyer 7, the heading is hidden.
                val previousDocument = mDocuments!![position - 1]

                if (previousDocument?.nonBuyerPayeeId != null && previousDocument.nonBuyerPayeeId != 0) {
                    // Previous document is for 3rd party
                    // Show the title only when this document belongs to a different party
                    if (currentBuyerModel?.id ?: 0 != previousDocument.nonBuyerPayeeId) {
                        tvTitle.visibility = View.VISIBLE
                        tvTitle.text = currentBuyerModel?.toString() ?: ""
                    } else {
                        tvTitle.visibility = View.GONE
                    }
                } else if (previousDocument?.witnessId != null && previousDocument.witnessId != 0) {
                    // Previous document is for 3rd party
                    // Show the title only when this document belongs to a different party
                    if (currentBuyerModel?.id ?: 0 != previousDocument.witnessId) {
                        tvTitle.visibility = View.VISIBLE
                        tvTitle.text = currentBuyerModel?.toString() ?: ""
                    } else {
                        tvTitle.visibility = View.GONE
                    }
                } else if (currentSaleBuyerModel?.id ?: 0 != previousDocument?.saleBuyerId) {
                    // Previous document is for a different buyer, so show the title
                    tvTitle.visibility = View.VISIBLE
                    // In this branch the comparison is on sale buyer ids, not buyer ids, because
                    // the previous document is neither a payee's nor a witness's.
                    tvTitle.text = currentBuyerModel?.toString() ?: ""
                } else {
                    // Same buyer as the previous document
                    tvTitle.visibility = View.GONE
                }
            }

            // Only an explicit true shows the verified icon. Both null and false show the alert
            // icon.
            if (document?.isSignedByBuyer == true) {
                ivStatus.setImageResource(R.drawable.verified)
            } else {
                ivStatus.setImageResource(R.drawable.alert_icon_sale_document)
            }

            tvDocumentName.text = document?.name ?: ""

            // The assignment inside `let` makes the lambda return Unit, so the `run` branch runs
            // only when the document or its updated_at is null. In that case it sets the date text
            // to null, which clears it.
            document?.updated_at?.let {
                tvDate.text = Util.getDate(it, "dd/MM/yyyy")
            } ?: run {
                tvDate.text = document?.updated_at
            }
        }
    }
}
