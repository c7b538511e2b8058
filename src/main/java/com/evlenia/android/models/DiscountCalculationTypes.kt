/*
 * Defines the Int codes 10, 20 and 30 allowed for a discount calculation type; @IntDef with SOURCE
 * retention lets lint flag other Ints wherever this annotation is applied.
 */
package com.evlenia.android.models

import androidx.annotation.IntDef
import com.google.gson.annotations.SerializedName

@IntDef(
    DiscountCalculationTypes.LIST_PRICE,
    DiscountCalculationTypes.NET_PRICE,
    DiscountCalculationTypes.LAST_DISCOUNTED_PRICE)
@Retention(AnnotationRetention.SOURCE)
annotation class DiscountCalculationTypes {
    companion object {
        @SerializedName("10")
        const val LIST_PRICE = 10
        @SerializedName("20")
        const val NET_PRICE = 20
        @SerializedName("30")
        const val LAST_DISCOUNTED_PRICE = 30
    }
}
