/*
 * Holds the fields shared by every asset, read and written by Gson under snake_case keys, and
 * converts them to and from a loose key-value map. getQueryMap and mapping use the same four keys,
 * so a map built by one can be read back by the other. Subclasses extend both methods by calling
 * super first and then adding their own keys. created_at, updated_at and localAssetFile never
 * enter the map.
 */
package com.evlenia.android.features.properties.models.assetsmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.File
import java.io.Serializable
import java.util.HashMap

/*Base abstraction for all types of assets*/
open class BaseAssetModel: Serializable{
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("type")
    @Expose
    var type: Int = 0

    @SerializedName("file_uri")
    @Expose
    var file_uri : String? = null

    @SerializedName("created_at")
    @Expose
    var created_at : String? = null

    @SerializedName("updated_at")
    @Expose
    var updated_at : String? = null

    /*Fields reserved for local use and on the client side only*/
    var localAssetFile: File? = null


    open fun getQueryMap():HashMap<Any?, Any?>
    {
        var map = HashMap<Any?, Any?>()
        map["id"] = this.id
        map["name"] = this.name
        map["type"] = this.type
        map["file_uri"] = this.file_uri
        return map
    }

    open fun mapping(map:HashMap<*, *>)
    {
        // A missing or null "id" or "type" entry makes the cast to Int throw, as does a number
        // boxed as another type such as Double.
        this.id = map["id"] as Int
        this.name = map["name"] as String?
        this.type = map["type"] as Int
        this.file_uri = map["file_uri"] as String?

    }

}
