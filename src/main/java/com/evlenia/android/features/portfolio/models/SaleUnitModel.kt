/*
 * A PropertyUnitModel extended with a sale id, plus a helper that reads a list of them out of a
 * Gson JsonObject.
 */
package com.evlenia.android.features.portfolio.models

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class SaleUnitModel : PropertyUnitModel {

    @SerializedName(value = "sale_id")
    var saleId: Int = 0

    constructor() : super()

    constructor(propertyUnitModel: PropertyUnitModel) : super(propertyUnitModel)

    companion object {
        // A missing key yields an empty list. Otherwise the array under the key is parsed with a
        // new Gson instance and spread into a list.
        fun fromJsonArrayToList(jsonObject: JsonObject, key: String?): List<SaleUnitModel> {
            val items: MutableList<SaleUnitModel> = ArrayList<SaleUnitModel>()
            if (jsonObject.has(key)) {
                val json = jsonObject.getAsJsonArray(key)
                return listOf(*Gson().fromJson(json, Array<SaleUnitModel>::class.java))
            }
            return items
        }
    }

}
