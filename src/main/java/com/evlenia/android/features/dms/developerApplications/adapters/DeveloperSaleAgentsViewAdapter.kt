/*
 * Shows one row per agent on a developer sale. Each BKAgent is matched with its broker record, and
 * through that with its agency, inside the optional BKSalesDataModel. Photo, name, registration
 * number, contact details and role are filled from these lookups. The adapter passes each row's
 * position, its agent and the shared model to the holder.
 */
package com.evlenia.android.features.dms.developerApplications.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.agents.eoi.models.BKAgent
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.util.ImageLoader

import java.util.ArrayList

/**
 * brokers drives the row count. bkSalesDataModel is only used to look up details and may be null.
 */
class DeveloperSaleAgentsViewAdapter(
    val brokers: ArrayList<BKAgent>, val bkSalesDataModel: BKSalesDataModel?
) : RecyclerView.Adapter<DeveloperSaleAgentsViewAdapter.AgentDetailsViewHolder>() {

    /**
     * Looks up its views once with findViewById and keeps them for later binds.
     */
    class AgentDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivProfilePicture: ImageView = itemView.findViewById(R.id.ivProfilePicture)
        private val tvSrNo: TextView = itemView.findViewById(R.id.tvSrNo)
        private val tvName: TextView = itemView.findViewById(R.id.tvName)
        private val tvAgencyName: TextView = itemView.findViewById(R.id.tvAgencyName)
        private val tvAgentCEANo: TextView = itemView.findViewById(R.id.tvAgentCEANo)
        private val tvEmail: TextView = itemView.findViewById(R.id.tvEmail)
        private val tvContactNo: TextView = itemView.findViewById(R.id.tvContactNo)
        private val tvRole: TextView = itemView.findViewById(R.id.tvRole)
        private val tvRank: TextView = itemView.findViewById(R.id.tvRank)
        fun onBind(index: Int, data: BKAgent, bkSalesDataModel: BKSalesDataModel?) {
            // Finds the broker whose userId equals the agent's brokerUserId. When the model is
            // null or nothing matches, broker is null, and every field drawn from it is set from
            // null.
            val broker = bkSalesDataModel?.brokers?.find { b ->
                b.userId == data.brokerUserId
            }
            // The agency is picked by the matched broker's agencyId.
            val agency = bkSalesDataModel?.agencies?.find { a -> a.id == broker?.agencyId }
            ImageLoader.loadUserImageWithPredefineUrl(
                itemView.context,
                broker?.user?.photo,
                ivProfilePicture
            )
            // index is the zero-based adapter position, so the first row is labelled with the
            // agent text followed by 1.
            tvSrNo.text = "${itemView.resources.getString(R.string.agent_text)} ${index + 1}"
            // The name comes from the user object's toString().
            tvName.text = broker?.user?.toString()
            tvAgencyName.text = agency?.name
            tvAgentCEANo.text = broker?.regNo
            tvEmail.text = broker?.user?.email
            tvContactNo.text = broker?.user?.phone1
            // The role comes from the BKAgent itself, not from the broker lookup, so it shows even
            // when no broker matches.
            tvRole.text = AgentRoleEnum.nameById(data.brokerRole)
            // Rank is always shown as the N/A string.
            tvRank.text = itemView.resources.getString(R.string.n_a)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentDetailsViewHolder {
        return AgentDetailsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_developer_sale_agent_view_row_item, parent, false
            )
        )
    }

    override fun getItemCount(): Int = brokers.size
    override fun onBindViewHolder(holder: AgentDetailsViewHolder, position: Int) {
        holder.onBind(position, brokers[position], bkSalesDataModel)
    }
}
