/*
 * Holds a gross development value reading parsed by Gson, with current, initial and difference
 * amounts plus the initial date, each null when the JSON omits it.
 */
package com.evlenia.android.features.dms.developerDashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeveloperPropertyGDVResponseModel {

    @Expose
    @SerializedName("current_gd")
    var current_gd: Double? = null

    @Expose
    @SerializedName("diff_gd")
    var diff_gd: Double? = null

    @Expose
    @SerializedName("initial_date")
    var initial_date: String? = null

    @Expose
    @SerializedName("initial_gd")
    var initial_gd: Double? = null
}
