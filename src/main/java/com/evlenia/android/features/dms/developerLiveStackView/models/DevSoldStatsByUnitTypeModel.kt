/*
 * Describes sold-unit statistics for one unit type: counts, price, area and price-per-area bounds
 * and averages, plus a floorplan string. Every value is nullable, so a field missing from the JSON
 * stays null and is not read as zero.
 */
package com.evlenia.android.features.dms.developerLiveStackView.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DevSoldStatsByUnitTypeModel : Serializable {
    @SerializedName("unit")
    @Expose
    var unit: String? = null

    /**
     * This is an Int, so if the JSON gives a fractional number here, Gson fails to parse the whole
     * response.
     */
    @SerializedName("total_sold")
    @Expose
    var total_sold: Int? = null

    @SerializedName("max_price")
    @Expose
    var max_price: Double? = null

    @SerializedName("avg_price")
    @Expose
    var avg_price: Double? = null

    @SerializedName("min_size_ft2")
    @Expose
    var min_size_ft2: Double? = null

    @SerializedName("avg_size_ft2")
    @Expose
    var avg_size_ft2: Double? = null

    @SerializedName("max_size_ft2")
    @Expose
    var max_size_ft2: Double? = null

    @SerializedName("max_psf")
    @Expose
    var max_psf: Double? = null

    @SerializedName("min_price")
    @Expose
    var min_price: Double? = null

    @SerializedName("min_psf")
    @Expose
    var min_psf: Double? = null

    @SerializedName("avg_psf")
    @Expose
    var avg_psf: Double? = null

    @SerializedName("sold_price")
    @Expose
    var sold_price: Double? = null

    @SerializedName("sold_psf")
    @Expose
    var sold_psf: Double? = null

    @SerializedName("sold_size_ft2")
    @Expose
    var sold_size_ft2: Double? = null

    @SerializedName("floorplan")
    @Expose
    var floorplan: String? = null

    /**
     * The copy goes through JSON, so null fields stay null and numbers keep their Double or Int
     * types.
     */
    fun deepCopy(): DevSoldStatsByUnitTypeModel {
        val toJson = Gson().toJson(this)
        return Gson().fromJson(toJson, DevSoldStatsByUnitTypeModel::class.java)
    }
}
