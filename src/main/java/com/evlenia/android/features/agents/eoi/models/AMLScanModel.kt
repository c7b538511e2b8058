/*
 * Gson-mapped record of one scan result tied to an EOI, sale or property. The record carries a
 * type, a status, a file location and a result count that drives the warning flag.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AMLScanModel : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("eoi_id")
    @Expose
    var eoiId: Int? = null

    /**
     * A missing key leaves 0 here, while eoiId stays null when absent.
     */
    @SerializedName("sale_id")
    @Expose
    var saleId: Int? = 0

    @SerializedName("property_id")
    @Expose
    var propertyId: Int? = 0

    @SerializedName("entity_legal_name")
    @Expose
    var entityLegalName: String? = null

    @SerializedName("type")
    @Expose
    var type: Int? = 0

    @SerializedName("file_uri")
    @Expose
    var fileUri: String? = null

    @SerializedName("status")
    @Expose
    var status: Int? = 0

    @SerializedName("result_count")
    @Expose
    var resultCount: Int? = 0

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    // Callers read these as properties too; they keep JVM names of their own.
    @get:JvmName("isShowWarningValue") val isShowWarning: Boolean get() = isShowWarning()

    /**
     * Warns only when the result count is above zero, and a missing count is read as zero. For
     * example, null or 0 gives false and 3 gives true. The isShowWarning property reads through
     * this method under a separate JVM getter name so the two do not clash.
     */
    fun isShowWarning(): Boolean {
        return (resultCount ?: 0) > 0
    }

}
