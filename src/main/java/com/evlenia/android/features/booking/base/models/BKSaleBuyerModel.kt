/*
 * Models one buyer on a sale as Gson reads it. The buyer's details arrive as a JSON string in the
 * data field and are parsed into a BKBuyerModel on first access, then kept for later calls.
 */
package com.evlenia.android.features.booking.base.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import java.io.Serializable

open class BKSaleBuyerModel : Serializable {

    @Expose
    @SerializedName("buyer_id")
    var buyer_id: Int? = 0

    @Expose
    @SerializedName("created_at")
    var created_at: String? = null

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("is_main_buyer")
    var isMainBuyer: Boolean? = null

    @Expose
    @SerializedName("data")
    val jsonData: String? = null

    @Expose
    @SerializedName("order")
    var order: Int? = null

    @Expose
    @SerializedName("sale_id")
    var sale_id: Int = 0

    @Expose
    @SerializedName("token_session_expiry_date")
    var token_session_expiry_date: String? = null

    @Expose
    @SerializedName("updated_at")
    var updated_at: String? = null

    private var buyerData: BKBuyerModel? = null

    /**
     * Parses jsonData once and keeps the result. A failed parse, or a null jsonData that Gson
     * turns into null, leaves the cache empty, so the next call tries to parse again.
     */
    open fun getData(): BKBuyerModel? {
        if (buyerData == null)
            try {
                val gson = Gson()
                buyerData = gson.fromJson(jsonData, BKBuyerModel::class.java)
            } catch (ex: Exception) {
                // Unparsable data leaves buyerData null
            }

        return buyerData
    }

    // Callers read the parsed buyer as a property too; it keeps a JVM name of its own.
    @get:JvmName("dataValue") val data: BKBuyerModel? get() = getData()
}
