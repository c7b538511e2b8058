/*
 * Handles the reply to a secure-document URL request for one buyer document row, and either shows
 * the document inline as an image or shows a PDF thumbnail. The callback holds the row's holder
 * and the click listener from DevSaleSummaryAdapter. It changes the row only when there is no
 * error, the body is present and success is true. Otherwise the row is left as it was.
 */
package com.evlenia.android.features.dms.developerApplications.adapters

import android.view.View

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.util.ImageLoader

import retrofit2.Response

/**
 * Built once per request, so the holder must still belong to this document when the reply arrives.
 */
class BuyerDocumentUrlCallback(
    private val document: BuyerDocument,
    private val holder: DevSaleSummaryAdapter.BuyerDocumentsViewHolder,
    private val listener: DevSaleSummaryAdapter.OnRowsButtonClickListener
) : ICallback<BKSecureDocumentModel> {
    override fun onComplete(
        error: Error?, response: Response<BasicResponseModel<BKSecureDocumentModel>>?
    ) {
        if (error == null && response?.body() != null) {
            if (response.body()!!.success) {
                // The URL may be null here and is passed on as it is, to the image loader or to
                // the PDF click.
                val url = response.body()?.data?.url
                // The extension check ignores case, so "scan.JPG" counts as an image. A null
                // fileUri or a name such as "contract.pdf" takes the PDF branch.
                if (document.fileUri?.endsWith(".jpg", ignoreCase = true) == true ||
                    document.fileUri?.endsWith(".jpeg", ignoreCase = true) == true ||
                    document.fileUri?.endsWith(".png", ignoreCase = true) == true ||
                    document.fileUri?.endsWith(".webp", ignoreCase = true) == true
                ) {
                    ImageLoader.loadImageWithPredefineUrl(
                        holder.itemView.context, url, holder.binding.documentImage, true
                    )
                    // Clears any PDF click handler left from an earlier binding of this reused
                    // holder, and hides the view-document control.
                    holder.itemView.setOnClickListener(null)
                    holder.binding.viewDoc.visibility = View.GONE
                } else {
                    holder.binding.viewDoc.visibility = View.VISIBLE
                    holder.binding.documentImage.setImageResource(R.drawable.uploaded_pdf_thumb)
                    // The tap passes the fetched URL to the listener instead of opening the
                    // document here.
                    holder.itemView.setOnClickListener {
                        listener.onBuyerDocPDFViewClick(url)
                    }
                }
            }
        }
    }
}
