/*
 * A shared id-and-name row that Gson reads from the config lists and that ConfigModel searches by
 * id or by name. Only the unit type and unit category lookups read short and color. selected is
 * set only in the app.
 */
package com.evlenia.android.features.common.models.config

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An id and a name from the config lists (genders, nationalities, unit categories, …); also used
 * locally as a spinner or checklist row. The name is what a spinner shows.
 */
class IdNameModel : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("short")
    @Expose
    var short: String? = null

    /** Hex colour of a unit category, e.g. "#2E7D32". */
    @SerializedName("color")
    @Expose
    var color: String? = null

    /** Local selection state of a checklist row; not sent by the server. */
    var selected: Boolean = false

    override fun toString(): String {
        return name ?: ""
    }

    companion object {
        /** Null when the object does not parse. */
        fun parseIdNameModel(jsonObject: JsonObject?): IdNameModel? {
            return try {
                // A new Gson is built on each call, and a null object gives null rather than an
                // exception.
                Gson().fromJson(jsonObject, IdNameModel::class.java)
            } catch (e: Exception) {
                // Any parse failure, such as a non-numeric id, is printed and swallowed, so
                // callers get null instead of a crash.
                e.printStackTrace()
                null
            }
        }
    }
}
