/*
 * Shows per-name sales statistics in a RecyclerView. The constructor and updateData copy the
 * non-null values of a keyed map into the data list, sorted by name, and each row binds one entry.
 * The isForAgency flag is fixed at construction and chooses between showing only the sold count
 * and showing a sold/total pair with a percentage.
 */
package com.evlenia.android.features.dms.developerDashboard.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.databinding.DeveloperSalesPercentageDataRowItemBinding
import com.evlenia.android.features.dms.developerDashboard.views.DeveloperDashboardFragment

/**
 * Rows come only from the map's values; the keys are used just for lookup.
 */
class DeveloperSalesPercentageAdapter(
    var devSaleStatisticsDataModel: HashMap<String, DeveloperDashboardFragment.CustomSaleDataModel>,
    val isForAgency: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for getItemCount and onBindViewHolder, refilled in place and never replaced, so
     * both always read the same list.
     */
    val data: ArrayList<DeveloperDashboardFragment.CustomSaleDataModel> = ArrayList()

    init {
        prepareData()
    }

    /**
     * Without notifyDataSetChanged the RecyclerView would keep showing stale rows.
     */
    fun updateData(devSaleStatisticsDataModel: HashMap<String, DeveloperDashboardFragment.CustomSaleDataModel>) {
        this.devSaleStatisticsDataModel = devSaleStatisticsDataModel
        prepareData()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.developer_sales_percentage_data_row_item, viewGroup, false)
        return SalesStatisticsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as SalesStatisticsViewHolder
        itemViewHolder.onBind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    private fun prepareData() {
        data.clear()
        // HashMap order is unspecified, so entries are collected first and sorted afterwards, and
        // keys mapped to null are dropped.
        devSaleStatisticsDataModel.keys.forEach {
            val value = devSaleStatisticsDataModel[it]
            if (value != null)
                data.add(value)
        }
        if (data.size > 1) {
            data.sortBy { it.name }
        }
    }

    inner class SalesStatisticsViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding = DeveloperSalesPercentageDataRowItemBinding.bind(mView)

        fun onBind(
            saleStatisticCustomDataModel: DeveloperDashboardFragment.CustomSaleDataModel,
            position: Int
        ) {
            binding.tvName.text = saleStatisticCustomDataModel.name
            // In agency mode tvValue is hidden and tvPercentage shows the raw sold count;
            // otherwise tvValue shows a pair such as "3 / 12".
            if (isForAgency) {
                binding.tvValue.visibility = View.GONE
                binding.tvPercentage.text = saleStatisticCustomDataModel.totalSoldUnitsCount.toString()
            } else {
                binding.tvValue.visibility = View.VISIBLE
                binding.tvValue.text =
                    saleStatisticCustomDataModel.totalSoldUnitsCount.toString() + " / " + saleStatisticCustomDataModel.totalUnitsCount
                binding.tvPercentage.text = getPercentage(saleStatisticCustomDataModel)
            }
        }

        /**
         * Divides as Float, scales by 100 and formats to two decimals with a percent sign, so 3
         * sold of 12 gives 25.00%.
         */
        private fun getPercentage(saleStatisticCustomDataModel: DeveloperDashboardFragment.CustomSaleDataModel): String {
            return String.format(
                "%.2f%s",
                (saleStatisticCustomDataModel.totalSoldUnitsCount
                    .toFloat() / saleStatisticCustomDataModel.totalUnitsCount.toFloat() * 100), "%"
            )
        }
    }

}
