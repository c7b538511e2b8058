/*
 * Draws one sale-document row in one of three states: pending, downloadable or awaiting signature.
 * onBind sets the title, attaches the adapter's click listener and stores the position as the view
 * tag. Each branch sets every status view because holders are recycled, and a previous row's state
 * would otherwise remain visible.
 */
package com.evlenia.android.features.deeplink.views

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.booking.base.models.BKSaleAsset

class DLBuyerSaleDocumentViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {

    /**
     * The views are looked up once, when the holder is created, and reused on every bind.
     */
    private val requiresOtherSignatures: TextView = mView.findViewById(R.id.requiresOtherSignatures)
    private val checkImageView: ImageView = mView.findViewById(R.id.checkImageView)
    private val titleTV: TextView = mView.findViewById(R.id.titleTV)
    private val readAndAcceptTV: TextView = mView.findViewById(R.id.readAndAcceptTV)
    private val progressBar: ProgressBar = mView.findViewById(R.id.progressBar)

    fun onBind(saleDocumentAsset: BKSaleAsset, pending: Boolean?, position: Int, onClickListener: View.OnClickListener) {
        titleTV.text = saleDocumentAsset.name
        mView.setOnClickListener(onClickListener)
        mView.tag = position
        // Branch order matters, so a pending asset that already has a fileUri still shows the
        // pending or saving state.
        when {
            pending == true  -> {
                // This repeats the adapter's signee test but leaves out fileUri. When the caller
                // flags a single-signee document as pending, the test fails and the row shows
                // saving progress instead.
                if(saleDocumentAsset.isSignedByBuyer() && (saleDocumentAsset.document?.documentSignees?.size ?: 0) > 1) {
                    requiresOtherSignatures.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    readAndAcceptTV.setText(R.string.pending)
                } else {
                    requiresOtherSignatures.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    readAndAcceptTV.setText(R.string.saving)
                }
                checkImageView.visibility = View.GONE
            }
            saleDocumentAsset.fileUri != null -> {
                readAndAcceptTV.setText(R.string.buyer_sale_doc_download_or_print)
                progressBar.visibility = View.GONE
                checkImageView.visibility = View.VISIBLE
                requiresOtherSignatures.visibility = View.GONE
            }
            else -> {
                readAndAcceptTV.setText(R.string.buyer_sale_doc_read_and_sign)
                progressBar.visibility = View.GONE
                checkImageView.visibility = View.GONE
                requiresOtherSignatures.visibility = View.GONE
            }
        }
    }
}
