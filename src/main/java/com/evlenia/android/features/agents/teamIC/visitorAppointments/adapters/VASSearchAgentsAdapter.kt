/*
 * Lists agents that can be picked for a visitor appointment, one row per entry in brokers, each
 * with a Select button. Pressing Select hands the agent to the ILeadTransferButtonsCallback, then
 * removes that agent from brokers and animates its row out, so a picked agent leaves the results.
 * The callback is held weakly; if it has been collected, the removal still happens. updateData
 * swaps in a whole new list and redraws everything.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.dms.developer_leads.interfaces.ILeadTransferButtonsCallback

import java.lang.ref.WeakReference
import java.util.ArrayList

class VASSearchAgentsAdapter(
    var brokers: ArrayList<AgentModel>,
    iLeadTransferButtonsCallback: ILeadTransferButtonsCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held weakly so this adapter does not by itself keep the callback's owner reachable; get()
     * returns null once that owner is collected.
     */
    private val iLeadTransferButtonsCallback: WeakReference<ILeadTransferButtonsCallback> = WeakReference(iLeadTransferButtonsCallback)
    /**
     * The only view type, and getItemViewType always returns it, which keeps the !! in
     * onCreateViewHolder from failing.
     */
    val AGENT_SEGMENT = 0

    inner class SearchAgentViewHolder(mView: View) :
        RecyclerView.ViewHolder(mView) {

        private val tvSrNo: TextView = mView.findViewById(R.id.tvSrNo)
        private val tvName: TextView = mView.findViewById(R.id.tvName)
        private val tvRegNo: TextView = mView.findViewById(R.id.tvRegNo)
        private val tvPhone: TextView = mView.findViewById(R.id.tvPhone)
        private val tvAgencyName: TextView = mView.findViewById(R.id.tvAgencyName)
        private val tvEmail: TextView = mView.findViewById(R.id.tvEmail)
        private val btnSelect: Button = mView.findViewById(R.id.btnSelect)

        fun onBind(agent: AgentModel) {

            // Numbering is 1-based: the item at adapter position 0 shows 1.
            tvSrNo.text = (this.bindingAdapterPosition + 1).toString()
            tvName.text = agent.user?.displayName
            tvRegNo.text = agent.regNo
            // Shows phone1, falling back to phone2 only when phone1 is null.
            tvPhone.text = agent.user?.phone1 ?: agent.user?.phone2
            tvAgencyName.text = agent.agency?.name
            tvEmail.text = agent.user?.email
            btnSelect.setOnClickListener { view ->
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val callback = iLeadTransferButtonsCallback.get()
                callback?.onAddAgentClick(agent)
                // Mutates the very list object passed in through the constructor or updateData, so
                // the caller's list loses the agent too; e.g. selecting position 2 of 5 leaves 4
                // items, and the former position 3 becomes 2.
                brokers.removeAt(position)
                notifyItemRemoved(position)
            }

            itemView.setOnClickListener({
            })

        }
    }

    fun updateData(data: ArrayList<AgentModel>){
        brokers = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == AGENT_SEGMENT) {
            val view = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.vas_search_agent_row_item, viewGroup, false
            )
            viewHolder = SearchAgentViewHolder(view)
        }
        return viewHolder!!
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == AGENT_SEGMENT) {
            val agentViewHolder = holder as SearchAgentViewHolder
            agentViewHolder.onBind(brokers[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return AGENT_SEGMENT
    }

    override fun getItemCount(): Int {
        return brokers.size
    }
}
