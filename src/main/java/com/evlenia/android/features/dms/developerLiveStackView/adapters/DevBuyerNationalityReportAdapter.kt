/*
 * Shows a flat list of SaleStatisticCustomDataModel rows, choosing one of three row layouts from
 * each item's type field. getItemViewType returns that type, onCreateViewHolder inflates the
 * matching layout, and one view holder class binds all three kinds, setting only the views that
 * the inflated layout contains. Data rows host a nested list driven by
 * DevBuyerNationalityReportDataAdapter, which each holder creates once and refills on later binds.
 * updateData replaces the whole list and redraws every row.
 */
package com.evlenia.android.features.dms.developerLiveStackView.adapters

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.dms.developerLiveStackView.models.SaleStatisticCustomDataModel
import com.evlenia.android.util.ExtensionMethods

class DevBuyerNationalityReportAdapter(var data: ArrayList<SaleStatisticCustomDataModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Allowed values for an item's type; onCreateViewHolder and onBind both branch on them, so the
     * two must stay in step.
     */
    companion object {
        val HEADING = 0
        val SUB_HEADING = 1
        val DATA = 2
    }

    /**
     * Swaps in the new list without diffing, so every visible row is rebound.
     */
    fun updateData(data: ArrayList<SaleStatisticCustomDataModel>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == HEADING) {
            val itemView: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.dev_sales_statistics_heading_row_item, viewGroup, false)
            viewHolder = SalesStatisticsViewHolder(itemView)
        } else if (viewType == SUB_HEADING) {
            val itemView: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.dev_buyer_nationality_report_subheading_row_item, viewGroup, false)
            viewHolder = SalesStatisticsViewHolder(itemView)
        } else if (viewType == DATA) {
            val itemView: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.dev_buyer_nationality_report_row_item, viewGroup, false)
            viewHolder = SalesStatisticsViewHolder(itemView)
        }
        // Requires type to be one of the three constants; any other value leaves viewHolder null
        // and the !! throws here.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds SalesStatisticsViewHolder.
        val salesStatisticsViewHolder = holder as SalesStatisticsViewHolder
        salesStatisticsViewHolder.onBind(data[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    override fun getItemCount(): Int {
        return data.count()
    }

    /**
     * findViewById returns null when the inflated layout lacks that id, so each view is nullable
     * and a row type only fills the views its layout has.
     */
    inner class SalesStatisticsViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val rvItems: RecyclerView? = mView.findViewById(R.id.rvItems)
        private val tvValue: TextView? = mView.findViewById(R.id.tvValue)
        private val tvSubName: TextView? = mView.findViewById(R.id.tvSubName)
        private val tvName: TextView? = mView.findViewById(R.id.tvName)
        private val llMainLayout: LinearLayout? = mView.findViewById(R.id.llMainLayout)
        private val tvTitle: TextView? = mView.findViewById(R.id.tvTitle)
        /**
         * Kept per holder so that a recycled data row reuses its nested adapter instead of
         * attaching a new one.
         */
        var devBuyerNationalityReportDataAdapter: DevBuyerNationalityReportDataAdapter? = null

        fun onBind(saleStatisticCustomDataModel: SaleStatisticCustomDataModel, position: Int) {
            if (saleStatisticCustomDataModel.type == HEADING) {
                tvTitle?.setText(saleStatisticCustomDataModel.title)
                // Hides the value for a null or empty count: count "" leaves only the title, while
                // count "12" shows "12".
                if (saleStatisticCustomDataModel.item?.count.isNullOrEmpty()) {
                    tvValue?.visibility = View.GONE
                } else {
                    tvValue?.visibility = View.VISIBLE
                    tvValue?.text = saleStatisticCustomDataModel.item?.count
                }
            } else if (saleStatisticCustomDataModel.type == SUB_HEADING) {
                llMainLayout?.setBackgroundResource(R.drawable.square_corner_style_grey)
                tvName?.text = saleStatisticCustomDataModel.item?.name
                tvSubName?.text = saleStatisticCustomDataModel.item?.nationality
                tvValue?.text = saleStatisticCustomDataModel.item?.count
            } else {
                llMainLayout?.background = null
                // A new layout manager is attached on every bind, including rebinds of recycled
                // rows.
                rvItems?.layoutManager = LinearLayoutManager(itemView.context)
                // The first bind creates the nested adapter. Later binds pass the new list to
                // updateData. A null devSoldStatsArrayList becomes an empty list in both cases.
                if (devBuyerNationalityReportDataAdapter == null) {
                    devBuyerNationalityReportDataAdapter = DevBuyerNationalityReportDataAdapter(saleStatisticCustomDataModel.devSoldStatsArrayList
                            ?: arrayListOf())
                    rvItems?.adapter = devBuyerNationalityReportDataAdapter
                } else {
                    devBuyerNationalityReportDataAdapter?.updateData(saleStatisticCustomDataModel.devSoldStatsArrayList
                            ?: arrayListOf())
                }

                // Builds "name (count)" with the bracketed part bold. For example, name "Indian"
                // and count "5" give "Indian" followed by a bold " (5)". A missing count shows "
                // (0)", and a missing name leaves only the bracket.
                val spannable = SpannableStringBuilder()
                spannable.append(saleStatisticCustomDataModel.item?.name ?: "")
                spannable.append(ExtensionMethods.boldTextSpan("${" ("}${saleStatisticCustomDataModel.item?.count ?: "0"}${")"}"))
                tvName?.text = spannable
            }
        }
    }
}
