package com.evlenia.android.models

import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property

/**
 * Gson payload for a buyer deep link. Every field stays null when its key is absent from the JSON,
 * so callers must null-check each getter.
 */
class DeepLinkBuyerDataModel {
    // Callers read these both as properties and through get/set functions; @JvmField keeps the
    // properties free of JVM getters, so the two forms don't clash.
    @SerializedName("property") @JvmField var property: Property? = null
    @SerializedName("unit") @JvmField var unit: PropertyUnitModel? = null
    @SerializedName("stack") @JvmField var stack: PropertyStackItem? = null
    /**
     * Counts stay null rather than zero when missing, which lets callers tell "not sent" apart
     * from "none".
     */
    @SerializedName("documents_pending_count") @JvmField var documentsPendingCount: Int? = null
    @SerializedName("documents_count") private var documentsCount: Int? = null

    fun getProperty(): Property? {
        return property
    }

    fun getUnit(): PropertyUnitModel? {
        return unit
    }

    fun getStack(): PropertyStackItem? {
        return stack
    }

    fun getDocumentsPendingCount(): Int? {
        return documentsPendingCount
    }

    fun getDocumentsCount(): Int? {
        return documentsCount
    }
}
