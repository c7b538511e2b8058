package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable wrapper for a single discount response. The discount is null when the key is
 * missing.
 */
class DeveloperPropertyDiscountResponseModel : Serializable{

    @SerializedName("property_discount")
    @Expose
    private var propertyDiscount: PropertyDiscountsModel? = null

    fun getPropertyDiscount(): PropertyDiscountsModel? {
        return propertyDiscount
    }

    fun setPropertyDiscount(propertyDiscount: PropertyDiscountsModel?) {
        this.propertyDiscount = propertyDiscount
    }
}
