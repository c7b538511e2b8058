package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.common.models.UserModel
import java.io.Serializable

/**
 * Serializable wrapper for the discount list response. Discounts and users come as separate
 * arrays, so callers must join them themselves.
 */
class DeveloperPropertyDiscountListResponseModel : Serializable{

    // Callers read these both as properties and through get/set functions; @JvmField keeps the
    // properties free of JVM getters, so the two forms don't clash.
    @SerializedName("property_discounts")
    @Expose
    @JvmField var propertyDiscounts: ArrayList<PropertyDiscountsModel>? = null

    @SerializedName("users")
    @Expose
    @JvmField var users: ArrayList<UserModel>? = null

    fun getPropertyDiscounts(): ArrayList<PropertyDiscountsModel>? {
        return propertyDiscounts
    }

    fun setPropertyDiscounts(propertyDiscounts: ArrayList<PropertyDiscountsModel>?) {
        this.propertyDiscounts = propertyDiscounts
    }

    fun getUsers(): ArrayList<UserModel>? {
        return users
    }

    fun setUsers(users: ArrayList<UserModel>?) {
        this.users = users
    }
}
