/*
 * Lists a booking's witnesses as buyer rows in a RecyclerView with a single view type. Each row
 * shows the name, a witness serial taken from buyer.order, a placeholder picture and an animated
 * profile-completion ring. Tapping the row area asks the weakly held callback to edit that buyer,
 * and in edit mode a delete icon reports the buyer for removal. updateData and updateRemoveReorder
 * both trigger a full rebind. Completion is computed from BookingManager's current booking, so one
 * must be set before rows are bound.
 */
package com.evlenia.android.features.booking.buyeroverview.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import at.grabner.circleprogress.CircleProgressView
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import java.lang.ref.WeakReference

class BookingWitnessOverviewAdapter(
    bkBuyerData: List<BKBuyerModel>?,
    overViewCallback: BookingBuyersOverviewFragment.BookingOverviewCallback,
    val booking: Booking
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val BUYER_SEGMENT = 0
    /**
     * A null list becomes empty, giving zero rows; the adapter works on its own mutable copy
     * rather than the caller's list.
     */
    private var mBkBuyers: MutableList<BKBuyerModel> = bkBuyerData.orEmpty().toMutableList()
    private val overViewCallbackWeakReference: WeakReference<BookingBuyersOverviewFragment.BookingOverviewCallback> =
        WeakReference(overViewCallback)

    private var isEditable: Boolean = false

    fun updateRemoveReorder() {
        isEditable = !isEditable
        notifyDataSetChanged()
    }

    fun updateData(bkBuyers: List<BKBuyerModel>?) {
        mBkBuyers.clear()
        // The new data, or an empty list for null, is copied, so later changes to the caller's
        // list do not affect rows until the next updateData.
        mBkBuyers = bkBuyers.orEmpty().toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            BUYER_SEGMENT -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_booking_overview_buyer, viewGroup, false)
                viewHolder = BuyerViewHolder(view)
            }
        }
        // Only BUYER_SEGMENT creates a holder, and getItemViewType always returns that value, so
        // the non-null assertion holds for every row here.
        return viewHolder!!
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            BUYER_SEGMENT -> {
                val model: BKBuyerModel = mBkBuyers[position]
                val buyerViewHolder: BuyerViewHolder = viewHolder as BuyerViewHolder
                // The position is 0-based, so the index passed is 1-based; the first row receives
                // 1.
                buyerViewHolder.onBind(model, position + 1, booking)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return BUYER_SEGMENT
    }

    override fun getItemCount(): Int {
        return mBkBuyers.size
    }

    inner class BuyerViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {

        val mView2: View = mView.findViewById(R.id.view2)
        val ivDelete: ImageView = mView.findViewById(R.id.ivDelete)
        val ivReorder: ImageView = mView.findViewById(R.id.ivReorder)
        val ivProfilePicture: ImageView = mView.findViewById(R.id.ivProfilePicture)
        val tvName: TextView = mView.findViewById(R.id.tvName)
        val tvBuyerInfo: TextView = mView.findViewById(R.id.tvBuyerInfo)
        val tvProfileUpdated: TextView = mView.findViewById(R.id.tvProfileUpdated)
        val tvEditProfile: TextView = mView.findViewById(R.id.tvEditProfile)
        val tvDocumentName: TextView = mView.findViewById(R.id.tvDocumentName)
        val tvEditProfilePicture: TextView = mView.findViewById(R.id.tvEditProfilePicture)
        val llProfilePicture: LinearLayoutCompat = mView.findViewById(R.id.llProfilePicture)
        val circleProgressView: CircleProgressView = mView.findViewById(R.id.pvCustom)


        fun onBind(buyer: BKBuyerModel, index: Int, booking: Booking) {
            tvName.text = buyer.toString()
            tvEditProfilePicture.visibility = View.GONE
            tvDocumentName.visibility = View.GONE
            ivProfilePicture.setImageResource(R.drawable.buyer_placeholder)
            // The serial comes from buyer.order, not the row position, so the displayed number
            // follows the stored order.
            tvBuyerInfo.text = String.format(mView.context.getString(R.string.witness_sno), buyer.order)

            mView2.setOnClickListener {
                val individualBuyerId: Int?
                val corporateBuyerId: Int
                // For a corporate buyer, the company id goes as the corporate id and the first
                // officer's individual id as the individual id; corporate buyer 12 with no
                // officers sends (-1, 12), and individual buyer 5 sends (5, -1). The third
                // argument is always false.
                if (buyer.isCorporateBuyer) {
                    val bkCompanyOfficerModel = buyer.bkCompanyOfficerModels?.firstOrNull()
                    individualBuyerId = bkCompanyOfficerModel?.individualBuyerId
                    corporateBuyerId = buyer.id
                } else {
                    individualBuyerId = buyer.id
                    corporateBuyerId = -1
                }
                overViewCallbackWeakReference.get()!!.onClickEditBuyer(individualBuyerId ?: -1, corporateBuyerId, false)
            }
            ivDelete.setOnClickListener {
                overViewCallbackWeakReference.get()!!.onDeleteBuyer(buyer)
            }
            circleProgressView.setStartAngle(270)
            // The completion value depends on whether the current booking is a sale and whether
            // this buyer is first in order (order == 1); the ring animates to it over 2000 ms.
            circleProgressView.setValueAnimated(
                buyer.profileCompletedPercentage(
                    BookingManager.shared()!!.current()!!.isSale(),
                    buyer.order == 1,
                    BookingManager.shared()?.current()
                ), 2000
            )

            // Only the delete icon toggles with edit mode; the reorder icon stays hidden in both
            // modes.
            if (isEditable) {
                ivDelete.visibility = View.VISIBLE
                ivReorder.visibility = View.GONE
            } else {
                ivDelete.visibility = View.GONE
                ivReorder.visibility = View.GONE
            }
        }
    }
}
