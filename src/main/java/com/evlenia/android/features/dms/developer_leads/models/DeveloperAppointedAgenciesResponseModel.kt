/*
 * Gson wrapper that reads the property_agencies array into agencies. If the array is missing from
 * the JSON, agencies stays null.
 */
package com.evlenia.android.features.dms.developer_leads.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class DeveloperAppointedAgenciesResponseModel : Serializable {
    @SerializedName("property_agencies")
    var agencies: ArrayList<DeveloperAppointedAgencyModel>? = null
}
