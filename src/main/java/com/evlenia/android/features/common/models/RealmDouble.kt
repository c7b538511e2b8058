/*
 * Realm object wrapping one nullable Double behind an explicit getter and setter; it stays null
 * until set.
 */
package com.evlenia.android.features.common.models

import io.realm.RealmObject

open class RealmDouble : RealmObject() {

    private var value: Double? = null

    fun getValue(): Double? {
        return value
    }

    fun setValue(value: Double?) {
        this.value = value
    }
}
