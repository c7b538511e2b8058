/*
 * Describes a property's developer as a Realm-storable record whose fields Gson maps to snake_case
 * JSON keys. The nested profile is held as a DeveloperProfileModel. The companion function builds
 * an instance from a Gson JsonObject by turning it into a string and parsing that string again.
 */
package com.evlenia.android.features.properties.models.details

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

import java.io.Serializable

/*
* This is the details of the developer of the property.
* */

open class DeveloperModel: RealmObject(), Serializable {

    @Expose(serialize = true, deserialize = true)
    @SerializedName("id")
    var id:Int = 0

    @Expose(serialize = true, deserialize = true)
    @SerializedName("name")
    var name:String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("address")
    var address:String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("email")
    var email:String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("phone1")
    var phone1:String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("phone2")
    var phone2:String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("named_id")
    var namedId:String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("logo_file")
    var logoFile:String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("subscription_start")
    var subscriptionStart:String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("subscription_expiry")
    var subscriptionExpiry:String? = null
    
    /**
     * Filled from the nested "profile" object, and left null when that key is absent.
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("profile")
    var profile:DeveloperProfileModel? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("created_at")
    var createdAt:String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("updated_at")
    var updatedAt:String? = null

    companion object{

        /**
         * Returns null when the input is null, or when parsing throws JsonSyntaxException, which
         * is printed rather than rethrown; other exceptions propagate to the caller. developModel
         * is assigned only after fromJson returns, so the catch branch always yields null.
         */
        fun fromJsonObjectToDeveloperModel(jsonObject: JsonObject?):DeveloperModel?{
            var developModel:DeveloperModel? = null
            return if (jsonObject != null) {
                try {
                    // A Gson built with the default constructor ignores the Expose annotations, so
                    // every field is mapped by its SerializedName, not only the exposed ones.
                    val gson = Gson()
                    developModel = gson.fromJson(jsonObject.toString(), DeveloperModel::class.java)
                    developModel
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    developModel
                }
            } else developModel
        }

    }
}
