/*
 * Lists the brokers of a project team in a RecyclerView, grouping rows under role headers and
 * showing a delete control while in edit mode. One ProjectTeamResponseModel backs the adapter: its
 * brokers list supplies the rows, and its users and agencies lists are searched for each row to
 * fill in the name, contacts and agency. update replaces the model and updateRemoveReorder flips
 * edit mode, and both rebind every row. Delete taps reach the caller through a weakly held
 * OnItemClickListener.
 */
package com.evlenia.android.features.agents.teamIC.projectTeam.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.teamIC.projectTeam.models.ProjectTeamBrokersModel
import com.evlenia.android.features.agents.teamIC.projectTeam.models.ProjectTeamResponseModel
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.util.ImageLoader

import java.lang.ref.WeakReference

class ProjectTeamManagementListingAdapter(projectTeamResponseModel: ProjectTeamResponseModel, listeners: OnItemClickListener) : LoadMoreRecyclerAdapter<RecyclerView.ViewHolder>() {


    /**
     * Held weakly, so the adapter does not keep the listener alive; once it is collected, delete
     * taps do nothing.
     */
    private val mOnClickListnerWR: WeakReference<OnItemClickListener>
    /**
     * Read by every row bind to decide whether the delete icon shows; it starts false, so rows
     * open without delete icons.
     */
    private var isEditable: Boolean = false
    private var projectTeamResponseModel: ProjectTeamResponseModel? = projectTeamResponseModel

    init {
        this.mOnClickListnerWR = WeakReference(listeners)
    }

    /**
     * A null model leaves rows unbound, but getData below still needs a non-null model with
     * brokers.
     */
    fun update(projectTeamResponseModel: ProjectTeamResponseModel?) {
        this.projectTeamResponseModel = projectTeamResponseModel
        notifyDataSetChanged()
    }

    /**
     * Each call toggles edit mode, so two calls return the list to its read-only state; the full
     * refresh makes every visible row re-check isEditable.
     */
    fun updateRemoveReorder() {
        isEditable = !isEditable
        notifyDataSetChanged()
    }

    public override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AgentsViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_project_team_broker_row_item, viewGroup, false))
    }

    public override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as AgentsViewHolder
        // position indexes brokers directly, so the brokers list must be non-null and at least as
        // long as the row count.
        projectTeamResponseModel?.let { holder.onBind(it.brokers!![position], projectTeamResponseModel!!, position) }
    }

    public override fun getData(): List<*> {
        // Requires both the model and its brokers list to be non-null.
        return projectTeamResponseModel!!.brokers!!
    }

    public override fun getItemViewTypeId(position: Int): Int {
        // Gives each position its own type id instead of sharing one id for all rows of this
        // single layout.
        return position
    }

    /**
     * Maps a broker role code to its display label; any code that matches none of the five roles
     * is labelled with the others string.
     */
    private fun getTitle(context: Context, projectBrokerType: Int): String {
        if (projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD.type) {
            return context.getString(R.string.team_lead)
        } else if (projectBrokerType == PropertySettingsType.AgentCoreTeamRole.ASSISTANT_TEAM_LEAD.type) {
            return context.getString(R.string.assistant_team_lead)
        } else if (projectBrokerType == PropertySettingsType.AgentCoreTeamRole.BROKER.type) {
            return context.getString(R.string.broker_text)
        } else if (projectBrokerType == PropertySettingsType.AgentCoreTeamRole.TAGGER.type) {
            return context.getString(R.string.tagger_text)
        } else if (projectBrokerType == PropertySettingsType.AgentCoreTeamRole.SALES_CONSULTANT.type) {
            return context.getString(R.string.sales_consultant)
        } else {
            return context.getString(R.string.others)
        }
    }

    interface OnItemClickListener {
        fun onDeleteAgent(agent: ProjectTeamBrokersModel)
    }

    inner class AgentsViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val tvTitle: TextView
        private val ivProfilePicture: ImageView
        private val tvName: TextView
        private val tvRegNo: TextView
        private val tvMobileNo: TextView
        private val agentTeleStaff: TextView
        private val tvAgencyName: TextView
        private val tvEmail: TextView
        private val ivDelete: ImageView

        init {
            tvTitle = mView.findViewById(R.id.tvTitle)
            ivProfilePicture = mView.findViewById(R.id.ivProfilePicture)
            tvName = mView.findViewById(R.id.tvName)
            tvRegNo = mView.findViewById(R.id.tvRegNo)
            agentTeleStaff = mView.findViewById(R.id.agentTeleStaff)
            tvMobileNo = mView.findViewById(R.id.tvMobileNo)
            tvAgencyName = mView.findViewById(R.id.tvAgencyName)
            tvEmail = mView.findViewById(R.id.tvEmail)
            ivDelete = mView.findViewById(R.id.ivDelete)
        }

        fun onBind(agent: ProjectTeamBrokersModel, projectTeamResponseModel: ProjectTeamResponseModel, position: Int) {

            // Takes the first user and the first agency whose id matches the broker's ids; a
            // missing match leaves the related text fields null.
            val userModel = projectTeamResponseModel.users?.firstOrNull(){ it.id == agent.broker?.userId }
            val agencyModel = projectTeamResponseModel.agencies?.firstOrNull(){ it.id == agent.broker?.agencyId }
            // The role header is shown only on the first broker of each role group
            if (position == 0) {
                tvTitle.visibility = View.VISIBLE
            } else {
                val previousAgent = projectTeamResponseModel.brokers!![position - 1]
                // The header logic assumes brokers arrive grouped by role: types [1, 1, 2] show
                // headers on rows 0 and 2 only.
                if (previousAgent.projectBrokerType == agent.projectBrokerType) {
                    tvTitle.visibility = View.GONE
                } else {
                    tvTitle.visibility = View.VISIBLE
                }
            }


            tvTitle.text = getTitle(itemView.context, agent.projectBrokerType)
            tvName.text = userModel?.displayName
            tvRegNo.text = agent.broker?.regNo
            tvMobileNo.text = userModel?.phone1
            tvAgencyName.text = agencyModel?.name
            tvEmail.text = userModel?.email
            if (agent.broker?.isTeleSaleStaff == true){
                agentTeleStaff.visibility = View.VISIBLE
            } else {
                agentTeleStaff.visibility = View.GONE
            }

            // The logged-in user cannot remove themselves
            if (isEditable && (agent.broker?.userId != LoginManager.getInstance()?.userModel?.id)) {
                ivDelete.visibility = View.VISIBLE
            } else {
                ivDelete.visibility = View.GONE
            }

            ImageLoader.loadUserImageWithPredefineUrl(itemView.context, userModel?.photo, ivProfilePicture)

            // The listener is set again on every bind, so a recycled row reports the agent it is
            // currently bound to rather than the one it showed before.
            ivDelete.setOnClickListener {
                val listener = mOnClickListnerWR.get()
                listener?.onDeleteAgent(agent)
            }
            itemView.setOnClickListener {
                run { }
            }

        }
    }
}
