/*
 * Shows a buyer's documents as a numbered RecyclerView list, one row per BaseAssetModel, and
 * passes taps on a row's icons to a DocumentsActionClickListener. onBindViewHolder hands each
 * document and its position to BuyerViewHolder.onBind, which fills the row and wires its icons.
 * All rows share one isForViewOnly flag, which decides whether the delete icon shows. Each
 * updateData overload replaces either the list or the flag, then rebinds every row.
 */
package com.evlenia.android.features.dms.developerProperties.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.databinding.BuyerDocumentsRowItemBinding
import com.evlenia.android.features.properties.models.assetsmodel.BaseAssetModel

/**
 * @param buyerDocuments List of buyer's documents
 * @param documentsActionClickListener action click listener
 * */
class BuyerDocumentsAdapter(
    private var buyerDocuments: ArrayList<BaseAssetModel>,
    var isForViewOnly : Boolean,
    val documentsActionClickListener: DocumentsActionClickListener
) :
    RecyclerView.Adapter<BuyerDocumentsAdapter.BuyerViewHolder>() {



    /**
     * Inner, so each row reads the adapter's current isForViewOnly flag and listener when it is
     * bound.
     */
    inner class BuyerViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        private val binding = BuyerDocumentsRowItemBinding.bind(mView)

        /**
         * Setting values binding data
         *
         * @param buyerDocument A {@link BaseAssetModel} to show
         * @param position Selected position of list
         */
        fun onBind(buyerDocument: BaseAssetModel, position: Int) {
            // Rows are numbered from one, so position 0 shows "1." and position 4 shows "5.".
            binding.tvSrNo.setText("${position + 1}.")
            binding.tvDocumentName.setText(buyerDocument.name)

            // Visibility is set in both branches because a recycled row keeps whatever state its
            // previous document left.
            if (isForViewOnly){
                binding.ivDelete.visibility = View.GONE
            } else {
                binding.ivDelete.visibility = View.VISIBLE
            }
            // The callback gets bindingAdapterPosition, read at tap time and not at bind time, so
            // the index matches the adapter's data when the tap happens. It is
            // RecyclerView.NO_POSITION once the row is no longer bound.
            binding.ivDownload.setOnClickListener {
                documentsActionClickListener.onViewDocumentClick(buyerDocument, bindingAdapterPosition)
            }

            binding.ivDelete.setOnClickListener {
                documentsActionClickListener.onDeleteClick(buyerDocument, bindingAdapterPosition)
            }
        }

    }

    interface DocumentsActionClickListener {
        fun onViewDocumentClick(buyerDocument: BaseAssetModel, position: Int)
        fun onDeleteClick(buyerDocument: BaseAssetModel, position: Int)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BuyerViewHolder {

        val view = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.buyer_documents_row_item, viewGroup, false
        )
        return BuyerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BuyerViewHolder, position: Int) {
        holder.onBind(buyerDocuments[position], position)
    }

    override fun getItemCount(): Int {
        return buyerDocuments.size
    }

    /**
     * Updates Adapter data and notifies UI
     * @param buyerDocuments Buyer's documents list
     * */
    fun updateData(buyerDocuments: ArrayList<BaseAssetModel>) {
        // The caller's list object is stored as given, so later changes to it appear on the next
        // bind.
        this.buyerDocuments = buyerDocuments
        notifyDataSetChanged()
    }

    /**
     * Changes only whether delete icons show; the document list is left as it is.
     */
    fun updateData(isForViewOnly:Boolean) {
        this.isForViewOnly = isForViewOnly
        notifyDataSetChanged()
    }

}
