/*
 * Handles the reply to a secure-document URL request for one "other document" row. Depending on
 * the document's file extension, it shows the image in the given ImageView or shows a PDF
 * thumbnail that opens through the listener. Nothing changes on an error, a missing body or an
 * unsuccessful reply.
 */
package com.evlenia.android.features.dms.developerApplications.adapters

import android.widget.ImageView

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.ImageLoader

import retrofit2.Response

/**
 * The ImageView is passed in separately, and all image and click changes go to it rather than to
 * the row's itemView.
 */
class OtherDocumentUrlCallback(
    private val document: BKDocument,
    private val holder: DevSaleSummaryAdapter.OtherDocumentsViewHolder,
    private val ivDocument: ImageView,
    private val listener: DevSaleSummaryAdapter.OnRowsButtonClickListener
) : ICallback<BKSecureDocumentModel> {
    override fun onComplete(
        error: Error?, response: Response<BasicResponseModel<BKSecureDocumentModel>>?
    ) {
        if (error == null && response?.body() != null) {
            if (response.body()!!.success) {
                // The URL is read from the data of a successful reply.
                val url = response.body()!!.data!!.url
                // Uses the same case-insensitive image extensions as the buyer-document callback.
                // A null file_uri goes to the PDF branch.
                if (document.file_uri?.endsWith(".jpg", ignoreCase = true) == true ||
                    document.file_uri?.endsWith(".jpeg", ignoreCase = true) == true ||
                    document.file_uri?.endsWith(".png", ignoreCase = true) == true ||
                    document.file_uri?.endsWith(".webp", ignoreCase = true) == true
                ) {
                    ImageLoader.loadImageWithPredefineUrl(
                        holder.itemView.context, url, ivDocument, true
                    )
                    // Clears a PDF click handler that may remain from an earlier binding of this
                    // reused ImageView.
                    ivDocument.setOnClickListener(null)
                } else {
                    ivDocument.setImageResource(R.drawable.uploaded_pdf_thumb)
                    // A tap on the thumbnail hands the URL to the listener's buyer-document PDF
                    // handler.
                    ivDocument.setOnClickListener {
                        listener.onBuyerDocPDFViewClick(url)
                    }
                }
            }
        }
    }
}
