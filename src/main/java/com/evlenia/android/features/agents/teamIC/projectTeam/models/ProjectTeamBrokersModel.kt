/*
 * A Gson-mapped record of one broker's membership in a project team, keyed by project and broker
 * user ids, with an integer role type and optional commission fields.
 */
package com.evlenia.android.features.agents.teamIC.projectTeam.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agent.models.AgentModel

import java.io.Serializable

/**
 * Serializable so that a list of these can travel in fragment arguments, which is how the agent
 * search fragment receives the current team.
 */
class ProjectTeamBrokersModel : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("project_id")
    @Expose
    var projectId: Int = 0

    @SerializedName("broker_user_id")
    @Expose
    var brokerUserId: Int = 0

    /**
     * The search fragment fills this from AgentModel.brokerRoleId when it adds a member locally.
     */
    @SerializedName("project_broker_type")
    @Expose
    var projectBrokerType: Int = 0

    @SerializedName("commission")
    @Expose
    var commission: Int? = null

    @SerializedName("co_broker_commission")
    @Expose
    var coBrokerCommission: Int? = null

    @SerializedName("co_broker_user_id")
    @Expose
    var coBrokerUserId: Int? = null

    @SerializedName("broker")
    @Expose
    var broker: AgentModel? = null
}
