/*
 * Realm-stored, Gson-parsed pair of a name and an integer type code. The class is open because
 * Realm subclasses its model classes.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.io.Serializable

open class UnitTypesNamesModel : RealmObject(), Serializable{
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("type")
    @Expose
    var type: Int = 0
}
