/*
 * Holds one Gson with default settings behind getInstance, so all callers share a single instance,
 * and clone throws so no copy can be made. toJson returns an empty string for null, and both
 * fromJson overloads hand straight to Gson, the Type one serving generic targets.
 */
package com.evlenia.android.helpers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

class GsonFactory private constructor() : Cloneable {

    private val gson: Gson

    init {
        gson = GsonBuilder().create()
    }

    fun toJson(obj: Any?): String {
        return if (obj != null) gson.toJson(obj) else ""
    }

    fun <T> fromJson(json: String?, typeClass: Type?): T {
        return gson.fromJson<T>(json, typeClass)
    }

    fun <T> fromJson(json: String?, typeClass: Class<T>?): T {
        return gson.fromJson(json, typeClass)
    }

    // Singleton: cloning is not allowed
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        super.clone()
        throw CloneNotSupportedException()
    }

    companion object {

        private val instance = GsonFactory()

        fun getInstance() = instance
    }
}
