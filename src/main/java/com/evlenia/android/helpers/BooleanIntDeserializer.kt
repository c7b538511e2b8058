/*
 * Reads a JSON value as an Int for Gson: numbers and numeric strings pass through, booleans become
 * 1 or 0, and JSON null or a missing context gives null.
 */
package com.evlenia.android.helpers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BooleanIntDeserializer : JsonDeserializer<Int> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Int? {
        if (json == null || json.isJsonNull || context == null) {
            return null
        }

        return try {
            json.asInt
        } catch (e: Exception) {

            try {
                // A non-numeric string such as "yes" reads as false here, giving 0.
                if (json.asBoolean) 1 else 0
            } catch (e: Exception) {
                0
            }
        }
    }
}
