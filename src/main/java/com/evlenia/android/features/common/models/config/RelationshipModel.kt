/*
 * Gson maps the name and the document a payee must hand in. ConfigModel matches relationships by
 * name, ignoring case, with an EC list when one applies.
 */
package com.evlenia.android.features.common.models.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A relationship of a payee or family member to the buyer; stored by its name.
 */
class RelationshipModel : Serializable {

    @SerializedName("name")
    @Expose
    var name: String? = null

    /** Name of the document a payee with this relationship must hand in; empty for none. */
    @SerializedName("document")
    @Expose
    var document: String? = null

    override fun toString(): String {
        return name ?: ""
    }
}
