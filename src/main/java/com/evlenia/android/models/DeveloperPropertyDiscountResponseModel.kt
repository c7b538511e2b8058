package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable wrapper for a single discount response. The discount is null when the key is
 * missing.
 */
class DeveloperPropertyDiscountResponseModel : Serializable{

    // Callers read these both as properties and through get/set functions; @JvmField keeps the
    // properties free of JVM getters, so the two forms don't clash.
    @SerializedName("property_discount")
    @Expose
    @JvmField var propertyDiscount: PropertyDiscountsModel? = null

    fun getPropertyDiscount(): PropertyDiscountsModel? {
        return propertyDiscount
    }

    fun setPropertyDiscount(propertyDiscount: PropertyDiscountsModel?) {
        this.propertyDiscount = propertyDiscount
    }
}
