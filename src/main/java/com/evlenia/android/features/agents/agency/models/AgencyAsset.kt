/*
 * Realm-stored, Gson-mapped file attached to an agency; its integer type is matched against
 * AgencyAssetsType codes, as AgencyModel does when filtering assets.
 */
package com.evlenia.android.features.agents.agency.models

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class AgencyAsset : RealmObject(){

    //1 => 'Agency Logo'
    enum class AgencyAssetsType(val intVal : Int){
        LOGO_IMAGE(1)
        ;

        companion object {

            /**
             * Linear search over the codes; an unknown code such as 2 yields null instead of
             * throwing as valueOf would.
             */
            fun permissiveValueOf(intValue: Int): AgencyAssetsType? {
                for (m in values()) {
                    if (m.intVal == intValue) {
                        return m
                    }
                }
                return null
            }

        }
    }

    @SerializedName("agency_id")
    var agencyId: Int = 0

    @SerializedName("file_uri")
    var fileUrl: String? = null

    var name: String? = null


    var type: Int = 0

}
