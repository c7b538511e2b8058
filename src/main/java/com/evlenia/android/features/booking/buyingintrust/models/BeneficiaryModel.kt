/*
 * Holds one beneficiary as Gson binds it from JSON, plus documents gathered in tempDocuments. The
 * identity type decides which documents requiredDocuments asks for, and getUserDocument pairs each
 * required entry with a held document of the same kind. The companion parses either a single JSON
 * object or an object keyed by id into a map of beneficiaries, printing and swallowing errors in
 * the map case.
 */
package com.evlenia.android.features.booking.buyingintrust.models

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.AddressInfo
import com.evlenia.android.features.agents.agentbuyer.models.ContactInfo
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.booking.buyingintrust.enums.BeneficiaryIdentityTypeEnum
import com.evlenia.android.features.common.models.config.PropertyDocumentModel
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.models.AssetDocumentKind
import com.evlenia.android.util.Constants
import org.json.JSONException
import java.io.Serializable

class BeneficiaryModel : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("legal_name")
    @Expose
    var legalName: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * Starts at -1 rather than 0 like the other integer fields, so a missing gender stays distinct
     * from a code of 0.
     */
    @SerializedName("gender")
    @Expose
    var gender: Int = -1

    /**
     * Gson reads this from the string codes "10", "20" and "30" declared on the enum constants; it
     * starts as NRIC.
     */
    @SerializedName("identity_type")
    @Expose
    var identityType: BeneficiaryIdentityTypeEnum = BeneficiaryIdentityTypeEnum.NRIC

    @SerializedName("identity_no")
    @Expose
    var identityNo: String? = null

    @SerializedName("occupation")
    @Expose
    var occupation: String? = null

    @SerializedName("industry")
    @Expose
    var industry: String? = null

    @SerializedName("nationality")
    @Expose
    var nationality: Int = 0

    @SerializedName("country_of_origin")
    @Expose
    var countryOfOrigin: Int = 0

    @SerializedName("dob")
    @Expose
    var dob: String? = null

    @SerializedName("primary_address_id")
    @Expose
    var primaryAddressId: Int = 0

    @SerializedName("primary_address")
    @Expose
    var primaryAddressInfo: AddressInfo? = null

    @SerializedName("phone1")
    @Expose
    var phone1ContactInfo: ContactInfo? = null

    @SerializedName("phone2")
    @Expose
    var phone2ContactInfo: ContactInfo? = null

    @SerializedName("email")
    @Expose
    var emailContact: ContactInfo? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    /**
     * Nullable, unlike the other ids, so a missing value stays null instead of becoming 0.
     */
    @SerializedName("created_from_beneficiary_id")
    @Expose
    var createdFromBeneficiaryId: Int? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    /**
     * Documents attached in the app, which getUserDocument searches by kind.
     */
    var tempDocuments: ArrayList<BKDocument> = arrayListOf()

    /**
     * Returns the first held document whose kind equals the required entry's asset kind, or null
     * when none does, for example an NRIC back entry when only the front was added.
     */
    fun getUserDocument(propertyDocument: PropertyDocumentModel) : BKDocument? {
        tempDocuments.forEach {
            if (it.documentKind == propertyDocument.assetDocumentKind) {
                return it
            }
        }
        return null
    }

    /**
     * Builds a new list on each read: two image entries, front and back, for NRIC, and one image
     * entry for a passport or a birth certificate, each with type 2 and a localized name.
     */
    val requiredDocuments: List<PropertyDocumentModel> get() {
        val arrayList = ArrayList<PropertyDocumentModel>()
        ApplicationState.getInstance().configModel
        when (identityType) {
            BeneficiaryIdentityTypeEnum.NRIC -> {
                val nricFront = PropertyDocumentModel().apply {
                    assetDocumentKind = AssetDocumentKind.BENEFICIARY_NRIC_FRONT
                    name = EvleniaApplication.getsInstance().getString(R.string.nric_front)
                    format = Constants.PROPERTY_DOCUMENT_FORMAT_IMG
                    type = 2
                }
                arrayList.add(nricFront)
                val nricBack = PropertyDocumentModel().apply {
                    assetDocumentKind = AssetDocumentKind.BENEFICIARY_NRIC_BACK
                    name = EvleniaApplication.getsInstance().getString(R.string.nric_back)
                    format = Constants.PROPERTY_DOCUMENT_FORMAT_IMG
                    type = 2
                }
                arrayList.add(nricBack)
            }
            BeneficiaryIdentityTypeEnum.PASSPORT -> {
                val passport = PropertyDocumentModel().apply {
                    assetDocumentKind = AssetDocumentKind.BENEFICIARY_PASSPORT
                    name = EvleniaApplication.getsInstance().getString(R.string.passport)
                    format = Constants.PROPERTY_DOCUMENT_FORMAT_IMG
                    type = 2
                }
                arrayList.add(passport)
            }
            BeneficiaryIdentityTypeEnum.BIRTH_CERTIFICATE -> {
                val birthCert = PropertyDocumentModel().apply {
                    assetDocumentKind = AssetDocumentKind.BENEFICIARY_BIRTH_CERTIFICATE
                    name = EvleniaApplication.getsInstance().getString(R.string.birth_certificate)
                    format = Constants.PROPERTY_DOCUMENT_FORMAT_IMG
                    type = 2
                }
                arrayList.add(birthCert)
            }
        }
        return arrayList
    }

    companion object {
        /**
         * Reads the object under key and maps each member name to a parsed beneficiary. A missing
         * key gives an empty map. Any exception, such as a member that is not an object, is
         * printed, and the map is returned with whatever was parsed before the failure.
         */
        fun parseToBeneficiaryMap(jsonObject:JsonObject, key:String?) : HashMap<String, BeneficiaryModel> {
            val mapOtherEntities: HashMap<String, BeneficiaryModel> = hashMapOf()
            try {
                if (jsonObject.has(key)) {
                    val beneficiaries = jsonObject.getAsJsonObject(key)
                    beneficiaries?.let {
                        for (otherEntityKV in beneficiaries.entrySet()) {
                            val otherEntityId = otherEntityKV.key
                            val otherEntityObj = otherEntityKV.value.asJsonObject
                            mapOtherEntities[otherEntityId] = parseToBeneficiary(otherEntityObj)
                        }
                    }
                }
            } catch (e:Exception) {
                e.printStackTrace()
            }
            return mapOtherEntities
        }

        @Throws(JSONException::class)
        fun parseToBeneficiary(jsonObject: JsonObject) : BeneficiaryModel {
            // Turns the tree back into text and lets a new Gson instance bind it by the
            // @SerializedName keys.
            return Gson().fromJson(jsonObject.toString(), BeneficiaryModel::class.java)
        }
    }

    override fun toString() : String {
        // Joins title and legal name with a space; a missing part becomes empty, so when both are
        // missing the result is a single space.
        return "${title ?: ""} ${legalName ?: ""}"
    }
}
