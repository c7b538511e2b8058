/*
 * Holds one key-handover buyer record as Gson maps it from snake_case JSON keys. Every constructor
 * field is nullable and defaults to null, so a missing key leaves its field null. A buyer can nest
 * another instance as its authorised representative.
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.models

import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.properties.models.assetsmodel.BaseAssetModel
import java.io.File
import java.io.Serializable

/**
 * authorisedRepresentative has this same type, so a representative carries its own identity,
 * contact, URI and document fields.
 */
data class KeyHandOverBuyerModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("order")
    var order: Int? = null,
    @SerializedName("key_handover_appointment_id")
    var keyHandoverAppointmentId: Int? = null,
    @SerializedName("key_handover_buyer_id")
    var keyHandoverBuyerId: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("legal_name")
    var legalName: String? = null,
    @SerializedName("identity_type")
    var buyerIdentityType: BKBuyerIndividualModel.IdentityType? = null,
    @SerializedName("identity_no")
    var buyerIdentityNo: String? = null,
    @SerializedName("email_contact")
    var email: String? = null,
    @SerializedName("phone_contact")
    var phoneContact: String? = null,
    @SerializedName("nric_front_uri")
    var nricFrontUri: String? = null,
    @SerializedName("nric_back_uri")
    var nricBackUri: String? = null,
    @SerializedName("authorisation_letter_uri")
    var authorisationLetterUri: String? = null,
    @SerializedName("vehicle_no")
    var vehicleNo: String? = null,
    @SerializedName("type")
    var buyerType: Int? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("authorised_representative_for_buyer")
    var authorisedRepresentativeForBuyer: String? = null,
    @SerializedName("authorised_representative")
    var authorisedRepresentative: KeyHandOverBuyerModel? = null,
    @SerializedName("buyer_documents")
    var buyerDocuments: java.util.ArrayList<BaseAssetModel>? = null

) : Serializable {

    // Local file for the front image, kept beside the URI strings; @Transient keeps it out of Java
    // serialization and, by Gson's default, out of JSON.
    @Transient
    var localAssetFileFront: File? = null

    // Back-image counterpart of localAssetFileFront, also transient and not sent to or read from
    // JSON.
    @Transient
    var localAssetFileBack: File? = null

    // Local authorisation letter file, transient like the two image files.
    @Transient
    var localAssetFileAuthorizationLetter: File? = null

    // Returns legalName, or an empty string when it is null, so text built from this object never
    // shows "null".
    override fun toString(): String {
        return legalName ?: ""
    }
}
