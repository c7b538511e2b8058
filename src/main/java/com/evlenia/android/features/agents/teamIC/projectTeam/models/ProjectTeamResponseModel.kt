/*
 * The Gson body of the project team request, with users, agencies and brokers as nullable lists.
 * The presenter passes it to the view as received, so any list left out of the response stays
 * null.
 */
package com.evlenia.android.features.agents.teamIC.projectTeam.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.common.models.UserModel

import java.util.ArrayList

class ProjectTeamResponseModel {
    @SerializedName("users")
    @Expose
    var users: ArrayList<UserModel>? = null

    @SerializedName("agencies")
    @Expose
    var agencies: ArrayList<AgencyModel>? = null

    @SerializedName("brokers")
    @Expose
    var brokers: ArrayList<ProjectTeamBrokersModel>? = null
}
