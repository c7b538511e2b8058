/*
 * Lists AML scan results as numbered names, each with a status icon, and forwards a tap on any row
 * to the OnActionClickListener declared by DeveloperAllEOIsAdapter. updateData replaces the list
 * and redraws all rows.
 */
package com.evlenia.android.features.dms.developerLiveStackView.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.AMLScanModel
import com.wg.helperlibrary.views.AnyTextView

import java.util.ArrayList

class DeveloperAllEOIsAMLScansAdapter(var amlScans: ArrayList<AMLScanModel>,
                                      val onActionClickListener: DeveloperAllEOIsAdapter.OnActionClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun updateData(amlScans: ArrayList<AMLScanModel>) {
        this.amlScans = amlScans
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v1 = LayoutInflater.from(viewGroup.context).inflate(R.layout.developer_all_eois_amml_scans_row_item, viewGroup, false)
        return SalesMenuViewHolder(v1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as SalesMenuViewHolder
        val basicModel = amlScans[position]
        mHolder.onBind(basicModel, position)
    }

    override fun getItemCount(): Int {
        return amlScans.size
    }

    inner class SalesMenuViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val tvName = mView.findViewById<AnyTextView>(R.id.tvName)
        private val ivStatus = mView.findViewById<ImageView>(R.id.ivStatus)

        fun onBind(amlScanModel: AMLScanModel, index: Int) {
            // Numbering starts at one from the bind position, so position 0 shows as "1. "
            // followed by the entity's legal name.
            tvName.text = (index+1).toString()+ ". "+ amlScanModel.entityLegalName

            // Both branches set an image, so a recycled row never keeps the icon of the scan it
            // showed before.
            if(amlScanModel.isShowWarning()){
                ivStatus.setImageResource(R.drawable.alert_icon_sale_document)
            }else{
                ivStatus.setImageResource(R.drawable.verified)
            }

            itemView.setOnClickListener{
                // bindingAdapterPosition is read when the tap happens, so it reflects moves since
                // binding and is -1 (NO_POSITION) if the row has been removed.
                onActionClickListener.onAMLRowClick(amlScanModel, bindingAdapterPosition)

            }
        }
    }
}
