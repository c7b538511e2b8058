/*
 * Reads a registered address from JSON in which each part is a nested SGVerifyValueDefaultModel
 * object, and flattens it into plain string properties. Gson fills the private nested fields. Each
 * public getter returns one inner field, or null when that part is missing from the JSON.
 */
package com.evlenia.android.features.booking.buyerperticulars.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SGVerifyAddressModel : Serializable {

    @SerializedName("block")
    @Expose
    private val blockObject: SGVerifyValueDefaultModel? = null

    @SerializedName("building")
    @Expose
    private val buildingObject: SGVerifyValueDefaultModel? = null

    @SerializedName("country")
    @Expose
    private val countryObject: SGVerifyValueDefaultModel? = null

    @SerializedName("floor")
    @Expose
    private val floorObject: SGVerifyValueDefaultModel? = null

    @SerializedName("postal")
    @Expose
    private val postalObject: SGVerifyValueDefaultModel? = null

    @SerializedName("street")
    @Expose
    private val streetObject: SGVerifyValueDefaultModel? = null

    @SerializedName("unit")
    @Expose
    private val unitObject: SGVerifyValueDefaultModel? = null

    /**
     * Country is the only part that returns the desc of its object rather than its value.
     */
    val country: String?
        get() = if (countryObject != null) countryObject.desc else null

    val unit: String?
        get() = if (unitObject != null) unitObject.value else null

    val street: String?
        get() = if (streetObject != null) streetObject.value else null

    val block: String?
        get() = if (blockObject != null) blockObject.value else null

    val postal: String?
        get() = if (postalObject != null) postalObject.value else null

    val floor: String?
        get() = if (floorObject != null) floorObject.value else null

    val building: String?
        get() = if (buildingObject != null) buildingObject.value else null

}
