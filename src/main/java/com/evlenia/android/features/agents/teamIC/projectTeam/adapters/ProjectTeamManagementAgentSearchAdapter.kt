/*
 * Lists the agents a search returned and lets the user add each one who is not yet in the project
 * team. When a row is bound, the agent's userId is checked against brokerUserId in the caller's
 * team list. A member shows the role held and gets no actions. Any other agent gets a role
 * spinner, preset from brokerRoleId, that reports the picked role through the callback. That agent
 * also gets an Add button, which reports the agent through onDeleteBroker. updateData swaps in a
 * new result list and redraws every row.
 */
package com.evlenia.android.features.agents.teamIC.projectTeam.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.CbSelectedAgentRowItemBinding
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.teamIC.projectTeam.models.ProjectTeamBrokersModel
import com.evlenia.android.features.agents.teamIC.projectTeam.views.ProjectTeamManagementAgentSearchFragment
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.util.ImageLoader

import java.lang.ref.WeakReference

/**
 * Agents found by the project team's agent search. An agent who is already in the team shows the
 * role held there; any other gets a role picker (reported through onItemSelected) and an Add
 * action (reported through onDeleteBroker, which the search uses as "add"). The team list is the
 * caller's own, so an agent the caller adds to it shows as a member on the next refresh.
 */
class ProjectTeamManagementAgentSearchAdapter(
    var brokers: ArrayList<AgentModel>,
    private val teamBrokers: ArrayList<ProjectTeamBrokersModel>,
    searchAgentsCallback: ProjectTeamManagementAgentSearchFragment.SelectedAgentsCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held weakly, so the listener can be collected while rows still exist. Every call goes
     * through get()?., so a collected callback silently drops picks and adds instead of failing.
     */
    private val searchAgentsCallback = WeakReference(searchAgentsCallback)

    /**
     * Takes the caller's list by reference rather than copying it. Later changes the caller makes
     * to that list show only after the next notify.
     */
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

    /**
     * Inner so that binding can read the adapter's team list and its callback.
     */
    inner class SearchAgentViewHolder(val binding: CbSelectedAgentRowItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(agent: AgentModel) {
            val context = itemView.context
            binding.tvName.text = agent.user?.displayName
            binding.tvCEANumber.text = agent.regNo
            binding.tvMobileNo.text = agent.user?.phone1
            binding.tvAgencyName.text = agent.agency?.name
            binding.tvEmail.text = agent.user?.email
            binding.agentTeleStaff.visibility = if (agent.isTeleSaleStaff) View.VISIBLE else View.GONE
            ImageLoader.loadUserImageWithPredefineUrl(context, agent.user?.photo, binding.ivProfilePicture)

            // Rows are recycled, so every optional section is hidden first. Each path below then
            // shows only what it needs.
            binding.llAgentRole.visibility = View.GONE
            binding.llCoreTeam.visibility = View.GONE
            binding.tvAddToCoreTeam.visibility = View.GONE
            binding.tvChangeAgencyName.visibility = View.GONE

            // Membership is matched on the broker's user id, not on the agent id. If the team list
            // holds duplicates, the first entry decides the role shown.
            val teamMember = teamBrokers.firstOrNull { it.brokerUserId == agent.userId }
            if (teamMember != null) {
                binding.tvCoreTeamMemberText.visibility = View.VISIBLE
                binding.tvCoreTeamMemberText.text = context.getString(
                    R.string.core_team_member_s,
                    PropertySettingsType.AgentCoreTeamRole.agentRoleByType(teamMember.projectBrokerType).toString()
                )
                binding.tvAddRemove.visibility = View.GONE
                // A member's row stops here, so the role spinner and Add button stay hidden for
                // it.
                return
            }
            binding.tvCoreTeamMemberText.visibility = View.GONE

            // The role to add the agent with; the first role is taken until another is picked.
            val roles = PropertySettingsType.AgentCoreTeamRole.allAgentRolesArrayList()
            binding.llCoreTeam.visibility = View.VISIBLE
            binding.btnSave.visibility = View.GONE
            binding.btnCancel.visibility = View.GONE
            // The old listener is removed before the adapter and selection change, so the previous
            // row's listener never receives these programmatic changes.
            binding.spCoreTeamRole.onItemSelectedListener = null
            binding.spCoreTeamRole.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, roles)
            // Example: if brokerRoleId equals the type of the third role, roleIndex is 2 and the
            // spinner starts there. If no role's type matches, roleIndex is -1.
            val roleIndex = roles.indexOfFirst { it.type == agent.brokerRoleId }
            if (roleIndex >= 0) {
                // Passing false sets the selection without animating it.
                binding.spCoreTeamRole.setSelection(roleIndex, false)
            } else {
                // With no matching role the spinner shows its first entry. The caller is told
                // roles[0] at once, so its stored choice matches what the row displays before the
                // user touches the spinner.
                searchAgentsCallback.get()?.onItemSelected(agent, bindingAdapterPosition, roles[0])
            }
            binding.spCoreTeamRole.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // bindingAdapterPosition is read when the pick happens, so it is the row's
                    // current position. It can be RecyclerView.NO_POSITION if the row is no longer
                    // bound.
                    searchAgentsCallback.get()?.onItemSelected(agent, bindingAdapterPosition, roles[position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            binding.tvAddRemove.visibility = View.VISIBLE
            binding.tvAddRemove.setBackgroundResource(R.drawable.proceed_blue_bg)
            binding.tvAddRemove.text = context.getString(R.string.add)
            binding.tvAddRemove.setOnClickListener {
                // The agent and its current position go to onDeleteBroker, which this screen
                // treats as the add action. Any role picked earlier was already reported through
                // onItemSelected.
                searchAgentsCallback.get()?.onDeleteBroker(agent, bindingAdapterPosition)
            }
        }
    }
}
