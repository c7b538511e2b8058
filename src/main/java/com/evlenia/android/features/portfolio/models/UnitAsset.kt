/*
 * Holds one file asset of a unit, read from JSON by Gson and Serializable. type stores the raw
 * integer, which UnitAssetType.unitValueOf maps to an enum.
 */
package com.evlenia.android.features.portfolio.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UnitAsset : Serializable {

    enum class UnitAssetType(val intVal: Int) : Serializable {
        UNKNOWN(0),
        FLOORPLAN_IMAGE(1),
        DRONE_IMAGE(2),
        KEY_IMAGE(3),
        DIRECTION_IMAGE(4),
        SPECIFICATION_PDF(5),
        FLOOR_PLAN_360(6);

        companion object {
            /**
             * Searches the constants in order: 3 gives KEY_IMAGE, 0 gives UNKNOWN, and an unlisted
             * value such as 9 gives null.
             */
            fun unitValueOf(intVal: Int): UnitAssetType? {
                return values().firstOrNull { it.intVal == intVal }
            }
        }
    }

    @SerializedName("id")
    var id: Int = 0
    @SerializedName("unit_id")
    var unitId: Int = 0
    @SerializedName("type")
    var type: Int = 0
    @SerializedName("file_uri")
    var fileUri: String? = null
    @SerializedName("name")
    var name: String? = null

}
