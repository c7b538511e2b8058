/*
 * Result of the developer user accounts request, handled by
 * DeveloperSettingsAdminAccountsPresenter, carrying either the response model or an error message.
 */
package com.evlenia.android.features.dms.developersettings.eventbus

import com.evlenia.android.api.responses.DeveloperUserAccountsResponseModel

class GetDeveloperUserAccountsEvent {

    var developerUserAccountsResponseModel: DeveloperUserAccountsResponseModel? = null

    var error = false

    var errorMessage: String? = null

    constructor(accountsResponseModel: DeveloperUserAccountsResponseModel?){
        developerUserAccountsResponseModel = accountsResponseModel
    }

    /**
     * Only this constructor sets error, so a success event with a null model is still not an
     * error.
     */
    constructor(errorMessage: String?){
        error = true
        this.errorMessage = errorMessage
    }
}
