/*
 * Gathers the statistics lists from one response, each list under its own JSON key. The first six
 * lists hold generic name/count entries, and the two sold_stats lists hold per-unit-type price and
 * size rows. deepCopy rebuilds the whole tree, nested items included, so changes to the copy never
 * reach the original. Any list missing from the JSON is null, not empty.
 */
package com.evlenia.android.features.dms.developerLiveStackView.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class DevSaleStatisticsDataModel : Serializable {
    @SerializedName("sales_group_by_unit_type")
    @Expose
    var salesGroupByUnitType: ArrayList<DevSaleStatisticsCommonModel>? = null

    @SerializedName("sales_group_by_agency")
    @Expose
    var salesGroupByAgency: ArrayList<DevSaleStatisticsCommonModel>? = null

    @SerializedName("sales_group_by_status")
    @Expose
    var salesGroupByStatus: ArrayList<DevSaleStatisticsCommonModel>? = null

    @SerializedName("units_group_by_status")
    @Expose
    var unitsGroupByStatus: ArrayList<DevSaleStatisticsCommonModel>? = null

    @SerializedName("buyer_nationalities_report")
    @Expose
    var buyer_nationalities_report: ArrayList<DevSaleStatisticsCommonModel>? = null

    @SerializedName("eoi_stats")
    @Expose
    var eoi_stats: ArrayList<DevSaleStatisticsCommonModel>? = null

    /**
     * The per-type rows and the total share one model, so a total arrives as a list of rows, not a
     * single object.
     */
    @SerializedName("sold_stats_by_unit_type")
    @Expose
    var sold_stats_by_unit_type: ArrayList<DevSoldStatsByUnitTypeModel>? = null

    @SerializedName("sold_stats_by_unit_type_total")
    @Expose
    var sold_stats_by_unit_type_total: ArrayList<DevSoldStatsByUnitTypeModel>? = null

    /**
     * Copies every nested entry through JSON; lists that are null stay null.
     */
    fun deepCopy(): DevSaleStatisticsDataModel {
        val toJson = Gson().toJson(this)
        return Gson().fromJson(toJson, DevSaleStatisticsDataModel::class.java)
    }
}
