/*
 * Shows a list of unit price schedules, one row per schedule, with its name, the date and time it
 * is valid from, who created it and when, and a coloured result badge. The adapter holds the
 * schedule list and the users list. updateData swaps in a new schedule list and redraws every row.
 * onCreateViewHolder inflates the row layout. onBindViewHolder passes the schedule at that
 * position, together with the users list, to the holder's onBind, which fills the row's views.
 */
package com.evlenia.android.features.dms.developerProperties.propertyPricePlans.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.DeveloperPropertyPricePlanListingRowItemBinding
import com.evlenia.android.features.booking.counterbooking.models.UnitPriceSchedules
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.util.ExtensionMethods.getLocalDate

class DeveloperPropertyPricePlanListingAdapter(
    private var unitPriceSchedulesList: ArrayList<UnitPriceSchedules>,
    var usersList: ArrayList<UserModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The new list reference replaces the old one and is not copied. notifyDataSetChanged then
     * rebinds every visible row, with no per-item change animations.
     */
    fun updateData(unitPriceSchedulesList: ArrayList<UnitPriceSchedules>) {
        this.unitPriceSchedulesList = unitPriceSchedulesList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.developer_property_price_plan_listing_row_item, viewGroup, false)
        return SalesStatisticsViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SalesStatisticsViewHolder; adding
        // a second view type would need a type check here.
        val holder = viewHolder as SalesStatisticsViewHolder
        holder.onBind(unitPriceSchedulesList[position], position, usersList)
    }

    override fun getItemCount(): Int {
        return unitPriceSchedulesList.size
    }

    inner class SalesStatisticsViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding = DeveloperPropertyPricePlanListingRowItemBinding.bind(mView)

        fun onBind(data: UnitPriceSchedules, position: Int, usersList: ArrayList<UserModel>) {
            binding.tvName.text = data.name

            // Date and time both come from the same validFrom value, as day/month/year and as
            // 24-hour hours:minutes. If validFrom is null, both cells get null text and show
            // empty.
            binding.tvScheduleDate.text =
                data.validFrom?.getLocalDate(format = "dd/MMM/yyyy")

            binding.tvStartTime.text =
                data.validFrom?.getLocalDate(format = "HH:mm")

            // Searches usersList in order for the user whose id equals createdBy, and the first
            // match wins. "--" is shown when no user matches or the match has no displayName.
            binding.tvInitiatedBy.text =
                (usersList.firstOrNull({ it.id == data.createdBy })?.displayName ?: "--")

            binding.tvInitiatedOn.text =
                data.createdAt?.getLocalDate(format = "dd/MMM/yyyy")

            // Each branch sets the text, background and text colour, so a recycled row never keeps
            // the previous row's badge. Status 20 shows a green "successful" badge and 30 shows a
            // dark red "failed" badge. Any other value falls through to a blue "pending" badge.
            when (data.status) {
                20 -> {
                    binding.tvResult.text = itemView.resources.getString(R.string.successful)
                    binding.tvResult.setBackgroundResource(R.drawable.valid_rounded_corner)
                    binding.tvResult.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.greenText
                        )
                    )
                }

                30 -> {
                    binding.tvResult.text = itemView.resources.getString(R.string.failed)
                    binding.tvResult.setBackgroundResource(R.drawable.expired_rounded_corner)
                    binding.tvResult.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.dark_red
                        )
                    )
                }

                else -> {
                    binding.tvResult.text = itemView.resources.getString(R.string.pending)
                    binding.tvResult.setBackgroundResource(R.drawable.pending_rounded_corner)
                    binding.tvResult.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.app_dark_blue_color
                        )
                    )
                }
            }

        }
    }
}
