/*
 * Result of the profile request, handled by DevSettingMyAccountPresenter: success keeps only the
 * response's developer, and failure sets error with an optional message.
 */
package com.evlenia.android.features.dms.developersettings.model

import com.evlenia.android.api.responses.DeveloperProfileResponseModel
import com.evlenia.android.features.properties.models.details.DeveloperModel

class GetDeveloperProfile {

    var developerModel: DeveloperModel? = null

    var error = false

    var errorMessage: String? = null

    constructor(developerProfileResponseModel: DeveloperProfileResponseModel) {
        // This can still be null if the response has no developer; the presenter treats that case
        // as a failure.
        this.developerModel = developerProfileResponseModel.developer
    }

    constructor(errorMessage: String?) {
        error = true
        this.errorMessage = errorMessage
    }
}
