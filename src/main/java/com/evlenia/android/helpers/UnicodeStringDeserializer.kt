/*
 * Reads a JSON value as a String for Gson and runs it through decodeUnicodeSequenceToString; JSON
 * null or a missing context gives null.
 */
package com.evlenia.android.helpers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evlenia.android.util.ExtensionMethods
import java.lang.reflect.Type

class UnicodeStringDeserializer : JsonDeserializer<String> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): String? {
        if (json == null || json.isJsonNull || context == null) {
            return null
        }

        return try {
            with(ExtensionMethods) { json.asString?.decodeUnicodeSequenceToString() }
        } catch (e: Exception) {
            // If decoding throws, the raw string is returned; a value with no string form, such as
            // an object, throws again here and reaches the caller.
            json.asString
        }
    }
}
