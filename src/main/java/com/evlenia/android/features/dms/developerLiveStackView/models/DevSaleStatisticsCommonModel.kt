/*
 * Holds one generic name/count statistics entry that Gson can fill from several JSON shapes
 * through alternate keys. It also has a local flag for a detail button, and deepCopy carries that
 * flag over.
 */
package com.evlenia.android.features.dms.developerLiveStackView.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DevSaleStatisticsCommonModel : Serializable {
    /**
     * When reading, Gson fills name from whichever of these keys appears, and the last one in the
     * object wins. When writing, it always uses "name".
     */
    @SerializedName(value = "name", alternate = ["category", "sale_status", "unit_status", "citizenship"])
    @Expose
    var name: String? = null

    /**
     * The count is kept as a String, so callers must parse it before doing any arithmetic.
     */
    @SerializedName("count")
    @Expose
    var count: String? = null

    @SerializedName(value = "nationality", alternate = ["type"])
    @Expose
    var nationality: String? = null

    @SerializedName("sub_cat_count")
    @Expose
    var subCatCount: Int? = null

    var shouldShowDetailButton: Boolean = false

    fun deepCopy(): DevSaleStatisticsCommonModel {
        val toJson = Gson().toJson(this)
        return Gson().fromJson(toJson, DevSaleStatisticsCommonModel::class.java)
    }
}
