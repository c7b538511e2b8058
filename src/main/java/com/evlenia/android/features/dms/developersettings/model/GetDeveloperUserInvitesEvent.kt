/*
 * Success-or-failure result handled by both invite presenters; only the String constructor sets
 * error, so a null invitesData alone is not an error.
 */
package com.evlenia.android.features.dms.developersettings.model

class GetDeveloperUserInvitesEvent {

    var invitesData: DeveloperUserInviteData? = null

    var error = false

    var errorMessage: String? = null

    constructor(model: DeveloperUserInviteData?) {
        invitesData = model
    }

    constructor(errorMessage: String?) {
        error = true
        this.errorMessage = errorMessage
    }

}
