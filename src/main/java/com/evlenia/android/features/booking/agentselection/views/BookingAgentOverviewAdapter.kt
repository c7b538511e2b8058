/*
 * Binds each agent of a booking to a card. Editing controls follow booking.canEditEOI(), and a
 * null booking counts as editable. Team IC controls follow isTeamIC(), and a null booking counts
 * as not team IC. Changing the role spinner writes the new role into the agent model before the
 * callback is told, so the model, the card title and the caller agree. Core team state comes from
 * projectBrokerType. A value above zero shows the role held, and anything else offers an inline
 * add form with a role spinner, Save and Cancel.
 */
package com.evlenia.android.features.booking.agentselection.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.LayoutBookingAgentOverviewBuyerBinding
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.util.ImageLoader

import java.lang.ref.WeakReference

/**
 * The agents of a booking, one card each: the agent's details, the role they take in it (Buyer's
 * Agent, Co-Broker, ...) and a remove action while the booking can be edited, and for the
 * project's team IC the core team (add an agent to it with a role) and moving an agent of another
 * agency to the IC's agency.
 */
class BookingAgentOverviewAdapter(
    private var brokers: List<AgentModel>?,
    overviewCallback: BookingAgentsOverviewFragment.BookingAgentOverviewCallback,
    val booking: Booking?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held weakly. Every event goes through get()?., so events are dropped once the callback is
     * collected.
     */
    private val overviewCallback = WeakReference(overviewCallback)

    fun updateData(data: List<AgentModel>?) {
        brokers = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AgentViewHolder(LayoutBookingAgentOverviewBuyerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    /**
     * Safe to dereference because getItemCount returns 0 when brokers is null, so no row is bound
     * then.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AgentViewHolder).onBind(brokers!![position], position)
    }

    override fun getItemCount(): Int {
        return brokers?.size ?: 0
    }

    inner class AgentViewHolder(val binding: LayoutBookingAgentOverviewBuyerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(agent: AgentModel, position: Int) {
            val context = itemView.context
            // Example: for a null booking, null != false is true, so the card is editable.
            // isTeamIC instead needs an explicit true.
            val canEdit = booking?.canEditEOI() != false
            val isTeamIC = booking?.isTeamIC() == true

            binding.tvTitle.text = AgentRoleEnum.nameById(agent.brokerRoleId)
            binding.tvName.text = agent.user?.displayName
            binding.tvCEANumber.text = agent.regNo
            binding.tvMobileNo.text = agent.user?.phone1
            binding.tvAgencyName.text = agent.agency?.name
            binding.tvEmail.text = agent.user?.email
            binding.agentTeleStaff.visibility = if (agent.isTeleSaleStaff) View.VISIBLE else View.GONE
            ImageLoader.loadUserImageWithPredefineUrl(context, agent.user?.photo, binding.ivProfilePicture)

            val roles = AgentRoleEnum.allAgentRolesArrayList()
            // Cleared before the adapter and selection are set, so the previous card's listener
            // cannot react to them.
            binding.spRole.onItemSelectedListener = null
            binding.spRole.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, roles)
            binding.spRole.setSelection(roles.indexOf(AgentRoleEnum.enumById(agent.brokerRoleId)), false)
            binding.spRole.isEnabled = canEdit
            binding.spRole.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
                    // Fires only when the role actually changes. A selection event that repeats
                    // the current role, such as the initial one, changes nothing and reports
                    // nothing.
                    if (roles[index].value != agent.brokerRoleId) {
                        // Mutates the shared agent model directly. A rebind then shows the new
                        // role without help from the caller.
                        agent.brokerRoleId = roles[index].value
                        binding.tvTitle.text = roles[index].text
                        // bindingAdapterPosition is read at pick time. It can be NO_POSITION if
                        // the card has been detached.
                        overviewCallback.get()?.onItemSelected(agent, bindingAdapterPosition, roles[index])
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            binding.tvRemove.visibility = if (canEdit) View.VISIBLE else View.GONE
            binding.tvRemove.setOnClickListener {
                overviewCallback.get()?.onDeleteBroker(agent)
                // Redraws every card after the callback returns, so any list change made there
                // shows at once.
                notifyDataSetChanged()
            }

            bindCoreTeam(agent, isTeamIC)

            val myAgencyId = LoginManager.getInstance()?.agency?.id
            // Shown only to a team IC whose own agency is known, and only for agents of a
            // different agency. Example: with agency 7, an agent whose agencyId is 9 gets the
            // link, and one with 7 does not.
            if (isTeamIC && myAgencyId != null && agent.agencyId != myAgencyId) {
                binding.tvChangeAgencyName.visibility = View.VISIBLE
                binding.tvChangeAgencyName.text = context.getString(R.string.change_agency)
                binding.tvChangeAgencyName.setOnClickListener { overviewCallback.get()?.onChangeAgencyClick(agent) }
            } else {
                binding.tvChangeAgencyName.visibility = View.GONE
            }
        }

        private fun bindCoreTeam(agent: AgentModel, isTeamIC: Boolean) {
            val context = itemView.context
            // A null projectBrokerType counts as 0, meaning the agent is not in the core team.
            val coreTeamType = agent.projectBrokerType ?: 0
            // Collapsed on every bind, so a recycled card never keeps another agent's open add
            // form.
            binding.llCoreTeam.visibility = View.GONE
            if (coreTeamType > 0) {
                binding.tvAddToCoreTeam.visibility = View.GONE
                binding.tvCoreTeamMemberText.visibility = View.VISIBLE
                binding.tvCoreTeamMemberText.text = context.getString(
                    R.string.core_team_member_s, PropertySettingsType.AgentCoreTeamRole.agentRoleByType(coreTeamType).toString()
                )
                return
            }
            binding.tvCoreTeamMemberText.visibility = View.GONE
            // Only a team IC can add an agent to the core team. For other users the add link stays
            // hidden.
            binding.tvAddToCoreTeam.visibility = if (isTeamIC) View.VISIBLE else View.GONE
            binding.tvAddToCoreTeam.text = context.getString(R.string.add_to_core_team)

            val coreTeamRoles = PropertySettingsType.AgentCoreTeamRole.allAgentRolesArrayList()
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
                // The role is read from the spinner's position when Save is tapped. The card is
                // not changed here, so the member text appears only after a rebind with a
                // projectBrokerType above zero.
                overviewCallback.get()?.onAddToCoreTeamSave(agent, coreTeamRoles[binding.spCoreTeamRole.selectedItemPosition], bindingAdapterPosition)
            }
        }
    }
}
