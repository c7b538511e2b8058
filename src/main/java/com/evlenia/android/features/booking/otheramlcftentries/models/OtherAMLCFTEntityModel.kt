/*
 * Holds one other-entity record as Gson maps it to and from JSON, with each annotated field tied
 * to a snake_case key. deepCopy builds an independent copy by round-tripping the object through
 * JSON. toString returns the legal name, which the overview adapter uses as the row title.
 */
package com.evlenia.android.features.booking.otheramlcftentries.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel

import java.io.Serializable

class OtherAMLCFTEntityModel : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("nationality")
    var nationality: Int = 0

    @Expose
    @SerializedName("identity_type")
    var identityType: BKBuyerIndividualModel.IdentityType? = null

    @Expose
    @SerializedName("identity_no")
    var identityNo: String? = null

    @Expose
    @SerializedName("country_of_birth")
    var countryOfBirth: Int = 0

    @Expose
    @SerializedName("date_of_birth")
    var dob: String? = null

    /**
     * Gender defaults to -1, while the other Int fields default to 0.
     */
    @Expose
    @SerializedName("gender")
    var gender: Int = -1

    @Expose
    @SerializedName("client_id")
    var clientId: String? = null

    @Expose
    @SerializedName("legal_name")
    var legalName: String? = null

    @Expose
    @SerializedName("eoi_id")
    var eoiId: Int? = null

    @Expose
    @SerializedName("type")
    var type: BKBuyerModel.BuyerType? = null

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null

    var order: Int = 0

    /**
     * Serializing to JSON and parsing into a new instance also creates new identityType and type
     * objects, so changing the copy leaves the original unchanged.
     */
    fun deepCopy(): OtherAMLCFTEntityModel {
        val gson = Gson()
        val copyJson = gson.toJson(this)
        return gson.fromJson(copyJson, OtherAMLCFTEntityModel::class.java)
    }

    /**
     * A null legalName gives an empty string, so the adapter's row title is never null.
     */
    override fun toString(): String {
        return legalName ?: ""
    }

}
