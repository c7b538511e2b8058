/*
 * Lists the commissions on a sale, one card per commission, and builds a table inside each card at
 * bind time. Each card shows the commission's name, type, commission amount and incentive amount,
 * all worked out from the shared sales manager's GST value, unit price and property. If the
 * commission has structured data, the table gets a header row and one row per key. If it does not,
 * the table gets one plain text row. Edit and delete taps go to the listener with the row position
 * and its model, and Edit only appears with the property's payment-update permission.
 */
package com.evlenia.android.features.dms.developerApplications.adapters

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.databinding.DevSaleReviewSaleCommissionsRowItemBinding
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.features.dms.developerApplications.models.CommissionTypeEnum
import com.evlenia.android.features.dms.developerApplications.models.SaleCommissionModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyTextView

/**
 * developerSalesManager may be null, and then the amounts are worked out with a null GST value, a
 * price of 0f and a null property.
 */
class DevSaleReviewSaleCommissionsAdapter(val data: ArrayList<SaleCommissionModel>,
                                          val developerSalesManager: DeveloperSalesManager?,
                                          val iCommissionsClickListeners: ICommissionsClickListeners) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.dev_sale_review_sale_commissions_row_item, viewGroup, false)
        return SaleCommissionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SaleCommissionViewHolder
        data[position].let { viewHolder.onBind(it) }
    }

    override fun getItemCount() = data.size

    inner class SaleCommissionViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        private val binding: DevSaleReviewSaleCommissionsRowItemBinding = DevSaleReviewSaleCommissionsRowItemBinding.bind(itemView)
        /**
         * Used as the border background for header cells and for data cells alike.
         */
        var headerBackgroundResourceId = R.drawable.square_black_border_transparent

        fun onBind(saleCommissionModel: SaleCommissionModel) {
            binding.tvCommissionName.text = saleCommissionModel.name
            // The appointed agency type shows its own enum text, and every other type looks up its
            // name in the app config, falling back to "--" when there is no config or no name.
            if (saleCommissionModel.type == CommissionTypeEnum.APPOINTED_AGENCY) {
                binding.tvCommissionType.text = saleCommissionModel.type?.text
            } else {
                binding.tvCommissionType.text = ApplicationState.instance.configModel?.getCommissionTypeName(saleCommissionModel.type?.value)
                        ?: "--"
            }
            binding.tvCommissionAmount.text = saleCommissionModel.getCommissionAmountText(developerSalesManager?.saleModel?.gst_value, developerSalesManager?.unit?.price?.toFloat() ?: 0f, developerSalesManager?.property)
            binding.tvIncentiveAmount.text = saleCommissionModel.getIncentivesAmountText(developerSalesManager?.saleModel?.gst_value, developerSalesManager?.unit?.price?.toFloat() ?: 0f, developerSalesManager?.property)
            // A recycled holder still has the table rows from its last bind, so they must be
            // cleared before any rows are added or they would pile up.
            binding.table.removeAllViews()
            if (saleCommissionModel.isCommissionDataAvailable()) {
                addHeaders()
                addData(saleCommissionModel)
            } else {
                // If there is no structured data and data is null, the table stays empty. The
                // fallback cell passes 0 as its background resource, so it gets no border.
                saleCommissionModel.data?.let { data ->
                    val row = TableRow(itemView.context)
                    row.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.transparent))
                    row.layoutParams = layoutParams
                    row.addView(getTextView(0, data, Color.BLACK, Gravity.START, 0))
                    binding.table.addView(row, tblLayoutParams)
                }
            }
            // The permission is checked against this sale's property id on every bind, so the Edit
            // button can differ from one property to another.
            if (Util.hasPermission("DMS_PYMTS_UPD_COMM", developerSalesManager?.property?.id))
                binding.tvEdit.visibility = View.VISIBLE
            else
                binding.tvEdit.visibility = View.GONE

            // layoutPosition is read when the tap happens, not when the row is bound, so the
            // position matches the row as it is drawn at that moment.
            binding.tvEdit.setOnClickListener { iCommissionsClickListeners.onCommissionEditClick(layoutPosition, saleCommissionModel) }
            binding.tvDelete.setOnClickListener { iCommissionsClickListeners.onCommissionDeleteClick(layoutPosition, saleCommissionModel) }
        }

        /**
         * The header row has a blue background and white bold "name" and "value" cells, and it
         * goes above the data rows.
         */
        private fun addHeaders() {
            val row = TableRow(itemView.context)
            row.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.app_blue_color))
            row.layoutParams = layoutParams
            row.addView(getTextViewHeader(0, itemView.context.getString(R.string.text_name), Color.WHITE, Gravity.START, headerBackgroundResourceId))
            row.addView(getTextViewHeader(1, itemView.context.getString(R.string.value), Color.WHITE, Gravity.START, headerBackgroundResourceId))
            binding.table.addView(row, tblLayoutParams)
        }

        /**
         * Each key in saleCommissionData becomes one row. The key goes in the first cell, and the
         * users under that key go one per line in the second cell.
         */
        private fun addData(saleCommissionModel: SaleCommissionModel) {
            // counter starts at 1 for the first key and is used as the view id for both cells in
            // that row.
            var counter = 0
            saleCommissionModel.saleCommissionData.keys.forEach {
                counter++
                val row = TableRow(itemView.context)
                row.layoutParams = layoutParams

                row.addView(getTextView(counter, it, Color.BLACK, Gravity.START, headerBackgroundResourceId))
                val str = StringBuilder()
                saleCommissionModel.saleCommissionData[it]?.forEach { commissionUser ->
                    commissionUser?.run {
                        // A null id or name is written as an empty string. For example, users (7,
                        // A) and (8, B) give "7 - A\n8 - B\n", and null users are skipped.
                        str.append("${id ?: ""} - ${name ?: ""}\n")
                    }
                }
                // trim drops the trailing newline left by the last user, so no blank line shows
                // under the last name.
                row.addView(getTextView(counter, str.toString().trim(), Color.BLACK, Gravity.START, headerBackgroundResourceId))
                binding.table.addView(row, tblLayoutParams)
            }
        }

        /**
         * This matches getTextView except that the text is bold, which sets header cells apart
         * from data cells.
         */
        private fun getTextViewHeader(id: Int, title: String, color: Int, gravity: Int, bgResource: Int): TextView {
            val textView = AnyTextView(itemView.context)
            textView.id = id
            textView.text = title
            textView.setTextColor(color)
            textView.gravity = gravity
            // getDimension gives a size in pixels, so the size is set in px units to keep it from
            // being scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(R.dimen.text_medium))
            textView.setPadding(10, 10, 10, 10)
            textView.setTypeface(null, Typeface.BOLD)
            textView.setBackgroundResource(bgResource)
            textView.layoutParams = layoutParams
            return textView
        }

        private fun getTextView(id: Int, title: String, color: Int, gravity: Int, bgResource: Int): TextView {
            val textView = AnyTextView(itemView.context)
            textView.id = id
            textView.text = title
            textView.setTextColor(color)
            textView.gravity = gravity
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(R.dimen.text_medium))
            textView.setPadding(10, 10, 10, 10)
            textView.setBackgroundResource(bgResource)
            textView.layoutParams = layoutParams
            return textView
        }

        /**
         * Each read makes a new params object, so no two cells or rows share one instance.
         */
        private val layoutParams: TableRow.LayoutParams
            get() {
                val layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT)
                layoutParams.setMargins(0, 0, 0, 0)
                return layoutParams
            }

        private val tblLayoutParams: TableLayout.LayoutParams
            get() {
                return TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT)
            }
    }

    /**
     * Put in place by the host, which receives the row's layout position and its commission model
     * for edit and delete.
     */
    interface ICommissionsClickListeners {
        fun onCommissionEditClick(position: Int, saleCommissionModel: SaleCommissionModel)
        fun onCommissionDeleteClick(position: Int, saleCommissionModel: SaleCommissionModel)
    }
}
