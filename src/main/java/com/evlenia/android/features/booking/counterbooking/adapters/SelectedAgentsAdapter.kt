/*
 * Binds each chosen agent to the shared agent card and sends every user action, with the row's
 * current position, to a weakly held callback. onBind fills in the details and the role spinner
 * and wires Remove, then hands off to bindCoreTeam and bindChangeAgency, which both read the
 * team-lead flag from the CounterBookingManager singleton. Remove calls back and also edits this
 * adapter's list. Role changes, core-team saves and agency changes only call back, so the card
 * changes only after the caller updates the agent and rebinds.
 */
package com.evlenia.android.features.booking.counterbooking.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.CbSelectedAgentRowItemBinding
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.booking.counterbooking.views.CBSelectAgentFragment
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.util.ImageLoader

import java.lang.ref.WeakReference

/**
 * The agents chosen for a counter booking, one card each: the agent's details, the role they take
 * in the booking, a remove action, and for a team lead the project's core team (add an agent to
 * it with a role) and moving an agent of another agency to the lead's agency.
 */
class SelectedAgentsAdapter(
    var brokers: ArrayList<AgentModel>,
    selectedAgentsCallback: CBSelectAgentFragment.SelectedAgentsCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held weakly; once the owner is gone, Remove still drops the row but every other action does
     * nothing.
     */
    private val selectedAgentsCallback = WeakReference(selectedAgentsCallback)

    /**
     * Replaces the list reference, so Remove then edits the new list.
     */
    fun updateData(data: ArrayList<AgentModel>) {
        brokers = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectedAgentViewHolder(CbSelectedAgentRowItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SelectedAgentViewHolder).onBind(brokers[position])
    }

    override fun getItemCount(): Int {
        return brokers.size
    }

    inner class SelectedAgentViewHolder(val binding: CbSelectedAgentRowItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(agent: AgentModel) {
            val context = itemView.context
            binding.tvName.text = agent.user?.displayName
            binding.tvCEANumber.text = agent.regNo
            binding.tvMobileNo.text = agent.user?.phone1
            binding.tvAgencyName.text = agent.agency?.name
            binding.tvEmail.text = agent.user?.email
            binding.agentTeleStaff.visibility = if (agent.isTeleSaleStaff) View.VISIBLE else View.GONE
            ImageLoader.loadUserImageWithPredefineUrl(context, agent.user?.photo, binding.ivProfilePicture)

            // The role in this booking; the listener is set after the current role is shown, so
            // only a choice the user makes is reported.
            val roles = AgentRoleEnum.allAgentRolesArrayList()
            binding.llAgentRole.visibility = View.VISIBLE
            binding.spRole.onItemSelectedListener = null
            binding.spRole.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, roles)
            binding.spRole.setSelection(roles.indexOf(AgentRoleEnum.enumById(agent.brokerRoleId)), false)
            binding.spRole.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Only a role different from the agent's current one is reported. brokerRoleId
                    // isn't changed here, so picking the same role again after a change still
                    // compares against the old value until the caller updates it.
                    if (roles[position].value != agent.brokerRoleId) {
                        selectedAgentsCallback.get()?.onItemSelected(agent, bindingAdapterPosition, roles[position])
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            binding.tvAddRemove.text = context.getString(R.string.remove)
            binding.tvAddRemove.setOnClickListener {
                val index = bindingAdapterPosition
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedAgentsCallback.get()?.onDeleteBroker(agent, index)
                // The callback was given the index from before removal; the agent then leaves this
                // list and the rows below shift up.
                brokers.removeAt(index)
                notifyItemRemoved(index)
            }

            bindCoreTeam(agent)
            bindChangeAgency(agent)
        }

        private fun bindCoreTeam(agent: AgentModel) {
            val context = itemView.context
            // A null type counts as 0, meaning not in the core team; any positive type is a
            // core-team role.
            val coreTeamType = agent.projectBrokerType ?: 0
            // The editor panel starts hidden on every bind, because a recycled card may have left
            // it open.
            binding.llCoreTeam.visibility = View.GONE
            if (coreTeamType > 0) {
                // Already in the project's core team: its role is shown instead of the action.
                binding.tvAddToCoreTeam.visibility = View.GONE
                binding.tvCoreTeamMemberText.visibility = View.VISIBLE
                binding.tvCoreTeamMemberText.text = context.getString(
                    R.string.core_team_member_s, PropertySettingsType.AgentCoreTeamRole.agentRoleByType(coreTeamType).toString()
                )
                // Returning here skips wiring the add, cancel and save actions, so a core-team
                // member's card has none of them.
                return
            }
            binding.tvCoreTeamMemberText.visibility = View.GONE
            // A non-member shows Add to core team only when the current user is a team lead.
            // Tapping it swaps in the role spinner with Save and Cancel.
            binding.tvAddToCoreTeam.visibility = if (CounterBookingManager.shared().isTeamLead()) View.VISIBLE else View.GONE
            binding.tvAddToCoreTeam.text = context.getString(R.string.add_to_core_team)

            val coreTeamRoles = PropertySettingsType.AgentCoreTeamRole.allAgentRolesArrayList()
            // The adapter is rebuilt on every bind, so the spinner starts on the first role.
            binding.spCoreTeamRole.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, coreTeamRoles)
            binding.tvAddToCoreTeam.setOnClickListener {
                binding.tvAddToCoreTeam.visibility = View.GONE
                binding.llCoreTeam.visibility = View.VISIBLE
            }
            binding.btnCancel.setOnClickListener {
                binding.llCoreTeam.visibility = View.GONE
                binding.tvAddToCoreTeam.visibility = View.VISIBLE
            }
            binding.btnSave.setOnClickListener {
                // Saves the role shown in the spinner, and the panel stays open until the caller
                // rebinds the card.
                val role = coreTeamRoles[binding.spCoreTeamRole.selectedItemPosition]
                selectedAgentsCallback.get()?.onAddToCoreTeamSave(agent, role, bindingAdapterPosition)
            }
        }

        /**
         * A team lead can move an agent who belongs to another agency into the lead's own agency.
         */
        private fun bindChangeAgency(agent: AgentModel) {
            // Null when there is no login instance or no agency, and then the action stays hidden.
            val myAgencyId = LoginManager.getInstance()?.agency?.id
            // Example: a lead in agency 7 sees the action on an agent with agencyId 9, but not on
            // one with 7.
            if (CounterBookingManager.shared().isTeamLead() && myAgencyId != null && agent.agencyId != myAgencyId) {
                binding.tvChangeAgencyName.visibility = View.VISIBLE
                binding.tvChangeAgencyName.text = itemView.context.getString(R.string.change_agency)
                binding.tvChangeAgencyName.setOnClickListener {
                    selectedAgentsCallback.get()?.onChangeAgencyClick(agent, bindingAdapterPosition)
                }
            } else {
                // Hidden in every other case, which also clears the visibility a recycled card may
                // have left.
                binding.tvChangeAgencyName.visibility = View.GONE
            }
        }
    }
}
