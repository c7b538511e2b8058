/*
 * Gson fills these fields from the keys in @SerializedName, and a missing id stays 0; Serializable
 * lets the object be put into an Intent or Bundle extra.
 */
package com.evlenia.android.features.dms.developersettings.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A role a developer user may invite others to; the invite request names it by name.
 */
class DeveloperRole : Serializable {

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("display_name")
    var displayName: String = ""

    @Expose
    @SerializedName("description")
    var description: String? = null
}
