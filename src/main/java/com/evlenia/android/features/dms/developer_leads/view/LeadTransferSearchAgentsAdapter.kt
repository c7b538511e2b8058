/*
 * Shows agents as selectable rows, hands a tapped agent to a weakly held callback, then drops that
 * row from the list. There is a single view type, so every position binds a SearchAgentViewHolder.
 * The brokers list is used by reference: updateData swaps it in, and selecting a row removes the
 * agent from that same ArrayList object, so any other holder of the list sees it shrink.
 */
package com.evlenia.android.features.dms.developer_leads.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.dms.developer_leads.interfaces.ILeadTransferButtonsCallback
import com.evlenia.android.util.ImageLoader

import java.lang.ref.WeakReference

class LeadTransferSearchAgentsAdapter(var brokers : ArrayList<AgentModel>, iLeadTransferButtonsCallback : ILeadTransferButtonsCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Held weakly so the adapter does not keep the callback's owner alive. Once the callback is
     * collected, taps still remove rows but notify no one.
     */
    private val iLeadTransferButtonsCallback : WeakReference<ILeadTransferButtonsCallback> = WeakReference(iLeadTransferButtonsCallback)
    /**
     * Replaces the list reference without copying it and redraws every row.
     */
    fun updateData(data : ArrayList<AgentModel>){
        brokers = data
        notifyDataSetChanged()
    }

    /**
     * The only view type this adapter produces; it is 0 and, since its private setter is never
     * called here, stays 0.
     */
    var AGENT_SEGMENT : Int = 0
        private set

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == AGENT_SEGMENT) {
            val v = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.cb_selected_agent_row_item, viewGroup, false)
            viewHolder = SearchAgentViewHolder(v)
        }
        // Never null here, because getItemViewType always returns AGENT_SEGMENT, so the branch
        // above always runs.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getItemViewType(position) == AGENT_SEGMENT){
            val holder1 = holder as SearchAgentViewHolder
            holder1.onBind(brokers[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return AGENT_SEGMENT
    }

    override fun getItemCount(): Int {
        return brokers.size
    }

    inner class SearchAgentViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {

        private val ivProfilePicture: ImageView
        private val tvName: TextView
        private val tvCEANumber: TextView
        private val agentTeleStaff: TextView
        private val tvMobileNo: TextView
        private val tvAgencyName: TextView
        private val tvEmail: TextView


        private val llAgentRole: LinearLayout
        private val spRole: Spinner
        private val tvRemove: TextView

        init {
            ivProfilePicture = mView.findViewById(R.id.ivProfilePicture)
            tvName = mView.findViewById(R.id.tvName)
            tvCEANumber = mView.findViewById(R.id.tvCEANumber)
            agentTeleStaff = mView.findViewById(R.id.agentTeleStaff)
            tvMobileNo = mView.findViewById(R.id.tvMobileNo)
            tvAgencyName = mView.findViewById(R.id.tvAgencyName)
            tvEmail = mView.findViewById(R.id.tvEmail)

            llAgentRole = mView.findViewById(R.id.llAgentRole)
            spRole = mView.findViewById(R.id.spRole)
            tvRemove = mView.findViewById(R.id.tvAddRemove)
        }

        /**
         * Sets every field on each bind because holders are recycled; null user or agency fields
         * leave the matching text empty.
         */
        fun onBind(agent : AgentModel) {

            tvName.text = agent.user?.displayName
            tvCEANumber.text = agent.regNo
            tvMobileNo.text = agent.user?.phone1
            tvAgencyName.text = agent.agency?.name
            tvEmail.text = agent.user?.email

            // The action button always shows the select label and the blue background in this
            // list.
            tvRemove.setBackgroundResource(R.drawable.proceed_blue_bg)
            tvRemove.text = itemView.resources.getString(R.string.select)

            if(agent.isTeleSaleStaff){
                agentTeleStaff.visibility = View.VISIBLE
            }else{
                agentTeleStaff.visibility = View.GONE
            }

            ImageLoader.loadUserImageWithPredefineUrl(itemView.context, agent.user?.photo, ivProfilePicture)

            // INVISIBLE hides the role controls but keeps their space in the layout.
            llAgentRole.visibility = View.INVISIBLE

            // The listener is replaced on each bind, so it captures the current agent rather than
            // one from a recycled row.
            tvRemove.setOnClickListener {
                val position = bindingAdapterPosition
                // A row that is being removed or not yet laid out has no position, so the tap is
                // ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                iLeadTransferButtonsCallback.get()?.onAddAgentClick(agent)
                // Removing by adapter position keeps the list aligned with the row shown; for
                // example, tapping the third row removes brokers[2] and animates only that row
                // out.
                brokers.removeAt(position)
                notifyItemRemoved(position)
            }

            itemView.setOnClickListener {

            }
        }

    }

}
