/*
 * Holds a GST setting read by Gson: the switch arrives as a string, and the GST value is a
 * percentage.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.SerializedName

class PropertyGSTSettingModel {

    @SerializedName("enable")
    private var enableData: String = ""
    /**
     * On only for "1" or "true"; the empty default and any other value read as off.
     */
    val enable: Boolean
        get() = enableData == "1" || enableData == "true"

    @SerializedName("gst_value")
    var gstValue: Int? = null


}
