/*
 * A RecyclerView adapter that shows one row per discount code, with the code, its creation date,
 * the unit number and the applying user's name, the last update time and a status badge. The unit
 * number and user name are looked up by id through the optional manager, and "--" is shown when a
 * lookup gives nothing. updateData swaps the backing list, and onBindViewHolder hands each item to
 * the holder's onBind. Delete taps go to the listener with the row's current adapter position.
 */
package com.evlenia.android.features.dms.developerProperties.propertyDiscounts.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.databinding.DeveloperProjectDiscountCodesRowItemBinding
import com.evlenia.android.features.dms.developerProperties.propertyDiscounts.DeveloperPropertyDiscountsManager
import com.evlenia.android.models.PropertyDiscountCodeModel
import com.evlenia.android.util.ExtensionMethods.getLocalDate

class DeveloperProjectDiscountCodesAdapter(
    var discountCodesList: ArrayList<PropertyDiscountCodeModel>,
    val developerPropertyDiscountsManager: DeveloperPropertyDiscountsManager?,
    val onRowActionsClickListener: OnRowActionsClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The reference is stored rather than copied, and the whole list is redrawn without item
     * animations, so later changes to the caller's list show up on the next bind.
     */
    fun updateData(discountCodesList: ArrayList<PropertyDiscountCodeModel>) {
        this.discountCodesList = discountCodesList
        notifyDataSetChanged()
    }

    /**
     * Implemented by the screen that owns this list, which receives delete requests for a single
     * code.
     */
    interface OnRowActionsClickListener {
        fun onDeleteCLick(propertyDiscountCodeModel: PropertyDiscountCodeModel, position: Int)
    }

    inner class SalesStatisticsViewHolder(mView: View) :
        RecyclerView.ViewHolder(mView) {

        val binding: DeveloperProjectDiscountCodesRowItemBinding =
            DeveloperProjectDiscountCodesRowItemBinding.bind(mView)

        /**
         * The position parameter is not read here, because the click handler asks for
         * bindingAdapterPosition at tap time, which stays correct after rows above have been
         * removed.
         */
        fun onBind(data: PropertyDiscountCodeModel, position: Int) {
            binding.tvCode.text = data.code
            binding.tvDateCreated.text = data.createdAt?.getLocalDate(pattern_2 = "dd/MM/yyyy")
            // A null manager and a lookup that returns null both end at the "--" fallback.
            binding.tvUnitNo.text = developerPropertyDiscountsManager?.getUnitNo(data.unit_id)?:"--"
            binding.tvAppliedBy.text = developerPropertyDiscountsManager?.getUserName(data.applied_by_user_id)?:"--"
            binding.tvTimestamp.text = data.updatedAt?.getLocalDate(pattern_2 = "dd/MM/yyyy hh:mm aa")
            // For example, 3 allowed uses with 2 used shows Available, while 3 with 3 shows Used.
            // A null count is treated as 0, so a code with no total shows Used unless its used
            // count is below zero.
            if (isPropertyDiscountCodeAvailable(data)) {
                binding.tvStatus.text = itemView.context.getString(R.string.available)
                binding.tvStatus.setBackgroundResource(R.drawable.valid_rounded_corner)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.greenText
                    )
                )
            } else {
                // Both branches set the text, background and colour, so a recycled row never keeps
                // the other state's styling.
                binding.tvStatus.text = itemView.context.getString(R.string.used)
                binding.tvStatus.setBackgroundResource(R.drawable.expired_rounded_corner)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.dark_red
                    )
                )
            }
            // The listener is replaced on every bind, so it always refers to the item currently
            // shown in this holder.
            binding.ivDelete.setOnClickListener {
                onRowActionsClickListener.onDeleteCLick(data, bindingAdapterPosition)
            }
        }

        // A code is available while it has been used fewer times than allowed
        private fun isPropertyDiscountCodeAvailable(propertyDiscountCodeModel: PropertyDiscountCodeModel) =
            (propertyDiscountCodeModel.total_no_of_uses
                ?: 0) > (propertyDiscountCodeModel.no_of_used_codes ?: 0)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.developer_project_discount_codes_row_item, viewGroup, false)
        return SalesStatisticsViewHolder(v)
    }

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder builds only this holder type.
        val holder = mHolder as SalesStatisticsViewHolder
        val data = discountCodesList[position]
        holder.onBind(data, position)
    }

    override fun getItemCount(): Int {
        return discountCodesList.size
    }
}
