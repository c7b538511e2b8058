/*
 * Carries the single has_access flag, which is null when the key is absent or null.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BuyerAccessResponseModel : Serializable {

    @SerializedName("has_access")
    @Expose
    @JvmField
    var has_access: Boolean? = null
}
