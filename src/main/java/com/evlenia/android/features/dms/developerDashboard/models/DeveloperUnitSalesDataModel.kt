/*
 * Carries one unit's sale record, parsed by Gson from snake_case JSON keys mapped through
 * @SerializedName. Every field is nullable, so a key missing from the response leaves its field
 * null instead of failing.
 */
package com.evlenia.android.features.dms.developerDashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.eoi.enums.SaleStatus

class DeveloperUnitSalesDataModel {

    @Expose
    @SerializedName("agency_commission")
    var agency_commission: Float? = null

    var agency_commission_total: Float? = null

    @Expose
    @SerializedName("agency_id")
    var agency_id: Int? = null

    @Expose
    @SerializedName("broker_incentives")
    var broker_incentives: Float? = null

    @Expose
    @SerializedName("commission_gst_inclusive")
    var commission_gst_inclusive: Int? = null

    @Expose
    @SerializedName("floorplan_id")
    var floorplan_id: Int? = null

    @Expose
    @SerializedName("floorplan_name")
    var floorplan_name: String? = null

    @Expose
    @SerializedName("gst_inclusive")
    var gst_inclusive: Int? = null

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("named_id")
    var named_id: String? = null

    @Expose
    @SerializedName("otp_date")
    var otp_date: String? = null

    @Expose
    @SerializedName("otp_no")
    var otp_no: String? = null

    @Expose
    @SerializedName("price")
    var price: Float? = null

    @Expose
    @SerializedName("sale_price")
    var sale_price: Float? = null

    @Expose
    @SerializedName("sale_price_gst_exc")
    var sale_price_gst_exc: Float? = null

    /**
     * Gson maps the JSON value to a SaleStatus constant, and a value that matches no constant
     * leaves this field null.
     */
    @Expose
    @SerializedName("sale_status")
    var sale_status: SaleStatus? = null

    @Expose
    @SerializedName("status")
    var status: Int? = null

    @Expose
    @SerializedName("type")
    var type: Int? = null

    @Expose
    @SerializedName("unit_no")
    var unit_no: String? = null
}
