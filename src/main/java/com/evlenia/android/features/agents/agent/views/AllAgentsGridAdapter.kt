/*
 * Shows agents in a grid. The list arrives through the constructor or updateAgencyList, each row
 * is inflated from one grid layout, and AgentListViewHolder.onBind fills it. A tap passes the
 * agent's user id to a listener that the adapter holds only weakly. getData and
 * onBindViewHolderItem read the list with !!, so it must be non-null whenever either of them runs.
 */
package com.evlenia.android.features.agents.agent.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.LogUtil
import com.wg.helperlibrary.interfaces.IClickListeners

import java.lang.ref.WeakReference

class AllAgentsGridAdapter(mAgentModels: List<AgentModel>?,
                           listner: IClickListeners?): LoadMoreRecyclerAdapter<AllAgentsGridAdapter.AgentListViewHolder>(){
    private var mAgentModels: List<AgentModel>? = mAgentModels
    /**
     * Held weakly so the adapter does not keep the listener alive; once it has been collected,
     * taps do nothing.
     */
    private val agencyListItemListenerWR: WeakReference<IClickListeners?> = WeakReference(listner)

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int) :RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_agent_grid_item, viewGroup, false)
        return AgentListViewHolder(itemView)
    }

    override fun getData(): List<AgentModel> {
        // Returns a new mutable copy, so changes made to the result never reach the adapter's own
        // list.
        return mAgentModels!!.toMutableList()
    }

    fun updateAgencyList(list: List<AgentModel>?) {
        mAgentModels = list
        // Rebinds every row, because no per-item change is worked out.
        notifyDataSetChanged()
    }

    override fun onBindViewHolderItem(viewHolder: AgentListViewHolder?, position: Int) {
        val model = mAgentModels!![position]
        val context = viewHolder!!.itemView.context
        viewHolder.onBind(context, model)
        LogUtil.i("AllAgentsGridAdapter AgentModel", model.toString())
        viewHolder.itemView.setOnClickListener {
            // Passes null and 0 as the first two arguments; the agent's user id is the only value
            // that differs per item.
            agencyListItemListenerWR.get()?.onItemClicked(null, 0, model.userId)
        }
    }

    override fun getItemViewTypeId(position: Int): Int {
        // Every position gets view type 0, which matches the single grid layout.
        return 0
    }

    inner class AgentListViewHolder(view: View): RecyclerView.ViewHolder(view) {
        private var ctx: Context? = null
        private val ivAgentPic = view.findViewById<View>(R.id.ivAgentPic) as ImageView
        private val tvAgentInfo = view.findViewById<View>(R.id.tvAgentInfo) as TextView

        fun onBind(context: Context?, data: AgentModel) {
            ctx = context
            val agentInfoFormat = context!!.resources.getString(R.string.all_agents_grid_info)
            val agent = data.user!!
            val agentName = agent.firstName+" "+ agent.lastName
            val agentPhone = agent.phone1
            val agentEmail = agent.email
            val agentReg = data.regNo
            // The format string gets four arguments in this order: full name, phone, email, and
            // the registration number as text.
            val profileInfo = String.format(agentInfoFormat, agentName, agentPhone, agentEmail, "$agentReg")
            tvAgentInfo.text = profileInfo
            val profilePic = agent.photo
            ImageLoader.loadFromAmazonBucketImage(context, profilePic!!, ivAgentPic, false)
        }
    }

}
