/*
 * Gson mapping of the notifications response body, whose list is read from the JSON key
 * notifications.
 */
package com.evlenia.android.features.notification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationsResponseModel {

    @SerializedName("notifications")
    @Expose
    var notifications: List<NotificationModel>? = null
}
