/*
 * Gson model of a promo code whose discount type and value are turned into a display label. Gson
 * fills the fields by their serialized names. Only getDiscountDisplayString reads them, and it
 * builds the label from a string resource taken from the application instance.
 */
package com.evlenia.android.features.booking.auth2fa.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication

class PromoCodeModel {

    protected val TAG = "PromoCodeModel"

    /**
     * Gson picks a constant by its serialized name, so a JSON discount_type of 2 maps to
     * PERCENTAGE.
     */
    enum class DiscountType constructor(intValue: Int) {
        @SerializedName("0")
        UNKNOWN(0),
        @SerializedName("1")
        AMOUNT(1),
        @SerializedName("2")
        PERCENTAGE(1);

    }

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("discount_type")
    var discountType: DiscountType = DiscountType.UNKNOWN

    @Expose
    @SerializedName("discount_value")
    var discountValue: Int? = null

    /**
     * Returns null when the type is UNKNOWN or the value is missing. A PERCENTAGE value of 15
     * gives the label, a space and "15%". An AMOUNT value of 15 gives the label followed by "
     * S$15".
     */
    fun getDiscountDisplayString(): String? {
        if (discountType == DiscountType.UNKNOWN || discountValue == null) {
            // unknown discount type or value
            return null
        }

        if (discountType == DiscountType.PERCENTAGE) {
            return EvleniaApplication.getsInstance().resources.getString(R.string.discount_w_colon) + " " + discountValue + "%"
        } else if (discountType == DiscountType.AMOUNT) {
            return EvleniaApplication.getsInstance().resources.getString(R.string.discount_w_colon) + " S$" + discountValue
        }
        return null
    }

}
