/*
 * Holds the sale, buyer, document, payee and witness lists that Gson fills from a signed-document
 * deep-link payload; each list stays null when its key is missing from the JSON.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.models.BKSaleBuyerModel
import com.evlenia.android.features.booking.base.models.BKSaleModel

class DeepLinkSignedDocumentDataModel {
    // Callers read these both as properties and through get/set functions; @JvmField keeps the
    // properties free of JVM getters, so the two forms don't clash.
    @SerializedName("sales") @JvmField var sales: ArrayList<BKSaleModel>? = null
    @SerializedName("sale_buyers") @JvmField var saleBuyers: ArrayList<BKSaleBuyerModel>? = null
    @SerializedName("sale_documents") @JvmField var saleDocuments: ArrayList<BKSaleAsset>? = null
    @SerializedName("sale_non_buyer_payees") @Expose var saleNonBuyerPayeeData: ArrayList<BKBuyerModel>? = null
    @SerializedName("sale_witnesses") @Expose var saleWitnesses: ArrayList<BKBuyerModel>? = null

    public fun getSales(): ArrayList<BKSaleModel>? {
        return sales
    }

    public fun getSaleBuyers(): ArrayList<BKSaleBuyerModel>? {
        return saleBuyers
    }

    public fun getSaleDocuments(): ArrayList<BKSaleAsset>? {
        return saleDocuments
    }
}
