/*
 * Shows units grouped by sale status as rows, each with a running serial number, an EOI number and
 * a unit number. The adapter passes each position and its model to the view holder. The holder
 * looks up its three text views once and fills them in onBind.
 */
package com.evlenia.android.features.dms.developerLiveStackView.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.dms.developerLiveStackView.models.DevSaleGroupByStatusUnitsModel

class DeveloperSaleGroupByStatusUnitsAdapter(private val devSaleGroupByStatusUnits: ArrayList<DevSaleGroupByStatusUnitsModel>) :
    RecyclerView.Adapter<DeveloperSaleGroupByStatusUnitsAdapter.BuyerDetailsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyerDetailsViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.layout_developer_sale_group_by_status_units_row_item,
                    parent,
                    false
                )
        return BuyerDetailsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return devSaleGroupByStatusUnits.size
    }

    override fun onBindViewHolder(holder: BuyerDetailsViewHolder, position: Int) {
        holder.onBind(position, devSaleGroupByStatusUnits[position])
    }

    class BuyerDetailsViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val tvSrNo: TextView = itemView.findViewById(R.id.tvSrNo)
        private val tvEoiNo: TextView = itemView.findViewById(R.id.tvEoiNo)
        private val tvUnitNo: TextView = itemView.findViewById(R.id.tvUnitNo)

        fun onBind(index: Int, data: DevSaleGroupByStatusUnitsModel) {
            // Serial numbers start at one: position 0 shows "1." and position 4 shows "5.".
            tvSrNo.text = "".plus(index.plus(1)).plus(".")
            // A null eoiNo is formatted as an empty string rather than as "null".
            tvEoiNo.text = itemView.context.getString(R.string.eoi_number, data.eoiNo ?: "")
            // The hash is always added, so a null namedId shows as "#", while namedId "A12" is
            // passed to unit_no_s as "#A12".
            tvUnitNo.text = itemView.context.getString(R.string.unit_no_s, "#${data.namedId ?: ""}")
        }
    }
}
