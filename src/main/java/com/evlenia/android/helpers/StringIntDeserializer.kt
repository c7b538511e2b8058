/*
 * Reads a JSON value as an Int for Gson, taking numbers and numeric strings; JSON null, a missing
 * context or text that does not parse gives null.
 */
package com.evlenia.android.helpers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class StringIntDeserializer : JsonDeserializer<Int> {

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
                // An empty string, or text such as "1.5" that toIntOrNull rejects, ends as null
                // here.
                json.asString?.takeIf { it.isNotEmpty() }?.toIntOrNull()
            } catch (e: Exception) {
                null
            }
        }
    }
}
