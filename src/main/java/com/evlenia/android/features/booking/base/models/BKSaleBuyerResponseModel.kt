package com.evlenia.android.features.booking.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response wrapper holding a single sale buyer.
 */
class BKSaleBuyerResponseModel : Serializable {
    /**
     * Null when the response has no sale_buyer key.
     */
    @SerializedName("sale_buyer")
    @Expose
    val saleBuyer: BKSaleBuyerModel? = null
}
