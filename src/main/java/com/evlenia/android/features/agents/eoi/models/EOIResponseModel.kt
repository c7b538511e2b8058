/*
 * Wraps a server reply carrying an EOI with property units and promotion codes; units and
 * promotionCodes lack @Expose, so a Gson that drops unexposed fields fills only eoi.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.booking.auth2fa.models.PromoCodeModel
import com.evlenia.android.features.portfolio.models.PropertyUnitModel

import java.io.Serializable

class EOIResponseModel : Serializable  {

    @SerializedName("units")
    var units: ArrayList<PropertyUnitModel>? = null

    @SerializedName("promotion_codes")
    var promotionCodes:ArrayList<PromoCodeModel>? =null

    @Expose
    @SerializedName("eoi")
    var eoi: EOIModel? = null
}
