/*
 * Lists agent search results. updateData swaps in the whole list and redraws. Every position
 * reports the single AGENT_SEGMENT type, so creating and binding always take the agent-row path.
 * SearchAgentViewHolder fills each row and reports a tap, with the agent and its position, to a
 * select listener held only weakly. When that listener has been collected, taps are ignored.
 */
package com.evlenia.android.features.agents.agentSearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.util.ImageLoader

import java.lang.ref.WeakReference

class BookingSearchAgentAdapter(brokers: List<AgentModel>, onAgentSelectListener: SearchForAgent.OnAgentSelectListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The only view type; getItemViewType returns it for every position.
     */
    val AGENT_SEGMENT = 0
    private val onAgentSelectListenerCallback: WeakReference<SearchForAgent.OnAgentSelectListener> = WeakReference(onAgentSelectListener)
    var brokers: List<AgentModel> = brokers

    fun updateData(data: List<AgentModel>) {
        brokers = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == AGENT_SEGMENT) {
            val mView = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_search_result_agent, viewGroup, false)
            return SearchAgentViewHolder(mView)
        }

        return null!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because every position reports AGENT_SEGMENT, and onCreateViewHolder
        // builds a SearchAgentViewHolder for that type.
        if (getItemViewType(position) == AGENT_SEGMENT)
            (holder as SearchAgentViewHolder).onBind(brokers[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        return AGENT_SEGMENT
    }

    override fun getItemCount() = brokers.size

    inner class SearchAgentViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val ivProfilePicture: ImageView = mView.findViewById(R.id.ivProfilePicture)
        private val tvName: TextView = mView.findViewById(R.id.tvName)
        private val tvTitle: TextView = mView.findViewById(R.id.tvTitle)
        private val tvCEANumber: TextView = mView.findViewById(R.id.tvCEANumber)
        private val agentTeleStaff: TextView = mView.findViewById(R.id.agentTeleStaff)
        private val tvMobileNo: TextView = mView.findViewById(R.id.tvMobileNo)
        private val tvAgencyName: TextView = mView.findViewById(R.id.tvAgencyName)
        private val tvEmail: TextView = mView.findViewById(R.id.tvEmail)

        fun onBind(agent: AgentModel, index: Int) {
            // Safe calls leave a field empty, rather than failing, when user or agency is null.
            tvName.text = agent.user?.displayName
            tvCEANumber.text = agent.regNo
            tvMobileNo.text = agent.user?.phone1
            tvAgencyName.text = agent.agency?.name
            tvEmail.text = agent.user?.email
            // Both branches set visibility because recycled rows keep their last state. GONE,
            // unlike INVISIBLE, leaves no gap for the label.
            if (agent.isTeleSaleStaff) {
                agentTeleStaff.visibility = View.VISIBLE
            } else {
                agentTeleStaff.visibility = View.GONE
            }
            ImageLoader.loadUserImageWithPredefineUrl(itemView.context, agent.user?.photo, ivProfilePicture)

            itemView.setOnClickListener {
                // index is the position captured when this row was last bound.
                onAgentSelectListenerCallback.get()?.onAgentSelect(agent, index)
            }
        }
    }
}
