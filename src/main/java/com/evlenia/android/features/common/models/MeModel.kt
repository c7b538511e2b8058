/*
 * Gson-mapped holder for a user with its agent, agency and permission list, plus two optional
 * strings; every field may stay null.
 */
package com.evlenia.android.features.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.agents.agent.models.AgentModel

class MeModel {
    @SerializedName("user")
    @Expose
    var user: UserModel? = null
    /**
     * Filled from the JSON key "broker"; the private setter leaves Gson's reflective assignment as
     * the only outside writer.
     */
    @SerializedName("broker")
    @Expose
    var agent: AgentModel? = null
        private set
    @SerializedName("agency")
    @Expose
    var agency: AgencyModel? = null
        private set
    @SerializedName("permissions")
    @Expose
    var permissions: ArrayList<UserPermissionsModel>? = null
        private set
    @SerializedName("forget_password_token")
    var forgetPasswordToken: String? = null
    @SerializedName("prefix_2fa")
    var prefix2fa: String? = null

}
