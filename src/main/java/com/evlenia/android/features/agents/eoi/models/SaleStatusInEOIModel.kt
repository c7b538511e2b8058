/*
 * Carries a unit's sale status and the sale it was reissued from, read from or written to JSON by
 * Gson under the given keys.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import java.io.Serializable

class SaleStatusInEOIModel : Serializable {

    @Expose
    @SerializedName("sale_status")
    var saleStatus: SaleStatus? = null

    @Expose
    @SerializedName("unit_id")
    var unitId: Int? = 0

    @Expose
    @SerializedName("reissued_from_sale_id")
    var reissuedFromSaleId: Int? = 0
}
