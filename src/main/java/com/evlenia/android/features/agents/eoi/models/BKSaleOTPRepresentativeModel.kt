/*
 * Gson keeps id at 0 when the key is absent, so an answer without a representative reads as none.
 * The other fields stay null unless they are sent.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The representative authorised to receive a sale's option to purchase; id 0 means none.
 */
class BKSaleOTPRepresentativeModel : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("legal_name")
    @Expose
    var legalName: String? = null

    @SerializedName("identity_no")
    @Expose
    var identityNo: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null
}
