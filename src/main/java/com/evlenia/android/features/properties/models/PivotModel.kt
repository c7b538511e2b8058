/*
 * Realm-stored link from a property id to a school id, filled by Gson. Because propertyId is the
 * primary key, each property holds one row.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PivotModel : RealmObject() {


    @Expose
    @SerializedName("property_id")
    @PrimaryKey
    var propertyId: Long = 0
    @Expose
    @SerializedName("school_id")
    var schoolId: Long = 0
}
