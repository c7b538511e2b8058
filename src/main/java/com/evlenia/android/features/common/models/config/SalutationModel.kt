/*
 * Gson maps only the name; toString returns it, or "" when it is null, so list widgets show the
 * salutation.
 */
package com.evlenia.android.features.common.models.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A salutation (Mr, Ms, …) of the config.
 */
class SalutationModel : Serializable {

    @SerializedName("name")
    @Expose
    var name: String? = null

    override fun toString(): String {
        return name ?: ""
    }
}
