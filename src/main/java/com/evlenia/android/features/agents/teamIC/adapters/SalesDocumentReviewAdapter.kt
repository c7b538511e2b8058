/*
 * Lists sale assets as document rows showing each asset's name. Rows of document kind 69 also get
 * a subtitle chosen by isStandardAnswer. The documentClicked map is shared with the caller. A row
 * whose entry is false gets an orange border, and a row whose entry is absent or true gets the
 * plain background. Tapping a row sets its entry to true, notifies the weakly held listener and
 * redraws that row.
 */
package com.evlenia.android.features.agents.teamIC.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.booking.base.models.BKSaleAsset

import java.lang.ref.WeakReference

/**
 * The adapter writes into documentClicked, keyed by asset id, so the caller sees which documents
 * were opened.
 */
class SalesDocumentReviewAdapter(
    var data: ArrayList<BKSaleAsset>,
    val isStandardAnswer: Int?,
    buyerDocumentReviewClickListener: SaleDocumentReviewClickListener,
    val documentClicked: HashMap<Int, Boolean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val onSaleDocumentReviewClickListener =
        WeakReference(buyerDocumentReviewClickListener)

    /**
     * Only the list is replaced. documentClicked and isStandardAnswer keep their values across
     * updates.
     */
    fun updateData(data: ArrayList<BKSaleAsset>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.eoi_buyer_document_review_row_item, viewGroup, false)
        return BuyerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as BuyerViewHolder
        val model = data[position]
        holder.onBind(model, position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    interface SaleDocumentReviewClickListener {
        fun onSaleDocumentClick(bkSaleAsset: BKSaleAsset, index: Int)
    }

    inner class BuyerViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        private val clMainLayout: ConstraintLayout = mView.findViewById(R.id.clMainLayout)
        private val tvTitle: TextView = mView.findViewById(R.id.tvTitle)
        private val tvSubTitle: TextView = mView.findViewById(R.id.tvSubTitle)

        fun onBind(bkSaleAsset: BKSaleAsset, index: Int) {
            tvTitle.text = bkSaleAsset.name ?: ""
            if (bkSaleAsset.documentKind == 69) {
                tvSubTitle.visibility = View.VISIBLE
                // A value of 1 or 0 picks the subtitle text. Null or any other value hides the
                // subtitle.
                when (isStandardAnswer) {
                    1 -> {
                        tvSubTitle.text = mView.context.getText(R.string.standard_answers_indicator)
                    }

                    0 -> {
                        tvSubTitle.text =
                            mView.context.getText(R.string.non_standard_answers_indicator)
                    }

                    else -> {
                        tvSubTitle.visibility = View.GONE
                    }
                }
            } else {
                tvSubTitle.visibility = View.GONE
            }

            // For example, with the map {5: false}, asset 5 gets the orange border, while asset 6,
            // which has no entry, stays white.
            if (documentClicked[bkSaleAsset.id] == null || documentClicked[bkSaleAsset.id] == true) {
                clMainLayout.setBackgroundResource(R.drawable.general_white_selector)
            } else {
                clMainLayout.setBackgroundResource(R.drawable.white_selector_with_orange_border)
            }
            itemView.setOnClickListener {
                documentClicked[bkSaleAsset.id ?: 0] = true
                onSaleDocumentReviewClickListener.get()
                    ?.onSaleDocumentClick(bkSaleAsset, bindingAdapterPosition)
                // Rebinding the row reads the entry that was just set to true, which removes the
                // orange border.
                notifyItemChanged(bindingAdapterPosition)
            }
        }
    }
}
