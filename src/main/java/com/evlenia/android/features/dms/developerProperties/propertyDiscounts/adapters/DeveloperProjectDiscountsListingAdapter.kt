/*
 * A RecyclerView adapter that lists a property's discounts, one row each. A row shows the name,
 * the type and marketing-scheme names resolved through the app-wide config, a value computed
 * against the given property, the price base, the validity window, the combination short codes,
 * the order and two badges. The Valid/Expired badge comes from Util.isDiscountValid and the
 * Enabled/Disabled badge from isActive, so the two are decided independently. The delete icon is
 * shown only when the user holds the delete permission for this property's id. Row taps and delete
 * taps are both forwarded to the listener with the position read at tap time.
 */
package com.evlenia.android.features.dms.developerProperties.propertyDiscounts.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.databinding.DeveloperProjectDiscountsListingRowItemBinding
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.models.PropertyDiscountsModel
import com.evlenia.android.util.ExtensionMethods.getLocalDate
import com.evlenia.android.util.Util

class DeveloperProjectDiscountsListingAdapter(
    var discountsList: ArrayList<PropertyDiscountsModel>,
    val onRowActionsClickListener: OnRowActionsClickListener,
    val propertyData: Property?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The reference is stored rather than copied, and the whole list is redrawn without item
     * animations.
     */
    fun updateData(discountsList: ArrayList<PropertyDiscountsModel>) {
        this.discountsList = discountsList
        notifyDataSetChanged()
    }

    /**
     * onRowCLick fires for a tap anywhere on the row, and onDeleteCLick only for the delete icon,
     * which handles its own taps.
     */
    interface OnRowActionsClickListener {
        fun onDeleteCLick(propertyDiscountModel: PropertyDiscountsModel, position: Int)
        fun onRowCLick(propertyDiscountModel: PropertyDiscountsModel, position: Int)
    }

    inner class SalesStatisticsViewHolder(mView: View) :
        RecyclerView.ViewHolder(mView) {

        val binding: DeveloperProjectDiscountsListingRowItemBinding =
            DeveloperProjectDiscountsListingRowItemBinding.bind(mView)

        fun onBind(data: PropertyDiscountsModel, position: Int) {
            binding.tvName.text = data.name
            // If the config model is absent the text becomes null and the field shows empty.
            binding.tvType.text = ApplicationState.getInstance().configModel?.getDiscountTypeName(data.type)
            binding.tvDiscountValue.text = data.getDiscountValue(propertyData)
            // Net price takes precedence when both flags are set, and list price is the fallback
            // when neither is set.
            binding.tvCalculationType.text =
                if (data.isCalculateOnNetPrice) {
                    itemView.context.getString(R.string.net_price)
                } else if (data.isCalculateOnLastDiscountedPrice) {
                    itemView.context.getString(R.string.last_discounted_price)
                } else {
                    itemView.context.getString(R.string.list_price)
                }
            // Each end is parsed with the server pattern "yyyy-MM-dd HH:mm:ss" and re-formatted as
            // day/month/year, then the two are joined with the localized "to" word.
            binding.tvValidityTime.text = (data.availabilityStartDate?.getLocalDate(
                pattern_1 = "yyyy-MM-dd HH:mm:ss",
                pattern_2 = "dd/MM/yyyy"
            )) + " " + itemView.context.getString(R.string.to) + " " + (data.availabilityEndDate?.getLocalDate(
                pattern_1 = "yyyy-MM-dd HH:mm:ss",
                pattern_2 = "dd/MM/yyyy"
            ))
            binding.tvAvailableWith.text = data.getCombinationOptionsShortCodeString()
            // A missing order shows "--" instead of a number.
            binding.tvOrderNo.text = data.order?.toString()?:"--"
            binding.tvMarketingScheme.text = ApplicationState.getInstance().configModel?.getMarketingSchemeName(data.marketingScheme)
            // A discount can read Valid and Disabled at the same time, because this check does not
            // look at isActive.
            if (Util.isDiscountValid(data)) {
                binding.tvStatus.text = itemView.context.getString(R.string.valid)
                binding.tvStatus.setBackgroundResource(R.drawable.valid_rounded_corner)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.greenText
                    )
                )
            } else {
                binding.tvStatus.text = itemView.context.getString(R.string.expired)
                binding.tvStatus.setBackgroundResource(R.drawable.expired_rounded_corner)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.dark_red
                    )
                )
            }
            // As with the status badge, both branches set the text, background and colour, so
            // recycled rows carry no stale styling.
            if (data.isActive) {
                binding.tvEnable.text = itemView.context.getString(R.string.enabled)
                binding.tvEnable.setBackgroundResource(R.drawable.valid_rounded_corner)
                binding.tvEnable.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.greenText
                    )
                )
            } else {
                binding.tvEnable.text = itemView.context.getString(R.string.disabled)
                binding.tvEnable.setBackgroundResource(R.drawable.expired_rounded_corner)
                binding.tvEnable.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.dark_red
                    )
                )
            }
            // When propertyData is null, a null id is passed to the permission check, and the
            // result decides whether the icon shows.
            if (Util.hasPermission("DMS_PROJ_DEL_DIST", propertyData?.id)) {
                binding.ivDelete.visibility = View.VISIBLE
            } else {
                binding.ivDelete.visibility = View.GONE
            }
            // Listeners are re-attached on every bind, so they capture the item currently shown.
            itemView.setOnClickListener {
                onRowActionsClickListener.onRowCLick(data, bindingAdapterPosition)
            }
            binding.ivDelete.setOnClickListener {
                onRowActionsClickListener.onDeleteCLick(data, bindingAdapterPosition)
            }
        }
    }

    /**
     * Only one view type exists, so viewType is ignored.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.developer_project_discounts_listing_row_item, viewGroup, false)
        return SalesStatisticsViewHolder(v)
    }

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder creates only this holder type.
        val holder = mHolder as SalesStatisticsViewHolder
        val data = discountsList[position]
        holder.onBind(data, position)
    }

    override fun getItemCount(): Int {
        return discountsList.size
    }
}
