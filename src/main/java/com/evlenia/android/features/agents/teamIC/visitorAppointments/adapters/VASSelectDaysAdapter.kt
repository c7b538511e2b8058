/*
 * Shows one row per appointment day with its number, its local date and either a blackout label or
 * a count of free slots, and passes taps on a row's next control to the day-selection callback.
 * The list comes in through the constructor or updateData, and onBindViewHolder reads it by index.
 * All drawing is left to the view holder's onBind. The settings model supplies the table count
 * used in the slot sum, and the shared VisitorAppointmentsManager decides which day gets the
 * highlighted background.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.teamIC.visitorAppointments.VisitorAppointmentsManager
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.AppointmentDaysModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentSettingsModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.views.VASSelectDayFragment

import java.util.ArrayList

class VASSelectDaysAdapter(
    private var visitorAppointmentDays: ArrayList<AppointmentDaysModel>,
    val visitorAppointmentSettingsModel: VisitorAppointmentSettingsModel?,
    val vasSelectDayCallback: VASSelectDayFragment.VASSelectDayCallback
) :
    RecyclerView.Adapter<VASSelectDaysAdapter.VisitorAppointmentViewHolder>() {


    /**
     * Looks up its child views once, when the row is created, so that binding a recycled row only
     * resets text, background and enabled state.
     */
    inner class VisitorAppointmentViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

        private val llMainLayout: LinearLayout = mView.findViewById(R.id.llMainLayout)
        private val llNext: LinearLayout = mView.findViewById(R.id.llNext)
        private val ivNext: ImageView = mView.findViewById(R.id.ivNext)
        private val tvAvailableSlots: TextView = mView.findViewById(R.id.tvAvailableSlots)
        private val tvDate: TextView = mView.findViewById(R.id.tvDate)
        private val tvSrNo: TextView = mView.findViewById(R.id.tvSrNo)

        fun onBind(visitorAppointmentModel: AppointmentDaysModel, position: Int) {


            // A blackout day shows only the blackout label, and the slot sum is skipped for it.
            if (visitorAppointmentModel.isBlackoutDay) {
                tvAvailableSlots.text = mView.context.getString(R.string.blackout_day)
            } else {
                // A null settings model counts as zero tables, so the figure shown becomes zero
                // minus the booked slots.
                val noOfTables = visitorAppointmentSettingsModel?.numberOfTables ?: 0

                // Free slots are tables times slots per table minus the booked slots. For example,
                // 3 tables with 4 slots each and 5 booked shows 7, followed by the localized slots
                // word.
                tvAvailableSlots.text =
                    "${((noOfTables * visitorAppointmentModel.availableSlotCount) - visitorAppointmentModel.alreadyBookedSlots())} ${mView.context.getString(
                        R.string.slots
                    )}"
            }

            // Comparing with true makes a missing manager count as not selected. Both branches set
            // a background, so a recycled row never keeps the previous day's highlight.
            if (VisitorAppointmentsManager.shared()?.isSelectedDay(visitorAppointmentModel.utcDateStr) == true)
                llMainLayout.setBackgroundResource(R.color.light_green)
            else
                llMainLayout.setBackgroundResource(R.drawable.general_white_selector)

            tvDate.text = visitorAppointmentModel.localDateStr
            // Rows are numbered from one, taken from the adapter position.
            tvSrNo.text = "${position + 1}"

            // A blackout day disables both the row and its next control, so the day cannot be
            // opened.
            llNext.isEnabled = !visitorAppointmentModel.isBlackoutDay
            mView.isEnabled = !visitorAppointmentModel.isBlackoutDay

            // The callback gets the day and the position captured when the row was bound.
            llNext.setOnClickListener {
                vasSelectDayCallback.onItemSelected(visitorAppointmentModel, position)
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
            R.layout.vas_select_day_row_item,
            viewGroup, false
        )

        return VisitorAppointmentViewHolder(inflatedView)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: VisitorAppointmentViewHolder, position: Int) {
        val organizationAgent = visitorAppointmentDays[position]
        holder.onBind(organizationAgent, position)
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = visitorAppointmentDays.size

    fun updateData(visitorAppointmentDays: ArrayList<AppointmentDaysModel>) {
        // Only the list reference is replaced. No change notification is sent from here.
        this.visitorAppointmentDays = visitorAppointmentDays
    }
}
