/*
 * Describes one named commission option group parsed from JSON, with its selectable dataset
 * entries and its required and multi-select flags. The flags are private nullable Booleans, and
 * the accessors treat null as false, so a missing key reads as not required and single-select.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PropertyCommissionDataModel : Serializable {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("is_required")
    @Expose
    private var is_required: Boolean? = false

    @SerializedName("multiselect")
    @Expose
    private var multiselect: Boolean? = false

    @SerializedName("dataset")
    @Expose
    var dataset: ArrayList<PropertyCommissionDataSetModel>? = null

    fun isMultiSelect(): Boolean {
        return multiselect == true
    }

    fun setMultiSelect(multiSelect: Boolean) {
        this.multiselect = multiSelect
    }

    fun isRequired(): Boolean {
        return is_required == true
    }

    fun setRequired(required: Boolean) {
        this.is_required = required
    }

}
