/*
 * A name and value pair mapped by Gson, Serializable so it can be put in a Bundle or an Intent.
 */
package com.evlenia.android.features.dms.developerApplications.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One named developer setting; value holds its JSON text (a list of country codes, an object, …).
 */
class DeveloperSettingsModel : Serializable {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("value")
    var value: String? = null
}
