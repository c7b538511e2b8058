/*
 * Extends RealmObject so Realm can store it and implements Serializable so the saved config can
 * hold it, and Gson fills it in both uses. The class is open because Realm subclasses model
 * classes to manage them.
 */
package com.evlenia.android.features.common.models.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

/**
 * A document kind a property asks for (buyer documents, OTP templates), stored in Realm with its
 * property and also part of the config's required-document lists. A buyer's document matches it
 * when its documentKind equals assetDocumentKind.
 */
open class PropertyDocumentModel : RealmObject(), Serializable {

    /**
     * The Realm primary key, so stored documents must have distinct ids.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("type")
    @Expose
    var type: Int? = null

    /** 1 PDF, 2 image. */
    @SerializedName("format")
    @Expose
    var format: Int = 0

    @SerializedName("asset_document_kind")
    @Expose
    var assetDocumentKind: Int = 0

    /** Display order; 0 sorts last. */
    @SerializedName("order")
    @Expose
    var order: Int = 0

    override fun toString(): String {
        return name ?: ""
    }
}
