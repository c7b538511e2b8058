/*
 * Lists the documents required for one beneficiary as RecyclerView cells, each showing a document
 * name and a thumbnail. Binding a cell looks up the beneficiary's uploaded document for that
 * entry, asks RetrofitManager for a secure link to it and passes the returned URL to ImageLoader.
 * Tapping a cell sends the entry, the uploaded document, the beneficiary and the adapter's row
 * position and index to the callback. A per-holder generation counter stops late replies from
 * overwriting a cell that has been rebound.
 */
package com.evlenia.android.features.booking.buyerdocuments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBeneficiaryDocumentCellCallback
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.features.common.models.config.PropertyDocumentModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.AssetModelType
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.Util

import java.lang.ref.WeakReference

import retrofit2.Response

class BookingBeneficiaryDocumentCellAdapter(
    private var mPropertyDocumentModels: List<PropertyDocumentModel>,
    private var mBeneficiary: BeneficiaryModel,
    callback: BookingBeneficiaryDocumentCellCallback,
    private var mRowPosition: Int,
    private var mIndex: Int,
    val booking: Booking,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cell callback is held weakly, so the adapter does not keep the callback's owner
     * reachable.
     */
    private val weakReferenceCallBack =  WeakReference(callback)

    /**
     * Swaps in the data for another beneficiary or row and rebinds every cell. rowPosition and
     * index are passed unchanged to each click.
     */
    fun update(
        documentModelList: List<PropertyDocumentModel>,
        beneficiaryModel: BeneficiaryModel,
        rowPosition: Int,
        index: Int
    ) {
        mPropertyDocumentModels = documentModelList
        mBeneficiary = beneficiaryModel
        mRowPosition = rowPosition
        mIndex = index
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_buyer_document_cell_view, viewGroup, false)
        return BookingBuyerDocumentCellViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as BookingBuyerDocumentCellViewHolder).onBind(
            mPropertyDocumentModels[position],
            mBeneficiary,
            mRowPosition,
            mIndex
        )
    }

    override fun getItemCount(): Int {
        return mPropertyDocumentModels.size
    }

    /**
     * Each position is its own view type, and RecyclerView reuses holders only within a type, so a
     * holder is rebound only to the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class BookingBuyerDocumentCellViewHolder(val mView: View) :
        RecyclerView.ViewHolder(mView) {
        val ivDocument: ImageView = mView.findViewById(R.id.ivDocument)
        private val tvEdit: TextView = mView.findViewById(R.id.tvEdit)
        private val tvDocumentName: TextView = mView.findViewById(R.id.tvDocumentName)
        /**
         * Counts the loads this holder has started. A reply is applied only if no newer load began
         * after it.
         */
        private var mLoadGeneration = 0

        fun onBind(
            document: PropertyDocumentModel,
            beneficiaryModel: BeneficiaryModel,
            rowPosition: Int,
            index: Int
        ) {

            // The name comes from Util by document kind, with the booking's property and with a
            // null name passed as an empty string.
            tvDocumentName.text = Util.documentNameByDocumentKind(document.assetDocumentKind, document.name?: "",
            booking.property)
            // userDocument is read once per bind and captured by the click listener below, so a
            // tap reports the document seen at bind time.
            val userDocument = beneficiaryModel.getUserDocument(document)
            loadDocument(beneficiaryModel, document, userDocument)

            mView.setOnClickListener {
                weakReferenceCallBack.get()!!.callback(
                    document,
                    userDocument,
                    beneficiaryModel,
                    rowPosition,
                    index
                )
            }
        }

        private fun loadDocument(
            beneficiaryModel: BeneficiaryModel?,
            document: PropertyDocumentModel?,
            bkDocument: BKDocument?
        ) {
            // The counter rises before the early returns, so a bind that only clears the image
            // still cancels a pending reply. For example, load 1 is waiting when the holder is
            // rebound with no document id (generation 2), and load 1's reply then sees 1 != 2 and
            // is dropped.
            val generation = ++mLoadGeneration
            if (beneficiaryModel == null || document == null) {
                ivDocument.setImageBitmap(null)
                return
            }

            val documentId = bkDocument?.id

            if (documentId == null) {
                ivDocument.setImageBitmap(null)
                return
            }

            // The fetch runs asynchronously. The image is cleared until it returns, and a reply
            // that arrives after the holder was rebound is ignored.
            ivDocument.setImageBitmap(null)
            RetrofitManager.getInstance()!!.getSecureLinkForDoc(AssetModelType.EOI_DOCUMENT, documentId, object :
                ICallback<BKSecureDocumentModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<BKSecureDocumentModel>>?
                ) {
                    if (generation != mLoadGeneration) return
                    // On an error, a missing body or success false, the image stays cleared.
                    if (error == null && response != null && response.body() != null && response.body()!!.success) {
                        ImageLoader.loadImageWithPredefineUrl(
                            mView.context,
                            response.body()!!.data!!.url,
                            ivDocument, true
                        )
                    }
                }
            })
        }
    }
}
