/*
 * Carries the outcome of a configuration request as an event: the model constructor stores the
 * result, while the String constructor sets error and keeps the message.
 */
package com.evlenia.android.features.common.eventbus

import com.evlenia.android.features.common.models.config.ConfigModel

class GetApplicationConfigEvent {

    var mConfigModel: ConfigModel? = null
    var error: Boolean = false
    var errorMessage: String? = null

    constructor(configModel: ConfigModel?) {
        this.mConfigModel = configModel
    }

    constructor(errorMessage: String?) {
        this.error = true
        this.errorMessage = errorMessage
    }


}
