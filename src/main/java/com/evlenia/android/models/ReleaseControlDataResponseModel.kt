/*
 * Gson response body that pairs the agencies list with the units read from the
 * project_assigned_units key. Either list stays null when its key is missing from the JSON.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.booking.counterbooking.models.ReleaseControlData
import java.io.Serializable

class ReleaseControlDataResponseModel : Serializable{

    @SerializedName("agencies")
    @Expose
    var agencies : ArrayList<AgencyModel>? = null

    @SerializedName("project_assigned_units")
    @Expose
    var releaseControlData : ArrayList<ReleaseControlData>? = null
}
