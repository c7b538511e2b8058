/*
 * Realm entity and Gson target for one agency as the API returns it, holding commissions, contact
 * details and a nested list of AgencyAsset records. It is also Serializable, assets can be
 * filtered by AgencyAssetsType, and toString yields the name or an empty string when the name is
 * null.
 */
package com.evlenia.android.features.agents.agency.models

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class AgencyModel : RealmObject(), Serializable {

    companion object {

        val FIELD_ID = "id"

    }

    // AgencyRepository saves agencies with copyToRealmOrUpdate, which matches them on this key.
    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("address")
    var address: String? = null

    @SerializedName("agency_commission")
    var agencyCommission: Int = 0

    @SerializedName("broker_commission")
    var brokerCommission: Int = 0

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("named_id")
    var namedId: String? = null

    @SerializedName("phone1")
    var phone1: String? = null

    @SerializedName("phone2")
    var phone2: String? = null

    @SerializedName("short_code")
    var shortCode: String? = null

    @SerializedName("teamlead_commission")
    var teamLeadCommission: Int = 0

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("assets")
    var agencyAssets : RealmList<AgencyAsset> ? = null

    @SerializedName("is_developer_team")
    var isDeveloperTeam : Int ? = null

    /**
     * A model built through its constructor reads 0 here rather than null.
     */
    init {
        isDeveloperTeam = 0
    }

    /**
     * agencyAssets must be non-null or the !! throws; matches are collected into a new RealmList,
     * so an agency with no assets of that type gives an empty list, not null.
     */
    fun getAgencyAssetsByTypes(type: AgencyAsset.AgencyAssetsType): RealmList<AgencyAsset> {
        val filteredList = RealmList<AgencyAsset>()
        for (asset in agencyAssets!!) {
            if (asset.type == type.intVal) {
                filteredList.add(asset)
            }
        }
        return filteredList
    }


    override fun toString(): String {
        return name ?: ""
    }


}
