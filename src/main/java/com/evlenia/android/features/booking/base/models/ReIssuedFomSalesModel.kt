/*
 * Maps a reissued sale record from JSON, with unit and floor, OTP number, abort reason, remarks
 * and timestamps. Unlike the other models here, it does not implement Serializable.
 */
package com.evlenia.android.features.booking.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReIssuedFomSalesModel {

    @Expose
    @SerializedName("abort_reason")
    var abort_reason: String? = null

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    /**
     * floorNo and otpNo are non-null and keep their initial values when their keys are missing
     * from the JSON.
     */
    @Expose
    @SerializedName("floor_no")
    var floorNo: Int = 0

    @Expose
    @SerializedName("reissued")
    var reissued: String? = null

    @Expose
    @SerializedName("otp_no")
    var otpNo: String = ""

    @Expose
    @SerializedName("remarks")
    var remarks: String? = null

    @Expose
    @SerializedName("unit_no")
    var unitNo: String? = null

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null
}
