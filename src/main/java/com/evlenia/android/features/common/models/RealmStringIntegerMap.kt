/*
 * Realm-stored, Serializable entry holding one nullable string key and one nullable string value.
 */
package com.evlenia.android.features.common.models

import io.realm.RealmObject
import java.io.Serializable

open class RealmStringIntegerMap : RealmObject, Serializable {

    @JvmField var key: String? = null
    @JvmField var value: String? = null

    /**
     * The no-argument constructor leaves both fields null and is the form Realm needs to create
     * instances.
     */
    constructor() {}

    constructor (key: String?, value: String?) {
        this.key = key
        this.value = value
    }

    fun getKey(): String? {
        return key
    }

    fun setKey(value: String?) {
        this.key = value
    }

    fun getValue(): String? {
        return value
    }

    fun setValue(value: String?) {
        this.value = value
    }
}
