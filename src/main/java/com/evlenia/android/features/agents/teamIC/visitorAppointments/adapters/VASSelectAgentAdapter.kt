/*
 * Shows the agents already chosen for a visitor appointment, one row each with name, email, phone
 * and a delete icon. Tapping delete only reports the agent to onDeleteAgentButtonClick. The
 * adapter never edits agents itself, so the row stays until the owner passes a new list through
 * updateData, which redraws every row.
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
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.interfaces.IVASSelectAgentAdapterCallbacks

import java.util.ArrayList

class VASSelectAgentAdapter(
    private var agents: ArrayList<AgentModel>,
    val callback: IVASSelectAgentAdapterCallbacks
) :
    RecyclerView.Adapter<VASSelectAgentAdapter.VisitorAppointmentViewHolder>() {

    inner class VisitorAppointmentViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

        private val llCall: LinearLayout = mView.findViewById(R.id.llCall)
        private val llEmail: LinearLayout = mView.findViewById(R.id.llEmail)
        private val tvEmail: TextView = mView.findViewById(R.id.tvEmail)
        private val tvContactNumber: TextView = mView.findViewById(R.id.tvContactNumber)
        private val tvName: TextView = mView.findViewById(R.id.tvName)
        private val ivDelete : ImageView = mView.findViewById(R.id.ivDelete)

        fun onBind(agent: AgentModel, number: Int) {
            val user = agent.user
            tvName.text = user?.displayName
            tvEmail.text = user?.email
            // phone2 appears only when phone1 is null.
            tvContactNumber.text = user?.phone1 ?: user?.phone2

            // Set on every bind, so a recycled row always shows the icon whatever state its view
            // was left in.
            ivDelete.visibility = View.VISIBLE
            ivDelete.setOnClickListener {
                // The listener captures the agent from this bind, and each rebind replaces it, so
                // a recycled row reports its current agent.
                callback.onDeleteAgentButtonClick(agent)
            }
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
        val app = agents[position]
        holder.onBind(app, position)
    }


    override fun getItemCount(): Int {
        return agents.size
    }

    fun updateData(newList: ArrayList<AgentModel>) {
        // Keeps the caller's list by reference. A full notifyDataSetChanged follows because no
        // per-item differences are worked out.
        agents = newList
        notifyDataSetChanged()
    }
}
