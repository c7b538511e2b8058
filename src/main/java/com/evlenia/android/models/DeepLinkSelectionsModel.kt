package com.evlenia.android.models

import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.models.BKSaleBuyerModel
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.booking.selections.models.SaleSelectionModel
import com.evlenia.android.features.properties.models.PropertySelectionModel

/**
 * Gson payload for a selections deep link. Each list is null, not empty, when its key is missing.
 */
class DeepLinkSelectionsModel {

    // Callers read these both as properties and through get/set functions; @JvmField keeps the
    // properties free of JVM getters, so the two forms don't clash.
    @SerializedName("selections") @JvmField var selections: ArrayList<PropertySelectionModel>? = null
    public fun getSelections() = selections

    @SerializedName("sales") @JvmField var sales: ArrayList<BKSaleModel>? = null
    public fun getSales() = sales

    @SerializedName("sale_buyers") @JvmField var saleBuyers: ArrayList<BKSaleBuyerModel>? = null
    public fun getSaleBuyers() = saleBuyers

    @SerializedName("sale_documents") private var saleDocuments: ArrayList<BKSaleAsset>? = null
    public fun getSaleDocuments() = saleDocuments

    @SerializedName("sale_selections") @JvmField var saleSelection: ArrayList<SaleSelectionModel>? = null
    public fun getSaleSelection() = saleSelection


    // Only the main buyer may edit, and only while selections are not done and the selection is not locked
    public fun isSelectionEnable(selectionId: Int) : Boolean{
        // Defaults to false, so a missing or empty buyer list disables editing.
        var enable = false
        // Only the first sale buyer is checked; other buyers in the list never grant edit rights.
        if (saleBuyers?.firstOrNull()?.isMainBuyer == true){
            // A null status (no sales, or no status) counts as not done, so editing stays on.
            val saleSelectionStatus = sales?.firstOrNull()?.selectionsStatus
            enable = saleSelectionStatus != SaleSelectionModel.SaleSelectionStatus.DONE_SELECTION

            if (enable){
                // With no matching selection, or a null list, the lock check is skipped and the
                // status result stands.
                val filterSaleSelection = saleSelection?.filter { it.selectionId == selectionId }
                if (filterSaleSelection?.isNotEmpty() == true){
                    // If duplicates share the id, only the first one's lock state counts.
                    enable = !filterSaleSelection.first().isLocked()
                }
            }
        }

        return enable
    }
}
