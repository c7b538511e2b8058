/*
 * Turns a sale's history into table rows for a RecyclerView. The constructor links each history
 * entry to the user who created it and puts one blank BKSaleHistoryModel first. getItemViewType
 * sends every BKSaleHistoryModel to UserRemarksViewHolder and any other item to
 * summaryHeaderViewHolder, and onBindViewHolder casts the item to match the holder type. Rows live
 * in summaryOfBuyerDetailList, which is public and mutable.
 */
package com.evlenia.android.features.agents.eoi.adapter

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.databinding.DevSaleSummaryRemarksRowItemBinding
import com.evlenia.android.databinding.FragmentBookingSummaryHeaderBinding
import com.evlenia.android.features.booking_eoi.BookingSummaryHeaderModel
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.dms.developerLiveStackView.models.BKSaleHistoryModel
import com.evlenia.android.util.ExtensionMethods

class EOIRemarksHistoryAdapter
// create buyers details list sections
(val users: ArrayList<UserModel>?, history: ArrayList<BKSaleHistoryModel>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var summaryOfBuyerDetailList = ArrayList<Any>()
    // View type codes; only their equality with the value returned by getItemViewType matters.
    private enum class TYPE(val value: Int) {
        HEADER(10), REMARKS(8);
    }

    // A blank entry goes ahead of the first history item, so 3 non-null entries give 4 rows and a
    // null or empty history gives none; null entries are skipped. Each entry's user is the first
    // in users whose id equals created_by, or null when none matches or users is null.
    init {
        if (history != null) {
            for (index in history.indices) {
                val model = history[index]
                if (index == 0) {
                    summaryOfBuyerDetailList.add(BKSaleHistoryModel())
                }

                model?.apply {
                    user = users?.find { it.id == created_by }
                    summaryOfBuyerDetailList.add(this)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // REMARKS (8) gets the remarks row layout; every other type, including -1, gets the header
        // layout.
        return if (viewType == TYPE.REMARKS.value) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.dev_sale_summary_remarks_row_item, parent, false)
            UserRemarksViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_booking_summary_header, parent, false)
            summaryHeaderViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return summaryOfBuyerDetailList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is summaryHeaderViewHolder -> {
                holder.onBind(summaryOfBuyerDetailList[position] as BookingSummaryHeaderModel)
            }
            is UserRemarksViewHolder -> {
                holder.onBind(summaryOfBuyerDetailList[position] as BKSaleHistoryModel)
            }
        }
    }

    // Returns -1 rather than TYPE.HEADER for items that are not history entries;
    // onCreateViewHolder treats any value other than 8 as a header.
    override fun getItemViewType(position: Int): Int {
        return if (summaryOfBuyerDetailList[position] is BKSaleHistoryModel) {
            TYPE.REMARKS.value
        } else {
            -1
        }
    }

    class summaryHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = FragmentBookingSummaryHeaderBinding.bind(itemView)
        fun onBind(bookingSummaryHeaderModel: BookingSummaryHeaderModel) {
            // An additional of -1 means there is no extra resource to look up. When additional's
            // string equals the buyer string, the title is set as a plain String via toString;
            // otherwise the CharSequence from getText is set as is.
            if (bookingSummaryHeaderModel.additional != -1 && itemView.resources.getString(
                    bookingSummaryHeaderModel.additional
                )
                == itemView.resources.getString(R.string.buyer)
            ) {
                val buyerTitle =
                    itemView.resources.getText(bookingSummaryHeaderModel.title).toString()
                binding.title.text = buyerTitle
            } else {
                binding.title.text = itemView.resources.getText(
                    bookingSummaryHeaderModel.title
                )
            }
            binding.tvEdit.visibility =
                if (bookingSummaryHeaderModel.isEditedRoute) View.VISIBLE else View.GONE
            binding.tvEdit.setOnClickListener { }
        }
    }

    class UserRemarksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = DevSaleSummaryRemarksRowItemBinding.bind(itemView)
        fun onBind(bkSaleHistoryModel: BKSaleHistoryModel) {
            // A row with id 0 and no eoiOrSaleId is drawn as the bold column header with fixed
            // labels. Both branches reset line visibility and typefaces because recycled holders
            // keep whatever the last bind set.
            if (bkSaleHistoryModel.id == 0 && null == bkSaleHistoryModel.eoiOrSaleId) {
                binding.upperLine.visibility = View.VISIBLE
                binding.lowerLine.visibility = View.VISIBLE
                binding.tvDate.typeface = Typeface.DEFAULT_BOLD
                binding.tvStatus.typeface = Typeface.DEFAULT_BOLD
                binding.tvRemarks.typeface = Typeface.DEFAULT_BOLD
                binding.tvAgent.typeface = Typeface.DEFAULT_BOLD
                binding.tvDate.text = itemView.resources.getString(R.string.date_and_time)
                binding.tvStatus.text = itemView.resources.getString(R.string.text_status)
                binding.tvRemarks.text = itemView.resources.getString(R.string.remarks)
                binding.tvAgent.text = itemView.resources.getString(R.string.text_name)
            } else {
                binding.upperLine.visibility = View.GONE
                binding.lowerLine.visibility = View.VISIBLE
                binding.tvDate.typeface = Typeface.DEFAULT
                binding.tvStatus.typeface = Typeface.DEFAULT
                binding.tvRemarks.typeface = Typeface.DEFAULT
                binding.tvAgent.typeface = Typeface.DEFAULT
                // The pattern puts the date and a 12-hour time on separate lines; a null updatedAt
                // leaves the text null.
                binding.tvDate.text = bkSaleHistoryModel.updatedAt?.let {
                    with(ExtensionMethods) {
                        it.getLocalDate(formatDate = "dd/MM/yyyy\nhh:mm a")
                    }
                }
                binding.tvStatus.text = bkSaleHistoryModel.statusValue
                binding.tvRemarks.text = bkSaleHistoryModel.remarks
                binding.tvRemarks.gravity = Gravity.CENTER_VERTICAL

                // Shows the matched user's toString, or null when the constructor matched no user.
                binding.tvAgent.text = bkSaleHistoryModel.user?.toString()
            }
        }
    }
}
