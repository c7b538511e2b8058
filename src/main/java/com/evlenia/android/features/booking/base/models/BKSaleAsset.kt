/*
 * Models one sale asset as Gson reads it, including its nested document, and works out which of
 * that document's signees belongs to the asset and whether they have signed. Each lookup scans the
 * signee list for the first entry whose id or email matches. The signing checks build on those
 * lookups, and queryMapForUpdateSaleDocument flattens chosen fields into string pairs for an
 * update request.
 */
package com.evlenia.android.features.booking.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.managers.LoginManager
import java.io.Serializable

class BKSaleAsset : Serializable {

    @SerializedName("asset_type")
    var assetType: Int? = null

    @SerializedName("beneficiary_id")
    var beneficiaryId: Int? = null

    @SerializedName("created_at")
    var created_at: String? = null

    @SerializedName("created_by")
    var createdBy: Int? = null

    @SerializedName("document")
    var document: BKSaleDocument? = null

    @SerializedName("document_id")
    var documentId: Int? = null

    @Expose
    @SerializedName("document_kind")
    var documentKind: Int = 0

    @SerializedName("file_uri")
    var fileUri: String? = null

    @SerializedName("format")
    var format: Int? = null

    @SerializedName("id")
    var id: Int? = null

    var index: Int = 0

    @SerializedName("is_user_uploaded")
    var isUserUploaded: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("non_buyer_payee_id")
    var nonBuyerPayeeId: Int? = null

    @SerializedName("property_document_id")
    var propertyDocumentId: Int? = null

    @SerializedName("sale_buyer_id")
    var saleBuyerId: Int? = null

    @SerializedName("sale_id")
    var saleId: Int? = null

    @SerializedName("type")
    var type: BKSaleAsset.Type? = null

    @SerializedName("updated_at")
    var updated_at: String? = null

    @SerializedName("witness_id")
    var witnessId: Int? = null

    // Callers read these as properties too; they keep JVM names of their own.
    @get:JvmName("signeeBySaleBuyerIdValue") val signeeBySaleBuyerId: BKSaleDocumentSignee? get() = getSigneeBySaleBuyerId()
    @get:JvmName("signeeByNonBuyerPayeeIdValue") val signeeByNonBuyerPayeeId: BKSaleDocumentSignee? get() = getSigneeByNonBuyerPayeeId()
    @get:JvmName("signeeByWitnessIdValue") val signeeByWitnessId: BKSaleDocumentSignee? get() = getSigneeByWitnessId()
    @get:JvmName("signeeByCurrentUserValue") val signeeByCurrentUser: BKSaleDocumentSignee? get() = getSigneeByCurrentUser()
    /**
     * Without these JvmName overrides, each getter would share the JVM signature of its same-named
     * function, such as isSignedByAll(), and Kotlin would report a declaration clash.
     */
    @get:JvmName("isSignedByAllValue") val isSignedByAll: Boolean get() = isSignedByAll()

    /**
     * Returns the first signee whose saleBuyerId equals this asset's, or null when there is no
     * document, no signee list, no saleBuyerId or no match. The next two lookups do the same for
     * nonBuyerPayeeId and witnessId.
     */
    fun getSigneeBySaleBuyerId(): BKSaleDocumentSignee? {
        if(document?.documentSignees != null && saleBuyerId != null) {
            document?.documentSignees?.forEach {
                if(it.saleBuyerId != null && it.saleBuyerId == saleBuyerId) {
                    return it
                }
            }
        }
        return null
    }

    fun getSigneeByNonBuyerPayeeId(): BKSaleDocumentSignee? {
        if(document?.documentSignees != null && nonBuyerPayeeId != null) {
            document?.documentSignees?.forEach {
                if(it.nonBuyerPayeeId != null && it.nonBuyerPayeeId == nonBuyerPayeeId) {
                    return it
                }
            }
        }
        return null
    }

    fun getSigneeByWitnessId(): BKSaleDocumentSignee? {
        if(document?.documentSignees != null && witnessId != null) {
            document?.documentSignees?.forEach {
                if(it.witnessId != null && it.witnessId == witnessId) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Here the id comes from the caller, as in the developer lookup below, and a null argument
     * returns null without scanning.
     */
    fun getSigneeByKeyHandoverBuyerId(keyHandOverBuyerId: Int?): BKSaleDocumentSignee? {
        if(document?.documentSignees != null && keyHandOverBuyerId != null) {
            document?.documentSignees?.forEach {
                if( it.keyHandoverBuyerId != null && it.keyHandoverBuyerId == keyHandOverBuyerId) {
                    return it
                }
            }
        }
        return null
    }

    fun getSigneeByDeveloperUserId(developerUserId: Int?): BKSaleDocumentSignee? {
        if(document?.documentSignees != null && developerUserId != null) {
            document?.documentSignees?.forEach {
                if( it.developerUserId != null && it.developerUserId == developerUserId) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Matches by email against the logged-in user's model rather than by an id. Signees with a
     * null or empty email are skipped, so without a user email nothing matches.
     */
    fun getSigneeByCurrentUser(): BKSaleDocumentSignee? {
        if(document?.documentSignees != null) {
            document?.documentSignees?.forEach {
                if (!it.email.isNullOrEmpty() && it.email == LoginManager.getInstance()?.userModel?.email) {
                    return it
                }
            }
        }
        return null
    }

    // Callers read it as a property too; it keeps a JVM name of its own.
    @get:JvmName("isSignedByBuyerValue") val isSignedByBuyer: Boolean get() = isSignedByBuyer()

    /**
     * Zero ids count as absent, so nonBuyerPayeeId = 0 with witnessId = 5 looks up the witness
     * signee. If the chosen lookup finds nobody, the result is false.
     */
    fun isSignedByBuyer(): Boolean {
        // Pick the signee by the first non-zero id: payee, then witness, then sale buyer, else the logged-in user
        val signee = when {
            nonBuyerPayeeId !== null && nonBuyerPayeeId != 0 ->
                getSigneeByNonBuyerPayeeId()
            witnessId !== null && witnessId != 0 ->
                getSigneeByWitnessId()
            saleBuyerId !== null && saleBuyerId != 0 ->
                getSigneeBySaleBuyerId()
            else -> getSigneeByCurrentUser()
        }

        // Only a null signedAt counts as unsigned here, while isSignedByAnyBuyer and isSignedByAll
        // also treat an empty string as unsigned.
        return when(signee?.signedAt != null) {
            true -> true
            else -> false
        }
    }

    /**
     * A non-null buyerId alone decides the lookup, even when no signee matches it. developerUserId
     * is tried only when buyerId is null, and both null gives false.
     */
    fun isSignedByKeyHandoverBuyerOrDeveloper(buyerId: Int?, developerUserId: Int?): Boolean {
        val signee = when {
            buyerId !== null ->
                getSigneeByKeyHandoverBuyerId(buyerId)
            else -> getSigneeByDeveloperUserId(developerUserId)
        }
        return when(signee?.signedAt != null) {
            true -> true
            else -> false
        }
    }

    /**
     * True once any signee, whatever its role, has a non-empty signedAt, and false with no
     * document, no signees or none signed.
     */
    fun isSignedByAnyBuyer(): Boolean {
        return document?.documentSignees?.find { !it.signedAt.isNullOrEmpty() } != null
    }

    /**
     * True unless some signee has a null or empty signedAt, so a missing document or an empty
     * signee list also yields true.
     */
    fun isSignedByAll(): Boolean {
        return document?.documentSignees?.find { it.signedAt.isNullOrEmpty() } == null
    }

    /**
     * A null field is sent as an empty string, so every key is always present. For example,
     * witnessId = 7 with the other ids null gives witness_id=7, with non_buyer_payee_id,
     * beneficiary_id and sale_buyer_id empty.
     */
    fun queryMapForUpdateSaleDocument(): HashMap<String, String> {
        val queryMap = HashMap<String, String>()
        queryMap["non_buyer_payee_id"] = nonBuyerPayeeId?.toString() ?: ""
        queryMap["witness_id"] = witnessId?.toString() ?: ""
        queryMap["beneficiary_id"] = beneficiaryId?.toString() ?: ""
        queryMap["sale_buyer_id"] = saleBuyerId?.toString() ?: ""

        queryMap["name"] = name ?: ""
        queryMap["type"] = type?.value?.toString() ?: ""
        queryMap["document_kind"] = documentKind.toString()
        queryMap["format"] = format?.toString() ?: ""
        queryMap["file_uri"] = fileUri ?: ""

        return queryMap
    }

    enum class Type(val value: Int) : Serializable {
        @SerializedName("1") PROPERTY(1),
        @SerializedName("2") PERSONAL(2),
        @SerializedName("3") SYSTEM_GENERATED(3)
    }
}
