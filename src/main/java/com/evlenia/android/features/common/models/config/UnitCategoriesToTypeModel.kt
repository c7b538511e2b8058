/*
 * Gson-mapped, serializable pair tying one category number to a list of type numbers; types stays
 * null when absent.
 */
package com.evlenia.android.features.common.models.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UnitCategoriesToTypeModel : Serializable {

    @SerializedName("category")
    @Expose
    var category: Int = 0

    @SerializedName("types")
    @Expose
    var types: List<Int>? = null

}
