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

    // Callers read name and value both as properties and through get functions; the properties
    // keep JVM names of their own so the two forms don't clash.
    @SerializedName("name")
    @Expose
    @get:JvmName("name")
    var name: String? = null

    @SerializedName("value")
    @Expose
    @get:JvmName("value")
    var value: String? = null

    fun getName(): String? = name
    fun getValue(): String? = value
}
