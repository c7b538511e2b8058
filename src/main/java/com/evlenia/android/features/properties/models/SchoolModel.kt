/*
 * Holds one school record, read by Gson and stored by Realm, with a nested PivotModel in the pivot
 * field. The class is open for Realm and Serializable for Java serialization.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

open class SchoolModel : RealmObject(), Serializable {
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("gender")
    @Expose
    var gender: String? = null

    /**
     * Realm primary key: saving a school whose id is already stored updates that row. The 0
     * default stays when the JSON has no id.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    var id: Long = 0

    @SerializedName("location")
    @Expose
    var location: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("pivot")
    @Expose
    var pivot: PivotModel? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
}
