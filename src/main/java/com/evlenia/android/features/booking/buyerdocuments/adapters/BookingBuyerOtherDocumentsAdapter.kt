/*
 * Shows the caller's list of other documents as rows, with an add row after them, and edits that
 * list in place. getItemCount and getItemViewType decide the layout together: positions below the
 * list size are document rows, and the one position past the end is the add row, present only
 * while canAddDocuments holds. Adding appends an empty BKDocument. Removing either goes to the
 * callback or drops the document locally. Every change redraws the whole list with
 * notifyDataSetChanged.
 */
package com.evlenia.android.features.booking.buyerdocuments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBuyerOtherDocumentCallBack
import com.evlenia.android.features.booking.buyerdocuments.views.BuyerOtherDocumentViewHolder

import java.lang.ref.WeakReference

/**
 * The booking's other documents, one row each, followed by an "add other document" row while the
 * property allows uploading them. The list is the caller's own (the EOI's documents), so a row
 * added or removed here is added to or removed from it, and the index a row reports is its index
 * in that list.
 */
class BookingBuyerOtherDocumentsAdapter(
    private var mDocuments: MutableList<BKDocument>,
    callBack: BookingBuyerOtherDocumentCallBack,
    val booking: Booking,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns one of these two values and onCreateViewHolder picks the layout from
     * it, so any value other than OTHER_DOCUMENT_CELL gets the add-row layout.
     */
    private val OTHER_DOCUMENT_CELL = 0
    private val ADD_OTHER_DOCUMENT_CELL = 1

    /**
     * Held weakly so the adapter doesn't keep the callback's owner alive; once it is collected,
     * document rows are no longer bound and saved documents can't be passed on for deletion.
     */
    private val mCallBack = WeakReference(callBack)

    /**
     * Replaces the list reference, so later adds and removals change the new list, not the one
     * passed to the constructor.
     */
    fun updateOtherBuyerDocument(documents: MutableList<BKDocument>) {
        mDocuments = documents
        notifyDataSetChanged()
    }

    /**
     * A saved document (non-zero id) is handed to the callback to delete on the server; one that
     * was only added here is dropped from the list.
     */
    private val removeListener = object : BuyerOtherDocumentViewHolder.BuyerOtherDocumentCallBack {
        override fun remove(document: BKDocument) {
            if (document.id != 0) {
                mCallBack.get()?.delete(document)
            } else {
                // An unsaved document exists only in this list, so removing it here is enough.
                mDocuments.remove(document)
                notifyDataSetChanged()
            }
        }
    }

    private val addOtherDocumentClickListener = View.OnClickListener {
        // The blank row appears just above the add row: with 2 documents it becomes position 2,
        // and the add row moves to 3.
        mDocuments.add(BKDocument())
        notifyDataSetChanged()
    }

    /**
     * A booking with no property counts as allowed; only the property's disabled flag hides the
     * add row.
     */
    private fun canAddDocuments(): Boolean =
        booking.property == null || !booking.property!!.isUploadOtherDocumentsDisabled

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return if (viewType == OTHER_DOCUMENT_CELL) {
            BuyerOtherDocumentViewHolder(inflater.inflate(R.layout.layout_booking_buyer_other_document, viewGroup, false))
        } else {
            AddOtherDocumentViewHolder(inflater.inflate(R.layout.layout_booking_buyer_add_other_document, viewGroup, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == OTHER_DOCUMENT_CELL) {
            // Document rows need the callback, so with none left the row is not rebound.
            val callBack = mCallBack.get() ?: return
            (holder as BuyerOtherDocumentViewHolder).onBind(mDocuments[position], position, position, removeListener, callBack, booking)
        } else {
            (holder as AddOtherDocumentViewHolder).onBind(addOtherDocumentClickListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: 3 documents with adding allowed give a count of 4, where positions 0–2 are
        // documents and position 3 is the add row.
        return if (position < mDocuments.size) OTHER_DOCUMENT_CELL else ADD_OTHER_DOCUMENT_CELL
    }

    override fun getItemCount(): Int {
        return mDocuments.size + if (canAddDocuments()) 1 else 0
    }

    inner class AddOtherDocumentViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        fun onBind(listener: View.OnClickListener) {
            mView.setOnClickListener(listener)
        }
    }
}
