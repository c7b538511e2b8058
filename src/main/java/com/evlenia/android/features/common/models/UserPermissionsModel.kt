/*
 * Gson fills name and propertyId from the JSON keys given in SerializedName. Expose includes both
 * fields when Gson is set to honour that annotation; a missing key leaves the field null.
 */
package com.evlenia.android.features.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One permission of the signed-in user from `sec/me` (e.g. "DMS_VW_EOI"). propertyId limits it to
 * one property; null grants it for every property.
 */
class UserPermissionsModel : Serializable {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("property_id")
    @Expose
    var propertyId: Int? = null
}
