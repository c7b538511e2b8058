/*
 * Realm object that stores a list of integer ids read from the JSON id key into idList.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class UserPropertyHistory: RealmObject() {
    @SerializedName("id")
    @Expose
    var idList: RealmList<Int>? = null
}
