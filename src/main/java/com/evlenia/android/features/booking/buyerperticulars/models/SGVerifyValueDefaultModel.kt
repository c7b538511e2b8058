/*
 * Gson model for one SGVerify profile item. Every field is nullable because any key may be absent,
 * and the prefix, area code and number parts nest the same type.
 */
package com.evlenia.android.features.booking.buyerperticulars.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One item of an SGVerify (MyInfo) profile: a value, or a code with its description; a mobile
 * number comes as prefix, area code and number items.
 */
class SGVerifyValueDefaultModel : Serializable {

    /**
     * The fields are vals with null defaults; Gson fills them by reflection when it parses.
     */
    @SerializedName("value")
    @Expose
    val value: String? = null

    @SerializedName("code")
    @Expose
    val code: String? = null

    @SerializedName("desc")
    @Expose
    val desc: String? = null

    @SerializedName("prefix")
    @Expose
    val prefix: SGVerifyValueDefaultModel? = null

    @SerializedName("areacode")
    @Expose
    val areacode: SGVerifyValueDefaultModel? = null

    @SerializedName("nbr")
    @Expose
    val nbr: SGVerifyValueDefaultModel? = null
}
