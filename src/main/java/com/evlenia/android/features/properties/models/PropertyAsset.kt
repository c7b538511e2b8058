/*
 * Holds one asset of a property, read by Gson from JSON and stored by Realm. The class is open so
 * Realm can subclass it, and it is Serializable so it can go through Java serialization.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

open class PropertyAsset : RealmObject(), Serializable {

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("file_uri")
    @Expose
    var fileUri: String? = null

    /**
     * Realm primary key: an asset saved with an id that is already stored updates that row instead
     * of adding a second one.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    var id: Int? = null

    @SerializedName("metatags")
    @Expose
    var metatags: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("property_id")
    @Expose
    var propertyId: Int? = null

    @SerializedName("thumbnail_uri")
    @Expose
    var thumbnailUri: String? = null

    @SerializedName("type")
    @Expose
    var type: Int? = null

}
