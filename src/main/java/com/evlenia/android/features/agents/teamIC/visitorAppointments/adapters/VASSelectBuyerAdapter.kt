/*
 * Shows the buyers chosen for a visitor appointment, using the same row layout as
 * VASSelectAgentAdapter with a delete icon per row. It shares that adapter's callback interface
 * but calls onDeleteBuyerButtonClick instead. Like that adapter, it never removes buyers itself.
 * The list changes only when the owner calls updateData, which redraws all rows.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.interfaces.IVASSelectAgentAdapterCallbacks

import java.util.ArrayList

class VASSelectBuyerAdapter(
    private var buyers: ArrayList<BKBuyerModel>,
    val callback : IVASSelectAgentAdapterCallbacks

) :
    RecyclerView.Adapter<VASSelectBuyerAdapter.VisitorAppointmentViewHolder>() {

    inner class VisitorAppointmentViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

        private val llCall: LinearLayout = mView.findViewById(R.id.llCall)
        private val llEmail: LinearLayout = mView.findViewById(R.id.llEmail)
        private val tvEmail: TextView = mView.findViewById(R.id.tvEmail)
        private val tvContactNumber: TextView = mView.findViewById(R.id.tvContactNumber)
        private val tvName: TextView = mView.findViewById(R.id.tvName)
        private val ivDelete : ImageView = mView.findViewById(R.id.ivDelete)

        fun onBind(buyerModel: BKBuyerModel, number: Int) {
            // The displayed name is whatever BKBuyerModel.toString() returns, not a single field.
            tvName.text = buyerModel.toString()
            // Email and phone come from the value fields of the contact-info objects. When an
            // object is null, the text is set to null and the view shows nothing.
            tvEmail.text = buyerModel.emailContact?.value
            // phone2ContactInfo is used only when phone1ContactInfo or its value is null.
            tvContactNumber.text = buyerModel.phone1ContactInfo?.value ?: buyerModel.phone2ContactInfo?.value

            ivDelete.visibility = View.VISIBLE
            // Captures the buyer from this bind; rebinding a recycled row replaces the listener,
            // so it reports the current buyer.
            ivDelete.setOnClickListener { callback.onDeleteBuyerButtonClick(buyerModel) }

        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): VisitorAppointmentViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.visitor_agent_buyer_row_item, viewGroup, false)
        return VisitorAppointmentViewHolder(view)
    }


    override fun onBindViewHolder(holder: VisitorAppointmentViewHolder, position: Int) {
        val buyer = buyers[position]
        holder.onBind(buyer, position)
    }


    override fun getItemCount(): Int {
        return buyers.size
    }

    fun updateData(newList: ArrayList<BKBuyerModel>) {
        // Stores the caller's list by reference and redraws every row, since no per-item changes
        // are computed.
        buyers = newList
        notifyDataSetChanged()
    }
}
