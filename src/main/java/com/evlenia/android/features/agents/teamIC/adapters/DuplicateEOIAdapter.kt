/*
 * Shows duplicate EOI records, one row each with the EOI number, agency and agent filled into
 * labelled string templates. The list is only ever replaced as a whole through updateData.
 */
package com.evlenia.android.features.agents.teamIC.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.models.DuplicateEOIModel

class DuplicateEOIAdapter(var data: List<DuplicateEOIModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Swaps in the new list and redraws every row. There is no diffing, so row animations and
     * positions are not kept.
     */
    fun updateData(data: List<DuplicateEOIModel>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.duplicate_eoi_row_item, viewGroup, false)
        return SalesMenuViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SalesMenuViewHolder).onBind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class SalesMenuViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val tvEoiNumber: TextView = mView.findViewById(R.id.tvEoiNumber)
        private val tvAgencyName: TextView = mView.findViewById(R.id.tvAgencyName)
        private val tvAgentName: TextView = mView.findViewById(R.id.tvAgentName)

        fun onBind(duplicateEOIModel: DuplicateEOIModel, index: Int) {

            // Any null field falls back to the n_a string before it is formatted into its
            // template. This way every label still shows, with a placeholder in place of a missing
            // value.
            tvEoiNumber.text = itemView.resources.getString(
                R.string.eoi_number,
                duplicateEOIModel.eoiNo ?: itemView.resources.getString(R.string.n_a)
            )
            tvAgencyName.text = itemView.resources.getString(
                R.string.eoi_agency_with_value,
                duplicateEOIModel.agencyName ?: itemView.resources.getString(R.string.n_a)
            )
            tvAgentName.text = itemView.resources.getString(
                R.string.eoi_agent_with_value,
                duplicateEOIModel.brokerDisplayName ?: itemView.resources.getString(R.string.n_a)
            )

        }


    }
}
