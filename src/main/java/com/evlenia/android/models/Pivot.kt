/*
 * Realm and Gson model holding a property id and a school id; Realm needs the class open with a
 * no-arg constructor, and both ids stay null when the JSON leaves them out.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.io.Serializable

open class Pivot : RealmObject(), Serializable{
    @SerializedName("property_id")
    @Expose
    private var propertyId: Int? = null

    @SerializedName("school_id")
    @Expose
    private var schoolId: Int? = null

    fun getPropertyId(): Int? {
        return propertyId
    }

    fun setPropertyId(propertyId: Int?) {
        this.propertyId = propertyId
    }

    fun getSchoolId(): Int? {
        return schoolId
    }

    fun setSchoolId(schoolId: Int?) {
        this.schoolId = schoolId
    }
}
