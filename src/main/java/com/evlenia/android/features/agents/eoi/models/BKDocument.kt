/*
 * Document attached to an EOI, extending the shared asset model with payee, beneficiary, format
 * and kind fields. toQueryMap flattens it into string pairs for a request. isCompleted returns a
 * localized message for the first required field that is blank.
 */
package com.evlenia.android.features.agents.eoi.models

import android.text.TextUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.models.assetsmodel.BaseAssetModel

import java.io.Serializable

class BKDocument : BaseAssetModel(), Serializable {

    var isSaleAssetDocument: Boolean = false

    @SerializedName("eoi_id")
    @Expose
    var eoiId: Int = 0

    @SerializedName("non_buyer_payee_id")
    @Expose
    var nonBuyerPayeeId: Int? = null

    @SerializedName("beneficiary_id")
    @Expose
    var beneficiaryId: Int = 0

    @SerializedName("format")
    @Expose
    var format: Int = 0

    @SerializedName("document_kind")
    @Expose
    var documentKind: Int = 0

    /**
     * id, type, document_kind and format are always sent, zero included. name and file_uri are
     * added only when non-empty, and the three ids only when non-zero. For example, eoiId 0 and
     * beneficiaryId 12 give beneficiary_id=12 and no eoi_id key.
     */
    fun toQueryMap(): MutableMap<String, String> {
        val map: MutableMap<String, String> = HashMap()
        map.put("id", id.toString())
        if (!TextUtils.isEmpty(name)) {
            // The let is needed because a mutable property cannot be smart-cast after the isEmpty
            // check.
            name?.let { map.put("name", it) }
        }
        map.put("type", type.toString())
        if (!TextUtils.isEmpty(file_uri)) {
            file_uri?.let { map.put("file_uri", it) }
        }

        if (beneficiaryId != 0) {
            map.put("beneficiary_id", beneficiaryId.toString())
        }

        // The null check keeps a missing payee from being sent as the text that toString gives for
        // null.
        if (nonBuyerPayeeId != null && nonBuyerPayeeId != 0) {
            map.put("non_buyer_payee_id", nonBuyerPayeeId.toString())
        }

        if (eoiId != 0) {
            map.put("eoi_id", eoiId.toString())
        }

        map.put("document_kind", documentKind.toString())
        map.put("format", format.toString())

        return map
    }

    /**
     * Returns a message for the first missing mandatory field, or null when all are filled
     */
    fun isCompleted(): String? {
        // Name is checked before the file, so a document missing both reports only the name
        // message. Both strings come from the application instance, which must be set before this
        // call.
        if (TextUtils.isEmpty(name)) {
            return EvleniaApplication.sInstance.resources.getString(R.string.please_add_document_name)
        }

        if (TextUtils.isEmpty(file_uri)) {
            // The name is filled into the message; it is non-empty here, so the fallback only
            // satisfies the nullable type.
            return EvleniaApplication.sInstance.resources.getString(
                R.string.please_upload_image_for_other_document,
                name ?: ""
            )
        }

        return null
    }

}
