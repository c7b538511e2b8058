/*
 * Shows key handover appointments as list rows with date, time, collection date, unit number,
 * status and action buttons. The owner supplies the list and a listener, and calls updateData to
 * swap in a new list. Each bind formats dates in the property's key handover time zone, sets
 * labels and buttons from the status, document count and an update permission, and sends clicks to
 * the listener with the appointment and its current position.
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.adapters

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.evlenia.android.R
import com.evlenia.android.databinding.DeveloperProjectKeyhandoverListingRowItemBinding
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverAppointmentModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.util.Constants
import com.evlenia.android.util.Util

import java.util.TimeZone

/**
 * propertyData may be null; rows then use the device time zone and the permission check gets a
 * null id.
 */
class DeveloperProjectKeyHandoverListingAdapter(
    var keyHandoverList: ArrayList<KeyHandOverAppointmentModel>,
    val onRowActionsClickListener: OnRowActionsClickListener,
    val propertyData: Property?,
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Keeps the passed list itself rather than a copy, and notifyDataSetChanged rebinds every row
     * because no item diff is computed.
     */
    fun updateData(keyHandoverList: ArrayList<KeyHandOverAppointmentModel>) {
        this.keyHandoverList = keyHandoverList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.developer_project_keyhandover_listing_row_item, viewGroup, false)
        // Every view type gets this one holder, so the cast in onBindViewHolder always holds.
        return SalesStatisticsViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder as SalesStatisticsViewHolder
        val o = keyHandoverList[position]
        holder.onBind(o, position)
    }

    override fun getItemCount(): Int {
        return keyHandoverList.size
    }

    /**
     * Each callback gets the bound appointment and the row's position at click time.
     */
    interface OnRowActionsClickListener {
        fun onKeyCollectedClick(keyHandOverAppointmentModel: KeyHandOverAppointmentModel, position: Int)
        fun onViewClick(keyHandOverAppointmentModel: KeyHandOverAppointmentModel, position: Int)
        fun onSignDocumentClick(keyHandOverAppointmentModel: KeyHandOverAppointmentModel, position: Int)
        fun onCancelClick(keyHandOverAppointmentModel: KeyHandOverAppointmentModel, position: Int)
        fun onRowCLick(keyHandOverAppointmentModel: KeyHandOverAppointmentModel, position: Int)
    }

    inner class SalesStatisticsViewHolder(mView: View) : ViewHolder(mView) {
        val binding = DeveloperProjectKeyhandoverListingRowItemBinding.bind(mView)
        fun onBind(data: KeyHandOverAppointmentModel, position: Int) {

            // All three formatted values share this zone, so the date and time shown for one
            // appointment agree.
            val timeZone: TimeZone = propertyData?.keyHandOverSettingsModelTimeZone ?: TimeZone.getDefault()

            binding.tvAppointmentDate.text = Util.getDate(data.startDate ?: "", "EEEE, MMMM d, yyyy", timeZone = timeZone)

            if (data.collectionDate.isNullOrEmpty()) {
                binding.tvCollectionDate.text = ""
            } else {
                binding.tvCollectionDate.text = Util.getDate(data.collectionDate ?: "", "EEEE, MMMM d, yyyy", timeZone = timeZone)
            }

            // Follows the device's 24-hour setting, so 14:30 shows as "14:30" when it is on and as
            // "02:30" plus an AM/PM marker when it is off.
            if (DateFormat.is24HourFormat(EvleniaApplication.getsInstance())) {
                binding.tvAppointmentTime.text = Util.getDate(data.startDate ?: "", "HH:mm", timeZone = timeZone)
            } else {
                binding.tvAppointmentTime.text = Util.getDate(data.startDate ?: "", "hh:mm a", timeZone = timeZone)
            }
            binding.tvUnitNo.text = data.unit?.unitNoToDisplay()

            // A successful handover shows its collection date, hides the mark-as-collected button
            // and relabels cancel as delete; a scheduled one does the reverse.
            if (data.status != null && data.status == Constants.KEY_HANDOVER_APPOINTMENT_STATUS_SUCCESSFUL) {
                binding.tvStatus.text = itemView.context.getString(R.string.key_collected)
                binding.llCollectionDate.visibility = View.VISIBLE
                binding.btnMarkAsCompleted.visibility = View.GONE
                binding.btnCancel.text = itemView.context.getString(R.string.delete)
            } else if (data.status != null && data.status == Constants.KEY_HANDOVER_APPOINTMENT_STATUS_SCHEDULED) {
                binding.tvStatus.text = itemView.context.getString(R.string.scheduled)
                binding.llCollectionDate.visibility = View.GONE
                binding.btnMarkAsCompleted.visibility = View.VISIBLE
                binding.btnCancel.text = itemView.context.getString(R.string.cancel)
            }


            // Null and 0 hide the sign button, while any other count, such as 2, shows it.
            if (data.collectionPropertyDocumentCount != null && !(data.collectionPropertyDocumentCount == 0)) {
                binding.btnSignDocuments.visibility = View.VISIBLE
            } else {
                binding.btnSignDocuments.visibility = View.GONE
            }

            //Row actions are only shown to users allowed to update key handover appointments
            if (Util.hasPermission("DMS_KEY_HANDOVER_APPOINTMENT_UPDATE",propertyData?.id)) {
                // With permission, the sign and mark-as-collected buttons keep the visibility set
                // by the checks above; without it, all four buttons are hidden whatever the
                // status.
                binding.btnView.visibility = View.VISIBLE
                binding.btnSignDocuments.visibility = binding.btnSignDocuments.visibility
                binding.btnMarkAsCompleted.visibility = binding.btnMarkAsCompleted.visibility
                binding.btnCancel.visibility = View.VISIBLE
            }else{
                binding.btnView.visibility = View.GONE
                binding.btnSignDocuments.visibility = View.GONE
                binding.btnMarkAsCompleted.visibility = View.GONE
                binding.btnCancel.visibility = View.GONE
            }

            // The click listeners read bindingAdapterPosition when clicked rather than the bound
            // position, so a row that has moved reports where it is now; while the row is being
            // removed this can be RecyclerView.NO_POSITION.
            itemView.setOnClickListener {
                onRowActionsClickListener.onRowCLick(data, bindingAdapterPosition)
            }


            binding.btnView.setOnClickListener {
                onRowActionsClickListener.onViewClick(data, bindingAdapterPosition)
            }

            binding.btnSignDocuments.setOnClickListener {
                onRowActionsClickListener.onSignDocumentClick(data, bindingAdapterPosition)
            }

            binding.btnMarkAsCompleted.setOnClickListener {
                onRowActionsClickListener.onKeyCollectedClick(data, bindingAdapterPosition)
            }
            binding.btnCancel.setOnClickListener {
                onRowActionsClickListener.onCancelClick(data, bindingAdapterPosition)
            }
        }
    }

}
