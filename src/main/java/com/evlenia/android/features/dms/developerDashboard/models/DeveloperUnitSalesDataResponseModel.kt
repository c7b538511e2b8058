/*
 * Wraps the unit sales response, holding the list of agencies and the per-unit sale records, each
 * null if the JSON omits the key.
 */
package com.evlenia.android.features.dms.developerDashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agency.models.AgencyModel

class DeveloperUnitSalesDataResponseModel {

    @Expose
    @SerializedName("agencies")
    var agencies: ArrayList<AgencyModel>? = null

    @Expose
    @SerializedName("unit_sales_data")
    var unit_sales_data: ArrayList<DeveloperUnitSalesDataModel>? = null
}
