/*
 * Serializable wrapper whose single field Gson fills from the buyer_document key of a response
 * body.
 */
package com.evlenia.android.features.booking.buyerdocuments.models

import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.portfolio.models.BuyerDocument

import java.io.Serializable

class BuyerDocumentResponseModel: Serializable {
    @SerializedName("buyer_document")
    var buyerDocument: BuyerDocument? = null
}
