/*
 * Shows sales statistic rows of three kinds in one RecyclerView, picking the layout and the
 * binding logic from each model's type field. getItemViewType passes that type to
 * onCreateViewHolder, which inflates a heading layout for type 0 and a shared data-row layout for
 * types 1 and 2. onBind then fills the views for that type. Taps on the value text reach the
 * IitemClickListener only for rows whose item enables the detail button, and updateData swaps the
 * whole list and redraws every row.
 */
package com.evlenia.android.features.dms.developerLiveStackView.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.dms.developerLiveStackView.models.SaleStatisticCustomDataModel

import java.util.ArrayList

class DevSaleStatisticsAdapter(var data: ArrayList<SaleStatisticCustomDataModel>,
                               val iitemClickListener: IitemClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stores the given list reference as is, and notifyDataSetChanged rebinds all rows because no
     * per-item difference is computed.
     */
    fun updateData(data: ArrayList<SaleStatisticCustomDataModel>) {
        this.data = data
        notifyDataSetChanged()
    }

    interface IitemClickListener {
        fun onInfoIconClick(name: String)
    }

    companion object {
        val HEADING = 0
        val SUB_HEADING = 1
        val DATA = 2
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var mViewHolder: RecyclerView.ViewHolder? = null
        if (viewType == HEADING) {
            val v1 = LayoutInflater.from(viewGroup.context).inflate(R.layout.dev_sales_statistics_heading_row_item, viewGroup, false)
            mViewHolder = SalesStatisticsViewHolder(v1)
        } else if (viewType == SUB_HEADING) {
            val v1 = LayoutInflater.from(viewGroup.context).inflate(R.layout.dev_sales_statistics_data_row_item, viewGroup, false)
            mViewHolder = SalesStatisticsViewHolder(v1)
        } else if (viewType == DATA) {
            val v1 = LayoutInflater.from(viewGroup.context).inflate(R.layout.dev_sales_statistics_data_row_item, viewGroup, false)
            mViewHolder = SalesStatisticsViewHolder(v1)
        }
        // A type other than 0, 1 or 2 leaves the holder null, so the !! throws a
        // NullPointerException.
        return mViewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as SalesStatisticsViewHolder
        val basicModel = data[position]
        mHolder.onBind(basicModel, position)
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class SalesStatisticsViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * A lookup returns null when the inflated layout has no view with that id, which is why
         * every use in onBind goes through a ?. call.
         */
        private val tvValue = mView.findViewById<TextView>(R.id.tvValue)
        private val tvName = mView.findViewById<TextView>(R.id.tvName)
        private val llMainLayout = mView.findViewById<LinearLayout>(R.id.llMainLayout)
        private val tvTitle = mView.findViewById<TextView>(R.id.tvTitle)

        fun onBind(saleStatisticCustomDataModel: SaleStatisticCustomDataModel, position: Int) {
            if (saleStatisticCustomDataModel.type == HEADING) {
                tvTitle?.setText(saleStatisticCustomDataModel.title)
                // A null item or null count makes this comparison false, so the value is hidden:
                // for example, count "12" is shown and "" is hidden.
                if (saleStatisticCustomDataModel.item?.count?.isEmpty() == false) {
                    tvValue?.visibility = View.VISIBLE
                    tvValue?.text = saleStatisticCustomDataModel.item?.count
                } else {
                    tvValue?.visibility = View.GONE
                }
            } else if (saleStatisticCustomDataModel.type == SUB_HEADING) {
                llMainLayout?.setBackgroundResource(R.drawable.square_corner_style_grey)
                tvName?.setText(saleStatisticCustomDataModel.title)
                tvValue?.setText(R.string.count)
            } else {
                // Sub-heading and data rows share one layout, so a recycled sub-heading holder
                // would keep its grey background unless it is cleared here.
                llMainLayout?.background = null
                tvName?.text = saleStatisticCustomDataModel.item?.name
                if(saleStatisticCustomDataModel.item != null && saleStatisticCustomDataModel.item!!.shouldShowDetailButton) {
                    tvValue?.text = saleStatisticCustomDataModel.item!!.count+" \u24d8"
                }else{
                    tvValue?.text = saleStatisticCustomDataModel.item?.count
                }
            }
            // The listener is set again on every bind so it captures the current model; rows
            // without the detail flag ignore the tap, and a null name is sent as an empty string.
            tvValue?.setOnClickListener {
                if(saleStatisticCustomDataModel.item != null && saleStatisticCustomDataModel.item!!.shouldShowDetailButton){
                    iitemClickListener.onInfoIconClick(saleStatisticCustomDataModel.item!!.name ?: "")
                }
            }
        }
    }
}
