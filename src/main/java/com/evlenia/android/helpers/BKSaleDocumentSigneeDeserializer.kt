package com.evlenia.android.helpers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evlenia.android.features.booking.base.models.BKSaleDocumentSignee
import java.lang.reflect.Type

/**
 * Accepts a signee list sent either as a JSON array or as a single object, and always yields an
 * array, never null.
 */
class BKSaleDocumentSigneeDeserializer : JsonDeserializer<Array<BKSaleDocumentSignee>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Array<BKSaleDocumentSignee> {
        if (json == null || json.isJsonNull || context == null) {
            return arrayOf()
        }

        if (json.isJsonArray) {
            return context.deserialize(
                json,
                Array<BKSaleDocumentSignee>::class.java
            )
        }

        // An empty object {} or a value that is no object, such as "", means no signees; any
        // other object is wrapped as a one-element array.
        return if (!json.isJsonObject || json.asJsonObject.size() == 0)
            return arrayOf()
        else
            arrayOf(context.deserialize(json, BKSaleDocumentSignee::class.java))
    }
}
