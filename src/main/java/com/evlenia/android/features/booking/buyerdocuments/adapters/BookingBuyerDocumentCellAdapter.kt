/*
 * Shows one cell per required document for a single buyer and reports taps back through a weakly
 * held callback. The adapter holds the required list, the buyer, and that buyer's row in an outer
 * list; update replaces all three and redraws. Each cell finds the buyer's upload for its document
 * and shows it. A file on the device is shown directly, and an uploaded one is shown through a
 * secure link fetched from the server. A per-holder generation counter drops replies that arrive
 * after the cell was bound again.
 */
package com.evlenia.android.features.booking.buyerdocuments.adapters

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBuyerDocumentCellCallback
import com.evlenia.android.features.common.models.config.PropertyDocumentModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.AssetModelType
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.Util

import java.lang.ref.WeakReference

import retrofit2.Response

/**
 * One cell per document the property asks of a buyer (or a non-buyer payee): the document's name
 * and the picture uploaded for it, if any. Tapping a cell reports the required document, the
 * buyer's own document for it (null when none is uploaded yet), the buyer and the row.
 */
class BookingBuyerDocumentCellAdapter(
    private var mPropertyDocumentModels: List<PropertyDocumentModel>?,
    private var mBuyer: BKBuyerModel,
    callback: BookingBuyerDocumentCellCallback,
    private var mRowPosition: Int,
    val booking: Booking,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val weakReferenceCallBack = WeakReference(callback)

    fun update(documentModelList: List<PropertyDocumentModel>?, buyer: BKBuyerModel, rowPosition: Int) {
        mPropertyDocumentModels = documentModelList
        mBuyer = buyer
        mRowPosition = rowPosition
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_buyer_document_cell_view, viewGroup, false)
        return BookingBuyerDocumentCellViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as BookingBuyerDocumentCellViewHolder).onBind(mPropertyDocumentModels!![position], mBuyer, mRowPosition)
    }

    override fun getItemCount(): Int {
        return mPropertyDocumentModels?.size ?: 0
    }

    /**
     * Each position is its own view type, so a cell is never recycled into another document's
     * position while its picture is still loading.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class BookingBuyerDocumentCellViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val ivDocument: ImageView = mView.findViewById(R.id.ivDocument)
        private val tvDocumentName: TextView = mView.findViewById(R.id.tvDocumentName)
        /**
         * Raised on every load. A pending link request compares its own number with this one when
         * the reply arrives.
         */
        private var mLoadGeneration = 0

        fun onBind(document: PropertyDocumentModel, buyer: BKBuyerModel, rowPosition: Int) {
            tvDocumentName.text = Util.documentNameByDocumentKind(document.assetDocumentKind, document.name ?: "", booking.property)
            // Looked up once per bind and captured by the click listener, so a tap reports the
            // upload that was matched at bind time.
            val userDocument = buyer.getUserDocument(document)
            loadDocument(userDocument)

            mView.setOnClickListener {
                weakReferenceCallBack.get()?.callback(document, userDocument, buyer, rowPosition)
            }
        }

        /**
         * A file picked on this device shows from the device (a PDF as its placeholder); an
         * uploaded one is fetched through a secure link (type 1, buyer document). No document
         * clears the picture.
         */
        private fun loadDocument(buyerDocument: BuyerDocument?) {
            // Example: a bind takes generation 1 and a rebind takes 2. When the reply for 1
            // arrives, 1 != 2, so it is ignored and cannot overwrite the newer picture.
            val generation = ++mLoadGeneration
            val localFile = buyerDocument?.localAssetFile
            if (localFile != null) {
                // The extension is compared case-insensitively, so ".PDF" also gets the PDF
                // placeholder.
                if (localFile.absolutePath.endsWith(".pdf", true)) {
                    ivDocument.setImageResource(R.drawable.uploaded_pdf_thumb)
                } else {
                    // decodeFile returns null for a file it cannot decode, which leaves the cell
                    // blank.
                    ivDocument.setImageBitmap(BitmapFactory.decodeFile(localFile.absolutePath))
                }
                return
            }
            val documentId = buyerDocument?.id
            // An id that is null or 0 means nothing has been uploaded yet, so the cell is cleared
            // and nothing is requested.
            if (documentId == null || documentId == 0) {
                ivDocument.setImageBitmap(null)
                return
            }
            // Cleared before the request, so the cell's previous picture never shows while the
            // link loads.
            ivDocument.setImageBitmap(null)
            RetrofitManager.getInstance()!!.getSecureLinkForDoc(AssetModelType.BUYER_DOCUMENT, documentId, object : ICallback<BKSecureDocumentModel> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKSecureDocumentModel>>?) {
                    if (generation != mLoadGeneration) return
                    // Only a successful reply changes the cell. On any failure it stays blank.
                    if (error == null && response?.body() != null && response.body()!!.success) {
                        // Whether to show the PDF placeholder is decided from the document's own
                        // fileUri, not from the link that came back.
                        if (buyerDocument.fileUri?.endsWith(".pdf", true) == true) {
                            ivDocument.setImageResource(R.drawable.uploaded_pdf_thumb)
                        } else {
                            ImageLoader.loadImageWithPredefineUrl(mView.context, response.body()!!.data?.url, ivDocument, true)
                        }
                    }
                }
            })
        }
    }
}
