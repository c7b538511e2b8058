/*
 * Lists DevSaleStatisticsCommonModel entries in one row layout; DevBuyerNationalityReportAdapter
 * uses it as the nested list inside its data rows. Each row shows the nationality next to either
 * the count or count/subCatCount. updateData replaces the list and redraws every row.
 */
package com.evlenia.android.features.dms.developerLiveStackView.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.dms.developerLiveStackView.models.DevSaleStatisticsCommonModel

class DevBuyerNationalityReportDataAdapter(var devSaleStatisticsData: ArrayList<DevSaleStatisticsCommonModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called by the parent adapter when a recycled data row is rebound to another item's list.
     */
    fun updateData(devSaleStatisticsData: ArrayList<DevSaleStatisticsCommonModel>) {
        this.devSaleStatisticsData = devSaleStatisticsData
        notifyDataSetChanged()
    }

    /**
     * There is only one view type, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.dev_buyer_nationality_report_data_row_item, viewGroup, false)
        return SalesStatisticsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val salesStatisticsViewHolder = holder as SalesStatisticsViewHolder
        salesStatisticsViewHolder.onBind(devSaleStatisticsData[position], position)
    }

    override fun getItemCount(): Int {
        return devSaleStatisticsData.count()
    }

    /**
     * findViewById returns null when the layout lacks an id, so each field is nullable and set
     * through safe calls.
     */
    inner class SalesStatisticsViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val tvValue: TextView? = mView.findViewById(R.id.tvValue)
        private val tvSubName: TextView? = mView.findViewById(R.id.tvSubName)
        private val tvName: TextView? = mView.findViewById(R.id.tvName)
        private val llMainLayout: LinearLayout? = mView.findViewById(R.id.llMainLayout)
        private val tvTitle: TextView? = mView.findViewById(R.id.tvTitle)

        fun onBind(devSaleStatisticsCommonModel: DevSaleStatisticsCommonModel, position: Int) {
            // Clears any background the row layout defines.
            llMainLayout?.background = null
            tvName?.text = devSaleStatisticsCommonModel.nationality
            // A ratio is shown only when subCatCount is present and nonzero. For example, count
            // "3" with subCatCount 10 shows "3/10", while a null or 0 subCatCount shows just "3".
            if ((devSaleStatisticsCommonModel.subCatCount != null) && (devSaleStatisticsCommonModel.subCatCount != 0)) {
                tvValue?.text = "${devSaleStatisticsCommonModel.count}/${devSaleStatisticsCommonModel.subCatCount}"
            } else {
                tvValue?.text = devSaleStatisticsCommonModel.count
            }
        }
    }
}
