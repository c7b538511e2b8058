/*
 * Maps one discount applied to a sale, linking the sale id to property discount and code ids, with
 * price and amount figures.
 */
package com.evlenia.android.features.booking.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaleDiscountsModel() {

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("property_discount_code_id")
    var propertyDiscountCodeId: Int = 0

    @Expose
    @SerializedName("property_discount_id")
    var propertyDiscountId: Int = 0

    @Expose
    @SerializedName("remarks")
    var remarks: String? = null

    @Expose
    @SerializedName("sale_id")
    var saleId: Int = 0

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null

    @Expose
    @SerializedName("base_price")
    var basePrice: Int? = 0

    /**
     * Initializers run in order at construction, so this copies basePrice's initial 0. It does not
     * track later changes to basePrice, and Gson overwrites it only when the key is present.
     */
    @Expose
    @SerializedName("discount_amount_type")
    var discountAmountType: Int? = basePrice

    @Expose
    @SerializedName("discount_amount_value")
    var discountAmountValue: Double? = 0.0

    /**
     * In the same way, this starts as a copy of discountAmountValue's initial 0.0.
     */
    @Expose
    @SerializedName("discounted_amount")
    var discountedAmount: Double? = discountAmountValue


}
