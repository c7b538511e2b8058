/*
 * Gson target wrapping a single beneficiary under the "beneficiary" key; it stays null when the
 * key is absent.
 */
package com.evlenia.android.features.booking.buyingintrust.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BeneficiarySingleResponseModel : Serializable {
    @SerializedName("beneficiary")
    @Expose
    var beneficiary: BeneficiaryModel? = null
}
