/*
 * Lists release control records, each shown with an agency name, its last update time, remarks and
 * an optional delete icon. The agency name comes from matching the record's agencyProjectId
 * against the ids in developerAppointedAgencies. Whether delete is offered depends only on the
 * status of the single unitModel, so it is the same for every row. Delete taps go to
 * OnActionClickListener with the record and its current adapter position, and updateData swaps
 * only the records while the other constructor lists stay as given.
 */
package com.evlenia.android.features.dms.developerLiveStackView.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.booking.counterbooking.models.ReleaseControlData
import com.evlenia.android.features.dms.developer_leads.models.DeveloperAppointedAgencyModel
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.util.ExtensionMethods.getLocalDate

import java.util.ArrayList

class DeveloperAllocatedAgencyAdapter(var data: List<ReleaseControlData>,
                                      val releaseControlAgencies: ArrayList<AgencyModel>,
                                      val unitModel: PropertyUnitModel,
                                      val developerAppointedAgencies: ArrayList<DeveloperAppointedAgencyModel>,
                                      val onActionClickListener: OnActionClickListener
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun updateData(data: List<ReleaseControlData>) {
        this.data = data
        notifyDataSetChanged()
    }

    interface OnActionClickListener {
        fun onDeleteClick(releaseControlData: ReleaseControlData, position: Int)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v1 = LayoutInflater.from(viewGroup.context).inflate(R.layout.developer_allocated_agency_row_item, viewGroup, false)
        return SalesMenuViewHolder(v1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as SalesMenuViewHolder
        val basicModel = data[position]
        mHolder.onBind(basicModel, position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class SalesMenuViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val ivDelete = mView.findViewById<ImageView>(R.id.ivDelete)
        private val tvRemarks = mView.findViewById<TextView>(R.id.tvRemarks)
        private val tvDateTime = mView.findViewById<TextView>(R.id.tvDateTime)
        private val tvAgencyName = mView.findViewById<TextView>(R.id.tvAgencyName)

        fun onBind(releaseControlData: ReleaseControlData, index: Int) {
            // If ids repeat, firstOrNull takes the first match, and if none match it gives null,
            // which leaves the agency name blank.
            val developerAppointedAgency = developerAppointedAgencies.firstOrNull { it.id == releaseControlData.agencyProjectId }
            tvAgencyName.text = developerAppointedAgency?.agency?.name
            // Uses day/month/year with a 12-hour clock and an am/pm marker; a null updatedAt sets
            // null text, which shows as empty.
            tvDateTime.text = releaseControlData.updatedAt?.getLocalDate(outputFormat = "dd/MM/yyyy hh:mm aa")
            // A null remarks value still shows the label followed by a space, and never the word
            // null.
            tvRemarks.text = itemView.context.getString(R.string.remarks_colon)+" "+ (releaseControlData.remarks ?: "")

            ivDelete.visibility = if (canReleaseAllocation(unitModel.status)
            ) View.VISIBLE else View.GONE
            ivDelete.setOnClickListener {
                onActionClickListener.onDeleteClick(releaseControlData, bindingAdapterPosition)
            }
        }

        // The allocation cannot be released while the unit is in one of these statuses
        private fun canReleaseAllocation(unitStatus: Int): Boolean {
            // Statuses 30, 40, 50 and 60 return false and hide the delete icon; any other value,
            // such as 20, returns true.
            return unitStatus != 30 && unitStatus != 60
                    && unitStatus != 40 && unitStatus != 50
        }
    }
}
