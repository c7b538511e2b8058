package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.io.Serializable

/**
 * Realm-stored name/value setting for a property, with the value kept as a raw string for readers
 * to interpret.
 */
open class PropertySettingsModel: RealmObject(), Serializable {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("property_id")
    @Expose
    var propertyId: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("value")
    @Expose
    var value: String? = null
}
