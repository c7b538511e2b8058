/*
 * Holds one unit type's statistics, bound by Gson from the JSON names given in @SerializedName.
 * Numeric fields default to zero and name to null. The companion parser turns a JsonObject back
 * into text and binds it with a default Gson instance. It returns null for null input or when Gson
 * throws JsonSyntaxException.
 */
package com.evlenia.android.features.properties.models.details

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UnitStatsModel : Serializable {
    @Expose
    @SerializedName("sum_price")
    var sumPrice = 0f

    @Expose
    @SerializedName("units_available")
    var unitsAvailable = 0

    @Expose
    @SerializedName("min_psf")
    var minPsf = 0.0

    @Expose
    @SerializedName("total_units")
    var totalUnits = 0

    @Expose
    @SerializedName("min_price")
    var minPrice = 0.0

    @Expose
    @SerializedName("sum_view_count")
    var sumViewCount = 0

    /**
     * Stored as an Int, so any averaging over several models truncates toward zero.
     */
    @Expose
    @SerializedName("average")
    var average = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("type")
    var type = 0

    @Expose
    @SerializedName("max_psf")
    var maxPsf = 0.0

    @Expose
    @SerializedName("category")
    var category = 0

    @Expose
    @SerializedName("max_price")
    var maxPrice = 0.0
    companion object {
        fun fromJsonObjectToDeveloperModel(jsonObject: JsonObject?): UnitStatsModel? {
            if (jsonObject != null) {
                try {
                    val gson = Gson()
                    // A default Gson does not filter on @Expose, so every field here is bound
                    // whether annotated or not.
                    return gson.fromJson(jsonObject.toString(), UnitStatsModel::class.java)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
            return null
        }
    }
}
