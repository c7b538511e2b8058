/*
 * Shows past remarks on a sale as a read-only list, with one row per history entry. Each row shows
 * when the entry was last updated, its status, its remarks and its user.
 */
package com.evlenia.android.features.dms.developerApplications.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.databinding.DevSaleSummaryRemarksRowItemBinding
import com.evlenia.android.features.dms.developerLiveStackView.models.BKSaleHistoryModel
import com.evlenia.android.util.ExtensionMethods.getLocalDate

class DevSaleReviewPastRemarksAdapter(val data: ArrayList<BKSaleHistoryModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.dev_sale_summary_remarks_row_item, viewGroup, false)
        return BuyerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BuyerViewHolder
        data[position].let { viewHolder.onBind(it) }
    }

    override fun getItemCount() = data.size

    inner class BuyerViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        private val binding: DevSaleSummaryRemarksRowItemBinding = DevSaleSummaryRemarksRowItemBinding.bind(itemView)

        fun onBind(bkSaleHistoryModel: BKSaleHistoryModel) {
            // Every row hides its upper line and shows its lower line, with no case for the first
            // or last row.
            binding.upperLine.visibility = View.GONE
            binding.lowerLine.visibility = View.VISIBLE
            // A null updatedAt leaves the date blank, and otherwise the date and the 12-hour time
            // with its AM/PM marker go on two lines.
            binding.tvDate.text = bkSaleHistoryModel.updatedAt?.getLocalDate(outputFormat = "dd/MM/yyyy\nhh:mm a")
            binding.tvStatus.text = bkSaleHistoryModel.statusValue
            binding.tvRemarks.text = bkSaleHistoryModel.remarks
            binding.tvRemarks.gravity = Gravity.CENTER_VERTICAL
            // Shows the user's toString form, and a null user leaves this field blank.
            binding.tvAgent.text = bkSaleHistoryModel.user?.toString()
        }
    }

}
