/*
 * Gson-mapped invite payload holding the roles that may be assigned, the existing invites, and a
 * lookup from role id to display name.
 */
package com.evlenia.android.features.dms.developersettings.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DeveloperUserInviteData : Serializable {

    @Expose
    @SerializedName("allowed_roles")
    var allowedRoles: List<DeveloperRole>? = null

    @Expose
    @SerializedName("user_invites")
    var userInvites: List<DeveloperUserInvites>? = null

    /**
     * Scans allowedRoles in order and returns the first matching display name; with null roles or
     * no match it returns an empty string, e.g. id 7 against role ids 3 and 5.
     */
    fun getUserTypeFromRoleId(id: Int): String {
        if (allowedRoles != null) {
            for (r in allowedRoles!!) {
                if (r.id== id) {
                    return r.displayName
                }
            }
        }
        return ""
    }
}
