/*
 * Stores one named setting value of a property in Realm, as parsed by Gson. The class declares no
 * primary key, so Realm cannot update a stored row by its id.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class PropertySettings : RealmObject() {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("property_id")
    @Expose
    var propertyID: Int = 0

    @SerializedName("value")
    @Expose
    var value: String? = null

}
