/*
 * Lists agent search results on the agent card layout shared with the selected-agents list, hiding
 * every part that only applies to a selected agent and showing an Add button. The list is held by
 * reference, and updateData replaces it wholesale. An Add tap calls the callback first and then
 * removes the row from the same list, so the callback sees the index the agent had before removal.
 * The row is removed even when the callback's owner is gone.
 */
package com.evlenia.android.features.booking.counterbooking.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.CbSelectedAgentRowItemBinding
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.booking.counterbooking.views.CBSelectAgentFragment
import com.evlenia.android.util.ImageLoader

import java.lang.ref.WeakReference

/**
 * Agents found by a counter booking's agent search. Tapping Add hands the agent and its index in
 * the results to the callback (through onDeleteBroker, which the search uses as "add"), then drops
 * the row, so the same agent can't be added twice.
 */
class CBSearchAgentsAdapter(
    var brokers: ArrayList<AgentModel>,
    searchAgentsCallback: CBSelectAgentFragment.SelectedAgentsCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held weakly so the results don't keep the callback's owner alive.
     */
    private val searchAgentsCallback = WeakReference(searchAgentsCallback)

    fun updateData(data: ArrayList<AgentModel>) {
        brokers = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchAgentViewHolder(CbSelectedAgentRowItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchAgentViewHolder).onBind(brokers[position])
    }

    override fun getItemCount(): Int {
        return brokers.size
    }

    inner class SearchAgentViewHolder(val binding: CbSelectedAgentRowItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(agent: AgentModel) {
            binding.tvName.text = agent.user?.displayName
            binding.tvCEANumber.text = agent.regNo
            binding.tvMobileNo.text = agent.user?.phone1
            binding.tvAgencyName.text = agent.agency?.name
            binding.tvEmail.text = agent.user?.email
            binding.agentTeleStaff.visibility = if (agent.isTeleSaleStaff) View.VISIBLE else View.GONE
            ImageLoader.loadUserImageWithPredefineUrl(itemView.context, agent.user?.photo, binding.ivProfilePicture)

            // A found agent has no role or core-team details yet.
            binding.llAgentRole.visibility = View.INVISIBLE
            // INVISIBLE above keeps the role row's space, while these parts are GONE. Each one is
            // set on every bind because SelectedAgentsAdapter shows them on the same layout.
            binding.llCoreTeam.visibility = View.GONE
            binding.tvAddToCoreTeam.visibility = View.GONE
            binding.tvCoreTeamMemberText.visibility = View.GONE
            binding.tvChangeAgencyName.visibility = View.GONE

            // Background and text are set on every bind because the same layout reads Remove in
            // the selected-agents list.
            binding.tvAddRemove.setBackgroundResource(R.drawable.proceed_blue_bg)
            binding.tvAddRemove.text = itemView.context.getString(R.string.add)
            binding.tvAddRemove.setOnClickListener {
                // The position is read at click time rather than bind time, so earlier removals
                // don't point it at the wrong agent; after row 0 is removed, the old row 2 reports
                // 1.
                val index = bindingAdapterPosition
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                searchAgentsCallback.get()?.onDeleteBroker(agent, index)
                brokers.removeAt(index)
                // The rows below move up by one without being rebound; their click handlers stay
                // correct because they read bindingAdapterPosition.
                notifyItemRemoved(index)
            }
        }
    }
}
