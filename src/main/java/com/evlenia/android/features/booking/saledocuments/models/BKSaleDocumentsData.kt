/*
 * Holds the sale document assets that Gson fills from the "sale_documents" JSON field, or null
 * when that field is absent.
 */
package com.evlenia.android.features.booking.saledocuments.models

import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.booking.base.models.BKSaleAsset

class BKSaleDocumentsData {
    @SerializedName("sale_documents")
    var saleDocuments: ArrayList<BKSaleAsset>? = null
}
