/*
 * Shows a checkbox list of users and keeps the caller's list of selected user ids in step with the
 * boxes the user ticks. The adapter holds the list given to it and changes it in place, so the
 * caller sees each change without a callback. Each bind first sets the box from that list and then
 * attaches a listener that adds or removes the row's id.
 */
package com.evlenia.android.features.dms.developerApplications.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.databinding.DevSendSaleEmailRecipientsRowItemBinding
import com.evlenia.android.features.common.models.UserModel

/**
 * selectedUsers is shared with the caller, and every tick or untick changes that same list.
 */
class DevGenerateSPAUsersAdapter(var data: List<UserModel>, var selectedUsers: ArrayList<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Swaps in a new user list and redraws every row, while selectedUsers stays as it was.
     */
    fun updateData(data: List<UserModel>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.dev_send_sale_email_recipients_row_item, viewGroup, false)
        return DataViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DataViewHolder
        viewHolder.onBind(data[position])
    }

    override fun getItemCount() = data.size

    inner class DataViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        private val binding: DevSendSaleEmailRecipientsRowItemBinding = DevSendSaleEmailRecipientsRowItemBinding.bind(itemView)

        fun onBind(userModel: UserModel) {
            // Detach the listener of a recycled row so setting the state doesn't touch the previous user's selection
            binding.cbEmail.setOnCheckedChangeListener(null)
            // The checked state always comes from selectedUsers, so a recycled row shows the right
            // state for its new user.
            binding.cbEmail.isChecked = selectedUsers.contains(userModel.id)
            binding.tvEmail.text = userModel.getNameAndEmail()
            binding.cbEmail.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // The contains check keeps an id from being added twice if the listener fires
                    // again for a user who is already selected.
                    if (!selectedUsers.contains(userModel.id)) {
                        selectedUsers.add(userModel.id)
                    }
                } else {
                    selectedUsers.remove(userModel.id)
                }
            }
        }
    }
}
