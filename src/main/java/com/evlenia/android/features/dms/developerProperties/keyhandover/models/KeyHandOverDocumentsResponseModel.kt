/*
 * Holds a response that Gson fills from the "buyers" and "documents" JSON keys; either list stays
 * null when its key is absent.
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.models

import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import java.util.ArrayList

class KeyHandOverDocumentsResponseModel {
    @SerializedName("buyers")
    var buyers: ArrayList<KeyHandOverBuyerModel>? = null

    @SerializedName("documents")
    var documents: ArrayList<BKSaleAsset>? = null
}
