/*
 * Holds the list read from the sales_group_by_status_units JSON key and can make an independent
 * copy of itself by turning itself into JSON with Gson and parsing that JSON back.
 */
package com.evlenia.android.features.dms.developerLiveStackView.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class DevSaleGroupByStatusUnitsDataModel : Serializable {

    @SerializedName("sales_group_by_status_units")
    @Expose
    var unitsGroupByStatus: ArrayList<DevSaleGroupByStatusUnitsModel>? =
        null

    /**
     * The copy shares no list or element objects with the original, and a null list stays null.
     */
    fun deepCopy(): DevSaleGroupByStatusUnitsDataModel {
        val toJson = Gson().toJson(this)
        return Gson().fromJson(
            toJson,
            DevSaleGroupByStatusUnitsDataModel::class.java
        )
    }

}
