/*
 * Bus event carrying a notifications fetch result: either the parsed response, or the error flag
 * set with an optional message.
 */
package com.evlenia.android.features.notification.model

class GetNotificationEvent {
    var notifications: NotificationsResponseModel? = null
    var error: Boolean = false
    var errorMessage: String? = null

    constructor(notifications: NotificationsResponseModel?) {
        this.notifications = notifications
    }

    constructor(errorMessage: String?) {
        error = true
        this.errorMessage = errorMessage
    }
}
