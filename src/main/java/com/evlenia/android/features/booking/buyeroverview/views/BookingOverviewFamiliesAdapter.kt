/*
 * Displays a booking's family links as a RecyclerView list with one row per BKFamiliesModel, and
 * every row uses the same view type. Each row shows the buyer on the opposite side of the link
 * from the booking's own EOI, together with the relationship. updateData swaps in a new list, and
 * updateRemoveReorder toggles edit mode. Both redraw every row. In edit mode a delete icon
 * appears, and tapping it reports the entry to the callback, which is held through a weak
 * reference.
 */
package com.evlenia.android.features.booking.buyeroverview.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.BKFamiliesModel
import com.evlenia.android.features.booking.base.manager.Booking
import java.lang.ref.WeakReference

class BookingOverviewFamiliesAdapter(families: List<BKFamiliesModel>, overViewCallback: BookingBuyersOverviewFragment.BookingOverviewCallback, val booking: Booking) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mFamilies: List<BKFamiliesModel> = families
    val FAMILY_SEGMENT = 2
    /**
     * Held weakly so the adapter does not keep the callback alive; once the callback has been
     * collected, get() returns null and delete taps do nothing.
     */
    private val overViewCallbackWeakReference: WeakReference<BookingBuyersOverviewFragment.BookingOverviewCallback> =
        WeakReference(overViewCallback)

    private var isEditable: Boolean = false
    fun updateData(families: List<BKFamiliesModel>) {
        mFamilies = families
        notifyDataSetChanged()
    }

    /**
     * Each call flips edit mode, so two calls return to the starting state; the full refresh
     * rebinds every row so delete icons match the new mode.
     */
    fun updateRemoveReorder() {
        isEditable = !isEditable
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            FAMILY_SEGMENT -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_booking_overview_family, viewGroup, false)
                viewHolder = FamilyViewHolder(view)
            }
        }
        // Only FAMILY_SEGMENT creates a holder, and getItemViewType always returns that value, so
        // the non-null assertion holds for every row here.
        return viewHolder!!
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            FAMILY_SEGMENT -> {
                val model : BKFamiliesModel = mFamilies[position]
                val familyViewHolder : FamilyViewHolder = viewHolder as FamilyViewHolder
                familyViewHolder.onBind(model, booking)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return FAMILY_SEGMENT
    }

    override fun getItemCount(): Int {
        return mFamilies.size
    }

    inner class FamilyViewHolder(private val mView: View) :
        RecyclerView.ViewHolder(mView) {

        private val ivDelete: ImageView = mView.findViewById(R.id.ivDelete)
        private val tvDelete: TextView = mView.findViewById(R.id.tvDelete)
        private val tvName: TextView = mView.findViewById(R.id.tvName)
        private val tvRelationship: TextView = mView.findViewById(R.id.tvRelationship)
        private val tvPassportNo: TextView = mView.findViewById(R.id.tvPassportNo)
        private val tvEoiNo: TextView = mView.findViewById(R.id.tvEoiNo)

        fun onBind(familiesModel: BKFamiliesModel, booking: Booking) {
            // When the family entry belongs to this booking's EOI, show the other side of the link
            if (booking.eoiId == familiesModel.eoiId) {
                tvName.text = familiesModel.otherEoiBuyer?.toString()
                // Takes the first non-null of national ID, passport number, then company
                // registration number; an individual with no national ID but a passport shows the
                // passport, and a null buyer leaves the text null.
                tvPassportNo.text =
                    familiesModel.otherEoiBuyer?.bkBuyerIndividualModel?.nationalId ?: familiesModel.otherEoiBuyer?.bkBuyerIndividualModel?.passportNumber ?: familiesModel.otherEoiBuyer?.bkBuyerCompanyModel?.regNo
                tvEoiNo.text = familiesModel.otherEoiNo
            } else {
                tvName.text = familiesModel.eoiBuyer?.toString()
                tvPassportNo.text =
                    familiesModel.eoiBuyer?.bkBuyerIndividualModel?.nationalId ?: familiesModel.eoiBuyer?.bkBuyerIndividualModel?.passportNumber ?: familiesModel.eoiBuyer?.bkBuyerCompanyModel?.regNo
                tvEoiNo.text = familiesModel.eoiNo
            }

            tvRelationship.text = familiesModel.relationship

            // The listener is replaced on every bind so a recycled row reports the model it
            // currently shows rather than an earlier one.
            ivDelete.setOnClickListener {
                overViewCallbackWeakReference.get()?.onDeleteFamily(familiesModel)
            }

            // Visibility is set in both branches because a recycled holder may still carry the
            // other mode's state.
            if (isEditable) {
                ivDelete.visibility = View.VISIBLE
            } else {
                ivDelete.visibility = View.GONE
            }
        }
    }
}
