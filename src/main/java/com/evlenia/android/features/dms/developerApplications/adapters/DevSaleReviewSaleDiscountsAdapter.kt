/*
 * Lists the discounts applied to a sale, one row per SaleDiscountsModel. Each row finds its
 * matching PropertyDiscountsModel by id to show the discount's type name, code, value and
 * rounding. The amount is formatted with Util.formatPrice against the same Property, which may be
 * null.
 */
package com.evlenia.android.features.dms.developerApplications.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.DevSaleReviewSaleDiscountsRowItemBinding
import com.evlenia.android.features.booking.base.models.SaleDiscountsModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.models.PropertyDiscountsModel
import com.evlenia.android.util.Util

import java.util.ArrayList

/**
 * Adapter to show the discounts applied to a sale.
 * */
class DevSaleReviewSaleDiscountsAdapter(
    val data: ArrayList<SaleDiscountsModel>,
    val propertyDiscounts: ArrayList<PropertyDiscountsModel>,
    val propertyData: Property?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every row uses the one layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.dev_sale_review_sale_discounts_row_item, viewGroup, false)
        return BuyerViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds, because onCreateViewHolder only ever creates a BuyerViewHolder.
        val holder1 = holder as BuyerViewHolder
        val data = data[position]
        holder1.onBind(data, propertyDiscounts)
    }

    inner class BuyerViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        private val binding = DevSaleReviewSaleDiscountsRowItemBinding.bind(itemView)
        fun onBind(
            saleDiscountsModel: SaleDiscountsModel,
            propertyDiscounts: ArrayList<PropertyDiscountsModel>
        ) {
            // Takes the first property discount whose id equals the sale discount's
            // propertyDiscountId. If none matches, the result is null, and the type, code and
            // value texts are set from null.
            val propertyDiscountsModel = propertyDiscounts.find { pd ->
                pd.id == saleDiscountsModel.propertyDiscountId
            }
            // Turns the discount's type into a display name through the shared config. This gives
            // null when the config is not loaded.
            binding.tvDiscountType.text =
                ApplicationState.instance.configModel?.getDiscountTypeName(propertyDiscountsModel?.type)
            binding.tvDiscountCode.text = propertyDiscountsModel?.name
            binding.tvDiscount.text = propertyDiscountsModel?.getDiscountValue(propertyData)
            // The rounding suffix in brackets is added only when a matching property discount was
            // found. A null discountedAmount is formatted as 0.0 in both branches.
            if (propertyDiscountsModel != null) {
                binding.tvDiscountedAmount.text =
                    Util.formatPrice(
                        saleDiscountsModel.discountedAmount ?: 0.0, true, propertyData
                    ) + " (" + propertyDiscountsModel.roundingString + ")"
            } else {
                binding.tvDiscountedAmount.text =
                    Util.formatPrice(saleDiscountsModel.discountedAmount ?: 0.0, true, propertyData)
            }
            // A sale discount with no remarks shows "--".
            binding.tvRemarks.text = saleDiscountsModel.remarks ?: "--"
        }
    }
}
