/*
 * Shows a booking's buyers and occupiers as rows in a RecyclerView, each with a label, a
 * profile-completion ring, an optional profile photo and action buttons whose taps go to the
 * fragment's BookingOverviewCallback. The adapter keeps its own copy of the buyer list; updateData
 * replaces it and moveItem reorders it during drags. updateRemoveReorder toggles an edit mode that
 * every row reads on its next bind to show or hide delete and reorder handles. Profile photos are
 * loaded asynchronously through a secure-link request, and each row keeps a load counter so that
 * replies arriving after the row was rebound are dropped.
 */
package com.evlenia.android.features.booking.buyeroverview.views

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import at.grabner.circleprogress.CircleProgressView

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.common.models.config.PropertyDocumentModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.AssetModelType
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.Util

import java.lang.ref.WeakReference

import retrofit2.Response

class BookingOverviewAdapter(
    bkBuyerData: List<BKBuyerModel>?,
    overViewCallback: BookingBuyersOverviewFragment.BookingOverviewCallback,
    val booking: Booking
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The only view type: getItemViewType returns it for every position, so every row is a
     * BuyerViewHolder.
     */
    var BUYER_SEGMENT = 0
        private set

    /**
     * A copy of the incoming list, so later changes to the caller's list don't affect the rows; a
     * null list becomes an empty one.
     */
    private var mBkBuyers: MutableList<BKBuyerModel> = ArrayList(bkBuyerData ?: ArrayList())

    private var isEditable = false

    /**
     * Held weakly so the adapter doesn't keep the callback alive; calls made through ?. are
     * skipped once it is gone.
     */
    private val overViewCallbackWeakReference: WeakReference<BookingBuyersOverviewFragment.BookingOverviewCallback> =
        WeakReference(overViewCallback)

    /**
     * Flips edit mode and rebinds every row so delete and reorder handles appear or disappear
     * together.
     */
    fun updateRemoveReorder() {
        isEditable = !isEditable
        notifyDataSetChanged()
    }

    /**
     * Swaps in a fresh copy of the new list (null becomes empty) and redraws all rows.
     */
    fun updateData(bkBuyers: List<BKBuyerModel>?) {
        this.mBkBuyers.clear()
        this.mBkBuyers = ArrayList(bkBuyers ?: ArrayList())
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == BUYER_SEGMENT) {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_booking_overview_buyer, viewGroup, false)
            viewHolder = BuyerViewHolder(view)
            // On the first touch-down on the reorder handle, the callback starts dragging this
            // row; returning true consumes every touch on the handle.
            viewHolder.ivReorder.setOnTouchListener { view, motionEvent ->
                if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                    overViewCallbackWeakReference.get()?.startDragging(viewHolder)
                }
                true
            }
        }
        return viewHolder!!
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == BUYER_SEGMENT) {
            // The row number shown is one-based: position 0 is passed as 1.
            val buyer = mBkBuyers[position]
            (viewHolder as BuyerViewHolder).onBind(buyer, position + 1, booking)
        }
    }

    override fun getItemViewType(position: Int) = BUYER_SEGMENT

    override fun getItemCount() = mBkBuyers.size

    /**
     * Inner class so each row can read the adapter's edit mode, callback and booking.
     */
    inner class BuyerViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val leftIndent = mView.findViewById<View>(R.id.leftIndent)
        val mView2 = mView.findViewById<View>(R.id.view2)
        val ivDelete = mView.findViewById<ImageView>(R.id.ivDelete)
        val ivReorder = mView.findViewById<ImageView>(R.id.ivReorder)
        val ivProfilePicture = mView.findViewById<ImageView>(R.id.ivProfilePicture)
        val tvName = mView.findViewById<TextView>(R.id.tvName)
        val tvBuyerInfo = mView.findViewById<TextView>(R.id.tvBuyerInfo)
        val tvProfileUpdated = mView.findViewById<TextView>(R.id.tvProfileUpdated)
        val tvEditProfile = mView.findViewById<TextView>(R.id.tvEditProfile)
        val btnAddSignatory = mView.findViewById<Button>(R.id.btnAddSignatory)
        val tvDocumentName = mView.findViewById<TextView>(R.id.tvDocumentName)
        val tvEditProfilePicture = mView.findViewById<TextView>(R.id.tvEditProfilePicture)
        val llProfilePicture = mView.findViewById<LinearLayoutCompat>(R.id.llProfilePicture)

        val circleProgressView = mView.findViewById<CircleProgressView>(R.id.pvCustom)
        /**
         * Incremented on every bind; loadDocument captures it and ignores any reply whose captured
         * value no longer matches.
         */
        private var mLoadGeneration = 0

        fun onBind(buyer: BKBuyerModel, index: Int, booking: Booking) {
            mLoadGeneration++

            tvName.text = buyer.toString()

            // Occupiers are numbered by their row index, while buyers and signatories use
            // buyerOrderForDisplayOnly.
            val isOccupier = booking.isOccupier(buyer)
            val buyerSubInfo = when {
                isOccupier -> {
                    tvEditProfilePicture.visibility = View.GONE
                    tvDocumentName.visibility = View.GONE
                    ivProfilePicture.setImageResource(R.drawable.occupiers_placeholder)

                    String.format(
                        mView.context.getString(R.string.occupier_sno),
                        index
                    )
                }
                else -> {
                    tvEditProfilePicture.visibility = View.VISIBLE
                    tvDocumentName.visibility = View.VISIBLE
                    ivProfilePicture.setImageResource(R.drawable.buyer_placeholder)
                    // Passes the row's current adapter position, which the photo-edit callback
                    // receives unchanged.
                    setAndShowProfilePhoto(buyer, bindingAdapterPosition)

                    when {
                        // A signatory of a company is labelled with the company's text and " - "
                        // in front of the signatory number; if the company isn't found in the
                        // booking, only the signatory number is shown.
                        buyer.buyerCompanyId != null -> {
                            val company = booking.getBuyer(buyer.buyerCompanyId!!)
                            if (company != null)
                                "$company - " + String.format(
                                    mView.context.getString(R.string.signatory_sno),
                                    buyer.buyerOrderForDisplayOnly
                                )
                            else String.format(
                                mView.context.getString(R.string.signatory_sno),
                                buyer.buyerOrderForDisplayOnly
                            )
                        }
                        else -> String.format(
                            mView.context.getString(R.string.buyer_sno),
                            buyer.buyerOrderForDisplayOnly
                        )
                    }
                }
            }
            tvBuyerInfo.text = buyerSubInfo

            // Listeners are set again on every bind so that, on a recycled row, they act on the
            // buyer now shown.
            mView2.setOnClickListener {
                overViewCallbackWeakReference.get()!!.onClickEditBuyer(
                    buyer.id,
                    -1,
                    isOccupier
                )
            }
            // Corporate buyers get the add-signatory button and a full black name; all others use
            // the 60% black colour and hide the button.
            if (buyer.isCorporateBuyer) {
                btnAddSignatory.visibility = View.VISIBLE

                tvName.setTextColor(itemView.resources.getColor(R.color.black))
            } else {
                tvName.setTextColor(itemView.resources.getColor(R.color.black_60))
                btnAddSignatory.visibility = View.GONE
            }

            btnAddSignatory.setOnClickListener {
                overViewCallbackWeakReference.get()!!.onClickAddSignatory(buyer)
            }

            ivDelete.setOnClickListener {
                overViewCallbackWeakReference.get()!!.onDeleteBuyer(buyer)
            }
            // The ring animates over 2000 ms to the completion percentage, computed from whether
            // the current booking is a sale and whether this buyer's order is 1.
            circleProgressView.startAngle = 270
            circleProgressView.setValueAnimated(
                buyer.profileCompletedPercentage(
                    BookingManager.shared()!!.current()!!.isSale,
                    buyer.order == 1,
                    BookingManager.shared()?.current()
                ), 2000
            )

            // In edit mode delete is always shown, but reordering is hidden for corporate-buyer
            // sales; outside edit mode both handles are hidden.
            if (isEditable) {
                this.ivDelete.visibility = View.VISIBLE
                if (booking.isCorporateBuyerSale) {
                    this.ivReorder.visibility = View.GONE
                } else {
                    this.ivReorder.visibility = View.VISIBLE
                }
            } else {
                this.ivDelete.visibility = View.GONE
                this.ivReorder.visibility = View.GONE
            }
        }

        /**
         * When the config defines a profile-picture document, the row shows its name, loads the
         * buyer's uploaded copy and wires the edit tap, then returns early; otherwise the photo
         * controls are hidden and their listener is cleared, overriding the VISIBLE set in onBind.
         */
        private fun setAndShowProfilePhoto(buyer: BKBuyerModel, rowPosition: Int) {

            ApplicationState.instance.configModel?.profilePicDocForBuyer?.let { document ->

                tvDocumentName.text =
                    Util.documentNameByDocumentKind(
                        document.assetDocumentKind,
                        document.name ?: "",
                        booking.property
                    )

                // May be null when the buyer has uploaded nothing; the edit callback still
                // receives the document so it can handle a first upload.
                val userDocument: BuyerDocument? = buyer.getUserDocument(document)

                loadDocument(buyer, document, userDocument)

                tvEditProfilePicture.setOnClickListener {
                    overViewCallbackWeakReference.get()?.onEditBuyerPhoto(
                        document, userDocument,
                        buyer, rowPosition
                    )
                }
                return
            }

            tvEditProfilePicture.setOnClickListener(null)
            tvEditProfilePicture.visibility = View.GONE
            tvDocumentName.visibility = View.GONE
        }

        private fun loadDocument(
            buyer: BKBuyerModel?,
            document: PropertyDocumentModel?,
            buyerDocument: BuyerDocument?
        ) {
            // Captured before the early return so the value matches the bind that started this
            // load.
            val generation = mLoadGeneration

            // Without an uploaded document id nothing is requested and the placeholder set in
            // onBind stays.
            if (buyer == null || document == null || buyerDocument?.id == null)
                return

            // First asks for a secure link to the buyer document, then hands the returned URL to
            // ImageLoader.
            RetrofitManager.instance!!.getSecureLinkForDoc(AssetModelType.BUYER_DOCUMENT, buyerDocument.id!!,
                object : ICallback<BKSecureDocumentModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKSecureDocumentModel>>?
                    ) {
                        if (generation != mLoadGeneration) return
                        val body = response?.body()
                        // The image loads only on a successful response with a body. On any error
                        // the placeholder stays. A reply that arrives after the row was rebound is
                        // ignored.
                        if (error == null && body != null && body.success) {
                            val url = body.data!!.url
                            ImageLoader.loadImageWithPredefineUrl(
                                mView.context,
                                url,
                                ivProfilePicture,
                                true
                            )

                        }
                    }
                })
        }
    }

    /**
     * Removes the item and inserts it at the target index in the shortened list; for example
     * moving 0 to 2 in [A, B, C] gives [B, C, A]. The list changes but no notify call is made
     * here.
     */
    fun moveItem(from: Int, to: Int) {
        val buyer = mBkBuyers[from]
        mBkBuyers.removeAt(from)
        if (to < from) {
            mBkBuyers.add(to, buyer)
        } else {
            mBkBuyers.add(to, buyer)
        }
    }

    fun checkCooperateBuyer() {}
}
