/*
 * Builds a per-property summary of unit statistics from a JSON object. The companion factory reads
 * "unit_stats" into a map keyed by type id and a flat list. It also reads the developer and a
 * key/value list of unit type names, then calls processUnitStatsList. That step takes the
 * category-to-type groupings from the ApplicationState config and folds each category's stats into
 * one combined entry cached in processedList. unitCategoryExist and processedUnitStatsList read
 * only that cache, so they give false or empty until processing has run with both config groupings
 * and stats present.
 */
package com.evlenia.android.features.properties.models.details

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.common.models.RealmStringIntegerMap
import com.evlenia.android.features.common.models.config.UnitCategoriesToTypeModel
import com.evlenia.android.managers.ApplicationState
import io.realm.RealmList
import java.io.Serializable

class PropertyUnitsStatsModel : Serializable {
    var unitStats: HashMap<String, UnitStatsModel>? = null
    var allUnitStatsModel: List<UnitStatsModel>? = null
    @Expose
    @SerializedName("developer")
    var developer: DeveloperModel? = null
    var unitTypes: RealmList<RealmStringIntegerMap>? = null

    private var mUnitCategoriesToTypes: List<UnitCategoriesToTypeModel>? = null
    private var processedList: MutableList<UnitStatsModel>? = null


    /**
     * Returns the groupings last loaded by processUnitStatsList, or an empty list that is stored
     * in the backing field if none were loaded yet.
     */
    val unitCategoriesToTypes: List<UnitCategoriesToTypeModel>
        get() {
            if (mUnitCategoriesToTypes == null) {
                mUnitCategoriesToTypes = ArrayList()
            }
            return mUnitCategoriesToTypes!!
        }


    // Groups the unit stats by the configured unit categories and merges each group into one entry.
    fun processUnitStatsList() {
        // The config is reread on every call and throws if configModel is null, but processedList
        // is built only once, so later calls refresh the groupings without rebuilding the list.
        mUnitCategoriesToTypes = ApplicationState.instance.configModel!!.unitCategoriesToTypes
        if (processedList == null && mUnitCategoriesToTypes != null && unitStats != null) {
            processedList = ArrayList()
            for (item in mUnitCategoriesToTypes!!) {
                val itemTypes = item.types
                val unitModels = ArrayList<UnitStatsModel>()
                for (id in itemTypes!!) {
                    // The lookup key is the id's integer form as a string, so it matches only
                    // plain integer keys from unit_stats; ids with no entry are skipped.
                    val filteredItem = unitStats!![id.toInt().toString()]
                    if (filteredItem != null) {
                        unitModels.add(filteredItem)
                    }
                }
                // A category whose types match no stats adds nothing, so processedList can be
                // shorter than the category list.
                if (unitModels.size > 0) {
                    val unitStatsModel = compileStatsForData(unitModels)
                    if (unitStatsModel != null) {
                        processedList!!.add(unitStatsModel)
                    }
                }
            }
        }
    }

    /**
     * Sums counts, view counts and sumPrice, tracks the min and max of price and psf, and averages
     * the average field; returns null for an empty list.
     */
    private fun compileStatsForData(items: List<UnitStatsModel>): UnitStatsModel? {
        if (items.isNotEmpty()) {
            val unitStatsModel = UnitStatsModel()
            for (unitStats in items) {
                unitStatsModel.totalUnits += unitStats.totalUnits
                unitStatsModel.unitsAvailable += unitStats.unitsAvailable
                // Zero counts as unset for the running minimum, so zeros never win over a real
                // price: items with minPrice 0, 500 and 300 give 300.
                if (unitStatsModel.minPrice == 0.0 || unitStatsModel.minPrice > unitStats.minPrice) {
                    unitStatsModel.minPrice = unitStats.minPrice
                }
                if (unitStatsModel.maxPrice < unitStats.maxPrice) {
                    unitStatsModel.maxPrice = unitStats.maxPrice
                }
                if (unitStatsModel.minPsf == 0.0 || unitStatsModel.minPsf > unitStats.minPsf) {
                    unitStatsModel.minPsf = unitStats.minPsf
                }
                if (unitStatsModel.maxPsf < unitStats.maxPsf) {
                    unitStatsModel.maxPsf = unitStats.maxPsf
                }
                // These are overwritten on each pass, so the combined entry carries the type and
                // category of the last item in the group.
                unitStatsModel.type = unitStats.type
                unitStatsModel.category = unitStats.category
                unitStatsModel.average += unitStats.average
                unitStatsModel.sumViewCount += unitStats.sumViewCount
                unitStatsModel.sumPrice += unitStats.sumPrice
            }
            // This is integer division, so averages 3 and 4 over 2 items give 3.
            unitStatsModel.average = unitStatsModel.average / items.size
            return unitStatsModel
        }
        return null
    }

    /**
     * Only the combined entries are searched, so this is false before processing or when no group
     * of that category found any stats.
     */
    fun unitCategoryExist(category: Int): Boolean {
        if (processedList != null) {
            for (item in processedList!!) {
                if (item.category == category) {
                    return true
                }
            }
        }
        return false
    }

    val processedUnitStatsList: List<UnitStatsModel>
        get() = processedList ?: ArrayList()

    /**
     * Scans unitTypes in order and returns the first matching value, or an empty string; throws if
     * unitTypes is null, which happens when the JSON had no "unit_types".
     */
    fun getUnitType(type: String): String {
        for (item in unitTypes!!) {
            if (item.key == type) {
                return item.value!!
            }
        }
        return ""
    }

    companion object {
        @JvmStatic
        fun fromJsonObjectToPropertyUnitsStatsModel(jsonObject: JsonObject?): PropertyUnitsStatsModel {
            val propertyUnitsStatsModel = PropertyUnitsStatsModel()
            if (jsonObject != null) {
                if (jsonObject.has("unit_stats") && jsonObject["unit_stats"] != null && !jsonObject["unit_stats"].isJsonNull) {
                    val jsonObjectItems = jsonObject.getAsJsonObject("unit_stats")
                    val unitStats = HashMap<String, UnitStatsModel>()
                    val allUnitStatsModel = ArrayList<UnitStatsModel>()
                    if (jsonObjectItems != null) {
                        for ((key, value) in jsonObjectItems.entrySet()) {
                            val unitStatsModel = UnitStatsModel.fromJsonObjectToDeveloperModel(value.asJsonObject)
                            // An entry that UnitStatsModel cannot parse returns null, and this
                            // assertion then throws for the whole object.
                            unitStats[key] = unitStatsModel!!
                            allUnitStatsModel.add(unitStatsModel)
                        }
                        propertyUnitsStatsModel.unitStats = unitStats
                        propertyUnitsStatsModel.allUnitStatsModel = allUnitStatsModel
                    }
                }
                // Presence and null-ness are both checked before getAsJsonObject is called.
                if (jsonObject.has("developer") && !jsonObject["developer"].isJsonNull) {
                    val jsonObjectItems = jsonObject.getAsJsonObject("developer")
                    val developerModel = DeveloperModel.fromJsonObjectToDeveloperModel(jsonObjectItems)
                    propertyUnitsStatsModel.developer = developerModel
                }
                if (jsonObject.has("unit_types") && !jsonObject["unit_types"].isJsonNull) {
                    val jsonObjectItems = jsonObject.getAsJsonObject("unit_types")
                    val unitTypes = RealmList<RealmStringIntegerMap>()
                    if (jsonObjectItems != null) {
                        for ((key, value) in jsonObjectItems.entrySet()) {
                            // Each value is read as a string and paired with its type key, which
                            // is what getUnitType later matches on.
                            val realmStringIntegerMap = RealmStringIntegerMap(key, value.asString)
                            unitTypes.add(realmStringIntegerMap)
                        }
                    }
                    propertyUnitsStatsModel.unitTypes = unitTypes
                }
            }
            propertyUnitsStatsModel.processUnitStatsList()
            return propertyUnitsStatsModel
        }
    }
}
