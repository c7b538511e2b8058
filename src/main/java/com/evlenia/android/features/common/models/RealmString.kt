/*
 * Stores one nullable string as a Realm object, so Realm can keep it in a list. The field is
 * private, so callers read and write it only through getValue and setValue.
 */
package com.evlenia.android.features.common.models

import io.realm.RealmObject

/**
 * Realm-managed wrapper holding one nullable String, so lists of strings can be stored.
 */
open class RealmString : RealmObject() {

    private var value: String? = null

    fun getValue(): String? {
        return value
    }

    fun setValue(value: String?) {
        this.value = value
    }
}
