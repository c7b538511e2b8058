/*
 * Serializable response wrapper whose sale_otp_representative key Gson maps to one representative
 * model, left null when the key is missing.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BKSaleOTPRepresentativeResponseModel : Serializable {

    @SerializedName("sale_otp_representative")
    @Expose
    var saleOtpRepresentative: BKSaleOTPRepresentativeModel? = null
}
