/*
 * Holds the profile details nested inside a developer record. It is stored through Realm, and Gson
 * maps its fields from snake_case JSON keys.
 */
package com.evlenia.android.features.properties.models.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

import java.io.Serializable

/*
* This class embraces the relevant details of the developer associated
* with the property.
*
* */

open class DeveloperProfileModel: RealmObject(), Serializable {

    /**
     * Links the profile to its developer by numeric id. When the JSON omits the key, Gson keeps
     * the default of 0, because it constructs the object through its no-argument constructor.
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("developer_id")
    var developerId:Int = 0

    @Expose(serialize = true, deserialize = true)
    @SerializedName("about")
    var about:String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("awards")
    var awards:String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("award_pics")
    var awardPics:String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("website")
    var website:String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("biz_reg_no")
    var bizRegNo:String? = null
}
