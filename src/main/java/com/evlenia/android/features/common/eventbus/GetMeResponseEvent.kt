/*
 * Carries a UserModel result as an event; the String constructor marks a failure by setting error
 * and storing the message.
 */
package com.evlenia.android.features.common.eventbus

import com.evlenia.android.features.common.models.UserModel

class GetMeResponseEvent {

    @JvmField
    var mUserModel: UserModel? = null
    @JvmField
    var error: Boolean = false
    @JvmField
    var errorMessage: String? = null

    constructor(mUserModel: UserModel?) {
        this.mUserModel = mUserModel
    }

    constructor(errorMessage: String?) {
        this.error = true
        this.errorMessage = errorMessage
    }


}
