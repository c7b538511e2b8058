/*
 * Shows the sale's email recipients as a checklist. Each row's checkbox writes its state straight
 * back into the selected flag of its IdNameModel, so the caller reads the choice from the same
 * list it passed in.
 */
package com.evlenia.android.features.dms.developerApplications.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.DevSendSaleEmailRecipientsRowItemBinding
import com.evlenia.android.features.common.models.config.IdNameModel

import java.util.ArrayList

/**
 * Adapter to show the sale email recipients list.
 * */
class DevSendSaleEmailRecieptsAdapter(var data: ArrayList<IdNameModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Swaps in a new list reference and rebinds every row, since no finer change is known.
     */
    fun updateData(data: ArrayList<IdNameModel>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.dev_send_sale_email_recipients_row_item, viewGroup, false)
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as DataViewHolder
        val data = data[position]
        holder1.onBind(data)
    }

    inner class DataViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        private val binding = DevSendSaleEmailRecipientsRowItemBinding.bind(itemView)
        fun onBind(idNameModel: IdNameModel) {
            // Removes the previous listener before setting isChecked. Otherwise, on a reused
            // holder, the set would fire the old listener and change another recipient's selected
            // flag.
            binding.cbEmail.setOnCheckedChangeListener(null)
            binding.cbEmail.isChecked = idNameModel.selected
            binding.tvEmail.text = idNameModel.name
            // Each tap updates only the model bound to this row. No adapter refresh is needed.
            binding.cbEmail.setOnCheckedChangeListener { buttonView, isChecked ->
                idNameModel.selected = isChecked
            }
        }
    }
}
