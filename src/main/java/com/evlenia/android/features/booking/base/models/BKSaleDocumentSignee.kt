/*
 * Holds one signee of a sale document as Gson fills it from JSON, with person details, role, token
 * and signing timestamps. Every field is nullable and starts null, so keys missing from the
 * response stay null. The class is Serializable, so instances can go through Java serialization as
 * they are.
 */
package com.evlenia.android.features.booking.base.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BKSaleDocumentSignee : Serializable {

    /**
     * The id fields below link the signee to other sale records, and each stays null unless its
     * key is present.
     */
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("document_id")
    var documentId: Int? = null

    @SerializedName("sale_buyer_id")
    var saleBuyerId: Int? = null

    @SerializedName("developer_user_id")
    var developerUserId: Int? = null

    @SerializedName("non_buyer_payee_id")
    var nonBuyerPayeeId: Int? = null

    @SerializedName("witness_id")
    var witnessId: Int? = null


    @SerializedName("key_handover_buyer_id")
    var keyHandoverBuyerId: Int? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("role")
    var role: String? = null

    @SerializedName("token")
    var token: String? = null

    /**
     * Timestamps are kept as raw strings and are not parsed here.
     */
    @SerializedName("signed_at")
    var signedAt: String? = null

    @SerializedName("email_sent_at")
    var emailSentAt: String? = null

    @SerializedName("signature_file")
    var signatureFile: String? = null

    @SerializedName("device_details")
    var deviceDetails: String? = null

    @SerializedName("signature_text")
    var signatureText: String? = null

}
