/*
 * Gson maps an invite record onto these fields; roleId holds a role's numeric id rather than the
 * role itself, and both id and roleId stay 0 when their keys are absent.
 */
package com.evlenia.android.features.dms.developersettings.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * An invite sent by a developer user; code goes into the registration link.
 */
class DeveloperUserInvites : Serializable {

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("email")
    var email: String? = null

    @Expose
    @SerializedName("role_id")
    var roleId: Int = 0

    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null
}
