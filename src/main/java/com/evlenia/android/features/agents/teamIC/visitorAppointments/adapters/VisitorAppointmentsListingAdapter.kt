/*
 * Shows a list of visitor appointments. Each row has a serial number, a date-time, the creator's
 * name, a slot number, status colours and nested agent and buyer lists built with
 * VisitorAppointmentsAgentsBuyerAdapter. The edit, mark-successful, cancel and delete buttons pass
 * their action and the row's model to the callback, which is held through a WeakReference. Binding
 * a scheduled appointment also marks its slot as selected in the VisitorAppointmentsManager
 * instance. updateList swaps in a new list and rebinds every row.
 */
package com.evlenia.android.features.agents.teamIC.visitorAppointments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.teamIC.visitorAppointments.VisitorAppointmentsManager
import com.evlenia.android.features.agents.teamIC.visitorAppointments.enums.VisitorAppointmentActionEnum
import com.evlenia.android.features.agents.teamIC.visitorAppointments.enums.VisitorAppointmentStatusEnum
import com.evlenia.android.features.agents.teamIC.visitorAppointments.interfaces.IVisitorAppointmentsListingAdapterCallbacks
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentModel
import com.evlenia.android.features.agents.teamIC.visitorAppointments.models.VisitorAppointmentsResponseModel

import java.lang.ref.WeakReference

class VisitorAppointmentsListingAdapter(
    private var visitorAppointments: ArrayList<VisitorAppointmentModel>,
    val data: VisitorAppointmentsResponseModel?,
    callback: IVisitorAppointmentsListingAdapterCallbacks
) :
    RecyclerView.Adapter<VisitorAppointmentsListingAdapter.VisitorAppointmentViewHolder>() {

    inner class VisitorAppointmentViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        private val vBar: View
        private val tvSrNo: TextView
        private val btnDelete: Button
        private val btnCancel: Button
        private val btnMarkSuccessful: Button
        private val btnEdit: Button
        private val rvBuyers: RecyclerView
        private val rvAgents: RecyclerView
        private val tvStatus: TextView
        private val tvSlotNo: TextView
        private val tvCreatedBy: TextView
        private val tvDateTime: TextView

        /**
         * Each view is looked up once, when the holder is created, and reused for every later
         * bind.
         */
        init {
            vBar = mView.findViewById(R.id.vBar)
            tvSrNo = mView.findViewById(R.id.tvSrNo)
            btnDelete = mView.findViewById(R.id.btnDelete)
            btnCancel = mView.findViewById(R.id.btnCancel)
            btnMarkSuccessful = mView.findViewById(R.id.btnMarkSuccessful)
            btnEdit = mView.findViewById(R.id.btnEdit)
            rvBuyers = mView.findViewById(R.id.rvBuyers)
            rvAgents = mView.findViewById(R.id.rvAgents)
            tvStatus = mView.findViewById(R.id.tvStatus)
            tvSlotNo = mView.findViewById(R.id.tvSlotNo)
            tvCreatedBy = mView.findViewById(R.id.tvCreatedBy)
            tvDateTime = mView.findViewById(R.id.tvDateTime)
        }

        fun onBind(visitorAppointmentModel: VisitorAppointmentModel, number: Int) {
            // The serial number counts from 1, so position 0 shows "1".
            tvSrNo.text = (number + 1).toString()
            tvDateTime.text = visitorAppointmentModel.dateAndTimeString
            // The creator is found by id in data.users; if there is no match or data is null, the
            // field shows empty.
            tvCreatedBy.text = data?.users?.find { it.id == visitorAppointmentModel.createdBy }?.displayName
            tvSlotNo.text = visitorAppointmentModel.tableNo
            updateStatusInfo(visitorAppointmentModel.statusEnum, visitorAppointmentModel)
            setupAgentsAndBuyers(visitorAppointmentModel)
            // The listeners are set again on every bind so that a recycled holder reports its
            // current model rather than one from an earlier row.
            btnEdit.setOnClickListener {
                // Once the callback has been garbage-collected, get() returns null and the click
                // is ignored.
                val callback = weakReferenceCallBack.get()
                callback?.onActionButtonClick(VisitorAppointmentActionEnum.EDIT, visitorAppointmentModel)
            }
            btnMarkSuccessful.setOnClickListener {
                val callback = weakReferenceCallBack.get()
                callback?.onActionButtonClick(
                    VisitorAppointmentActionEnum.MARK_AS_SUCCESS,
                    visitorAppointmentModel
                )
            }
            btnCancel.setOnClickListener {
                val callback = weakReferenceCallBack.get()
                callback?.onActionButtonClick(VisitorAppointmentActionEnum.CANCEL, visitorAppointmentModel)
            }
            btnDelete.setOnClickListener {
                val callback = weakReferenceCallBack.get()
                callback?.onActionButtonClick(VisitorAppointmentActionEnum.DELETE, visitorAppointmentModel)
            }
        }

        private fun updateStatusInfo(
            statusEnum: VisitorAppointmentStatusEnum,
            visitorAppointmentModel: VisitorAppointmentModel
        ) {
            // Only SCHEDULED appointments show edit, mark-successful and cancel. This method never
            // changes btnDelete's visibility, so it keeps whatever the layout gives it.
            if (statusEnum == VisitorAppointmentStatusEnum.SCHEDULED) {
                btnEdit.visibility = View.VISIBLE
                btnMarkSuccessful.visibility = View.VISIBLE
                btnCancel.visibility = View.VISIBLE

                // Slot key is the start date-time followed by the table number
                VisitorAppointmentsManager.shared()?.updateSelectedSlot(
                    "${visitorAppointmentModel.startDateTime}${visitorAppointmentModel.tableNo ?: "0"}",
                    true
                )
            }
            else {
                // These buttons must be hidden explicitly because a recycled holder may still show
                // them from a scheduled row.
                btnEdit.visibility = View.GONE
                btnMarkSuccessful.visibility = View.GONE
                btnCancel.visibility = View.GONE
            }
            tvStatus.text = statusEnum.textVal
            // The text colour is resolved from the resource through the view's context, while vBar
            // below takes the same resource id directly as its background.
            tvStatus.setTextColor(ContextCompat.getColor(mView.context, statusEnum.getColorResourceId()))
            vBar.setBackgroundResource(statusEnum.getColorResourceId())
            tvSrNo.setBackgroundResource(statusEnum.getBackgroundResourceId())
        }

        /**
         * A new layout manager and a new nested adapter are created on every bind. Each of the two
         * nested adapters uses the same data, with isAgent true for brokers and false for buyers.
         */
        private fun setupAgentsAndBuyers(visitorAppointmentModel: VisitorAppointmentModel) {
            visitorAppointmentModel.brokerUserIds?.let {
                rvAgents.visibility = View.VISIBLE
                rvAgents.layoutManager = LinearLayoutManager(mView.context)
                rvAgents.adapter =
                    VisitorAppointmentsAgentsBuyerAdapter(
                        it,
                        data,
                        true
                    )
            } ?: kotlin.run {
                // Clearing the adapter stops a recycled holder from still listing the people of
                // the row it showed before.
                rvAgents.visibility = View.GONE
                rvAgents.adapter = null
            }

            visitorAppointmentModel.buyerIds?.let {
                rvBuyers.visibility = View.VISIBLE
                rvBuyers.layoutManager = LinearLayoutManager(mView.context)
                rvBuyers.adapter =
                    VisitorAppointmentsAgentsBuyerAdapter(
                        it,
                        data,
                        false
                    )
            } ?: kotlin.run {
                rvBuyers.visibility = View.GONE
                rvBuyers.adapter = null
            }
        }

    }

    /**
     * The weak reference means this adapter does not keep the callback's owner from being
     * garbage-collected.
     */
    private val weakReferenceCallBack = WeakReference(callback)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VisitorAppointmentViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.visitor_appointments_listing_row_item,
            viewGroup,
            false
        )
        return VisitorAppointmentViewHolder(
            v
        )
    }

    override fun onBindViewHolder(holder: VisitorAppointmentViewHolder, position: Int) {
        // The row's model and its position are passed; the position gives the serial number.
        holder.onBind(visitorAppointments[position], position)
    }

    override fun getItemCount(): Int {
        return visitorAppointments.size
    }

    fun updateList(newVisitorAppointments: ArrayList<VisitorAppointmentModel>) {
        // The list reference is replaced without copying, so later changes the caller makes to
        // that list show up on the next bind.
        this.visitorAppointments = newVisitorAppointments
        // Every row is rebound, which also reruns the slot marking for each scheduled appointment.
        notifyDataSetChanged()
    }
}
