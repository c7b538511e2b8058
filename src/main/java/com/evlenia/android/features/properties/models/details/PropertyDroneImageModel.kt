/*
 * Describes one drone image attached to a property. It is stored through Realm, Gson maps its
 * fields from snake_case keys, and it shows itself by its name when converted to text.
 */
package com.evlenia.android.features.properties.models.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

import java.io.Serializable

open class PropertyDroneImageModel: RealmObject(), Serializable {

    /**
     * Unlike the Int ids in the other models here, both ids are Long.
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("id")
    var id:Long = 0

    @Expose(serialize = true, deserialize = true)
    @SerializedName("property_id")
    var propertyId:Long = 0

    @Expose(serialize = true, deserialize = true)
    @SerializedName("name")
    var name:String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("file_uri")
    var fileUri:String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("level")
    var level:String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("camera")
    var camera:String? = null


    /**
     * Falls back to an empty string when name is null, so string conversion never yields the text
     * "null".
     */
    override fun toString(): String {
        return this.name ?: ""
    }

}
