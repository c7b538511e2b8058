/*
 * Gson model linking one EOI to one property discount, with the amount, type, discounted value and
 * base price from the server; since it is Serializable, each field type must be serializable.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EOIDiscountsModel : Serializable{

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("eoi_id")
    @Expose
    var eoiId: Int = 0

    @SerializedName("property_discount_id")
    @Expose
    var propertyDiscountId: Int = 0

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    /**
     * A missing key leaves these nullable fields at their 0 default, but an explicit JSON null
     * sets them to null, so readers must handle both.
     */
    @SerializedName("discount_amount_value")
    @Expose
    var discountAmountValue: Double? = 0.00

    @SerializedName("discount_amount_type")
    @Expose
    var discountAmountType: Int? = 0

    @SerializedName("property_discount_code_id")
    @Expose
    var propertyDiscountCodeId: Int = 0

    @SerializedName("discounted_amount")
    @Expose
    var discountedAmount: Double? = 0.00

    @SerializedName("base_price")
    @Expose
    var basePrice: Int? = 0

    @SerializedName("unit_id")
    @Expose
    var unitId: Int = 0

    @SerializedName("remarks")
    @Expose
    var remarks: String? = null

}
