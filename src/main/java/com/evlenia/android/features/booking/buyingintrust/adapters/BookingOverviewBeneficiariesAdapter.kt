/*
 * Lists beneficiaries in a RecyclerView using the buyer overview row layout, and sends taps on a
 * row's edit area and delete icon back to the overview callback. The callback is held only through
 * a weak reference, so the adapter does not keep it alive. An edit-mode flag, toggled by
 * updateRemoveReorder, decides whether the delete icon shows; the toggle and updateData both
 * rebind every row.
 */
package com.evlenia.android.features.booking.buyingintrust.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.grabner.circleprogress.CircleProgressView
import com.evlenia.android.R
import com.evlenia.android.features.booking.buyeroverview.views.BookingBuyersOverviewFragment
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import java.lang.ref.WeakReference

class BookingOverviewBeneficiariesAdapter(
    var beneficiaries: ArrayList<BeneficiaryModel>,
    overViewCallback: BookingBuyersOverviewFragment.BookingOverviewCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val overViewCallbackWeakReference = WeakReference<BookingBuyersOverviewFragment.BookingOverviewCallback>(
        overViewCallback)
    /**
     * False until the first updateRemoveReorder call; each call flips it, so two calls return to
     * non-edit mode.
     */
    private var isEditable = false

    fun updateRemoveReorder() {
        isEditable = !isEditable
        this.notifyDataSetChanged()
    }

    fun updateData(beneficiaries: ArrayList<BeneficiaryModel>) {
        // Keeps the caller's list itself, so later changes the caller makes to it reach the screen
        // only on the next notify call.
        this.beneficiaries = beneficiaries
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_booking_overview_buyer, viewGroup, false)
        // There is only one row type, which is why onBindViewHolder can cast every holder to
        // BuyerViewHolder.
        return BuyerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val beneficiaryModel = beneficiaries[position]
        (holder as BuyerViewHolder).onBind(beneficiaryModel, position + 1)
    }

    override fun getItemCount(): Int {
        return beneficiaries.size
    }

    /**
     * Inner so that each row reads the adapter's current isEditable and weak callback at bind
     * time.
     */
    inner class BuyerViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        val view2: View = mView.findViewById(R.id.view2)
        val ivDelete: ImageView = mView.findViewById(R.id.ivDelete)
        val ivReorder: ImageView = mView.findViewById(R.id.ivReorder)
        val ivProfilePicture: ImageView = mView.findViewById(R.id.ivProfilePicture)
        val tvName: TextView = mView.findViewById(R.id.tvName)
        val tvBuyerInfo: TextView = mView.findViewById(R.id.tvBuyerInfo)
        val tvProfileUpdated: TextView = mView.findViewById(R.id.tvProfileUpdated)
        val tvEditProfile: TextView = mView.findViewById(R.id.tvEditProfile)
        val tvEditProfilePicture: TextView = mView.findViewById(R.id.tvEditProfilePicture)
        val pvCustom: CircleProgressView = mView.findViewById(R.id.pvCustom)

        fun onBind(beneficiaryModel: BeneficiaryModel, index: Int) {

            tvName.text = beneficiaryModel.toString()
            tvBuyerInfo.text = beneficiaryModel.legalName
            ivProfilePicture.setImageResource(R.drawable.beneficiary_placeholder)
            tvEditProfile.text = mView.context.getString(R.string.edit_beneficiary)

            // Listeners are set again on every bind, so a recycled row always reports the model it
            // currently shows.
            view2.setOnClickListener {
                overViewCallbackWeakReference.get()!!.onClickEditBeneficiary(beneficiaryModel)
            }

            ivDelete.setOnClickListener {
                overViewCallbackWeakReference.get()!!.onDeleteBeneficiary(beneficiaryModel)
            }

            // The shared buyer row has profile progress and picture-edit parts that do not apply
            // to beneficiaries, so they are hidden; INVISIBLE keeps their space and GONE removes
            // it.
            tvProfileUpdated.visibility = View.INVISIBLE
            tvEditProfilePicture.visibility = View.GONE
            pvCustom.visibility = View.INVISIBLE

            // Reordering is hidden in both modes; edit mode only adds the delete icon.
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
