/*
 * Models a property commission received from JSON, keeping its option groups as a raw JSON array
 * string in data rather than as objects. getPropertyCommissionDataModel parses that string into
 * PropertyCommissionDataModel groups on each call. The two SaleCommissionModel methods go the
 * other way: they build or merge groups from a sale commission's map and serialize them back into
 * data. Both methods mutate and return this, so a caller that needs the original intact should
 * work on a deepCopy.
 */
package com.evlenia.android.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.dms.developerApplications.models.CommissionTypeEnum
import com.evlenia.android.features.dms.developerApplications.models.SaleCommissionModel
import com.evlenia.android.util.ExtensionMethods
import java.io.Serializable

class PropertyCommissionModel() : Serializable {

    @SerializedName("auto_apply")
    @Expose
    var auto_apply: Int? = null

    @SerializedName("availability_end_date")
    @Expose
    var availability_end_date: String? = null

    @SerializedName("availability_start_date")
    @Expose
    var availability_start_date: String? = null

    @SerializedName("commission_amount_value")
    @Expose
    var commission_amount_value: Float? = null

    @SerializedName("commission_gst_inclusive")
    @Expose
    var commission_gst_inclusive: Int? = null

    @SerializedName("created_at")
    @Expose
    var created_at: String? = null

    @SerializedName("created_by")
    @Expose
    var created_by: Int? = null

    /**
     * Holds a serialized array of PropertyCommissionDataModel objects; it is parsed only when it
     * starts with "[" and ends with "]", and is otherwise treated as having no groups.
     */
    @SerializedName("data")
    @Expose
    var data: String? = null

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("incentives_amount_value")
    @Expose
    var incentives_amount_value: Float? = null

    @SerializedName("incentives_gst_inclusive")
    @Expose
    var incentives_gst_inclusive: Int? = null

    @SerializedName("is_active")
    @Expose
    var is_active: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("type")
    @Expose
    var type: CommissionTypeEnum? = null

    @SerializedName("updated_at")
    @Expose
    var updated_at: String? = null

    @SerializedName("property_id")
    @Expose
    var property_id: Int? = 0

    @SerializedName("commission_amount_type")
    @Expose
    var commission_amount_type: Int? = 0

    @SerializedName("incentives_amount_type")
    @Expose
    var incentives_amount_type: Int? = 0

    /**
     * Serializes to JSON and parses back with a fresh Gson, yielding a separate instance that the
     * mutating SaleCommissionModel methods can change without touching this one.
     */
    fun deepCopy(): PropertyCommissionModel {
        val json = Gson().toJson(this)
        return Gson().fromJson(json, PropertyCommissionModel::class.java)
    }

    fun isCommissionDataAvailable(): Boolean {
        // Checks only the first and last characters, so "[]" counts as available and later parses
        // to an empty list.
        return (data != null && data?.startsWith("[") == true && data?.endsWith("]") == true)
    }

    /**
     * Builds a fresh list on every call, so edits to it do not reach data until they are
     * serialized back, as updatePropertyCommissionDataModel does.
     */
    fun getPropertyCommissionDataModel(): ArrayList<PropertyCommissionDataModel> {
        if (data == null) {
            return arrayListOf()
        }
        if (data != null && data?.startsWith("[") == true && data?.endsWith("]") == true) {
            return ExtensionMethods.convertToArrayList(
                Gson().fromJson(
                    data,
                    Array<PropertyCommissionDataModel>::class.java
                )
            )
        }
        return arrayListOf()
    }

    /**
     * Overwrites identity, amounts and timestamps from the sale commission and rebuilds data from
     * scratch, discarding any groups held before.
     */
    fun getPropertyCommissionModelFromSaleCommissionModel(saleCommissionModel: SaleCommissionModel): PropertyCommissionModel {
        id = saleCommissionModel.id
        type = saleCommissionModel.type
        name = saleCommissionModel.name
        commission_amount_type = saleCommissionModel.commission_amount_type
        commission_amount_value = saleCommissionModel.commission_amount_value
        commission_gst_inclusive = saleCommissionModel.commission_gst_inclusive
        incentives_amount_type = saleCommissionModel.incentives_amount_type
        incentives_amount_value = saleCommissionModel.incentives_amount_value
        incentives_gst_inclusive = saleCommissionModel.incentives_gst_inclusive
        if (saleCommissionModel.isCommissionDataAvailable()) {
            var saleCommissionData = saleCommissionModel.getSaleCommissionData()
            var propertyCommissionDataModels = arrayListOf<PropertyCommissionDataModel>()
            var saleCommissionDataKeySet = saleCommissionData.keys
            // Each map key becomes one group; a key whose list is null still adds a group with a
            // null name and a null dataset.
            for (key in saleCommissionDataKeySet) {
                var propertyCommissionDataModel = PropertyCommissionDataModel()
                var saleCommissionDataSetList = saleCommissionData.get(key)
                if (saleCommissionDataSetList != null) {
                    propertyCommissionDataModel.name = key
                    // Multi-select is inferred from the entry count: a list of 2 sets it true, a
                    // list of 1 leaves it false, and is_required is never set here so it
                    // serializes as false.
                    if (saleCommissionDataSetList.size > 1) {
                        propertyCommissionDataModel.setMultiSelect(true)
                    }
                    propertyCommissionDataModel.dataset = arrayListOf()
                    propertyCommissionDataModel.dataset?.apply {
                        addAll(saleCommissionDataSetList)
                    }
                }
                propertyCommissionDataModels.add(propertyCommissionDataModel)
            }
            // Gson writes the private flags under their JSON names, so
            // getPropertyCommissionDataModel can parse this string back.
            data = Gson().toJson(propertyCommissionDataModels)
        } else {
            // Without group data in the expected form, the sale commission's string is copied as
            // is.
            data = saleCommissionModel.data
        }
        created_by = saleCommissionModel.created_by
        created_at = saleCommissionModel.created_at
        updated_at = saleCommissionModel.updated_at
        return this
    }

    /**
     * Unlike the method above, this merges into the existing groups: only data changes, and
     * entries already present are kept.
     */
    fun updatePropertyCommissionDataModel(saleCommissionModel: SaleCommissionModel): PropertyCommissionModel {
        if (saleCommissionModel.isCommissionDataAvailable()) {
            var saleCommissionData = saleCommissionModel.getSaleCommissionData()
            var propertyCommissionDataModels = getPropertyCommissionDataModel()
            var saleCommissionDataKeySet = saleCommissionData.keys
            for (key in saleCommissionDataKeySet) {
                // Groups are matched by exact, case-sensitive name; a key without a match gets a
                // new group appended.
                var propertyCommissionDataModel = propertyCommissionDataModels.find { propertyCommisionDataModel ->
                    propertyCommisionDataModel.name == key
                }
                if (propertyCommissionDataModel == null) {
                    propertyCommissionDataModel = PropertyCommissionDataModel()
                    // The group is appended before its contents are set, so a key whose list is
                    // null still leaves an empty, unnamed group in the result.
                    propertyCommissionDataModels.add(propertyCommissionDataModel)
                }
                var saleCommissionDataSetList = saleCommissionData.get(key)
                if (saleCommissionDataSetList != null) {
                    propertyCommissionDataModel.name = key
                    if (propertyCommissionDataModel.dataset == null) propertyCommissionDataModel.dataset =
                        arrayListOf()
                    // An entry counts as present only when both id and name match ignoring case
                    // (id "A1", name "Pool" matches "a1", "POOL"); an existing entry with a null
                    // id or name never matches, so the incoming one is appended again on each
                    // merge.
                    saleCommissionDataSetList.forEachIndexed { index, saleCommissionDataSetModel ->
                        var propertyCommissionDataSetModel =
                            propertyCommissionDataModel.dataset?.find {
                                it.id?.equals(
                                    saleCommissionDataSetModel.id,
                                    true
                                ) == true && it.name?.equals(
                                    saleCommissionDataSetModel.name,
                                    true
                                ) == true
                            }
                        if (propertyCommissionDataSetModel == null) { // if set model not found then add it
                            // The sale commission's own entry object is added, not a copy.
                            propertyCommissionDataModel.dataset?.add(saleCommissionDataSetModel)
                        }
                    }
                }
            }
            // All groups are re-serialized, including those whose names were absent from the sale
            // commission, so they survive the merge.
            data = Gson().toJson(propertyCommissionDataModels)
        } else {
            data = saleCommissionModel.data
        }
        return this
    }

    /**
     * A null name gives an empty string, so the result is never the text "null".
     */
    override fun toString(): String {
        return name ?: ""
    }

}
