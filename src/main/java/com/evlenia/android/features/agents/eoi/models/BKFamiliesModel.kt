/*
 * Gson-mapped family link between two EOI buyers. Each side has an EOI id, a buyer id, an EOI
 * number and a nested buyer, with a free-text relationship joining them.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel

import java.io.Serializable

class BKFamiliesModel : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("eoi_id")
    @Expose
    var eoiId: Int = 0

    @SerializedName("eoi_buyer_id")
    @Expose
    var eoiBuyerId: Int = 0

    @SerializedName("relationship")
    @Expose
    var relationship: String? = null

    /**
     * The other_ fields mirror the eoi_ fields for the second side; ids default to 0 when missing,
     * and numbers and buyers to null.
     */
    @SerializedName("other_eoi_id")
    @Expose
    var otherEoiId: Int = 0

    @SerializedName("other_eoi_buyer_id")
    @Expose
    var otherEoiBuyerId: Int = 0

    @SerializedName("other_eoi_no")
    @Expose
    var otherEoiNo: String? = null

    @SerializedName("eoi_no")
    @Expose
    var eoiNo: String? = null

    @SerializedName("eoi_buyer")
    @Expose
    var eoiBuyer: BKBuyerModel? = null

    @SerializedName("other_eoi_buyer")
    @Expose
    var otherEoiBuyer: BKBuyerModel? = null

}
