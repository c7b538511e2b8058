/*
 * Gson-mapped link between a broker user and an EOI or a sale. It holds the broker's numeric role,
 * a core-team role enum and the nested user.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.properties.enums.PropertySettingsType

import java.io.Serializable

class BKAgent : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("broker_user_id")
    @Expose
    var brokerUserId: Int = 0

    /**
     * A missing key leaves null here and in eoiId, unlike the Int ids above, which default to 0.
     */
    @SerializedName("sale_id")
    @Expose
    var sale_id: Int? = null

    @SerializedName("eoi_id")
    @Expose
    var eoiId: Int? = null

    @SerializedName("broker_role")
    @Expose
    var brokerRole: Int = 0

    @SerializedName("project_broker_type")
    @Expose
    var projectBrokerType: PropertySettingsType.AgentCoreTeamRole? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    @SerializedName("user")
    @Expose
    var user: UserModel? = null
}
