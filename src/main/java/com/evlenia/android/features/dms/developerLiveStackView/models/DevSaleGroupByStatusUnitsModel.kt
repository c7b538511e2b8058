/*
 * Carries one unit's named_id and eoi_no strings as parsed from JSON, and copies itself through a
 * Gson round trip.
 */
package com.evlenia.android.features.dms.developerLiveStackView.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DevSaleGroupByStatusUnitsModel : Serializable {
    @SerializedName("named_id")
    @Expose
    var namedId: String? = null

    @SerializedName("eoi_no")
    @Expose
    var eoiNo: String? = null

    /**
     * Gson leaves null fields out of its output, so any field that is null here is also null in
     * the copy.
     */
    fun deepCopy(): DevSaleGroupByStatusUnitsModel {
        val toJson = Gson().toJson(this)
        return Gson().fromJson(toJson, DevSaleGroupByStatusUnitsModel::class.java)
    }
}
