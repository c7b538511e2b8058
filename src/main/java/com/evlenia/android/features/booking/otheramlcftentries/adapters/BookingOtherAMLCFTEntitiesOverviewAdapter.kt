/*
 * Shows a list of other-entity records as rows built from the buyer overview layout, with one view
 * type and one holder class. The adapter keeps its own list, filled at construction and replaced
 * by updateData. updateRemoveReorder flips an edit flag that onBind reads to show or hide each
 * row's delete icon. Row and delete-icon clicks are passed to a BookingOverviewCallback, which is
 * held through a weak reference.
 */
package com.evlenia.android.features.booking.otheramlcftentries.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import at.grabner.circleprogress.CircleProgressView

import com.evlenia.android.R
import com.evlenia.android.features.booking.buyeroverview.views.BookingBuyersOverviewFragment.BookingOverviewCallback
import com.evlenia.android.features.booking.otheramlcftentries.models.OtherAMLCFTEntityModel

import java.lang.ref.WeakReference

/**
 * The constructor adds the given list's elements to the adapter's own list, so later changes to
 * the caller's list do not change the rows until updateData is called; a null list gives no rows.
 */
class BookingOtherAMLCFTEntitiesOverviewAdapter(otherAMLCFTEntityModel: MutableList<OtherAMLCFTEntityModel>?, overViewCallback: BookingOverviewCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mOtherAMLCFTEntityModel: MutableList<OtherAMLCFTEntityModel> = mutableListOf()
    /**
     * This is the only view type, because getItemViewType returns it for every position.
     */
    val BUYER_SEGMENT = 0
    private var isEditable: Boolean = false

    /**
     * A weak reference means the adapter does not keep the callback reachable, so get() can return
     * null once the callback is collected.
     */
    private val overViewCallbackWeakReference: WeakReference<BookingOverviewCallback> =
            WeakReference(overViewCallback)

    init {
        mOtherAMLCFTEntityModel.addAll(otherAMLCFTEntityModel ?: mutableListOf())
    }

    /**
     * Each call flips the flag and rebinds every row, so two calls in a row restore the earlier
     * state.
     */
    fun updateRemoveReorder() {
        this.isEditable = !isEditable
        notifyDataSetChanged()
    }

    /**
     * Clearing before adding replaces the rows instead of appending to them; null leaves the list
     * empty, and notifyDataSetChanged redraws every row.
     */
    fun updateData(otherAMLCFTEntityModel: MutableList<OtherAMLCFTEntityModel>?) {
        this.mOtherAMLCFTEntityModel.clear()
        this.mOtherAMLCFTEntityModel.addAll(otherAMLCFTEntityModel ?: mutableListOf())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        // Only BUYER_SEGMENT is handled here, and getItemViewType always returns it, so viewHolder
        // is set before the non-null assertion.
        if (viewType == BUYER_SEGMENT) {
            val viewVal: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_booking_overview_buyer, viewGroup, false)
            viewHolder = BuyerViewHolder(viewVal)
        }
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val iViewType = getItemViewType(position)

        if (iViewType == BUYER_SEGMENT)
            (holder as BuyerViewHolder).onBind(mOtherAMLCFTEntityModel[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        return BUYER_SEGMENT
    }

    override fun getItemCount(): Int {
        return mOtherAMLCFTEntityModel.size
    }

    /**
     * Each view is looked up once when the holder is created, and every onBind reuses it.
     */
    inner class BuyerViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        val view2: View = mView.findViewById(R.id.view2)
        val ivDelete: ImageView =
                mView.findViewById(R.id.ivDelete)
        val ivReorder: ImageView =
                mView.findViewById(R.id.ivReorder)
        val ivProfilePicture: ImageView =
                mView.findViewById(R.id.ivProfilePicture)
        val tvName: TextView =
                mView.findViewById(R.id.tvName)
        val tvBuyerInfo: TextView =
                mView.findViewById(R.id.tvBuyerInfo)
        val tvProfileUpdated: TextView =
                mView.findViewById(R.id.tvProfileUpdated)
        val tvEditProfile: TextView =
                mView.findViewById(R.id.tvEditProfile)
        val tvEditProfilePicture: TextView =
                mView.findViewById(R.id.tvEditProfilePicture)
        val pvCustom: CircleProgressView =
                mView.findViewById(R.id.pvCustom)

        /**
         * The position is used both to fetch the item and as its serial number: position 0 shows
         * "1" through the format string. Listeners are set again on every bind, so each one
         * captures the model currently shown in the row.
         */
        fun onBind(otherAMLCFTEntityModel: OtherAMLCFTEntityModel, index: Int) {
            tvName.text = otherAMLCFTEntityModel.toString()
            tvBuyerInfo.text = java.lang.String.format(
                    mView.context.getString(R.string.other_aml_cft_entity_sno),
                    (index + 1).toString()
            )
            ivProfilePicture.setImageResource(R.drawable.buyer_placeholder)
            tvEditProfile.setText(mView.context.getString(R.string.edit_other_aml_cft_entry))

            view2.setOnClickListener {
                overViewCallbackWeakReference.get()!!.onClickEditOtherAMLCFTEntity(
                        otherAMLCFTEntityModel
                )
            }
            ivDelete.setOnClickListener {
                overViewCallbackWeakReference.get()!!.onDeleteOtherAMLCFTEntity(
                        otherAMLCFTEntityModel
                )
            }

            // These parts of the shared layout are not used for this kind of entity. INVISIBLE
            // keeps their space in the layout, while GONE removes it.
            tvProfileUpdated.visibility = View.INVISIBLE
            tvEditProfilePicture.visibility = View.GONE
            pvCustom.visibility = View.INVISIBLE

            // The reorder icon is hidden in both branches, so edit mode only changes whether the
            // delete icon is visible.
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
