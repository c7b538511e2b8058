/*
 * Defines the eleven Int codes allowed wherever @DiscountTypeEnum marks a parameter, field or
 * return value; lint checks them at compile time, and SOURCE retention leaves nothing at run time.
 */
package com.evlenia.android.models

import androidx.annotation.IntDef
import com.google.gson.annotations.SerializedName

@IntDef(
    DiscountTypeEnum.FLAT,
    DiscountTypeEnum.STAFF,
    DiscountTypeEnum.PROMO_CODE_MULTIPLE_USE,
    DiscountTypeEnum.PROMO_CODE_SINGLE_USE,
    DiscountTypeEnum.REBATE,
    DiscountTypeEnum.ADDITIONAL,
    DiscountTypeEnum.OTHER,
    DiscountTypeEnum.MAINTENANCE_FEE,
    DiscountTypeEnum.VOUCHER,
    DiscountTypeEnum.FURNITURE_FITTINGS,
    DiscountTypeEnum.CASH_REBATE)
@Retention(AnnotationRetention.SOURCE)
annotation class DiscountTypeEnum {
    companion object {
        @SerializedName("10")
        const val FLAT = 10
        @SerializedName("11")
        const val STAFF = 11
        @SerializedName("12")
        const val PROMO_CODE_SINGLE_USE = 12
        @SerializedName("13")
        const val PROMO_CODE_MULTIPLE_USE = 13
        @SerializedName("14")
        const val OTHER = 14
        @SerializedName("15")
        const val ADDITIONAL = 15
        @SerializedName("20")
        const val REBATE = 20
        @SerializedName("21")
        const val VOUCHER = 21
        @SerializedName("22")
        const val MAINTENANCE_FEE = 22
        @SerializedName("23")
        const val FURNITURE_FITTINGS = 23
        @SerializedName("24")
        const val CASH_REBATE = 24
    }
}
