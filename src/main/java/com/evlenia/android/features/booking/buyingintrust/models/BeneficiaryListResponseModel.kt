/*
 * Gson target for a response whose "beneficiaries" array becomes this list; it stays null when the
 * key is absent.
 */
package com.evlenia.android.features.booking.buyingintrust.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BeneficiaryListResponseModel : Serializable {
    @SerializedName("beneficiaries")
    @Expose
    var beneficiaries: ArrayList<BeneficiaryModel>? = null
}
