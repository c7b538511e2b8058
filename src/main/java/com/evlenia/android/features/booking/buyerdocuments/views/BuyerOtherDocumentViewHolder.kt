/*
 * Shows one buyer document row with a thumbnail, an editable name and an optional remove link, and
 * writes name edits back into the bound document. onBind stores the document, fills the views,
 * wires the click callbacks and only then attaches the text watcher. The thumbnail comes from the
 * local file, from a secure link fetched from the server, or is left empty. Because the server
 * request is asynchronous, its callback compares against the currently bound document so a
 * recycled holder never shows another row's image.
 */
package com.evlenia.android.features.booking.buyerdocuments.views

import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBuyerOtherDocumentCallBack
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.AssetModelType
import com.evlenia.android.util.ImageLoader

import java.io.File

import retrofit2.Response

class BuyerOtherDocumentViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {

    /**
     * Holds the document currently bound to this holder; the async image callback checks against
     * it and the text watcher writes into it.
     */
    private var document: BKDocument? = null
    private val imageContainer: RelativeLayout = mView.findViewById(R.id.imageContainer)
    internal val ivDocument: ImageView = mView.findViewById(R.id.ivDocument)
    private val tvRemove: TextView = mView.findViewById(R.id.tvRemove)
    private val nonBuyerPayeeTitle: TextView = mView.findViewById(R.id.nonBuyerPayeeTitle)
    private val tvDocumentType: EditText = mView.findViewById(R.id.tvDocumentType)

    interface BuyerOtherDocumentCallBack {
        fun remove(document: BKDocument)
    }

    fun onBind(document: BKDocument, position: Int, index: Int, removeListener: BuyerOtherDocumentCallBack, otherDocumentCallBack: BookingBuyerOtherDocumentCallBack, booking : Booking) {
        this.document = document
        // Detached before setText, so filling the field does not run afterTextChanged and write
        // back into the document; without this a null name would become an empty string.
        tvDocumentType.removeTextChangedListener(myTextChangeListener)
        tvDocumentType.setText(document.name ?: "")
        loadDocumentImage(document)
        // A document with a non-null, non-zero nonBuyerPayeeId gets no remove link; any other
        // document can be removed, and the payee title is hidden in both cases.
        if (document.nonBuyerPayeeId != null && (document.nonBuyerPayeeId != null && document.nonBuyerPayeeId != 0)) {
            tvRemove.visibility = View.GONE
            val nonBuyerPayee = booking.getNonBuyerPayee(document.nonBuyerPayeeId ?: 0)
            ApplicationState.instance.configModel?.getRelationship(nonBuyerPayee?.bkBuyerIndividualModel?.relationship?:"", isECProperty = booking.isECProperty())
            nonBuyerPayeeTitle.visibility = View.GONE
        } else {
            nonBuyerPayeeTitle.visibility = View.GONE
            tvRemove.visibility = View.VISIBLE

        }
        // Tapping the image hands the document with its position and index to the booking-level
        // callback.
        imageContainer.setOnClickListener { otherDocumentCallBack.callback(document, position, index) }
        tvRemove.setOnClickListener { removeListener.remove(document) }
        // Reattached only after the text is set, so from here on only user edits change
        // document.name.
        tvDocumentType.addTextChangedListener(myTextChangeListener)
    }

    /**
     * Picks one of three sources: a local file when present, otherwise a server fetch when the id
     * is non-zero, otherwise an empty view.
     */
    private fun loadDocumentImage(document: BKDocument?) {
        if (document == null) {
            ivDocument.setImageBitmap(null)
            return
        }
        
        if (document.localAssetFile != null) {
            // For local files, load directly
            val imageFormats = listOf(".jpg", ".png", ".jpeg", ".webp")
            // The extension match ignores case, so "scan.JPG" decodes as an image while "scan.pdf"
            // shows the PDF thumbnail.
            val isFile =
                document.localAssetFile?.absolutePath != null && imageFormats.any {
                    document.localAssetFile?.absolutePath!!.endsWith(it, true)
                }
            if (isFile) {
                val file = File(document.localAssetFile!!.absolutePath)
                val myBitmap = BitmapFactory.decodeFile(file.absolutePath)
                ivDocument.setImageBitmap(myBitmap)
            } else {
                ivDocument.setImageResource(R.drawable.uploaded_pdf_thumb)
            }
        } else if (document.id != 0) {
            // For server documents, get secure link first
            ivDocument.setImageBitmap(null)
            // The asset type sent with the id follows isSaleAssetDocument, choosing between sale
            // and EOI documents.
            RetrofitManager.instance!!.getSecureLinkForDoc(if (document.isSaleAssetDocument) AssetModelType.SALE_DOCUMENT else AssetModelType.EOI_DOCUMENT, document.id, object : ICallback<BKSecureDocumentModel> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKSecureDocumentModel>>?) {
                    // Reference check against the bound document: if the holder was rebound while
                    // the request was in flight, the late response is dropped.
                    if (this@BuyerOtherDocumentViewHolder.document !== document) {
                        return
                    }
                    // On failure the view stays cleared.
                    if (error != null || response?.body() == null || response.body()!!.success == false) {
                        // Failed to get secure link
                        return
                    }
                    
                    val url = response.body()!!.data!!.url
                    
                    // Check if it's an image file
                    val imageFormats = listOf(".jpg", ".jpeg", ".png", ".webp")
                    // Image detection uses the document's file_uri, not the returned URL; a null
                    // file_uri counts as not an image and gets the PDF placeholder.
                    val isImage = document.file_uri?.let { uri -> 
                        imageFormats.any { format -> uri.endsWith(format, true) }
                    } ?: false
                    
                    if (isImage) {
                        // Load image using secure URL
                        ImageLoader.loadImageWithPredefineUrl(ivDocument.context, url, ivDocument, true)
                    } else {
                        // Show PDF placeholder
                        ivDocument.setImageResource(R.drawable.uploaded_pdf_thumb)
                    }
                }
            })
        } else {
            // No valid source, clear image
            ivDocument.setImageBitmap(null)
        }
    }

    /**
     * Copies every edit of the name field into the bound document, storing an empty string when
     * the Editable is null.
     */
    private val myTextChangeListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            document?.name = s?.toString() ?: ""
        }
    }
}
