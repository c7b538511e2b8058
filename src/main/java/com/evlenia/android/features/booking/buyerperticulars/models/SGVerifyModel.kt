/*
 * Reads a person's profile from JSON in which each attribute is a nested object, and exposes it as
 * flat strings. Gson fills the private object fields, and each getter picks one field from its
 * object: value for most, code for sex and residential status, desc for race. The address stays a
 * nested SGVerifyAddressModel and, unlike the rest, is public and mutable.
 */
package com.evlenia.android.features.booking.buyerperticulars.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SGVerifyModel : Serializable {
    @SerializedName("name")
    @Expose
    private val nameObject: SGVerifyValueDefaultModel? = null

    @SerializedName("sex")
    @Expose
    private val sexObject: SGVerifyValueDefaultModel? = null

    @SerializedName("race")
    @Expose
    private val raceObject: SGVerifyValueDefaultModel? = null

    @SerializedName("regadd")
    @Expose
    var address: SGVerifyAddressModel? = null

    @SerializedName("dob")
    @Expose
    private val dobObject: SGVerifyValueDefaultModel? = null

    @SerializedName("mobileno")
    @Expose
    private val mobileNoObject: SGVerifyValueDefaultModel? = null

    @SerializedName("email")
    @Expose
    private val emailObject: SGVerifyValueDefaultModel? = null

    @SerializedName("residentialstatus")
    @Expose
    private val residentialStatusObject: SGVerifyValueDefaultModel? = null

    val name: String?
        get() = if (nameObject != null) nameObject.value else null

    val sex: String?
        get() = if (sexObject != null) sexObject.code else null

    val race: String?
        get() = if (raceObject != null) raceObject.desc else null

    val dob: String?
        get() = if (dobObject != null) dobObject.value else null

    val email: String?
        get() = if (emailObject != null) emailObject.value else null

    /**
     * The area code sits in a sub-object of the mobile-number object, so both levels are checked
     * for null before it is read.
     */
    val mobileAreaCode: String?
        get() = if (mobileNoObject != null && mobileNoObject.areacode != null) mobileNoObject.areacode.value else null

    val mobileNo: String?
        get() {
            if (mobileNoObject != null && mobileNoObject.nbr != null) {
                return mobileNoObject.nbr.value
            }
            return null
        }

    /**
     * Joins prefix, area code and number in that order with no separators. A missing part or null
     * value is skipped, so the result is an empty string rather than null when nothing is present.
     */
    val completeMobileNo: String
        get() {
            val builder = StringBuilder()

            if (mobileNoObject != null && mobileNoObject.prefix != null) {
                builder.append(mobileNoObject.prefix.value ?: "")
            }
            if (mobileNoObject != null && mobileNoObject.areacode != null) {
                builder.append(mobileNoObject.areacode.value ?: "")
            }
            if (mobileNoObject != null && mobileNoObject.nbr != null) {
                builder.append(mobileNoObject.nbr.value ?: "")
            }

            return builder.toString()
        }

    /**
     * Returns the residential status code, not its description.
     */
    val identityType: String?
        get() = if (residentialStatusObject != null) residentialStatusObject.code else null


}
