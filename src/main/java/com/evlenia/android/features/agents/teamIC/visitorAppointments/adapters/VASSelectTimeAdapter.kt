/*
 * Lists the time windows for a day, each showing its local start and end times with a blackout or
 * expired tag, and puts a grid of slot buttons under every window. Each bind gives the row's inner
 * RecyclerView a new six-column grid and a new VASSelectSlotAdapter sized by the settings' table
 * count. The same time callback is passed down, so slot taps reach the fragment. The list of
 * windows comes from the constructor or from updateData and is read by index.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.AppointmentTimesModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentSettingsModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.views.VASSelectSlotFragment

import java.util.ArrayList

class VASSelectTimeAdapter(
    private var visitorAppointmentDays: ArrayList<AppointmentTimesModel>,
    val visitorAppointmentSettingsModel: VisitorAppointmentSettingsModel?,
    val vasSelectDayCallback: VASSelectSlotFragment.VASSelectTimeCallback
) :
    RecyclerView.Adapter<VASSelectTimeAdapter.VisitorAppointmentViewHolder>() {


    inner class VisitorAppointmentViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

        private val rvSlots: RecyclerView = mView.findViewById(R.id.rvSlots)
        private val tvTime: TextView = mView.findViewById(R.id.tvTime)

        fun onBind(visitorAppointmentModel: AppointmentTimesModel, position: Int) {

            // Blackout is checked before expired, so a window that is both shows only the blackout
            // tag.
            if (visitorAppointmentModel.isBlackoutTime) {
                tvTime.text =
                    "${visitorAppointmentModel.localStartTimeStr} ${mView.context.getString(R.string.to)} ${visitorAppointmentModel.localEndTimeStr} (${mView.context.getString(R.string.blackout_time)})"

                // Disabling the row view does not stop the slot grid below from being built. Each
                // slot button sets its own enabled state from the same flags.
                mView.isEnabled = false
            } else if (visitorAppointmentModel.isExpiredTime) {
                tvTime.text =
                    "${visitorAppointmentModel.localStartTimeStr} ${mView.context.getString(R.string.to)} ${visitorAppointmentModel.localEndTimeStr} (${mView.context.getString(R.string.expired)})"

                mView.isEnabled = false
            } else {
                // A window that is neither blackout nor expired shows only its time range, and the
                // row is re-enabled in case a recycled view was disabled.
                tvTime.text =
                    "${visitorAppointmentModel.localStartTimeStr} ${mView.context.getString(R.string.to)} ${visitorAppointmentModel.localEndTimeStr}"

                mView.isEnabled = true
            }

            setupSlots(visitorAppointmentModel)

        }

        /**
         * Runs on every bind, so a recycled row replaces the previous window's layout manager and
         * adapter with new ones for this window.
         */
        private fun setupSlots(visitorAppointmentModel: AppointmentTimesModel) {
            // With six columns, 8 tables fill one full row and two cells of a second row.
            rvSlots.setLayoutManager(
                GridLayoutManager(
                    mView.context,
                    6
                )
            )

            // A null settings model gives zero tables, and so an empty slot grid.
            rvSlots.setAdapter(
                VASSelectSlotAdapter(
                    visitorAppointmentSettingsModel?.numberOfTables ?: 0,
                    visitorAppointmentModel,
                    vasSelectDayCallback
                )
            )


        }

    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): VisitorAppointmentViewHolder {

        // create a new view
        val inflatedView = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.vas_select_time_row_item,
            viewGroup, false
        )

        return VisitorAppointmentViewHolder(inflatedView)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: VisitorAppointmentViewHolder, position: Int) {
        // The row position is passed on, but the time text and the slots depend only on the model.
        val organizationAgent = visitorAppointmentDays[position]
        holder.onBind(organizationAgent, position)
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = visitorAppointmentDays.size

    fun updateData(visitorAppointmentDays: ArrayList<AppointmentTimesModel>) {
        // Only the list reference is replaced. No change notification is sent from here.
        this.visitorAppointmentDays = visitorAppointmentDays
    }
}
