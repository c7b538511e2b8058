/*
 * Draws one button per table for a single time window, labelled Slot 1 to Slot N, and reports a
 * tapped slot to the time-selection callback. Every item binds the same AppointmentTimesModel, and
 * the item position plus one is the slot number checked against that model. Each button's colors
 * and enabled state come from three cases, tested in order: the slot being edited, an unavailable
 * slot, or a free one. A tap writes the chosen slot number into the shared model before notifying
 * the callback.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.teamIC.visitorAppointments.VisitorAppointmentsManager
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.AppointmentTimesModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.views.VASSelectSlotFragment

class VASSelectSlotAdapter(
    private val numberOfTables: Int,
    private val visitorAppointmentTime: AppointmentTimesModel,
    val vasSelectDayCallback: VASSelectSlotFragment.VASSelectTimeCallback
) :
    RecyclerView.Adapter<VASSelectSlotAdapter.VisitorAppointmentViewHolder>() {


    inner class VisitorAppointmentViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

        private val btnSlot: Button = mView.findViewById(R.id.btnSlot)

        fun onBind(visitorAppointmentModel: AppointmentTimesModel, position: Int) {

            btnSlot.text = "${mView.context.getString(R.string.slot)} ${position + 1}"


            // This case is checked first, so in edit mode the slot being edited stays enabled and
            // green even if the window is blackout or expired, or the slot number is marked
            // selected.
            if (VisitorAppointmentsManager.shared()?.isEditCase() == true && visitorAppointmentModel.isEditSlot(position + 1)) {
                btnSlot.setBackgroundResource(R.drawable.vas_already_selected_slot)
                btnSlot.setTextColor(ContextCompat.getColor(mView.context, R.color.light_green))
                btnSlot.isEnabled = true
                mView.isEnabled = true
            } else if (visitorAppointmentModel.isBlackoutTime || visitorAppointmentModel.isExpiredTime || visitorAppointmentModel.isSlotSelected(
                    position + 1
                )
            ) {
                // A blackout or expired window, or a slot number already marked selected, is shown
                // in red and disabled.
                btnSlot.setBackgroundResource(R.drawable.visitor_appointments_delete_btn_bg)
                btnSlot.setTextColor(ContextCompat.getColor(mView.context, R.color.dark_red))
                btnSlot.isEnabled = false
                mView.isEnabled = false
            } else {
                // Every other slot is free: blue text, the edit background, and enabled.
                btnSlot.setTextColor(
                    ContextCompat.getColor(
                        mView.context,
                        R.color.app_dark_blue_color
                    )
                )
                btnSlot.setBackgroundResource(R.drawable.visitor_appointments_edit_btn_bg)
                btnSlot.isEnabled = true
                mView.isEnabled = true
            }

            btnSlot.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, not at bind time. The
                // stored slot is one-based, so the third button stores 3.
                visitorAppointmentModel.selectedSlot = bindingAdapterPosition + 1

                // The model is updated before the callback runs, so the listener sees the new
                // selectedSlot. Afterwards only the tapped item is re-bound.
                vasSelectDayCallback.onSlotSelected(visitorAppointmentModel, bindingAdapterPosition)
                notifyItemChanged(bindingAdapterPosition)
            }

        }

    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): VisitorAppointmentViewHolder {

        // create a new view
        val inflatedView = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.vas_select_slot_row_item,
            viewGroup, false
        )

        return VisitorAppointmentViewHolder(inflatedView)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: VisitorAppointmentViewHolder, position: Int) {
        // All items share one model, so the position is the only thing that differs between them.
        holder.onBind(visitorAppointmentTime, position)
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = numberOfTables

}
