/*
 * Realm object wrapping one nullable Int behind an explicit getter and setter; it stays null until
 * set.
 */
package com.evlenia.android.features.common.models

import io.realm.RealmObject

open class RealmInteger : RealmObject() {

    private var value: Int? = null

    fun getValue(): Int? {
        return value
    }

    fun setValue(value: Int?) {
        this.value = value
    }
}
