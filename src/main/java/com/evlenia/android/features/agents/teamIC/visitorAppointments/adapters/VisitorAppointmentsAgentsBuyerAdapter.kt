/*
 * Shows one row per integer id, filling in a name, an email and a phone number taken from the
 * shared response model. The isAgent flag decides the lookup: true matches each id against
 * data.users and false against data.buyers, and both cases use the same row layout. Both kinds of
 * row therefore look the same and differ only in where their text comes from.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentsResponseModel

class VisitorAppointmentsAgentsBuyerAdapter(
    private var visitorAppointments: ArrayList<Int>,
    val data: VisitorAppointmentsResponseModel?,
    val isAgent: Boolean
) :
    RecyclerView.Adapter<VisitorAppointmentsAgentsBuyerAdapter.VisitorAppointmentViewHolder>() {

    inner class VisitorAppointmentViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        private val llCall: LinearLayout
        private val llEmail: LinearLayout
        private val tvEmail: TextView
        private val tvContactNumber: TextView
        private val tvName: TextView

        init {
            llCall = mView.findViewById(R.id.llCall)
            llEmail = mView.findViewById(R.id.llEmail)
            tvEmail = mView.findViewById(R.id.tvEmail)
            tvContactNumber = mView.findViewById(R.id.tvContactNumber)
            tvName = mView.findViewById(R.id.tvName)

        }

        /**
         * The id is matched by equality against the chosen list. If data is null or no entry
         * matches, all three TextViews are set to null and show empty text.
         */
        fun onBind(agentId: Int, number: Int) {

            if (isAgent) {
                val user = data?.users?.find { it.id == agentId }
                tvName.text = user?.displayName
                tvEmail.text = user?.email
                // phone2 is shown only when phone1 is null, not when it is an empty string; for
                // example, phone1 null and phone2 "5" shows "5".
                tvContactNumber.text = user?.phone1 ?: user?.phone2

            } else {
                val buyer = data?.buyers?.find { it.id == agentId }
                // The name comes from the buyer's toString(), so what this row shows depends on
                // how the buyer model formats itself.
                tvName.text = buyer?.toString()
                tvEmail.text = buyer?.emailContact?.value
                tvContactNumber.text = buyer?.phone1ContactInfo?.value ?: buyer?.phone2ContactInfo?.value
            }
        }

    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VisitorAppointmentViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.visitor_agent_buyer_row_item,
            viewGroup,
            false
        )
        return VisitorAppointmentViewHolder(v)
    }

    override fun onBindViewHolder(holder: VisitorAppointmentViewHolder, position: Int) {
        // The id at this position is passed along with the position itself.
        holder.onBind(visitorAppointments[position], position)
    }

    override fun getItemCount(): Int {
        return visitorAppointments.size
    }
}
