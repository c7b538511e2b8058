/*
 * Feeds a load-more list of agencies, showing each AgencyModel as one row with its trimmed name. A
 * row tap is passed to a listener held only through a weak reference, so the adapter does not keep
 * that listener alive. updateAgencyList replaces the whole list and redraws every row.
 */
package com.evlenia.android.features.signin.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.wg.helperlibrary.interfaces.IClickListeners
import com.wg.helperlibrary.views.AnyTextView

import java.lang.ref.WeakReference

class SignupAgencyListAdapter(agencies: List<AgencyModel>, listener: IClickListeners?) :
    LoadMoreRecyclerAdapter<SignupAgencyListAdapter.AgencyListViewHolder>() {

    private var agencies: List<AgencyModel> = agencies
    /**
     * A null listener, or one that has been collected, makes row taps do nothing.
     */
    private val agencyListItemListenerWR: WeakReference<IClickListeners> =
        WeakReference(listener)

    fun updateAgencyList(list: List<AgencyModel>) {
        this.agencies = list
        notifyDataSetChanged()
    }

    /**
     * Every row uses the same view type, 0.
     */
    override fun getItemViewTypeId(position: Int) = 0

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AgencyListViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.signup_agency_layout, viewGroup, false))
    }

    override fun onBindViewHolderItem(viewHolder: AgencyListViewHolder?, position: Int) {
        val model = agencies[position]
        model.let {
            viewHolder!!.onBind(viewHolder.itemView.context, model)
            viewHolder.itemView.setOnClickListener {
                if (agencyListItemListenerWR.get() != null) {
                    // The listener always gets a null view and position 0, so the model is the
                    // only data it can use.
                    agencyListItemListenerWR.get()?.onItemClicked(null, 0, model)
                }
            }
        }
    }

    /**
     * Exposes the current list to the base load-more adapter.
     */
    override fun getData() = agencies as MutableList<*>

    inner class AgencyListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val tvAgencyName: AnyTextView = view.findViewById(R.id.tvAgencyName)

        fun onBind(context: Context?, data: AgencyModel) {
            // Trimming by "<= ' '" removes leading and trailing spaces and control characters.
            tvAgencyName.text = data.name!!.trim { it <= ' ' }
        }
    }
}
