/*
 * Holds a code with a display name. toString returns the name, so list widgets can show the model
 * directly and show nothing for a null name.
 */
package com.evlenia.android.features.common.models.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A code and a name, such as a region of a country. Addresses keep the region by its name.
 */
class CodeNameModel : Serializable {

    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    override fun toString(): String {
        return name ?: ""
    }

    companion object {
        /** The blank first row of a region spinner. */
        fun getEmptyModel(): CodeNameModel {
            // Only the name is set, so this row's code stays null and matches no real region code.
            return CodeNameModel().apply { name = "" }
        }
    }
}
