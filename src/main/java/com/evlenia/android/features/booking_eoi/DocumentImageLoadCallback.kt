/*
 * Fills a document thumbnail once a secure-document request completes, using the secure URL from
 * the response. The holder supplies the context for image loading, and the activity hosts the PDF
 * viewer. The stored file URI's extension picks between showing the image inline and showing a PDF
 * placeholder that opens on tap.
 */
package com.evlenia.android.features.booking_eoi

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.Util
import retrofit2.Response

class DocumentImageLoadCallback(private val document: BKDocument, private val holder: BookingSummaryAdapter.OtherDocumentsViewHolder,
                                private val ivDocument: ImageView,
                                private val mainActivity: AppCompatActivity
) :
    ICallback<BKSecureDocumentModel> {
    override fun onComplete(
        error: Error?,
        response: Response<BasicResponseModel<BKSecureDocumentModel>>?
    ) {
        // An error, a missing body or a false success flag skips all updates, so the image view
        // keeps its earlier image and click listener.
        if (error == null && response?.body() != null && response.body()!!.success) {
            val data = response.body()!!.data
            val secureUrl = data!!.url
            // Image files are shown inline; anything else is treated as a PDF opened on tap
            if (document.file_uri?.endsWith(".jpg", ignoreCase = true) == true || document.file_uri?.endsWith(".jpeg", ignoreCase = true) == true || document.file_uri?.endsWith(".png", ignoreCase = true) == true || document.file_uri?.endsWith(".webp", ignoreCase = true) == true) {
                ImageLoader.loadImageWithPredefineUrl(
                    holder.itemView.context,
                    secureUrl,
                    ivDocument,
                    true
                )
                // This drops any PDF tap handler set earlier on this view, so tapping an inline
                // image does nothing.
                ivDocument.setOnClickListener(null)
            } else {
                // Any extension other than the four listed, such as ".docx" or no extension, takes
                // this branch.
                ivDocument.setImageResource(R.drawable.uploaded_pdf_thumb)
                // The secure URL is captured now, but the document is only downloaded and shown
                // when the user taps the thumbnail.
                ivDocument.setOnClickListener {
                    Util.DownloadAndShowPDFDocInApp(
                        secureUrl,
                        mainActivity
                    )
                }
            }
        }
    }

}
