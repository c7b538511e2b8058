/*
 * Describes one priced choice of a selection and splits its price into net amount and GST. Each
 * amount method takes the GST percentage. isGSTInclusive decides whether the price already
 * contains the tax, and a null price counts as 0. For inclusive prices, gstValue is built on
 * getActualAmount.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.SerializedName
import com.evlenia.android.util.Util
import java.math.BigDecimal
import java.math.RoundingMode

class PropertySelectionsChoiceModel {

    @SerializedName("created_at")
    var created_at: String? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("updated_at")
    var updated_at: String? = null

    @SerializedName("selection_id")
    var selection_id: Int? = 0

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("price")
    var price: Float? = 0.0f

    @SerializedName("is_default")
    private var is_default: Int? = 0

    /**
     * True only when is_default is exactly 1; null or any other number gives false.
     */
    val isDefaultChoice: Boolean
        get() {
            return if (this.is_default != null && this.is_default == 1) {
                true
            } else false
        }

    @SerializedName("gst_inclusive")
    var gst_inclusive: Int? = 0

    val isGSTInclusive: Boolean
        get() {
            return if (this.gst_inclusive != null && this.gst_inclusive == 1) {
                true
            } else false
        }

    @SerializedName("order")
    var order: Int? = 0
    /**
     * False for a null or zero price.
     */
    val isPriceFound: Boolean
        get() = price != null && price != 0f

    /**
     * Inclusive: price 110 with gst 10 gives 110 - 100 = 10. Exclusive: price 200 with gst 10
     * gives 200 × 0.10 = 20, and this result is not rounded.
     */
    fun gstValue(gst: Int): Float {
        return if (isGSTInclusive) {
            (price ?: 0.0f) - getActualAmount(gst)
        } else {
            (price ?: 0.0f) * (gst.toFloat() / 100)
        }
    }

    fun getActualAmount(gst: Int): Float {
        return if (isGSTInclusive) {
            // Removes the price's GST share, e.g. 110 / 1.10 = 100, worked out in decimals (see
            // Util.roundUpCeiling). The rounded string is stripped of commas before parsing,
            // because toFloat rejects thousands separators such as "1,000.00".
            Util.roundUpCeiling((price ?: 0.0f).toBigDecimal().multiply(BigDecimal(100))
                .divide(BigDecimal(100 + gst), 10, RoundingMode.CEILING)).replace(",", "").toFloat()
        } else price ?: 0.0f
    }

    /**
     * An inclusive price is already the total. Otherwise movePointLeft turns 110 into 1.10, so
     * price 200 becomes 220, rounded by Util.roundUpCeiling and stripped of commas as in
     * getActualAmount.
     */
    fun getTotalAmount(gst: Int): Float {
        return if (isGSTInclusive) {
            price ?: 0.0f
        } else Util.roundUpCeiling((price ?: 0.0f).toBigDecimal() * BigDecimal(100 + gst).movePointLeft(2)).replace(",", "").toFloat()
    }

    /**
     * Returns the name, or an empty string when the name is null.
     */
    override fun toString(): String {
        if (name != null) {
            return name ?: ""
        }
        return ""
    }
}
