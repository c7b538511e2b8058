/*
 * Builds per-agency EOI statistics rows from a map keyed by Int, sorted by agency name, and adds a
 * final total row that sums each counter over the agencies it includes. prepareData runs at
 * construction and on updateData, which then notifies the RecyclerView. Binding fills seven text
 * views. It switches the row background when the row's agency name equals the localized total
 * string, so the total row is recognized by its name rather than its position.
 */
package com.evlenia.android.features.dms.developerLiveStackView.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.dms.developerLiveStackView.models.DeveloperEOIStatisticsModel

class DeveloperEOIStatisticsAdapter(var agencyStatMap: HashMap<Int, DeveloperEOIStatisticsModel>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the list the adapter displays. prepareData clears and refills it in place.
     */
    var data: ArrayList<DeveloperEOIStatisticsModel> = ArrayList()

    init {
        prepareData()
    }

    /**
     * The rows are rebuilt before notifying, so counts and binds stay consistent with the new map.
     */
    fun updateData(agencyStatMap: HashMap<Int, DeveloperEOIStatisticsModel>) {
        this.agencyStatMap = agencyStatMap
        prepareData()
        notifyDataSetChanged()
    }

    inner class SalesMenuViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {

        private val llMainLayout: LinearLayout
        private val tvAgencyName: TextView
        private val tvCount: TextView
        private val tvEoiVerified: TextView
        private val tvEoiRegistered: TextView
        private val tvEoiBalloted: TextView
        private val tvSaleInProgress: TextView
        private val tvSaleCompleted: TextView

        init {
            llMainLayout = mView.findViewById(R.id.llMainLayout)
            tvAgencyName = mView.findViewById(R.id.tvAgencyName)
            tvCount = mView.findViewById(R.id.tvCount)
            tvEoiVerified = mView.findViewById(R.id.tvEoiVerified)
            tvEoiRegistered = mView.findViewById(R.id.tvEoiRegistered)
            tvEoiBalloted = mView.findViewById(R.id.tvEoiBalloted)
            tvSaleInProgress = mView.findViewById(R.id.tvSaleInProgress)
            tvSaleCompleted = mView.findViewById(R.id.tvSaleCompleted)
        }

        fun onBind(developerEOIStatisticsModel: DeveloperEOIStatisticsModel, index: Int) {
            tvAgencyName.text = developerEOIStatisticsModel.agencyName
            tvCount.text = developerEOIStatisticsModel.eoiCount.toString()
            tvEoiVerified.text = developerEOIStatisticsModel.eoiVerified.toString()
            tvEoiRegistered.text = developerEOIStatisticsModel.eoiRegistered.toString()
            tvEoiBalloted.text = developerEOIStatisticsModel.eoiballoted.toString()
            // The sale-in-progress view shows the eoiSucccessfull counter.
            tvSaleInProgress.text = developerEOIStatisticsModel.eoiSucccessfull.toString()
            tvSaleCompleted.text = developerEOIStatisticsModel.eoiCompleted.toString()
            // The total row gets a grey background
            if (developerEOIStatisticsModel.agencyName == EvleniaApplication.getsInstance().getString(R.string.total)) {
                llMainLayout.setBackgroundResource(R.drawable.square_corner_style_grey)
            } else {
                llMainLayout.setBackgroundResource(R.drawable.square_corner_style)
            }
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.developer_eoi_statistics_row_item, viewGroup, false)
        return SalesMenuViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val menuViewHolder = holder as SalesMenuViewHolder
        menuViewHolder.onBind(data[position], position)
    }


    override fun getItemCount(): Int {
        return data.size
    }

    private fun prepareData() {
        data.clear()
        // The name comes from the same string resource that onBind compares against, which ties
        // the two checks together.
        val totalModel = DeveloperEOIStatisticsModel().apply {
            agencyName = EvleniaApplication.getsInstance().getString(R.string.total)
        }
        for (key in agencyStatMap.keys) {
            agencyStatMap[key]?.let {
                // Null values are skipped by let. Entries with an empty agency name are left out
                // of both the rows and the totals.
                if(it.agencyName.isNotEmpty()) {
                    // Each counter is summed separately: two agencies with eoiCount 3 and 5 give a
                    // total eoiCount of 8.
                    totalModel.eoiCount += it.eoiCount
                    totalModel.eoiVerified += it.eoiVerified
                    totalModel.eoiRegistered += it.eoiRegistered
                    totalModel.eoiballoted += it.eoiballoted
                    totalModel.eoiSucccessfull += it.eoiSucccessfull
                    totalModel.eoiCompleted += it.eoiCompleted
                    data.add(it)
                }
            }
        }
        // Sorting happens before the total is appended, so the total row is never placed among the
        // agencies.
        data.sortBy {
            it.agencyName
        }
        // The total row stays last, after the sorted agencies
        data.add(totalModel)
    }
}
