/*
 * Gson-mapped key handover appointment for a unit, holding its dates, status codes, buyer ids, the
 * nested unit and document counts; it is Serializable so it can go through Java serialization
 * along with the list response.
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.models

import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.portfolio.models.PropertyUnitModel

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field is nullable with a null default, so a missing JSON key stays null; data class
 * equality compares all fields, including the lists and the nested unit.
 */
data class KeyHandOverAppointmentModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("created_by")
    var createdBy: Int? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("start_date")
    var startDate: String? = null,
    @SerializedName("end_date")
    var endDate: String? = null,

    @SerializedName("collection_date")
    var collectionDate: String? = null,
    @SerializedName("property_id")
    var propertyId: Int? = null,
    @SerializedName("unit_id")
    var unitId: Int? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("amend_count")
    var amendCount: Int? = null,
    @SerializedName("buyer_ids")
    var buyerIds: ArrayList<Int>? = null,

    @SerializedName("unit")
    var unit: PropertyUnitModel? = null,
    @SerializedName("collection_property_document_count")
    var collectionPropertyDocumentCount: Int? = null,

    @SerializedName("document_generated")
    var documentGeneratedCount: Int? = null
) : Serializable
