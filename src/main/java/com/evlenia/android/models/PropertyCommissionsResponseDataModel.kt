/*
 * Wraps the property_commissions array of a response so Gson can parse it into a list of
 * PropertyCommissionModel; the list stays null when the key is missing.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PropertyCommissionsResponseDataModel() : Serializable {

    @SerializedName("property_commissions")
    @Expose
    var property_commissions: ArrayList<PropertyCommissionModel>? = null

}
