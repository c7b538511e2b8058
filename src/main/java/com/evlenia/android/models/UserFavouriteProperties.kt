/*
 * Realm object that holds favourite property ids and property unit ids as integer lists; both stay
 * null until Gson fills them.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class UserFavouriteProperties: RealmObject() {
    @SerializedName("properties")
    @Expose
    var properties: RealmList<Int>? = null

    @SerializedName("property_units")
    @Expose
    var propertyUnits: RealmList<Int>? = null

}
