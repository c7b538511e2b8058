/*
 * Carries the outcome of an authentication request as an event, exposed to Java as plain fields;
 * the UserModel constructor records success and the String constructor sets error with its
 * message.
 */
package com.evlenia.android.features.common.eventbus

import com.evlenia.android.features.common.models.UserModel

class GetAuthEvent {

    @JvmField
    var mUserModel: UserModel? = null
    @JvmField
    var error: Boolean = false
    @JvmField
    var errorMessage: String? = null
    @JvmField
    var isPendingActivation: Boolean = false
    @JvmField
    var pendingActivationMsg: String? = null
    @JvmField
    var is2faRequired: Boolean = false
    @JvmField
    var isPasswordExpired: Boolean = false
    @JvmField
    var prefix_2fa: String? = null


    /**
     * Leaves every flag false and every value null, so the sender sets activation, 2FA or expiry
     * fields itself.
     */
    constructor() {}

    constructor(authModel: UserModel?) {
        this.mUserModel = authModel
    }

    constructor(errorMessage: String?) {
        this.error = true
        this.errorMessage = errorMessage
    }


}
