/*
 * Response to an OTP generation request, carrying the sale and its document.
 */
package com.evlenia.android.features.dms.developerApplications.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.models.BKSaleModel
import java.io.Serializable

class GenerateOTPResponseModel : Serializable {

    @Expose
    @SerializedName(value = "sale")
    var sale: BKSaleModel? = null

    @Expose
    @SerializedName(value = "sale_document")
    var saleDocument: BKSaleAsset? = null

    /**
     * Round-trips through Gson JSON so the copy shares no nested objects with the original; fields
     * Gson skips, such as transient ones, are not carried over.
     */
    fun deepCopy(): GenerateOTPResponseModel {
        return Gson().fromJson(Gson().toJson(this), GenerateOTPResponseModel::class.java)
    }

}
