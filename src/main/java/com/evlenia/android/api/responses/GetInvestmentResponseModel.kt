/*
 * Builds a MyInvestment by hand from a Gson JsonObject rather than by field mapping, taking the
 * property map from property_map and the unit list from property_units. The no-argument
 * constructor leaves investments null.
 */
package com.evlenia.android.api.responses

import com.google.gson.JsonObject
import com.evlenia.android.features.portfolio.models.MyInvestment
import com.evlenia.android.features.portfolio.models.SaleUnitModel
import com.evlenia.android.features.properties.models.Property
import org.json.JSONException

class GetInvestmentResponseModel {

    constructor()

    constructor(jsonObject: JsonObject?) {
        if (jsonObject != null) {
            investments = MyInvestment().apply {
                // A JSONException while parsing the map is printed and the map is set to null, so
                // the units are still read afterward.
                setPropertyMap(try {
                    Property.parseToPropertyMap(jsonObject, "property_map")
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                })
            }
            investments?.propertiesUnit = SaleUnitModel.fromJsonArrayToList(jsonObject, "property_units")
        }
    }

    var investments: MyInvestment? = null
}
