/*
 * Shows a list of buyer models as cards in a RecyclerView with one row type, each bound through
 * BuyerViewHolder. Each card shows the buyer's name, an info line whose wording depends on whether
 * the buyer has a company id, an animated profile-completion ring, and click handlers that forward
 * to the fragment callback. updateData swaps the backing list, and updateRemoveReorder toggles
 * edit mode. Both rebind every row through notifyDataSetChanged, and edit mode only changes
 * whether the delete icon appears.
 */
package com.evlenia.android.features.booking.buyeroverview.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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

class BookingNonBuyerPayeeOverviewAdapter(bkBuyerData: List<BKBuyerModel>?,
                                          overViewCallback: BookingBuyersOverviewFragment.BookingOverviewCallback,
                                          val booking: Booking) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the only view type, since getItemViewType returns it for every position, so
     * onCreateViewHolder and onBindViewHolder only ever take this branch.
     */
    val BUYER_SEGMENT = 0

    /**
     * Keeps its own mutable copy of the input list, so later changes to the caller's list are not
     * seen here; a null input becomes an empty list.
     */
    private var mBkBuyers: MutableList<BKBuyerModel> = bkBuyerData?.toMutableList() ?: mutableListOf()
    /**
     * The callback is held weakly, so the adapter does not keep it alive; the click listeners read
     * it only at the moment of the click.
     */
    private val overViewCallbackWeakReference = WeakReference(overViewCallback)
    private var isEditable = false

    /**
     * Each call flips the mode, so two calls return it to where it started; the full rebind makes
     * visible rows show or hide the delete icon at once.
     */
    fun updateRemoveReorder(){
        isEditable = !isEditable
        notifyDataSetChanged()
    }
    /**
     * A null argument leaves the adapter with an empty list, so it shows zero rows.
     */
    fun updateData(bkBuyers: List<BKBuyerModel>?) {
        mBkBuyers.clear()
        mBkBuyers = bkBuyers?.toMutableList() ?: mutableListOf()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            BUYER_SEGMENT -> {
                val rootView = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_booking_overview_buyer, viewGroup, false)
                return BuyerViewHolder(rootView)
            }
        }
        return null!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            BUYER_SEGMENT -> {
                // The position indexes the list directly, and the index passed on is 1-based, for
                // example position 0 becomes 1.
                val model = mBkBuyers[position]
                (holder as BuyerViewHolder).onBind(model, position + 1, booking)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return BUYER_SEGMENT
    }

    override fun getItemCount(): Int {
        return if (mBkBuyers.isEmpty()) 0 else mBkBuyers.size
    }

    inner class BuyerViewHolder internal constructor(private val mView: View) :
        RecyclerView.ViewHolder(mView) {
        val mView2: View = mView.findViewById(R.id.view2)
        val ivDelete: ImageView = mView.findViewById(R.id.ivDelete)
        val ivReorder: ImageView = mView.findViewById(R.id.ivReorder)
        val ivProfilePicture: ImageView = mView.findViewById(R.id.ivProfilePicture)
        val tvName: TextView = mView.findViewById(R.id.tvName)
        val tvBuyerInfo: TextView = mView.findViewById(R.id.tvBuyerInfo)
        val tvProfileUpdated: TextView = mView.findViewById(R.id.tvProfileUpdated)
        val tvEditProfile: TextView = mView.findViewById(R.id.tvEditProfile)
        val btnAddSignatory: Button = mView.findViewById(R.id.btnAddSignatory )
        val tvDocumentName: TextView = mView.findViewById(R.id.tvDocumentName)
        val tvEditProfilePicture: TextView = mView.findViewById(R.id.tvEditProfilePicture)
        val llProfilePicture: LinearLayoutCompat = mView.findViewById(R.id.llProfilePicture)
        val circleProgressView: CircleProgressView = mView.findViewById(R.id.pvCustom)

        fun onBind(buyer: BKBuyerModel, index: Int, booking: Booking) {
            tvName.text = buyer.toString()
            tvEditProfilePicture.visibility = View.GONE
            tvDocumentName.visibility = View.GONE
            ivProfilePicture.setImageResource(R.drawable.buyer_placeholder)

            // Rows with a company id get an info line with the formatted order, prefixed by the
            // payee text when the booking finds one, and a lighter name colour; rows without an id
            // use the non_buyer_payee_sno wording.
            if(buyer.buyerCompanyId != null){
                // When this lookup returns null, the info line holds only the formatted order.
                val nonBuyerPayee = booking.getNonBuyerPayee(buyer.buyerCompanyId!!)
                if(nonBuyerPayee != null) {
                    tvBuyerInfo.text = nonBuyerPayee.toString() + " - " + String.format(mView.context.getString(R.string.signatory_sno), buyer.buyerOrderForDisplayOnly)
                } else {
                    tvBuyerInfo.text = String.format(mView.context.getString(R.string.signatory_sno), buyer.buyerOrderForDisplayOnly)
                }
                tvName.setTextColor(itemView.resources.getColor(R.color.black_60))
            } else {
                tvBuyerInfo.text = String.format(mView.context.getString(R.string.non_buyer_payee_sno), (buyer.buyerOrderForDisplayOnly).toString())
                tvName.setTextColor(itemView.resources.getColor(R.color.black))
            }

            // The add-signatory button is visible only for corporate buyers.
            if(buyer.isCorporateBuyer) btnAddSignatory.visibility = View.VISIBLE else btnAddSignatory.visibility = View.GONE

            // Listeners are set again on every bind, so a recycled view acts on the buyer it now
            // shows.
            btnAddSignatory.setOnClickListener { overViewCallbackWeakReference.get()!!.onClickAddSignatory(buyer) }
            mView2.setOnClickListener { overViewCallbackWeakReference.get()!!.onClickEditBuyer(buyer.id, -1, false) }
            ivDelete.setOnClickListener{ overViewCallbackWeakReference.get()!!.onDeleteBuyer(buyer)}

            // The ring's value is computed from the current booking's sale flag and from whether
            // this buyer's order is 1, then animated over 2000 ms.
            circleProgressView.setStartAngle(270)
            circleProgressView.setValueAnimated(
                buyer.profileCompletedPercentage(
                    BookingManager.shared()!!.current()!!.isSale,
                    buyer.order == 1,
                    BookingManager.shared()?.current()
                ), 2000
            )

            // The reorder icon stays hidden in both modes; only the delete icon follows
            // isEditable.
            if(isEditable){
                ivDelete.visibility = View.VISIBLE
                ivReorder.visibility = View.GONE
            } else {
                ivDelete.visibility = View.GONE
                ivReorder.visibility = View.GONE
            }
        }
    }
}
