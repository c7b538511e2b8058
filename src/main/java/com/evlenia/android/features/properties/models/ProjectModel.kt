/*
 * Gson model of a project's broker link, with four Int fields that stay 0 when their JSON key is
 * missing. The fields are private and the class declares no accessors, so only reflection reads or
 * writes them.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProjectModel {

    @Expose
    @SerializedName("project_broker_type")
    private var brokerType: Int = 0

    @Expose
    @SerializedName("broker_user_id")
    private var brokerUserId: Int = 0

    @Expose
    @SerializedName("id")
    private var id: Int = 0

    @Expose
    @SerializedName("project_id")
    private var projectId: Int = 0
}
