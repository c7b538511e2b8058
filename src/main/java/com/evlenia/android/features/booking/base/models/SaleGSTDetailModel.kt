/*
 * Maps the GST breakdown of a sale: the percent, the amount, and the sale price with and without
 * GST. The percent sits in a private field that Gson fills by reflection, and callers read it
 * through a getter that never returns null.
 */
package com.evlenia.android.features.booking.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SaleGSTDetailModel : Serializable {

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    @Expose
    @SerializedName("gst_percent")
    private var gst_percent: Double? = null

    @Expose
    @SerializedName("gst_amount")
    var gstAmount: Double? = null

    @Expose
    @SerializedName("gst_inclusive")
    var gstInclusive: Int? = null

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("sale_id")
    var saleId: Int? = null

    @Expose
    @SerializedName("sale_price_exclusive_gst")
    var salePriceExclusiveGst: Double? = null

    @Expose
    @SerializedName("sale_price_inclusive_gst")
    var salePriceInclusiveGst: Double? = null

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null


    fun getGstPercent(): Double {
        // A missing or null gst_percent reads as 0.0, so callers always get a number.
        return this.gst_percent ?: 0.0
    }

    // Callers read it as a property too; it keeps a JVM name of its own.
    @get:JvmName("gstPercentValue") val gstPercent: Double get() = getGstPercent()
}
